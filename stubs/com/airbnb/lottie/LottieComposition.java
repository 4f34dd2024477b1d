// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieComposition): a parsed animation file: its size, frame range, frame rate and image assets. Nothing is rendered from it.
package com.airbnb.lottie;

import android.graphics.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LottieComposition {
    private final Rect bounds;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;
    private final Map<String, LottieImageAsset> images;

    LottieComposition(Rect bounds, float startFrame, float endFrame, float frameRate, Map<String, LottieImageAsset> images) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.images = images;
    }

    static LottieComposition parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // The bounds are the file's width and height as they stand, whereas the real parser scales
        // them by the screen density.
        Rect bounds = new Rect(0, 0, root.optInt("w"), root.optInt("h"));
        Map<String, LottieImageAsset> images = new LinkedHashMap<>();
        JSONArray assets = root.optJSONArray("assets");
        if (assets != null) {
            for (int i = 0; i < assets.length(); i++) {
                JSONObject asset = assets.getJSONObject(i);
                // An asset with a file name is an image; the others are precompositions.
                if (asset.has("p") && !asset.has("layers")) {
                    LottieImageAsset image = new LottieImageAsset(asset.optInt("w"), asset.optInt("h"),
                            asset.optString("id"), asset.optString("p"), asset.optString("u"));
                    images.put(image.getId(), image);
                }
            }
        }
        return new LottieComposition(bounds, (float) root.optDouble("ip", 0), (float) root.optDouble("op", 0),
                (float) root.optDouble("fr", 0), images);
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /** Milliseconds. */
    public float getDuration() {
        return frameRate <= 0 ? 0 : (endFrame - startFrame) / frameRate * 1000f;
    }

    public Map<String, LottieImageAsset> getImages() {
        return Collections.unmodifiableMap(images);
    }
}
