package unnamed;

/**
 * A request that the server answered with a code other than success, or that failed on the way:
 * the message is what the user may be shown, the detail what is logged.
 */
public class ApiException extends Exception {
    private final String errorDetail;

    public ApiException(String message, String errorDetail) {
        super(message);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
