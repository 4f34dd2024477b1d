/*
 * Reports whether something is active and accepts a text label for it.
 */
package unnamed;

public interface ToggleListener {

    boolean isActive();

    void setLabel(String label);
}
