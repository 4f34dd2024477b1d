/*
 * Describes one emoji panel tab: six immutable fields filled from JSON, plus a mutable position,
 * count and local icon resource ids that are set later through setters. The main constructor
 * rejects a null type or typeId, while the other strings may be null. The mask constructor fills
 * omitted trailing arguments with their defaults. Equality and hashing use only the six JSON
 * fields, and isTextEmoji picks out the tab whose type is text_emoji.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

/**
 * Tab description read from JSON through the @SerializedName field names. position and count are runtime state
 * left out of equals, hashCode and toString.
 */
public final class EmotionTabInfo {
	public int position;
	public int count;
	/**
	 * Local tab icons for a tab that has no remote icon (the text emoji tab); 0 when unset.
	 */
	public int normalIconRes;
	public int pressedIconRes;
	@SerializedName("type")
	private final String type;
	@SerializedName("type_id")
	private final String typeId;
	@SerializedName("name")
	private final String name;
	@SerializedName("icon_normal")
	private final String icon;
	@SerializedName("icon_select")
	private final String selectedIcon;
	@SerializedName("is_default")
	private final boolean isDefault;

	public EmotionTabInfo(String type, String typeId, String name, String icon, String selectedIcon, boolean isDefault) {

		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(typeId, "typeId");

		this.type = type;
		this.typeId = typeId;
		this.name = name;
		this.icon = icon;
		this.selectedIcon = selectedIcon;
		this.isDefault = isDefault;

	}

	/**
	 * Each set mask bit replaces one argument with its default: 4 nulls name, 8 nulls icon, 16
	 * nulls selectedIcon, and 32 forces isDefault to false. No bit touches type or typeId. For
	 * example, mask 24 keeps name and isDefault but nulls both icons. The marker is never read and
	 * only sets this signature apart.
	 */
	public EmotionTabInfo(String type, String typeId, String name, String icon, String selectedIcon, boolean isDefault, int mask, DefaultConstructorMarker marker) {
		this(type, typeId,
				(mask & 4) != 0 ? null : name,
				(mask & 8) != 0 ? null : icon,
				(mask & 16) != 0 ? null : selectedIcon,
				(mask & 32) != 0 ? false : isDefault);
	}

	public final int getPosition() {
		return this.position;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final String getName() {
		return this.name;
	}

	public final String getSelectedIcon() {
		return this.selectedIcon;
	}

	public final int getCount() {
		return this.count;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof EmotionTabInfo) {
				EmotionTabInfo info = (EmotionTabInfo) other;
				// Fields are compared with null-safe equality. The icon resource ids are ignored
				// along with position and count, so two tabs that differ only in their local icons
				// are equal.
				return Intrinsics.areEqual(this.type, info.type) && Intrinsics.areEqual(this.typeId, info.typeId) && Intrinsics.areEqual(this.name, info.name) && Intrinsics.areEqual(this.icon, info.icon) && Intrinsics.areEqual(this.selectedIcon, info.selectedIcon) && this.isDefault == info.isDefault;
			}

			return false;
		} else {
			return true;
		}
	}

	public final String getType() {
		return this.type;
	}

	public final String getTypeId() {
		return this.typeId;
	}

	public final boolean isDefault() {
		return this.isDefault;
	}

	@Override
	public int hashCode() {
		// Folds the same six fields as equals with multiplier 31, and a null string adds 0, so
		// equal tabs get equal hashes.
		int result = (this.type != null ? this.type.hashCode() : 0) * 31;
		result = (result + (this.typeId != null ? this.typeId.hashCode() : 0)) * 31;
		result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
		result = (result + (this.icon != null ? this.icon.hashCode() : 0)) * 31;
		result = (result + (this.selectedIcon != null ? this.selectedIcon.hashCode() : 0)) * 31;
		return result + (this.isDefault ? 1 : 0);
	}

	public final boolean isTextEmoji() {
		// TextUtils.equals is null-safe, so a null type yields false rather than throwing.
		return TextUtils.equals((CharSequence) this.type, (CharSequence) "text_emoji");
	}

	public final int getNormalIconRes() {
		return this.normalIconRes;
	}

	public final void setNormalIconRes(int resId) {
		this.normalIconRes = resId;
	}

	public final int getPressedIconRes() {
		return this.pressedIconRes;
	}

	public final void setPressedIconRes(int resId) {
		this.pressedIconRes = resId;
	}

	public final void setPosition(int i) {
		this.position = i;
	}

	public final void setCount(int i) {
		this.count = i;
	}

	@Override
	public String toString() {
		return "EmotionTabInfo(type=" + this.type + ", typeId=" + this.typeId + ", name=" + this.name + ", icon=" + this.icon + ", selectedIcon=" + this.selectedIcon + ", isDefault=" + this.isDefault + ")";
	}
}
