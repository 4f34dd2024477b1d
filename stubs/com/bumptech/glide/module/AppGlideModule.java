// Stand-in for Glide (com.bumptech.glide.module.AppGlideModule): the app's Glide configuration;
// registerComponents lets it replace the loaders in Glide's Registry (by default it changes nothing).
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
