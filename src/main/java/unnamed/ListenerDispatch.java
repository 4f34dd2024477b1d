package unnamed;

/**
 * Adapts a label and callback into a Transformer for configureConfirmButton.
 */
public final class ListenerDispatch implements Transformer {

    public final String label;

    public final ShareDialogs.ConfirmCallback callback;

    public ListenerDispatch(String label, ShareDialogs.ConfirmCallback callback) {
        this.label = label;
        this.callback = callback;
    }

    /**
     * The input must be an ActivityEvent or the cast throws. The result is always null.
     */
    @Override
    public final Object transform(Object obj) {
        ShareDialogs.configureConfirmButton(this.label, this.callback, (ActivityEvent) obj);
        return null;
    }
}
