// Stand-in for androidx.appcompat.widget.ActionBarContextView (appcompat): the bar of an action mode, showing a
// title and subtitle or a custom view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarContextView extends LinearLayout {
    private CharSequence mTitle;
    private CharSequence mSubtitle;
    private View mCustomView;
    private final LinearLayout mTitleLayout;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private boolean mTitleOptional;

    public ActionBarContextView(Context context) {
        this(context, null);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarContextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setOrientation(VERTICAL);
        mTitleView = new TextView(context);
        mSubtitleView = new TextView(context);
        mTitleLayout.addView(mTitleView);
        mTitleLayout.addView(mSubtitleView);
        addView(mTitleLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateTitle();
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        updateTitle();
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        mSubtitle = subtitle;
        updateTitle();
    }

    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    private void updateTitle() {
        mTitleView.setText(mTitle);
        mSubtitleView.setText(mSubtitle);
        boolean hasTitle = mTitle != null && mTitle.length() > 0;
        boolean hasSubtitle = mSubtitle != null && mSubtitle.length() > 0;
        mTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
        mSubtitleView.setVisibility(hasSubtitle ? VISIBLE : GONE);
        mTitleLayout.setVisibility(mCustomView == null && (hasTitle || hasSubtitle) ? VISIBLE : GONE);
    }

    public void setCustomView(View view) {
        if (mCustomView != null) {
            removeView(mCustomView);
        }
        mCustomView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        updateTitle();
        requestLayout();
    }

    public void setTitleOptional(boolean titleOptional) {
        if (titleOptional != mTitleOptional) {
            requestLayout();
        }
        // Only stored and used to request a layout; nothing here reads it while measuring, whereas
        // appcompat hides the title block when the title is optional and does not fit.
        mTitleOptional = titleOptional;
    }

    public boolean isTitleOptional() {
        return mTitleOptional;
    }

    public boolean showOverflowMenu() {
        // Always false, since this stub holds no action menu; appcompat asks its menu presenter,
        // which can return true once the overflow opens.
        return false;
    }

    public boolean hideOverflowMenu() {
        return false;
    }

    public boolean isOverflowMenuShowing() {
        return false;
    }

    public void closeMode() {
        setVisibility(GONE);
    }

    public void killMode() {
        removeAllViews();
        mCustomView = null;
        addView(mTitleLayout);
    }
}
