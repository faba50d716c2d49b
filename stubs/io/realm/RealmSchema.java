/*
 * Tables are shared per path through the static TRANSACTIONS map, while each RealmSchema caches
 * its own ColumnInfo per class. getTable goes through getColumnInfo first so that the table named
 * class_ plus the simple name exists.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the in-memory tables
 * of a Realm file for the generated proxies, one set per path, apart from the store the app's data
 * lives in. A model's table is made and checked by its proxy's initTable and validateTable (what
 * Realm's mediator does) the first time it is asked for.
 */
public final class RealmSchema {

    private static final Map<String, ImplicitTransaction> TRANSACTIONS = new HashMap<>();

    private final ImplicitTransaction transaction;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(String path) {
        synchronized (TRANSACTIONS) {
            ImplicitTransaction shared = TRANSACTIONS.get(path);
            if (shared == null) {
                shared = new ImplicitTransaction(path);
                TRANSACTIONS.put(path, shared);
            }
            transaction = shared;
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            try {
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                columnInfo = (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class)
                        .invoke(null, transaction);
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No proxy for " + clazz.getName(), e);
            }
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        getColumnInfo(clazz);
        return transaction.getTable("class_" + clazz.getSimpleName());
    }
}
