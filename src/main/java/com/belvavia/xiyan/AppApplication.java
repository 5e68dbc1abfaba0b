/*
 * Application subclass whose onCreate stores the instance for a static context accessor, starts
 * the network data manager and opens the local database into one shared DaoSession. It then sets
 * up crash reporting, analytics and the social-share platform. attachBaseContext installs MultiDex
 * before onCreate runs. The location fields are static, so a value written through any setter is
 * what every getter in the process returns. getAppContext and getDaoInstant return null until
 * onCreate has run.
 */
package com.belvavia.xiyan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.belvavia.xiyan.bean.DaoMaster;
import com.belvavia.xiyan.bean.DaoSession;
import com.belvavia.xiyan.net.DataManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppApplication extends MultiDexApplication {
    /**
     * Set in onCreate and static, so code without a Context of its own can reach the application
     * through getAppContext.
     */
    private static AppApplication mContext;
    private static DaoSession mDaoSession;

    /**
     * Static like the three fields below: 0.0 (or null for the strings) until a setter is called,
     * then the last value set is seen process-wide.
     */
    private static double latitude;
    private static double longitude;
    private static String title;
    private static String addressCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so getAppContext is already non-null for
        // anything they call.
        mContext = this;
        DataManager.getInstance().initService();
        setupDatabase();
        initCrashReport();
        //初始化友盟组件化基础库
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                ,"umeng",UMConfigure.DEVICE_TYPE_PHONE,"");

        //微信设置
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process, whose name equals the package name, uploads reports; if the name
        // could not be read (null), uploading is enabled as a fallback.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Opens Pets.db in writable mode, creating it if needed, and keeps a single session that every
     * caller of getDaoInstant shares; this runs on the main thread inside onCreate.
     */
    private void setupDatabase() {
        // 通过DevOpenHelper创建数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "Pets.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * 获得Dao的实例，用于操作数据库
     */
    public static DaoSession getDaoInstant() {
        return mDaoSession;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes stored in secondary dex files can be resolved
        // once onCreate uses them.
        MultiDex.install(this);
    }

    /**
     * 根据pid获取当前进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name padded with NUL bytes; trim strips them because they
            // sort below space, so "com.x:push\0\0" becomes "com.x:push".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as an unreadable file, ends in the null return below, which
            // initCrashReport treats as permission to upload.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
