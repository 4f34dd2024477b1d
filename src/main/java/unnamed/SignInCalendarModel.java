/*
 * Gson-mapped sign-in calendar for one month: the JSON keys month, title and check_date_list fill
 * private fields that have getters only. equals and hashCode both use month, title and the list by
 * value and treat two nulls as equal, so two parsed copies of the same data compare equal and hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class SignInCalendarModel {
	   
	@SerializedName("check_date_list")
	private List<CheckDateItem> checkDateList;
	@SerializedName("month")
	private String month;
	@SerializedName("title")
	private String title;

	
	public final List<CheckDateItem> getCheckDateList() {
		return this.checkDateList;
	}
	
	public final String getMonth() {
		return this.month;
	}
	
	public final String getTitle() {
		return this.title;
	}

	public boolean equals(Object other) {
		if (this != other) {
		  if (other instanceof SignInCalendarModel) {
			 SignInCalendarModel model = (SignInCalendarModel)other;
			 // Null-safe comparisons; the list compares element by element through its elements'
			 // equals.
			 if (Intrinsics.areEqual(this.month, model.month) && Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.checkDateList, model.checkDateList)) {
				return true;
			 }
		  }

		  return false;
		} else {
		  return true;
		}
	 }

	public String toString() {
	  return "SignInCalendarModel(month=" + this.month + ", title=" + this.title + ", checkDateList=" + this.checkDateList + ")";
	}

	public int hashCode() {
	  String value = this.month;
	  // Standard 31-multiplier hash that counts null as 0; for example, all three fields null
	  // gives 0.
	  int hash = (value != null ? value.hashCode() : 0) * 31;
	  value = this.title;
	  int hash2 = (hash + (value != null ? value.hashCode() : 0)) * 31;
	  List list = this.checkDateList;
	  return hash2 + (list != null ? list.hashCode() : 0);
	}
}
