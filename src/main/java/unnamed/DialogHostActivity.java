package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ralrelio.component.base.activity.BaseActivity;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * An activity that only shows one dialog fragment, which the subclass creates. It is no page of
 * its own, so BaseActivity does not track it. With no dialog to show it closes at once.
 */
public abstract class DialogHostActivity extends BaseActivity implements CustomAdapt {
    public DialogFragment dialogFragment;

    public abstract DialogFragment createDialogFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName());
            if (restored instanceof DialogFragment) {
                // The restored copy has lost what the subclass set on it; the subclass decides anew.
                ((DialogFragment) restored).dismissAllowingStateLoss();
            }
        }
        dialogFragment = createDialogFragment();
        if (dialogFragment == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        dialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Dialogs are laid out for 375 dp wide screens, 500 dp on tablets.
     */
    @Override
    public float getSizeInDp() {
        return DeviceUtils.isTablet(this) ? 500 : 375;
    }
}
