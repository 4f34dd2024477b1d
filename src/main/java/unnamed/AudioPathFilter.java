package unnamed;

import com.ralrelio.xiaodupi.model.photo.PhotoAudioContent;

/**
 * Matches a PhotoAudioContent whose path equals the given one; invoke casts its argument to that
 * type.
 */
public final class AudioPathFilter extends fg3 implements gf3 {
        public final String path;

        public AudioPathFilter(String path) {
            super(1);
            this.path = path;
        }

        public final boolean matchesPath(PhotoAudioContent audio) {
            eg3.e(audio, "it");
            return eg3.a(audio.getPath(), path);
        }

        @Override
        public Object invoke(Object o) {
            return matchesPath((PhotoAudioContent) o);
        }
    }
