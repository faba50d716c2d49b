package io.realm;

/**
 * Stand-in for Realm's RealmModel (Realm is not served in a form that runs here): the type of
 * everything the in-memory store keeps.
 */
public interface RealmModel {
}
