package unnamed;

/**
 * A loading indicator that LoadingDialogManager shows over a screen.
 */
public interface LoadingView {

    void show();

    void dismiss();

    /** The activity it was made for is destroyed. */
    void onActivityDestroy();
}
