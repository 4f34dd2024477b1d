package unnamed;

import java.util.ArrayList;

/**
 * What an emoticon keyboard shows in its tool bar (EmoticonsSimpleKeyBoard.setBuilder); made by
 * ItemRepository.buildConfig.
 */
public class ItemConfig {
    private final ArrayList<ItemData> items;

    private ItemConfig(Builder builder) {
        this.items = builder.items;
    }

    /** The tool bar entries; null when none were given. */
    public ArrayList<ItemData> getItems() {
        return items;
    }

    public static class Builder {
        private ArrayList<ItemData> items;

        public Builder setItems(ArrayList<ItemData> items) {
            this.items = items;
            return this;
        }

        public ItemConfig build() {
            return new ItemConfig(this);
        }
    }
}
