/*
 * Colours the text inside square brackets. It records where each bracketed run will sit once all
 * brackets are stripped, removes every bracket, and puts one foreground-colour span over each
 * recorded run before setting the result on the view.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BracketHighlighter {
    public static void highlightBracketText(TextView textView, int color, String text) {
        Pattern pattern = Pattern.compile("(?<=\\[)[^\\]]+");
        Matcher matcher = pattern.matcher(text);
        HashMap<Integer, int[]> bracketTextMap = new LinkedHashMap<>();

        // 找到括号内的文本并记录它们去掉括号后的位置
        while (matcher.find()) {
            MatchResult result = matcher.toMatchResult();
            int index = bracketTextMap.size();
            // Each earlier pair removes two characters, and this match's own opening bracket
            // removes one more. For "a[bc]d[ef]" the second match at 7..9 becomes 4..6 in
            // "abcdef". This holds only when every earlier bracket belongs to a matched pair.
            bracketTextMap.put(index, new int[]{result.start() - 1 - 2 * index,
                    result.end() - 1 - 2 * index});
        }

        // 去掉所有括号
        String textWithoutBrackets = text.replaceAll("[\\[\\]]", "");

        // 将文本转换为可变的 SpannableString 对象
        SpannableString spannableString = new SpannableString(textWithoutBrackets);

        // 处理每个括号文本的颜色
        for (Integer index : bracketTextMap.keySet()) {

            int start = bracketTextMap.get(index)[0];
            int end = bracketTextMap.get(index)[1];
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 更新 TextView 的文本为处理过的 SpannableString
        textView.setText(spannableString);
    }
}
