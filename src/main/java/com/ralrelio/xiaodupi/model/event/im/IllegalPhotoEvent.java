/*
 * Carries one typeId string, set at construction and publicly writable.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class IllegalPhotoEvent {
    public String typeId;

    public IllegalPhotoEvent(String typeId) {
        this.typeId = typeId;
    }
}
