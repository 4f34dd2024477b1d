/*
 * Builds a tool section of five tool items under a string-resource title and passes it to the
 * shared NoOpToolObserver. It then sets the zoom to 0.7, printing and ignoring any exception from
 * that last call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public final void init() {
        ToolSection toolSection = new ToolSection(R.string.toolSectionTitle, CollectionsKt.listOf(new ToolItem[]{new EnvironmentSwitchDialog(), new EmptyRegistry(), new PlaceholderDialog(), new FourthSection(), new FifthSection()}));
        NoOpToolObserver toolObserver = NoOpToolObserver.instance;
        toolObserver.onToolSectionSelected(toolSection);
        try {
            toolObserver.onZoomChanged(0.7f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
