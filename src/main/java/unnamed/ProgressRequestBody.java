/*
 * Wraps another request body so that every byte it writes passes through a CountingSink. That sink
 * posts progress to each listener on the given handler at most once per interval milliseconds, and
 * again when the written total reaches the content length. Write failures are reported to all
 * listeners on the writing thread and then rethrown. Length and type come from the wrapped body.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

public class ProgressRequestBody extends IconSpec {
    public final IconSpec delegate;
    public BufferedSink bufferedSink;

    public int interval;
    public Handler handler;
    public final ProgressListener2[] listeners;
    public final ProgressInfo progressInfo;

    public ProgressRequestBody(Handler handler, IconSpec delegate, List<ProgressListener2> listeners, int interval) {
        this.delegate = delegate;
        // Copied into an array, so later changes to the passed list are not seen.
        this.listeners = listeners.toArray(new ProgressListener2[listeners.size()]);
        this.handler = handler;
        this.interval = interval;
        progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns -1 when the wrapped body throws. A stored length of -1 never equals the byte
        // total, so updates then come only by interval and finish is never set.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Built on each call around the sink it is given, so a second write (a retry, or an
        // interceptor writing first) reaches its own sink and counts its bytes from zero.
        bufferedSink = Okio.buffer(new CountingSink(sink));
        try {
            delegate.writeTo(bufferedSink);
            // Flushing pushes bytes still held in the buffer through the counting sink, so the
            // final progress update is posted before writeTo returns.
            bufferedSink.flush();
        } catch (IOException e) {
            e.printStackTrace();
            for (int i = 0; i < listeners.length; i++) {
                ProgressListener2 progressListener = listeners[i];
                progressListener.onError(progressInfo.getId(), e);
            }
            throw e;
        }
    }

    public final class CountingSink extends ForwardingSink {

        public long totalBytes = 0;//当前写入字节数
        public long lastNotifyTime = 0L;//上次更新时间
        public long bytesSinceNotify = 0L;//自上次更新至今的更新间隔时间内写入的字节数

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                e.printStackTrace();
                for (int i = 0; i < listeners.length; i++) {
                    ProgressListener2 progressListener = listeners[i];
                    progressListener.onError(progressInfo.getId(), e);
                }
                throw e;
            }
            // The length is fetched on the first write and kept; a value of 0 is taken to mean it
            // is not yet known.
            if (progressInfo.getContentLength() == 0) {
                progressInfo.setContentLength(contentLength());
            }

            totalBytes += byteCount;
            bytesSinceNotify += byteCount;
            if (listeners != null) {
                long curTime = SystemClock.elapsedRealtime();
                // 每隔 interval 毫秒或写完时刷新一次数据
                if (curTime - lastNotifyTime >= interval || totalBytes == progressInfo.getContentLength()) {

                    // Copies are needed because the runnables run later while the counters keep
                    // changing; the third copy is the gap since the last update, not a clock time.
                    final long finalBytesSinceNotify = bytesSinceNotify;
                    final long finalTotalBytes = totalBytes;
                    final long finalLastNotifyTime = curTime - lastNotifyTime;
                    for (int i = 0; i < listeners.length; i++) {
                        final ProgressListener2 progressListener = listeners[i];
                        // Each runnable rewrites the shared progressInfo before calling its
                        // listener, so a listener that keeps the object sees later updates.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressInfo.setEachBytes(finalBytesSinceNotify);
                                progressInfo.setCurrentbytes(finalTotalBytes);
                                progressInfo.setIntervalTime(finalLastNotifyTime);
                                progressInfo.setFinish(finalTotalBytes == progressInfo.getContentLength());
                                progressListener.onProgress(progressInfo);
                            }
                        });
                    }
                    lastNotifyTime = curTime;
                    bytesSinceNotify = 0;
                }
            }
        }
    }
}
