/*
 * Maps PostPurchaseInfo entities between their Realm-backed form and JSON, and supplies the
 * generic datastore with field access, cloning, validation and deletion. Reading JSON is two-step:
 * evaluateJsonMap builds a map keyed by JSON names from the four known fields, then applyJsonMap
 * copies present keys onto a RealmPostPurchaseInfo. The type has no DAO, server key or unique
 * property, so every key lookup returns null. Every entity-taking method casts to
 * RealmPostPurchaseInfo, so entities must come from newInstance or from Realm.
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
import com.evmemex.datastore.model.PostPurchaseInfo;
import com.evmemex.datastore.model.PostPurchaseState;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PostPurchaseInfoEntityClassInfo implements EntityClassInfo<PostPurchaseInfo> {

    /**
     * JSON key to Gson type for the four fields read; all other keys are skipped by
     * evaluateJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        
        deserializeFields.put("years_in_business", new TypeToken<String>() {});
        
        // priority is a String here, so a JSON number is read through the String adapter rather
        // than as an Integer.
        deserializeFields.put("priority", new TypeToken<String>() {});
        
        // The accepted date form depends on the Date adapter of the Gson passed to
        // evaluateJsonMap.
        deserializeFields.put("date_completed", new TypeToken<Date>() {});
        
        deserializeFields.put("state", new TypeToken<PostPurchaseState>() {});
        
    }

    public PostPurchaseInfoEntityClassInfo() { }

    /** {@inheritDoc} */
    @Override
    public Class<PostPurchaseInfo> getEntityClass() {
        return PostPurchaseInfo.class;
    }

    /** {@inheritDoc} */
    @Override
    public Class<? extends Dao<PostPurchaseInfo, ?>> getDaoClass() {
        // No DAO class is supplied for this type.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyFieldName() {
        // No server key exists, so entities of this type cannot be matched to server records by
        // key.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyValue(PostPurchaseInfo entity) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        // Returns null even for a non-null map; the JSON carries no identifying field.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyValue(PostPurchaseInfo entity) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyValue(Map<String, ?> entityJsonMap) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        // No local key comes from JSON either, so this type has no key-based lookup from any
        // source.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        // A JSON null gives an empty map; unknown keys are skipped whole so the reader stays
        // aligned on the next name.
        Map<String, Object> map = new HashMap<>();

        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();

            TypeToken<?> fieldTypeToken = deserializeFields.get(fieldName);
            if (fieldTypeToken != null) {
                Object fieldValue = gson.getAdapter(fieldTypeToken).read(jsonReader);
                map.put(fieldName, fieldValue);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return map;
    }

    /** {@inheritDoc} */
    @Override
    public void applyJsonMap(PostPurchaseInfo entity, Map<String, ?> jsonMap, boolean ignoreRelationships) {

        // Fields are set only for keys present in the map, so missing keys leave existing values
        // unchanged.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
        
        if (jsonMap.containsKey("years_in_business")) {
            realmEntity.setYearsInBusiness((String) jsonMap.get("years_in_business"));
        }
        
        if (jsonMap.containsKey("priority")) {
            realmEntity.setPriority((String) jsonMap.get("priority"));
        }
        
        if (jsonMap.containsKey("date_completed")) {
            realmEntity.setDateCompleted((Date) jsonMap.get("date_completed"));
        }
        
        if (jsonMap.containsKey("state")) {
            realmEntity.setState((PostPurchaseState) jsonMap.get("state"));
        }
        
    }
        
    /** {@inheritDoc} */
    @Override
    public void copyToJson(PostPurchaseInfo entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as JSON null; otherwise the same four keys are written that
        // evaluateJsonMap reads.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
        jsonWriter.beginObject();
        
        jsonWriter.name("years_in_business");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getYearsInBusiness());
        
        jsonWriter.name("priority");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getPriority());
        
        jsonWriter.name("date_completed");
        gson.getAdapter(new TypeToken<Date>() {}).write(jsonWriter, realmEntity.getDateCompleted());
        
        jsonWriter.name("state");
        gson.getAdapter(new TypeToken<PostPurchaseState>() {}).write(jsonWriter, realmEntity.getState());
        
        // _id and _state are not written, so they do not survive a JSON round trip.
        jsonWriter.endObject();
    }

    /** {@inheritDoc} */
    @Override
    public PostPurchaseInfo newInstance(boolean localOnly, Entity context) {
        // localOnly and context are not used; a fresh local id is set before the model's init
        // block runs.
        RealmPostPurchaseInfo realmEntity = new RealmPostPurchaseInfo();
        
        realmEntity.set_id(Entity.Companion.generateId());
        
        PostPurchaseInfo.Companion.getInitBlock().invoke(realmEntity);
        
        return realmEntity;
    }

    /** {@inheritDoc} */
    @Override
    public PostPurchaseInfo clone(PostPurchaseInfo source, PostPurchaseInfo target, boolean copyLocalPrimaryKey, Entity owner) {
        RealmPostPurchaseInfo sourceRealmEntity = (RealmPostPurchaseInfo)source;
        
        // With no target a new instance with its own _id is created and filled.
        RealmPostPurchaseInfo targetRealmEntity = (RealmPostPurchaseInfo)(target != null ? target : newInstance(false, owner));

        // Without this flag the target keeps its own _id.
        if (copyLocalPrimaryKey) {
            targetRealmEntity.set_id(sourceRealmEntity.get_id());
        }
        
        targetRealmEntity.setYearsInBusiness(sourceRealmEntity.getYearsInBusiness());

        targetRealmEntity.setPriority(sourceRealmEntity.getPriority());

        targetRealmEntity.setDateCompleted(sourceRealmEntity.getDateCompleted());

        // _state is not copied, so the target keeps its own value.
        targetRealmEntity.setState(sourceRealmEntity.getState());

        
        return targetRealmEntity;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isDirty(PostPurchaseInfo entity) {
            // Never dirty; setDirty below stores nothing.
            return false;
        }

    /** {@inheritDoc} */
    @Override
    public void setDirty(PostPurchaseInfo entity, boolean dirty) {
        }

    /** {@inheritDoc} */
    @Override
     public boolean isPartial(PostPurchaseInfo entity) {
            // Never partial; setPartial below ignores its argument.
            return false;
        }

    /** {@inheritDoc} */
    @Override
    public void setPartial(PostPurchaseInfo entity, boolean partial) {
        }

    /** {@inheritDoc} */
    @Override
    public Exception validate(PostPurchaseInfo entity) {
        // Only _id is required, so an instance fresh from newInstance passes.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
        try {
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id","java.lang.String", null);
            }
            
            return null;
        } catch (Exception e) {
            // Exceptions from the cast or getter are returned, not thrown.
            return e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void cascadeDelete(PostPurchaseInfo entity, boolean justLocal) {
        // With justLocal true nothing is deleted; otherwise only this object is removed from
        // Realm.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;

        if (!justLocal) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /** {@inheritDoc} */
    @Override
    public <V> V getFieldValue(PostPurchaseInfo entity, String fieldName) {
        // Uses camelCase property names, so "dateCompleted" works while "date_completed" throws.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
            if (fieldName.equals("_id")) {
                return (V) realmEntity.get_id();
            } else
            if (fieldName.equals("yearsInBusiness")) {
                return (V) realmEntity.getYearsInBusiness();
            } else
            if (fieldName.equals("priority")) {
                return (V) realmEntity.getPriority();
            } else
            if (fieldName.equals("dateCompleted")) {
                return (V) realmEntity.getDateCompleted();
            } else
            if (fieldName.equals("_state")) {
                return (V) realmEntity.get_state();
            } else
        {
                // Any name not listed above fails with RuntimeException instead of returning null.
                throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPostPurchaseInfo doesn't have field: %s", fieldName));
            }
        }

    /** {@inheritDoc} */
    @Override
    public <V> void setFieldValue(PostPurchaseInfo entity, String fieldName, V value) {
        // Values must already be of the field's type or the cast throws ClassCastException.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
            if (fieldName.equals("_id")) {
                realmEntity.set_id((String) value);
            } else
            if (fieldName.equals("yearsInBusiness")) {
                realmEntity.setYearsInBusiness((String) value);
            } else
            if (fieldName.equals("priority")) {
                realmEntity.setPriority((String) value);
            } else
            if (fieldName.equals("dateCompleted")) {
                realmEntity.setDateCompleted((java.util.Date) value);
            } else
            if (fieldName.equals("_state")) {
                realmEntity.set_state((String) value);
            } else
        {
                throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPostPurchaseInfo doesn't have field: %s", fieldName));
            }
        }

    /** {@inheritDoc} */
    @Override
    public void ensureBacklinks(PostPurchaseInfo entity) {
        // Only the cast runs; the type has no backlinks to set up.
        RealmPostPurchaseInfo realmEntity = (RealmPostPurchaseInfo)entity;
    }

}
