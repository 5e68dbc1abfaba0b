/*
 * Lazily creates one ApiService through ControlClient on first call, under a lock so that
 * concurrent callers share that instance.
 */
package com.belvavia.xiyan.net.api;

/**
 * All APIs here
 */
public class CTFactory {

    private static final Object WATCH = new Object();

    private static ApiService mControlApi;

    public static ApiService getControlApi() {
        synchronized (WATCH) {
            if (mControlApi == null) {
                mControlApi = new ControlClient().getControlApi();
            }
        }
        return mControlApi;
    }
}
