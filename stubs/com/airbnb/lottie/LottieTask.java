// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieTask): the result of loading an animation, given to listeners (at once if it is already there).
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public class LottieTask<T> {
    private final List<LottieListener<T>> successListeners = new ArrayList<>();
    private final List<LottieListener<Throwable>> failureListeners = new ArrayList<>();
    private T value;
    private Throwable exception;

    LottieTask(T value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
        if (value != null) {
            listener.onResult(value);
        }
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (exception != null) {
            listener.onResult(exception);
        }
        failureListeners.add(listener);
        return this;
    }
}
