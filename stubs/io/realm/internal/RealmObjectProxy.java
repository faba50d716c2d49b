/*
 * Proxies expose their ProxyState, and CacheData pairs a detached copy with its depth.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): what every generated
 * proxy is, an object backed by a row of an in-memory Table.
 */
public interface RealmObjectProxy {

    ProxyState realmGet$proxyState();

    /** A detached copy and the least depth it was made at (createDetachedCopy's cache). */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
