/*
 * Listener calls on an unmanaged or deleted object are ignored, while Realm throws
 * IllegalArgumentException for an unmanaged one.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Stand-in for Realm's RealmObject (Realm is not served in a form that runs here). A managed
 * object is the model instance that the in-memory store holds; store is null while it is
 * unmanaged or after it was deleted.
 */
public abstract class RealmObject implements RealmModel {

    Store store;

    /** A proxy is valid while it has a row; any other object while the store holds it. */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm() != null;
        }
        return object instanceof RealmObject && ((RealmObject) object).store != null;
    }

    public final void deleteFromRealm() {
        store.delete(this);
    }

    public final void addChangeListener(RealmChangeListener listener) {
        if (store != null) {
            store.addListener(this, listener);
        }
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        if (store != null) {
            store.removeListener(this, listener);
        }
    }
}
