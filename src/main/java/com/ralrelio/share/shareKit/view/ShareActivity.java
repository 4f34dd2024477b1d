/*
 * Shows the shared bitmap in a picture frame, plays a short camera animation, and lists share
 * targets in a ShareView. The caller stores the bitmap and the ShareApi in static fields and
 * starts the activity with a "shareIconList" extra. onCreate binds the views, and setupViews sizes
 * the camera area, loads the bitmap and hands the icons to shareView. After layout, the frame and
 * camera images are lifted above their slots by negative margins. animateCameraOut then slides the
 * cameras down and starts animatePictureUp, which brings the frame down. onDestroy clears both
 * static fields and reports a null result to the share service.
 */
package com.ralrelio.share.shareKit.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.share.R;

import java.util.ArrayList;

import unnamed.AppBaseActivity;
import unnamed.DeviceUtils;
import unnamed.ShareApi;
import unnamed.ShareServiceHolder;

public class ShareActivity extends AppBaseActivity {
    @BindView(2713)
    public ImageView imgCamera;
    @BindView(2714)
    public ImageView imgCamera2;
    @BindView(2715)
    public ImageView imgShadow;

    @BindView(2806)
    public PercentRelativeLayout pictureBaseView;
    @BindView(2807)
    public PercentRelativeLayout pictureView;
    @BindView(2861)
    public ShareView shareView;
    @BindView(2628)
    public PercentRelativeLayout cameraView;

    @BindView(2733)
    public ImageView ivContent;
    /**
     * Width-to-height ratio of the picture frame: with a base height of 1000 px the frame is 650
     * px wide.
     */
    public float aspectRatio = 0.65f;
    public ArrayList<String> shareIconList;
    /**
     * Static so it can be set before the activity exists; setupViews hands it to shareView and
     * onDestroy clears it.
     */
    public static ShareApi shareCallback;

    /**
     * Shared by every instance. Set it through setSharedBitmap so that any earlier bitmap is
     * recycled first.
     */
    public static Bitmap sharedBitmap;

    /**
     * Does nothing when no bitmap is stored. Nulling the field after recycle keeps setupViews from
     * drawing a recycled bitmap.
     */
    public static void recycleSharedBitmap() {
        if (sharedBitmap != null) {
            sharedBitmap.recycle();
            sharedBitmap = null;
        }
    }

    /**
     * The stored bitmap is recycled before the new one is kept, so passing the instance already
     * stored would keep a recycled bitmap.
     */
    public static void setSharedBitmap(Bitmap bitmap) {
        recycleSharedBitmap();
        sharedBitmap = bitmap;
    }

    @Override
    public boolean canHandleBackPress() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * imgCamera and imgCamera2 slide down by their own heights and imgShadow by imgCamera's
     * height, together, over 400 ms with acceleration. onAnimationEnd also runs after a cancel, so
     * the picture animation starts either way.
     */
    public final void animateCameraOut() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(imgCamera, "translationY", new float[] {0, imgCamera.getHeight()});
        anim1.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(imgCamera2, "translationY", new float[] {0, imgCamera2.getHeight()});
        anim2.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(imgShadow, "translationY", new float[]{0, imgCamera.getHeight()});
        anim3.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2, anim3);
        animSet.setDuration(400);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatePictureUp();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    /**
     * Percents are fractions of the parent (0.69 means 69%). v must already hold
     * PercentRelativeLayout params or the cast throws ClassCastException. requestLayout makes the
     * new values take effect.
     */
    public final void setPercentSize(View v, float widthPercent, float heightPercent) {
        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) v.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = layoutParams.getPercentLayoutInfo();
        info.heightPercent = heightPercent;
        info.widthPercent = widthPercent;
        v.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.c);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Null when the extra is absent; setupViews checks it before use.
        shareIconList = getIntent().getStringArrayListExtra("shareIconList");
        setupViews();
    }

    public void setupViews() {
        setTitleBar(rootView);
        rootView.setBackgroundResource(R.drawable.E);
        // Full width; the height share is 0.8 on tablets and 0.69 on other devices.
        setPercentSize(cameraView, 1, DeviceUtils.isTablet(this) ? 0.8f : 0.69f);
        if (sharedBitmap != null) {
            ivContent.setImageBitmap(sharedBitmap);
        }
        if (shareIconList != null && shareIconList.size() > 0) {
            shareView.setShareData(shareIconList, shareCallback);
        }
        // Posted so that getHeight returns laid-out sizes rather than 0.
        pictureBaseView.post(new Runnable() {
            @Override
            public void run() {
                int height = pictureBaseView.getHeight();
                // Only width, height, the top margin and CENTER_HORIZONTAL are set on these new
                // params.
                PercentRelativeLayout.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams(pictureView.getLayoutParams());
                layoutParams.height = height;
                layoutParams.width = (int) (height * aspectRatio);
                // A top margin of minus its own height puts the frame one full height above its
                // slot; animatePictureUp later moves it back down.
                layoutParams.setMargins(0, 0 - height, 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                pictureView.setLayoutParams(layoutParams);

                PercentRelativeLayout.LayoutParams layoutParams1 = new PercentRelativeLayout.LayoutParams(imgCamera.getLayoutParams());
                // Each camera image is lifted by its own height, so translating it by that height
                // in animateCameraOut brings it back to its slot.
                layoutParams1.setMargins(0, 0 - imgCamera.getHeight(), 0, 0);
                imgCamera.setLayoutParams(layoutParams1);

                PercentRelativeLayout.LayoutParams layoutParams2 = new PercentRelativeLayout.LayoutParams(imgCamera2.getLayoutParams());
                layoutParams2.setMargins(0, 0 - imgCamera2.getHeight(), 0, 0);
                imgCamera2.setLayoutParams(layoutParams2);
                if (sharedBitmap != null) {
                    RelativeLayout.LayoutParams shadowLayoutParams = (RelativeLayout.LayoutParams) imgShadow.getLayoutParams();
                    RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();
                    float bitmapAspect = (float) sharedBitmap.getWidth() / sharedBitmap.getHeight();
                    // Fit the picture inside the frame, keeping its aspect ratio
                    if (bitmapAspect < aspectRatio) {
                        // Taller than the frame: it fills the height. For a 650x1000 frame and a
                        // 1080x1920 bitmap (aspect 0.5625), the image is 562x1000.
                        ivLayoutParams.width = (int) (layoutParams.height * bitmapAspect);
                        ivLayoutParams.height = layoutParams.height;
                    } else {
                        // Wider than the frame: it fills the width. For a 1920x1080 bitmap (aspect
                        // 1.78), the image is 650x365.
                        ivLayoutParams.width = layoutParams.width;
                        ivLayoutParams.height = (int) (layoutParams.width / bitmapAspect);
                    }

                    // The shadow spans the picture width, and its height comes from its own
                    // content.
                    shadowLayoutParams.width = ivLayoutParams.width;
                    shadowLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

                    imgShadow.setLayoutParams(shadowLayoutParams);
                    ivContent.setLayoutParams(ivLayoutParams);
                }
                animateCameraOut();
            }
        });
    }

    public final void animatePictureUp() {
        int pictureEndY = pictureBaseView.getHeight();
        // A positive translationY moves the frame down by the base height, undoing the negative
        // margin. Screens under 500 dp stop at 95%: an 800 px base gives 760 px, leaving the frame
        // 40 px above its slot.
        ObjectAnimator upAnim = ObjectAnimator.ofFloat(pictureView, "translationY", new float[] {0, DeviceUtils.getScreenHeightDp() < 500 ? (int) (pictureEndY * 0.95) : pictureEndY });
        upAnim.setDuration(1000);
        upAnim.setInterpolator(new DecelerateInterpolator());
        upAnim.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both static references are cleared here so neither outlives this screen.
        shareCallback = null;
        recycleSharedBitmap();
        ShareServiceHolder.getShareService().handleShareResult(null);
    }
}
