package unnamed;

/** A growable list of ints backed by a raw int array. */
public class IntList {
	public int[] items;
	public int size;
	public boolean ordered;

	/** Creates an ordered array with a capacity of 16. */
	public IntList () {
		this(true, 16);
	}

	/** Creates an ordered array with the specified capacity. */
	public IntList (int capacity) {
		this(true, capacity);
	}

	/** @param ordered If false, equals only matches the same instance and hashCode is the identity hash. */
	public IntList (boolean ordered, int capacity) {
		this.ordered = ordered;
		items = new int[capacity];
	}

	public void add (int value) {
		int[] items = this.items;
		// Grows by 1.75x with a floor of 8, so a zero-capacity list still grows: 0 becomes 8, 16
		// becomes 28.
		if (size == items.length) items = resize(Math.max(8, (int)(size * 1.75f)));
		items[size++] = value;
	}

	public void clear () {
		// Only the count is reset; old values stay in the array until later adds overwrite them.
		size = 0;
	}

	public int get (int index) {
		// Only the upper bound is checked; a negative index throws from the array access instead.
		if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return items[index];
	}

	public int[] resize (int newSize) {
		int[] newItems = new int[newSize];
		// Copies at most newSize elements into the new array.
		System.arraycopy(items, 0, newItems, 0, Math.min(size, newItems.length));
		items = newItems;
		return newItems;
	}

	/** @return {@link #items}*/
	public int[] setSize (int newSize) {
		if (newSize < 0) throw new IllegalArgumentException("newSize must be >= 0: " + newSize);
		// Slots between the old size and newSize keep whatever the array held, or zeros when
		// freshly allocated.
		if (newSize > items.length) resize(Math.max(8, newSize));
		size = newSize;
		return items;
	}

	@Override
	public boolean equals (Object object) {
		if (object == this) return true;
		if (!ordered) return false;
		if (!(object instanceof IntList)) return false;
		IntList array = (IntList)object;
		if (!array.ordered) return false;
		int n = size;
		if (n != array.size) return false;
		int[] items1 = items;
		int[] items2 = array.items;
		for (int i = 0; i < n; i++)
			if (items1[i] != items2[i]) return false;
		return true;
	}

	/** @return a new array holding a copy of the elements of this list */
	public int[] shrink () {
		int[] newItems = new int[size];
		System.arraycopy(items, 0, newItems, 0, size);
		return newItems;
	}

	@Override
	public int hashCode () {
		if (!ordered) return super.hashCode();
		int[] items = this.items;
		int h = 1;
		for (int i = 0, n = size; i < n; i++)
			h = h * 31 + items[i];
		return h;
	}

	@Override
	public String toString () {
		if (size == 0) return "[]";
		int[] items = this.items;
		TextBuilder buffer = new TextBuilder(32);
		buffer.append('[');
		buffer.appendInt(items[0]);
		for (int i = 1; i < size; i++) {
			buffer.appendText(", ");
			buffer.appendInt(items[i]);
		}
		buffer.append(']');
		return buffer.toString();
	}
}
