/*
 * Dialog that shows an award image, a caption and a tip, filled from three public fields the
 * caller assigns before showing it. The generated binding class fills the view fields and routes
 * the button click to getIt, which only dismisses. onViewCreated copies the fields into the views
 * once, so values changed after it has run are not displayed.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseDialogFragment;
import unnamed.ClickInvoker;
import unnamed.ImageLoader;

public class RecipeAwardEncourageDialog extends AppBaseDialogFragment {


    @BindView(6821)
    public ImageView closeImg;
    @BindView(8345)
    public TextView closeName;
    @BindView(7586)
    public RelativeLayout rootView;

    @BindView(7966)
    public TextView tipsText;

    /**
     * Must be assigned before onViewCreated; the h1 placeholder drawable shows until the image
     * loads.
     */
    public String imageUrl;
    public String closeText;
    /**
     * Default tip text; a caller may overwrite it before the view is created.
     */
    public String tipsContent = "首次完成食谱可获得稀有服装";

    @Override
    public int getLayoutId() {
        return R.layout.t1;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Clicks on the root only go to ClickInvoker, and its return value is ignored here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickInvoker.onClick(v);
            }
        });
    }

    @OnClick(6873)
    public void getIt() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader.with(getContext()).load(imageUrl).placeholder(R.drawable.h1).into(closeImg);
        closeName.setText(closeText);
        tipsText.setText(tipsContent);
    }
}
