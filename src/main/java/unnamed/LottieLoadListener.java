package unnamed;

/**
 * Told when a downloaded Lottie package is unpacked and ready: the loader hands over a
 * ThemeImageLoader on the package's folder, which plays the animation into a view.
 */
public interface LottieLoadListener {
    void onLoaded(ThemeImageLoader themeImageLoader);
}
