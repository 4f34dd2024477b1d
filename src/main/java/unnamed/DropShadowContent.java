/*
 * Computes a text drop shadow for a Paint from five animated properties: color, opacity,
 * direction, distance and blur radius. Each property's animation is registered with the layer and
 * reports changes back here. Any change sets a dirty flag and is forwarded to the owning listener.
 * applyShadow recomputes only when dirty, turning direction and distance into x and y offsets.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class DropShadowContent implements KeyframeAnimation.AnimationListener {
    public final KeyframeAnimation.AnimationListener listener;

    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    public final KeyframeAnimation<Float, Float> opacityAnimation;
    public final KeyframeAnimation<Float, Float> directionAnimation;
    public final KeyframeAnimation<Float, Float> distanceAnimation;
    public final KeyframeAnimation<Float, Float> blurRadiusAnimation;

    /**
     * Starts true so the first applyShadow call always sets a shadow.
     */
    public boolean dirty = true;

    public DropShadowContent(KeyframeAnimation.AnimationListener listener, AnimationLayer layer, TextProperties shadowProperties) {
        this.listener = listener;

        colorAnimation = shadowProperties.getColor().createAnimation();
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = shadowProperties.getOpacity().createAnimation();
        opacityAnimation.addListener(this);
        layer.addAnimation(opacityAnimation);

        directionAnimation = shadowProperties.getDirection().createAnimation();
        directionAnimation.addListener(this);
        layer.addAnimation(directionAnimation);

        distanceAnimation = shadowProperties.getDistance().createAnimation();
        distanceAnimation.addListener(this);
        layer.addAnimation(distanceAnimation);

        blurRadiusAnimation = shadowProperties.getRadius().createAnimation();
        blurRadiusAnimation.addListener(this);
        layer.addAnimation(blurRadiusAnimation);
    }

    /**
     * Forwarding lets the owner redraw, while dirty makes the next applyShadow recompute.
     */
    @Override public void onValueChanged() {
        dirty = true;
        listener.onValueChanged();
    }

    /**
     * When nothing has changed since the last call it returns without touching paint, so a
     * different Paint passed in that state gets no shadow.
     */
    public void applyShadow(Paint paint) {
        if (!dirty) {
            return;
        }
        dirty = false;

        double degrees = directionAnimation.getValue();
        float distance = distanceAnimation.getValue();
        // Degrees to radians
        double radians = degrees * 0.017453292519943295;
        // With distance 10, a direction of 90° gives dx 10 and dy about 0, while 0° gives dx 0 and
        // dy -10, because cos(r + π) equals -cos(r).
        float dx = distance * ((float) Math.sin(radians));
        float dy = distance * ((float) Math.cos(radians + Math.PI));

        int color = colorAnimation.getValue();
        // The opacity value is used directly as alpha, so it is rounded to an int here; the RGB
        // channels of the animated color are kept.
        int alpha = Math.round(opacityAnimation.getValue());
        color = Color.argb(
                alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));

        paint.setShadowLayer(
                blurRadiusAnimation.getValue(),
                dx,
                dy,
                color);
    }

    public void setColorCallback(FrameValueCallback<Integer> callback) {
        colorAnimation.setValueCallback(callback);
    }

    public void setDirectionCallback(FrameValueCallback<Float> callback) {
        directionAnimation.setValueCallback(callback);
    }

    public void setDistanceCallback(FrameValueCallback<Float> callback) {
        distanceAnimation.setValueCallback(callback);
    }

    public void setOpacityCallback(FrameValueCallback<Float> callback) {
        if (callback == null) {
            opacityAnimation.setValueCallback(null);
            return;
        }
        // A null from the caller's callback passes through unchanged. Otherwise 50 becomes 127.5,
        // which Math.round above turns into alpha 128.
        opacityAnimation.setValueCallback(new FrameValueCallback<Float>() {
            @Override public Float getValue(FrameInfo<Float> frameInfo) {
                // Convert 0-100 to 0-255.
                Float value = callback.getValue(frameInfo);
                if (value == null) {
                    return null;
                }
                return value * 2.55F;
            }
        });
    }

    public void setBlurRadiusCallback(FrameValueCallback<Float> callback) {
        blurRadiusAnimation.setValueCallback(callback);
    }
}
