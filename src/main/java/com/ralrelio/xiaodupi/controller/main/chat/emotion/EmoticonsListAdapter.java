/*
 * Shows a list of label strings in a RecyclerView with at most one row selected. getItemViewType
 * reports 2 for every position, and onCreateViewHolder turns that into a label row. Selection
 * changes do not rebind whole rows: toggleSelection sends string payloads that the payload
 * overload of onBindViewHolder turns into a selected state. The header holder reads and clears the
 * shared pageState set by setRecordInfo, and the listener receives item taps and recording
 * deletions.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickInvoker;

public class EmoticonsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public EmoticonsListListener listener;
    /**
     * Shared with the header holder, which reads its path and index when bound and resets them on
     * delete. setRecordInfo must therefore set it before a header row is bound or its delete
     * button is tapped.
     */
    public EditEmoticonsActivity.PageState pageState;
    /**
     * The selected row's position, or -1 when nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * Passed unchanged to onRecordDeleted, so the listener can tell which recording was removed.
     */
    public int recordIndex = 0;
    public List<String> labels = new ArrayList<>();
    /**
     * Set once in the constructor. A value of 4 makes each label row use a fixed dimension for its
     * height.
     */
    public int type;
    public FragmentManager fragmentManager;

    public interface EmoticonsListListener {
        void onItemClick(View view, String content);

        void onRecordDeleted(int index);
    }

    public class EmoticonsListHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(6029)
        public ScaleButton btnPublishRecord;

        @BindView(8598)
        public RecordingPlayView btnPlayRecording;

        @BindView(6009)
        public ScaleButton btnDeleteRecording;

        public EmoticonsListHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.btnPlayRecording.setRecoverBGMusic(false);
            this.btnPlayRecording.setVisibility(View.INVISIBLE);
            this.btnDeleteRecording.setVisibility(View.INVISIBLE);
        }

        /**
         * A true argument shows the play and delete buttons and loads the recording from
         * pageState. A false argument hides both and loads an empty path with index 0.
         */
        public void bindRecordState(boolean hasRecording) {
            if (hasRecording) {
                this.btnPlayRecording.setVisibility(View.VISIBLE);
                this.btnPlayRecording.setRecording(EmoticonsListAdapter.this.pageState.getPath(), EmoticonsListAdapter.this.pageState.getIndex());
                this.btnDeleteRecording.setVisibility(View.VISIBLE);
            } else {
                this.btnPlayRecording.setVisibility(View.INVISIBLE);
                this.btnDeleteRecording.setVisibility(View.INVISIBLE);
                this.btnPlayRecording.setRecording("", 0);
            }
        }

        @OnClick({6009})
        public void clcikDelete() {
            this.btnPlayRecording.setVisibility(View.INVISIBLE);
            this.btnDeleteRecording.setVisibility(View.INVISIBLE);
            this.btnPlayRecording.stopPlaying();
            this.btnPlayRecording.setRecording("", 0);
            this.btnPlayRecording.stopPlaying();
            EmoticonsListAdapter.this.pageState.setPath(null);
            EmoticonsListAdapter.this.pageState.setIndex(0);
            if (EmoticonsListAdapter.this.listener != null) {
                EmoticonsListAdapter.this.listener.onRecordDeleted(EmoticonsListAdapter.this.recordIndex);
            }
        }

        @OnClick({6029})
        public void clickRecord() {
        }
    }

    public class EmoticonsListHolder extends RecyclerView.ViewHolder {

        @BindView(7501)
        public RelativeLayout rlEmoticonsLabel;

        @BindView(6742)
        public ImageView ivEdit;

        @BindView(8252)
        public TextView tvEmoticonsLabel;

        public EmoticonsListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Reads the adapter's type at construction time, so changing type later does not
            // resize holders that already exist.
            if (EmoticonsListAdapter.this.type == 4) {
                this.rlEmoticonsLabel.getLayoutParams().height = view.getContext().getResources().getDimensionPixelSize(R.dimen.m);
                this.rlEmoticonsLabel.requestLayout();
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    if (ClickInvoker.onClick(clickedView)) {
                        return;
                    }
                    if (EmoticonsListAdapter.this.listener != null) {
                        // Reports the label text currently shown rather than the adapter position.
                        EmoticonsListAdapter.this.listener.onItemClick(clickedView, EmoticonsListHolder.this.tvEmoticonsLabel.getText().toString());
                    }
                }
            });
        }
    }

    public EmoticonsListAdapter(EmoticonsListListener emoticonsListListener, int type, FragmentManager fragmentManager) {
        this.listener = emoticonsListListener;
        this.type = type;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return this.labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Returns true only when the current selection was unchecked. With 3 selected,
     * toggleSelection(3, true) unchecks 3, sets -1 and returns true. toggleSelection(3, false)
     * changes nothing and returns false. toggleSelection(5, any) unchecks 3, checks 5 and returns
     * false. Passing -1 clears the selection without sending a checked payload.
     */
    public boolean toggleSelection(int position, boolean canUncheck) {
        int previous = this.selectedPosition;
        if (position == previous && position != -1 && canUncheck) {
            notifyItemChanged(previous, "pay_load_change_state_unchecked");
            this.selectedPosition = -1;
            return true;
        }
        if (position == previous) {
            return false;
        }
        if (previous != -1) {
            notifyItemChanged(previous, "pay_load_change_state_unchecked");
        }
        this.selectedPosition = position;
        if (position != -1) {
            notifyItemChanged(position, "pay_load_change_state_checked");
        }
        return false;
    }

    /**
     * Only swaps the list reference; it does not notify the adapter of the change.
     */
    public void setLabels(List<String> list) {
        this.labels = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // In a full bind, type 2 sets the text and the selected state from selectedPosition. Type
        // 1 shows the recording controls only when pageState's path is non-empty. Any other type
        // is left unbound.
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            EmoticonsListHolder emoticonsListHolder = (EmoticonsListHolder) viewHolder;
            emoticonsListHolder.tvEmoticonsLabel.setText(this.labels.get(position));
            boolean selected = position == this.selectedPosition;
            emoticonsListHolder.rlEmoticonsLabel.setSelected(selected);
            emoticonsListHolder.tvEmoticonsLabel.setSelected(selected);
            return;
        }
        ((EmoticonsListHeaderHolder) viewHolder).bindRecordState(!TextUtils.isEmpty(this.pageState.getPath()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // A viewType other than 1 or 2 leaves viewHolder null.
        if (viewType != 1) {
            if (viewType == 2) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.x3, viewGroup, false);
                viewHolder = new EmoticonsListHolder(inflate);
            }
        } else {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.C3, viewGroup, false);
            viewHolder = new EmoticonsListHeaderHolder(headerView);
        }
        return viewHolder;
    }

    /**
     * Only stores the values. Header rows that are already bound pick them up on their next bind.
     */
    public void setRecordInfo(EditEmoticonsActivity.PageState pageState, int recordIndex) {
        this.pageState = pageState;
        this.recordIndex = recordIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> list) {
        // RecyclerView's default payload overload calls the full onBindViewHolder, so text and
        // selection are set from the current state before any payload is applied.
        super.onBindViewHolder(viewHolder, position, list);
        // An empty payload list means a full rebind, which the super call has already done. Only
        // label rows react to payloads.
        if (list.isEmpty() || !(viewHolder instanceof EmoticonsListHolder)) {
            return;
        }
        // Only the last payload is read, and it must be a String. Any value other than the
        // checked payload clears the selection.
        String payload = (String) list.get(list.size() - 1);
        boolean checked = TextUtils.equals(payload, "pay_load_change_state_checked");
        TextUtils.equals(payload, "pay_load_change_state_unchecked");
        EmoticonsListHolder emoticonsListHolder = (EmoticonsListHolder) viewHolder;
        emoticonsListHolder.rlEmoticonsLabel.setSelected(checked);
        emoticonsListHolder.tvEmoticonsLabel.setSelected(checked);
    }
}
