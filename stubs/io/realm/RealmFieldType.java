// Stand-in for Realm Java's io.realm.RealmFieldType: the kinds of column a Realm table holds.
package io.realm;

public enum RealmFieldType {
    INTEGER(0),
    BOOLEAN(1),
    STRING(2),
    BINARY(4),
    DATE(8),
    FLOAT(9),
    DOUBLE(10),
    OBJECT(12),
    LIST(13),
    LINKING_OBJECTS(14),
    INTEGER_LIST(128),
    BOOLEAN_LIST(129),
    STRING_LIST(130),
    BINARY_LIST(132),
    DATE_LIST(136),
    FLOAT_LIST(137),
    DOUBLE_LIST(138);

    private final int nativeValue;

    RealmFieldType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    public static RealmFieldType fromNativeValue(int value) {
        for (RealmFieldType type : values()) {
            if (type.nativeValue == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid native Realm type: " + value);
    }
}
