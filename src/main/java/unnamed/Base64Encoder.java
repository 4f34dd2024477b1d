/*
 * Encodes a byte array as padded Base64 text through a caller-supplied 64-entry alphabet. encode
 * consumes the input in complete 3-byte groups, each giving four output characters, then handles a
 * trailing one or two bytes with padding. encodeDefault only chooses the alphabet before
 * delegating to encode. Both alphabet tables are built once, at class load, from fixed strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes byte arrays to Base64 text with a given alphabet.
 */
public final class Base64Encoder {
    public static /* synthetic */ String encodeDefault(byte[] data, byte[] alphabet, int mask, Object marker) {
        // Bit 1 of the mask means no alphabet was supplied, so the standard table replaces
        // whatever was passed; with mask 0 the given alphabet is used as is.
        if ((mask & 1) != 0) {
            alphabet = Base64Encoder.STANDARD_ALPHABET;
        }
        return encode(data, alphabet);
    }

    public static final String encode(byte[] encode, byte[] alphabet) {
        Intrinsics.checkParameterIsNotNull(encode, "$this$encodeBase64");
        Intrinsics.checkParameterIsNotNull(alphabet, "map");

        // Each started group of three bytes takes four characters: 5 input bytes give (5 + 2) / 3
        // * 4 = 8, and empty input gives an empty array and an empty result.
        byte[] out = new byte[((encode.length + 2) / 3) * 4];
        // End of the last complete group: for 5 bytes this is 3, leaving 2 bytes for the tail
        // switch.
        int length = encode.length - (encode.length % 3);
        int outIndex = 0;
        int inIndex = 0;
        while (inIndex < length) {
            int next = inIndex + 1;

            // 每次取3个字节
            byte b0 = encode[inIndex];
            byte b1 = encode[next];
            byte b2 = encode[next + 1];
            // 编码结果保存到out
            int out1 = outIndex + 1;
            // & 0xff 先转为无符号值，再取高6位
            out[outIndex] = alphabet[(b0 & 0xff) >> 2];
            int out2 = out1 + 1;
            // The low 2 bits of the first byte join the high 4 bits of the second; masking with
            // 0xff first stops a negative byte from sign-extending into the shift.
            out[out1] = alphabet[((b0 & 3) << 4) | ((b1 & 0xff) >> 4)];
            int out3 = out2 + 1;
            out[out2] = alphabet[((b1 & 0xf) << 2) | ((b2 & 0xff) >> 6)];
            out[out3] = alphabet[b2 & 0x3f];
            inIndex = next + 2;
            outIndex = out3 + 1;
        }
        // The remainder is 0, 1 or 2; with 0 no tail and no padding are written.
        switch (encode.length - length) {
            case 1:
                byte last = encode[inIndex];

                int index = outIndex + 1;
                // 右移2位，得到原字节中的前6比特位
                out[outIndex] = alphabet[(last & 0xff) >> 2]; // 占 6 bit

                int padIndex = index + 1;
                out[index] = alphabet[(last & 3) << 4];

                // One leftover byte fills only two characters, so the last two slots get the
                // padding byte 61, the ASCII code of '='.
                out[padIndex + 1] = 61;
                out[padIndex] = 61;
                break;
            case 2:
                byte first = encode[inIndex];
                byte second = encode[inIndex + 1];
                int index1 = outIndex + 1;
                out[outIndex] = alphabet[(first & 0xff) >> 2];
                int index2 = index1 + 1;
                out[index1] = alphabet[((first & 3) << 4) | ((second & 0xff) >> 4)];
                out[index2] = alphabet[(second & 0xf) << 2];
                // Two leftover bytes fill three characters and need one padding byte.
                out[index2 + 1] = 0x3d;
                break;
        }
        return TextCodec.decodeUtf8(out);
    }

    /**
     * Each table has exactly 64 entries, one per 6-bit value; the URL-safe one differs only in its
     * last two characters.
     */
    public static final byte[] STANDARD_ALPHABET = ByteBlock.FACTORY.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes();
    public static final byte[] URL_SAFE_ALPHABET = ByteBlock.FACTORY.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").bytes();
}
