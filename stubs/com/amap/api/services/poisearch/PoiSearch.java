// Stand-in for AMap search SDK's PoiSearch, written from this app's calls: keyword and bound search over a small shipped place list.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * AMap's place server can't be reached, so searches run over PLACES below. A result reaches the
 * listener later on the main thread, with rCode 1000 (success) as AMap does.
 */
public class PoiSearch {

    // name, address, latitude, longitude, adcode, province, city, district
    private static final String[][] PLACES = {
            {"天安门广场", "东城区东长安街", "39.903740", "116.397827", "110101", "北京市", "北京市", "东城区"},
            {"王府井步行街", "东城区王府井大街", "39.914160", "116.410490", "110101", "北京市", "北京市", "东城区"},
            {"国贸", "朝阳区建国门外大街1号", "39.908700", "116.460500", "110105", "北京市", "北京市", "朝阳区"},
            {"朝阳公园", "朝阳区朝阳公园南路1号", "39.933300", "116.478600", "110105", "北京市", "北京市", "朝阳区"},
            {"北京西站", "丰台区莲花池东路118号", "39.894900", "116.321380", "110106", "北京市", "北京市", "丰台区"},
            {"中关村", "海淀区中关村大街", "39.983690", "116.316770", "110108", "北京市", "北京市", "海淀区"},
            {"外滩", "黄浦区中山东一路", "31.240190", "121.490540", "310101", "上海市", "上海市", "黄浦区"},
            {"人民广场", "黄浦区人民大道", "31.231710", "121.475150", "310101", "上海市", "上海市", "黄浦区"},
            {"陆家嘴", "浦东新区陆家嘴环路", "31.238060", "121.501480", "310115", "上海市", "上海市", "浦东新区"},
            {"上海虹桥站", "闵行区申贵路1500号", "31.194330", "121.320700", "310112", "上海市", "上海市", "闵行区"},
            {"广州塔", "海珠区阅江西路222号", "23.106170", "113.324520", "440105", "广东省", "广州市", "海珠区"},
            {"北京路步行街", "越秀区北京路", "23.125850", "113.269370", "440104", "广东省", "广州市", "越秀区"},
            {"天河城", "天河区天河路208号", "23.132050", "113.322440", "440106", "广东省", "广州市", "天河区"},
            {"广州南站", "番禺区石壁街道南站北路", "22.988650", "113.269100", "440113", "广东省", "广州市", "番禺区"},
            {"西湖", "西湖区龙井路1号", "30.242150", "120.148920", "330106", "浙江省", "杭州市", "西湖区"},
            {"武林广场", "拱墅区武林广场", "30.271370", "120.164540", "330105", "浙江省", "杭州市", "拱墅区"},
            {"杭州东站", "上城区天城路1号", "30.290850", "120.212600", "330102", "浙江省", "杭州市", "上城区"},
    };

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Limits the search to the places inside the bound, nearest first.
     */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Finds the places whose name, address, city or district contains the keyword (and that lie
     * inside the bound, when one is set).
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (String[] place : PLACES) {
            PoiItem poi = toPoiItem(place);
            if ((place[0].contains(query.keyword) || place[1].contains(query.keyword)
                    || place[6].contains(query.keyword) || place[7].contains(query.keyword))
                    && (bound == null || bound.distance(poi.getLatLonPoint()) <= bound.radiusInMeters)) {
                pois.add(poi);
            }
        }
        if (bound != null) {
            Collections.sort(pois, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(bound.distance(a.getLatLonPoint()), bound.distance(b.getLatLonPoint()));
                }
            });
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }

    private static PoiItem toPoiItem(String[] place) {
        return new PoiItem(new LatLonPoint(Double.parseDouble(place[2]), Double.parseDouble(place[3])),
                place[0], place[1], place[4], place[5], place[6], place[7]);
    }

    public static class Query {

        private String keyword;

        /**
         * Only the keyword is used; the place list is small enough to search whole.
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
        }
    }

    /**
     * A circle around a point, its radius in metres.
     */
    public static class SearchBound {

        private LatLonPoint center;
        private int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        /**
         * Metres from the center, on a flat map around it (the bounds here are small).
         */
        private double distance(LatLonPoint point) {
            double dLat = point.getLatitude() - center.getLatitude();
            double dLon = (point.getLongitude() - center.getLongitude()) * Math.cos(Math.toRadians(center.getLatitude()));
            return Math.sqrt(dLat * dLat + dLon * dLon) * 111195;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
