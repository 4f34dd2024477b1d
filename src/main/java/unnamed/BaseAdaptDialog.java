/*
 * Base for dialogs whose view comes from a subclass's binding and whose sizing is based on width
 * against the design dp value. Dismissal is routed through a LiveData: dismiss posts TRUE while an
 * observer exists, and the observer registered in onCreateView resets the flag and calls the
 * parent dismiss.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseAdaptDialog extends DialogFragmentBase implements CustomAdapt {
    public HashMap _$_findViewCache;
    public final MutableLiveData<Boolean> dismissSignal;

    public BaseAdaptDialog() {
        dismissSignal = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Bypasses the overridden dismiss, so the observer can close the dialog without posting the
     * signal again.
     */
    public static final void access$dismiss$s(BaseAdaptDialog baseAdaptDialog) {
        baseAdaptDialog.super$dismiss();
    }

    public static final MutableLiveData access$getDismissSignal$p(BaseAdaptDialog baseAdaptDialog) {
        return baseAdaptDialog.dismissSignal;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    // While observed, dismissal is deferred to the observer registered in onCreateView.
    @Override
    public void dismiss() {
        // The observer is bound to the view lifecycle and is removed with the view, so once the
        // view is gone this falls back to dismissing directly; postValue lets the call come from
        // any thread and delivers on the main thread.
        if (dismissSignal.hasObservers()) {
            dismissSignal.postValue(Boolean.TRUE);
        } else {
            super.dismiss();
        }
    }

    @Override
    public float getSizeInDp() {
        return DeviceUtils.designDp();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public void clearCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        dismissSignal.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // Resetting to FALSE before dismissing stops the latest value from being
                // redelivered as TRUE to the observer of a recreated view, which would otherwise
                // dismiss it at once.
                if (Intrinsics.areEqual((Boolean) access$getDismissSignal$p(BaseAdaptDialog.this).getValue(), Boolean.TRUE)) {
                    access$getDismissSignal$p(BaseAdaptDialog.this).setValue(Boolean.FALSE);
                    access$dismiss$s(BaseAdaptDialog.this);
                }
            }
        });
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public abstract ViewBinding getBinding();

    private void super$dismiss() {
        super.dismiss();
    }
}
