/*
 * Models an update check reply whose DataBean holds apk_file_url, update_log, new_version, an int
 * version_code and a boolean constraint.
 */
package com.belvavia.xiyan.bean;

public class UpdateVersionInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String apk_file_url;
        /**
         * constraint is a primitive boolean, so an unfilled value reads false; its getter follows
         * the isX form.
         */
        private boolean constraint;
        /**
         * version_code reads 0 when it was never filled.
         */
        private int version_code;
        private String update_log;
        private String new_version;

        public String getApk_file_url() {
            return apk_file_url;
        }

        public boolean isConstraint() {
            return constraint;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getNew_version() {
            return new_version;
        }
    }
}
