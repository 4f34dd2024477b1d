package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcelable;

/**
 * A result of an IM request that can be handed across in a ResponseContainer.
 */
public interface ImParcelable extends Parcelable {
}
