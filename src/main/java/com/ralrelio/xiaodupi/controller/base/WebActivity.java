/*
 * Shows a full-screen web page in an AdvancedWebView and exposes a JsBridge to the page's scripts
 * under the name "external". onCreate takes the URL from the Intent and may append an openSource
 * parameter. It then rewrites the user agent with app, device and user details and loads the page
 * with auth, locale and time-zone headers. The bridge lets the page open screens, pay, share,
 * record voice, grant awards and close the activity, and it sends results back by loading
 * "javascript:" URLs. WebPageClient reloads later http(s) navigations in the same view with fresh
 * headers. Fields such as urlHandling, screenshotPending and shareType carry state between bridge
 * calls, share callbacks and lifecycle methods.
 */
package com.ralrelio.xiaodupi.controller.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.share.api.shareKit.shareService.IModuleShareShareService;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.LinkMessage;
import com.ralrelio.xiaodupi.controller.main.chat.ConversationShareMessageActivity;
import com.ralrelio.xiaodupi.model.AwardList;
import com.ralrelio.xiaodupi.model.AwardModel;
import com.ralrelio.xiaodupi.model.level.LevelShare;
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo;
import com.ralrelio.xiaodupi.view.widget.AdvancedWebView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.BaseLevelActivity;
import unnamed.AwardDialog;
import unnamed.ClothManager;
import unnamed.ClickFilter;
import unnamed.BitmapUtils2;
import unnamed.DeviceUtils;
import unnamed.DialogUtils;
import unnamed.ImageUtils2;
import unnamed.JsonUtils;
import unnamed.UrlRouter;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.LocaleUtils;
import unnamed.ShareDialogs;
import unnamed.GameHttpClient;
import unnamed.PreferenceHelper;
import unnamed.PayParams;
import unnamed.PayService;
import unnamed.PreferenceUtils;
import unnamed.VoiceConfig;
import unnamed.ResponseListener;
import unnamed.ShareChannel;
import unnamed.ShareListener;
import unnamed.ShareServiceHolder;
import unnamed.ShareAction;
import unnamed.TokenGenerator;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import de.greenrobot.event.EventBus;

/**
 * Registered with ARouter under this path; the generated injector fills webUrl and flag from the
 * Intent extras.
 */
@Route(path = "/chs/WebActivity")
public class WebActivity extends BaseLevelActivity implements AdvancedWebView.Listener, DialogInterface.OnClickListener {
    /**
     * Set through setLoadingDialog; it is dismissed and set to null when a page finishes loading
     * and again in onDestroy.
     */
    public LoadingDialog loadingDialog = null;
    public JsBridge jsBridge;
    public boolean isHttpUrl = false;
    @Autowired(name = "webUrl")
    public String webUrl;
    @Autowired(name = "flag")
    public String flag = "";
    public AdvancedWebView webView;
    public WebSettings webSettings;
    /**
     * The page's gameFinish call sets this flag along with the rank and the award payload below.
     */
    public boolean gameFinished = false;
    public int gameResultCode;
    public String gameResultData;
    public boolean isWaiting = false;
    /**
     * Comes from the photoType query parameter of the loaded URL and is null when absent. A
     * non-null value adds PHOTO and CHAT to the fallback share list, and the value "testGame"
     * suppresses the PhotoLevel navigation in onEvent.
     */
    public String photoType;
    public String yifaSource;
    /**
     * shareScreenshot sets this to true and share or showShareDialog set it to false. It decides
     * whether a PHOTO confirmation publishes a fresh screenshot or a link.
     */
    public boolean screenshotPending = false;
    /**
     * URL of the last long-pressed image; onClick reads it when downloading, so it must be set
     * before the save dialog is answered.
     */
    public String imageUrl;
    /**
     * Keeps handleUrl from opening more than one URL until the activity resumes again; onResume
     * clears it.
     */
    public boolean urlHandling = false;
    public Unbinder unbinder;

    /**
     * setImageLinkShare changes this to "image_link", which makes a PHOTO confirmation publish
     * imageLinkInfo instead of a LevelShare.
     */
    public String shareType = "";
    public String pendingLink = "";

    public PhotoImageLinkInfo imageLinkInfo = null;

    /**
     * setMoreShareTypes fills this from the page's JSON list of platform names.
     */
    public List<ShareAction> moreShareTypes = new ArrayList<>();

    /**
     * ButterKnife binds this in onCreate before initWebView adds the web view to it. PHOTO and
     * SAVE shares also capture it as the screenshot source.
     */
    @BindView(R2.id.rootView)
    public RelativeLayout rootView;

    public class JsBridge implements ShareListener, ResponseListener {

        /**
         * Fallback share text, kept whenever setShareInfoEx receives a null or empty value.
         */
        public String shareTitle = "nOc";
        public String shareDescription = "nOc App - Chat & Play";
        public String shareLink;
        /**
         * Name of the page's JavaScript function that onShareSelected calls with the chosen
         * platform.
         */
        public String shareUrl;
        /**
         * The link used for shares. It starts as webUrl, follows each intercepted navigation, and
         * setShareInfoEx can replace it.
         */
        public String currentUrl;
        /**
         * Screen captured for a PHOTO share; onShareSelected recycles it.
         */
        public Bitmap screenshotBitmap = null;


        /**
         * Starts the activity whose fully qualified class name the page passes. The work runs on
         * the UI thread so that webView.getUrl can be read there. An unknown class name only
         * prints a stack trace.
         */
        @JavascriptInterface
        public void pushViewController(final String activityName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Only a page of the app's own server may open the app's screens.
                        if (!TextUtils.equals(Uri.parse(String.valueOf(webView.getUrl())).getHost(), Uri.parse(GameHttpClient.pathPrefix).getHost())) {
                            return;
                        }
                        Intent intent = new Intent(WebActivity.this, Class.forName(activityName));
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        final WebActivity getWebActivity() {
            return WebActivity.this;
        }

        /**
         * Records voice to a file named after the current time and reports each time update to the
         * page function fun_name as elapsed seconds. The recorder stops once the elapsed time
         * reaches max_time. Example: with max_time 10, an update at 10000 ms gives time 10.0,
         * which stops the recorder and still reports 10.0 to the page.
         */
        @JavascriptInterface
        public void startRecord(final String fun_name, float max_time) {

            final VoiceConfig recorder = VoiceConfig.getInstance(WebActivity.this);
            recorder.setOnRecordTimeListener(new VoiceConfig.OnRecordTimeListener() {
                @Override
                public void onTimeUpdate(int millis) {
                    final float time = millis / 1000f;
                    if (time >= max_time) {
                        recorder.stopRecording();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The function name is inserted as given, so the page must pass the
                            // name of a global function, e.g. javascript:onTime(2.5).
                            String msg = "javascript:" + fun_name + "(" + time + ")";
                            webView.loadUrl(msg);
                        }
                    });
                }
            });
            recorder.startRecording(WebActivity.this, "web" + System.currentTimeMillis() + ".amr");
        }

        @JavascriptInterface
        public void stopRecord() {
            VoiceConfig.getInstance(WebActivity.this).stopRecording();
        }

        /**
         * Opens the payment picker only if at least one listed method is usable. weiXinApp, QQApp
         * and alipay are kept only when the share service reports the matching app as available,
         * and any other method name is kept. The pay service still receives the full products
         * JSON, not the filtered list, and this bridge is set as its callback.
         */
        @JavascriptInterface
        public void showCustomizedPayView(String products, final String order_id, final String product_type, final String target_id, final String userId, final String mobile, final String appType) {
            try {
                JSONArray array = new JSONArray(products);

                IModuleShareShareService shareService = (IModuleShareShareService) ARouter.getInstance().build("/moduleShare/ShareService").navigation();

                boolean hasQQ = shareService.isShareAvailable(WebActivity.this, ShareChannel.QQ);
                boolean hasWX = shareService.isShareAvailable(WebActivity.this, ShareChannel.WECHAT);
                boolean hasAli = shareService.isShareAvailable(WebActivity.this, ShareChannel.ALIPAY);

                List<String> types = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String type = array.getString(i);
                    // Names other than the three checked below stay visible.
                    boolean needShow = true;
                    if (TextUtils.equals(type, "weiXinApp")) {
                        needShow = hasWX;
                    } else if (TextUtils.equals(type, "QQApp")) {
                        needShow = hasQQ;
                    } else if (TextUtils.equals(type, "alipay")) {
                        needShow = hasAli;
                    }

                    if (needShow) {
                        types.add(type);
                    }
                }

                // Example: ["weiXinApp","alipay"] with neither app available leaves the list
                // empty, so the user sees only a single-button dialog and no payment starts.
                if (types.size() == 0) {
                    ShareDialogs.showSingleButtonDialog(WebActivity.this, "没有找到可以付款的方式喔", null);
                    return;
                } else {
                    // Uses the six-argument PayParams that carries product type, user id, mobile
                    // and app type, unlike showPayView.
                    PayParams params = new PayParams(order_id, product_type, target_id, userId, mobile, appType);
                    PayService payService = (PayService) ARouter.getInstance().build("/moduleShare/PayService").navigation();
                    payService.setPayInfo(params).setPayListJson(products).setPayCallback(this).show(WebActivity.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Follows the same filtering and payment flow as showCustomizedPayView. It ignores calls
         * that ClickFilter reports as too close together and builds a three-argument PayParams
         * from order id, product info and target id.
         */
        @JavascriptInterface
        public void showPayView(String productType, final String targetId, final String orderId, String productInfo) {
            if (ClickFilter.isFastClick()) {
                return;
            }

            try {
                JSONArray array = new JSONArray(productType);

                IModuleShareShareService shareService = (IModuleShareShareService) ARouter.getInstance().build("/moduleShare/ShareService").navigation();

                boolean hasQQ = shareService.isShareAvailable(WebActivity.this, ShareChannel.QQ);
                boolean hasWX = shareService.isShareAvailable(WebActivity.this, ShareChannel.WECHAT);
                boolean hasAli = shareService.isShareAvailable(WebActivity.this, ShareChannel.ALIPAY);

                List<String> types = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    String type = array.getString(i);
                    boolean needShow = true;
                    if (TextUtils.equals(type, "weiXinApp")) {
                        needShow = hasWX;
                    } else if (TextUtils.equals(type, "QQApp")) {
                        needShow = hasQQ;
                    } else if (TextUtils.equals(type, "alipay")) {
                        needShow = hasAli;
                    }

                    if (needShow) {
                        types.add(type);
                    }
                }

                if (types.size() == 0) {
                    ShareDialogs.showSingleButtonDialog(WebActivity.this, "没有找到可以付款的方式喔", null);
                    return;
                } else {
                    PayParams params = new PayParams(orderId, productInfo, targetId);
                    PayService payService = (PayService) ARouter.getInstance().build("/moduleShare/PayService").navigation();
                    payService.setPayInfo(params).setPayListJson(productType).setPayCallback(this).show(WebActivity.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shares a poster straight to the single platform named by shareType. When the
         * special-period preference is true, it only shows a tip toast. Clearing screenshotPending
         * keeps a later PHOTO confirmation from publishing a screenshot.
         */
        @JavascriptInterface
        public void share(String shareType, String callback, String shareTitle, String shareDescription, String shareLink) {
            boolean isSpecialPeriod = (boolean) PreferenceUtils.getValue(WebActivity.this, "preferenceIsSpecialPeriod", false);
            if (isSpecialPeriod) {

                ToastHelper.INSTANCE.show(WebActivity.this, getResources().getString(R.string.special_period_tips));
                return;
            }
            this.shareUrl = callback;
            screenshotPending = false;
            setShareInfoEx(shareTitle, shareDescription, shareLink);
            ShareAction platform = ShareAction.fromName(shareType);
            // Passes the raw arguments rather than the bridge fields, so fallbacks kept by
            // setShareInfoEx do not apply to this poster.
            ShareServiceHolder.getShareService().sharePoster(WebActivity.this, shareTitle, shareDescription, R.drawable.share_default_img, shareLink, this, platform);
        }

        @JavascriptInterface
        public void alert(String title, String message) {
            DialogUtils.showMessage(WebActivity.this, title, message);
        }

        @JavascriptInterface
        public void copy(String text) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("nOc", text));
        }

        /**
         * Updates only the fields whose argument is non-null and non-empty, so blank values keep
         * the earlier or default text. The link argument goes into currentUrl, not shareLink.
         */
        @JavascriptInterface
        public void setShareInfoEx(String shareTitle, String shareDescription, String shareLink) {

            if (shareTitle != null && !shareTitle.equals("")) {
                this.shareTitle = shareTitle;
            }

            if (shareDescription != null && !shareDescription.equals("")) {
                this.shareDescription = shareDescription;
            }

            if (shareLink != null && !shareLink.equals("")) {
                this.currentUrl = shareLink;
            }


        }

        /**
         * Opens the URL through UrlRouter at most once until onResume clears urlHandling; calls
         * made in between are dropped.
         */
        @JavascriptInterface
        public void handleUrl(String url) {
            if (WebActivity.this.urlHandling) {
                return;
            }
            WebActivity.this.urlHandling = true;
            UrlRouter.openUrl(WebActivity.this, url);
        }

        /**
         * Respects the urlHandling guard but never sets it, so repeated calls each open the URL.
         */
        @JavascriptInterface
        public void openInternalUrl(String url) {
            if (WebActivity.this.urlHandling) {
                return;
            }
            UrlRouter.openUrl(WebActivity.this, url);
        }

        @JavascriptInterface
        public void skipToWechat() {
            UrlRouter.openWeChat(WebActivity.this);
        }

        @JavascriptInterface
        public void skipToQQ() {
            UrlRouter.openQq(WebActivity.this);
        }

        /**
         * The list is cleared before parsing, so a malformed array leaves it empty or holding only
         * the entries read before the error.
         */
        @JavascriptInterface
        public void setMoreShareTypes(String products) {
            try {
                JSONArray array = new JSONArray(products);
                moreShareTypes.clear();
                for (int i = 0; i < array.length(); i++) {
                    String p = array.getString(i);
                    ShareAction platform = ShareAction.fromName(p);

                    moreShareTypes.add(platform);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only link, smallImageUrl and imageUrl reach PhotoPublishActivity's info object;
         * imageFile, the sizes and time are not used.
         */
        @JavascriptInterface
        public void setImageLinkShare(String imageUrl, String imageFile, String link, String imageWidth, String imageHeight, String smallImageUrl, String time) {
            shareType = "image_link";
            PhotoImageLinkInfo photoImageLinkInfo = new PhotoImageLinkInfo(shareType, link, "", smallImageUrl, "", null, imageUrl);
            WebActivity.this.imageLinkInfo = photoImageLinkInfo;
        }

        /**
         * Six-argument variant with the same effect as the version above that also takes time.
         */
        @JavascriptInterface
        public void setImageLinkShare(String imageUrl, String imageFile, String link, String imageWidth, String imageHeight, String smallImageUrl) {
            shareType = "image_link";
            PhotoImageLinkInfo photoImageLinkInfo = new PhotoImageLinkInfo(shareType, link, "", smallImageUrl, "", null, imageUrl);
            WebActivity.this.imageLinkInfo = photoImageLinkInfo;
        }

        /**
         * Opens the multi-platform share dialog for the bridge's current share text and link. If
         * shareTypeStr yields no platforms, it falls back to QQ, QQ zone, WeChat and WeChat group,
         * plus PHOTO and CHAT when the URL had a photoType. Example: shareTypeStr "[]" with any
         * photoType gives six platforms.
         */
        @JavascriptInterface
        public void showShareDialog(String shareTypeStr, String callback, String shareTitle, String shareDescription, String shareLink) {
            this.shareUrl = callback;
            screenshotPending = false;
            setShareInfoEx(shareTitle, shareDescription, shareLink);
            List<ShareAction> platforms = new ArrayList<>();
            try {
                // A parse error partway through keeps the platforms already read, so the fallback
                // applies only when none were read.
                JSONArray array = new JSONArray(shareTypeStr);
                for (int i = 0; i < array.length(); i++) {
                    String type = array.getString(i);
                    ShareAction platform = ShareAction.fromName(type);
                    platforms.add(platform);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (platforms.size() == 0) {
                platforms.add(ShareAction.QQ);
                platforms.add(ShareAction.QQ_ZONE);
                platforms.add(ShareAction.WECHAT);
                platforms.add(ShareAction.WECHAT_GROUP);
                if (WebActivity.this.photoType != null) {
                    platforms.add(ShareAction.PHOTO);
                    platforms.add(ShareAction.CHAT);
                }
            }
            // The bridge is registered for share results before the dialog opens, so
            // onShareConfirmed and onShareSelected can reach it.
            ShareServiceHolder.getShareService().handleShareResult(JsBridge.this);
            // Reads the fields rather than the arguments, so blank arguments fall back to the
            // values setShareInfoEx kept.
            ShareServiceHolder.getShareService().shareImageList(WebActivity.this, this.shareTitle, this.shareDescription, "", R.drawable.share_default_img, this.currentUrl, null, null, platforms, false);

        }

        /**
         * After 50 ms, captures the whole window and offers the bitmap for sharing. Setting
         * screenshotPending makes a PHOTO confirmation capture and publish a screenshot. PHOTO is
         * offered only when AccountUtils.isDomestic is true, while CHAT and SAVE are always
         * offered.
         */
        @JavascriptInterface
        public void shareScreenshot(String callback) {
            this.shareUrl = callback;
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils2.captureView(getWindow().getDecorView(), new ImageUtils2.CaptureCallback() {
                                @Override
                                public void onCaptured(Bitmap bitmap) {
                                    screenshotPending = true;
                                    List<ShareAction> platforms = new ArrayList<>();
                                    platforms.add(ShareAction.QQ);
                                    platforms.add(ShareAction.QQ_ZONE);
                                    platforms.add(ShareAction.WECHAT);
                                    platforms.add(ShareAction.WECHAT_GROUP);
                                    if (AccountUtils.isDomestic()) {
                                        platforms.add(ShareAction.PHOTO);
                                    }
                                    platforms.add(ShareAction.CHAT);
                                    platforms.add(ShareAction.SAVE);
                                    ShareServiceHolder.getShareService().handleShareResult(JsBridge.this);
                                    ShareServiceHolder.getShareService().shareToPlatform(WebActivity.this, null, "", "", R.drawable.share_default_img, null, null, bitmap, platforms, false, "picture");
                                }
                            });
                        }
                    },
                    50);
        }

        /**
         * Reports availability to the page callback as one name:value pair per entry, each
         * followed by a comma. Only names that map to WECHAT or QQ, or the literal "ali", can
         * report 1. Example: ["x","ali"] with Alipay available and x mapping to neither platform
         * gives "x:0,ali:1,". A parse error sends whatever was built before it.
         */
        @JavascriptInterface
        public void isAppInstall(String products, String callback) {
            String result = "";
            try {
                JSONArray array = new JSONArray(products);
                for (int i = 0; i < array.length(); i++) {
                    String p = array.getString(i);
                    String value = "0";
                    ShareAction platform = ShareAction.fromName(p);
                    IModuleShareShareService shareService = (IModuleShareShareService) ARouter.getInstance().build("/moduleShare/ShareService").navigation();
                    if (platform == ShareAction.WECHAT && shareService.isShareAvailable(WebActivity.this, ShareChannel.WECHAT)) {
                        value = "1";
                    }
                    if (platform == ShareAction.QQ && shareService.isShareAvailable(WebActivity.this, ShareChannel.QQ)) {
                        value = "1";
                    }
                    if (TextUtils.equals("ali", p)) {
                        if (shareService.isShareAvailable(WebActivity.this, ShareChannel.ALIPAY)) {
                            value = "1";
                        }
                    }
                    result = result + p + ":" + value + ",";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no callback name, the result is discarded.
            if (TextUtils.isEmpty(callback) == false) {
                final String jointFn = "javascript:" + callback + "('" + result + "')";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(jointFn);
                    }
                });
            }
        }

        @JavascriptInterface
        public void gameFinish(int rank, String awards) {
            gameFinished = true;
            gameResultCode = rank;
            gameResultData = awards;
        }

        /**
         * Payment failure: passes the error text, wrapped in single quotes, to the page's payError
         * function.
         */
        @Override
        public void onStringResult(String key, String error) {
            final String jointFn = "javascript:payError('" + error + "')";
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(jointFn);
                }
            });
        }

        /**
         * Payment success: logs the response and then calls the page's paySuccess function on the
         * UI thread in every branch.
         */
        @Override
        public void onJsonResult(String key, JSONObject json) {
            Logger.i("paySuccess " + json);
            JSONObject commonPay = json.optJSONObject("common_pay");
            JSONObject userInfoJson = json.optJSONObject("user_info");
            if (userInfoJson != null) {
                UserInfo userInfo = new UserInfo(userInfoJson);

            } else if (commonPay != null) {
                String price = commonPay.optString("image");
                String product = commonPay.optString("name");
                commonPay.optString("tip");

                if (!TextUtils.isEmpty(price)) {
                    TextUtils.isEmpty(product);
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:paySuccess()");
                }
            });
        }

        /**
         * Hands the awards to ClothManager and shows them in an AwardDialog; an empty list does
         * nothing.
         */
        @JavascriptInterface
        public void showAwardList(String awards) {
            AwardList list = JsonUtils.getInstance().fromJson(awards, AwardList.class);
            if (list.getAwardList().size() > 0) {
                ClothManager.INSTANCE.onAwardsReceived(list.getAwardList());
                AwardDialog dialog = new AwardDialog(WebActivity.this);
                dialog.setAwards(list.getAwardList(), true);
                dialog.show(getSupportFragmentManager(), "CommonAwardDialog");
            }
        }

        /**
         * Hands the awards to ClothManager, then applies and uses each one in list order without
         * showing any dialog.
         */
        @JavascriptInterface
        public void handleAward(String awards) {
            AwardList list = JsonUtils.getInstance().fromJson(awards, AwardList.class);
            ClothManager.INSTANCE.onAwardsReceived(list.getAwardList());
            for (int i = 0; i < list.getAwardList().size(); i++) {
                AwardModel model = list.getAwardList().get(i);
                model.handleAward();
                model.useAward();
            }
        }

        /**
         * Runs the onPopViewController hook before finish on the UI thread, so subclasses can act
         * before the activity closes.
         */
        @JavascriptInterface
        public void popViewController() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPopViewController();
                    finish();
                }
            });
        }

        /**
         * Returns an empty string when UserInfoManager has no user info.
         */
        @JavascriptInterface
        public String getUserId() {
            UserInfo userInfo = UserInfoManager.instance.getUserInfo();
            return userInfo != null ? userInfo.getUid() : "";
        }

        /**
         * Handles the platforms that are completed inside the app. PHOTO publishes an in-app post,
         * CHAT sends a link message to a chosen conversation, and SAVE stores a screenshot of
         * rootView in the gallery.
         */
        @Override
        public void onShareConfirmed(ShareAction platform) {
            if (platform == ShareAction.PHOTO) {


                // Without a pending screenshot, an image_link share publishes imageLinkInfo, and
                // any other share publishes a LevelShare built from the share text and links.
                if (!screenshotPending) {
                    if (TextUtils.equals(shareType, "image_link")) {
                        ARouter.getInstance().build("/chs/ArticlePublishActivity").withParcelable("extraImageLink", imageLinkInfo).navigation(WebActivity.this);
                    } else {
                        LevelShare levelShare = new LevelShare(jsBridge.shareTitle, jsBridge.shareDescription, jsBridge.shareLink, jsBridge.currentUrl);
                        ARouter.getInstance().build("/chs/ArticlePublishActivity").withParcelable("extraShareUrl", levelShare).navigation(WebActivity.this);
                    }

                    return;
                }
                // Captures rootView afresh instead of reusing the bitmap from shareScreenshot.
                ImageUtils2.captureView(WebActivity.this.rootView, new ImageUtils2.CaptureCallback() {

                    @Override
                    public void onCaptured(Bitmap bitmap) {

                        screenshotBitmap = bitmap;

                        String fileName = "screenShot" + System.currentTimeMillis() + ".jpg";
                        String path = BitmapUtils2.saveImage(screenshotBitmap, getWebActivity(),
                                fileName);
                        // If saving fails, nothing is published and the page is not notified.
                        if (path != null) {

                            File imagePath = new File(path);
                            Uri u = Uri.fromFile(imagePath);
                            List<String> uriStrings = new ArrayList<>();
                            uriStrings.add(u.toString());

                            ARouter.getInstance().build("/chs/PhotoPublishActivity").withString("shareImage", u.toString())
                                    .withString("ExtraTopicType", photoType).navigation(WebActivity.this);
                            // The page is notified only after the file path has been handed on,
                            // because onShareSelected recycles the bitmap.
                            onShareSelected(ShareAction.PHOTO);
                        }
                    }
                });
            } else if (platform == ShareAction.CHAT) {
                LinkMessage m = LinkMessage.obtain(jsBridge.shareTitle, jsBridge.shareLink, jsBridge.currentUrl);
                ConversationShareMessageActivity.start(WebActivity.this, m, null);
            } else if (platform == ShareAction.SAVE) {
                // Saves with a media scan into BitmapUtils2.imageDir so the image shows up in the
                // gallery.
                ImageUtils2.captureView(WebActivity.this.rootView, new ImageUtils2.CaptureCallback() {
                    @Override
                    public void onCaptured(Bitmap bitmap) {
                        String fileName = "screenShot" + System.currentTimeMillis() + ".jpg";
                        BitmapUtils2.saveImageWithScan(bitmap, WebActivity.this,
                                fileName, getString(R.string.BoxDetailViewController_btnDraw_startDraw_sendScreenShot), BitmapUtils2.imageDir);
                    }
                });
            }

        }

        /**
         * Calls the page function named in shareUrl with the platform's toString in single quotes;
         * for a callback "onShared" that gives javascript:onShared('<platform>'). It then recycles
         * any captured screenshot bitmap.
         */
        @Override
        public void onShareSelected(ShareAction platform) {
            if (shareUrl != null && !shareUrl.equals("")) {
                final String jointFn = "javascript:" + shareUrl + "('" + platform.toString() + "')";

                webView.loadUrl(jointFn);
            }

            if (screenshotBitmap != null) {
                screenshotBitmap.recycle();
            }
        }
    }

    /**
     * Subclasses may return another layout, but it must still contain rootView for ButterKnife and
     * initWebView.
     */
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);

        overridePendingTransition(com.ralrelio.component.base.R.anim.web_enter, com.ralrelio.component.base.R.anim.web_exit);
        // Fills webUrl and flag from the Intent extras.
        ARouter.getInstance().inject(this);
        // Swipe-back is turned off only on API level 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setSwipeBackEnabled(false);
        }
        // rootView must be bound here, before initWebView adds the web view to it.
        unbinder = ButterKnife.bind(this);
        initWebView();
        // Registered here and unregistered in onDestroy; it delivers LevelEvent to onEvent.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("webUrl"))) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        // null becomes an empty string so the contains checks and Uri.parse below cannot fail on
        // null.
        if (webUrl == null) {
            webUrl = "";
        }
        if (webUrl.contains("http://") || webUrl.contains("https://")) {
            isHttpUrl = true;
        }
        // A non-empty source extra is appended as openSource; a URL ending in ?a=1 with source
        // "push" ends in ?a=1&openSource=push.
        final String source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source)) {
            Logger.d("test_url", "webUrl before:" + webUrl);
            Uri uri = Uri.parse(webUrl).buildUpon()
                    .appendQueryParameter("openSource", source)
                    .build();
            webUrl = uri.toString();
            Logger.d("test_url", "webUrl after:" + webUrl);
        }

        //支持javascript
        jsBridge = createJsBridge();
        // The bridge and client are installed before loadUrl, so the first page can already call
        // external and its navigations are intercepted.
        jsBridge.currentUrl = webUrl;
        webView.addJavascriptInterface(jsBridge, "external");
        webView.setWebViewClient(createWebViewClient());
        webSettings = webView.getSettings();
        // Removes MQQBrowser/ and TBS/ tokens from the default user agent. It then appends app
        // version, network type, device model, channel, device id and, when a user is logged in,
        // uid, each as name/value.
        String ua = webSettings.getUserAgentString();
        ua = ua.replaceAll(" MQQBrowser/\\S*", "");
        ua = ua.replaceAll(" TBS/\\S*", "");
        ua = ua + " Chs/" + DeviceUtils.getAppVersion(this);
        ua += " nettype/" + DeviceUtils.getNetworkType(this);
        ua += " device/" + android.os.Build.MODEL;
        ua += " channel/" + ChannelUtil.getChannel(this);
        ua += " deviceId/" + DeviceUtils.getDeviceId(this);
        if (UserInfoManager.instance.getUserInfo() != null) {
            ua += " uid/" + UserInfoManager.instance.getUserInfo().getUid();
        }
        webSettings.setUserAgentString(ua);
        final Map<String, String> headers = new HashMap<>();

        // Chs-Auth-Token is generated from the current Unix time in seconds and the stored
        // auth_Key, and the same seconds go in chs-key. chs-locale is added only when
        // AccountUtils.isDomestic is false.
        long current = System.currentTimeMillis() / 1000;
        headers.put("Chs-Auth-Token", TokenGenerator.generate(current, PreferenceHelper.readValue("auth_Key", "")));
        headers.put("chs-key", String.valueOf(current));
        if (!AccountUtils.isDomestic()) {
            headers.put("chs-locale", LocaleUtils.INSTANCE.getLocaleName(this));
        }
        headers.put("chs-time-zone", TimeZone.getDefault().getID());
        webView.loadUrl(webUrl, headers);
        // getQueryParameter throws UnsupportedOperationException for opaque URIs. The exception is
        // caught, so photoType and yifaSource then stay null.
        Uri uri = Uri.parse(webUrl);
        try {
            photoType = uri.getQueryParameter("photoType");
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }

        try {
            yifaSource = uri.getQueryParameter("yifa");
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }

        // Long-pressing an image stores its URL and asks whether to save it. This activity is the
        // dialog's button listener, so onClick does the download. Returning false lets the
        // WebView's default long-press handling go on.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = webView.getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    Logger.log("image :" + result.getExtra());
                    imageUrl = result.getExtra();
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(WebActivity.this,
                                android.R.style.Theme_Material_Light_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(WebActivity.this, 3);
                    }
                    builder.setMessage("确定要保存图片吗？")
                            .setNegativeButton(getString(R.string.BoxDetailViewController_btnObtain_miss), WebActivity.this)
                            .setPositiveButton(getString(R.string.FriendTeacherRecommendViewController_btnVote_sendSuggestion_sendSuggestion), WebActivity.this)
                            .show();
                }

                return false;
            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * These static accessors let the static WebPageClient and other classes read and write the
     * activity's fields; each setter returns the value it stored.
     */
    public static String setImageUrl(WebActivity instance, String imageUrl) {
        instance.imageUrl = imageUrl;
        return imageUrl;
    }

    public static LoadingDialog getLoadingDialog(final WebActivity instance) {
        return instance.loadingDialog;
    }

    public static LoadingDialog setLoadingDialog(final WebActivity instance, LoadingDialog loadingDialog) {
        instance.loadingDialog = loadingDialog;
        return instance.loadingDialog;
    }

    public static boolean isUrlHandling(WebActivity instance) {
        return instance.urlHandling;
    }

    public static boolean setUrlHandling(WebActivity instance, boolean urlHandling) {
        instance.urlHandling = urlHandling;
        return instance.urlHandling;
    }

    public static boolean isScreenshotPending(WebActivity instance) {
        return instance.screenshotPending;
    }

    public static boolean setScreenshotPending(WebActivity instance, boolean screenshotPending) {
        instance.screenshotPending = screenshotPending;
        return instance.screenshotPending;
    }

    public static String getShareType(WebActivity instance) {
        return instance.shareType;
    }

    public static String setShareType(WebActivity instance, String shareType) {
        instance.shareType = shareType;
        return instance.shareType;
    }

    public static PhotoImageLinkInfo getImageLinkInfo(WebActivity instance) {
        return instance.imageLinkInfo;
    }

    public static PhotoImageLinkInfo setImageLinkInfo(WebActivity instance, PhotoImageLinkInfo imageLinkInfo) {
        instance.imageLinkInfo = imageLinkInfo;
        return instance.imageLinkInfo;
    }


    /**
     * Holds the activity through a WeakReference so a late WebView callback does not keep it
     * reachable. Each callback returns early once the activity has been collected.
     */
    public static class WebPageClient extends WebViewClient {

        public WeakReference<WebActivity> activityRef;

        public WebPageClient(WebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * After each page load, dismisses and clears any loading dialog, then calls the page's
         * initReady function.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            if (activityRef.get() == null) {
                return;
            }
            super.onPageFinished(view, url);

            WebActivity activity = activityRef.get();

            if (getLoadingDialog(activity) != null) {
                getLoadingDialog(activity).dismiss();
                setLoadingDialog(activity, null);
            }
            activity.webView.loadUrl("javascript:initReady();");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if (activityRef.get() == null) {
                return;
            }
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {

            // Returning true once the activity is gone cancels the navigation.
            if (activityRef.get() == null) {
                return true;
            }
            // Reloads http(s) URLs itself so it can attach headers. Auth headers go only to the
            // host of webUrl, compared case-insensitively, while chs-locale follows the same
            // isDomestic rule for every host. Other schemes are also claimed by returning true, so
            // the WebView does not load them.
            if (url.startsWith("http://") || url.startsWith("https://")) {

                WebActivity activity = activityRef.get();


                Map<String, String> headers = new HashMap<>();

                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(activity.webUrl).getHost())) {
                    long current = System.currentTimeMillis() / 1000;
                    headers.put("Chs-Auth-Token", TokenGenerator.generate(current, PreferenceHelper.readValue("auth_Key", "")));
                    headers.put("chs-key", String.valueOf(current));
                }
                if (!AccountUtils.isDomestic()) {
                    headers.put("chs-locale", LocaleUtils.INSTANCE.getLocaleName(activity));
                }
                view.loadUrl(url, headers);
                // Keeps the share link in step with the page on screen and lets subclasses react
                // through onOverrideUrl.
                activity.jsBridge.currentUrl = url;
                activity.onOverrideUrl(url);
            }
            return true;
        }

    }

    /**
     * Factory hooks let subclasses supply their own bridge and client; onCreate calls each one
     * once.
     */
    public JsBridge createJsBridge() {
        return new JsBridge();
    }

    /**
     * Hook run after each intercepted http(s) navigation; empty here.
     */
    public void onOverrideUrl(String url) {

    }

    public WebViewClient createWebViewClient() {
        return new WebPageClient(this);
    }

    /**
     * Hook that popViewController runs just before finish; empty here.
     */
    public void onPopViewController() {

    }

    /**
     * Creates the web view in code and makes it fill rootView, which must already be bound. The
     * progress callback shows a toast each time progress reaches 100.
     */
    public void initWebView() {
        webView = new AdvancedWebView(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    ToastHelper.INSTANCE.showText("加载完毕");
                }
                Logger.d("test_progress", "progress:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        rootView.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The AdvancedWebView.Listener callbacks are left empty, apart from logging in onPageStarted2.
     */
    @Override
    public void onPageFinished(String bgImg) {

    }

    @Override
    public void onDownloadRequested(String bgImg, String defaultHead, String headImg, String voiceUrl, long time) {

    }

    @Override
    public void onExternalPageRequest(String headImg) {

    }

    @Override
    public void onPageError(int lessonId, String subject, String lastTime) {

    }

    /**
     * Stops any voice recording the page started once the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        jsBridge.stopRecord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The positive button downloads imageUrl into BitmapUtils2.imageDir with xUtils and adds the
     * file to the gallery on success; failure shows a toast. The file name is the text after the
     * last slash, cut just after the first ".jpg". Example: .../a/pic.jpg?w=200 is saved as
     * pic.jpg, and a name without ".jpg" is kept whole.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                int lastOne = imageUrl.lastIndexOf("/");//从URL最后一个 / 开始截取
                String name = imageUrl.substring(lastOne + 1);//获得图片的名称
                String imgName = "";//命名图片名称
                if (name.contains(".jpg")) {
                    imgName = name.substring(0, name.indexOf(".jpg") + 4);
                } else {
                    imgName = name;
                }
                final String savePath = BitmapUtils2.imageDir + imgName;
                final RequestParams params = new RequestParams(imageUrl);
                params.setAutoRename(true);
                params.setSaveFilePath(savePath);
                x.http().get(params, new Callback.CommonCallback<File>() {

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // 下载取消
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // 下载失败
                        ToastHelper.INSTANCE.show(getApplicationContext(), "保存失败");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(File result) {
                        String toast = "成功保存到:" + BitmapUtils2.imageDir;
                        BitmapUtils2.insertToGallery(savePath, WebActivity.this, toast);
                    }
                });
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;

            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Releases the ButterKnife binding, the web view, any loading dialog and the EventBus
     * registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (webView != null) {
            webView.loadUrl("");
            webView.onDestroy();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * After a PhotoPublish event, opens the PhotoLevel screen unless photoType is "testGame"; a
     * null photoType also navigates.
     */
    public void onEvent(LevelEvent event) {
        if (event.eventType.equals("PhotoPublish")) {
            if (photoType == null || (photoType != null && !photoType.equals("testGame"))) {
                ARouter.getInstance().build("/chs/PhotoLevel").navigation(this);
            }
        }
    }

    /**
     * Back steps through the page history first and leaves the activity only when there is no
     * history left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The web view pauses before the activity does and resumes after it, so it stays inside
        // the activity's active period.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Clearing the flag lets handleUrl open a URL again after the user returns from whatever
        // it opened.
        this.urlHandling = false;
    }

    @Override
    public void onPageStarted2(String url, Bitmap favicon) {
        Logger.i("onPageStarted(String url, Bitmap favicon):" + url);
    }
}
