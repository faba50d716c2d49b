/*
 * Each column is an entry at the same index in names, types, nullables and linkTargets, and each
 * row is a list with one cell per column. addColumn therefore also appends an empty cell to every
 * existing row, and nativeAddEmptyRow fills new rows with emptyCell. Rows are reached by position,
 * and the native calls look the table up in POINTERS and read or write one cell.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): an in-memory table
 * for the generated proxies, apart from the store the app's data lives in. It holds named, typed,
 * nullable columns, a primary key, search indexes, link targets and rows of cells. A "native
 * pointer" is a number registered for a table or a link view; the static native calls act on the
 * one their first argument names.
 */
public class Table {

    /**
     * Pointers here are keys into this map counting up from 1, unlike Realm's, which are native
     * memory addresses.
     */
    private static final Map<Long, Object> POINTERS = new HashMap<>();
    private static long nextPointer = 1;

    private final String name;
    private final long nativePointer;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullables = new ArrayList<>();
    private final List<Table> linkTargets = new ArrayList<>();
    private final List<Long> searchIndexes = new ArrayList<>();
    private final List<List<Object>> rows = new ArrayList<>();
    private long primaryKey = -2;

    Table(String name) {
        this.name = name;
        this.nativePointer = register(this);
    }

    static synchronized long register(Object object) {
        POINTERS.put(nextPointer, object);
        return nextPointer++;
    }

    static synchronized Object at(long pointer) {
        return POINTERS.get(pointer);
    }

    static synchronized void release(long pointer) {
        POINTERS.remove(pointer);
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return addColumn(type, name, isNullable, null);
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table table) {
        return addColumn(type, columnName, true, table);
    }

    private long addColumn(RealmFieldType type, String columnName, boolean isNullable, Table target) {
        names.add(columnName);
        types.add(type);
        nullables.add(isNullable);
        linkTargets.add(target);
        for (List<Object> row : rows) {
            row.add(emptyCell(names.size() - 1));
        }
        return names.size() - 1;
    }

    public void addSearchIndex(long columnIndex) {
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return names.indexOf(columnName);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    /** The primary key's column index, -2 when there is none. */
    public long getPrimaryKey() {
        return primaryKey;
    }

    public long getColumnCount() {
        return names.size();
    }

    public String getColumnName(long columnIndex) {
        return names.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return types.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return nullables.get((int) columnIndex);
    }

    public Table getLinkTarget(long columnIndex) {
        return linkTargets.get((int) columnIndex);
    }

    /** Same column names, types and nullability, and links to tables of the same names. */
    public boolean hasSameSchema(Table table) {
        if (!names.equals(table.names) || !types.equals(table.types) || !nullables.equals(table.nullables)) {
            return false;
        }
        for (int i = 0; i < linkTargets.size(); i++) {
            Table target = linkTargets.get(i);
            Table other = table.linkTargets.get(i);
            if (target != other && (target == null || other == null || !target.name.equals(other.name))) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePointer;
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get((int) columnIndex), value)) {
                return i;
            }
        }
        return -1;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    public void setLink(long columnIndex, long rowIndex, long value) {
        set(columnIndex, rowIndex, value);
    }

    Object get(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex).get((int) columnIndex);
    }

    void set(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex).set((int) columnIndex, value);
    }

    /** A new row's cell: null where the column allows it, else 0, false or "", and an empty link list. */
    private Object emptyCell(int columnIndex) {
        boolean nullable = nullables.get(columnIndex);
        switch (types.get(columnIndex)) {
            case INTEGER:
                return nullable ? null : (Object) 0L;
            case BOOLEAN:
                return nullable ? null : (Object) false;
            case STRING:
                return nullable ? null : "";
            case LIST:
                return new LinkView();
            default:
                return null;
        }
    }

    /** Adds empty rows and gives the index of the first. */
    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = (Table) at(nativeTablePtr);
        long first = table.rows.size();
        for (long r = 0; r < rows; r++) {
            List<Object> row = new ArrayList<>();
            for (int i = 0; i < table.names.size(); i++) {
                row.add(table.emptyCell(i));
            }
            table.rows.add(row);
        }
        return first;
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return ((Table) at(nativeTablePtr)).findFirstNull(columnIndex);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return ((Table) at(nativeTablePtr)).findFirstLong(columnIndex, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return ((Table) at(nativeTablePtr)).findFirstString(columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, null);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        ((Table) at(nativeTablePtr)).set(columnIndex, rowIndex, null);
    }

    /** Registers the row's link list under a new pointer, which LinkView.nativeClose releases. */
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return register(((Table) at(nativeTablePtr)).get(columnIndex, rowIndex));
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Value already exists: " + value);
    }
}
