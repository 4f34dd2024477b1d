/*
 * Value object that Gson fills from the JSON keys month_suit_image, check_date_num and
 * month_cloth_list. Equality, hashing and the string form cover all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MonthSuitInfo {
	@SerializedName(value = "month_suit_image")
	private String suitImage;
	@SerializedName(value = "check_date_num")
	private int checkDateNum;
	@SerializedName(value = "month_cloth_list")
	private List<ClothAward> clothAwards;
	
	public final String getSuitImage() {
		return suitImage;
	}
	
	public final int getCheckDateNum() {
		return this.checkDateNum;
	}
	
	public final List<ClothAward> getClothAwards() {
		return this.clothAwards;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MonthSuitInfo) {
				MonthSuitInfo info = (MonthSuitInfo) other;
				// Intrinsics.areEqual is null-safe, so two instances with null images or null
				// lists are equal when the other fields match.
				if (Intrinsics.areEqual(suitImage, info.suitImage) && checkDateNum == (info.checkDateNum) && Intrinsics.areEqual(clothAwards, info.clothAwards)) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		String image = this.suitImage;
		// Example: image null, checkDateNum 5 and awards null give (0 * 31 + 5) * 31 + 0 = 155.
		int result = (image != null ? image.hashCode() : 0) * 31 + this.checkDateNum;
		List<ClothAward> awards = this.clothAwards;
		return result * 31 + (awards != null ? awards.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		return "MonthSuitInfo(suitImage=" + this.suitImage + ", checkDateNum=" + this.checkDateNum + ", mothClothAward=" + this.clothAwards + ")";
	}
}
