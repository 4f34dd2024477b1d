/*
 * Lists sharing channels and gives each a display name and a toString text. The two differ only
 * for WECHAT and QQ, and NONE, ALIPAY, GOOGLE and GARENA give an empty string in both.
 */
package unnamed;

public enum ShareChannel {
    NONE, WECHAT, QQ, ALIPAY, FACEBOOK, INSTAGRAM, DISCORD, YOUTUBE, GOOGLE, GARENA;

    public String getDisplayName() {
        switch (this) {
            case NONE:
                return "";
            case WECHAT:
                return "微信";
            case QQ:
                return "QQ";
            case ALIPAY:
                break;
            case FACEBOOK:
                return "Facebook";
            case INSTAGRAM:
                return "Instagram";
            case DISCORD:
                return "Discord";
            case YOUTUBE:
                return "Youtube";
            default:
        }
        return "";
    }

    /**
     * Overriding toString leaves name() unchanged, so valueOf still needs the upper-case constant
     * name; valueOf("wechat") throws IllegalArgumentException.
     */
    @Override
    public String toString() {
        switch (this) {
            case NONE:
                return "";

            case WECHAT:
                return "wechat";

            case QQ:
                return "qq";

            case ALIPAY:
                break;
            case FACEBOOK:
                return "Facebook";
            case INSTAGRAM:
                return "Instagram";
            case DISCORD:
                return "Discord";
            case YOUTUBE:
                return "Youtube";
            default:
        }
        return "";
    }
}
