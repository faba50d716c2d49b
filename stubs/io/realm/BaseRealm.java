/*
 * checkIfValid tests only the thread and close does nothing, so a closed instance stays usable,
 * whereas Realm rejects use after close.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm's BaseRealm (Realm is not served in a form that runs here): an open
 * instance on one configuration's in-memory store. For the generated proxies it also has the
 * file's in-memory tables (schema) and the thread it was opened on.
 */
abstract class BaseRealm {

    final RealmConfiguration configuration;
    final Store store;
    final RealmSchema schema;
    final long threadId = Thread.currentThread().getId();

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.forPath(configuration.getPath());
        this.schema = new RealmSchema(configuration.getPath());
    }

    /** A proxy may be used only on the thread its instance was opened on. */
    void checkIfValid() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    /** A new proxy on the given row of the model's table. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        E proxy;
        try {
            proxy = clazz.cast(Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy")
                    .getDeclaredConstructor(ColumnInfo.class).newInstance(schema.getColumnInfo(clazz)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No proxy for " + clazz.getName(), e);
        }
        ((RealmObjectProxy) proxy).realmGet$proxyState().setRealm$realm(this);
        ((RealmObjectProxy) proxy).realmGet$proxyState().setRow$realm(schema.getTable(clazz).getUncheckedRow(rowIndex));
        return proxy;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void close() {
    }
}
