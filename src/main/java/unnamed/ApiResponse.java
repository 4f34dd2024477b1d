/*
 * Response envelope that Gson fills from the JSON keys data, message, request_id, status and
 * timestamp, exposed through read-only getters. An absent status reads as 0 and other absent
 * fields as null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T>
{
    public final T getData() {return data;}
    public final String getMessage() {return message;}

    public final String getRequestId() {return requestId;}
    public final int getStatus() {return status;}

    public final Long getTimestamp() {return timestamp;}

    private @SerializedName("data") T data;
    private @SerializedName("message") String message;
    private @SerializedName("request_id") String requestId;
    private @SerializedName("status") int status;
    private @SerializedName("timestamp") Long timestamp;

}
