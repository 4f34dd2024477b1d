/*
 * Feed item provider that binds each RecordingItem into a full-width RecordingPlayView, with view
 * type 17 and its own layout. The type string passed to the base adapter defaults to "photo".
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingItemProvider extends BaseFeedAdapter<RecordingItem> {

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull RecordingItem item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // The view is looked up by id on every bind and given the item's recording source and
        // info.
        RecordingPlayView recordingPlayView = (RecordingPlayView)(helper.getView(R.id.recordingPlayView));
        recordingPlayView.setRecording(item.getRecordingSource(), item.getRecordingInfo());
    }

    @Override
    public int getItemViewType() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recordingItem;
    }

    public RecordingItemProvider(@NotNull String type) {
        super(type);
        Intrinsics.checkNotNullParameter(type, "type");
    }

    public RecordingItemProvider() {
        // Mask 1 replaces the null type with "photo".
        this(null, 1, null);
    }

    // Uses "photo" as the type when bit 1 of mask is set.
    public RecordingItemProvider(String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "photo" : type);
    }
}
