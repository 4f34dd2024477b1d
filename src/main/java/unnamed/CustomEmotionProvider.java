package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon groups of a chat keyboard that shows the user's own expressions: the custom group
 * first, then the given groups (e.g. the bought emoticon sets), whose emoticons the input also
 * searches.
 */
public class CustomEmotionProvider implements ItemSource {
    public final List<EmotionGroup> customGroups;

    public CustomEmotionProvider(List<EmotionGroup> customGroups) {
        this.customGroups = customGroups;
    }

    @Override
    public List<EmotionGroup> getGroups() {
        List<EmotionGroup> groups = new ArrayList<>();
        groups.add(EmotionGroupFactory.createCustomGroup());
        if (customGroups != null) {
            groups.addAll(customGroups);
        }
        return groups;
    }

    public List<EmotionGroup> getCustomGroups() {
        return customGroups;
    }
}
