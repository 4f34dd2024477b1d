/*
 * Builder subclass of rw whose overrides each call the same method on rw and cast the result to
 * TypedRequestBuilder. Chained calls therefore keep this subclass type instead of dropping back to
 * rw. It adds no state and no logic of its own, so every option behaves as rw defines it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class TypedRequestBuilder<TranscodeType> extends rw<TranscodeType> implements Cloneable {
    /**
     * Passes all four arguments to rw unchanged.
     */
    public TypedRequestBuilder(kw glide, sw requestTracker, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestTracker, transcodeClass, context);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> m0(c50<TranscodeType> transitionOptions) {
        // Like every override here, the cast succeeds only if rw returns an object whose runtime
        // type is TypedRequestBuilder; otherwise a ClassCastException is thrown at this call.
        return (TypedRequestBuilder<TranscodeType>) super.m0(transitionOptions);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> b(w40<?> options) {
        return (TypedRequestBuilder<TranscodeType>) super.b(options);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // The cast lets callers use the copy with this subclass's return types.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> g(Class<?> cls) {
        return (TypedRequestBuilder<TranscodeType>) super.g(cls);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> h(ty strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> i(z10 strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.i(strategy);
    }

    /**
     * A renamed entry point for rw's j, added here instead of overriding it, with the same cast.
     */
    public TypedRequestBuilder<TranscodeType> applyRequestOptions(gx requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.j(requestOptions);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> z0(c50<TranscodeType> transitionOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.z0(transitionOptions);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> A0(Integer num) {
        return (TypedRequestBuilder<TranscodeType>) super.A0(num);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> B0(Object obj) {
        return (TypedRequestBuilder<TranscodeType>) super.B0(obj);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> C0(String str) {
        return (TypedRequestBuilder<TranscodeType>) super.C0(str);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> Q() {
        return (TypedRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> R(boolean isMemoryCacheable) {
        return (TypedRequestBuilder<TranscodeType>) super.R(isMemoryCacheable);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> S() {
        return (TypedRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> T() {
        return (TypedRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> U() {
        return (TypedRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> X(int width, int height) {
        // width and height go to rw unchanged; no range check is made here.
        return (TypedRequestBuilder<TranscodeType>) super.X(width, height);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> Y(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.Y(resourceId);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> Z(pw priority) {
        return (TypedRequestBuilder<TranscodeType>) super.Z(priority);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> d0(lx<Y> option, Y y) {
        return (TypedRequestBuilder<TranscodeType>) super.d0(option, y);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> e0(kx key) {
        return (TypedRequestBuilder<TranscodeType>) super.e0(key);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> f0(float sizeMultiplier) {
        // sizeMultiplier is passed through unchecked; any limits on its range come from rw.
        return (TypedRequestBuilder<TranscodeType>) super.f0(sizeMultiplier);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> g0(boolean skipMemoryCache) {
        return (TypedRequestBuilder<TranscodeType>) super.g0(skipMemoryCache);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> h0(qx<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.h0(transformation);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> l0(boolean isTransformationRequired) {
        return (TypedRequestBuilder<TranscodeType>) super.l0(isTransformationRequired);
    }
}
