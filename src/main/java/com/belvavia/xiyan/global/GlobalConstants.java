/*
 * Holds the string keys the app uses to store and read back location, login and user values, so
 * every reader and writer names an entry the same way. Each current location key and its
 * LOCATION_SAVE_ counterpart are separate keys, so writing one leaves the other unchanged.
 */
package com.belvavia.xiyan.global;

/**
 * 缓存key列表
 */
public class GlobalConstants {

    //经度
    public static final String LOCATION_LON = "location_lon";
    //地址code
    public static final String LOCATION_ADDRESS_CODE = "location_address_code";
    // 纬度
    public static final String LOCATION_LAT = "location_lat";
    //保存地址code
    public static final String LOCATION_SAVE_ADDRESS_CODE = "location_save_address_code";
    // 保存纬度
    public static final String LOCATION_SAVE_LAT = "location_save_lat";
    // 保存经度
    public static final String LOCATION_SAVE_LON = "location_save_lon";
    // 地址
    public static final String LOCATION_ADDRESS = "location_address";
    // 省
    public static final String LOCATION_PROVINCE = "location_province";
    // 城市
    public static final String LOCATION_CITY = "location_city";
    // 地区
    public static final String LOCATION_AREA = "location_area";
    // 保存地址名字
    public static final String LOCATION_SAVE_ADDRESS_TITLE = "location_save_address_title";
    //登陆token
    public static final String LOGIN_TOKEN = "login_token";
    //是否认证
    public static final String LOGIN_IS_AUTH = "login_is_auth";
    //用户id
    public static final String USER_ID = "user_id";
    //全集跳转
    public static final String CHECK_QUANJI = "choice_quanji";


    /**
     * Each value is the constant's name in lower case, except CHECK_QUANJI's.
     */
    public static final String USER_MOBILE = "user_mobile";

}
