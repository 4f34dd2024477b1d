/*
 * Mutable holder of packet fields: byte buffers, sizes and positions, flags, names, a codec spec,
 * session info and an item list. Every field is public, and most also have a plain getter or
 * setter that reads or writes the field directly with no checks or copies, so stored arrays and
 * lists are shared with whoever set them. getChecksum is the one accessor that changes its value
 * on the way out.
 */
package unnamed;

import java.util.ArrayList;

public class MediaPacket {
    public byte[] header;
    /**
     * data, key, path, type, offset, length, position and closed have setters but no getters, so
     * readers use the public fields.
     */
    public byte[] data;
    public byte[] iv;
    public byte[] key;
    public long timestamp;
    public int length;
    public int width;
    public int offset;
    public int type;
    public int status;
    public String path;
    public String name;
    public long size;
    public boolean visible;
    public boolean enabled;
    public boolean closed;
    public char[] chars;
    public int count;
    public int position;
    public long seed = 0L;
    /**
     * May hold any long given to setChecksum, including bits above the low 32 that getChecksum
     * hides.
     */
    public long checksum = 0L;
    public CodecSpec codec;
    /**
     * Stays -1 until setIndex is called, so an unset packet can be told apart from one at index 0.
     */
    public int index = -1;
    public int flags;
    public boolean compressed;
    public SessionInfo session;
    public ArrayList items;

    public CodecSpec getCodec() {
        return this.codec;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getFlags() {
        return this.flags;
    }

    public long getChecksum() {
        // Keeps only the low 32 bits as an unsigned value: a stored -1 reads back as 4294967295,
        // and 0x100000005 reads back as 5.
        return this.checksum & 4294967295L;
    }

    public byte[] getHeader() {
        return this.header;
    }

    public int getWidth() {
        return this.width;
    }

    public int getIndex() {
        return this.index;
    }

    public byte[] getIv() {
        return this.iv;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public int getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public long getSize() {
        return this.size;
    }

    /**
     * Returns the stored array itself, so a caller can change the packet's characters in place.
     */
    public char[] getChars() {
        return this.chars;
    }

    public long getSeed() {
        return this.seed;
    }

    public SessionInfo getSession() {
        return this.session;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the caller's array itself; later writes to that array show through getIv.
     */
    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    /**
     * Raw ArrayList with no element type; the list itself is stored, not copied.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setChars(char[] chars) {
        this.chars = chars;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSession(SessionInfo session) {
        this.session = session;
    }

    public void setCodec(CodecSpec codec) {
        this.codec = codec;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
