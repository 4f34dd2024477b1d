/*
 * ARouter provider contract for the sharing module: setup with a Context, several share entry
 * points, and per-channel helpers that build content and check availability. The entry points take
 * a title, a description, image sources (local path, drawable resource, URL or Bitmap), a URL
 * model, and one or more target actions. PrepareFundingActivity uses only shareToChannel.
 */
package com.ralrelio.share.api.shareKit.shareService;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrelio.component.base.model.IModel;

import java.util.List;

import unnamed.DisplayMode;
import unnamed.PlatformHandler;
import unnamed.ShareChannel;
import unnamed.ShareListener;
import unnamed.ShareAction;

public interface IModuleShareShareService extends IProvider {
    void initialize(Context application);

    void shareToPlatform(Activity activity, String title, String desc, String localImgPath, int defaultImgRes, String defaultImgUrl, IModel urlModel, Bitmap shareBitmap, List<ShareAction> platforms, boolean shouldLoadImage, String sourceId);

    void shareWithListener(Activity activity, String title, String desc, String localImgPath, int defaultImgRes, String defaultImgUrl, IModel urlModel, Bitmap shareBitmap, List<ShareAction> platforms, boolean shouldLoadImage, String sourceId, boolean showSourceId, DisplayMode beginTimeStamp);

    void handleShareResult(ShareListener listener);

    void shareWithCallback(Activity activity, String title, String desc, String localImgPath, int defaultImgRes, String defaultImgUrl, IModel urlModel, Bitmap shareBitmap,List<ShareAction> platforms, boolean shouldLoadImage, String sourceId, boolean showSourceId, String callback, DisplayMode beginTimeStamp);

    void sharePoster(Activity activity, String title, String desc, int defaultImgRes, String defaultImgUrl, ShareListener listener, ShareAction platform);
    void shareImageList(Activity activity, String title, String desc, String localImgPath, int defaultImgRes, String defaultImgUrl, IModel urlModel, Bitmap shareBitmap, List<ShareAction> platforms, boolean shouldLoadImage);
    void shareDirect(ShareChannel channel);

    PlatformHandler buildShareContent(ShareChannel sp);
    boolean isShareAvailable(Context ctx, ShareChannel sp);

    /**
     * Single-target variant that takes one ShareAction instead of a list. PrepareFundingActivity
     * passes the funding URL as url, an empty local image path, null model and bitmap, the source
     * tag share_type_prepare_raise and an empty extra.
     */
    void shareToChannel(Activity act, String title, String desc, String desc2, int iconRes, String url, IModel shareModel, Bitmap bitmap, ShareAction sp, String source, String extra);
}
