/*
 * A compound view that inflates its own layout into itself and binds four child images and a
 * layout with ButterKnife. setStatus then shows or hides two of those children together to mark
 * the item as selected or not.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;

public class ColorIndicatorView extends RelativeLayout {

    @BindView(R2.id.indicator_img)
    public ImageView indicatorImg;
    @BindView(R2.id.current_img)
    public ImageView currentImg;

    @BindView(R2.id.doodle_three)
    public ImageView doodleThree;

    @BindView(R2.id.current_layout)
    public RelativeLayout currentLayout;

    public ColorIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become children of this view. The bind
        // call must come after, because the ids only resolve once inflated.
        inflater.inflate(R.layout.view_color_indicator, this, true);

        ButterKnife.bind(this);
    }

    public void setStatus(boolean isSelected) {
        // INVISIBLE rather than GONE keeps the space reserved, so the surrounding layout does not
        // shift when selection changes.
        doodleThree.setVisibility(isSelected?VISIBLE:INVISIBLE);

        currentLayout.setVisibility(isSelected?VISIBLE:INVISIBLE);
    }
}
