// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieAnimationView): an ImageView that
// plays an animation. The composition's frames are not drawn (the view shows whatever image it is
// given, otherwise nothing); playing runs a real animator over the composition's duration, so
// progress, repeat count, speed, pause/resume/cancel and animator listeners behave as the callers
// expect.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private LottieComposition composition;
    private ImageAssetDelegate imageAssetDelegate;
    private RenderMode renderMode = RenderMode.AUTOMATIC;
    private float speed = 1f;
    private float progress = 0f;
    private boolean playOnCompositionSet = false;
    private String imageAssetsFolder;
    private final List<LottieOnCompositionLoadedListener> compositionLoadedListeners = new ArrayList<>();

    public LottieAnimationView(Context context) {
        super(context);
        init();
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // The layout's app:lottie_fileName, an animation file in the assets, as the real view reads it.
        int fileName = context.getResources().getIdentifier("lottie_fileName", "attr", context.getPackageName());
        if (attrs != null && fileName != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {fileName});
            String name = a.getString(0);
            a.recycle();
            if (name != null) {
                setAnimation(name);
            }
        }
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        // The image assets are fetched as the real view does when it first draws them.
        if (imageAssetDelegate != null) {
            for (LottieImageAsset asset : composition.getImages().values()) {
                if (!bitmaps.containsKey(asset.getId())) {
                    Bitmap bitmap = imageAssetDelegate.fetchBitmap(asset);
                    if (bitmap != null) bitmaps.put(asset.getId(), bitmap);
                }
            }
        }
        if (playOnCompositionSet) {
            playOnCompositionSet = false;
            playAnimation();
        }
        for (LottieOnCompositionLoadedListener listener : new ArrayList<>(compositionLoadedListeners)) {
            listener.onCompositionLoaded(composition);
        }
    }

    /** Loads the animation file of that name from the assets and sets it when it is parsed. */
    public void setAnimation(final String assetName) {
        LottieCompositionFactory.fromAsset(getContext(), assetName)
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition result) {
                        setComposition(result);
                    }
                })
                .addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        Log.w("LottieAnimationView", "Unable to load composition " + assetName, result);
                    }
                });
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    /** Told of the composition at once if there is one, and of each one set later. */
    public boolean addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        if (composition != null) {
            listener.onCompositionLoaded(composition);
        }
        return compositionLoadedListeners.add(listener);
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public void setImageAssetDelegate(ImageAssetDelegate assetDelegate) {
        this.imageAssetDelegate = assetDelegate;
    }

    /** Replaces the bitmap of an image asset; returns the one it replaced. */
    public Bitmap updateBitmap(String id, Bitmap bitmap) {
        Bitmap old = bitmaps.put(id, bitmap);
        invalidate();
        return old;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public void playAnimation() {
        if (composition == null) {
            // Starts once there is something to play, as the real view does.
            playOnCompositionSet = true;
            return;
        }
        playOnCompositionSet = false;
        setUpAnimator();
        animator.start();
    }

    public void resumeAnimation() {
        if (animator.isPaused()) {
            animator.resume();
        } else {
            playAnimation();
        }
    }

    public void pauseAnimation() {
        playOnCompositionSet = false;
        animator.pause();
    }

    public void cancelAnimation() {
        playOnCompositionSet = false;
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    private void setUpAnimator() {
        long duration = composition == null ? 0 : (long) (composition.getDuration() / Math.max(Math.abs(speed), 0.01f));
        animator.setDuration(duration);
        if (speed < 0) {
            animator.setFloatValues(1f, 0f);
        } else {
            animator.setFloatValues(0f, 1f);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count == LottieDrawable.INFINITE ? ValueAnimator.INFINITE : count);
    }

    public int getRepeatCount() {
        int count = animator.getRepeatCount();
        return count == ValueAnimator.INFINITE ? LottieDrawable.INFINITE : count;
    }

    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode == LottieDrawable.REVERSE ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public long getDuration() {
        return composition == null ? 0 : (long) composition.getDuration();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator.isRunning()) {
            // Like the real view, an animation running when the view leaves the window resumes
            // when it comes back.
            animator.cancel();
            playOnCompositionSet = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playOnCompositionSet && composition != null) {
            playAnimation();
        }
    }
}
