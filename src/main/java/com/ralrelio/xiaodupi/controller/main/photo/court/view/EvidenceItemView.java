/*
 * Shows one evidence image slot in a RelativeLayout that inflates its own layout and binds its
 * views with ButterKnife. setData picks between an add-image placeholder with the delete icon
 * hidden and a loaded image with the delete icon shown. A tap on the delete icon goes through
 * clickDelete to the single registered EvidenceItemListener.
 */
package com.ralrelio.xiaodupi.controller.main.photo.court.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.ImageLoader;

public class EvidenceItemView extends RelativeLayout {

    @BindView(6728)
    public ImageView deleteIv;
    /**
     * Set through setEvidenceItemListener; clickDelete calls it without a null check, so it must
     * be set before the delete icon can be tapped.
     */
    public EvidenceItemListener listener;

    @BindView(7464)
    public RoundedImageView roundedImageView;

    /**
     * onDelete has no arguments, so the listener must already know which item it was registered
     * for.
     */
    public interface EvidenceItemListener {
        void onDelete();
    }

    public EvidenceItemView(Context context) {
        // The one- and two-argument constructors pass null attributes and a zero style attribute
        // down to the three-argument constructor, where the layout is inflated.
        this(context, null);
    }

    public EvidenceItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EvidenceItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The layout's children are attached directly under this view, and this has to happen
        // before ButterKnife.bind so the bound ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.r2, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({6728})
    public void clickDelete() {
        this.listener.onDelete();
    }

    /**
     * imageSource must not be null. Any value but the placeholder marker is loaded as an image
     * source.
     */
    public void setData(String imageSource) {
        // "imageAdd" marks the placeholder slot for adding a new image
        if (imageSource.equals("imageAdd")) {
            this.roundedImageView.setImageResource(R.drawable.n1);
            // The placeholder slot has no image to remove, so its delete icon is hidden and takes
            // no space.
            this.deleteIv.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getContext()).load(imageSource).into(this.roundedImageView);
            // Any real image gets its delete icon back, which matters when a recycled view
            // switches from the placeholder to an image.
            this.deleteIv.setVisibility(View.VISIBLE);
        }
    }

    public void setEvidenceItemListener(EvidenceItemListener evidenceItemListener) {
        this.listener = evidenceItemListener;
    }
}
