// Stand-in for io.realm.RealmObject (Realm, Android only): the static helpers for model objects. Objects that
// came out of the in-memory Realm are managed; plain ones are unmanaged and always valid.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.owner(object);
        if (store == null) {
            if (object instanceof RealmObjectProxy) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object instanceof RealmObjectProxy ? RealmStore.owner(object) != null : object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy || RealmStore.owner(object) != null;
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    /** The Realm of this thread holding the object, or null when it is unmanaged or deleted. */
    public static Realm getRealm(RealmModel model) {
        RealmStore store = RealmStore.owner(model);
        return store == null ? null : Realm.current(store, false);
    }
}
