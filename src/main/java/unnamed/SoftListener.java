package unnamed;

/**
 * Hears the soft keyboard under a KeyboardLayout come up, with its height, and go.
 */
public interface SoftListener {
    void onSoftShow(int height);

    void close();
}
