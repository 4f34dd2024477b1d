package unnamed;

/**
 * Pinyin indexes of the ideographs U+4E00 + 14000 onwards (see PinyinData).
 */
final class PinyinTable3 {
    static final byte[] values = PinyinData.values(2);
    static final byte[] flags = PinyinData.flags(2);

    private PinyinTable3() {
    }
}
