/*
 * Tells the datastore how to parse, serialise, create, copy, check and delete a record of two Long
 * limits, "daily" and "monthly", kept in the Realm class RealmCcpTotalLimit. Incoming JSON goes
 * through evaluateJsonMap into a map of recognised keys, and applyJsonMap then copies that map
 * onto an entity. copyToJson writes those same keys back out. Each entity argument is cast to
 * RealmCcpTotalLimit before use. The key, dirty, partial and Dao queries all return constants.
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

public class I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpTotalLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit> {

    /**
     * Holds the only JSON keys evaluateJsonMap keeps, each with the Gson type used to read it.
     * "_id" is not listed, so any id in server JSON is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
        deserializeFields.put("monthly", new TypeToken<Long>() {});
    }

    public Class<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit> getEntityClass() {
        return I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit.class;
    }

    /**
     * Returns null, like the other key lookups that follow: no server primary key or unique
     * property is defined for this type, so nothing is extracted from maps or entities.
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

    public String getServerPrimaryKeyValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity){
        return null;
    }

    public String getUniquePropertyValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity){
        return null;
    }

    /**
     * This type keeps no dirty or partial flag: the getters answer false and the setters ignore
     * their argument.
     */
    public boolean isDirty(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity) {
        return false;
    }

    public void setDirty(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, boolean dirty) {
    }

    public boolean isPartial(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity) {
        return false;
    }

    public void setPartial(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, boolean partial) {
    }

    /**
     * Returns a map of recognised keys only. A JSON null where the object should be is consumed
     * and yields an empty map, and a duplicated key keeps the later value. For example
     * {"monthly":9000,"x":[1,2]} yields {monthly=9000}.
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
                // Skipping the whole value, arrays and objects included, keeps the reader aligned
                // on the next name.
                reader.skipValue();
            } else {
                serverMap.put(name, gson.getAdapter(typeToken).read(reader));
            }
        }
        reader.endObject();

        return serverMap;
    }

    /**
     * Sets only the fields whose keys are present, so missing fields are left unchanged. A present
     * key mapped to null clears the field. A non-Realm entity fails the cast with
     * ClassCastException.
     */
    public void applyJsonMap(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, Map<String, ?> jsonMap, boolean isPLU) {
        RealmCcpTotalLimit realmEntity = (RealmCcpTotalLimit)entity;

        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long) jsonMap.get("daily"));
        }
        if (jsonMap.containsKey("monthly")) {
            realmEntity.setMonthly((Long) jsonMap.get("monthly"));
        }
    }

    /**
     * Emits the keys evaluateJsonMap expects, so the output round-trips; the id is left out.
     */
    public void copyToJson(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmCcpTotalLimit proxy = (RealmCcpTotalLimit)entity;

        writer.beginObject();

        writer.name("daily");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, proxy.getDaily());

        writer.name("monthly");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, proxy.getMonthly());

        writer.endObject();
    }

    public I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit newInstance(boolean isMultipart, Entity parent) {
        RealmCcpTotalLimit entity = new RealmCcpTotalLimit();
        // The id is set first, so the init block runs on an entity that already has one.
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies daily and monthly onto the destination, creating it when destEntity is null. The
     * source id replaces the destination's only when setID is true; otherwise a freshly created
     * destination keeps its generated id.
     */
    public I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit clone(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entityToClone, I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit destEntity, boolean setID, Entity parent) {
        RealmCcpTotalLimit sentCcpTotalLimit = (RealmCcpTotalLimit) entityToClone;

        if (destEntity == null) {
            destEntity = newInstance(false /* isMultipart */, parent);
        }

        RealmCcpTotalLimit destCcpTotalLimit = (RealmCcpTotalLimit) destEntity;

        destCcpTotalLimit.setDaily(sentCcpTotalLimit.getDaily());
        destCcpTotalLimit.setMonthly(sentCcpTotalLimit.getMonthly());

        if (setID) {
            destCcpTotalLimit.set_id(sentCcpTotalLimit.get_id());
        }

        return destCcpTotalLimit;
    }

    /**
     * Returns the problem rather than throwing it, and null means the entity passed. Only a null
     * _id fails, and any exception thrown while checking is returned as well.
     */
    public Exception validate(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entityToValidate) {
        RealmCcpTotalLimit entityToSend = (RealmCcpTotalLimit) entityToValidate;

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
     * With manualCascade true this does nothing. Otherwise it deletes the object from its Realm,
     * which requires a managed object and an open write transaction.
     */
    public void cascadeDelete(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit totalLimit, boolean manualCascade) {
        if(!manualCascade) {
            RealmObject.deleteFromRealm((RealmCcpTotalLimit)totalLimit);
        }
    }

    public void ensureBacklinks(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit totalLimit) {
        RealmCcpTotalLimit realmTotalLimit = (RealmCcpTotalLimit) totalLimit;
    }

    /**
     * Recognises "daily", "monthly" and "_id", and throws RuntimeException for anything else. V
     * must match the stored type (Long or String), or the unchecked cast surfaces as
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, String fieldName) {
        RealmCcpTotalLimit entityToSend = (RealmCcpTotalLimit) entity;

        if(fieldName.equals("daily")) {
            return (V) (Long) entityToSend.getDaily();
        }
        if(fieldName.equals("monthly")) {
            return (V) (Long) entityToSend.getMonthly();
        }

        if (fieldName.equals("_id")) {
            return (V)entityToSend.get_id();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpTotalLimit doesn't have field: %s", fieldName));
    }

    /**
     * Uses the same names as getFieldValue and can also replace _id, which the JSON path cannot. A
     * mistyped value throws ClassCastException before the field changes.
     */
    @SuppressWarnings("unchecked")
    public <V> void setFieldValue(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit entity, String fieldName, V value) {
        RealmCcpTotalLimit entityToSend = (RealmCcpTotalLimit) entity;

        if(fieldName.equals("daily")) {
            entityToSend.setDaily((Long) value);
        } else if(fieldName.equals("monthly")) {
            entityToSend.setMonthly((Long) value);
        } else if (fieldName.equals("_id")) {
            entityToSend.set_id((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpTotalLimit doesn't have field: %s", fieldName));
        }
    }

    /**
     * No Dao class is given for this type.
     */
    public Class<? extends Dao<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit, ?>> getDaoClass() {
        return null;
    }
}
