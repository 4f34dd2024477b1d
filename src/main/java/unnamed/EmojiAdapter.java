package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.EmojiStatusButton;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists emoji cards, and mode picks the per-card extras. In edit mode up to five cards can be
 * selected, and each selected card shows its 1-based place in the selection.
 */
public final class EmojiAdapter extends r60<EmojiInfo, BaseViewHolder> implements m70, a70 {
    public static final Companion Companion = new Companion(null);
    public final int mode;
    public z83<? super EmojiInfo, k53> onClickListener;
    public z83<? super EmojiInfo, k53> onSelectListener;
    public MutableLiveData<Integer> selectedCount;
    /**
     * Order matters: a card's badge number is its index here plus one.
     */
    public List<EmojiInfo> selectedList;

    /**
     * Mode 1 hides the sold count. Modes 2 and 3 show it, so a non-numeric soldNum throws there.
     * Mode 2 hides the button while auditing, and mode 3 hides it for teenager users. All modes
     * then get the shared binding.
     */
    @Override
    public void z(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        int i = this.mode;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    bindSoldNum(baseViewHolder, emojiInfo);
                    if (UserManager.instance.isTeenager()) {
                        baseViewHolder.setVisible(R.id.button, false);
                    }
                }
            } else {
                baseViewHolder.setGone(R.id.tvSoldNum, emojiInfo.isDefault());
                baseViewHolder.setVisible(R.id.button, !emojiInfo.isAuditing());
                bindSoldNum(baseViewHolder, emojiInfo);
            }
        } else {
            baseViewHolder.setGone(R.id.tvSoldNum, true);
        }
        bindEmojiInfo(baseViewHolder, emojiInfo);
    }

    public EmojiAdapter(int i) {
        super(R.layout.item_emoji, null, 2, null);
        this.mode = i;
        this.selectedList = new ArrayList();
        this.selectedCount = new MutableLiveData<>(0);
        l(R.id.button);
        F0(this);
    }

    /**
     * When bit 0 of i2 is set, mode falls back to 1 and i is ignored, so (5, 1, null) gives mode
     * 1.
     */
    public EmojiAdapter(int i, int i2, r93 marker) {
        this((i2 & 1) != 0 ? 1 : i);
    }

    /**
     * A payload rebind refreshes one part: "payload_button" the status button, "payload_select"
     * the selection badge. Other payloads add nothing here.
     */
    @Override
    public void A(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo, List<? extends Object> list) {
        super.A(baseViewHolder, emojiInfo, list);
        for (Object payload : list) {
            if (w93.a(payload, "payload_button")) {
                View view = baseViewHolder.getView(R.id.button);
                ((EmojiStatusButton) view).setData(emojiInfo);
            } else if (w93.a(payload, "payload_select")) {
                updateSelectState(baseViewHolder, emojiInfo);
            }
        }
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    public boolean editMode;

    /**
     * Also removes the selected emojis from H(), not only from the selection, then resets the
     * count and redraws every card.
     */
    public final void clearSelection() {
        H().removeAll(this.selectedList);
        this.selectedList.clear();
        this.selectedCount.setValue(0);
        notifyDataSetChanged();
    }

    /**
     * Ignored outside edit mode and for auditing emojis. Deselecting redraws all cards because
     * later badge numbers shift, while selecting appends, so only this card changes. A sixth
     * selection shows a toast and returns before the count is updated.
     */
    public final void toggleSelect(EmojiInfo emojiInfo, int i) {
        if (this.editMode && !emojiInfo.isAuditing()) {
            if (emojiInfo.getEditStatus() == 1) {
                emojiInfo.setEditStatus(-1);
                this.selectedList.remove(emojiInfo);
                notifyDataSetChanged();
            } else if (this.selectedList.size() >= 5) {
                ToastUtils.INSTANCE.show(G(), G().getString(R.string.save_faill_content));
                return;
            } else {
                emojiInfo.setEditStatus(1);
                this.selectedList.add(emojiInfo);
                notifyItemChanged(i + P(), "payload_select");
            }
            ((MutableLiveData) this.selectedCount).setValue(Integer.valueOf(this.selectedList.size()));
        }
    }

    public final List<EmojiInfo> getSelectedList() {
        return this.selectedList;
    }

    /**
     * Gives the 1-based place of the first selected emoji with this id, or 0 if none; the third
     * selected gives 3.
     */
    public final int indexOfId(String str) {
        Object obj;
        Iterator it = this.selectedList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (w93.a(((EmojiInfo) obj).getId(), str)) {
                break;
            }
        }
        EmojiInfo emojiInfo = (EmojiInfo) obj;
        if (emojiInfo != null) {
            return this.selectedList.indexOf(emojiInfo) + 1;
        }
        return 0;
    }

    public final void bindEmojiInfo(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        baseViewHolder.setVisible(R.id.iv_gif, w93.a(emojiInfo.getType(), "gif"));
        int i = R.id.voice_icon;
        CharSequence voiceUrl = emojiInfo.getVoiceUrl();
        boolean z = true;
        baseViewHolder.setGone(i, voiceUrl == null || voiceUrl.length() == 0);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.emojiImage);
        // Resets to the placeholder first so a recycled view does not keep the previous emoji
        // while the new image loads.
        imageView.setImageResource(R.drawable.product_placeholder_default);
        ImageLoader.with(G()).load(emojiInfo.getUrl()).placeholder(R.drawable.product_placeholder_default).into(imageView);
        updateSelectState(baseViewHolder, emojiInfo);
        TextView textView = baseViewHolder.getView(R.id.tvAuditingTag);
        if (!emojiInfo.isAuditing()) {
            z = false;
        }
        // 0 is View.VISIBLE, 8 is View.GONE.
        textView.setVisibility(z ? 0 : 8);
        View view2 = baseViewHolder.getView(R.id.button);
        ((EmojiStatusButton) view2).setData(emojiInfo);
    }

    public final void bindSoldNum(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        String soldNum = emojiInfo.getSoldNum();
        // throws if soldNum is not a number
        Integer.parseInt(soldNum);
        baseViewHolder.setVisible(R.id.tvSoldNum, true).setText(R.id.tvSoldNum, G().getString(R.string.emoji_sold_amount) + " " + emojiInfo.getSoldNum());
    }

    /**
     * Outside edit mode, or for auditing emojis, the badge is INVISIBLE (4) and keeps its space.
     * Its text is the selection number only while editing and selected, else empty.
     */
    public final void updateSelectState(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        int i;
        String str;
        boolean z = true;
        boolean z2 = emojiInfo.getEditStatus() == 1;
        TextView textView = baseViewHolder.getView(R.id.selectView);
        if (this.editMode && !emojiInfo.isAuditing()) {
            z = false;
        }
        if (z) {
            i = 4;
        } else {
            i = 0;
        }
        textView.setVisibility(i);
        textView.setSelected(z2);
        if (!this.editMode || !z2) {
            str = "";
        } else {
            String id = emojiInfo.getId();
            str = String.valueOf(indexOfId(id));
        }
        textView.setText(str);
    }

    public final void observeSelectedCount(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        this.selectedCount.observe(lifecycleOwner, observer);
    }

    public final void setOnSelectListener(z83<? super EmojiInfo, k53> function1) {
        this.onSelectListener = function1;
    }

    public final void setOnClickListener(z83<? super EmojiInfo, k53> function1) {
        this.onClickListener = function1;
    }

    /**
     * Always empties the selection. Edit status 1 means selected, -1 unselected in edit mode, and
     * 0 outside edit mode.
     */
    public final void setEditMode(boolean z) {
        this.editMode = z;
        this.selectedList.clear();
        this.selectedCount.setValue(0);
        if (this.editMode) {
            for (EmojiInfo info : H()) {
                info.setEditStatus(-1);
            }
        } else {
            for (EmojiInfo info : H()) {
                info.setEditStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void d1(r60<?, ?> adapter, View view, int i) {
        if (!ClickInvoker.tryBrvahChildClick(adapter, view, i)) {
            // i indexes H() directly; row notifications add P() to it.
            Object obj = H().get(i);
            if (!(obj instanceof EmojiInfo)) {
                obj = null;
            }
            EmojiInfo emojiInfo = (EmojiInfo) obj;
            if (emojiInfo != null && view.getId() == R.id.button) {
                // Both callbacks ignore their argument and use the captured emojiInfo. Listeners
                // are read at call time, so setters called later still take effect. Each callback
                // then refreshes only the button.
                final class ClickCallback extends x93 implements z83 {
                    public ClickCallback() {
                        super(1);
                    }

                    public final void handle(EmojiInfo it) {
                        z83 listener = EmojiAdapter.clickListenerOf(EmojiAdapter.this);
                        if (listener != null) {
                            listener.e(emojiInfo);
                        }
                        EmojiAdapter owner = EmojiAdapter.this;
                        owner.notifyItemChanged(i + owner.P(), "payload_button");
                    }

                    @Override
                    public Object e(Object o) {
                        handle((EmojiInfo) o);
                        return k53.a;
                    }
                }
                final class SelectCallback extends x93 implements z83 {
                    public SelectCallback() {
                        super(1);
                    }

                    public final void handle(EmojiInfo it) {
                        z83 listener = EmojiAdapter.selectListenerOf(EmojiAdapter.this);
                        if (listener != null) {
                            listener.e(emojiInfo);
                        }
                        EmojiAdapter owner = EmojiAdapter.this;
                        owner.notifyItemChanged(i + owner.P(), "payload_button");
                    }

                    @Override
                    public Object e(Object o) {
                        handle((EmojiInfo) o);
                        return k53.a;
                    }
                }
                EmojiPurchaser.INSTANCE.handleEmojiStatus(G(), emojiInfo, new ClickCallback(), new SelectCallback());
            }
        }
    }

    public static final class Companion {
        public Companion(r93 marker) {
            this();
        }

        public Companion() {
        }
    }

    // Accessors used by the button callbacks
    public static final z83 selectListenerOf(EmojiAdapter emojiAdapter) {
        return emojiAdapter.onSelectListener;
    }

    public static final z83 clickListenerOf(EmojiAdapter emojiAdapter) {
        return emojiAdapter.onClickListener;
    }
}
