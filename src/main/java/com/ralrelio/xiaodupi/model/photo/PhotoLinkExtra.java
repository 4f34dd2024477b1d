package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcelable;

/**
 * The extra data of a post's link (e.g. a music link's PhotoMusicExtra), parcelled with the post
 * and sent back as JSON.
 */
public interface PhotoLinkExtra extends Parcelable {
    String toJson();
}
