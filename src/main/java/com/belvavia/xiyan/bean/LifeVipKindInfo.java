/*
 * Declares only a nested DataBean holding a name; the outer class has no fields.
 */
package com.belvavia.xiyan.bean;

public class LifeVipKindInfo {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
