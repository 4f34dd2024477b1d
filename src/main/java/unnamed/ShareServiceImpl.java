/*
 * Holds the content of the current share and runs it. shareWithCallback or one of its wrappers
 * stores the content in fields, filters the offered actions and shows either a ShareDialog or a
 * ShareActivity. A chosen ShareAction goes to performAction, which handles copy, delete, report
 * and similar actions in place, passes others to the listener, and for platform actions builds a
 * handler with buildShareContent, shares and calls reportShareEvent. Platform results come back
 * through a broadcast receiver into onActivityResult. initShareSdk must run first because context
 * is used throughout. In DIALOG mode resetState drops the listener and recycles the thumbnail
 * after each action.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.component.base.model.share.IShareModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.view.CommonDialog;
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
public class ShareServiceImpl implements OnShareActionListener, SharePlatformHandler.Callback, IModuleShareShareService {

    /**
     * Public, mutable and static; COPY_URL and COPY_TEXT share one icon.
     */
    public static Map<ShareAction, Integer> iconResMap = new HashMap<>();
    /**
     * Gives the "type" value for share_click analytics in performAction; actions with no entry
     * here are never tracked there.
     */
    private static final Map<ShareAction, String> titleMap = new HashMap<ShareAction, String>() {{
        put(ShareAction.QQ, "QQ");
        put(ShareAction.QQ_ZONE, "");
        put(ShareAction.WECHAT, "");
        put(ShareAction.WECHAT_GROUP, "");
        put(ShareAction.FACEBOOK, "Facebook");
    }};

    static {
        iconResMap.put(ShareAction.DELETE, R.drawable.ic_share_delete);
        iconResMap.put(ShareAction.REPORT, R.drawable.ic_share_report);
        iconResMap.put(ShareAction.BLOCK, R.drawable.ic_share_block);
        iconResMap.put(ShareAction.QQ, R.drawable.ic_share_qq);
        iconResMap.put(ShareAction.QQ_ZONE, R.drawable.ic_share_qq_zone);
        iconResMap.put(ShareAction.WECHAT, R.drawable.ic_share_wechat);
        iconResMap.put(ShareAction.WECHAT_GROUP, R.drawable.ic_share_wechat_group);
        iconResMap.put(ShareAction.PHOTO, R.drawable.ic_share_photo);
        iconResMap.put(ShareAction.CHAT, R.drawable.ic_share_chat);
        iconResMap.put(ShareAction.SAVE, R.drawable.ic_share_save);
        iconResMap.put(ShareAction.COPY_URL, R.drawable.ic_share_copy);
        iconResMap.put(ShareAction.COPY_TEXT, R.drawable.ic_share_copy);
        iconResMap.put(ShareAction.TOP, R.drawable.ic_share_top);
        iconResMap.put(ShareAction.CANCLE_TOP, R.drawable.ic_share_cancel_top);
        iconResMap.put(ShareAction.CLUB_TOP, R.drawable.ic_share_club_top);
        iconResMap.put(ShareAction.CLUB_CANCLE_TOP, R.drawable.ic_share_club_cancel_top);
        iconResMap.put(ShareAction.MESSAGE, R.drawable.ic_share_message);
        iconResMap.put(ShareAction.FACEBOOK, R.drawable.ic_share_facebook);
    }

    private HashMap<String, SharePlatformHandler> platformHandlers = new HashMap<>();

    private Context context;

    private ShareMode shareMode;

    private String title;

    private String content;

    private String link;

    private String shareUrl;

    private int thumbType;

    private Bitmap thumbnail;

    private IModel model;

    /**
     * Held weakly so the stored activity can still be collected; get() may then return null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Set by performAction or saveShareInfo, read by onActivityResult to pick a handler, and
     * cleared by reportShareEvent.
     */
    private ShareChannel currentPlatform;

    /**
     * Cleared by resetState only in DIALOG mode, so other modes keep it across actions.
     */
    private ShareResultListener listener;

    private GameHttpClient httpRequest = null;

    private String contentType;

    private ShareDialog shareDialog;

    /**
     * Consumed by one COPY_TEXT action, which clears it to an empty string.
     */
    private String copyText;

    /**
     * Each call registers another receiver on the given context, so calling this twice would
     * deliver each "ShareResult" broadcast twice.
     */
    @Override
    public void initShareSdk(Context context) {
        this.context = context;
        context.registerReceiver(new ShareResultReceiver(), new IntentFilter("ShareResult"));
    }

    /**
     * The listener is notified before resetState, because resetState may null it in DIALOG mode.
     */
    private void notifyAndReset(ShareAction id) {
        dismissDialogFragment();

        if (listener != null) {
            listener.onActionSelected(id);
        }

        resetState();
    }

    /**
     * Branches on the action: local actions act, notify the listener and reset; any action not
     * matched below is treated as a platform share.
     */
    @Override
    public void performAction(final ShareAction id) {
        // Without an IReportModel the failure is only logged. The chooser stays open and state is
        // not reset.
        if (id == ShareAction.REPORT) {
            if (model instanceof IReportModel) {
                ReportHelper.INSTANCE.showReportDialog(activityRef.get(), (IReportModel) model, () -> notifyAndReset(id));
            } else {
                Logger.e("report fail, " + (model == null ? "null" : model.getClass().getSimpleName()) + " should implements IReportModel interface!");
            }
        } else if (id == ShareAction.BLOCK) {
            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }
            resetState();
        } else if (id == ShareAction.DELETE) {
            // Uses the current foreground activity, not activityRef. Confirming goes through
            // notifyAndDismiss; cancelling closes only the confirm dialog and leaves the share
            // state in place.
            Activity activity = AppHolder.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            new CommonDialog.Builder(activity).setStyle(1)
                    .content(2, context.getString(R.string.share_delete_confirm), null)
                    .setConfirmListener((Dialog dialog) ->
                            notifyAndDismiss(id, dialog))
                    .setCancelListener((Dialog dialog) -> dismissDialog(dialog)).build().show();
        } else if (id == ShareAction.PHOTO) {
            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }
            // Unlike CHAT and SAVE, PHOTO also counts as a completed share: the listener gets
            // onShareResult and the server event is sent.
            reportShareEvent(id);
            resetState();
        } else if (id == ShareAction.CHAT) {
            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }
            resetState();
        } else if (id == ShareAction.SAVE) {
            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }
            resetState();
        } else if (id == ShareAction.COPY_URL) {
            // Copies shareUrl, which shareWithCallback turns into an empty string when it was
            // null.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", shareUrl);
            clipboard.setPrimaryClip(clip);
            ToastHelper.INSTANCE.show(context, context.getString(R.string.share_copy_url_success));

            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }

            resetState();
        } else if (id == ShareAction.COPY_TEXT) {
            ClipboardManager clipboard;
            ClipData clip;
            // Blank or whitespace-only text only shows the empty toast. The listener is not
            // notified on either path.
            if (copyText != null && !TextUtils.isEmpty(copyText.trim())) {
                clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText("text", copyText);
                // Clearing before copying means a repeat COPY_TEXT without a new copyText shows
                // the empty toast.
                copyText = "";
                clipboard.setPrimaryClip(clip);
                ToastHelper.INSTANCE.show(context, context.getString(R.string.share_copy_text_success));
            } else {
                ToastHelper.INSTANCE.show(context, context.getString(R.string.share_copy_text_empty));
            }
            dismissDialogFragment();
            resetState();
        } else if (id == ShareAction.TOP || id == ShareAction.CANCLE_TOP || id == ShareAction.CLUB_TOP ||
                id == ShareAction.CLUB_CANCLE_TOP) {
            dismissDialogFragment();
            if (listener != null) {
                listener.onActionSelected(id);
            }

            resetState();
        } else if (id == ShareAction.MESSAGE) {

        } else {
            // The listener hears about the action before the share is tried, even if the platform
            // then proves unavailable.
            if (listener != null) {
                listener.onActionSelected(id);
            }

            currentPlatform = id.toPlatform();
            // A null handler skips the share and reportShareEvent, but analytics below can still
            // run.
            SharePlatformHandler platformHandler = buildShareContent(currentPlatform);
            if (platformHandler != null) {
                platformHandler.setActivity(activityRef.get());
                // Returns before the analytics block, so an unavailable platform produces no
                // share_click event.
                if (!platformHandler.isAvailable()) {
                    ToastHelper.INSTANCE.show(activityRef.get(), context.getString(R.string.share_platform_unavailable, id.toPlatform().getDisplayName()));
                    return;
                }

                String text = content;
                // Caps the text at 100 characters; a 250-character content becomes characters 0 to
                // 99.
                if (text.length() > 100) {
                    text = text.substring(0, 100);
                }

                // Falls back first to the stored "DefaultShareUrl" preference, then to a built-in
                // address. The result is written to the field, so later actions reuse it.
                if (TextUtils.isEmpty(shareUrl)) {
                    shareUrl = PreferenceHelper.readString("DefaultShareUrl", "");
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = "https://app.example/";
                    }
                }

                platformHandler.share(title, text, link, thumbType, shareUrl, id, thumbnail);
                reportShareEvent(id);
            }

            String shareType = titleMap.get(id);
            // Tracks only when titleMap has the action and contentType is non-empty. For
            // "share_content_type_html" the source sent is shareUrl, otherwise contentType itself.
            if (shareType != null && contentType != null && !contentType.equals("")) {
                Map<String, String> params = new HashMap<>();
                params.put("type", shareType);

                String contentSource = contentType.equals("share_content_type_html") ? shareUrl : contentType;
                params.put("contentSource", contentSource);

                // Looks up the analytics service through ARouter on every tracked click.
                IModuleShareAnalyticService analyticService = (IModuleShareAnalyticService)
                        ARouter.getInstance().build("/moduleShare/AnalyticService").navigation();
                analyticService.trackEventWithParams("share_click", params);
            }
        }
    }

    /**
     * Returns Unit as the dialog's Kotlin listener type requires. The confirm dialog is dismissed
     * last, after the listener and state reset.
     */
    private Unit notifyAndDismiss(ShareAction id, Dialog dialog) {
        if (listener != null) {
            listener.onActionSelected(id);
        }
        dismissDialogFragment();
        resetState();
        dialog.dismiss();
        return null;
    }

    private static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Treats the action as a finished share: it clears currentPlatform, reports to the listener
     * and closes the chooser. It then sends a GET with source and source_id, which default to
     * "unknown" and "0" unless the model is an IShareModel, plus the action name as type.
     */
    public void reportShareEvent(ShareAction shareAction) {
        currentPlatform = null;
        if (listener != null) {
            listener.onShareResult(shareAction);
        }
        dismissDialogFragment();
        Map<String, Object> params = new HashMap<>();
        params.put("source", "unknown");
        params.put("source_id", "0");
        if (model instanceof IShareModel) {
            params.put("source", ((IShareModel) model).getShareSource());
            params.put("source_id", ((IShareModel) model).getShareSourceId());
        }
        params.put("type", shareAction.toString());
        httpRequest = new GameHttpClient();
        httpRequest.requestGet("chsInfo/shareEvent", params, null);
        httpRequest.responseListener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object responseObject, BaseHTTPClient.ApiError error) {
                // Posted on every response, including ones that carry an ApiError.
                EventBus.getDefault().post(new LevelEvent("RewardSettingsShare"));
            }
        };
    }

    /**
     * Only DIALOG mode clears state, so the caller must not reuse the thumbnail bitmap after a
     * dialog share ends.
     */
    private void resetState() {
        if (shareMode == ShareMode.DIALOG) {
            listener = null;
        }
        if (shareMode == ShareMode.DIALOG) {
            if (thumbnail != null) {
                thumbnail.recycle();
                thumbnail = null;
            }
        }
    }

    /**
     * Safe to call repeatedly; the field is nulled after the first dismissal.
     */
    private void dismissDialogFragment() {
        if (shareDialog != null) {
            shareDialog.dismissAllowingStateLoss();
            shareDialog = null;
        }
    }

    /**
     * Mutates and returns the same list, so callers must pass a modifiable list. QQ, QQ_ZONE,
     * WECHAT and WECHAT_GROUP are always removed; FACEBOOK is kept only when its handler reports
     * it is available.
     */
    private List<ShareAction> filterPlatforms(Activity activity, List<ShareAction> platforms) {
        platforms.remove(ShareAction.QQ);
        platforms.remove(ShareAction.QQ_ZONE);

        platforms.remove(ShareAction.WECHAT);
        platforms.remove(ShareAction.WECHAT_GROUP);
        FacebookShareHandler platformHandler = new FacebookShareHandler(activity);
        if (!platformHandler.isAvailable()) {
            platforms.remove(ShareAction.FACEBOOK);
        }
        return platforms;
    }

    /**
     * Fixes the mode to DIALOG.
     */
    public void shareWithDialog(Activity activity, String title, String content, String link, int thumbType, String shareUrl,
                                IModel model, Bitmap thumbnail, List<ShareAction> platforms, boolean showFlag, String contentType,
                                boolean musicEnable) {
        shareWithListener(activity, title, content, link, thumbType, shareUrl, model, thumbnail,
                platforms, showFlag, contentType, musicEnable, ShareMode.DIALOG);
    }

    @Override
    public void dispatchShareEvent(ShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void saveShareInfo(ShareChannel info) {
        this.currentPlatform = info;
    }

    @Override
    public void onShareCancel() {
        if (listener != null) {
            listener.onShareResult(ShareAction.NONE);
        }
        resetState();
    }

    @Override
    public void onShareClick(ShareAction id) {
        reportShareEvent(id);
        resetState();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fresh handler is built each time and forwarded to only when buildShareContent returns
        // one for currentPlatform.
        SharePlatformHandler platformHandler = buildShareContent(currentPlatform);
        if (platformHandler != null) {
            platformHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean canShare(Context context, ShareChannel platform) {
        return new FacebookShareHandler(context).isAvailable();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * 事件信息结果返回接收器
     */
    public class ShareResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to 0 for both codes.
            int requestCode = intent.getIntExtra("requestCode", 0);
            int resultCode = intent.getIntExtra("resultCode", 0);
            onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void shareWithListener(Activity activity, String title, String content, String link,
                                  int thumbType, String shareUrl, IModel model, Bitmap thumbnail,
                                  List<ShareAction> platforms, boolean showFlag, String contentType,
                                  boolean musicEnable, ShareMode shareMode) {
        // Passes an empty copyText, so COPY_TEXT from this path shows the empty toast.
        shareWithCallback(activity, title, content, link, thumbType, shareUrl, model, thumbnail,
                platforms, showFlag, contentType, musicEnable, "", shareMode);
    }

    /**
     * Checks the special-period flag, stores the share fields, filters the action list, then shows
     * the chooser for the given mode.
     */
    @Override
    public void shareWithCallback(final Activity activity, String title, String content, String link, int thumbType, String shareUrl,
                                  IModel model, Bitmap thumbnail, List<ShareAction> platforms, boolean showFlag,
                                  final String contentType, boolean musicEnable, String copyText, ShareMode shareMode) {

        // Blocks the whole share before any field is written, so the previous share's state is
        // left as it was. The message string comes from the stored context.
        if (PreferenceHelper.readBoolean(activity, "preferenceIsSpecialPeriod", false)) {
            ToastHelper.INSTANCE.show(activity, context.getString(R.string.share_disabled_special_period));
            return;
        }

        // Overwrites the previous share's content; only contentType survives when the new value is
        // null.
        this.activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.link = link;
        this.thumbType = thumbType;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        this.model = model;
        this.shareMode = shareMode;
        this.copyText = copyText;

        if (shareUrl == null) {
            this.shareUrl = "";
        }
        if (contentType != null) {
            this.contentType = contentType;
        }

        ForbiddenFilter forbiddenFilter = ForbiddenFilter.INSTANCE;
        // When "share" is forbidden, PHOTO and CHAT are removed from the caller's list in place.
        if (forbiddenFilter.checkForbidden("share", false)) {
            platforms.remove(ShareAction.PHOTO);
            platforms.remove(ShareAction.CHAT);
        }

        final List<ShareAction> finalPlatforms = filterPlatforms(activity, platforms);

        switch (shareMode) {
            case ACTIVITY_SHARE:
                // Without a thumbnail this mode shows nothing. The bitmap and this service reach
                // ShareActivity through its static fields, and the actions go as their enum names.
                if (thumbnail != null) {
                    ShareActivity.callback = this;
                    ShareActivity.setSharedBitmap(thumbnail);
                    Intent intent = new Intent(context, ShareActivity.class);
                    ArrayList<String> platformStrs = new ArrayList<>();
                    for (int i = 0; i < finalPlatforms.size(); i++) {
                        ShareAction platform = finalPlatforms.get(i);
                        platformStrs.add(platform.toString());
                    }
                    intent.putStringArrayListExtra("shareIconList", platformStrs);

                    // Started for result from the stored activity, whose result comes back through
                    // the receiver path into onActivityResult.
                    if (activityRef != null) {
                        activityRef.get().startActivityForResult(intent, 396);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                break;
            case DIALOG:
                // Any earlier dialog still attached to a fragment manager is closed before being
                // replaced.
                if (shareDialog != null && !(shareDialog.getFragmentManager() == null)) {
                    shareDialog.dismissAllowingStateLoss();
                }
                shareDialog = new ShareDialog();
                shareDialog.shareItems = finalPlatforms;
                shareDialog.listener = this;
                shareDialog.showFlag = showFlag;
                shareDialog.musicEnable = musicEnable;
                // Clears the field when the dialog closes by itself, so dismissDialogFragment does
                // not act on a closed dialog.
                shareDialog.setDismissListener(new BaseAutoSizeDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        shareDialog = null;
                    }
                });
                // The stored activity must be a vc, or the cast throws ClassCastException.
                shareDialog.show(((vc) activityRef.get()).getSupportFragmentManager(), "share");
                break;
            default:
                break;
        }
    }

    @Override
    public void shareImage(Activity activity, String title, String content, String link, int thumbType, String shareUrl, IModel model, Bitmap thumbnail, List<ShareAction> platforms, boolean showFlag) {
        // A null contentType leaves the previous contentType in place.
        shareMedia(activity, title, content, link, thumbType, shareUrl, model, thumbnail, platforms,
                showFlag, null);
    }

    @Override
    public void shareMedia(Activity activity, String title, String content, String link, int thumbType, String shareUrl, IModel model, Bitmap thumbnail, List<ShareAction> platforms, boolean showFlag, String contentType) {
        // Always uses the dialog with musicEnable set to true.
        shareWithDialog(activity, title, content, link, thumbType, shareUrl, model, thumbnail,
                platforms, showFlag, contentType, true);
    }

    @Override
    public void shareSingleImage(Activity activity, String title, String content, String link,
                                 int thumbType, String shareUrl, IModel model, Bitmap thumbnail,
                                 final ShareAction mediaType, String contentType, String copyText) {
        // Skips the chooser, the filtering and the special-period check and runs the action
        // directly. shareMode is not set, so resetState follows the previous share's mode.
        this.activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.link = link;
        this.thumbType = thumbType;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        this.model = model;
        this.copyText = copyText;

        if (TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = PreferenceHelper.readString("DefaultShareUrl", "");
            if (TextUtils.isEmpty(this.shareUrl)) {
                this.shareUrl = "";
            }
        }

        if (contentType != null) {
            this.contentType = contentType;
        }

        performAction(mediaType);
    }

    /**
     * Sets only title, content, URL and thumbType, so link, thumbnail, model and copyText keep
     * earlier values. A null shareUrl here is not replaced before the platform branch's isEmpty
     * check.
     */
    @Override
    public void shareToChannel(Activity activity, String title, String content, int thumbType,
                               String shareUrl, ShareResultListener listener, ShareAction id) {
        activityRef = new WeakReference<>(activity);
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.thumbType = thumbType;

        dispatchShareEvent(listener);
        performAction(id);
    }

    @Override
    public SharePlatformHandler buildShareContent(ShareChannel platform) {
        // Only FACEBOOK has a handler; a new one is made on each call and every other channel gets
        // null.
        if (platform == ShareChannel.FACEBOOK) {
            return new FacebookShareHandler(context);
        }
        return null;
    }
}
