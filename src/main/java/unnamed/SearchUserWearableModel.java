/*
 * A Gson-mapped search response holding a type, a result list and paging info, each under the
 * serialized name shown. The fields are final and have getters only, and equals, hashCode and
 * toString are all based on the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.base.pages.Pages;

import java.util.List;

public final class SearchUserWearableModel {
   /** 类型 **/
   @SerializedName(
      value = "type"
   )
   private final String type;
   /** 搜索结果 **/
   @SerializedName(
           value = "result"
   )
   private final List<UserWearable> result;
   /** 分页信息 **/
   @SerializedName(
           value = "pages"
   )
   private final Pages pages;

   public final Pages getPages() {
      return this.pages;
   }

   public final List<UserWearable> getResult() {
      return this.result;
   }

   public final String getType() {
      return this.type;
   }

   /**
    * The constructor rejects a null for any of the three arguments.
    */
   public SearchUserWearableModel(String type, List<UserWearable> result, Pages pages) {
      super();
       Intrinsics.checkNotNullParameter(type, "type");
       Intrinsics.checkNotNullParameter(result, "result");
       Intrinsics.checkNotNullParameter(pages, "pages");
      this.type = type;
      this.result = result;
      this.pages = pages;
   }

   @Override
   public String toString() {
      return "SearchUserWearableModel(type=" + this.type + ", result=" + this.result + ", pages=" + this.pages + ")";
   }

   /**
    * Computes ((h(type) * 31) + h(result)) * 31 + h(pages), with 0 for a null field. For example,
    * hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
    */
   @Override
   public int hashCode() {
      String typeValue = this.type;
      int pagesHash = 0;
      int typeHash = (typeValue != null?typeValue.hashCode():0) * 31;
      List resultValue = this.result;
      int resultHash = (typeHash + (resultValue != null?resultValue.hashCode():0)) * 31;
      Pages pagesValue = this.pages;
      if(pagesValue != null) {
         pagesHash = pagesValue.hashCode();
      }

      return resultHash + pagesHash;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is always equal. Any other object is equal only if it is a
      // SearchUserWearableModel whose three fields all match, compared null-safely with areEqual.
      if(this != other) {
         if(other instanceof SearchUserWearableModel) {
            SearchUserWearableModel model = (SearchUserWearableModel)other;
            if(Intrinsics.areEqual(this.type, model.type) && Intrinsics.areEqual(this.result, model.result) && Intrinsics.areEqual(this.pages, model.pages)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
