/*
 * Holds one gallery image as parsed by Gson and lets it travel between Android components as a
 * Parcelable, appear in pickers through PickModel and be reported through Reportable. The reads in
 * CREATOR mirror writeToParcel field for field, so the two must change together. The status text
 * is compared with the companion constants, and isAuditing tests only for the waiting value.
 */
package com.ralrelio.xiaodupi.model.pintureWarehouse

import com.ralrelio.xiaodupi.R

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import unnamed.ImageLoader
import unnamed.PickModel
import unnamed.Reportable

data class GalleryImage(
    @SerializedName("url")
    val url: String,
    @SerializedName("small_url")
    val smallImage: String,
    @SerializedName("mid_url")
    val midUrl: String,
    @SerializedName("hint_text")
    val hintText: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("image_id")
    val imageId: Long,
    @SerializedName("owner_user_info")
    var userInfo: UserInfo,
    @SerializedName("share_date")
    val shareDate: String,
    @SerializedName("can_tag")
    var canTag: Boolean,
    var isSelected: Boolean = false
) : Parcelable, PickModel, Reportable {

    companion object {
        const val STATUS_WAIT = "wait"
        const val STATUS_PASS = "pass"
        const val STATUS_FAIL = "fail"

        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = object : Parcelable.Creator<GalleryImage> {
            override fun createFromParcel(parcel: Parcel): GalleryImage {
                // Reads follow the exact order of writeToParcel. Each !! makes a null string or
                // missing user info throw rather than build a partial object. The last two ints
                // map back to booleans, where any nonzero value means true.
                return GalleryImage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readParcelable(GalleryImage::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GalleryImage?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun getPhotoPath(): String {
        return url
    }

    /**
     * The thumbnail loads from the small URL, while getPhotoPath hands out the full url. The
     * gallery placeholder drawable is set for the view.
     */
    override fun displayImage(imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .load(smallImage)
            .placeholder(R.drawable.galleryPlaceholder)
            .into(imageView)
    }

    override fun getItemType(): Int {
        return 1
    }

    /**
     * The report id is the numeric image id as text; for example, id 42 becomes "42".
     */
    override fun getReportId(): String {
        return imageId.toString()
    }

    override fun getReportType(): String {
        return "gallery"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the layout that CREATOR reads back. The two booleans go out as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(smallImage)
        dest.writeString(midUrl)
        dest.writeString(hintText)
        dest.writeString(status)
        dest.writeLong(imageId)
        dest.writeParcelable(userInfo, flags)
        dest.writeString(shareDate)
        dest.writeInt((if (canTag) 1 else 0))
        dest.writeInt((if (isSelected) 1 else 0))
    }

    /**
     * This returns true only when status equals the wait constant. A status of pass, fail or any
     * other string returns false.
     */
    fun isAuditing(): Boolean {
        return TextUtils.equals(status, STATUS_WAIT)
    }
}
