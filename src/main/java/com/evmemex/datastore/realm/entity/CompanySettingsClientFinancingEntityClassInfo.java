/*
 * Maps the client-financing part of company settings between JSON and its Realm-backed object,
 * which carries an id and an enabled flag. On read, evaluateJsonMap turns a JSON object into a map
 * of known keys, and applyJsonMap then copies those entries onto an entity; copyToJson writes the
 * reverse direction. Methods that read or write an entity cast it to RealmClientFinancing, so
 * another implementation of the model type fails with ClassCastException. The class defines no
 * unique property, server key or DAO, so those lookups return null, isDirty and isPartial return
 * false, and setDirty and setPartial do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsClientFinancingEntityClassInfo implements EntityClassInfo<CompanySettings.ClientFinancing> {

    /**
     * Whitelist of JSON keys, each with the type it is read as; keys not listed here are skipped
     * while parsing. A new persisted field therefore needs an entry both here and in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("enabled", new TypeToken<Boolean>() {});
    }

    public Class<CompanySettings.ClientFinancing> getEntityClass() {
        return CompanySettings.ClientFinancing.class;
    }

    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> jsonMap = new HashMap<>();
        final JsonToken nextToken = reader.peek();
        // A JSON null yields an empty map, so applyJsonMap then changes nothing.
        if (nextToken == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                // For example {"enabled":true,"x":1} gives a map holding only enabled=true, and x
                // is skipped with skipValue.
                jsonMap.put(fieldName, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    public void applyJsonMap(CompanySettings.ClientFinancing entity, Map<String, ?> jsonMap, boolean serverSync) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;
        
        // containsKey rather than a null check means a key absent from the JSON leaves the current
        // value as it is.
        if (jsonMap.containsKey("enabled")) {
            realmClientFinancing.setEnabled((Boolean) jsonMap.get("enabled"));
        }
    }

    public void copyToJson(CompanySettings.ClientFinancing entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;

        writer.beginObject();
        
        writer.name("enabled");
        // The _id field is not written, so the JSON holds only enabled.
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, realmClientFinancing.getEnabled());
        
        writer.endObject();
    }

    public CompanySettings.ClientFinancing newInstance(boolean initBlock, Entity scope) {
        final RealmClientFinancing realmClientFinancing = new RealmClientFinancing();

        // The id is set before the init block runs, so the block sees an entity that already has
        // one.
        realmClientFinancing.set_id(Entity.Companion.generateId());

        CompanySettings.ClientFinancing.Companion.getInitBlock().invoke(realmClientFinancing);
        return realmClientFinancing;
    }

    public CompanySettings.ClientFinancing clone(CompanySettings.ClientFinancing sourceEntity, CompanySettings.ClientFinancing targetEntity, final boolean full, Entity scope) {
        final RealmClientFinancing sourceRealmClientFinancing = (RealmClientFinancing) sourceEntity;
        // Without a target, a new instance is made, which receives a freshly generated id.
        final RealmClientFinancing targetRealmClientFinancing = (RealmClientFinancing) (targetEntity != null ? targetEntity : newInstance(false, scope));

        // With full set, the copy takes the source id too. Otherwise the target keeps its own id,
        // yielding a distinct entity with the same enabled value.
        if (full) {
            targetRealmClientFinancing.set_id(sourceRealmClientFinancing.get_id());
        }
        targetRealmClientFinancing.setEnabled(sourceRealmClientFinancing.getEnabled());
        return targetRealmClientFinancing;
    }

    public Exception validate(CompanySettings.ClientFinancing entity) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;
        
        try {
            // Only a missing id counts as invalid, and the result is returned rather than thrown,
            // with null meaning the entity passed. An exception raised while reading the id is
            // returned as the result as well.
            if (realmClientFinancing.get_id() == null) {
                return new PropertyValidationException("get_id", String.class.getName(), null);
            }
        } catch (Exception exception) {
            return exception;
        }
        return null;
    }

    public void cascadeDelete(CompanySettings.ClientFinancing entity, boolean skipDelete) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;

        // When skipDelete is true, the method returns without removing anything.
        if (!skipDelete) {
            RealmObject.deleteFromRealm(realmClientFinancing);
            return;
        }
    }

    public <V> V getFieldValue(CompanySettings.ClientFinancing entity, final String fieldName) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;
        // Names are matched exactly and case-sensitively; any other name throws a RuntimeException
        // that includes the name.
        if (fieldName.equals("_id")) {
            return (V) realmClientFinancing.get_id();
        }
        if (fieldName.equals("enabled")) {
            return (V) (Boolean) realmClientFinancing.getEnabled();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancing doesn't have field: %s", fieldName));
    }

    public <V> void setFieldValue(CompanySettings.ClientFinancing entity, final String fieldName, final V value) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;
        if (fieldName.equals("_id")) {
            // The value is cast to the field's type, so a value of the wrong type throws
            // ClassCastException before anything is set.
            realmClientFinancing.set_id((String) value);
        }
        else if (fieldName.equals("enabled")) {
            realmClientFinancing.setEnabled((Boolean) value);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancing doesn't have field: %s", fieldName));
        }
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(CompanySettings.ClientFinancing entity) {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(CompanySettings.ClientFinancing entity) {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public boolean isDirty(CompanySettings.ClientFinancing entity) {
        return false;

    }

    public boolean isPartial(CompanySettings.ClientFinancing entity) {
        return false;

    }

    public void ensureBacklinks(CompanySettings.ClientFinancing entity) {
        final RealmClientFinancing realmClientFinancing = (RealmClientFinancing) entity;
        
    }

    public void setDirty(CompanySettings.ClientFinancing entity, boolean dirty) {
        
    }

    public void setPartial(CompanySettings.ClientFinancing entity, boolean partial) {
        
    }

    public Class<? extends Dao<CompanySettings.ClientFinancing, ?>> getDaoClass() {
        return null;
    }
}
