/*
 * Abstract cache database exposing a Storage and a MetaDao, built through a Builder that takes a
 * Context; closing it closes the Storage.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public abstract class CacheDatabase implements Closeable {

    public abstract Storage getStorage ();

    public abstract MetaDao getMetaDao ();

    @Override
    public void close() throws IOException {
        getStorage().close();
    }

    public interface Builder {

        Builder setContext(Context context);

        CacheDatabase build();

    }

}
