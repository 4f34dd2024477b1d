// Stand-in for razerdp's BasePopup razerdp.basepopup.BasePopupWindow: shows the content view set
// with setContentView in an android.widget.PopupWindow, either centred in the activity (with the
// popup gravity and offsets) or dropped down from an anchor view, playing the subclass's show and
// dismiss animators and calling the OnDismissListener when it closes.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mPopupGravity = Gravity.CENTER;
    private int mOffsetX;
    private int mOffsetY;
    private int mBackgroundColor = 0x99000000;
    private boolean mWidthAsAnchorView;
    private boolean mOutSideDismiss = true;
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;

    /** Called when the popup has closed; onBeforeDismiss may refuse the close. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    public BasePopupWindow(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public View getContentView() {
        return mContentView;
    }

    /** Sets the popup's content and calls onViewCreated with it. */
    public void setContentView(View view) {
        mContentView = view;
        mPopupWindow = new PopupWindow(view, mWidth, mHeight, true);
        mPopupWindow.setOutsideTouchable(mOutSideDismiss);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDismissing = false;
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        onViewCreated(view);
    }

    public void onViewCreated(View contentView) {
    }

    /** Animator played when the popup shows; null for none. */
    protected Animator onCreateShowAnimator() {
        return null;
    }

    /** Animator played before the popup closes; null for none. */
    protected Animator onCreateDismissAnimator() {
        return null;
    }

    public BasePopupWindow setWidth(int width) {
        mWidth = width;
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(width);
        }
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        mHeight = height;
        if (mPopupWindow != null) {
            mPopupWindow.setHeight(height);
        }
        return this;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        return this;
    }

    public int getPopupGravity() {
        return mPopupGravity;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    /** Colour of the mask behind the popup; 0 for none. */
    public BasePopupWindow setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public BasePopupWindow setWidthAsAnchorView(boolean widthAsAnchor) {
        mWidthAsAnchorView = widthAsAnchor;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(outSideDismiss);
        }
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    private Activity findActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows the popup in the activity's window, placed by the popup gravity and offsets. */
    public void showPopupWindow() {
        Activity activity = findActivity();
        if (mPopupWindow == null || activity == null || isShowing()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(decor, mPopupGravity, mOffsetX, mOffsetY);
        playShowAnimator();
    }

    /** Shows the popup below the anchor view. */
    public void showPopupWindow(View anchorView) {
        if (mPopupWindow == null || isShowing()) {
            return;
        }
        if (mWidthAsAnchorView) {
            mPopupWindow.setWidth(anchorView.getWidth());
        }
        mPopupWindow.showAsDropDown(anchorView, mOffsetX, mOffsetY);
        playShowAnimator();
    }

    private void playShowAnimator() {
        Animator animator = onCreateShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) {
            return;
        }
        Animator animator = onCreateDismissAnimator();
        if (animator == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                mDismissing = false;
            }
        });
        animator.start();
    }
}
