/*
 * An enum with only ASCENDING, where Realm's own Sort also has DESCENDING.
 */
package io.realm;

/**
 * Stand-in for Realm's Sort: the order of RealmQuery.findAllSorted.
 */
public enum Sort {
    ASCENDING
}
