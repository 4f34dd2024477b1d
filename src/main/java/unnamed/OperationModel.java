/*
 * Carries the agree, tip and comment counts and the flags for one photo, identified by photoId,
 * with item type 4. The counts other than tipNum, plus the agree and tip flags, can be changed in
 * place through setters. photoId, tipNum, isMine and isTipEnough are fixed at construction.
 * Equality and hashing cover all nine fields, so any setter call can change both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OperationModel extends BaseShareModel {
    public int agreeNum;
    public int commentNum;
    public final String photoId;
    public int tipGold;
    public boolean isAgree;
    public boolean isMine;
    public boolean isTip;
    public boolean isTipEnough;
    public int tipNum;

    public OperationModel(int agreeNum, int tipNum, int tipGold, boolean isAgree, int commentNum, boolean isTip, boolean isMine, boolean isTipEnough, String photoId) {
        super();
        // A null photoId is rejected here with an exception, so getPhotoId never returns null for
        // an object built through this constructor.
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        this.agreeNum = agreeNum;
        this.tipNum = tipNum;
        this.tipGold = tipGold;
        this.isAgree = isAgree;
        this.commentNum = commentNum;
        this.isTip = isTip;
        this.isMine = isMine;
        this.isTipEnough = isTipEnough;
        this.photoId = photoId;
    }

    public final int getAgreeNum() {
        return this.agreeNum;
    }

    public final int getCommentNum() {
        return this.commentNum;
    }

    @Override
    public String getPhotoId() {
        return this.photoId;
    }

    public final int getTipGold() {
        return this.tipGold;
    }

    public final int getTipNum() {
        return this.tipNum;
    }

    public final boolean isAgree() {
        return this.isAgree;
    }

    public final boolean isMine() {
        return this.isMine;
    }

    public final boolean isTip() {
        return this.isTip;
    }

    public final boolean isTipEnough() {
        return this.isTipEnough;
    }

    public final void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public final void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }

    public final void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public final void setTip(boolean isTip) {
        this.isTip = isTip;
    }

    public final void setTipGold(int tipGold) {
        this.tipGold = tipGold;
    }

    @Override
    public int getItemType() {
        // Every instance reports the fixed type code 4, whatever its field values.
        return 4;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true. Otherwise the other object must be an
        // OperationModel whose eight primitive fields match and whose photoId is equal under
        // areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof OperationModel) {
                OperationModel other = (OperationModel) obj;
                if (agreeNum == other.agreeNum && tipNum == other.tipNum && tipGold == other.tipGold
                        && isAgree == other.isAgree && commentNum == other.commentNum && isTip == other.isTip
                        && isMine == other.isMine && isTipEnough == other.isTipEnough
                        && Intrinsics.areEqual(getPhotoId(), other.getPhotoId())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, adding booleans as 1 or 0 and multiplying by 31
        // after each one. For example, with all counts 0, only isTipEnough true, and photoId "a"
        // (hash 97), the result is 31 + 97 = 128.
        int result = ((agreeNum * 31 + tipNum) * 31 + tipGold) * 31;
        result = ((result + (isAgree ? 1 : 0)) * 31 + commentNum) * 31;
        result = (result + (isTip ? 1 : 0)) * 31;
        result = (result + (isMine ? 1 : 0)) * 31;
        result = (result + (isTipEnough ? 1 : 0)) * 31;
        String photoId = getPhotoId();
        return result + (photoId != null ? photoId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OperationModel(agreeNum=" + agreeNum + ", tipNum=" + tipNum + ", tipGold=" + tipGold + ", isAgree="
                + isAgree + ", commentNum=" + commentNum + ", isTip=" + isTip + ", isMine=" + isMine
                + ", isTipEnough=" + isTipEnough + ", photoId=" + getPhotoId() + ")";
    }
}
