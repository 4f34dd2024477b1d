package unnamed;

import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;

import java.util.ArrayList;

/**
 * Plain holder filled by EmoticonOptionsBuilder. Its fields stay public and mutable after build().
 */
public class EmoticonOptions {

    public ArrayList<? super CustomEmoticonEntity> emoticons;

    public String title;

    public int columns;

    public boolean showAddButton;

    public boolean fullWidth;

    public static class EmoticonOptionsBuilder {

        /**
         * Because of ? super, the list accepts CustomEmoticonEntity items, but reads from it come
         * back as Object.
         */
        public ArrayList<? super CustomEmoticonEntity> emoticons;

        /**
         * The builder has no setter for title. build() copies this field as it is, so it stays
         * null unless assigned directly.
         */
        public String title;

        /**
         * Stays 0 when setColumns is never called.
         */
        public int columns;

        public boolean showAddButton;

        public boolean fullWidth;

        /**
         * Copies references only. The emoticon list is shared with the builder, so later changes
         * to it show in both.
         */
        public EmoticonOptions build() {
            EmoticonOptions emoticonOptions = new EmoticonOptions();
            EmoticonOptions.setEmoticons(emoticonOptions, emoticons);
            EmoticonOptions.setTitle(emoticonOptions, title);
            EmoticonOptions.setColumns(emoticonOptions, columns);
            EmoticonOptions.setShowAddButton(emoticonOptions, showAddButton);
            EmoticonOptions.setFullWidth(emoticonOptions, fullWidth);
            return emoticonOptions;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setEmoticons(ArrayList<? super CustomEmoticonEntity> arrayList) {
            this.emoticons = arrayList;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setColumns(int i) {
            this.columns = i;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setShowAddButton(boolean z) {
            this.showAddButton = z;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setFullWidth(boolean z) {
            this.fullWidth = z;
            return this;
        }
    }

    /**
     * Each static setter assigns the field and returns the value it assigned.
     */
    public static ArrayList setEmoticons(EmoticonOptions obj, ArrayList arrayList) {
        return obj.emoticons = arrayList;
    }

    public static String setTitle(EmoticonOptions obj, String str) {
        return obj.title = str;
    }

    public static int setColumns(EmoticonOptions obj, int i) {
        return obj.columns = i;
    }

    public static boolean setShowAddButton(EmoticonOptions obj, boolean z) {
        return obj.showAddButton = z;
    }

    public static boolean setFullWidth(EmoticonOptions obj, boolean z) {
        return obj.fullWidth = z;
    }

    public ArrayList<? super CustomEmoticonEntity> getEmoticons() {
        return emoticons;
    }

    public String getTitle() {
        return title;
    }

    public int getColumns() {
        return columns;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }
}
