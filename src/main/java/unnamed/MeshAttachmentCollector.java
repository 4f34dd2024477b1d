/*
 * A one-argument function applied to each ImageLoadFailEvent. When the event's region differs from
 * the stored region, it appends the event's current region to the shared list, sets the stored
 * region on the event and calls update. An equal region leaves both the list and the event
 * untouched. transform casts its argument and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MeshAttachmentCollector extends Lambda implements Transformer {
    public final TextureRegion region;
    public final List regions;

    public MeshAttachmentCollector(TextureRegion textureRegion, List list) {
        super(1);
        this.region = textureRegion;
        this.regions = list;
    }

    public final void collectRegion(ImageLoadFailEvent imageLoadFailEvent) {
        Intrinsics.checkNotNullParameter(imageLoadFailEvent, "it");
        if (!Intrinsics.areEqual(imageLoadFailEvent.getRegion(), this.region)) {
            List list = this.regions;
            TextureRegion region2 = imageLoadFailEvent.getRegion();
            Intrinsics.checkNotNullExpressionValue(region2, "it.region");
            list.add(region2);
            imageLoadFailEvent.setRegion(this.region);
            imageLoadFailEvent.update();
        }
    }

    @Override
    public Object transform(Object obj) {
        collectRegion((ImageLoadFailEvent) obj);
        return Unit.INSTANCE;
    }
}
