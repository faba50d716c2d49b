/*
 * Binds TaskModel objects to rows of the Realm table "class_TaskModel". That table has eleven
 * columns: ten scalar values keyed by the TASK_ID primary key, and one link to an AlarmModel row.
 * Each proxy reads and writes its row through a ProxyState that holds the Realm and the row, using
 * column indices resolved once in TaskModelColumnInfo. Static helpers create or check the schema,
 * build managed rows from JSON, from unmanaged objects or by bulk native inserts, and copy rows
 * back out. Every helper that reaches alarmModel hands it to the matching AlarmModelRealmProxy
 * method and shares one identity cache, so an object met twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of TaskModel. Each accessor bypasses plain fields and goes straight to the
 * bound table row, so a proxy is usable only after its ProxyState has both a Realm and a row.
 */
public class TaskModelRealmProxy extends TaskModel implements RealmObjectProxy, TaskModelRealmProxyInterface {

    /**
     * Caches the column index of every TaskModel field for one table, so accessors never look a
     * column up by name at call time.
     */
    static final class TaskModelColumnInfo extends ColumnInfo {
        /**
         * Each index is fixed at construction and stays valid only while the table keeps the
         * column layout that validateTable accepted.
         */
        public final long TASK_IDIndex;
        public final long TASK_TITLEIndex;
        public final long TASK_DESCRIPTIONIndex;
        public final long TASK_TYPEIndex;
        public final long TASK_PRIORITYIndex;
        public final long TASK_DATEIndex;
        public final long UPDATED_DATEIndex;
        public final long TASK_WeekDAYIndex;
        public final long TASK_TIMEIndex;
        public final long ALTERNATE_DATEIndex;
        public final long alarmModelIndex;

        /**
         * Looks each of the eleven columns up by name on the given table. It stores each index
         * both in its own field and in a name-to-index map, and registers that map with the base
         * ColumnInfo through setIndicesMap. The map's initial capacity of 11 matches the column
         * count.
         */
        TaskModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.TASK_IDIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_ID");
            indicesMap.put("TASK_ID", TASK_IDIndex);
            this.TASK_TITLEIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_TITLE");
            indicesMap.put("TASK_TITLE", TASK_TITLEIndex);
            this.TASK_DESCRIPTIONIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_DESCRIPTION");
            indicesMap.put("TASK_DESCRIPTION", TASK_DESCRIPTIONIndex);
            this.TASK_TYPEIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_TYPE");
            indicesMap.put("TASK_TYPE", TASK_TYPEIndex);
            this.TASK_PRIORITYIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_PRIORITY");
            indicesMap.put("TASK_PRIORITY", TASK_PRIORITYIndex);
            this.TASK_DATEIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_DATE");
            indicesMap.put("TASK_DATE", TASK_DATEIndex);
            this.UPDATED_DATEIndex = getValidColumnIndex(path, table, "TaskModel", "UPDATED_DATE");
            indicesMap.put("UPDATED_DATE", UPDATED_DATEIndex);
            this.TASK_WeekDAYIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_WeekDAY");
            indicesMap.put("TASK_WeekDAY", TASK_WeekDAYIndex);
            this.TASK_TIMEIndex = getValidColumnIndex(path, table, "TaskModel", "TASK_TIME");
            indicesMap.put("TASK_TIME", TASK_TIMEIndex);
            this.ALTERNATE_DATEIndex = getValidColumnIndex(path, table, "TaskModel", "ALTERNATE_DATE");
            indicesMap.put("ALTERNATE_DATE", ALTERNATE_DATEIndex);
            this.alarmModelIndex = getValidColumnIndex(path, table, "TaskModel", "alarmModel");
            indicesMap.put("alarmModel", alarmModelIndex);

            // The map is handed over only after all eleven lookups have run, so the base class
            // receives a complete set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices for the table. Every accessor reads its column number from here rather
     * than from the table.
     */
    private final TaskModelColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to. Each accessor calls
     * getRealm$realm().checkIfValid() before touching getRow$realm().
     */
    private final ProxyState proxyState;
    /**
     * Field names in column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the order in which initTable adds the columns, from TASK_ID first
        // to the alarmModel link last.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("TASK_ID");
        fieldNames.add("TASK_TITLE");
        fieldNames.add("TASK_DESCRIPTION");
        fieldNames.add("TASK_TYPE");
        fieldNames.add("TASK_PRIORITY");
        fieldNames.add("TASK_DATE");
        fieldNames.add("UPDATED_DATE");
        fieldNames.add("TASK_WeekDAY");
        fieldNames.add("TASK_TIME");
        fieldNames.add("ALTERNATE_DATE");
        fieldNames.add("alarmModel");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Starts unbound. Callers must set the Realm and the row on realmGet$proxyState() before using
     * any accessor, as createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
     */
    TaskModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TaskModelColumnInfo) columnInfo;
        this.proxyState = new ProxyState(TaskModel.class, this);
    }

    /**
     * TASK_ID is a nullable integer column. The isNull test runs first so an empty cell comes back
     * as null instead of going through getLong.
     */
    public Long realmGet$TASK_ID() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TASK_IDIndex)) return null;
        return proxyState.getRow$realm().getLong(columnInfo.TASK_IDIndex);
    }

    /**
     * A null value clears the cell with setNull; any other value is auto-unboxed and written as a
     * long.
     */
    public void realmSet$TASK_ID(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_IDIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.TASK_IDIndex, value);
    }

    /**
     * TASK_TITLE is the one string column created non-nullable, so the getter makes no null branch
     * of its own.
     */
    public java.lang.String realmGet$TASK_TITLE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_TITLEIndex);
    }

    /**
     * Rejects null before writing. The JSON readers also route a JSON null title here and surface
     * this IllegalArgumentException.
     */
    public void realmSet$TASK_TITLE(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'TASK_TITLE' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_TITLEIndex, value);
    }

    /**
     * The nullable string columns read back directly with getString; TASK_TYPE, TASK_PRIORITY,
     * TASK_DATE, UPDATED_DATE and TASK_WeekDAY follow the same pattern.
     */
    public java.lang.String realmGet$TASK_DESCRIPTION() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_DESCRIPTIONIndex);
    }

    /**
     * Null maps to setNull and returns early, so setString is only ever called with a non-null
     * value.
     */
    public void realmSet$TASK_DESCRIPTION(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_DESCRIPTIONIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_DESCRIPTIONIndex, value);
    }

    public java.lang.String realmGet$TASK_TYPE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_TYPEIndex);
    }

    public void realmSet$TASK_TYPE(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_TYPEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_TYPEIndex, value);
    }

    public java.lang.String realmGet$TASK_PRIORITY() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_PRIORITYIndex);
    }

    public void realmSet$TASK_PRIORITY(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_PRIORITYIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_PRIORITYIndex, value);
    }

    public java.lang.String realmGet$TASK_DATE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_DATEIndex);
    }

    public void realmSet$TASK_DATE(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_DATEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_DATEIndex, value);
    }

    public java.lang.String realmGet$UPDATED_DATE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UPDATED_DATEIndex);
    }

    public void realmSet$UPDATED_DATE(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UPDATED_DATEIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UPDATED_DATEIndex, value);
    }

    public java.lang.String realmGet$TASK_WeekDAY() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TASK_WeekDAYIndex);
    }

    public void realmSet$TASK_WeekDAY(java.lang.String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_WeekDAYIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TASK_WeekDAYIndex, value);
    }

    /**
     * Nullable integer column handled like TASK_ID, but with no key or index attached.
     */
    public Long realmGet$TASK_TIME() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TASK_TIMEIndex)) return null;
        return proxyState.getRow$realm().getLong(columnInfo.TASK_TIMEIndex);
    }

    /**
     * Same null-or-long split as realmSet$TASK_ID. Here null is a legal stored value rather than a
     * key.
     */
    public void realmSet$TASK_TIME(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TASK_TIMEIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.TASK_TIMEIndex, value);
    }

    /**
     * The column is 64-bit but the field is int, so the cast keeps only the low 32 bits. A stored
     * 5 reads as 5, while a stored 4294967301 would read as 5 as well. Values written through the
     * int setter always round-trip.
     */
    public int realmGet$ALTERNATE_DATE() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ALTERNATE_DATEIndex);
    }

    /**
     * The int widens to long on the way in. The column is not nullable, so there is no null
     * branch.
     */
    public void realmSet$ALTERNATE_DATE(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ALTERNATE_DATEIndex, value);
    }

    /**
     * A link column stores only the target's row index. A non-null link is turned into a fresh
     * managed AlarmModel by asking the same Realm for that row.
     */
    public AlarmModel realmGet$alarmModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.alarmModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AlarmModel.class, proxyState.getRow$realm().getLink(columnInfo.alarmModelIndex));
    }

    /**
     * Null clears the link. Otherwise the value must pass RealmObject.isValid and belong to this
     * exact Realm instance; the check is by reference, not by file path. Only then is the target's
     * row index stored in the link column.
     */
    public void realmSet$alarmModel(AlarmModel value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.alarmModelIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.alarmModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the table and its columns only when "class_TaskModel" is absent. An existing table
     * is returned unchanged with no checks; validateTable does the checking. The third argument of
     * addColumn is the nullable flag, which validateTable later tests for each column.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskModel")) {
            Table table = transaction.getTable("class_TaskModel");
            table.addColumn(RealmFieldType.INTEGER, "TASK_ID", true);
            table.addColumn(RealmFieldType.STRING, "TASK_TITLE", false);
            table.addColumn(RealmFieldType.STRING, "TASK_DESCRIPTION", true);
            table.addColumn(RealmFieldType.STRING, "TASK_TYPE", true);
            table.addColumn(RealmFieldType.STRING, "TASK_PRIORITY", true);
            table.addColumn(RealmFieldType.STRING, "TASK_DATE", true);
            table.addColumn(RealmFieldType.STRING, "UPDATED_DATE", true);
            table.addColumn(RealmFieldType.STRING, "TASK_WeekDAY", true);
            table.addColumn(RealmFieldType.INTEGER, "TASK_TIME", true);
            table.addColumn(RealmFieldType.INTEGER, "ALTERNATE_DATE", false);
            // The link column needs its target table to exist, so the AlarmModel table is created
            // first when missing.
            if (!transaction.hasTable("class_AlarmModel")) {
                AlarmModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "alarmModel", transaction.getTable("class_AlarmModel"));
            // TASK_ID gets a search index before it becomes the primary key. validateTable demands
            // both on existing files.
            table.addSearchIndex(table.getColumnIndex("TASK_ID"));
            table.setPrimaryKey("TASK_ID");
            return table;
        }
        return transaction.getTable("class_TaskModel");
    }

    /**
     * Checks an existing table against this class and returns the column indices to build proxies
     * with. Any mismatch throws RealmMigrationNeededException carrying the Realm file path.
     * Columns are checked in field order for presence, storage type and nullability. TASK_ID must
     * also be the primary key with a search index, and alarmModel must link to a table shaped like
     * class_AlarmModel.
     */
    public static TaskModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_TaskModel")) {
            Table table = transaction.getTable("class_TaskModel");
            // The exact count is checked first, so the loop below can safely read columns 0
            // through 10. A table with twelve columns fails here even if all eleven names exist.
            if (table.getColumnCount() != 11) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
            }
            // Maps each column name to its storage type. The presence and type checks below need
            // only this map, not the column indices.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 11; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks because the nullability tests need the column
            // indices resolved here.
            final TaskModelColumnInfo columnInfo = new TaskModelColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("TASK_ID")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_ID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_ID") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'TASK_ID' in existing Realm file.");
            }
            // TASK_ID must be nullable to match the boxed Long field and the true flag given in
            // initTable.
            if (!table.isColumnNullable(columnInfo.TASK_IDIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'TASK_ID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // The table's primary key column must be the very column named TASK_ID; a key on any
            // other column fails.
            if (table.getPrimaryKey() != table.getColumnIndex("TASK_ID")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'TASK_ID' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("TASK_ID"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'TASK_ID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // TASK_TITLE follows the same presence and type checks as the others, but its
            // nullability test below is inverted.
            if (!columnTypes.containsKey("TASK_TITLE")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_TITLE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_TITLE") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_TITLE' in existing Realm file.");
            }
            // Passes only when the column is not nullable, matching the realmSet$TASK_TITLE null
            // rejection and the false flag in initTable.
            if (table.isColumnNullable(columnInfo.TASK_TITLEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_TITLE' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'TASK_TITLE' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_DESCRIPTION")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_DESCRIPTION' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_DESCRIPTION") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_DESCRIPTION' in existing Realm file.");
            }
            // The optional strings must be nullable, so a column stored as required fails here and
            // needs a migration first.
            if (!table.isColumnNullable(columnInfo.TASK_DESCRIPTIONIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_DESCRIPTION' is required. Either set @Required to field 'TASK_DESCRIPTION' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_TYPE")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_TYPE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_TYPE") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_TYPE' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.TASK_TYPEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_TYPE' is required. Either set @Required to field 'TASK_TYPE' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_PRIORITY")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_PRIORITY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_PRIORITY") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_PRIORITY' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.TASK_PRIORITYIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_PRIORITY' is required. Either set @Required to field 'TASK_PRIORITY' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_DATE")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_DATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_DATE") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_DATE' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.TASK_DATEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_DATE' is required. Either set @Required to field 'TASK_DATE' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("UPDATED_DATE")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'UPDATED_DATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("UPDATED_DATE") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'UPDATED_DATE' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.UPDATED_DATEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'UPDATED_DATE' is required. Either set @Required to field 'UPDATED_DATE' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_WeekDAY")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_WeekDAY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_WeekDAY") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TASK_WeekDAY' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.TASK_WeekDAYIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_WeekDAY' is required. Either set @Required to field 'TASK_WeekDAY' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("TASK_TIME")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TASK_TIME' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("TASK_TIME") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'TASK_TIME' in existing Realm file.");
            }
            // TASK_TIME must be nullable because the field is a boxed Long that may hold null.
            if (!table.isColumnNullable(columnInfo.TASK_TIMEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TASK_TIME' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'TASK_TIME' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("ALTERNATE_DATE")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ALTERNATE_DATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("ALTERNATE_DATE") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ALTERNATE_DATE' in existing Realm file.");
            }
            // ALTERNATE_DATE must not be nullable, since the int field has no way to represent a
            // null cell.
            if (table.isColumnNullable(columnInfo.ALTERNATE_DATEIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ALTERNATE_DATE' does support null values in the existing Realm file. Use corresponding boxed type for field 'ALTERNATE_DATE' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("alarmModel")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'alarmModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("alarmModel") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AlarmModel' for field 'alarmModel'");
            }
            // The link check needs the AlarmModel table itself, so a missing class fails before
            // the target comparison.
            if (!transaction.hasTable("class_AlarmModel")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AlarmModel' for field 'alarmModel'");
            }
            Table alarmModelTable = transaction.getTable("class_AlarmModel");
            // Compares the schema of the table the link actually points to with class_AlarmModel.
            // The error message names both tables when they differ.
            if (!table.getLinkTarget(columnInfo.alarmModelIndex).hasSameSchema(alarmModelTable)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'alarmModel': '" + table.getLinkTarget(columnInfo.alarmModelIndex).getName() + "' expected - was '" + alarmModelTable.getName() + "'");
            }
            return columnInfo;
        } else {
            // Reached only when the table is absent altogether.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'TaskModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Internal table name. It matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TaskModel";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed TaskModel from a parsed JSON object. With update set, an
     * existing row with a matching TASK_ID is rebound and overwritten; otherwise a new row is
     * created with the key. Only keys present in the JSON are applied, so absent fields keep their
     * current or default values. A null title or ALTERNATE_DATE throws IllegalArgumentException
     * after the row already exists.
     */
    public static TaskModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TaskModel obj = null;
        if (update) {
            Table table = realm.getTable(TaskModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key. So with
            // update set and no TASK_ID at all, the lookup targets the first row whose key is
            // null.
            if (json.isNull("TASK_ID")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("TASK_ID"));
            }
            // -1 means no row has that key. obj stays null and the creation branch below runs even
            // in update mode.
            if (rowIndex != -1L) {
                obj = new TaskModelRealmProxy(realm.schema.getColumnInfo(TaskModel.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // A present key, whether null or a number, is passed to createObject as the primary key.
        // Without a TASK_ID key the row is created with no key given.
        if (obj == null) {
            if (json.has("TASK_ID")) {
                if (json.isNull("TASK_ID")) {
                    obj = (TaskModelRealmProxy) realm.createObject(TaskModel.class, null);
                } else {
                    obj = (TaskModelRealmProxy) realm.createObject(TaskModel.class, json.getLong("TASK_ID"));
                }
            } else {
                obj = realm.createObject(TaskModel.class);
            }
        }
        // Reapplies the key the row was found or created with, keeping the field set consistent
        // with the other present keys.
        if (json.has("TASK_ID")) {
            if (json.isNull("TASK_ID")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_ID(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_ID(json.getLong("TASK_ID"));
            }
        }
        // A JSON null title reaches realmSet$TASK_TITLE, which throws. Any other value is read
        // with getString.
        if (json.has("TASK_TITLE")) {
            if (json.isNull("TASK_TITLE")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TITLE(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TITLE(json.getString("TASK_TITLE"));
            }
        }
        if (json.has("TASK_DESCRIPTION")) {
            if (json.isNull("TASK_DESCRIPTION")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DESCRIPTION(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DESCRIPTION(json.getString("TASK_DESCRIPTION"));
            }
        }
        if (json.has("TASK_TYPE")) {
            if (json.isNull("TASK_TYPE")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TYPE(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TYPE(json.getString("TASK_TYPE"));
            }
        }
        if (json.has("TASK_PRIORITY")) {
            if (json.isNull("TASK_PRIORITY")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_PRIORITY(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_PRIORITY(json.getString("TASK_PRIORITY"));
            }
        }
        if (json.has("TASK_DATE")) {
            if (json.isNull("TASK_DATE")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DATE(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DATE(json.getString("TASK_DATE"));
            }
        }
        if (json.has("UPDATED_DATE")) {
            if (json.isNull("UPDATED_DATE")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$UPDATED_DATE(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$UPDATED_DATE(json.getString("UPDATED_DATE"));
            }
        }
        if (json.has("TASK_WeekDAY")) {
            if (json.isNull("TASK_WeekDAY")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_WeekDAY(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_WeekDAY(json.getString("TASK_WeekDAY"));
            }
        }
        // TASK_TIME is read with getLong, so a JSON number with a fraction is cut to its integer
        // part by the org.json conversion.
        if (json.has("TASK_TIME")) {
            if (json.isNull("TASK_TIME")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TIME(null);
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TIME(json.getLong("TASK_TIME"));
            }
        }
        // ALTERNATE_DATE cannot hold null, so a JSON null is refused here without calling the
        // setter.
        if (json.has("ALTERNATE_DATE")) {
            if (json.isNull("ALTERNATE_DATE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ALTERNATE_DATE' to null.");
            } else {
                ((TaskModelRealmProxyInterface) obj).realmSet$ALTERNATE_DATE(json.getInt("ALTERNATE_DATE"));
            }
        }
        // A nested object is built or updated through AlarmModelRealmProxy with the same update
        // flag, then linked. For example, {"alarmModel":{...}} with update true may reuse an
        // existing AlarmModel row. An explicit null clears the link.
        if (json.has("alarmModel")) {
            if (json.isNull("alarmModel")) {
                ((TaskModelRealmProxyInterface) obj).realmSet$alarmModel(null);
            } else {
                AlarmModel alarmModelObj = AlarmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("alarmModel"), update);
                ((TaskModelRealmProxyInterface) obj).realmSet$alarmModel(alarmModelObj);
            }
        }
        // Returns a managed object bound to the row that was found or created.
        return obj;
    }

    /**
     * Streams one JSON object into a brand-new row. It never looks up an existing key, so it
     * cannot update. Fields may arrive in any order, each is applied as soon as its name is read,
     * and a later duplicate name overwrites an earlier one.
     */
    public static TaskModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TaskModel obj = realm.createObject(TaskModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("TASK_ID")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would land on the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_ID(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_ID(reader.nextLong());
                }
            } else if (name.equals("TASK_TITLE")) {
                // The token is skipped first, then the null title reaches the setter and throws,
                // leaving the reader just past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TITLE(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TITLE(reader.nextString());
                }
            } else if (name.equals("TASK_DESCRIPTION")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DESCRIPTION(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DESCRIPTION(reader.nextString());
                }
            } else if (name.equals("TASK_TYPE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TYPE(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TYPE(reader.nextString());
                }
            } else if (name.equals("TASK_PRIORITY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_PRIORITY(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_PRIORITY(reader.nextString());
                }
            } else if (name.equals("TASK_DATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DATE(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_DATE(reader.nextString());
                }
            } else if (name.equals("UPDATED_DATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$UPDATED_DATE(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$UPDATED_DATE(reader.nextString());
                }
            } else if (name.equals("TASK_WeekDAY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_WeekDAY(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_WeekDAY(reader.nextString());
                }
            } else if (name.equals("TASK_TIME")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TIME(null);
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$TASK_TIME(reader.nextLong());
                }
            } else if (name.equals("ALTERNATE_DATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing. The reader stays at a name boundary,
                    // though parsing of this object stops here.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ALTERNATE_DATE' to null.");
                } else {
                    ((TaskModelRealmProxyInterface) obj).realmSet$ALTERNATE_DATE(reader.nextInt());
                }
            } else if (name.equals("alarmModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskModelRealmProxyInterface) obj).realmSet$alarmModel(null);
                } else {
                    // The nested reader consumes the whole nested object, including its braces,
                    // and returns with the stream positioned at the next field name of this
                    // object.
                    AlarmModel alarmModelObj = AlarmModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((TaskModelRealmProxyInterface) obj).realmSet$alarmModel(alarmModelObj);
                }
            } else {
                // Names this class does not know are skipped along with their whole value, nested
                // objects included.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject. Both must pair up for the reader to stay
        // aligned for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for turning an object into a managed row. Managed objects from the same Realm
     * file come back unchanged, and cache hits come back as before. With update set, a row found
     * by TASK_ID is refreshed through update(); every other case copies into a new row with
     * copy().
     */
    public static TaskModel copyOrUpdate(Realm realm, TaskModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy bound to a Realm on another thread is refused outright, before any path
        // comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Comparing file paths, not instances, lets an object managed by another instance of the
        // same file be returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts during one copy operation,
        // so shared references resolve to a single row.
        TaskModel realmObject = (TaskModel) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            boolean canUpdate = update;
            // The key is read through the interface, so it works both for unmanaged TaskModel
            // objects and for proxies bound elsewhere.
            if (canUpdate) {
                Table table = realm.getTable(TaskModel.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                Number value = ((TaskModelRealmProxyInterface) object).realmGet$TASK_ID();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                // The found row is wrapped and cached before update() recurses, so a later
                // reference to the same source reuses this row.
                if (rowIndex != -1L) {
                    realmObject = new TaskModelRealmProxy(realm.schema.getColumnInfo(TaskModel.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row carries the key, so update mode falls back to creating a fresh row
                    // via copy().
                    canUpdate = false;
                }
            }

            // Here canUpdate is true only when update was requested and a row with the key exists.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row keyed by newObject's TASK_ID and copies every field into it. The cache entry
     * is added right after creation and before any field or link is copied. Any later lookup of
     * newObject in the same cache, including one made while copying alarmModel, therefore gets
     * this row instead of creating a second.
     */
    public static TaskModel copy(Realm realm, TaskModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskModel) cachedRealmObject;
        } else {
            TaskModel realmObject = realm.createObject(TaskModel.class, ((TaskModelRealmProxyInterface) newObject).realmGet$TASK_ID());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_ID(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_ID());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TITLE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TITLE());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_DESCRIPTION(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_DESCRIPTION());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TYPE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TYPE());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_PRIORITY(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_PRIORITY());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_DATE());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$UPDATED_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$UPDATED_DATE());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_WeekDAY(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_WeekDAY());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TIME(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TIME());
            ((TaskModelRealmProxyInterface) realmObject).realmSet$ALTERNATE_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$ALTERNATE_DATE());

            // A linked AlarmModel already handled in this operation is reused from the cache.
            // Otherwise it goes through copyOrUpdate with the same update flag. A null link is
            // written as null explicitly.
            AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) newObject).realmGet$alarmModel();
            if (alarmModelObj != null) {
                AlarmModel cachealarmModel = (AlarmModel) cache.get(alarmModelObj);
                if (cachealarmModel != null) {
                    ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(cachealarmModel);
                } else {
                    ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(AlarmModelRealmProxy.copyOrUpdate(realm, alarmModelObj, update, cache));
                }
            } else {
                ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(null);
            }

            // The returned object is managed, so later reads go to the row, not to newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index.
     * Unlike insertOrUpdate, an existing key is an error. Null optional fields are simply not
     * written, so they keep the new row's defaults.
     */
    public static long insert(Realm realm, TaskModel object, Map<RealmModel,Long> cache) {
        // An object already managed in this Realm file needs no row; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaskModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskModelColumnInfo columnInfo = (TaskModelColumnInfo) realm.schema.getColumnInfo(TaskModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = ((TaskModelRealmProxyInterface) object).realmGet$TASK_ID();
        long rowIndex;
        // A null key matches the first row whose TASK_ID cell is null, so at most one null-keyed
        // row can be inserted.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
        }
        // -1 means the key is free. One empty row is appended, and the key is written only when it
        // is non-null.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
            }
        } else {
            // A found row means the key is taken, so insert refuses rather than overwrite it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is written. A later visit to this object within the same insert,
        // even through alarmModel, finds the row index here.
        cache.put(object, rowIndex);
        String realmGet$TASK_TITLE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TITLE();
        if (realmGet$TASK_TITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex, realmGet$TASK_TITLE);
        }
        String realmGet$TASK_DESCRIPTION = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DESCRIPTION();
        if (realmGet$TASK_DESCRIPTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex, realmGet$TASK_DESCRIPTION);
        }
        String realmGet$TASK_TYPE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TYPE();
        if (realmGet$TASK_TYPE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex, realmGet$TASK_TYPE);
        }
        String realmGet$TASK_PRIORITY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_PRIORITY();
        if (realmGet$TASK_PRIORITY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex, realmGet$TASK_PRIORITY);
        }
        String realmGet$TASK_DATE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DATE();
        if (realmGet$TASK_DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex, realmGet$TASK_DATE);
        }
        String realmGet$UPDATED_DATE = ((TaskModelRealmProxyInterface)object).realmGet$UPDATED_DATE();
        if (realmGet$UPDATED_DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex, realmGet$UPDATED_DATE);
        }
        String realmGet$TASK_WeekDAY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_WeekDAY();
        if (realmGet$TASK_WeekDAY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex, realmGet$TASK_WeekDAY);
        }
        Number realmGet$TASK_TIME = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TIME();
        if (realmGet$TASK_TIME != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex, realmGet$TASK_TIME.longValue());
        }
        // ALTERNATE_DATE is a primitive int and is always written; a default object stores 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.ALTERNATE_DATEIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$ALTERNATE_DATE());

        // The linked AlarmModel's row comes from the cache or from a recursive insert, so each
        // distinct alarm object is written once per operation.
        AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) object).realmGet$alarmModel();
        if (alarmModelObj != null) {
            Long cacheAlarmModel = cache.get(alarmModelObj);
            if (cacheAlarmModel == null) {
                cacheAlarmModel = AlarmModelRealmProxy.insert(realm, alarmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.alarmModelIndex, rowIndex, cacheAlarmModel);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer, column info and key column are fetched
     * once for the whole batch. Each object is then written as in the single-object version,
     * including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskModelColumnInfo columnInfo = (TaskModelColumnInfo) realm.schema.getColumnInfo(TaskModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        TaskModel object = null;
        while (objects.hasNext()) {
            object = (TaskModel) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // already written as a link, is inserted only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed in this file just record their row index, so links
                    // to them resolve without a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((TaskModelRealmProxyInterface) object).realmGet$TASK_ID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
                    }
                } else {
                    // A repeated key within the batch also lands here once the first row exists.
                    // For example, two distinct objects both keyed 7: the second throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$TASK_TITLE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TITLE();
                if (realmGet$TASK_TITLE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex, realmGet$TASK_TITLE);
                }
                String realmGet$TASK_DESCRIPTION = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DESCRIPTION();
                if (realmGet$TASK_DESCRIPTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex, realmGet$TASK_DESCRIPTION);
                }
                String realmGet$TASK_TYPE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TYPE();
                if (realmGet$TASK_TYPE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex, realmGet$TASK_TYPE);
                }
                String realmGet$TASK_PRIORITY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_PRIORITY();
                if (realmGet$TASK_PRIORITY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex, realmGet$TASK_PRIORITY);
                }
                String realmGet$TASK_DATE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DATE();
                if (realmGet$TASK_DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex, realmGet$TASK_DATE);
                }
                String realmGet$UPDATED_DATE = ((TaskModelRealmProxyInterface)object).realmGet$UPDATED_DATE();
                if (realmGet$UPDATED_DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex, realmGet$UPDATED_DATE);
                }
                String realmGet$TASK_WeekDAY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_WeekDAY();
                if (realmGet$TASK_WeekDAY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex, realmGet$TASK_WeekDAY);
                }
                Number realmGet$TASK_TIME = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TIME();
                if (realmGet$TASK_TIME != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex, realmGet$TASK_TIME.longValue());
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ALTERNATE_DATEIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$ALTERNATE_DATE());

                AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) object).realmGet$alarmModel();
                if (alarmModelObj != null) {
                    Long cacheAlarmModel = cache.get(alarmModelObj);
                    if (cacheAlarmModel == null) {
                        cacheAlarmModel = AlarmModelRealmProxy.insert(realm, alarmModelObj, cache);
                    }
                    // The link is set through the Table object rather than the native call used by
                    // the single-object insert.
                    table.setLink(columnInfo.alarmModelIndex, rowIndex, cacheAlarmModel);
                }
            }
        }
    }

    /**
     * Upsert by TASK_ID. A matching row is reused, or else a new one is appended. Every column is
     * then written, with null fields stored as null and a missing alarmModel clearing the link, so
     * the row ends up matching the object field for field. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, TaskModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaskModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskModelColumnInfo columnInfo = (TaskModelColumnInfo) realm.schema.getColumnInfo(TaskModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = ((TaskModelRealmProxyInterface) object).realmGet$TASK_ID();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
        }
        // Unlike insert, a found row is not an error: it falls through and is overwritten field by
        // field.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
            }
        }
        // Cached before the nested upsert, so a reference back to this object reuses the row
        // instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$TASK_TITLE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TITLE();
        if (realmGet$TASK_TITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex, realmGet$TASK_TITLE);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex);
        }
        String realmGet$TASK_DESCRIPTION = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DESCRIPTION();
        if (realmGet$TASK_DESCRIPTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex, realmGet$TASK_DESCRIPTION);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex);
        }
        String realmGet$TASK_TYPE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TYPE();
        if (realmGet$TASK_TYPE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex, realmGet$TASK_TYPE);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex);
        }
        String realmGet$TASK_PRIORITY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_PRIORITY();
        if (realmGet$TASK_PRIORITY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex, realmGet$TASK_PRIORITY);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex);
        }
        String realmGet$TASK_DATE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DATE();
        if (realmGet$TASK_DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex, realmGet$TASK_DATE);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex);
        }
        String realmGet$UPDATED_DATE = ((TaskModelRealmProxyInterface)object).realmGet$UPDATED_DATE();
        if (realmGet$UPDATED_DATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex, realmGet$UPDATED_DATE);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex);
        }
        String realmGet$TASK_WeekDAY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_WeekDAY();
        if (realmGet$TASK_WeekDAY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex, realmGet$TASK_WeekDAY);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex);
        }
        Number realmGet$TASK_TIME = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TIME();
        if (realmGet$TASK_TIME != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex, realmGet$TASK_TIME.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex);
        }
        // Always written, so an existing row's ALTERNATE_DATE is replaced even when the object
        // holds 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.ALTERNATE_DATEIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$ALTERNATE_DATE());

        // The nested alarm is upserted too, keeping the whole reachable graph in step with the
        // source objects.
        AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) object).realmGet$alarmModel();
        if (alarmModelObj != null) {
            Long cacheAlarmModel = cache.get(alarmModelObj);
            if (cacheAlarmModel == null) {
                cacheAlarmModel = AlarmModelRealmProxy.insertOrUpdate(realm, alarmModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.alarmModelIndex, rowIndex, cacheAlarmModel);
        } else {
            // Clears any previous link so an update with no alarm leaves no stale reference.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.alarmModelIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert. It shares one table lookup across the batch and otherwise repeats
     * insertOrUpdate per object, skipping objects already present in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskModelColumnInfo columnInfo = (TaskModelColumnInfo) realm.schema.getColumnInfo(TaskModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        TaskModel object = null;
        while (objects.hasNext()) {
            object = (TaskModel) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed in this file are recorded with their own row index and
                // get no write.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((TaskModelRealmProxyInterface) object).realmGet$TASK_ID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
                }
                // An existing key is reused silently, so a batch containing the same key twice
                // leaves the last object's values in that row.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$TASK_ID());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$TASK_TITLE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TITLE();
                if (realmGet$TASK_TITLE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex, realmGet$TASK_TITLE);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TITLEIndex, rowIndex);
                }
                String realmGet$TASK_DESCRIPTION = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DESCRIPTION();
                if (realmGet$TASK_DESCRIPTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex, realmGet$TASK_DESCRIPTION);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_DESCRIPTIONIndex, rowIndex);
                }
                String realmGet$TASK_TYPE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TYPE();
                if (realmGet$TASK_TYPE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex, realmGet$TASK_TYPE);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TYPEIndex, rowIndex);
                }
                String realmGet$TASK_PRIORITY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_PRIORITY();
                if (realmGet$TASK_PRIORITY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex, realmGet$TASK_PRIORITY);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_PRIORITYIndex, rowIndex);
                }
                String realmGet$TASK_DATE = ((TaskModelRealmProxyInterface)object).realmGet$TASK_DATE();
                if (realmGet$TASK_DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex, realmGet$TASK_DATE);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_DATEIndex, rowIndex);
                }
                String realmGet$UPDATED_DATE = ((TaskModelRealmProxyInterface)object).realmGet$UPDATED_DATE();
                if (realmGet$UPDATED_DATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex, realmGet$UPDATED_DATE);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UPDATED_DATEIndex, rowIndex);
                }
                String realmGet$TASK_WeekDAY = ((TaskModelRealmProxyInterface)object).realmGet$TASK_WeekDAY();
                if (realmGet$TASK_WeekDAY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex, realmGet$TASK_WeekDAY);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_WeekDAYIndex, rowIndex);
                }
                Number realmGet$TASK_TIME = ((TaskModelRealmProxyInterface)object).realmGet$TASK_TIME();
                if (realmGet$TASK_TIME != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex, realmGet$TASK_TIME.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TASK_TIMEIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ALTERNATE_DATEIndex, rowIndex, ((TaskModelRealmProxyInterface)object).realmGet$ALTERNATE_DATE());

                AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) object).realmGet$alarmModel();
                if (alarmModelObj != null) {
                    Long cacheAlarmModel = cache.get(alarmModelObj);
                    if (cacheAlarmModel == null) {
                        cacheAlarmModel = AlarmModelRealmProxy.insertOrUpdate(realm, alarmModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.alarmModelIndex, rowIndex, cacheAlarmModel);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.alarmModelIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed TaskModel into a plain object, following links down to maxDepth. A null
     * input, or a depth past the limit, yields null. With maxDepth 0 the task itself is copied at
     * depth 0, but its alarmModel copy is requested at depth 1 and comes back null.
     */
    public static TaskModel createDetachedCopy(TaskModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keys managed objects to their plain copies and the shallowest depth they were
        // copied at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskModel) cachedObject.object;
            } else {
                // The object was first copied deeper than now, so its links may have been cut
                // short. It is refilled at the lower depth; for example, first met at depth 2 and
                // now at depth 1 with maxDepth 2, the alarm can now be copied.
                unmanagedObject = (TaskModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain object is cached before its fields are filled, so a cycle back to this
            // row returns it instead of recursing without end.
            unmanagedObject = new TaskModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_ID(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_ID());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_TITLE(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_TITLE());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_DESCRIPTION(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_DESCRIPTION());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_TYPE(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_TYPE());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_PRIORITY(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_PRIORITY());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_DATE(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_DATE());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$UPDATED_DATE(((TaskModelRealmProxyInterface) realmObject).realmGet$UPDATED_DATE());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_WeekDAY(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_WeekDAY());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$TASK_TIME(((TaskModelRealmProxyInterface) realmObject).realmGet$TASK_TIME());
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$ALTERNATE_DATE(((TaskModelRealmProxyInterface) realmObject).realmGet$ALTERNATE_DATE());

        // Deep copy of alarmModel
        ((TaskModelRealmProxyInterface) unmanagedObject).realmSet$alarmModel(AlarmModelRealmProxy.createDetachedCopy(((TaskModelRealmProxyInterface) realmObject).realmGet$alarmModel(), currentDepth + 1, maxDepth, cache));

        // Returned copies are not bound to any Realm, so they can be changed and read without a
        // transaction.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row from newObject except TASK_ID, which
     * already matched when copyOrUpdate found the row. Returns that same managed object.
     */
    static TaskModel update(Realm realm, TaskModel realmObject, TaskModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TITLE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TITLE());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_DESCRIPTION(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_DESCRIPTION());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TYPE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TYPE());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_PRIORITY(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_PRIORITY());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_DATE());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$UPDATED_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$UPDATED_DATE());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_WeekDAY(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_WeekDAY());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$TASK_TIME(((TaskModelRealmProxyInterface) newObject).realmGet$TASK_TIME());
        ((TaskModelRealmProxyInterface) realmObject).realmSet$ALTERNATE_DATE(((TaskModelRealmProxyInterface) newObject).realmGet$ALTERNATE_DATE());

        // The nested alarm always goes through copyOrUpdate with update true, so a keyed alarm row
        // is refreshed as well. Null clears the link.
        AlarmModel alarmModelObj = ((TaskModelRealmProxyInterface) newObject).realmGet$alarmModel();
        if (alarmModelObj != null) {
            AlarmModel cachealarmModel = (AlarmModel) cache.get(alarmModelObj);
            if (cachealarmModel != null) {
                ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(cachealarmModel);
            } else {
                ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(AlarmModelRealmProxy.copyOrUpdate(realm, alarmModelObj, true, cache));
            }
        } else {
            ((TaskModelRealmProxyInterface) realmObject).realmSet$alarmModel(null);
        }
        return realmObject;
    }

    /**
     * Builds a one-line text form of the row for display. An invalid object prints "Invalid
     * object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example: TaskModel =
        // [{TASK_ID:5},{TASK_TITLE:Gym},...,{ALTERNATE_DATE:0},{alarmModel:AlarmModel}]. Nullable
        // fields print the word null.
        StringBuilder stringBuilder = new StringBuilder("TaskModel = [");
        stringBuilder.append("{TASK_ID:");
        stringBuilder.append(realmGet$TASK_ID() != null ? realmGet$TASK_ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_TITLE:");
        stringBuilder.append(realmGet$TASK_TITLE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_DESCRIPTION:");
        stringBuilder.append(realmGet$TASK_DESCRIPTION() != null ? realmGet$TASK_DESCRIPTION() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_TYPE:");
        stringBuilder.append(realmGet$TASK_TYPE() != null ? realmGet$TASK_TYPE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_PRIORITY:");
        stringBuilder.append(realmGet$TASK_PRIORITY() != null ? realmGet$TASK_PRIORITY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_DATE:");
        stringBuilder.append(realmGet$TASK_DATE() != null ? realmGet$TASK_DATE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UPDATED_DATE:");
        stringBuilder.append(realmGet$UPDATED_DATE() != null ? realmGet$UPDATED_DATE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_WeekDAY:");
        stringBuilder.append(realmGet$TASK_WeekDAY() != null ? realmGet$TASK_WeekDAY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TASK_TIME:");
        stringBuilder.append(realmGet$TASK_TIME() != null ? realmGet$TASK_TIME() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ALTERNATE_DATE:");
        stringBuilder.append(realmGet$ALTERNATE_DATE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmModel:");
        // Only the type name is printed for a set link, so the output never recurses into the
        // alarm row.
        stringBuilder.append(realmGet$alarmModel() != null ? "AlarmModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound Realm and row to the static helpers and to other proxies that check
     * ownership.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values: the Realm file path, the table name and the row
     * index. Two proxies on the same row therefore hash alike, which keeps this consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the usual seed and multiplier of a combined hash. Each part shifts the
        // earlier ones before it is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. Row 3 contributes
        // 3, and row 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain TaskModel never equals a proxy even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        TaskModelRealmProxy aTaskModel = (TaskModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTaskModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTaskModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row position. Path and table name have already matched by this
        // point.
        if (proxyState.getRow$realm().getIndex() != aTaskModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
