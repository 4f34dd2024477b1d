/*
 * Declares an abstract action bar API. Subclasses must supply title, display-option, home-button,
 * themed-context and key-shortcut behavior. Optional hooks such as tabs, menu keys, collapsing
 * action views and action modes default to doing nothing and report false or null. LayoutParams
 * adds a gravity value to margin layout params, taken from XML attributes, a fixed default or a
 * copied source.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActionBarBase {

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads the gravity from the styled attributes and falls back to 0 when it is unset.
            // The TypedArray is recycled afterwards because it must not be used once it is
            // returned to its pool.
            TypedArray a = c.obtainStyledAttributes(attrs, StyleableIds.ATTRS);
            this.gravity = a.getInt(StyleableIds.ATTRS_LAYOUT_GRAVITY, 0);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.gravity = 8388627;
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        /**
         * Only width and height come from a plain ViewGroup.LayoutParams, so gravity keeps its
         * initializer value of 0, unlike the size and copy constructors.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract boolean isTitleTruncated();

    public boolean hasEmbeddedTabs() { return false; }

    public abstract void setShowHideAnimationEnabled(boolean enabled);
    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);
    public abstract void setDisplayShowTitle(boolean showTitle);

    public abstract void setWindowTitle(CharSequence title);

    public abstract Context getThemedContext();

    public abstract void setHomeButtonEnabled(boolean homeButtonEnabled);

    public abstract int getDisplayOptions();
    public void onConfigurationChanged(Configuration newConfig) {}

    public void onDestroy() {}

    /**
     * The base hooks from here on report false or null, meaning nothing was handled or started,
     * until a subclass overrides them.
     */
    public boolean invalidateOptionsMenu() { return false; }

    public boolean onMenuKeyEvent(KeyEvent ev) { return false; }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean collapseActionView() { return false; }

    public ActionMode startActionMode(ActionMode.Callback callback) { return null; }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Deprecated
    public abstract static class TabListener {
        public TabListener() {}
        public abstract Drawable getIcon();
        public abstract CharSequence getText();
        public abstract CharSequence getContentDescription();
        public abstract View getCustomView();
        public abstract void select();
    }
}
