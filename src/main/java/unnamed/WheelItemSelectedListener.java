package unnamed;

/**
 * Hears the item a WheelView settles on after a scroll.
 */
public interface WheelItemSelectedListener {
    void onItemSelected(int index);
}
