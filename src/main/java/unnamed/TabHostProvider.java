/*
 * Exposes a FragmentTabHost to code that holds only this interface.
 */
package unnamed;

import androidx.fragment.app.FragmentTabHost;

public interface TabHostProvider {
    FragmentTabHost getTabHost();
}
