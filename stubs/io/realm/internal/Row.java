/*
 * Every getter and setter reads or writes one cell of its table at this row's index, and the link
 * calls reuse the long and null ones.
 */
package io.realm.internal;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): one row of an
 * in-memory Table, reading and writing its cells. A link cell holds the target row's index.
 */
public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    public void setNull(long columnIndex) {
        table.set(columnIndex, index, null);
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(columnIndex, index);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, index, value);
    }

    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    public void setString(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    public boolean isNullLink(long columnIndex) {
        return isNull(columnIndex);
    }

    public long getLink(long columnIndex) {
        return getLong(columnIndex);
    }

    public void nullifyLink(long columnIndex) {
        setNull(columnIndex);
    }

    public void setLink(long columnIndex, long value) {
        setLong(columnIndex, value);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) table.get(columnIndex, index);
    }
}
