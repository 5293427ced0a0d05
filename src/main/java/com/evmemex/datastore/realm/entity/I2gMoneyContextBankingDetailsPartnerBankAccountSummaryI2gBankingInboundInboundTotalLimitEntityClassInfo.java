/*
 * Converts the daily and monthly Long values of a total-limit entity between JSON and the Realm
 * class RealmInboundTotalLimit. Incoming JSON goes first through evaluateJsonMap, which builds a
 * map of recognized properties, and then through applyJsonMap, which stores that map on an entity.
 * copyToJson does the reverse. Creation, copying, validation, deletion and by-name field access
 * all act on the same three stored values: daily, monthly and _id. Every method that takes an
 * entity casts it to RealmInboundTotalLimit first.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundTotalLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> {
    /**
     * A static lookup from accepted JSON property name to the Gson type used to decode it; it is
     * written only by the static initializer.
     */
    static private final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("daily", new TypeToken<Long>(){});
        deserializeFields.put("monthly", new TypeToken<Long>(){});
    }

    @Override 
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class;
    }

    /**
     * This entity type reports no DAO class of its own.
     */
    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit, ?>> getDaoClass() {
        return null;
    }

    /**
     * Like the key and unique-property lookups that follow, this returns null whatever it is
     * given.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Decodes only names found in deserializeFields. For example, {"monthly": 9000, "extra":
     * [1,2]} becomes {monthly=9000}: the array is skipped and "daily" is absent from the map.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader gsonReader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        // JSON null instead of an object is consumed and gives an empty map rather than null, so
        // callers can apply it without a null check.
        if (gsonReader.peek() == JsonToken.NULL) {
            gsonReader.nextNull();
            return map;
        }

        gsonReader.beginObject();

        while (gsonReader.hasNext()) {
            String fieldName = gsonReader.nextName();

            TypeToken type = deserializeFields.get(fieldName);
            if (type != null) {
                map.put(fieldName, gson.getAdapter(type).read(gsonReader));
            } else {
                // Skipping keeps the reader positioned on the next property name even when the
                // unknown value is a nested object or array.
                gsonReader.skipValue();
            }
        }

        // endObject is needed to leave the reader after the closing brace for whatever the caller
        // reads next.
        gsonReader.endObject();

        return map;
    }

    /**
     * Absent keys leave the stored values untouched, while a present key with a null value passes
     * null to the setter; forceApply has no effect.
     */
    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, Map<String, ?> map, boolean forceApply) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;
        if (map.containsKey("daily")) {
            realmEntity.setDaily((Long) map.get("daily"));
        }
        if (map.containsKey("monthly")) {
            realmEntity.setMonthly((Long) map.get("monthly"));
        }
    }

    /**
     * A null entity becomes JSON null. Otherwise both properties are always written, in the same
     * names evaluateJsonMap accepts.
     */
    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;

        jsonWriter.beginObject();
        jsonWriter.name("daily");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getDaily());
        jsonWriter.name("monthly");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getMonthly());
        jsonWriter.endObject();
    }

    /**
     * A generated id is assigned before the init block is invoked, so the block sees a filled-in
     * _id; the flag and parent are unused.
     */
    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit newInstance(boolean forceApplyAnything, Entity parent) {
        RealmInboundTotalLimit entity = new RealmInboundTotalLimit();
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit from, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit to, boolean saveUid, Entity parent) {
        RealmInboundTotalLimit fromEntity = (RealmInboundTotalLimit) from;
        // If no target is given, newInstance supplies one with a fresh id; parent is passed along
        // but newInstance ignores it.
        RealmInboundTotalLimit toEntity = (RealmInboundTotalLimit) (to != null ? to : newInstance(false, parent));

        toEntity.setDaily(fromEntity.getDaily());
        toEntity.setMonthly(fromEntity.getMonthly());

        // Without saveUid the copy keeps the target's own _id, so copying into a new entity gives
        // a distinct id unless saveUid is true.
        if (saveUid) {
            toEntity.set_id(fromEntity.get_id());
        }

        return toEntity;
    }

    /**
     * Returns null when the entity is valid, and otherwise an exception object; _id is the only
     * required field, and exceptions thrown during the check are returned rather than propagated.
     */
    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;
        try {
            if (realmEntity.get_id() == null) { return new PropertyValidationException("get_id", "java.lang.String", null); }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, boolean forceApplyAnything) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;


        // Deletion from Realm happens only when forceApplyAnything is false, and nothing else is
        // deleted because this entity holds no references.
        if (!forceApplyAnything) { RealmObject.deleteFromRealm(realmEntity); }
    }

    /**
     * Reads one of the three stored fields by name, boxing the result into V with an unchecked
     * cast.
     */
    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, String fieldName) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;
        if (fieldName.equals("daily")) { return (V) ((Long) realmEntity.getDaily()); }
        if (fieldName.equals("monthly")) { return (V) ((Long) realmEntity.getMonthly()); }
        if (fieldName.equals("_id")) { return (V) ((String) realmEntity.get_id()); }

        // Unrecognized names throw instead of returning null.
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInboundTotalLimit", fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, String fieldName, V value) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;
        // Each value is cast to the field's type before storing, so a value of the wrong type
        // throws ClassCastException and leaves the entity unchanged.
        if      (fieldName.equals("daily")) { realmEntity.setDaily((java.lang.Long) value); }
        else if (fieldName.equals("monthly")) { realmEntity.setMonthly((java.lang.Long) value); }
        else if (fieldName.equals("_id")) { realmEntity.set_id((java.lang.String) value); }
        else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInboundTotalLimit", fieldName));
        }
    }

    /**
     * Always false. setPartial, isDirty and setDirty likewise keep no state.
     */
    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, boolean value) {
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity, boolean value) {
    }

    /**
     * Nothing needs linking back; the method performs only its cast.
     */
    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit entity) {
        RealmInboundTotalLimit realmEntity = (RealmInboundTotalLimit) entity;
    }
}
