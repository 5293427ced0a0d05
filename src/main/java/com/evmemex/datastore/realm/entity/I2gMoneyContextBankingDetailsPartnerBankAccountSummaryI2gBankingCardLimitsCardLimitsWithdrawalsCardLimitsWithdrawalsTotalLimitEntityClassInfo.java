/*
 * Moves an entity with Long daily and monthly values and a String _id between JSON, its
 * Realm-backed object and name-based field access. evaluateJsonMap first turns a JSON object into
 * a map of known keys, and applyJsonMap then copies that map onto an entity; copyToJson produces
 * the matching JSON. Each method that handles an entity casts it to
 * RealmCardLimitsWithdrawalsTotalLimit, so any other implementation throws ClassCastException.
 * Queries for keys, unique properties, dirty or partial state and a DAO class return null or
 * false, and the matching setters are empty.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsTotalLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit> {

    /**
     * Table of accepted JSON keys and the Gson type used to decode each; keys missing from it are
     * skipped, so adding a property means updating this table together with copyToJson,
     * applyJsonMap, clone, getFieldValue and setFieldValue.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
        deserializeFields.put("monthly", new TypeToken<Long>() {});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // No server primary key or unique property is defined: this method and the next six all
        // return null regardless of input.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> values) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> values) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> values) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // JSON null is read off and an empty map returned, which applyJsonMap treats as nothing to
        // change.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // For {"monthly":2000,"daily":100,"extra":{"a":1}} the map becomes daily=100L,
            // monthly=2000L, and the nested extra object is skipped without being parsed into the
            // map.
            TypeToken fieldType = deserializeFields.get(key);

            if (fieldType != null) {
                // Gson's Long adapter turns a JSON null into a null entry, and because the key is
                // then present, applyJsonMap sets that field to null.
                jsonMap.put(key, gson.getAdapter(fieldType).read(reader));
            } else {
                reader.skipValue();
            }
        }
        // Ending the object here leaves the reader after the closing brace for whoever reads the
        // surrounding JSON.
        reader.endObject();
        return jsonMap;
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit srcEntity, Gson gson, JsonWriter writer) throws IOException {
        // Writes JSON null for a null entity; reading that back through evaluateJsonMap gives an
        // empty map.
        if (srcEntity == null) {
            writer.nullValue();
            return;
        }
        RealmCardLimitsWithdrawalsTotalLimit entity = (RealmCardLimitsWithdrawalsTotalLimit) srcEntity;
        // Writes daily then monthly, matching deserializeFields so evaluateJsonMap accepts the
        // result; _id is left out, so identity does not survive a trip through JSON.
        writer.beginObject();
        writer.name("daily");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, entity.getDaily());
        writer.name("monthly");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, entity.getMonthly());
        writer.endObject();
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, Map<String, ?> jsonMap, boolean validate) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;
        // Keys are applied one by one and only if present, so a missing key keeps the current
        // value; a non-Long value throws ClassCastException.
        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long)jsonMap.get("daily"));
        }
        if (jsonMap.containsKey("monthly")) {
            realmEntity.setMonthly((Long)jsonMap.get("monthly"));
        }

    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit newInstance(boolean persistEntity, Entity parent) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = new RealmCardLimitsWithdrawalsTotalLimit();
        // Assigning the id first means the model's init block runs on an entity that already has
        // an _id.
        realmEntity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.Companion.getInitBlock().invoke(realmEntity);
        return realmEntity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit srcEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit dstEntity, boolean assignIdentity, Entity parent) {
        RealmCardLimitsWithdrawalsTotalLimit srcEntityCl = (RealmCardLimitsWithdrawalsTotalLimit)srcEntity;
        // A null destination is replaced by a newInstance result, with its own generated id and
        // init block applied, before daily and monthly are copied over it.
        RealmCardLimitsWithdrawalsTotalLimit dstEntityCl = ((RealmCardLimitsWithdrawalsTotalLimit)(dstEntity == null ? this.newInstance(false, parent) : dstEntity));
        dstEntityCl.setDaily(srcEntityCl.getDaily());
        dstEntityCl.setMonthly(srcEntityCl.getMonthly());
        // When assignIdentity is false the destination keeps the id it already had, whether
        // existing or freshly generated, so source and copy stay distinct records.
        if (assignIdentity) {
            dstEntityCl.set_id(srcEntityCl.get_id());
        }
        return dstEntityCl;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;
        try {
            // Only a missing _id fails validation; the problem comes back as a return value
            // instead of being thrown, null signals success, and an exception from the getter is
            // returned as well.
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception exception) {
            return exception;
        }

        return null;
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        // The dirty and partial flags are not tracked: both queries answer false and both setters
        // discard their argument.
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, boolean isPartial) {
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, boolean saved) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;
        // Deletion from Realm happens only for saved == false and, as Realm requires, must run
        // within a write transaction; with no child objects, nothing else is removed.
        if(!saved) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit, ?>> getDaoClass() {
        // This type is given no DAO class.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, String fieldName) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;

        // The names are the Realm property names, _id included even though JSON reading never sets
        // it; V is an unchecked cast, so a mismatched type surfaces where the caller uses the
        // value, and a null fieldName throws NullPointerException.
        if (fieldName.equals("daily")) {
            return (V) (Long) realmEntity.getDaily();
        } else if (fieldName.equals("monthly")) {
            return (V) (Long) realmEntity.getMonthly();
        } else if (fieldName.equals("_id")) {
            return (V) (String) realmEntity.get_id();
        }

        // An unknown name throws, for example "yearly" yields "Entity
        // …RealmCardLimitsWithdrawalsTotalLimit doesn't have field: yearly".
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmCardLimitsWithdrawalsTotalLimit.class.getCanonicalName(), fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit entity, String fieldName, V value) {
        RealmCardLimitsWithdrawalsTotalLimit realmEntity = (RealmCardLimitsWithdrawalsTotalLimit)entity;

        // Mirrors getFieldValue's three names; daily and monthly need a Long and _id a String, or
        // null, else ClassCastException, and an unknown name throws without changing the entity.
        if (fieldName.equals("daily")) {
            realmEntity.setDaily((Long)value);
        } else if (fieldName.equals("monthly")) {
            realmEntity.setMonthly((Long)value);
        } else if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmCardLimitsWithdrawalsTotalLimit.class.getCanonicalName(), fieldName));
        }
    }

}
