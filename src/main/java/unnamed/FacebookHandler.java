package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Shares a link with its text to the Facebook app through the system share intent.
 */
public class FacebookHandler extends PlatformHandler {
    private static final String PACKAGE = "com.facebook.katana";

    public FacebookHandler(Context context) {
        super(context);
    }

    @Override
    public boolean isInstalled() {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void share(String title, String content, String imageUrl, int sourceId, String shareUrl,
                      ShareAction type, Bitmap bitmap) {
        super.share(title, content, imageUrl, sourceId, shareUrl, type, bitmap);
        Activity activity = activityWeakReference != null ? activityWeakReference.get() : null;
        if (activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, shareUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(intent);
    }
}
