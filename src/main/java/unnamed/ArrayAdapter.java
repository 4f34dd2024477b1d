/*
 * Abstracts array type T: creation by length, length, element byte size and a tag.
 */
package unnamed;

public interface ArrayAdapter<T> {
    int getElementSizeInBytes();

    int getLength(T array);

    String getTag();

    T newArray(int length);
}
