// Stand-in for Glide (com.bumptech.glide.load.model.ModelLoaderFactory): makes the loader that turns
// a model (an url, say) into data (a stream); registered with Registry.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {
    void teardown();
}
