// Stand-in for Glide (com.bumptech.glide.load.model.GlideUrl): an http(s) url as a load model; the
// model class under which an app registers its url loader (see OkHttpUrlLoader).
package com.bumptech.glide.load.model;

public class GlideUrl {
    private final String url;

    public GlideUrl(String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.url = url;
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrl && url.equals(((GlideUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
