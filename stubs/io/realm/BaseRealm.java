package io.realm;

/**
 * Stand-in for Realm's BaseRealm (Realm is not served in a form that runs here): an open
 * instance on one configuration's in-memory store.
 */
abstract class BaseRealm {

    final RealmConfiguration configuration;
    final Store store;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.forPath(configuration.getPath());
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
