// Stand-in for Umeng share's ShareAction, written from this app's calls: the board lists the platforms; a share tells the user the platform can't be reached, since WeChat is not reachable from here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList;
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    /**
     * Nothing is sent, so the link is not kept.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /**
     * The board: a dialog listing the display list's platforms. A choice goes to the board listener.
     */
    public void open(ShareBoardConfig config) {
        String[] words = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            words[i] = showWord(mDisplayList[i]);
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA platform = mDisplayList[which];
                        SnsPlatform snsPlatform = new SnsPlatform();
                        snsPlatform.mShowWord = showWord(platform);
                        mBoardListener.onclick(snsPlatform, platform);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        Toast.makeText(mActivity, showWord(mPlatform) + "无法连接，未能分享", Toast.LENGTH_SHORT).show();
    }

    private static String showWord(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case WEIXIN_FAVORITE:
                return "微信收藏";
            default:
                return "微信";
        }
    }
}
