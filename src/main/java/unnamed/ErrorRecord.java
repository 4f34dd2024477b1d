/*
 * Adds an error code, a millisecond timestamp and a detail string, fixed at construction, to
 * ErrorInfo's code and message.
 */
package unnamed;

public final class ErrorRecord extends ErrorInfo {
    public final int errorCode;
    public final long timestampMillis;
    public final String detail;

    public ErrorRecord(int code,
                       String message,
                       int errorCode,
                       long timestampMillis,
                       String detail) {
        super(code, message);
        this.errorCode = errorCode;
        this.timestampMillis = timestampMillis;
        this.detail = detail;
    }
}
