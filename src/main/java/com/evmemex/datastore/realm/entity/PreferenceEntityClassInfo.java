/*
 * Connects the Preference entity to its Realm class, RealmPreference, and names PreferenceDao as
 * its DAO class. JSON handling is empty: deserializeFields never gets an entry, so evaluateJsonMap
 * skips every field, applyJsonMap sets nothing and copyToJson writes an empty object. Key and
 * value therefore change only through clone and the field accessors that work by name. Each item
 * argument is cast to RealmPreference.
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
import com.evmemex.datastore.model.Preference;
import com.evmemex.datastore.model.PreferenceDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PreferenceEntityClassInfo implements EntityClassInfo<Preference> {

    /**
     * This map is never filled, so every name lookup during evaluateJsonMap returns null.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    @Override
    public Class<Preference> getEntityClass() {
        return Preference.class;
    }

    @Override
    public Class<? extends Dao<Preference, ?>> getDaoClass() {
        return PreferenceDao.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return jsonMap; }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Example: {"key": "theme", "value": "dark"} gives an empty map, because each value is
            // skipped, but the whole object is still consumed.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                TypeAdapter<Object> adapter = gson.getAdapter(typeToken);
                Object value = adapter.read(reader);
                jsonMap.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject(); return jsonMap;
    }

    @Override
    public void applyJsonMap(Preference item, Map<String, ?> jsonMap, boolean cascade) {
        // The map is never read, so key and value stay unchanged whatever JSON was parsed.
        RealmPreference itemP = (RealmPreference) item;

    }

    @Override
    public void copyToJson(Preference item, Gson gson, JsonWriter writer) throws IOException {
        if (item == null) { writer.nullValue(); return; }
        RealmPreference itemP = (RealmPreference) item;
        // A non-null item is written as {}, and a null item as a JSON null.
        writer.beginObject();

        writer.endObject();
    }

    /**
     * No local, server or unique key is defined, so all of these lookups return null.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Preference item) { return null; }

    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyValue(Preference item) { return null; }

    @Override
    public String getUniquePropertyFieldName() { return null; }

    @Override
    public Preference newInstance(boolean init, Entity parent) {
        RealmPreference instance = new RealmPreference();
        // The generated id is set before the companion init block runs on the new instance.
        instance.set_id(Entity.Companion.generateId());
        Preference.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public  Preference clone(Preference sourceItem, Preference targetItem, boolean includeId, Entity parent) {
        RealmPreference sourceItemP = (RealmPreference) sourceItem;
        RealmPreference targetItemP = (RealmPreference) (targetItem != null ? targetItem : newInstance(false, parent));

        // The id is copied only with includeId; otherwise the target keeps its own id, whether it
        // was passed in or newly generated.
        if (includeId) targetItemP.set_id(sourceItemP.get_id());

        targetItemP.setKey(sourceItemP.getKey());
        targetItemP.setValue(sourceItemP.getValue());

        return targetItemP;
    }

    @Override
    public boolean isDirty(Preference item) { return false; }

    @Override
    public void setDirty(Preference item, boolean dirty) {  }

    @Override
    public boolean isPartial(Preference item) { return false; }

    @Override
    public void setPartial(Preference item, boolean partial) { }

    @Override
    public Exception validate(Preference item) {
        RealmPreference itemP = (RealmPreference) item;
        try {
            // The checks run in order, so an item that lacks both id and key reports only the id.
            // A null return means the item is valid.
            if (itemP.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (itemP.getKey() == null) return new PropertyValidationException("getKey", "java.lang.String", null);
            return null;
        } catch (Exception e) { return e; }
    }

    @Override
    public void cascadeDelete(Preference item, boolean bulk) {
        RealmPreference itemP = (RealmPreference) item;
        // A bulk call leaves the object alone; a single call deletes it from its Realm right away.
        if (!bulk) {RealmObject.deleteFromRealm(itemP);}
    }

    @Override
    public <V> V getFieldValue(Preference item, String fieldName) {
        RealmPreference itemP = (RealmPreference) item;
        // The accepted field names are "_id", "key" and "value"; any other name throws a
        // RuntimeException.
        if (fieldName.equals("_id")) return (V)itemP.get_id();
        else if (fieldName.equals("key")) return (V)itemP.getKey();
        else if (fieldName.equals("value")) return (V)itemP.getValue();
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPreference", fieldName));
    }

    @Override
    public <V> void setFieldValue(Preference item, String fieldName, V value) {
        RealmPreference itemP = (RealmPreference) item;
        // Each value is cast to String, so passing a non-String throws ClassCastException.
        if (fieldName.equals("_id")) itemP.set_id((String) value);
        else if (fieldName.equals("key")) itemP.setKey((String) value);
        else if (fieldName.equals("value")) itemP.setValue((String) value);
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPreference", fieldName));
    }

    @Override
    public void ensureBacklinks(Preference item) {
        // Preference has no backlinks, so only the type cast takes place here.
        RealmPreference itemP = (RealmPreference) item;
    }
}
