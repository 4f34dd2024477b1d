/*
 * Plain mutable record of header values, held in public fields. Every field has a setter, but only
 * status, duration and size have getters, so the other values are read straight from the fields.
 * Nothing here checks the values or ties one field to another.
 */
package unnamed;

public class PacketHeader {
    public long timestamp;

    public int status;

    public int code;

    public int count;

    public int size;

    public int flags;

    public long duration;

    public int offset;

    public String name;

    public byte[] payload;

    public int getStatus() {
        return this.status;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getSize() {
        return this.size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
