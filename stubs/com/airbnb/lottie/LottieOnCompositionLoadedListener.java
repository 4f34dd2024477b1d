// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.LottieOnCompositionLoadedListener): told when a LottieAnimationView gets its composition.
package com.airbnb.lottie;

public interface LottieOnCompositionLoadedListener {
    void onCompositionLoaded(LottieComposition composition);
}
