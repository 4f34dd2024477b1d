/*
 * Shows one selectable font row that implements Checkable: the constructor inflates its layout
 * into itself and binds the child views. Every change of the checked flag goes through setChecked,
 * which copies the flag onto the check box and swaps the row background.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import unnamed.FontInfo;

public class SwitchFontItemView extends RelativeLayout implements Checkable {

    @BindView(6096)
    public CheckBox checkBox;
    @BindView(6850)
    public ImageView ivTip;
    @BindView(7493)
    public PercentRelativeLayout rlContent;
    /**
     * This field is the source of truth for the checked state, and the check box only mirrors it.
     * Writing the field directly leaves the views stale until setChecked runs.
     */
    public boolean checked;

    public SwitchFontItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_switch_font_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Needs ButterKnife.bind to have run, because it reads the bound check box and content layout.
     */
    private void updateViewSelectedState() {
        checkBox.setChecked(checked);
        rlContent.setBackgroundResource(checked ? R.drawable.bg_switch_font_item_selected : R.drawable.bg_switch_font_item_normal);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateViewSelectedState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setData(FontInfo fontData) {
        throw null;
    }
}
