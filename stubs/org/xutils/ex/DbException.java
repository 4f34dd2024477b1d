// Stand-in for xUtils3's org.xutils.ex.DbException: a failure of a DbManager operation.
package org.xutils.ex;

public class DbException extends BaseException {
    public DbException() {
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
