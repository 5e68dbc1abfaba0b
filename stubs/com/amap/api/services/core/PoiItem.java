// Stand-in for AMap search SDK's PoiItem, written from this app's calls: one place with its point, address and area.
package com.amap.api.services.core;

public class PoiItem {

    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String adCode;
    private String provinceName;
    private String cityName;
    private String adName;

    /**
     * snippet is the address, adCode the 6-digit area code of the district adName.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String adCode,
                   String provinceName, String cityName, String adName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
