// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): system bar styling for an activity,
// a fragment's activity (a dialog fragment's dialog) or a dialog: status and navigation bar colours
// (colour resources) or transparency, dark or light icons, fitting the content below the bars, and
// the window resizing for the keyboard; init() applies them to the window. The static helpers read
// the system dimensions and flags.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class ImmersionBar {
    private final Activity activity;
    private final Window window;
    private int statusBarColorRes = 0;
    private int navigationBarColorRes = 0;
    private boolean darkFont = false;
    private boolean navigationBarDarkIcon = false;
    private boolean keyboardEnable = false;
    private boolean fitsSystemWindows = false;
    private boolean transparentStatusBar = false;
    private boolean transparentNavigationBar = false;

    private ImmersionBar(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow());
    }

    /** A dialog fragment styles its dialog's window, any other fragment its activity's. */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.requireActivity();
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
            return new ImmersionBar(activity, ((DialogFragment) fragment).getDialog().getWindow());
        }
        return new ImmersionBar(activity, activity.getWindow());
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(activity, dialog.getWindow());
    }

    /** Nothing is kept per fragment or dialog, so there is nothing to release. */
    public static void destroy(Fragment fragment) {
    }

    public static void destroy(Activity activity, Dialog dialog) {
    }

    public static int getStatusBarHeight(Activity activity) {
        return getStatusBarHeight((Context) activity);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.requireActivity());
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        // This stub returns the framework's navigation_bar_height dimension even when
        // hasNavigationBar reports no bar, whereas ImmersionBar gives 0 when no navigation bar is
        // shown.
        return systemDimension(activity, "navigation_bar_height");
    }

    public static int getNavigationBarHeight(Fragment fragment) {
        return getNavigationBarHeight(fragment.requireActivity());
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static boolean hasNavigationBar(Fragment fragment) {
        return hasNavigationBar(fragment.requireActivity());
    }

    public static boolean hasNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static void hideStatusBar(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        this.navigationBarColorRes = navigationBarColorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        this.navigationBarDarkIcon = darkIcon;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.transparentStatusBar = true;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        this.transparentNavigationBar = true;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColorRes != 0) {
            window.setStatusBarColor(activity.getResources().getColor(statusBarColorRes, activity.getTheme()));
        }
        if (transparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(activity.getResources().getColor(navigationBarColorRes, activity.getTheme()));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // Only a transparent bar makes the content run under the bars in this stub; ImmersionBar
        // lays the content under the status bar on every init(), which is what its
        // fitsSystemWindows(true) offsets.
        if (transparentStatusBar || transparentNavigationBar) {
            // The content is drawn under the transparent bars.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        if (fitsSystemWindows) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
