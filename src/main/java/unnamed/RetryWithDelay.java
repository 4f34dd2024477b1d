package unnamed;

import java.util.concurrent.TimeUnit;

public final class RetryWithDelay implements e43<h33<? super Throwable>, h33<?>> {
    private final int maxRetries;
    private final long delayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public h33<?> apply(h33<? super Throwable> t) {
        eg3.e(t, "");
        h33<?> q = t.q(new e43<Object, k33<? extends Long>>() {
            @Override
            public final k33<? extends Long> apply(Object it) {
                eg3.e(it, "");
                h33 observable;
                if (RetryWithDelay.this.retryCount < RetryWithDelay.this.maxRetries) {
                    RetryWithDelay.this.retryCount++;
                    observable = h33.L(RetryWithDelay.this.delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    observable = h33.o(new Throwable("retried " + RetryWithDelay.this.maxRetries + " times but still failed"));
                }
                return observable;
            }
        });
        eg3.d(q, "t.flatMap {\n            …)\n            }\n        }");
        return q;
    }
}
