/*
 * Only five types; Realm also has date, float, double and binary columns.
 */
package io.realm;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): the column types of
 * the in-memory tables the generated proxies use.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    OBJECT,
    LIST
}
