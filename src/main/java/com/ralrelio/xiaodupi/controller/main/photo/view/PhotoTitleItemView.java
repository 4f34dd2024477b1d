/*
 * A title tab made of an image and a cursor. setChecked marks the image as selected and shows the
 * cursor, and setIndex picks the image background for the tab position. The layout is inflated and
 * bound in the constructor, so both fields are ready before either setter runs.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class PhotoTitleItemView extends RelativeLayout {

    @BindView(R.id.O6)
    public ImageView cursor;

    @BindView(R.id.sr)
    public ImageView titleImg;

    public PhotoTitleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.A9, this, true);
        ButterKnife.bind(this);
    }

    public void setChecked(boolean isChecked) {
        titleImg.setSelected(isChecked);
        // INVISIBLE rather than GONE keeps the cursor's space, so the tab does not shift when its
        // checked state changes.
        cursor.setVisibility(isChecked ? VISIBLE : INVISIBLE);
    }

    public void setIndex(int index) {
        // Only indexes 0 and 1 set a background; any other index leaves the current one unchanged.
        switch (index) {
            case 0:
                titleImg.setBackgroundResource(R.drawable.e8);
                break;
            case 1:
                titleImg.setBackgroundResource(R.drawable.f8);
                break;
        }
    }

}
