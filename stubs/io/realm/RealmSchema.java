// Stand-in for io.realm.RealmSchema (Realm, Android only): looks up the model classes this process has used by their simple names.
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        Class<?> type = ModelClass.byName(className);
        return type == null ? null : new RealmObjectSchema(ModelClass.of(type));
    }
}
