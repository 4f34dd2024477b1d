/*
 * Shows picture labels as a RecyclerView list whose taps toggle a label's selection in one of two
 * modes. Each mode keeps its selection in its own map keyed by label text: the single-mode map
 * holds at most two labels, the multi-mode map at most maxSelectCount. The click handler in
 * PictureLabelHolder updates the map and the tapped view together and reports the whole map to the
 * listener. onBindViewHolder repaints recycled rows from whichever map the current mode selects.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import com.ralrelio.xiaodupi.R;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ClickInvoker;
import unnamed.ToastHelper;

public class PictureLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> labels;
    public OnLabelSelectionListener listener;

    /**
     * Mode is read on every bind and tap, so changing it affects later taps without clearing
     * either map.
     */
    public static int MODE_SINGLE = 0;
    public static int MODE_MULTI = 1;
    public int mode = MODE_SINGLE;

    /**
     * In single mode the value records pick order: 0 when the map was empty, 1 when one label was
     * already held.
     */
    public HashMap<String, Integer> singleSelected;
    public HashMap<String, Integer> multiSelected;

    /**
     * Cap for multi mode only; a tap that would exceed it shows a toast and is dropped.
     */
    public int maxSelectCount = 8;

    public interface OnLabelSelectionListener {
        void onSingleSelectionChanged(HashMap<String, Integer> select);
        void onMultiSelectionChanged(HashMap<String, Integer> select);
    }

    public PictureLabelAdapter(OnLabelSelectionListener listener) {
        super();

        this.listener = listener;
        labels = new ArrayList<>();
        singleSelected = new HashMap<>();
        multiSelected = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Returns only single-mode keys, in HashMap iteration order rather than tap order; the 0 or 1
     * values carry the tap order.
     */
    public ArrayList<String> getSelectedLabels() {
        ArrayList<String> selected = new ArrayList<>();
        for (String key : singleSelected.keySet()) {
            selected.add(key);
        }
        return selected;
    }

    /**
     * Stores the given list by reference, so later changes to it show through getItemCount and
     * onBindViewHolder.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureLabelHolder labelHolder = (PictureLabelHolder) holder;
        labelHolder.titleText.setText(labels.get(position));
        String key = labels.get(position);
        // Only the current mode's map colours the row, so after a mode switch the other map's
        // picks show once rows are rebound.
        HashMap<String, Integer> selected = mode == MODE_SINGLE ? singleSelected : multiSelected;
        // A label counts as selected when the map holds its text.
        if (selected.containsKey(key)) {
            labelHolder.background.setBackgroundResource(R.drawable.bg_label_selected);
            labelHolder.titleText.setTextColor(Color.parseColor("#800000"));
        } else {
            labelHolder.background.setBackgroundResource(R.drawable.bg_label_normal);
            labelHolder.titleText.setTextColor(Color.parseColor("#BCB7CF"));
        }
        labelHolder.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_label, parent, false);

		return new PictureLabelHolder(view);
    }

    public class PictureLabelHolder extends RecyclerView.ViewHolder {
        @BindView(7043)
        public TextView titleText;
        @BindView(5119)
        public ConstraintLayout background;

        public int position = 0;

        public PictureLabelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (ClickInvoker.onClick(v)) {
						return;
					}
                    // The displayed text is the key, so two rows with the same text share one
                    // selection entry.
                    String label = titleText.getText().toString();
                    if (mode == MODE_SINGLE) {
                        if (singleSelected.containsKey(label)) {
                            background.setBackgroundResource(R.drawable.bg_label_normal);
                            titleText.setTextColor(Color.parseColor("#BCB7CF"));

                            singleSelected.remove(label);
                        } else {
                            // E.g. tapping A gives {A=0}, tapping B gives {A=0, B=1}, a third
                            // label C is then ignored with no listener call, and tapping A again
                            // leaves {B=1}.
                            if (singleSelected.keySet().size() < 2) {
                                if (singleSelected.keySet().size() == 0) {
                                    background.setBackgroundResource(R.drawable.bg_label_selected);
                                    singleSelected.put(label, 0);
                                } else if (singleSelected.keySet().size() == 1) {
                                    for (String anotherKey : singleSelected.keySet()) {
                                    }
                                    background.setBackgroundResource(R.drawable.bg_label_selected);
                                    singleSelected.put(label, 1);
                                }
                                titleText.setTextColor(Color.parseColor("#800000"));
                            } else if (singleSelected.keySet().size() >= 2) {
                            	return;
                            }
                        }
                        // The listener receives the adapter's own map rather than a copy, so it
                        // also reflects later taps.
                        listener.onSingleSelectionChanged(singleSelected);
                    } else {
                        if (multiSelected.containsKey(label)) {
                            background.setBackgroundResource(R.drawable.bg_label_normal);
                            titleText.setTextColor(Color.parseColor("#BCB7CF"));

                            multiSelected.remove(label);
                        } else {
                            if (multiSelected.keySet().size() >= maxSelectCount) {
                                // The toast text is the label_max_count_format string filled with
                                // the cap, e.g. 8.
                                ToastHelper.INSTANCE.show(
                                        String.format(
                                                SampleApplicationLike.getAppContext().getString(R.string.label_max_count_format),
                                                maxSelectCount
                                        )
                                );
                                return;
                            } else {
                                background.setBackgroundResource(R.drawable.bg_label_selected);
                                titleText.setTextColor(Color.parseColor("#800000"));

                                multiSelected.put(label, 1);
                            }
                        }
                        listener.onMultiSelectionChanged(multiSelected);
                    }
                }
            });
        }
    }

    /**
     * Adopts the given maps themselves, so later taps modify the caller's maps; rows repaint from
     * them on their next bind.
     */
    public void setSelections(HashMap<String, Integer> single, HashMap<String, Integer> multi) {
        singleSelected = single;
        multiSelected = multi;
    }
}
