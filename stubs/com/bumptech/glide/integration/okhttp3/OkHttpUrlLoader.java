// Stand-in for Glide's OkHttp integration (com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader):
// its Factory, registered with Registry.replace(GlideUrl.class, InputStream.class, ...), makes
// Glide fetch urls through the app's OkHttpClient (with that client's timeouts and interceptors). The
// Factory keeps the client; this stand-in's Glide (see RequestBuilder) loads only loopback urls itself.
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class OkHttpUrlLoader {
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        /** The client stays the app's: nothing to release. */
        @Override
        public void teardown() {
        }
    }
}
