package unnamed;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.chat.CustomExpression;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.util.ArrayList;

/**
 * Makes the chat keyboard's group of the user's own expressions: the add button first, then the
 * saved expressions.
 */
public final class EmotionGroupFactory {
    private EmotionGroupFactory() {
    }

    public static EmotionGroup createCustomGroup() {
        ArrayList<EmoticonEntity> emoticons = new ArrayList<>();
        emoticons.add(EmoticonUtils.createAddEntity());
        emoticons.addAll(CustomExpression.getValuableDataList(SampleApplicationLike.getAppContext()));
        return new EmotionGroup(emoticons, false, false, R.drawable.ic_emoticon_add, null);
    }
}
