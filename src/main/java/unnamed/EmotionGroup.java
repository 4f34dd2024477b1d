package unnamed;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.util.ArrayList;

/**
 * One tab of the emotion keyboard: its emoticons, and the icon that the tab shows (a drawable
 * resource when iconRes is set, else the picture at iconUrl). Emoji groups are laid out in a
 * denser grid; textVisible shows each emoticon's name under it.
 */
public class EmotionGroup {
    private final ArrayList<EmoticonEntity> emoticons;
    private final boolean emoji;
    private final boolean textVisible;
    private final int iconRes;
    private final String iconUrl;

    public EmotionGroup(ArrayList<EmoticonEntity> emoticons, boolean emoji, boolean textVisible, int iconRes, String iconUrl) {
        this.emoticons = emoticons;
        this.emoji = emoji;
        this.textVisible = textVisible;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
    }

    public ArrayList<EmoticonEntity> getEmoticons() {
        return emoticons;
    }

    public boolean isEmoji() {
        return emoji;
    }

    public boolean isTextVisible() {
        return textVisible;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
