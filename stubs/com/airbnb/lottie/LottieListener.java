// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieListener): told the result of a LottieTask.
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
