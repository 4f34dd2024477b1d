/*
 * Single-method callback that builds a T from an IBinder.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter<T> {
    T fromBinder(IBinder binder);
}
