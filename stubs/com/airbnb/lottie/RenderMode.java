// Stand-in for Airbnb's Lottie library (com.airbnb.lottie.RenderMode): how an animation is drawn; kept as a setting.
package com.airbnb.lottie;

public enum RenderMode {
    AUTOMATIC, HARDWARE, SOFTWARE
}
