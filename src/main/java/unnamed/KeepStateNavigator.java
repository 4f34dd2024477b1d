package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;

import java.util.List;

/**
 * The "keep_state_fragment" navigator that the tab, keyboard, avatar and publish screens register
 * before setting their graphs: pages are hidden and shown instead of replaced (see
 * NavFragmentClass), and getFragments() lists the pages created so far.
 */
@Navigator.Name("keep_state_fragment")
public class KeepStateNavigator extends NavFragmentClass {

    public KeepStateNavigator(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }

    public List<Fragment> getFragments() {
        return getBackStack();
    }
}
