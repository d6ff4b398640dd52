package unnamed;

import io.realm.internal.Table;

/** Stand-in for Realm's Row: one row of a native table (see io.realm.internal.Table). */
public interface Row {
    long getIndex();

    Table getTable();

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    boolean getBoolean(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    void setNull(long columnIndex);
}
