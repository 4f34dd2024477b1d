/*
 * Acts as an encoder that always fails. encode throws an EncodingException naming the value's
 * class and passes it through rethrow, so it leaves the method undeclared.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.EncodingException;

public final class ProtobufEncoderImpl implements ObjectEncoder {

    public static final ProtobufEncoderImpl INSTANCE = new ProtobufEncoderImpl();

    @Override
    public final void encode(Object value, Object context) {
        try {
            // A null value fails earlier, with a NullPointerException from getClass, which is
            // rethrown the same way.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
