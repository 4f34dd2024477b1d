/*
 * Mutable data holder for a named configuration: one count entry, one toggle, and lists of items,
 * flags and text key/value pairs. The lists start empty and are never reassigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutConfig {

    public String name;

    public CountEntry info;

    public ToggleEntry state;

    public final List<ItemEntry> items = new ArrayList<>();

    public final List<FlagEntry> flags = new ArrayList<>();

    public final List<TextEntry> texts = new ArrayList<>();

    public static final class CountEntry {

        public int count;
    }

    public static final class ItemEntry {

        public String id;

        public int width;

        public int flags;

        public boolean hasExtraFlag() {
            // Tests bit 16 of flags: 0x10001 gives true, 0x0FFFF gives false.
            return (this.flags & 0x10000) != 0;
        }
    }

    public static final class ToggleEntry {

        public String label;

        public boolean enabled;
    }

    public static final class FlagEntry {

        public String label;

        public boolean enabled;
    }

    public static final class TextEntry {

        public String key;

        public String value;
    }
}
