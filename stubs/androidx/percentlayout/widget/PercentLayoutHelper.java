// Stand-in for androidx.percentlayout.widget.PercentLayoutHelper (percentlayout): sizes and margins given as a
// percentage of the parent (app:layout_widthPercent="50%" ...) are applied to the children before measuring.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public class PercentLayoutHelper {
    private final ViewGroup mHost;

    public PercentLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, android.content.res.TypedArray array,
                                           int widthAttr, int heightAttr) {
        params.width = array.getLayoutDimension(widthAttr, 0);
        params.height = array.getLayoutDimension(heightAttr, 0);
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthHint = View.MeasureSpec.getSize(widthMeasureSpec) - mHost.getPaddingLeft() - mHost.getPaddingRight();
        int heightHint = View.MeasureSpec.getSize(heightMeasureSpec) - mHost.getPaddingTop() - mHost.getPaddingBottom();
        for (int i = 0, N = mHost.getChildCount(); i < N; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        info.fillMarginLayoutParams(view, (ViewGroup.MarginLayoutParams) params, widthHint, heightHint);
                    } else {
                        info.fillLayoutParams(params, widthHint, heightHint);
                    }
                }
            }
        }
    }

    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !(name.startsWith("layout_") && (name.endsWith("Percent") || name.equals("layout_aspectRatio")))) {
                continue;
            }
            float value = fraction(attrs.getAttributeValue(i));
            if (value < 0) {
                continue;
            }
            if (info == null) {
                info = new PercentLayoutInfo();
            }
            switch (name) {
                case "layout_widthPercent": info.widthPercent = value; break;
                case "layout_heightPercent": info.heightPercent = value; break;
                case "layout_marginPercent":
                    info.leftMarginPercent = info.topMarginPercent = info.rightMarginPercent = info.bottomMarginPercent = value;
                    break;
                case "layout_marginLeftPercent": info.leftMarginPercent = value; break;
                case "layout_marginTopPercent": info.topMarginPercent = value; break;
                case "layout_marginRightPercent": info.rightMarginPercent = value; break;
                case "layout_marginBottomPercent": info.bottomMarginPercent = value; break;
                case "layout_marginStartPercent": info.startMarginPercent = value; break;
                case "layout_marginEndPercent": info.endMarginPercent = value; break;
                case "layout_aspectRatio": info.aspectRatio = value; break;
                default: break;
            }
        }
        return info;
    }

    // "50%", "50.0%", "50%p" → 0.5; a plain number is taken as it is
    static float fraction(String value) {
        if (value == null) {
            return -1;
        }
        String v = value.trim();
        boolean percent = false;
        if (v.endsWith("%p")) {
            v = v.substring(0, v.length() - 2);
            percent = true;
        } else if (v.endsWith("%")) {
            v = v.substring(0, v.length() - 1);
            percent = true;
        }
        // The stub passes a plain number through, whereas the library's TypedArray.getFraction
        // throws on a value that is not a fraction.
        try {
            float f = Float.parseFloat(v);
            return percent ? f / 100f : f;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void restoreOriginalParams() {
        for (int i = 0, N = mHost.getChildCount(); i < N; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        info.restoreMarginLayoutParams((ViewGroup.MarginLayoutParams) params);
                    } else {
                        info.restoreLayoutParams(params);
                    }
                }
            }
        }
    }

    public boolean handleMeasuredStateTooSmall() {
        boolean needsSecondMeasure = false;
        for (int i = 0, N = mHost.getChildCount(); i < N; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    if ((view.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0 && info.widthPercent >= 0
                            && info.mPreservedParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        needsSecondMeasure = true;
                    }
                    if ((view.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0 && info.heightPercent >= 0
                            && info.mPreservedParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        needsSecondMeasure = true;
                    }
                }
            }
        }
        return needsSecondMeasure;
    }

    @Deprecated
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        public float aspectRatio;
        final ViewGroup.MarginLayoutParams mPreservedParams = new ViewGroup.MarginLayoutParams(0, 0);
        private boolean mIsHeightSetByAspectRatio;
        private boolean mIsWidthSetByAspectRatio;
        private boolean mPreserved;

        public PercentLayoutInfo() {
        }

        public void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            if (!mPreserved) {
                mPreservedParams.width = params.width;
                mPreservedParams.height = params.height;
            }
            boolean widthNotSet = (mIsWidthSetByAspectRatio || mPreservedParams.width == 0) && widthPercent < 0;
            boolean heightNotSet = (mIsHeightSetByAspectRatio || mPreservedParams.height == 0) && heightPercent < 0;
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (aspectRatio >= 0) {
                if (widthNotSet) {
                    params.width = Math.round(params.height * aspectRatio);
                    mIsWidthSetByAspectRatio = true;
                }
                if (heightNotSet) {
                    params.height = Math.round(params.width / aspectRatio);
                    mIsHeightSetByAspectRatio = true;
                }
            }
        }

        public void fillMarginLayoutParams(View view, ViewGroup.MarginLayoutParams params, int widthHint, int heightHint) {
            if (!mPreserved) {
                mPreservedParams.leftMargin = params.leftMargin;
                mPreservedParams.topMargin = params.topMargin;
                mPreservedParams.rightMargin = params.rightMargin;
                mPreservedParams.bottomMargin = params.bottomMargin;
                mPreservedParams.setMarginStart(params.getMarginStart());
                mPreservedParams.setMarginEnd(params.getMarginEnd());
            }
            fillLayoutParams(params, widthHint, heightHint);
            mPreserved = true;
            if (leftMarginPercent >= 0) {
                params.leftMargin = Math.round(widthHint * leftMarginPercent);
            }
            if (topMarginPercent >= 0) {
                params.topMargin = Math.round(heightHint * topMarginPercent);
            }
            if (rightMarginPercent >= 0) {
                params.rightMargin = Math.round(widthHint * rightMarginPercent);
            }
            if (bottomMarginPercent >= 0) {
                params.bottomMargin = Math.round(heightHint * bottomMarginPercent);
            }
            if (startMarginPercent >= 0) {
                params.setMarginStart(Math.round(widthHint * startMarginPercent));
            }
            if (endMarginPercent >= 0) {
                params.setMarginEnd(Math.round(widthHint * endMarginPercent));
            }
            if (view != null) {
                params.resolveLayoutDirection(view.getLayoutDirection());
            }
        }

        public void restoreMarginLayoutParams(ViewGroup.MarginLayoutParams params) {
            restoreLayoutParams(params);
            params.leftMargin = mPreservedParams.leftMargin;
            params.topMargin = mPreservedParams.topMargin;
            params.rightMargin = mPreservedParams.rightMargin;
            params.bottomMargin = mPreservedParams.bottomMargin;
            params.setMarginStart(mPreservedParams.getMarginStart());
            params.setMarginEnd(mPreservedParams.getMarginEnd());
        }

        public void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!mIsWidthSetByAspectRatio) {
                params.width = mPreservedParams.width;
            }
            if (!mIsHeightSetByAspectRatio) {
                params.height = mPreservedParams.height;
            }
            mIsWidthSetByAspectRatio = false;
            mIsHeightSetByAspectRatio = false;
            mPreserved = false;
        }

        @Override
        public String toString() {
            return String.format("PercentLayoutInformation width: %f height %f, margins (%f, %f, %f, %f, %f, %f)",
                    widthPercent, heightPercent, leftMarginPercent, topMarginPercent, rightMarginPercent,
                    bottomMarginPercent, startMarginPercent, endMarginPercent);
        }
    }
}
