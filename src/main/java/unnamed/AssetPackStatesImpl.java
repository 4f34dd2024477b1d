/*
 * Value object for asset pack state. It pairs a total byte count with a string-keyed map of
 * AssetPackState entries. Equality and hashing use both fields and read the other side through the
 * base type's getters, so any AssetPackStatesBase holding the same values compares equal.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public final class AssetPackStatesImpl extends AssetPackStatesBase {
    public final long totalBytes;
    public final Map<String, AssetPackState> packStates;

    /**
     * The map is stored as passed, not copied, so later changes by the caller show through
     * getPackStates, equals and hashCode.
     */
    public AssetPackStatesImpl(long j, Map<String, AssetPackState> map) {
        this.totalBytes = j;
        this.packStates = map;
    }

    @Override
    public final Map<String, AssetPackState> getPackStates() {
        return this.packStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through getters rather than fields, so an instance of another subclass with an
        // equal total and map also counts as equal.
        if (obj instanceof AssetPackStatesBase) {
            AssetPackStatesBase other = (AssetPackStatesBase) obj;
            if (this.totalBytes == other.getTotalBytes() && this.packStates.equals(other.getPackStates())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public final int hashCode() {
        long j = this.totalBytes;
        // Folds the 64-bit total into an int by XORing its high and low halves, mixes it with a
        // constant multiply, then XORs in the map's hash; equal objects therefore hash equally.
        return ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.packStates.hashCode();
    }

    /**
     * Example output for a total of 10 and an empty map: AssetPackStates{totalBytes=10,
     * packStates={}}.
     */
    public final String toString() {
        long j = this.totalBytes;
        String valueOf = String.valueOf(this.packStates);
        StringBuilder sb = new StringBuilder(valueOf.length() + 61);
        sb.append("AssetPackStates{totalBytes=");
        sb.append(j);
        sb.append(", packStates=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
