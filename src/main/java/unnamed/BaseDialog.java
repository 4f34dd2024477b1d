package unnamed;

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
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    private VB mBinding;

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
}
