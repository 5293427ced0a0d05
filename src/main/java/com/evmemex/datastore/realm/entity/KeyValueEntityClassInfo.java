/*
 * Describes how key/value pairs stored in Realm move to and from JSON and are created, copied,
 * validated and deleted, working on RealmKeyValue behind the KeyValue interface. Reading JSON is
 * split into two steps: evaluateJsonMap extracts the "key" and "value" entries into a map, and
 * applyJsonMap sets whichever of them are present. Every primary-key and unique-property lookup
 * returns null, and the local id is never taken from JSON or written to it.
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
import com.evmemex.datastore.model.KeyValue;
import com.evmemex.datastore.model.KeyValueDao;
import com.evmemex.datastore.model.MutableKeyValue;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Map;

public class KeyValueEntityClassInfo implements EntityClassInfo<KeyValue> {
    @Override public Class<KeyValue> getEntityClass() { return KeyValue.class; }
    @Override public Class<? extends Dao<KeyValue, ?>> getDaoClass() { return KeyValueDao.class; }

    /**
     * Neither a local key nor a server key can be read here, so all four key methods return null
     * whatever they are given; a pair's identity is only its generated _id.
     */
    @Override public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override public String getServerPrimaryKeyFieldName() { return null; }

    @Override public String getServerPrimaryKeyValue(KeyValue entity) { return null; }

    @Override public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    /**
     * Only these two keys are kept by evaluateJsonMap; anything else in the object is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new java.util.HashMap<>();
    static {
    deserializeFields.put("key", new TypeToken<String>() {});
    deserializeFields.put("value", new TypeToken<String>() {});
    }

    @Override public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonProperties = new java.util.HashMap<>();

        // A JSON null instead of an object produces an empty map.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        }
        else {
            reader.beginObject();
            while (reader.hasNext()) {
                String n = reader.nextName();
                TypeToken deserializeType = deserializeFields.get(n);
                // Unknown names are skipped whole, so {"key":"k","value":"v","ts":5} yields
                // {key=k, value=v}; a repeated name keeps its last value, and a JSON null value is
                // stored as a null entry.
                if(deserializeType == null) {
                    reader.skipValue();
                }
                else {
                    TypeAdapter adapter = gson.getAdapter(deserializeType);
                    Object value = adapter.read(reader);
                    jsonProperties.put(n, value);
                }
            }
            reader.endObject();
        }

        return jsonProperties;
    }

    /**
     * applyId is not consulted because the JSON form carries no id; key and value are each set
     * only when their entry is present, so {value=v} changes the value and keeps the existing key.
     */
    @Override public void applyJsonMap(KeyValue entity, Map<String, ?> jsonProperties,
            boolean applyId) {
        RealmKeyValue _mutable = (RealmKeyValue) entity;
        if(jsonProperties.containsKey("key")) {
            _mutable.setKey((String) jsonProperties.get("key"));
        }
        if(jsonProperties.containsKey("value")) {
            _mutable.setValue((String) jsonProperties.get("value"));
        }
    }

    /**
     * Writes exactly key and value, nulls included; the _id and the dirty flag are not written, so
     * a JSON round trip does not keep the pair's identity.
     */
    @Override public void copyToJson(KeyValue entity, Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();
            return;
        }

        RealmKeyValue mutable = (RealmKeyValue) entity;
        writer.beginObject();
        writer.name("key");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.getKey());
        writer.name("value");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.getValue());
        writer.endObject();
    }

    @Override public KeyValue newInstance(boolean ensureBacklinks, Entity skipEnsureBacklinkFor) {
        // A new pair gets a generated id and a clean dirty flag before the companion init block is
        // invoked on it.
        RealmKeyValue entity = new RealmKeyValue();
        entity.set_id(Entity.Companion.generateId());
        entity.set_isDirty(false);

        KeyValue.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * The id is copied only when first is true; otherwise a target created here keeps its newly
     * generated id.
     */
    @Override public KeyValue clone(KeyValue from, KeyValue to, boolean first,
            Entity skipEnsureBacklinkFor) {
        RealmKeyValue _from = (RealmKeyValue) from;
        RealmKeyValue _to = (RealmKeyValue)
                (to == null ? newInstance(false, skipEnsureBacklinkFor) : to);
        if(first) {
            _to.set_id(_from.get_id());
        }
        _to.set_isDirty(_from.get_isDirty());
        _to.setKey(_from.getKey());
        _to.setValue(_from.getValue());
        _to.setDirty(_from.isDirty());

        return _to;
    }

    /**
     * Returns the first failure rather than throwing it, checking id, then key, then value, and
     * returns null when all pass; for example, a pair with key k and a null value reports
     * getValue.
     */
    @Override public Exception validate(KeyValue entity) {
        RealmKeyValue mutable = (RealmKeyValue) entity;
        try {
            if(((mutable.get_id() == null))) throw new PropertyValidationException("get_id", "java.lang.String", null);
            if(((mutable.getKey() == null))) throw new PropertyValidationException("getKey", "java.lang.String", null);
            if(((mutable.getValue() == null))) throw new PropertyValidationException("getValue", "java.lang.String", null);
        } catch(Exception e) {
            return e;
        }
        return null;
    }

    /**
     * With updateOnly true the object is left alone; with false it is removed from its Realm.
     */
    @Override public void cascadeDelete(KeyValue entity, boolean updateOnly) {
        RealmKeyValue mutable = (RealmKeyValue) entity;
        if(!updateOnly) { RealmObject.deleteFromRealm(mutable); }
    }

    /**
     * A null entity counts as not dirty, and setDirty ignores null; the partial flag does not
     * apply here and always reads false.
     */
    @Override public boolean isDirty(KeyValue entity) {
        return entity != null ? entity.get_isDirty() : false;
    }
    @Override public void setDirty(KeyValue entity, boolean value) {
        if(entity != null) ((MutableKeyValue) entity).set_isDirty(value);
    }
    @Override public boolean isPartial(KeyValue entity) { return false; }
    @Override public void setPartial(KeyValue entity, boolean value) {  }

    @Override public String getUniquePropertyFieldName() { return null; }

    @Override public String getUniquePropertyValue(KeyValue entity) { return null; }

    @Override public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    /**
     * Accepts only _id, _isDirty, key and value; any other name throws RuntimeException, and a
     * wrong V only fails where the caller uses the result.
     */
    @Override public <V> V getFieldValue(KeyValue entity, String fieldName) {
        RealmKeyValue impl = (RealmKeyValue) entity;
        if(fieldName.equals("_id")) return (V) impl.get_id();
        else if(fieldName.equals("_isDirty")) return (V) ((Boolean) impl.get_isDirty());
        else if(fieldName.equals("key")) return (V) impl.getKey();
        else if(fieldName.equals("value")) return (V) impl.getValue();
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmKeyValue doesn't have field: %s", fieldName));
    }

    /**
     * Takes the same four names as getFieldValue; the value must match the property's type or the
     * cast throws ClassCastException.
     */
    @Override public <V> void setFieldValue(KeyValue entity, String fieldName, V value) {
        RealmKeyValue impl = (RealmKeyValue) entity;
        if(fieldName.equals("_id")) impl.set_id((String) value);
        else if(fieldName.equals("_isDirty")) impl.set_isDirty((Boolean) value);
        else if(fieldName.equals("key")) impl.setKey((String) value);
        else if(fieldName.equals("value")) impl.setValue((String) value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmKeyValue doesn't have field: %s", fieldName));    }

    @Override public void ensureBacklinks(KeyValue entity) {
        RealmKeyValue impl = (RealmKeyValue) entity;
    }
}
