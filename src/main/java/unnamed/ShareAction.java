/*
 * Lists the actions a share panel can offer and converts between these constants and their string
 * keys. fromName and toString use the same set of keys, so every constant survives a round trip
 * through them, NONE included through the empty string. toPlatform maps each action to the
 * ShareChannel that carries it, and actions that belong to no channel fall back to
 * ShareChannel.NONE.
 */
package unnamed;

public enum ShareAction {
    NONE,
    WECHAT,
    WECHAT_GROUP,
    QQ,
    QQ_ZONE,
    REPORT,
    DELETE,
    PHOTO,
    CHAT,
    SAVE,
    COPY_URL,
    COPY_TEXT,
    TOP,
    CANCLE_TOP,
    MESSAGE,
    FACEBOOK,
    BLOCK,
    CLUB_TOP,
    CLUB_CANCLE_TOP,
    INSTAGRAM,
    DISCORD,
    YOUTUBE;

    /**
     * Matching is exact and case-sensitive: "weixin" yields WECHAT, but "Weixin" or any unknown
     * key yields NONE. A null argument throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static ShareAction fromName(String str) {
        // NONE is the result whenever no case below matches, including the empty string that
        // toString gives for NONE.
        ShareAction shareAction = NONE;
        switch (str) {
            case "weixinGroup":
                shareAction = WECHAT_GROUP;
                break;
            case "delete":
                shareAction = DELETE;
                break;
            case "club_cancle_top":
                shareAction = CLUB_CANCLE_TOP;
                break;
            case "qqZone":
                shareAction = QQ_ZONE;
                break;
            case "report":
                shareAction = REPORT;
                break;
            case "weixin":
                shareAction = WECHAT;
                break;
            case "copyText":
                shareAction = COPY_TEXT;
                break;
            case "qq":
                shareAction = QQ;
                break;
            case "top":
                shareAction = TOP;
                break;
            case "chat":
                shareAction = CHAT;
                break;
            case "save":
                shareAction = SAVE;
                break;
            case "block":
                shareAction = BLOCK;
                break;
            case "photo":
                shareAction = PHOTO;
                break;
            case "facebook":
                shareAction = FACEBOOK;
                break;
            case "copyUrl":
                shareAction = COPY_URL;
                break;
            case "message":
                shareAction = MESSAGE;
                break;
            case "club_top":
                shareAction = CLUB_TOP;
                break;
            case "cancle_top":
                shareAction = CANCLE_TOP;
                break;
            case "instagram":
                shareAction = INSTAGRAM;
                break;
            case "discord":
                shareAction = DISCORD;
                break;
            case "youtube":
                shareAction = YOUTUBE;
                break;
            default:
                break;
        }
        return shareAction;
    }

    /**
     * Variants of one platform share a channel: WECHAT and WECHAT_GROUP both give
     * ShareChannel.WECHAT, and QQ_ZONE gives ShareChannel.QQ. Actions with no platform, such as
     * REPORT, DELETE, TOP or COPY_URL, give ShareChannel.NONE.
     */
    public ShareChannel toPlatform() {
        ShareChannel platform;
        switch (this) {
            case WECHAT:
            case WECHAT_GROUP:
                platform = ShareChannel.WECHAT;
                break;
            case QQ:
            case QQ_ZONE:
                platform = ShareChannel.QQ;
                break;
            case FACEBOOK:
                platform = ShareChannel.FACEBOOK;
                break;
            case INSTAGRAM:
                platform = ShareChannel.INSTAGRAM;
                break;
            case DISCORD:
                platform = ShareChannel.DISCORD;
                break;
            case YOUTUBE:
                platform = ShareChannel.YOUTUBE;
                break;
            default:
                platform = ShareChannel.NONE;
                break;
        }
        return platform;
    }

    /**
     * This overrides Enum's default, so toString returns the key that fromName accepts and not the
     * constant name. For example, WECHAT_GROUP.toString() is "weixinGroup" while name() is
     * "WECHAT_GROUP", so Enum.valueOf cannot parse this output; use fromName for that.
     */
    public String toString() {
        String str;
        switch (this) {
            case WECHAT:
                str = "weixin";
                break;
            case WECHAT_GROUP:
                str = "weixinGroup";
                break;
            case QQ:
                str = "qq";
                break;
            case QQ_ZONE:
                str = "qqZone";
                break;
            case REPORT:
                str = "report";
                break;
            case DELETE:
                str = "delete";
                break;
            case PHOTO:
                str = "photo";
                break;
            case CHAT:
                str = "chat";
                break;
            case SAVE:
                str = "save";
                break;
            case TOP:
                str = "top";
                break;
            case CANCLE_TOP:
                str = "cancle_top";
                break;
            case COPY_URL:
                str = "copyUrl";
                break;
            case COPY_TEXT:
                str = "copyText";
                break;
            case CLUB_TOP:
                str = "club_top";
                break;
            case CLUB_CANCLE_TOP:
                str = "club_cancle_top";
                break;
            case BLOCK:
                str = "block";
                break;
            case FACEBOOK:
                str = "facebook";
                break;
            case MESSAGE:
                str = "message";
                break;
            case INSTAGRAM:
                str = "instagram";
                break;
            case DISCORD:
                str = "discord";
                break;
            case YOUTUBE:
                str = "youtube";
                break;
            default:
                // Only NONE reaches this branch, because every other constant has its own case
                // above.
                str = "";
                break;
        }
        return str;
    }
}
