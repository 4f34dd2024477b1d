// Stand-in for Glide (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool): a pool of byte and
// int arrays that image header parsers borrow buffers from.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface ArrayPool {
    <T> void put(T array);

    <T> T get(int size, Class<T> arrayClass);

    void clearMemory();
}
