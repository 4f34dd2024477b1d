/*
 * Fragment that owns at most one SystemBarDelegate at a time and hands out that delegate's proxy.
 * Whichever getter runs first decides how the delegate is built, from an activity and dialog or
 * from a single host object. Later calls reuse it whatever arguments they pass. Lifecycle
 * callbacks are forwarded only while a delegate exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class DelegateHostFragment extends Fragment {
    public SystemBarDelegate delegate;

    /**
     * Creates the delegate lazily on first use; if getHostDelegate already built one, the activity
     * and dialog here are ignored.
     */
    public final DelegateInstance getActivityDelegate(Activity activity, Dialog dialog) {
        if (this.delegate == null) {
            this.delegate = new SystemBarDelegate(activity, dialog);
        }
        SystemBarDelegate delegate = this.delegate;
        return delegate.getProxy();
    }

    public final DelegateInstance getHostDelegate(Object obj) {
        if (this.delegate == null) {
            this.delegate = new SystemBarDelegate(obj);
        }
        SystemBarDelegate delegate = this.delegate;
        return delegate.getProxy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SystemBarDelegate delegate2 = this.delegate;
        if (delegate2 != null) {
            delegate2.destroy();
            // Clearing the field after destroy means a later getter call builds a fresh delegate
            // instead of returning a destroyed one's proxy.
            this.delegate = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        SystemBarDelegate delegate2 = this.delegate;
        if (delegate2 != null) {
            // At activity creation the delegate gets the fragment's current resource
            // configuration, while real changes go through onProxyConfigurationChanged instead.
            delegate2.onConfigurationChanged(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        SystemBarDelegate delegate2 = this.delegate;
        if (delegate2 != null) {
            delegate2.onProxyConfigurationChanged(configuration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarDelegate delegate2 = this.delegate;
        if (delegate2 != null) {
            delegate2.onResume();
        }
    }
}
