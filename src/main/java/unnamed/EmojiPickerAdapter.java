/*
 * Binds EmojiInfo rows for a list whose layout depends on mode, and runs an edit mode in which up
 * to five rows can be picked, numbered in pick order. The selected list and the selectedCount
 * LiveData change together in toggleSelect, clearSelection and setEditMode. A tap on the status
 * button goes to EmojiPurchaser with two callbacks that forward to the select or detail listener
 * and then refresh that row. Partial refreshes carry "payload_button" or "payload_select" so that
 * only the status button or the selection badge is rebound.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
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
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.view.EmojiStatusButton;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmojiPickerAdapter extends BaseQuickAdapter<EmojiInfo, BaseViewHolder>
        implements LoadMoreModule, OnItemChildClickListener {
    public static final Companion companion = new Companion(null);
    /**
     * Picks the branch in convert: 1 always hides the sold count, 2 hides it for default items,
     * and 3 always shows it. Any other value binds only the common views.
     */
    public final int mode;
    /**
     * setEditMode also clears the selection and resets each item's edit status. Writing this field
     * directly does neither of these.
     */
    public boolean editMode;
    /**
     * Kept in selection order, so an item's index plus one is the number shown on its badge.
     */
    public List<EmojiInfo> selectedItems;
    public MutableLiveData<Integer> selectedCount;
    public Function1<? super EmojiInfo, Unit> onSelectListener;
    public Function1<? super EmojiInfo, Unit> onDetailListener;


    /**
     * When bit 0 of flag is set, the mode argument is ignored and mode 1 is used. For example,
     * flag 1 with mode 3 gives mode 1.
     */
    public EmojiPickerAdapter(int mode, int flag, DefaultConstructorMarker marker) {
        this((flag & 1) != (0) ? 1 : mode);
    }

    public EmojiPickerAdapter(int mode) {
        // Starts with a null data list. Rows are supplied later through the base adapter's data.
        super(R.layout.U3, (List) null, 2, (DefaultConstructorMarker) null);
        this.mode = mode;
        selectedItems = new ArrayList<>();
        selectedCount = new MutableLiveData<>(Integer.valueOf(0));
        // Registers the status button as a child-click view, and this adapter as the listener, so
        // taps on it reach onItemChildClick.
        addChildClickViewIds(R.id.co);
        setOnItemChildClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder holder, EmojiInfo item) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 1:
                holder.setGone(R.id.DD, true);
                break;
            case 2:
                holder.setGone(R.id.DD, item.isDefault()).setVisible(R.id.co, !item.isAuditing());
                if (!item.isDefault()) {
                    this.bindSoldCount(holder, item);
                }
                break;
            case 3:
                this.bindSoldCount(holder, item);
                if (UserInfoManager.instance.isTeenagerMode()) {
                    holder.setVisible(R.id.co, false);
                }
        }
        this.bindCommonViews(holder, item);
    }

    @Override
    public void convert(BaseViewHolder holder, EmojiInfo item, List<? extends Object> payloads) {
        super.convert(holder, item, payloads);
        Iterator<? extends Object> payloadItr = payloads.iterator();

        while (payloadItr.hasNext()) {
            Object payload = payloadItr.next();
            if (Intrinsics.areEqual(payload, "payload_button")) {
                View statusButton = holder.getView(R.id.co);
                ((EmojiStatusButton) statusButton).setData(item);
            } else if (Intrinsics.areEqual(payload, "payload_select")) {
                this.bindSelectState(holder, item);
            }
        }

    }

    public final void clearSelection() {
        // Deletes the selected items from the adapter's data, not just their selection. The full
        // refresh is needed because the positions of the remaining rows shift.
        this.getData().removeAll(this.selectedItems);
        this.selectedItems.clear();
        this.selectedCount.setValue(Integer.valueOf(0));
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing outside edit mode or for an item under audit. Edit status 1 means selected, and
     * -1 means unselected while in edit mode.
     */
    public final void toggleSelect(EmojiInfo data, int position) {
        if (this.editMode && !data.isAuditing()) {
            if (data.getEditStatus() == 1) {
                data.setEditStatus(-1);
                this.selectedItems.remove(data);
                // A full refresh is needed here, not a single-row one, because removing a pick
                // renumbers every later pick. For example, with picks A, B, C, removing A turns B
                // into 1 and C into 2.
                this.notifyDataSetChanged();
            } else {
                // With five items already picked, a sixth tap shows a toast and returns before the
                // item or the count changes.
                if (this.selectedItems.size() >= 5) {
                    ToastHelper.INSTANCE.show(this.getContext(), this.getContext().getString(R.string.xa));
                    return;
                }
                data.setEditStatus(1);
                this.selectedItems.add(data);
                // Only the new row needs rebinding, since it takes the next number. The header
                // count turns the data index into the adapter position.
                this.notifyItemChanged(position + this.getHeaderLayoutCount(), "payload_select");
            }
            this.selectedCount.setValue(Integer.valueOf(this.selectedItems.size()));
        }
    }

    public final List<EmojiInfo> getSelectedItems() {
        return this.selectedItems;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        // If ClickInvoker.tryBrvahItemClick returns true, the click is not handled here. Rows that
        // are not EmojiInfo, and clicks on any view other than the status button, are ignored.
        if (!ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
            final Object itemObject = this.getData().get(position);
            Object emojiObject = !(itemObject instanceof EmojiInfo) ? null : itemObject;
            if (emojiObject != null) {
                EmojiInfo info = (EmojiInfo) emojiObject;
                if (view.getId() == R.id.co) {
                    final class SelectHandler extends Lambda implements Function1 {
                        SelectHandler() {
                            super(1);
                        }

                        public final void onClick(EmojiInfo it) {
                            // The listener is read when the callback runs, not when the button is
                            // tapped. The captured info is passed rather than the callback's
                            // argument, and the row is refreshed even if no listener is set.
                            Function1 listener = EmojiPickerAdapter.getSelectListener(EmojiPickerAdapter.this);
                            if (listener != null) {

                                Unit unit = (Unit) listener.invoke(info);
                            }

                            EmojiPickerAdapter.this.notifyItemChanged(position + EmojiPickerAdapter.this.getHeaderLayoutCount(), "payload_button");
                        }

                        @Override
                        public Object invoke(Object value) {
                            this.onClick((EmojiInfo) value);
                            return Unit.INSTANCE;
                        }
                    }

                    final class DetailHandler extends Lambda implements Function1 {
                        DetailHandler() {
                            super(1);
                        }

                        public final void onClick(EmojiInfo it) {
                            // Same as the select callback, except that it reaches the detail
                            // listener.
                            Function1 listener = EmojiPickerAdapter.getDetailListener(EmojiPickerAdapter.this);
                            if (listener != null) {

                                Unit unit = (Unit) listener.invoke(info);
                            }

                            EmojiPickerAdapter.this.notifyItemChanged(position + EmojiPickerAdapter.this.getHeaderLayoutCount(), "payload_button");
                        }

                        @Override
                        public Object invoke(Object value) {
                            this.onClick((EmojiInfo) value);
                            return Unit.INSTANCE;
                        }
                    }

                    // Which callback runs, and when, is up to EmojiPurchaser.handleEmojiStatus.
                    EmojiPurchaser.instance.handleEmojiStatus(this.getContext(), info, (Function1) (new SelectHandler()), (Function1) (new DetailHandler()));
                }

            }
        }
    }

    /**
     * Returns the 1-based position in the selection of the first item with this id, or 0 if none
     * matches. For example, with picks A, B, C and B's id, indexOf gives 1, so the method returns
     * 2.
     */
    public final int getSelectedIndex(String id) {
        Object match;
        search:
        {
            Iterator<EmojiInfo> iterator = this.selectedItems.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    match = iterator.next();
                    if (!Intrinsics.areEqual(((EmojiInfo) match).getId(), id)) {
                        continue;
                    }
                    break search;
                }

                match = null;
                break;
            }
        }

        EmojiInfo found = (EmojiInfo) match;
        int index;
        if (found != null) {
            index = this.selectedItems.indexOf(found) + 1;
        } else {
            index = 0;
        }

        return index;
    }

    public final void bindCommonViews(BaseViewHolder holder, EmojiInfo item) {
        // The gif badge shows only when the type is exactly "gif".
        holder.setVisible(R.id.pA, Intrinsics.areEqual(item.getType(), "gif"));
        String voiceUrl = item.getVoiceUrl();
        // The voice icon is gone when the voice URL is null or empty.
        boolean noVoice = true;
        if (voiceUrl != null) {
            CharSequence voiceText = voiceUrl;
            if (voiceText.length() != 0) {
                noVoice = false;
            }
        }

        holder.setGone(R.id.to, noVoice);
        ImageView imageView = (ImageView) holder.getView(R.id.Xa);
        // Sets the placeholder at once, so a recycled view does not keep its earlier image while
        // the new one loads.
        imageView.setImageResource(R.drawable.Q1);
        ImageLoader.with(this.getContext()).load(item.getUrl()).placeholder(R.drawable.Q1).into(imageView);
        this.bindSelectState(holder, item);
        TextView auditTipsView = (TextView) holder.getView(R.id.Zs);
        auditTipsView.setVisibility(item.isAuditing() ? View.VISIBLE : View.GONE);
        View statusButton = holder.getView(R.id.co);
        ((EmojiStatusButton) statusButton).setData(item);
    }

    /**
     * The label reads the Ha string, a space, then the raw count. It appears only when soldNum
     * parses as an int, so "12" is shown, while null, "1.2k" or a value beyond int range hides the
     * view.
     */
    public final void bindSoldCount(BaseViewHolder holder, EmojiInfo item) {
        String soldNum = item.getSoldNum();
        // parsed only to reject a non-numeric count
        try {
            Integer.parseInt(soldNum);
        } catch (NumberFormatException e) {
            holder.setGone(R.id.DD, true);
            return;
        }
        // A non-numeric count has already returned by this point, so only numeric counts get
        // labelled.
        holder.setVisible(R.id.DD, true).setText(R.id.DD, this.getContext().getString(R.string.Ha) + " " + item.getSoldNum());

    }

    /**
     * The badge is INVISIBLE, not GONE, outside edit mode or while the item is under audit, so it
     * keeps its layout space. Its number appears only for a selected item in edit mode.
     */
    public final void bindSelectState(final BaseViewHolder holder, EmojiInfo item) {
        final TextView selectView = (TextView) holder.getView(R.id.lu);
        boolean selected;
        int visibleFlag;
        if (item.getEditStatus() == 1) {
            selected = true;
        } else {
            selected = false;
        }

        visibleFlag = (editMode && !item.isAuditing() ? 1 : 0);
        selectView.setVisibility(visibleFlag != 0 ? View.VISIBLE : View.INVISIBLE);
        selectView.setSelected(selected);
        String text;
        if (editMode && selected) {
            text = item.getId();
            text = String.valueOf(this.getSelectedIndex(text));
        } else {
            text = "";
        }

        selectView.setText(text);
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    public final void observeSelectedCount(LifecycleOwner owner, Observer<Integer> observer) {
        this.selectedCount.observe(owner, observer);
    }

    public final void setOnDetailListener(Function1<? super EmojiInfo, Unit> listener) {
        this.onDetailListener = listener;
    }

    public final void setOnSelectListener(Function1<? super EmojiInfo, Unit> listener) {
        this.onSelectListener = listener;
    }

    /**
     * Edit status becomes -1 for every row when entering edit mode and 0 when leaving it. The
     * selection and count are reset in both cases, then every row is refreshed.
     */
    public final void setEditMode(boolean value) {
        this.editMode = value;
        this.selectedItems.clear();
        this.selectedCount.setValue(Integer.valueOf(0));

        Iterator iterator;
        Object entry;
        if (this.editMode) {
            iterator = this.getData().iterator();

            while (iterator.hasNext()) {
                entry = iterator.next();
                ((EmojiInfo) entry).setEditStatus(-1);
            }
        } else {
            iterator = this.getData().iterator();

            while (iterator.hasNext()) {
                entry = iterator.next();
                ((EmojiInfo) entry).setEditStatus(0);
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Static accessors that the local callback classes in onItemChildClick use to read the current
     * listeners.
     */
    public static final Function1 getDetailListener(EmojiPickerAdapter adapter) {
        return adapter.onDetailListener;
    }

    public static final Function1 getSelectListener(EmojiPickerAdapter adapter) {
        return adapter.onSelectListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
