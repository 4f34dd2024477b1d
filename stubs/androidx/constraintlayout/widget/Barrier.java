// Stand-in for androidx.constraintlayout.widget.Barrier (constraintlayout): a virtual edge at the outermost
// side (left/right/top/bottom/start/end) of its referenced views, to which other children can be constrained.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0;
    public static final int TOP = 2;
    public static final int RIGHT = 1;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int mIndicatedType = LEFT;
    private int mMargin;
    private boolean mAllowsGoneWidget = true;

    public Barrier(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs == null) {
            return;
        }
        // Read from the raw AttributeSet by name, so a direction or margin set through a style is
        // not seen, unlike the library's styled-attribute lookup.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("barrierDirection".equals(name)) {
                String v = attrs.getAttributeValue(i);
                switch (v == null ? "" : v) {
                    case "left": mIndicatedType = LEFT; break;
                    case "right": mIndicatedType = RIGHT; break;
                    case "top": mIndicatedType = TOP; break;
                    case "bottom": mIndicatedType = BOTTOM; break;
                    case "start": mIndicatedType = START; break;
                    case "end": mIndicatedType = END; break;
                    default: mIndicatedType = AttrValues.intValue(attrs, i, LEFT); break;
                }
            } else if ("barrierAllowsGoneWidgets".equals(name)) {
                mAllowsGoneWidget = AttrValues.boolValue(attrs, i, true);
            } else if ("barrierMargin".equals(name)) {
                mMargin = AttrValues.dimension(getContext(), attrs, i, 0);
            }
        }
    }

    public int getType() {
        return mIndicatedType;
    }

    public void setType(int type) {
        mIndicatedType = type;
        requestLayout();
    }

    public void setAllowsGoneWidget(boolean supportGone) {
        mAllowsGoneWidget = supportGone;
    }

    public boolean getAllowsGoneWidget() {
        return mAllowsGoneWidget;
    }

    public boolean allowsGoneWidget() {
        return mAllowsGoneWidget;
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public int getMargin() {
        return mMargin;
    }
}
