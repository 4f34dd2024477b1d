/*
 * Emoji card adapter built on BaseQuickAdapter, with a display mode fixed at construction and an
 * edit mode for multi-selection. convert first applies mode-specific rules, then bindEmojiInfo
 * draws the image, tags, selection badge and status button. Payload refreshes redraw only the
 * button or the badge. toggleSelect and setEditMode keep selectedList, each item's edit status and
 * the selectedCount LiveData in step. Button taps go through EmojiPurchaser with two callbacks
 * that call the click or select listener and then refresh that card's button.
 */
package unnamed;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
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

public final class EmojiAdapter extends BaseQuickAdapter<EmojiInfo, BaseViewHolder> implements LoadMoreModule, OnItemChildClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * convert handles modes 1, 2 and 3. Any other value gets only the shared binding from
     * bindEmojiInfo.
     */
    public final int mode;
    public Function1<? super EmojiInfo, Unit> onClickListener;
    public Function1<? super EmojiInfo, Unit> onSelectListener;
    /**
     * Selection size as LiveData. It starts at 0 and returns to 0 in clearSelection and
     * setEditMode.
     */
    public MutableLiveData<Integer> selectedCount;
    /**
     * Selected emojis in the order they were picked. A badge number is an emoji's place in this
     * list plus one, and toggleSelect caps the list at 5.
     */
    public List<EmojiInfo> selectedList;

    /**
     * Mode 1 hides the sold count. Modes 2 (but for default emojis) and 3 show a numeric one.
     * Mode 2 hides the button while auditing, and mode 3 hides it for teenager users. All modes
     * then get the shared binding.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        int mode = this.mode;
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    bindSoldNum(baseViewHolder, emojiInfo);
                    // setVisible(false) hides the button but leaves its space in the layout,
                    // unlike setGone.
                    if (UserInfoManager.instance.isTeenagerMode()) {
                        baseViewHolder.setVisible(R.id.button, false);
                    }
                }
            } else {
                // Default emojis lose the sold-count row; every other emoji is shown by
                // bindSoldNum below.
                baseViewHolder.setGone(R.id.tvSoldNum, emojiInfo.isDefault());
                baseViewHolder.setVisible(R.id.button, !emojiInfo.isAuditing());
                if (!emojiInfo.isDefault()) {
                    bindSoldNum(baseViewHolder, emojiInfo);
                }
            }
        } else {
            baseViewHolder.setGone(R.id.tvSoldNum, true);
        }
        bindEmojiInfo(baseViewHolder, emojiInfo);
    }

    public EmojiAdapter(int mode) {
        super(R.layout.item_emoji, null, 2, null);
        this.mode = mode;
        this.selectedList = new ArrayList();
        this.selectedCount = new MutableLiveData<>(0);
        // Registering R.id.button as a child-click view, with this adapter as the listener, routes
        // button taps to onItemChildClick.
        addChildClickViewIds(R.id.button);
        setOnItemChildClickListener(this);
    }

    /**
     * When bit 0 of mask is set, mode falls back to 1 whatever is passed, so (5, 1, null) gives mode
     * 1.
     */
    public EmojiAdapter(int mode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : mode);
    }

    /**
     * After super.convert, each payload is checked: "payload_button" rebinds only the status
     * button and "payload_select" only the badge. Any other payload is ignored here.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo, List<? extends Object> list) {
        super.convert(baseViewHolder, emojiInfo, list);
        for (Object payload : list) {
            if (Intrinsics.areEqual(payload, "payload_button")) {
                ((EmojiStatusButton) baseViewHolder.getView(R.id.button)).setData(emojiInfo);
            } else if (Intrinsics.areEqual(payload, "payload_select")) {
                updateSelectState(baseViewHolder, emojiInfo);
            }
        }
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    /**
     * setEditMode is the path that also clears the selection and resets every item's edit status.
     * Writing this field directly skips that reset.
     */
    public boolean editMode;

    /**
     * Also removes the selected emojis from getData(), not only from the selection, then resets the
     * count and redraws every card.
     */
    public final void clearSelection() {
        getData().removeAll(this.selectedList);
        this.selectedList.clear();
        this.selectedCount.setValue(0);
        notifyDataSetChanged();
    }

    /**
     * Acts only in edit mode and only for emojis not under audit; edit status 1 means selected.
     * Deselecting sets -1 and redraws every card, because later badge numbers shift down.
     * Selecting appends the emoji and refreshes just that row's badge. A sixth pick shows a toast
     * and returns before the count is updated.
     */
    public final void toggleSelect(EmojiInfo emojiInfo, int position) {
        if (this.editMode && !emojiInfo.isAuditing()) {
            if (emojiInfo.getEditStatus() == 1) {
                emojiInfo.setEditStatus(-1);
                this.selectedList.remove(emojiInfo);
                notifyDataSetChanged();
            } else if (this.selectedList.size() >= 5) {
                ToastHelper.INSTANCE.show(getContext(), getContext().getString(R.string.save_faill_content));
                return;
            } else {
                emojiInfo.setEditStatus(1);
                this.selectedList.add(emojiInfo);
                notifyItemChanged(position + getHeaderLayoutCount(), "payload_select");
            }
            ((MutableLiveData) this.selectedCount).setValue(Integer.valueOf(this.selectedList.size()));
        }
    }

    public final List<EmojiInfo> getSelectedList() {
        return this.selectedList;
    }

    /**
     * Returns the 1-based place in selectedList of the first emoji with a matching id, or 0 when
     * there is none. For example, with selection [a, b, c], the id of c gives 3.
     */
    public final int indexOfId(String id) {
        Object match;
        Iterator it = this.selectedList.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((EmojiInfo) match).getId(), id)) {
                break;
            }
        }
        EmojiInfo emojiInfo = (EmojiInfo) match;
        if (emojiInfo != null) {
            return this.selectedList.indexOf(emojiInfo) + 1;
        }
        return 0;
    }

    public final void bindEmojiInfo(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        // The GIF marker shows only when type equals "gif". The voice icon is gone when the voice
        // URL is null or empty.
        baseViewHolder.setVisible(R.id.iv_gif, Intrinsics.areEqual(emojiInfo.getType(), "gif"));
        CharSequence voiceUrl = emojiInfo.getVoiceUrl();
        boolean isAuditing = true;
        baseViewHolder.setGone(R.id.voice_icon, voiceUrl == null || voiceUrl.length() == 0);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.emojiImage);
        // Setting the placeholder first clears a recycled card's old image while the new one
        // loads.
        imageView.setImageResource(R.drawable.product_placeholder_default);
        ImageLoader.with(getContext()).load(emojiInfo.getUrl()).placeholder(R.drawable.product_placeholder_default).into(imageView);
        updateSelectState(baseViewHolder, emojiInfo);
        TextView textView = baseViewHolder.getView(R.id.tvAuditingTag);
        // The auditing tag is VISIBLE only for emojis under audit; otherwise it is GONE.
        if (!emojiInfo.isAuditing()) {
            isAuditing = false;
        }
        textView.setVisibility(isAuditing ? View.VISIBLE : View.GONE);
        ((EmojiStatusButton) baseViewHolder.getView(R.id.button)).setData(emojiInfo);
    }

    public final void bindSoldNum(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        String soldNum = emojiInfo.getSoldNum();
        // a count that is not a number is not shown
        try {
            Integer.parseInt(soldNum);
        } catch (NumberFormatException e) {
            baseViewHolder.setGone(R.id.tvSoldNum, true);
            return;
        }
        // Shows the localized label, a space and the raw string, so "12" appears after the label
        // as " 12". Values outside int range, such as "3000000000", are hidden by the parse above,
        // as are null and "1.2k".
        baseViewHolder.setVisible(R.id.tvSoldNum, true).setText(R.id.tvSoldNum, getContext().getString(R.string.emoji_sold_amount) + " " + emojiInfo.getSoldNum());
    }

    /**
     * Outside edit mode, or for auditing emojis, the badge is INVISIBLE and keeps its space.
     * Its text is the selection number only while editing and selected, else empty.
     */
    public final void updateSelectState(BaseViewHolder baseViewHolder, EmojiInfo emojiInfo) {
        int visibility;
        String badgeText;
        boolean hidden = true;
        boolean selected = emojiInfo.getEditStatus() == 1;
        TextView textView = baseViewHolder.getView(R.id.selectView);
        if (this.editMode && !emojiInfo.isAuditing()) {
            hidden = false;
        }
        if (hidden) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        textView.setSelected(selected);
        if (!this.editMode || !selected) {
            badgeText = "";
        } else {
            String id = emojiInfo.getId();
            badgeText = String.valueOf(indexOfId(id));
        }
        textView.setText(badgeText);
    }

    /**
     * LiveData delivers counts to observer only while lifecycleOwner is active, and removes it
     * when that owner is destroyed.
     */
    public final void observeSelectedCount(LifecycleOwner lifecycleOwner, Observer<Integer> observer) {
        this.selectedCount.observe(lifecycleOwner, observer);
    }

    public final void setOnSelectListener(Function1<? super EmojiInfo, Unit> listener) {
        this.onSelectListener = listener;
    }

    public final void setOnClickListener(Function1<? super EmojiInfo, Unit> listener) {
        this.onClickListener = listener;
    }

    /**
     * Entering edit mode marks every item -1 (unselected), and leaving marks every item 0. Either
     * way the selection and count are cleared and every card is redrawn, so badges and buttons
     * match.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.selectedList.clear();
        this.selectedCount.setValue(0);
        if (this.editMode) {
            for (EmojiInfo info : getData()) {
                info.setEditStatus(-1);
            }
        } else {
            for (EmojiInfo info : getData()) {
                info.setEditStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The emoji button logic runs only when ClickInvoker reports the click as not already
        // handled.
        if (!ClickInvoker.tryBrvahChildClick(adapter, view, position)) {
            // position indexes getData(); row notifications add getHeaderLayoutCount() to it.
            Object item = getData().get(position);
            // Items that are not EmojiInfo become null, and the click is then ignored.
            if (!(item instanceof EmojiInfo)) {
                item = null;
            }
            EmojiInfo emojiInfo = (EmojiInfo) item;
            if (emojiInfo != null && view.getId() == R.id.button) {
                // Both callbacks capture this click's emojiInfo and position, and pass emojiInfo
                // rather than their own argument to the listener. Each then refreshes only that
                // card's button, at the header-adjusted position.
                final class ClickCallback extends Lambda implements Function1 {
                    public ClickCallback() {
                        super(1);
                    }

                    public final void handle(EmojiInfo it) {
                        Function1 listener = EmojiAdapter.clickListenerOf(EmojiAdapter.this);
                        if (listener != null) {
                            listener.invoke(emojiInfo);
                        }
                        EmojiAdapter owner = EmojiAdapter.this;
                        owner.notifyItemChanged(position + owner.getHeaderLayoutCount(), "payload_button");
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((EmojiInfo) o);
                        return Unit.INSTANCE;
                    }
                }
                final class SelectCallback extends Lambda implements Function1 {
                    public SelectCallback() {
                        super(1);
                    }

                    public final void handle(EmojiInfo it) {
                        Function1 listener = EmojiAdapter.selectListenerOf(EmojiAdapter.this);
                        if (listener != null) {
                            listener.invoke(emojiInfo);
                        }
                        EmojiAdapter owner = EmojiAdapter.this;
                        owner.notifyItemChanged(position + owner.getHeaderLayoutCount(), "payload_button");
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((EmojiInfo) o);
                        return Unit.INSTANCE;
                    }
                }
                EmojiPurchaser.instance.handleEmojiStatus(getContext(), emojiInfo, new ClickCallback(), new SelectCallback());
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    // Accessors used by the button callbacks
    public static final Function1 selectListenerOf(EmojiAdapter emojiAdapter) {
        return emojiAdapter.onSelectListener;
    }

    public static final Function1 clickListenerOf(EmojiAdapter emojiAdapter) {
        return emojiAdapter.onClickListener;
    }
}
