package com.ralrelio.xiaodupi.youtube.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The area a post's YouTube video is shown in. The video host is not reached from here: the view
 * keeps the video's id and shows a dark video area for it.
 */
public class YouTubeVideoPlayer extends FrameLayout {
    /**
     * YouTube video ids are 11 characters of letters, digits, '-' and '_'.
     */
    public static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

    public String videoId;

    public YouTubeVideoPlayer(Context context) {
        this(context, null);
    }

    public YouTubeVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The video id of a YouTube link, or null when the url is not one: youtube.com/watch?v=ID,
     * youtube.com/embed/ID, youtube.com/shorts/ID, youtube.com/v/ID and youtu.be/ID.
     */
    public static String parseVideoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        host = host.toLowerCase();
        String id = null;
        List<String> segments = uri.getPathSegments();
        if (host.equals("youtu.be") || host.endsWith(".youtu.be")) {
            id = segments.isEmpty() ? null : segments.get(0);
        } else if (host.equals("youtube.com") || host.endsWith(".youtube.com")
                || host.equals("youtube-nocookie.com") || host.endsWith(".youtube-nocookie.com")) {
            if (!segments.isEmpty() && segments.get(0).equals("watch")) {
                id = uri.getQueryParameter("v");
            } else if (segments.size() >= 2 && (segments.get(0).equals("embed")
                    || segments.get(0).equals("shorts") || segments.get(0).equals("v"))) {
                id = segments.get(1);
            }
        }
        return id != null && VIDEO_ID.matcher(id).matches() ? id : null;
    }

    /**
     * Takes the video of a link; a link that is not a YouTube video leaves the view empty.
     */
    public void loadVideo(String url) {
        videoId = parseVideoId(url);
        setContentDescription(videoId == null ? null : url);
    }
}
