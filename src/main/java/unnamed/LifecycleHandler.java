/*
 * Declares create and destroy hooks that take a context and bundle, plus setters for the start and
 * stop callbacks.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.Bundle;

public interface LifecycleHandler {
    void onCreate2(Context context, Bundle bundle);

    void onDestroy2();

    void setOnStartCallback(ResultSupplier<Unit> callback);

    void setOnStopCallback(ResultSupplier<Unit> callback);
}
