/*
 * Maps TaskStatus objects onto the Realm table "class_TaskStatus", which has five columns: two
 * nullable integers (task_time, which is the indexed primary key, and task_id), two nullable
 * strings, and a link to a TaskModel row. Static methods create or validate that table, and move
 * data into it from JSON objects, streamed JSON, unmanaged objects and direct native inserts,
 * recursing into TaskModelRealmProxy for the link. Each proxy instance wraps a ProxyState that
 * holds a Realm and a row. Every accessor checks the Realm and then reads or writes the row
 * through column positions resolved once in TaskStatusColumnInfo. Proxies need a column info, such
 * as the one validateTable returns, plus a Realm and row set on their ProxyState before any
 * accessor is used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskModel;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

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
 * Managed view of one TaskStatus row: the inherited fields are not used for storage, and every
 * realmGet$/realmSet$ override goes straight to the underlying table row.
 */
public class TaskStatusRealmProxy extends TaskStatus
    implements RealmObjectProxy, TaskStatusRealmProxyInterface {

    /**
     * Looks up the position of each of the five columns by name in the given table. It keeps each
     * position in a final field for fast accessor use, and also hands a name-to-position map to
     * setIndicesMap.
     */
    static final class TaskStatusColumnInfo extends ColumnInfo {

        public final long task_timeIndex;
        public final long task_typeIndex;
        public final long task_idIndex;
        public final long taskModelIndex;
        public final long taskStatusIndex;

        TaskStatusColumnInfo(String path, Table table) {
            // Sized for exactly the five columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            this.task_timeIndex = getValidColumnIndex(path, table, "TaskStatus", "task_time");
            indicesMap.put("task_time", this.task_timeIndex);

            this.task_typeIndex = getValidColumnIndex(path, table, "TaskStatus", "task_type");
            indicesMap.put("task_type", this.task_typeIndex);

            this.task_idIndex = getValidColumnIndex(path, table, "TaskStatus", "task_id");
            indicesMap.put("task_id", this.task_idIndex);

            this.taskModelIndex = getValidColumnIndex(path, table, "TaskStatus", "taskModel");
            indicesMap.put("taskModel", this.taskModelIndex);

            this.taskStatusIndex = getValidColumnIndex(path, table, "TaskStatus", "taskStatus");
            indicesMap.put("taskStatus", this.taskStatusIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final TaskStatusColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Column names in the same order initTable creates them, wrapped as unmodifiable so every
     * caller of getFieldNames shares one list that none can change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("task_time");
        fieldNames.add("task_type");
        fieldNames.add("task_id");
        fieldNames.add("taskModel");
        fieldNames.add("taskStatus");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must actually be a TaskStatusColumnInfo, or the cast throws ClassCastException.
     * The new ProxyState has no Realm or row yet, so callers must set both before touching any
     * accessor.
     */
    TaskStatusRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TaskStatusColumnInfo) columnInfo;
        this.proxyState = new ProxyState<TaskStatus>(TaskStatus.class, this);
    }

    /**
     * task_time is a nullable integer column, so isNull is checked first and a stored null comes
     * back as a null Long.
     */
    public Long realmGet$task_time() {
        // Fails fast when the owning Realm can no longer be used, before any row access happens.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.task_timeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.task_timeIndex);
    }

    /**
     * A null value becomes setNull; the unboxing in setLong is reached only for non-null values,
     * so passing null never throws a NullPointerException here.
     */
    public void realmSet$task_time(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.task_timeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.task_timeIndex, value);
    }

    public String realmGet$task_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.task_typeIndex);
    }

    public void realmSet$task_type(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.task_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.task_typeIndex, value);
    }

    /**
     * Same null handling as task_time: an empty cell yields null, and any stored number is boxed
     * into a Long.
     */
    public Long realmGet$task_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.task_idIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.task_idIndex);
    }

    public void realmSet$task_id(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.task_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.task_idIndex, value);
    }

    /**
     * An empty link yields null. Otherwise the linked row index is resolved into a TaskModel
     * object through the same Realm this proxy belongs to.
     */
    public TaskModel realmGet$taskModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.taskModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TaskModel.class, proxyState.getRow$realm().getLink(columnInfo.taskModelIndex));
    }

    /**
     * Null clears the link. Any other value must pass RealmObject.isValid and belong to this exact
     * Realm instance; only then is its row index stored as the link target.
     */
    public void realmSet$taskModel(TaskModel value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.taskModelIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, so an object from a second instance opened on the
        // same file is also rejected.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taskModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public String realmGet$taskStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.taskStatusIndex);
    }

    public void realmSet$taskStatus(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taskStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.taskStatusIndex, value);
    }

    /**
     * Builds the table only when it does not exist yet, adding columns in FIELD_NAMES order, all
     * of them nullable. An existing table is returned as is, without any schema check; that job
     * belongs to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskStatus")) {
            Table table = transaction.getTable("class_TaskStatus");
            table.addColumn(RealmFieldType.INTEGER, "task_time", true);
            table.addColumn(RealmFieldType.STRING, "task_type", true);
            table.addColumn(RealmFieldType.INTEGER, "task_id", true);
            // addColumnLink needs the target table, so the TaskModel table is created first when
            // it is missing.
            if (!transaction.hasTable("class_TaskModel")) {
                TaskModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "taskModel", transaction.getTable("class_TaskModel"));
            table.addColumn(RealmFieldType.STRING, "taskStatus", true);
            // task_time gets a search index and is then made the primary key, which is what
            // validateTable later requires of an existing file.
            table.addSearchIndex(table.getColumnIndex("task_time"));
            table.setPrimaryKey("task_time");
            return table;
        }
        return transaction.getTable("class_TaskStatus");
    }

    /**
     * Checks an existing file against the expected schema and throws RealmMigrationNeededException
     * at the first mismatch. For each of the five fields it checks presence, type and nullability.
     * task_time must also be the primary key and indexed, and the taskModel link must point at a
     * table with the same schema as class_TaskModel. On success it returns the resolved column
     * info.
     */
    public static TaskStatusColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'TaskStatus' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TaskStatus");
        // The count must match exactly, so an extra column fails too: a table with 6 columns gives
        // "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records name-to-type for the five columns; the later checks look fields up by name, so
        // column order in the file does not matter.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks because the nullability and
        // link checks below need them.
        final TaskStatusColumnInfo columnInfo = new TaskStatusColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("task_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'task_time' in existing Realm file.");
        }
        // Every field of this class must be stored as nullable; a required column in the file is
        // rejected.
        if (!table.isColumnNullable(columnInfo.task_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'task_time' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares the table's primary key position with task_time's position, so a key defined on
        // any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("task_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'task_time' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("task_time"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'task_time' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("task_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'task_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.task_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_type' is required. Either set @Required to field 'task_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("task_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'task_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.task_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'task_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("taskModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taskModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("taskModel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TaskModel' for field 'taskModel'");
        }
        if (!transaction.hasTable("class_TaskModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TaskModel' for field 'taskModel'");
        }
        Table taskModelTable = transaction.getTable("class_TaskModel");
        // The link column's target table is compared by schema with the class_TaskModel table, not
        // merely by existence.
        if (!table.getLinkTarget(columnInfo.taskModelIndex).hasSameSchema(taskModelTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'taskModel': '" + table.getLinkTarget(columnInfo.taskModelIndex).getName() + "' expected - was '" + taskModelTable.getName() + "'");
        }
        if (!columnTypes.containsKey("taskStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taskStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("taskStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'taskStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.taskStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'taskStatus' is required. Either set @Required to field 'taskStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TaskStatus";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row whose task_time equals the JSON key and wraps it
     * in a new proxy; otherwise it creates a new row. Afterwards only keys present in the JSON are
     * written: an explicit null sets null and absent keys keep their value. Example: update true,
     * an existing row with key 5, and JSON {"task_time":5,"taskStatus":"done"} leaves task_type,
     * task_id and taskModel unchanged.
     */
    public static TaskStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TaskStatus obj = null;
        if (update) {
            Table table = realm.getTable(TaskStatus.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is absent, so JSON without task_time
            // searches for a row whose key is null.
            if (json.isNull("task_time")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("task_time"));
            }
            // findFirstNull and findFirstLong return -1 when no row matches, which leaves obj null
            // and falls through to creation.
            if (rowIndex != -1L) {
                obj = new TaskStatusRealmProxy(realm.schema.getColumnInfo(TaskStatus.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // When the JSON carries task_time, that value (or null) is passed to createObject as
            // the new row's key.
            if (json.has("task_time")) {
                if (json.isNull("task_time")) {
                    obj = (TaskStatusRealmProxy) realm.createObject(TaskStatus.class, null);
                } else {
                    obj = (TaskStatusRealmProxy) realm.createObject(TaskStatus.class, json.getLong("task_time"));
                }
            } else {
                // Without task_time in the JSON, the row is created without passing any key value.
                obj = (TaskStatusRealmProxy) realm.createObject(TaskStatus.class);
            }
        }

        // The key is written again through the normal setter even when it was already used to
        // create or find the row.
        if (json.has("task_time")) {
            if (json.isNull("task_time")) {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_time(null);
            } else {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_time(json.getLong("task_time"));
            }
        }
        if (json.has("task_type")) {
            if (json.isNull("task_type")) {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_type(null);
            } else {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_type(json.getString("task_type"));
            }
        }
        if (json.has("task_id")) {
            if (json.isNull("task_id")) {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_id(null);
            } else {
                ((TaskStatusRealmProxyInterface) obj).realmSet$task_id(json.getLong("task_id"));
            }
        }
        if (json.has("taskModel")) {
            if (json.isNull("taskModel")) {
                ((TaskStatusRealmProxyInterface) obj).realmSet$taskModel(null);
            } else {
                // The nested object is created or updated first with the same update flag, so it
                // is a managed object in this Realm when it reaches realmSet$taskModel, which
                // rejects anything else.
                TaskModel taskModelObj = TaskModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("taskModel"), update);
                ((TaskStatusRealmProxyInterface) obj).realmSet$taskModel(taskModelObj);
            }
        }
        if (json.has("taskStatus")) {
            if (json.isNull("taskStatus")) {
                ((TaskStatusRealmProxyInterface) obj).realmSet$taskStatus(null);
            } else {
                ((TaskStatusRealmProxyInterface) obj).realmSet$taskStatus(json.getString("taskStatus"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this never looks up an existing row: it creates a row first,
     * without a key value, and then sets fields in the order their names appear in the stream.
     */
    public static TaskStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TaskStatus obj = realm.createObject(TaskStatus.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("task_time")) {
                // A null token must still be consumed with skipValue before the field is set to
                // null, or the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_time(null);
                } else {
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_time(reader.nextLong());
                }
            } else if (name.equals("task_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_type(null);
                } else {
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_type(reader.nextString());
                }
            } else if (name.equals("task_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_id(null);
                } else {
                    ((TaskStatusRealmProxyInterface) obj).realmSet$task_id(reader.nextLong());
                }
            } else if (name.equals("taskModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskStatusRealmProxyInterface) obj).realmSet$taskModel(null);
                } else {
                    // The nested reader position is handed to TaskModel, which consumes the whole
                    // nested object before the loop continues.
                    TaskModel taskModelObj = TaskModelRealmProxy.createUsingJsonStream(realm, reader);
                    ((TaskStatusRealmProxyInterface) obj).realmSet$taskModel(taskModelObj);
                }
            } else if (name.equals("taskStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TaskStatusRealmProxyInterface) obj).realmSet$taskStatus(null);
                } else {
                    ((TaskStatusRealmProxyInterface) obj).realmSet$taskStatus(reader.nextString());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects owned by a Realm on another thread are rejected. Objects already managed by a Realm
     * on the same file are returned as is, and a cache hit returns the copy made earlier. With
     * update, it looks for a row whose task_time matches: a match is updated in place; otherwise a
     * new row is copied.
     */
    public static TaskStatus copyOrUpdate(Realm realm, TaskStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so reaching the same object twice through links
        // yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TaskStatus) cachedRealmObject;
        } else {
            TaskStatus realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TaskStatus.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key is read as a Number so a null key can be told apart and searched with
                // findFirstNull.
                Number value = ((TaskStatusRealmProxyInterface) object).realmGet$task_time();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                if (rowIndex != -1L) {
                    realmObject = new TaskStatusRealmProxy(realm.schema.getColumnInfo(TaskStatus.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The source is cached against the existing row before update runs, so nested
                    // references to it resolve to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has this key, so the object is copied as new; the original update
                    // flag is still passed on to copy for nested TaskModel handling.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the source's task_time as key and caches it at once, before the link is
     * followed, so a reference back to this object finds the new row. It then copies the scalar
     * fields and the link, reusing a cached TaskModel or copying one through
     * TaskModelRealmProxy.copyOrUpdate.
     */
    public static TaskStatus copy(Realm realm, TaskStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskStatus) cachedRealmObject;
        } else {
            TaskStatus realmObject = realm.createObject(TaskStatus.class, ((TaskStatusRealmProxyInterface) newObject).realmGet$task_time());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TaskStatusRealmProxyInterface) realmObject).realmSet$task_time(((TaskStatusRealmProxyInterface) newObject).realmGet$task_time());
            ((TaskStatusRealmProxyInterface) realmObject).realmSet$task_type(((TaskStatusRealmProxyInterface) newObject).realmGet$task_type());
            ((TaskStatusRealmProxyInterface) realmObject).realmSet$task_id(((TaskStatusRealmProxyInterface) newObject).realmGet$task_id());

            TaskModel taskModelObj = ((TaskStatusRealmProxyInterface) newObject).realmGet$taskModel();
            if (taskModelObj != null) {
                // Cache values are managed proxies, so a TaskModel already handled in this copy
                // pass is linked directly.
                TaskModel cachetaskModel = (TaskModel) cache.get(taskModelObj);
                if (cachetaskModel != null) {
                    ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(cachetaskModel);
                } else {
                    ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(TaskModelRealmProxy.copyOrUpdate(realm, taskModelObj, update, cache));
                }
            } else {
                ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(null);
            }
            ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskStatus(((TaskStatusRealmProxyInterface) newObject).realmGet$taskStatus());
            return realmObject;
        }
    }

    /**
     * Writes straight through the native table pointer without creating proxy objects, and returns
     * the row index. An object already managed by this file returns its own row index. An existing
     * row with the same key throws a duplicate key exception. On a new row, null fields are simply
     * not written.
     */
    public static long insert(Realm realm, TaskStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaskStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskStatusColumnInfo columnInfo = (TaskStatusColumnInfo) realm.schema.getColumnInfo(TaskStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = ((TaskStatusRealmProxyInterface) object).realmGet$task_time();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            // A null key is searched as a null cell, so a second object with a null key also
            // counts as a duplicate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
        }
        if (rowIndex == -1L) {
            // Adds one empty row; the key column is set only for a non-null key, leaving a null
            // key in place otherwise.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its row before the link is followed, so the nested insert can
        // reuse this row if it leads back here.
        cache.put(object, rowIndex);
        String realmGet$task_type = ((TaskStatusRealmProxyInterface)object).realmGet$task_type();
        if (realmGet$task_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task_typeIndex, rowIndex, realmGet$task_type);
        }
        Number realmGet$task_id = ((TaskStatusRealmProxyInterface)object).realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.task_idIndex, rowIndex, realmGet$task_id.longValue());
        }
        TaskModel taskModelObj = ((TaskStatusRealmProxyInterface)object).realmGet$taskModel();
        if (taskModelObj != null) {
            // A TaskModel inserted earlier in the same pass reuses its row index instead of being
            // inserted twice.
            Long cachetaskModel = cache.get(taskModelObj);
            if (cachetaskModel == null) {
                cachetaskModel = TaskModelRealmProxy.insert(realm, taskModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskModelIndex, rowIndex, cachetaskModel);
        }
        String realmGet$taskStatus = ((TaskStatusRealmProxyInterface)object).realmGet$taskStatus();
        if (realmGet$taskStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskStatusIndex, rowIndex, realmGet$taskStatus);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, fetching the table, pointer, column
     * info and key position once for the whole loop. It returns nothing; row indices go into the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskStatusColumnInfo columnInfo = (TaskStatusColumnInfo) realm.schema.getColumnInfo(TaskStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        TaskStatus object = null;
        while (objects.hasNext()) {
            object = (TaskStatus) objects.next();
            // Objects already in the cache are skipped, so the same object listed twice is
            // inserted once rather than failing as a duplicate key.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this file only has its row index recorded;
                    // nothing is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((TaskStatusRealmProxyInterface) object).realmGet$task_time();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$task_type = ((TaskStatusRealmProxyInterface)object).realmGet$task_type();
                if (realmGet$task_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.task_typeIndex, rowIndex, realmGet$task_type);
                }
                Number realmGet$task_id = ((TaskStatusRealmProxyInterface)object).realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.task_idIndex, rowIndex, realmGet$task_id.longValue());
                }
                TaskModel taskModelObj = ((TaskStatusRealmProxyInterface)object).realmGet$taskModel();
                if (taskModelObj != null) {
                    Long cachetaskModel = cache.get(taskModelObj);
                    if (cachetaskModel == null) {
                        cachetaskModel = TaskModelRealmProxy.insert(realm, taskModelObj, cache);
                    }
                    table.setLink(columnInfo.taskModelIndex, rowIndex, cachetaskModel);
                }
                String realmGet$taskStatus = ((TaskStatusRealmProxyInterface)object).realmGet$taskStatus();
                if (realmGet$taskStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskStatusIndex, rowIndex, realmGet$taskStatus);
                }
            }
        }
    }

    /**
     * Same lookup as insert, but a matching row is reused instead of throwing, and nulls are
     * written explicitly so every column is overwritten. Example: a stored row with taskStatus
     * "done" and an object whose taskStatus is null ends with taskStatus null. The linked
     * TaskModel goes through its own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, TaskStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaskStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskStatusColumnInfo columnInfo = (TaskStatusColumnInfo) realm.schema.getColumnInfo(TaskStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        Long primaryKeyValue = ((TaskStatusRealmProxyInterface) object).realmGet$task_time();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
        }
        // Only a newly added row needs its key set; a found row already holds it.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$task_type = ((TaskStatusRealmProxyInterface)object).realmGet$task_type();
        if (realmGet$task_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.task_typeIndex, rowIndex, realmGet$task_type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.task_typeIndex, rowIndex);
        }
        Number realmGet$task_id = ((TaskStatusRealmProxyInterface)object).realmGet$task_id();
        if (realmGet$task_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.task_idIndex, rowIndex, realmGet$task_id.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.task_idIndex, rowIndex);
        }
        TaskModel taskModelObj = ((TaskStatusRealmProxyInterface)object).realmGet$taskModel();
        if (taskModelObj != null) {
            Long cachetaskModel = cache.get(taskModelObj);
            if (cachetaskModel == null) {
                cachetaskModel = TaskModelRealmProxy.insertOrUpdate(realm, taskModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskModelIndex, rowIndex, cachetaskModel);
        } else {
            // A null link in the object clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taskModelIndex, rowIndex);
        }
        String realmGet$taskStatus = ((TaskStatusRealmProxyInterface)object).realmGet$taskStatus();
        if (realmGet$taskStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskStatusIndex, rowIndex, realmGet$taskStatus);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskStatusIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to each element, skipping objects already in
     * the cache and only recording the row index of objects already managed by this file.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        TaskStatusColumnInfo columnInfo = (TaskStatusColumnInfo) realm.schema.getColumnInfo(TaskStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        TaskStatus object = null;
        while (objects.hasNext()) {
            object = (TaskStatus) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((TaskStatusRealmProxyInterface) object).realmGet$task_time();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((TaskStatusRealmProxyInterface) object).realmGet$task_time());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$task_type = ((TaskStatusRealmProxyInterface)object).realmGet$task_type();
                if (realmGet$task_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.task_typeIndex, rowIndex, realmGet$task_type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.task_typeIndex, rowIndex);
                }
                Number realmGet$task_id = ((TaskStatusRealmProxyInterface)object).realmGet$task_id();
                if (realmGet$task_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.task_idIndex, rowIndex, realmGet$task_id.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.task_idIndex, rowIndex);
                }
                TaskModel taskModelObj = ((TaskStatusRealmProxyInterface)object).realmGet$taskModel();
                if (taskModelObj != null) {
                    Long cachetaskModel = cache.get(taskModelObj);
                    if (cachetaskModel == null) {
                        cachetaskModel = TaskModelRealmProxy.insertOrUpdate(realm, taskModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskModelIndex, rowIndex, cachetaskModel);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taskModelIndex, rowIndex);
                }
                String realmGet$taskStatus = ((TaskStatusRealmProxyInterface)object).realmGet$taskStatus();
                if (realmGet$taskStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskStatusIndex, rowIndex, realmGet$taskStatus);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskStatusIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged TaskStatus holding this row's values and follows the taskModel link one
     * level deeper each time. Beyond maxDepth, or for a null input, it returns null, so the link
     * of the object at the limit comes out null. Example: with maxDepth 0 the fields are copied
     * but taskModel is null, because its call runs at depth 1 > 0.
     */
    public static TaskStatus createDetachedCopy(TaskStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was filled, keeping shared objects as one instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskStatus unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskStatus)cachedObject.object;
            } else {
                // Example: an object first reached at depth 2 and now at depth 1 gets minDepth 1,
                // and its fields are rewritten so its link can be copied one level further.
                unmanagedObject = (TaskStatus)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new TaskStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TaskStatusRealmProxyInterface) unmanagedObject).realmSet$task_time(((TaskStatusRealmProxyInterface) realmObject).realmGet$task_time());
        ((TaskStatusRealmProxyInterface) unmanagedObject).realmSet$task_type(((TaskStatusRealmProxyInterface) realmObject).realmGet$task_type());
        ((TaskStatusRealmProxyInterface) unmanagedObject).realmSet$task_id(((TaskStatusRealmProxyInterface) realmObject).realmGet$task_id());

        // Deep copy of taskModel
        ((TaskStatusRealmProxyInterface) unmanagedObject).realmSet$taskModel(TaskModelRealmProxy.createDetachedCopy(((TaskStatusRealmProxyInterface) realmObject).realmGet$taskModel(), currentDepth + 1, maxDepth, cache));
        ((TaskStatusRealmProxyInterface) unmanagedObject).realmSet$taskStatus(((TaskStatusRealmProxyInterface) realmObject).realmGet$taskStatus());
        return unmanagedObject;
    }

    /**
     * Copies every field except task_time onto the existing row, since that row was found by this
     * key. A linked TaskModel is taken from the cache or passed to copyOrUpdate with update forced
     * to true.
     */
    static TaskStatus update(Realm realm, TaskStatus realmObject, TaskStatus newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TaskStatusRealmProxyInterface) realmObject).realmSet$task_type(((TaskStatusRealmProxyInterface) newObject).realmGet$task_type());
        ((TaskStatusRealmProxyInterface) realmObject).realmSet$task_id(((TaskStatusRealmProxyInterface) newObject).realmGet$task_id());
        TaskModel taskModelObj = ((TaskStatusRealmProxyInterface) newObject).realmGet$taskModel();
        if (taskModelObj != null) {
            TaskModel cachetaskModel = (TaskModel) cache.get(taskModelObj);
            if (cachetaskModel != null) {
                ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(cachetaskModel);
            } else {
                ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(TaskModelRealmProxy.copyOrUpdate(realm, taskModelObj, true, cache));
            }
        } else {
            ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskModel(null);
        }
        ((TaskStatusRealmProxyInterface) realmObject).realmSet$taskStatus(((TaskStatusRealmProxyInterface) newObject).realmGet$taskStatus());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed row. The link is shown only as the literal
     * "TaskModel" or "null", so the linked object is never printed.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskStatus = [");
        stringBuilder.append("{task_time:");
        stringBuilder.append(realmGet$task_time() != null ? realmGet$task_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_type:");
        stringBuilder.append(realmGet$task_type() != null ? realmGet$task_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_id:");
        stringBuilder.append(realmGet$task_id() != null ? realmGet$task_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskModel:");
        stringBuilder.append(realmGet$taskModel() != null ? "TaskModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskStatus:");
        stringBuilder.append(realmGet$taskStatus() != null ? realmGet$taskStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash from Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The row index is folded to 32 bits by XOR of its high and low
     * halves; for an index of 3 it contributes 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path, even if they are different Java instances; the class must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskStatusRealmProxy aTaskStatus = (TaskStatusRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTaskStatus.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTaskStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTaskStatus.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
