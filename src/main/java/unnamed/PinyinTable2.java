package unnamed;

/**
 * Pinyin indexes of the ideographs U+4E00 + 7000 onwards (see PinyinData).
 */
final class PinyinTable2 {
    static final byte[] values = PinyinData.values(1);
    static final byte[] flags = PinyinData.flags(1);

    private PinyinTable2() {
    }
}
