/*
 * Makes this horizontal row act as a tab selector. Each child gets a click handler when it is
 * added, and that handler reports the child's index to every registered listener, in the order the
 * listeners were added.
 */
package com.ralrelio.xiaodupi.view.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of emoticon group buttons under an emoticon keyboard. Tapping a button tells every
 * listener its position in the row.
 */
public class EmoticonsToolBarView extends LinearLayout {
    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(int position);
    }

    public final List<OnToolBarItemClickListener> itemClickListeners = new ArrayList<>();

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        itemClickListeners.add(listener);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Any click listener the child already had is replaced here.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time rather than captured when the child was
                // added, so inserting or removing children shifts the positions that later clicks
                // report.
                int position = indexOfChild(view);
                for (OnToolBarItemClickListener listener : itemClickListeners) {
                    listener.onToolBarItemClick(position);
                }
            }
        });
    }
}
