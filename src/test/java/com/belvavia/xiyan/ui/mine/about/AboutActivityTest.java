/*
 * Builds AboutActivity and polls until the web view has been given HTML through
 * loadDataWithBaseURL, which follows the site/about response. The test then checks for the
 * platform's description in that HTML.
 */
package com.belvavia.xiyan.ui.mine.about;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belvavia.xiyan.AppTestBase;
import com.belvavia.xiyan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** About us (J46): the page from site/about in the web view. */
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTheAboutPage() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        await("site/about", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本地生活信息平台"));
    }
}
