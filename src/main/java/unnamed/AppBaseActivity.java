package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ralrelio.component.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's screens: the base activity plus the status bar style (full screen, immersive, light),
 * a loading dialog, views moved below the status bar, closing with the exit animation and hiding
 * the keyboard.
 */
public class AppBaseActivity extends BaseActivity implements View.OnClickListener {

    private LoadingDialog loadingDialog;
    private boolean autoPaddingStatusBar = true;

    /**
     * The screen's own view: the root of the layout or view last given to setContentView.
     */
    public View rootView;

    /**
     * The layout's title bar (id bq) and its back button (id Nf), where it has them; a tap on the
     * back button goes to onClick.
     */
    public View topBar;
    public View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        if (isKeyboardAdjustEnabled()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        bindTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        rootView = view;
        bindTitleBar();
    }

    private void bindTitleBar() {
        topBar = findViewById(R.id.bq);
        backButton = findViewById(R.id.Nf);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
    }

    /**
     * Whether the window shrinks to make room for the keyboard (the default).
     */
    public boolean isKeyboardAdjustEnabled() {
        return true;
    }

    /**
     * Full screen hides the status bar.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Immersive screens draw under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Dark status bar icons, for light screens (the default).
     */
    public boolean useLightStatusBar() {
        return true;
    }

    private void applyStatusBarStyle() {
        Window window = getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isImmersive()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (useLightStatusBar()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Moves each view down by the status bar height (its top margin grows), once per view.
     */
    public void fitStatusBarViews(List<? extends View> views) {
        applyStatusBarMargin(new ArrayList<View>(views));
    }

    /**
     * Shows the loading dialog; a second call while it shows does nothing.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, "", "", true, true);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the screen with the exit animation.
     */
    public void finishPage() {
        finish();
        applyExitTransition();
    }

    /**
     * The base exit flow: nothing is left unsaved here, so the screen simply closes. Screens with
     * unsaved changes override this to ask first.
     */
    public void showExitConfirm() {
        finishPage();
    }

    /**
     * Whether setTitleBar moves the title bar below the status bar (the default).
     */
    public void setAutoPaddingStatusBar(boolean autoPadding) {
        autoPaddingStatusBar = autoPadding;
    }

    /**
     * Moves the screen's title bar below the status bar, unless auto padding was turned off.
     */
    public void setTitleBar(View titleBar) {
        if (autoPaddingStatusBar && titleBar != null) {
            applyStatusBarMarginToViews(titleBar);
        }
    }

    /**
     * Screens that pass themselves as a click listener override this; the base closes the screen
     * through onBackClick for its title bar's back buttons (the screens pass those on here once
     * they let it go).
     */
    @Override
    public void onClick(View v) {
        if (v == backButton || v.getId() == R.id.back_button || v.getId() == R.id.title_back_button) {
            onBackClick();
        }
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
