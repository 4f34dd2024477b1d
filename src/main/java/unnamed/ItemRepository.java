/*
 * Static store of item lists. buildConfig wraps the cached item list in an ItemConfig.
 * getCategories loads the emoji list once and returns that same list afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class ItemRepository {

    public static ArrayList<ItemData> cachedItems;
    public static ArrayList<ChildItem> cachedCategories;

    public static ItemConfig buildConfig(Context context) {
        ArrayList<ItemData> uniqueItems = cachedItems;

        ArrayList<ItemData> testItems = new ArrayList<>();
        String[] titles = context.getResources().getStringArray(R.array.itemTitles);
        String[] descriptions = context.getResources().getStringArray(R.array.itemDescriptions);
        // Titles and descriptions are paired by index, so the descriptions array must be at least
        // as long as titles or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            ItemData item = new ItemData();
            item.setIndex(i);
            item.setDescription(descriptions[i]);
            item.setTitle(titles[i]);
            testItems.add(item);
        }
        return new ItemConfig.Builder().setItems(uniqueItems).build();
    }

    /* Returns the cached categories: the emoji list, loaded on first use. */
    public static ArrayList<ChildItem> getCategories() {
        if (cachedCategories == null) {
            cachedCategories = EmojiData.getEmojiList();
        }
        return cachedCategories;
    }
}
