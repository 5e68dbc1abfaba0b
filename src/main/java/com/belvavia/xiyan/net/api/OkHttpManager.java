/*
 * Keeps one shared OkHttpClient, built on first use inside a class lock with a null check before
 * and after locking. The client has 15-second connect and read timeouts and retries on connection
 * failure. Its interceptor adds a token header to each request, reading login_token from shared
 * preferences at request time. So a token saved after login applies to later requests without
 * rebuilding the client.
 */
package com.belvavia.xiyan.net.api;

import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class OkHttpManager {
    private static OkHttpClient mOkHttpClient;
    private static String sAppVersionName, sPropertyAgent, sSystemModel;

    public static OkHttpClient getInstance() {
        //双重校验锁获取一个OkHttpClient的单例
        if (mOkHttpClient == null) {
            synchronized (OkHttpManager.class) {
                if (mOkHttpClient == null) {

                    System.currentTimeMillis();
                    mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)//错误重连
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();

                                    String login_token = (String) SharedPreferencesUtils.getParam(AppApplication.getAppContext(), "login_token", "");

                                    // addHeader appends rather than replaces, so a request that
                                    // already has a token header goes out with both values.
                                    Request build = request.newBuilder()
                                        .addHeader("token", login_token)
                                        .build();

                                    return chain.proceed(build);
                                }
                            })
                            .build();

                }

            }
        }

        return mOkHttpClient;
    }

    /**
     * okhttp3 post请求打印参数的方法
     *
     * @param request 请求request对象
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            // Returns an empty string for a null body and fixed text if writing fails. Otherwise
            // it decodes the buffered bytes as UTF-8, whatever the body's content type.
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
