/*
 * Value object carrying a status code and message, built through Builder: its setters chain, and
 * build copies the collected values onto a new instance through the static setters. Without setter
 * calls, code defaults to 0 and message to an empty string.
 */
package unnamed;

public final class StatusInfo {
    public int code;
    public String message;

    public static class Builder {
        public int code;
        public String message = "";

        private Builder() {
        }

        public Builder setMessage(String str) {
            this.message = str;
            return this;
        }

        public Builder setCode(int i) {
            this.code = i;
            return this;
        }

        public StatusInfo build() {
            StatusInfo statusInfo = new StatusInfo();
            StatusInfo.setCode(statusInfo, this.code);
            StatusInfo.setMessage(statusInfo, this.message);
            return statusInfo;
        }
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the value it stored, so the call can sit inside an expression.
     */
    public static String setMessage(StatusInfo statusInfo, String str) {
        statusInfo.message = str;
        return str;
    }

    public static int setCode(StatusInfo statusInfo, int i) {
        statusInfo.code = i;
        return i;
    }

    public static Builder builder() {
        return new Builder();
    }
}
