/*
 * Immutable ErrorInfo that carries, besides the code and message given to the parent, a second
 * code, a timestamp, a title and another message.
 */
package unnamed;

public final class TimedMessage extends ErrorInfo {
    public final String message3;
    public final String title;
    public final int code2;
    public final long timestamp;

    public TimedMessage(final int code, final String message, final int code2, final long timestamp, final String title, final String message3) {
        super(code, message);
        this.code2 = code2;
        this.timestamp = timestamp;
        this.title = title;
        this.message3 = message3;
    }
}
