package unnamed;

public class ApiResponse<T>
{
    public final T getData() {return data;}
    public final String getMessage() {return message;}

    public final String getRequestId() {return requestId;}
    public final int getStatus() {return status;}

    public final Long getTimestamp() {return timestamp;}

    /**
     * Filled by JSON field name, e.g. "request_id" goes to requestId. A missing status reads as 0;
     * a missing timestamp stays null.
     */
    private @JsonField("data") T data;
    private @JsonField("message") String message;
    private @JsonField("request_id") String requestId;
    private @JsonField("status") int status;
    private @JsonField("timestamp") Long timestamp;

}
