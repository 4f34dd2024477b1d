/*
 * Derives a key from a password in the PBKDF2 style. deriveKey keys a lazily created HMAC with the
 * password bytes, then pbkdf2Blocks fills as many MAC-sized blocks as the key length needs.
 * computeBlock produces each block from the salt, the configured iteration count and a 1-based
 * block index written by writeInt. The mac field persists between calls and is re-keyed at the
 * start of each deriveKey.
 */
package unnamed;

import java.util.Objects;

public class Pbkdf2KeyDeriver {
    public Pbkdf2Parameters params;
    public PseudoRandomFunction mac = null;

    public Pbkdf2KeyDeriver(Pbkdf2Parameters params) {
        this.params = params;
    }

    public int countBlocks(int length, int blockSize) {
        // Ceiling division: a 70-byte key with 32-byte MACs needs 2 + 1 = 3 blocks, while a
        // 64-byte key needs exactly 2.
        return (length / blockSize) + (length % blockSize > 0 ? 1 : 0);
    }

    public byte[] pbkdf2Blocks(PseudoRandomFunction prf, byte[] salt, int iterations, int keyLength) {
        if (salt == null) {
            // A null salt is treated as empty, so each block's first MAC input is just the 4-byte
            // index.
            salt = new byte[0];
        }
        int macLength = prf.getLength();
        int countBlocks = countBlocks(keyLength, macLength);
        // Bytes the last block contributes: for 70 and 32 it is 70 - 64 = 6, and for 64 it is 32.
        int lastBlockLength = keyLength - ((countBlocks - 1) * macLength);
        byte[] output = new byte[(macLength * countBlocks)];
        int offset = 0;
        // Block indices start at 1 and are appended to the salt in computeBlock, so each block
        // gets a distinct input.
        for (int block = 1; block <= countBlocks; block++) {
            computeBlock(output, offset, prf, salt, iterations, block);
            offset += macLength;
        }
        // A full last block means the output is already exactly keyLength bytes. Otherwise the
        // surplus is cut off, for example 96 bytes trimmed to 70.
        if (lastBlockLength >= macLength) {
            return output;
        }
        byte[] truncated = new byte[keyLength];
        System.arraycopy(output, 0, truncated, 0, keyLength);
        return truncated;
    }

    public void xorInto(byte[] target, byte[] source) {
        // The loop runs over target's length, so source must be at least that long; both are
        // MAC-length here.
        for (int i = 0; i < target.length; i++) {
            target[i] = (byte) (target[i] ^ source[i]);
        }
    }

    // Computes one output block: the XOR of all iterated MAC results over salt || blockIndex.
    public void computeBlock(byte[] dest, int offset, PseudoRandomFunction prf, byte[] salt, int iterations, int blockIndex) {
        int macLength = prf.getLength();
        byte[] block = new byte[macLength];
        // The first MAC input is the salt followed by four bytes holding the block index.
        byte[] input = new byte[(salt.length + 4)];
        System.arraycopy(salt, 0, input, 0, salt.length);
        writeInt(input, salt.length, blockIndex);
        byte[] current = input;
        // Each iteration MACs the previous output and XORs it into block, which starts as zeros;
        // with zero iterations the block stays all zeros.
        for (int i = 0; i < iterations; i++) {
            current = prf.doFinal(current);
            xorInto(block, current);
        }
        System.arraycopy(block, 0, dest, offset, macLength);
    }

    public byte[] deriveKey(char[] password, int keyLength) {
        Objects.requireNonNull(password);
        initMac(ByteConverter.fromChars(password));
        // A zero keyLength asks for exactly one MAC output's worth of bytes.
        if (keyLength == 0) {
            keyLength = this.mac.getLength();
        }
        return pbkdf2Blocks(this.mac, this.params.getSalt(), this.params.getIterationCount(), keyLength);
    }

    public void initMac(byte[] key) {
        // The HMAC is built once from the parameters' algorithm and then reused; later calls only
        // re-key it.
        if (this.mac == null) {
            this.mac = new HmacFunction(this.params.getMacAlgorithm());
        }
        this.mac.init(key);
    }

    // Writes the value as a big-endian 32-bit integer.
    public void writeInt(byte[] dest, int offset, int value) {
        // Division followed by the byte cast keeps the low eight bits of each quotient, which
        // matches shifting for the non-negative indices used here: 258 gives 00 00 01 02.
        dest[0 + offset] = (byte) (value / 16777216);
        dest[1 + offset] = (byte) (value / 65536);
        dest[2 + offset] = (byte) (value / 256);
        dest[3 + offset] = (byte) value;
    }
}
