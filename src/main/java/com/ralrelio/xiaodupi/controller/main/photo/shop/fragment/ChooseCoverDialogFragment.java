/*
 * A dialog that previews a shop cover image from imagePath and offers to keep it or to pick
 * another through the host CreateShopActivity. imagePath must be set before the view is created,
 * because loadCover reads it at once. changePhoto closes the dialog and then calls pickPhoto on
 * the host, which must be a CreateShopActivity or the cast throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.CreateShopActivity;

import java.io.File;

import unnamed.AppBaseDialogFragment;
import unnamed.ImageLoader;
import unnamed.DrawableLoader;

public class ChooseCoverDialogFragment extends AppBaseDialogFragment {

    @BindView(6722)
    public RoundedImageView coverIV;
    @BindView(5992)
    public ScaleButton cancelBtn;
    @BindView(5996)
    public ScaleButton changePhotoBtn;

    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.D1;
    }

    @OnClick(5992)
    public void cancel(){
        dismiss();
    }

    @OnClick(5996)
    public void changePhoto(){
        dismiss();
        ((CreateShopActivity)getActivity()).pickPhoto();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCover();
    }

    public final void loadCover(){
        // local files are turned into a file uri before loading
        if (new File(imagePath).exists()){
            imagePath = DrawableLoader.UriScheme.FILE.wrap(imagePath);
        }
        ImageLoader.with(getContext()).load(imagePath).into(coverIV);
    }
}
