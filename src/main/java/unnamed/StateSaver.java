package unnamed;

import android.os.Parcelable;

/**
 * Implemented by views that pack their state into a Parcelable and restore it.
 */
public interface StateSaver {
    /**
     * Save the current state and return it in a Parcelable object.
     *
     * @return Parcelable saved State.
     */
    Parcelable saveState();

    /**
     * Restore any view state that was saved.
     *
     * @param savedState The Parcelable saved previously.
     */
    void restoreState(Parcelable savedState);
}
