/*
 * Realm's own exception hands the path back from getPath, which this class does not have.
 */
package io.realm.exceptions;

/**
 * Part of the Realm stand-in (Realm is not served in a form that runs here): a table's schema does
 * not match its model class. Nothing reads the file's path back, so only the message is kept.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
