/*
 * Lets the user pick one label for each image in a swipeable banner, then uploads all the images
 * together with their labels. The intent supplies the image paths and the label texts, and
 * initPageData gives every page index its own label copy and a PageState. The banner, the label
 * grid and the upload all read the three page-keyed maps. A page change reloads the label grid
 * with that page's data and restores its selection. A label tap writes pageSelections and rebinds
 * the banner's caption by payload, and the put-away button stays disabled until every page has a
 * selection. The upload scales the images on an io thread, posts files and labels in one request,
 * and finishes the activity once a response arrives.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;
import com.ralrelio.xiaodupi.view.widget.recyclerbanner.BannerLayout;
import com.ralrelio.xiaodupi.view.widget.recyclerbanner.BannerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.ApiHolder;
import unnamed.ApiResponse;
import unnamed.ApiServiceProvider;
import unnamed.BaseObserver;
import unnamed.AppBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BitmapUtils;
import unnamed.ClickFilter;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import io.reactivex.disposables.Disposable;
import unnamed.EmoticonData;
import unnamed.EmojiStoreApi;
import unnamed.ImageLoader;
import unnamed.LabelSpacingDecoration;
import unnamed.LoadingDialog;
import unnamed.AndroidSchedulers;
import unnamed.DrawableLoader;
import io.reactivex.Observable;
import unnamed.ForbiddenFilter;
import io.reactivex.schedulers.Schedulers;
import unnamed.TipViewBinding;
import unnamed.ToastHelper;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLocationUtils;
import unnamed.AudioPlayer;

/**
 * Receives label taps and record deletions from EmoticonsListAdapter through the listener
 * interface it implements.
 */
public class EditEmoticonsActivity extends AppBaseActivity implements EmoticonsListAdapter.EmoticonsListListener {
    @BindView(R.id.f0)
    public BannerLayout blEmoticons;
    @BindView(R.id.O2)
    public ScaleButton btnLeftArrow;
    @BindView(R.id.e3)
    public ScaleButton btnRightArrow;
    @BindView(R.id.Nn)
    public RecyclerView rvLabel;
    @BindView(R.id.W2)
    public ScaleButton btnPutAway;
    @BindView(R.id.y0)
    public ScaleButton btnBack;
    @BindView(R.id.qy)
    public TextView tvTips;
    @BindView(R.id.bq)
    public Space spTop;
    @BindView(R.id.header_view)
    public View headerView;
    /***
     * 最上行按钮距离列表顶部的距离
     */
    public int labelTopOffset;
    /**
     * 每页显示的表情
     */
    public List<String> emoticonsPaths;
    /**
     * 表情标签
     */
    public List<String> labelList;
    /**
     * 标签列表Adapter
     */
    public EmoticonsListAdapter emoticonsListAdapter;
    /**
     * 表情列表Adapter
     */
    public BannerAdapter bannerAdapter;
    /**
     * 每页显示的标签
     */
    public Map<Integer, List<String>> pageEmoticons = new HashMap<>();
    /**
     * 每页选中的标签
     */
    public Map<Integer, Selection> pageSelections = new HashMap<>();
    /**
     * 每页的状态
     */
    public Map<Integer, PageState> pageStates = new HashMap<>();

    /**
     * One page's chosen label: path holds the label text passed to onItemClick, and position holds
     * that item's adapter position in rvLabel, which onPageSelected passes back to toggleSelection
     * to restore the highlight.
     */
    public static class Selection {
        public String path;
        public int position;

        /**
         * Static accessor used by the page-change listener to get the label text for the tip line.
         */
        public static String pathOf(Selection selection) {
            return selection.path;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getPosition2() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Per-page record handed to the label list through setRecordInfo; initPageData creates one for
     * each page and onRecordDeleted swaps in a fresh one.
     */
    public class PageState {
        public String path;
        public int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    @OnClick(R.id.O2)
    public void clickLeftArrow() {
        // Moves one page back, for example from page 2 to page 1; updateArrowVisibility hides this
        // arrow on page 0.
        int position = blEmoticons.getmLayoutManager().getCurrentPosition();
        blEmoticons.scrollToPage(position - 1);
    }

    @OnClick(R.id.e3)
    public void clickRightArrow() {
        // Moves one page forward; the right arrow is hidden on the last page.
        int position = blEmoticons.getmLayoutManager().getCurrentPosition();
        blEmoticons.scrollToPage(position + 1);
    }

    @OnClick(R.id.W2)
    public void clickPutAwayEmoticons() {
        // Drops a tap that follows the previous one too quickly, so a double tap does not start
        // two uploads.
        if (ClickFilter.isFastClick()) {
            return;
        }

        AudioPlayer.getInstance().stopPlayback();
        uploadEmoticons();
    }

    private void onBackButtonClick(View v) {
        showExitDialog();
    }

    /**
     * Both the back button and system back land here: the dialog's content handler fills in a
     * centered tip, and its click handler dismisses the dialog and finishes the activity, which is
     * the only way this dialog ends the screen.
     */
    public final void showExitDialog() {
        new CommonDialog.Builder(this)
                .setStyle(1)
                .setContentHandler(
                        0,
                        this::applyTipView)
                .configCancel(this::setupDialogActions)
                .build()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops playback so that no audio keeps running after the screen is gone.
        AudioPlayer.getInstance().stopPlayback();
    }

    // 检查是否所有页都选中了表情
    public final boolean allPagesSelected() {
        // Pages are counted by emoticonsPaths, with keys 0 to n-1, and a missing key means no
        // label is chosen. For example, 3 pages with selections on 0 and 2 stop at i=1 and return
        // false. An empty path list returns true.
        boolean isAllSelected = true;
        for (int i = 0; i < emoticonsPaths.size(); i++) {
            if (pageSelections.get(i) == null) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    // 刷新放入按钮的可用状态
    public final void refreshPutAwayButton() {
        boolean allSelected = allPagesSelected();
        // Runs at setup and after every label tap, so the button is enabled exactly while
        // allPagesSelected holds.
        btnPutAway.setEnabled(allSelected);
    }

    @Override
    public void onItemClick(View view, String content) {
        // Ignores label taps while the banner is still moving, so the choice is stored under the
        // page the banner has settled on.
        if (blEmoticons.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        int position = rvLabel.getLayoutManager().getPosition(view);
        // Branches on the page's stored selection and the toggle result. With no entry, a
        // selection is created for this label. With an entry and a true result, the entry is
        // removed. Otherwise the entry is overwritten with the tapped label and position.
        boolean selected = emoticonsListAdapter.toggleSelection(position, false);
        int page = blEmoticons.getmLayoutManager().getCurrentPosition();
        if (pageSelections.get(page) == null) {
            Selection selection = new Selection();
            selection.setPath(content);
            selection.setPosition(position);
            pageSelections.put(page, selection);
        } else {
            if (selected) {
                pageSelections.remove(page);
            } else {
                Selection selection = pageSelections.get(page);
                selection.setPosition(position);
                selection.setPath(content);
            }
        }
        updateTips(content);

        // The payload makes the banner rebind only the current page's caption, without reloading
        // its image.
        bannerAdapter.notifyItemChanged(page, "pay_load_update");

        refreshPutAwayButton();
    }

    @Override
    public void onRecordDeleted(int index) {
        // Resets only pages that already have a state; index is the page key used by pageStates.
        if (pageStates.get(index) != null) {
            pageStates.put(index, new PageState());
        }
    }

    /**
     * 初始化每页的展示内容
     */
    public final void initPageData() {
        // Each page gets its own copy of labelList and a fresh PageState under keys 0 to n-1,
        // matching the banner's adapter positions. Later per-page changes therefore do not reach
        // the other pages.
        for (int i = 0; i < emoticonsPaths.size(); i++) {
            List<String> list = new ArrayList<>();
            list.addAll(labelList);
            pageEmoticons.put(i, list);
            pageStates.put(i, new PageState());
        }
    }

    public final void setupViews() {
        applyStatusBarMarginToViews(new View[]{spTop});
        headerView.setVisibility(View.GONE);

        // On first launch pageSelections is empty, so the button starts disabled unless there are
        // no pages at all.
        refreshPutAwayButton();

        btnBack.setOnClickListener(this::onBackButtonClick);
        // The label grid is built only when page 0 has labels, meaning labelList is non-empty.
        // Otherwise emoticonsListAdapter stays null and onPageSelected stops right after updating
        // the arrows.
        if (pageEmoticons.get(0) != null && pageEmoticons.get(0).size() > 0) {
            //设置布局管理器
            final int count = DeviceUtils.isPad(this) ? 4 : 3;
            GridLayoutManager manager = new GridLayoutManager(this, count);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A type 1 item fills a whole row (3 or 4 cells) and a type 2 item takes one
                    // cell; any other type gets -1.
                    int type = emoticonsListAdapter.getItemViewType(position);
                    // 类型1占满一行，类型2占一格
                    switch (type) {
                        case 1:
                            return count;
                        case 2:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            rvLabel.setLayoutManager(manager);

            //设置适配器
            emoticonsListAdapter = new EmoticonsListAdapter(this, count, getSupportFragmentManager());
            rvLabel.setAdapter(emoticonsListAdapter);

            // Screen Y of the put-away button plus 35dp, given to the spacing decoration once the
            // button has been laid out.
            btnPutAway.post(() -> {
                labelTopOffset = ViewLocationUtils.getLocationOnScreen(btnPutAway)[1] + DensityUtils.dpToPx(35);
                //设置间隔
                rvLabel.addItemDecoration(new LabelSpacingDecoration(this, labelTopOffset, count));
            });

            // The grid starts on page 0's labels and state, matching the banner's first page.
            emoticonsListAdapter.setLabels(pageEmoticons.get(0));
            emoticonsListAdapter.setRecordInfo(pageStates.get(0), 0);
            emoticonsListAdapter.notifyDataSetChanged();
        }
        if (emoticonsPaths != null && emoticonsPaths.size() > 0) {
            // The banner holds one page per image path; the listener below keeps the arrows, grid,
            // selection and tip in step with the visible page.
            bannerAdapter = new BannerAdapter(emoticonsPaths);
            blEmoticons.setAdapter(bannerAdapter);
            blEmoticons.getmLayoutManager().setOnPageChangeListener(new BannerLayoutManager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Stops any audio started on the previous page.
                    AudioPlayer.getInstance().stopPlayback();
                    // labelListOf returns emoticonsPaths, so this size is the page count.
                    updateArrowVisibility(position, labelListOf(EditEmoticonsActivity.this).size());
                    if (listAdapterOf(EditEmoticonsActivity.this) == null) {
                        return;
                    }

                    // Swaps in this page's own label list and PageState, then redraws the whole
                    // grid.
                    listAdapterOf(EditEmoticonsActivity.this).setLabels((List) pageEmoticonsOf(EditEmoticonsActivity.this).get(position));
                    listAdapterOf(EditEmoticonsActivity.this).setRecordInfo((PageState) pageStatesOf(EditEmoticonsActivity.this).get(position), position);
                    listAdapterOf(EditEmoticonsActivity.this).notifyDataSetChanged();
                    // With no stored selection, -1 is passed. Otherwise the stored position is
                    // toggled again, and if that returns true, the current page's caption is
                    // rebound through the payload.
                    if (pageSelectionsOf(EditEmoticonsActivity.this).get(position) == null) {
                        listAdapterOf(EditEmoticonsActivity.this).toggleSelection(-1, false);
                    } else {
                        int selectedPosition = ((Selection) pageSelectionsOf(EditEmoticonsActivity.this).get(position)).getPosition2();
                        boolean exist = listAdapterOf(EditEmoticonsActivity.this).toggleSelection(selectedPosition, false);
                        if (exist) {
                            int p = blEmoticons.getmLayoutManager().getCurrentPosition();
                            bannerAdapterOf(EditEmoticonsActivity.this).notifyItemChanged(p, "pay_load_update");
                        }
                    }
                    // Shows the page's label, or an empty string, which updateTips turns into the
                    // default prompt.
                    Selection selection = (Selection) pageSelectionsOf(EditEmoticonsActivity.this).get(position);
                    if (selection != null) {
                        showTips(EditEmoticonsActivity.this, Selection.pathOf(selection));
                    } else {
                        showTips(EditEmoticonsActivity.this, "");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int direction, int distanceY) {

                }
            });

            blEmoticons.getmLayoutManager().setItemScale(0.6f);

            // Sets the arrows for page 0, which is where the banner starts.
            updateArrowVisibility(0, emoticonsPaths.size());
        }
    }

    /**
     * With 3 pages: position 0 shows only the right arrow, 1 shows both, and 2 shows only the
     * left. With a single page, position 0 hides both arrows.
     */
    public final void updateArrowVisibility(int currPos, int size) {
        if (currPos == 0) {
            btnLeftArrow.setVisibility(View.GONE);
            btnRightArrow.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        } else {
            if (currPos == size - 1) {
                btnRightArrow.setVisibility(View.GONE);
            } else {
                btnRightArrow.setVisibility(View.VISIBLE);
            }
            btnLeftArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the path to upload. Names ending in gif, GIF, Gif, png, PNG or Png are returned as
     * they are. Any other file is decoded, and if either side exceeds targetWidth, a scaled copy
     * is saved with the larger of the two factors. For example, a target of 240 and a 480x360
     * image give 0.5 and 0.667, so 0.667 is passed.
     */
    private String scaleImageIfNeeded(int targetWidth, String path) throws Exception {
        if (!path.endsWith("gif") && !path.endsWith("GIF") && !path.endsWith("Gif") && !path.endsWith("png") && !path.endsWith("PNG") && !path.endsWith("Png")) {

            Bitmap bitmap = BitmapFactory.decodeFile(path);

            float scaleW = (float) targetWidth / 1.f / (float) bitmap.getWidth();
            float scaleH = (float) targetWidth / 1.f / (float) bitmap.getHeight();

            if (scaleW < 1.f || scaleH < 1.f) {
                String tempPath = BitmapUtils.saveScaled(this, bitmap, Math.max(scaleW, scaleH));

                ExifInterface old = new ExifInterface(path);
                int orientation = old.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                // EXIF is copied only when the orientation tag holds something other than normal
                // or undefined, so the scaled copy keeps a rotated photo's orientation.
                if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                    BitmapUtils.copyExif(path, tempPath);
                }

                // When saveScaled returns null, the original path is uploaded instead.
                if (tempPath != null) {
                    return tempPath;
                }
            }
        }

        return path;
    }

    /**
     * Appends one label per file in page order, so tags[i] pairs with files[i]. The map carries
     * only the file list; the labels travel separately as tags. Every index needs a selection,
     * which uploadEmoticons checks before the pipeline starts.
     */
    private HashMap buildUploadParams(JSONArray tags, List<String> files) throws Exception {
        HashMap<String, Object> params = new HashMap<>();

        int length = files.size();
        for (int i = 0; i < length; i++) {
            Selection selection = pageSelections.get(i);
            tags.put(selection.getPath());
        }

        params.put("files[]", files);

        return params;
    }

    public final void uploadEmoticons() {
        // Stops with a toast at the first page that has no label, before any file work begins.
        for (int i = 0; i < emoticonsPaths.size(); i++) {
            if (pageSelections.get(i) == null) {
                ToastHelper.INSTANCE.show(this, getString(R.string.F4));
                return;
            }
        }

        // buildUploadParams fills this array inside the pipeline, and flatMap reads it only
        // afterwards for the same emission, so the label string is complete when sent.
        JSONArray tags = new JSONArray();

        // Pixel limit for the longer check in scaleImageIfNeeded.
        int maxSizeNormal = getResources().getDimensionPixelSize(R.dimen.N);

        // On an io thread: strip the file scheme from each path, scale it, and collect all results
        // into one ordered list, so a single request carries every file. fromIterable and
        // sequential map keep the order of emoticonsPaths, and the result is handled on the main
        // thread.
        Observable.fromIterable(emoticonsPaths)
                .subscribeOn(Schedulers.io())
                .map(DrawableLoader.UriScheme.FILE::stripScheme)
                .map(file -> scaleImageIfNeeded(
                        maxSizeNormal,
                        file))
                .toList()
                .map(files -> buildUploadParams(tags, files))
                .toObservable()
                .flatMap(map -> ApiServiceProvider
                        .INSTANCE
                        .getService(EmojiStoreApi.class)
                        .addEmoticons(
                                tags.toString(),
                                map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(getLifecycle()) {
                    // Shown as soon as the request is subscribed and dismissed in both onSuccess
                    // and onError.
                    public LoadingDialog loadingDialog;

                    @Override
                    public void onSubscribe(Disposable u) {
                        super.onSubscribe(u);

                        loadingDialog = LoadingDialog.show(
                                EditEmoticonsActivity.this,
                                "",
                                "",
                                true,
                                true
                        );
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        ApiResponse response = (ApiResponse) result;
                        // Status 0 means success: a toast, RESULT_OK for the caller,
                        // addLeftTimes(-1), and a refresh of the list held by ApiHolder.
                        if (response.getStatus() == 0) {
                            ToastHelper.INSTANCE.show(
                                    EditEmoticonsActivity.this,
                                    getString(R.string.n));

                            setResult(RESULT_OK);
                            ForbiddenFilter.INSTANCE.addLeftTimes(-1);
                            // The keyboard's own list is fetched again, as after a purchase.
                            ApiHolder.instance.refresh();
                        } else {
                            // On failure, the server's message is shown, or a generic string when
                            // that message is empty.
                            String message = response.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                message = getString(com.ralrelio.component.base.R.string.C);
                            }
                            ToastHelper.INSTANCE.show(EditEmoticonsActivity.this, message);
                        }

                        // The activity finishes after any response, whether success or failure;
                        // only onError leaves it open.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, only the dialog is closed. The screen stays
                        // open and the put-away button can be tapped again.
                        super.onError(e);

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and ButterKnife.bind, so the views exist when
        // they are bound.
        setContentView(R.layout.M);

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Both lists come from the intent and must be read before initPageData fills the maps that
        // setupViews reads. The page count is the size of emoticonsPaths.
        emoticonsPaths = getIntent().getStringArrayListExtra("extra_emoticons_path_list");
        labelList = getIntent().getStringArrayListExtra("extra_label_list");

        initPageData();

        setupViews();
    }

    public final void updateTips(final String path) {
        // An empty path shows the default prompt. Otherwise the label follows the prefix and a
        // full-width colon, and only the label is colored. For example, a 4-character prefix and
        // the label cat give a span from 4 to 7.
        if (path.isEmpty()) {
            tvTips.setText(getString(R.string.G0));
        } else {
            String tipsPrefix = getString(R.string.Vb) + "：";
            final SpannableString tipsString = new SpannableString(tipsPrefix + path);
            tipsString.setSpan(
                    new ForegroundColorSpan(
                            Color.parseColor("#2AAFB1")),
                    tipsPrefix.length(),
                    tipsPrefix.length() + path.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTips.setText(tipsString);
        }
    }

    private Unit onTipViewReady(ViewBinding viewBinding) {
        TipViewBinding tipViewBinding = (TipViewBinding) viewBinding;

        // Sets the exit dialog's body to a centered tip text.
        tipViewBinding.tvContent.setText(getString(R.string.L9));
        tipViewBinding.tvContent.setGravity(Gravity.CENTER_HORIZONTAL);

        return null;
    }

    public Unit applyTipView(ViewBinding viewBinding) {
        onTipViewReady(viewBinding);
        return null;
    }

    private Unit onDismissDialog(Dialog dialog) {
        // Closes the dialog and ends the activity without uploading anything.
        dialog.dismiss();
        finish();
        return null;
    }

    public Unit dismissDialogAndFinish(Dialog dialog) {
        onDismissDialog(dialog);
        return null;
    }

    private Unit onDialogReady(EmoticonData emoticonData) {
        // Makes the dialog's click dismiss it and finish the activity.
        emoticonData.setOnClick(this::dismissDialogAndFinish);
        return null;
    }

    public Unit setupDialogActions(EmoticonData emoticonData) {
        onDialogReady(emoticonData);
        return null;
    }

    /**
     * Shows one banner page per image path; the caption under each image reflects that page's
     * selection.
     */
    public class BannerAdapter extends BaseQuickAdapter<String, BannerAdapter.BannerViewHolder> {

        public BannerAdapter(List<String> list) {
            // Passes layout id 0 because onCreateDefViewHolder inflates the q3 item itself.
            super(0, list);
        }

        @Override
        public BannerViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.q3, parent, false);
            return new BannerViewHolder(itemView);
        }

        @Override
        public void convert(BannerViewHolder holder, String item) {
            // Sizes each page as a square of 53% of the screen width; for example, 1080 px gives
            // 572 px.
            int size = (int) (DeviceUtils.getScreenWidth(holder.rlRoot.getContext()) * 0.53f);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlRoot.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            holder.rlRoot.setLayoutParams(layoutParams);

            ImageLoader.with(holder.ivContent.getContext())
                    .load(item)
                    .placeholder(R.drawable.u6)
                    .into(holder.ivContent);

            bindLabel(holder);
        }

        @Override
        public void onBindViewHolder(BannerViewHolder holder, int position, List<Object> payloads) {
            // Empty payloads trigger a full bind of size, image and caption. A first payload of
            // pay_load_update rebinds only the caption. Any other payload changes nothing.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else if (TextUtils.equals((String) payloads.get(0), "pay_load_update")) {
                bindLabel(holder);
            }
        }

        public final void bindLabel(BannerViewHolder holder) {
            // The adapter position is the page index used as the key in pageSelections. INVISIBLE
            // keeps the caption's space, so the layout does not shift.
            if (pageSelections.get(holder.getAdapterPosition()) != null) {
                holder.tvEmoticonsLabel.setText(pageSelections.get(holder.getAdapterPosition()).getPath());
                holder.tvEmoticonsLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvEmoticonsLabel.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Its view fields are filled by ButterKnife.bind in the constructor, through the generated
         * binding class.
         */
        public class BannerViewHolder extends BaseViewHolder {

            @BindView(R.id.dm)
            public ConstraintLayout rlRoot;
            @BindView(R.id.fd)
            public XdpRoundImageView ivContent;
            @BindView(R.id.aw)
            public TextView tvEmoticonsLabel;

            public BannerViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Static accessors used by the anonymous page-change listener to reach the activity's fields.
     */
    public static EmoticonsListAdapter listAdapterOf(EditEmoticonsActivity activity) {
        return activity.emoticonsListAdapter;
    }

    /**
     * Returns emoticonsPaths; its size is the number of banner pages.
     */
    public static List labelListOf(EditEmoticonsActivity activity) {
        return activity.emoticonsPaths;
    }

    public static void updatePageControls(EditEmoticonsActivity activity, int position, int size) {
        activity.updateArrowVisibility(position, size);
    }

    public static Map pageEmoticonsOf(EditEmoticonsActivity activity) {
        return activity.pageEmoticons;
    }

    public static Map pageStatesOf(EditEmoticonsActivity activity) {
        return activity.pageStates;
    }

    public static Map pageSelectionsOf(EditEmoticonsActivity activity) {
        return activity.pageSelections;
    }

    public static BannerAdapter bannerAdapterOf(EditEmoticonsActivity activity) {
        return activity.bannerAdapter;
    }

    public static void showTips(EditEmoticonsActivity activity, String path) {
        activity.updateTips(path);
    }
}
