/*
 * Each static method wraps one kind of content (a contest entry, a local image, a photo item or a
 * photo text) in a chat message. It then opens ConversationShareMessageActivity with that message
 * and an optional share event model. Required arguments are checked through Kotlin Intrinsics and
 * fail fast when null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageLinkMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.PhotoShareMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage;
import com.ralrelio.xiaodupi.controller.main.chat.ConversationShareMessageActivity;
import com.ralrelio.component.base.model.share.ShareEventModel;
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText;

public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();

    public static final void shareContest(Context context, ContestUser contestUser, String contestId) {
        Intrinsics.checkNotNullParameter(contestUser, "contestUser");
        Intrinsics.checkNotNullParameter(contestId, "contestId");
        StringBuilder sb = new StringBuilder();
        // The link carries the user's id as channel_id and the contest id as given, appended
        // as-is; user 12 in contest abc gives channel_id=12&contest_id=abc.
        sb.append("TinyCheese://chs/DressContestRateActivity?channel_id=");
        sb.append(contestUser.getId());
        sb.append("&contest_id=");
        sb.append(contestId);
        String url = sb.toString();
        // The title is font-tag markup with the nickname inside the inner span, not plain text.
        String title = "<font color='#B1AACC'>来自<font color='#00B1B4'>" + contestUser.getUserInfo().nickName + "</font></font>";
        String bigImage = contestUser.getBigImage();
        // Context is checked only here, just before its first use to load the share text.
        Intrinsics.checkNotNull(context);
        String message = context.getString(R.string.share_contest_text);
        ConversationShareMessageActivity.start(context, ImageLinkMessage.obtain("contest", url, title, bigImage, message), contestUser.getShareEventModel());
    }

    public static final void shareImage(Context context, String localPath) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        ImageMessage message = ImageMessage.obtain(localPath);
        Intrinsics.checkNotNullExpressionValue(message, "message");
        message.setFull(true);
        // A plain image is sent with no share event model.
        ConversationShareMessageActivity.start(context, message, null);
    }

    public static final void sharePhoto(Context context, PhotoItemX currentPhotoItem) {
        Intrinsics.checkNotNullParameter(currentPhotoItem, "currentPhotoItem");
        // If the photo's content carries image link info, that link's url, title, image and
        // message are sent as a contest image link; otherwise the whole item is sent as a photo
        // share message. In both cases the event model comes from the item.
        ConversationShareMessageActivity.start(context, currentPhotoItem.content.getImageLinkInfo() != null ? ImageLinkMessage.obtain("contest", currentPhotoItem.content.getImageLinkInfo().getUrl(), currentPhotoItem.content.getImageLinkInfo().getTitle(), currentPhotoItem.content.getImageLinkInfo().getImage(), currentPhotoItem.content.getImageLinkInfo().getMessage()) : PhotoShareMessage.obtain(currentPhotoItem), currentPhotoItem.getShareEventModel());
    }

    /**
     * The text of a photo text goes to the chosen conversation as a plain text message.
     */
    public static final void shareText(Context context, PhotoText photoText, ShareEventModel shareModel) {
        Intrinsics.checkNotNullParameter(photoText, "photoText");
        ConversationShareMessageActivity.start(context, TextMessage.obtain(photoText.getText()), shareModel);
    }
}
