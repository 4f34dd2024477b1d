/*
 * Packs a set of arguments into a Callable: call() forwards the stored string, list and callback
 * to target.C, with null as the third argument, and returns null.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchCallable implements Callable {
    public final String bufString;
    public final List inBuf;
    public final xt oneWayBrpcCallback;
    public final lt target;

    public BatchCallable(lt target, String bufString, List inBuf, String extra, xt oneWayBrpcCallback) {
        this.target = target;
        this.bufString = bufString;
        this.inBuf = inBuf;
        this.oneWayBrpcCallback = oneWayBrpcCallback;
    }

    @Override
    public final Object call() throws Exception {
        this.target.C(this.bufString, this.inBuf, null, this.oneWayBrpcCallback);
        return null;
    }
}
