/*
 * Draws text filled with a horizontal multi-colour gradient that slides sideways in an endless
 * loop. Colours come from setColors or setColorStrings, and onDraw then builds the LinearGradient
 * lazily and installs it as the paint's shader. A ValueAnimator feeds a translation into a shared
 * Matrix, which is applied as the gradient's local matrix, and invalidate forces each redraw. The
 * animation starts on window attach when a gradient exists. It stops on detach and whenever the
 * colours or text change, and those changes also drop the gradient so the next draw rebuilds it.
 */
package com.ralrelio.component.base.widget.textView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.util.List;

public final class ColorfulTextView extends TextView {
    /**
     * Reused on every frame with only its translation changed, so no Matrix is allocated per
     * animation step.
     */
    public final Matrix gradientMatrix;
    public ValueAnimator animator;
    public LinearGradient gradient;
    public int[] mColors;

    public ColorfulTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gradientMatrix = new Matrix();
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator it) {
                Object animatedValue = it.getAnimatedValue();
                if (!(animatedValue instanceof Float)) {
                    animatedValue = null;
                }
                Float offset = (Float) animatedValue;
                // A non-Float animated value, as before any float values are set, falls back to an
                // offset of 0.
                float value = offset != null ? offset.floatValue() : 0.0f;
                ColorfulTextView.this.gradientMatrix.setTranslate(value, 0.0f);
                LinearGradient gradient = ColorfulTextView.this.gradient;
                if (gradient != null) {
                    // The gradient is null after a colour or text reset; the rebuilt one starts
                    // untranslated until the next frame sets it.
                    gradient.setLocalMatrix(ColorfulTextView.this.gradientMatrix);
                }
                ColorfulTextView.this.invalidate();
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Animation duration grows with the text length
        CharSequence text = getText();
        // Plus one gives empty text 200 ms. Up to 10 the length counts fully (5 chars → 6 → 1200
        // ms); beyond that growth is halved, e.g. 19 chars → 20 → (20-10)/2+6 = 11 → 2200 ms.
        int textLength = (text != null ? text.length() : 0) + 1;
        if (textLength > 10) {
            textLength = ((textLength - 10) / 2) + 6;
        }
        animator.setDuration((long) textLength * 200);
        this.animator = animator;
    }

    public ColorfulTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void ensureShader() {
        if (this.gradient == null && this.mColors != null) {
            int[] colors = this.mColors;
            // A null or empty colour array leaves the paint without a shader, so the text draws in
            // its normal colour.
            if (!(colors.length == 0)) {
                float width = (float) getMeasuredWidth();
                int[] shaderColors = this.mColors;
                // The gradient spans exactly the view width and MIRROR repeats it reflected, so
                // one full cycle is twice the width. This matches the animator's range of 0 to
                // 2×width (width 300 → offset 0 to 600), so the RESTART jump lands on an identical
                // frame.
                this.gradient = new LinearGradient(0.0f, 0.0f, width, 0.0f, shaderColors, null, Shader.TileMode.MIRROR);
                TextPaint paint = getPaint();
                paint.setShader(this.gradient);
            }
        }
    }

    public final void startAnimator() {
        // Float values come from onSizeChanged; until then the width is unknown, so the start is
        // posted to run after the pending layout pass.
        if (this.animator.getValues() == null) {
            post(new Runnable() {
                @Override
                public final void run() {
                    // Checked again because onSizeChanged may have supplied the values before this
                    // runnable runs.
                    if (ColorfulTextView.this.animator.getValues() == null) {
                        float offset = ColorfulTextView.this.getMeasuredWidth() * 2.0f;
                        ColorfulTextView.this.animator.setFloatValues(new float[]{0.0f, offset});
                    }
                    ColorfulTextView.this.animator.start();
                }
            });
        } else {
            this.animator.start();
        }
    }

    public final void stopAnimator() {
        this.animator.cancel();
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts only when an earlier draw already built a gradient, as when the view is
        // attached again.
        if (this.gradient != null) {
            startAnimator();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs on every draw but builds the shader only once per colour or text change, because
        // ensureShader does nothing while gradient is set.
        ensureShader();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One mirrored gradient period, recomputed so the loop stays seamless at the new width.
        float offset = getMeasuredWidth() * 2.0f;
        this.animator.setFloatValues(new float[]{0.0f, offset});
    }

    /**
     * Each entry goes through Color.parseColor, which accepts #RRGGBB, #AARRGGBB or a colour name
     * and throws IllegalArgumentException otherwise. Clearing the gradient and shader first makes
     * the next onDraw build a shader with the new colours.
     */
    public final void setColorStrings(List<String> colorStringList) {
        stopAnimator();
        this.gradient = null;
        TextPaint paint = getPaint();
        paint.setShader(null);
        this.mColors = new int[colorStringList.size()];
        int size = colorStringList.size();
        for (int index = 0; index < size; index++) {
            int[] colors = this.mColors;
            colors[index] = Color.parseColor(colorStringList.get(index));
        }
        invalidate();
    }

    public final void setColors(int... colors) {
        stopAnimator();
        this.gradient = null;
        TextPaint paint = getPaint();
        paint.setShader(null);
        // The varargs array is stored by reference, so later changes the caller makes to it reach
        // the next shader build.
        this.mColors = colors;
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // When TextView's constructor sets the initial text, animator is still null and
        // stopAnimator throws. The catch absorbs that, and this class's constructor then sets the
        // duration itself.
        try {
            stopAnimator();
            this.gradient = null;
            int textLength = (text != null ? text.length() : 0) + 1;
            if (textLength > 10) {
                textLength = ((textLength - 10) / 2) + 6;
            }
            this.animator.setDuration((long) textLength * 200);
        } catch (Exception e) {
        }
    }
}
