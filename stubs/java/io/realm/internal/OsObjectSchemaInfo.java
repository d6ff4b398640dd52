package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's OsObjectSchemaInfo: the columns of one stored class, in the order they were
 * added. Type and flags are not kept: nothing here stores rows.
 */
public class OsObjectSchemaInfo {
    private final List<String> columns;

    private OsObjectSchemaInfo(List<String> columns) {
        this.columns = columns;
    }

    /** Index of the named column, or -1. */
    public long getColumnIndex(String columnName) {
        return columns.indexOf(columnName);
    }

    /** Builder: a(name, type, isPrimaryKey, isIndexed, isRequired) adds a column, a() builds. */
    public static final class a {
        private final List<String> columns;

        public a(String className, int persistedPropertyCount, int computedPropertyCount) {
            columns = new ArrayList<>(persistedPropertyCount);
        }

        public a a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            columns.add(name);
            return this;
        }

        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(columns);
        }
    }
}
