/*
 * Maps the StorePurchase model onto its Realm-backed RealmStorePurchase object for a generic
 * datastore. Each method casts the model to RealmStorePurchase and reads or writes its id,
 * purchase-intent id, nonce, SKU and recurring flag. JSON reading goes through the static
 * deserializeFields table, which has no entries here, so a parsed object yields an empty map and
 * copyToJson writes an empty object. Objects come from newInstance, which assigns a generated id
 * before the model's init block runs. clone, validate, getFieldValue and setFieldValue then work
 * on those same five properties, and cascadeDelete removes the object from Realm.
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
import com.evmemex.datastore.model.StorePurchase;
import com.evmemex.datastore.model.StorePurchaseDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "UNCHECKED_CAST"})
public class StorePurchaseEntityClassInfo implements EntityClassInfo<StorePurchase> {

    @Override
    public Class<StorePurchase> getEntityClass() {
        return StorePurchase.class;
    }

    @Override
    public Class<? extends Dao<StorePurchase, ?>> getDaoClass() {
        return StorePurchaseDao.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final HashMap<String, Object> jsonMap = new HashMap<>();

        // A JSON null is consumed and yields an empty map, so callers cannot tell a null from an
        // object with no known fields.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Only names present in deserializeFields are read, using Gson's adapter for their
            // declared type. Any other member is skipped so the reader stays positioned at the
            // next name. Nothing is put into the table in this class, so every member takes the
            // skip branch.
            final TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                final Object value;
                try {
                    value = gson.getAdapter(typeToken).read(reader);
                } catch (IOException e) {
                    throw e;
                }

                jsonMap.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(StorePurchase instance, Map<String, ?> jsonMap, boolean fromNetwork) {
        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;
    }

    @Override
    public void copyToJson(StorePurchase instance, Gson gson, JsonWriter writer) throws IOException {
        // A null instance becomes a JSON null, the counterpart of the null case in
        // evaluateJsonMap.
        if (instance == null) {
            writer.nullValue();
            return;
        }

        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public StorePurchase newInstance(boolean isNew, Entity instance) {
        final RealmStorePurchase newInstance = new RealmStorePurchase();

        // generate an id and run the default initializers
        newInstance.set_id(Entity.Companion.generateId());
        // The init block runs on an object that already carries its generated id.
        StorePurchase.Companion.getInitBlock().invoke(newInstance);

        return newInstance;
    }

    @Override
    public StorePurchase clone(StorePurchase from, StorePurchase to, boolean keepId, Entity entity) {
        final RealmStorePurchase realmFrom = (RealmStorePurchase)from;
        // With no target, a fresh object from newInstance is used, so it already has a new
        // generated id. When keepId is false, that id, or the given target's own id, stays in
        // place. Example: clone(a, null, false, e) returns a new object with a new id and a's
        // intent id, nonce, SKU and recurring flag.
        final RealmStorePurchase realmTo = (RealmStorePurchase)(to != null ? to : newInstance(false, entity));

        if (keepId) {
            realmTo.set_id(realmFrom.get_id());
        }
        realmTo.setPurchaseIntentId(realmFrom.getPurchaseIntentId());
        realmTo.setPurchaseIntentNonce(realmFrom.getPurchaseIntentNonce());
        realmTo.setPurchaseIntentSku(realmFrom.getPurchaseIntentSku());
        realmTo.setRecurring(realmFrom.isRecurring());

        return realmTo;
    }

    @Override
    public Exception validate(StorePurchase instance) {
        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;

        try {
            // Checks run in order and the first null property wins; the exception is returned, not
            // thrown. Example: an object with an id and intent id but a null nonce yields an
            // exception naming getPurchaseIntentNonce, and the SKU is never checked. The recurring
            // flag is not checked.
            if (realmInstance.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmInstance.getPurchaseIntentId() == null) {
                return new EntityClassInfo.PropertyValidationException("getPurchaseIntentId", "java.lang.String", null);
            }
            if (realmInstance.getPurchaseIntentNonce() == null) {
                return new EntityClassInfo.PropertyValidationException("getPurchaseIntentNonce", "java.lang.String", null);
            }
            if (realmInstance.getPurchaseIntentSku() == null) {
                return new EntityClassInfo.PropertyValidationException("getPurchaseIntentSku", "java.lang.String", null);
            }

        } catch (Exception ex) {
            // Any exception raised by a getter is handed back as the result rather than
            // propagated.
            return ex;
        }
        // null means every required string property is set.
        return null;
    }

    @Override
    public void cascadeDelete(StorePurchase instance, boolean isRealmExecutionCancelled) {
        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;

        // The delete is skipped when the Realm execution was cancelled; otherwise only this object
        // is removed, and no related objects are touched here. Realm allows this only on a managed
        // object inside a write transaction.
        if (!isRealmExecutionCancelled) {
            RealmObject.deleteFromRealm(realmInstance);
        }
    }

    @Override
    public <V> V getFieldValue(StorePurchase instance, String fieldName) {
        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;

        // Field names are the model property names, not JSON keys. The primitive recurring flag is
        // boxed to Boolean, and an unknown name throws rather than returning null.
        if (fieldName.equals("_id")) {
            return (V)realmInstance.get_id();
        }
        if (fieldName.equals("purchaseIntentId")) {
            return (V)realmInstance.getPurchaseIntentId();
        }
        if (fieldName.equals("purchaseIntentNonce")) {
            return (V)realmInstance.getPurchaseIntentNonce();
        }
        if (fieldName.equals("purchaseIntentSku")) {
            return (V)realmInstance.getPurchaseIntentSku();
        }
        if (fieldName.equals("isRecurring")) {
            return (V)Boolean.valueOf(realmInstance.isRecurring());
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmStorePurchase doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(StorePurchase instance, String fieldName, V value) {
        final RealmStorePurchase realmInstance = (RealmStorePurchase)instance;

        // Accepts the same five names as getFieldValue. The value is cast to String or Boolean, so
        // a value of the wrong type fails with ClassCastException.
        if (fieldName.equals("_id")) {
            realmInstance.set_id((String)value);
            return;
        }
        if (fieldName.equals("purchaseIntentId")) {
            realmInstance.setPurchaseIntentId((String)value);
            return;
        }
        if (fieldName.equals("purchaseIntentNonce")) {
            realmInstance.setPurchaseIntentNonce((String)value);
            return;
        }
        if (fieldName.equals("purchaseIntentSku")) {
            realmInstance.setPurchaseIntentSku((String)value);
            return;
        }
        if (fieldName.equals("isRecurring")) {
            realmInstance.setRecurring((Boolean)value);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmStorePurchase doesn't have field: %s", fieldName));
    }

    @Override
    public void ensureBacklinks(StorePurchase instance) {
        final RealmStorePurchase realmInstance =  (RealmStorePurchase)instance;
    }

    // No unique property, server primary key or local primary key is defined for this entity, so
    // all of these lookups return null.
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(StorePurchase instance) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(StorePurchase instance) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    // Partial and dirty state are not tracked: the getters report false and the setters do
    // nothing.
    @Override
    public boolean isPartial(StorePurchase instance) {
        return false;
    }

    @Override
    public void setPartial(StorePurchase instance, boolean isPartial) {
        return;
    }

    @Override
    public boolean isDirty(StorePurchase instance) {
        return false;
    }

    @Override
    public void setDirty(StorePurchase instance, boolean isDirty) {
        return;
    }

    // Shared by all instances, this table maps a JSON member name to the type Gson should read it
    // as in evaluateJsonMap. Nothing is added to it in this class.
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
}
