package unnamed;

import android.view.View;

public interface d70 {

    /**
     * Called with the adapter, the clicked view and the item position.
     */
    boolean r(r60 adapter, View button, int itemPosition);

}
