package unnamed;

/**
 * A text plugin that watches the changes of its edit text.
 */
public abstract class EditTextChangeWatcher implements TextPlugin {
}
