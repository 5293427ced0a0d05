// Stand-in for io.realm.Case (Realm, Android only): whether string conditions compare letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
