/*
 * An immutable pair of an integer error code and its message.
 */
package unnamed;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
