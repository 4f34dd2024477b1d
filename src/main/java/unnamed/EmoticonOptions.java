/*
 * Holds display settings for one emoticon set: the item list, a title, the column count and two
 * layout flags. The nested builder collects values through chained setters, and build() copies
 * them into a new EmoticonOptions through the static setters. Fields never set keep Java defaults:
 * null, 0 and false. The title reaches a built object only through the builder's public title
 * field.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;

import java.util.ArrayList;

public class EmoticonOptions {

    /**
     * Typed as a list of any supertype of CustomEmoticonEntity, so CustomEmoticonEntity items can
     * be added to it, but reads yield Object.
     */
    public ArrayList<? super CustomEmoticonEntity> emoticons;

    public String title;

    /**
     * Stays 0 unless set.
     */
    public int columns;

    public boolean showAddButton;

    public boolean fullWidth;

    public static class EmoticonOptionsBuilder {

        public ArrayList<? super CustomEmoticonEntity> emoticons;

        public String title;

        public int columns;

        public boolean showAddButton;

        public boolean fullWidth;

        /**
         * Each call creates a new object. The emoticon list is assigned by reference, so the
         * builder and every object it builds share the same list.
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

        public EmoticonOptions.EmoticonOptionsBuilder setEmoticons(ArrayList<? super CustomEmoticonEntity> emoticons) {
            this.emoticons = emoticons;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setColumns(int columns) {
            this.columns = columns;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setShowAddButton(boolean showAddButton) {
            this.showAddButton = showAddButton;
            return this;
        }

        public EmoticonOptions.EmoticonOptionsBuilder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }
    }

    /**
     * Each static setter assigns the field and returns the value just assigned.
     */
    public static ArrayList setEmoticons(EmoticonOptions options, ArrayList emoticons) {
        return options.emoticons = emoticons;
    }

    public static String setTitle(EmoticonOptions options, String title) {
        return options.title = title;
    }

    public static int setColumns(EmoticonOptions options, int columns) {
        return options.columns = columns;
    }

    public static boolean setShowAddButton(EmoticonOptions options, boolean showAddButton) {
        return options.showAddButton = showAddButton;
    }

    public static boolean setFullWidth(EmoticonOptions options, boolean fullWidth) {
        return options.fullWidth = fullWidth;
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
