// Stand-in for androidx.constraintlayout.widget.ConstraintSet (constraintlayout): a copy of the constraints and
// basic view properties of a ConstraintLayout's children that can be edited and applied back.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

/**
 * Constraint keeps only the layout params, visibility, alpha, elevation, rotation, scale and
 * translation of each child; the library's set also records and reapplies pivot values, which this
 * stub neither copies from views nor restores.
 */
public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int MATCH_CONSTRAINT = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
    public static final int WRAP_CONTENT = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_CONSTRAINT_WRAP = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
    public static final int MATCH_CONSTRAINT_SPREAD = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int HORIZONTAL = ConstraintLayout.LayoutParams.HORIZONTAL;
    public static final int VERTICAL = ConstraintLayout.LayoutParams.VERTICAL;
    public static final int VISIBLE = View.VISIBLE;
    public static final int INVISIBLE = View.INVISIBLE;
    public static final int GONE = View.GONE;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;
    public static final int CHAIN_SPREAD = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
    public static final int CHAIN_SPREAD_INSIDE = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
    public static final int CHAIN_PACKED = ConstraintLayout.LayoutParams.CHAIN_PACKED;

    static final class Constraint {
        final ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(0, 0);
        int visibility = View.VISIBLE;
        float alpha = 1f;
        float elevation;
        float rotation;
        float rotationX;
        float rotationY;
        float scaleX = 1f;
        float scaleY = 1f;
        float translationX;
        float translationY;
        float translationZ;
    }

    private final HashMap<Integer, Constraint> mConstraints = new HashMap<>();

    private Constraint get(int id) {
        Constraint c = mConstraints.get(id);
        if (c == null) {
            c = new Constraint();
            mConstraints.put(id, c);
        }
        return c;
    }

    public void clone(ConstraintSet set) {
        mConstraints.clear();
        for (java.util.Map.Entry<Integer, Constraint> e : set.mConstraints.entrySet()) {
            Constraint src = e.getValue();
            Constraint c = get(e.getKey());
            copyParams(src.layout, c.layout);
            c.visibility = src.visibility;
            c.alpha = src.alpha;
            c.elevation = src.elevation;
            c.rotation = src.rotation;
            c.rotationX = src.rotationX;
            c.rotationY = src.rotationY;
            c.scaleX = src.scaleX;
            c.scaleY = src.scaleY;
            c.translationX = src.translationX;
            c.translationY = src.translationY;
            c.translationZ = src.translationZ;
        }
    }

    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        int count = constraintLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = constraintLayout.getChildAt(i);
            int id = view.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            Constraint c = get(id);
            copyParams(param, c.layout);
            c.visibility = view.getVisibility();
            c.alpha = view.getAlpha();
            c.elevation = view.getElevation();
            c.rotation = view.getRotation();
            c.rotationX = view.getRotationX();
            c.rotationY = view.getRotationY();
            c.scaleX = view.getScaleX();
            c.scaleY = view.getScaleY();
            c.translationX = view.getTranslationX();
            c.translationY = view.getTranslationY();
            c.translationZ = view.getTranslationZ();
        }
    }

    private static void copyParams(ConstraintLayout.LayoutParams src, ConstraintLayout.LayoutParams dst) {
        dst.copyFrom(src);
        dst.width = src.width;
        dst.height = src.height;
        dst.leftMargin = src.leftMargin;
        dst.topMargin = src.topMargin;
        dst.rightMargin = src.rightMargin;
        dst.bottomMargin = src.bottomMargin;
        dst.setMarginStart(src.getMarginStart());
        dst.setMarginEnd(src.getMarginEnd());
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        applyToInternal(constraintLayout);
        constraintLayout.requestLayout();
    }

    public void applyToLayoutParams(int id, ConstraintLayout.LayoutParams layoutParams) {
        Constraint c = mConstraints.get(id);
        if (c != null) {
            copyParams(c.layout, layoutParams);
        }
    }

    /**
     * Set entries with no matching child are ignored here, while the library can add Guideline and
     * Barrier children to the layout for such entries.
     */
    void applyToInternal(ConstraintLayout constraintLayout) {
        int count = constraintLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = constraintLayout.getChildAt(i);
            // A child whose id is View.NO_ID is skipped here without complaint, unless some entry
            // was stored under that id, whereas the library throws a RuntimeException for children
            // without ids when it applies a set.
            Constraint c = mConstraints.get(view.getId());
            if (c == null) {
                continue;
            }
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            copyParams(c.layout, param);
            view.setLayoutParams(param);
            view.setVisibility(c.visibility);
            view.setAlpha(c.alpha);
            view.setElevation(c.elevation);
            view.setRotation(c.rotation);
            view.setRotationX(c.rotationX);
            view.setRotationY(c.rotationY);
            view.setScaleX(c.scaleX);
            view.setScaleY(c.scaleY);
            view.setTranslationX(c.translationX);
            view.setTranslationY(c.translationY);
            view.setTranslationZ(c.translationZ);
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        connect(startID, startSide, endID, endSide, -1);
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        ConstraintLayout.LayoutParams lp = get(startID).layout;
        switch (startSide) {
            case LEFT:
                // An end side that cannot pair with the start side leaves both links UNSET without
                // complaint, so LEFT to TOP clears leftToLeft and leftToRight; the library throws
                // IllegalArgumentException for such a pair.
                lp.leftToLeft = endSide == LEFT ? endID : UNSET;
                lp.leftToRight = endSide == RIGHT ? endID : UNSET;
                // Only a margin of zero or more is stored; the library's five-argument connect
                // writes the given margin as it is, and its four-argument form leaves the margin
                // untouched, which is what -1 gives here.
                if (margin >= 0) {
                    lp.leftMargin = margin;
                }
                break;
            case RIGHT:
                lp.rightToRight = endSide == RIGHT ? endID : UNSET;
                lp.rightToLeft = endSide == LEFT ? endID : UNSET;
                if (margin >= 0) {
                    lp.rightMargin = margin;
                }
                break;
            case TOP:
                lp.topToTop = endSide == TOP ? endID : UNSET;
                lp.topToBottom = endSide == BOTTOM ? endID : UNSET;
                lp.baselineToBaseline = UNSET;
                if (margin >= 0) {
                    lp.topMargin = margin;
                }
                break;
            case BOTTOM:
                lp.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                lp.bottomToTop = endSide == TOP ? endID : UNSET;
                lp.baselineToBaseline = UNSET;
                if (margin >= 0) {
                    lp.bottomMargin = margin;
                }
                break;
            case BASELINE:
                lp.baselineToBaseline = endID;
                lp.bottomToBottom = lp.bottomToTop = lp.topToTop = lp.topToBottom = UNSET;
                break;
            case START:
                lp.startToStart = endSide == START ? endID : UNSET;
                lp.startToEnd = endSide == END ? endID : UNSET;
                if (margin >= 0) {
                    lp.setMarginStart(margin);
                }
                break;
            case END:
                lp.endToEnd = endSide == END ? endID : UNSET;
                lp.endToStart = endSide == START ? endID : UNSET;
                if (margin >= 0) {
                    lp.setMarginEnd(margin);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown constraint side " + startSide);
        }
    }

    public void clear(int viewId) {
        mConstraints.remove(viewId);
    }

    public void clear(int viewId, int anchor) {
        Constraint c = mConstraints.get(viewId);
        if (c == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = c.layout;
        switch (anchor) {
            case LEFT: lp.leftToLeft = lp.leftToRight = UNSET; lp.leftMargin = 0; break;
            case RIGHT: lp.rightToRight = lp.rightToLeft = UNSET; lp.rightMargin = 0; break;
            case TOP: lp.topToTop = lp.topToBottom = UNSET; lp.topMargin = 0; break;
            case BOTTOM: lp.bottomToBottom = lp.bottomToTop = UNSET; lp.bottomMargin = 0; break;
            case BASELINE: lp.baselineToBaseline = UNSET; break;
            case START: lp.startToStart = lp.startToEnd = UNSET; lp.setMarginStart(0); break;
            case END: lp.endToEnd = lp.endToStart = UNSET; lp.setMarginEnd(0); break;
            default: throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams lp = get(viewId).layout;
        switch (anchor) {
            case LEFT: lp.leftMargin = value; break;
            case RIGHT: lp.rightMargin = value; break;
            case TOP: lp.topMargin = value; break;
            case BOTTOM: lp.bottomMargin = value; break;
            case START: lp.setMarginStart(value); break;
            case END: lp.setMarginEnd(value); break;
            default: throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void setGoneMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams lp = get(viewId).layout;
        switch (anchor) {
            case LEFT: lp.goneLeftMargin = value; break;
            case RIGHT: lp.goneRightMargin = value; break;
            case TOP: lp.goneTopMargin = value; break;
            case BOTTOM: lp.goneBottomMargin = value; break;
            case START: lp.goneStartMargin = value; break;
            case END: lp.goneEndMargin = value; break;
            default: throw new IllegalArgumentException("unknown constraint");
        }
    }

    public void centerHorizontally(int viewId, int toView) {
        if (toView == PARENT_ID) {
            connect(viewId, LEFT, PARENT_ID, LEFT, 0);
            connect(viewId, RIGHT, PARENT_ID, RIGHT, 0);
        } else {
            connect(viewId, LEFT, toView, RIGHT, 0);
            connect(viewId, RIGHT, toView, LEFT, 0);
        }
        get(viewId).layout.horizontalBias = 0.5f;
    }

    public void centerVertically(int viewId, int toView) {
        if (toView == PARENT_ID) {
            connect(viewId, TOP, PARENT_ID, TOP, 0);
            connect(viewId, BOTTOM, PARENT_ID, BOTTOM, 0);
        } else {
            connect(viewId, TOP, toView, BOTTOM, 0);
            connect(viewId, BOTTOM, toView, TOP, 0);
        }
        get(viewId).layout.verticalBias = 0.5f;
    }

    public void setHorizontalBias(int viewId, float bias) {
        get(viewId).layout.horizontalBias = bias;
    }

    public void setVerticalBias(int viewId, float bias) {
        get(viewId).layout.verticalBias = bias;
    }

    public void setDimensionRatio(int viewId, String ratio) {
        get(viewId).layout.dimensionRatio = ratio;
    }

    public void constrainWidth(int viewId, int width) {
        get(viewId).layout.width = width;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).layout.height = height;
    }

    public void constrainPercentWidth(int viewId, float percent) {
        ConstraintLayout.LayoutParams lp = get(viewId).layout;
        lp.matchConstraintPercentWidth = percent;
        lp.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
    }

    public void constrainPercentHeight(int viewId, float percent) {
        ConstraintLayout.LayoutParams lp = get(viewId).layout;
        lp.matchConstraintPercentHeight = percent;
        lp.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
    }

    public void setHorizontalChainStyle(int viewId, int chainStyle) {
        get(viewId).layout.horizontalChainStyle = chainStyle;
    }

    public void setVerticalChainStyle(int viewId, int chainStyle) {
        get(viewId).layout.verticalChainStyle = chainStyle;
    }

    public void setHorizontalWeight(int viewId, float weight) {
        get(viewId).layout.horizontalWeight = weight;
    }

    public void setVerticalWeight(int viewId, float weight) {
        get(viewId).layout.verticalWeight = weight;
    }

    public void setGuidelineBegin(int guidelineID, int margin) {
        ConstraintLayout.LayoutParams lp = get(guidelineID).layout;
        lp.guideBegin = margin;
        lp.guideEnd = UNSET;
        lp.guidePercent = UNSET;
    }

    public void setGuidelineEnd(int guidelineID, int margin) {
        ConstraintLayout.LayoutParams lp = get(guidelineID).layout;
        lp.guideEnd = margin;
        lp.guideBegin = UNSET;
        lp.guidePercent = UNSET;
    }

    public void setGuidelinePercent(int guidelineID, float ratio) {
        ConstraintLayout.LayoutParams lp = get(guidelineID).layout;
        lp.guidePercent = ratio;
        lp.guideEnd = UNSET;
        lp.guideBegin = UNSET;
    }

    public void setVisibility(int viewId, int visibility) {
        get(viewId).visibility = visibility;
    }

    public int getVisibility(int viewId) {
        return get(viewId).visibility;
    }

    public void setAlpha(int viewId, float alpha) {
        get(viewId).alpha = alpha;
    }

    public void setElevation(int viewId, float elevation) {
        get(viewId).elevation = elevation;
    }

    public void setRotation(int viewId, float rotation) {
        get(viewId).rotation = rotation;
    }

    public void setScaleX(int viewId, float scaleX) {
        get(viewId).scaleX = scaleX;
    }

    public void setScaleY(int viewId, float scaleY) {
        get(viewId).scaleY = scaleY;
    }

    public void setTranslationX(int viewId, float translationX) {
        get(viewId).translationX = translationX;
    }

    public void setTranslationY(int viewId, float translationY) {
        get(viewId).translationY = translationY;
    }

    public void setTranslationZ(int viewId, float translationZ) {
        get(viewId).translationZ = translationZ;
    }

    public int[] getKnownIds() {
        int[] ids = new int[mConstraints.size()];
        int i = 0;
        for (Integer id : mConstraints.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }
}
