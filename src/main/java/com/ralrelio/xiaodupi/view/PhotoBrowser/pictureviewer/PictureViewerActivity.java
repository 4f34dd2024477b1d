/*
 * Shows every image of a user's photo posts as one flat, swipeable sequence, with a top bar, a
 * bottom panel of date, caption, like, comment and tip controls, and a popup menu for saving,
 * deleting or reporting. The data arrives through the EventBus in
 * onEvent(PictureViewSetDataEvent), which checks the clicked indices, builds the pager in init and
 * then calls loadPhotos to fetch further pages. footPrintItems is the shared state: every position
 * helper walks it, subtracting each post's image count, to map a flat pager position to a post, to
 * an image inside that post, or back. Selecting a page loads more posts near the end, refreshes
 * the panels and downloads the full-size image into imageFile on an IO thread. Like, tip and
 * delete requests update the in-memory post, refresh the view and post events so other screens can
 * follow.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser.pictureviewer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.XdpNavigator;
import com.ralrelio.xiaodupi.model.event.PhotoDeleteEvent;
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent;
import com.ralrelio.xiaodupi.model.event.PictureViewSetDataEvent;
import com.ralrelio.xiaodupi.model.event.PictureViewSycEvent;
import com.ralrelio.xiaodupi.model.event.PictureViewerDeleteEvent;
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage;
import com.ralrelio.xiaodupi.view.PhotoBrowser.MyViewPager;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserViewPager;
import com.ralrelio.xiaodupi.view.largeimage.LargeImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ViewRectUtils;
import unnamed.SuccessCallback;
import unnamed.DeleteConfirmListener;
import unnamed.BaseObserver;
import unnamed.RegionDecoderProvider;
import unnamed.FileRegionDecoderFactory;
import unnamed.AppBaseActivity;
import unnamed.HtmlTextHelper;
import unnamed.BitmapSizeChecker;
import unnamed.BrowserPagerAdapter;
import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.Logger;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import de.greenrobot.event.EventBus;
import kotlin.Unit;
import unnamed.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.UserInfoManager;
import unnamed.LikeEvent;
import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.ImageLoader;
import unnamed.ReportHelper;
import unnamed.ToastHelper;
import unnamed.FileUtils;
import unnamed.JsonUtils;
import unnamed.ProfileNavigator;
import unnamed.PreferenceUtils;
import unnamed.BitmapUtils2;
import unnamed.ErrorHandler;
import unnamed.SoundPlayer;
import unnamed.ImageUrlUtils;
import unnamed.TipResult;
import unnamed.ByteArrayImage;
import unnamed.PhotoBrowserInfo;

public class PictureViewerActivity extends AppBaseActivity implements MyViewPager.OnPageChangeListener {
    public static final String TAG = PictureViewerActivity.class.getSimpleName();

    @BindView(R2.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R2.id.vp)
    public PhotoBrowserViewPager viewPager;
    @BindView(R2.id.mi_indicator)
    public MagicIndicator miIndicator;
    @BindView(R2.id.tv_position)
    public TextView tvPosition;
    @BindView(R2.id.tv_date)
    public TextView tvDate;
    @BindView(R2.id.tv_from)
    public TextView tvFrom;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R2.id.iv_like)
    public ImageView ivLike;
    @BindView(R2.id.tv_comment_count)
    public TextView tvCommentCount;
    @BindView(R2.id.right_btn)
    public ScaleButton rightBtn;
    @BindView(R2.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R2.id.ll_control_panel)
    public LinearLayout llControlPanel;
    @BindView(R2.id.btn_save)
    public ScaleButton btnSave;
    @BindView(R2.id.btn_report)
    public ScaleButton btnReport;
    @BindView(R2.id.iv_tip)
    public ImageView ivTip;
    @BindView(R2.id.tv_tip_count)
    public TextView tvTipCount;
    @BindView(R2.id.rl_tip_count)
    public RelativeLayout rlTipCount;
    @BindView(R2.id.root)
    public View root;

    /**
     * Paging cursor sent as search_id; onEvent seeds it from the last post's weight, and each
     * loadPhotos response replaces it with pages.search_id.
     */
    public String searchId;
    /**
     * True when the viewed user is the logged-in user; it switches the tip panel between a
     * received-gold count and a tip icon, and the popup button between delete and report.
     */
    public boolean isSelf;
    public String userId;
    /**
     * Posts in pager order. Each post contributes one page per entry of its getPhotoBrowserModels
     * list, and while more pages remain on the server the list ends with a placeholder post
     * holding one model flagged isPlaceholder.
     */
    public List<FootPrintItemX> footPrintItems = new ArrayList<>();
    public XdpNavigator navigator;
    /**
     * Post index that the viewer opens on, checked against footPrintItems in onEvent before it is
     * stored.
     */
    public int clickIndex;
    /**
     * Image index inside the clicked post, checked against that post's model count before it is
     * stored.
     */
    public int clickPosition;
    public PhotoPagerAdapter adapter;
    public boolean toolbarHidden = false;
    /**
     * Set while a loadPhotos request is in flight, so that repeated page selections near the end
     * do not send duplicate requests; both callbacks clear it.
     */
    public boolean loading = false;
    /**
     * Blocks further like taps until the server answers the current one; postLikeEvent and
     * rollbackLike both clear it.
     */
    public boolean likePending = false;
    /**
     * Starts true and becomes the server's is_finish flag after each response; while it is true,
     * dragging past the last page shows a toast.
     */
    public boolean isFinish = true;
    /**
     * Lets the first loadPhotos call through even though isFinish starts out true.
     */
    public boolean isFirstLoad = true;
    /**
     * Null from the moment a full-size download is subscribed until it delivers for the page that
     * is still current; the save entry in the popup is shown only while it is non-null.
     */
    public File imageFile; // current picture
    /**
     * Last popup menu shown; kept so that save, delete and report can dismiss it and
     * updateDeleteButton can reach its content view.
     */
    public PopupWindow popupWindow;
    public boolean isDefaultSetupEnabled() {
        return false;
    }

    /**
     * 初始化
     */
    public final void init() {
        navigator = new XdpNavigator(this);
        miIndicator.setNavigator(navigator);
        // Keeps two pages on each side of the current one alive, which helps adapter.getImageView
        // find a view when a download finishes for a neighbouring page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setMinPageOffset(0.82f);
        adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // 实际的哪张图片
        int startIndex = getGlobalPosition(clickIndex, clickPosition);
        // Example: with post image counts [3,2,1], clickIndex 1 and clickPosition 1, the pager
        // starts on flat position 4.
        viewPager.setCurrentItem(startIndex);
        // For index 0 onPageSelected is called directly, so the first page still gets its refresh,
        // its load-more check and its full-size download; other start indexes rely on the
        // setCurrentItem call above to report the selection.
        if (startIndex == 0){
            onPageSelected(startIndex);
        }

        viewPager.setSupportDamping(true);
        viewPager.setOnDragFinishListner(new MyViewPager.OnDragFinishListener() {
            @Override
            public void onDragFinish(int currentPosition, int direction) {
                // The toast appears only when the user drags forward (direction > 0) on the last
                // page and the server has reported there is nothing more to load.
                if (direction > 0 && currentPosition == getModelCount() - 1
                        && isFinish) {
                    ToastHelper.INSTANCE.show(PictureViewerActivity.this.getString(R.string.M7));
                }
            }
        });
        refreshView();
    }

    /**
     * 更新视图
     */
    public final void refreshView() {
        // Returns when the pager position maps to no post, such as an empty list or a position
        // past the last model, so the panels keep their previous content.
        if (!hasCurrentItem()) {
            return;
        }
        // item 位置
        int currentItem = viewPager.getCurrentItem();
        FootPrintItemX currentFootPrint = getFootPrintAt(currentItem);
        // Posts without a photo item are skipped as well, because every field below is read from
        // the photo item.
        if (currentFootPrint == null || currentFootPrint.getPhotoItem() == null) {
            return;
        }
        tvPosition.setText(getPositionText(currentItem));
        // Today's posts get a fixed label; for other days the cheese flavor shows the full date
        // and the other flavors show the short form.
        if (currentFootPrint.isToday()) {
            tvDate.setText(getString(R.string.L2));
        } else if (ChannelUtil.isCheeseFlavor()) {
            tvDate.setText(DateFormatter.formatFullDate(currentFootPrint.getPhotoItem().getTime()));
        } else {
            tvDate.setText(DateFormatter.formatDate(currentFootPrint.getPhotoItem().getTime()));
        }
        // An empty caption is turned into "" before the HTML helper sees it, and the background
        // colour below also switches on whether a caption exists.
        SpannableString content = new SpannableString(TextUtils.isEmpty(currentFootPrint.getPhotoItem().content.getText()) ? "" : currentFootPrint.getPhotoItem().content.getText());
        HtmlTextHelper.INSTANCE.setHtmlText(this, tvContent, content.toString());
        tvContent.setBackgroundResource(TextUtils.isEmpty(currentFootPrint.getPhotoItem().content.getText()) ? R.color.y : R.color.u);
        // Blank when zero; updateLikeView below sets this text again and adds the thousands and
        // hidden cases.
        tvLikeCount.setText(currentFootPrint.getPhotoItem().agreeNum == 0 ? "" : String.valueOf(currentFootPrint.getPhotoItem().agreeNum));
        tvCommentCount.setText(currentFootPrint.getPhotoItem().commentNum == 0 ? "" : currentFootPrint.getPhotoItem().getCommentNumStr());
        updateTipView(currentFootPrint);
        updateLikeView(currentFootPrint);
        // The indicator dots count only the current post's images and are hidden for a
        // single-image post.
        final int count = currentFootPrint.getPhotoBrowserModels().size();
        ViewRectUtils.setVisible(miIndicator, count > 1);
        navigator.setCount(count);
        navigator.notifyDataSetChanged();
        // Cannot be null here, because the post lookup above already succeeded for the same
        // position.
        final PhotoBrowserInfo currentModel = getModelAt(currentItem);
        // The cheese flavor shows the report button only for images that may be reported and hides
        // the menu button; other flavors hide the report button and show the menu.
        if (ChannelUtil.isCheeseFlavor()) {
            btnReport.setVisibility(currentModel.canReport ? View.VISIBLE : View.GONE);
            rightBtn.setVisibility(View.INVISIBLE);
        } else {
            btnReport.setVisibility(View.INVISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
        }
        // fromText is filled only for images that carry user info, so the source line is hidden
        // for the rest. The click listener is replaced on every refresh so that it opens the
        // profile of the image now shown.
        if (TextUtils.isEmpty(currentModel.fromText)) {
            tvFrom.setVisibility(View.GONE);
        } else {
            tvFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(currentModel.fromText);
            tvFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) return;
                    ProfileNavigator.openProfile(PictureViewerActivity.this, currentModel.userId);
                }
            });
        }
    }

    /**
     * 获得当前的FootPrintItem
     * @return FootPrintItem
     */
    public final FootPrintItemX getCurrentFootPrint() {
        int currentItem = viewPager.getCurrentItem();
        return getFootPrintAt(currentItem);
    }

    /**
     * 获得某位置的FootPrintItem
     * @param position index
     * @return FootPrintItem
     */
    public final FootPrintItemX getFootPrintAt(int position) {
        int index = position;
        int size = footPrintItems.size();
        for (int i = 0; i < size; i++) {
            index -= footPrintItems.get(i).getPhotoBrowserModels().size();
            if (index < 0) {
                return footPrintItems.get(i);
            }
        }
        return null;
    }

    /**
     * 获得当前的FootPrintItem位置
     * @return index
     */
    public final int getCurrentFootPrintIndex() {
        int currentItem = viewPager.getCurrentItem();
        return getFootPrintIndexAt(currentItem);
    }

    /**
     * 获得某位置的FootPrintItem位置
     * @param position index
     * @return index
     */
    public final int getFootPrintIndexAt(int position) {
        // Same walk as getFootPrintAt, but returns the post's index, or -1 when the position lies
        // past the last model.
        int index = position;
        // An empty list closes the page, and the loop below then falls through to return -1.
        if (footPrintItems.size() < 1) {
            Logger.d(TAG, "数据异常");
            finishPage();
        }
        int size = footPrintItems.size();
        for (int i = 0; i < size; i++) {
            index -= footPrintItems.get(i).getPhotoBrowserModels().size();
            if (index < 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获得某位置的PhotoItem
     * @param position index
     * @return PhotoItem
     */
    public final PhotoBrowserInfo getModelAt(int position) {
        // Returns the image inside the matched post by adding the count back. Example: counts
        // [3,2] and position 4 end at index -1, so models.get(-1+2), the second image of the
        // second post, is returned; past the end the result is null.
        int index = position;
        int size = footPrintItems.size();
        for (int i = 0; i < size; i++) {
            int count = footPrintItems.get(i).getPhotoBrowserModels().size();
            index -= count;
            if (index < 0) {
                return footPrintItems.get(i).getPhotoBrowserModels().get(index + count);
            }
        }
        return null;
    }

    /**
     * 扁平化 position
     * @param index 第几个footPrint
     * @param localPosition 第几张图片
     * @return 全局第几张图片
     */
    public final int getGlobalPosition(int index, int localPosition) {
        // Adds the image counts of all posts before index and then localPosition. Example: counts
        // [3,2], index 1 and local 1 give 3+1=4; an index outside the list returns the total count
        // and ignores localPosition.
        int globalPosition = 0;
        for (int i = 0; i < footPrintItems.size(); i++) {
            if (i == index) {
                return globalPosition + localPosition;
            }
            globalPosition += footPrintItems.get(i).getPhotoBrowserModels().size();
        }
        return globalPosition;
    }

    /**
     * viewPager第一个图片的index
     * @param index index
     * @return index
     */
    public final int getFirstModelIndex(int index) {
        // Flat position of the first image of post index. Example: counts [3,2] and index 1 give
        // 3; an index outside the list gives the total count.
        int sum = 0;
        for (int i = 0; i < footPrintItems.size(); i++) {
            if (index == i) {
                return sum;
            }
            sum += footPrintItems.get(i).getPhotoBrowserModels().size();
        }
        return sum;
    }

    /**
     * 反扁平化 position
     * @param position 扁平化的position
     * @return 反扁平化的position
     */
    public final int getLocalPosition(int position) {
        // Turns a flat position back into an image index within its post. Example: counts [3,2]
        // and position 4 give 1; a position past the end returns what remains after subtracting
        // the total, for example 6 gives 1.
        int localIndex = position;
        for (int i = 0; i < footPrintItems.size(); i++) {
            int count = footPrintItems.get(i).getPhotoBrowserModels().size();
            localIndex = localIndex - count;
            if (localIndex < 0) {
                return localIndex + count;
            }
        }
        return localIndex;
    }

    /**
     * viewpager最后一个图片的index
     *
     * @param index index
     * @return index
     */
    public final int getLastModelIndex(int index) {
        // Flat position of the last image of post index. Example: counts [3,2] give 2 for index 0
        // and 4 for index 1; an index that matches no post, such as -1, returns the total count
        // rather than count minus one.
        int sum = 0;
        for (int i = 0; i < footPrintItems.size(); i++) {
            sum += footPrintItems.get(i).getPhotoBrowserModels().size();
            if (index == i) {
                return sum - 1;
            }
        }
        return sum;
    }

    /**
     * 有当前的item的状态
     * @return boolean
     */
    public final boolean hasCurrentItem() {
        // True when the current pager position maps to a post; used as the guard before any
        // handler reads the current post.
        return getFootPrintAt(viewPager.getCurrentItem()) != null;
    }

    /**
     * 所有footPrint图片数量
     * @return count
     */
    public final int getModelCount() {
        // Unlike the other walkers, this one skips null posts and null model lists; the adapter
        // uses it as its page count.
        int count = 0;
        for (int i = 0; i < footPrintItems.size(); i++) {
            FootPrintItemX item = footPrintItems.get(i);
            if (item != null) {
                List<PhotoBrowserInfo> photoBrowserModels = item.getPhotoBrowserModels();
                if (photoBrowserModels != null) {
                    count += photoBrowserModels.size();
                }
            }
        }
        return count;
    }

    /**
     * 隐藏／显示Bar
     */
    public final void toggleBars() {
        // The state is flipped first, so true means the bars are sliding out. The top bar moves up
        // by its own height and the bottom panel moves down by the control panel's height over 200
        // ms; showing them again animates both back to 0.
        toolbarHidden = !toolbarHidden;
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(rlTop, "translationY", new float[]{toolbarHidden ? 0.0f : -rlTop.getHeight(), toolbarHidden ? (float) (-rlTop.getHeight()) : 0.0f});
        topAnimator.setDuration(200);
        topAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(rlBottom, "translationY", new float[]{toolbarHidden ? 0.0f : llControlPanel.getHeight(), toolbarHidden ? (float) llControlPanel.getHeight() : 0.0f});
        bottomAnimator.setDuration(200);
        bottomAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(topAnimator).with(bottomAnimator);
        set.start();
    }

    /**
     * 获得标题
     * @param globalPosition 扁平化的position
     * @return String 标题表示
     */
    public final String getPositionText(int globalPosition) {
        // Gives "n/count" for the image inside its post. Example: counts [3,2] and position 4 give
        // "2/2"; single-image posts and positions past the end give "".
        for (int i = 0; i < footPrintItems.size(); i++) {
            int count = footPrintItems.get(i).getPhotoBrowserModels().size();
            globalPosition -= count;
            if (globalPosition < 0) {
                return count == 1 ? "" : globalPosition + count + 1 + "/" + count;
            }
        }
        return "";
    }

    /**
     * 更新tipView
     * @param footPrintItem footPrint
     */
    public final void updateTipView(FootPrintItemX footPrintItem) {
        // For the viewer's own photos, the received tip gold is shown and hidden at zero; for
        // other users' photos, a tip icon is shown whose drawable depends on whether this photo
        // was already tipped.
        if (isSelf) {
            ivTip.setVisibility(View.GONE);
            rlTipCount.setVisibility(View.VISIBLE);
            if (footPrintItem.getPhotoItem().tipGold > 0) {
                tvTipCount.setVisibility(View.VISIBLE);
                tvTipCount.setText("" + footPrintItem.getPhotoItem().tipGold);
            } else {
                tvTipCount.setVisibility(View.GONE);
            }
        } else {
            ivTip.setVisibility(View.VISIBLE);
            ivTip.setBackgroundResource(footPrintItem.getPhotoItem().isFinishTip ? R.drawable.A0 : R.drawable.w0);
            rlTipCount.setVisibility(View.GONE);
        }
    }

    /**
     * 更新LikeView
     * @param footPrintItem footPrint
     */
    public final void updateLikeView(FootPrintItemX footPrintItem) {
        this.tvLikeCount.setVisibility(View.VISIBLE);
        // Counts of 10000 and more are shown in thousands using integer division, so 12345 shows
        // "12k". Zero or negative counts hide the text but keep its space.
        if (footPrintItem.getPhotoItem().agreeNum >= 10000) {
            tvLikeCount.setText(footPrintItem.getPhotoItem().agreeNum / 1000 + "k");
        } else if (footPrintItem.getPhotoItem().agreeNum <= 0) {
            this.tvLikeCount.setVisibility(View.INVISIBLE);
        } else {
            this.tvLikeCount.setText(footPrintItem.getPhotoItem().agreeNum + "");
        }
        ivLike.setSelected(footPrintItem.getPhotoItem().isAgree);
        tvLikeCount.setSelected(footPrintItem.getPhotoItem().isAgree);
    }

    /**
     * 跳转详情页，通过id打开
     */
    public final void openDetail() {
        if (!hasCurrentItem()) {
            return;
        }
        // Opens the detail page by the current post's photo id; the guard above ensures the post
        // exists.
        ARouter.getInstance().build("/chs/PhotoDetail")
                .withString("id", getFootPrintAt(viewPager.getCurrentItem()).getPhotoItem().id)
                .navigation(this);
    }

    /**
     * 加载footPrint
     */
    public final void loadPhotos() {
        // Skips while a request is in flight, or once the server has reported the end after the
        // first load.
        if (loading || (isFinish && !isFirstLoad)) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("search_id", searchId);
        params.put("uid", userId);
        requestWithCallback("chsPhoto/getUserPersonalPhotoImageList", params, null, false, false,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object res) {
                        isFirstLoad = false;
                        JSONObject jsonObject = (JSONObject) res;
                        JSONArray jsonArray = jsonObject.optJSONArray("result");
                        JSONObject pages = jsonObject.optJSONObject("pages");
                        // Every response replaces the cursor and the end flag, including responses
                        // with an empty result.
                        searchId = pages.optString("search_id");
                        isFinish = pages.optInt("is_finish") == 1;
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // A trailing placeholder post is removed before the new posts are
                            // appended, so it does not end up between real posts.
                            List<PhotoBrowserInfo> photoBrowserModels = footPrintItems.get(footPrintItems.size() - 1).getPhotoBrowserModels();
                            if (photoBrowserModels.size() > 0 && photoBrowserModels.get(0).isPlaceholder) {
                                footPrintItems.remove(footPrintItems.size() - 1);
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Entries that parse to null are skipped; fillBrowserModels gives
                                // each parsed post its list of pages before it joins the list.
                                FootPrintItemX item = JsonUtils.getInstance().fromJson(jsonArray.optJSONObject(i).toString(), FootPrintItemX.class);
                                if (item != null) {
                                    fillBrowserModels(item);
                                    footPrintItems.add(item);
                                }
                            }
                            // 还有更多数据时在末尾加一个占位
                            if (!isFinish) {
                                addPlaceholder();
                            }
                            adapter.notifyDataSetChanged();
                        } else if (isFinish && footPrintItems.size() > 0) {
                            List<PhotoBrowserInfo> lastModels = footPrintItems.get(footPrintItems.size() - 1).getPhotoBrowserModels();
                            if (lastModels.size() > 0 && lastModels.get(0).isPlaceholder) {
                                footPrintItems.remove(footPrintItems.size() - 1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Cleared only after the response has been applied, so a page selection
                        // made during parsing cannot start a second request.
                        loading = false;
                    }
                }, new ErrorHandler() {
                    @Override
                    public void onError(BaseHTTPClient.ApiError error) {
                        loading = false;
                    }
                });
    }

    /**
     * Replaces the post's model list with one model per image in its content: detailUrl is the
     * full-size URL used for downloads, url is the small image, and fromText, canReport and userId
     * are filled only when the image carries user info. A post without a photo item gets an empty
     * list and so adds no pages; a null post is ignored.
     */
    public final void fillBrowserModels(FootPrintItemX footPrintItemX) {
        List<PhotoBrowserInfo> photoBrowserModels = new ArrayList<>();
        if (footPrintItemX != null) {
            if (footPrintItemX.getPhotoItem() != null) {
                final List<PhotoImage> imageArray = footPrintItemX.getPhotoItem().content.getImage();
                for (int i = 0; i < imageArray.size(); i++) {
                    PhotoBrowserInfo model = new PhotoBrowserInfo();
                    model.detailUrl = ImageUrlUtils.toOriginUrl(imageArray.get(i).getImage());
                    model.url = imageArray.get(i).getSmallImage();
                    model.galleryId = imageArray.get(i).getGalleryId();
                    if (imageArray.get(i).getUserInfo() != null) {
                        model.fromText = String.format(getString(R.string.T1), imageArray.get(i).getUserInfo().nickName);
                        model.canReport = !UserInfoManager.instance.isCurrentUser(imageArray.get(i).getUserInfo().uid);
                        model.userId = imageArray.get(i).getUserInfo().uid;
                    }
                    photoBrowserModels.add(model);
                }
            }
            footPrintItemX.setPhotoBrowserModels(photoBrowserModels);
        }
    }

    /**
     * Appends a post with a single model flagged isPlaceholder, so the pager has one page beyond
     * the last real image while more data remains; loadPhotos removes it on the next response.
     */
    public final void addPlaceholder() {
        FootPrintItemX item = new FootPrintItemX("", "", "", "", false, false, 0, null);
        PhotoBrowserInfo model = new PhotoBrowserInfo();
        model.isPlaceholder = true;
        item.getPhotoBrowserModels().add(model);
        footPrintItems.add(item);
    }

    /**
     * Serves pages from the flat model sequence: getCount, getModel and setModelSelected all go
     * through the activity's position walkers.
     */
    public class PhotoPagerAdapter extends BrowserPagerAdapter {
        public PhotoPagerAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return getModelCount();
        }

        @Override
        public File getCacheFile(String url) {
            return ImageLoader.getCachedFile(url);
        }

        @Override
        public void setModelSelected(int position, boolean selected) {
            PictureViewerActivity.this.getModelAt(position).isSelected = selected;
        }

        @Override
        public PhotoBrowserInfo getModel(int position) {
            return getModelAt(position);
        }

        /**
         * A Bitmap is re-encoded in memory as a JPEG at quality 100 and wrapped in a
         * ByteArrayImage; a File gets a file-backed decoder only if it exists. Null and any other
         * type give null.
         */
        @Override
        public RegionDecoderProvider createDecoder(Object model) {
            if (model == null) {
                return null;
            }

            if (model instanceof Bitmap) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                Bitmap bitmap = (Bitmap) model;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                return new ByteArrayImage(new ByteArrayInputStream(bos.toByteArray()));
            } else if (model instanceof File) {
                File file = (File) model;
                return file.exists() ? new FileRegionDecoderFactory(file) : null;
            }

            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged, which matters
            // because adding or removing a post shifts every later flat position.
            return POSITION_NONE;
        }

        @Override
        public void onClick(View view) {
            if (ClickInvoker.onClick(view)) return;
            // Only a click on the view with id R.id.me toggles the bars.
            if (view.getId() == R.id.me) {
                toggleBars();
            } else {
                view.getId();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator shows the dots of the current post only, so the flat position is turned
        // into a local image index before it is forwarded.
        int globalPosition = getLocalPosition(position);
        miIndicator.onPageScrolled(globalPosition, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(final int position) {
        miIndicator.onPageSelected(getLocalPosition(position));

        if (!hasCurrentItem()) {
            return;
        }
        // Loads more when the selected page is one of the last two of a multi-page list, or when
        // the list has only one page; for example, with 10 pages, positions 8 and 9 trigger it.
        // loadPhotos itself drops calls while one is running or after the end.
        if ((adapter.getCount() > 1 && position >= adapter.getCount() - 2) || (position == 0 && adapter.getCount() < 2)) {
            loadPhotos();
        }

        refreshView();

        // The full-size image of the selected model is downloaded on an IO thread and delivered on
        // the main thread; BaseObserver is given the activity lifecycle.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                emitter.onNext(ImageLoader.downloadImage(PictureViewerActivity.this, getModelAt(position).detailUrl));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<File>(getLifecycle()) {
                    @Override
                    public void onNext(File result) {
                        // A fast swipe can finish an older download after the page has changed, so
                        // only the download for the page that is still current becomes imageFile.
                        if (position == viewPager.getCurrentItem()) {
                            imageFile = result;
                        }
                        // position is the page this download was started for. imageFile is set
                        // only while it is still the current page. If the adapter no longer holds
                        // a view for it, nothing else is done.
                        LargeImageView view = adapter.getImageView(position);
                        if (view == null) {
                            return;
                        }
                        // The file is decoded and first shown as an in-memory JPEG, then replaced
                        // by a region decoder when either side is reported oversized by
                        // BitmapSizeChecker, or by the bitmap itself otherwise.
                        Bitmap bitmap = BitmapFactory.decodeFile(result.getAbsolutePath());
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        view.setImage(new ByteArrayImage(new ByteArrayInputStream(bos.toByteArray())));
                        if (BitmapSizeChecker.isOversized(bitmap.getWidth()) || BitmapSizeChecker.isOversized(bitmap.getHeight())) {
                            view.setImage(adapter.createDecoder(bitmap));
                        } else {
                            view.setImage(bitmap);
                        }
                        view.setTag(R.id.da, true);
                        // Refreshes the popup so the save entry can appear now that a file may be
                        // available.
                        updateDeleteButton();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Clears imageFile when the download starts, so the save entry cannot copy
                        // the previous page's file.
                        imageFile = null;
                    }
                });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.d("serenade indicator", "onPageScrollStateChanged state=" + state);
        miIndicator.onPageScrollStateChanged(state);
    }

    @OnClick(R2.id.right_btn)
    public void onRightBtnClick() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.R4, null);
        // The popup is focusable; the background drawable together with setOutsideTouchable lets a
        // touch outside it close the popup.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(0, 0);
        // The content is measured unconstrained to learn its width, then offset so that it is
        // centred under the button; a 100 px button and 60 px content give dx = 20.
        int dx = rightBtn.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rightBtn, dx, 0);
        ScaleButton deleteButton = (ScaleButton) contentView.findViewById(R.id.z2);
        // For other users' photos the same button is relabelled and leads to the report flow
        // instead of the delete confirmation.
        if (!isSelf) {
            deleteButton.setText(getString(R.string.A8));
        }
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) return;
                if (isSelf) {
                    showDeleteConfirm();
                } else {
                    onMoreMenuClick();
                }
            }
        });
        updateDeleteButton();
    }

    @OnClick(R2.id.rl_like)
    public void onRlLikeClick() {
        // The like is applied locally first: isAgree is flipped, the count moves by one, and the
        // view is refreshed before the request. Success broadcasts the new state and failure
        // undoes it. Example: 5 and not liked becomes 6 and liked, and a failure restores 5 and
        // not liked.
        if (likePending || !hasCurrentItem()) {
            return;
        }
        likePending = true;
        SoundPlayer.getInstance().play(this, R.raw.a);
        FootPrintItemX item = getFootPrintAt(viewPager.getCurrentItem());
        item.getPhotoItem().isAgree = !item.getPhotoItem().isAgree;
        item.getPhotoItem().agreeNum = item.getPhotoItem().isAgree ? item.getPhotoItem().agreeNum + 1 : item.getPhotoItem().agreeNum - 1;
        refreshView();
        Map<String, String> params = new HashMap<>();
        params.put("user_photo_id", item.getPhotoItem().id);
        requestWithCallback("chsPhoto/agreeUserPhoto", params, null, false, false, res -> postLikeEvent(item, res), error -> rollbackLike(item, error));
        ((IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService")
                .navigation()).trackEvent("photo_like_click");
    }

    private void postLikeEvent(FootPrintItemX item, Object res) {
        likePending = false;
        LiveEventBus.get(LikeEvent.class).post(new LikeEvent(item.getPhotoItem().id, item.getPhotoItem().agreeNum, item.getPhotoItem().isAgree));
    }

    private void rollbackLike(FootPrintItemX item, BaseHTTPClient.ApiError error) {
        likePending = false;
        // The count is corrected while isAgree still holds the optimistic value and is flipped
        // back only afterwards; swapping the two lines would move the count in the wrong
        // direction.
        item.getPhotoItem().agreeNum = item.getPhotoItem().isAgree ? item.getPhotoItem().agreeNum - 1 : item.getPhotoItem().agreeNum + 1;
        item.getPhotoItem().isAgree = !item.getPhotoItem().isAgree;
        refreshView();
    }

    @OnClick(R2.id.rl_comment)
    public void onRlCommentClick() {
        openDetail();
    }

    @OnClick(R2.id.rl_tip_count)
    public void onRlTipCountClick() {
        // Only the viewer's own photos open the detail page from the tip count.
        if (isSelf) {
            openDetail();
        }
    }

    @OnClick(R2.id.iv_tip)
    public void onIvTipClick() {
        if (!hasCurrentItem()) {
            return;
        }
        FootPrintItemX item = getFootPrintAt(viewPager.getCurrentItem());
        // Checks run in order: tipping one's own photo, an already tipped photo, a level below the
        // stored TipPhotoLevel (0 when nothing is stored), and a photo marked isTipEnough each
        // show a toast, and only when all pass is the request sent.
        if (TextUtils.equals(item.getPhotoItem().user.uid, UserInfoManager.instance.getUserInfo().uid)) {
            ToastHelper.INSTANCE.showInContext(this, getString(R.string.yc));
            return;
        } else if (item.getPhotoItem().isFinishTip) {
            final Toast toast = Toast.makeText(this, getString(R.string.g6), Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        int limitLevel = PreferenceUtils.getValue("TipPhotoLevel", 0);
        String toastText = null;
        if (UserInfoManager.instance.getLevel() < limitLevel) {
            toastText = getString(R.string.W8, limitLevel);
        } else if (item.getPhotoItem().isTipEnough) {
            toastText = getString(R.string.wc);
        } else {
            tipPhoto(item);
        }
        if (toastText != null) {
            final Toast toast = Toast.makeText(this, toastText, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * On success the gold returned by the server is added to the photo's tipGold and subtracted
     * from the user's balance; with tipGold 20 and gold 5 the photo shows 25 and the balance drops
     * by 5. The photo is marked as tipped, and the level event and the sync event let other
     * screens update.
     */
    public final void tipPhoto(FootPrintItemX item) {
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", item.getPhotoItem().id);
        requestSimple("chsPhoto/tipPhoto", params, JSONObject.class, true, true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object res) {
                        TipResult result =
                                JsonUtils.getInstance().fromJson((((JSONObject) res).toString()), TipResult.class);
                        int gold = result.getTipGold();
                        item.getPhotoItem().tipGold = item.getPhotoItem().tipGold + gold;
                        item.getPhotoItem().isFinishTip = true;
                        refreshView();
                        UserInfoManager.instance.addGold(-gold);
                        ToastHelper.INSTANCE.show(String.format(getString(R.string.xc), gold));
                        EventBus.getDefault().post(new LevelEvent("TipPhoto"));
                        SoundPlayer.getInstance().play(PictureViewerActivity.this, R.raw.g);
                        postPhotoSyncEvent(item);
                    }
                });
    }

    private void onSaveClick(View view) {
        saveCurrentPhoto();
    }

    public final File getImageFile() {
        return imageFile;
    }

    /**
     * 保存到本地
     */
    public void saveCurrentPhoto() {
        saveToGallery();
    }

    /**
     * Runs on a new thread: it copies imageFile into BitmapUtils2.imageDir as "xiaodupi" plus the
     * current millis plus ".jpg", creating the folder if needed, asks for a media scan, and
     * dismisses the popup on the UI thread. When imageFile is null nothing is copied; an
     * IOException is only printed.
     */
    public final void saveToGallery() {
        new Thread() {
            @Override
            public void run() {
                Looper.myLooper();
                Looper.prepare();
                File photo = getImageFile();
                String name = "xiaodupi" + System.currentTimeMillis() + ".jpg";
                if (null != photo) {
                    try {
                        String path = BitmapUtils2.imageDir + name;
                        File dir = new File(BitmapUtils2.imageDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File dest = new File(path);
                        if (!dest.exists()) {
                            dest.createNewFile();
                        }
                        FileUtils.copyFile(photo, dest);
                        BitmapUtils2.scanMedia(path, PictureViewerActivity.this, PictureViewerActivity.this.getString(R.string.Ja));
                        PictureViewerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }.start();

    }

    public final void onMoreMenuClick() {
        // Reports the whole current post; the callback closes the popup once the report dialog has
        // finished.
        ReportHelper.INSTANCE.showReportDialog(this, getCurrentFootPrint(), () -> dismissPopup());
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R2.id.left_btn})
    public void onLeftBtnClick() {
        finishPage();
    }

    @OnClick(R2.id.btn_report)
    public void onReport() {
        // Reports the single image on screen, unlike onMoreMenuClick, which passes the whole post.
        PhotoBrowserInfo model = getModelAt(viewPager.getCurrentItem());
        ReportHelper.INSTANCE.showReportDialog(this, model, null);
    }

    /**
     * Controls the popup entry with id R.id.f3: it is shown and wired to saving only while
     * imageFile is non-null, and hidden otherwise. It returns when there is no popup or the entry
     * is missing.
     */
    public final void updateDeleteButton() {
        if (popupWindow != null) {
            ScaleButton deleteButton = (ScaleButton) popupWindow.getContentView().findViewById(R.id.f3);
            if (deleteButton == null) {
                return;
            }
            boolean canSaveImage = getImageFile() != null;
            if (canSaveImage) {
                deleteButton.setOnClickListener(view -> onSaveClick(view));
            }
            deleteButton.setVisibility(canSaveImage ? View.VISIBLE : View.GONE);
            popupWindow.getContentView().findViewById(R.id.f3).setVisibility(canSaveImage ? View.VISIBLE : View.GONE);
        }
    }

    public final void showDeleteConfirm() {
        CommonDialog dialog = new CommonDialog.Builder(this).setStyle(1).content(2, getString(R.string.X3), "")
                .configCancel(new DeleteConfirmListener(this)).build();
        dialog.show();
    }

    /**
     * Returns null as the Unit result expected by the Kotlin-facing callback.
     */
    public Unit onDeleteConfirm(Dialog dialog) {
        requestDeletePhoto(dialog);
        return null;
    }

    private Unit requestDeletePhoto(Dialog dialog) {
        // The post is captured before the request, so the post shown at confirmation is the one
        // removed even if the user swipes while the request runs.
        final FootPrintItemX item = getCurrentFootPrint();
        Map<String, String> params = new HashMap<>();
        params.put("photo_id", item.getPhotoItem().id);
        requestSimple("chsPhoto/deleteUserPhoto", params, null, true, true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object res) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        removeFootPrint(item);
                    }
                });
        // The dialog closes right after the request is sent, without waiting for the answer.
        dialog.dismiss();
        return null;
    }

    public final void removeFootPrint(FootPrintItemX item) {
        EventBus.getDefault().post(new PhotoDeleteEvent(item.getPhotoItem().id));
        ToastHelper.INSTANCE.showInContext(this, getString(R.string.Z3));
        // Fewer than two posts closes the viewer instead of rebuilding the pager.
        if (footPrintItems.size() < 2) {
            finishPage();
        } else {
            // The current post's index is read before removal; punish is 1 while a trailing
            // placeholder may follow, so the last real post index is size-1-punish.
            int index = getCurrentFootPrintIndex();
            footPrintItems.remove(item);
            int punish = isFinish ? 0 : 1;
            int resultIndex;
            // Past the last real post, the pager lands on the last image of the previous post;
            // otherwise it lands on the first image of the post that moved into this index.
            // Example: with finished posts A(3), B(2), C(1), deleting B lands on C at 3, and
            // deleting C lands on B's last image at 4.
            if (index > footPrintItems.size() - 1 - punish) {
                resultIndex = getLastModelIndex(index - 1);
            } else {
                resultIndex = getFirstModelIndex(index);
            }
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(resultIndex);
            refreshView();
        }
    }

    public final void postPhotoSyncEvent(FootPrintItemX item) {
        EventBus.getDefault().post(new PhotoSycEvent(item.getPhotoItem()));
    }

    /**
     * Replaces all posts, then closes the page if clickIndex is past the list or clickPosition is
     * past that post's images; for example, 3 posts and clickIndex 3 fail the first check.
     */
    public void onEvent(PictureViewSetDataEvent event) {
        footPrintItems.clear();
        footPrintItems.addAll(event.getFootprintItemList());
        if (footPrintItems.size() - 1 < event.getClickIndex()) {
            Logger.d(TAG, "index 数组下标越界！");
            finishPage();
            return;
        }
        clickIndex = event.getClickIndex();
        if (event.getClickPosition() >= footPrintItems.get(clickIndex).getPhotoBrowserModels().size()) {
            Logger.d(TAG, "clickPosition 数组下标越界！");
            finishPage();
            return;
        }
        clickPosition = event.getClickPosition();
        // The last post's weight becomes the starting cursor for loadPhotos.
        searchId = footPrintItems.get(footPrintItems.size() - 1).getWeight();
        userId = event.getUserId();
        isSelf = TextUtils.equals(UserInfoManager.instance.getUserId(), userId);
        // init must run before loadPhotos, because the load callback calls notifyDataSetChanged on
        // the adapter that init creates.
        init();
        loadPhotos();
    }

    /**
     * Replaces the photo item of every post whose photo id matches the event's and refreshes once
     * if any matched; the image models from fillBrowserModels are kept, so only the panel data
     * changes.
     */
    public void onEvent(PictureViewSycEvent event) {
        boolean refresh = false;
        for (FootPrintItemX item : footPrintItems) {
            if (item.getPhotoItem() != null && TextUtils.equals(item.getPhotoItem().id, event.getPhotoItemX().id)) {
                item.setPhotoItem(event.getPhotoItemX());
                refresh = true;
            }
        }
        if (refresh) {
            refreshView();
        }
    }

    public void onEvent(PictureViewerDeleteEvent event) {
        for (FootPrintItemX item : footPrintItems) {
            item.getType();
            // Removes only the first post whose shareKey matches; the break is required because
            // removeFootPrint changes footPrintItems while this loop iterates it, and continuing
            // would throw a ConcurrentModificationException.
            if (item.getPhotoItem() != null && TextUtils.equals(event.deleteKey, item.getPhotoItem().shareKey)) {
                removeFootPrint(item);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Q4);
        ButterKnife.bind(this);
        // Registered with registerSticky after the views are bound, so a sticky data event
        // delivered at registration can already reach the bound views in init.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling the onEvent methods on a destroyed activity.
        EventBus.getDefault().unregister(this);
        adapter = null;
    }
}
