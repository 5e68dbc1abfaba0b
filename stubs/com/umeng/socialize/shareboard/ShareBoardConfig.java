// Stand-in for Umeng share's ShareBoardConfig: the board here is a plain list, so its look is not set.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    public void setMenuItemBackgroundShape(int shape) {
    }
}
