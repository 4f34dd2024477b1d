/*
 * Callbacks for incoming stream frames, each keyed by stream id: data, request headers, response
 * headers and resets. A shared implementation is exposed as the interface field defaultHandler; it
 * discards data and accepts everything.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;

public interface FrameHandler {

    final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class NoOpHandler implements FrameHandler {
            @Override
            public boolean onData(int streamId, ByteSource source, int byteCount, boolean last) throws IOException {
                Intrinsics.checkParameterIsNotNull(source, "source");
                // Consumes exactly byteCount bytes from the source, leaving it just past this
                // frame's payload.
                source.skip((long) byteCount);
                // Each boolean callback of this handler returns true.
                return true;
            }

            @Override
            public boolean onRequestHeaders(int streamId, List<HeaderEntry> requestHeaders) {
                Intrinsics.checkParameterIsNotNull(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List<HeaderEntry> responseHeaders, boolean last) {
                Intrinsics.checkParameterIsNotNull(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void onReset(int streamId, StreamErrorCode errorCode) {
                Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
            }
        }
    }

    /**
     * Interface fields are implicitly public static final, so companion and defaultHandler are
     * single shared instances.
     */
    Companion companion = new Companion(null);

    FrameHandler defaultHandler = new Companion.NoOpHandler();

    boolean onData(int streamId, ByteSource source, int byteCount, boolean last) throws IOException;

    void onReset(int streamId, StreamErrorCode errorCode);

    boolean onRequestHeaders(int streamId, List<HeaderEntry> requestHeaders);

    boolean onResponseHeaders(int streamId, List<HeaderEntry> responseHeaders, boolean last);
}
