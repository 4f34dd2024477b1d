/*
 * Turns a stream of errors into delayed retry signals, up to a fixed number of retries. Each
 * incoming error maps to a timer that fires after delayMillis. Once the limit is reached, the
 * error maps instead to an error that ends the sequence. When used as a retryWhen handler, each
 * timer emission resubscribes the source.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

public final class RetryWithDelay implements Function<Observable<? super Throwable>, Observable<?>> {
    private final int maxRetries;
    private final long delayMillis;
    /**
     * Counts retries over the life of this instance and is never reset, so every subscription that
     * reuses one instance draws on the same maxRetries budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? super Throwable> t) {
        Intrinsics.checkNotNullParameter(t, "");
        Observable<?> q = t.flatMap(new Function<Object, ObservableSource<? extends Long>>() {
            @Override
            public final ObservableSource<? extends Long> apply(Object it) {
                Intrinsics.checkNotNullParameter(it, "");
                Observable observable;
                // With maxRetries 3 and delayMillis 1000, the first three errors each wait one
                // second and retry. The fourth error yields the "retried 3 times" failure.
                if (RetryWithDelay.this.retryCount < RetryWithDelay.this.maxRetries) {
                    RetryWithDelay.this.retryCount++;
                    observable = Observable.timer(RetryWithDelay.this.delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    observable = Observable.error(new Throwable("retried " + RetryWithDelay.this.maxRetries + " times but still failed"));
                }
                return observable;
            }
        });
        Intrinsics.checkNotNullExpressionValue(q, "t.flatMap {\n            …)\n            }\n        }");
        return q;
    }
}
