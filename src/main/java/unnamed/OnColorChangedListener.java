package unnamed;

/**
 * Hears the colour a LineColorPicker changes to.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
