/*
 * Records, for each attachment taken from a skin, the texture region it held at that moment, and
 * later compares attachments against those recorded regions. populateFromSkin rebuilds the map,
 * and findAttachment and containsRegion query it. The two name filters pick a subset of entries
 * and pass it to collectRegions. For every attachment whose current region differs from the
 * recorded one, collectRegions adds the current region to the result and hands the recorded region
 * back to the attachment. The map keeps insertion order, so scans and results follow the order in
 * which the skin listed its attachments.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttachmentRegions {

    /**
     * Keyed by attachment; each value is the region read in populateFromSkin, from e() for region
     * attachments and from n() for mesh attachments.
     */
    private final Map<Attachment, TextureRegion> regions;

    public AttachmentRegions() {
        this.regions = new LinkedHashMap<>();
    }

    @Nullable
    public final Attachment findAttachment(@NotNull String attachmentName) {
        Intrinsics.checkNotNullParameter(attachmentName, "attachmentName");
        // Linear scan in insertion order; if several attachments share a name the first recorded
        // one wins, and null comes back when none matches.
        for (Attachment attachment : regions.keySet()) {
            if (Intrinsics.areEqual(attachment.a(), attachmentName)) {
                return attachment;
            }
        }
        return null;
    }

    public final boolean containsRegion(@NotNull TextureRegion textureRegion) {
        Intrinsics.checkNotNullParameter(textureRegion, "textureRegion");
        // containsValue walks every value using the region's equals, so the cost grows with the
        // number of attachments.
        return regions.containsValue(textureRegion);
    }

    public final void populateFromSkin(@NotNull Skin skin) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        // Cleared first so a second call replaces the entries of an earlier skin instead of adding
        // to them.
        regions.clear();
        Iterable<Skin.a> entries = skin.c();
        List<Attachment> attachments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Skin.a entry : entries) {
            attachments.add(skin.b(entry.c(), entry.b()));
        }
        for (Attachment attachment : attachments) {
            // Throws if skin.b returned null for any entry, which stops the rebuild partway and
            // leaves the map partly filled.
            Intrinsics.checkNotNullExpressionValue(attachment, "attachment");
            // Dispatches on the attachment kind: region attachments go to the first function and
            // mesh attachments to the second.
            AttachmentDispatch.b(attachment, new Function1() {
                public final void putRegion(RegionAttachment it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    regions.put(it, it.e());
                }

                public final Object invoke(Object obj) {
                    putRegion((RegionAttachment) obj);
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                public final void putMeshRegion(MeshAttachment it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    regions.put(it, it.n());
                }

                public final Object invoke(Object obj) {
                    putMeshRegion((MeshAttachment) obj);
                    return Unit.INSTANCE;
                }
            }, null, 4, null);
        }
    }

    @NotNull
    public final List<TextureRegion> collectRegions(@NotNull Map<Attachment, ? extends TextureRegion> regionsByAttachment) {
        List regionList = new ArrayList();
        for (Map.Entry<Attachment, ? extends TextureRegion> entry : regionsByAttachment.entrySet()) {
            Attachment attachment = entry.getKey();
            final TextureRegion region = (TextureRegion) entry.getValue();
            AttachmentDispatch.b(attachment, new Function1() {
                public final void collectRegion(RegionAttachment it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only attachments whose region changed since it was recorded are touched; if
                    // e() now returns B while A was recorded, B is added to the list, A is passed
                    // to o, and then v is called.
                    if (!Intrinsics.areEqual(it.e(), region)) {
                        regionList.add(it.e());
                        it.o(region);
                        it.v();
                    }
                }

                public final Object invoke(Object obj) {
                    collectRegion((RegionAttachment) obj);
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                public final void collectMeshRegion(MeshAttachment it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same rule for meshes: n() is read, and then v(region) and z() are called.
                    if (!Intrinsics.areEqual(it.n(), region)) {
                        regionList.add(it.n());
                        it.v(region);
                        it.z();
                    }
                }

                public final Object invoke(Object obj) {
                    collectMeshRegion((MeshAttachment) obj);
                    return Unit.INSTANCE;
                }
            }, null, 4, null);
        }
        // Holds one replaced region per changed attachment, in map order; the same region can
        // appear twice if two attachments held it.
        return regionList;
    }

    @NotNull
    public final List<TextureRegion> getRegionsByNames(@NotNull List<String> attachmentNameList) {
        Intrinsics.checkNotNullParameter(attachmentNameList, "attachmentNameList");
        Map<Attachment, TextureRegion> allRegions = regions;
        Map filtered = new LinkedHashMap();
        for (Map.Entry entry : allRegions.entrySet()) {
            // Keeps entries whose attachment name is listed; an empty name list yields an empty
            // result without touching any attachment.
            if (attachmentNameList.contains(((Attachment) entry.getKey()).a())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return collectRegions(filtered);
    }

    @NotNull
    public final List<TextureRegion> getRegionsExcludingNames(@NotNull List<String> attachmentNameWhiteList) {
        Intrinsics.checkNotNullParameter(attachmentNameWhiteList, "attachmentNameWhiteList");
        Map<Attachment, TextureRegion> allRegions = regions;
        Map filtered = new LinkedHashMap();
        for (Map.Entry entry : allRegions.entrySet()) {
            // Entries named in the list are skipped, and everything else goes to collectRegions.
            if (!attachmentNameWhiteList.contains(((Attachment) entry.getKey()).a())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return collectRegions(filtered);
    }

    // Default white list is empty, so every attachment is taken.
    @NotNull
    public final List<TextureRegion> getRegionsExcludingNames() {
        return getRegionsExcludingNames(new ArrayList<>());
    }
}
