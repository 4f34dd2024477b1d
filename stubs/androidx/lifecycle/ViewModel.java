// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel): keeps tagged objects (such as
// viewModelScope) and closes them when the store clears it, then calls onCleared().
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class ViewModel {
    private final Map<String, Object> bagOfTags = new HashMap<>();
    private final Set<Closeable> closeables = new LinkedHashSet<>();
    private volatile boolean cleared = false;

    public ViewModel() {
    }

    protected void onCleared() {
    }

    public void addCloseable(Closeable closeable) {
        if (cleared) {
            closeWithRuntimeException(closeable);
            return;
        }
        synchronized (closeables) {
            closeables.add(closeable);
        }
    }

    final void clear() {
        cleared = true;
        synchronized (bagOfTags) {
            for (Object value : bagOfTags.values()) {
                closeWithRuntimeException(value);
            }
        }
        synchronized (closeables) {
            for (Closeable closeable : closeables) {
                closeWithRuntimeException(closeable);
            }
            closeables.clear();
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (bagOfTags) {
            previous = (T) bagOfTags.get(key);
            if (previous == null) {
                bagOfTags.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        if (cleared) {
            closeWithRuntimeException(result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (bagOfTags) {
            return (T) bagOfTags.get(key);
        }
    }

    private static void closeWithRuntimeException(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
