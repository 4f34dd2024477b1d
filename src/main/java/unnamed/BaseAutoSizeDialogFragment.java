/*
 * Base dialog fragment that gives AutoSize a width-based design size of 600 dp on tablets and 375
 * dp otherwise. It also binds ButterKnife views once the view exists and releases them when the
 * view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseAutoSizeDialogFragment extends DialogFragmentBase implements CustomAdapt {

    public Unbinder unbinder;

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        if (DeviceUtils.isTablet(getActivity())) {
            return 600.0f;
        } else {
            return 375.0f;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView, so a subclass overriding either
        // method should still call super.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
