/*
 * Runs an action mode whose title, subtitle and custom view are shown on an ActionBarContextView,
 * with a MenuBuilder holding its items. Menu events come back through MenuBuilder.Callback. A
 * selected item goes to the client callback's onActionItemClicked. A menu mode change re-runs
 * onPrepareActionMode and opens the overflow menu. finish is guarded by a flag, so calls after the
 * first return before onDestroyActionMode.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionModeBase implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeBase.Callback callback;
    public MenuBuilder menu;
    /**
     * Set by the first finish call, and never cleared here, so any later finish returns early.
     */
    public boolean finished;
    /**
     * Held weakly so this mode does not keep the custom view reachable; getCustomView returns null
     * once the view is collected.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set from the constructor's isFocusable argument; isTitleOptional reads the context view, not
     * this field.
     */
    public boolean titleOptional;

    public ActionModeImpl(Context context, ActionBarContextView contextView,
                          ActionModeBase.Callback callback, boolean isFocusable) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;

        // Built with the context view's context; items added to this menu get a default
        // show-as-action value of 1.
        menu = new MenuBuilder(contextView.getContext())
                .setDefaultShowAsAction(1);
        // Routes item selection to onMenuItemSelected and mode changes to onMenuModeChange.
        menu.setCallback(this);
        this.titleOptional = isFocusable;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call, bound to the context view's context.
        return new MenuInflaterImpl(contextView.getContext());
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void invalidate() {
        // Only re-runs the client's prepare step on the same menu object; the context view is not
        // touched here.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // The accessibility event is sent before the client's destroy callback runs.
        contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        callback.onDestroyActionMode(this);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // A null view clears the stored reference, so getCustomView then returns null.
        customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        // The string comes from the context passed to the constructor, not from the context view's
        // context.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // Updates the base class state as well as the view, while isTitleOptional reads only the
        // view.
        super.setTitleOptional(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-prepares the menu before showing the overflow, so the client's item changes are in
        // place when it opens.
        invalidate();
        contextView.showOverflowMenu();
    }
}
