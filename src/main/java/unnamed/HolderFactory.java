package unnamed;

import android.content.Context;

public interface HolderFactory {

    RefreshIndicator create(Context context, RefreshLayout refreshLayout);
}
