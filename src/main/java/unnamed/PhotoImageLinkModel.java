/*
 * Share payload for a photo image link. It carries the link info and the photo id, reports share
 * type 16 and compares by both fields.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoImageLinkModel extends BaseShareModel {
    @NotNull
    public final PhotoImageLinkInfo shareInfo;
    @NotNull
    public final String photoId;

    @Override
    public int getShareType() {
        return 16;
    }

    @NotNull
    public final PhotoImageLinkInfo getShareInfo() {
        return this.shareInfo;
    }

    @Override
    @NotNull
    public String getPhotoId() {
        return this.photoId;
    }

    public PhotoImageLinkModel(@NotNull PhotoImageLinkInfo shareInfo, @NotNull String photoId) {
        super();
        Intrinsics.checkNotNullParameter(shareInfo, "shareInfo");
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        this.shareInfo = shareInfo;
        this.photoId = photoId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhotoImageLinkModel) {
                PhotoImageLinkModel model = (PhotoImageLinkModel) other;
                // Compares photo ids through getPhotoId, the same accessor that hashCode and
                // toString use.
                if (Intrinsics.areEqual(shareInfo, model.shareInfo) && Intrinsics.areEqual(getPhotoId(), model.getPhotoId())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is shareInfo's hash times 31 plus the photo id's hash, with 0 for a null field.
        int result = (shareInfo != null ? shareInfo.hashCode() : 0) * 31;
        String id = getPhotoId();
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PhotoImageLinkModel(shareInfo=" + shareInfo + ", photoId=" + getPhotoId() + ")";
    }
}
