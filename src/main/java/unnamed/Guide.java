package unnamed;

/**
 * Callback and direction types of the guide overlay (GuideMaskController): told when the mask is
 * shown and dismissed, and of swipes over it.
 */
public final class Guide {

    private Guide() {
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public interface OnSlideListener {
        void onSlide(SlideDirection direction);
    }

    public enum SlideDirection {
        LEFT, RIGHT, UP, DOWN
    }
}
