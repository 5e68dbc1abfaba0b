package com.belvavia.xiyan.event;

/**
 * EventBus message carrying a flag.
 */
public class LoginNoticeEvent {
    private String flag;

    public LoginNoticeEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
