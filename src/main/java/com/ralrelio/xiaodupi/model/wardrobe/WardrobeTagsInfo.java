/*
 * Gson model holding wardrobe tag data from the JSON keys "tags" and "tag_map"; getters return the
 * exact collections given to the constructor, not copies.
 */
package com.ralrelio.xiaodupi.model.wardrobe;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public final class WardrobeTagsInfo {
    /**
     * Each list element maps a key to its list of tag strings.
     */
    @SerializedName("tags")
    private final List<Map<String, List<String>>> tags;
    @SerializedName("tag_map")
    private final Map<String, TagColorInfo> tagMap;

    public WardrobeTagsInfo(List<Map<String, List<String>>> tags, Map<String, TagColorInfo> tagMap) {
        this.tags = tags;
        this.tagMap = tagMap;
    }

    public final Map<String, TagColorInfo> getTagMap() {
        return this.tagMap;
    }

    public final List<Map<String, List<String>>> getTags() {
        return this.tags;
    }
}
