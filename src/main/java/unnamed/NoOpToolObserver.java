package unnamed;

public final class NoOpToolObserver {
    public static final NoOpToolObserver instance = new NoOpToolObserver();

    public final void onToolSectionSelected(ToolSection toolSection) {
        Intrinsics.f(toolSection, "toolSection");
    }


    public final void onZoomChanged(float zoom) {
    }
}
