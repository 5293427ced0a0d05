// Stand-in for io.realm.OrderedRealmCollection (Realm, Android only): the list side shared by RealmResults and RealmList.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();
}
