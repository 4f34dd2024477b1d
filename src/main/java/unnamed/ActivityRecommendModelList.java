/*
 * Holds the list of activity recommendation models that Gson fills from the pop_list key.
 * Equality, hashing and the string form are all built from that one list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ActivityRecommendModelList {
   /**
    * When the key is absent, Gson leaves this field null, and getActivityList returns it
    * unchanged.
    */
   @SerializedName("pop_list")
   private List<ActivityRecommendModel> activityList;

   public final List<ActivityRecommendModel> getActivityList() {
      return this.activityList;
   }

   public boolean equals(Object other) {
      boolean result;
      // Two instances are equal when they are the same object or their lists are equal;
      // Intrinsics.areEqual also counts two null lists as equal.
      if (this != other) {
         if (!(other instanceof ActivityRecommendModelList) || !Intrinsics.areEqual(this.activityList, ((ActivityRecommendModelList)other).activityList)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public int hashCode() {
      List list = this.activityList;
      int hash;
      // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
      // lists as equal.
      if (list != null) {
         hash = list.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      return "ActivityRecommendModelList(activityList=" + this.activityList + ")";
   }
}
