/*
 * Uploads chat message attachments before a message is sent; images go one at a time through a
 * shared static queue. preprocessMessage is the entry point: text-like types succeed at once and
 * voice is uploaded directly. An image without a URL is wrapped in an ImagePreprocessModel,
 * queued, and started if no upload is running. startPreprocess checks and caches the local file on
 * an executor thread, then uploads in chunks or over HTTP, depending on the build flavor. Upload
 * results and failed file checks end in finishUpload, which drops the model and starts the next
 * queued one.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.im.db.model.Conversation;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.ImagePreprocessModel;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.VoiceMessage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ImageUploadQueue {
    public static final String TAG = "tx1";
    /**
     * A CopyOnWriteArrayList lets findByLocalId iterate over a snapshot without a
     * ConcurrentModificationException while other threads add or remove models.
     */
    public static List<ImagePreprocessModel> pendingQueue = new CopyOnWriteArrayList<>();
    /**
     * startPreprocess sets this and removeAndNext clears it. While it is true, new images are only
     * queued and not started.
     */
    public static boolean uploading = false;

    /**
     * onPrepared fires once the local file is ready, onProgress only during chunked uploads, and
     * onSuccess or onFailed ends the attempt.
     */
    public interface UploadCallback {
        void onPrepared();
        void onProgress(int progress);
        void onSuccess();
        void onFailed(int code, String msg);
    }

    public static void uploadImageToCos(File image, final ImagePreprocessModel model, final UploadCallback callback) {
        Logger.i(TAG, "uploadImage size = " + image.length());
        // The message's size is taken from the file on disk before any bytes are sent.
        model.getMessage().setSize(image.length());
        ChunkUploader.getInstance().upload(model.getMessage().getLocalPath(), model.getMessage().getImageData(), new ChunkUploader.UploadListener() {
            @Override
            public void onSuccess(UploadResult info) {
                model.getMessage().setOriginUrl(info.getUrl());
                model.getMessage().setFullUrl(info.getUrl());
                model.getMessage().setUrl(info.getUrl());
                model.getMessage().setHeight(info.getHeight());
                model.getMessage().setWidth(info.getWidth());
                model.getMessage().setImageData("");
                callback.onSuccess();
                finishUpload(model);
            }
            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                finishUpload(model);
            }
        });
    }

    public static void finishUpload(ImagePreprocessModel model) {
        removeAndNext(model);
    }

    public static void uploadWithHttp(File image, final ImagePreprocessModel model, final UploadCallback callback) {
        uploadImageToServer(image, model, callback);
    }

    public static void uploadWithCos(File image, final ImagePreprocessModel model, final UploadCallback callback) {
        uploadImageToCos(image, model, callback);
    }

    /**
     * Linear search that returns the first queued model with this local id, or null.
     */
    public static ImagePreprocessModel findByLocalId(long localId) {
        if (pendingQueue.size() == 0) return null;
        for (ImagePreprocessModel model : pendingQueue) {
            if (model.getMsgLocalId() == localId) return model;
        }
        return null;
    }

    /**
     * Holds the same class lock as the queuing block in preprocessMessage, so adding a model and
     * advancing the queue never interleave. The next model is started with the callback stored
     * when it was queued.
     */
    public static synchronized void removeAndNext(ImagePreprocessModel model) {
        uploading = false;
        pendingQueue.remove(model);
        if (pendingQueue.size() != 0) {
            ImagePreprocessModel item = pendingQueue.get(0);
            startPreprocess(item, item.getCallback());
        }
    }

    public static void preprocessMessage(Context context, final DPMessage message, UploadCallback callback) {
        // With no callback, nothing is uploaded, for any message type.
        if (callback == null) return;
        switch(message.getMsgType()) {
            case "text":
            case "emotion":
            case "link":
            case "gif":
                callback.onSuccess();
                break;
            case "image":
                final ImageMessage imageMessage = (ImageMessage)message.getMsgContent();
                // An image that already has a URL has nothing left to upload.
                if (!TextUtils.isEmpty(imageMessage.getUrl())) {
                    callback.onSuccess();
                } else {
                    ImagePreprocessModel model1 = findByLocalId(message.getMsgLocalId());
                    // A message already queued is not added twice. The new callback is dropped,
                    // and only the first one stored with the model is notified.
                    if (model1 != null) return;
                    // The conversation id is later passed to ChatImageCache as the cache location
                    // for this image.
                    String conId = Conversation.generateId(UserInfoManager.instance.getUserId(), message);
                    ImagePreprocessModel model = new ImagePreprocessModel(message.getMsgLocalId(),
                            imageMessage,
                            conId,
                            callback);
                    // Checking the flag and adding to the queue under the lock keeps a concurrent
                    // removeAndNext from starting a second upload.
                    synchronized (ImageUploadQueue.class) {
                        pendingQueue.add(model);
                        if (!uploading) {
                            startPreprocess(model, callback);
                        }
                    }
                }
                break;
            case "voice":
                // Voice uploads bypass the queue and the uploading flag, so they can run alongside
                // an image upload.
                uploadVoice((VoiceMessage)message.getMsgContent(), callback);
                break;
            default:
                callback.onSuccess();
        }
    }

    public static void startPreprocess(final ImagePreprocessModel model, final UploadCallback callback) {
        // The flag is set on the calling thread before the task is submitted, so callers that take
        // the lock see it at once. Callbacks from the task below run on the executor thread.
        uploading = true;
        ExecutorProvider.create().get().execute(new Runnable() {
            @Override
            public void run() {
                final ImageMessage imageMessage = model.getMessage();
                if (!TextUtils.isEmpty(imageMessage.getUrl())) {
                    callback.onPrepared();
                    return;
                } else if (TextUtils.isEmpty(imageMessage.getLocalPath())) {
                    callback.onFailed(1003, "");
                    finishUpload(model);
                    return;
                } else {
                    String originPath = Uri.parse(imageMessage.getLocalPath()).getPath();
                    if (!new File(originPath).exists()) {
                        callback.onFailed(1003, "");
                        finishUpload(model);
                        return;
                    }
                }
                // Images already in the chat cache are uploaded straight away, without onPrepared.
                if (ChatImageCache.isInChatCache(imageMessage.getLocalPath())) {
                    if (ChannelUtil.isCheeseFlavor()) {
                        uploadWithCos(new File(Uri.parse(model.getMessage().getLocalPath()).getPath()), model, callback);
                    } else {
                        uploadWithHttp(new File(Uri.parse(model.getMessage().getLocalPath()).getPath()), model, callback);
                    }
                } else {
                    ChatImageCache.cacheChatImage(imageMessage,
                            model.getConvId(),
                            !model.getMessage().isFull());
                    // localPath is read again after caching, so whatever path cacheChatImage
                    // leaves in the message is the file that is checked and uploaded.
                    String url = model.getMessage().getLocalPath();
                    File imageFile = new File(Uri.parse(url).getPath());
                    // An empty cached file counts as missing, so a zero-byte upload is never
                    // attempted.
                    if (!imageFile.exists() || imageFile.length() == 0L) {
                        callback.onFailed(1003, "");
                        finishUpload(model);
                        return;
                    }
                    callback.onPrepared();
                    // The build flavor picks the chunked uploader or the HTTP upload endpoint.
                    if (ChannelUtil.isCheeseFlavor()) {
                        uploadWithCos(imageFile, model, callback);
                    } else {
                        uploadWithHttp(imageFile, model, callback);
                    }
                }
            }
        });
    }

    /**
     * Sends a voice file with a fixed "amr" type. The response's origin_url is stored as the
     * remote URL, and callbacks are delivered on the main thread.
     */
    public static void uploadVoice(VoiceMessage voiceMessage, final UploadCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file_type", "amr");
        params.put("type", "chat_voice");
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).uploadFile(params, voiceMessage.getLocalPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String URL = IModel.optString(response, "origin_url");
                        voiceMessage.setRemoteUrl(URL);
                        callback.onSuccess();
                    }

                    @Override
                    public void onRequestError(Throwable t) {
                        // Reports code -1 with the throwable's message, then lets the base
                        // observer do its own error handling.
                        callback.onFailed(-1, t.getMessage());
                        super.onRequestError(t);
                    }
                });
    }

    public static void uploadImageToServer(File image, final ImagePreprocessModel model, final UploadCallback callback) {
        String imageName = image.getName();
        // Takes the text after the last dot: "a.b.jpg" gives "jpg", and a name with no dot gives
        // the whole name, because lastIndexOf returns -1.
        String fileSuffix = imageName.substring(imageName.lastIndexOf(".") + 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("file_type", fileSuffix);
        params.put("type", "chat_image");
        // The request sends the message's localPath; the image File is used only for its suffix.
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).uploadChatImage(params,
                model.getMessage().getLocalPath()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String URL = IModel.optString(response, "origin_url");
                        model.getMessage().setOriginUrl(URL);
                        model.getMessage().setFullUrl(URL);
                        model.getMessage().setUrl(URL);
                        // Size comes from the returned URL's query; for example,
                        // "...?width=640&height=480" gives width 640 and height 480.
                        int width = Integer.parseInt(StringUtils.getQueryParam(URL, "width"));
                        int height = Integer.parseInt(StringUtils.getQueryParam(URL, "height"));
                        model.getMessage().setHeight(height);
                        model.getMessage().setWidth(width);
                        Logger.d("test_send_image", "origin_url:" + URL + "width:" + width + ",height:" + height);
                        model.getMessage().setImageData("");
                        callback.onSuccess();
                        finishUpload(model);
                    }

                    @Override
                    public void onRequestError(Throwable t) {
                        // Failure reports code -1 with the throwable's message and still frees the
                        // queue so the next image can start.
                        callback.onFailed(-1, t.getMessage());
                        finishUpload(model);
                        super.onRequestError(t);
                    }
                });
    }
}
