package io.realm;

import io.realm.internal.Row;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the Realm instance
 * and the table row behind one generated proxy.
 */
public final class ProxyState<E extends RealmModel> {

    private BaseRealm realm;
    private Row row;

    /** The model class and the proxy are not needed here. */
    public ProxyState(Class<E> clazz, E model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
