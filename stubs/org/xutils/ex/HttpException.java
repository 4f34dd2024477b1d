// Stand-in for xUtils3's org.xutils.ex.HttpException: an HTTP answer whose status is not a success.
package org.xutils.ex;

/**
 * Lacks xUtils3's setMessage, so getMessage always gives the constructor's text.
 */
public class HttpException extends BaseException {
    private final int code;
    private String errorCode;
    private String result;

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode == null ? String.valueOf(code) : errorCode;
    }

    public void setCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "errorCode: " + getErrorCode() + ", msg: " + getMessage() + ", result: " + result;
    }
}
