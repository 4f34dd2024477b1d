/*
 * Maps single characters to pinyin strings through three packed lookup tables that hold 9-bit
 * indices into a pinyin array. Whole-string conversion is handed to PinyinConverter together with
 * the static dictionary, symbol list and table index.
 */
package unnamed;

import java.util.List;

public final class ChineseToPinyin {

    public static List<?> symbols;
    public static Dictionary dictionary;
    public static TableIndex tableIndex;

    /**
     * The low 8 bits come from the value table and the 9th bit is the charIndex-th bit of the flag
     * bitmap. Example: charIndex 10 reads flag byte 1 with mask BIT_MASKS[2].
     */
    public static short readEntry(final byte[] pinyinFlags, final byte[] pinyinTable, final int charIndex) {
        final int byteInFlagTable = charIndex / 8;
        final int bitInFlagByte = charIndex % 8;
        short ret = (short) (pinyinTable[charIndex] & 0xFF);
        if ((pinyinFlags[byteInFlagTable] & PinyinData.BIT_MASKS[bitInFlagByte]) != 0) {
            ret |= 0x100;
        }
        return ret;
    }

    public static int getCharIndex(final char ch) {
        // The first two tables each cover 7000 consecutive characters, and offsets of 14000 and
        // above go to the third. Example: offset 7005 reads index 5 of the second table.
        final int tableIndex1 = 7000;
        final int tableIndex2 = 14000;

        final int charIndex = ch - 19968;

        if (charIndex >= 0 && charIndex < tableIndex1) {
            return readEntry(PinyinTable1.flags, PinyinTable1.values, charIndex);
        } else if (tableIndex1 <= charIndex && charIndex < tableIndex2) {
            return readEntry(PinyinTable2.flags, PinyinTable2.values, charIndex - tableIndex1);
        } else {
            return readEntry(PinyinTable3.flags, PinyinTable3.values, charIndex - tableIndex2);
        }
    }

    public static boolean isHanzi(final char ch) {
        // The range check runs first, so getCharIndex is reached only for characters inside that
        // range, and an entry of 0 means the character is not treated as hanzi.
        return (ch >= '一' && ch <= '龥' && getCharIndex(ch) > 0) || '〇' == ch;
    }

    public static String toPinyin(final char ch) {
        if (isHanzi(ch)) {
            if (ch == '〇') {
                return "LING";
            }
            return PinyinData.PINYIN[getCharIndex(ch)];
        } else {
            return String.valueOf(ch);
        }
    }

    public static String convertToPinyin(String input, String separator) {
        return PinyinConverter.convert(input, dictionary, symbols, separator, tableIndex);
    }
}
