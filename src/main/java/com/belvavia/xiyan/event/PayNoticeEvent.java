package com.belvavia.xiyan.event;

/**
 * EventBus message carrying a flag.
 */
public class PayNoticeEvent {
    private String flag;

    public PayNoticeEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
