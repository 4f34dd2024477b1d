/*
 * Cache key combining two DigestKeys. Both parts feed the digest and both take part in equality
 * and hashing.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Cache key made of a source key and a signature.
 */
public class DataCacheKey2 implements DigestKey {

    public final DigestKey sourceKey;
    public final DigestKey signature;

    public DataCacheKey2(DigestKey sourceKey, DigestKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Order matters: the source key is hashed before the signature, so swapping them gives a
        // different digest.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey2) {
            DataCacheKey2 other = (DataCacheKey2) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    /**
     * Built from the same two fields equals compares, keeping equal keys in the same hash bucket.
     */
    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }
}
