package com.belvavia.xiyan.event;

/**
 * EventBus message carrying a flag.
 */
public class PointNoticeEvent {
    private String flag;

    public PointNoticeEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
