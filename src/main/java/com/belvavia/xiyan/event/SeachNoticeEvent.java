package com.belvavia.xiyan.event;

import com.amap.api.services.core.PoiItem;

/**
 * EventBus message carrying the place chosen in the location search.
 */
public class SeachNoticeEvent {
    private int flag;
    private PoiItem poiItem;

    public SeachNoticeEvent(int flag, PoiItem poiItem) {
        this.flag = flag;
        this.poiItem = poiItem;
    }

    public int getFlag() {
        return flag;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
