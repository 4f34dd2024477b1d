/*
 * Hosts the photo editing step before publishing. A horizontal strip holds the picked photos and
 * ends in an add slot marked by the string "empty". A canvas (rlContent, whose first child is
 * ivContent) shows the selected photo with its filter, and movable overlay views carry stickers,
 * doodles, text images and a nickname watermark. Per-photo edits live in filterIndexes and
 * dressMaps, indexed by strip position, while currentIndex names the photo on the canvas.
 * Switching photos copies the on-screen overlay geometry into the current map with
 * saveDressStates, clears the overlays, decodes the new photo and, after layout, rebuilds its
 * overlays with restoreDressView. Finishing renders each edited photo to a webp on a worker thread
 * and hands the paths to the publish screen or back to the caller.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.controller.main.mine.takePicture.DoodleActivity;
import com.ralrelio.xiaodupi.controller.main.mine.view.TextDoodleDialog;
import com.ralrelio.xiaodupi.controller.main.photo.publish.ArticlePublishVMActivity;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoDressView;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.mine.Boy;
import com.ralrelio.xiaodupi.model.photo.PhotoDress;
import com.ralrelio.xiaodupi.model.photo.PhotoHandleFilter;
import com.ralrelio.xiaodupi.model.photo.PhotoPickEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.UserGuideManager;
import unnamed.GuideStep;
import unnamed.GuideLine;
import unnamed.AppBaseActivity;
import unnamed.BitmapUtils;
import unnamed.ClickInvoker;
import unnamed.BitmapUtils2;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.EmojiStoreView;
import unnamed.FileUtils;
import unnamed.BitmapFilterApplier;
import unnamed.ImageLoader;
import unnamed.ImageUtils2;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PermissionRequestHandler;
import unnamed.PermissionRequest;
import unnamed.PhotoFilterAdapter;
import unnamed.PhotoStripAdapter;
import unnamed.PreferenceUtils;
import unnamed.ToastHelper;
import unnamed.TutorialHighlightItem;
import unnamed.UserInfoManager;
import unnamed.TutorialFactory;
import unnamed.ViewLocationUtils;
import de.greenrobot.event.EventBus;

/**
 * Serves as the callback for the strip adapter (selection, missing-file check, add slot), the
 * filter adapter and the user-guide manager; the guide listener is added in onCreate and removed
 * in onDestroy.
 */
public class PhotoHandleActivity extends AppBaseActivity implements PhotoStripAdapter.Callback, PhotoFilterAdapter.Callback, UserGuideManager.GuideListener {

    private String topicType;

    /**
     * Strip contents in display order: real photo paths, followed by the add slot, which
     * loadPhotos moves back to the end after each load and drops once maxNum photos are reached.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();//存放路径的集合

    /**
     * One insertion-ordered map per strip position, from overlay tag to its PhotoDress;
     * composeImage draws entries in this order, so overlays added later land on top. loadPhotos
     * seeds each new map with a watermark entry.
     */
    private List<LinkedHashMap<String, PhotoDress>> dressMaps = new ArrayList<>();//保存每一张照片的不同的贴纸(Map)
    /**
     * Strip position of the photo on the canvas; overlay listeners, clickWatermark and
     * saveDressStates read and write dressMaps at this index.
     */
    private int currentIndex = 0;//数组下标
    /**
     * Set when the caller waits for a result: finishing then returns the paths via setResult and
     * an EventBus event instead of opening the publish screen, and leaving skips the confirmation
     * dialog.
     */
    private boolean fromPublish = false;
    /**
     * The current photo decoded, turned upright by EXIF and scaled by scaleToScreenWidth, but
     * without a filter; each filter choice is applied to this bitmap, so filters replace each
     * other rather than stack.
     */
    private Bitmap currentBitmap;
    /**
     * Entries shown by the filter adapter; a position in this list is the value stored in
     * filterIndexes.
     */
    private ArrayList<PhotoHandleFilter> filters = new ArrayList<>();
    /**
     * Chosen filter position for each strip position. 0 is the default entry; with an empty dress
     * map, it lets collectResultPaths pass the original file through.
     */
    private List<Integer> filterIndexes = new ArrayList<>();

    /**
     * Drawn as the watermark text in composeImage and shown on the restored watermark view; stays
     * empty when no user info is available at creation.
     */
    private String userNickName = ""; //用户昵称
    private boolean watermarkVisible = true; //水印贴纸是否可见
    /**
     * At most one overlay is checked at a time: toggleSelection and a drag in handleStickerTouch
     * uncheck the previous view before storing the new one here.
     */
    private PhotoDressView selectedView; //当前选中可操作的控件

    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R2.id.finishBtn)
    ScaleButton finishBtn;
    /**
     * Remains child 0 of rlContent: saveDressStates skips index 0, and photo switches remove only
     * the children from index 1 on.
     */
    @BindView(R2.id.iv_content)
    ImageView ivContent; //画布容器
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.view_header)
    View viewHeader;
    @BindView(R2.id.filter_recycler_view)
    RecyclerView filterRecyclerView;
    @BindView(R2.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R2.id.sticker_recycler_view)
    RecyclerView stickerRecyclerView;
    @BindView(R2.id.rl_sticker)
    RelativeLayout rlSticker;
    @BindView(R2.id.sticker_empty_view)
    View stickerEmptyView;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Scrolls the canvas when the photo is taller than the space between the bars; its scrollY is
     * added to touch and placement coordinates so they stay in canvas terms.
     */
    @BindView(R2.id.sv_out_content)
    ScrollView svOutContent;
    @BindView(R2.id.iv_watermark_check)
    ImageView watermarkCheck; //水印（多选框）
    /**
     * Captured as the doodle background instead of the canvas when the scroll view can scroll.
     */
    @BindView(R2.id.cl_sv_container)
    View clSVContainer; //容器

    /**
     * Built on the first opening of the sticker panel in clickDressBtn and reused afterwards.
     */
    private EmojiStoreView stickerPanel; //贴纸商城
    /**
     * Canvas width and height in pixels, read from rlContent after layout in onPhotoSelected; they
     * bound dragging and are stored with each PhotoDress as the size its geometry refers to.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen position of the canvas's top-left corner; subtracting it from raw touch coordinates
     * gives canvas coordinates.
     */
    private int originX;
    private int originY;
    /**
     * Height of currentBitmap, compared with availableHeight to choose between centering the
     * canvas and letting it scroll.
     */
    private int contentImageHeight; //画布高度

    private PhotoFilterAdapter filterAdapter; //滤镜库适配器
    private PhotoStripAdapter photoAdapter; //列表照片适配器

    /**
     * Decoded in loadPhotos to size the seeded watermark entries; composeImage divides by its
     * width and height when scaling the watermark icon to photo pixels.
     */
    private Bitmap watermarkBitmap; //水印位图
    private PhotoDress watermarkDress; //水印定义
    private PhotoDressView watermarkView; //水印控件
    /**
     * Photo limit from the intent, 6 by default; loadPhotos drops the add slot at the limit and
     * pickPhotos asks the picker only for the remainder.
     */
    private int maxNum;
    /**
     * Number of photos that can still be added, computed in loadPhotos from maxNum and the strip
     * size.
     */
    private int remainCount;
    /**
     * Passed on to the publish screen only when greater than 0.
     */
    private int clubId;
    /**
     * Canvas size at the last layout; composeImage takes the watermark's reference width from
     * contentWidth.
     */
    private int contentWidth = 0;
    private int contentHeight = 0;
    private TextDoodleDialog textDoodleDialog; //文字涂鸦弹框

    /**
     * Paths of image files produced by the doodle screen and the text dialog, kept so onDestroy
     * can delete them even after they became stickers.
     */
    private List<String> doodlePaths = new ArrayList<>();

    // Runs the delayed capture for the doodle screen; bound to the main looper.
    private final Handler handler = new Handler();

    /**
     * Reads the launch extras, seeds the strip and per-photo state, builds the filter list and
     * subscribes to the user guide. The guide step is requested in a post to finishBtn so it runs
     * after layout, when onNodeChanged can use the button's measured size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_handle);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        topicType = getIntent().getStringExtra("ExtraTopicType");

        // The nickname is read only when user info exists; otherwise the watermark text stays
        // empty.
        if(UserInfoManager.INSTANCE.getUserInfo() != null){
            userNickName = UserInfoManager.INSTANCE.getUserInfo().nickName;
        }

        maxNum = getIntent().getIntExtra("MAX_NUM", 6);
        clubId = getIntent().getIntExtra("club_id", 0);

        applyStatusBarMarginToViews(rootView, photoRecyclerView);

        // With no paths passed, the strip starts with only the add slot; the delayed selection in
        // loadPhotos then finds no file to decode for "empty" and leaves the canvas without a
        // photo.
        ArrayList<String> list = getIntent().getStringArrayListExtra("PHOTO_PATH_LIST");
        if (list == null || list.size() <= 0) {
            list =  new ArrayList<>();
            list.add("empty");
        }
        loadPhotos(list);

        fromPublish = getIntent().getBooleanExtra("hasPublishActivity", false);

        initFilters();

        setSwipeBackEnabled(false);
        UserGuideManager.INSTANCE.addListener(this); //订阅
        finishBtn.post(new Runnable() {
            @Override
            public void run() {
                UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.PhotoEdit);
            }
        });
    }

    /**
     * Height left for the canvas between the top and bottom bars, set in onPhotoSelected and used
     * by placeSticker and the canvas origin.
     */
    private int availableHeight;

    /**
     * 加载照片
     * @param list
     */
    private void loadPhotos(List<String> list) {
        //for循环为每张照片生成一个 map（用于存放画布上的不同控件）
        for (int i = 0; i < list.size(); i++) {
            // Each incoming entry, the add slot included, gets filter 0 and a map holding one
            // watermark entry, so a newly added photo starts with the watermark on.
            filterIndexes.add(0);
            LinkedHashMap<String, PhotoDress> dressMap = new LinkedHashMap<>();
            // The timestamp tag keys the entry and is later set on the restored view, which is how
            // saveDressStates finds the entry again.
            String stickerId = "sticker" + System.currentTimeMillis();

            //设置水印
            watermarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y9);

            PhotoDress dress = new PhotoDress();
            dress.scale = 1;
            dress.isWatermark = true;
            // An empty image name means no file to load; restoreDressView and composeImage take
            // the watermark picture from the resource instead.
            dress.image = "";
            dress.tag = stickerId;
            dress.width = watermarkBitmap.getWidth();
            dress.height = watermarkBitmap.getHeight();
            dressMap.put(stickerId, dress);

            dressMaps.add(dressMap);
        }

        // Incoming paths are appended after the existing ones, then the add slot is moved back to
        // the end wherever it ended up.
        ArrayList<String> temp = new ArrayList<>();
        for (String s : list) {
            temp.add(s);
        }
        photoPaths.addAll(temp);
        if (photoPaths.contains("empty")) {
            photoPaths.remove("empty");
            photoPaths.add("empty");
        }
        // With maxNum 6: five photos plus the slot make six entries, within the limit, so
        // remainCount is 6 + 1 - 6 = 1. Six photos plus the slot exceed it, so the slot is dropped
        // and remainCount is 0. Three photos without a slot get one appended, and remainCount is 6
        // + 1 - 4 = 3.
        if (photoPaths.size() > 0) {
            if (photoPaths.contains("empty")) {
                if (photoPaths.size() > maxNum) {
                    photoPaths.remove("empty");
                    remainCount = maxNum - photoPaths.size();
                } else {
                    remainCount = maxNum + 1 - photoPaths.size();
                }
            } else {
                if (photoPaths.size() >= maxNum) {
                    remainCount = maxNum - photoPaths.size();
                } else {
                    photoPaths.add(photoPaths.size(), "empty");
                    remainCount = maxNum + 1 - photoPaths.size();
                }
            }

            // The first load builds the horizontal strip and selects its first entry after 200 ms.
            // Later loads, from the picker result, only swap the adapter data and keep the canvas
            // as it is.
            if (photoRecyclerView.getAdapter() == null) {
                photoAdapter = new PhotoStripAdapter(this, photoPaths);
                photoAdapter.callback = this;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRecyclerView.setLayoutManager(linearLayoutManager);
                photoRecyclerView.setAdapter(photoAdapter);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPhotoSelected(0, photoPaths.get(0));
                    }
                }, 200);
            } else {
                photoAdapter.setData(photoPaths);
                RecyclerView.Adapter adapter = photoRecyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化滤镜库
     */
    private void initFilters() {
        // A filter's position here is the index stored in filterIndexes and passed to
        // BitmapFilterApplier.applyFilter, so this order fixes what a saved index means. The first entry
        // starts checked to match the default index 0.
        PhotoHandleFilter filter = new PhotoHandleFilter(getString(R.string.J8));
        filter.isCheck = true;
        filters.add(filter);
        filters.add(new PhotoHandleFilter(getString(R.string.G8)));
        filters.add(new PhotoHandleFilter(getString(R.string.D8)));
        filters.add(new PhotoHandleFilter(getString(R.string.F8)));
        filters.add(new PhotoHandleFilter(getString(R.string.E8)));
        filters.add(new PhotoHandleFilter(getString(R.string.I8)));
        filters.add(new PhotoHandleFilter(getString(R.string.H8)));
    }

    /**
     * 选择图片
     * @param count int形的类型（已选择图片的个数）
     */
    private void pickPhotos(final int count) {
        // In the callback, the picker opens for maxNum - count more photos with request code 100,
        // and onActivityResult feeds its result back into loadPhotos. Custom emotions are offered
        // only while the strip holds no photo.
        PermissionRequest.with(this).addPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
                .request(new PermissionRequestHandler(this, getString(R.string.t8)) {
                    @Override
                    public void onRationaleRequired(List<String> granted, boolean all) {
                        int num = maxNum - count;
                        ARouter.getInstance().build("/chs/PhotoPicker")
                                .withAction("ACTION_MULTIPLE_PICK")
                                .withInt("MAX_NUM", num)
                                .withBoolean("CustomEmotionEnable", count <= 0)
                                .withBoolean("EXTRA_SUPPORT_JOINT_MODE", true)
                                .withBoolean("isFromPhotoHandle", true)
                                .withBoolean("SupportEmotion", true)
                                .navigation(PhotoHandleActivity.this, 100);
                    }
                });
        // Runs immediately, without waiting for the permission answer.
        hidePanels();
    }

    /**
     * Renders one photo at full resolution with its filter and overlays, and returns the path of
     * the saved webp. Overlay geometry is stored in canvas pixels, so positions and sizes are
     * multiplied by photo size over stored canvas size. With a 3000 px wide photo, a 1080 px
     * canvas and a sticker centered at x 540, the sticker is drawn centered at 1500. Called from
     * the worker thread in clickFinishBtn.
     */
    private String composeImage(final int filterIndex, final String path, final LinkedHashMap<String, PhotoDress> stringPhotoDressLinkedHashMap) {
        //生成背景图
        Bitmap originBitmap = BitmapFactory.decodeFile(Uri.parse(path).getPath());
        int rotation = BitmapUtils.getExifRotation(Uri.parse(path).getPath());
        if (rotation != 0) {
            originBitmap = BitmapUtils.rotate(originBitmap, rotation);
        }
        originBitmap = Bitmap.createScaledBitmap(originBitmap, (int)(originBitmap.getWidth() * 1.0f), (int)(originBitmap.getHeight() * 1.0f), false);
        // The index is this photo's position in the filters list.
        originBitmap = BitmapFilterApplier.applyFilter(originBitmap, filterIndex, this);
        // A fresh bitmap of the same size and config receives all drawing, so the filtered source
        // can be recycled before saving.
        Bitmap newBitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), originBitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap); //以背景图生成画布
        canvas.drawBitmap(originBitmap, 0, 0, null);

        // Entries are drawn in map insertion order, so overlays added later cover earlier ones.
        for (Map.Entry<String, PhotoDress> entry : stringPhotoDressLinkedHashMap.entrySet()) {
            PhotoDress dress = entry.getValue();
            Bitmap dressBitmap = null;
            if (dress.isWatermark) {
                dressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y9);
            } else {
                dressBitmap = dress.bitmap;
            }
            if (dressBitmap != null) {
                // The watermark's reference canvas is contentWidth wide, with a height that
                // follows the photo's aspect ratio: a 3000 x 4000 photo on a 1080 px canvas gives
                // 1440.
                if (dress.isWatermark) {
                    //设置水印宽高
                    dress.screenWidth = contentWidth;
                    dress.screenHeight = (int)((float)dress.screenWidth / originBitmap.getWidth() * originBitmap.getHeight());
                    //左右边界和上下边界不能越界
                    if ((dress.marginLeft == 0 && dress.marginTop == 0) || Math.abs(dress.marginTop) > dress.screenHeight) {
                        int rigntMiniMargin = dress.screenWidth - watermarkView.getWidth();
                        int bottomMiniMargin = dress.screenHeight - watermarkView.getHeight();
                        dress.centerX = rigntMiniMargin + watermarkView.getWidth() / 2;
                        dress.centerY = bottomMiniMargin + watermarkView.getHeight() / 2;
                    }
                    // The icon is scaled by its resource size over the reference size, multiplied
                    // by the photo size, matching the factor used for the photo.
                    dressBitmap = Bitmap.createScaledBitmap(dressBitmap,
                            (int)(originBitmap.getWidth() * ((float)watermarkBitmap.getWidth() / (float)dress.screenWidth)),
                            (int)(originBitmap.getHeight() * ((float)watermarkBitmap.getHeight() / (float)dress.screenHeight)), false);
                    Matrix matrix1 = new Matrix();
                    matrix1.setRotate(dress.rotation);
                    dressBitmap = Bitmap.createBitmap(dressBitmap, 0, 0, dressBitmap.getWidth(), dressBitmap.getHeight(), matrix1, false);
                    // The icon's right edge lands 2 dp left of where the text starts, which is the
                    // view center minus half its diagonal, mapped to photo pixels.
                    canvas.drawBitmap(dressBitmap,
                            originBitmap.getWidth() * (((float)(dress.centerX - watermarkView.maxWidth / 2) / (float)dress.screenWidth)) - dressBitmap.getWidth() - DensityUtils.dp2px(this, 2.0f),
                            originBitmap.getHeight() * ((float)dress.centerY / (float)dress.screenHeight) - dressBitmap.getHeight() / 2, null);
                    // The nickname is drawn twice at the same spot: a stroked outline first and a
                    // filled copy on top. The text size equals the icon height, and the baseline
                    // sits near the icon's bottom edge.
                    Paint paint = new Paint();
                    paint.setColor(getResources().getColor(R.color.m));
                    paint.setStrokeWidth(4);
                    paint.setAntiAlias(true); //消除锯齿
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTextSize(dressBitmap.getHeight()); //文字大小
                    canvas.drawText(userNickName,
                            originBitmap.getWidth() * (((float)(dress.centerX - watermarkView.maxWidth / 2) / (float)dress.screenWidth)),
                            originBitmap.getHeight() * ((float)dress.centerY / (float)dress.screenHeight) + dressBitmap.getHeight() / 2 - 2, paint);
                    paint.setColor(getResources().getColor(R.color.A));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(userNickName,
                            originBitmap.getWidth() * (((float)(dress.centerX - watermarkView.maxWidth / 2) / (float)dress.screenWidth)),
                            originBitmap.getHeight() * ((float)dress.centerY / (float)dress.screenHeight) + dressBitmap.getHeight() / 2 - 2, paint);
                } else {
                    // The sticker is scaled to its stored size times its scale factor, mapped to
                    // photo pixels: a 200 px sticker at scale 1.5 on a 1080 px canvas becomes
                    // about 833 px on a 3000 px photo.
                    dressBitmap = Bitmap.createScaledBitmap(dressBitmap,
                            (int)(originBitmap.getWidth() * (dress.width * dress.scale / (float)dress.screenWidth)),
                            (int)(originBitmap.getHeight() * (dress.height * dress.scale / (float)dress.screenHeight)), false);
                    // Rotating into a new bitmap enlarges its bounds, so the draw position
                    // subtracts half of the rotated size to keep the sticker on its stored center.
                    Matrix matrix2 = new Matrix();
                    matrix2.setRotate(dress.rotation);
                    dressBitmap = Bitmap.createBitmap(dressBitmap, 0, 0, dressBitmap.getWidth(), dressBitmap.getHeight(), matrix2, false);
                    canvas.drawBitmap(dressBitmap,
                            originBitmap.getWidth() * ((float)dress.centerX / (float)dress.screenWidth) - dressBitmap.getWidth() / 2,
                            originBitmap.getHeight() * ((float)dress.centerY / (float)dress.screenHeight) - dressBitmap.getHeight() / 2, null);
                }
            }
        }

        // The filtered source is no longer needed once it has been drawn onto newBitmap.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }

        // Saved at quality 80 under a timestamped name; the returned path goes into the result
        // list.
        String savedPath = BitmapUtils2.saveWebp(newBitmap, "photoHandle" + System.currentTimeMillis() + ".webp", 80);

        return savedPath;
    }

    /**
     * Opens the user's sticker store. Leaving this screen triggers onStop, which sets
     * stickerStale, so the next panel opening reloads the list.
     */
    @OnClick({R2.id.rl_shop, R2.id.sticker_empty_view})
    public void clickBtnJumpSticker() {
        rlSticker.setVisibility(View.GONE);
        ARouter.getInstance().build("/chs/MineEmoji").withString("uid", UserInfoManager.INSTANCE.getUserId()).navigation(this);
    }

    /**
     * Toggles the sticker panel and closes the filter panel when opening it.
     */
    @OnClick(R2.id.rl_dress_btn)
    public void clickDressBtn() {
        if (rlSticker.getVisibility() == View.GONE) {
            rlSticker.setVisibility(View.VISIBLE);
            if (rlFilter.getVisibility() == View.VISIBLE) {
                rlFilter.setVisibility(View.GONE);
            }
        } else {
            rlSticker.setVisibility(View.GONE);
        }
        // The panel is built once and loads its first page. Choosing an entry adds a sticker
        // centered on the canvas, and the empty callback switches between the list and the empty
        // view.
        if (stickerPanel == null) {
            stickerPanel = new EmojiStoreView(this, stickerRecyclerView, new EmojiStoreView.EmojiSelectListener() {
                @Override
                public void onEmojiSelected(final EmojiInfo info,final Bitmap bitmap) {
                    addStickerFromPanelInstance(info, bitmap);
                }
            }, isEmpty -> {
                showStickerEmpty(isEmpty);
                return null;
            });
            stickerPanel.loadNextPage();
        } else if (stickerStale) {
            stickerStale = false;
            stickerEmptyView.setVisibility(View.INVISIBLE);
            stickerRecyclerView.setVisibility(View.INVISIBLE);
            stickerPanel.refresh();
        }
    }

    /**
     * Captures the canvas as the doodle background. The selected overlay is unchecked first so its
     * frame and handles stay out of the picture, then checked again after the capture.
     */
    @OnClick(R2.id.rl_photo_doodle_btn)
    public void clickDoodleBtn() {
        if (selectedView != null) {
            selectedView.setCheck(false);
        }
        // The capture is delayed by 50 ms so the unchecked state has been drawn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // When the scroll view can move either way, its inner container is captured;
                // otherwise only the canvas is.
                if (svOutContent.canScrollVertically(1) || svOutContent.canScrollVertically(-1)) {
                    bitmap = ImageUtils2.captureView(clSVContainer);
                } else {
                    bitmap = ImageUtils2.captureView(rlContent);
                }
                if (selectedView != null) {
                    selectedView.setCheck(true);
                }
                // Saved as PNG for DoodleActivity, whose result returns under request code 1230.
                String path = BitmapUtils2.saveImage(bitmap, getApplicationContext(), System.currentTimeMillis() + ".png");
                bitmap.recycle();
                Intent intent = new Intent(PhotoHandleActivity.this, DoodleActivity.class);
                intent.putExtra("DoodleBg", path);
                intent.putExtra("extra_doodle_paint_color_index", 1);
                startActivityForResult(intent,1230);
            }
        },50);
    }

    @OnClick(R2.id.rl_photo_text_btn)
    public void clickTextBtn() {
        // While the preference "preferenceIsSpecialPeriod" is true, the text tool is blocked with
        // a toast; otherwise a TextDoodleDialog opens and its saved image becomes a sticker.
        if (PreferenceUtils.getValue(this, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {
            ToastHelper.INSTANCE.showToast(this, getResources().getString(R.string.O2));
        } else {
            textDoodleDialog = new TextDoodleDialog();
            textDoodleDialog.selectedColorIndex = 0;
            textDoodleDialog.setListener(new TextDoodleDialog.Listener() {
                @Override
                public void onCancel() {
                    textDoodleDialog.dismiss();
                }

                @Override
                public void onSave(String path) {
                    if (path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // An image larger than the canvas is scaled down to fit while keeping
                            // its aspect ratio. On a 1080 x 1600 canvas, a 1200 x 2000 image is
                            // fitted to height 1600 and width 960, which already fits, so the
                            // width branch does not change it.
                            if (bitmap.getHeight() > screenHeight) {
                                int newHeight = screenHeight;
                                int newWidth = (int) ((float) width / (float) height * screenHeight);
                                if (newWidth > screenWidth) {
                                    newWidth = screenWidth;
                                    newHeight = (int) ((float) height / (float) width * newWidth);
                                }
                                Matrix matrix = new Matrix();
                                matrix.postScale((float) newWidth / (float) width, (float) newHeight / (float) height);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            } else if (bitmap.getWidth() > screenWidth) {
                                int newWidth = screenWidth;
                                int newHeight = (int) ((float) height / (float) width * screenWidth);
                                if (newHeight > screenHeight) {
                                    newHeight = screenHeight;
                                    newWidth = (int) ((float) width / (float) height * newHeight);
                                }
                                Matrix matrix = new Matrix();
                                matrix.postScale((float) newWidth / (float) width, (float) newHeight / (float) height);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            }

                            // The sticker takes the fitted bitmap size and is centered on the
                            // canvas; a resulting top or left of 0 is recentered again by
                            // placeSticker.
                            EmojiInfo info = new EmojiInfo();
                            info.setUrl(Uri.parse(new File(path).toString()).toString());
                            info.setWidth(bitmap.getWidth());
                            info.setHeight(bitmap.getHeight());
                            int top = (screenHeight - bitmap.getHeight()) / 2;
                            int left = (screenWidth - bitmap.getWidth()) / 2;
                            addSticker(info, bitmap, left, top);
                        }

                        // The file is recorded even when it could not be decoded, so onDestroy
                        // still deletes it.
                        doodlePaths.add(path);
                    }

                    textDoodleDialog.dismiss();
                }
            });
            textDoodleDialog.show(getSupportFragmentManager(), "EditText");
        }
    }

    /**
     * 水印开启和关闭
     */
    @OnClick(R2.id.rl_watermark_btn)
    public void clickWatermark() {
        // Toggles the watermark for the current photo only. The view and its map entry are removed
        // together, and the removed entry is kept in watermarkDress so turning it back on restores
        // the same tag and position. Only the check mark changes while watermarkView is null.
        watermarkVisible = !watermarkVisible;
        watermarkCheck.setVisibility(watermarkVisible ? View.VISIBLE : View.INVISIBLE);
        if (watermarkVisible) {
            if (watermarkView != null) {
                rlContent.addView(watermarkView);
                dressMaps.get(currentIndex).put(watermarkDress.tag, watermarkDress);
            }
        } else {
            if (watermarkView != null) {
                rlContent.removeView(watermarkView);
                watermarkDress = dressMaps.get(currentIndex).get(watermarkView.getTag());
                dressMaps.get(currentIndex).remove(watermarkView.getTag());
            }
        }
    }

    @OnClick(R2.id.finishBtn)
    public void clickFinishBtn() {
        // Saves the live canvas state first, so edits on the shown photo are in its map before
        // composing.
        saveDressStates();
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "", getString(R.string.Ec), true, true);
        // Composing full-size bitmaps runs on a new thread; the result is handled back on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> list = collectResultPaths();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fewer outputs than strip entries means photos were skipped or only the
                        // add slot went uncounted. When nothing is left, the screen closes with a
                        // toast instead of opening the publish screen.
                        if (list.size() != photoPaths.size()) {
                            if (list.size() > 0) {
                                // The subtraction leaves out the add slot when the list holds it.
                                // For example, three
                                // photos plus the slot with two outputs give 4 - 2 - 1 = 1
                                // skipped.
                                int count = photoPaths.size() - list.size() - (photoPaths.contains("empty") ? 1 : 0);
                                if (count > 0) {
                                    ToastHelper.INSTANCE.showToast(PhotoHandleActivity.this, getString(R.string.K8, count));
                                }
                            } else {
                                ToastHelper.INSTANCE.showText(getString(R.string.c9));
                                loadingDialog.dismiss();
                                finish();
                                return;
                            }
                        }
                        loadingDialog.dismiss();
                        Intent intent = new Intent(PhotoHandleActivity.this, ArticlePublishVMActivity.class);
                        intent.putStringArrayListExtra("photoPathList", list);
                        if (clubId > 0) {
                            intent.putExtra("club_id", clubId);
                        }
                        if (fromPublish) {
                            setResult(RESULT_OK, intent);
                            EventBus.getDefault().post(new PhotoPickEvent(list));
                        } else {
                            startActivity(intent);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the output in strip order, skipping the add slot and files that no longer exist. A
     * photo with filter 0 and an empty map keeps its original path. Because each map starts with a
     * watermark entry, that happens only after the watermark was turned off or deleted for that
     * photo; every other photo is rendered by composeImage.
     */
    private ArrayList<String> collectResultPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("empty") && FileUtils.exists(photoPaths.get(i))) {
                LinkedHashMap<String, PhotoDress> stringPhotoDressLinkedHashMap = dressMaps.get(i);
                int index = filterIndexes.get(i);
                if (index == 0 && stringPhotoDressLinkedHashMap.size() == 0) {
                    paths.add(photoPaths.get(i));
                } else {
                    paths.add(composeImage(index, photoPaths.get(i), stringPhotoDressLinkedHashMap));
                }
            }
        }

        return paths;
    }

    @OnClick(R2.id.clickLeftBtn)
    public void clickLeftBtn() {
        // When the screen was opened standalone, leaving asks for confirmation, and the dialog's
        // cancel listener closes it. When opened for a result, the screen closes at once with the
        // same exit animation.
        if (!fromPublish) {
            CommonDialog alert = new CommonDialog.Builder(this)
                    .setStyle(1)
                    .content(2, getString(R.string.B8), "")
                    .setCancelListener(dialog -> {
                        closeAndExit(dialog);
                        return null;
                    })
                    .build();
            alert.show();
        } else {
            hideSoftKeyboard();
            finish();
            overridePendingTransition(R.anim.r, R.anim.v);
        }
    }

    @OnClick(R2.id.rl_bottom)
    public void clickRlBottom() {
        hidePanels();
    }

    /**
     * Taps on the canvas or the scroll area also clear the selection, while taps on the bars only
     * close the panels.
     */
    @OnClick(R2.id.rl_content)
    public void clickRlContent() {
        hidePanels();
        if (selectedView != null) {
            selectedView.setCheck(false);
            selectedView = null;
        }
    }

    @OnClick(R2.id.rl_top)
    public void clickRlTop() {
        hidePanels();
    }

    @OnClick(R2.id.sv_out_content)
    public void clickSvOutContent() {
        hidePanels();
        if (selectedView != null) {
            selectedView.setCheck(false);
            selectedView = null;
        }
    }

    /**
     * Closes both bottom panels; most interactions call it so no panel stays open over the canvas.
     */
    private void hidePanels() {
        rlSticker.setVisibility(View.GONE);
        rlFilter.setVisibility(View.GONE);
    }

    private void addStickerFromPanelInstance(final EmojiInfo info, final Bitmap bitmap) {
        // Panel stickers pass 0,0, which placeSticker reads as a request to center on the visible
        // canvas.
        addSticker(info, bitmap, 0, 0);
    }

    /**
     * 添加贴纸
     * @param info
     * @param initX
     * @param initY
     */
    private void addSticker(final EmojiInfo info, final Bitmap bitmap, int initX, int initY) {
        // Builds an overlay view and wires drag, rotate-scale, select and delete to it. It then
        // places the view and records a PhotoDress under the same tag in the current photo's map.
        final PhotoDressView dressView = new PhotoDressView(this);
        dressView.setClipChildren(false);
        dressView.setClipToPadding(false);
        // The timestamp tag links the view to its map entry; saveDressStates and the delete
        // handler look the entry up by it.
        final String stickerId = "sticker" + System.currentTimeMillis(); //每个控件的标签
        dressView.setTag(stickerId);
        dressView.setClickable(true);
        //触控监听
        dressView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return handleStickerTouch(event, dressView, stickerId);
            }
        });
        dressView.ivRotate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return handleRotateTouch(event, dressView);
            }
        });
        dressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                toggleSelection(dressView, stickerId);
            }
        });
        dressView.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Removes the view and its entry together, keeping the rlContent children and the
                // map in step for saveDressStates.
                rlContent.removeView(dressView);
                dressMaps.get(currentIndex).remove(dressView.getTag());
            }
        });
        rlContent.addView(dressView);
        hidePanels();

        // Placement needs a bitmap; without one the view keeps its default position, but its entry
        // is still recorded.
        if (bitmap != null) {
            placeSticker(info, dressView, initX, initY, bitmap);
        }

        PhotoDress dress = new PhotoDress();
        dress.image = info.getImage();
        dress.bitmap = bitmap;
        dress.tag = stickerId;
        dress.width = info.getWidth();
        dress.height = info.getHeight();
        dressMaps.get(currentIndex).put(stickerId, dress);

        finishBtn.textView.setText(R.string.P1);
    }

    /**
     * Positions a new overlay by top-left margin in canvas pixels, where 0 for x or y means no
     * position was given. Horizontally it centers: a 200 px sticker on a 1080 px canvas gets x
     * 440. Vertically it centers in the visible part plus the scroll offset when the photo
     * scrolls, and in the photo's height otherwise.
     */
    private void placeSticker(EmojiInfo info , PhotoDressView view ,int x ,int y ,Bitmap bitmap){
        if (x == 0) {
            x = (int) (screenWidth * 0.5f - info.getWidth() / 2);
        }
        if (y == 0) {
            if (contentImageHeight > availableHeight) {
                y = (int) ((availableHeight * 0.5f) - info.getHeight() / 2) + svOutContent.getScrollY();
            } else {
                y = (int) ((currentBitmap.getHeight() * 0.5f) - info.getHeight() / 2);
            }
        }
        int marginLeft = x;
        int marginTop = y;
        // Resizing to the info size sets the size the sticker shows at.
        bitmap = Bitmap.createScaledBitmap(bitmap, info.getWidth(), info.getHeight(), false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        params.setMargins(marginLeft, marginTop, 0, 0);
        view.setLayoutParams(params);
        view.ivPicture.setImageBitmap(bitmap);
        // After layout the view's size is known, so its center (minWidth, minHeight) and half
        // diagonal (maxWidth) are stored for handleRotateTouch. A 300 x 400 view has a half
        // diagonal of 250.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.minWidth = marginLeft + view.getWidth() / 2;
                view.minHeight = marginTop + view.getHeight() / 2;
                view.maxWidth = (int)(Math.sqrt(view.getWidth() * view.getWidth() + view.getHeight() * view.getHeight()) / 2.0);
            }
        });
    }

    //layout管理
    private void layoutWithinBounds(int left, int right, int top, int bottom, PhotoDressView view) {
        Logger.d("setLayoutParams", "marginLeft:" + left + "marginRight:" + right + "marginTop:" + top + "marginBottom:" + bottom);
        // Recomputes the center from the new margins and keeps it inside the canvas, so at most
        // half the overlay can leave it. With a 200 px wide view and left -150, the center would
        // be -50; it is clamped to 0 and left becomes -100.
        view.minWidth = view.getWidth() / 2 + left;
        view.minHeight = view.getHeight() / 2 + top;
        if (view.minWidth < 0) {
            view.minWidth = 0;
            left = 0 - view.getWidth() / 2;
            right = screenWidth - left - view.getWidth();
        }
        if (view.minWidth > screenWidth) {
            view.minWidth = screenWidth;
            left = screenWidth - view.getWidth() / 2;
            right = screenWidth - left - view.getWidth();
        }
        if (view.minHeight < 0) {
            view.minHeight = 0;
            top = 0 - view.getHeight() / 2;
            bottom = screenHeight - top - view.getHeight();
        }
        if (view.minHeight > screenHeight) {
            view.minHeight = screenHeight;
            top = screenHeight - view.getHeight() / 2;
            bottom = screenHeight - top - view.getHeight();
        }
        // Restoring and composing the watermark read a 0,0 margin as unplaced, so a view dragged
        // exactly to the corner is moved to 1,1.
        if (left == 0 && top == 0) {
            left = 1;
            top = 1;
        }
        // New params with the current size replace the old ones, so the four margins alone define
        // the position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    //控件被点击: 标注为可操作
    private void toggleSelection(PhotoDressView dressView, String stickerId) {
        // Tapping the selected overlay unchecks it, and tapping another moves the selection there;
        // the panels close either way.
        if (selectedView != null && selectedView.getTag().equals(stickerId)) {
            selectedView.setCheck(false);
            selectedView = null;
        } else {
            if (selectedView != null) {
                selectedView.setCheck(false);
            }
            selectedView = dressView;
            dressView.setTag(stickerId);
            selectedView.setCheck(true);
        }

        hidePanels();
    }

    /**
     * 控件触屏
     * @param view
     * @param stickerId
     * @return
     */
    private boolean handleStickerTouch(MotionEvent view, PhotoDressView dressView,  final String stickerId) {
        // Stops the scroll view from taking over the gesture while an overlay is touched.
        svOutContent.requestDisallowInterceptTouchEvent(true);
        switch (view.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point, in canvas coordinates, is stored twice: stickerType and
                // stickerWidth track the last position for per-move deltas, while scale and
                // rotation keep the start point for the slop test.
                dressView.stickerType = (int) view.getRawX() - originX;
                dressView.stickerWidth = (int) view.getRawY() - originY;
                dressView.scale = view.getRawX() - originX;
                dressView.rotation = view.getRawY() - originY;
                dressView.isFlipped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture counts as a drag once it is a touch slop away from the down point on
                // either axis. The view then becomes selected and moves by the distance since the
                // previous event.
                if (Math.abs(dressView.scale - (view.getRawX() - originX)) >= ViewConfiguration.get(this).getScaledTouchSlop() || Math.abs(dressView.rotation - (view.getRawY() - originY)) >= ViewConfiguration.get(this).getScaledTouchSlop()) {
                    if (selectedView != null) {
                        selectedView.setCheck(false);
                    }
                    selectedView = dressView;
                    dressView.setTag(stickerId);
                    selectedView.setCheck(true);
                    dressView.isFlipped = true;
                    final int x = (int) view.getRawX() - originX;
                    final int y = (int) view.getRawY() - originY;
                    final int dx = x - dressView.stickerType;
                    final int dy = y - dressView.stickerWidth;
                    selectedView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Margins come from the view's current left and top plus the delta,
                            // with right and bottom as the rest of the canvas width and height.
                            int marginLeft = dressView.getLeft() + dx;
                            int marginTop = dressView.getTop() + dy;
                            int marginRight = screenWidth - dressView.getLeft() - dx - dressView.getWidth();
                            int marginBottom = screenHeight - dressView.getTop() - dy - dressView.getHeight();
                            layoutWithinBounds(marginLeft, marginRight, marginTop, marginBottom, dressView);
                            hidePanels();
                        }
                    });
                } else {
                    dressView.isFlipped = false;
                }
                dressView.stickerType = (int) view.getRawX() - originX;
                dressView.stickerWidth = (int) view.getRawY() - originY;
                break;
            case MotionEvent.ACTION_UP:
                dressView.stickerType = (int) view.getRawX() - originX;
                dressView.stickerWidth = (int) view.getRawY() - originY;
                break;
            case MotionEvent.ACTION_CANCEL:
                dressView.stickerType = (int) view.getRawX() - originX;
                dressView.stickerWidth = (int) view.getRawY() - originY;
                break;
        }
        // Returning true after a drag consumes the event, so lifting the finger does not also fire
        // the click that toggles selection; a tap returns false and becomes a click.
        return dressView.isFlipped;
    }

    /**
     * 控件缩放
     * @param view
     * @param dressView
     * @return
     */
    private boolean handleRotateTouch(MotionEvent view, PhotoDressView dressView) {
        // Each event on the rotate handle sets rotation and scale from the finger's position
        // relative to the overlay center. The scroll offset is added because centers are stored in
        // canvas coordinates.
        svOutContent.requestDisallowInterceptTouchEvent(true);
        switch (view.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int offsetX = (int)view.getRawX() - originX;
                int offsetY = (int)view.getRawY() - originY + svOutContent.getScrollY();
                // Subtracting the diagonal's angle makes the rotation 0 when the finger lies on
                // the view's unrotated diagonal; for a 300 x 400 view that angle is about 53
                // degrees.
                float degree = (float) (Math.atan2(offsetY - dressView.minHeight, offsetX - dressView.minWidth) / Math.PI * 180f);
                double angle = Math.atan2(dressView.getHeight(), dressView.getWidth()) / Math.PI * 180f;
                dressView.setRotation((float) (degree - angle));
                // Scale is the finger's distance from the center divided by the half diagonal, so
                // with a half diagonal of 250, a finger 500 px away gives scale 2.
                float scale = (float) (Math.sqrt((offsetY - dressView.minHeight) * (offsetY - dressView.minHeight) + (offsetX - dressView.minWidth) * (offsetX - dressView.minWidth)) / dressView.maxWidth);
                selectedView.setScaleX(scale);
                selectedView.setScaleY(scale);
                // Below 1 the handles get the inverse scale so they keep their on-screen size: at
                // 0.5 they are scaled by 2.
                if (scale < 1) {
                    selectedView.ivRotate.setScaleX(1 / scale);
                    selectedView.ivRotate.setScaleY(1 / scale);
                    selectedView.ivDelete.setScaleX(1 / scale);
                    selectedView.ivDelete.setScaleY(1 / scale);
                } else {
                    selectedView.ivRotate.setScaleX(1);
                    selectedView.ivRotate.setScaleY(1);
                    selectedView.ivDelete.setScaleX(1);
                    selectedView.ivDelete.setScaleY(1);
                }
                hidePanels();
                break;
        }
        return true;
    }

    /**
     * Rebuilds an overlay from its saved PhotoDress after a photo switch. Sticker images come from
     * their file when it exists, otherwise from the image loader's cache file. If decoding fails,
     * no view is added and the entry stays in the map.
     */
    private void restoreDressView(final String stickerId, final PhotoDress dress) {
        Bitmap b = null;
        try {
            if (!dress.isWatermark) {
                File file = new File(dress.image);
                String path = file.exists() ? file.getPath() : ImageLoader.getCacheFile(dress.image).toString();
                b = BitmapFactory.decodeFile(path);
            } else {
                b = BitmapFactory.decodeResource(getResources(), R.drawable.y9);
            }
        } catch (Exception e) {
            e.printStackTrace();
            b = null;
        }

        if (b == null) {
            return;
        }

        final PhotoDressView dressView = new PhotoDressView(this);
        // A restored watermark turns the check mark on and shows the nickname. It stays hidden
        // until it is positioned after layout.
        if (dress.isWatermark) {
            watermarkVisible = true;
            watermarkCheck.setVisibility(View.VISIBLE);
            dressView.setUserName(userNickName);
            watermarkView = dressView;
            dressView.setVisibility(View.INVISIBLE);
        }
        dressView.setClipChildren(false);
        dressView.setClipToPadding(false);
        dressView.setTag(stickerId);
        dressView.setClickable(true);
        dressView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleStickerTouch(event, dressView, stickerId);
            }
        });
        // The watermark gets no rotate handler, so it can be dragged but not rotated or scaled.
        if (!dress.isWatermark) {
            dressView.ivRotate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return handleRotateTouch(event, dressView);
                }
            });
        }
        dressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                toggleSelection(dressView, stickerId);
            }
        });
        dressView.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                rlContent.removeView(dressView);
                // Deleting the watermark keeps its entry in watermarkDress so the watermark button
                // can bring it back.
                if (dress.isWatermark) {
                    watermarkDress = dressMaps.get(currentIndex).get(watermarkView.getTag());
                    watermarkVisible = false;
                    watermarkCheck.setVisibility(View.INVISIBLE);
                }
                dressMaps.get(currentIndex).remove(dressView.getTag());
            }
        });
        rlContent.addView(dressView);
        // Resized to the stored width and height before the saved scale is applied to the view.
        b = Bitmap.createScaledBitmap(b, dress.width, dress.height, false);
        dressView.ivPicture.setImageBitmap(b);
        // Stickers take back the margins, scales, rotation, center and half diagonal recorded by
        // saveDressStates.
        if (!dress.isWatermark) {
            int marginLeft = dress.marginLeft;
            int marginTop = dress.marginTop;
            int marginRight = dress.marginRight;
            int marginBottom = dress.marginBottom;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dressView.getLayoutParams();
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            dressView.setScaleX(dress.scale);
            dressView.setScaleY(dress.scale);
            dressView.ivDelete.setScaleX(dress.deleteScale);
            dressView.ivDelete.setScaleY(dress.deleteScale);
            dressView.ivRotate.setScaleX(dress.deleteScale);
            dressView.ivRotate.setScaleY(dress.deleteScale);
            dressView.setRotation(dress.rotation);
            dressView.minWidth = dress.centerX;
            dressView.minHeight = dress.centerY;
            dressView.maxWidth = dress.totalLength;
        } else {
            Boy boy = new Boy();
            boy.image = "";
            boy.width = b.getWidth();
            boy.height = b.getHeight();
            // The watermark is positioned after layout so its size is known. With no saved
            // position it goes to the bottom-right corner of the canvas, and its center and half
            // diagonal are derived as in placeSticker.
            dressView.post(new Runnable() {
                @Override
                public void run() {
                    int marginLeft = dress.marginLeft;
                    int marginTop = dress.marginTop;
                    if (marginLeft == 0 && marginTop == 0) {
                        marginLeft = screenWidth - dressView.getWidth();
                        marginTop = screenHeight - dressView.getHeight();
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dressView.getLayoutParams();
                    params.setMargins(marginLeft, marginTop, 0, 0);
                    dressView.setLayoutParams(params);
                    dressView.setVisibility(View.VISIBLE);
                    dressView.minWidth = marginLeft + dressView.getWidth() / 2;
                    dressView.minHeight = marginTop + dressView.getHeight() / 2;
                    dressView.maxWidth = (int)(Math.sqrt(dressView.getWidth() * dressView.getWidth() + dressView.getHeight() * dressView.getHeight()) / 2.0);
                }
            });
        }
    }


    /**
     * 滤镜选择
     * @param filter
     * @param index
     */
    @Override
    public void onFilterSelected(final PhotoHandleFilter filter, final int index) {
        // Stores the filter for the current photo and shows it applied to the unfiltered
        // currentBitmap.
        filterIndexes.set(currentIndex, index);
        Bitmap hadFilter = BitmapFilterApplier.applyFilter(currentBitmap, index, this);
        ivContent.setImageBitmap(hadFilter);
        finishBtn.textView.setText(R.string.P1);
    }

    /**
     * 恢复筛选
     * @param position
     * @param photoPath
     */
    @Override
    public void onPhotoSelected(final int position, final String photoPath) {
        // The check mark stays off unless restoreDressView finds a watermark entry for this photo.
        watermarkVisible = false;
        watermarkCheck.setVisibility(View.INVISIBLE);

        int filterIndex = filterIndexes.get(position);
        // The filter list is created on the first selection; later selections move the check mark
        // to this photo's saved filter.
        if (filterAdapter == null) {
            filterAdapter = new PhotoFilterAdapter(this, filters, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            filterRecyclerView.setLayoutManager(linearLayoutManager);
            filterRecyclerView.setAdapter(filterAdapter);
        } else {
            for (int i = 0; i < filterAdapter.data.size(); i++) {
                PhotoHandleFilter f = filterAdapter.data.get(i);
                if (i == filterIndex) {
                    f.isCheck = true;
                } else {
                    f.isCheck = false;
                }
            }
            filterAdapter.notifyDataSetChanged();
        }
        // Must run before currentIndex changes, so the outgoing photo's overlays are saved into
        // its own map.
        saveDressStates();

        // Removes every overlay, keeping ivContent at index 0.
        rlContent.removeViews(1, rlContent.getChildCount() - 1);
        currentIndex = position;
        String path = Uri.parse(photoPath).getPath();
        currentBitmap = BitmapFactory.decodeFile(path);
        // Without a decodable file, the method returns with overlays cleared and currentIndex
        // already set to the new position.
        if (currentBitmap == null) {
            return;
        }
        int rotation = BitmapUtils.getExifRotation(path);
        if (rotation != 0) {
            currentBitmap = BitmapUtils.rotate(currentBitmap, rotation);
        }
        currentBitmap = BitmapUtils2.scaleToScreenWidth(currentBitmap, this);
        Bitmap hadFilter = BitmapFilterApplier.applyFilter(currentBitmap, filterIndex, this);
        ivContent.setImageBitmap(hadFilter);

        // The space between the bars decides the layout. A photo shorter than that space is
        // centered with a top margin: a 1200 px photo in 1600 px gets 200 px. A taller photo
        // starts at the top and scrolls.
        int rlTopBottom = ViewLocationUtils.measureView(rlTop)[1];
        int rlBottombottom = ViewLocationUtils.measureView(rlBottom)[1];
        availableHeight = DeviceUtils.getScreenHeight(svOutContent.getContext()) - rlTopBottom - rlBottombottom;
        contentImageHeight = currentBitmap.getHeight();
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)rlContent.getLayoutParams();
        if (contentImageHeight < availableHeight) {
            flp.setMargins(0, (availableHeight - contentImageHeight) / 2, 0, 0);
        } else {
            flp.setMargins(0, 0, 0, 0);
        }
        rlContent.setLayoutParams(flp);
        // After layout the canvas size and screen origin are read; originY includes the centering
        // margin only when the photo is centered. Overlays are restored only at this point,
        // because their placement and the watermark corner depend on that size.
        rlContent.post(new Runnable() {
            @Override
            public void run() {
                contentWidth = rlContent.getWidth();
                contentHeight = rlContent.getHeight();
                screenWidth = rlContent.getWidth();
                screenHeight = rlContent.getHeight();
                originX = (DeviceUtils.getScreenWidth(PhotoHandleActivity.this) - screenWidth) / 2;
                originY = contentImageHeight > availableHeight ? (rlTop.getHeight()) : (rlTop.getHeight() + (availableHeight - contentImageHeight) / 2);
                for (Map.Entry<String, PhotoDress> entry :  dressMaps.get(currentIndex).entrySet() )
                {
                    String stickerId = entry.getKey();
                    PhotoDress dress = entry.getValue();
                    restoreDressView(stickerId, dress);
                }
            }
        });
        hidePanels();
    }

    /**
     * Copies each overlay's live geometry into the current photo's entry found by view tag. This
     * covers rotation, scale, handle scale, center, margins, half diagonal and the canvas size
     * they refer to. Child 0 is the photo and is skipped, and every other child needs an entry
     * under its tag.
     */
    private void saveDressStates() {
        for (int i = 0; i < rlContent.getChildCount(); i++) {
            if (i > 0) {
                PhotoDressView child = (PhotoDressView)rlContent.getChildAt(i);
                PhotoDress dress = dressMaps.get(currentIndex).get(child.getTag());
                dress.rotation = child.getRotation();
                dress.scale = child.getScaleX();
                dress.deleteScale = child.ivDelete.getScaleX();
                dress.centerX = child.minWidth;
                dress.centerY = child.minHeight;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)child.getLayoutParams();
                dress.marginLeft = params.leftMargin;
                dress.marginTop = params.topMargin;
                dress.marginRight = params.rightMargin;
                dress.marginBottom = params.bottomMargin;
                dress.totalLength = child.maxWidth;
                int screenWidth = this.screenWidth;
                int screenHeight = this.screenHeight;
                dress.screenWidth = screenWidth;
                dress.screenHeight = screenHeight;
            }
        }
    }

    @Override
    public boolean onPhotoCheck(int position) {
        // The strip asks before using a photo; a missing file is removed from the strip and true
        // is returned.
        String path = photoAdapter.getData().get(position);
        if (!FileUtils.exists(path)) {
            removePhoto(position);
            return true;
        }
        return false;
    }

    private void removePhoto(int position) {
        // The position is removed from the strip data, dressMaps and filterIndexes together, so
        // the three stay indexed alike.
        ArrayList<String> list = photoAdapter.getData();
        list.remove(position);
        dressMaps.remove(position);
        filterIndexes.remove(position);
        photoAdapter.setData(list);
        if (list.size() > 0) {
            // A selection after the removed photo moves back one with it.
            // When the add slot ends the list, getItemCount() - 2 is the last real photo, and a
            // selection past it moves back one.
            if (photoAdapter.getSelectedIndex() > position || photoAdapter.getSelectedIndex() > photoAdapter.getItemCount() - 2) {
                photoAdapter.setSelectedIndex(photoAdapter.getSelectedIndex() - 1);
            }
            photoAdapter.notifyDataSetChanged();
            // When an earlier photo is removed, the shown photo's position moves back one.
            if (currentIndex > position) {
                currentIndex--;
            } else if (currentIndex == position) {
                // The shown photo is gone, so its stickers leave the canvas and the photo now
                // framed in the strip is shown; with no photo left, the screen closes.
                int index = Math.max(photoAdapter.getSelectedIndex(), 0);
                rlContent.removeViews(1, rlContent.getChildCount() - 1);
                if (list.get(index).equals("empty")) {
                    finish();
                } else {
                    onPhotoSelected(index, list.get(index));
                }
            }
            ToastHelper.INSTANCE.showText(getString(R.string.c9));
        } else {
            finish();
        }
    }

    @Override
    public void onAddPhotoClick() {
        // Passes the number of real photos: with two photos and the add slot that is 2, so the
        // picker allows maxNum - 2.
        pickPhotos(photoAdapter.getData().contains("empty") ? photoAdapter.getData().size() - 1 : photoAdapter.getData().size());
    }

    @Override
    public void onNodeChanged(GuideStep.StepType type) {
        // When the guide reaches the photo-edit step, a rectangular highlight is built around
        // finishBtn from its measured size, which the post in onCreate makes available.
        if (type == GuideStep.StepType.PhotoEdit) {
            TutorialFactory.INSTANCE.createHighlight(finishBtn, type, false, 1003, DensityUtils.dpToPx(13), DensityUtils.dpToPx(-10), 0.5f, (int)(finishBtn.getMeasuredWidth() * 1.5), (int)(finishBtn.getMeasuredHeight() * 1.3), new TutorialFactory.Padding(
                    DensityUtils.dpToPx(20), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(8)), TutorialHighlightItem.HighlightShape.Rect).build().show(this);
        }
    }

    public boolean hasPendingStoreEvent() {
        // True while the guide's Post line is not finished.
        return !UserGuideManager.INSTANCE.isLineDone(GuideLine.LineTag.Post);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1230 is the doodle screen: its image becomes a sticker at the returned offset,
        // shifted by the current scroll. Request 100 is the photo picker, whose paths loadPhotos
        // appends.
        if (requestCode == 1230 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("DoodleResult");
            if (path != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int offsetX = data.getIntExtra("DoodleX", 0);
                int scrollY = svOutContent.getScrollY();
                int offsetY = data.getIntExtra("DoodleY",0) + scrollY;
                // placeSticker treats an x or y of 0 as "no position given" and recenters the
                // sticker, so a doodle that really starts at the left or top edge is moved to
                // -4dp to keep its place.
                if (offsetY == 0) {
                    offsetY = -DensityUtils.dp2px(this, 4F);
                }
                if (offsetX == 0) {
                    offsetX = -DensityUtils.dp2px(this, 4F);
                }
                if (bitmap != null) {
                    EmojiInfo info = new EmojiInfo();
                    info.setUrl(Uri.parse(new File(path).toString()).toString());
                    info.setWidth(bitmap.getWidth());
                    info.setHeight(bitmap.getHeight());
                    addSticker(info, bitmap, offsetX, offsetY);
                }
                // Recorded even if decoding failed, so the file is still deleted in onDestroy.
                doodlePaths.add(path);
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> selectList = data.getStringArrayListExtra("PHOTO_PATH_LIST");
            loadPhotos(selectList);
        }
    }

    @Override
    public void onBackPressed() {
        // Works like clickLeftBtn: a standalone screen confirms before leaving, and a screen
        // opened for a result goes back directly.
        if (!fromPublish) {
            CommonDialog alert = new CommonDialog.Builder(this)
                    .setStyle(1)
                    .content(2, getString(R.string.B8), "")
                    .setCancelListener(dialog -> {
                        closeAndExitConfirm(dialog);
                        return null;
                    })
                    .build();
            alert.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the guide listener and recycles the decoded bitmaps before the temporary
        // doodle and text files are deleted.
        UserGuideManager.INSTANCE.removeListener(this);
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
        }
        super.onDestroy();

        // The files are removed when this screen closes.
        if (!doodlePaths.isEmpty()) {
            for (int i = 0; i < doodlePaths.size(); i++) {
                new File(doodlePaths.get(i)).delete();
            }
        }
    }

    /**
     * Set in onStop; clickDressBtn clears it and refreshes the sticker panel on the next opening.
     */
    private boolean stickerStale = false;

    @Override
    public void onStop() {
        super.onStop();
        stickerStale = true;
    }

    private void showStickerEmpty(Boolean isShow) {
        // Shows either the empty view or the list, never both.
        if (isShow) {
            stickerEmptyView.setVisibility(View.VISIBLE);
            stickerRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            stickerEmptyView.setVisibility(View.INVISIBLE);
            stickerRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void closeAndExit(Dialog it) {
        // Dismisses the dialog, hides the keyboard and finishes with the same exit animation as
        // the direct close.
        it.dismiss();
        hideSoftKeyboard();
        finish();
        overridePendingTransition(R.anim.r, R.anim.v);
    }

    private void closeAndExitConfirm(Dialog it){
        // Same steps as closeAndExit, used by the back-press dialog.
        it.dismiss();
        hideSoftKeyboard();
        finish();
        overridePendingTransition(R.anim.r, R.anim.v);
    }
}
