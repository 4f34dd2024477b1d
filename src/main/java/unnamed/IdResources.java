/*
 * Exposes the last_click_time view id as a plain constant for other code.
 */
package unnamed;

public final class IdResources {
    public static final int viewId = R.id.last_click_time;
}
