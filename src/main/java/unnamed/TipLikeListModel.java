/*
 * List row model of item type 5 that holds a photo item, a merge flag and a photo id. Both object
 * arguments are checked for null on construction, and the setter checks them too. equals, hashCode
 * and toString cover all three fields. photoItem is the only field that can change, so replacing
 * it after the model has been stored in a hash-based collection changes its hash.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import kotlin.jvm.internal.Intrinsics;

public final class TipLikeListModel extends PhotoListModel {
    public final String photoId;
    public final boolean mergeAgreeTip;
    public PhotoItemX photoItem;

    public TipLikeListModel(PhotoItemX photoItemX, boolean mergeAgreeTip, String photoId) {
        Intrinsics.checkNotNullParameter(photoItemX, "photoItemX");
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        this.photoItem = photoItemX;
        this.mergeAgreeTip = mergeAgreeTip;
        this.photoId = photoId;
    }

    @Override
    public int getItemType() {
        // Type 5 separates these rows from other photo list models in a multi-type list.
        return 5;
    }

    public final boolean isMergeAgreeTip() {
        return this.mergeAgreeTip;
    }

    @Override
    public String getPhotoId() {
        return this.photoId;
    }

    public final PhotoItemX getPhotoItem() {
        return this.photoItem;
    }

    public final void setPhotoItem(PhotoItemX photoItemX) {
        Intrinsics.checkNotNullParameter(photoItemX, "<set-?>");
        this.photoItem = photoItemX;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TipLikeListModel)) {
            return false;
        }
        TipLikeListModel tipLikeListModel = (TipLikeListModel) obj;
        // All three fields must match. The photo id is compared through getPhotoId, so a subclass
        // override would be used.
        return Intrinsics.areEqual(this.photoItem, tipLikeListModel.photoItem) && this.mergeAgreeTip == tipLikeListModel.mergeAgreeTip && Intrinsics.areEqual(getPhotoId(), tipLikeListModel.getPhotoId());
    }

    @Override
    public int hashCode() {
        PhotoItemX photoItemX = this.photoItem;
        int i = 0;
        // Follows the usual 31-multiplier scheme. For example, with the flag true, 1 is added
        // before the second multiplication by 31.
        int hashCode = (photoItemX != null ? photoItemX.hashCode() : 0) * 31;
        boolean z = this.mergeAgreeTip;
        if (z) {
            z = true;
        }
        int i2 = (hashCode + (z ? 1 : 0)) * 31;
        String photoId2 = getPhotoId();
        if (photoId2 != null) {
            i = photoId2.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        // The labels read photoItemX and mergeAgreeTipList even though the fields are named
        // photoItem and mergeAgreeTip.
        return "TipLikeListModel(photoItemX=" + this.photoItem + ", mergeAgreeTipList=" + this.mergeAgreeTip + ", photoId=" + getPhotoId() + ")";
    }
}
