/*
 * Single-method callback that receives a BarConfig result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(BarConfig config);
}
