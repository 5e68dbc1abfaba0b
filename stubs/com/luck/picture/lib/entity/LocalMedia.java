// Stand-in for PictureSelector 2.x's LocalMedia, written from this app's calls: one picked file, its MIME type and its compressed / cut paths.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String pictureType;
    private final boolean compressed;

    public LocalMedia(String path, String pictureType, boolean compressed) {
        this.path = path;
        this.pictureType = pictureType;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * The file is not re-encoded here, so the compressed path is the file's own path.
     */
    public String getCompressPath() {
        return path;
    }

    /**
     * Nothing is cropped here.
     */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
