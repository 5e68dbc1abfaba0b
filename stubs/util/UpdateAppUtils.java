// Stand-in for UpdateAppUtils, written from this app's calls: a dialog with the new version's notes whose update button downloads the APK with the platform's DownloadManager.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

public class UpdateAppUtils {

    private final Activity mActivity;
    private String mVersionName;
    private String mApkPath;
    private String mUpdateInfo;
    private boolean mForce;

    private UpdateAppUtils(Activity activity) {
        mActivity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    /**
     * The caller has already compared version codes; not used here.
     */
    public UpdateAppUtils serverVersionCode(int versionCode) {
        return this;
    }

    public UpdateAppUtils serverVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        mApkPath = apkPath;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        mUpdateInfo = updateInfo;
        return this;
    }

    /**
     * The download always goes through DownloadManager here.
     */
    public UpdateAppUtils downloadBy(int downloadBy) {
        return this;
    }

    /**
     * The download always shows its notification here.
     */
    public UpdateAppUtils showNotification(boolean showNotification) {
        return this;
    }

    /**
     * A forced update can't be put off: no later button, and the dialog can't be cancelled.
     */
    public UpdateAppUtils isForce(boolean force) {
        mForce = force;
        return this;
    }

    public void update() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + mVersionName)
                .setMessage(mUpdateInfo)
                .setCancelable(!mForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!mForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mApkPath));
        request.setTitle(mVersionName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(mActivity, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }
}
