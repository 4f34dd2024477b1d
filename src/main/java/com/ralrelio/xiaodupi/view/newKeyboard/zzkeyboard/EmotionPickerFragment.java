/*
 * Keeps the grid settings and the emoticon list in fields, and builds the grid from them in
 * onCreateView. configure therefore has to run before the view is created. The inner adapter reads
 * the fragment's emoticons, textVisible and pickListener fields directly, so any change to them
 * shows up when the next cells are bound. The sticky groups can be given before or after the view
 * exists: setGroups applies them at once if the grid exists, and otherwise onCreateView applies
 * them later.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;
import com.ralrelio.xiaodupi.view.newKeyboard.EmotionPreviewRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmoticonType;
import unnamed.ImageLoader;
import unnamed.OnEmotionPickListener;
import unnamed.ScrollableContainer;

/**
 * One page of the chat keyboard's emotion pager: a grid of one group's emoticons. Tapping one
 * tells the pick listener (as a sticker pick); holding one previews it. configure must be called
 * before the page is shown.
 */
public class EmotionPickerFragment extends Fragment implements ScrollableContainer {
    /**
     * Starts empty so the adapter reports zero items until configure or updateEmotions supplies a
     * list.
     */
    public List<EmoticonEntity> emoticons = new ArrayList<>();
    /**
     * onCreateView clamps this to at least 1, so a value of 0 gives a single column.
     */
    public int columns = 4;
    /**
     * A value of 0 or less makes each icon wrap its content instead of taking a fixed square size.
     */
    public int itemSize;
    public int itemSpacing;
    public int horizontalPadding;
    public int topPadding;
    public int bottomPadding;
    /**
     * Kept so onCreateView can pass the groups to the grid when setGroups ran before the view
     * existed.
     */
    public ViewGroup[] groups;
    /**
     * Read only when a cell is bound, so changing it affects cells bound afterwards.
     */
    public boolean textVisible;
    public OnEmotionPickListener pickListener;
    public EmotionPreviewRecyclerView recyclerView;
    public EmotionPickerAdapter adapter = new EmotionPickerAdapter();

    public EmotionPickerFragment() {
    }

    /**
     * The emoticons and the grid: how many columns, each cell's size and the spacing between
     * cells, and the padding around the grid.
     */
    public void configure(List emoticons, int columns, int itemSize, int itemSpacing, int horizontalPadding, int topPadding, int bottomPadding) {
        // The list is cast without checking its elements, so an element that is not an
        // EmoticonEntity fails only when its cell is bound; null becomes an empty list.
        this.emoticons = emoticons == null ? new ArrayList<EmoticonEntity>() : (List<EmoticonEntity>) emoticons;
        // These values are read only in onCreateView and onCreateViewHolder, so changing them
        // after the grid exists does not alter the layout manager or padding already set.
        this.columns = columns;
        this.itemSize = itemSize;
        this.itemSpacing = itemSpacing;
        this.horizontalPadding = horizontalPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    /**
     * The sticky layouts the grid scrolls together with.
     */
    public void setGroups(ViewGroup[] groups) {
        this.groups = groups;
        // A null array is stored but never passed to the grid.
        if (recyclerView != null && groups != null) {
            recyclerView.setUp(groups);
        }
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
    }

    public void setPickListener(OnEmotionPickListener listener) {
        this.pickListener = listener;
    }

    public void updateEmotions(List emoticons) {
        // Replaces the whole list and rebinds every cell; null clears the grid.
        this.emoticons = emoticons == null ? new ArrayList<EmoticonEntity>() : (List<EmoticonEntity>) emoticons;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        // Null until onCreateView has run.
        return recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        recyclerView = new EmotionPreviewRecyclerView(context, null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, columns)));
        recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        // Lets cells scroll into the padding area instead of being cut off at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);
        if (groups != null) {
            recyclerView.setUp(groups);
        }
        return recyclerView;
    }

    public static class EmotionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public EmotionViewHolder(View itemView, ImageView imageView, TextView nameView) {
            super(itemView);
            this.imageView = imageView;
            this.nameView = nameView;
        }
    }

    public class EmotionPickerAdapter extends RecyclerView.Adapter<EmotionViewHolder> {
        public EmoticonEntity getEmoticonAt(int position) {
            // Returns null for a position outside the list, such as -1 or a position equal to its
            // size.
            return position >= 0 && position < emoticons.size() ? emoticons.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return emoticons.size();
        }

        @Override
        public EmotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // Half the spacing on each side of every cell adds up to the full spacing between
            // neighbours. For example, a spacing of 8 gives 4 on each side, so two adjacent cells
            // sit 8 apart.
            cell.setPadding(itemSpacing / 2, itemSpacing / 2, itemSpacing / 2, itemSpacing / 2);
            ImageView imageView = new ImageView(context);
            // The preview pops up above this view (EmotionPreviewRecyclerView finds it by id).
            imageView.setId(R.id.ge);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = itemSize > 0 ? itemSize : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.addView(imageView, new LinearLayout.LayoutParams(size, size));
            TextView nameView = new TextView(context);
            nameView.setGravity(Gravity.CENTER);
            nameView.setSingleLine(true);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            cell.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EmotionViewHolder(cell, imageView, nameView);
        }

        @Override
        public void onBindViewHolder(EmotionViewHolder holder, int position) {
            final EmoticonEntity entity = emoticons.get(position);
            ImageLoader.with(holder.imageView.getContext()).load(entity.getIconUri())
                    .placeholder(R.drawable.h1).into(holder.imageView);
            // The name shows only when the fragment allows text, the entity asks for its name, and
            // its content is not empty.
            boolean showName = textVisible && entity.isShowName() && !TextUtils.isEmpty(entity.getContent());
            holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
            // Cells are reused, so the text is cleared when hidden, and a recycled cell never
            // keeps another emoticon's name.
            holder.nameView.setText(showName ? entity.getContent() : null);
            // A new listener is set on each bind so the tap reports the entity now shown in this
            // cell, not the one the cell held before recycling.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing.
                    if (pickListener != null) {
                        pickListener.onPickEmotion(new PickEmotionNotifyEvent(entity, EmoticonType.STICKER));
                    }
                }
            });
        }
    }
}
