// Stand-in for Umeng share's UMWeb: a link to share with its title, description and thumbnail; nothing is shared from here, so they are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
