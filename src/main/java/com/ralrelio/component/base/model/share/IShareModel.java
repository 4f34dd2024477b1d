/*
 * Declares two accessors: a share source and that source's id.
 */
package com.ralrelio.component.base.model.share;

public interface IShareModel {
    String getShareSource();

    String getShareSourceId();
}
