/*
 * Each getDefaultInstance call makes a new instance, and executeTransactionAsync writes on the
 * calling thread; Realm instead hands out a cached instance per thread and runs async writes on a
 * background thread.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * Stand-in for Realm (Realm is not served in a form that runs here): every instance opened on a
 * configuration shares one in-memory store; writes are serialised by the store's lock. An async
 * transaction runs at once, on its own instance; its callbacks run afterwards on the caller's
 * looper.
 */
public class Realm extends BaseRealm {

    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first");
        }
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz);
    }

    /** For the generated proxies: a new row in the model's table, keyed by the given value. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey) {
        Table table = getTable(clazz);
        long keyIndex = table.getPrimaryKey();
        long found = primaryKey == null ? table.findFirstNull(keyIndex) : primaryKey instanceof String
                ? table.findFirstString(keyIndex, (String) primaryKey)
                : table.findFirstLong(keyIndex, ((Number) primaryKey).longValue());
        if (found != -1) {
            Table.throwDuplicatePrimaryKeyException(primaryKey);
        }
        Row row = table.getUncheckedRow(Table.nativeAddEmptyRow(table.getNativeTablePointer(), 1));
        if (primaryKey == null) {
            row.setNull(keyIndex);
        } else if (primaryKey instanceof String) {
            row.setString(keyIndex, (String) primaryKey);
        } else {
            row.setLong(keyIndex, ((Number) primaryKey).longValue());
        }
        return get(clazz, row.getIndex());
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.upsert(object);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            store.writeLock.unlock();
            throw e;
        }
        commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction,
            final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        final RealmAsyncTask task = new RealmAsyncTask();
        Throwable failure = null;
        Realm realm = new Realm(configuration);
        try {
            realm.executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError == null) {
                throw e;
            }
            failure = e;
        } finally {
            realm.close();
        }
        final Throwable error = failure;
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    return;
                }
                if (error != null) {
                    onError.onError(error);
                } else if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            callback.run();
        }
        return task;
    }
}
