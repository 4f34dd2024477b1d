// Stand-in for androidx.cardview.widget.CardView (cardview): a FrameLayout drawn as a rounded card (corner radius,
// background colour, elevation, content padding).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * A fixed white default; the cardview library picks a light or dark default from the theme's
     * colorBackground.
     */
    private ColorStateList mBackgroundColor = ColorStateList.valueOf(Color.WHITE);
    private float mRadius;
    private float mMaxElevation;
    private boolean mUseCompatPadding;
    private boolean mPreventCornerOverlap = true;
    private int mContentPaddingLeft;
    private int mContentPaddingTop;
    private int mContentPaddingRight;
    private int mContentPaddingBottom;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float elevation = 0;
        if (attrs != null) {
            // Attributes are matched by name in the raw AttributeSet only, so values from a style
            // or the theme's cardViewStyle are never applied; the library reads them through
            // obtainStyledAttributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("cardCornerRadius".equals(name)) {
                    mRadius = dimension(context, attrs, i);
                } else if ("cardElevation".equals(name)) {
                    elevation = dimension(context, attrs, i);
                } else if ("cardMaxElevation".equals(name)) {
                    mMaxElevation = dimension(context, attrs, i);
                } else if ("cardBackgroundColor".equals(name)) {
                    int ref = attrs.getAttributeResourceValue(i, 0);
                    if (ref != 0) {
                        mBackgroundColor = context.getColorStateList(ref);
                    } else {
                        String v = attrs.getAttributeValue(i);
                        try {
                            mBackgroundColor = ColorStateList.valueOf(Color.parseColor(v));
                        } catch (IllegalArgumentException | NullPointerException e) {
                            mBackgroundColor = ColorStateList.valueOf(attrs.getAttributeIntValue(i, Color.WHITE));
                        }
                    }
                } else if ("cardUseCompatPadding".equals(name)) {
                    mUseCompatPadding = attrs.getAttributeBooleanValue(i, false);
                } else if ("cardPreventCornerOverlap".equals(name)) {
                    mPreventCornerOverlap = attrs.getAttributeBooleanValue(i, true);
                } else if ("contentPadding".equals(name)) {
                    int p = Math.round(dimension(context, attrs, i));
                    mContentPaddingLeft = mContentPaddingTop = mContentPaddingRight = mContentPaddingBottom = p;
                } else if ("contentPaddingLeft".equals(name)) {
                    mContentPaddingLeft = Math.round(dimension(context, attrs, i));
                } else if ("contentPaddingTop".equals(name)) {
                    mContentPaddingTop = Math.round(dimension(context, attrs, i));
                } else if ("contentPaddingRight".equals(name)) {
                    mContentPaddingRight = Math.round(dimension(context, attrs, i));
                } else if ("contentPaddingBottom".equals(name)) {
                    mContentPaddingBottom = Math.round(dimension(context, attrs, i));
                }
            }
        }
        mBackground.setColor(mBackgroundColor);
        mBackground.setCornerRadius(mRadius);
        setBackground(mBackground);
        setClipToOutline(true);
        setElevation(elevation);
        if (mContentPaddingLeft + mContentPaddingTop + mContentPaddingRight + mContentPaddingBottom > 0) {
            super.setPadding(mContentPaddingLeft, mContentPaddingTop, mContentPaddingRight, mContentPaddingBottom);
        }
    }

    private static float dimension(Context context, AttributeSet attrs, int i) {
        int ref = attrs.getAttributeResourceValue(i, 0);
        if (ref != 0) {
            return context.getResources().getDimension(ref);
        }
        String v = attrs.getAttributeValue(i);
        if (v == null) {
            return 0;
        }
        v = v.trim();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = v;
        if (v.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = v.substring(0, v.length() - 3);
        } else if (v.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = v.substring(0, v.length() - 2);
        } else if (v.endsWith("px")) {
            number = v.substring(0, v.length() - 2);
        } else if (v.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = v.substring(0, v.length() - 2);
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(number), context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCardBackgroundColor(int color) {
        setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackgroundColor = color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
        mBackground.setColor(mBackgroundColor);
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return mBackgroundColor;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        mBackground.setCornerRadius(radius);
        invalidateOutline();
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setMaxCardElevation(float maxElevation) {
        mMaxElevation = maxElevation;
    }

    public float getMaxCardElevation() {
        return mMaxElevation;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // Only stored here; in the library, turning compat padding on adds room for the shadow to
        // the padding, computed from the max elevation and the radius.
        mUseCompatPadding = useCompatPadding;
    }

    public boolean getUseCompatPadding() {
        return mUseCompatPadding;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        mPreventCornerOverlap = preventCornerOverlap;
    }

    public boolean getPreventCornerOverlap() {
        return mPreventCornerOverlap;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        mContentPaddingLeft = left;
        mContentPaddingTop = top;
        mContentPaddingRight = right;
        mContentPaddingBottom = bottom;
        super.setPadding(left, top, right, bottom);
    }

    public int getContentPaddingLeft() {
        return mContentPaddingLeft;
    }

    public int getContentPaddingTop() {
        return mContentPaddingTop;
    }

    public int getContentPaddingRight() {
        return mContentPaddingRight;
    }

    public int getContentPaddingBottom() {
        return mContentPaddingBottom;
    }
}
