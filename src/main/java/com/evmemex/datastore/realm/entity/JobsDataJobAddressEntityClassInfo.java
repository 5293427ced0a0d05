/*
 * Maps a job address between JSON, a RealmJobAddress and access by field name. The only JSON
 * property is address: evaluateJsonMap collects it into a map, applyJsonMap copies it onto the
 * object, and copyToJson writes it back out. The object also carries a local _id that never
 * appears in JSON and is set only by newInstance, clone or setFieldValue.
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
import com.evmemex.datastore.model.jobs.JobsData;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JobsDataJobAddressEntityClassInfo implements EntityClassInfo<JobsData.JobAddress> {

    /**
     * The single accepted JSON key; any other property is skipped while parsing.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("address", new TypeToken<String>(){});
    }

    @Override
    public Class<JobsData.JobAddress> getEntityClass() {
        return JobsData.JobAddress.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Addresses have no server key, local key or unique property, so this method and every key
        // and unique-value lookup below return null whatever the input.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return  null;
    }

    @Override
    public String getServerPrimaryKeyValue(JobsData.JobAddress entity) {
        return  null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(JobsData.JobAddress entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null yields an empty map, which applyJsonMap treats as no change.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return jsonMap;
        }

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String jsonPropName = jsonReader.nextName();
            TypeToken typeToken = deserializeFields.get(jsonPropName);
            if (typeToken != null) {
                // An explicit JSON null for address is kept as a null entry. applyJsonMap then
                // clears the stored address, which validate later rejects.
                jsonMap.put(jsonPropName, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(JobsData.JobAddress entity, Map<String, ?> jsonMap, boolean isSaving) {
        RealmJobAddress realmJobAddress = (RealmJobAddress) entity;
        if (jsonMap.containsKey("address")) {
            // Only address is applied; the local _id is never taken from JSON.
            realmJobAddress.setAddress((String) jsonMap.get("address"));
        }
    }

    @Override
    public void copyToJson(JobsData.JobAddress entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmJobAddress realmJobAddress = (RealmJobAddress) entity;
        jsonWriter.beginObject();
        // Only address is written; _id is not included in the output.
        jsonWriter.name("address");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobAddress.getAddress());
        jsonWriter.endObject();
    }

    @Override
    public JobsData.JobAddress newInstance(boolean generatePrimaryKeyValue, Entity parentEntity) {
        RealmJobAddress newEntity = new RealmJobAddress();
        // A fresh local id is always generated, and parentEntity plays no part.
        newEntity.set_id(Entity.Companion.generateId());
        // The model's init block runs after the id has been assigned.
        JobsData.JobAddress.Companion.getInitBlock().invoke(newEntity);
        return newEntity;
    }

    @Override
    public JobsData.JobAddress clone(JobsData.JobAddress from, JobsData.JobAddress to, boolean cloneId, Entity parentEntity) {
        RealmJobAddress fromEntity = (RealmJobAddress) from;
        // A new target already has a generated id, which cloneId true replaces with the source's
        // id.
        RealmJobAddress toEntity = (RealmJobAddress) (to != null ? to : newInstance(false, parentEntity));
        toEntity.setAddress(fromEntity.getAddress());
        if (cloneId) {
            toEntity.set_id(fromEntity.get_id());
        }
        return toEntity;
    }

    @Override
    public Exception validate(JobsData.JobAddress entity) {
        RealmJobAddress realmJobAddress = (RealmJobAddress) entity;
        try {
            // Address is checked before _id, so an object missing both reports getAddress. A null
            // result means the object passed.
            if (realmJobAddress.getAddress() == null) {
                return new PropertyValidationException("getAddress", "java.lang.String", null);
            }
            if (realmJobAddress.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(JobsData.JobAddress entity, boolean purge) {
        RealmJobAddress realmJobAddress = (RealmJobAddress) entity;
        // The object is removed from its Realm only when purge is false; with purge true it is
        // left alone.
        if (!purge) {
            RealmObject.deleteFromRealm(realmJobAddress);
        }
    }

    @Override
    public boolean isDirty(JobsData.JobAddress entity) {
        // Addresses keep no dirty or partial state: both getters return false and both setters do
        // nothing.
        return false;
    }

    @Override
    public void setDirty(JobsData.JobAddress entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(JobsData.JobAddress entity) {
        return false;
    }

    @Override
    public void setPartial(JobsData.JobAddress entity, boolean partial) {

    }

    @Override
    public <V> V getFieldValue(JobsData.JobAddress entity, String fieldName) {
        RealmJobAddress target = (RealmJobAddress) entity;
        // Field names here are the object's property names. Any other name throws
        // RuntimeException, and the result is cast to V without a check.
        if (fieldName.equals("address")) {
            return (V) (String) target.getAddress();
        } else if (fieldName.equals("_id")) {
            return (V) (String) target.get_id();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobAddress doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(JobsData.JobAddress entity, String fieldName, V fieldValue) {
        RealmJobAddress target = (RealmJobAddress) entity;
        if (fieldName.equals("address")) {
            target.setAddress((String) fieldValue);
        } else if (fieldName.equals("_id")) {
            target.set_id((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobAddress doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(JobsData.JobAddress entity) {
        // Only the cast runs, so an entity that is not a RealmJobAddress fails here.
        RealmJobAddress realmJobAddress = (RealmJobAddress) entity;
    }

    @Override
    public Class<? extends Dao<JobsData.JobAddress, ?>> getDaoClass() {
        // No DAO class is supplied; callers receive null.
        return null;
    }
}
