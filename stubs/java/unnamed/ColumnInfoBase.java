package unnamed;

import io.realm.internal.OsObjectSchemaInfo;

/** Stand-in for Realm's ColumnInfo: the column indices of one stored class. */
public abstract class ColumnInfoBase {

    /** @param columnCount number of columns the subclass looks up */
    protected ColumnInfoBase(int columnCount) {
    }

    protected final long getValidColumnIndex(String columnName, OsObjectSchemaInfo schemaInfo) {
        long index = schemaInfo.getColumnIndex(columnName);
        if (index < 0) {
            throw new IllegalStateException("Missing column '" + columnName + "'");
        }
        return index;
    }

    /** Copies src's indices into dst. */
    protected abstract void copyColumnInfo(ColumnInfoBase src, ColumnInfoBase dst);
}
