package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcelable;

/**
 * A parcelable holder of the response adapter of a request whose result is a T (AdapterContainer).
 */
public abstract class AbsAdapterContainer<T extends ImParcelable> implements Parcelable {
}
