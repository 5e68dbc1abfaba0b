/*
 * EventBus message with a string flag; MainActivity posts it with "1" after storing a newly named
 * location.
 */
package com.belvavia.xiyan.event;

/**
 * EventBus message carrying a flag.
 */
public class NoticeLocationEvent {
    private String flag;

    public NoticeLocationEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
