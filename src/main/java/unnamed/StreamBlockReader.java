/*
 * Moves one buffer of downloaded data per read call from a block's input stream into the shared
 * output store. It first checks for interruption and network policy, and flushes when the flush
 * policy asks.
 */
package unnamed;

import com.liulishuo.okdownload.core.exception.InterruptException;

import java.io.IOException;
import java.io.InputStream;

public class StreamBlockReader implements FetchInterceptor {
    public final byte[] buffer;
    public final FlushPolicy flushPolicy;
    public final int index;
    public final InputStream input;
    public final BlockOutputStream store;
    public final DownloadJob task;

    public StreamBlockReader(int index, InputStream input, BlockOutputStream store, DownloadJob task) {
        this.index = index;
        this.input = input;
        // The buffer size comes from the task, so each call reads at most that many bytes.
        this.buffer = new byte[task.getReadBufferSize()];
        this.store = store;
        this.task = task;
        this.flushPolicy = DownloadCore.getInstance().getFlushPolicy();
    }

    @Override
    public long read(FetchChain chain) throws IOException {
        if (chain.getState().isInterrupted()) {
            throw InterruptException.SIGNAL;
        }
        DownloadCore.getInstance().getNetworkPolicy().checkNetwork(chain.getTask());
        int read = this.input.read(this.buffer);
        // At end of stream it returns -1 unchanged, with nothing written or counted.
        if (read == -1) {
            return (long) read;
        }
        this.store.write(this.index, this.buffer, read);
        long j = (long) read;
        chain.addFetchedBytes(j);
        if (this.flushPolicy.shouldFlush(this.task)) {
            chain.flush();
        }
        return j;
    }
}
