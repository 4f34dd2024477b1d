package com.ralrelio.component.base.utils.imageLoader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import unnamed.LoggingInterceptor;
import unnamed.l10;
import unnamed.r00;
import unnamed.vq3;
import unnamed.w80;
import unnamed.wn3;
import unnamed.x40;

/**
 * @description Glide配置
 */
public class GlideConfiguration extends w80 {
    @Override
    public void b(Context context, r00 glide, Registry registry) {
        vq3.a okBuilder = new vq3.a();
        // All four timeouts are 20000 ms, which is 20 seconds.
        okBuilder.f(20000L, TimeUnit.MILLISECONDS);
        okBuilder.O(20000L, TimeUnit.MILLISECONDS);
        okBuilder.Q(20000L, TimeUnit.MILLISECONDS);
        okBuilder.e(20000L, TimeUnit.MILLISECONDS);
        okBuilder.a(new LoggingInterceptor(1));
        // Glide's loads for this model type go through the client built here, so they get these
        // timeouts and the logging.
        registry.r(x40.class, InputStream.class, new l10.a(wn3.b().g(okBuilder).c()));
    }
}
