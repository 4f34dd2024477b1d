/*
 * Supplies the EmotionGroup list that callers read through getGroups.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    /**
     * 获取条目列表
     */
    List<EmotionGroup> getGroups();

}
