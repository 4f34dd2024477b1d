/*
 * Plain mutable record for one chunk: timing, payload bytes, size, frame width and height, buffer
 * size, quality, rotation and timestamp. Every field is public, and each accessor only reads or
 * assigns its own field, with no checks or derived values.
 */
package unnamed;

public class ChunkInfo {

    public long startTimeMs;

    public long endTimeMs;

    /**
     * Stored on its own: nothing here computes it from startTimeMs and endTimeMs, so the three
     * agree only if callers set them that way.
     */
    public long durationMs;

    public byte[] payload;

    /**
     * Not tied to payload.length; setPayload leaves it unchanged.
     */
    public long sizeBytes;

    public int width;

    public int height;

    public long bufferSize;

    public int quality;

    public int rotation;

    public long timestamp;

    public int getRotation() {
        return rotation;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setBufferSize(long bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
