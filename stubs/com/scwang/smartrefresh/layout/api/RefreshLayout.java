// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, written from this app's calls: the type the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
