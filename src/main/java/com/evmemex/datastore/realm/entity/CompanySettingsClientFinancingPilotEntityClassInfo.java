/*
 * Maps the Realm-backed ClientFinancingPilot settings object, which holds an id and one enabled
 * flag, to and from JSON through Gson's streaming API. Reading takes two steps: evaluateJsonMap
 * turns the stream into a map filtered by the static deserializeFields table, then applyJsonMap
 * copies the keys present onto an entity. Each method that takes the model casts it to
 * RealmClientFinancingPilot, so callers must pass that class. There is no server key, unique
 * property, DAO, dirty or partial state, so those methods return null or false, or do nothing.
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

public class CompanySettingsClientFinancingPilotEntityClassInfo implements EntityClassInfo<CompanySettings.ClientFinancingPilot> {

    /**
     * JSON keys that evaluateJsonMap reads, each with the Gson type its value is parsed as. Any
     * key not listed here is skipped on input.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("enabled", new TypeToken<Boolean>() {});
    }

    @Override
    public Class<CompanySettings.ClientFinancingPilot> getEntityClass() {
        return CompanySettings.ClientFinancingPilot.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.ClientFinancingPilot ClientFinancingPilot) {
        return null;
    }

    @Override
    public  String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.ClientFinancingPilot clientFinancingPilot) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> retVal = new HashMap<>();
        // A JSON null input yields an empty map, not null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        }
        else {
            reader.beginObject();
            // Recognised keys are parsed with their listed type and other keys are skipped, so
            // {"enabled":true,"x":1} gives {enabled=true}. A repeated key overwrites the earlier
            // entry.
            while (reader.hasNext()) {
                String name = reader.nextName();
                TypeToken typeToken = deserializeFields.get(name);
                if (typeToken != null) {
                    Object value = gson.getAdapter(typeToken).read(reader);
                    retVal.put(name, value);
                }
                else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

        return retVal;
    }

    @Override
    public void applyJsonMap(CompanySettings.ClientFinancingPilot clientFinancingPilot, Map<String, ?> jsonMap, boolean clearUndefined) {
        final RealmClientFinancingPilot ClientFinancingPilot = (RealmClientFinancingPilot) clientFinancingPilot;
        // Only keys present in the map are applied. clearUndefined is not consulted, so an absent
        // key leaves the current value as it is.
        if (jsonMap.containsKey("enabled")) {
            ClientFinancingPilot.setEnabled((Boolean) jsonMap.get("enabled"));
        }
    }

    @Override
    public void copyToJson(CompanySettings.ClientFinancingPilot clientFinancingPilot, Gson gson, JsonWriter writer) throws IOException {
        // A null object is written as JSON null. Otherwise the object gets the single enabled key,
        // the one evaluateJsonMap reads back; _id is not written.
        if (clientFinancingPilot == null) {
            writer.nullValue();
        }
        else {
            final RealmClientFinancingPilot ClientFinancingPilot = (RealmClientFinancingPilot) clientFinancingPilot;
            writer.beginObject();
            writer.name("enabled");
            gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, ClientFinancingPilot.getEnabled());
            writer.endObject();
        }
    }

    @Override
    public CompanySettings.ClientFinancingPilot newInstance(boolean dirty, Entity entityCtx) {
        final RealmClientFinancingPilot retVal = new RealmClientFinancingPilot();
        // The id is generated before the companion init block runs, so the block sees an id
        // already set. dirty and entityCtx are not used.
        retVal.set_id(Entity.Companion.generateId());
        CompanySettings.ClientFinancingPilot.Companion.getInitBlock().invoke(retVal);
        return retVal;
    }

    @Override
    public CompanySettings.ClientFinancingPilot clone(CompanySettings.ClientFinancingPilot from, CompanySettings.ClientFinancingPilot to, boolean copyPrimaryKey, Entity entityCtx) {
        final RealmClientFinancingPilot doFrom = (RealmClientFinancingPilot)from;
        // With no target, a new instance is created with its own generated id. Unless
        // copyPrimaryKey is set, the target keeps its id and the copy is a separate record.
        final RealmClientFinancingPilot doTo = (RealmClientFinancingPilot)(to != null ? to : newInstance(false, entityCtx));

        if (copyPrimaryKey) {
            doTo.set_id(doFrom.get_id());
        }
        doTo.setEnabled(doFrom.getEnabled());

        return doTo;
    }

    @Override
    public Exception validate(CompanySettings.ClientFinancingPilot clientFinancingPilot) {
        final RealmClientFinancingPilot entity = (RealmClientFinancingPilot) clientFinancingPilot;
        // Returns the problem instead of throwing it. Null means valid, a missing id gives a
        // PropertyValidationException, and any exception from the accessors is returned as is.
        try {
            if (entity.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            return null;
        }
        catch (Exception e) {
            return e;
        }
    }

    @Override
    public void setDirty(CompanySettings.ClientFinancingPilot clientFinancingPilot, boolean value) {
    }

    @Override
    public boolean isDirty(CompanySettings.ClientFinancingPilot clientFinancingPilot) {
        // Dirty and partial state are not tracked here, so both queries report false and both
        // setters ignore their value.
        return false;
    }

    @Override
    public void setPartial(CompanySettings.ClientFinancingPilot clientFinancingPilot, boolean value) {
    }

    @Override
    public boolean isPartial(CompanySettings.ClientFinancingPilot clientFinancingPilot) {
        return false;
    }

    @Override
    public void cascadeDelete(CompanySettings.ClientFinancingPilot clientFinancingPilot, boolean deeplyDirty) {
        final RealmClientFinancingPilot entity = (RealmClientFinancingPilot) clientFinancingPilot;
        // Deletes the object from its Realm only when deeplyDirty is false. There are no child
        // objects to cascade to.
        if (!deeplyDirty) RealmObject.deleteFromRealm(entity);
    }

    @Override
    public Class<? extends Dao<CompanySettings.ClientFinancingPilot, ?>> getDaoClass() {
        return null;
    }

    @Override
    public <V> V getFieldValue(CompanySettings.ClientFinancingPilot clientFinancingPilot, String name) {
        final RealmClientFinancingPilot entity = (RealmClientFinancingPilot) clientFinancingPilot;
        // Names here are the Java property names _id and enabled, and the flag is boxed with
        // Boolean.valueOf. Any other name throws a RuntimeException.
        if (name.equals("_id")) {
            return (V) entity.get_id();
        }
        if (name.equals("enabled")) {
            return (V) Boolean.valueOf(entity.getEnabled());
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancingPilot doesn't have field: %s", name));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.ClientFinancingPilot clientFinancingPilot, String name, V value) {
        final RealmClientFinancingPilot entity = (RealmClientFinancingPilot) clientFinancingPilot;
        // Values are cast, so _id needs a String and enabled a Boolean, or the cast fails.
        if (name.equals("_id")) {
            entity.set_id((String) value);
        }
        else if (name.equals("enabled")) {
            entity.setEnabled((Boolean) value);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientFinancingPilot doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(CompanySettings.ClientFinancingPilot clientFinancingPilot) {
        // There are no backlinks to keep up, so the cast is the whole body.
        final RealmClientFinancingPilot entity = (RealmClientFinancingPilot) clientFinancingPilot;
    }

}
