package unnamed;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * A dialog whose content is a view binding: the subclass names how to inflate it, and the binding
 * is made and shown when the dialog is created.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog implements LifecycleHandler {
    private VB mBinding;
    private ResultSupplier<Unit> showCallback;
    private ResultSupplier<Unit> dismissCallback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract Function1<LayoutInflater, VB> getInflater();

    public VB getMBinding() {
        return mBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getInflater().invoke(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    // As a window of a WindowTaskManager queue: shown when its turn comes; the stop callback,
    // run on dismiss, lets the queue go on to the next window.
    @Override
    public void onCreate2(Context context, Bundle bundle) {
        show();
        if (showCallback != null) {
            showCallback.invoke();
        }
    }

    @Override
    public void onDestroy2() {
        dismiss();
    }

    @Override
    public void setOnStartCallback(ResultSupplier<Unit> callback) {
        showCallback = callback;
    }

    @Override
    public void setOnStopCallback(ResultSupplier<Unit> callback) {
        dismissCallback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            ResultSupplier<Unit> callback = dismissCallback;
            dismissCallback = null;
            callback.invoke();
        }
    }
}
