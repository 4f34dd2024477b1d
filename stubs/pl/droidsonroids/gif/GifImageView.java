// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifImageView): an ImageView that takes GIF
// resources and URIs as GifDrawables (first frame shown), and anything else as a plain ImageView.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        GifDrawable gif = null;
        try {
            if ("raw".equals(getResources().getResourceTypeName(resId))) {
                gif = new GifDrawable(getResources(), resId);
            }
        } catch (Exception e) {
            gif = null;
        }
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        GifDrawable gif = null;
        if (uri != null) {
            try {
                ContentResolver resolver = getContext().getContentResolver();
                InputStream in = resolver.openInputStream(uri);
                if (in != null) {
                    byte[] bytes = GifDrawable.readAll(in);
                    if (GifDrawable.isGif(bytes)) {
                        gif = new GifDrawable(bytes);
                    }
                }
            } catch (IOException | SecurityException e) {
                gif = null;
            }
        }
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageURI(uri);
        }
    }
}
