package io.realm.internal;

/**
 * Stand-in for Realm's OsObject. Rows live in Realm's native core, which is not part of this build
 * (unnamed.Realm keeps objects, not rows): the call is declared and never linked.
 */
public final class OsObject {

    /** Adds a row whose primary key column holds primaryKeyValue and returns its index. */
    public static native long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue);
}
