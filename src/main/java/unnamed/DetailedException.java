/*
 * Throwable carrying a message plus a separate, publicly mutable detail string that getDetail
 * returns.
 */
package unnamed;

final public class DetailedException extends Throwable {
    public String detail;

    public DetailedException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public final String getDetail() {
        return detail;
    }
}
