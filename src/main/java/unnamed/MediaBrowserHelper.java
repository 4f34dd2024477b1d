/*
 * Builds a media browser service object that forwards item loads to a callback. createService
 * returns a MediaItemLoader. Its onLoadItem wraps the platform result in a he.c and hands it, with
 * the item ID, to the callback held in the inherited field e.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

public class MediaBrowserHelper {
    public static Object createService(Context context, MediaItemCallback callback) {
        // Returned as Object, so callers must cast it.
        return new MediaItemLoader(context, callback);
    }

    public static class MediaItemLoader extends he.b {
        public MediaItemLoader(Context context, MediaItemCallback callback) {
            super(context, callback);
        }

        @Override
        public void onLoadItem(final String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((MediaItemCallback) this.e).sendResult(itemId, new he.c<>(result));
        }
    }

    public interface MediaItemCallback extends he.d {
        void sendResult(String itemId, he.c<Parcel> result);
    }
}
