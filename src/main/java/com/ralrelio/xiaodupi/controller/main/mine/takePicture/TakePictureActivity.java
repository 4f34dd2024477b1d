/*
 * Lets the user compose a picture on screen. The user's own body shot sits in the middle, and a
 * single shared boy figure, stickers, picked photos, doodles and text images are added as
 * TakePictureView items inside rlIvContent. Drags go to onDragTouch and gestures on a rotate
 * handle go to onRotateTouch; both work from the per-view center (pictureWidth, pictureHeight) and
 * half-diagonal (rotation) that the placement methods record after layout. selectedView is the one
 * shared selection, read or changed by selectItem, selectView, the remove, up and flip buttons,
 * and updateControlButtons. To share or doodle, the controls are hidden, rlRoot is captured after
 * a short delay, and the image goes to the share service or to DoodleActivity, whose result
 * returns through onActivityResult.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.ShareToFriendActivity;
import com.ralrelio.xiaodupi.controller.main.mine.view.TakePictureView;
import com.ralrelio.xiaodupi.controller.main.mine.view.TextDoodleDialog;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoPublishVMActivity;
import com.ralrelio.xiaodupi.model.mine.Boy;
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.AppBaseActivity;
import unnamed.BodyShotCache;
import unnamed.BoySelectHelper;
import unnamed.ClickInvoker;
import unnamed.DialogCommonContentTextBinding;
import unnamed.BitmapUtils2;
import unnamed.DeviceUtils;
import unnamed.DisplayMode;
import unnamed.FileUtils;
import unnamed.GalleryShareViewModel;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageUtils2;
import unnamed.KeyboardRegistry;
import unnamed.PreferenceUtils;
import unnamed.ShareListener;
import unnamed.ShareServiceHolder;
import unnamed.ShareAction;
import unnamed.SoundPlayer;
import unnamed.StickerSelectHelper;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

/**
 * Item tags carry the roles the code checks: "girl" for the body shot, "boy" for boyView,
 * "sticker" plus the sticker id, and "photo", "Edit" or "Doodle" plus the current time for added
 * images.
 */
@Route(path = "/chs/TakePictureActivity")
public class TakePictureActivity extends AppBaseActivity {
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(7525)
    public RelativeLayout rlIvContent;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.boy_recyclerView)
    public RecyclerView boyRecyclerView;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.upBtn)
    public ScaleButton upBtn;
    @BindView(R.id.removeBtn)
    public ScaleButton removeBtn;
    @BindView(R.id.screenShotBtn)
    public ScaleButton screenShotBtn;
    @BindView(R.id.sticker_recyclerView)
    public RecyclerView stickerRecyclerView;
    @BindView(R.id.rl_boy)
    public RelativeLayout rlBoy;
    @BindView(R.id.rl_sticker)
    public RelativeLayout rlSticker;
    /**
     * Holds the user's body shot; it gets the tag "girl" when selected, and updateControlButtons
     * never shows remove for that tag.
     */
    @BindView(R.id.iv_girl)
    public TakePictureView ivMine;
    @BindView(R.id.iv_boy)
    public TakePictureView ivFriend;

    @BindView(R.id.avatar_mine)
    public RoundedAvatarView avatarMine;
    @BindView(R.id.avatar_friend)
    public RoundedAvatarView avatarFriend;

    @BindView(R.id.nick_name_mine)
    public VipNameView nickNameMine;
    @BindView(R.id.nick_name_friend)
    public VipNameView nickNameFriend;

    @BindView(R.id.rl_mine_title)
    public ConstraintLayout rlMineTitle;
    @BindView(6208)
    public ConstraintLayout clShare;
    @BindView(R.id.roundedAvatarView)
    public RoundedAvatarView roundedAvatarView;
    @BindView(7194)
    public ImageView shotBottomBg;
    @BindView(R.id.view_bottom_bg)
    public View viewBottomBg;
    @BindView(R.id.ll_up_down_btn)
    public LinearLayout llUpDownBtn;
    @BindView(7440)
    public ScaleButton reverseBtn;

    @BindView(R.id.rl_boy_icon)
    public RelativeLayout rlBoyIcon;
    @BindView(R.id.cl_doodle)
    public ConstraintLayout clDoodle;
    @BindView(R.id.cl_text)
    public ConstraintLayout clText;
    @BindView(R.id.nick_name_text)
    public VipNameView nickNameText;
    @BindView(R.id.left_button)
    public ImageView leftButton;
    @BindView(R.id.right_button)
    public View rightButton;

    public TakePictureView selectedView; //当前选择的view
    /**
     * isBoyShown and isStickerShown mirror the visibility of rlBoy and rlSticker; the two icon
     * clicks and hidePanels keep them in step.
     */
    public boolean isBoyShown = false;
    public boolean isStickerShown = false;

    //保存已被选中过的item
    public HashMap<String, Boy> checkedItems = new HashMap<>();

    public BoySelectHelper boyAdapter;
    public StickerSelectHelper stickerAdapter;

    /**
     * screenHeight excludes the status and navigation bars; together these bound item placement
     * and the fit-to-screen scaling.
     */
    public int screenWidth;
    public int screenHeight;
    public UserInfo userInfo;
    /**
     * Cleared by the first flip; clickReverseBtn tries no recycle while it is still true.
     */
    public boolean firstReverse = true;
    /**
     * Every bitmap made by clickReverseBtn, so a later flip can tell whether its source is one of
     * them and may be recycled.
     */
    private final List<Bitmap> invertedBitmaps = new ArrayList<>();

    /**
     * Latest capture of rlRoot, used by every share action of that capture and recycled in
     * onDestroy.
     */
    public Bitmap screenBitmap;
    public boolean canShareToChat;
    /**
     * File written for the chat share of the current capture; reset to null on each new capture.
     */
    public String sharePath;
    public TextDoodleDialog textDoodleDialog;
    /**
     * "fromTask" when a mission opened this page; a confirmed share then finishes the mission.
     */
    public String enterSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_take_picture);
        super.onCreate(savedInstanceState);
        // Views must be bound before any of the field uses below.
        ButterKnife.bind(this);
        setSwipeBackEnabled(false);
        canShareToChat = getIntent().getBooleanExtra("canPictureShareToChat", false);
        enterSource = getIntent().getStringExtra("enterSource");
        customPageName = "TakePicture";
        userInfo = UserInfoManager.instance.getUserInfoLiveData().getValue();

        // boyView is built in code, not bound, and must exist before bindTouchListeners attaches
        // its listeners; toggleBoy adds it to rlIvContent only when a boy is chosen.
        boyView = new TakePictureView(this);
        boyView.setOnClickListener(v -> {
            if (ClickInvoker.onClick(v)) return;
            selectItem(boyView, "boy");
        });
        boyView.setClipChildren(false);
        boyView.setClipToPadding(false);

        bindTouchListeners();

        screenWidth = DeviceUtils.getScreenWidth(this);
        // Example: a 2340 px tall screen with an 80 px status bar and a 130 px navigation bar
        // gives a screenHeight of 2130.
        screenHeight = DeviceUtils.getScreenHeight(this) - DeviceUtils.getStatusBarHeight(this)
                - DeviceUtils.getNavigationBarHeight(this);

        screenShotBtn.setMusicEnable(false);
        // bindUserInfo and refreshMineAvatar dereference userInfo, so the LiveData value must
        // already be set.
        bindUserInfo();

        refreshMineAvatar();
        observeGallery();

        // Nothing is selected yet, so this hides the up, flip and remove buttons.
        updateControlButtons();
        leftButton.setBackgroundResource(R.drawable.white_trans_bg);
        leftButton.setOnClickListener(v -> onBackClick());
        applyStatusBarMarginToViews(findViewById(R.id.base_container));
        // In the cheese flavor the boy, doodle and text entries are hidden.
        if (ChannelUtil.isCheeseFlavor()) {
            rlBoyIcon.setVisibility(View.GONE);
            clDoodle.setVisibility(View.GONE);
            clText.setVisibility(View.GONE);
        }
    }

    /**
     * The mission page that opened this one gets RESULT_OK once a share is confirmed.
     */
    public void setShareTaskFinished(boolean finished) {
        setResult(finished ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public boolean hasStatusBarColor() {
        return true;
    }
    public boolean enableTitleBar() {
        return false;
    }

    /**
     * Each item view gets a drag listener on itself and a rotate listener on its handle.
     */
    public void bindTouchListeners() {
        ivMine.setOnTouchListener((view, motionEvent) -> onDragTouch(view, motionEvent, ivMine, "girl"));
        ivMine.ivRotate.setOnTouchListener((view, motionEvent) -> onRotateTouch(view, motionEvent, ivMine));
        boyView.setOnTouchListener((view, motionEvent) -> onDragTouch(view, motionEvent, boyView, "boy"));
        boyView.ivRotate.setOnTouchListener((view, motionEvent) -> onRotateTouch(view, motionEvent, boyView));
        // Touches on empty root space drive the selected item, so it can be dragged without
        // grabbing it. A tap returns false, which lets clickRoot run and clear the selection.
        rlRoot.setOnTouchListener((view, motionEvent) -> {
            if (selectedView != null) {
                return onDragTouch(view, motionEvent, selectedView, (String) selectedView.getTag());
            } else {
                return false;
            }
        });
    }

    /**
     * Moves an item by the raw finger delta once the finger has moved past the touch slop from
     * where it landed. The return value is the view's checked flag. It is false for a tap, so the
     * click listener still runs and toggles selection. It is true after a drag, which consumes the
     * rest of the gesture including ACTION_UP. Example: with a slop of 24 px, a move from x 100 to
     * 110 stays a tap, while 100 to 130 starts the drag and selects the view.
     */
    public boolean onDragTouch(View view, MotionEvent event, TakePictureView safeImageView, String tagName) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                safeImageView.lastX = (int) event.getRawX();
                safeImageView.lastY = (int) event.getRawY();

                safeImageView.startX = event.getRawX();
                safeImageView.startY = event.getRawY();
                safeImageView.checked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(safeImageView.startX - event.getRawX()) >= ViewConfiguration.get(this).getScaledTouchSlop() ||
                        Math.abs(safeImageView.startY - event.getRawY()) >= ViewConfiguration.get(this).getScaledTouchSlop()) {
                    if (selectedView != null) {
                        selectedView.setCheck(false);
                    }
                    selectedView = safeImageView;
                    selectedView.setTag(tagName);
                    selectedView.setCheck(true);
                    updateControlButtons();

                    safeImageView.checked = true;
                    // dx and dy are measured from the previous event, not from the start, so each
                    // move adds only its own step; that is why lastX and lastY are updated after
                    // every event.
                    int dx = (int) event.getRawX() - safeImageView.lastX;
                    int dy = (int) event.getRawY() - safeImageView.lastY;
                    // The move is posted to the view's queue and reads the view's left and top
                    // when it runs.
                    selectedView.post(() -> {
                        int left = safeImageView.getLeft() + dx;
                        int top = safeImageView.getTop() + dy;
                        // right and bottom are chosen so that left + width + right equals
                        // screenWidth, and top + height + bottom equals screenHeight.
                        int right = screenWidth - safeImageView.getLeft() - dx - safeImageView.getWidth();
                        int bottom = screenHeight - safeImageView.getTop() - dy - safeImageView.getHeight();
                        placeView(left, right, top, bottom, safeImageView);
                        hidePanels();
                    });
                } else {
                    safeImageView.checked = false;
                }
                safeImageView.lastX = (int) event.getRawX();
                safeImageView.lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                safeImageView.lastX = (int) event.getRawX();
                safeImageView.lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
                safeImageView.lastX = (int) event.getRawX();
                safeImageView.lastY = (int) event.getRawY();
                break;
            default:
                break;
        }
        return safeImageView.checked;
    }

    /**
     * Rotates and scales an item from its handle, using the stored center as pivot. The rotation
     * is the finger's angle around the center minus the angle of the view's own diagonal, so a
     * finger on the unrotated diagonal gives 0. The scale is the finger's distance from the center
     * divided by the stored half-diagonal. Example: a 200 by 200 view has diff 45 and
     * half-diagonal 141; a finger 200 px right and 200 px below the center gives angle 45,
     * rotation 0, distance 283 and scale about 2. It always returns true, so the handle consumes
     * the whole gesture.
     */
    public boolean onRotateTouch(View v, MotionEvent event, TakePictureView safeImageView) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                float angle = (float) (Math.atan2(rawY - safeImageView.pictureHeight, rawX - safeImageView.pictureWidth) / Math.PI * 180);
                double diff = Math.atan2(safeImageView.getHeight(), safeImageView.getWidth()) / Math.PI * 180;
                safeImageView.setRotation((float) (angle - diff));

                int dx = rawX - safeImageView.pictureWidth;
                int dy = rawY - safeImageView.pictureHeight;
                int distance = dx * dx + dy * dy;
                // Scaling is skipped while the stored half-diagonal is 0.
                if (safeImageView.rotation != 0) {
                    float scale = (float) (Math.sqrt(distance) / safeImageView.rotation);
                    if (scale != 0) {
                        selectedView.setScaleX(scale);
                        selectedView.setScaleY(scale);
                        // 缩小时反向缩放旋转按钮，使其保持1:1大小
                        if (scale < 1f && scale > 0) {
                            selectedView.ivRotate.setScaleX(1 / scale);
                            selectedView.ivRotate.setScaleY(1 / scale);
                        } else {
                            selectedView.ivRotate.setScaleX(1);
                            selectedView.ivRotate.setScaleY(1);
                        }
                    }
                }
                break;
        }

        return true;
    }

    //点击空白处取消选中
    @OnClick(R.id.rl_root)
    public void clickRoot() {
        if (selectedView != null) {
            selectedView.setCheck(false);
            selectedView = null;
            updateControlButtons();
        }
    }

    /**
     * Opens or closes the boy panel, closing the sticker panel first so that only one shows. The
     * helper is created and loaded on the first open only; later opens reuse it.
     */
    @OnClick(6694)
    public void clickBoyIcon() {
        if (isStickerShown) {
            isStickerShown = false;
            rlSticker.setVisibility(View.GONE);
        }
        if (isBoyShown) {
            isBoyShown = false;
            rlBoy.setVisibility(View.GONE);
        } else {
            isBoyShown = true;
            rlBoy.setVisibility(View.VISIBLE);
        }
        if (boyAdapter == null) {
            boyAdapter = new BoySelectHelper(this, this, boyRecyclerView, this::toggleBoy);
            boyAdapter.loadData(0);
        }
    }

    /**
     * Same as clickBoyIcon, with the two panels swapped.
     */
    @OnClick(7566)
    public void clickStickerIcon() {
        if (isBoyShown) {
            isBoyShown = false;
            rlBoy.setVisibility(View.GONE);
        }
        if (isStickerShown) {
            isStickerShown = false;
            rlSticker.setVisibility(View.GONE);
        } else {
            isStickerShown = true;
            rlSticker.setVisibility(View.VISIBLE);
        }
        if (stickerAdapter == null) {
            stickerAdapter = new StickerSelectHelper(this, this, stickerRecyclerView, this::toggleSticker);
            stickerAdapter.loadData(0);
        }
    }

    @OnClick(R.id.iv_girl)
    public void clickIvGirl() {
        // Tapping the body shot toggles its selection under the tag "girl".
        selectItem(ivMine, "girl");
    }

    //添加图片
    @OnClick(6205)
    public void clickPhoto() {
        // While the special-period preference is true, adding images is blocked with a toast;
        // share, doodle and text use the same gate.
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.toast_osma_lib_err1));
            return;
        }
        // The cheese flavor picks from the in-app gallery list; otherwise the crop picker runs
        // with request code 1, and onActivityResult handles its result.
        if (ChannelUtil.isCheeseFlavor()) {
            ARouter.getInstance().build("/chs/GalleryListActivity").withInt("extraSelectType", 1).withBoolean("extraShowMine", true).withString("send_tag", "TakePic").navigation(this);
        } else {
            Intent photoIntent = new Intent(this, PhotoPickerActivity.class);
            photoIntent.setAction("ACTION_CROP_PICK");
            photoIntent.putExtra("CropIsSquare", false);
            startActivityForResult(photoIntent, 1);
        }
    }

    @OnClick(R.id.removeBtn)
    public void clickRemoveBtn() {
        //移除选中的view
        if (selectedView != null) {
            // Photos, doodles and text images are not in checkedItems, so they are only detached.
            rlIvContent.removeView(selectedView);
            // checkedItems is keyed by tag, so the boy and stickers find their list model here;
            // unchecking it and refreshing the matching helper updates the panel list.
            Boy checkedBoy = checkedItems.get(selectedView.getTag());
            if (checkedBoy != null) {
                checkedBoy.isChecked = false;
                // Only the boy uses the key "boy"; every other tracked key belongs to a sticker.
                if (selectedView.getTag().equals("boy")) {
                    boyAdapter.notifyDataChanged();
                } else {
                    stickerAdapter.notifyDataChanged();
                }
                checkedItems.remove(selectedView.getTag());
            }
            selectedView = null;
            updateControlButtons();
            hidePanels();
        }
    }

    /**
     * Raises the item one step in drawing order, and the topmost item wraps to the bottom.
     * Example: with three children and the item at index 2, after removal the index becomes 3,
     * equal to the old count, so it goes back at 0. An item at index 0 goes to 1, above its former
     * neighbour.
     */
    @OnClick(R.id.upBtn)
    public void clickUpBtn() {
        if (selectedView != null) {
            int childCount = rlIvContent.getChildCount();
            int index = rlIvContent.indexOfChild(selectedView);
            rlIvContent.removeView(selectedView);
            index++;
            rlIvContent.addView(selectedView, index == childCount ? 0 : index);
            hidePanels();
        }
    }

    /**
     * Mirrors the selected item's bitmap horizontally; the picture must be a BitmapDrawable for
     * the cast.
     */
    @OnClick(7440)
    public void clickReverseBtn() {
        if (selectedView != null) {
            Bitmap bitmap = ((BitmapDrawable) selectedView.ivPicture.getDrawable()).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1); // 水平翻转
            // createBitmap with the -1 x-scale returns a new mirrored bitmap; the source is only
            // touched by the check below.
            Bitmap invertedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source bitmap is recycled only if an earlier flip in this activity created it.
            // Any other bitmap is left alone.
            if (!firstReverse && invertedBitmaps.remove(bitmap)) {
                bitmap.recycle();
            }
            invertedBitmaps.add(invertedBitmap);
            selectedView.ivPicture.setImageBitmap(invertedBitmap);
            hidePanels();
            firstReverse = false;
        }
    }

    @OnClick(R.id.screenShotBtn)
    public void clickShareBtn() {
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.toast_osma_lib_err1));
            return;
        }
        // Controls and the selection frame are hidden first, and the capture waits 50 ms so the
        // redraw without them has time to happen.
        setScreenshotMode(true);
        hidePanels();
        rightButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                // screenBitmap is replaced for each share; clearing sharePath makes a chat share
                // save this capture and not the last one.
                screenBitmap = ImageUtils2.captureView(rlRoot);
                sharePath = null;
                setScreenshotMode(false);
                rightButton.postDelayed(() -> rightButton.setVisibility(View.VISIBLE), 500);
                SoundPlayer.getInstance().play(TakePictureActivity.this, R.raw.sound_share, false);
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        List<ShareAction> platformList;
                        platformList = new ArrayList<>();
                        // Seven platforms are always offered; non-cheese flavors add four more,
                        // eleven in all.
                        platformList.add(ShareAction.QQ);
                        platformList.add(ShareAction.QQ_ZONE);
                        platformList.add(ShareAction.WECHAT);
                        platformList.add(ShareAction.WECHAT_GROUP);
                        platformList.add(ShareAction.PHOTO);
                        platformList.add(ShareAction.CHAT);
                        platformList.add(ShareAction.SAVE);

                        //海外版分享平台渠道
                        if (!ChannelUtil.isCheeseFlavor()) {
                            platformList.add(ShareAction.FACEBOOK);
                            platformList.add(ShareAction.INSTAGRAM);
                            platformList.add(ShareAction.DISCORD);
                            platformList.add(ShareAction.YOUTUBE);
                        }
                        // handleShareResult receives the listener before shareWithListener is
                        // called.
                        ShareServiceHolder.getShareService().handleShareResult(new ShareListener() {
                            @Override
                            public void onShareSelected(ShareAction platform) {

                            }

                            @Override
                            public void onShareConfirmed(ShareAction platform) {
                                // A share confirmed from a mission sets RESULT_OK before the
                                // platform is handled, whichever platform it is.
                                if (enterSource != null && enterSource.equals("fromTask")) {
                                    setShareTaskFinished(true);
                                }
                                // Only SAVE, PHOTO and CHAT are handled here and then reported
                                // through onShareSelected. Any other platform returns without
                                // reporting.
                                if (platform == ShareAction.SAVE) {
                                    // Timestamped names keep each saved file distinct.
                                    String photoName = "screenShot" + System.currentTimeMillis() + ".jpg";
                                    BitmapUtils2.saveImageWithRecycle(screenBitmap, TakePictureActivity.this, photoName,
                                            getString(R.string.toast_take_pic_save_success), BitmapUtils2.imageDir, false);
                                } else if (platform == ShareAction.PHOTO) {
                                    String photoName = "screenShot" + System.currentTimeMillis() + ".jpg";
                                    String savePath = BitmapUtils2.saveImageWithRecycle(screenBitmap, TakePictureActivity.this, photoName,
                                            null, BitmapUtils2.imageDir, false);
                                    // If the save fails, no publish page opens.
                                    if (savePath == null) {
                                        return;
                                    }
                                    Intent intent;
                                    // The photo publisher opens only in the cheese flavor once
                                    // first launch is done; otherwise the article publisher opens.
                                    if (ChannelUtil.isCheeseFlavor() && UserInfoManager.instance.isFirstLaunchDone()) {
                                        intent = new Intent(TakePictureActivity.this, PhotoPublishVMActivity.class);
                                    } else {
                                        intent = new Intent(TakePictureActivity.this, ArticlePublishVMActivity.class);
                                    }
                                    intent.putExtra("shareImage", savePath);
                                    startActivity(intent);
                                } else if (platform == ShareAction.CHAT) {
                                    // The saved chat image is reused while its file still exists,
                                    // so repeated chat shares of one capture do not write new files.
                                    if (TextUtils.isEmpty(sharePath) || !new File(sharePath).exists()) {
                                        String fileName = "ShareImage" + System.currentTimeMillis() + ".jpg";
                                        sharePath = BitmapUtils2.saveImageInternal(screenBitmap, TakePictureActivity.this, fileName,
                                                null, null, false, Bitmap.CompressFormat.JPEG);
                                    }
                                    Intent intent = new Intent(TakePictureActivity.this, ShareToFriendActivity.class);
                                    intent.putExtra("share_image_path", sharePath);
                                    startActivity(intent);
                                } else {
                                    return;
                                }
                                onShareSelected(platform);
                            }
                        });
                        // The captured bitmap and the chosen platforms go to the share service;
                        // the text fields are empty strings.
                        ShareServiceHolder.getShareService().shareWithListener(TakePictureActivity.this, "", "", "",
                                R.drawable.ic_launcher, "", null, screenBitmap,
                                platformList, true, "share_type_take_picture", true, DisplayMode.ACTIVITY_SHARE);
                    }
                }).start();
            }
        }, 50);
    }

    //涂鸦
    @OnClick(R.id.cl_doodle)
    public void clickDoodleBtn() {
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.toast_osma_lib_err1));
            return;
        }
        // Unlike setScreenshotMode, this hides the doodle entry and leaves both bottom backgrounds
        // as they are.
        leftButton.setVisibility(View.INVISIBLE);
        llUpDownBtn.setVisibility(View.INVISIBLE);
        screenShotBtn.setVisibility(View.INVISIBLE);
        clShare.setVisibility(View.INVISIBLE);
        rlBottom.setVisibility(View.INVISIBLE);
        clDoodle.setVisibility(View.INVISIBLE);
        if (selectedView != null) {
            selectedView.setCheck(false);
        }
        hidePanels();
        rightButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The capture becomes the doodle background; controls and the frame are restored
                // right after it.
                Bitmap bitmap = ImageUtils2.captureView(rlRoot);
                leftButton.setVisibility(View.VISIBLE);
                llUpDownBtn.setVisibility(View.VISIBLE);
                screenShotBtn.setVisibility(View.VISIBLE);
                clShare.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
                clDoodle.setVisibility(View.VISIBLE);
                if (selectedView != null) {
                    selectedView.setCheck(true);
                }
                // The capture is written to a PNG and then recycled; DoodleActivity gets the path
                // and returns through request code 0.
                String path = BitmapUtils2.saveImage(bitmap, getApplicationContext(), System.currentTimeMillis() + ".png");
                bitmap.recycle();
                Intent intent = new Intent(TakePictureActivity.this, DoodleActivity.class);
                intent.putExtra("DoodleBg", path);
                startActivityForResult(intent, 0);
            }
        }, 50);
    }

    //文字
    @OnClick(R.id.cl_text)
    public void clickTextBtn() {
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.toast_osma_lib_err1));
            return;
        }
        // A new dialog is created on each tap.
        textDoodleDialog = new TextDoodleDialog();
        textDoodleDialog.setListener(new TextDoodleDialog.Listener() {
            @Override
            public void onCancel() {
                textDoodleDialog.dismiss();
            }

            @Override
            public void onSave(String resultPath) {
                if (resultPath != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
                    if (bitmap != null) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // The image is scaled to fit the screen and keeps its aspect ratio: a
                        // too-tall image is first fit to screenHeight, then narrowed again if
                        // still too wide. Example on 1080 by 1920: 1200 by 2400 becomes 960 by
                        // 1920.
                        if (bitmap.getHeight() > screenHeight) {
                            int nWidth = (int) ((float) w / h * screenHeight);
                            int nHeight = screenHeight;
                            if (nWidth > screenWidth) {
                                nHeight = (int) ((float) h / w * screenWidth);
                                nWidth = screenWidth;
                            }
                            Matrix matrix = new Matrix();
                            matrix.postScale(nWidth / (float) w, nHeight / (float) h);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                        } else {
                            // Example on 1080 by 1920: 2160 by 1000 becomes 1080 by 500.
                            if (bitmap.getWidth() > screenWidth) {
                                int nHeight = (int) ((float) h / w * screenWidth);
                                int nWidth = screenWidth;
                                if (nHeight > screenHeight) {
                                    nWidth = (int) ((float) w / h * screenHeight);
                                    nHeight = screenHeight;
                                }
                                Matrix matrix = new Matrix();
                                matrix.postScale(nWidth / (float) w, nHeight / (float) h);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                            }
                        }

                        // The text image is centered on the screen.
                        int top = (screenHeight - bitmap.getHeight()) / 2;
                        int left = (screenWidth - bitmap.getWidth()) / 2;
                        addItemView(bitmap, left, top, "Edit" + System.currentTimeMillis());
                    }
                    // The temp file is deleted whether or not it decoded.
                    FileUtils.deleteFile(new File(resultPath));
                }
                textDoodleDialog.dismiss();
            }
        });
        textDoodleDialog.show(getSupportFragmentManager(), "EditText");
    }

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, the click is ignored.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == com.ralrelio.component.base.R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last capture is recycled, and the keyboard registration made in observeGallery is
        // dropped.
        if (screenBitmap != null) {
            screenBitmap.recycle();
        }
        KeyboardRegistry.INSTANCE.removeKeyboard("TakePic");
    }

    //选择道具
    public void selectItem(TakePictureView safeImageView, String tagName) {
        // Toggles selection by tag. If the selected item already carries tagName, it is
        // deselected. Otherwise the previous item is unchecked and safeImageView becomes selected
        // with that tag. Either way the buttons are refreshed and both panels close.
        if (selectedView != null && selectedView.getTag().equals(tagName)) {
            selectedView.setCheck(false);
            selectedView = null;
        } else {
            if (selectedView != null) {
                selectedView.setCheck(false);
            }
            selectedView = safeImageView;
            selectedView.setTag(tagName);
            selectedView.setCheck(true);
        }
        updateControlButtons();
        //关闭面板
        hidePanels();
    }

    //添加贴纸
    public final void toggleSticker(Boy sticker, Bitmap bitmap) {
        // Adds or removes the item tagged "sticker" plus the sticker id, tracked in checkedItems
        // under that tag. Removal finds the view by tag, so a checked sticker must still have its
        // view in rlIvContent. A new sticker is placed from the bitmap when one is given, then
        // selected. Either way the sticker list is refreshed.
        if (sticker.isChecked) {
            sticker.isChecked = false;
            TakePictureView view = rlIvContent.findViewWithTag("sticker" + sticker.id);
            rlIvContent.removeView(view);
            checkedItems.remove(view.getTag());
            if (selectedView != null && selectedView.getTag().equals("sticker" + sticker.id)) {
                selectedView = null;
            }
            updateControlButtons();
        } else {
            sticker.isChecked = true;
            TakePictureView view = new TakePictureView(this);
            view.setClipChildren(false);
            view.setClipToPadding(false);
            view.setTag("sticker" + sticker.id);
            view.setClickable(true);
            // Each listener captures its own view and tag.
            view.setOnTouchListener((v, event) -> onDragTouch(v, event, view, "sticker" + sticker.id));
            view.ivRotate.setOnTouchListener((v, event) -> onRotateTouch(v, event, view));
            view.setOnClickListener(v -> {
                if (ClickInvoker.onClick(v)) return;
                selectItem(view, "sticker" + sticker.id);
            });
            rlIvContent.addView(view);
            checkedItems.put((String) view.getTag(), sticker);
            if (bitmap != null) {
                placeBitmapOnView(sticker, view, bitmap);
            }
            hidePanels();
            selectView(view);
        }
        stickerAdapter.notifyDataChanged();
    }

    /**
     * 设置截图模式时要隐藏的view
     */
    public void setScreenshotMode(boolean isShot) {
        leftButton.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        llUpDownBtn.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        // shotBottomBg appears only in the capture, while the normal bottom background is hidden.
        shotBottomBg.setVisibility(isShot ? View.VISIBLE : View.GONE);
        viewBottomBg.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        clShare.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        screenShotBtn.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        rlBottom.setVisibility(isShot ? View.INVISIBLE : View.VISIBLE);
        if (selectedView != null) {
            // The selection frame is hidden during capture and shown again afterwards.
            selectedView.setCheck(!isShot);
        }
    }

    //    选中男友，设置到图片上
    public final void placeBitmapOnView(Boy boy, TakePictureView safeImageView, Bitmap bitmap) {
        // boy.centerX and centerY are fractions of the screen, and the margin puts the item's
        // center there. Example: centerX 0.5 on a 1080 wide screen with width 400 gives a left
        // margin of 340.
        Float centerX = Float.valueOf(boy.centerX);
        Float centerY = Float.valueOf(boy.centerY);
        int screenCenterX = (int) (screenWidth * centerX - boy.width / 2);
        int screenCenterY = (int) (screenHeight * centerY - boy.height / 2);

        // The bitmap is resized to the item's width and height without filtering.
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, boy.width, boy.height, false);
        // 确定摆放的位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) safeImageView.getLayoutParams();
        params.setMargins(screenCenterX, screenCenterY, 0, 0);
        safeImageView.setLayoutParams(params);
        safeImageView.ivPicture.setImageBitmap(resizeBitmap);
        // Center and half-diagonal are recorded after layout, once the view has a size; drag and
        // rotate read them.
        safeImageView.post(() -> {
            safeImageView.pictureWidth = screenCenterX + safeImageView.getWidth() / 2;
            safeImageView.pictureHeight = screenCenterY + safeImageView.getHeight() / 2;
            safeImageView.rotation = (int) (Math.sqrt(safeImageView.getWidth() * safeImageView.getWidth() + safeImageView.getHeight() * safeImageView.getHeight()) / 2);
        });
    }

    //添加男友
    public final void toggleBoy(Boy boy, Bitmap bitmap) {
        if (boy.isChecked) {
            boy.isChecked = false;
            // Removing the boy detaches the shared boyView but keeps it for the next choice.
            rlIvContent.removeView(boyView);
            checkedItems.remove("boy");
            if (selectedView != null && selectedView.getTag().equals("boy")) {
                selectedView = null;
            }
            updateControlButtons();
        } else {
            // Only one boy can be checked: every entry in the list is cleared before the new one
            // is set.
            for (Boy p : boyAdapter.boyList) {
                p.isChecked = false;
            }
            boy.isChecked = true;
            if (boyView.getParent() == null) {
                rlIvContent.addView(boyView);
            }
            updateControlButtons();
            if (bitmap != null) {
                placeBitmapOnView(boy, boyView, bitmap);
            }
            // The frame is reset and shown again if the boy was the selection; selectView below
            // selects it in any case.
            boyView.setCheck(false);
            if (selectedView != null && selectedView.getTag().equals("boy")) {
                selectedView.setCheck(true);
            }
            checkedItems.put("boy", boy);
            // 移除已有的变换操作
            boyView.setScaleX(1);
            boyView.setScaleY(1);
            boyView.ivRotate.setScaleX(1);
            boyView.ivRotate.setScaleY(1);
            boyView.setRotation(0);
            hidePanels();
            // The tag is set again so that selection and removal see "boy".
            boyView.setTag("boy");
            selectView(boyView);
        }
        boyAdapter.notifyDataChanged();
    }

    /**
     * One view, reused for every boy choice.
     */
    public TakePictureView boyView;

    public final void updateControlButtons() {
        // Up and flip show whenever something is selected; remove shows only for tags other than
        // "girl" and "friend".
        if (selectedView == null) {
            upBtn.setVisibility(View.GONE);
            reverseBtn.setVisibility(View.GONE);
        } else {
            upBtn.setVisibility(View.VISIBLE);
            reverseBtn.setVisibility(View.VISIBLE);
            if (!selectedView.getTag().equals("girl") && !selectedView.getTag().equals("friend")) {
                removeBtn.setVisibility(View.VISIBLE);
                return;
            }
        }
        removeBtn.setVisibility(View.GONE);
    }

    // 选中当前的TakePictureView
    public final void selectView(TakePictureView safeImageView) {
        // The previous selection is unchecked before the new one is checked.
        if (selectedView != null) {
            selectedView.setCheck(false);
            selectedView = null;
            updateControlButtons();
        }
        safeImageView.setCheck(true);
        selectedView = safeImageView;
        updateControlButtons();
    }

    //隐藏浮窗
    public final void hidePanels() {
        // A flag is reset only when its panel is visible, which keeps the flags in step with
        // visibility.
        if (rlSticker.getVisibility() == View.VISIBLE) {
            isStickerShown = false;
            rlSticker.setVisibility(View.GONE);
        }
        if (rlBoy.getVisibility() == View.VISIBLE) {
            isBoyShown = false;
            rlBoy.setVisibility(View.GONE);
        }
    }

    //    刷新用户的头像界面
    public void bindUserInfo() {
        // The generic title row is swapped for the user's own header.
        rlTitle.setVisibility(View.INVISIBLE);
        rlMineTitle.setVisibility(View.VISIBLE);
        roundedAvatarView.loadAvatars(userInfo.avatarBorder, userInfo.getTeenagerAvatarImage(), userInfo.vipLevel, "");
        nickNameText.setUserNameOnly(userInfo);
        tvUserId.setText("ID:" + userInfo.uid);
        // VIP users get a colored ID.
        if (userInfo.isVip()) {
            tvUserId.setTextColor(Color.parseColor("#ff7575"));
        }
    }

    public final void refreshMineAvatar() {
        // Shows the user's body shot on ivMine, centered.
        setUserAvatar(ivMine, userInfo);
    }

    public void setUserAvatar(TakePictureView safeImageView, UserInfo iUserManager) {
        safeImageView.ivPicture.setImageBitmap(BodyShotCache.instance.loadBodyShot(iUserManager));
        // Centering waits for layout, because width and height are 0 before the view is laid out.
        safeImageView.post(() -> centerView(safeImageView, safeImageView.getWidth(), safeImageView.getHeight()));
    }

    public void centerView(TakePictureView safeImageView, int w, int h) {
        safeImageView.setVisibility(View.VISIBLE);
        // Example: a 400 by 800 view on 1080 by 2130 gets margins of 340 on both sides and 665
        // above and below.
        int screenCenterX = (int) ((screenWidth - w) / 2f);
        int screenCenterY = (int) ((screenHeight - h) / 2f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) safeImageView.getLayoutParams();
        params.setMargins(screenCenterX, screenCenterY, screenCenterX, screenCenterY);
        safeImageView.setLayoutParams(params);
        // 以该坐标作为原点计算，后续进行图片的移动、缩放、旋转
        safeImageView.pictureWidth = safeImageView.getLeft() + safeImageView.getWidth() / 2;
        safeImageView.pictureHeight = safeImageView.getTop() + safeImageView.getHeight() / 2;
        safeImageView.rotation = (int) (Math.sqrt(safeImageView.getWidth() * safeImageView.getWidth() + safeImageView.getHeight() * safeImageView.getHeight()) / 2);
    }

    public final void observeGallery() {
        galleryViewModel.initialize(this);
        // The gallery model is registered under "TakePic", the key that onDestroy removes.
        KeyboardRegistry.INSTANCE.bindKeyboardModel("TakePic", galleryViewModel);
        galleryViewModel.getNextImageEvent().observe(this, new Observer<GalleryImage>() {
            @Override
            public void onChanged(GalleryImage photo) {
                // Each image event loads the photo as a bitmap and adds it as a new item; a failed
                // load adds nothing.
                ImageLoader.with(TakePictureActivity.this).load(photo.getPhotoPath()).asBitmap().listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String savedPath) {
                        addPhoto(bitmap);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                }).start();
            }
        });
    }

    //添加本地图片
    public final void addPhoto(Bitmap bitmap) {
        // The width is capped at half the screen with the height kept in ratio, then the height is
        // capped at screenHeight. Example on 1080 by 1920: 2000 by 1500 becomes 540 by 405, and
        // 2000 by 10000 first gives 540 by 2700, then 384 by 1920.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w > screenWidth / 2) {
            int nWidth = screenWidth / 2;
            int nHeight = (int) ((1f * (screenWidth / 2f) / w) * h);
            if (nHeight > screenHeight) {
                nWidth = (int) (nWidth * ((float) screenHeight / nHeight));
                nHeight = screenHeight;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(nWidth / ((float) w), nHeight / ((float) h));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } else {
            // A narrow but tall image is fit to the screen height alone; for example, 400 by 3000
            // becomes 256 by 1920.
            if (h > screenHeight) {
                int nHeight = screenHeight;
                int nWidth = (int) ((float) screenHeight / h * w);
                Matrix matrix = new Matrix();
                matrix.postScale(nWidth / ((float) w), nHeight / ((float) h));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }
        }

        // The photo is centered on the screen.
        int top = (screenHeight - bitmap.getHeight()) / 2;
        int left = (screenWidth - bitmap.getWidth()) / 2;
        String tagName = "photo" + System.currentTimeMillis();
        addItemView(bitmap, left, top, tagName);
    }

    /**
     * 添加绘制或文字等小组件view项
     */
    public final void addItemView(Bitmap bitmap, int x, int y, String tagName) {
        // Builds a draggable, rotatable item at margin (x, y), adds it on top of rlIvContent and
        // selects it. With a null bitmap the view is still added and selected, but has no picture
        // and no stored center.
        TakePictureView view = new TakePictureView(this);
        view.setClipChildren(false);
        view.setClipToPadding(false);
        view.setTag(tagName);
        view.setClickable(true);
        view.setOnTouchListener((v, event) -> onDragTouch(v, event, view, tagName));
        view.ivRotate.setOnTouchListener((v, event) -> onRotateTouch(v, event, view));
        view.setOnClickListener((v) -> {
            if (ClickInvoker.onClick(v)) return;
            selectItem(view, tagName);
        });
        rlIvContent.addView(view);

        if (bitmap != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(x, y, 0, 0);
            view.setLayoutParams(params);
            view.ivPicture.setImageBitmap(bitmap);
            // Center and half-diagonal are stored after layout for drag and rotate.
            view.post(() -> {
                view.pictureWidth = x + view.getWidth() / 2;
                view.pictureHeight = y + view.getHeight() / 2;
                view.rotation = (int) (Math.sqrt(view.getWidth() * view.getWidth() + view.getHeight() * view.getHeight()) / 2);
            });
        }
        selectView(view);
    }

    // 拖动view时设置位置
    public final void placeView(int left, int right, int top, int bottom, TakePictureView safeImageView) {
        // 计算图片中心的坐标值
        safeImageView.pictureWidth = left + safeImageView.getWidth() / 2;
        // Clamping keeps the item's center between 0 and screenWidth horizontally, and between 0
        // and the top of the bottom bar vertically, so at most half an item leaves the screen.
        // Example: width 200 with left -150 gives center -50; it is set to 0, left becomes -100
        // and right becomes screenWidth minus 100.
        safeImageView.pictureHeight = top + safeImageView.getHeight() / 2;

        // 当中心坐标值小于0时，则强制设置为0
        if (safeImageView.pictureWidth < 0) {
            safeImageView.pictureWidth = 0;
            left = 0 - safeImageView.getWidth() / 2;
            right = screenWidth - left - safeImageView.getWidth();
        }
        // 当中心坐标值大于屏幕宽度时，则强制设置为屏幕宽度
        if (safeImageView.pictureWidth > screenWidth) {
            safeImageView.pictureWidth = screenWidth;
            left = screenWidth - safeImageView.getWidth() / 2;
            right = screenWidth - left - safeImageView.getWidth();
        }

        // 当中心坐标值小于0时，则强制设置为0
        if (safeImageView.pictureHeight < 0) {
            safeImageView.pictureHeight = 0;
            top = 0 - safeImageView.getHeight() / 2;
            bottom = screenHeight - top - safeImageView.getHeight();
        }

        // 当中心坐标值超出底部栏上沿时，则强制设置为底部栏上沿
        if (safeImageView.pictureHeight > screenHeight - rlBottom.getHeight()) {
            safeImageView.pictureHeight = screenHeight - rlBottom.getHeight();
            top = safeImageView.pictureHeight - safeImageView.getHeight() / 2;
            bottom = screenHeight - top - safeImageView.getHeight();
        }

        // New LayoutParams at the current size carry all four margins.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(safeImageView.getWidth(), safeImageView.getHeight());
        layout.setMargins(left, top, right, bottom);
        safeImageView.setLayoutParams(layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Request 0 is the doodle result: the returned image is added at the given position and
        // its temp file deleted.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String resultPath = resultIntent.getStringExtra("DoodleResult");
            if (resultPath != null) {
                Bitmap bitMap = BitmapFactory.decodeFile(resultPath);
                int x = resultIntent.getIntExtra("DoodleX", 0);
                int y = resultIntent.getIntExtra("DoodleY", 0);
                if (bitMap != null) {
                    String tagName = "Doodle" + System.currentTimeMillis();
                    addItemView(bitMap, x, y, tagName);
                }
                FileUtils.deleteFile(new File(resultPath));
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request 1 is the photo picker: only the first path is used, parsed as a URI and read
            // by its path.
            List<String> photoPathList = resultIntent.getStringArrayListExtra("PHOTO_PATH_LIST");
            //一般只会选中一张，所以只需要取出第一张即可
            Uri uri = Uri.parse(photoPathList.get(0));
            String filePath = uri.getPath();
            // A missing file ends the handling without adding anything.
            if (!new File(filePath).exists()) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            // Same fitting and centering as addPhoto.
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w > screenWidth / 2) {
                int nWidth = screenWidth / 2;
                int nHeight = (int) ((1f * (screenWidth / 2f) / w) * h);
                if (nHeight > screenHeight) {
                    nWidth = (int) (nWidth * ((float) screenHeight / nHeight));
                    nHeight = screenHeight;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(nWidth / ((float) w), nHeight / ((float) h));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            } else {
                if (h > screenHeight) {
                    int nHeight = screenHeight;
                    int nWidth = (int) ((float) screenHeight / h * w);
                    Matrix matrix = new Matrix();
                    matrix.postScale(nWidth / ((float) w), nHeight / ((float) h));
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                }
            }

            int top = (screenHeight - bitmap.getHeight()) / 2;
            int left = (screenWidth - bitmap.getWidth()) / 2;
            String tagName = "photo" + System.currentTimeMillis();
            addItemView(bitmap, left, top, tagName);
        }
    }

    /**
     * Initialized and registered in observeGallery.
     */
    public GalleryShareViewModel galleryViewModel = new GalleryShareViewModel();

    @Override
    public void onBackPressed() {
        boolean isGirlAdd = false;
        for (int i = 0; i < rlIvContent.getChildCount(); i++) {
            View child = rlIvContent.getChildAt(i);
            // Any child whose id is neither R.id.Xd nor R.id.Jd counts as an added item.
            if (child.getId() != R.id.Xd && child.getId() != R.id.Jd) {
                //返回时存在女孩和男孩外的添加的图片
                isGirlAdd = true;
                break;
            }
        }
        // With added items, a non-cancelable dialog asks first: cancel leaves the page, and
        // confirm only dismisses the dialog and stays.
        if (isGirlAdd) {
            new CommonDialog.Builder(this)
                    .setStyle(1)
                    .setContentHandler(0, binding -> {
                        TextView tv = ((DialogCommonContentTextBinding) binding).tvText;
                        tv.setText(getString(R.string.dialog_take_pic_exit_text));

                        return null;
                    })
                    .setCancelable(false)
                    .configCancel(button -> {
                        button.setOnClick(dialog -> {
                            dialog.dismiss();
                            super.onBackPressed();
                            return null;
                        });
                        return null;
                    })
                    .configConfirm(button -> {
                        button.setOnClick(dialog -> {
                            dialog.dismiss();
                            return null;
                        });
                        return null;
                    })
                    .build()
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
