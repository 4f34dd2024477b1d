/*
 * Full-span feed provider, view type 8, that shows a post's photos in a nested grid. convert
 * builds a photo adapter on each bind and routes its taps through a shared click check to
 * onPhotoItemClick. For footprint photo content, onPhotoItemClick hands the tap to the listener.
 * Otherwise it builds one browser entry per photo, with a size from the URL query, an on-screen
 * thumbnail rect, URLs and uploader details, and opens a photo browser dialog.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 成长足迹，照片一行n个类型。
 */
public final class FootprintPhotoProvider extends BaseFeedAdapter<PhotoImagesModel> {

    /**
     * Null until setFootprintListener is called; each tap reads it again, so it can be set or
     * replaced at any time.
     */
    public FootprintListener footprintListener;

    /**
     * When the checks on getType() and the content type both pass, the click goes only to
     * footprintListener, with the content id ("" if missing) and the child position. No browser
     * opens, even with no listener set.
     */
    public final void onPhotoItemClick(List<PhotoImage> data, View view, PhotoImagesModel item, int childPosition) {
        if (Intrinsics.areEqual(getType(), "footprint")) {
            FootprintContent content = item.getContent();
            if (Intrinsics.areEqual(content != null ? content.getType() : null, "photo")) {
                FootprintListener listener = this.footprintListener;
                if (listener != null) {
                    String id;
                    FootprintContent content2 = item.getContent();
                    if (content2 == null || (id = content2.getItemId()) == null) {
                        id = "";
                    }
                    listener.openPhotoBrowser(id, childPosition);
                    return;
                }
                return;
            }
        }

        // The entries keep data order, so the tapped child position passed to the dialog points at
        // the matching entry.
        List<PhotoBrowserInfo> models = new ArrayList<>();
        List<Rect> childRects = ViewUtils.getChildRects(view);
        int index = 0;
        for (Object photo : data) {
            int nextIndex = index + 1;
            PhotoImage image = (PhotoImage) photo;
            PhotoBrowserInfo info = new PhotoBrowserInfo();

            {
                Float width = null;
                String widthParam = StringUtils.getQueryParam(image.getImage(), "width");
                Float parsedWidth = widthParam != null ? kotlin.text.StringsKt.toFloatOrNull(widthParam) : null;
                String heightParam = StringUtils.getQueryParam(image.getImage(), "height");
                Float parsedHeight = heightParam != null ? kotlin.text.StringsKt.toFloatOrNull(heightParam) : null;
                // The size is set only when both query values parse as floats; e.g. width=640.5
                // and height=480 give 640 by 480, since the int cast truncates.
                if (!(parsedWidth == null || parsedHeight == null)) {
                    width = parsedWidth;
                    info.width = (int) width.floatValue();
                    info.height = (int) parsedHeight.floatValue();
                }
                // The tapped view's visible rect is the fallback thumbnail, and it is replaced by
                // the child rect at the same index when there is one.
                info.thumbRect = new Rect();
                view.getGlobalVisibleRect(info.thumbRect);
                info.url = ImageUrlUtils.getMultiImageUrl(image.getImage());
                // With more than one photo the detail URL takes the multi-image form; only a
                // single photo gets the single-image form.
                info.detailUrl = data.size() > 1 ? ImageUrlUtils.getMultiImageUrl(image.getImage()) : ImageUrlUtils.getSingleImageUrl(image.getImage());
                if (index < childRects.size()) {
                    info.thumbRect = childRects.get(index);
                }
                info.galleryId = image.getGalleryId();
                UserInfo userInfo = image.getUserInfo();
                if (userInfo != null) {
                    Context context = getContext();
                    String string = context.getString(R.string.commonFromUserGallery);
                    info.fromText = String.format(string, Arrays.copyOf(new Object[]{userInfo.nickName}, 1));
                    UserInfoManager userManager = UserInfoManager.INSTANCE;
                    // Reporting is allowed only for photos uploaded by someone other than the
                    // current user.
                    info.canReport = !userManager.isCurrentUser(userInfo.uid);
                    info.userId = userInfo.uid;
                }
                // An empty or "0" gallery id takes the post's photo id instead, allows reporting
                // and tags the entry as a screenshot source, overriding the user-based values
                // above.
                if (TextUtils.isEmpty(image.getGalleryId()) || Intrinsics.areEqual(image.getGalleryId(), "0")) {
                    info.galleryId = item.getPhotoId();
                    info.canReport = Boolean.TRUE;
                    info.sourceTag = "photo_screenshot";
                }
                models.add(info);
                index = nextIndex;
            }

        }
        new PhotoBrowserDialog(getContext(), models, childPosition).show();
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, final PhotoImagesModel item) {
        RecyclerView rvPhoto = (RecyclerView) helper.getView(R.id.rvPhoto);
        // A new adapter is made on every bind, and its listener captures this bind's item, so a
        // tap always refers to the model that is bound now.
        final BaseQuickAdapter<String, BaseViewHolder> mAdapter = new PhotoAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // When the shared click check returns true, the photo handler is skipped.
                if (ClickInvoker.tryBrvahItemClick(baseQuickAdapter, view, i)) {
                    return;
                }
                onPhotoItemClick(item.getPhotos(), view, item, i);
            }
        });
        // Only the first bind of a view adds the 7dp spacing; recycled views already have it, and
        // adding it again would stack the gaps.
        if (rvPhoto.getItemDecorationCount() <= 0) {
            rvPhoto.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(7), DensityUtils.dpToPx(7)));
        }
        // Columns: 2 for zero, one, two or four photos (four form a 2x2 square), otherwise 3; e.g.
        // five photos give rows of 3 and 2.
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), item.getPhotos().size() == 4 || item.getPhotos().size() <= 2 ? 2 : 3));
        rvPhoto.setAdapter(mAdapter);
        // The grid shows getPhotoItems while taps index into getPhotos, so both lists must keep
        // the same order for the positions to match.
        mAdapter.setNewData(item.getPhotoItems());
    }

    public final void setFootprintListener(FootprintListener footprintListener) {
        this.footprintListener = footprintListener;
    }

    public FootprintPhotoProvider(String type) {
        super(type);
    }

    /**
     * Passes mask 1, so the type becomes "photo".
     */
    public FootprintPhotoProvider() {
        this(null, 1, null);
    }

    public FootprintPhotoProvider(String type, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the type falls back to "photo".
        this((mask & 1) != 0 ? "photo" : type);
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.itemFootprintPhoto;
    }
}
