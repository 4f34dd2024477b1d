package unnamed;

/**
 * One part of a ChunkUploadFile: its index (part_num - 1), its bytes, its send state, the part info
 * the server returns for it, and how often sending it failed.
 */
public class UploadChunk {
    private ChunkQueue queue;
    private int index;
    private byte[] data;
    private boolean uploading;
    private boolean uploaded;
    private Object partInfo;
    private int retryCount;

    public void setFile(ChunkUploadFile file) {
        this.queue = file;
    }

    public ChunkQueue getQueue() {
        return queue;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Object getPartInfo() {
        return partInfo;
    }

    public void setPartInfo(Object partInfo) {
        this.partInfo = partInfo;
    }

    public void incrementRetry() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
