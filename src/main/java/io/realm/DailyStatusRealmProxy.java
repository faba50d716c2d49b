/*
 * Binds the DailyStatus model to one row of the class_DailyStatus table in a Realm. Each instance
 * holds a ProxyState carrying its Realm and row, and its realmGet$/realmSet$ accessors read and
 * write that row's cells through the column indices kept in DailyStatusColumnInfo. Static helpers
 * create the table (initTable), check an existing file's table against the eighteen expected
 * columns (validateTable), and build managed objects from a JSONObject or a JsonReader stream.
 * They also copy unmanaged objects in (copyOrUpdate, copy, update), write rows directly through
 * native table calls (insert, insertOrUpdate) and copy rows back out (createDetachedCopy). The
 * statusDate string is the primary key, so each path that must choose between reusing and creating
 * a row looks it up first, while todaysTasksList links to class_TaskStatus rows and hands each
 * element to TaskStatusRealmProxy with a shared cache so one source object maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.DailyStatus;
import com.dorvator.muhammad.dailyscheduleapp.realm_db_models.TaskStatus;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of DailyStatus whose accessors work on the row held in proxyState rather than on
 * inherited fields; every accessor first calls checkIfValid on the owning Realm, so an unusable
 * Realm is reported before any cell is read or written.
 */
public class DailyStatusRealmProxy extends DailyStatus
    implements RealmObjectProxy, DailyStatusRealmProxyInterface {

    /**
     * Resolves the column index of each of the eighteen DailyStatus fields once per table, so
     * accessors can address cells by number instead of by name on every call. Each index comes
     * from getValidColumnIndex on the given table, and all of them are also gathered into a
     * name-to-index map.
     */
    static final class DailyStatusColumnInfo extends ColumnInfo {
        /**
         * Index of the string primary-key column; every other field below follows the same
         * one-field-one-column pattern, in the same order as FIELD_NAMES.
         */
        public final long statusDateIndex;
        public final long todaysTasksListIndex;
        public final long todaysEfficiencyIndex;
        public final long dateIndex;
        public final long totalDailyTasksIndex;
        public final long compDailyTasksIndex;
        public final long totalNeverRepeatTasksIndex;
        public final long compNeverRepeatTasksIndex;
        public final long totalWeeklyTasksIndex;
        public final long compWeeklyTasksIndex;
        public final long totalWeekdaysTasksIndex;
        public final long compWeekdaysTasksIndex;
        public final long totalWeekendTasksIndex;
        public final long compWeekendTasksIndex;
        public final long totalMonthlyTasksIndex;
        public final long compMonthlyTasksIndex;
        public final long totalYearlyTasksIndex;
        public final long compYearlyTasksIndex;

        DailyStatusColumnInfo(String path, Table table) {
            // Sized for the eighteen name-to-index pairs put below, one per field, so a caller can
            // also look an index up by field name once the map is registered.
            Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.statusDateIndex = getValidColumnIndex(path, table, "DailyStatus", "statusDate");
            indicesMap.put("statusDate", statusDateIndex);

            this.todaysTasksListIndex = getValidColumnIndex(path, table, "DailyStatus", "todaysTasksList");
            indicesMap.put("todaysTasksList", todaysTasksListIndex);

            this.todaysEfficiencyIndex = getValidColumnIndex(path, table, "DailyStatus", "todaysEfficiency");
            indicesMap.put("todaysEfficiency", todaysEfficiencyIndex);

            this.dateIndex = getValidColumnIndex(path, table, "DailyStatus", "date");
            indicesMap.put("date", dateIndex);

            this.totalDailyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalDailyTasks");
            indicesMap.put("totalDailyTasks", totalDailyTasksIndex);

            this.compDailyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compDailyTasks");
            indicesMap.put("compDailyTasks", compDailyTasksIndex);

            this.totalNeverRepeatTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalNeverRepeatTasks");
            indicesMap.put("totalNeverRepeatTasks", totalNeverRepeatTasksIndex);

            this.compNeverRepeatTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compNeverRepeatTasks");
            indicesMap.put("compNeverRepeatTasks", compNeverRepeatTasksIndex);

            this.totalWeeklyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalWeeklyTasks");
            indicesMap.put("totalWeeklyTasks", totalWeeklyTasksIndex);

            this.compWeeklyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compWeeklyTasks");
            indicesMap.put("compWeeklyTasks", compWeeklyTasksIndex);

            this.totalWeekdaysTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalWeekdaysTasks");
            indicesMap.put("totalWeekdaysTasks", totalWeekdaysTasksIndex);

            this.compWeekdaysTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compWeekdaysTasks");
            indicesMap.put("compWeekdaysTasks", compWeekdaysTasksIndex);

            this.totalWeekendTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalWeekendTasks");
            indicesMap.put("totalWeekendTasks", totalWeekendTasksIndex);

            this.compWeekendTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compWeekendTasks");
            indicesMap.put("compWeekendTasks", compWeekendTasksIndex);

            this.totalMonthlyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalMonthlyTasks");
            indicesMap.put("totalMonthlyTasks", totalMonthlyTasksIndex);

            this.compMonthlyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compMonthlyTasks");
            indicesMap.put("compMonthlyTasks", compMonthlyTasksIndex);

            this.totalYearlyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "totalYearlyTasks");
            indicesMap.put("totalYearlyTasks", totalYearlyTasksIndex);

            this.compYearlyTasksIndex = getValidColumnIndex(path, table, "DailyStatus", "compYearlyTasks");
            indicesMap.put("compYearlyTasks", compYearlyTasksIndex);

            // The map is registered only after all eighteen lookups have run, so if any
            // getValidColumnIndex call throws, no partly filled map is set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this class, assigned once in the constructor and read by every accessor;
     * they must describe the same table as the row in proxyState.
     */
    private final DailyStatusColumnInfo columnInfo;
    /**
     * Holds the Realm and row this object is bound to. Both are set by the helpers in this class
     * right after construction, and every accessor dereferences them, so a proxy must not be used
     * before they are set.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built list over the todaysTasksList link column; created on the first
     * realmGet$todaysTasksList call and reused afterwards, so repeated gets on one proxy return
     * the same RealmList instance.
     */
    private RealmList<TaskStatus> todaysTasksListRealmList;
    /**
     * Field names in the same order as initTable adds the columns and as the index fields above;
     * exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a local list and then wrapped unmodifiable, so callers of getFieldNames cannot
        // add, remove or reorder names in the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("statusDate");
        fieldNames.add("todaysTasksList");
        fieldNames.add("todaysEfficiency");
        fieldNames.add("date");
        fieldNames.add("totalDailyTasks");
        fieldNames.add("compDailyTasks");
        fieldNames.add("totalNeverRepeatTasks");
        fieldNames.add("compNeverRepeatTasks");
        fieldNames.add("totalWeeklyTasks");
        fieldNames.add("compWeeklyTasks");
        fieldNames.add("totalWeekdaysTasks");
        fieldNames.add("compWeekdaysTasks");
        fieldNames.add("totalWeekendTasks");
        fieldNames.add("compWeekendTasks");
        fieldNames.add("totalMonthlyTasks");
        fieldNames.add("compMonthlyTasks");
        fieldNames.add("totalYearlyTasks");
        fieldNames.add("compYearlyTasks");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the given ColumnInfo to DailyStatusColumnInfo, so passing column info for another
     * class fails here with ClassCastException rather than later inside an accessor.
     */
    DailyStatusRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DailyStatusColumnInfo) columnInfo;
        this.proxyState = new ProxyState<DailyStatus>(DailyStatus.class, this);
    }

    /**
     * Reads the primary-key string straight from the row; it is null when the cell holds null,
     * since the column is created nullable.
     */
    public String realmGet$statusDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusDateIndex);
    }

    /**
     * Null goes through setNull and any other value through setString, because the row API needs a
     * separate call for null. Since statusDate is the primary key, writing here changes the key of
     * an existing row.
     */
    public void realmSet$statusDate(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusDateIndex, value);
        }
    }

    /**
     * Returns a live list backed by the row's link view rather than a snapshot, so adds and
     * removes on it change the stored links.
     */
    public RealmList<TaskStatus> realmGet$todaysTasksList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (todaysTasksListRealmList != null) {
            // Cached list returned as is; later calls skip the getLinkList lookup and share one
            // list object with earlier callers.
            return todaysTasksListRealmList;
        } else {
            // Fetches the link view of this row's todaysTasksList column and wraps it with the
            // element class and this Realm, which the list needs to build TaskStatus objects for
            // its entries.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.todaysTasksListIndex);
            todaysTasksListRealmList = new RealmList<TaskStatus>(TaskStatus.class, linkView, proxyState.getRealm$realm());
            return todaysTasksListRealmList;
        }
    }

    /**
     * Replaces the stored links wholesale with those in value: existing links are cleared first,
     * so null leaves the list empty rather than keeping old links. Each element must already be a
     * managed object valid in this same Realm instance; only its row index is stored.
     */
    public void realmSet$todaysTasksList(RealmList<TaskStatus> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.todaysTasksListIndex);
        // Clearing runs before any element is checked, so a call that throws partway leaves the
        // list holding only the elements added before the rejected one.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must pass RealmObject.isValid before its row is read; a failing element
            // ends the call with IllegalArgumentException.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Links can only point within one Realm, so an element whose Realm is a different
            // instance, compared by reference and not by path, is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index goes into the link view; duplicates in value become
            // duplicate links, in the same order as value.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Stored in a 64-bit integer column and narrowed to int on read; the cast keeps only the low
     * 32 bits, so a stored value outside int range would come back wrapped.
     */
    public int realmGet$todaysEfficiency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todaysEfficiencyIndex);
    }

    /**
     * The int widens to long for storage, so any int written here reads back unchanged through
     * realmGet$todaysEfficiency.
     */
    public void realmSet$todaysEfficiency(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.todaysEfficiencyIndex, value);
    }

    /**
     * Plain long column read with no conversion; the value is returned exactly as stored.
     */
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dateIndex);
    }

    /**
     * Writes the long as given; no range or ordering check is applied.
     */
    public void realmSet$date(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateIndex, value);
    }

    /**
     * This and the following total/comp accessor pairs share one pattern: validity check, then a
     * direct getLong or setLong on that field's column index.
     */
    public long realmGet$totalDailyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalDailyTasksIndex);
    }

    /**
     * Writes without a range check, so negative counts are stored as given; nothing here ties a
     * comp value to its total.
     */
    public void realmSet$totalDailyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalDailyTasksIndex, value);
    }

    /**
     * Read with no relation to totalDailyTasks enforced; the two columns are independent cells.
     */
    public long realmGet$compDailyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compDailyTasksIndex);
    }

    public void realmSet$compDailyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compDailyTasksIndex, value);
    }

    /**
     * Same pattern as the daily counters, on the totalNeverRepeatTasks column.
     */
    public long realmGet$totalNeverRepeatTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalNeverRepeatTasksIndex);
    }

    public void realmSet$totalNeverRepeatTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalNeverRepeatTasksIndex, value);
    }

    public long realmGet$compNeverRepeatTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compNeverRepeatTasksIndex);
    }

    /**
     * Writes the count as given; the matching total is not read or checked.
     */
    public void realmSet$compNeverRepeatTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compNeverRepeatTasksIndex, value);
    }

    /**
     * Weekly counters follow the same unchecked getLong and setLong pattern.
     */
    public long realmGet$totalWeeklyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalWeeklyTasksIndex);
    }

    public void realmSet$totalWeeklyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWeeklyTasksIndex, value);
    }

    public long realmGet$compWeeklyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compWeeklyTasksIndex);
    }

    public void realmSet$compWeeklyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compWeeklyTasksIndex, value);
    }

    /**
     * Weekdays counters follow the same pattern on their own pair of columns.
     */
    public long realmGet$totalWeekdaysTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalWeekdaysTasksIndex);
    }

    public void realmSet$totalWeekdaysTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWeekdaysTasksIndex, value);
    }

    public long realmGet$compWeekdaysTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compWeekdaysTasksIndex);
    }

    public void realmSet$compWeekdaysTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compWeekdaysTasksIndex, value);
    }

    /**
     * Weekend counters follow the same pattern on their own pair of columns.
     */
    public long realmGet$totalWeekendTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalWeekendTasksIndex);
    }

    public void realmSet$totalWeekendTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalWeekendTasksIndex, value);
    }

    public long realmGet$compWeekendTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compWeekendTasksIndex);
    }

    public void realmSet$compWeekendTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compWeekendTasksIndex, value);
    }

    /**
     * Monthly counters follow the same pattern on their own pair of columns.
     */
    public long realmGet$totalMonthlyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalMonthlyTasksIndex);
    }

    public void realmSet$totalMonthlyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalMonthlyTasksIndex, value);
    }

    public long realmGet$compMonthlyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compMonthlyTasksIndex);
    }

    public void realmSet$compMonthlyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compMonthlyTasksIndex, value);
    }

    /**
     * Yearly counters follow the same pattern; compYearlyTasks below is the last of the eighteen
     * columns.
     */
    public long realmGet$totalYearlyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.totalYearlyTasksIndex);
    }

    public void realmSet$totalYearlyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalYearlyTasksIndex, value);
    }

    public long realmGet$compYearlyTasks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.compYearlyTasksIndex);
    }

    public void realmSet$compYearlyTasks(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.compYearlyTasksIndex, value);
    }

    /**
     * Creates the class_DailyStatus table with its columns when the transaction lacks it and
     * otherwise returns the existing table unchanged; an existing table's columns are not checked
     * here, which is what validateTable does. Columns are added in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DailyStatus")) {
            // Reached only when hasTable reported the table absent, so every column is added to it
            // here, starting with the key column.
            Table table = transaction.getTable("class_DailyStatus");
            // The key column is added with nullable set to true; validateTable later requires
            // statusDate to be nullable, so the two must stay in step.
            table.addColumn(RealmFieldType.STRING, "statusDate", true);
            // The link column needs its target table to exist, so the TaskStatus table is created
            // through TaskStatusRealmProxy first if the transaction lacks it.
            if (!transaction.hasTable("class_TaskStatus")) {
                TaskStatusRealmProxy.initTable(transaction);
            }
            // The LIST column stores links to rows of class_TaskStatus, fetched after the step
            // above has made sure it exists.
            table.addColumnLink(RealmFieldType.LIST, "todaysTasksList", transaction.getTable("class_TaskStatus"));
            // Integer columns are added non-nullable, matching the primitive int and long fields;
            // validateTable rejects any of them that turns out nullable.
            table.addColumn(RealmFieldType.INTEGER, "todaysEfficiency", false);
            table.addColumn(RealmFieldType.INTEGER, "date", false);
            table.addColumn(RealmFieldType.INTEGER, "totalDailyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compDailyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalNeverRepeatTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compNeverRepeatTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalWeeklyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compWeeklyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalWeekdaysTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compWeekdaysTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalWeekendTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compWeekendTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalMonthlyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compMonthlyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "totalYearlyTasks", false);
            table.addColumn(RealmFieldType.INTEGER, "compYearlyTasks", false);
            // The search index and primary key are set only after every column exists;
            // validateTable checks for both on statusDate.
            table.addSearchIndex(table.getColumnIndex("statusDate"));
            table.setPrimaryKey("statusDate");
            return table;
        }
        // Existing table returned as found, whatever columns it has.
        return transaction.getTable("class_DailyStatus");
    }

    /**
     * Checks an existing class_DailyStatus table against this model and returns its column
     * indices; any mismatch throws RealmMigrationNeededException carrying the file path. Checks
     * run in a fixed order, table present, then exactly 18 columns, then per field name, type and
     * nullability, with key, index and link-target checks for the special columns, so the first
     * mismatch met is the one reported.
     */
    public static DailyStatusColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DailyStatus")) {
            // Without the table nothing else can be checked, so this is reported before any column
            // test.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'DailyStatus' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DailyStatus");
        // Rejects a table with extra or absent columns up front; for example a file whose table
        // has 19 columns fails here even if all eighteen expected names are among them.
        if (table.getColumnCount() != 18) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 18 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for columns 0 to 17; reading exactly these indices relies on
        // the count check just above.
        for (long i = 0; i < 18; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target tests below
        // use its indices; these indices are also what the method returns.
        final DailyStatusColumnInfo columnInfo = new DailyStatusColumnInfo(transaction.getPath(), table);

        // Each field gets the same three checks in turn: the name exists, its type matches, and
        // its nullability matches the Java type.
        if (!columnTypes.containsKey("statusDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'statusDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'statusDate' in existing Realm file.");
        }
        // The key column must be nullable, as initTable creates it; a file whose statusDate column
        // does not allow null fails here.
        if (!table.isColumnNullable(columnInfo.statusDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'statusDate' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Both the primary key and a search index must be on statusDate; the key lookups in the
        // JSON, copy and insert paths all search this column.
        if (table.getPrimaryKey() != table.getColumnIndex("statusDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'statusDate' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("statusDate"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'statusDate' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The link column is checked for name and LIST type before its target table is examined.
        if (!columnTypes.containsKey("todaysTasksList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'todaysTasksList'");
        }
        if (columnTypes.get("todaysTasksList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TaskStatus' for field 'todaysTasksList'");
        }
        // The link is only accepted if the TaskStatus table exists and the column's target table
        // has the same schema as it.
        if (!transaction.hasTable("class_TaskStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TaskStatus' for field 'todaysTasksList'");
        }
        Table taskStatusTable = transaction.getTable("class_TaskStatus");
        if (!table.getLinkTarget(columnInfo.todaysTasksListIndex).hasSameSchema(taskStatusTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'todaysTasksList': '" + table.getLinkTarget(columnInfo.todaysTasksListIndex).getName() + "' expected - was '" + taskStatusTable.getName() + "'");
        }
        // Primitive fields must map to non-nullable INTEGER columns; a nullable column is reported
        // as needing a boxed type or a migration.
        if (!columnTypes.containsKey("todaysEfficiency")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'todaysEfficiency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("todaysEfficiency") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'todaysEfficiency' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.todaysEfficiencyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'todaysEfficiency' does support null values in the existing Realm file. Use corresponding boxed type for field 'todaysEfficiency' or migrate using RealmObjectSchema.setNullable().");
        }
        // date and the fourteen total/comp counters after it repeat the same three checks, in
        // FIELD_NAMES order.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalDailyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalDailyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalDailyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalDailyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalDailyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalDailyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalDailyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compDailyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compDailyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compDailyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compDailyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compDailyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compDailyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compDailyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalNeverRepeatTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalNeverRepeatTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalNeverRepeatTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalNeverRepeatTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalNeverRepeatTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalNeverRepeatTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalNeverRepeatTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compNeverRepeatTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compNeverRepeatTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compNeverRepeatTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compNeverRepeatTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compNeverRepeatTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compNeverRepeatTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compNeverRepeatTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalWeeklyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalWeeklyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalWeeklyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalWeeklyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalWeeklyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalWeeklyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalWeeklyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compWeeklyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compWeeklyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compWeeklyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compWeeklyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compWeeklyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compWeeklyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compWeeklyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalWeekdaysTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalWeekdaysTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalWeekdaysTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalWeekdaysTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalWeekdaysTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalWeekdaysTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalWeekdaysTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compWeekdaysTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compWeekdaysTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compWeekdaysTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compWeekdaysTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compWeekdaysTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compWeekdaysTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compWeekdaysTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalWeekendTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalWeekendTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalWeekendTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalWeekendTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalWeekendTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalWeekendTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalWeekendTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compWeekendTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compWeekendTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compWeekendTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compWeekendTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compWeekendTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compWeekendTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compWeekendTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalMonthlyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalMonthlyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalMonthlyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalMonthlyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalMonthlyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalMonthlyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalMonthlyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compMonthlyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compMonthlyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compMonthlyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compMonthlyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compMonthlyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compMonthlyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compMonthlyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalYearlyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalYearlyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalYearlyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'totalYearlyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalYearlyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalYearlyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalYearlyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("compYearlyTasks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'compYearlyTasks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("compYearlyTasks") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'compYearlyTasks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.compYearlyTasksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'compYearlyTasks' does support null values in the existing Realm file. Use corresponding boxed type for field 'compYearlyTasks' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after every check has passed, so callers receive indices for a table whose
        // layout matches this model.
        return columnInfo;
    }

    /**
     * Table names carry the class_ prefix; this string must match the one used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_DailyStatus";
    }

    /**
     * Returns the shared unmodifiable list itself; no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed DailyStatus from a JSONObject. With update true it first looks
     * up a row by statusDate and binds a new proxy to it; otherwise, or when no row matches, it
     * creates a row keyed by the JSON's statusDate. Then each key present in the JSON overwrites
     * its field, keys not present leave fields as they are, and an explicit null for an int or
     * long field throws IllegalArgumentException.
     */
    public static DailyStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DailyStatus obj = null;
        // Only update mode searches for an existing row; with update false a new row is always
        // created below through createObject.
        if (update) {
            Table table = realm.getTable(DailyStatus.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // isNull is true both for a JSON null and for a key that is not present, so either
            // case searches for the row whose key cell holds null.
            if (json.isNull("statusDate")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("statusDate"));
            }
            // The find calls return -1 when no row has the key; only a hit binds a fresh proxy, by
            // setting its Realm and row directly rather than going through createObject.
            if (rowIndex != -1L) {
                obj = new DailyStatusRealmProxy(realm.schema.getColumnInfo(DailyStatus.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or the lookup missed. A present statusDate key passes its
        // value, or null, to createObject as the primary key.
        if (obj == null) {
            if (json.has("statusDate")) {
                if (json.isNull("statusDate")) {
                    obj = (DailyStatusRealmProxy) realm.createObject(DailyStatus.class, null);
                } else {
                    obj = (DailyStatusRealmProxy) realm.createObject(DailyStatus.class, json.getString("statusDate"));
                }
            } else {
                // With no statusDate key the key-less createObject is used.
                obj = (DailyStatusRealmProxy) realm.createObject(DailyStatus.class);
            }
        }
        // Rewrites the key with the same value the row was just found or created with, so the
        // row's key does not change here.
        if (json.has("statusDate")) {
            if (json.isNull("statusDate")) {
                ((DailyStatusRealmProxyInterface) obj).realmSet$statusDate(null);
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$statusDate(json.getString("statusDate"));
            }
        }
        // A JSON null empties the list; an array clears it and then appends one task per item,
        // each built by TaskStatusRealmProxy with the same update flag, in array order.
        if (json.has("todaysTasksList")) {
            if (json.isNull("todaysTasksList")) {
                ((DailyStatusRealmProxyInterface) obj).realmSet$todaysTasksList(null);
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmGet$todaysTasksList().clear();
                // getJSONArray throws JSONException if the value is not an array, and
                // getJSONObject does the same for an item that is not an object.
                JSONArray array = json.getJSONArray("todaysTasksList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Nested tasks are created or updated in the same Realm before being linked,
                    // so the list only ever receives managed objects.
                    TaskStatus itemObj = TaskStatusRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((DailyStatusRealmProxyInterface) obj).realmGet$todaysTasksList().add(itemObj);
                }
            }
        }
        // Primitive fields reject an explicit JSON null instead of storing a default; fields
        // handled before the throw have already been written to the row.
        if (json.has("todaysEfficiency")) {
            if (json.isNull("todaysEfficiency")) {
                // The message names the field, so the caller can tell which key held the null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'todaysEfficiency' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$todaysEfficiency(json.getInt("todaysEfficiency"));
            }
        }
        // getLong converts numeric values and numeric strings; any other value makes it throw
        // JSONException.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$date(json.getLong("date"));
            }
        }
        // The total/comp counters that follow repeat this pattern: absent key leaves the field,
        // null throws, otherwise getLong writes the value.
        if (json.has("totalDailyTasks")) {
            if (json.isNull("totalDailyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDailyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalDailyTasks(json.getLong("totalDailyTasks"));
            }
        }
        if (json.has("compDailyTasks")) {
            if (json.isNull("compDailyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compDailyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compDailyTasks(json.getLong("compDailyTasks"));
            }
        }
        if (json.has("totalNeverRepeatTasks")) {
            if (json.isNull("totalNeverRepeatTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalNeverRepeatTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalNeverRepeatTasks(json.getLong("totalNeverRepeatTasks"));
            }
        }
        if (json.has("compNeverRepeatTasks")) {
            if (json.isNull("compNeverRepeatTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compNeverRepeatTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compNeverRepeatTasks(json.getLong("compNeverRepeatTasks"));
            }
        }
        if (json.has("totalWeeklyTasks")) {
            if (json.isNull("totalWeeklyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeeklyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeeklyTasks(json.getLong("totalWeeklyTasks"));
            }
        }
        if (json.has("compWeeklyTasks")) {
            if (json.isNull("compWeeklyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compWeeklyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compWeeklyTasks(json.getLong("compWeeklyTasks"));
            }
        }
        if (json.has("totalWeekdaysTasks")) {
            if (json.isNull("totalWeekdaysTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeekdaysTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeekdaysTasks(json.getLong("totalWeekdaysTasks"));
            }
        }
        if (json.has("compWeekdaysTasks")) {
            if (json.isNull("compWeekdaysTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compWeekdaysTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compWeekdaysTasks(json.getLong("compWeekdaysTasks"));
            }
        }
        if (json.has("totalWeekendTasks")) {
            if (json.isNull("totalWeekendTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeekendTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeekendTasks(json.getLong("totalWeekendTasks"));
            }
        }
        if (json.has("compWeekendTasks")) {
            if (json.isNull("compWeekendTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compWeekendTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compWeekendTasks(json.getLong("compWeekendTasks"));
            }
        }
        if (json.has("totalMonthlyTasks")) {
            if (json.isNull("totalMonthlyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalMonthlyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalMonthlyTasks(json.getLong("totalMonthlyTasks"));
            }
        }
        if (json.has("compMonthlyTasks")) {
            if (json.isNull("compMonthlyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compMonthlyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compMonthlyTasks(json.getLong("compMonthlyTasks"));
            }
        }
        if (json.has("totalYearlyTasks")) {
            if (json.isNull("totalYearlyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalYearlyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$totalYearlyTasks(json.getLong("totalYearlyTasks"));
            }
        }
        if (json.has("compYearlyTasks")) {
            if (json.isNull("compYearlyTasks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'compYearlyTasks' to null.");
            } else {
                ((DailyStatusRealmProxyInterface) obj).realmSet$compYearlyTasks(json.getLong("compYearlyTasks"));
            }
        }
        // The returned object is managed and bound to its row; nothing in this method commits a
        // transaction.
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes each field into a new managed DailyStatus as
     * its name arrives. Unlike the JSONObject path it never looks for an existing row: the object
     * is created before any key is read, with createObject called without a key, and statusDate is
     * written only when its name turns up in the stream.
     */
    public static DailyStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any field is read, so later fields in the stream overwrite its
        // starting values one by one.
        DailyStatus obj = realm.createObject(DailyStatus.class);
        // The reader must be positioned at the start of an object; beginObject consumes its
        // opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("statusDate")) {
                // peek checks for null without consuming it; skipValue then consumes the null so
                // the reader stays aligned for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DailyStatusRealmProxyInterface) obj).realmSet$statusDate(null);
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$statusDate(reader.nextString());
                }
            } else if (name.equals("todaysTasksList")) {
                // A JSON null empties the list through the setter, which clears the links.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DailyStatusRealmProxyInterface) obj).realmSet$todaysTasksList(null);
                } else {
                    // Items are read in place from the same reader, each TaskStatus parsed and
                    // appended in stream order; endArray must follow the last item.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaskStatus item = TaskStatusRealmProxy.createUsingJsonStream(realm, reader);
                        ((DailyStatusRealmProxyInterface) obj).realmGet$todaysTasksList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("todaysEfficiency")) {
                // The null is consumed before throwing, yet the exception still ends parsing of
                // this object with the fields read so far already written.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todaysEfficiency' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$todaysEfficiency(reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$date(reader.nextLong());
                }
            } else if (name.equals("totalDailyTasks")) {
                // nextLong accepts numbers and numeric strings; a value that cannot be read as a
                // long makes it throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDailyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalDailyTasks(reader.nextLong());
                }
            } else if (name.equals("compDailyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compDailyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compDailyTasks(reader.nextLong());
                }
            } else if (name.equals("totalNeverRepeatTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalNeverRepeatTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalNeverRepeatTasks(reader.nextLong());
                }
            } else if (name.equals("compNeverRepeatTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compNeverRepeatTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compNeverRepeatTasks(reader.nextLong());
                }
            } else if (name.equals("totalWeeklyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeeklyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeeklyTasks(reader.nextLong());
                }
            } else if (name.equals("compWeeklyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compWeeklyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compWeeklyTasks(reader.nextLong());
                }
            } else if (name.equals("totalWeekdaysTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeekdaysTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeekdaysTasks(reader.nextLong());
                }
            } else if (name.equals("compWeekdaysTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compWeekdaysTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compWeekdaysTasks(reader.nextLong());
                }
            } else if (name.equals("totalWeekendTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalWeekendTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalWeekendTasks(reader.nextLong());
                }
            } else if (name.equals("compWeekendTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compWeekendTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compWeekendTasks(reader.nextLong());
                }
            } else if (name.equals("totalMonthlyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalMonthlyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalMonthlyTasks(reader.nextLong());
                }
            } else if (name.equals("compMonthlyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compMonthlyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compMonthlyTasks(reader.nextLong());
                }
            } else if (name.equals("totalYearlyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalYearlyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$totalYearlyTasks(reader.nextLong());
                }
            } else if (name.equals("compYearlyTasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'compYearlyTasks' to null.");
                } else {
                    ((DailyStatusRealmProxyInterface) obj).realmSet$compYearlyTasks(reader.nextLong());
                }
            } else {
                // Names that match no field are skipped together with their whole value, so extra
                // JSON keys, nested ones included, are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the managed counterpart of object in realm. A managed object of the same file is
     * returned as is, one managed on another thread is rejected, and one already handled in this
     * operation comes from the cache. Otherwise, when update is true and a row with the same
     * statusDate exists, that row is overwritten through update; in every other case copy creates
     * a new row.
     */
    public static DailyStatus copyOrUpdate(Realm realm, DailyStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares thread ids, so a managed object from any other thread is refused even when it
        // belongs to the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same-file test is a path string comparison; such an object is returned without
        // copying or updating anything.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to the managed object made for it in this operation,
        // so an object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DailyStatus) cachedRealmObject;
        }
        DailyStatus realmObject = null;
        // canUpdate starts as update and is turned off when the key lookup misses, which picks
        // between update and copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DailyStatus.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((DailyStatusRealmProxyInterface) object).realmGet$statusDate();
            long rowIndex;
            // A null key is searched as a null cell, the same rule the JSON path uses.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                realmObject = new DailyStatusRealmProxy(realm.schema.getColumnInfo(DailyStatus.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update runs, so later lookups of this source object during the
                // same operation reuse the row found here.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row there is nothing to overwrite, so the object is copied into
                // a new row; copy still receives the caller's update flag for the task list.
                canUpdate = false;
            }
        }

        // For example, update true with a statusDate already stored reuses and overwrites that
        // row, while update true with no such row, or update false, goes to copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's statusDate and copies every field into it. The new
     * object enters the cache before the task list is copied, so a task list that leads back to
     * newObject reuses this row. Each task is taken from the cache or passed to
     * TaskStatusRealmProxy.copyOrUpdate with the caller's update flag.
     */
    public static DailyStatus copy(Realm realm, DailyStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier copy, so no second row is
        // created for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DailyStatus) cachedRealmObject;
        }

        // The key is passed to createObject so the row gets its primary key at creation; a null
        // statusDate asks for the null key.
        DailyStatus realmObject = realm.createObject(DailyStatus.class, ((DailyStatusRealmProxyInterface) newObject).realmGet$statusDate());
        // Cached right after creation, before any nested copy runs.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((DailyStatusRealmProxyInterface) realmObject).realmSet$statusDate(((DailyStatusRealmProxyInterface) newObject).realmGet$statusDate());


        // The source list may be null on a plain object; then the new row keeps no task links.
        RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) newObject).realmGet$todaysTasksList();
        if (todaysTasksListList != null) {
            RealmList<TaskStatus> todaysTasksListRealmList = ((DailyStatusRealmProxyInterface) realmObject).realmGet$todaysTasksList();
            // Elements are appended to the new row's live list in source order; an element
            // appearing twice becomes two links to the same managed task.
            for (int i = 0; i < todaysTasksListList.size(); i++) {
                TaskStatus todaysTasksListItem = todaysTasksListList.get(i);
                TaskStatus cachetodaysTasksList = (TaskStatus) cache.get(todaysTasksListItem);
                if (cachetodaysTasksList != null) {
                    todaysTasksListRealmList.add(cachetodaysTasksList);
                } else {
                    todaysTasksListRealmList.add(TaskStatusRealmProxy.copyOrUpdate(realm, todaysTasksListList.get(i), update, cache));
                }
            }
        }

        ((DailyStatusRealmProxyInterface) realmObject).realmSet$todaysEfficiency(((DailyStatusRealmProxyInterface) newObject).realmGet$todaysEfficiency());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$date(((DailyStatusRealmProxyInterface) newObject).realmGet$date());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalDailyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalDailyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compDailyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compDailyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalNeverRepeatTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compNeverRepeatTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeeklyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeeklyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeeklyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeeklyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeekdaysTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeekdaysTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeekendTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeekendTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeekendTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeekendTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalMonthlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalMonthlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compMonthlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compMonthlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalYearlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalYearlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compYearlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compYearlyTasks());
        // Every field has been copied by this point, so the returned object mirrors the source
        // except that its tasks are managed objects.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without building a managed
     * proxy, and returns its row index. An object already managed in this Realm's file returns its
     * own row index. A statusDate that already exists throws through
     * throwDuplicatePrimaryKeyException, since insert never overwrites.
     */
    public static long insert(Realm realm, DailyStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DailyStatus.class);
        // The native table pointer lets the following calls write cells without going through Row
        // objects.
        long tableNativePtr = table.getNativeTablePointer();
        DailyStatusColumnInfo columnInfo = (DailyStatusColumnInfo) realm.schema.getColumnInfo(DailyStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((DailyStatusRealmProxyInterface) object).realmGet$statusDate();
        if (primaryKeyValue == null) {
            // A null key is searched as a null cell, so a second insert with a null statusDate
            // finds the first and is treated as a duplicate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Appends one empty row and, only when the key is not null, writes the key into it.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // An existing row with this key ends the insert before any other cell is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the task list so nested inserts that meet this object again reuse this row
        // index.
        cache.put(object, rowIndex);
        RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) object).realmGet$todaysTasksList();
        if (todaysTasksListList != null) {
            // Opens a native link view on the new row; each task is inserted through
            // TaskStatusRealmProxy.insert unless the cache already maps it to a row, then linked
            // by that row index.
            long todaysTasksListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todaysTasksListIndex, rowIndex);
            for (TaskStatus todaysTasksListItem : todaysTasksListList) {
                Long cacheItemIndextodaysTasksList = cache.get(todaysTasksListItem);
                if (cacheItemIndextodaysTasksList == null) {
                    cacheItemIndextodaysTasksList = TaskStatusRealmProxy.insert(realm, todaysTasksListItem, cache);
                }
                LinkView.nativeAdd(todaysTasksListNativeLinkViewPtr, cacheItemIndextodaysTasksList);
            }
            // The view is closed inside the null check because it is only opened there.
            LinkView.nativeClose(todaysTasksListNativeLinkViewPtr);
        }
        // The sixteen integer fields are written in FIELD_NAMES order; todaysEfficiency's int
        // widens to long for storage.
        Table.nativeSetLong(tableNativePtr, columnInfo.todaysEfficiencyIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$todaysEfficiency());
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$date());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalDailyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compDailyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalNeverRepeatTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compNeverRepeatTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeeklyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeeklyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekdaysTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekdaysTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekendTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekendTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalMonthlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compMonthlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalYearlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compYearlyTasks());
        // The returned index is also the value cached for this object, so callers and nested links
        // agree on the row.
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each object from the iterator, with table,
     * pointer, column info and key index resolved once. Objects already in the cache are skipped,
     * so an object reached twice is written once; managed objects of this file only record their
     * existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DailyStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        DailyStatusColumnInfo columnInfo = (DailyStatusColumnInfo) realm.schema.getColumnInfo(DailyStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        DailyStatus object = null;
        while (objects.hasNext()) {
            object = (DailyStatus) objects.next();
            // A repeat of an object already handled, by this loop or by a nested insert, is
            // skipped without any key lookup.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing index lets later task links or repeats find this
                    // object without writing it again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((DailyStatusRealmProxyInterface) object).realmGet$statusDate();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A duplicate key throws partway through the iterator; objects earlier in it
                    // have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) object).realmGet$todaysTasksList();
                if (todaysTasksListList != null) {
                    // Link view handling matches the single-object insert: opened only for a
                    // non-null list and closed after the loop.
                    long todaysTasksListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todaysTasksListIndex, rowIndex);
                    for (TaskStatus todaysTasksListItem : todaysTasksListList) {
                        Long cacheItemIndextodaysTasksList = cache.get(todaysTasksListItem);
                        if (cacheItemIndextodaysTasksList == null) {
                            cacheItemIndextodaysTasksList = TaskStatusRealmProxy.insert(realm, todaysTasksListItem, cache);
                        }
                        LinkView.nativeAdd(todaysTasksListNativeLinkViewPtr, cacheItemIndextodaysTasksList);
                    }
                    LinkView.nativeClose(todaysTasksListNativeLinkViewPtr);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.todaysEfficiencyIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$todaysEfficiency());
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$date());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalDailyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compDailyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalNeverRepeatTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compNeverRepeatTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeeklyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeeklyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekdaysTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekdaysTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekendTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekendTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalMonthlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compMonthlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalYearlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compYearlyTasks());
            }
        }
    }

    /**
     * Like insert, but a row with the same statusDate is reused and overwritten instead of raising
     * a duplicate error. The link list is always cleared and rebuilt from the object's list, so a
     * null list leaves the row with no task links. Nested tasks go through
     * TaskStatusRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DailyStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DailyStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        DailyStatusColumnInfo columnInfo = (DailyStatusColumnInfo) realm.schema.getColumnInfo(DailyStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((DailyStatusRealmProxyInterface) object).realmGet$statusDate();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a key with no row adds one; a found row keeps its index and is written over below.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        // Unlike insert, the link view is opened and cleared even when the object's list is null,
        // so links from an earlier write of this key are dropped.
        long todaysTasksListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todaysTasksListIndex, rowIndex);
        LinkView.nativeClear(todaysTasksListNativeLinkViewPtr);
        RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) object).realmGet$todaysTasksList();
        if (todaysTasksListList != null) {
            for (TaskStatus todaysTasksListItem : todaysTasksListList) {
                Long cacheItemIndextodaysTasksList = cache.get(todaysTasksListItem);
                if (cacheItemIndextodaysTasksList == null) {
                    // Tasks not yet in the cache are inserted or updated first, and their row
                    // index is what gets linked.
                    cacheItemIndextodaysTasksList = TaskStatusRealmProxy.insertOrUpdate(realm, todaysTasksListItem, cache);
                }
                LinkView.nativeAdd(todaysTasksListNativeLinkViewPtr, cacheItemIndextodaysTasksList);
            }
        }
        // Closed outside the null check because the view is opened unconditionally above.
        LinkView.nativeClose(todaysTasksListNativeLinkViewPtr);
        // Every integer field is overwritten, whatever the row held; for example an existing row
        // with totalDailyTasks 5 and an object holding 0 ends with 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.todaysEfficiencyIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$todaysEfficiency());
        Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$date());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalDailyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compDailyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalNeverRepeatTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compNeverRepeatTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeeklyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeeklyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekdaysTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekdaysTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekendTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekendTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalMonthlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compMonthlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.totalYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalYearlyTasks());
        Table.nativeSetLong(tableNativePtr, columnInfo.compYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compYearlyTasks());
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: resolves table data once, skips objects already in the
     * cache, records the row index of objects already managed in this file, and for the rest finds
     * or adds the row by statusDate, rebuilds its task links and overwrites every integer field.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DailyStatus.class);
        long tableNativePtr = table.getNativeTablePointer();
        DailyStatusColumnInfo columnInfo = (DailyStatusColumnInfo) realm.schema.getColumnInfo(DailyStatus.class);
        long pkColumnIndex = table.getPrimaryKey();
        DailyStatus object = null;
        while (objects.hasNext()) {
            object = (DailyStatus) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded, so its row is neither
                    // relinked nor rewritten here.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((DailyStatusRealmProxyInterface) object).realmGet$statusDate();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No duplicate check here: a found row is simply reused.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                long todaysTasksListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.todaysTasksListIndex, rowIndex);
                // Clearing per object stops links from piling up across writes of one key; for
                // example two different source objects with the same statusDate in one iterator
                // leave the row with only the second one's tasks and field values.
                LinkView.nativeClear(todaysTasksListNativeLinkViewPtr);
                RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) object).realmGet$todaysTasksList();
                if (todaysTasksListList != null) {
                    for (TaskStatus todaysTasksListItem : todaysTasksListList) {
                        Long cacheItemIndextodaysTasksList = cache.get(todaysTasksListItem);
                        if (cacheItemIndextodaysTasksList == null) {
                            cacheItemIndextodaysTasksList = TaskStatusRealmProxy.insertOrUpdate(realm, todaysTasksListItem, cache);
                        }
                        LinkView.nativeAdd(todaysTasksListNativeLinkViewPtr, cacheItemIndextodaysTasksList);
                    }
                }
                // Closed after each object, since a new view is opened for every row written.
                LinkView.nativeClose(todaysTasksListNativeLinkViewPtr);
                Table.nativeSetLong(tableNativePtr, columnInfo.todaysEfficiencyIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$todaysEfficiency());
                Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$date());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalDailyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compDailyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compDailyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalNeverRepeatTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compNeverRepeatTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compNeverRepeatTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeeklyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeeklyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeeklyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekdaysTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeekdaysTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekdaysTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalWeekendTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compWeekendTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compWeekendTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalMonthlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compMonthlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compMonthlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.totalYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$totalYearlyTasks());
                Table.nativeSetLong(tableNativePtr, columnInfo.compYearlyTasksIndex, rowIndex, ((DailyStatusRealmProxyInterface) object).realmGet$compYearlyTasks());
            }
        }
    }

    /**
     * Copies a managed DailyStatus into a plain DailyStatus, following the task list to at most
     * maxDepth levels. The object itself is copied at currentDepth, its tasks at currentDepth + 1,
     * and at currentDepth equal to maxDepth the list is set to null instead. The cache keeps one
     * plain copy per managed object and records the shallowest depth at which it was filled.
     */
    public static DailyStatus createDetachedCopy(DailyStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, there is nothing to copy and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DailyStatus unmanagedObject;
        if (cachedObject == null) {
            // A new plain object is cached with the current depth before its fields are filled.
            unmanagedObject = new DailyStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a shallower depth already reaches at least as far, so
            // it is returned as is; a copy first made deeper is refilled here so it can follow the
            // list further.
            if (currentDepth >= cachedObject.minDepth) {
                return (DailyStatus) cachedObject.object;
            }
            unmanagedObject = (DailyStatus) cachedObject.object;
            // Recording the shallower depth stops a later visit at that depth from refilling the
            // same copy again.
            cachedObject.minDepth = currentDepth;
        }
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$statusDate(((DailyStatusRealmProxyInterface) realmObject).realmGet$statusDate());
        // At the depth limit the list is set to null instead of copied; for example maxDepth 0
        // leaves the top object with a null task list, while maxDepth 1 copies its tasks at depth
        // 1.
        if (currentDepth == maxDepth) {
            ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$todaysTasksList(null);
        } else {
            RealmList<TaskStatus> managedtodaysTasksListList = ((DailyStatusRealmProxyInterface) realmObject).realmGet$todaysTasksList();
            // A fresh plain RealmList is set on the copy before it is filled, so the copy holds no
            // managed list.
            RealmList<TaskStatus> unmanagedtodaysTasksListList = new RealmList<TaskStatus>();
            ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$todaysTasksList(unmanagedtodaysTasksListList);
            int nextDepth = currentDepth + 1;
            int size = managedtodaysTasksListList.size();
            for (int i = 0; i < size; i++) {
                // Each task is copied at nextDepth through TaskStatusRealmProxy with the same
                // cache and appended in list order.
                TaskStatus item = TaskStatusRealmProxy.createDetachedCopy(managedtodaysTasksListList.get(i), nextDepth, maxDepth, cache);
                unmanagedtodaysTasksListList.add(item);
            }
        }
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$todaysEfficiency(((DailyStatusRealmProxyInterface) realmObject).realmGet$todaysEfficiency());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$date(((DailyStatusRealmProxyInterface) realmObject).realmGet$date());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalDailyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalDailyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compDailyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compDailyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalNeverRepeatTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compNeverRepeatTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalWeeklyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalWeeklyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compWeeklyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compWeeklyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalWeekdaysTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compWeekdaysTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalWeekendTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalWeekendTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compWeekendTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compWeekendTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalMonthlyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalMonthlyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compMonthlyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compMonthlyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$totalYearlyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$totalYearlyTasks());
        ((DailyStatusRealmProxyInterface) unmanagedObject).realmSet$compYearlyTasks(((DailyStatusRealmProxyInterface) realmObject).realmGet$compYearlyTasks());
        // The returned object is the one held in the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source object's values, leaving statusDate alone
     * since the row was found by that key. The task list is cleared and rebuilt; each task comes
     * from the cache or from TaskStatusRealmProxy.copyOrUpdate with update forced to true.
     */
    static DailyStatus update(Realm realm, DailyStatus realmObject, DailyStatus newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<TaskStatus> todaysTasksListList = ((DailyStatusRealmProxyInterface) newObject).realmGet$todaysTasksList();
        RealmList<TaskStatus> todaysTasksListRealmList = ((DailyStatusRealmProxyInterface) realmObject).realmGet$todaysTasksList();
        // Cleared even when the source list is null, so a null list removes every task link from
        // the row.
        todaysTasksListRealmList.clear();
        if (todaysTasksListList != null) {
            for (int i = 0; i < todaysTasksListList.size(); i++) {
                TaskStatus todaysTasksListItem = todaysTasksListList.get(i);
                TaskStatus cachetodaysTasksList = (TaskStatus) cache.get(todaysTasksListItem);
                if (cachetodaysTasksList != null) {
                    todaysTasksListRealmList.add(cachetodaysTasksList);
                } else {
                    // update is passed as true regardless of how this method was reached, since
                    // this path only runs in update mode.
                    todaysTasksListRealmList.add(TaskStatusRealmProxy.copyOrUpdate(realm, todaysTasksListList.get(i), true, cache));
                }
            }
        }
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$todaysEfficiency(((DailyStatusRealmProxyInterface) newObject).realmGet$todaysEfficiency());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$date(((DailyStatusRealmProxyInterface) newObject).realmGet$date());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalDailyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalDailyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compDailyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compDailyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalNeverRepeatTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compNeverRepeatTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compNeverRepeatTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeeklyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeeklyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeeklyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeeklyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeekdaysTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeekdaysTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeekdaysTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalWeekendTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalWeekendTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compWeekendTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compWeekendTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalMonthlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalMonthlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compMonthlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compMonthlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$totalYearlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$totalYearlyTasks());
        ((DailyStatusRealmProxyInterface) realmObject).realmSet$compYearlyTasks(((DailyStatusRealmProxyInterface) newObject).realmGet$compYearlyTasks());
        // The same managed object passed in is returned, now holding the source's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump with each field as {name:value} in FIELD_NAMES order; the task list
     * shows only its size, for example RealmList<TaskStatus>[3], not its elements.
     */
    @Override
    public String toString() {
        // An invalid object prints as Invalid object without any accessor being called, since the
        // accessors need a usable row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DailyStatus = [");
        stringBuilder.append("{statusDate:");
        // A null key prints as the text null.
        stringBuilder.append(realmGet$statusDate() != null ? realmGet$statusDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todaysTasksList:");
        stringBuilder.append("RealmList<TaskStatus>[").append(realmGet$todaysTasksList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todaysEfficiency:");
        stringBuilder.append(realmGet$todaysEfficiency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDailyTasks:");
        stringBuilder.append(realmGet$totalDailyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compDailyTasks:");
        stringBuilder.append(realmGet$compDailyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalNeverRepeatTasks:");
        stringBuilder.append(realmGet$totalNeverRepeatTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compNeverRepeatTasks:");
        stringBuilder.append(realmGet$compNeverRepeatTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWeeklyTasks:");
        stringBuilder.append(realmGet$totalWeeklyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compWeeklyTasks:");
        stringBuilder.append(realmGet$compWeeklyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWeekdaysTasks:");
        stringBuilder.append(realmGet$totalWeekdaysTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compWeekdaysTasks:");
        stringBuilder.append(realmGet$compWeekdaysTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalWeekendTasks:");
        stringBuilder.append(realmGet$totalWeekendTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compWeekendTasks:");
        stringBuilder.append(realmGet$compWeekendTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMonthlyTasks:");
        stringBuilder.append(realmGet$totalMonthlyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compMonthlyTasks:");
        stringBuilder.append(realmGet$compMonthlyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalYearlyTasks:");
        stringBuilder.append(realmGet$totalYearlyTasks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compYearlyTasks:");
        stringBuilder.append(realmGet$compYearlyTasks());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding that the static helpers read to tell whether an object is
     * already managed, and where its row is.
     */
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row index with a 31-multiplier mix, so two
     * proxies for the same row hash alike, matching equals; no field value takes part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XORing its high and low halves; for example
        // row 5 gives 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another DailyStatusRealmProxy can be equal; a plain DailyStatus never is, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        DailyStatusRealmProxy aDailyStatus = (DailyStatusRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDailyStatus.proxyState.getRealm$realm().getPath();
        // Paths count as equal when both are null or both are equal strings; table names below
        // follow the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDailyStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is file, table and row index; field values are never compared.
        if (proxyState.getRow$realm().getIndex() != aDailyStatus.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
