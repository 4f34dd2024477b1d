/*
 * Base for Source wrappers that passes timeout, close and read unchanged to the delegate, so a
 * subclass overrides only the calls it needs to intercept.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Source getDelegate() {
        return this.delegate;
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long read(BufferSource bufferSource, long byteCount) throws IOException {
        // Fails before forwarding when the buffer is null; the error names the parameter sink.
        Intrinsics.checkParameterIsNotNull(bufferSource, "sink");
        return this.delegate.read(bufferSource, byteCount);
    }

    @Override
    public String toString() {
        // Builds the runtime subclass name around the delegate's string, such as Wrapper(inner),
        // so each wrapper layer shows in the output.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('(');
        sb.append(this.delegate);
        sb.append(')');
        return sb.toString();
    }
}
