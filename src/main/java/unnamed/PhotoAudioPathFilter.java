package unnamed;

import com.ralrelio.xiaodupi.model.photo.PhotoAudioContent;

/**
 * Predicate for removeAudio. It matches every entry with the given path, so duplicate clips are
 * all removed.
 */
public final class PhotoAudioPathFilter extends LambdaBase implements Transformer {
    public final String path;

    public PhotoAudioPathFilter(String path) {
        super(1);
        this.path = path;
    }

    public final boolean matches(PhotoAudioContent photoAudioContent) {
        NullChecks.checkParameterNotNull(photoAudioContent, "it");
        return NullChecks.areEqual(photoAudioContent.getPath(), this.path);
    }

    @Override
    public Object transform(Object obj) {
        return matches((PhotoAudioContent) obj);
    }
}
