/*
 * Maps the AlarmModel record onto one Realm table row. Each proxy holds a ProxyState, meaning a
 * Realm and a row, plus shared column indices. Every accessor checks the Realm and then reads or
 * writes that row by index. Static members manage the table itself: initTable creates the ten
 * columns with ALARM_TIME as an indexed, nullable primary key, and validateTable checks an
 * existing file and returns the column indices every proxy needs. Data enters from a JSONObject, a
 * JsonReader stream, another AlarmModel (copied, or merged by primary key) or direct native column
 * writes, and createDetachedCopy carries it back out; cache maps keep each source object on one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.AlarmModel;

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
 * Extends AlarmModel so it can stand wherever an AlarmModel is expected, yet it keeps no field
 * values of its own: every realmGet$/realmSet$ call goes to the row held in proxyState. The
 * constructor binds neither a Realm nor a row. The callers shown set both through setRealm$realm
 * and then setRow$realm right after construction, before any accessor runs.
 */
public class AlarmModelRealmProxy extends AlarmModel
    implements RealmObjectProxy, AlarmModelRealmProxyInterface {

    /**
     * Resolves each persisted field's column position in the table once, by name. Accessors and
     * native writes then index columns by number instead of looking names up on every call.
     */
    static final class AlarmModelColumnInfo extends ColumnInfo {

        /**
         * Each index is the column's position inside the table as found at construction time. Code
         * must use these fields and never assume the order of FIELD_NAMES or initTable, because an
         * existing file may order columns differently.
         */
        public final long ALARM_TIMEIndex;
        public final long alarmPositionIndex;
        public final long IS_VIBRATEIndex;
        public final long IS_POPUP_WINDOWIndex;
        public final long IS_CUSTOM_MSGIndex;
        public final long IS_PLAY_SOUNDIndex;
        public final long CUSTOM_MSGIndex;
        public final long IS_ACTIVEIndex;
        public final long ALARM_TONE_TITLEIndex;
        public final long ALARM_TONE_URIIndex;

        /**
         * The path and the literal "AlarmModel" are passed along with each lookup so that
         * getValidColumnIndex can report which file and which class a problem belongs to.
         */
        AlarmModelColumnInfo(String path, Table table) {
            // Sized for the ten persisted fields. Each lookup below also records its name-to-index
            // pair here, so the base class can answer lookups by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);

            this.ALARM_TIMEIndex = getValidColumnIndex(path, table, "AlarmModel", "ALARM_TIME");
            indicesMap.put("ALARM_TIME", this.ALARM_TIMEIndex);

            this.alarmPositionIndex = getValidColumnIndex(path, table, "AlarmModel", "alarmPosition");
            indicesMap.put("alarmPosition", this.alarmPositionIndex);

            this.IS_VIBRATEIndex = getValidColumnIndex(path, table, "AlarmModel", "IS_VIBRATE");
            indicesMap.put("IS_VIBRATE", this.IS_VIBRATEIndex);

            this.IS_POPUP_WINDOWIndex = getValidColumnIndex(path, table, "AlarmModel", "IS_POPUP_WINDOW");
            indicesMap.put("IS_POPUP_WINDOW", this.IS_POPUP_WINDOWIndex);

            this.IS_CUSTOM_MSGIndex = getValidColumnIndex(path, table, "AlarmModel", "IS_CUSTOM_MSG");
            indicesMap.put("IS_CUSTOM_MSG", this.IS_CUSTOM_MSGIndex);

            this.IS_PLAY_SOUNDIndex = getValidColumnIndex(path, table, "AlarmModel", "IS_PLAY_SOUND");
            indicesMap.put("IS_PLAY_SOUND", this.IS_PLAY_SOUNDIndex);

            this.CUSTOM_MSGIndex = getValidColumnIndex(path, table, "AlarmModel", "CUSTOM_MSG");
            indicesMap.put("CUSTOM_MSG", this.CUSTOM_MSGIndex);

            this.IS_ACTIVEIndex = getValidColumnIndex(path, table, "AlarmModel", "IS_ACTIVE");
            indicesMap.put("IS_ACTIVE", this.IS_ACTIVEIndex);

            this.ALARM_TONE_TITLEIndex = getValidColumnIndex(path, table, "AlarmModel", "ALARM_TONE_TITLE");
            indicesMap.put("ALARM_TONE_TITLE", this.ALARM_TONE_TITLEIndex);

            this.ALARM_TONE_URIIndex = getValidColumnIndex(path, table, "AlarmModel", "ALARM_TONE_URI");
            indicesMap.put("ALARM_TONE_URI", this.ALARM_TONE_URIIndex);

            // Runs only after all ten lookups, so the map handed to the base class is complete.
            // Adding a field means adding both a lookup and a put above this line.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The same column-index object the schema holds for AlarmModel, used as is and not rebuilt per
     * proxy. The constructor casts it, so passing any other ColumnInfo subtype fails with
     * ClassCastException.
     */
    private final AlarmModelColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy reads and writes. hashCode and equals also read it, so a
     * proxy whose state was never bound cannot be hashed or compared.
     */
    private final ProxyState proxyState;
    /**
     * Ten names in the same order initTable adds the columns. Wrapped as unmodifiable, so callers
     * of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ALARM_TIME");
        fieldNames.add("alarmPosition");
        fieldNames.add("IS_VIBRATE");
        fieldNames.add("IS_POPUP_WINDOW");
        fieldNames.add("IS_CUSTOM_MSG");
        fieldNames.add("IS_PLAY_SOUND");
        fieldNames.add("CUSTOM_MSG");
        fieldNames.add("IS_ACTIVE");
        fieldNames.add("ALARM_TONE_TITLE");
        fieldNames.add("ALARM_TONE_URI");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the generic ColumnInfo to this class's subtype and creates an empty ProxyState tied to
     * AlarmModel.class and this instance.
     */
    AlarmModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AlarmModelColumnInfo) columnInfo;
        this.proxyState = new ProxyState<AlarmModel>(AlarmModel.class, this);
    }

    /**
     * ALARM_TIME is the one nullable integer column, so the getter returns a boxed Long. It tests
     * isNull first so that an empty cell comes back as Java null instead of a number read from the
     * cell.
     */
    public Long realmGet$ALARM_TIME() {
        // This checkIfValid call opens every accessor, so no read or write reaches the row through
        // a Realm that can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.ALARM_TIMEIndex)) ? null : proxyState.getRow$realm().getLong(columnInfo.ALARM_TIMEIndex);
    }

    /**
     * A null argument becomes setNull. initTable created this column as nullable, and
     * validateTable refuses to proceed unless it still is, so the write is permitted.
     */
    public void realmSet$ALARM_TIME(Long value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ALARM_TIMEIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.ALARM_TIMEIndex, value);
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed here with an int cast. A stored value
     * outside the int range wraps: 4294967297, which is 2^32 + 1, reads back as 1.
     */
    public int realmGet$alarmPosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.alarmPositionIndex);
    }

    /**
     * The int widens to long losslessly. The column is non-nullable, so there is no null branch.
     */
    public void realmSet$alarmPosition(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.alarmPositionIndex, value);
    }

    /**
     * The boolean columns are all non-nullable, so the getters and setters for IS_VIBRATE through
     * IS_ACTIVE use primitive booleans and have no null path.
     */
    public boolean realmGet$IS_VIBRATE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IS_VIBRATEIndex);
    }

    public void realmSet$IS_VIBRATE(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IS_VIBRATEIndex, value);
    }

    public boolean realmGet$IS_POPUP_WINDOW() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IS_POPUP_WINDOWIndex);
    }

    public void realmSet$IS_POPUP_WINDOW(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IS_POPUP_WINDOWIndex, value);
    }

    public boolean realmGet$IS_CUSTOM_MSG() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IS_CUSTOM_MSGIndex);
    }

    public void realmSet$IS_CUSTOM_MSG(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IS_CUSTOM_MSGIndex, value);
    }

    public boolean realmGet$IS_PLAY_SOUND() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IS_PLAY_SOUNDIndex);
    }

    public void realmSet$IS_PLAY_SOUND(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IS_PLAY_SOUNDIndex, value);
    }

    /**
     * CUSTOM_MSG is a nullable string column per initTable, so callers must allow the returned
     * value to be null.
     */
    public String realmGet$CUSTOM_MSG() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CUSTOM_MSGIndex);
    }

    /**
     * Null is routed to setNull and never passed to setString. The same split appears for
     * ALARM_TONE_TITLE and ALARM_TONE_URI below.
     */
    public void realmSet$CUSTOM_MSG(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CUSTOM_MSGIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CUSTOM_MSGIndex, value);
        }
    }

    public boolean realmGet$IS_ACTIVE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IS_ACTIVEIndex);
    }

    public void realmSet$IS_ACTIVE(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IS_ACTIVEIndex, value);
    }

    public String realmGet$ALARM_TONE_TITLE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ALARM_TONE_TITLEIndex);
    }

    public void realmSet$ALARM_TONE_TITLE(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ALARM_TONE_TITLEIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ALARM_TONE_TITLEIndex, value);
        }
    }

    public String realmGet$ALARM_TONE_URI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ALARM_TONE_URIIndex);
    }

    public void realmSet$ALARM_TONE_URI(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ALARM_TONE_URIIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ALARM_TONE_URIIndex, value);
        }
    }

    /**
     * Creates the "class_AlarmModel" table only when the transaction lacks it. The order of the
     * addColumn calls fixes the column positions of a new file, and the third argument, true,
     * marks a column nullable. An existing table is returned untouched, with no schema check;
     * validateTable does that separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AlarmModel")) {
            Table table = transaction.getTable("class_AlarmModel");
            table.addColumn(RealmFieldType.INTEGER, "ALARM_TIME", true);
            table.addColumn(RealmFieldType.INTEGER, "alarmPosition", false);
            table.addColumn(RealmFieldType.BOOLEAN, "IS_VIBRATE", false);
            table.addColumn(RealmFieldType.BOOLEAN, "IS_POPUP_WINDOW", false);
            table.addColumn(RealmFieldType.BOOLEAN, "IS_CUSTOM_MSG", false);
            table.addColumn(RealmFieldType.BOOLEAN, "IS_PLAY_SOUND", false);
            table.addColumn(RealmFieldType.STRING, "CUSTOM_MSG", true);
            table.addColumn(RealmFieldType.BOOLEAN, "IS_ACTIVE", false);
            table.addColumn(RealmFieldType.STRING, "ALARM_TONE_TITLE", true);
            table.addColumn(RealmFieldType.STRING, "ALARM_TONE_URI", true);
            // The search index on ALARM_TIME serves the primary-key lookups (findFirstLong,
            // nativeFindFirstInt) used by every update path, and validateTable requires it to
            // exist.
            table.addSearchIndex(table.getColumnIndex("ALARM_TIME"));
            // Marks ALARM_TIME as the primary key. validateTable later compares getPrimaryKey
            // against this column's index, and the copy and insert paths use it to find existing
            // rows.
            table.setPrimaryKey("ALARM_TIME");
            return table;
        }
        return transaction.getTable("class_AlarmModel");
    }

    /**
     * Checks an existing file against what this proxy expects and returns the column indices on
     * success. Checks run in a fixed order: table exists, exactly ten columns, then each field's
     * presence, type and nullability, plus primary key and index for ALARM_TIME. The first
     * mismatch throws RealmMigrationNeededException carrying the file path, so nothing partial is
     * returned.
     */
    public static AlarmModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AlarmModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'AlarmModel' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AlarmModel");
        // An exact count is required. An eleventh column fails here just as a missing one would,
        // before any per-field check runs.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from positions 0 to 9. The per-field checks can then look a
        // field up by name, wherever it sits in the file.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // indices, for example columnInfo.ALARM_TIMEIndex.
        final AlarmModelColumnInfo columnInfo = new AlarmModelColumnInfo(transaction.getPath(), table);

        // ALARM_TIME gets five checks: present, INTEGER, nullable, the table's primary key, and
        // carrying a search index. This mirrors exactly what initTable sets up.
        if (!columnTypes.containsKey("ALARM_TIME")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ALARM_TIME' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ALARM_TIME") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'ALARM_TIME' in existing Realm file.");
        }
        // The column must allow null because realmGet$ALARM_TIME returns a boxed Long and
        // realmSet$ALARM_TIME writes null.
        if (!table.isColumnNullable(columnInfo.ALARM_TIMEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'ALARM_TIME' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares the table's primary-key column with the position of ALARM_TIME. A file keyed on
        // another column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("ALARM_TIME")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'ALARM_TIME' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("ALARM_TIME"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'ALARM_TIME' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // alarmPosition must be a non-nullable INTEGER, because its accessors use a primitive int
        // that cannot carry null.
        if (!columnTypes.containsKey("alarmPosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'alarmPosition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alarmPosition") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'alarmPosition' in existing Realm file.");
        }
        // Here the check is inverted: a nullable column fails, since a null cell could not be
        // returned through the int getter.
        if (table.isColumnNullable(columnInfo.alarmPositionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alarmPosition' does support null values in the existing Realm file. Use corresponding boxed type for field 'alarmPosition' or migrate using RealmObjectSchema.setNullable().");
        }
        // The five boolean fields from here on, including IS_ACTIVE further down, each follow the
        // same three steps: present, BOOLEAN, and not nullable.
        if (!columnTypes.containsKey("IS_VIBRATE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IS_VIBRATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IS_VIBRATE") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IS_VIBRATE' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IS_VIBRATEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'IS_VIBRATE' does support null values in the existing Realm file. Use corresponding boxed type for field 'IS_VIBRATE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IS_POPUP_WINDOW")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IS_POPUP_WINDOW' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IS_POPUP_WINDOW") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IS_POPUP_WINDOW' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IS_POPUP_WINDOWIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'IS_POPUP_WINDOW' does support null values in the existing Realm file. Use corresponding boxed type for field 'IS_POPUP_WINDOW' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IS_CUSTOM_MSG")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IS_CUSTOM_MSG' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IS_CUSTOM_MSG") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IS_CUSTOM_MSG' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IS_CUSTOM_MSGIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'IS_CUSTOM_MSG' does support null values in the existing Realm file. Use corresponding boxed type for field 'IS_CUSTOM_MSG' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IS_PLAY_SOUND")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IS_PLAY_SOUND' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IS_PLAY_SOUND") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IS_PLAY_SOUND' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IS_PLAY_SOUNDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'IS_PLAY_SOUND' does support null values in the existing Realm file. Use corresponding boxed type for field 'IS_PLAY_SOUND' or migrate using RealmObjectSchema.setNullable().");
        }
        // The three string fields are checked the opposite way: each must be nullable, matching
        // setters that write null.
        if (!columnTypes.containsKey("CUSTOM_MSG")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'CUSTOM_MSG' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CUSTOM_MSG") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'CUSTOM_MSG' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.CUSTOM_MSGIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'CUSTOM_MSG' is required. Either set @Required to field 'CUSTOM_MSG' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("IS_ACTIVE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'IS_ACTIVE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IS_ACTIVE") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'IS_ACTIVE' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.IS_ACTIVEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'IS_ACTIVE' does support null values in the existing Realm file. Use corresponding boxed type for field 'IS_ACTIVE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ALARM_TONE_TITLE")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ALARM_TONE_TITLE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ALARM_TONE_TITLE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ALARM_TONE_TITLE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ALARM_TONE_TITLEIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ALARM_TONE_TITLE' is required. Either set @Required to field 'ALARM_TONE_TITLE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ALARM_TONE_URI")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ALARM_TONE_URI' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ALARM_TONE_URI") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ALARM_TONE_URI' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ALARM_TONE_URIIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ALARM_TONE_URI' is required. Either set @Required to field 'ALARM_TONE_URI' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the same "class_AlarmModel" literal that initTable and validateTable use, so a
     * rename must change all three.
     */
    public static String getTableName() {
        return "class_AlarmModel";
    }

    /**
     * Returns the shared unmodifiable list itself, not a fresh copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, looks for an existing row whose ALARM_TIME matches the JSON. A found row is
     * wrapped in a new proxy; otherwise a row is created with that key. Fields are then written
     * only for keys present in the JSON, so on an existing row absent keys keep their stored
     * values. A JSON null for a non-nullable field throws IllegalArgumentException, possibly after
     * earlier fields have been written.
     */
    public static AlarmModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AlarmModel obj = null;
        if (update) {
            Table table = realm.getTable(AlarmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent. An update call whose JSON has
            // no ALARM_TIME therefore looks up the row with a null primary key.
            if (json.isNull("ALARM_TIME")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ALARM_TIME"));
            }
            if (rowIndex != -1L) {
                // Builds a fresh proxy from the schema's column info and binds it, Realm first and
                // then row, so its setters write straight into the matched row.
                obj = new AlarmModelRealmProxy(realm.schema.getColumnInfo(AlarmModel.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. Three creation cases: a JSON null key
        // creates the row with a null key, a number such as 1000 creates it with key 1000, and an
        // absent key calls createObject without a key argument.
        if (obj == null) {
            if (json.has("ALARM_TIME")) {
                if (json.isNull("ALARM_TIME")) {
                    obj = (AlarmModelRealmProxy) realm.createObject(AlarmModel.class, null);
                } else {
                    obj = (AlarmModelRealmProxy) realm.createObject(AlarmModel.class, json.getLong("ALARM_TIME"));
                }
            } else {
                obj = (AlarmModelRealmProxy) realm.createObject(AlarmModel.class);
            }
        }
        // Writes the primary key again after creation, using the same value the row was created or
        // matched with. The remaining blocks then fill in the other fields.
        if (json.has("ALARM_TIME")) {
            if (json.isNull("ALARM_TIME")) {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TIME(null);
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TIME(json.getLong("ALARM_TIME"));
            }
        }
        // Non-nullable fields: present and null throws, present and valued is written, absent is
        // skipped. The same pattern repeats for each boolean below.
        if (json.has("alarmPosition")) {
            if (json.isNull("alarmPosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmPosition' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$alarmPosition(json.getInt("alarmPosition"));
            }
        }
        if (json.has("IS_VIBRATE")) {
            if (json.isNull("IS_VIBRATE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IS_VIBRATE' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$IS_VIBRATE(json.getBoolean("IS_VIBRATE"));
            }
        }
        if (json.has("IS_POPUP_WINDOW")) {
            if (json.isNull("IS_POPUP_WINDOW")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IS_POPUP_WINDOW' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$IS_POPUP_WINDOW(json.getBoolean("IS_POPUP_WINDOW"));
            }
        }
        if (json.has("IS_CUSTOM_MSG")) {
            if (json.isNull("IS_CUSTOM_MSG")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IS_CUSTOM_MSG' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$IS_CUSTOM_MSG(json.getBoolean("IS_CUSTOM_MSG"));
            }
        }
        if (json.has("IS_PLAY_SOUND")) {
            if (json.isNull("IS_PLAY_SOUND")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IS_PLAY_SOUND' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$IS_PLAY_SOUND(json.getBoolean("IS_PLAY_SOUND"));
            }
        }
        // Nullable string fields accept JSON null and clear the cell. Only a missing key leaves
        // the previous value.
        if (json.has("CUSTOM_MSG")) {
            if (json.isNull("CUSTOM_MSG")) {
                ((AlarmModelRealmProxyInterface) obj).realmSet$CUSTOM_MSG(null);
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$CUSTOM_MSG(json.getString("CUSTOM_MSG"));
            }
        }
        if (json.has("IS_ACTIVE")) {
            if (json.isNull("IS_ACTIVE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IS_ACTIVE' to null.");
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$IS_ACTIVE(json.getBoolean("IS_ACTIVE"));
            }
        }
        if (json.has("ALARM_TONE_TITLE")) {
            if (json.isNull("ALARM_TONE_TITLE")) {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_TITLE(null);
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_TITLE(json.getString("ALARM_TONE_TITLE"));
            }
        }
        if (json.has("ALARM_TONE_URI")) {
            if (json.isNull("ALARM_TONE_URI")) {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_URI(null);
            } else {
                ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_URI(json.getString("ALARM_TONE_URI"));
            }
        }
        // Returns either the proxy over the matched row or the newly created object.
        return obj;
    }

    /**
     * Creates the object first and then fills it as property names arrive in whatever order the
     * stream presents them. There is no lookup of an existing row, so this path only creates. A
     * property repeated in the stream is written each time it appears, leaving its last value.
     */
    public static AlarmModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AlarmModel obj = realm.createObject(AlarmModel.class);
        // The reader must sit at the start of a JSON object. The matching endObject below consumes
        // its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ALARM_TIME")) {
                // The null token is consumed with skipValue before ALARM_TIME is set to null, so
                // the reader advances to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TIME(null);
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TIME(reader.nextLong());
                }
            } else if (name.equals("alarmPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, leaving the reader past the bad value.
                    // The object created above was already created and is not removed here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alarmPosition' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$alarmPosition(reader.nextInt());
                }
            } else if (name.equals("IS_VIBRATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IS_VIBRATE' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$IS_VIBRATE(reader.nextBoolean());
                }
            } else if (name.equals("IS_POPUP_WINDOW")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IS_POPUP_WINDOW' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$IS_POPUP_WINDOW(reader.nextBoolean());
                }
            } else if (name.equals("IS_CUSTOM_MSG")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IS_CUSTOM_MSG' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$IS_CUSTOM_MSG(reader.nextBoolean());
                }
            } else if (name.equals("IS_PLAY_SOUND")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IS_PLAY_SOUND' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$IS_PLAY_SOUND(reader.nextBoolean());
                }
            } else if (name.equals("CUSTOM_MSG")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AlarmModelRealmProxyInterface) obj).realmSet$CUSTOM_MSG(null);
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$CUSTOM_MSG(reader.nextString());
                }
            } else if (name.equals("IS_ACTIVE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IS_ACTIVE' to null.");
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$IS_ACTIVE(reader.nextBoolean());
                }
            } else if (name.equals("ALARM_TONE_TITLE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_TITLE(null);
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_TITLE(reader.nextString());
                }
            } else if (name.equals("ALARM_TONE_URI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_URI(null);
                } else {
                    ((AlarmModelRealmProxyInterface) obj).realmSet$ALARM_TONE_URI(reader.nextString());
                }
            } else {
                // Unrecognized property names have their value skipped, nested content included,
                // so extra JSON properties are ignored instead of failing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader ends positioned just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Order of checks: a proxy from a Realm on another thread throws; a proxy already in a Realm
     * with this path is returned unchanged; a source already in the cache returns its earlier
     * result. Then, if update is true, a row with the same ALARM_TIME is looked up. Found, it is
     * overwritten by update; not found, canUpdate turns false and copy creates a new row.
     */
    public static AlarmModel copyOrUpdate(Realm realm, AlarmModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares thread ids of the two Realm instances. Only proxies bound to a Realm are
        // checked, so unmanaged objects skip this test.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares only the file path, so a managed object from another instance of the same file
        // on this thread is treated as already present.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to the managed proxy made for it during this
        // operation, so an object met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlarmModel) cachedRealmObject;
        }
        AlarmModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AlarmModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // Read through the interface cast, so the source can be an unmanaged AlarmModel or a
            // proxy from another file.
            Number value = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                realmObject = new AlarmModelRealmProxy(realm.schema.getColumnInfo(AlarmModel.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The source is cached before update copies its fields, matching copy, which also
                // caches before filling in values.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's ALARM_TIME, caches it at once, and then copies all
     * ten fields. If the cache already has this source, the earlier result is returned and no row
     * is created.
     */
    public static AlarmModel copy(Realm realm, AlarmModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlarmModel) cachedRealmObject;
        } else {
            AlarmModel realmObject = realm.createObject(AlarmModel.class, ((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TIME());
            // Cached before the field copies, so any lookup of this source during the copy finds
            // the new row instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$ALARM_TIME(((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TIME());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$alarmPosition(((AlarmModelRealmProxyInterface) newObject).realmGet$alarmPosition());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_VIBRATE(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_VIBRATE());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_POPUP_WINDOW(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_POPUP_WINDOW());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_CUSTOM_MSG(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_CUSTOM_MSG());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_PLAY_SOUND(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_PLAY_SOUND());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$CUSTOM_MSG(((AlarmModelRealmProxyInterface) newObject).realmGet$CUSTOM_MSG());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_ACTIVE(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_ACTIVE());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$ALARM_TONE_TITLE(((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TONE_TITLE());
            ((AlarmModelRealmProxyInterface) realmObject).realmSet$ALARM_TONE_URI(((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TONE_URI());
            // Returns the managed object; the source is left as it was.
            return realmObject;
        }
    }

    /**
     * Writes the object's values straight into the native table through the table pointer, without
     * building a proxy. A managed object already in a Realm with this path just reports its row
     * index. Otherwise the key is looked up: no match adds a row, while a match throws a
     * duplicate-key exception. For example, inserting ALARM_TIME 1000 when a row keyed 1000 exists
     * throws. Returns the row index written.
     */
    public static long insert(Realm realm, AlarmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AlarmModel.class);
        // Fetched once and reused by every native call below, each of which takes the pointer, a
        // column index and the row index.
        long tableNativePtr = table.getNativeTablePointer();
        AlarmModelColumnInfo columnInfo = (AlarmModelColumnInfo) realm.schema.getColumnInfo(AlarmModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        Long primaryKeyValue = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME();
        if (primaryKeyValue == null) {
            // A null key is matched against the row that holds null in the key column, if there is
            // one.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
        }
        // -1L means no row had the key. A new empty row is then added and given the key, unless
        // the key is null.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
            }
        } else {
            // Insert never overwrites: any existing row with this key, null key included, triggers
            // the duplicate-key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this source before its fields are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmPositionIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$alarmPosition());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_VIBRATEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_VIBRATE());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_POPUP_WINDOWIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_POPUP_WINDOW());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_CUSTOM_MSGIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_CUSTOM_MSG());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_PLAY_SOUNDIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_PLAY_SOUND());
        String realmGet$CUSTOM_MSG = ((AlarmModelRealmProxyInterface) object).realmGet$CUSTOM_MSG();
        // Null strings are not written at all, so the new row keeps the cell's initial content.
        // insertOrUpdate differs here by writing null explicitly.
        if (realmGet$CUSTOM_MSG != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex, realmGet$CUSTOM_MSG);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_ACTIVEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_ACTIVE());
        String realmGet$ALARM_TONE_TITLE = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_TITLE();
        if (realmGet$ALARM_TONE_TITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex, realmGet$ALARM_TONE_TITLE);
        }
        String realmGet$ALARM_TONE_URI = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_URI();
        if (realmGet$ALARM_TONE_URI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex, realmGet$ALARM_TONE_URI);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer, column info and key column are fetched once,
     * outside the loop. Sources already in the cache are skipped, so an instance listed twice is
     * written once. Managed objects in a Realm with this path just record their row index. Each
     * element is cast to AlarmModel, so a different model type in the iterator throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlarmModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AlarmModelColumnInfo columnInfo = (AlarmModelColumnInfo) realm.schema.getColumnInfo(AlarmModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (AlarmModel) objects.next();
            // Skips sources already handled, whether earlier in this loop or before the call
            // through a shared cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex;
                    Long primaryKeyValue = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
                    }
                    if (rowIndex == -1L) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
                        }
                    } else {
                        // As in the single insert, a key already in the table aborts with the
                        // duplicate-key exception. Rows written for earlier elements stay written.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.alarmPositionIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$alarmPosition());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_VIBRATEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_VIBRATE());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_POPUP_WINDOWIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_POPUP_WINDOW());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_CUSTOM_MSGIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_CUSTOM_MSG());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_PLAY_SOUNDIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_PLAY_SOUND());
                    String realmGet$CUSTOM_MSG = ((AlarmModelRealmProxyInterface) object).realmGet$CUSTOM_MSG();
                    if (realmGet$CUSTOM_MSG != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex, realmGet$CUSTOM_MSG);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_ACTIVEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_ACTIVE());
                    String realmGet$ALARM_TONE_TITLE = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_TITLE();
                    if (realmGet$ALARM_TONE_TITLE != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex, realmGet$ALARM_TONE_TITLE);
                    }
                    String realmGet$ALARM_TONE_URI = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_URI();
                    if (realmGet$ALARM_TONE_URI != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex, realmGet$ALARM_TONE_URI);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of throwing. Null strings are written explicitly as null, which clears any stale text on a
     * reused row. For example, a row keyed 1000 with CUSTOM_MSG "x", given a source with key 1000
     * and a null message, ends with a null message. ALARM_TIME itself is written only on a newly
     * added row.
     */
    public static long insertOrUpdate(Realm realm, AlarmModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AlarmModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AlarmModelColumnInfo columnInfo = (AlarmModelColumnInfo) realm.schema.getColumnInfo(AlarmModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        Long primaryKeyValue = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
        }
        // A new row is added only when the key is absent. Otherwise rowIndex keeps the matched row
        // and every field below overwrites it.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
            }
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmPositionIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$alarmPosition());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_VIBRATEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_VIBRATE());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_POPUP_WINDOWIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_POPUP_WINDOW());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_CUSTOM_MSGIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_CUSTOM_MSG());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_PLAY_SOUNDIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_PLAY_SOUND());
        String realmGet$CUSTOM_MSG = ((AlarmModelRealmProxyInterface) object).realmGet$CUSTOM_MSG();
        if (realmGet$CUSTOM_MSG != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex, realmGet$CUSTOM_MSG);
        } else {
            // Needed because the row may be an existing one. Skipping this write would leave the
            // old text in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_ACTIVEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_ACTIVE());
        String realmGet$ALARM_TONE_TITLE = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_TITLE();
        if (realmGet$ALARM_TONE_TITLE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex, realmGet$ALARM_TONE_TITLE);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex);
        }
        String realmGet$ALARM_TONE_URI = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_URI();
        if (realmGet$ALARM_TONE_URI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex, realmGet$ALARM_TONE_URI);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same once-per-call setup and the same per-element
     * cache skip as the batch insert. The difference is that a matching key reuses the row instead
     * of throwing. Null strings are cleared explicitly, so reused rows hold no leftover values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlarmModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AlarmModelColumnInfo columnInfo = (AlarmModelColumnInfo) realm.schema.getColumnInfo(AlarmModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (AlarmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex;
                    Long primaryKeyValue = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
                    }
                    if (rowIndex == -1L) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TIME());
                        }
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.alarmPositionIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$alarmPosition());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_VIBRATEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_VIBRATE());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_POPUP_WINDOWIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_POPUP_WINDOW());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_CUSTOM_MSGIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_CUSTOM_MSG());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_PLAY_SOUNDIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_PLAY_SOUND());
                    String realmGet$CUSTOM_MSG = ((AlarmModelRealmProxyInterface) object).realmGet$CUSTOM_MSG();
                    if (realmGet$CUSTOM_MSG != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex, realmGet$CUSTOM_MSG);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.CUSTOM_MSGIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.IS_ACTIVEIndex, rowIndex, ((AlarmModelRealmProxyInterface) object).realmGet$IS_ACTIVE());
                    String realmGet$ALARM_TONE_TITLE = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_TITLE();
                    if (realmGet$ALARM_TONE_TITLE != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex, realmGet$ALARM_TONE_TITLE);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ALARM_TONE_TITLEIndex, rowIndex);
                    }
                    String realmGet$ALARM_TONE_URI = ((AlarmModelRealmProxyInterface) object).realmGet$ALARM_TONE_URI();
                    if (realmGet$ALARM_TONE_URI != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex, realmGet$ALARM_TONE_URI);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ALARM_TONE_URIIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged AlarmModel holding a snapshot of the row's ten values. The cache maps
     * each managed object to its copy and the smallest depth at which it was reached. An object
     * first reached at depth 2 and later at depth 1 has its copy refilled and its recorded
     * minDepth lowered to 1. A later visit at depth 3 just returns the cached copy.
     */
    public static AlarmModel createDetachedCopy(AlarmModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Only create the unmanaged copy if it can be seen from the reachable graph.
        // If the reachable graph changes, the same parent copy will be returned and all necessary parts of the graph
        // updated to reflect this.
        AlarmModel unmanagedObject;
        // Depth beyond maxDepth yields null, as does a null input. With maxDepth 0, the root at
        // depth 0 is copied and anything at depth 1 would return null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlarmModel)cachedObject.object;
            } else {
                unmanagedObject = (AlarmModel)cachedObject.object;
                // The existing copy is reused and refilled below instead of a new instance being
                // made, so references already handed out stay valid.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are set, with the depth at which it was
            // first met.
            unmanagedObject = new AlarmModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$ALARM_TIME(((AlarmModelRealmProxyInterface) realmObject).realmGet$ALARM_TIME());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$alarmPosition(((AlarmModelRealmProxyInterface) realmObject).realmGet$alarmPosition());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$IS_VIBRATE(((AlarmModelRealmProxyInterface) realmObject).realmGet$IS_VIBRATE());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$IS_POPUP_WINDOW(((AlarmModelRealmProxyInterface) realmObject).realmGet$IS_POPUP_WINDOW());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$IS_CUSTOM_MSG(((AlarmModelRealmProxyInterface) realmObject).realmGet$IS_CUSTOM_MSG());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$IS_PLAY_SOUND(((AlarmModelRealmProxyInterface) realmObject).realmGet$IS_PLAY_SOUND());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$CUSTOM_MSG(((AlarmModelRealmProxyInterface) realmObject).realmGet$CUSTOM_MSG());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$IS_ACTIVE(((AlarmModelRealmProxyInterface) realmObject).realmGet$IS_ACTIVE());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$ALARM_TONE_TITLE(((AlarmModelRealmProxyInterface) realmObject).realmGet$ALARM_TONE_TITLE());
        ((AlarmModelRealmProxyInterface) unmanagedObject).realmSet$ALARM_TONE_URI(((AlarmModelRealmProxyInterface) realmObject).realmGet$ALARM_TONE_URI());
        // Returns a plain object that no longer follows the row; later changes to the row do not
        // reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed row with the source's values, nulls included, except
     * ALARM_TIME. The primary key is what matched this row, so it stays as it is.
     */
    static AlarmModel update(Realm realm, AlarmModel realmObject, AlarmModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$alarmPosition(((AlarmModelRealmProxyInterface) newObject).realmGet$alarmPosition());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_VIBRATE(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_VIBRATE());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_POPUP_WINDOW(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_POPUP_WINDOW());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_CUSTOM_MSG(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_CUSTOM_MSG());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_PLAY_SOUND(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_PLAY_SOUND());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$CUSTOM_MSG(((AlarmModelRealmProxyInterface) newObject).realmGet$CUSTOM_MSG());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$IS_ACTIVE(((AlarmModelRealmProxyInterface) newObject).realmGet$IS_ACTIVE());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$ALARM_TONE_TITLE(((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TONE_TITLE());
        ((AlarmModelRealmProxyInterface) realmObject).realmSet$ALARM_TONE_URI(((AlarmModelRealmProxyInterface) newObject).realmGet$ALARM_TONE_URI());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    /**
     * Renders every field in column order, for example AlarmModel =
     * [{ALARM_TIME:1000},{alarmPosition:2},{IS_VIBRATE:true},...]. Nullable fields that are null
     * print as the word null.
     */
    @Override
    public String toString() {
        // An object that is no longer valid prints "Invalid object" instead of reaching the
        // accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmModel = [");
        stringBuilder.append("{ALARM_TIME:");
        stringBuilder.append(realmGet$ALARM_TIME() != null ? realmGet$ALARM_TIME() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmPosition:");
        stringBuilder.append(realmGet$alarmPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IS_VIBRATE:");
        stringBuilder.append(realmGet$IS_VIBRATE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IS_POPUP_WINDOW:");
        stringBuilder.append(realmGet$IS_POPUP_WINDOW());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IS_CUSTOM_MSG:");
        stringBuilder.append(realmGet$IS_CUSTOM_MSG());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IS_PLAY_SOUND:");
        stringBuilder.append(realmGet$IS_PLAY_SOUND());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CUSTOM_MSG:");
        stringBuilder.append(realmGet$CUSTOM_MSG() != null ? realmGet$CUSTOM_MSG() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IS_ACTIVE:");
        stringBuilder.append(realmGet$IS_ACTIVE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ALARM_TONE_TITLE:");
        stringBuilder.append(realmGet$ALARM_TONE_TITLE() != null ? realmGet$ALARM_TONE_TITLE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ALARM_TONE_URI:");
        stringBuilder.append(realmGet$ALARM_TONE_URI() != null ? realmGet$ALARM_TONE_URI() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding. The static copy and insert paths read and set it through
     * this method.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17 and 31 scheme, so it
     * agrees with equals. The hash is tied to the row's position, so it changes if the row index
     * changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves. A row index
        // of 5 contributes 5, and 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class, Realm path, table name and row index.
     * Separate proxy instances over the same row therefore compare equal. A plain unmanaged
     * AlarmModel is never equal to a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlarmModelRealmProxy aAlarmModel = (AlarmModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAlarmModel.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: two null paths match, while a null path against a non-null one
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlarmModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last: rows at the same index in the same table and file are the same record.
        if (proxyState.getRow$realm().getIndex() != aAlarmModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
