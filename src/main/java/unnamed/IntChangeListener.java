/*
 * Callback pair that receives an int on each increase and each decrease.
 */
package unnamed;

public interface IntChangeListener {
    void onIncrease(int number);

    void onDecrease(int number);
}
