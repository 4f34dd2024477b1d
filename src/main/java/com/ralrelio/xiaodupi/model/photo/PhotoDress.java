package com.ralrelio.xiaodupi.model.photo;

import android.graphics.Bitmap;

/**
 * A sticker (or the watermark) placed on a photo being edited: what it shows, its size, and where
 * and how it sits on the screen, so it can be restored on the photo and drawn onto the full-size
 * image.
 */
public class PhotoDress {
    public String tag;
    public String image;
    public Bitmap bitmap;
    public boolean isWatermark;
    public int width;
    public int height;
    public float scale;
    public float deleteScale;
    public float rotation;
    public int centerX;
    public int centerY;
    public int totalLength;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    /**
     * The size of the photo on the screen when the state was saved.
     */
    public int screenWidth;
    public int screenHeight;

    public PhotoDress() {
    }
}
