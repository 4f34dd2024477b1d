/*
 * Growable list of primitive floats backed by an array that is usually larger than the count in
 * use; only the first size slots are meaningful. Appends grow the capacity by about 1.75 times,
 * with a floor of 8. clear and setSize change the count without freeing storage. Equality and
 * hashing go by content only when ordered is true.
 */
package unnamed;

public class FloatArray {
    public float[] items;
    public int size;
    public boolean ordered;

    public FloatArray() {
        this(true, 16);
    }

    public FloatArray(boolean ordered, int capacity) {
        this.ordered = ordered;
        items = new float[capacity];
    }

    public FloatArray(int capacity) {
        this(true, capacity);
    }

    public void add(float value) {
        float[] items = this.items;
        // Growth example: a full array of 16 becomes 28, and a zero-capacity array becomes 8.
        if (size == items.length) items = resize(Math.max(8, (int) (size * 1.75f)));
        items[size++] = value;
    }

    public void addAll(float[] array, int offset, int length) {
        float[] items = this.items;
        int sizeNeeded = size + length;
        if (sizeNeeded > items.length)
            items = resize(Math.max(Math.max(8, sizeNeeded), (int) (size * 1.75f)));
        System.arraycopy(array, offset, items, size, length);
        size += length;
    }

    public void clear() {
        // The capacity and the old values remain until later adds overwrite them.
        size = 0;
    }

    /**
     * Returns the item at the specified index. Throws IndexOutOfBoundsException if the index is >= size.
     */
    public float get(int index) {
        // Only the upper bound is checked here; a negative index fails in the array access
        // instead.
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }

    public float[] resize(int newSize) {
        float[] newItems = new float[newSize];
        float[] items = this.items;
        System.arraycopy(items, 0, newItems, 0, Math.min(size, newItems.length));
        this.items = newItems;
        return newItems;
    }

    public boolean equals(Object object) {
        if (object == this) return true;
        // An unordered list equals only itself, which matches the identity hash used by hashCode.
        if (!ordered) return false;
        if (!(object instanceof FloatArray)) return false;
        FloatArray array = (FloatArray) object;
        if (!array.ordered) return false;
        int n = size;
        if (n != array.size) return false;
        float[] items1 = this.items;
        float[] items2 = array.items;
        for (int i = 0; i < n; i++)
            if (items1[i] != items2[i]) return false;
        return true;
    }

    public float[] setSize(int newSize) {
        if (newSize < 0) throw new IllegalArgumentException("newSize must be >= 0: " + newSize);
        // Slots between the old and new size hold zeros if freshly allocated, otherwise whatever
        // values were left there.
        if (newSize > items.length) resize(Math.max(8, newSize));
        size = newSize;
        return items;
    }

    public float[] toArray() {
        float[] array = new float[size];
        System.arraycopy(items, 0, array, 0, size);
        return array;
    }

    public int hashCode() {
        if (!ordered) return super.hashCode();
        float[] array = items;
        int h = 1;
        for (int i = 0, n = size; i < n; i++) {
            h = h * 31 + FloatBits.toIntBits(array[i]);
        }
        return h;
    }

    public String toString() {
        if (size == 0) return "[]";
        float[] items = this.items;
        TextBuilder buffer = new TextBuilder(32);
        buffer.append('[');
        buffer.appendFloat(items[0]);
        for (int i = 1; i < size; i++) {
            buffer.appendString(", ");
            buffer.appendFloat(items[i]);
        }
        buffer.append(']');
        return buffer.toString();
    }
}
