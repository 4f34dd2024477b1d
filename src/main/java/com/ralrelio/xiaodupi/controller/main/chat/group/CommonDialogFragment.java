/*
 * A confirm and cancel dialog with optional text and an optional image, shown without the dim
 * background. The caller sets content, imageRes or imageUrl and listener on the public fields
 * before the view is created. onCreateView then calls refreshViews to apply them. Clicks on the
 * two buttons are wired in the binding class and go to clickAffirm and clickCancel, which pass
 * them on to listener.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseDialogFragment;
import unnamed.ImageLoader;

public class CommonDialogFragment extends AppBaseDialogFragment {

    @BindView(8241)
    public TextView tvDialogContent;
    @BindView(6729)
    public ImageView ivDialogImg;

    /**
     * Null hides the text view entirely instead of showing it empty.
     */
    public String content;
    /**
     * Zero means no local image; any other value is used before imageUrl.
     */
    public int imageRes;
    public String imageUrl;

    /**
     * Must be set before either button can be clicked, because both click handlers call it without
     * a null check.
     */
    public ActionListener listener;

    @Override
    public boolean shouldUseDimView() {
        return false;
    }

    @OnClick(5986)
    public void clickAffirm() {
        listener.onAffirm();
    }

    @OnClick(5992)
    public void clickCancel() {

        listener.onCancel();
    }

    public CommonDialogFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    public interface ActionListener {
        void onAffirm();

        void onCancel();
    }

    /**
     * Reads the current fields, so it can run again after they change, but only while the views
     * are bound.
     */
    public final void refreshViews() {
        if (null != content) {
            tvDialogContent.setVisibility(View.VISIBLE);
            tvDialogContent.setText(content);
        } else {
            tvDialogContent.setVisibility(View.GONE);
        }
        // a local image resource takes precedence over the image URL
        if (0 != imageRes) {
            ivDialogImg.setBackgroundResource(imageRes);
        } else if (null != imageUrl) {
            // When imageRes is 0 and imageUrl is null, the image view keeps whatever the layout
            // gave it.
            ImageLoader.with(getContext()).load(imageUrl).into(ivDialogImg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshViews();
        return view;
    }

}
