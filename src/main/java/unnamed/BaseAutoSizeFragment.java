/*
 * Base dialog fragment that adapts screen size through the AutoSize CustomAdapt interface, binding
 * ButterKnife views in onViewCreated and releasing them in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseAutoSizeFragment extends DialogFragmentBase implements CustomAdapt {
    public Unbinder unbinder;

    @Override
    public float getSizeInDp() {
        // Design width in dp, larger on tablets; isBaseOnWidth makes the adaptation follow the
        // screen width.
        return DeviceUtils.isTablet(getActivity()) ? 600.0F : 375.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
    }
}
