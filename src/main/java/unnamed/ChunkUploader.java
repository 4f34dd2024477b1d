/*
 * Splits a file's bytes into chunks of at most 100 KiB and uploads them with three HTTP steps. The
 * bytes come from a given string or from disk. A start request returns an upload id, each chunk
 * goes in its own multipart post, and an end request sends every chunk's part info. Files wait in
 * the shared uploads list: when one succeeds or fails it is removed and the new head of the list
 * is started. The uploading flag stops upload() from starting a second file while one is in
 * progress.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.ralrelio.component.base.network.BaseHTTPClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ChunkUploader {
    /**
     * Queue of pending files in arrival order; removeUpload always starts index 0 next, and the
     * copy-on-write list lets findUploadByName iterate while entries are added or removed.
     */
    public List<ChunkUploadFile> uploads = new CopyOnWriteArrayList<>();
    public boolean uploading = false;
    /**
     * 102400 bytes; for example 250000 bytes become three chunks of 102400, 102400 and 45200.
     */
    private static final int CHUNK_MAX_SIZE = 100 * 1024;
    public static class InstanceHolder {
        public final static ChunkUploader INSTANCE = new ChunkUploader();

        public static ChunkUploader get() {
            return INSTANCE;
        }
    }

    public ChunkUploader() {
    }

    /**
     * handleMessage only delegates; the handler is used to run upload's queue work on the main
     * looper.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 获取该单例
     */
    public synchronized static ChunkUploader getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 上传文件
     * @param fileName 完整的文件名称 带文件上的后缀
     * @param base64 文件内容字符串（按 ISO_8859_1 取字节），如果传就不读文件
     * @param uploadListener 上传监听
     */
    public void upload(final String fileName, final String base64, final UploadListener uploadListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A second request for a file name that is still queued only adds its listener to
                // the existing entry, so no duplicate upload is built.
                ChunkUploadFile uploadFile = findUploadByName(fileName);
                if (uploadFile != null) {
                    uploadFile.addListener(uploadListener);
                } else {
                    uploadFile = buildUpload(fileName, base64);
                    // buildUpload returns null only when no string was given, or it could not be
                    // converted, and reading the file also failed.
                    if (uploadFile == null) {
                        uploadListener.onFailed(-1, "");
                        return;
                    }
                    uploadFile.addListener(uploadListener);
                    uploads.add(uploadFile);
                    // When another file is in progress, this one waits in the list until
                    // removeUpload reaches it.
                    if (!uploading) {
                        startUpload(uploadFile);
                    }
                }
            }
        });

    }


    public final void onUploadSucceeded(ChunkUploadFile uploadFile, UploadResult result) {
        // The flag is cleared before removeUpload, which may immediately start the next file and
        // set it again.
        uploading = false;
        uploadFile.setFinished(true);
        uploadFile.reset();
        uploadFile.getListener().onSuccess(result);
        removeUpload(uploadFile);
    }


    public final void onUploadFailed(ChunkUploadFile uploadFile, int errorCode, String errorMsg) {
        // Several chunks or steps can report failure for the same file; this guard makes the
        // listener hear only the first.
        if (uploadFile.isFinished()) {
            return;
        }
        uploadFile.setFinished(true);
        uploading = false;
        uploadFile.reset();
        uploadFile.getListener().onFailed(errorCode, errorMsg);
        removeUpload(uploadFile);
    }

    public final void removeUpload(ChunkUploadFile uploadFile) {
        uploads.remove(uploadFile);
        // An empty queue leaves uploading false, so the next upload() call starts directly.
        if (uploads.size() == 0) return;
        ChunkUploadFile file = uploads.get(0);
        startUpload(file);
    }

    /**
     * 开始上传文件
     */
    public final void startUpload(ChunkUploadFile uploadFile) {
        uploading = true;
        // Without an upload id the start request runs first, and its response calls back into
        // startUpload with the id set.
        if (TextUtils.isEmpty(uploadFile.getUploadId())) {
            startUploadFile(uploadFile);
            return;
        }
        uploadFile.resetChunks();
        // count starts at 3 and the loop breaks only below zero, so up to four chunks start at
        // once (3→2→1→0→-1); tryFinishFile then starts one more chunk as each one succeeds.
        int count = 3;
        for (UploadChunk uploadChunk : uploadFile.getChunks()) {
            if (!uploadChunk.isUploading() && !uploadChunk.isUploaded()) {
                uploadChunk(uploadChunk);
                count--;
            }
            if (count < 0) {
                break;
            }
        }
    }

    /**
     * 查找相同文件名的未完成的上传
     */
    public final ChunkUploadFile findUploadByName(String name) {
        if (uploads.size() == 0) return null;
        for (ChunkUploadFile file : uploads) {
            if (TextUtils.equals(file.getFileName(), name)) {
                return file;
            }
        }
        return null;
    }


    public final ChunkUploadFile buildUpload(String fileName, String base64) {
        ChunkUploadFile uploadFile = new ChunkUploadFile();
        uploadFile.setFileName(fileName);
        byte[] data = null;

        // The string is turned into bytes with ISO_8859_1 rather than base64-decoded. Decoding
        // those bytes as a bitmap only records width and height, and non-image data leaves them
        // unset.
        if (base64 != null && base64.length() > 0) {
            try {
                data = base64.getBytes("ISO_8859_1");
                Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bm != null) {
                    uploadFile.setWidth(bm.getWidth());
                    uploadFile.setHeight(bm.getHeight());
                }
            } catch (IOException e) {
                // An unsupported charset lands here with data still null, so the file path below
                // is tried instead.
                e.printStackTrace();
            }


        }
        if (data == null) {
            // Here fileName is treated as a path on disk.
            data = readFileBytes(new File(fileName));
            if (data == null) {
                return null;
            }
            int[] size = ImageUtils2.getImageSize(fileName);
            uploadFile.setWidth(size[0]);
            uploadFile.setHeight(size[1]);
        }

        int dataLen = data.length;
        // The chunk count is rounded up; zero-length data yields no chunks at all.
        double count = Math.ceil(dataLen / (double) CHUNK_MAX_SIZE);
        for (int i = 0; i < count; i++) {
            UploadChunk uploadChunk = new UploadChunk();
            uploadChunk.setFile(uploadFile);
            uploadChunk.setIndex(i);
            int chunkSize = CHUNK_MAX_SIZE;
            // Only the last chunk can be short: with 250000 bytes, i=2 gives 307200 > 250000, so
            // its size is 250000 - 204800 = 45200.
            if (i * CHUNK_MAX_SIZE + CHUNK_MAX_SIZE > dataLen) {
                chunkSize = dataLen - i * CHUNK_MAX_SIZE;
            }

            byte[] bs = new byte[chunkSize];
            System.arraycopy(data, i * CHUNK_MAX_SIZE, bs, 0, chunkSize);
            uploadChunk.setData(bs);
            uploadFile.addChunk(uploadChunk);
        }

        return uploadFile;
    }


    /**
     * 开始上传文件  请求到Id时就开始
     */
    public static void startUploadStatic(ChunkUploader chunkUploader, ChunkUploadFile uploadFile) {
        chunkUploader.startUpload(uploadFile);
    }

    /**
     * 获取UploadId
     */
    public final void startUploadFile(final ChunkUploadFile uploadFile) {
        Map<String, Object> params = new HashMap<>();
        String fileType = uploadFile.getFileName();
        // Keeps the text after the last dot, so "photo.png" gives "png". With no dot, lastIndexOf
        // returns -1 and the whole name is sent.
        fileType = fileType.substring(fileType.lastIndexOf(".") + 1);
        params.put("file_type", fileType);
        params.put("width", uploadFile.getWidth());
        params.put("height", uploadFile.getHeight());

        GameHttpClient request = new GameHttpClient();
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError apiError) {
                if (apiError == null) {
                    StartUploadResponse response = JsonUtils.getInstance().fromJson(result.toString(), StartUploadResponse.class);
                    uploadFile.setUploadId(response.getUploadId());
                    startUploadStatic(ChunkUploader.this, uploadFile);
                } else {
                    failUpload(ChunkUploader.this, uploadFile, -1, "");
                }
            }
        };
        request.requestGet("chsFriend/startUploadChunkFile", params, JSONObject.class);
    }

    /**
     * 开始上传块
     * 当结束时需在进行下步处理了
     */
    public final void uploadChunk(final UploadChunk uploadChunk) {
        uploadChunk.setUploading(true);
        byte[] data = uploadChunk.getData();
        // The chunk's base64 text is what gets sent under the "file_md5" key, alongside the raw
        // bytes posted as "file".
        String encode = encodeBase64(data);
        final Map<String, Object> params = new TreeMap<>();
        params.put("upload_id", uploadChunk.getQueue().getUploadId());
        // The server numbers parts from 1, while chunk indexes start at 0.
        params.put("part_num", uploadChunk.getIndex() + 1); //第几个分片
        params.put("file_md5", encode);

        Map<String, Object> files = new HashMap<>();
        files.put("file", data);
        GameHttpClient request = new GameHttpClient();
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError apiError) {
                if (apiError == null) {
                    UploadChunkResponse response = JsonUtils.getInstance().fromJson(result.toString(),
                            UploadChunkResponse.class);
                    // The chunk is marked uploaded before tryFinishFile runs, so that scan counts
                    // it as done and does not pick it again.
                    uploadChunk.setUploaded(true);
                    uploadChunk.setUploading(false);
                    uploadChunk.setPartInfo(response.getPartInfo());
                    onChunkFinished(uploadChunk);
                    tryFinishFileStatic(ChunkUploader.this, uploadChunk);
                } else {
                    uploadChunk.setUploading(false);
                    uploadChunk.incrementRetry();
                    //超过5分钟和重试次数超过5次弹出
                    long between = TimeUtil.getCurrentTimeMillis() - uploadChunk.getQueue().getStartTime();
                    if (between > 5 * 60 * 1000 && uploadChunk.getRetryCount() > 5) {
                        failUpload(ChunkUploader.this, uploadChunk.getQueue().getFile(), 1002, "");
                    } else {
                        uploadChunkStatic(ChunkUploader.this, uploadChunk);
                    }
                }
            }
        };
        request.postWithFiles("chsFriend/uploadChunkFile", params, files, JSONObject.class);
    }

    public static void uploadChunkStatic(ChunkUploader chunkUploader, UploadChunk uploadChunk) {
        chunkUploader.uploadChunk(uploadChunk);
    }

    /**
     * 查看是否可以完成文件上传
     */
    public final void tryFinishFile(UploadChunk uploadChunk) {
        // Late chunk responses that arrive after the file failed or finished are ignored here.
        if (uploadChunk.getQueue().getFile().isFinished()) {
            return;
        }
        ArrayList<UploadChunk> chunks = uploadChunk.getQueue().getChunks();
        boolean finished = true;
        for (int i = 0; i < chunks.size(); i++) {
            UploadChunk chunk = chunks.get(i);
            // Any chunk not yet uploaded clears finished, including the idle one the break stops
            // at, so the early break cannot make an unfinished file look complete.
            if (!chunk.isUploaded()) {
                finished = false;
            }
            if (!chunk.isUploading() && !chunk.isUploaded()) {
                // Starts only the first idle pending chunk, keeping one new request per completed
                // chunk.
                uploadChunk(chunk);
                break;
            }
        }

        // Completion is requested only once every chunk reports uploaded.
        if (finished) {
            completeUpload(uploadChunk.getQueue().getFile());
        }
    }

    public static void tryFinishFileStatic(ChunkUploader instance, UploadChunk uploadChunk) {
        instance.tryFinishFile(uploadChunk);
    }

    public final void onChunkFinished(UploadChunk uploadChunk) {
        ChunkQueue queue = uploadChunk.getQueue();
        queue.setFinishedCount(queue.getFinishedCount() + 1);
    }


    public static byte[] readFileBytes(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            // Reads in 1000-byte blocks until end of stream; a missing or unreadable file makes
            // the method return null.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = -1;
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            fis.close();
            baos.close();
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String encodeBase64(byte[] bytes) {
        // Base64.DEFAULT adds line breaks to the output, and the server receives that text as it
        // is.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 完成上传请求
     */
    public final void completeUpload(final ChunkUploadFile file) {
        final Map<String, Object> params = new HashMap<>();
        List<Object> infos = new ArrayList<>();
        // Part infos follow chunk order, which matches part_num order because chunks were added by
        // index.
        for (UploadChunk chunk : file.getChunks()) {
            infos.add(chunk.getPartInfo());
        }
        params.put("upload_id", file.getUploadId());
        params.put("part_nums", JsonUtils.getInstance().toJson(infos));
        GameHttpClient request = new GameHttpClient();
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError apiError) {
                if (apiError == null) {
                    UploadResult uploadResult = JsonUtils.getInstance().fromJson(result.toString(), UploadResult.class);
                    // Width and height come from the local file, not from the server reply, so the
                    // listener sees the dimensions measured at build time.
                    uploadResult.setWidth(file.getWidth());
                    uploadResult.setHeight(file.getHeight());
                    finishUpload(ChunkUploader.this, file, uploadResult);
                } else {
                    failUpload(ChunkUploader.this, file, -1, "");
                }
            }
        };
        request.requestGet("chsFriend/endUploadChunkFile", params, JSONObject.class);
    }



    /**
     * These static helpers route response callbacks back to the instance handlers, so success and
     * failure end in one place.
     */
    public static void finishUpload(ChunkUploader queueManger, ChunkUploadFile uploadFile, UploadResult result) {
        queueManger.onUploadSucceeded(uploadFile, result);
    }

    public static void failUpload(ChunkUploader queueManager, ChunkUploadFile uploadFile, int code, String msg) {
        queueManager.onUploadFailed(uploadFile, code, msg);
    }

    /**
     * Callers get exactly one onSuccess or onFailed per queued file; onFailed(-1, "") also covers
     * the case where the bytes could not be read.
     */
    public interface UploadListener {
        void onProgress(int progress);
        void onSuccess(UploadResult uploadResult);
        void onFailed(int errorCode, String msg);
    }


}
