package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;

public final class Utf8Kt {

    /**
     * Returns a new byte array containing the this String bytes using UTF-8 charset.
     */
    public static final byte[] toUtf8Bytes(String $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$asUtf8ToByteArray");
        // Both methods use the same charset, di3.a, so encoding here and decoding in toUtf8String
        // stay paired.
        byte[] bytes = $receiver.getBytes(di3.a);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the UTF-8 charset.
     */
    public static final String toUtf8String(byte[] $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toUtf8String");
        Charset charset = di3.a;
        return new String($receiver, charset);
    }
}
