/*
 * Limits an Android text field to a weighted length where each character in chineseRegex's range
 * counts 2 and any other character counts 1. filter weighs the kept text and the new input with
 * countChars and, when their sum exceeds the limit, trims the input character by character to fit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框字符长度约束，中文字符按2个长度计算
 *
 */


public class ChineseLengthFilter implements InputFilter {

    /**
     * Limit in weighted units, so 10 allows 5 Chinese characters or 10 others.
     */
    public int maxLength;

    public boolean allowBlank = false;

    public String chineseRegex = "[\\u4e00-\\u9fa5]";

    public ChineseLengthFilter(int max) {
        this.maxLength = max;
    }

    /**
     * @param allowSaveBlank 是否允许输入纯空格.
     */
    public ChineseLengthFilter(int max, boolean allowSaveBlank) {
        this.maxLength = max;
        this.allowBlank = allowSaveBlank;
    }

    // 统计中文字符个数
    public final int countChars(String string) {
        Pattern p = Pattern.compile(chineseRegex);
        Matcher m = p.matcher(string);
        int count = 0;
        while (m.find()) {
            // The pattern has no groups, so groupCount is 0 and each match adds exactly 1.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }

    public final boolean isChineseChar(String character) {
        return Pattern.matches(chineseRegex, character);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source.toString().trim()) && !allowBlank) {  //不允许纯空格时直接拦截
            return "";
        }
        // Text inside the replaced range dstart..dend is left out, e.g. "abcd" with 1..3 replaced
        // keeps "ad".
        String keptDest = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        int destLen = keptDest.length() + countChars(keptDest);
        int sourceLen = source.toString().length() + countChars(source.toString());
        if (destLen + sourceLen > maxLength) {//当前字符长度 加上 要替换的字符长度 大于 最大长度
            int remainLen = maxLength - destLen;//剩余长度
            String str = "";
            int i = 0;
            while (remainLen > 0) {
                char result = source.charAt(i);
                if (isChineseChar(result + "")) {
                    if (remainLen >= 2) {
                        String sourceLen2 = result + "";
                        str = str + sourceLen2;
                    }
                    // A Chinese character with only 1 unit left is dropped yet still subtracts 2,
                    // which ends the loop, e.g. 3 units left and input "中文" keeps only "中".
                    remainLen = remainLen - 2;
                } else {
                    str = str + "" + result;
                    remainLen = remainLen - 1;
                }
                i++;
            }
            return str;
        } else {
            return source;
        }
    }
}
