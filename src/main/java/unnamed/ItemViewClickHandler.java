/*
 * Contract for handling a click on a view inside an adapter item.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;

public interface ItemViewClickHandler {

    boolean r(BaseQuickAdapter adapter, View button, int itemPosition);

}
