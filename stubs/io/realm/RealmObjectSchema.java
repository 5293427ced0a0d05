// Stand-in for io.realm.RealmObjectSchema (Realm, Android only): the schema of one model class, read from its fields.
package io.realm;

public class RealmObjectSchema {
    private final ModelClass modelClass;

    RealmObjectSchema(ModelClass modelClass) {
        this.modelClass = modelClass;
    }

    public String getPrimaryKey() {
        if (modelClass.primaryKey == null) {
            throw new IllegalStateException(modelClass.type.getSimpleName() + " doesn't have a primary key.");
        }
        return modelClass.primaryKey.getName();
    }
}
