/*
 * A base dialog fragment that, in onCreate, can lay a half-transparent black view over the host
 * activity's decor view and then creates the RequestManager that all request methods forward to.
 * onCreateView inflates the subclass layout, binds it with ButterKnife and can make a click on the
 * root view dismiss the dialog. onViewCreated makes the system bars transparent, pads the root for
 * the status and navigation bars, sizes the window at the bottom of the screen and then runs the
 * show callback. onDismiss removes the overlay, and onDestroy cancels pending requests before
 * calling the dismiss and destroy listeners. Requests sent before onCreate reach a null presenter.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;
import kotlin.jvm.functions.Function0;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.base.XDPModelMethod;

import java.lang.reflect.Field;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class AppBaseDialogFragment extends DialogFragment implements ModelApi, LifecycleHandler {

  /**
   * Told once the dialog has been dismissed.
   */
  public interface OnDismissListener {
    void onDismiss();
  }

  /**
   * Created in onCreate and used by every request method and by onDestroy, so it is null before
   * onCreate has run.
   */
  public RequestManager presenter;
  /**
   * Called from onDestroy, not from onDismiss, so it fires when the fragment is destroyed rather
   * than when the dialog window closes.
   */
  public OnDismissListener dismissListener;
  /**
   * Set through setOnStopCallback and run in onDestroy, after dismissListener.
   */
  public Function0<Unit> destroyListener;
  /**
   * Set through setOnStartCallback and run as the last step of onViewCreated, once padding and
   * window size are applied.
   */
  public Function0<Unit> showListener;
  /**
   * Added to containerView in onCreate and removed and nulled in onDismiss, but only while
   * shouldUseDimView returns true.
   */
  public View dimView;
  public ViewGroup containerView;
  /**
   * First set in onCreate and then recomputed in onViewCreated, where it picks the bottom padding;
   * both times it is clamped at 0.
   */
  public int bottomInset = 0;
  public boolean dismissed;

  public boolean hasPresenter() {
    return presenter != null;
  }

  public void setDismissListener(OnDismissListener listener) {
    dismissListener = listener;
  }

  public void clearDismissListener() {
    dismissListener = null;
  }

  public abstract int getLayoutId();

  /**
   * onCreate calls this before the presenter is built; setStyle must run before the dialog is
   * created, so overrides belong here rather than in later callbacks.
   */
  public void setDialogStyle() {
    setStyle(STYLE_NO_FRAME, R.style.c);
  }

  /**
   * Padding in onViewCreated is applied only when both this and shouldAdjustPadding return true.
   */
  public Boolean shouldSetLayout() {
    return true;
  }

  /**
   * Whether back closes the dialog (the default).
   */
  public Boolean isBackAllowed() {
    return true;
  }

  /**
   * Read in both onCreate and onDismiss, so it must return the same value each time; onDismiss
   * uses containerView, which only onCreate sets.
   */
  public boolean shouldUseDimView() {
    return true;
  }

  /**
   * True sizes the window to the screen length minus the status bar, and false gives MATCH_PARENT
   * in both directions.
   */
  public boolean isFullScreen() {
    return true;
  }

  /**
   * Controls only the click listener on the root view; setCanceledOnTouchOutside is set to true in
   * onViewCreated whatever this returns.
   */
  public boolean isCancelableOnTouchOutside() {
    return true;
  }

  /**
   * Hook run at the end of onCreateView, after ButterKnife has bound the views, so subclasses can
   * use the bound fields here.
   */
  public void onViewReady() {

  }

  /**
   * Passed to PageTracker with true on resume and false on pause.
   */
  public String getPageTag() {
    return PageNames.fromClassName(getClass().getName());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (shouldUseDimView()) {
      // The overlay goes into the activity's own window, not into the dialog's window, so it
      // shades the activity below the dialog; getActivity() must be non-null here.
      containerView = (ViewGroup) getActivity().getWindow().getDecorView();
      Rect rect = new Rect();
      containerView.getWindowVisibleDisplayFrame(rect);
      dimView = new View(getActivity());
      dimView.setBackgroundColor(Color.BLACK);
      ViewRectUtils.setViewAlpha(dimView, 0.5f);
      containerView.addView(dimView);
      // Example: 2340 from DeviceUtils.getRealScreenHeight minus a visible bottom of 2214 gives 126. Negative
      // results clamp to 0.
      bottomInset = DeviceUtils.getRealScreenHeight(getContext()) - rect.bottom;
      if (bottomInset < 0) {
        bottomInset = 0;
      }
    }
    // The style is set after the overlay work and before the presenter is created.
    setDialogStyle();
    presenter = new RequestManager(getActivity());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the DialogFragment places the returned view into the dialog
    // itself.
    View view = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, view);
    if (isCancelableOnTouchOutside()) {
      // A click on the root view dismisses unless ClickInvoker.onClick(v) returns true.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ClickInvoker.onClick(v)) {
            return;
          }
          dismissDialog();
        }
      });
    }
    onViewReady();
    return view;
  }

  @Override
  public void onDestroy() {
    // ImmersionBar state for this fragment is released before the superclass teardown.
    ImmersionBar.destroy(this);
    super.onDestroy();
    // Requests are cancelled first, then dismissListener and destroyListener run in that order.
    presenter.cancelRequests();
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
    if (destroyListener != null) {
      destroyListener.invoke();
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (shouldUseDimView()) {
      // containerView is only assigned in onCreate when the overlay was added, which is why this
      // depends on shouldUseDimView.
      containerView.removeView(dimView);
      dimView = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    PageTracker.instance.trackPage(getPageTag(), false);
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTracker.instance.trackPage(getPageTag(), true);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * The root click listener goes through this method, so an override changes what a click on the
   * root does.
   */
  public void dismissDialog() {
    dismiss();
  }

  /**
   * Controls both the transparent system bars and, together with shouldSetLayout, the root
   * padding.
   */
  public Boolean shouldAdjustPadding() {
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (shouldAdjustPadding()) {
      ImmersionBar.with(this)
          .transparentStatusBar()
          .transparentNavigationBar()
          .init();
    }

    if (shouldSetLayout() && shouldAdjustPadding()) {
      int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
      Rect rect = new Rect();
      view.getWindowVisibleDisplayFrame(rect);
      // Example: real height 2340 and a visible frame from 80 to 2214 (height 2134) with a status
      // bar of 80 give 2340 - 2134 - 80 = 126.
      bottomInset = DeviceUtils.getRealScreenHeight(getContext()) - (rect.bottom - rect.top) - statusBarHeight;
      // A negative inset sets both the inset and the top padding to 0, so the root gets no
      // status-bar padding.
      if (bottomInset < 0) {
        bottomInset = 0;
        statusBarHeight = 0;
      }
      int bottomP;
      // On DeviceUtils.isPadWithNavigationBar devices the bottom padding is a fixed 100dp.
      if (DeviceUtils.isPadWithNavigationBar()) {
        bottomP = AutoSizeUtils.dp2px(getContext(), 100);
        view.setPadding(0, statusBarHeight, 0, bottomP);
      } else if (!ImmersionBar.hasNavigationBar(this)) {
        view.setPadding(0, statusBarHeight, 0, 0);
      } else {
        bottomP = ImmersionBar.getNavigationBarHeight(this);
        // If inset plus status bar equals the navigation bar height, it is kept. Otherwise the smaller
        // of the two is used, e.g. navigation bar 126, inset 100, status bar 80 gives 100.
        if (bottomInset + statusBarHeight != bottomP) {
          bottomP = Math.min(bottomP, bottomInset);
        }
        view.setPadding(0, statusBarHeight, 0, bottomP);
      }
    }
    //核心代码，接受的参数分别为宽高
    if (getDialog().getWindow() != null) {
      // The height is DeviceUtils.getRealScreenWidth (landscape) or getRealScreenHeight (portrait)
      // minus getStatusBarHeight. Any other orientation leaves 0. Width is always MATCH_PARENT.
      if (isFullScreen()) {
        Configuration configuration = getResources().getConfiguration();
        int startHeight = 0;
        switch (configuration.orientation) {
          case Configuration.ORIENTATION_LANDSCAPE:
            startHeight = DeviceUtils.getRealScreenWidth(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
            break;
          case Configuration.ORIENTATION_PORTRAIT:
            startHeight = DeviceUtils.getRealScreenHeight(getContext()) - DeviceUtils
                .getStatusBarHeight(getContext());
            break;
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, startHeight);
      } else {
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      // Bottom gravity anchors the window to the bottom edge, which matters when the height is
      // less than the screen.
      getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }
    // isBackAllowed controls only whether back cancels; a touch outside always cancels because of
    // the next call.
    getDialog().setCancelable(isBackAllowed());
    //设置点击外部区域可关闭弹窗
    getDialog().setCanceledOnTouchOutside(true);

    // Runs after the window is sized, so the callback sees the final layout.
    if (showListener != null) {
      showListener.invoke();
    }
  }

  @Override
  public void startActivity(Intent intent) {
    // Every start adds this fragment's class string under "SourceActivity" and then sets the host
    // activity's transition to R.anim.e and R.anim.f.
    intent.putExtra("SourceActivity", this.getClass().toString());
    super.startActivity(intent);
    getActivity().overridePendingTransition(R.anim.e, R.anim.f);
  }

  public void startActivityWithAnim(Intent intent, int animIn, int animOut) {
    intent.putExtra("SourceActivity", this.getClass().toString());
    // Calls super.startActivity rather than this class's override, so only the caller's animations
    // are applied, not R.anim.e and R.anim.f as well.
    super.startActivity(intent);
    getActivity().overridePendingTransition(animIn, animOut);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    intent.putExtra("SourceActivity", this.getClass().toString());
    super.startActivityForResult(intent, requestCode);
    getActivity().overridePendingTransition(R.anim.e, R.anim.f);
  }

  @Override
  public void setOnStartCallback(ResultSupplier<Unit> listener) {
    // The listener is kept as showListener and run at the end of onViewCreated.
    showListener = listener;
  }

  @Override
  public void setOnStopCallback(ResultSupplier<Unit> listener) {
    // The listener is kept as destroyListener and run in onDestroy.
    destroyListener = listener;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Direct superclass, DialogFragment, whose private fields are set below.
    final Class clazz = AppBaseDialogFragment.class.getSuperclass();
    //判断是否之前有fm之前show过
    if (manager.findFragmentByTag(tag) == null) {
      try {
        // Sets the same state flags that DialogFragment.show sets, because this path adds the
        // fragment itself; a missing field is only logged and the add still runs.
        Field field = clazz.getDeclaredField("mDismissed");
        field.setAccessible(true);
        field.set(this, false);
        field = clazz.getDeclaredField("mShownByMe");
        field.setAccessible(true);
        field.set(this, true);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      }
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      // commitAllowingStateLoss lets the add go through even after the activity's state has been
      // saved, but such an add may not be restored.
      ft.commitAllowingStateLoss();
    }
  }

  @Override
  public void onDestroy2() {
    // Closes the dialog through dismiss().
    dismiss();
  }

  @Override
  public void onCreate2(@NonNull Context context,
      @Nullable Bundle params) {
    // The tag comes from params under "tag" (none without params). Contexts that are not FragmentActivity are ignored.
    if (context instanceof FragmentActivity) {
      show(((FragmentActivity) context).getSupportFragmentManager(), params == null ? null : params.getString("tag"));
    }
  }

  @Override
  public GameHttpClient requestSimple(String str, Map map, Class cls, Boolean bool, Boolean bool2,
      SuccessCallback successCallback) {
    // Same as requestWithCallback with a null error handler.
    return presenter
        .requestWithCallback(str, map, cls, bool, bool2, successCallback, null);
  }

  @Override
  public GameHttpClient request(XDPModelMethod xDPModelMethod, Boolean bool, Boolean bool2,
      ModelCallback requestOption2, ErrorHandler errorHandler,
      Boolean bool3) {
    // All request methods forward their arguments to presenter unchanged and return what it
    // returns.
    return presenter.request(xDPModelMethod, bool, bool2, requestOption2, errorHandler, bool3);
  }

  @Override
  public GameHttpClient requestWithCallback(String str, Map map, Class cls, Boolean bool, Boolean bool2,
      SuccessCallback callback, ErrorHandler errorHandler) {
    return presenter.requestWithCallback(str, map, cls, bool, bool2, callback, errorHandler);
  }

  @Override
  public GameHttpClient requestWithTag(String str, Map map, Class cls, Boolean bool, Boolean bool2,
      SuccessCallback callback, ErrorHandler errorHandler, Boolean bool3,
      String str2) {
    return presenter
        .requestWithTag(str, map, cls, bool, bool2, callback, errorHandler, bool3, str2);
  }
}
