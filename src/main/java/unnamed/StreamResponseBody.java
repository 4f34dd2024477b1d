/*
 * Response body built from values already at hand: a content-type string, a length and a buffered
 * source. Each is returned as stored except the type, which is parsed on each contentType call.
 */
package unnamed;

import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;

public final class StreamResponseBody extends ResponseBody {

    public final String contentTypeString;
    public final long contentLengthValue;
    public final BufferedSource source;

    public StreamResponseBody(String contentTypeString, long contentLengthValue, BufferedSource source) {
        super();
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.contentTypeString = contentTypeString;
        this.contentLengthValue = contentLengthValue;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return contentLengthValue;
    }

    @Override
    public MediaType contentType() {
        // A null string gives a null type instead of reaching MediaType.parse.
        return contentTypeString != null ? MediaType.parse(contentTypeString) : null;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
