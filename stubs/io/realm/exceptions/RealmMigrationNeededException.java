// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm, Android only). The in-memory Realm reads
// the schema from the classes themselves, so it never needs a migration and never throws this.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
