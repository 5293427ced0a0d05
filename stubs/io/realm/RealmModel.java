// Stand-in for io.realm.RealmModel (Realm, Android only): the marker interface of model classes.
package io.realm;

public interface RealmModel {
}
