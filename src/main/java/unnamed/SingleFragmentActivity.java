/*
 * Shows one LoadableFragment in container R.id.e and forwards clicks to it. On a fresh start it
 * adds the fragment from createFragment. After recreation it takes the fragment the manager
 * restored, so no second copy is added.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralrelio.component.base.R;

public abstract class SingleFragmentActivity extends AppBaseActivity {
    public LoadableFragment contentFragment;

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, neither the superclass nor the fragment sees the
        // click.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        super.onClick(v);
        contentFragment.onClick(v);
    }

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(R.layout.a);
        super.onCreate(bundle);
        if (bundle == null) {
            LoadableFragment createFragment = createFragment();
            contentFragment = createFragment;
            getSupportFragmentManager().beginTransaction().add(R.id.e, createFragment).commitAllowingStateLoss();
        } else {
            contentFragment = (LoadableFragment) getSupportFragmentManager().findFragmentById(R.id.e);
        }
    }

    public abstract LoadableFragment createFragment();
}
