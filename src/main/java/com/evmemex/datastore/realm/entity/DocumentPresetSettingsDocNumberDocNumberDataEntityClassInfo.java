/*
 * Converts DocumentPresetSettings.DocNumber.DocNumberData entities, stored as RealmDocNumberData,
 * to and from JSON through Gson, and also creates, clones, validates, deletes and accesses them by
 * field name. JSON reading first collects the single known key "prefix" into a map with
 * evaluateJsonMap, then applyJsonMap writes it onto an entity. copyToJson writes the object back
 * with that one key. Property access by name also covers _id.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsDocNumberDocNumberDataEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.DocNumber.DocNumberData> {
    public Class<DocumentPresetSettings.DocNumber.DocNumberData> getEntityClass() {
        return DocumentPresetSettings.DocNumber.DocNumberData.class;
    }

    /**
     * Lists the only JSON key kept by evaluateJsonMap, with the type Gson decodes it as. The map
     * is filled once in the static block and read-only afterward.
     */
    private final static java.util.Map<String, com.google.gson.reflect.TypeToken> deserializeFields = new java.util.HashMap<String, com.google.gson.reflect.TypeToken>();

    static {
        deserializeFields.put("prefix", new com.google.gson.reflect.TypeToken<String>() {
        });
    }

    public java.util.Map<String, Object> evaluateJsonMap(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        java.util.Map<String, Object> fields = new HashMap<String, Object>();

        // A JSON null yields an empty map rather than null, so applying it changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return fields;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(key);
            if (typeToken != null) {
                com.google.gson.TypeAdapter typeAdapter = gson.getAdapter(typeToken);
                // A JSON null under "prefix" is stored as a null value, which applyJsonMap then
                // writes onto the entity. For example, {"prefix":null,"x":1} yields {prefix=null}.
                fields.put(key, typeAdapter.read(reader));
            } else {
                // Unknown keys, including nested objects or arrays, are consumed whole so that
                // reading can continue.
                reader.skipValue();
            }
        }
        reader.endObject();
        return fields;
    }

    /**
     * The prefix is changed only when the key is present, so an empty map leaves the entity as it
     * was. The cast fails for any implementation other than RealmDocNumberData.
     */
    public void applyJsonMap(DocumentPresetSettings.DocNumber.DocNumberData _entity, java.util.Map<String, ?> jsonMap, boolean _resolveLinks) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;
        if (jsonMap.containsKey("prefix")) {
            entity.setPrefix((String) jsonMap.get("prefix"));
        }
    }

    public void copyToJson(DocumentPresetSettings.DocNumber.DocNumberData _entity, com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer) throws java.io.IOException {
        // A null entity is written as JSON null.
        if (_entity == null) {
            writer.nullValue();
            return;
        }

        RealmDocNumberData entity = (RealmDocNumberData) _entity;
        writer.beginObject();
        writer.name("prefix");
        com.google.gson.TypeAdapter<String> adapter_prefix = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {
        });
        adapter_prefix.write(writer, entity.getPrefix());
        writer.endObject();
    }

    /**
     * The entity gets a fresh id before the shared init block runs, so the block sees it. Unlike
     * parent-linked types, this one stores no link to fromRelationship.
     */
    public DocumentPresetSettings.DocNumber.DocNumberData newInstance(boolean _applyDefaults, Entity fromRelationship) {
        RealmDocNumberData entity = new RealmDocNumberData();
        entity.set_id(Entity.Companion.generateId());
        DocumentPresetSettings.DocNumber.DocNumberData.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    public DocumentPresetSettings.DocNumber.DocNumberData clone(DocumentPresetSettings.DocNumber.DocNumberData _entity, DocumentPresetSettings.DocNumber.DocNumberData _dest, boolean _copyId, Entity fromRelationship) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;
        // A missing destination is replaced by a new instance with a generated id. When _copyId is
        // false, that id, or the id of a given destination, is kept.
        RealmDocNumberData dest = (RealmDocNumberData) (_dest != null ? _dest : newInstance(false, fromRelationship));
        if (_copyId) {
            dest.set_id(entity.get_id());
        }
        dest.setPrefix(entity.getPrefix());
        return dest;
    }

    /**
     * Returns the first null property, _id before prefix, as an exception and does not throw it. A
     * null result means the entity is valid, and an exception thrown by a getter is returned as
     * well.
     */
    public Exception validate(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;
        try {
            if (entity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (entity.getPrefix() == null) {
                return new PropertyValidationException("getPrefix", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Dirty and partial flags are not kept for this type: reads give false and writes are ignored.
     */
    public boolean isDirty(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        return false;
    }

    public void setDirty(DocumentPresetSettings.DocNumber.DocNumberData _entity, boolean _isDirty) {
    }

    public boolean isPartial(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        return false;
    }

    public void setPartial(DocumentPresetSettings.DocNumber.DocNumberData _entity, boolean _isPartial) {
    }

    /**
     * There are no child objects to cascade to, so only this object is removed, and only when
     * _skipRealmDelete is false. Realm requires a managed object inside a write transaction.
     */
    public void cascadeDelete(DocumentPresetSettings.DocNumber.DocNumberData _entity, boolean _skipRealmDelete) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;
        if (!_skipRealmDelete) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    /**
     * No server key, unique property or DAO class is declared for this type, so each lookup
     * returns null.
     */
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getServerPrimaryKeyValue(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getUniquePropertyValue(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        return null;
    }

    public Class<? extends Dao<DocumentPresetSettings.DocNumber.DocNumberData, ?>> getDaoClass() {
        return null;
    }

    /**
     * Accepts only "_id" and "prefix" and throws a RuntimeException naming the field for any other
     * name. The cast to V is unchecked.
     */
    public <V> V getFieldValue(DocumentPresetSettings.DocNumber.DocNumberData _entity, String fieldName) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;

        if (fieldName.equals("_id")) {
            return (V) entity.get_id();
        }

        if (fieldName.equals("prefix")) {
            return (V) entity.getPrefix();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocNumberData doesn't have field: %s", fieldName));
    }

    /**
     * A non-String value fails with ClassCastException. An unknown name throws, just as in
     * getFieldValue.
     */
    public <V> void setFieldValue(DocumentPresetSettings.DocNumber.DocNumberData _entity, String fieldName, V fieldValue) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;

        if (fieldName.equals("_id")) {
            entity.set_id((String) fieldValue);
            return;
        }

        if (fieldName.equals("prefix")) {
            entity.setPrefix((String) fieldValue);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocNumberData doesn't have field: %s", fieldName));

    }

    /**
     * Only casts the entity, so it fails for a foreign implementation and otherwise has no effect.
     */
    public void ensureBacklinks(DocumentPresetSettings.DocNumber.DocNumberData _entity) {
        RealmDocNumberData entity = (RealmDocNumberData) _entity;
    }
}
