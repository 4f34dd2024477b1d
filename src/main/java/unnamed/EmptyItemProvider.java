/*
 * Item provider for list view type 0 that inflates the camera item layout, rejects any bound item
 * that is not a CameraItem, and passes clicks to an optional no-argument listener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class EmptyItemProvider extends BaseItemProvider<PickModel> {
    public final Function0<Unit> clickListener;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemCamera;
    }

    public EmptyItemProvider(Function0<Unit> resultSupplier) {
        this.clickListener = resultSupplier;
    }

    /**
     * When bit 0 of i is set, the listener is null and clicks only run super.onClick.
     */
    public EmptyItemProvider(Function0 resultSupplier, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : resultSupplier);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PickModel item) {
        // Binding does nothing for a CameraItem; any other model throws at once, with its item
        // type in the message.
        if (!(item instanceof CameraItem)) {
            throw new RuntimeException("错误的类型！item.itemType = " + item.getItemType());
        }
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, PickModel item, int i) {
        // The base click handling runs first, so the listener sees each click only after it.
        super.onClick(baseViewHolder, view, item, i);
        Function0<Unit> resultSupplier = this.clickListener;
        if (resultSupplier != null) {
            resultSupplier.invoke();
        }
    }
}
