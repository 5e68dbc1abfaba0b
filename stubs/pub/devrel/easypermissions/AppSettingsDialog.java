// Stand-in for EasyPermissions' AppSettingsDialog, written from this app's calls: a dialog that opens the app's page in the system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private final Context mContext;

    private AppSettingsDialog(Context context) {
        mContext = context;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle("需要权限")
                .setMessage("此功能需要的权限已被拒绝，请在应用设置中开启。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        // This is started with startActivity, so nothing comes back to the caller.
                        // EasyPermissions' own dialog returns to onActivityResult with
                        // AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Activity activity) {
            mContext = activity;
        }

        public Builder(Fragment fragment) {
            mContext = fragment.getActivity();
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mContext);
        }
    }
}
