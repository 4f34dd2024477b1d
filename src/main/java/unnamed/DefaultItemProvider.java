/*
 * Supplies the emoticon page configurations to load, in a fixed order: three specific option sets
 * first, then whatever EmoticonOptionsFactory returns as defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情页面配置提供者
 */
public class DefaultItemProvider implements EmoticonOptionsProvider {
    /**
     * 返回要加载的表情配置列表
     */
    @Override
    public List<EmoticonOptions> getItems() {
        List<EmoticonOptions> options = new ArrayList<>();
        options.add(EmoticonOptionsFactory.chickenSoupOptions());
        options.add(EmoticonOptionsFactory.yellowFaceOptions());
        options.add(EmoticonOptionsFactory.emojiOptions());
        // getDefaultItems is public and not final, so a subclass can replace the trailing defaults
        // and still keep the first three sets.
        options.addAll(getDefaultItems());
        return options;
    }

    public List<EmoticonOptions> getDefaultItems() {
        return EmoticonOptionsFactory.defaultOptions();
    }

}
