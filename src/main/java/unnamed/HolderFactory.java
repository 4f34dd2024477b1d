/*
 * A callback contract that builds a RefreshHeader for a given Context and RefreshLayout.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Context;

public interface HolderFactory {

    RefreshHeader create(Context context, RefreshLayout refreshLayout);
}
