// Stand-in for Glide (com.bumptech.glide.Glide): the entry of the image loader:
// Glide.with(context).load(model).placeholder(..).into(imageView). See RequestBuilder for what
// loads and how.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
