/*
 * Mutable holder for a name, label, byte data and int code; the constructor always sets extra to
 * null, and no getter exposes label or extra.
 */
package unnamed;

public class CachedResource {
    public String name;
    public String label;
    public byte[] data;
    public int code;
    public byte[] extra;

    public CachedResource(String name, String label, byte[] data, int code) {
        this.name = name;
        this.label = label;
        this.data = data;
        this.code = code;
        this.extra = null;
    }

    public String getName() {
        return this.name;
    }

    public int getCode() {
        return this.code;
    }

    public byte[] getData() {
        return this.data;
    }
}
