/*
 * Lookup table from a PublishKeyboardTab.TabType, by ordinal, to a case number: EMOTION 1, PHOTO
 * 2, VOTE 3 and BOARD 4. The array is sized by values().length, so any other tab type reads 0
 * instead of running past the index.
 */
package unnamed;

import com.ralrelio.xiaodupi.view.jyKeyboard.PublishKeyboardTab;

public final class PublishTabSwitchMap {
    public static final int[] $SwitchMap$com$team108$xiaodupi$view$jyKeyboard$PublishKeyboardTab$TabType = new int[PublishKeyboardTab.TabType.values().length];

    static {
        $SwitchMap$com$team108$xiaodupi$view$jyKeyboard$PublishKeyboardTab$TabType[PublishKeyboardTab.TabType.EMOTION.ordinal()] = 1;
        $SwitchMap$com$team108$xiaodupi$view$jyKeyboard$PublishKeyboardTab$TabType[PublishKeyboardTab.TabType.PHOTO.ordinal()] = 2;
        $SwitchMap$com$team108$xiaodupi$view$jyKeyboard$PublishKeyboardTab$TabType[PublishKeyboardTab.TabType.VOTE.ordinal()] = 3;
        $SwitchMap$com$team108$xiaodupi$view$jyKeyboard$PublishKeyboardTab$TabType[PublishKeyboardTab.TabType.BOARD.ordinal()] = 4;
    }
}
