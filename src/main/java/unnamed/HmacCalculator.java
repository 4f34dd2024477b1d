/*
 * Wraps a JCA Mac for a named algorithm, exposing key setup, incremental update and the final
 * digest. init must run before update or doFinal. After doFinal the Mac resets under the same key,
 * so one instance can compute several digests in turn.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacCalculator implements MacAlgorithm {

    public Mac macInstance;
    public String mac;
    public int macLength;

    /**
     * An unknown algorithm name fails here as a RuntimeException. The same name later labels the
     * key built in init.
     */
    public HmacCalculator(String algorithm) {
        try {
            this.mac = algorithm;
            Mac instance = Mac.getInstance(algorithm);
            this.macInstance = instance;
            this.macLength = instance.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void init(byte[] key) {
        try {
            this.macInstance.init(new SecretKeySpec(key, this.mac));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Before init the Mac throws IllegalStateException, which is rethrown here as an unchecked
     * exception.
     */
    public void update(byte[] data, int offset, int length) {
        try {
            this.macInstance.update(data, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] doFinal() {
        return this.macInstance.doFinal();
    }

    @Override
    public int getMacLength() {
        return this.macLength;
    }

    @Override
    public byte[] doFinal(byte[] data) {
        return this.macInstance.doFinal(data);
    }
}
