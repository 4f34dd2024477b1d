/*
 * Predicate over audio entries that answers true when an entry's path equals the path given at
 * construction. removeAudio passes it to CollectionsKt.removeAll to drop a file's entries.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.xiaodupi.model.photo.PhotoAudioContent;

public final class AudioPathFilter extends Lambda implements Function1 {
        public final String path;

        public AudioPathFilter(String path) {
            super(1);
            this.path = path;
        }

        public final boolean matchesPath(PhotoAudioContent audio) {
            Intrinsics.checkNotNullParameter(audio, "it");
            // areEqual is null-safe, so two null paths match.
            return Intrinsics.areEqual(audio.getPath(), path);
        }

        @Override
        public Object invoke(Object o) {
            return matchesPath((PhotoAudioContent) o);
        }
    }
