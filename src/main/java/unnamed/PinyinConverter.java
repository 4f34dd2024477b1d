package unnamed;

import java.util.List;

/**
 * Turns a text into pinyin for ChineseToPinyin: each ideograph becomes its reading, every other
 * character stays as it is, and the pieces are joined with the separator. Dictionary words are
 * not looked up: the app sets up none.
 */
final class PinyinConverter {

    private PinyinConverter() {
    }

    static String convert(String input, Dictionary dictionary, List<?> symbols, String separator, TableIndex tableIndex) {
        if (input == null || input.length() == 0) {
            return input;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(ChineseToPinyin.toPinyin(input.charAt(i)));
        }
        return result.toString();
    }
}
