/*
 * Creates a DelegateImpl on the first getDelegate call, built either from an activity and dialog
 * or from a single object, and forwards the fragment's activity-created, configuration, resume and
 * destroy events to it. Until then the lifecycle callbacks do nothing. After onDestroy the field
 * is cleared, so the next getDelegate call builds a new impl.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class DelegateFragment extends Fragment {
    public DelegateImpl delegate;

    public DelegateFragment() {
    }

    public Delegate getDelegate(Activity activity, Dialog dialog) {
        // The arguments are used only when no impl exists yet; later calls return the existing
        // impl's delegate and ignore them.
        if (this.delegate == null) {
            this.delegate = new DelegateImpl(activity, dialog);
        }
        return this.delegate.getDelegate();
    }

    public Delegate getDelegate(Object obj) {
        if (this.delegate == null) {
            this.delegate = new DelegateImpl(obj);
        }
        return this.delegate.getDelegate();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.delegate != null) {
            // Hands over the current resource configuration, since this callback receives none of
            // its own.
            this.delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.delegate != null) {
            this.delegate.onDestroy();
            // Cleared after forwarding so the destroyed impl is never called again.
            this.delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.delegate != null) {
            this.delegate.onResume();
        }
    }
}
