/*
 * Derives the display URLs and image size for one photo from its JSON. New-style photos, whose
 * image_640 URL contains "@!", get thumbnail URLs built from the base URL plus a style name. That
 * style is chosen by aspect ratio and device tier. Older photos reuse the server's image_640 or
 * image_150 URLs as they are. Width and height come from the query string of image_1080, and every
 * field is written to and restored from a Parcel in one fixed order.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import unnamed.DeviceUtils;
import unnamed.DeviceUtils;

public class Photo extends IModel implements Parcelable {
  /**
   * 大图地址
   */
  public String largeImageUrl;
  /**
   * 单图模式缩略图地址
   */
  public String singleImageUrl;
  /**
   * 多图模式缩略图地址
   */
  public String multiImageUrl;
  /**
   * 足迹图片地址
   */
  public String footprintUrl;
  public float width;
  public float height;

  public boolean isOldPhoto;

  public Photo(Context context, JSONObject photoJson) {
    super(context, photoJson);
    String image640Url = photoJson.optString("image_640");
    // Low-end devices (screen width under 720 or memory size under 600) get the 640 large image
    // and 2x thumbnail styles; all other devices get the 1080 image and 3x styles.
    boolean isOldPhone = DeviceUtils.getScreenWidth(context) < 720 || DeviceUtils.getMemorySize() < 600;
    if (image640Url.contains("@!")) {
      isOldPhoto = false;
      // Everything before the first "@!" is the base URL, and the style names below are appended
      // to it.
      String originalImageUrl = image640Url.split("@!")[0];
      Uri uri = Uri.parse(photoJson.optString("image_1080"));
      // A missing width or height query parameter leaves the value at 0; a non-numeric value makes
      // Float.parseFloat throw NumberFormatException.
      if (uri.getQueryParameter("width") != null) {
        width = Float.parseFloat(uri.getQueryParameter("width"));
      }
      if (uri.getQueryParameter("height") != null) {
        height = Float.parseFloat(uri.getQueryParameter("height"));
      }
      // isNull is true for both a missing key and a JSON null, so the footprint falls back to
      // image_640 in either case.
      footprintUrl = photoJson.isNull("image_150") ? photoJson.optString("image_640") : photoJson.optString("image_150");
      if (isOldPhone) {
        largeImageUrl = photoJson.optString("image_640");
      } else {
        largeImageUrl = photoJson.optString("image_1080");
      }
      if (isOldPhone) {
        // Aspect ratio picks the style: 1200x300 gives 4 > 3, so wide; 300x900 gives 3 > 2, so
        // high; 800x600 falls through to square. If width and height are both 0, the ratios are
        // NaN, every comparison is false and square is used.
        if (width / height > 3) {
          singleImageUrl = originalImageUrl + "@!single_wide_2x";
        } else if (height / width > 2) {
          singleImageUrl = originalImageUrl + "@!single_high_2x";
        } else {
          singleImageUrl = originalImageUrl + "@!single_square_2x";
        }
        singleImageUrl = singleImageUrl + "_webp";
        multiImageUrl = originalImageUrl + "@!multi_square_2x";
        multiImageUrl = multiImageUrl + "_webp";
      } else {
        if (width / height > 3) {
          singleImageUrl = originalImageUrl + "@!single_wide_3x";
        } else if (height / width > 2) {
          singleImageUrl = originalImageUrl + "@!single_high_3x";
        } else {
          singleImageUrl = originalImageUrl + "@!single_square_3x";
        }
        singleImageUrl = singleImageUrl + "_webp";
        multiImageUrl = originalImageUrl + "@!multi_square_3x";
        multiImageUrl = multiImageUrl + "_webp";
      }
    } else {
      isOldPhoto = true;
      if (isOldPhone) {
        largeImageUrl = photoJson.optString("image_640");
      } else {
        largeImageUrl = photoJson.optString("image_1080");
      }
      // Only low-end devices that have an image_150 use it for all three thumbnail URLs; every
      // other case uses image_640.
      if (!(isOldPhone && !photoJson.isNull("image_150"))) {
        footprintUrl = photoJson.optString("image_640");
        singleImageUrl = photoJson.optString("image_640");
        multiImageUrl = photoJson.optString("image_640");
      } else {
        footprintUrl = photoJson.optString("image_150");
        singleImageUrl = photoJson.optString("image_150");
        multiImageUrl = photoJson.optString("image_150");
      }
    }
  }

  public Photo() {

  }

  @Override
  public String toString() {
    return "Photo{" +
        "largeImageUrl='" + largeImageUrl + '\'' +
        ", singleImageUrl='" + singleImageUrl + '\'' +
        ", multiImageUrl='" + multiImageUrl + '\'' +
        ", width=" + width +
        ", height=" + height +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The field order here must match createFromParcel exactly, and isOldPhoto travels as 1 or 0.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(largeImageUrl);
    dest.writeString(singleImageUrl);
    dest.writeString(multiImageUrl);
    dest.writeString(footprintUrl);
    dest.writeFloat(width);
    dest.writeFloat(height);
    dest.writeInt(isOldPhoto ? 1 : 0);
  }

  public static final Creator<Photo> CREATOR = new Creator<Photo>() {
    public Photo createFromParcel(Parcel source) {
      Photo photo = new Photo();
      photo.largeImageUrl = source.readString();
      photo.singleImageUrl = source.readString();
      photo.multiImageUrl = source.readString();
      photo.footprintUrl = source.readString();
      photo.width = source.readFloat();
      photo.height = source.readFloat();
      photo.isOldPhoto = source.readInt() == 1;
      return photo;
    }

    public Photo[] newArray(int size) {
      return new Photo[size];
    }
  };
}
