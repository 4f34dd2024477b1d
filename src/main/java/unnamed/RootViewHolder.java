/*
 * A ViewBinding that also declares getRoot returning the root View.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface RootViewHolder extends ViewBinding {
    View getRoot();
}
