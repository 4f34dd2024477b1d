/*
 * A one-argument function applied to each ImageLoadEvent. If the event's region is not equal to
 * the stored one, it adds the event's current region to the shared list, then sets the stored
 * region on the event and calls update. Otherwise nothing changes. transform casts its argument
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RegionAttachmentCollector extends Lambda implements Transformer {
    public final TextureRegion region;
    public final List regions;

    public RegionAttachmentCollector(TextureRegion textureRegion, List list) {
        super(1);
        this.region = textureRegion;
        this.regions = list;
    }

    public final void collectRegion(ImageLoadEvent imageLoadEvent) {
        Intrinsics.checkNotNullParameter(imageLoadEvent, "it");
        if (!Intrinsics.areEqual(imageLoadEvent.getRegion(), this.region)) {
            List list = this.regions;
            TextureRegion region2 = imageLoadEvent.getRegion();
            Intrinsics.checkNotNullExpressionValue(region2, "it.region");
            list.add(region2);
            imageLoadEvent.setRegion(this.region);
            imageLoadEvent.update();
        }
    }

    @Override
    public Object transform(Object obj) {
        collectRegion((ImageLoadEvent) obj);
        return Unit.INSTANCE;
    }
}
