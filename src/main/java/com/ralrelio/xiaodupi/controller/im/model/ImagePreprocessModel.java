/*
 * Carries everything an image upload needs for one message: its local message id, the image
 * content, the conversation id and the callback to report to. Fields are set once in the
 * constructor and only read afterwards.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;

import unnamed.ImageUploadQueue;

public class ImagePreprocessModel {

    private ImageUploadQueue.UploadCallback callback;
    private ImageMessage imageMessage;
    private long msgLocalId;
    private String convId;

    /**
     * Stores the references as given, without checking for null.
     */
    public ImagePreprocessModel(long msgLocalId, ImageMessage imageMessage, String convId, ImageUploadQueue.UploadCallback callback) {
        this.msgLocalId = msgLocalId;
        this.imageMessage = imageMessage;
        this.convId = convId;
        this.callback = callback;
    }

    public ImageUploadQueue.UploadCallback getCallback() {
        return callback;
    }

    public String getConvId() {
        return convId;
    }

    public ImageMessage getMessage() {
        return imageMessage;
    }

    public long getMsgLocalId() {
        return msgLocalId;
    }
}
