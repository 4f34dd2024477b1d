// Stand-in for Glide (com.bumptech.glide.request.FutureTarget): a load whose result is waited for
// with get() (off the main thread).
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R>, Target<R> {
}
