/*
 * Maps the reminders part of an appointment's content between JSON and its Realm object,
 * RealmTimeContentReminders, which holds only an _id and an enabled flag. Incoming JSON is read in
 * two steps: evaluateJsonMap turns it into a plain map keyed by JSON names, then applyJsonMap
 * writes the keys it finds onto an existing object. copyToJson writes in the opposite direction.
 * Every entity argument is cast to RealmTimeContentReminders, so any other implementation of the
 * model interface fails with ClassCastException. The type has no DAO, no server or unique key, and
 * no dirty or partial tracking, so those methods return null or false, or do nothing.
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

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppointmentContentRemindersEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.Appointment.Content.Reminders> {
    /**
     * Maps each JSON key to the type Gson reads it as. It is filled once in the static block and
     * only read afterwards; keys not listed here are skipped when parsing.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("enabled", new TypeToken<Boolean>(){});
    }

    @Override public Class<com.evmemex.datastore.model.Appointment.Content.Reminders> getEntityClass() {
        return com.evmemex.datastore.model.Appointment.Content.Reminders.class;
    }

    /**
     * Returns null because this type has no DAO class, and none of the key methods below name a
     * key either.
     */
    @Override public Class<? extends Dao<com.evmemex.datastore.model.Appointment.Content.Reminders,?>> getDaoClass() {
        return null;
    }

    @Override public String getLocalPrimaryKeyValue(Map<String,?> map) {
        return null;
    }

    @Override public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override public String getServerPrimaryKeyValue(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        return null;
    }

    @Override public String getServerPrimaryKeyValue(Map<String,?> map) {
        return null;
    }

    @Override public String getUniquePropertyFieldName() {
        return null;
    }

    @Override public String getUniquePropertyValue(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        return null;
    }

    @Override public String getUniquePropertyValue(Map<String,?> map) {
        return null;
    }

    /**
     * Reads one JSON value into a map of the keys it recognises. A JSON null yields an empty map
     * rather than null, so it looks the same as {}. For {"enabled": true, "x": 5} the result is
     * {enabled=true}, because "x" has no entry in deserializeFields and is skipped. A repeated key
     * keeps the last value read.
     */
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String,Object>  map = new HashMap<>();
        
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                TypeAdapter adapter = gson.getAdapter(type);
                Object value = adapter.read(reader);
                map.put(name,value);
            } else {
                // skipValue consumes the whole value, nested objects included, so the reader is
                // left at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        
        return map;
    }

    /**
     * Only keys present in the map are applied, so an absent "enabled" leaves the stored flag
     * unchanged. updateUneditableFields has no effect because this type has no protected field.
     */
    public void applyJsonMap(com.evmemex.datastore.model.Appointment.Content.Reminders entity, Map<String,?> map, boolean updateUneditableFields) {
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        
        if (map.containsKey("enabled")) {
            Boolean value = (Boolean) map.get("enabled");
            realmEntity.setEnabled(value);
        }
        
    }

    /**
     * Always writes the full object, so the output contains "enabled" even when it was never set;
     * a null entity becomes JSON null. The _id is not written.
     */
    public void copyToJson(com.evmemex.datastore.model.Appointment.Content.Reminders entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        
        writer.beginObject();
        writer.name("enabled");
        TypeAdapter<Boolean> enabledAdapter = gson.getAdapter(new TypeToken<Boolean>(){});
        enabledAdapter.write(writer,realmEntity.getEnabled());
        writer.endObject();
    }

    /**
     * Creates an unmanaged object with a fresh _id whatever generateId is, and parent is not used.
     * The init block runs last, so it can override any default set before it.
     */
    public com.evmemex.datastore.model.Appointment.Content.Reminders newInstance(boolean generateId, Entity parent) {
        RealmTimeContentReminders realmEntity = new RealmTimeContentReminders();
        realmEntity.set_id(Entity.Companion.generateId());
        
        /*StartInitBlock*/
        com.evmemex.datastore.model.Appointment.Content.Reminders.Companion.getInitBlock().invoke(realmEntity);
        /*EndInitBlock*/
        
        return realmEntity;
    }

    /**
     * Copies from into to, creating to with newInstance when it is null. When generateId is true
     * the destination takes the source's _id; when false it keeps its own, such as the one
     * newInstance just generated.
     */
    public com.evmemex.datastore.model.Appointment.Content.Reminders clone(com.evmemex.datastore.model.Appointment.Content.Reminders from, com.evmemex.datastore.model.Appointment.Content.Reminders to, boolean generateId, Entity parent) {
        RealmTimeContentReminders realmSrc = (RealmTimeContentReminders) from;
        if (to == null) {
            to = newInstance(false, parent);
        }
        RealmTimeContentReminders realmDst = (RealmTimeContentReminders) to;
        
        if (generateId) {
            realmDst.set_id(realmSrc.get_id());
        }
        realmDst.setEnabled(realmSrc.getEnabled());
        return to;
    }

    /**
     * Returns the first problem instead of throwing it: a PropertyValidationException when _id is
     * null, or any exception raised while reading. Null means the object is valid.
     */
    public Exception validate(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        try {
            if (realmEntity.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * With terminal true the object stays in the Realm; with false it is removed. There are no
     * child objects to delete first.
     */
    public void cascadeDelete(com.evmemex.datastore.model.Appointment.Content.Reminders entity, boolean terminal) {
        RealmTimeContentReminders realmEntity =  (RealmTimeContentReminders) entity;
        if (!terminal) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /* is dirty, partial, dirty setter */
    
    public boolean isDirty(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        // This type has no dirty flag, so it always reports clean, and setDirty below ignores its
        // value.
        return false;
        
    }

    
    public boolean isPartial(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        return false;
    }

    
    public void setDirty(com.evmemex.datastore.model.Appointment.Content.Reminders entity, boolean value) {
        
    }

    
    public void setPartial(com.evmemex.datastore.model.Appointment.Content.Reminders entity, boolean value) {
        
    }

    
    /**
     * Uses stored property names ("_id", "enabled"), not JSON names. Any other name throws a
     * RuntimeException naming the Realm class.
     */
    public <T> T getFieldValue(com.evmemex.datastore.model.Appointment.Content.Reminders entity, String fieldName) {
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        if (fieldName.equals("_id")) {
            return (T)realmEntity.get_id();
        } else if (fieldName.equals("enabled")) {
            return (T) (Boolean)realmEntity.getEnabled();
        }else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s","com.evmemex.datastore.realm.entity.RealmTimeContentReminders",fieldName));
        }
    }

    
    /**
     * Casts value to the property's type, so a value of another type throws ClassCastException.
     * Unknown names throw as in getFieldValue.
     */
    public <T> void setFieldValue(com.evmemex.datastore.model.Appointment.Content.Reminders entity, String fieldName, T value) {
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (fieldName.equals("enabled")) {
            realmEntity.setEnabled((Boolean)value);
        }else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s","com.evmemex.datastore.realm.entity.RealmTimeContentReminders",fieldName));
        }
    }

    
    public void ensureBacklinks(com.evmemex.datastore.model.Appointment.Content.Reminders entity) {
        // Only the cast runs here, since this object holds no children or links to repair, but a
        // wrong entity type still throws ClassCastException.
        RealmTimeContentReminders realmEntity = (RealmTimeContentReminders) entity;
        
        
    }

}
