package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One file queued in ChunkUploader: its name, image size and chunks, and every listener that asked
 * for it (a second request for the same name only adds its listener).
 */
public class ChunkUploadFile extends ChunkQueue {
    private String fileName;
    private int width;
    private int height;
    private boolean finished;
    private final List<ChunkUploader.UploadListener> listeners = new CopyOnWriteArrayList<>();

    /** Passes each call on to all added listeners. */
    private final ChunkUploader.UploadListener listener = new ChunkUploader.UploadListener() {
        @Override
        public void onProgress(int progress) {
            for (ChunkUploader.UploadListener l : listeners) {
                l.onProgress(progress);
            }
        }

        @Override
        public void onSuccess(UploadResult uploadResult) {
            for (ChunkUploader.UploadListener l : listeners) {
                l.onSuccess(uploadResult);
            }
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            for (ChunkUploader.UploadListener l : listeners) {
                l.onFailed(errorCode, msg);
            }
        }
    };

    @Override
    public ChunkUploadFile getFile() {
        return this;
    }

    public void addListener(ChunkUploader.UploadListener uploadListener) {
        if (uploadListener != null) {
            listeners.add(uploadListener);
        }
    }

    public ChunkUploader.UploadListener getListener() {
        return listener;
    }

    /**
     * Called when the upload ends either way: nothing is in flight any more.
     */
    public void reset() {
        resetChunks();
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
