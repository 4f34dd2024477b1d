package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * Shares to one outside app (Facebook, Instagram, Discord, YouTube ...). The share service builds
 * one per channel, attaches the screen that shares, checks that the app is installed, then calls
 * share; results of the outside app come back through onActivityResult.
 */
public abstract class PlatformHandler {
    /**
     * Told when a share through a platform has gone out.
     */
    public interface ShareCallback {
        void onShareFinished(ShareAction type);
    }

    public final Context context;
    public WeakReference<Activity> activityWeakReference;

    public PlatformHandler(Context context) {
        this.context = context;
    }

    public void attach(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    public abstract boolean isInstalled();

    /**
     * The subclasses send the content; this keeps the screen the handler works for.
     */
    public void share(String title, String content, String imageUrl, int sourceId, String shareUrl,
                      ShareAction type, Bitmap bitmap) {
        if (activityWeakReference == null && context instanceof Activity) {
            attach((Activity) context);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityDestroy() {
    }
}
