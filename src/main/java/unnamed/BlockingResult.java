/*
 * Lets a thread block in await until onSuccess or onFailure is called. The latch of count one
 * opens on the first of these calls, and the outcome itself is not kept.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingResult implements SuccessListener, FailureCallback {

    public final CountDownLatch latch;

    public BlockingResult(byte[] key) {
        latch = new CountDownLatch(1);
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object tResult) {
        latch.countDown();
    }
}
