/*
 * Pairs two ClothModel sets, dressClothes and stripClothes, with value-based equals and hashCode
 * over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.component.base.model.userPage.ClothModel;

import java.util.Set;

public final class ChangeClothNode {
    public final Set<ClothModel> dressClothes;
    public final Set<ClothModel> stripClothes;

    public final Set<ClothModel> getDressClothes() {
        return this.dressClothes;
    }

    public final Set<ClothModel> getStripClothes() {
        return this.stripClothes;
    }

    /**
     * Stores the given sets without copying, so later changes to them alter this node's equality
     * and hash.
     */
    public ChangeClothNode(Set<ClothModel> dressClothes, Set<ClothModel> stripClothes) {
        this.dressClothes = dressClothes;
        this.stripClothes = stripClothes;
    }

    @Override
    public String toString() {
        return "ChangeClothNode(dressClothes=" + this.dressClothes + ", stripClothes=" + this.stripClothes + ")";
    }

    @Override
    public int hashCode() {
        Set<ClothModel> clothes = this.dressClothes;
        // Null sets hash as 0; the result is 31 * hash(dress) + hash(strip), e.g. hashes 0 and 5
        // give 5, while 2 and 5 give 67.
        int result = (clothes != null ? clothes.hashCode() : 0) * 31;
        clothes = this.stripClothes;
        return result + (clothes != null ? clothes.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChangeClothNode) {
                ChangeClothNode other = (ChangeClothNode)o;
                // Intrinsics.areEqual treats two nulls as equal, so nodes with both fields null
                // compare equal, matching their shared hash of 0.
                if (Intrinsics.areEqual(this.dressClothes, other.dressClothes) && Intrinsics.areEqual(this.stripClothes, other.stripClothes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
