package io.realm.internal;

import io.realm.exceptions.RealmException;

import unnamed.Row;

/**
 * Stand-in for Realm's Table, a table of Realm's native core. That core is not part of this build
 * (unnamed.Realm keeps objects, not rows): the native calls are declared and never linked, and no
 * table is ever made.
 */
public abstract class Table {

    public static native long nativeFindFirstNull(long nativeTablePtr, long columnIndex);

    public static native long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value);

    public static native void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public static native void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault);

    /** Thrown when a new object's primary key value is already stored. */
    public static void a(Object primaryKeyValue) {
        throw new RealmException("Value already exists: " + primaryKeyValue);
    }

    public abstract long getNativePtr();

    /** The table's name. */
    public abstract String g();

    /** Index of the first row whose column is null, or -1. */
    public abstract long g(long columnIndex);

    /** Index of the first row whose column equals value, or -1. */
    public abstract long a(long columnIndex, String value);

    /** The row at rowIndex. */
    public abstract Row e(long rowIndex);

    /** Sets the cell to null. */
    public abstract void a(long columnIndex, long rowIndex, boolean isDefault);

    public abstract void a(long columnIndex, long rowIndex, String value, boolean isDefault);

    public abstract void a(long columnIndex, long rowIndex, boolean value, boolean isDefault);
}
