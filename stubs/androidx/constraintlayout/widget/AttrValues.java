// Helper of the androidx.constraintlayout stand-in: reads the library's layout attributes from an
// AttributeSet by their names (references, enums, dimensions, floats and strings).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

final class AttrValues {
    static final int NOT_SET = Integer.MIN_VALUE;

    private AttrValues() {
    }

    /** An id reference, or 0 for "parent"; NOT_SET when absent/unreadable. */
    static int id(AttributeSet attrs, int i) {
        int ref = attrs.getAttributeResourceValue(i, NOT_SET);
        if (ref != NOT_SET && ref != 0) {
            return ref;
        }
        String value = attrs.getAttributeValue(i);
        if (value == null) {
            return NOT_SET;
        }
        value = value.trim();
        if ("parent".equals(value) || "0".equals(value)) {
            return ConstraintLayout.LayoutParams.PARENT_ID;
        }
        if (value.startsWith("@")) {
            try {
                return Integer.parseInt(value.substring(1));
            } catch (NumberFormatException ignored) {
                return NOT_SET;
            }
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return NOT_SET;
        }
    }

    static float floatValue(AttributeSet attrs, int i, float def) {
        String value = attrs.getAttributeValue(i);
        if (value == null) {
            return def;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return attrs.getAttributeFloatValue(i, def);
        }
    }

    static int intValue(AttributeSet attrs, int i, int def) {
        String value = attrs.getAttributeValue(i);
        if (value == null) {
            return def;
        }
        try {
            return Integer.decode(value.trim());
        } catch (NumberFormatException e) {
            return attrs.getAttributeIntValue(i, def);
        }
    }

    static boolean boolValue(AttributeSet attrs, int i, boolean def) {
        String value = attrs.getAttributeValue(i);
        if (value == null) {
            return def;
        }
        value = value.trim();
        if ("true".equalsIgnoreCase(value) || "-1".equals(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return attrs.getAttributeBooleanValue(i, def);
    }

    static String string(Context context, AttributeSet attrs, int i) {
        int ref = attrs.getAttributeResourceValue(i, 0);
        if (ref != 0) {
            try {
                return context.getResources().getString(ref);
            } catch (Resources.NotFoundException ignored) {
                // fall through to the raw value
            }
        }
        return attrs.getAttributeValue(i);
    }

    static int dimension(Context context, AttributeSet attrs, int i, int def) {
        int ref = attrs.getAttributeResourceValue(i, 0);
        if (ref != 0) {
            try {
                return context.getResources().getDimensionPixelSize(ref);
            } catch (Resources.NotFoundException ignored) {
                return def;
            }
        }
        String value = attrs.getAttributeValue(i);
        return value == null ? def : parseDimension(context, value, def);
    }

    static int parseDimension(Context context, String value, int def) {
        value = value.trim();
        int unit;
        String number;
        if (value.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = value.substring(0, value.length() - 3);
        } else if (value.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("pt")) {
            unit = TypedValue.COMPLEX_UNIT_PT;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("in")) {
            unit = TypedValue.COMPLEX_UNIT_IN;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("mm")) {
            unit = TypedValue.COMPLEX_UNIT_MM;
            number = value.substring(0, value.length() - 2);
        } else {
            unit = TypedValue.COMPLEX_UNIT_PX;
            number = value;
        }
        try {
            float f = Float.parseFloat(number.trim());
            return Math.round(TypedValue.applyDimension(unit, f, context.getResources().getDisplayMetrics()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Ids named in a comma separated list ("title,icon"), looked up as id resources of the app. */
    static int[] ids(Context context, String names) {
        if (names == null || names.trim().isEmpty()) {
            return new int[0];
        }
        String[] parts = names.split(",");
        int[] result = new int[parts.length];
        int count = 0;
        for (String part : parts) {
            String name = part.trim();
            if (name.startsWith("@+id/")) {
                name = name.substring(5);
            } else if (name.startsWith("@id/")) {
                name = name.substring(4);
            }
            if (name.isEmpty()) {
                continue;
            }
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id != 0) {
                result[count++] = id;
            }
        }
        int[] trimmed = new int[count];
        System.arraycopy(result, 0, trimmed, 0, count);
        return trimmed;
    }
}
