package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialogFragment extends AppBaseDialogFragment {
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The dialog's views; the binding's root becomes the fragment's view.
     */
    public abstract ViewBinding getBinding();

    /**
     * The view comes from the binding, so no layout is inflated by id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }
}
