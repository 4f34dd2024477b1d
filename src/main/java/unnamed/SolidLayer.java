/*
 * Stroke content whose paint colour follows a keyframed colour animation, with an optional colour
 * filter supplied through a value callback. The constructor passes the stroke's cap, join, miter
 * limit, opacity, width and dashes up to the base class and links the colour animation with this
 * object and the layer. draw sets the paint from the current values before the base class draws,
 * and draws nothing when the stroke is hidden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class SolidLayer extends StrokeContentBase {

    public final BaseLayer layerModel;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation<Integer, Integer> colorAnimation;

    public KeyframeAnimation<ColorFilter, ColorFilter>
            colorFilterAnimation;

    public SolidLayer(AnimationHost lottieDrawable, BaseLayer layer, ShapeStroke strokeData) {
        super(lottieDrawable, layer, strokeData.getLineCap().a(), strokeData.getLineJoin().a(),
                strokeData.getMiterLimit(), strokeData.getOpacity(), strokeData.getWidth(),
                strokeData.getDashes(), strokeData.getDashOffset());
        layerModel = layer;
        name = strokeData.getName();
        hidden = strokeData.isHidden();

        colorAnimation = strokeData.getColor().a();
        colorAnimation.a(this);
        layer.e(colorAnimation);
    }

    @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The colour is set again on every draw from the animation's current value, so the base
        // class always draws with the present keyframe colour.
        paint.setColor(((ColorAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override public String getName() {
        return name;
    }

    @SuppressWarnings("SuspiciousMethodCalls") @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are compared by identity, so only these exact constant objects match.
        if (property == LottieProperty.b) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.K) {
            // The earlier filter animation, if there is one, goes to layerModel.G before the slot
            // is replaced or cleared; a null callback only clears it.
            if (colorFilterAnimation != null) {
                layerModel.G(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // A non-null callback is wrapped in a StaticValueAnimation, whose value draw reads
                // through getValue.
                colorFilterAnimation = new StaticValueAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.a(this);
                layerModel.e(colorFilterAnimation);
            }
        }
    }
}
