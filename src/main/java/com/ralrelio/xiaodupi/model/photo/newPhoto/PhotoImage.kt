/*
 * Describes one image of a photo post: a gallery id, a small and a full image reference, and the
 * related user info. Through PickModel it reports a fixed item type and the full image as its
 * path, and draws the small image as a thumbnail. It parcels its four fields in declaration order.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import unnamed.ImageLoader
import unnamed.PickModel
import com.google.gson.annotations.SerializedName

/**
 * photo image
 */
data class PhotoImage(
        @SerializedName(value = "gallery_id")
        val galleryId: String?,

        @SerializedName(value = "small_image")
        val smallImage: String,

        @SerializedName(value = "image")
        val image: String,

        @SerializedName(value = "user_info")
        val userInfo: UserInfo?
): Parcelable,PickModel {
    /**
     * Returns the same type code 1 for every instance.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getPhotoPath(): String {
        return image
    }

    override fun describeContents() = 0

    /**
     * Loads the small image, not the full one, and shows a placeholder drawable until it arrives.
     */
    override fun displayImage(imageView: ImageView) {
        ImageLoader.with(imageView.context).load(smallImage).placeholder(R.drawable.h1).into(imageView)
    }

    /**
     * Must follow the same order as the Parcel constructor; userInfo may be null and goes through
     * writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(galleryId)
        parcel.writeString(smallImage)
        parcel.writeString(image)
        parcel.writeParcelable(userInfo, i)
    }

    companion object CREATOR : Parcelable.Creator<PhotoImage> {
        override fun createFromParcel(parcel: Parcel): PhotoImage {
            return PhotoImage(parcel)
        }

        override fun newArray(size: Int): Array<PhotoImage?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(PhotoImage::class.java.classLoader))
}
