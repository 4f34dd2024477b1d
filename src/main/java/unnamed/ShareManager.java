/*
 * Routed share service that shows a share sheet or shares straight to a channel, then acts on the
 * action the user picks. The entry methods (shareWithCallback, sharePoster, shareToChannel) store
 * title, content, URLs, thumbnail and model in fields, and onItemClicked later reads those fields.
 * So each new request overwrites the previous one's state. onItemClicked copies to the clipboard,
 * shows confirm or report dialogs, or builds a PlatformHandler for Facebook, Instagram, Discord or
 * YouTube and shares through it. Platform results arrive as a "ShareResult" broadcast, which is
 * only received after initialize has run; initialize also supplies the context used for strings
 * and clipboard. reportShareEvent sends a server request, and resetState clears the listener and
 * thumbnail after each action.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.component.base.model.share.IShareModel;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.share.R;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;
import com.ralrelio.share.api.shareKit.shareService.IModuleShareShareService;
import com.ralrelio.share.shareKit.view.ShareActivity;
import com.ralrelio.share.shareKit.view.ShareDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/moduleShare/ShareService")
public class ShareManager implements ShareApi, PlatformHandler.ShareCallback, IModuleShareShareService {

    /**
     * Replaced with a new client on every reportShareEvent call, so it only holds the most recent
     * request.
     */
    public GameHttpClient analyticsRequest = null;

    /**
     * Set through handleShareResult and cleared by resetState, but only when the display mode is
     * DIALOG.
     */
    public ShareListener listener;


    /**
     * The sheet currently shown, or null; its own dismiss listener and dismissShareDialog both
     * reset it to null.
     */
    public ShareDialog shareDialog;
    public Bitmap thumbnail;

    public DisplayMode displayMode;
    public HashMap<String, PlatformHandler> platformHandlers = new HashMap<>();

    public Context context;
    public String title;
    public String content;
    public String imageUrl;
    public String shareUrl;
    public String copyText;
    /**
     * Held weakly so the service does not keep a closed activity alive; get() can then return
     * null.
     */
    public WeakReference<Activity> activityRef;

    public int sourceId;

    public String contentSource;
    public IModel shareModel;

    /**
     * Last third-party channel chosen; onPlatformResult builds a fresh handler from it, and
     * reportShareEvent sets it back to null, after which results are ignored.
     */
    public ShareChannel platform;

    /**
     * Only these eight actions send the share_click analytics event in onItemClicked; any other
     * action gets a null label and skips it.
     */
    public static final Map<ShareAction, String> labelByType = new HashMap<ShareAction, String>() {{
        put(ShareAction.QQ, "QQ");
        put(ShareAction.QQ_ZONE, "QQ空间");
        put(ShareAction.WECHAT, "微信");
        put(ShareAction.WECHAT_GROUP, "朋友圈");
        put(ShareAction.FACEBOOK, "Facebook");
        put(ShareAction.INSTAGRAM, "Instagram");
        put(ShareAction.DISCORD, "Discord");
        put(ShareAction.YOUTUBE, "Youtube");
    }};

    /**
     * Drawable per action for the share sheet; COPY_URL and COPY_TEXT map to the same icon.
     */
    public static Map<ShareAction, Integer> iconResByType = new HashMap<>();
    static {
        iconResByType.put(ShareAction.DELETE, R.drawable.share_icon_delete);
        iconResByType.put(ShareAction.REPORT, R.drawable.share_icon_report);
        iconResByType.put(ShareAction.BLOCK, R.drawable.share_icon_block);
        iconResByType.put(ShareAction.QQ, R.drawable.share_icon_qq);
        iconResByType.put(ShareAction.QQ_ZONE, R.drawable.share_icon_qq_zone);
        iconResByType.put(ShareAction.WECHAT, R.drawable.share_icon_wechat);
        iconResByType.put(ShareAction.WECHAT_GROUP, R.drawable.share_icon_moments);
        iconResByType.put(ShareAction.PHOTO, R.drawable.share_icon_photo);
        iconResByType.put(ShareAction.CHAT, R.drawable.share_icon_chat);
        iconResByType.put(ShareAction.SAVE, R.drawable.share_icon_save);
        iconResByType.put(ShareAction.COPY_URL, R.drawable.share_icon_copy);
        iconResByType.put(ShareAction.COPY_TEXT, R.drawable.share_icon_copy);
        iconResByType.put(ShareAction.TOP, R.drawable.share_icon_top);
        iconResByType.put(ShareAction.CANCLE_TOP, R.drawable.share_icon_cancel_top);
        iconResByType.put(ShareAction.CLUB_TOP, R.drawable.share_icon_club_top);
        iconResByType.put(ShareAction.CLUB_CANCLE_TOP, R.drawable.share_icon_club_cancel_top);
        iconResByType.put(ShareAction.MESSAGE, R.drawable.share_icon_message);
        iconResByType.put(ShareAction.FACEBOOK, R.drawable.share_icon_facebook);
        iconResByType.put(ShareAction.INSTAGRAM, R.drawable.share_icon_instagram);
        iconResByType.put(ShareAction.DISCORD, R.drawable.share_icon_discord);
        iconResByType.put(ShareAction.YOUTUBE, R.drawable.share_icon_youtube);
    }

    @Override
    public void init(Context context) {
        initialize(context);
    }

    @Override
    public void initialize(Context context){
        this.context = context;
        IntentFilter filter = new IntentFilter("ShareResult");
        ShareResultReceiver screenReceiver = new ShareResultReceiver();
        // The receiver is not exported, so only broadcasts from inside the app reach
        // onPlatformResult.
        ContextCompat.registerReceiver(context, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public class ShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0 and are still forwarded.
            int requestCode = intent.getIntExtra("requestCode", 0);
            int resultCode = intent.getIntExtra("resultCode", 0);
            onPlatformResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void shareWithListener(final Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel,
                         Bitmap thumbnail, List<ShareAction> shareMethods,
                         boolean dismissed, String contentSource, boolean isTeacherPracticeOpus,
                         DisplayMode showActivity) {
        // Same as shareWithCallback with an empty copyText, so COPY_TEXT from this path only shows
        // the nothing-to-copy toast.
        shareWithCallback(activity, title, content, imageUrl, sourceId, shareUrl, shareModel, thumbnail, shareMethods,
                dismissed, contentSource, isTeacherPracticeOpus, "", showActivity);
    }


    @Override
    public void shareWithCallback(final Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel,
                                  Bitmap thumbnail, List<ShareAction> shareMethods,
                                  boolean dismissed, String contentSource, boolean isTeacherPracticeOpus,
                                  String copyText, DisplayMode showActivity) {

        // During the "special period" flag sharing is refused with a toast and no state changes;
        // the toast uses the context field, so initialize must have run first.
        if (PreferenceUtils.getValue(activity, "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue()) {

            ToastHelper.INSTANCE.show(activity, context.getString(R.string.l));
            return;
        }

        activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.sourceId = sourceId;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        this.shareModel = shareModel;

        this.displayMode = showActivity;
        this.copyText = copyText;

        // Only null is replaced here; an empty URL is kept, unlike shareToChannel, which also
        // treats empty as missing.
        if (shareUrl == null) {
            this.shareUrl = "http://home.example";
        }

        // A null contentSource keeps the value from the previous request instead of clearing it.
        if (contentSource != null) {
            this.contentSource = contentSource;
        }

        // The "share" switch hides photo and chat sharing
        if (ForbiddenFilter.INSTANCE.forbidden("share", false)) {
            // Removes from the caller's list in place, so the list must support removal; a
            // fixed-size list would throw UnsupportedOperationException.
            shareMethods.remove(ShareAction.PHOTO);
            shareMethods.remove(ShareAction.CHAT);
        }

        // showItems is the same list object as shareMethods after filterPlatforms has removed
        // entries from it.
        List<ShareAction> showItems = filterPlatforms(activity, shareMethods);
        switch (showActivity) {
            case DIALOG:
                // An older sheet is closed only if it is still attached to a fragment manager, so
                // two sheets are not stacked.
                if (shareDialog != null && shareDialog.getFragmentManager() != null) {
                    shareDialog.dismissAllowingStateLoss();
                }

                shareDialog = new ShareDialog();
                shareDialog.shareItems = showItems;
                shareDialog.callback = this;
                shareDialog.dismissed = dismissed;
                shareDialog.isTeacherPracticeOpus = isTeacherPracticeOpus;
                shareDialog.setDismissListener(() -> shareDialog = null);
                // The activity must be a FragmentActivity or this cast throws ClassCastException.
                shareDialog.show(((FragmentActivity) activityRef.get()).getSupportFragmentManager(), "share");
                break;

            case ACTIVITY_SHARE:
                // Without a thumbnail this mode does nothing at all, and the listener gets no
                // callback.
                if (ShareManager.this.thumbnail != null) {
                    ShareActivity.shareCallback = this;
                    ShareActivity.setSharedBitmap(ShareManager.this.thumbnail);
                    Intent intent = new Intent(context, ShareActivity.class);
                    ArrayList<String> shareList = new ArrayList<>();
                    // Actions are sent by their toString names so they fit in a string-list extra.
                    for (int i = 0; i < showItems.size(); i++) {
                        ShareAction type = showItems.get(i);
                        shareList.add(type.toString());
                    }
                    intent.putStringArrayListExtra("shareIconList", shareList);

                    if (activityRef != null) {
                        activityRef.get().startActivityForResult(intent, 396);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void sharePoster(Activity activity, String title, String content, int sourceId, String shareUrl,
                            ShareListener listener, ShareAction type) {
        // No sheet is shown; the action runs at once, and fields not passed here (imageUrl,
        // thumbnail, shareModel, copyText) keep whatever an earlier call set.
        this.activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.sourceId = sourceId;
        handleShareResult(listener);
        onItemClicked(type);
    }


    @Override
    public PlatformHandler buildShareContent(ShareChannel channel) {
        if (channel == ShareChannel.FACEBOOK) {
            return new FacebookHandler(context);
        } else if (channel == ShareChannel.INSTAGRAM) {
            return new InstagramShare(context);
        } else if (channel == ShareChannel.DISCORD) {
            return new DiscordShareHelper(context);
        } else if (channel == ShareChannel.YOUTUBE) {
            return new YoutubeShareHandler(context);
        }

        return null;
    }

    @Override
    public void shareDirect(ShareChannel channel) {
        platform = channel;
    }

    @Override
    public boolean isShareAvailable(Context activity, ShareChannel channel) {

        PlatformHandler handler;
        if (channel == ShareChannel.INSTAGRAM) {
            handler = new InstagramShare(activity);
        } else if (channel == ShareChannel.DISCORD) {
            handler = new DiscordShareHelper(activity);
        } else if (channel == ShareChannel.YOUTUBE) {
            handler = new YoutubeShareHandler(activity);
        } else {
            handler = new FacebookHandler(activity);
        }
        return handler.isInstalled();
    }

    @Override
    public void shareToChannel(Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel,
                              Bitmap thumbnail,  ShareAction type,String contentSource ,
                               String copyText ) {
        activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.sourceId = sourceId;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        this.shareModel = shareModel;

        this.copyText = copyText;

        // Empty URL falls back first to the stored "DefaultShareUrl" preference, then to a fixed
        // URL; displayMode is not updated, so resetState follows the previous request's mode.
        if (TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = PreferenceUtils.getValue("DefaultShareUrl", "");
            if (TextUtils.isEmpty(this.shareUrl)) {
                this.shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.app";
            }
        }
        if (contentSource != null) {
            this.contentSource = contentSource;
        }
        onItemClicked(type);
    }

    /**
     * Runs only after the report dialog completes, so a cancelled report leaves the sheet open and
     * the state intact.
     */
    private void notifyAndReset(ShareAction type) {
        dismissShareDialog();
        if (listener != null) {
            listener.onShareConfirmed(type);
        }
        resetState();
    }

    @Override
    public void onItemClicked(ShareAction sharePlatform) {
        if (sharePlatform == ShareAction.REPORT) {
            // Reporting needs a model implementing Reportable; otherwise only a warning is logged,
            // the sheet stays open and the listener is not called.
            if (shareModel instanceof Reportable) {
                ReportHelper.INSTANCE.showReportDialog(
                        activityRef.get(),
                        (Reportable) shareModel,
                        () -> notifyAndReset(sharePlatform)
                );
            } else {
                Logger.w("report fail, " + (shareModel == null ? "null" : shareModel.getClass().getSimpleName()) + " should implements IReportModel interface!");
            }
        } else if (sharePlatform == ShareAction.BLOCK) {
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            resetState();

        } else if (sharePlatform == ShareAction.DELETE) {
            // Uses the app's top activity, not activityRef; with no activity the delete prompt is
            // skipped silently.
            Activity activity = AppHolder.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }

            new CommonDialog.Builder(activity)
                    .setStyle(1)
                    .content(2, context.getString(R.string.b), null)
                    .setCancelListener(dialog -> {
                        dismissAndNotify(sharePlatform, dialog);
                        return null;
                    })
                    .setConfirmListener(ShareManager::dismissDialog)
                    .build()
                    .show();
        } else if (sharePlatform == ShareAction.PHOTO) {
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            // PHOTO also reports the share to the server; reportShareEvent calls onShareSelected
            // and dismisses again, which is harmless because shareDialog is already null.
            reportShareEvent(sharePlatform);
            resetState();

        } else if (sharePlatform == ShareAction.CHAT) {
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            resetState();

        } else if (sharePlatform == ShareAction.SAVE) {
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            resetState();

        } else if (sharePlatform == ShareAction.COPY_URL) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever shareUrl the last request stored, which may be the placeholder set
            // when none was given.
            ClipData clipData = ClipData.newPlainText("text", shareUrl);
            cmb.setPrimaryClip(clipData);
            ToastHelper.INSTANCE.show(context, context.getString(R.string.c));
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            resetState();

        } else if (sharePlatform == ShareAction.COPY_TEXT) {

            String message;
            // A null or blank copyText shows a different toast; after a copy the field is emptied,
            // so a second tap shows that toast. Neither case calls the listener.
            if (copyText == null || TextUtils.isEmpty(copyText.trim())) {
                message = context.getString(R.string.h);
            } else {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", copyText);
                copyText = "";
                cmb.setPrimaryClip(clipData);
                message = context.getString(R.string.i);
            }
            ToastHelper.INSTANCE.show(context, message);
            dismissShareDialog();
            resetState();

        } else if (sharePlatform == ShareAction.TOP || sharePlatform == ShareAction.CANCLE_TOP ||
                sharePlatform == ShareAction.CLUB_TOP || sharePlatform == ShareAction.CLUB_CANCLE_TOP) {
            dismissShareDialog();
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }
            resetState();

        } else if (sharePlatform == ShareAction.MESSAGE) {
            // MESSAGE does nothing here: the sheet stays open and no listener is called.
            return;
        } else {
            // Third-party channels: the listener is told about the choice before the install
            // check, so it hears about it even when the share later stops with a toast.
            if (listener != null) {
                listener.onShareConfirmed(sharePlatform);
            }

            platform = sharePlatform.toPlatform();

            PlatformHandler handler = buildShareContent(platform);
            // toPlatform may give a channel with no handler (for example the QQ or WeChat
            // actions), in which case no share happens but the analytics below still run.
            if (handler != null) {

                handler.attach(activityRef.get());

                // When the app is missing, the method returns before the analytics event, so only
                // installed targets are counted.
                if (!handler.isInstalled()) {
                    ToastHelper.INSTANCE.show(activityRef.get(), context.getString(R.string.k, sharePlatform.toPlatform().getDisplayName()));
                    return;
                }

                // Content is cut to its first 100 characters (a 150-character text keeps 0 to 99),
                // and the field itself is changed; content must not be null here.
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }

                // This fallback URL differs from the one shareToChannel uses, so the URL shared
                // depends on which entry method stored it.
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = PreferenceUtils.getValue("DefaultShareUrl", "");
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = "https://site.example/";
                    }
                }

                handler.share(title, content, imageUrl, sourceId, shareUrl, sharePlatform, thumbnail);

                reportShareEvent(sharePlatform);
            }

            String label = labelByType.get(sharePlatform);
            if (label != null && contentSource != null && !contentSource.equals("")) {
                String c = contentSource;
                // For HTML content the share URL is sent as the content source instead of the type
                // marker.
                if (contentSource.equals("share_content_type_html")) {
                    c = shareUrl;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("type", label);
                params.put("contentSource", c);
                //上报点击分享按钮。
                ((IModuleShareAnalyticService) ARouter.getInstance()
                        .build("/moduleShare/AnalyticService")
                        .navigation())
                        .trackEventWithParams("share_click", params);
            }
        }
    }


    /**
     * Clears the chosen channel, notifies onShareSelected, closes the sheet, then sends the share
     * to the server with the model's source and id, or "unknown" and "0" when the model is not an
     * IShareModel.
     */
    public void reportShareEvent(ShareAction type) {

        platform = null;

        if (listener != null) {
            listener.onShareSelected(type);
        }

        dismissShareDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "unknown");
        params.put("source_id", "0");
        if (shareModel instanceof IShareModel) {
            params.put("source", ((IShareModel) shareModel).getShareSource());
            params.put("source_id", ((IShareModel) shareModel).getShareSourceId());
        }
        params.put("type", type.toString());

        analyticsRequest = new GameHttpClient();
        analyticsRequest.requestGet("chsInfo/shareEvent", params, null);
        // The callback ignores both response and error, so a LevelEvent is posted whatever the
        // server answers.
        analyticsRequest.listener = (response, error) -> {
            EventBus.getDefault().post(new LevelEvent("RewardSettingsShare"));
        };

    }

    @Override
    public void handleShareResult(ShareListener fs) {
        this.listener = fs;
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onShareSelected(ShareAction.NONE);
        }
        resetState();
    }

    @Override
    public void onShareFinished(ShareAction type) {
        reportShareEvent(type);
        resetState();
    }

    public void onPlatformResult(int requestCode, int resultCode, Intent data) {
        // Results for a channel are routed to a newly built handler, so a handler cannot keep
        // state between share and result; with no channel stored the result is dropped.
        PlatformHandler handler = buildShareContent(platform);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void shareImageList(Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel,
                                     Bitmap thumbnail, List<ShareAction> shareMethods,
                                     boolean dismissed) {
        // Same as shareToPlatform with contentSource null, which keeps the previous request's
        // content source.
        shareToPlatform(activity, title, content, imageUrl, sourceId, shareUrl, shareModel,
                thumbnail, shareMethods, dismissed, null);
    }

    @Override
    public void shareToPlatform(Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel,
                                Bitmap thumbnail, List<ShareAction> shareMethods,
                                boolean dismissed, String contentSource) {
        showDialogShare(activity, title, content, imageUrl, sourceId, shareUrl, shareModel,
                thumbnail, shareMethods, dismissed, contentSource, true);
    }

    /**
     * Always uses the dialog sheet and an empty copyText.
     */
    public void showDialogShare(Activity activity, String title, String content, String imageUrl, int sourceId, String shareUrl, IModel shareModel, Bitmap thumbnail, List<ShareAction> shareMethods, boolean dismissed, String contentSource, boolean isTeacherPracticeOpus) {
        shareWithListener(activity, title, content, imageUrl, sourceId, shareUrl, shareModel,
                thumbnail, shareMethods, dismissed, contentSource, isTeacherPracticeOpus, DisplayMode.DIALOG);
    }

    /**
     * Always drops the QQ and WeChat actions and drops each of the four channels whose app is not
     * installed; List.remove removes one occurrence, so a duplicated entry survives once. Returns
     * the same list it was given, now changed.
     */
    public final List<ShareAction> filterPlatforms(Activity activity, List<ShareAction> shareMethods) {
        shareMethods.remove(ShareAction.QQ);
        shareMethods.remove(ShareAction.QQ_ZONE);
        shareMethods.remove(ShareAction.WECHAT);
        shareMethods.remove(ShareAction.WECHAT_GROUP);

        FacebookHandler facebookShare = new FacebookHandler(activity);
        if (!facebookShare.isInstalled()) {
            shareMethods.remove(ShareAction.FACEBOOK);
        }

        InstagramShare instagramShareHandler = new InstagramShare(activity);
        if (!instagramShareHandler.isInstalled()) {
            shareMethods.remove(ShareAction.INSTAGRAM);
        }

        DiscordShareHelper discordShareHandler = new DiscordShareHelper(activity);
        if (!discordShareHandler.isInstalled()) {
            shareMethods.remove(ShareAction.DISCORD);
        }

        YoutubeShareHandler youtubeShareHandler = new YoutubeShareHandler(activity);
        if (!youtubeShareHandler.isInstalled()) {
            shareMethods.remove(ShareAction.YOUTUBE);
        }

        return shareMethods;
    }

    /**
     * Returns null in place of Kotlin's Unit so it fits a Kotlin function-type listener.
     */
    public static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Notifies before dismissing and resetting, because resetState may clear the listener in
     * DIALOG mode.
     */
    private Unit dismissAndNotify(ShareAction type, Dialog dialog) {
        if (listener != null) {
            listener.onShareConfirmed(type);
        }
        dismissShareDialog();
        resetState();
        dialog.dismiss();
        return null;
    }


    /**
     * Safe to call repeatedly; once the field is null further calls do nothing.
     */
    public final void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismissAllowingStateLoss();
            shareDialog = null;
        }
    }

    public final void resetState() {

        // Only DIALOG mode clears state; the thumbnail bitmap is recycled, so the caller must not
        // draw that bitmap after an action finishes.
        if (this.displayMode == DisplayMode.DIALOG) {
            this.listener = null;
            Bitmap thumbnail = this.thumbnail;
            if (thumbnail != null) {
                thumbnail.recycle();
                thumbnail = null;
                this.thumbnail = thumbnail;
            }
        }
    }
}
