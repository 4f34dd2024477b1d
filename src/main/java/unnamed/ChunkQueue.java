package unnamed;

import java.util.ArrayList;

/**
 * The chunk state of one upload: the server's upload id, when the upload got it, the chunks in
 * part order and how many of them are done. ChunkUploader gives up on a chunk only some time after
 * startTime.
 */
public abstract class ChunkQueue {
    private String uploadId;
    private long startTime;
    private final ArrayList<UploadChunk> chunks = new ArrayList<>();
    private int finishedCount;

    public abstract ChunkUploadFile getFile();

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
        this.startTime = TimeUtil.getCurrentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    public ArrayList<UploadChunk> getChunks() {
        return chunks;
    }

    public void addChunk(UploadChunk chunk) {
        chunks.add(chunk);
    }

    /**
     * Chunks left marked as in flight by an earlier start are sent again; uploaded ones stay done.
     */
    public void resetChunks() {
        for (UploadChunk chunk : chunks) {
            chunk.setUploading(false);
        }
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }
}
