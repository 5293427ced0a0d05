/*
 * Lets the datastore read, write, create, copy, check and delete a record holding two nullable
 * Long limits, "daily" and "monthly", stored as the Realm class RealmCcpRemainingLimit. Server
 * JSON is parsed by evaluateJsonMap into a map of known keys, and applyJsonMap then writes that
 * map onto an entity. copyToJson emits the same keys, so its output parses back. Every method that
 * takes an entity first casts it to RealmCcpRemainingLimit. The key, dirty, partial and Dao
 * queries return fixed answers.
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
import com.evmemex.datastore.model.I2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpRemainingLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit> {

    /**
     * Maps each JSON key accepted by evaluateJsonMap to the Gson type used to read its value. Keys
     * absent here, including "_id", are skipped while parsing, so the id never comes from server
     * JSON.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
        deserializeFields.put("monthly", new TypeToken<Long>() {});
    }

    public Class<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit> getEntityClass() {
        return I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit.class;
    }

    /**
     * Returns null, as do the other key lookups below: the type names no server primary key or
     * unique property, so there is no key value to take from a map or an entity.
     */
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> serverMap) {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> serverMap) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> localMap) {
        return null;
    }

    public String getServerPrimaryKeyValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity){
        return null;
    }

    public String getUniquePropertyValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity){
        return null;
    }

    /**
     * Dirty and partial state is not tracked for this type: both getters report false and both
     * setters discard the flag they are given.
     */
    public boolean isDirty(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity) {
        return false;
    }

    public void setDirty(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, boolean dirty) {
    }

    public boolean isPartial(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity) {
        return false;
    }

    public void setPartial(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, boolean partial) {
    }

    /**
     * Returns a map holding only recognised keys. A JSON null in place of the object is consumed
     * and gives an empty map, and a key repeated in the object keeps its last value. For example
     * {"daily":500,"extra":1} yields {daily=500}.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> serverMap = new HashMap<>();

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return serverMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);

            if (typeToken == null) {
                // skipValue consumes the whole value, nested objects included, so the reader is
                // left at the next name and the loop can continue.
                reader.skipValue();
            } else {
                serverMap.put(name, gson.getAdapter(typeToken).read(reader));
            }
        }
        reader.endObject();

        return serverMap;
    }

    /**
     * Only keys present in the map are applied, so a field missing from the server JSON keeps its
     * current value. A key present with a null value sets the field to null. The entity must be a
     * RealmCcpRemainingLimit, or the cast throws ClassCastException.
     */
    public void applyJsonMap(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, Map<String, ?> jsonMap, boolean isPLU) {
        RealmCcpRemainingLimit realmEntity = (RealmCcpRemainingLimit)entity;

        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long) jsonMap.get("daily"));
        }
        if (jsonMap.containsKey("monthly")) {
            realmEntity.setMonthly((Long) jsonMap.get("monthly"));
        }
    }

    /**
     * Writes the same "daily" and "monthly" keys that evaluateJsonMap reads; _id is not written.
     */
    public void copyToJson(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmCcpRemainingLimit proxy = (RealmCcpRemainingLimit)entity;

        writer.beginObject();

        writer.name("daily");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, proxy.getDaily());

        writer.name("monthly");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, proxy.getMonthly());

        writer.endObject();
    }

    public I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit newInstance(boolean isMultipart, Entity parent) {
        RealmCcpRemainingLimit entity = new RealmCcpRemainingLimit();
        // The id is assigned before the init block runs, so the block already sees an entity with
        // an id.
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies both limits from source to destination. Without setID the destination keeps its own
     * id; with destEntity null, that is the id newInstance generated rather than the source's.
     */
    public I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit clone(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entityToClone, I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit destEntity, boolean setID, Entity parent) {
        RealmCcpRemainingLimit sentCcpRemainingLimit = (RealmCcpRemainingLimit) entityToClone;

        if (destEntity == null) {
            destEntity = newInstance(false /* isMultipart */, parent);
        }

        RealmCcpRemainingLimit destCcpRemainingLimit = (RealmCcpRemainingLimit) destEntity;

        destCcpRemainingLimit.setDaily(sentCcpRemainingLimit.getDaily());
        destCcpRemainingLimit.setMonthly(sentCcpRemainingLimit.getMonthly());

        if (setID) {
            destCcpRemainingLimit.set_id(sentCcpRemainingLimit.get_id());
        }

        return destCcpRemainingLimit;
    }

    /**
     * Reports failure by returning the exception instead of throwing it, and null means valid.
     * Only _id is checked, and any exception raised while reading it becomes the result.
     */
    public Exception validate(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entityToValidate) {
        RealmCcpRemainingLimit entityToSend = (RealmCcpRemainingLimit) entityToValidate;

        try {
            if (entityToSend.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * When manualCascade is true nothing is deleted here. Otherwise the object is removed from its
     * Realm, which Realm permits only for a managed object inside a write transaction.
     */
    public void cascadeDelete(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit remainingLimit, boolean manualCascade) {
        if(!manualCascade) {
            RealmObject.deleteFromRealm((RealmCcpRemainingLimit)remainingLimit);
        }
    }

    public void ensureBacklinks(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit remainingLimit) {
        RealmCcpRemainingLimit realmRemainingLimit = (RealmCcpRemainingLimit) remainingLimit;
    }

    /**
     * Accepts "daily", "monthly" and "_id"; any other name throws RuntimeException. The caller's V
     * must be Long for the limits and String for _id, or the unchecked cast fails with
     * ClassCastException where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, String fieldName) {
        RealmCcpRemainingLimit entityToSend = (RealmCcpRemainingLimit) entity;

        if(fieldName.equals("daily")) {
            return (V) (Long) entityToSend.getDaily();
        }
        if(fieldName.equals("monthly")) {
            return (V) (Long) entityToSend.getMonthly();
        }

        if (fieldName.equals("_id")) {
            return (V)entityToSend.get_id();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit doesn't have field: %s", fieldName));
    }

    /**
     * Takes the same three names as getFieldValue but, unlike the JSON path, can overwrite _id. A
     * value of the wrong type throws ClassCastException at the cast before anything is stored.
     */
    @SuppressWarnings("unchecked")
    public <V> void setFieldValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit entity, String fieldName, V value) {
        RealmCcpRemainingLimit entityToSend = (RealmCcpRemainingLimit) entity;

        if(fieldName.equals("daily")) {
            entityToSend.setDaily((Long) value);
        } else if(fieldName.equals("monthly")) {
            entityToSend.setMonthly((Long) value);
        } else if (fieldName.equals("_id")) {
            entityToSend.set_id((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit doesn't have field: %s", fieldName));
        }
    }

    /**
     * No Dao class is supplied for this type.
     */
    public Class<? extends Dao<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit, ?>> getDaoClass() {
        return null;
    }
}
