/*
 * Maps one nested deposit-limit record that holds a single daily value between JSON and its
 * Realm-backed object. Reading is two-step: evaluateJsonMap turns a JSON object into a
 * name-to-value map, then applyJsonMap writes that map onto an existing object, while copyToJson
 * writes the object back out. Every method casts the interface type to
 * RealmCardLimitsDepositsRemainingLimit, so callers must pass objects made by newInstance or
 * otherwise backed by that class. The record has no server key, unique property, partial flag or
 * dirty flag, so all of those hooks return null, false or do nothing.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsRemainingLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit> {

    /**
     * JSON keys the reader accepts, each with the Gson type to read it as; any key not listed here
     * is skipped on input.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        // A JSON null yields an empty map rather than null, so applyJsonMap then changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return fields;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken fieldType = deserializeFields.get(name);
            // For input such as {"daily": 500, "x": 1}, the map becomes {daily=500L}. A key that
            // appears twice keeps its last value because put overwrites.
            if (fieldType != null) {
                fields.put(name, gson.getAdapter(fieldType).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return fields;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, Map<String, ?> jsonMap, boolean skipPartial) {
        RealmCardLimitsDepositsRemainingLimit realmEntity = (RealmCardLimitsDepositsRemainingLimit)target;
        // The check is containsKey, not a null test, so an explicit "daily": null clears the value
        // while an absent key leaves it as it was.
        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long)jsonMap.get("daily"));
        }
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null source becomes a JSON null so that an enclosing writer stays well-formed.
        if (source == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmCardLimitsDepositsRemainingLimit realmSource = (RealmCardLimitsDepositsRemainingLimit)source;
        // Only daily is written; _id stays local and is not serialized.
        jsonWriter.beginObject();
        jsonWriter.name("daily");
        gson.getAdapter(new TypeToken<Long>() {}).write(jsonWriter, realmSource.getDaily());
        jsonWriter.endObject();
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit newInstance(boolean fromJson, Entity parent) {
        RealmCardLimitsDepositsRemainingLimit realmEntity = new RealmCardLimitsDepositsRemainingLimit();
        // The id is set before the init block runs, so that block already sees a non-null _id and
        // validate passes for a fresh instance.
        realmEntity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.Companion.getInitBlock().invoke(realmEntity);
        return realmEntity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, boolean cloneId, Entity newParent) {
        RealmCardLimitsDepositsRemainingLimit src = (RealmCardLimitsDepositsRemainingLimit)source;
        // Without a target, a new instance is made, which already carries a freshly generated id.
        RealmCardLimitsDepositsRemainingLimit trg = target != null ? (RealmCardLimitsDepositsRemainingLimit)target : (RealmCardLimitsDepositsRemainingLimit)newInstance(false, newParent);
        trg.setDaily(src.getDaily());
        // With cloneId false, trg keeps its own id (existing or just generated). With true, both
        // objects end up sharing src's id.
        if (cloneId) {
            trg.set_id(src.get_id());
        }
        return trg;
    }

    /**
     * Reports no partial state. setPartial below stores nothing, so this stays false after any
     * call.
     */
    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, boolean isPartial) {
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source) {
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, boolean isDirty) {
    }

    /**
     * Returns null because there is no server key or unique property. The key and unique-value
     * lookups that follow return null for every input as well.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> dtoMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> dtoMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> dtoMap) {
        return null;
    }

    /**
     * Returns the problem instead of throwing it, and null means valid. The only rule is that _id
     * is set.
     */
    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source) {
        RealmCardLimitsDepositsRemainingLimit realmSource = (RealmCardLimitsDepositsRemainingLimit)source;
        try {
            if (realmSource.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, boolean deleted) {
        RealmCardLimitsDepositsRemainingLimit realmObj = (RealmCardLimitsDepositsRemainingLimit)target;
        // Removes the object only when deleted is false. With no child objects to visit, there is
        // nothing further to cascade.
        if (!deleted) RealmObject.deleteFromRealm(realmObj);
    }

    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit source, String fieldName) {
        RealmCardLimitsDepositsRemainingLimit realmSource = (RealmCardLimitsDepositsRemainingLimit)source;
        switch (fieldName) {
        case "daily":
            return (V)(Long)realmSource.getDaily();
        case "_id":
            return (V)realmSource.get_id();
        }
        // Reached for any name other than daily or _id.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target, String fieldName, V value) {
        RealmCardLimitsDepositsRemainingLimit realmTarget = (RealmCardLimitsDepositsRemainingLimit)target;
        switch (fieldName) {
        case "daily":
            // The cast means a value of the wrong type fails here with ClassCastException before
            // anything is stored.
            realmTarget.setDaily((Long)value);
            break;
        case "_id":
            realmTarget.set_id((String)value);
            break;
        default:
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit target) {
        RealmCardLimitsDepositsRemainingLimit realmObj = (RealmCardLimitsDepositsRemainingLimit) target;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit, ?>> getDaoClass() {
        // No Dao class is tied to this record, so callers get null.
        return null;
    }
}
