/*
 * Deprecated factory that rebuilds T from a Parcel using a class loader.
 */
package unnamed;

import android.os.Parcel;

@Deprecated
public interface ParcelCreator<T extends Object> {
    T createFromParcel(Parcel parcel, ClassLoader loader);

    T[] newArray(int size);
}
