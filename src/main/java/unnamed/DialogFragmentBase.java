/*
 * Base class for dialog fragments that inflate the layout named by getLayoutId, bind it with
 * ButterKnife, lay a half-transparent black view over the host activity, make the system bars
 * transparent and pad the content around them, and anchor the window to the bottom of the screen.
 * onCreate creates the RequestManager that every request method and onDestroy use, so those calls
 * need onCreate to have run first. showCallback fires at the end of onViewCreated, while
 * dismissListener and then dismissCallback fire in onDestroy. Boolean hooks, each defaulting to
 * true, let subclasses switch off the overlay, the bar padding and tap-to-dismiss.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.XDPModelMethod;

import java.lang.reflect.Field;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class DialogFragmentBase extends DialogFragment implements NetworkRequester, LifecycleHandler {

    public ResultSupplier<Unit> showCallback;
    public ResultSupplier<Unit> dismissCallback;
    /**
     * Distance in pixels between the bottom of the visible frame and the screen bottom, never
     * negative; onCreate computes it one way and onViewCreated overwrites it with a value that
     * also subtracts the status bar.
     */
    public int bottomInset = 0;
    public RequestManager requestManager;
    public boolean isReady;
    public BaseAutoSizeDialogFragment.DismissListener dismissListener;
    public View shadowView;
    public ViewGroup decorView;

    @Override
    public void onCreate2(Context context, Bundle savedInstanceState) {
        // Shows inside any FragmentActivity (the main TabActivity is not a BaseBindingActivity).
        // savedInstanceState must be non-null and should hold the tag under "tag".
        if (context instanceof androidx.fragment.app.FragmentActivity)
            show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(),
                    savedInstanceState.getString("tag"));
    }

    @Override
    public GameHttpClient requestCustom(String apiUrl, Map params, Class response, Boolean shouldWrap, Boolean shouldEncry, SuccessCallback successCallback) {
        return requestManager.requestWithCallback(apiUrl, params, response, shouldWrap, shouldEncry, successCallback, null);

    }

    @Nullable
    @Override
    public GameHttpClient requestModel(@NonNull XDPModelMethod method, Boolean requestIntervalLimit, Boolean errorWarning, ModelCallback successCallback, ErrorHandler errCallback, Boolean showLoading) {
        return requestManager.request(method, requestIntervalLimit, errorWarning, successCallback, errCallback, showLoading);

    }

    @Override
    public void setOnStartCallback(ResultSupplier<Unit> callback) {
        showCallback = callback;
    }


    public void closeDialog() {
        dismiss();
    }

    @Override
    public GameHttpClient requestWithCallback(String apiUrl, Map params, Class response,
                                          Boolean requestIntervalLimit, Boolean errorWarning, SuccessCallback successCallback,
                                          ErrorHandler errCallback) {
        return requestManager.requestWithCallback(apiUrl, params, response, requestIntervalLimit, errorWarning, successCallback,
                errCallback);
    }

    public abstract int getLayoutId();

    /**
     * Page name reported to PageTracker on resume and pause, derived from the fully qualified
     * class name by StringUtils.getExtension.
     */
    public String getPageName() {
        return StringUtils.getExtension(this.getClass().getName());
    }

    /**
     * When true, the window height is the screen height minus the status bar;
     * otherwise the window matches its parent.
     */
    public boolean isFullScreen() {
        return true;
    }

    public boolean hasRequestManager() {
        return requestManager != null;
    }

    /**
     * Together with shouldApplyPadding this gates onViewCreated: it alone turns on the transparent
     * bars, while inset padding needs both to be true.
     */
    public Boolean shouldAdjustPadding() {
        return true;
    }

    /**
     * Also read in onDismiss, so it must return the same value there as in onCreate; otherwise
     * decorView is still null when onDismiss uses it.
     */
    public boolean shouldAdjustForKeyboard() {
        return true;
    }

    public boolean shouldSetClickToDismiss() {
        return true;
    }

    public Boolean shouldApplyPadding() {
        return true;
    }

    @Override
    public void onDestroy2() {
        dismiss();
    }

    @Override
    public void setOnStopCallback(ResultSupplier<Unit> callback) {
        dismissCallback = callback;
    }

    public void clearDismissListener() {
        dismissListener = null;
    }

    public void applyDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.dialogTheme);
    }

    public void onViewReady() {

    }

    public void setDismissListener(BaseAutoSizeDialogFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Tags the intent under SourceActivity with this class's toString, which keeps the "class "
     * prefix, starts it, then applies the given enter and exit animations; the fragment must be
     * attached so getActivity is non-null.
     */
    public void startActivityWithTransition(Intent data, int enterAnim, int exitAnim) {

        data.putExtra("SourceActivity", this.getClass().toString());
        super.startActivity(data);
        getActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay is built before the dialog exists: the activity decor view's visible display
        // frame gives r.bottom, so a 2400 px screen with r.bottom 2280 gives an inset of 120, and
        // a frame reaching past the screen height is clamped to 0.
        if (this.shouldAdjustForKeyboard()) {
            decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            Rect r = new Rect();

            decorView.getWindowVisibleDisplayFrame(r);
            shadowView = new View(getActivity());
            shadowView.setBackgroundColor(Color.BLACK);
            ViewRectUtils.setViewAlpha(shadowView, 0.5f);
            decorView.addView(shadowView);
            bottomInset = DeviceUtils.getScreenHeight(getContext()) - r.bottom;
            if (bottomInset < 0) {
                bottomInset = 0;
            }
        }
        applyDialogStyle();
        // Created after applyDialogStyle and before any view exists; every request method calls
        // into it, and onDestroy cancels its pending requests.
        requestManager = new RequestManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // A tap on the layout root closes the dialog unless ClickInvoker.onClick returns true for
        // that view, in which case the tap is dropped.
        if (shouldSetClickToDismiss()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) return;
                    closeDialog();
                }
            });
        }
        // onViewReady runs after ButterKnife binding, so subclasses can use bound fields there,
        // but before onViewCreated sets insets and window size.
        onViewReady();
        return view;
    }

    @Override
    public void onDestroy() {
        // ImmersionBar state is released before the superclass teardown; requests are cancelled
        // after it, and the two listeners are notified last, dismissListener first.
        ImmersionBar.destroy(this);
        super.onDestroy();
        requestManager.cancelRequests();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.shouldAdjustForKeyboard()) {
            decorView.removeView(shadowView);
            shadowView = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        PageTracker.instance.trackPage(getPageName(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.instance.trackPage(getPageName(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldAdjustPadding()) {
            ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().init();
        }
        if(shouldApplyPadding() && shouldAdjustPadding()){
            // Padding example: screen 2400, visible frame 0 to 2280 and status bar 80 give
            // bottomInset 2400 − 2280 − 80 = 40; a negative result zeroes both the bottom and the
            // top inset.
            int topInset = ImmersionBar.getStatusBarHeight(this);
            Rect r = new Rect();

            view.getWindowVisibleDisplayFrame(r);
            bottomInset = DeviceUtils.getScreenHeight(getContext()) - (r.bottom - r.top) - topInset;
            if (bottomInset < 0) {
                bottomInset = 0;
                topInset = 0;
            }
            if(DeviceUtils.hasNavigationBar()){
                // When DeviceUtils reports a navigation bar, the bottom padding is a fixed 100 dp
                // converted to pixels, whatever the measured insets are.
                view.setPadding(0, topInset, 0, AutoSizeUtils.dp2px(getContext(), 100f));
            }else{
                if(ImmersionBar.hasNavigationBar(this)){
                    int bottomHeight = ImmersionBar.getNavigationBarHeight(this);
                    // The reported bar height is kept only when it equals bottomInset + topInset;
                    // otherwise the smaller of it and bottomInset is used, so a 130 px bar with
                    // insets 40 and 80 gives 120 ≠ 130 and padding min(130, 40) = 40.
                    if(bottomInset + topInset != bottomHeight){
                        bottomHeight = Math.min(bottomHeight, bottomInset);
                    }
                    view.setPadding(0, topInset, 0, bottomHeight);
                }else{
                    view.setPadding(0, topInset, 0, 0);
                }
            }
        }
        if (getDialog().getWindow() != null) {
            if (isFullScreen()) {
                int windowHeight = 0;
                // In portrait the height is screen height minus the status bar, in landscape
                // screen width minus the status bar; any other orientation leaves 0.
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        windowHeight = DeviceUtils.getScreenHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        windowHeight = DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
                        break;
                    default:
                        break;
                }

                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        windowHeight);
            } else {
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        if (showCallback != null) {
            showCallback.invoke();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already registered under the tag blocks the add, so repeated calls with one
        // tag add this dialog only once.
        if (manager.findFragmentByTag(tag) == null) {
            // Set DialogFragment's private show state before adding the fragment
            try {
                // Sets DialogFragment's private mDismissed to false and mShownByMe to true by
                // reflection, taking the superclass of DialogFragmentBase itself rather than of
                // the runtime subclass; a missing field only prints the stack trace and the
                // fragment is still added.
                Field fieldDismissed = DialogFragmentBase.class.getSuperclass().getDeclaredField("mDismissed");
                fieldDismissed.setAccessible(true);
                fieldDismissed.set(this, false);
                Field fieldShownByMe = DialogFragmentBase.class.getSuperclass().getDeclaredField("mShownByMe");
                fieldShownByMe.setAccessible(true);
                fieldShownByMe.set(this, true);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        }
    }

    @Override
    public void startActivity(Intent data) {

        // Same SourceActivity tagging as startActivityWithTransition, but always with the
        // enterAnim and exitAnim resources.
        data.putExtra("SourceActivity", this.getClass().toString());
        super.startActivity(data);
        getActivity().overridePendingTransition(R.anim.enterAnim,
                R.anim.exitAnim);
    }

    @Override
    public void startActivityForResult(Intent data, int requestCode) {
        // Tags and animates like startActivity while passing requestCode on for the result.
        data.putExtra("SourceActivity", this.getClass().toString());
        super.startActivityForResult(data, requestCode);
        getActivity().overridePendingTransition(R.anim.enterAnim,
                R.anim.exitAnim);
    }

    @Override
    public GameHttpClient requestFull(String apiUrl, Map params, Class response,
                                  Boolean requestIntervalLimit, Boolean errorWarning, SuccessCallback successCallback,
                                  ErrorHandler errCallback, Boolean cache, String cacheKey) {
        return requestManager.requestWithTag(apiUrl, params, response, requestIntervalLimit, errorWarning, successCallback,
                errCallback, cache, cacheKey);
    }

}
