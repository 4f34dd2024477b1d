/*
 * Callback that receives an int position when it changes and when it is selected.
 */
package unnamed;

public interface PositionListener {

    void onPositionChanged(int val);

    void onPositionSelected(int val);
}
