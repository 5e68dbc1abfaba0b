/*
 * Opens the feedback screen and waits for its info text from user/feedback. It then checks that
 * submitting stops first on an empty opinion, then on an empty contact field, whose toast names
 * the nickname. Finally a full submit finishes the screen and is stored.
 */
package com.belvavia.xiyan.ui.mine.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.ui.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback (J47): the info text, the two empty checks, then the sent opinion. */
public class SuggestActivityTest extends MineTestBase {

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        TextView info = activity.findViewById(R.id.tv_info);
        await("user/feedback info", () -> info.getText().toString().startsWith("您的意见是我们前进的动力"));

        tap(activity.findViewById(R.id.tv_sub));
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_advice)).setText("希望增加夜间模式");
        activity.findViewById(R.id.tv_sub).performClick();
        assertEquals("您的昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13912345678");
        activity.findViewById(R.id.tv_sub).performClick();
        awaitToast("意见已提交");
        assertTrue(activity.isFinishing());
        // Each stored feedback is a String array with the opinion at index 1 and the contact at
        // index 2. The store is polled because saving can land after the screen finishes.
        await("stored", () -> {
            for (String[] f : server.store().feedbacks) {
                if ("希望增加夜间模式".equals(f[1]) && "13912345678".equals(f[2])) return true;
            }
            return false;
        });
    }
}
