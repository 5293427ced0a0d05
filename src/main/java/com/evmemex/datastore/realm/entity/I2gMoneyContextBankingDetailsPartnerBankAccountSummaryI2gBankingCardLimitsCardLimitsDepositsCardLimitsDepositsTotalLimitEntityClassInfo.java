/*
 * Gives the same two-way JSON and Realm mapping for the total-limit variant of the deposit limits,
 * again with a single daily number plus a local _id. JSON is parsed into an intermediate map by
 * evaluateJsonMap and applied to an object by applyJsonMap, and copyToJson writes it back. Each
 * method casts to RealmCardLimitsDepositsTotalLimit, which only objects created by newInstance or
 * backed by that class will satisfy. The key, uniqueness, partial and dirty hooks are all empty or
 * return null or false.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsTotalLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit> {

    /**
     * Static lookup shared by all instances. To add a new field, update this map and also
     * applyJsonMap, copyToJson, clone, getFieldValue and setFieldValue.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        // Null input is consumed and gives an empty map, so nothing is later applied.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return fields;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken fieldType = deserializeFields.get(name);
            // Known keys are read with their Gson adapter. Unknown keys go through skipValue,
            // which also steps over nested objects or arrays so the reader stays in step.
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
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, Map<String, ?> jsonMap, boolean skipPartial) {
        RealmCardLimitsDepositsTotalLimit realmEntity = (RealmCardLimitsDepositsTotalLimit)target;
        // An explicit null for "daily" is applied and clears the value. A missing key is ignored.
        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long)jsonMap.get("daily"));
        }
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source, Gson gson, JsonWriter jsonWriter) throws IOException {
        // Writes JSON null for a null source.
        if (source == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmCardLimitsDepositsTotalLimit realmSource = (RealmCardLimitsDepositsTotalLimit)source;
        jsonWriter.beginObject();
        jsonWriter.name("daily");
        // The value goes through Gson's Long adapter, which writes null as a JSON null.
        gson.getAdapter(new TypeToken<Long>() {}).write(jsonWriter, realmSource.getDaily());
        jsonWriter.endObject();
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit newInstance(boolean fromJson, Entity parent) {
        RealmCardLimitsDepositsTotalLimit realmEntity = new RealmCardLimitsDepositsTotalLimit();
        // Each new instance gets a generated id first and then the model's init block, in that
        // order.
        realmEntity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.Companion.getInitBlock().invoke(realmEntity);
        return realmEntity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, boolean cloneId, Entity newParent) {
        RealmCardLimitsDepositsTotalLimit src = (RealmCardLimitsDepositsTotalLimit)source;
        // Example: with target null and cloneId false, the copy gets src's daily value but a new
        // id of its own. With cloneId true, it takes src's id.
        RealmCardLimitsDepositsTotalLimit trg = target != null ? (RealmCardLimitsDepositsTotalLimit)target : (RealmCardLimitsDepositsTotalLimit)newInstance(false, newParent);
        trg.setDaily(src.getDaily());
        if (cloneId) {
            trg.set_id(src.get_id());
        }
        return trg;
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, boolean isPartial) {
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source) {
        return false;
    }

    /**
     * Intentionally empty: dirty state is neither kept nor reported.
     */
    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, boolean isDirty) {
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    /**
     * Returns null for any map because no local key is read from the input.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> dtoMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> dtoMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> dtoMap) {
        return null;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source) {
        RealmCardLimitsDepositsTotalLimit realmSource = (RealmCardLimitsDepositsTotalLimit)source;
        try {
            // Only a missing _id counts as invalid, and it is reported by returning a
            // PropertyValidationException rather than throwing it.
            if (realmSource.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, boolean deleted) {
        RealmCardLimitsDepositsTotalLimit realmObj = (RealmCardLimitsDepositsTotalLimit)target;
        // When deleted is true the call does nothing; otherwise the object is removed from its
        // Realm.
        if (!deleted) RealmObject.deleteFromRealm(realmObj);
    }

    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit source, String fieldName) {
        RealmCardLimitsDepositsTotalLimit realmSource = (RealmCardLimitsDepositsTotalLimit)source;
        // Supports only daily and _id; every other name throws below.
        switch (fieldName) {
        case "daily":
            return (V)(Long)realmSource.getDaily();
        case "_id":
            return (V)realmSource.get_id();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target, String fieldName, V value) {
        RealmCardLimitsDepositsTotalLimit realmTarget = (RealmCardLimitsDepositsTotalLimit)target;
        switch (fieldName) {
        // The value is cast without a type check, so passing anything other than a Long or null
        // throws ClassCastException.
        case "daily":
            realmTarget.setDaily((Long)value);
            break;
        case "_id":
            realmTarget.set_id((String)value);
            break;
        default:
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit target) {
        // There are no backlinks to set up, so only the cast runs.
        RealmCardLimitsDepositsTotalLimit realmObj = (RealmCardLimitsDepositsTotalLimit) target;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit, ?>> getDaoClass() {
        // Null because no Dao class is associated with this record.
        return null;
    }
}
