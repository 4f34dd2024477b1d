package unnamed;

/**
 * Shared flag for clickable text spans: true while a span click is being handled, so a second tap
 * is not taken as another click. NoDoubleClickSpan clears it 500 ms after each click.
 */
public final class ClickSpanGuard {

    public static boolean clicking = false;

    private ClickSpanGuard() {
    }
}
