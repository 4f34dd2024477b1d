package unnamed;

import android.view.View;

/**
 * The bindings narrow the return type to ConstraintLayout.
 */
public interface RootViewHolder {
    View getRoot();
}
