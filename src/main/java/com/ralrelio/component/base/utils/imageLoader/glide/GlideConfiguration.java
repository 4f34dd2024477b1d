/*
 * Swaps Glide's network loader for GlideUrl images to one built on OkHttp. Image downloads then
 * get 20-second connect, read, write and whole-call timeouts, the logging interceptor and
 * ProgressManager's progress tracking.
 */
package com.ralrelio.component.base.utils.imageLoader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import unnamed.LoggingInterceptor;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Glide;
import okhttp3.OkHttpClient;
import com.bumptech.glide.module.AppGlideModule;
import me.jessyan.progressmanager.ProgressManager;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * @description Glide配置
 */
public class GlideConfiguration extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        okBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(20000L, TimeUnit.MILLISECONDS);
        okBuilder.callTimeout(20000L, TimeUnit.MILLISECONDS);
        okBuilder.addInterceptor(new LoggingInterceptor(1));
        // replace drops the loaders registered for GlideUrl to InputStream, so every such load
        // goes through this client; ProgressManager.with wraps the builder before build.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getInstance().with(okBuilder).build()));
    }
}
