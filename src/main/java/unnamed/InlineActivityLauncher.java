/*
 * Starts the stored intent for a result when onCreate2 runs, using a custom enter and fade-out
 * animation, and routes the returned result code to listeners. RESULT_OK runs the success listener
 * and then the complete listener; any other code runs only the cancel listener. setOnStartCallback
 * fills the cancel slot and setOnStopCallback fills the success slot. The complete listener is
 * fixed at construction and may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.inlineactivityresult.Result;
import com.github.florent37.inlineactivityresult.request.Request;
import com.github.florent37.inlineactivityresult.request.RequestFabric;

public final class InlineActivityLauncher implements LifecycleHandler {
    public final FragmentActivity activity;
    public final Intent intent;
    public ResultSupplier<Unit> onSuccessListener;
    public final ResultSupplier<Unit> onCompleteListener;
    public ResultSupplier<Unit> onCancelListener;

    public InlineActivityLauncher(
            FragmentActivity activity,
            Intent intent,
            ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.activity = activity;
        this.intent = intent;
        // A null listener is allowed; the result handler checks every slot for null before
        // invoking it.
        this.onCompleteListener = listener;
    }

    // Kotlin default-argument constructor: bit 4 of the mask leaves the listener out.
    public InlineActivityLauncher(
            FragmentActivity activity,
            Intent intent,
            ResultSupplier listener,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Example: a mask of 4 gives 4 & 4 = 4, which is nonzero, so the listener is dropped and
        // null is stored; a mask of 0 keeps the passed listener.
        this(activity, intent, (defaultsMask & 4) != 0 ? null : listener);
    }


    @Override public void onCreate2(Context context, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The animation options travel with the request as a bundle, so they apply when the
        // activity is started.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.enter_activity, R.anim.fade_out_activity);
        Intrinsics.checkNotNullExpressionValue(options, "ActivityOptionsCompat.ma…R.anim.fade_out_activity)");


        Intent intent = this.intent;
        Request request = RequestFabric.create(intent, options.toBundle());
        Intrinsics.checkNotNullExpressionValue(request, "RequestFabric.create(intent, options.toBundle())");

        // Takes the shape of a one-argument Kotlin function: super(1) sets the arity, and
        // transform casts its argument to Result and returns Unit.
        final class ActivityResultHandler extends Lambda implements Transformer {
            public ActivityResultHandler() {
                super(1);
            }

            public final void handleResult(Result it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Any other result code runs only the cancel listener.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    ResultSupplier<Unit> supplier = InlineActivityLauncher.this.onSuccessListener;
                    if (supplier != null) {
                        supplier.invoke();
                    }

                    // The complete listener runs only on RESULT_OK and always after the success
                    // listener.
                    supplier = InlineActivityLauncher.this.onCompleteListener;
                    if (supplier != null) {
                        supplier.invoke();
                    }
                } else {
                    ResultSupplier<Unit> supplier = InlineActivityLauncher.this.onCancelListener;
                    if (supplier != null) {
                        supplier.invoke();
                    }
                }
            }

            @Override
            public Object transform(Object it) {
                this.handleResult((Result)it);
                return Unit.INSTANCE;
            }

        }

        // The handler reads the listener fields when the result arrives, not at launch, so
        // listeners set after this call still run.
        StartForResultKt.startForResult(activity, request, new ActivityResultHandler());
    }


    @Override public void onDestroy2() {
    }

    /**
     * Despite its name, this fills the listener that runs on a non-OK result.
     */
    @Override public void setOnStartCallback(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onCancelListener = listener;
    }

    /**
     * Despite its name, this fills the listener that runs on RESULT_OK, before the complete
     * listener.
     */
    @Override public void setOnStopCallback(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onSuccessListener = listener;
    }

}
