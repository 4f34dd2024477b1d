package com.ralrelio.component.base.model.base;

/**
 * A dotted version name such as "3.12.1", ordered part by part as numbers: 3.9 < 3.10, and a
 * missing part counts as 0 (3.1 == 3.1.0). A part that is not a number counts as 0 too.
 */
public class Version implements Comparable<Version> {
    public final String name;
    public final int[] parts;

    public Version(String name) {
        this.name = name == null ? "" : name.trim();
        String[] split = this.name.isEmpty() ? new String[0] : this.name.split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                parts[i] = Integer.parseInt(split[i].trim());
            } catch (NumberFormatException e) {
                parts[i] = 0;
            }
        }
    }

    @Override
    public int compareTo(Version other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
