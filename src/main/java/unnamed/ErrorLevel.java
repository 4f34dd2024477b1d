/*
 * Three severity levels, each tied to a fixed lowercase string that getValue returns.
 */
package unnamed;

public enum ErrorLevel {
    ERROR("error"),
    JSON_ERROR("json_error"),
    CRITICAL("critical");


    public final String value;

    public String getValue() {
        return this.value;
    }

    ErrorLevel(String value) {
        this.value = value;
    }
}
