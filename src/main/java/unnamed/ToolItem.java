package unnamed;

/**
 * An entry of the debug tool panel that SdkInitializer fills (environment switch and the like).
 */
public abstract class ToolItem {
}
