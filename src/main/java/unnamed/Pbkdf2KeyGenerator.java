package unnamed;

import java.util.Objects;

/**
 * Implementation of PBKDF2.
 */
public class Pbkdf2KeyGenerator {

    public MacAlgorithm hmacState;
    public CachedResource params;

    public Pbkdf2KeyGenerator(CachedResource params) {
        this.params = params;
        hmacState = null;
    }

    /**
     * Write a 32-bit integer to a byte array in BigEndian format.
     */
    public void writeInt(byte[] buf, int offset, int i) {
        buf[offset+0] = (byte)(i / (1 << 24));
        buf[offset+1] = (byte)(i / (1 << 16));
        buf[offset+2] = (byte)(i / (1 << 8));
        buf[offset+3] = (byte)i;

    }

    /**
     * Perform the iterated HMAC on the given password and salt.
     */
    public byte[] deriveKey(
            MacAlgorithm h,
            byte[] S,
            int c,
            int dklen) {
        if(S == null)
            S = new byte[0];
        // l is the block count and r is the length of the last block. For example, dklen 20 with
        // hlen 32 gives l 1, r 20, trimmed to 20 bytes; dklen 64 gives l 2, r 32, returned whole.
        int hlen = h.getMacLength2();
        int l = ceilDiv(dklen, hlen);
        int r = dklen - (l-1) * hlen;
        byte DK[] = new byte[l * hlen];
        int offset = 0;
        // Block indices start at 1, not 0.
        for(int i = 1 ; i <= l ; i++) {
            computeBlock(DK, offset, h, S, c, i);
            offset += hlen;
        }
        if(r < hlen) {
            // Incomplete last block
            byte DKp[] = new byte[dklen];
            System.arraycopy(DK, 0, DKp, 0, dklen);
            return DKp;
        }
        return DK;
    }

    /**
     * Compute the next block for the DK.
     *
     * @param DK     The destination buffer.
     * @param offset The offset into the DK to start writing.
     * @param h      The HMAC
     * @param S      The salt
     * @param c      The iteration count
     * @param i      The block index
     */
    public void computeBlock(
            byte[] DK,
            int offset,
            MacAlgorithm h,
            byte[] S,
            int c,
            int i) {
        // Get the hlen from the macAlgorithm
        int hlen = h.getMacLength2();
        // U1 ...
        byte aggregate[] = new byte[hlen];
        // The first input is the salt followed by the 4-byte block index; each later round hashes
        // the previous output.
        byte U[] = new byte[S.length + 4];
        // Write the block number int U
        System.arraycopy(S, 0, U, 0, S.length);
        writeInt(U, S.length, i);

        // Compute U1 ... Uc, xor'ing each into the "aggregate"
        // Re-use U for the output values.
        for (int j = 0; j < c; j++) {
            U = h.doFinal(U);
            xorInto(aggregate, U);
        }
        // NOW copy the aggregate into the DK 
        System.arraycopy(aggregate, 0, DK, offset, hlen);
    }

    public void setPassword(byte[] password) {

        // The MAC is created once from the params name, then re-keyed with the new password on
        // every call.
        if (hmacState == null) {
            hmacState = new HmacCalculator(params.getName());
        }
        hmacState.init(password);
    }

    /**
     * Rounds up for non-negative a. For example, (64, 32) gives 2 and (65, 32) gives 3. A b of 0
     * throws ArithmeticException.
     */
    public int ceilDiv(int a, int b) {
        int aa = (a % b > 0) ? 1 : 0;
        return (a / b) + aa;
    }

    /*
        PBKDF2: Password Based Key Derivation Function 2.
     */
    public byte[] generateKey(char[] password, int octetsRequired) {
        // A null password throws NullPointerException.
        setPassword(PasswordEncoding.toBytes(Objects.requireNonNull(password)));
        // An octetsRequired of 0 means one MAC length of output. The params payload is the salt
        // and its version is the iteration count.
        int keyLenInOctets = (octetsRequired == 0) ? hmacState.getMacLength2() : octetsRequired;
        return deriveKey(hmacState, params.getPayload(), params.getVersion(), keyLenInOctets);
    }


    /**
     * XOR a source byte array with the destination.
     *
     * @param dest The destination.
     * @param src  The source.
     */
    public void xorInto(byte dest[], byte src[]) {
        // Iterates over dest's length, so src must be at least as long.
        for (int i = 0; i < dest.length; i++)
            dest[i] ^= src[i];
    }
}
