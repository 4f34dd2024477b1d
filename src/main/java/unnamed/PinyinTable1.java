package unnamed;

/**
 * Pinyin indexes of the ideographs U+4E00 + 0 onwards (see PinyinData).
 */
final class PinyinTable1 {
    static final byte[] values = PinyinData.values(0);
    static final byte[] flags = PinyinData.flags(0);

    private PinyinTable1() {
    }
}
