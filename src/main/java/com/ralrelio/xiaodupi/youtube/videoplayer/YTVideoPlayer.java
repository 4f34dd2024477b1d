package com.ralrelio.xiaodupi.youtube.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The YouTube player placed in photo post layouts.
 */
public class YTVideoPlayer extends YouTubeVideoPlayer {
    public YTVideoPlayer(Context context) {
        super(context);
    }

    public YTVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
