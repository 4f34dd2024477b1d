package unnamed;

import com.ralrelio.xiaodupi.model.emoji.TextEmoji;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;

import java.util.ArrayList;

/**
 * The built-in emoji table: every official text emoji under its Chinese and its English code.
 */
public class EmojiData {

    public static ArrayList<ChildItem> getEmojiList() {
        ArrayList<ChildItem> list = new ArrayList<>();
        for (TextEmoji emoji : TextEmojiUtils.INSTANCE.getOfficialTextEmojiList()) {
            list.add(new ChildItem("[" + emoji.getDescCh() + "]", emoji.getPath()));
            list.add(new ChildItem("[" + emoji.getDescEn() + "]", emoji.getPath()));
        }
        return list;
    }
}
