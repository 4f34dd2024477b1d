/*
 * Data model for the poster header of a photo in a list, built from user info, a star value, time,
 * red packet, share key and URL, score, club data, the photo item and its id. It extends
 * BaseShareModel and occupies one grid span. Equality, hashing and toString cover the ten
 * constructor values. The score can be replaced later, and isTop is a separate flag outside all
 * three.
 */
package unnamed;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ClubData;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.model.photo.newPhoto.RedPacket;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoUserInfoModel extends BaseShareModel {

    public final ClubData clubData;

    public final Date time;

    public final UserInfo userInfo;

    public final RedPacket redPacket;

    public final String shareKey;

    public final String shareUrl;

    public final int star;

    /**
     * Mutable and part of equals and hashCode, so replacing it while the model sits in a hashed
     * collection changes its hash.
     */
    public ScoreInfo scoreModel;

    /** Whether the post is pinned in its club; set from the club data. */
    public boolean isTop;

    public PhotoItemX photoItem;

    public final String photoId;

    @Override
    public int getSpanSize() {
        return 1;
    }

    public PhotoUserInfoModel(UserInfo userInfo, int isStar, Date time, RedPacket redPacket, String shareKey, String shareUrl, ScoreInfo scoreInfo, ClubData clubData, PhotoItemX photoItem, String photoId) {
        // Only these five arguments are checked for null; time, redPacket, scoreInfo and clubData
        // may be null.
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(shareKey, "shareKey");
        Intrinsics.checkNotNullParameter(shareUrl, "shareUrl");
        Intrinsics.checkNotNullParameter(photoItem, "photoItem");
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        this.userInfo = userInfo;
        // The isStar argument is stored as a plain int, not a boolean.
        this.star = isStar;
        this.time = time;
        this.redPacket = redPacket;
        this.shareKey = shareKey;
        this.shareUrl = shareUrl;
        // isTop is not assigned here and stays false until set afterwards.
        this.scoreModel = scoreInfo;
        this.clubData = clubData;
        this.photoItem = photoItem;
        this.photoId = photoId;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final int getIsStar() {
        return this.star;
    }

    public final ScoreInfo getScoreModel() {
        return this.scoreModel;
    }

    /** Whether the poster's club badge shows: a club photo posted by the club's owner. */
    public final boolean hasClubLevel() {
        // The null check comes first, so models without club data never call into ClubData and
        // return false.
        return clubData != null && clubData.isClubPhoto() && clubData.getPhotoUserIsOwner();
    }

    public final ClubData getClubData() {
        return this.clubData;
    }

    public final void setScoreModel(ScoreInfo scoreInfo) {
        this.scoreModel = scoreInfo;
    }

    @Override
    public String getPhotoId() {
        return this.photoId;
    }

    @Override
    public PhotoItemX getPhotoItem() {
        return this.photoItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PhotoUserInfoModel) {
                PhotoUserInfoModel other = (PhotoUserInfoModel) obj;
                if (Intrinsics.areEqual(this.userInfo, other.userInfo)) {
                    // Compares every constructor value but not isTop, so two models differing only
                    // in that flag are equal; photo item and id are read through the overridable
                    // getters.
                    if ((this.star == other.star) && Intrinsics.areEqual(this.time, other.time) && Intrinsics.areEqual(this.redPacket, other.redPacket) && Intrinsics.areEqual((Object) this.shareKey, (Object) other.shareKey) && Intrinsics.areEqual((Object) this.shareUrl, (Object) other.shareUrl) && Intrinsics.areEqual(this.scoreModel, other.scoreModel) && Intrinsics.areEqual(this.clubData, other.clubData) && Intrinsics.areEqual(getPhotoItem(), other.getPhotoItem()) && Intrinsics.areEqual((Object) getPhotoId(), (Object) other.getPhotoId())) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserInfo userInfo = this.userInfo;
        // Null-safe for each field, following the same 31-multiplier chain and field order that
        // equals compares, so equal models hash alike.
        int starHash = (((userInfo != null ? userInfo.hashCode() : 0) * 31) + this.star) * 31;
        Date date = this.time;
        int timeHash = (starHash + (date != null ? date.hashCode() : 0)) * 31;
        RedPacket redPacket = this.redPacket;
        int redPacketHash = (timeHash + (redPacket != null ? redPacket.hashCode() : 0)) * 31;
        String shareKey = this.shareKey;
        int shareKeyHash = (redPacketHash + (shareKey != null ? shareKey.hashCode() : 0)) * 31;
        String shareUrl = this.shareUrl;
        int shareUrlHash = (shareKeyHash + (shareUrl != null ? shareUrl.hashCode() : 0)) * 31;
        ScoreInfo scoreInfo = this.scoreModel;
        int scoreHash = (shareUrlHash + (scoreInfo != null ? scoreInfo.hashCode() : 0)) * 31;
        ClubData clubData = this.clubData;
        int clubHash = (scoreHash + (clubData != null ? clubData.hashCode() : 0)) * 31;
        PhotoItemX photoItem = getPhotoItem();
        int photoItemHash = (clubHash + (photoItem != null ? photoItem.hashCode() : 0)) * 31;
        String photoId = getPhotoId();
        return photoItemHash + (photoId != null ? photoId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the star value as isStar, matching the constructor parameter rather than the
        // field.
        return "PhotoUserInfoModel(userInfo=" + this.userInfo + ", isStar=" + this.star + ", time=" + this.time + ", redPacket=" + this.redPacket + ", shareKey=" + this.shareKey + ", shareUrl=" + this.shareUrl + ", scoreModel=" + this.scoreModel + ", clubData=" + this.clubData + ", photoItem=" + getPhotoItem() + ", photoId=" + getPhotoId() + ")";
    }

    public final RedPacket getRedPacket() {
        return this.redPacket;
    }

    public final String getShareKey() {
        return this.shareKey;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final Date getTime() {
        return this.time;
    }
}
