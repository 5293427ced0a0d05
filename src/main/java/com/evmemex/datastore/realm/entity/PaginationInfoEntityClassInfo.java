/*
 * Tells the datastore how the PaginationInfo model is stored as a RealmPaginationInfo, which holds
 * a next-page URL, a never-fetched flag and an entity type. It defines no unique property and no
 * server key, so every lookup of those returns null. JSON is not exchanged: deserializeFields
 * stays empty, evaluateJsonMap returns an empty map, applyJsonMap changes nothing and copyToJson
 * writes {}. The remaining methods create, copy, check, delete and read or write by name the
 * stored fields.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.PaginationInfo;
import com.evmemex.datastore.model.PaginationInfoDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PaginationInfoEntityClassInfo implements EntityClassInfo<PaginationInfo> {

    @Override
    public Class<PaginationInfo> getEntityClass() {
        return PaginationInfo.class;
    }

    /**
     * No unique property is defined: the field name and both value lookups return null.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PaginationInfo entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Class<? extends Dao<PaginationInfo, ?>> getDaoClass() {
        return PaginationInfoDao.class;
    }

    /**
     * No local key comes from a map and no server key is defined, so this and the three server-key
     * methods return null for any input.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(PaginationInfo entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Never filled, so evaluateJsonMap skips every key it meets.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<>();

    /**
     * Dirty and partial flags are not tracked: both queries return false and both setters ignore
     * their input.
     */
    @Override
    public boolean isDirty(PaginationInfo entity) {
        return false;
    }

    @Override
    public void setDirty(PaginationInfo entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(PaginationInfo entity) {
        return false;
    }

    @Override
    public void setPartial(PaginationInfo entity, boolean partial) {

    }

    /**
     * Reads one JSON value and returns an empty map either way: a null is consumed, and in an
     * object each value is skipped whole, so {"a":{"b":1}} yields {} and leaves the reader after
     * the closing brace.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while(reader.hasNext()) {
                String fieldName = reader.nextName();
                TypeToken fieldToken = deserializeFields.get(fieldName);
                if(fieldToken != null) {
                    TypeAdapter<?> adapter = gson.getAdapter(fieldToken);
                    jsonMap.put(fieldName, adapter.read(reader));
                }
                else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return jsonMap;
    }

    @Override
    public void applyJsonMap(PaginationInfo entity, Map<String, ?> map, boolean servermode) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo) entity;
    }

    /**
     * A null entity becomes JSON null; any other becomes {}.
     */
    @Override
    public void copyToJson(PaginationInfo entity, Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();
        } else {
            RealmPaginationInfo realmEntity = (RealmPaginationInfo) entity;
            writer.beginObject();
            writer.endObject();
        }
    }

    /**
     * Sets a fresh _id before the init block runs, so the block may still change it or fill the
     * other fields; this type has no delete status to set.
     */
    @Override
    public PaginationInfo newInstance(boolean cluster, Entity clustered) {
        PaginationInfo.Companion companion = PaginationInfo.Companion;
        RealmPaginationInfo instance = new RealmPaginationInfo();
        instance.set_id(Entity.Companion.generateId());
        companion.getInitBlock().invoke(instance);
        return instance;
    }

    /**
     * Makes the target through newInstance when clone is null; it keeps its new _id unless cluster
     * is true. nextPageUrl, neverFetched and entityType are then copied.
     */
    @Override
    public PaginationInfo clone(PaginationInfo entity, PaginationInfo clone, boolean cluster, Entity clustered) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo)entity;
        if (clone == null) clone = newInstance(false, clustered);
        RealmPaginationInfo realmClone = (RealmPaginationInfo)clone;
        if (cluster) realmClone.set_id(realmEntity.get_id());
        realmClone.setNextPageUrl(realmEntity.getNextPageUrl());
        realmClone.setNeverFetched(realmEntity.getNeverFetched());
        realmClone.setEntityType(realmEntity.getEntityType());
        return realmClone;
    }

    @Override
    public void ensureBacklinks(PaginationInfo entity) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo)entity;
    }

    /**
     * Only _id and entityType are required: a null in either, checked in that order, returns a
     * PropertyValidationException naming the getter. Getter exceptions are caught and returned,
     * null means valid, and nextPageUrl may be null.
     */
    @Override
    public Exception validate(PaginationInfo entity) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo)entity;
        try {
            String _id = realmEntity.get_id();
            if (_id == null) {
                return new PropertyValidationException("get_id",
                  String.class.getName(), null);
            }
            com.evmemex.datastore.model.PaginationInfo.EntityType entityType = realmEntity.getEntityType();
            if (entityType == null) {
                return new PropertyValidationException("getEntityType",
                  "com.evmemex.datastore.model.PaginationInfo.EntityType", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Removes the object from Realm only when clustered is false.
     */
    @Override
    public void cascadeDelete(PaginationInfo entity, boolean clustered) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo)entity;
        if(!clustered) RealmObject.deleteFromRealm(realmEntity);
    }

    /**
     * "_entityType" returns the raw value of get_entityType, not the enum that validate checks.
     * getNeverFetched is boxed to Boolean before the unchecked cast to V, and an unknown name
     * throws RuntimeException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(PaginationInfo entity, String name) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo)entity;
        if (name.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (name.equals("_entityType")) {
            return (V) realmEntity.get_entityType();
        } else if (name.equals("nextPageUrl")) {
            return (V) realmEntity.getNextPageUrl();
        } else if (name.equals("neverFetched")) {
            return (V) (Boolean) realmEntity.getNeverFetched();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaginationInfo doesn't have field: %s", name));
    }

    /**
     * "_entityType" takes its raw String form and "neverFetched" needs a Boolean; a value of
     * another type throws ClassCastException, and an unknown name throws RuntimeException.
     */
    @Override
    public <V> void setFieldValue(PaginationInfo entity, String name, V value) {
        RealmPaginationInfo realmEntity = (RealmPaginationInfo) entity;
        if (name.equals("_id")) {
            realmEntity.set_id((String) value);
        } else if (name.equals("_entityType")) {
            realmEntity.set_entityType((String) value);
        } else if (name.equals("nextPageUrl")) {
            realmEntity.setNextPageUrl((String) value);
        } else if (name.equals("neverFetched")) {
            realmEntity.setNeverFetched((Boolean) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaginationInfo doesn't have field: %s", name));
        }
    }
}
