package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class EmptyItemProvider extends o70<PhotoItem2> {
    public final o83<k53> clickListener;

    @Override
    public int k() {
        return 0;
    }

    @Override
    public int l() {
        return LayoutIds.itemCamera;
    }

    public EmptyItemProvider(o83<k53> resultSupplier) {
        this.clickListener = resultSupplier;
    }

    /**
     * When bit 0 of i is set, the listener is null and clicks only run super.p.
     */
    public EmptyItemProvider(o83 resultSupplier, int i, r93 defaultConstructorMarker) {
        this((i & 1) != 0 ? null : resultSupplier);
    }

    @Override
    public void d(BaseViewHolder baseViewHolder, PhotoItem2 photoItem2) {
        // Only CameraItem may be bound here. Any other item throws, so this item type must be used
        // for camera items only.
        if (!(photoItem2 instanceof CameraItem)) {
            throw new RuntimeException("错误的类型！item.itemType = " + photoItem2.getItemType());
        }
    }

    @Override
    public void p(BaseViewHolder baseViewHolder, View view, PhotoItem2 photoItem2, int i) {
        super.p(baseViewHolder, view, photoItem2, i);
        o83<k53> resultSupplier = this.clickListener;
        if (resultSupplier != null) {
            resultSupplier.invoke();
        }
    }
}
