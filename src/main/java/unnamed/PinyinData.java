package unnamed;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The readings that ChineseToPinyin looks up: for each CJK ideograph from U+4E00 to U+9FA5 the
 * index of its pinyin (upper case, without tones) in PINYIN, 0 meaning no reading. The readings
 * come from the platform's ICU (Han-Latin) once, when the class is first used. The indexes are
 * split over PinyinTable1, PinyinTable2 and PinyinTable3, 7000 ideographs each, 9 bits an entry: the low 8 bits in
 * values and the 9th bit in flags (BIT_MASKS picks it out of its flag byte).
 */
final class PinyinData {
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    static final int FIRST = 0x4E00;
    static final int LAST = 0x9FA5;
    static final int TABLE_SIZE = 7000;

    static final String[] PINYIN;
    private static final short[] INDEXES;

    static {
        int count = LAST - FIRST + 1;
        StringBuilder chars = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            chars.append((char) (FIRST + i)).append(' ');
        }
        String[] readings = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper")
                .transliterate(chars.toString()).split(" ", -1);
        List<String> pinyin = new ArrayList<>();
        pinyin.add("");
        Map<String, Short> positions = new HashMap<>();
        INDEXES = new short[count];
        for (int i = 0; i < count && i < readings.length; i++) {
            String reading = readings[i];
            if (reading.isEmpty() || !reading.matches("[A-Z]+")) {
                continue;
            }
            Short position = positions.get(reading);
            if (position == null) {
                position = (short) pinyin.size();
                positions.put(reading, position);
                pinyin.add(reading);
            }
            INDEXES[i] = position;
        }
        PINYIN = pinyin.toArray(new String[0]);
    }

    private PinyinData() {
    }

    /** The low 8 bits of the entries of one table (0, 1 or 2). */
    static byte[] values(int table) {
        byte[] values = new byte[TABLE_SIZE];
        for (int i = 0; i < TABLE_SIZE; i++) {
            values[i] = (byte) (entry(table, i) & 0xFF);
        }
        return values;
    }

    /** The 9th bits of the entries of one table, eight entries a byte. */
    static byte[] flags(int table) {
        byte[] flags = new byte[TABLE_SIZE / 8 + 1];
        for (int i = 0; i < TABLE_SIZE; i++) {
            if ((entry(table, i) & 0x100) != 0) {
                flags[i / 8] |= BIT_MASKS[i % 8];
            }
        }
        return flags;
    }

    private static int entry(int table, int i) {
        int index = table * TABLE_SIZE + i;
        return index < INDEXES.length ? INDEXES[index] : 0;
    }
}
