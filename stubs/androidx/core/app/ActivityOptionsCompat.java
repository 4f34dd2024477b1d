// Stand-in for androidx.core.app.ActivityOptionsCompat (core): wraps the platform ActivityOptions.
package androidx.core.app;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

public class ActivityOptionsCompat {
    private final ActivityOptions mOptions;

    private ActivityOptionsCompat(ActivityOptions options) {
        mOptions = options;
    }

    /**
     * Options that run the given enter and exit animations when the activity starts.
     */
    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsCompat(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    /**
     * The options as the bundle that startActivity takes.
     */
    public Bundle toBundle() {
        return mOptions.toBundle();
    }
}
