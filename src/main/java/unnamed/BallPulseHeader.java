/*
 * Pull-to-refresh header that draws three pulsing dots. The constructor reads the spinner style
 * and colors from XML attributes. onStartAnimator records a start time and switches the paint to
 * the primary color. dispatchDraw scales each dot from the elapsed time and keeps redrawing while
 * animating, and onFinish stops the animation and puts the accent color back. The color setters
 * and setPrimaryColors share flags so that theme colors don't override colors set directly.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.scwang.smartrefresh.layout.R;

public class BallPulseHeader extends InternalAbstract implements RefreshHeader
{
    /**
     * These flags are set by setAccentColor and setPrimaryColor. setPrimaryColors skips a color
     * whose flag is true, and it clears the flag after its own calls so theme colors never count
     * as explicit.
     */
    public boolean       mAccentColorSet;
    public boolean       mPrimaryColorSet;
    public Paint         mPaint;
    public float         mSpacing;

    /**
     * Holds the wall-clock millis when the current animation began. Every dot's phase is measured
     * from it, and onFinish resets it to 0.
     */
    public long          mStartTime = 0;
    public boolean       mAnimating = false;
    public int           mAccentColor = 0xffeeeeee;
    public int           mPrimaryColor = 0xffe75946;
    public TimeInterpolator mInterpolator = new AccelerateDecelerateInterpolator();
    public BallPulseHeader(Context context) {
        this(context, null);
    }

    public BallPulseHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight(DensityUtils.dp2px(60));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        // The paint must exist before the color attributes below are applied, because the setters
        // write its color.
        mPaint = new Paint();
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mSpinnerStyle = SpinnerStyle.Translate;
        // The stored integer indexes SpinnerStyle.values directly, so it must be a valid index;
        // when absent, DEFAULT's own index is kept.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];
        if (ta.hasValue(R.styleable.BallPulseFooter_srlAccentColor)) {//accentColor
            this.setAccentColor(ta.getColor(R.styleable.BallPulseFooter_srlAccentColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlPrimaryColor)) {//primaryColor
            this.setPrimaryColor(ta.getColor(R.styleable.BallPulseFooter_srlPrimaryColor, 0));
        }

        ta.recycle();
        mSpacing = DensityUtils.dp2px(4);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (!mAnimating) {
            invalidate();
            mAnimating = true;
            mStartTime = System.currentTimeMillis();
            mPaint.setColor(mPrimaryColor);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Worked example with min(width, height) = 180 px and spacing 12: radius = (180 - 24) / 6
        // = 26 and itemWidth = 52. left is then width/2 - 64, which puts the middle dot exactly at
        // the horizontal center.
        float radius =(Math.min(width, height) - (mSpacing * 2)) / 6f;
        float itemWidth = radius * 2;
        float left = width / 2f-(mSpacing + itemWidth);
        float top = height / 2f;
        long now = System.currentTimeMillis();
        // three dots pulsing with a staggered 120 ms phase offset over a 750 ms cycle
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Dot i starts 120 ms after dot i - 1, and its fraction stays 0 until that delay has
            // passed.
            long time = now - mStartTime - (120 * (i + 1));
            float fraction = time > 0 ? time % 750 / 750f : 0;
            float value = mInterpolator.getInterpolation(fraction);

            canvas.translate(left + (itemWidth * i) + (mSpacing * i), top);
            // The scale falls from 1 to 0.3 as value goes from 0 to 0.5, then rises back to 1.0 at
            // value 1. At 375 ms into a cycle the fraction is 0.5, the interpolator gives 0.5, and
            // the dot is at its smallest size, 0.3.
            if (value < 0.5) {
                float s = 1 - (value * 2 * 0.7f);
                canvas.scale(s, s);
            } else {
                float s = (value * 2 * 0.7f) - 0.4f;
                canvas.scale(s, s);
            }
            canvas.drawCircle(0, 0, radius, mPaint);
            canvas.restore();
        }

        // Requesting another frame here keeps the animation running until onFinish clears
        // mAnimating.
        super.dispatchDraw(canvas);if (mAnimating) invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mAnimating = false;
        mStartTime = 0;
        mPaint.setColor(mAccentColor);

        return 0;
    }

    public BallPulseHeader setPrimaryColor(int color) {
        mPrimaryColor = color;mPrimaryColorSet = true;
        if (mAnimating) {
            mPaint.setColor(color);
        }
        return this;
    }

    public BallPulseHeader setAccentColor(int color) {
        mAccentColor = color;
        mAccentColorSet = true;
        if (!mAnimating) {
            mPaint.setColor(color);
        }
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // With two or more theme colors, colors[0] becomes primary and colors[1] becomes accent.
        // With exactly one, primary is left alone and accent becomes ColorBlender.composite of a
        // fixed color and colors[0].
        if (!mPrimaryColorSet && colors.length > 1) {
            setPrimaryColor(colors[0]);mPrimaryColorSet = false;
        }if(!mAccentColorSet){if (colors.length > 1) {
            setAccentColor(colors[1]);
        } else if (colors.length > 0) {
            setAccentColor(ColorBlender.composite(0x99ffffff,colors[0]));
        }mAccentColorSet = false;}
    }
}
