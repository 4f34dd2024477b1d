/*
 * A LinearLayout that builds a five-image volume meter inside itself and shows a level through
 * setVolume. Both constructors go through init, which inflates view_voice_volume into this view
 * and then binds the five image fields. setVolume uses those fields, so it works only after init
 * has run and before the bindings are cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class VoiceVolumeView extends LinearLayout {
    @BindView(8640)
    public ImageView volumeFiveImg;
    @BindView(8641)
    public ImageView volumeFourImg;
    @BindView(8642)
    public ImageView volumeOneImg;
    @BindView(8643)
    public ImageView volumeThreeImg;
    @BindView(8644)
    public ImageView volumeTwoImg;

    public VoiceVolumeView(Context context, AttributeSet attrs) {
        // Delegates with default style 0 so the inflate-and-bind step lives in one constructor.
        this(context, attrs, 0);
    }

    public VoiceVolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the inflated images children of this layout,
        // so binding against this finds them.
        inflater.inflate(R.layout.view_voice_volume, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Shows the volume bars from the second up to the given level.
     */
    public void setVolume(int value) {

        // With value 3, bars two and three are visible and four and five are invisible. Bar one is
        // never touched and keeps its layout visibility. A value of 1 or less hides all four, and
        // any value of 5 or more shows all of them.
        volumeTwoImg.setVisibility(value >= 2 ? View.VISIBLE : View.INVISIBLE);
        volumeThreeImg.setVisibility(value >= 3 ? View.VISIBLE : View.INVISIBLE);
        volumeFourImg.setVisibility(value >= 4 ? View.VISIBLE : View.INVISIBLE);
        volumeFiveImg.setVisibility(value >= 5 ? View.VISIBLE : View.INVISIBLE);
    }
}
