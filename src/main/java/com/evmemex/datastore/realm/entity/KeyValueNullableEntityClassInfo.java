/*
 * Converts a key/value entity between JSON and its Realm object, RealmKeyValueNullable, which
 * every method casts its argument to. Reading takes two steps: evaluateJsonMap turns a JSON object
 * into a map of known keys, then applyJsonMap copies only the keys present onto an entity.
 * copyToJson writes the reverse. The type has no children, no dirty or partial state, and no key,
 * unique property or DAO class.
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
import com.evmemex.datastore.model.KeyValueNullable;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KeyValueNullableEntityClassInfo implements EntityClassInfo<KeyValueNullable> {

    /**
     * JSON keys this type reads, each with the Gson type its value is decoded as; any other key in
     * the input is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("key", new TypeToken<String>(){});
        deserializeFields.put("value", new TypeToken<String>(){});
    }

    @Override
    public Class<KeyValueNullable> getEntityClass() {
        return KeyValueNullable.class;
    }

    /**
     * Returns an empty map, not null, for a JSON null. Otherwise each known key is read with
     * Gson's adapter for its token: {"key":"a","n":1,"value":null} gives {key="a", value=null},
     * because the string adapter reads a JSON null as null and the unknown "n" is skipped.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                jsonMap.put(name, gson.getAdapter(typeToken).read(reader));
            }
            else {
                // The skipped value must still be consumed, or the next nextName call would meet a
                // value token where a name is expected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    /**
     * A missing key keeps the current value, while a key mapped to null clears it. A non-String
     * value makes the cast throw ClassCastException.
     */
    @Override
    public void applyJsonMap(KeyValueNullable entity, Map<String, ?> jsonMap, boolean dirty) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        boolean has;
        has = jsonMap.containsKey("key");
        if (has) {
            realmEntity.setKey((String) jsonMap.get("key"));
        }
        has = jsonMap.containsKey("value");
        if (has) {
            realmEntity.setValue((String) jsonMap.get("value"));
        }
    }

    /**
     * A null entity is written as JSON null, matching the null case of evaluateJsonMap. Otherwise
     * both fields are written in the order key, then value.
     */
    @Override
    public void copyToJson(KeyValueNullable entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        writer.beginObject();
        writer.name("key");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getKey());
        writer.name("value");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getValue());
        writer.endObject();
    }

    /**
     * The id is assigned before the init block runs, so the block sees an entity that already has
     * one.
     */
    @Override
    public KeyValueNullable newInstance(boolean dirty, Entity parent) {
        RealmKeyValueNullable entity = new RealmKeyValueNullable();
        entity.set_id(Entity.Companion.generateId());
        Function1 initBlock =
                KeyValueNullable.Companion.getInitBlock();
        initBlock.invoke(entity);

        return entity;
    }

    /**
     * With a null newEntity, a fresh instance is made that has its own generated id; cloneId
     * decides whether the original's id replaces it.
     */
    @Override
    public KeyValueNullable clone(KeyValueNullable originalEntity, KeyValueNullable newEntity,
                             boolean cloneId, Entity parent) {
        RealmKeyValueNullable realmOriginalEntity = (RealmKeyValueNullable) originalEntity;
        RealmKeyValueNullable realmNewEntity = (RealmKeyValueNullable) (
                newEntity == null ? newInstance(false, parent) : newEntity);
        if (cloneId) {
            realmNewEntity.set_id(realmOriginalEntity.get_id());
        }
        realmNewEntity.setKey(realmOriginalEntity.getKey());
        realmNewEntity.setValue(realmOriginalEntity.getValue());

        return realmNewEntity;
    }

    /**
     * Returns the first problem rather than throwing it, or null if the entity is valid. A missing
     * id or key fails, but a null value is allowed.
     */
    @Override
    public Exception validate(KeyValueNullable entity) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException(
                        "get_id", "java.lang.String", null);
            }
            if (realmEntity.getKey() == null) {
                return new PropertyValidationException(
                        "getKey", "java.lang.String", null);
            }
        }
        catch (Exception blob) {
            return blob;
        }
        return null;
    }

    /**
     * This type has no children, so only the entity itself is deleted, and nothing is deleted when
     * omitSelf is true.
     */
    @Override
    public void cascadeDelete(KeyValueNullable entity, boolean omitSelf) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        if (!omitSelf) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(KeyValueNullable entity) {
        return false;
    }

    @Override
    public void setDirty(KeyValueNullable entity, boolean dirty) {
        // no-op
    }

    @Override
    public boolean isPartial(KeyValueNullable entity) {
        return false;
    }

    @Override
    public void setPartial(KeyValueNullable entity, boolean partial) {
        // no-op
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(KeyValueNullable entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(KeyValueNullable entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public Class<? extends Dao<KeyValueNullable, ?>> getDaoClass() {
        return null;
    }

    /**
     * Matches property names ("_id", "key", "value") and throws on any other name. Because the
     * cast is unchecked, a caller expecting the wrong type gets a ClassCastException where it uses
     * the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(KeyValueNullable entity, String fieldName) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        else if (fieldName.equals("key")) {
            return (V) realmEntity.getKey();
        }
        else if (fieldName.equals("value")) {
            return (V) realmEntity.getValue();
        }
        throw new RuntimeException(String.format(
                "Entity com.evmemex.datastore.realm.entity.RealmKeyValueNullable doesn't have field: %s",
                fieldName));
    }

    /**
     * Accepts the same three names as getFieldValue. A non-String value throws ClassCastException;
     * null is stored as null.
     */
    @Override
    public <V> void setFieldValue(KeyValueNullable entity, String fieldName, V value) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
        }
        else if (fieldName.equals("key")) {
            realmEntity.setKey((String) value);
        }
        else if (fieldName.equals("value")) {
            realmEntity.setValue((String) value);
        }
        else {
            throw new RuntimeException(String.format(
                    "Entity com.evmemex.datastore.realm.entity.RealmKeyValueNullable doesn't have field: %s",
                    fieldName));
        }
    }

    @Override
    public void ensureBacklinks(KeyValueNullable entity) {
        RealmKeyValueNullable realmEntity = (RealmKeyValueNullable) entity;
    }

}
