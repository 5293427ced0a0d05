/*
 * Converts a call-to-action plan between JSON, its Realm-backed object and access by property
 * name. evaluateJsonMap reads a JSON object into a map keyed by JSON name, and applyJsonMap writes
 * that map onto a RealmCanvasEntry. copyToJson writes the reverse direction with the same three
 * keys. The JSON, clone, validation, deletion and field-access methods cast the instance to
 * RealmCanvasEntry, so any other Canvas.CanvasEntry implementation throws ClassCastException
 * there. Dirty and partial flags, server and local keys and unique properties are not tracked:
 * those methods return false or null.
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
import com.evmemex.datastore.model.Canvas;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CanvasCanvasEntryEntityClassInfo implements EntityClassInfo<Canvas.CanvasEntry> {
    public Class<Canvas.CanvasEntry> getEntityClass() {
        return Canvas.CanvasEntry.class;
    }

    public Class<? extends Dao<Canvas.CanvasEntry, ?>> getDaoClass() {
        // No DAO class is tied to canvas entries, so callers always get null here.
        return null;
    }

    /**
     * Maps each accepted JSON key to the value type Gson should decode it as. It is filled once
     * when the class loads and only read afterwards. Keys are the snake_case wire names, not the
     * names used by getFieldValue.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("message", new TypeToken<String>(){});
        deserializeFields.put("highlighted", new TypeToken<Boolean>(){});
        deserializeFields.put("icon_url", new TypeToken<String>(){});
    }

    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        JsonToken token = reader.peek();
        // A JSON null where the object should be gives an empty map, so a later applyJsonMap
        // changes nothing.
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            TypeToken propertyType = deserializeFields.get(name);
            // Known keys are decoded with Gson's adapter for the declared type. For example,
            // {"message":"hi","x":1} gives {message=hi} and x is skipped. If a key repeats, the
            // HashMap keeps its last value.
            if (propertyType != null) {
                TypeAdapter adapter = gson.getAdapter(propertyType);
                result.put(name, adapter.read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    /**
     * Only keys present in the map are applied, so missing properties keep their current values. A
     * key mapped to null sets that property to null.
     */
    public void applyJsonMap(Canvas.CanvasEntry instance, Map<String, ?> properties, boolean isPartial) {
        RealmCanvasEntry obj = (RealmCanvasEntry)instance;
        if (properties.containsKey("message")) {
            obj.setMessage((String)properties.get("message"));
        }
        if (properties.containsKey("highlighted")) {
            obj.setHighlighted((Boolean)properties.get("highlighted"));
        }
        if (properties.containsKey("icon_url")) {
            obj.setIconUrl((String)properties.get("icon_url"));
        }
    }

    /**
     * Writes all three keys in a fixed order under the same names evaluateJsonMap reads, so the
     * output can be read back by this class.
     */
    public void copyToJson(Canvas.CanvasEntry instance, Gson gson, JsonWriter writer) throws IOException {
        if (instance == null) {
            writer.nullValue();
            return;
        }
        RealmCanvasEntry obj = (RealmCanvasEntry)instance;
        writer.beginObject();

        writer.name("message");
        TypeAdapter typeAdapter;
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getMessage());

        writer.name("highlighted");
        typeAdapter = gson.getAdapter(new TypeToken<Boolean>(){});
        typeAdapter.write(writer, obj.isHighlighted());

        writer.name("icon_url");
        typeAdapter = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter.write(writer, obj.getIconUrl());

        writer.endObject();
    }

    public Canvas.CanvasEntry newInstance(boolean partial, Entity parent) {
        // The id is generated and set before the shared init block runs on the new object.
        RealmCanvasEntry instance = new RealmCanvasEntry();
        instance.set_id(Entity.Companion.generateId());
        Canvas.CanvasEntry.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    public Canvas.CanvasEntry clone(Canvas.CanvasEntry instance, Canvas.CanvasEntry target, boolean idCopy, Entity parent) {
        RealmCanvasEntry src = ((RealmCanvasEntry)instance);
        // With no target, a fresh instance is built, so when idCopy is false the copy keeps its
        // own newly generated id. When a target is given and idCopy is false, the target keeps its
        // existing id.
        RealmCanvasEntry dst = ((RealmCanvasEntry)((target != null) ? target : newInstance(false, parent)));
        if (idCopy) {
            dst.set_id(src.get_id());
        }
        dst.setMessage(src.getMessage());
        dst.setHighlighted(src.isHighlighted());
        dst.setIconUrl(src.getIconUrl());
        return dst;
    }

    /**
     * Dirty and partial state are not stored: setters do nothing and getters return false.
     */
    public void setDirty(Canvas.CanvasEntry instance, boolean value) {
    }

    public boolean isDirty(Canvas.CanvasEntry instance) {
        return false;
    }

    public void setPartial(Canvas.CanvasEntry instance, boolean value) {
    }

    public boolean isPartial(Canvas.CanvasEntry instance) {
        return false;
    }

    /**
     * No server key, local key or unique property exists for this type, so each lookup returns
     * null.
     */
    public String getServerPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Canvas.CanvasEntry object) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> properties) {
        return null;
    }

    public String getUniquePropertyValue(Canvas.CanvasEntry object) {
        return null;
    }

    /**
     * Returns the first problem rather than throwing it, checking a missing id first and then a
     * missing message. highlighted and iconUrl may be null. An exception thrown by a getter is
     * also returned, and null means the object passed.
     */
    public Exception validate(Canvas.CanvasEntry instance) {
        RealmCanvasEntry obj = ((RealmCanvasEntry)instance);
        try {
            if (obj.get_id() == null)
                return new PropertyValidationException("get_id", String.class.getName(), null);
            if (obj.getMessage() == null)
                return new PropertyValidationException("getMessage", String.class.getName(), null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    public void ensureBacklinks(Canvas.CanvasEntry instance) {
        RealmCanvasEntry obj = ((RealmCanvasEntry)instance);
    }

    /**
     * Nothing is cascaded into. The object itself is removed from its Realm unless doNotDelete is
     * set.
     */
    public void cascadeDelete(Canvas.CanvasEntry instance, boolean doNotDelete) {
        RealmCanvasEntry obj = ((RealmCanvasEntry)instance);
        if (!doNotDelete) RealmObject.deleteFromRealm(obj);
    }

    /**
     * Names here are property names such as "isHighlighted" and "iconUrl", not the JSON keys
     * "highlighted" and "icon_url". Any other name, including a JSON key, throws RuntimeException.
     */
    public <V> V getFieldValue(Canvas.CanvasEntry instance, String name) {
        RealmCanvasEntry obj = ((RealmCanvasEntry)instance);
        if (name.equals("_id"))
            return (V)obj.get_id();
        if (name.equals("message"))
            return (V)obj.getMessage();
        if (name.equals("isHighlighted"))
            return (V)((Boolean)obj.isHighlighted());
        if (name.equals("iconUrl"))
            return (V)obj.getIconUrl();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvasEntry doesn't have field: %s", name));
    }

    public <V> void setFieldValue(Canvas.CanvasEntry instance, String name, V value) {
        RealmCanvasEntry obj = ((RealmCanvasEntry)instance);
        // Uses the same names as getFieldValue. If value does not match the property type, the
        // cast throws ClassCastException, and an unknown name throws RuntimeException.
        if (name.equals("_id"))
            obj.set_id((String)value);
        else
        if (name.equals("message"))
            obj.setMessage((String)value);
        else
        if (name.equals("isHighlighted"))
            obj.setHighlighted((Boolean)value);
        else
        if (name.equals("iconUrl"))
            obj.setIconUrl((String)value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvasEntry doesn't have field: %s", name));
    }
}
