/*
 * Shows the device's photos in a three-column grid and returns the user's choice, in one of three
 * modes taken from the intent action: a single pick returns one path, a crop pick sends the photo
 * through UCrop, and a multiple pick opens a detail screen and confirms with the bottom button.
 * Albums load after a permission check, and a combined album at index 0 holds every photo, with an
 * id -1 placeholder that the adapter treats as the camera tile. The static joint mode caps the
 * selection at 6, removes that placeholder and merges the selected images into one WebP file.
 * Results go back through setResult plus a PhotoPickFinishEvent, or, when customEmotion is set, to
 * a follow-up screen. The activity also listens for guide steps and shows tips over the grid and
 * the confirm button.
 */
package com.ralrelio.xiaodupi.utils.photopick;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.component.base.model.event.AppBecomeActivityEvent;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.ShareToPostView;
import com.ralrelio.xiaodupi.controller.main.photo.ChooseExpressionActivity;
import com.ralrelio.xiaodupi.controller.main.photo.PhotoHandleActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.model.event.PhotoPickFinishEvent;
import com.ralrelio.xiaodupi.model.picker.Album;
import com.ralrelio.xiaodupi.model.picker.Photo;
import com.ralrelio.xiaodupi.view.dialog.PhotoPickerGroupDialog;
import com.yalantis.ucrop.UCrop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.UserGuideManager;
import unnamed.GuideStep;
import unnamed.GuideLine;
import unnamed.ApiServiceProvider;
import unnamed.BitmapUtils;
import unnamed.CameraOutputUri;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.BitmapUtils2;
import unnamed.DensityUtils;
import unnamed.FileProviderHelper;
import unnamed.AlbumPickerClosedEvent;
import unnamed.GuideMaskController;
import unnamed.ImageUtils2;
import unnamed.LoadingDialog;
import unnamed.LoadingDialogManager;
import unnamed.LoadingView;
import unnamed.AndroidSchedulers;
import unnamed.PhotoPickerAdapter2;
import unnamed.PreferenceUtils;
import io.reactivex.schedulers.Schedulers;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TutorialHighlightItem;
import unnamed.ToastHelper;
import unnamed.DrawableLoader;
import unnamed.UserInfoManager;
import unnamed.TutorialFactory;
import de.greenrobot.event.EventBus;

/**
 * Desc: 图片选择器
 */
@Route(path = "/chs/PhotoPicker")
public class PhotoPickerActivity extends BaseActivity implements View.OnClickListener,
        PhotoPickerGroupDialog.ItemSelectListener, PhotoPickerAdapter2.PickerListener,
        PhotoPickerAdapter2.SelectionLimit,
        UserGuideManager.GuideListener {

    public RelativeLayout albumBar;
    public Button confirmBtn;
    public Button albumBtn;
    public ImageView arrowIV;
    public RecyclerView photoList;
    public CheckBox jointCheckBox;
    public ScaleButton scaleBtn;
    public ImageView emotionIV;

    /**
     * Owns the album list, the index of the shown album and the selected photos. The listeners,
     * the two tasks and the result handlers all read and change these directly, so any change to
     * its lists must be followed by a notify call.
     */
    public PhotoPickerAdapter2 adapter;
    public PhotoPickerGroupDialog groupDialog;
    /**
     * Current selection cap, reported to the adapter through getMaxSelectable. Joint mode replaces
     * it with 6, and initMaxNum is used to restore it. For example, an intent MAX_NUM of 9 becomes
     * 6 while joint mode is on and 9 again when it is turned off.
     */
    public int maxNum;
    /**
     * One of ACTION_PICK, ACTION_CROP_PICK or ACTION_MULTIPLE_PICK. A missing action becomes
     * ACTION_PICK, and onPhotoClick ignores any other string.
     */
    public String action;
    /**
     * Camera output as a parsed file path, set by openCamera and read when request 101 returns.
     */
    public Uri cameraUri;
    /**
     * Content Uri handed to UCrop as the crop destination. tempPath holds the matching file path,
     * which is returned or uploaded after the crop.
     */
    public Uri cropOutputUri;
    public String tempPath = "";
    /**
     * Is only false until onCreate runs, because the intent default there is true.
     */
    public boolean cropSquare = false;
    /**
     * When true, the confirm button stays enabled with nothing selected, and confirming returns an
     * empty list.
     */
    public boolean enableEmpty = false;
    public boolean returnGif = false;
    public boolean customEmotionEnable = false;
    public boolean supportEmotion = false;

    /**
     * When true, returnPhotoPaths opens another screen instead of returning a result to the
     * caller.
     */
    public boolean customEmotion = false;
    public boolean fromPhoto = false;
    /**
     * Controls whether the joint checkbox is shown. If it is false, onCreate clears the static
     * jointMode.
     */
    public boolean supportJointMode;
    public int initMaxNum;
    /**
     * Controls whether the original-picture check is visible. The result flag is true only when
     * this field is true and checkIV is selected.
     */
    public boolean selectOriginPic = false;
    public boolean addEmoticons;
    public boolean pickAvatar;//选择头像

    public ShareToPostView shareView;
    public boolean continueHandle;//继续处理
    public boolean showCamera;//是否显示相机图标

    /**
     * Tip mask for the PhotoPic guide step, dismissed when the selection changes or when the user
     * confirms.
     */
    public GuideMaskController pendingTip = null;

    @BindView(R.id.rl_all_content)
    public RelativeLayout contentRl;
    @BindView(R.id.ll_check)
    public LinearLayout checkBtn;
    @BindView(R.id.iv_check)
    public ImageView checkIV;

    /**
     * Shared by both background tasks. Each task shows it in onPreExecute, then dismisses it and
     * sets it back to null in onPostExecute.
     */
    public LoadingDialog loadingDialog;
    /**
     * Static, so it persists across picker instances. It is set by setJointMode or by the
     * checkbox, and onCreate resets it when joint mode is not supported.
     */
    public static boolean jointMode;

    public static void setJointMode(boolean jointMode) {
        PhotoPickerActivity.jointMode = jointMode;
    }

    /**
     * Returns true until the Post guide line is completed.
     */
    @Override
    public boolean canHandleBackPress() {
        return !UserGuideManager.INSTANCE.isLineDone(GuideLine.LineTag.Post);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because a theme has to be applied before any window
        // content is created.
        if (getIntent().getBooleanExtra("isFromPhotoHandle", false)) {
            setTheme(R.style.h);
        }
        super.onCreate(savedInstanceState);
        // When the special-period preference is set, the screen shows a toast and closes before
        // any layout is bound. The return skips all setup below.
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.O2));
            finish();
            return;
        }
        setSwipeBackEnabled(false);
        setContentView(R.layout.y0);
        ButterKnife.bind(this);
        // Sizes the top spacer to the status bar height.
        View toolbar = findViewById(R.id.QA);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        toolbar.setLayoutParams(layoutParams);

        // Defaults to 0 when the extra is missing. initMaxNum keeps the value passed in by the
        // caller.
        maxNum = getIntent().getIntExtra("MAX_NUM", 0);
        initMaxNum = maxNum;
        action = getIntent().getAction();
        cropSquare = getIntent().getBooleanExtra("CropIsSquare", true);
        enableEmpty = getIntent().getBooleanExtra("PickEnableEmpty", true);
        continueHandle = getIntent().getBooleanExtra("CONTINUE_HANDLE", false);
        fromPhoto = getIntent().getBooleanExtra("FromPhoto", false);
        returnGif = getIntent().getBooleanExtra("ReturnGif", false);
        customEmotion = getIntent().getBooleanExtra("CustomEmotion", false);
        supportJointMode = getIntent().getBooleanExtra("EXTRA_SUPPORT_JOINT_MODE", false);
        supportEmotion = getIntent().getBooleanExtra("SupportEmotion", false);
        addEmoticons = getIntent().getBooleanExtra("EXTRA_IS_ADD_EMOTICONS", false);
        pickAvatar = getIntent().getBooleanExtra("pickAvatar", false);
        customEmotionEnable = getIntent().getBooleanExtra("CustomEmotionEnable", true);
        showCamera = getIntent().getBooleanExtra("EXTRA_SHOW_CAMERA", true);
        selectOriginPic = getIntent().getBooleanExtra("isSelectOriginPic", false);
        // INVISIBLE rather than GONE, so the layout keeps the space.
        checkBtn.setVisibility(selectOriginPic ? View.VISIBLE : View.INVISIBLE);
        if (!supportJointMode) {
            jointMode = false;
        }
        if (action == null) {
            action = "ACTION_PICK";
        }
        albumBar = (RelativeLayout) findViewById(R.id.Kf);
        confirmBtn = (Button) findViewById(R.id.Z6);
        albumBtn = (Button) findViewById(R.id.G9);
        arrowIV = (ImageView) findViewById(R.id.wc);
        photoList = (RecyclerView) findViewById(R.id.Rn);
        jointCheckBox = (CheckBox) findViewById(R.id.lq);
        scaleBtn = (ScaleButton) findViewById(R.id.w7);
        emotionIV = (ImageView) findViewById(R.id.x7);
        findViewById(R.id.T).setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        albumBtn.setOnClickListener(this);
        if (supportJointMode) {
            jointCheckBox.setChecked(jointMode);
            jointCheckBox.setVisibility(View.VISIBLE);
            // Turning joint mode on caps the selection at 6, enables the ratio check, drops
            // selected photos that fail it and removes the camera placeholder. Turning it off
            // restores the cap and puts the placeholder back.
            jointCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    jointMode = isChecked;
                    adapter.setRatioCheckEnabled(isChecked);

                    if (isChecked) {
                        // 拼图模式最多 6 张
                        maxNum = 6;
                        adapter.removeInvalidRatioPhotos();
                        // The placeholder is removed only while the combined album (index 0) is
                        // shown, because no other album holds it. It is detected by id -1 at
                        // position 0.
                        if (!adapter.albums.isEmpty() && !adapter.albums.get(0).photos.isEmpty() && adapter.selectedAlbumIndex == 0 && ImageUtils2.isCameraEnabled() && adapter.albums.get(0).photos.get(0).id == -1) {
                            adapter.albums.get(0).photos.remove(0);
                            adapter.notifyItemRemoved(0);
                        }
                    } else {
                        maxNum = initMaxNum;
                        // The placeholder is added again only when it is not already at position
                        // 0, so it is never duplicated. If the combined album is empty, the
                        // placeholder is still inserted.
                        if (showCamera && !adapter.albums.isEmpty() && adapter.selectedAlbumIndex == 0 && ImageUtils2.isCameraEnabled() && (adapter.albums.get(0).photos.isEmpty() || adapter.albums.get(0).photos.get(0).id != -1)) {
                            Photo photo = new Photo();
                            photo.id = -1;
                            adapter.albums.get(0).photos.add(0, photo);
                        }
                    }

                    // Every item is refreshed, because positions may have shifted by one and the
                    // ratio-check state changed for all cells.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    updateConfirmButton();
                }
            });
        } else {
            jointCheckBox.setVisibility(View.INVISIBLE);
        }

        // The activity is passed as both the picker listener and the selection-limit source, so
        // the adapter gets its cap from getMaxSelectable.
        adapter = new PhotoPickerAdapter2(this, this, this, action);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoList.setLayoutManager(layoutManager);
        photoList.setAdapter(adapter);
        // The spacing depends on the column, found as position % 3. Outer columns get s0 on their
        // outer edge and q0 on the inner edge, while the middle column gets q0 on both sides. For
        // example, position 4 gives 4 % 3 = 1, so it is in the middle column.
        photoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                Resources res = view.getContext().getResources();
                if (position % 3 == 0) {
                    outRect.left = res.getDimensionPixelSize(R.dimen.s0);
                    outRect.right = res.getDimensionPixelSize(R.dimen.q0);
                } else if (position % 3 == 1) {
                    outRect.left = res.getDimensionPixelSize(R.dimen.q0);
                    outRect.right = res.getDimensionPixelSize(R.dimen.q0);
                } else {
                    outRect.left = res.getDimensionPixelSize(R.dimen.q0);
                    outRect.right = res.getDimensionPixelSize(R.dimen.s0);
                }
                outRect.bottom = res.getDimensionPixelSize(R.dimen.s0);
            }
        });
        adapter.setGifFilterEnabled(addEmoticons);

        // Albums load asynchronously, so the confirm button is first drawn from the current,
        // empty-at-start selection.
        checkPermissionAndLoad();
        updateConfirmButton();

        // Only the multiple-pick mode confirms with the button. The other modes act on a tap of a
        // photo.
        if (!action.equals("ACTION_MULTIPLE_PICK")) {
            confirmBtn.setVisibility(View.GONE);
        }
        // Unregistered in onDestroy. The guide listener added below is removed there as well.
        EventBus.getDefault().register(this);
        UserGuideManager.INSTANCE.addListener(this);
    }

    @Override
    public void onDestroy() {
        UserGuideManager.INSTANCE.removeListener(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the album arrow back from 180 to 0 degrees over 200 ms, the reverse of the animation
     * played when the album dialog opens.
     */
    public void onEventMainThread(AlbumPickerClosedEvent event) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIV, "rotation", 180, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Reloads albums when this event arrives. The reload replaces the adapter's album list and
     * resets the shown album to index 0.
     */
    public void onEventMainThread(AppBecomeActivityEvent event) {
        checkPermissionAndLoad();
    }

    public final void checkPermissionAndLoad() {
        FileProviderHelper.runWithPermission(() -> startLoadingAlbums());
    }

    private void startLoadingAlbums() {
        loadAlbumsAsync();
    }

    /**
     * Checks each selected photo by decoding its file on a background thread and keeps only the
     * paths that decode to a non-null bitmap. For example, with 4 selected and 1 unreadable, a
     * toast reports 1 and 3 paths are returned. If none decode, an error toast is shown and the
     * picker stays open.
     */
    public class FilterPhotosTask extends AsyncTask<Void, Void, Boolean> {

        public ArrayList<String> validPaths = new ArrayList<>();
        /**
         * Held weakly so the task does not keep the activity alive. get() can therefore return
         * null once the activity is gone.
         */
        public final WeakReference<Context> contextRef;

        public FilterPhotosTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public Boolean doInBackground(Void... args) {
            for (Photo photo : adapter.selectedPhotos) {
                Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(photo.path).getPath());
                if (bitmap == null) {
                    continue;
                }
                validPaths.add(photo.path);
            }
            return validPaths.size() > 0;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (result) {
                if (adapter.selectedPhotos.size() > validPaths.size()) {
                    ToastHelper.INSTANCE.show(contextRef.get(), getString(R.string.K8,
                            adapter.selectedPhotos.size() - validPaths.size()));
                }
                returnPhotoPaths(validPaths);
            } else {
                ToastHelper.INSTANCE.show(contextRef.get(), getString(R.string.N8));
            }
        }

        @Override
        public void onPreExecute() {
            loadingDialog = LoadingDialog.show(contextRef.get(), "", getString(R.string.h2), true, true);
        }
    }

    /**
     * Decodes each selected photo, rotates it by its EXIF angle, scales it to the screen width and
     * stacks the results vertically into one bitmap. That bitmap is saved as a quality-100 WebP
     * and returned as a single file-scheme path. Photos that fail to decode are skipped and then
     * counted in a toast.
     */
    public class MergePhotosTask extends AsyncTask<Void, Void, Boolean> {

        public ArrayList<String> mergedPaths;
        public List<Bitmap> bitmaps;
        public final WeakReference<Context> contextRef;

        public MergePhotosTask(Context context) {
            contextRef = new WeakReference<>(context);
            mergedPaths = new ArrayList<>();
            bitmaps = new ArrayList<>();
        }

        @Override
        public Boolean doInBackground(Void... args) {
            for (Photo photo : adapter.selectedPhotos) {
                Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(photo.path).getPath());
                if (bitmap == null) {
                    continue;
                }
                int rotateDegree = BitmapUtils.getExifRotation(Uri.parse(photo.path).getPath());
                if (rotateDegree != 0) {
                    bitmap = BitmapUtils.rotate(bitmap, rotateDegree);
                }
                Bitmap fittedBitmap = BitmapUtils2.scaleToScreenWidth(bitmap, contextRef.get());
                bitmaps.add(fittedBitmap);
            }
            if (bitmaps.size() > 0) {
                Bitmap mergedBitmap = BitmapUtils2.combineVertical(bitmaps);
                // The millisecond timestamp gives each merged file a new name, so earlier outputs
                // are not overwritten.
                String displayName = "photoHandle" + System.currentTimeMillis() + ".webp";
                mergedPaths.add(DrawableLoader.UriScheme.FILE.wrap(BitmapUtils2.saveWebp(mergedBitmap, displayName, 100)));
                return true;
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (result) {
                // For example, 3 selected with 1 unreadable gives 2 bitmaps, and the toast reports
                // 3 - 2 = 1.
                if (bitmaps.size() != adapter.selectedPhotos.size()) {
                    ToastHelper.INSTANCE.show(contextRef.get(), getString(R.string.K8,
                            adapter.selectedPhotos.size() - bitmaps.size()));
                }
                returnPhotoPaths(mergedPaths);
            } else {
                ToastHelper.INSTANCE.show(contextRef.get(), getString(R.string.N8));
            }
        }

        @Override
        public void onPreExecute() {
            loadingDialog = LoadingDialog.show(contextRef.get(), "", getString(R.string.h2), true, true);
        }

    }

    /**
     * Runs the load on the calling thread's looper after 50 ms. The album query and the adapter
     * update therefore happen on that thread, not in the background.
     */
    public final void loadAlbumsAsync() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Album> albums = FileProviderHelper.loadAlbums(getContentResolver(), returnGif);

                // Builds the combined album from the photos of every loaded album.
                Album album = new Album();
                album.name = getString(R.string.u);
                for (Album item : albums) {
                    album.photos.addAll(item.photos);
                }
                // Sorts by Photo's natural ordering and then reverses, which gives descending
                // order. The copy into a new ArrayList is needed because Arrays.asList is
                // fixed-size, and the placeholder insert below would otherwise fail.
                Photo[] photos = album.photos.toArray(new Photo[album.photos.size()]);
                Arrays.sort(photos);
                List<Photo> sortedList = Arrays.asList(photos);
                Collections.reverse(sortedList);
                album.photos = new ArrayList<>(sortedList);
                if (ImageUtils2.isCameraEnabled() && showCamera) {
                    // 在最前面插入 id 为 -1 的占位项
                    Photo firstPhoto = new Photo();
                    firstPhoto.id = -1;
                    album.photos.add(0, firstPhoto);
                }
                // Places the combined album first, which is why index 0 is special throughout this
                // class.
                albums.add(0, album);
                adapter.albums = albums;
                adapter.selectedAlbumIndex = 0;
                // Restores joint mode from the static flag: enables the ratio check, sets the cap
                // to 6 and removes the placeholder that was just added.
                if (supportJointMode && jointMode) {
                    adapter.setRatioCheckEnabled(jointMode);
                    maxNum = 6;
                    if (!adapter.albums.get(0).photos.isEmpty() && adapter.albums.get(0).photos.get(0).id == -1) {
                        adapter.albums.get(0).photos.remove(0);
                    }
                }
                adapter.notifyDataSetChanged();
                refreshAlbumName();

                // May call back into onNodeChanged, which shows the pick tip over the loaded grid.
                UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.PhotoPic);
            }
        }, 50);
    }

    /**
     * Toggles the original-picture state. This state is read when returning results and when
     * opening the detail screen.
     */
    @OnClick(R.id.ll_check)
    public void clickCheck() {
        checkIV.setSelected(!checkIV.isSelected());
    }

    @OnClick(R.id.x7)
    public void clickEmotion() {
        if (emotionIV.getVisibility() == View.VISIBLE) {
            return;
        }
        // The picker is closed after the expression chooser starts, so going back does not return
        // here.
        Intent intent = new Intent(this, ChooseExpressionActivity.class);
        startActivityWithTransition(intent, R.anim.x, R.anim.y);
        finish();
    }

    private void showPickTip() {
        // Position 1 is the first photo when the camera placeholder sits at 0. If that cell is not
        // laid out yet, the holder is null and the guide is built with a null target view.
        final RecyclerView.ViewHolder holder = photoList.findViewHolderForAdapterPosition(1);
        View photosView = null;
        if (holder != null) {
            photosView = holder.itemView;
        }
        pendingTip = TutorialFactory.INSTANCE.buildPhotoPicGuide(photosView, confirmBtn).build();
        pendingTip.show(this);
    }

    /**
     * Adapter callback for every selection change. It dismisses the pick tip and moves the guide
     * from PhotoPic to PhotoPicDone.
     */
    @Override
    public void onSelectionChanged() {
        updateConfirmButton();
        if (pendingTip != null) {
            pendingTip.dismiss();
        }
        UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoPic);
        UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.PhotoPicDone);
    }

    /**
     * For PhotoPic, the tip is delayed 200 ms so the grid cells exist. For PhotoPicDone, the
     * confirm button is highlighted at 1.3 times its measured size, so a 100 px wide button gives
     * a 130 px highlight.
     */
    @Override
    public void onNodeChanged(GuideStep.StepType storeTypeOfficial) {
        switch(storeTypeOfficial) {
            case PhotoPic:
                photoList.postDelayed(this::showPickTip, 200);
                break;
            case PhotoPicDone:
                TutorialFactory.INSTANCE.createHighlight(confirmBtn, storeTypeOfficial, false, 1003,
                        DensityUtils.dpToPx(13), DensityUtils.dpToPx(-10), 0.5f,
                        (int)((double)confirmBtn.getMeasuredWidth() * 1.3), (int)((double)confirmBtn.getMeasuredHeight() * 1.3),
                        new TutorialFactory.Padding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(8)),
                        TutorialHighlightItem.HighlightShape.Rect
                ).build().show(this);
                break;
        }
    }

    /**
     * Called from the album dialog. For the combined album, the camera placeholder is added or
     * removed to match joint mode. When the combined album is empty, the method returns before
     * notifying, so the grid is not refreshed.
     */
    @Override
    public void onItemSelected(int position) {
        groupDialog.dismiss();
        adapter.selectedAlbumIndex = position;
        if (position == 0) {
            if (adapter.albums.isEmpty() || adapter.albums.get(0).photos.isEmpty()) {
                return;
            }
        }
        if (position == 0) {
            if (jointMode && adapter.albums.get(0).photos.get(0).id == -1) {
                adapter.albums.get(0).photos.remove(0);
            }
            if (!jointMode && adapter.albums.get(0).photos.get(0).id != -1 && ImageUtils2.isCameraEnabled()) {
                Photo firstPhoto = new Photo();
                firstPhoto.id = -1;
                adapter.albums.get(0).photos.add(0, firstPhoto);
            }
        }
        adapter.notifyDataSetChanged();
        refreshAlbumName();
    }

    /**
     * The position indexes the shown album's list, including the placeholder at 0 in the combined
     * album. A plain pick returns that one path at once and closes the screen.
     */
    @Override
    public void onPhotoClick(int position) {
        Album album = adapter.albums.get(adapter.selectedAlbumIndex);
        Photo photo = album.photos.get(position);
        if (action.equals("ACTION_MULTIPLE_PICK")) {
            openDetail(album.photos, position);
        } else if (action.equals("ACTION_CROP_PICK")) {
            startCrop(Uri.parse(photo.path), cropSquare);
        } else if (action.equals("ACTION_PICK")) {
            ArrayList<String> path1 = new ArrayList<>();
            path1.add(photo.path);
            returnPhotoPaths(path1);
        }
    }

    @Override
    public void onCameraClick() {
        openCamera();
    }

    /**
     * Request 103 comes back from the detail screen, and its selection is restored even when the
     * result is a cancel. Request 101 is the camera, and UCrop.REQUEST_CROP is the crop. Both of
     * those are ignored unless the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (103 == requestCode) {
            ArrayList<Photo> selectedList = data.getParcelableArrayListExtra("selPhotos");
            adapter.restoreSelection(selectedList);
            adapter.notifyDataSetChanged();
            boolean isOrigin = data.getBooleanExtra("isSelectOriginPic", false);
            checkIV.setSelected(isOrigin);
            updateConfirmButton();

            if (resultCode == RESULT_OK) {
                // Reuses the confirm handler, so the cap check and the merge or filter task run
                // exactly as they do for a tap on the button.
                onClick(confirmBtn);
            }
        } else if (101 == requestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // A camera shot counts as an original picture, so the returned isSelectOriginPic is
            // true.
            selectOriginPic = true;
            checkIV.setSelected(true);

            if (action.equals("ACTION_CROP_PICK")) {
                startCrop(cameraUri, cropSquare);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(cameraUri.toString());
                returnPhotoPaths(paths);
            }
        } else if (UCrop.REQUEST_CROP == requestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(tempPath);

            // For an avatar, the cropped file is uploaded and the picker closes only after the
            // upload succeeds. Otherwise, the crop path is returned.
            if (pickAvatar) {
                uploadAvatar();
            } else {
                returnPhotoPaths(paths);
            }
        }
    }

    /**
     * Uploads on the io scheduler and handles the response on the main thread. On success, the
     * stored avatar is set from avatar_url and the screen closes. On an error, only the loading
     * view is dismissed and the picker stays open.
     */
    public void uploadAvatar() {
        final LoadingView dialog = LoadingDialogManager.instance.show(this);
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).uploadUserAvatar(tempPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<JSONObject>() {
                    @Override
                    public void onRequestError(Throwable error) {
                        super.onRequestError(error);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        dialog.dismiss();
                        UserInfoManager.instance.setAvatar(jsonObject.optString("avatar_url"));
                        PhotoPickerActivity.this.finish();
                    }
                });
    }

    /**
     * This is the exit point for every mode, and it always finishes the activity. In
     * custom-emotion mode, a non-empty list goes to the handling screen with the remaining count,
     * for example maxNum 9 minus 3 paths gives 6, and an empty list goes to the publish screen.
     */
    public final void returnPhotoPaths(ArrayList<String> paths) {
        if (customEmotion) {
            Intent intent;
            if (paths.size() > 0) {
                //  进入处理界面
                intent = new Intent(this, PhotoHandleActivity.class);
                intent.putStringArrayListExtra("PHOTO_PATH_LIST", paths);
                intent.putExtra("MAX_NUM", maxNum - paths.size());
            } else {
                //  进入发布界面
                intent = new Intent(this, ArticlePublishVMActivity.class);
                intent.putStringArrayListExtra("PHOTO_PATH_LIST", paths);
            }
            startActivityForResult(intent, 105);
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("PHOTO_PATH_LIST", paths);
            intent.putExtra("isSelectOriginPic", selectOriginPic && checkIV.isSelected());
            intent.putExtra("MAX_NUM", maxNum - paths.size());
            if (pickAvatar && shareView != null) {
                intent.putExtra("isShareToPost", shareView.isShareSelected());

            }
            // A result code of 2 tells the caller to continue handling. The event below is posted
            // as well, so EventBus subscribers also receive the paths.
            setResult(continueHandle ? 2 : RESULT_OK, intent);
            EventBus.getDefault().post(new PhotoPickFinishEvent(paths));
        }
        finish();
    }

    /**
     * Works on a copy, so the adapter's list is not changed. If the placeholder is first, it is
     * dropped and the index moves down by one, so tapping grid position 3 opens photo 2. Only the
     * selection, the album index and the flags are passed, and an empty list opens nothing.
     */
    public final void openDetail(List<Photo> photos, int position) {
        if (photos.size() > 0) {
            List<Photo> newPhotos = new ArrayList<>(photos);
            if (newPhotos.get(0).id == -1) {
                newPhotos.remove(0);
                position--;
            }
            Intent intent = new Intent(this, PhotoPickerDetailActivity.class);
            ArrayList<Photo> selectedPhotos = new ArrayList<>(adapter.selectedPhotos);
            intent.putParcelableArrayListExtra("selPhotos", selectedPhotos);
            intent.putExtra("index", position);
            intent.putExtra("maxNum", maxNum);
            intent.putExtra("albumIndex", adapter.selectedAlbumIndex);
            intent.putExtra("inJointMode", jointMode);
            intent.putExtra("isAddEmticons", addEmoticons);
            intent.putExtra("isSelectOriginPic", checkIV.isSelected());
            intent.putExtra("canSelectOriginPic", selectOriginPic);
            intent.putExtra("ReturnGif", returnGif);
            startActivityForResult(intent, 103);
        }
    }

    public final void openCamera() {
        // The intent gets the content Uri, while cameraUri keeps the path form used later for
        // cropping or returning.
        CameraOutputUri cameraOutputUri = FileProviderHelper.createOutputUri(this);
        cameraUri = Uri.parse(cameraOutputUri.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri.getUri());
        try {
            // The flag is set before launching and cleared again if no camera app can handle the
            // intent, so a failed launch leaves it false.
            SampleApplicationLike.skipLifecycleEvents = true;
            startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException e) {
            SampleApplicationLike.skipLifecycleEvents = false;
            ToastHelper.INSTANCE.show(this, getResources().getString(R.string.L4));
        }
    }

    /**
     * Each crop writes to a new output location. A square crop forces a 1:1 ratio, and otherwise
     * the ratio is free. The result arrives in onActivityResult under UCrop.REQUEST_CROP.
     */
    public final void startCrop(Uri uri, boolean square) {
        CameraOutputUri cropOutputUri = FileProviderHelper.createOutputUri(this);
        this.cropOutputUri = cropOutputUri.getUri();
        this.tempPath = cropOutputUri.getPath();
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop uCrop = square ? UCrop.of(uri, this.cropOutputUri).withOptions(options).withAspectRatio(1, 1)
                : UCrop.of(uri, this.cropOutputUri).withOptions(options);
        uCrop.start(this);
    }

    /**
     * With a selection, the button shows title(count/cap) and stays enabled even over the cap, but
     * turns red. For example, 7 of 6 shows red, and the confirm handler then refuses it. With no
     * selection, enableEmpty decides whether the button is disabled or enabled with a different
     * label.
     */
    public final void updateConfirmButton() {
        if (adapter.selectedPhotos.size() > 0) {
            String title = getString(jointMode ? R.string.W4 : R.string.P1);
            confirmBtn.setText(title + "(" + adapter.selectedPhotos.size() + "/" + maxNum + ")");
            confirmBtn.setTextColor(adapter.selectedPhotos.size() > maxNum ? Color.RED : Color.WHITE);
            confirmBtn.setEnabled(true);
            confirmBtn.setBackgroundResource(R.drawable.V);
        } else if (!enableEmpty) {
            confirmBtn.setText(getString(R.string.P1));
            confirmBtn.setEnabled(false);
            confirmBtn.setBackgroundResource(R.drawable.W);
        } else {
            confirmBtn.setText(getString(R.string.S8));
            confirmBtn.setEnabled(true);
            confirmBtn.setBackgroundResource(R.drawable.V);
        }
    }

    public final void refreshAlbumName() {
        // Expects selectedAlbumIndex to point into the current album list.
        Album album = adapter.albums.get(adapter.selectedAlbumIndex);
        albumBtn.setText(album.name);
    }

    @Override
    public int getMaxSelectable() {
        return maxNum;
    }

    @Override
    public void onClick(View view) {
        // ClickInvoker may consume the click, in which case nothing below runs.
        if (ClickInvoker.onClick(view)) {
            return;
        }
        if (view.getId() == R.id.T) {
            finish();
        } else if (view.getId() == R.id.Z6) {
            // An over-cap selection is rejected here, because the button itself is still enabled
            // in that state.
            if (adapter.selectedPhotos.size() > maxNum) {
                ToastHelper.INSTANCE.show(this, getString(R.string.P8));
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            // Joint mode merges the selection into one image, any other selection is filtered by
            // decoding, and an empty selection returns the empty list at once.
            if (jointMode && adapter.selectedPhotos != null && adapter.selectedPhotos.size() > 0) {
                new MergePhotosTask(this).execute();
            } else if (adapter.selectedPhotos != null && adapter.selectedPhotos.size() > 0) {
                new FilterPhotosTask(this).execute();
            } else {
                returnPhotoPaths(paths);
            }
            if (pendingTip != null) {
                pendingTip.dismiss();
            }
            // The guide steps are completed on every confirm. When nothing is selected, the
            // PhotoEdit step is also marked done.
            UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoPic);
            UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoPicDone);
            if (adapter.selectedPhotos == null || adapter.selectedPhotos.size() == 0) {
                UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoEdit);
            }
        } else if (view.getId() == R.id.G9) {
            // The dialog is placed using the album bar's height, and the arrow turns from 0 to 180
            // degrees. AlbumPickerClosedEvent turns it back.
            groupDialog = new PhotoPickerGroupDialog(this, adapter.albums,
                    adapter.selectedAlbumIndex, this, albumBar.getHeight());
            groupDialog.show();

            ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIV, "rotation", 0, 180);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(200);
            animator.start();
        }
    }
}
