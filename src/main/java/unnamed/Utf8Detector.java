/*
 * Guesses whether a buffer holds UTF-8 text by decoding a short prefix and rejecting control
 * characters that are not whitespace.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;

public final class Utf8Detector
{
	final public static boolean isProbablyUtf8(BufferSource $this$isProbablyUtf8)
	{
		Intrinsics.checkParameterIsNotNull($this$isProbablyUtf8, "$this$isProbablyUtf8");
		try
		{
			BufferSource prefix = new BufferSource();
			// Copies at most 64 bytes; an empty source gives true.
			long byteCount = Math.min($this$isProbablyUtf8.size(), 64L);
			$this$isProbablyUtf8.copyTo(prefix, 0L, byteCount);

			// Looks at no more than 16 code points of the copied prefix.
			for (int i = 0; i < 16; ++i) {
				if (prefix.exhausted()) break;

				int codePoint = prefix.readUtf8CodePoint();
				// Tab, newline and carriage return pass; other control characters such as NUL give
				// false. An EOFException while decoding also gives false.
				if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false;
			}

			return true;
		}
		catch (EOFException e) { return false; }
	}
}
