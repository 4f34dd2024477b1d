// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout): places each child by its
// constraints to the parent or to siblings (left/right/start/end/top/bottom, margins and gone margins, bias,
// 0dp match-constraint sizes, percent sizes, dimension ratio, chains: spread, spread_inside, packed, weights),
// with Guideline, Barrier and Group helpers. Solved per axis, first horizontally then vertically.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class ConstraintLayout extends ViewGroup {
    public static final String VERSION = "ConstraintLayout-2.1.4-standin";

    private int mMinWidth = 0;
    private int mMinHeight = 0;
    private int mMaxWidth = Integer.MAX_VALUE;
    private int mMaxHeight = Integer.MAX_VALUE;
    private int mOptimizationLevel = 257;
    final SparseArray<View> mChildrenByIds = new SparseArray<>();

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("minWidth".equals(name)) {
                mMinWidth = AttrValues.dimension(context, attrs, i, mMinWidth);
            } else if ("minHeight".equals(name)) {
                mMinHeight = AttrValues.dimension(context, attrs, i, mMinHeight);
            } else if ("maxWidth".equals(name)) {
                mMaxWidth = AttrValues.dimension(context, attrs, i, mMaxWidth);
            } else if ("maxHeight".equals(name)) {
                mMaxHeight = AttrValues.dimension(context, attrs, i, mMaxHeight);
            }
        }
    }

    public void setMinWidth(int value) {
        mMinWidth = value;
        requestLayout();
    }

    public void setMinHeight(int value) {
        mMinHeight = value;
        requestLayout();
    }

    public int getMinWidth() {
        return mMinWidth;
    }

    public int getMinHeight() {
        return mMinHeight;
    }

    public void setMaxWidth(int value) {
        mMaxWidth = value;
        requestLayout();
    }

    public void setMaxHeight(int value) {
        mMaxHeight = value;
        requestLayout();
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public void setOptimizationLevel(int level) {
        // Only stored: the solver in this stub never reads the level, whereas the library uses it
        // to pick its solver optimizations.
        mOptimizationLevel = level;
    }

    public int getOptimizationLevel() {
        return mOptimizationLevel;
    }

    public View getViewById(int id) {
        return mChildrenByIds.get(id);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view.getId() != View.NO_ID) {
            mChildrenByIds.put(view.getId(), view);
        }
        requestLayout();
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        mChildrenByIds.remove(view.getId());
        requestLayout();
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    // ================================================================ layout params

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int GONE_UNSET = Integer.MIN_VALUE;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
        public static final int TOP = 3;
        public static final int BOTTOM = 4;
        public static final int BASELINE = 5;
        public static final int START = 6;
        public static final int END = 7;
        public static final int CIRCLE = 8;
        public static final int MATCH_CONSTRAINT_WRAP = 1;
        public static final int MATCH_CONSTRAINT_SPREAD = 0;
        public static final int MATCH_CONSTRAINT_PERCENT = 2;
        public static final int CHAIN_SPREAD = 0;
        public static final int CHAIN_SPREAD_INSIDE = 1;
        public static final int CHAIN_PACKED = 2;
        public static final int WRAP_BEHAVIOR_INCLUDED = 0;

        public int guideBegin = UNSET;
        public int guideEnd = UNSET;
        public float guidePercent = UNSET;
        public boolean guidelineUseRtl = true;
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int baselineToTop = UNSET;
        public int baselineToBottom = UNSET;
        public int circleConstraint = UNSET;
        public int circleRadius = 0;
        public float circleAngle = 0;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public int goneLeftMargin = GONE_UNSET;
        public int goneTopMargin = GONE_UNSET;
        public int goneRightMargin = GONE_UNSET;
        public int goneBottomMargin = GONE_UNSET;
        public int goneStartMargin = GONE_UNSET;
        public int goneEndMargin = GONE_UNSET;
        public int goneBaselineMargin = GONE_UNSET;
        public int baselineMargin = 0;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        public float horizontalWeight = UNSET;
        public float verticalWeight = UNSET;
        public int horizontalChainStyle = CHAIN_SPREAD;
        public int verticalChainStyle = CHAIN_SPREAD;
        public int matchConstraintDefaultWidth = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintDefaultHeight = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintMinWidth = 0;
        public int matchConstraintMinHeight = 0;
        public int matchConstraintMaxWidth = 0;
        public int matchConstraintMaxHeight = 0;
        public float matchConstraintPercentWidth = 1;
        public float matchConstraintPercentHeight = 1;
        public int editorAbsoluteX = UNSET;
        public int editorAbsoluteY = UNSET;
        public int orientation = UNSET;
        public boolean constrainedWidth = false;
        public boolean constrainedHeight = false;
        public String constraintTag = null;
        public int wrapBehaviorInParent = WRAP_BEHAVIOR_INCLUDED;
        boolean widthPercentSet;
        boolean heightPercentSet;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
            copyFrom(source);
        }

        /**
         * Copies fewer fields than the library's copy constructor: circleConstraint, circleRadius,
         * circleAngle, editorAbsoluteX and editorAbsoluteY keep their defaults in the copy.
         */
        public void copyFrom(LayoutParams s) {
            guideBegin = s.guideBegin;
            guideEnd = s.guideEnd;
            guidePercent = s.guidePercent;
            leftToLeft = s.leftToLeft;
            leftToRight = s.leftToRight;
            rightToLeft = s.rightToLeft;
            rightToRight = s.rightToRight;
            topToTop = s.topToTop;
            topToBottom = s.topToBottom;
            bottomToTop = s.bottomToTop;
            bottomToBottom = s.bottomToBottom;
            baselineToBaseline = s.baselineToBaseline;
            baselineToTop = s.baselineToTop;
            baselineToBottom = s.baselineToBottom;
            startToEnd = s.startToEnd;
            startToStart = s.startToStart;
            endToStart = s.endToStart;
            endToEnd = s.endToEnd;
            goneLeftMargin = s.goneLeftMargin;
            goneTopMargin = s.goneTopMargin;
            goneRightMargin = s.goneRightMargin;
            goneBottomMargin = s.goneBottomMargin;
            goneStartMargin = s.goneStartMargin;
            goneEndMargin = s.goneEndMargin;
            horizontalBias = s.horizontalBias;
            verticalBias = s.verticalBias;
            dimensionRatio = s.dimensionRatio;
            horizontalWeight = s.horizontalWeight;
            verticalWeight = s.verticalWeight;
            horizontalChainStyle = s.horizontalChainStyle;
            verticalChainStyle = s.verticalChainStyle;
            matchConstraintDefaultWidth = s.matchConstraintDefaultWidth;
            matchConstraintDefaultHeight = s.matchConstraintDefaultHeight;
            matchConstraintMinWidth = s.matchConstraintMinWidth;
            matchConstraintMinHeight = s.matchConstraintMinHeight;
            matchConstraintMaxWidth = s.matchConstraintMaxWidth;
            matchConstraintMaxHeight = s.matchConstraintMaxHeight;
            matchConstraintPercentWidth = s.matchConstraintPercentWidth;
            matchConstraintPercentHeight = s.matchConstraintPercentHeight;
            orientation = s.orientation;
            constrainedWidth = s.constrainedWidth;
            constrainedHeight = s.constrainedHeight;
            constraintTag = s.constraintTag;
            widthPercentSet = s.widthPercentSet;
            heightPercentSet = s.heightPercentSet;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null) {
                    continue;
                }
                // Only the names listed are read, in any namespace; attributes the library also
                // supports, such as layout_constraintWidth and layout_constraintHeight, fall to
                // the default branch and are ignored.
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = idOr(attrs, i, leftToLeft); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = idOr(attrs, i, leftToRight); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = idOr(attrs, i, rightToLeft); break;
                    case "layout_constraintRight_toRightOf": rightToRight = idOr(attrs, i, rightToRight); break;
                    case "layout_constraintTop_toTopOf": topToTop = idOr(attrs, i, topToTop); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = idOr(attrs, i, topToBottom); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = idOr(attrs, i, bottomToTop); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = idOr(attrs, i, bottomToBottom); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = idOr(attrs, i, baselineToBaseline); break;
                    case "layout_constraintBaseline_toTopOf": baselineToTop = idOr(attrs, i, baselineToTop); break;
                    case "layout_constraintBaseline_toBottomOf": baselineToBottom = idOr(attrs, i, baselineToBottom); break;
                    case "layout_constraintStart_toEndOf": startToEnd = idOr(attrs, i, startToEnd); break;
                    case "layout_constraintStart_toStartOf": startToStart = idOr(attrs, i, startToStart); break;
                    case "layout_constraintEnd_toStartOf": endToStart = idOr(attrs, i, endToStart); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = idOr(attrs, i, endToEnd); break;
                    case "layout_constraintCircle": circleConstraint = idOr(attrs, i, circleConstraint); break;
                    case "layout_constraintCircleRadius": circleRadius = AttrValues.dimension(c, attrs, i, circleRadius); break;
                    case "layout_constraintCircleAngle": circleAngle = AttrValues.floatValue(attrs, i, circleAngle); break;
                    case "layout_goneMarginLeft": goneLeftMargin = AttrValues.dimension(c, attrs, i, goneLeftMargin); break;
                    case "layout_goneMarginTop": goneTopMargin = AttrValues.dimension(c, attrs, i, goneTopMargin); break;
                    case "layout_goneMarginRight": goneRightMargin = AttrValues.dimension(c, attrs, i, goneRightMargin); break;
                    case "layout_goneMarginBottom": goneBottomMargin = AttrValues.dimension(c, attrs, i, goneBottomMargin); break;
                    case "layout_goneMarginStart": goneStartMargin = AttrValues.dimension(c, attrs, i, goneStartMargin); break;
                    case "layout_goneMarginEnd": goneEndMargin = AttrValues.dimension(c, attrs, i, goneEndMargin); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = AttrValues.floatValue(attrs, i, horizontalBias); break;
                    case "layout_constraintVertical_bias": verticalBias = AttrValues.floatValue(attrs, i, verticalBias); break;
                    case "layout_constraintDimensionRatio": dimensionRatio = AttrValues.string(c, attrs, i); break;
                    case "layout_constraintHorizontal_weight": horizontalWeight = AttrValues.floatValue(attrs, i, horizontalWeight); break;
                    case "layout_constraintVertical_weight": verticalWeight = AttrValues.floatValue(attrs, i, verticalWeight); break;
                    case "layout_constraintHorizontal_chainStyle": horizontalChainStyle = chainStyle(attrs, i); break;
                    case "layout_constraintVertical_chainStyle": verticalChainStyle = chainStyle(attrs, i); break;
                    case "layout_constraintWidth_default": matchConstraintDefaultWidth = matchDefault(attrs, i); break;
                    case "layout_constraintHeight_default": matchConstraintDefaultHeight = matchDefault(attrs, i); break;
                    case "layout_constraintWidth_min": matchConstraintMinWidth = AttrValues.dimension(c, attrs, i, 0); break;
                    case "layout_constraintHeight_min": matchConstraintMinHeight = AttrValues.dimension(c, attrs, i, 0); break;
                    case "layout_constraintWidth_max": matchConstraintMaxWidth = AttrValues.dimension(c, attrs, i, 0); break;
                    case "layout_constraintHeight_max": matchConstraintMaxHeight = AttrValues.dimension(c, attrs, i, 0); break;
                    case "layout_constraintWidth_percent":
                        matchConstraintPercentWidth = AttrValues.floatValue(attrs, i, 1);
                        matchConstraintDefaultWidth = MATCH_CONSTRAINT_PERCENT;
                        widthPercentSet = true;
                        break;
                    case "layout_constraintHeight_percent":
                        matchConstraintPercentHeight = AttrValues.floatValue(attrs, i, 1);
                        matchConstraintDefaultHeight = MATCH_CONSTRAINT_PERCENT;
                        heightPercentSet = true;
                        break;
                    case "layout_constrainedWidth": constrainedWidth = AttrValues.boolValue(attrs, i, false); break;
                    case "layout_constrainedHeight": constrainedHeight = AttrValues.boolValue(attrs, i, false); break;
                    case "layout_constraintGuide_begin": guideBegin = AttrValues.dimension(c, attrs, i, guideBegin); break;
                    case "layout_constraintGuide_end": guideEnd = AttrValues.dimension(c, attrs, i, guideEnd); break;
                    case "layout_constraintGuide_percent": guidePercent = AttrValues.floatValue(attrs, i, guidePercent); break;
                    case "layout_constraintTag": constraintTag = AttrValues.string(c, attrs, i); break;
                    case "orientation":
                        String o = attrs.getAttributeValue(i);
                        orientation = ("vertical".equals(o) || "1".equals(o)) ? VERTICAL : HORIZONTAL;
                        break;
                    default:
                        break;
                }
            }
        }

        private static int idOr(AttributeSet attrs, int i, int def) {
            int id = AttrValues.id(attrs, i);
            return id == AttrValues.NOT_SET ? def : id;
        }

        private static int chainStyle(AttributeSet attrs, int i) {
            String v = attrs.getAttributeValue(i);
            if ("packed".equals(v)) {
                return CHAIN_PACKED;
            }
            if ("spread_inside".equals(v)) {
                return CHAIN_SPREAD_INSIDE;
            }
            return AttrValues.intValue(attrs, i, CHAIN_SPREAD);
        }

        private static int matchDefault(AttributeSet attrs, int i) {
            String v = attrs.getAttributeValue(i);
            if ("wrap".equals(v)) {
                return MATCH_CONSTRAINT_WRAP;
            }
            if ("percent".equals(v)) {
                return MATCH_CONSTRAINT_PERCENT;
            }
            return AttrValues.intValue(attrs, i, MATCH_CONSTRAINT_SPREAD);
        }

        /**
         * Does nothing here; the library's validate derives state from the fields, for example
         * turning a 0dp size whose default is wrap into wrap_content with constrainedWidth or
         * constrainedHeight set.
         */
        public void validate() {
        }

        public String getConstraintTag() {
            return constraintTag;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    // ================================================================ solver

    private static final int NONE = -1;
    private static final int PARENT = -2;
    private static final int SIDE_START = 0;
    private static final int SIDE_END = 1;

    private View[] mKids = new View[0];
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];
    private int[] mWidth = new int[0];
    private int[] mHeight = new int[0];

    private int indexOfId(int id) {
        if (id == LayoutParams.PARENT_ID) {
            return PARENT;
        }
        if (id == LayoutParams.UNSET) {
            return NONE;
        }
        for (int i = 0; i < mKids.length; i++) {
            if (mKids[i].getId() == id) {
                return i;
            }
        }
        return NONE;
    }

    /** The per-axis view of one child's constraints. */
    private final class AxisInfo {
        int startTarget = NONE;
        int startSide;
        int endTarget = NONE;
        int endSide;
        int startMargin;
        int endMargin;
        int goneStartMargin = LayoutParams.GONE_UNSET;
        int goneEndMargin = LayoutParams.GONE_UNSET;
        float bias = 0.5f;
        float weight = LayoutParams.UNSET;
        int chainStyle;
        boolean match;
        float percent = -1;
        int baselineTarget = NONE;
    }

    private AxisInfo axisInfo(View child, boolean horizontal) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // circleConstraint, circleRadius and circleAngle are never read by this solver, so
        // circular positioning is not applied, unlike the library.
        AxisInfo a = new AxisInfo();
        if (horizontal) {
            // Start and end are treated as left and right whatever the layout direction, and the
            // bias is never mirrored; the library swaps them in right-to-left layouts.
            if (lp.startToStart != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.startToStart);
                a.startSide = SIDE_START;
            } else if (lp.startToEnd != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.startToEnd);
                a.startSide = SIDE_END;
            } else if (lp.leftToLeft != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.leftToLeft);
                a.startSide = SIDE_START;
            } else if (lp.leftToRight != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.leftToRight);
                a.startSide = SIDE_END;
            }
            if (lp.endToEnd != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.endToEnd);
                a.endSide = SIDE_END;
            } else if (lp.endToStart != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.endToStart);
                a.endSide = SIDE_START;
            } else if (lp.rightToRight != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.rightToRight);
                a.endSide = SIDE_END;
            } else if (lp.rightToLeft != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.rightToLeft);
                a.endSide = SIDE_START;
            }
            a.startMargin = lp.getMarginStart();
            a.endMargin = lp.getMarginEnd();
            a.goneStartMargin = lp.goneStartMargin != LayoutParams.GONE_UNSET ? lp.goneStartMargin : lp.goneLeftMargin;
            a.goneEndMargin = lp.goneEndMargin != LayoutParams.GONE_UNSET ? lp.goneEndMargin : lp.goneRightMargin;
            a.bias = lp.horizontalBias;
            a.weight = lp.horizontalWeight;
            a.chainStyle = lp.horizontalChainStyle;
            // constrainedWidth, constrainedHeight and matchConstraintMin and Max values are never
            // consulted by the solver, so no child size is clamped by them as the library would.
            a.match = lp.width == LayoutParams.MATCH_CONSTRAINT;
            if (a.match && lp.matchConstraintDefaultWidth == LayoutParams.MATCH_CONSTRAINT_PERCENT) {
                a.percent = lp.matchConstraintPercentWidth;
            }
        } else {
            if (lp.topToTop != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.topToTop);
                a.startSide = SIDE_START;
            } else if (lp.topToBottom != LayoutParams.UNSET) {
                a.startTarget = indexOfId(lp.topToBottom);
                a.startSide = SIDE_END;
            }
            if (lp.bottomToBottom != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.bottomToBottom);
                a.endSide = SIDE_END;
            } else if (lp.bottomToTop != LayoutParams.UNSET) {
                a.endTarget = indexOfId(lp.bottomToTop);
                a.endSide = SIDE_START;
            }
            if (lp.baselineToBaseline != LayoutParams.UNSET) {
                a.baselineTarget = indexOfId(lp.baselineToBaseline);
            }
            a.startMargin = lp.topMargin;
            a.endMargin = lp.bottomMargin;
            a.goneStartMargin = lp.goneTopMargin;
            a.goneEndMargin = lp.goneBottomMargin;
            a.bias = lp.verticalBias;
            a.weight = lp.verticalWeight;
            a.chainStyle = lp.verticalChainStyle;
            a.match = lp.height == LayoutParams.MATCH_CONSTRAINT;
            if (a.match && lp.matchConstraintDefaultHeight == LayoutParams.MATCH_CONSTRAINT_PERCENT) {
                a.percent = lp.matchConstraintPercentHeight;
            }
        }
        return a;
    }

    private boolean isGone(int i) {
        return mKids[i].getVisibility() == View.GONE && !isHelper(mKids[i]);
    }

    private static boolean isHelper(View v) {
        return v instanceof ConstraintHelper || v instanceof Guideline;
    }

    /**
     * Solves one axis. sizes[i] holds the size of each child (for match-constraint children: their wrap size, replaced
     * when both ends are constrained). Returns the positions; fills sizes of resolved match-constraint children.
     * When wrap is true, constraints to the parent's end are ignored (used to find the content size).
     */
    private int[] solveAxis(boolean horizontal, int parentSize, int padStart, int padEnd, int[] sizes, boolean wrap) {
        int n = mKids.length;
        AxisInfo[] info = new AxisInfo[n];
        for (int i = 0; i < n; i++) {
            info[i] = axisInfo(mKids[i], horizontal);
            if (wrap) {
                if (info[i].endTarget == PARENT && info[i].startTarget != NONE) {
                    info[i].endTarget = NONE;
                } else if (info[i].endTarget == PARENT) {
                    info[i].endTarget = NONE;
                    info[i].startTarget = PARENT;
                    info[i].startSide = SIDE_START;
                }
            }
        }
        int[] pos = new int[n];
        boolean[] done = new boolean[n];
        // chains: next[i] is the element after i when both point at each other
        int[] next = new int[n];
        int[] prev = new int[n];
        Arrays.fill(next, NONE);
        Arrays.fill(prev, NONE);
        for (int i = 0; i < n; i++) {
            AxisInfo a = info[i];
            if (a.endTarget >= 0 && a.endSide == SIDE_START) {
                int j = a.endTarget;
                if (info[j].startTarget == i && info[j].startSide == SIDE_END) {
                    next[i] = j;
                    prev[j] = i;
                }
            }
        }
        int remaining = n;
        boolean forced = false;
        int guard = 0;
        while (remaining > 0 && guard++ < 4 * n + 8) {
            boolean progress = false;
            for (int i = 0; i < n; i++) {
                if (done[i]) {
                    continue;
                }
                View child = mKids[i];
                // guidelines
                if (child instanceof Guideline) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    boolean mine = (lp.orientation == LayoutParams.VERTICAL) == horizontal;
                    if (mine) {
                        if (lp.guideBegin != LayoutParams.UNSET) {
                            pos[i] = lp.guideBegin;
                        } else if (lp.guideEnd != LayoutParams.UNSET) {
                            pos[i] = parentSize - lp.guideEnd;
                        } else if (lp.guidePercent != LayoutParams.UNSET) {
                            pos[i] = Math.round(lp.guidePercent * parentSize);
                        } else {
                            pos[i] = 0;
                        }
                    } else {
                        pos[i] = 0;
                    }
                    sizes[i] = 0;
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                if (child instanceof Barrier) {
                    Barrier barrier = (Barrier) child;
                    int dir = barrier.getType();
                    // START and END barriers are handled as LEFT and RIGHT; the library resolves
                    // them against the layout direction.
                    boolean mine = horizontal ? (dir == Barrier.LEFT || dir == Barrier.RIGHT || dir == Barrier.START || dir == Barrier.END)
                            : (dir == Barrier.TOP || dir == Barrier.BOTTOM);
                    sizes[i] = 0;
                    if (!mine) {
                        pos[i] = padStart;
                        done[i] = true;
                        remaining--;
                        progress = true;
                        continue;
                    }
                    boolean toEnd = dir == Barrier.RIGHT || dir == Barrier.END || dir == Barrier.BOTTOM;
                    boolean ready = true;
                    int value = toEnd ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                    for (int id : barrier.getReferencedIds()) {
                        int j = indexOfId(id);
                        if (j < 0) {
                            continue;
                        }
                        if (!done[j]) {
                            ready = false;
                            break;
                        }
                        if (isGone(j) && !barrier.getAllowsGoneWidget()) {
                            continue;
                        }
                        value = toEnd ? Math.max(value, pos[j] + sizes[j]) : Math.min(value, pos[j]);
                    }
                    if (!ready && !forced) {
                        continue;
                    }
                    if (value == Integer.MIN_VALUE || value == Integer.MAX_VALUE) {
                        value = padStart;
                    }
                    pos[i] = value + (toEnd ? barrier.getMargin() : -barrier.getMargin());
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                if (isHelper(child)) {
                    pos[i] = padStart;
                    sizes[i] = 0;
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                // chain heads place their whole chain
                if (next[i] != NONE && prev[i] == NONE) {
                    if (placeChain(i, info, next, pos, sizes, done, parentSize, padStart, padEnd, forced)) {
                        int k = i;
                        while (k != NONE) {
                            remaining--;
                            k = next[k];
                        }
                        progress = true;
                    }
                    continue;
                }
                if (prev[i] != NONE) {
                    if (forced && !done[i]) {
                        // chain could not be placed as a whole: fall back to the single-anchor rule below
                        prev[i] = NONE;
                    } else {
                        continue;
                    }
                }
                AxisInfo a = info[i];
                Integer startAnchor = anchor(a.startTarget, a.startSide, pos, sizes, done, parentSize, padStart, padEnd);
                Integer endAnchor = anchor(a.endTarget, a.endSide, pos, sizes, done, parentSize, padStart, padEnd);
                boolean hasStart = a.startTarget != NONE;
                boolean hasEnd = a.endTarget != NONE;
                int ms = margin(a.startMargin, a.goneStartMargin, a.startTarget, i);
                int me = margin(a.endMargin, a.goneEndMargin, a.endTarget, i);
                // Baseline alignment is used only when the child has neither a top nor a bottom
                // constraint, and baselineToTop and baselineToBottom, which the library supports,
                // are never read here.
                if (!horizontal && !hasStart && !hasEnd && a.baselineTarget >= 0) {
                    int t = a.baselineTarget;
                    if (!done[t] && !forced) {
                        continue;
                    }
                    int targetBaseline = Math.max(0, mKids[t].getBaseline());
                    int ownBaseline = Math.max(0, child.getBaseline());
                    pos[i] = (done[t] ? pos[t] : padStart) + targetBaseline - ownBaseline;
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                if (hasStart && hasEnd) {
                    if (startAnchor == null || endAnchor == null) {
                        if (!forced) {
                            continue;
                        }
                        if (startAnchor != null) {
                            pos[i] = startAnchor + ms;
                        } else if (endAnchor != null) {
                            pos[i] = endAnchor - me - sizes[i];
                        } else {
                            pos[i] = padStart + ms;
                        }
                    } else {
                        int from = startAnchor + ms;
                        int to = endAnchor - me;
                        // Any 0dp child with both ends bound is stretched to the span, including
                        // one whose default is wrap; the library keeps such a child at its wrap
                        // size within the constraints.
                        if (a.match && a.percent < 0) {
                            sizes[i] = Math.max(0, to - from);
                            pos[i] = from;
                        } else {
                            pos[i] = from + Math.round((to - from - sizes[i]) * a.bias);
                        }
                    }
                } else if (hasStart) {
                    if (startAnchor == null) {
                        if (!forced) {
                            continue;
                        }
                        pos[i] = padStart + ms;
                    } else {
                        pos[i] = startAnchor + ms;
                    }
                } else if (hasEnd) {
                    if (endAnchor == null) {
                        if (!forced) {
                            continue;
                        }
                        pos[i] = padStart;
                    } else {
                        pos[i] = endAnchor - me - sizes[i];
                    }
                } else {
                    pos[i] = padStart + ms;
                }
                done[i] = true;
                remaining--;
                progress = true;
            }
            // Positions are settled in rounds rather than as one linear system; after a round that
            // places nothing, forced mode anchors the rest to padStart or to one side, so cyclic
            // or dangling constraints get positions the library's solver would not give.
            forced = !progress;
        }
        return pos;
    }

    private int margin(int margin, int goneMargin, int target, int self) {
        if (isGone(self)) {
            return 0;
        }
        if (target >= 0 && isGone(target) && goneMargin != LayoutParams.GONE_UNSET) {
            return goneMargin;
        }
        return margin;
    }

    private Integer anchor(int target, int side, int[] pos, int[] sizes, boolean[] done, int parentSize, int padStart, int padEnd) {
        if (target == NONE) {
            return null;
        }
        if (target == PARENT) {
            return side == SIDE_START ? padStart : parentSize - padEnd;
        }
        if (!done[target]) {
            return null;
        }
        return side == SIDE_START ? pos[target] : pos[target] + sizes[target];
    }

    private boolean placeChain(int head, AxisInfo[] info, int[] next, int[] pos, int[] sizes, boolean[] done,
                               int parentSize, int padStart, int padEnd, boolean forced) {
        int tail = head;
        while (next[tail] != NONE) {
            tail = next[tail];
        }
        AxisInfo h = info[head];
        AxisInfo t = info[tail];
        Integer startAnchor = anchor(h.startTarget, h.startSide, pos, sizes, done, parentSize, padStart, padEnd);
        Integer endAnchor = anchor(t.endTarget, t.endSide, pos, sizes, done, parentSize, padStart, padEnd);
        if (startAnchor == null || endAnchor == null) {
            if (!forced) {
                return false;
            }
            if (startAnchor == null && endAnchor == null) {
                startAnchor = padStart;
            }
        }
        ArrayList<Integer> members = new ArrayList<>();
        for (int k = head; k != NONE; k = next[k]) {
            members.add(k);
        }
        int fixed = 0;
        float totalWeight = 0;
        int matchCount = 0;
        int visibleCount = 0;
        for (int k : members) {
            if (isGone(k)) {
                sizes[k] = 0;
                continue;
            }
            visibleCount++;
            AxisInfo a = info[k];
            fixed += a.startMargin + a.endMargin;
            if (a.match && a.percent < 0 && startAnchor != null && endAnchor != null) {
                matchCount++;
                totalWeight += a.weight > 0 ? a.weight : 0;
            } else {
                fixed += sizes[k];
            }
        }
        int from = startAnchor != null ? startAnchor : endAnchor - fixed;
        int to = endAnchor != null ? endAnchor : from + fixed;
        int available = to - from;
        int free = available - fixed;
        if (matchCount > 0) {
            int remainingFree = Math.max(0, free);
            for (int k : members) {
                AxisInfo a = info[k];
                if (!isGone(k) && a.match && a.percent < 0) {
                    float share = totalWeight > 0 ? (a.weight > 0 ? a.weight / totalWeight : 0) : 1f / matchCount;
                    sizes[k] = Math.round(remainingFree * share);
                }
            }
            free = 0;
        }
        int cursor;
        int gap;
        int style = h.chainStyle;
        if (free <= 0 || visibleCount == 0) {
            cursor = from + (style == LayoutParams.CHAIN_PACKED ? Math.round(free * h.bias) : Math.min(0, Math.round(free * h.bias)));
            gap = 0;
            if (free < 0 && style != LayoutParams.CHAIN_PACKED) {
                cursor = from + Math.round(free * h.bias);
            }
        } else if (style == LayoutParams.CHAIN_PACKED) {
            cursor = from + Math.round(free * h.bias);
            gap = 0;
        } else if (style == LayoutParams.CHAIN_SPREAD_INSIDE) {
            gap = visibleCount > 1 ? free / (visibleCount - 1) : 0;
            cursor = from + (visibleCount > 1 ? 0 : free / 2);
        } else {
            gap = free / (visibleCount + 1);
            cursor = from + gap;
        }
        boolean first = true;
        for (int k : members) {
            if (isGone(k)) {
                pos[k] = cursor;
                done[k] = true;
                continue;
            }
            if (!first) {
                cursor += gap;
            }
            first = false;
            AxisInfo a = info[k];
            cursor += a.startMargin;
            pos[k] = cursor;
            done[k] = true;
            cursor += sizes[k] + a.endMargin;
        }
        return true;
    }

    private static float parseRatio(String ratio) {
        if (ratio == null) {
            return -1;
        }
        String r = ratio.trim();
        int comma = r.indexOf(',');
        // The W or H prefix before the comma is dropped, so it never chooses which side the ratio
        // sets, unlike the library.
        if (comma >= 0) {
            r = r.substring(comma + 1).trim();
        }
        try {
            int colon = r.indexOf(':');
            if (colon >= 0) {
                float w = Float.parseFloat(r.substring(0, colon).trim());
                float h = Float.parseFloat(r.substring(colon + 1).trim());
                return w > 0 && h > 0 ? w / h : -1;
            }
            float v = Float.parseFloat(r);
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void updateHelpers() {
        for (View v : mKids) {
            if (v instanceof ConstraintHelper) {
                ((ConstraintHelper) v).updatePreLayout(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        mKids = new View[count];
        for (int i = 0; i < count; i++) {
            mKids[i] = getChildAt(i);
            if (mKids[i].getId() != View.NO_ID) {
                mChildrenByIds.put(mKids[i].getId(), mKids[i]);
            }
        }
        updateHelpers();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padL = getPaddingLeft();
        int padR = getPaddingRight();
        int padT = getPaddingTop();
        int padB = getPaddingBottom();
        int n = count;
        int[] widths = new int[n];
        int[] heights = new int[n];

        // 1. measure every child at its own size (match-constraint: wrap for now)
        for (int i = 0; i < n; i++) {
            View child = mKids[i];
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == View.GONE || isHelper(child)) {
                if (isHelper(child)) {
                    child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                }
                widths[i] = 0;
                heights[i] = 0;
                continue;
            }
            int cw = childSpec(widthMeasureSpec, padL + padR + lp.leftMargin + lp.rightMargin, lp.width, lp.matchConstraintDefaultWidth, lp.matchConstraintPercentWidth, widthSize - padL - padR);
            int ch = childSpec(heightMeasureSpec, padT + padB + lp.topMargin + lp.bottomMargin, lp.height, lp.matchConstraintDefaultHeight, lp.matchConstraintPercentHeight, heightSize - padT - padB);
            float ratio = parseRatio(lp.dimensionRatio);
            // This ratio width survives only while a horizontal constraint is missing: with both
            // ends bound, solveAxis stretches the 0dp width to the span and the ratio is lost,
            // which the library would not do.
            if (ratio > 0 && lp.width == LayoutParams.MATCH_CONSTRAINT && lp.height > 0) {
                cw = MeasureSpec.makeMeasureSpec(Math.round(lp.height * ratio), MeasureSpec.EXACTLY);
            }
            child.measure(cw, ch);
            widths[i] = child.getMeasuredWidth();
            heights[i] = child.getMeasuredHeight();
        }

        // 2. horizontal: the width of the layout, then positions
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int[] tmp = widths.clone();
            int[] p = solveAxis(true, 0, padL, padR, tmp, true);
            int right = padL;
            for (int i = 0; i < n; i++) {
                if (isHelper(mKids[i]) || mKids[i].getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) mKids[i].getLayoutParams();
                right = Math.max(right, p[i] + tmp[i] + lp.getMarginEnd());
            }
            width = Math.max(mMinWidth, Math.min(mMaxWidth, right + padR));
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int[] hw = widths.clone();
        for (int i = 0; i < n; i++) {
            LayoutParams lp = (LayoutParams) mKids[i].getLayoutParams();
            if (lp.width == LayoutParams.MATCH_CONSTRAINT && lp.matchConstraintDefaultWidth == LayoutParams.MATCH_CONSTRAINT_PERCENT
                    && !isHelper(mKids[i]) && mKids[i].getVisibility() != View.GONE) {
                hw[i] = Math.round(lp.matchConstraintPercentWidth * (width - padL - padR));
            }
        }
        mLeft = solveAxis(true, width, padL, padR, hw, false);
        mWidth = hw;

        // 3. re-measure children whose width came from constraints, then apply ratios
        for (int i = 0; i < n; i++) {
            View child = mKids[i];
            if (child.getVisibility() == View.GONE || isHelper(child)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            float ratio = parseRatio(lp.dimensionRatio);
            boolean widthChanged = mWidth[i] != child.getMeasuredWidth();
            // With both sides 0dp, the height always follows the width here, e.g. width 300 and
            // ratio 16:9 give height 169; the library can size the width from the height instead.
            if (ratio > 0 && lp.height == LayoutParams.MATCH_CONSTRAINT && (lp.width != LayoutParams.MATCH_CONSTRAINT || !(lp.height > 0))) {
                heights[i] = Math.round(mWidth[i] / ratio);
                child.measure(MeasureSpec.makeMeasureSpec(mWidth[i], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heights[i], MeasureSpec.EXACTLY));
                continue;
            }
            if (widthChanged || lp.width == LayoutParams.MATCH_CONSTRAINT) {
                int ch = childSpec(heightMeasureSpec, padT + padB + lp.topMargin + lp.bottomMargin, lp.height, lp.matchConstraintDefaultHeight, lp.matchConstraintPercentHeight, heightSize - padT - padB);
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, mWidth[i]), MeasureSpec.EXACTLY), ch);
                heights[i] = child.getMeasuredHeight();
            }
        }

        // 4. vertical
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            int[] tmp = heights.clone();
            int[] p = solveAxis(false, 0, padT, padB, tmp, true);
            int bottom = padT;
            for (int i = 0; i < n; i++) {
                if (isHelper(mKids[i]) || mKids[i].getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) mKids[i].getLayoutParams();
                bottom = Math.max(bottom, p[i] + tmp[i] + lp.bottomMargin);
            }
            height = Math.max(mMinHeight, Math.min(mMaxHeight, bottom + padB));
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        int[] vh = heights.clone();
        for (int i = 0; i < n; i++) {
            LayoutParams lp = (LayoutParams) mKids[i].getLayoutParams();
            if (lp.height == LayoutParams.MATCH_CONSTRAINT && lp.matchConstraintDefaultHeight == LayoutParams.MATCH_CONSTRAINT_PERCENT
                    && !isHelper(mKids[i]) && mKids[i].getVisibility() != View.GONE) {
                vh[i] = Math.round(lp.matchConstraintPercentHeight * (height - padT - padB));
            }
        }
        mTop = solveAxis(false, height, padT, padB, vh, false);
        mHeight = vh;
        for (int i = 0; i < n; i++) {
            View child = mKids[i];
            if (child.getVisibility() == View.GONE || isHelper(child)) {
                continue;
            }
            if (child.getMeasuredHeight() != mHeight[i] || child.getMeasuredWidth() != mWidth[i]) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, mWidth[i]), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, mHeight[i]), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    private static int childSpec(int parentSpec, int used, int dim, int matchDefault, float percent, int available) {
        if (dim == LayoutParams.MATCH_CONSTRAINT) {
            if (matchDefault == LayoutParams.MATCH_CONSTRAINT_PERCENT && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(Math.max(0, Math.round(percent * available)), MeasureSpec.EXACTLY);
            }
            return getChildMeasureSpec(parentSpec, used, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return getChildMeasureSpec(parentSpec, used, dim);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int n = Math.min(mKids.length, getChildCount());
        for (int i = 0; i < n; i++) {
            View child = mKids[i];
            if (child.getVisibility() == View.GONE || child.getParent() != this) {
                continue;
            }
            if (isHelper(child)) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int l = mLeft[i];
            int t = mTop[i];
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }
}
