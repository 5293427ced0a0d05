// Stand-in for io.realm.OrderedRealmCollectionChangeListener (Realm, Android only).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
