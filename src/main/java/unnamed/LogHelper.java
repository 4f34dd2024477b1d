/*
 * Sends a message to a java.util.logging logger chosen by tag, at INFO for level 4 and at WARNING
 * for every other level. When isLogTag is set, the tag first gets one of two separators, picked by
 * the shared static tagIndex.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogHelper {
	public static final Companion Companion = new Companion(null);
	public static int tagIndex;
	public static final String[] SEPARATORS = new String[]{". ", " ."};

	public static final int getTagIndex() {
		return tagIndex;
	}

	public static final String[] getSeparators() {
		return SEPARATORS;
	}

	public static final void setTagIndex(int tagIndex) {
		LogHelper.tagIndex = tagIndex;
	}

	public static final class Companion {
		public Companion() {
		}

		// Alternates the separator prefix so consecutive logger names differ.
		public final String prefixTag(String tag, boolean isLogTag) {
			if (isLogTag) {
				// XOR with 1 keeps the index at 0 or 1, inside the two separators. Starting from
				// 0, the first call for tag A yields " .A" and the next yields ". A".
				setTagIndex(getTagIndex() ^ 1);
				tag = getSeparators()[getTagIndex()] + tag;
			}

			return tag;
		}

		public final void log(int logLevel, String tag, String message, boolean isLogTag) {
			Intrinsics.checkParameterIsNotNull(tag, "tag");
			String finalTag = prefixTag(tag, isLogTag);
			// prefixTag returns tag unchanged when isLogTag is false, so this conditional picks
			// the same name either way.
			Logger logger = Logger.getLogger(isLogTag ? finalTag : tag);
			if (logLevel != 4) {
				logger.log(Level.WARNING, message);
			} else {
				logger.log(Level.INFO, message);
			}
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
