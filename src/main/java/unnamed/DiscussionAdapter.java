/*
 * RecyclerView adapter that binds each DPDiscussion to the item_discussion layout, showing avatar
 * and name and routing input to two replaceable listeners. Row taps go to clickListener, while
 * long presses and the more button both go to longClickListener. Listeners are read when an event
 * fires, not when the row is bound, so setting one later still affects rows already shown.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public final class DiscussionAdapter extends BaseQuickAdapter<DPDiscussion, BaseViewHolder> {
    public Transformer<? super DPDiscussion, Unit> longClickListener;
    public Transformer<? super DPDiscussion, Unit> clickListener;

    public DiscussionAdapter() {
        super(R.layout.item_discussion, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, final DPDiscussion item) {
        ((RoundedAvatarView) holder.getView(R.id.iv_avatar)).loadHeadImage(item.getAvatarUrl());
        ((VipNameView) holder.getView(R.id.tv_name)).setPlainName(false, item.getName());
        ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.cl_item);
        layout.setOnClickListener((v) -> {
            // Taps are dropped whenever ClickInvoker.onClick returns true, before any listener
            // runs.
            if (ClickInvoker.onClick(v)) {
                return;
            }
            // Copying the field to a local reads it once, so the null check and the call use the
            // same listener.
            Transformer<? super DPDiscussion, Unit> listener = clickListener;
            if (listener != null) {
                listener.transform(item);
            }
        });
        layout.setOnLongClickListener((v) -> {
            Transformer<? super DPDiscussion, Unit> listener = longClickListener;
            if (listener != null) {
                listener.transform(item);
            }
            // Returns true even with no listener, so the long press is always consumed and never
            // also fires the row's tap handler.
            return true;
        });
        ((ScaleButton) holder.getView(R.id.btn_more)).setOnClickListener((it) -> {
            if (ClickInvoker.onClick(it)) {
                return;
            }
            Transformer<? super DPDiscussion, Unit> listener = longClickListener;
            if (listener != null) {
                listener.transform(item);
            }
        });
    }

    public final void setLongClickListener(Transformer<? super DPDiscussion, Unit> listener) {
        longClickListener = listener;
    }

    public final void setClickListener(Transformer<? super DPDiscussion, Unit> listener) {
        clickListener = listener;
    }
}
