/*
 * Contract for a host that accepts a view to show when empty.
 */
package unnamed;

import android.view.View;

public interface EmptyViewHost {
    void setEmptyViewInternal(View view);
}
