/*
 * Exercises the Mine tab of MainActivity against the test server's shared store. Each test calls
 * openMine, which saves a login, builds MainActivity, switches to the mine tab and polls until the
 * user/view response has filled the username. The hotline test answers the permission request by
 * hand, the cache test writes files before the tab opens, and the update test raises the server's
 * version and restores it in a finally block. Dialog and toast checks poll through the base
 * classes' helpers because the requests finish asynchronously.
 */
package com.belvavia.xiyan.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belvavia.xiyan.R;
import com.belvavia.xiyan.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's own rows: hotline (J48), cache (J49), update check (J50). */
public class MineFragmentTest extends MineTestBase {

    /**
     * Set only by openMine; mine() reads it, so openMine must run before any view lookup.
     */
    private MainActivity main;

    private View mine(int id) {
        // The fragment is found by its tag only after the mine tab has been clicked; before that
        // this lookup gives null and the next line fails.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("mine");
        return f.getView().findViewById(id);
    }

    private void openMine() throws Exception {
        // The login is saved before the activity is built so that the activity's first start can
        // already see it.
        loggedIn(server.store().newToken("13800000001"), 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The username matching the stored value shows that user/view has answered and bound its
        // data, which the hotline number and version rows below rely on.
        await("user/view", () -> "小林".equals(((TextView) mine(R.id.tv_username)).getText().toString()));
    }

    @Test
    public void hotlineConfirmDialsTheNumberFromUserView() throws Exception {
        openMine();
        mine(R.id.ll_contact_offical).performClick();
        // Clicking the hotline row only requests CALL_PHONE. Robolectric does not answer the
        // request, so the test grants the permission and then calls onRequestPermissionsResult
        // itself.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The dialog count is taken before the result so the next assertion proves that exactly
        // one new dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(inDialog("是否拨打平台电话？"));
        tapInDialog("确定");
        // Confirming must start ACTION_DIAL with the number that came from the user/view response.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getData().toString());
    }

    @Test
    public void cleaningEmptiesTheCacheFolders() throws Exception {
        // External storage is marked mounted before the external cache folder is requested here
        // and by the fragment.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File inFiles = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.bin");
        File inCache = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "b.bin");
        for (File f : new File[]{inFiles, inCache}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file holds 3 × 1024 = 3072 bytes, so the two make 6144 bytes, or 6.00KB.
                // The pattern allows any last digit, so small extra files already in the folders
                // still pass.
                out.write(new byte[3 * 1024]);
            }
        }
        openMine();
        TextView size = (TextView) mine(R.id.tv_cache_size);
        assertTrue(size.getText().toString(), size.getText().toString().matches("6\\.0\\dKB"));
        mine(R.id.ll_cache).performClick();
        tapInDialog("清空");
        awaitToast("清理成功");
        // After cleaning, the label switches to the MB form, so an empty cache reads 0.0MB and not
        // 0KB.
        assertEquals("0.0MB", size.getText().toString());
        assertFalse(inFiles.exists());
        assertFalse(inCache.exists());
    }

    @Test
    public void updateCheckComparesWithTheServerVersion() throws Exception {
        openMine();
        assertEquals("V1.0", ((TextView) mine(R.id.tv_versionname)).getText().toString());
        mine(R.id.ll_version).performClick();
        awaitToast("当前版本已是最新版本");

        // Clearing toasts here means the check below sees only toasts raised after the server's
        // version changed.
        ShadowToast.reset();
        // With the server still at code 1, the first click gave the up-to-date toast. Raising the
        // code to 2 should make the same click open the update dialog instead.
        server.store().versionCode = 2;
        server.store().versionName = "1.1";
        try {
            mine(R.id.ll_version).performClick();
            // The dialog appears only after the version request answers, so its arrival is polled.
            await("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("优化了用户体验\n修复已知问题\n优化页面加载速度", shadowOf(dialog).getMessage().toString());
            assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1"));
            assertFalse(ShadowToast.showedToast("当前版本已是最新版本"));
        } finally {
            // The store is shared by every test in the JVM, so the original version must be
            // restored or later tests would be offered an update.
            server.store().versionCode = 1;
            server.store().versionName = "1.0";
        }
    }
}
