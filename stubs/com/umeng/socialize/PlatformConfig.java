// Stand-in for Umeng share's PlatformConfig: WeChat can't be reached, so its keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
