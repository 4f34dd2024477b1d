/*
 * Gson-mapped model of an emotion tab bar: the tab list plus which tab starts selected, with value
 * equality over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CommonTabModel {
    @SerializedName("default_index")
    private final int defaultIndex;
    @SerializedName("tab_list")
    private final List<EmotionTabInfo> tabList;

    /**
     * tabList must be non-null; it is stored as given, not copied.
     */
    public CommonTabModel(List<EmotionTabInfo> tabList, int defaultIndex) {
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        this.tabList = tabList;
        this.defaultIndex = defaultIndex;
    }

    public final int getDefaultIndex() {
        return this.defaultIndex;
    }

    public final List<EmotionTabInfo> getTabList() {
        return this.tabList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommonTabModel) {
                CommonTabModel commonTabModel = (CommonTabModel) obj;
                // Intrinsics.areEqual is null-safe and defers to List.equals, so two lists with
                // equal elements in the same order match.
                if (Intrinsics.areEqual(this.tabList, commonTabModel.tabList)) {
                    if (this.defaultIndex == commonTabModel.defaultIndex) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<EmotionTabInfo> list = this.tabList;
        // Example: a list hashing to 7 with defaultIndex 2 gives 7 * 31 + 2 = 219; a null list
        // counts as 0.
        return ((list != null ? list.hashCode() : 0) * 31) + this.defaultIndex;
    }

    @Override
    public String toString() {
        return "CommonTabModel(tabList=" + this.tabList + ", defaultIndex=" + this.defaultIndex + ")";
    }
}
