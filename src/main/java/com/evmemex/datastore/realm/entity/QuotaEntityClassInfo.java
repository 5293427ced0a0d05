/*
 * Tells the datastore how to handle the Realm-backed Quota entity. It names the model and DAO
 * classes, creates instances with a generated id, copies all stored fields, null-checks the
 * required ones, reads and writes fields by name, deletes, and converts to and from JSON. Methods
 * that touch fields cast the model to RealmQuota, so only Realm-backed instances may be passed.
 * There is no server key; _name is the unique property, read from an entity but never from a JSON
 * map. No JSON fields are registered, so evaluateJsonMap returns an empty map and copyToJson
 * writes {}.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Quota;
import com.evmemex.datastore.model.QuotaDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QuotaEntityClassInfo implements EntityClassInfo<Quota> {

    /**
     * Maps JSON names to Gson types. It is empty here, so no Quota property is taken from JSON.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override
    public Class<Quota> getEntityClass() {
        return Quota.class;
    }

    @Override
    public Class<? extends Dao<Quota, ?>> getDaoClass() {
        return QuotaDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Quota quota) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // Names the unique property; getUniquePropertyValue(Quota) reads the same field through
        // get_name.
        return "_name";
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        // Returns null whatever the map contains, so matching on _name works only from an entity.
        return null;
    }

    @Override
    public String getUniquePropertyValue(Quota quota) {
        // A null quota gives null instead of throwing.
        return quota != null ? quota.get_name() : null;
    }

    /**
     * Dirty and partial state are not kept: both checks report false, and the setters ignore their
     * flag.
     */
    @Override
    public boolean isDirty(Quota quota) {
        return false;
    }

    @Override
    public boolean isPartial(Quota quota) {
        return false;
    }

    @Override
    public void setDirty(Quota quota, boolean b) {

    }

    @Override
    public void setPartial(Quota quota, boolean b) {

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null is consumed and gives an empty map, not null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String jsonName = reader.nextName();
            // An unregistered name has its whole value skipped, keeping the reader on the next
            // name. Here that is every name.
            final TypeToken typeToken = deserializeFields.get(jsonName);
            if (typeToken == null) {
                reader.skipValue();
            } else {
                map.put(jsonName, gson.getAdapter(typeToken).read(reader));
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(Quota entity, Map<String, ?> propertySetters, boolean deserializeRelatedEntities) {
        // The cast throws for a Quota that is not Realm-backed. After it, nothing is applied.
        final RealmQuota realmEntity = (RealmQuota) entity;
    }

    @Override
    public void copyToJson(Quota entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, so an enclosing structure stays well formed.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        final RealmQuota realmEntity = (RealmQuota) entity;

        // No properties are written, so a non-null Quota serializes as {}.
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public Quota newInstance(boolean preserveClientId, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmQuota entity = new com.evmemex.datastore.realm.entity.RealmQuota();

        // The generated id is set before the init block runs, and the block's return value is
        // ignored.
        entity.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());

        final Function1 initBlock = Quota.Companion.getInitBlock();
        initBlock.invoke(entity);

        return entity;

    }

    @Override
    public Quota clone(Quota source, Quota target, boolean fullClone, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmQuota realmSource = (com.evmemex.datastore.realm.entity.RealmQuota) source;
        // With no target, newInstance supplies one that already has its own generated id.
        final com.evmemex.datastore.realm.entity.RealmQuota realmTarget = (com.evmemex.datastore.realm.entity.RealmQuota) (target != null ? target : newInstance(false, baseParent));

        // Only a full clone copies the id. Cloning into null with fullClone false yields a new id
        // plus the source's name, limit, used, deleted, remaining and canCreate.
        if (fullClone) {
            realmTarget.set_id(realmSource.get_id());
        }

        // These six fields are copied whatever fullClone is.
        realmTarget.set_name(realmSource.get_name());
        realmTarget.setLimit(realmSource.getLimit());
        realmTarget.setUsed(realmSource.getUsed());
        realmTarget.setDeleted(realmSource.getDeleted());
        realmTarget.setRemaining(realmSource.getRemaining());
        realmTarget.setCanCreate(realmSource.getCanCreate());

        return realmTarget;
    }

    @Override
    public Exception validate(Quota entity) {
        final RealmQuota realmEntity = (RealmQuota) entity;

        // Failures while reading properties are returned rather than thrown; null means valid.
        try {

            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

            // _name is required as well as _id. The numeric and boolean fields are not checked.
            if (realmEntity.get_name() == null) {
                return new EntityClassInfo.PropertyValidationException("get_name", String.class.getCanonicalName(), null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Quota entity, boolean preserveRelatedEntities) {
        final com.evmemex.datastore.realm.entity.RealmQuota realmEntity = (com.evmemex.datastore.realm.entity.RealmQuota) entity;
        // Deletes only when related entities are not preserved. Realm needs a managed object and
        // an open write transaction for this.
        if (!preserveRelatedEntities) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public <V> V getFieldValue(Quota entity, String fieldName) {
        final com.evmemex.datastore.realm.entity.RealmQuota realmEntity = (com.evmemex.datastore.realm.entity.RealmQuota) entity;

        // Lookup uses property names; an unknown one, such as "name" without the underscore, falls
        // through to the RuntimeException.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("_name")) {
            return (V) realmEntity.get_name();
        } else if (fieldName.equals("limit")) {
            // The value is cast to Double to fit the generic return. The unchecked cast to V fails
            // only at the caller, if it expects another type.
            return (V) (Double) realmEntity.getLimit();
        } else if (fieldName.equals("used")) {
            return (V) (Double) realmEntity.getUsed();
        } else if (fieldName.equals("deleted")) {
            return (V) (Double) realmEntity.getDeleted();
        } else if (fieldName.equals("remaining")) {
            return (V) (Double) realmEntity.getRemaining();
        } else if (fieldName.equals("canCreate")) {
            return (V) (Boolean) realmEntity.getCanCreate();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmQuota", fieldName));
    }

    @Override
    public <V> void setFieldValue(Quota entity, String fieldName, V value) {

        RealmQuota realmQuota = (RealmQuota) entity;

        // Each branch casts the value to the field's type without conversion.
        if (fieldName.equals("_id")) {
            realmQuota.set_id((String) value);
        } else if (fieldName.equals("_name")) {
            realmQuota.set_name((String) value);
        } else if (fieldName.equals("limit")) {
            // The value must already be a Double; an Integer or Long throws ClassCastException.
            realmQuota.setLimit((Double) value);
        } else if (fieldName.equals("used")) {
            realmQuota.setUsed((Double) value);
        } else if (fieldName.equals("deleted")) {
            realmQuota.setDeleted((Double) value);
        } else if (fieldName.equals("remaining")) {
            realmQuota.setRemaining((Double) value);
        } else if (fieldName.equals("canCreate")) {
            // canCreate needs a Boolean, not a string such as "true".
            realmQuota.setCanCreate((Boolean) value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmQuota", fieldName));
        }

    }

    @Override
    public void ensureBacklinks(Quota entity) {
        // No backlinks exist for Quota, so only the cast runs.
        final RealmQuota realmEntity = (RealmQuota) entity;

    }

}
