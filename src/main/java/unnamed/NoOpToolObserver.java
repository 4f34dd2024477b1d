/*
 * Listener for tool-section and zoom changes whose handlers do nothing beyond a null check on the
 * section.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpToolObserver {
    public static final NoOpToolObserver instance = new NoOpToolObserver();

    public final void onToolSectionSelected(ToolSection toolSection) {
        Intrinsics.checkParameterIsNotNull(toolSection, "toolSection");
    }


    public final void onZoomChanged(float zoom) {
    }
}
