/*
 * Builds emoticon entities either from an array of "name,value" text lines or from an assets file
 * parsed by EmoticonSetParser. Both methods return null instead of throwing when reading or
 * parsing fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.io.IOException;
import java.util.ArrayList;

public class EmoticonLoader {

    /**
     * 校验并解析表情数据
     */
    public static ArrayList<EmoticonEntity> parseEmoticons(String[] list, DrawableLoader.UriScheme type) {
        // Empty lines are skipped, and so are lines that do not split into exactly two
        // comma-separated parts. For example, "smile.png,:smile:" gives the name smile for
        // DRAWABLE (smile.png for other types), then type.wrap is applied, and the value is
        // :smile:.
        try {
            ArrayList<EmoticonEntity> xmlList = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                if (!TextUtils.isEmpty(list[i])) {
                    String[] emos = list[i].trim().split(",");
                    if (emos.length == 2) {

                        String emoName;
                        if (type == DrawableLoader.UriScheme.DRAWABLE) {
                            // Everything from the last dot onward is dropped, so "a.b.png" becomes
                            // "a.b"; a name with no dot is kept whole.
                            emoName = emos[0].contains(".") ? emos[0].substring(0, emos[0].lastIndexOf(".")) : emos[0];
                        } else {
                            emoName = emos[0];
                        }
                        emoName = type.wrap(emoName);
                        String value = emos[1];
                        xmlList.add(new EmoticonEntity(emoName, value));
                    }
                }
            }
            return xmlList;
        } catch (Exception e) {
            // Any exception, such as one from a null array, is printed, and the method returns
            // null rather than a partial list.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从 assets 文件加载表情集
     */
    public static EmoticonPage<EmoticonEntity> loadEmoticons(Context context, String assetsPath) {
        EmoticonSetParser loader = new EmoticonSetParser(context);
        try {
            // The opened asset stream goes straight to the parser. An IOException is printed and
            // null is returned.
            return loader.parse(context.getAssets().open(assetsPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
