// Stand-in for io.realm.Sort (Realm, Android only).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
