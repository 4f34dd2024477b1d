// Stand-in for Realm Java's io.realm.internal.Property: one persisted field of a class schema and
// the column that holds it.
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    private final String name;
    private final RealmFieldType type;
    private final boolean primaryKey;
    private final boolean indexed;
    private final boolean required;
    private final String linkedObjectName;
    private final long columnIndex;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required,
             String linkedObjectName, long columnIndex) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedObjectName = linkedObjectName;
        this.columnIndex = columnIndex;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public boolean isRequired() {
        return required;
    }

    public String getLinkedObjectName() {
        return linkedObjectName;
    }

    public long getColumnIndex() {
        return columnIndex;
    }
}
