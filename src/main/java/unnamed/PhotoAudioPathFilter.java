/*
 * A one-argument Kotlin lambda, used as a Transformer, that tells whether a PhotoAudioContent's
 * path equals the path it was built with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import com.ralrelio.xiaodupi.model.photo.PhotoAudioContent;

public final class PhotoAudioPathFilter extends Lambda implements Transformer {
    public final String path;

    public PhotoAudioPathFilter(String path) {
        super(1);
        this.path = path;
    }

    public final boolean matches(PhotoAudioContent photoAudioContent) {
        Intrinsics.checkNotNullParameter(photoAudioContent, "it");
        // areEqual also counts two null paths as equal.
        return Intrinsics.areEqual(photoAudioContent.getPath(), this.path);
    }

    @Override
    public Object transform(Object content) {
        // The cast throws ClassCastException for any other type, and the result is returned boxed
        // as a Boolean.
        return matches((PhotoAudioContent) content);
    }
}
