package com.belvavia.xiyan.event;

/**
 * EventBus message sent when the circle changes: flag, the circle's price and its type.
 */
public class NoticeResherEvent {
    private String flag;
    private String money;
    private String c_type;

    public NoticeResherEvent(String flag, String money, String c_type) {
        this.flag = flag;
        this.money = money;
        this.c_type = c_type;
    }

    public String getFlag() {
        return flag;
    }

    public String getMoney() {
        return money;
    }

    public String getC_type() {
        return c_type;
    }
}
