/*
 * Connects a platform MediaBrowserService to caller-supplied callbacks that work with raw Parcels.
 * createService wraps a ServiceCallbacks in the service, and onCreate and onBind forward the
 * lifecycle to it through plain Object handles. Each browse request goes to the callbacks, and
 * their Parcel answers come back through ResultWrapper, which turns them into MediaItems.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Media 服务帮助类
 */
public class MediaServiceHelper {

    public interface ServiceCallbacks {
        RootInfo resolveRoot(String clientPkg, int clientUid, Bundle rootHints);

        void loadChildren(String parentMediaId, ResultWrapper<List<Parcel>> result);
    }

    public static class MediaServiceImpl extends MediaBrowserService {

        public final ServiceCallbacks callbacks;

        public MediaServiceImpl(Context context, ServiceCallbacks serviceCallbacks) {
            // Attaches the given context as the base, so Context calls on this service go to it.
            attachBaseContext(context);
            callbacks = serviceCallbacks;
        }

        @Override
        public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
            MediaSessionCompat.a(rootHints);
            RootInfo result = callbacks.resolveRoot(clientPackageName,
                    clientUid,
                    rootHints == null ? null : new Bundle(rootHints));
            // A null RootInfo gives a null BrowserRoot, which makes the platform refuse the
            // client's connection.
            return result == null ? null : new BrowserRoot(result.rootId, result.extras);
        }

        @Override
        public void onLoadChildren(String parentMediaId, Result<List<MediaBrowser.MediaItem>> result) {
            callbacks.loadChildren(parentMediaId, new ResultWrapper<>(result));
        }
    }

    public static Object createService(Context context, ServiceCallbacks serviceCallbacks) {
        return new MediaServiceImpl(context, serviceCallbacks);
    }

    public static IBinder onBind(Object serviceObj, Intent intent) {
        // serviceObj must be the object returned by createService; any other type makes the cast
        // throw.
        MediaBrowserService service = (MediaBrowserService) serviceObj;
        return service.onBind(intent);
    }

    public static void onCreate(Object serviceObj) {
        MediaBrowserService service = (MediaBrowserService) serviceObj;
        service.onCreate();
    }

    public static class ResultWrapper<T> {

        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }

        public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> children) {
            if (children == null) {
                return null;
            }

            List<MediaBrowser.MediaItem> items = new ArrayList<>();
            for (Parcel parcel : children) {
                // Each parcel is rewound before it is read and recycled afterwards, so callers
                // must not reuse the parcels they passed in. The list order is kept.
                parcel.setDataPosition(0);
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }

            return items;
        }

        @SuppressWarnings("unchecked")
        public void sendResult(T result) {
            // A List is read as child parcels and a single Parcel as one item. Anything else, null
            // included, sends a null result.
            if (result instanceof List) {
                this.result.sendResult(toMediaItems((List<Parcel>) result));
            } else if (result instanceof Parcel) {
                Parcel parcel = (Parcel) result;
                parcel.setDataPosition(0);
                MediaBrowser.MediaItem item = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
                this.result.sendResult(item);
                parcel.recycle();
            } else {
                this.result.sendResult(null);
            }
        }
    }

    public static class RootInfo {
        public String rootId;
        public Bundle extras;
    }

}
