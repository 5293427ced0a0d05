/*
 * Bridges a two-field limit entity (daily and monthly, both Long) between JSON and its
 * Realm-backed storage class. JSON is read in two steps: evaluateJsonMap turns a JSON object into
 * a name-to-value map, then applyJsonMap writes that map onto an entity, while copyToJson writes
 * the entity back out as JSON. newInstance, clone, validate, cascadeDelete and the field accessors
 * give callers generic access to the same fields. Each entity-taking method casts its argument to
 * RealmInboundRemainingLimit, so any other implementation fails with ClassCastException.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundRemainingLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> {
    /**
     * Maps each JSON property this class accepts to the Gson type used to read it; it is filled
     * once in the static block and only read afterwards, so all instances share it.
     */
    static private final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("daily", new TypeToken<Long>(){});
        deserializeFields.put("monthly", new TypeToken<Long>(){});
    }

    @Override 
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class;
    }

    /**
     * No DAO class is reported for this entity type.
     */
    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit, ?>> getDaoClass() {
        return null;
    }

    /**
     * This key lookup and the ones below return null for every input, so no server primary key,
     * unique property or local primary key is reported.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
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
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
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
     * Returns only the properties named in deserializeFields, each decoded by Gson's Long adapter;
     * for example {"daily": 500, "note": "x", "monthly": null} gives {daily=500, monthly=null},
     * and "note" is dropped.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader gsonReader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        // A JSON null in place of the object is consumed and yields an empty map, so applyJsonMap
        // later changes nothing.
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
                // Unknown properties must still be consumed, or the reader would be left mid-value
                // and the next nextName call would fail.
                gsonReader.skipValue();
            }
        }

        gsonReader.endObject();

        return map;
    }

    /**
     * Sets only the keys present in the map, so a partial map leaves the other field as it was;
     * forceApply is not consulted.
     */
    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, Map<String, ?> map, boolean forceApply) {
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;
        // containsKey rather than a null check, so an explicit null from the JSON (monthly=null in
        // the example above) is passed on to the setter instead of being ignored.
        if (map.containsKey("daily")) {
            realmEntity.setDaily((Long) map.get("daily"));
        }
        if (map.containsKey("monthly")) {
            realmEntity.setMonthly((Long) map.get("monthly"));
        }
    }

    /**
     * Writes a null entity as JSON null; otherwise it always writes both properties under the same
     * names that evaluateJsonMap reads, so the output can be read back in.
     */
    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;

        jsonWriter.beginObject();
        jsonWriter.name("daily");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getDaily());
        jsonWriter.name("monthly");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getMonthly());
        jsonWriter.endObject();
    }

    /**
     * The id is set before the init block runs, so the block already sees a non-null _id; neither
     * flag nor parent is used here.
     */
    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit newInstance(boolean forceApplyAnything, Entity parent) {
        RealmInboundRemainingLimit entity = new RealmInboundRemainingLimit();
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    /**
     * Copies both limits from one entity to another and returns the target.
     */
    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit from, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit to, boolean saveUid, Entity parent) {
        RealmInboundRemainingLimit fromEntity = (RealmInboundRemainingLimit) from;
        // With no target, a fresh entity is created, which carries its own newly generated id.
        RealmInboundRemainingLimit toEntity = (RealmInboundRemainingLimit) (to != null ? to : newInstance(false, parent));

        toEntity.setDaily(fromEntity.getDaily());
        toEntity.setMonthly(fromEntity.getMonthly());

        // Only with saveUid does the target take the source's _id; otherwise it keeps its own,
        // whether newly made or passed in.
        if (saveUid) {
            toEntity.set_id(fromEntity.get_id());
        }

        return toEntity;
    }

    /**
     * Reports problems by returning an exception rather than throwing it, and null when valid;
     * only a missing _id is checked, and any exception raised by the check is returned too.
     */
    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;
        try {
            if (realmEntity.get_id() == null) { return new PropertyValidationException("get_id", "java.lang.String", null); }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, boolean forceApplyAnything) {
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;


        // The entity has no child entities, so the cascade is just removing this object, and that
        // is skipped when forceApplyAnything is true.
        if (!forceApplyAnything) { RealmObject.deleteFromRealm(realmEntity); }
    }

    /**
     * Only "daily", "monthly" and "_id" are recognized. Because the result is cast unchecked to V,
     * a caller expecting the wrong type gets a ClassCastException at its own assignment.
     */
    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, String fieldName) {
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;
        if (fieldName.equals("daily")) { return (V) ((Long) realmEntity.getDaily()); }
        if (fieldName.equals("monthly")) { return (V) ((Long) realmEntity.getMonthly()); }
        if (fieldName.equals("_id")) { return (V) ((String) realmEntity.get_id()); }

        // Any other name, including a differently cased one, throws.
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit", fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, String fieldName, V value) {
        // The value is cast to the field's declared type, so passing, for example, an Integer for
        // "daily" throws ClassCastException.
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;
        if      (fieldName.equals("daily")) { realmEntity.setDaily((java.lang.Long) value); }
        else if (fieldName.equals("monthly")) { realmEntity.setMonthly((java.lang.Long) value); }
        else if (fieldName.equals("_id")) { realmEntity.set_id((java.lang.String) value); }
        else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit", fieldName));
        }
    }

    /**
     * Partial and dirty state is not tracked: both queries always return false and both setters do
     * nothing.
     */
    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, boolean value) {
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity, boolean value) {
    }

    /**
     * There are no backlinks to set up; only the cast runs.
     */
    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit entity) {
        RealmInboundRemainingLimit realmEntity = (RealmInboundRemainingLimit) entity;
    }
}
