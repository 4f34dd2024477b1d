/*
 * Base for adapters that turn a raw response plus one extra argument into an ImParcelable result.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcelable;

import unnamed.BaseHelper;

public abstract class IResponseAdapter<T extends ImParcelable, R> extends BaseHelper implements Parcelable {

    public abstract T onResponse(Object response, R r);
}
