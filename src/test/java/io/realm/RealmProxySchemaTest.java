/*
 * One transaction is used throughout, in this order: validated before any table exists, filled by
 * a single initTable call, then given another primary key, so each later step depends on the
 * earlier ones. A second transaction receives a TaskModel table copied column by column. Each
 * failure goes through assertMigrationNeeded, which always validates TaskModelRealmProxy and
 * matches a fragment of the exception message.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The generated proxies' schema code: validateTable accepts the tables initTable makes, and asks
 * for a migration when a table is missing, lacks a field or has another primary key. The plain
 * Application stands in while DailyScheduleApp is not yet in the build; nothing here needs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmProxySchemaTest {

    @Test
    public void validateTableAcceptsInitTableAndRejectsOtherSchemas() {
        ImplicitTransaction transaction = new ImplicitTransaction("fresh");
        assertMigrationNeeded(transaction, "missing from the schema");

        // DailyStatus links to TaskStatus, which links to TaskModel, which links to AlarmModel.
        DailyStatusRealmProxy.initTable(transaction);
        DailyStatusRealmProxy.validateTable(transaction);
        TaskStatusRealmProxy.validateTable(transaction);
        AlarmModelRealmProxy.validateTable(transaction);
        // validateTable returns the column indices it found. An alarmModelIndex of 10 means the
        // alarmModel link comes right after the ten columns that the loop below copies, indices 0
        // to 9.
        assertEquals(10, TaskModelRealmProxy.validateTable(transaction).alarmModelIndex);

        ImplicitTransaction older = new ImplicitTransaction("older");
        Table table = transaction.getTable("class_TaskModel");
        Table withoutAlarm = older.getTable("class_TaskModel");
        for (long i = 0; i < 10; i++) {
            withoutAlarm.addColumn(table.getColumnType(i), table.getColumnName(i), table.isColumnNullable(i));
        }
        // With 'alarm' as a nullable INTEGER in place of the link, this table has no 'alarmModel'
        // column, and the expected message names that field.
        withoutAlarm.addColumn(RealmFieldType.INTEGER, "alarm", true);
        assertMigrationNeeded(older, "'alarmModel'");

        // This changes the primary key of the table that passed validation above, so the failure
        // names the key validateTable expects, TASK_ID, not the new one.
        table.setPrimaryKey("TASK_TITLE");
        assertMigrationNeeded(transaction, "Primary key not defined for field 'TASK_ID'");
    }

    private static void assertMigrationNeeded(ImplicitTransaction transaction, String reason) {
        RealmMigrationNeededException e = assertThrows(RealmMigrationNeededException.class,
                () -> TaskModelRealmProxy.validateTable(transaction));
        assertTrue(e.getMessage(), e.getMessage().contains(reason));
    }
}
