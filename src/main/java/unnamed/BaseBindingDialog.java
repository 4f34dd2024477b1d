/*
 * Full-screen dialog whose content is a view binding built lazily from a factory that a subclass
 * supplies. onCreate installs the binding root, clears the window background, stretches the window
 * and fires the start callback. show pads the root for the status bar and any bottom inset and
 * reports the page to PageTracker as visible. dismiss reports it hidden and tears ImmersionBar
 * down. The LifecycleHandler hooks map onCreate2 to show and onDestroy2 to dismiss.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import androidx.viewbinding.ViewBinding;

/**
 * 通过绑定对象加载布局的对话框基类
 */
abstract public class BaseBindingDialog<T extends ViewBinding> extends Dialog implements LifecycleHandler  {

    /**
     * Page key passed to PageTracker in show and dismiss, derived from the runtime class name, so
     * each subclass reports under its own name.
     */
    public final String simpleName;

    public ResultSupplier<Unit> showCallback;

    /**
     * Fired from onDetachedFromWindow, so it runs when the window is actually removed, not when
     * dismiss is called.
     */
    public ResultSupplier<Unit> dismissCallback;

    /**
     * Set only when the constructing context is an Activity; while it is null, applyWindowInsets
     * does nothing and dismiss skips ImmersionBar.destroy.
     */
    public Activity activity;

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first getBinding call must not race with
     * another thread.
     */
    public final Lazy binding;

    public BaseBindingDialog(Context context) {
        this(context,0);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    public BaseBindingDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        // createBinding is overridable and runs inside this constructor, so an override must not
        // read subclass fields, which are not yet initialized here.
        Function1<LayoutInflater, T> factory = createBinding();
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,new DialogBindingInitializer(this,factory));
        final String name = PageNames.fromClassName(getClass().getName());
        Intrinsics.checkNotNullExpressionValue(name,"StringUtils.getSingleClassName(javaClass.name)");
        this.simpleName = name;
        if(context instanceof Activity)
            activity = (Activity) context;
    }

    /**
     * 返回由 LayoutInflater 创建绑定对象的函数，创建结果通过 {@link #getBinding()} 读取
     */
    public Function1<LayoutInflater,T> createBinding() {
        return getBindingInflater();
    }

    /**
     * Older name of {@link #createBinding()}; subclasses override one of the three.
     */
    public Function1<LayoutInflater,T> getBindingInflater() {
        return getBindingFactory();
    }

    public Function1<LayoutInflater,T> getBindingFactory() {
        // End of the createBinding → getBindingInflater → getBindingFactory chain, which yields
        // null unless a subclass overrides one of the three.
        return null;
    }

    public final T getBinding() {
        return (T) binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window w = getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        final ResultSupplier<Unit> callback = showCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ResultSupplier<Unit> callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void show() {
        // super.show() comes first so that onCreate has already installed the binding root that
        // applyWindowInsets pads.
        super.show();
        applyWindowInsets();
        final PageTracker instance = PageTracker.instance;
        instance.trackPage(simpleName, true);
    }


    /**
     * 顶部状态栏处理
     */
    public void applyWindowInsets(){
        if(activity == null)
            return;
        //顶部状态栏处理
        ImmersionBar.with(activity,this).statusBarColor(R.color.statusBarBackground).statusBarDarkFont(true).fitsSystemWindows(true).transparentNavigationBar().init();
        // Posting defers the measurement until the root is laid out, so the visible display frame
        // reflects the shown window. Example: a screen height of 2400 and a frame bottom of 2260
        // give a bottom padding of 140; a frame bottom past the screen height gives a negative
        // value, which is clamped to 0.
        getBinding().getRoot().post(new Runnable() {
            @Override
            public final void run() {
                Activity activity = BaseBindingDialog.this.getActivity();
                Intrinsics.checkNotNull(activity);
                int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
                Rect rc = new Rect();
                BaseBindingDialog.this.getBinding().getRoot().getWindowVisibleDisplayFrame(rc);
                int bottomPadding = DeviceUtils.getScreenHeight(BaseBindingDialog.this.getContext()) - rc.bottom;

                Logger.d("dddddddd", "bottomPadding " + bottomPadding);
                if (bottomPadding < 0) {
                    bottomPadding = 0;
                }

                BaseBindingDialog.this.getBinding().getRoot().setPadding(0, statusBarHeight, 0, bottomPadding);
            }
        });
    }

    @Override
    public void dismiss() {
        // Reported before the isShowing check, so dismissing a hidden dialog still marks the page
        // hidden.
        PageTracker.instance.trackPage(simpleName, false);
        if(isShowing()) {
            // An exception from super.dismiss is printed and swallowed, and ImmersionBar is still
            // destroyed afterwards.
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(activity != null)
                ImmersionBar.destroy(activity,this);

        }
        else {
            System.gc();
        }
    }

    @Override
    public void setOnStartCallback(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        showCallback = listener;
    }

    @Override
    public void setOnStopCallback(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        dismissCallback = listener;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void onCreate2(Context context, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(context, "context");
        show();
    }

    @Override
    public void onDestroy2() {
        dismiss();
    }

}
