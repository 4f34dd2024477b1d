// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.exception.NoRouteFoundException):
// thrown inside the router when no generated table holds a path.
package com.alibaba.android.arouter.exception;

public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String detailMessage) {
        super(detailMessage);
    }
}
