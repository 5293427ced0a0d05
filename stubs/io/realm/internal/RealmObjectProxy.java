// Stand-in for io.realm.internal.RealmObjectProxy (Realm, Android only): implemented by the subclasses the
// in-memory Realm makes for managed objects, so `is RealmObjectProxy` tells managed objects apart.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    /** Managed objects here keep their values in their own fields, so there is no context to inject. */
    default void realm$injectObjectContext() {
    }
}
