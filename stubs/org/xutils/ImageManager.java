// Stand-in for xUtils3's org.xutils.ImageManager: what x.image() offers.
package org.xutils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.xutils.common.Callback;

/**
 * No ImageOptions overloads or loadDrawable and loadFile here.
 */
public interface ImageManager {
    void bind(ImageView view, String url);

    void bind(ImageView view, String url, Callback.CommonCallback<Drawable> callback);

    void clearMemCache();

    void clearCacheFiles();
}
