// Stand-in for Realm Java's io.realm.internal.OsSharedRealm: the open Realm file below a Realm
// instance, here the set of in-memory tables made from a schema (one per class, named
// "class_" + class name, with the columns of its properties and links to the tables they name).
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class OsSharedRealm {
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    public final RealmNotifier realmNotifier = new RealmNotifier();
    private final long nativePtr = NEXT_PTR.getAndIncrement();
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private boolean inTransaction;
    private boolean closed;

    public OsSharedRealm(OsSchemaInfo schemaInfo) {
        if (schemaInfo == null) {
            return;
        }
        for (OsObjectSchemaInfo info : schemaInfo.getObjectSchemaInfos()) {
            tables.put(Table.getTableNameForClass(info.getClassName()), new Table(Table.getTableNameForClass(info.getClassName())));
        }
        for (OsObjectSchemaInfo info : schemaInfo.getObjectSchemaInfos()) {
            Table table = tables.get(Table.getTableNameForClass(info.getClassName()));
            for (Property property : info.getProperties()) {
                if (property.getLinkedObjectName() != null) {
                    table.addColumnLink(property.getType(), property.getName(),
                            getTable(Table.getTableNameForClass(property.getLinkedObjectName())));
                } else {
                    table.addColumn(property.getType(), property.getName(), !property.isRequired());
                }
            }
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Table " + name + " does not exist");
        }
        return table;
    }

    public synchronized Table createTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    /**
     * This only sets a flag. Realm's beginTransaction waits for the file's write lock, so two
     * instances can be in a write transaction together here.
     */
    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        realmNotifier.beginSendingNotifications();
        realmNotifier.didSendNotifications();
    }

    /**
     * This only clears the flag, so rows and cells written since beginTransaction stay in the
     * tables, unlike Realm, which discards the transaction's changes.
     */
    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        realmNotifier.close();
    }
}
