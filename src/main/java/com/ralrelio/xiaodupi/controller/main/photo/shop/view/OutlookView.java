/*
 * Shows one square cell of a cover picker: an image loaded from a url or a fixed add icon, a
 * background frame and a selection mark. initView sizes the cell to a third of the usable screen
 * width. setData then fills the cell for a position and treats index 0 as the special cell.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import java.io.File;

import unnamed.ImageLoader;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.DrawableLoader;

public class OutlookView extends RelativeLayout {
    @BindView(6105)
    public ImageView choosedImg;

    @BindView(6520)
    public ImageView image;

    @BindView(6799)
    public RoundedImageView outLookBacIV;

    @BindView(7542)
    public RelativeLayout outLookBacRL;

    @BindView(6845)
    public ImageView storeCoverDiyImg;

    public OutlookView(Context context) {
        this(context, null, 0);
    }

    public OutlookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.W8, this);
        // Usable width is 90% of the screen minus 28 dp, and a third of it sets both sides.
        // Example: 1080 px at 3 px per dp gives 972 - 84 = 888, so each side is 296 px.
        double width = (DeviceUtils.getScreenWidth(getContext()) * 0.9d) - DensityUtils.dpToPx(getContext(), 28.0f);
        int i = (int) (width / 3.0d);
        // When a root is given, inflate returns that root, so these params size the OutlookView
        // itself.
        view.setLayoutParams(new ViewGroup.LayoutParams(i, i));
        ButterKnife.bind(this);
    }

    public void setData(String url, int index, int currentIndex) {
        String url2;
        // Index 0 holding the literal "add" shows the add icon instead of loading anything.
        if (index == 0 && url.equals("add")) {
            this.image.setImageResource(R.drawable.J7);
        } else {
            // At index 0, a path that exists on disk is wrapped as a file URI for the loader; any
            // other value is passed through unchanged as a url.
            if (index == 0 && new File(url).exists()) {
                url2 = DrawableLoader.UriScheme.FILE.wrap(url);
            } else {
                url2 = url;
            }
            ImageLoader.with(getContext()).load(url2).into(this.image);
        }
        // choosedImg uses INVISIBLE, so the cell layout
        // stays the same whether or not it is selected.
        if (index == 0) {
            this.storeCoverDiyImg.setVisibility(View.VISIBLE);
            this.outLookBacIV.setImageResource(R.color.l);
            this.outLookBacIV.setBackgroundResource(0);
            // Radius is 4% of screen width, already in pixels. Example: 1080 px gives
            // 43.2 px.
            this.outLookBacIV.setCornerRadius((float) (0.04d * DeviceUtils.getScreenWidth(getContext())));
        } else {
            this.storeCoverDiyImg.setVisibility(View.GONE);
            this.outLookBacIV.setBackgroundResource(R.drawable.p);
        }
        if (index == currentIndex) {
            this.choosedImg.setVisibility(View.VISIBLE);
        } else {
            this.choosedImg.setVisibility(View.INVISIBLE);
        }
    }
}
