/*
 * Records, for each attachment of a skin, the texture region it held when populateFromSkin ran,
 * keyed by attachment in insertion order. findAttachment and containsRegion query that snapshot.
 * selectRegions and excludeRegions filter it by attachment name and hand the kept entries to
 * collectRegions. collectRegions restores each saved region on attachments whose region has since
 * changed and returns the regions they held. populateFromSkin must run first; on an empty index
 * the lookups find nothing and the filters return empty lists.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkinRegionIndex {

    public final Map<NamedObject, TextureRegion> regionsByAttachment = new LinkedHashMap();

    public final NamedObject findAttachment(String attachmentName) {
        Intrinsics.checkNotNullParameter(attachmentName, "attachmentName");
        // Walks the keys in insertion order and returns the first one whose name equals the
        // argument, so a duplicate name resolves to the earliest entry. Returns null when no key
        // matches.
        Iterator it = this.regionsByAttachment.keySet().iterator();
        while (true) {
            Object nextAttachment = null;
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (Intrinsics.areEqual((Object) ((NamedObject) next).getName(), (Object) attachmentName)) {
                nextAttachment = next;
            }
            NamedObject namedObject = (NamedObject) nextAttachment;
            if (namedObject != null) {
                return namedObject;
            }
        }
    }

    public final boolean containsRegion(TextureRegion textureRegion) {
        Intrinsics.checkNotNullParameter(textureRegion, "textureRegion");
        // Scans every stored region linearly, using equals.
        return this.regionsByAttachment.containsValue(textureRegion);
    }

    public final void populateFromSkin(final Skin skin) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        // Clearing first makes a second call replace the snapshot rather than merge into it.
        this.regionsByAttachment.clear();
        Iterable attachments = skin.getAttachments();
        Intrinsics.checkNotNullExpressionValue(attachments, "skin.attachments");
        // Resolves each skin entry to its attachment object by slot name and key, keeping the
        // skin's entry order.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
        for (Skin.SkinEntry skinEntry : (Iterable<Skin.SkinEntry>) attachments) {
            Intrinsics.checkNotNullExpressionValue(skinEntry, "it");
            arrayList.add(skin.getAttachment(skinEntry.getSlotName(), skinEntry.getAttachmentKey()));
        }
        Iterator it = ((List) arrayList).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Throws if the skin returned null for an entry, so one unresolved entry stops the
            // whole population with the map only partly filled.
            Intrinsics.checkNotNullExpressionValue(next, "attachment");

            // Records the current region of a region attachment.
            final class RegionAttachmentMapper extends Lambda implements Transformer {
                public RegionAttachmentMapper() {
                    super(1);
                }

                /**
                 * Keys the map by the event object itself, so seeing the same attachment again
                 * overwrites its earlier region.
                 */
                public final void mapRegion(ImageLoadEvent it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Map map = regionsByAttachment;
                    TextureRegion region = it.getRegion();
                    Intrinsics.checkNotNullExpressionValue(region, "it.region");
                    map.put(it, region);
                }

                @Override
                public Object transform(Object obj) {
                    mapRegion((ImageLoadEvent) obj);
                    return Unit.INSTANCE;
                }
            }

            // Records the current region of a mesh attachment.
            final class MeshAttachmentMapper extends Lambda implements Transformer {
                public MeshAttachmentMapper() {
                    super(1);
                }

                public final void mapRegion(ImageLoadFailEvent it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Map map = regionsByAttachment;
                    TextureRegion region = it.getRegion();
                    Intrinsics.checkNotNullExpressionValue(region, "it.region");
                    map.put(it, region);
                }

                @Override
                public Object transform(Object obj) {
                    mapRegion((ImageLoadFailEvent) obj);
                    return Unit.INSTANCE;
                }
            }

            // Each attachment is handed to dispatch with one mapper for ImageLoadEvent and one for
            // ImageLoadFailEvent attachments.
            ImageRequests.dispatch((NamedObject) next, new RegionAttachmentMapper(), new MeshAttachmentMapper(), (Transformer) null, 4, (Object) null);
        }
    }

    public final List<TextureRegion> selectRegions(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "attachmentNameList");
        Map<NamedObject, TextureRegion> map = this.regionsByAttachment;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            // Membership is a linear contains on the name list, and names missing from the index
            // are ignored. For example, keys named a and b with the list [b] keep only b.
            if (list.contains(((NamedObject) entry.getKey()).getName())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return collectRegions(linkedHashMap);
    }

    public final List<TextureRegion> excludeRegions(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "attachmentNameWhiteList");
        Map<NamedObject, TextureRegion> map = this.regionsByAttachment;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            // The inverse of selectRegions: an empty list keeps every entry, and the list [a] over
            // keys a and b keeps only b.
            if (!list.contains(((NamedObject) entry.getKey()).getName())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return collectRegions(linkedHashMap);
    }

    // Uses an empty list when bit 0 of the mask marks the argument as defaulted.
    public static List excludeRegions$default(SkinRegionIndex index, List list, int mask, Object unused) {
        if ((mask & 1) != 0) {
            list = new ArrayList();
        }

        // With an empty list no entry is filtered out, so every recorded attachment goes to
        // collectRegions.
        return index.excludeRegions(list);
    }

    /**
     * The returned list holds the regions the attachments carried before they were reset, not the
     * saved ones. For example, an attachment saved with r1 that now shows r2 adds r2 and is set
     * back to r1. An unchanged attachment adds nothing, so the list is empty when nothing changed.
     */
    public final List<TextureRegion> collectRegions(Map<NamedObject, ? extends TextureRegion> map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<NamedObject, ? extends TextureRegion> entry : map.entrySet()) {
            NamedObject attachment = entry.getKey();
            TextureRegion region = entry.getValue();
            ImageRequests.dispatch(attachment, new RegionAttachmentCollector(region, arrayList), new MeshAttachmentCollector(region, arrayList), (Transformer) null, 4, (Object) null);
        }
        return arrayList;
    }
}
