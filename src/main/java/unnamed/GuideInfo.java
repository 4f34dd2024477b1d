/*
 * Holds two values read from JSON through the Gson SerializedName keys: a list of unfinished line
 * ids and a string-to-string node map. getUnfinishedLineMap turns the list into an
 * insertion-ordered map for lookup by id. Equality and hash cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GuideInfo {
    /**
     * Has no initializer, so it stays null unless set; the getters pass that null through.
     */
    @SerializedName("unfinished_line")
    private ArrayList<String> unfinishedLine;

    @SerializedName("nodes_map")
    private HashMap<String, String> nodesMap;

    public final HashMap<String, String> getNodesMap() {
        return this.nodesMap;
    }

    public final ArrayList<String> getUnfinishedLine() {
        return this.unfinishedLine;
    }

    /**
     * Every line maps to 1 in a LinkedHashMap, keeping first-seen order. Duplicates collapse into
     * one entry at their first position, so ["a","b","a"] gives {a=1, b=1}. A null list gives an
     * empty map, never null. A new map is built on each call, so changing it leaves the list as it
     * is.
     */
    public final Map<String, Integer> getUnfinishedLineMap() {
        Map<String, Integer> retMap;
        retMap = new LinkedHashMap<>();
        ArrayList<String> lines = this.unfinishedLine;
        if (lines != null) {
            Iterator<String> iterator = lines.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                retMap.put(item, 1);
            }
        }
        return retMap;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GuideInfo) || !Intrinsics.areEqual(this.unfinishedLine, ((GuideInfo) other).unfinishedLine) || !Intrinsics.areEqual(this.nodesMap, ((GuideInfo) other).nodesMap)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        ArrayList<String> arrayList = this.unfinishedLine;
        int i = 0;
        // Hash is 31 * list hash + map hash, with a null field counting as 0.
        int hashCode = (arrayList != null ? arrayList.hashCode() : 0) * 31;
        HashMap<String, String> hashMap = this.nodesMap;
        if (hashMap != null) {
            i = hashMap.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "GuideInfo(unfinishedLine=" + this.unfinishedLine + ", nodesMap=" + this.nodesMap + ")";
    }
}
