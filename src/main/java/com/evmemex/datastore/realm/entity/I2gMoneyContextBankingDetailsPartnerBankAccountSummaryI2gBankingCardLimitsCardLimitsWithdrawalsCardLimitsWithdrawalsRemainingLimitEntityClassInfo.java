/*
 * Converts an entity holding two Long values, daily and monthly, plus a String _id, between JSON,
 * its Realm-backed object and access by field name. Reading JSON takes two steps: evaluateJsonMap
 * decodes the known keys into a map, then applyJsonMap writes that map onto an entity; copyToJson
 * writes the two values back out. Each method that touches the entity casts it to
 * RealmCardLimitsWithdrawalsRemainingLimit, so another implementation of the model type fails with
 * ClassCastException. Key, unique-property, dirty, partial and DAO queries return null or false,
 * and their setters do nothing.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsRemainingLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit> {

    /**
     * JSON keys that evaluateJsonMap keeps, each mapped to the Gson type its value is decoded as;
     * a key absent here is skipped on read, so a new property must be added here as well as in
     * copyToJson, applyJsonMap, clone and the field accessors.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {});
        deserializeFields.put("monthly", new TypeToken<Long>() {});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // This type has no server primary key or unique property: this method and the six after it
        // return null whatever they are given.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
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
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> values) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // A JSON null is consumed and yields an empty map, so a later applyJsonMap leaves the
        // entity unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Example: {"daily":500,"monthly":null,"x":[1]} gives daily=500L and monthly=null,
            // with x skipped whole; a repeated key keeps its last value through HashMap.put.
            TypeToken fieldType = deserializeFields.get(key);

            if (fieldType != null) {
                // A JSON null is stored as a real null entry, so applyJsonMap will clear that
                // field rather than leave it alone.
                jsonMap.put(key, gson.getAdapter(fieldType).read(reader));
            } else {
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader just past it, so an enclosing parser can go on
        // reading.
        reader.endObject();
        return jsonMap;
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit srcEntity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes JSON null, which evaluateJsonMap reads back as an empty map.
        if (srcEntity == null) {
            writer.nullValue();
            return;
        }
        RealmCardLimitsWithdrawalsRemainingLimit entity = (RealmCardLimitsWithdrawalsRemainingLimit) srcEntity;
        // Only daily and monthly are written, the same keys deserializeFields accepts, so the
        // output reads back; _id is not written, so a JSON round trip does not carry the identity.
        writer.beginObject();
        writer.name("daily");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, entity.getDaily());
        writer.name("monthly");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, entity.getMonthly());
        writer.endObject();
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, Map<String, ?> jsonMap, boolean validate) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;
        // Each field is set only when its key is present, so a map with one key leaves the other
        // value as it was; a value that is neither a Long nor null throws ClassCastException.
        if (jsonMap.containsKey("daily")) {
            realmEntity.setDaily((Long)jsonMap.get("daily"));
        }
        if (jsonMap.containsKey("monthly")) {
            realmEntity.setMonthly((Long)jsonMap.get("monthly"));
        }

    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit newInstance(boolean persistEntity, Entity parent) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = new RealmCardLimitsWithdrawalsRemainingLimit();
        // The generated id is set before the model's init block runs, so the block already sees an
        // entity with an _id.
        realmEntity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.Companion.getInitBlock().invoke(realmEntity);
        return realmEntity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit srcEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit dstEntity, boolean assignIdentity, Entity parent) {
        RealmCardLimitsWithdrawalsRemainingLimit srcEntityCl = (RealmCardLimitsWithdrawalsRemainingLimit)srcEntity;
        // Without a destination, newInstance supplies one with a fresh id and the init block
        // already applied, and the copy below then overwrites daily and monthly.
        RealmCardLimitsWithdrawalsRemainingLimit dstEntityCl = ((RealmCardLimitsWithdrawalsRemainingLimit)(dstEntity == null ? this.newInstance(false, parent) : dstEntity));
        dstEntityCl.setDaily(srcEntityCl.getDaily());
        dstEntityCl.setMonthly(srcEntityCl.getMonthly());
        // _id is copied only when asked; otherwise the destination keeps its own id, either its
        // existing one or the fresh one from newInstance, so the result is a separate record.
        if (assignIdentity) {
            dstEntityCl.set_id(srcEntityCl.get_id());
        }
        return dstEntityCl;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;
        try {
            // The only rule checked is a non-null _id; problems are returned rather than thrown,
            // null means valid, and an exception raised while reading the id is returned the same
            // way.
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception exception) {
            return exception;
        }

        return null;
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
        // No change tracking is kept: isDirty and isPartial report false for every entity and
        // their setters ignore the flag.
        return false;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
        return false;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, boolean isPartial) {
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, boolean saved) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;
        // The object is removed only when saved is false, and Realm requires this to run inside a
        // write transaction; there are no child objects to delete with it.
        if(!saved) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit, ?>> getDaoClass() {
        // No DAO class is given for this type.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, String fieldName) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;

        // Accepts the Realm property names, including _id, which JSON reading ignores; the cast to
        // V is unchecked, so a wrong expected type fails only where the caller uses the result,
        // and a null fieldName throws NullPointerException.
        if (fieldName.equals("daily")) {
            return (V) (Long) realmEntity.getDaily();
        } else if (fieldName.equals("monthly")) {
            return (V) (Long) realmEntity.getMonthly();
        } else if (fieldName.equals("_id")) {
            return (V) (String) realmEntity.get_id();
        }

        // Any other name throws, for example "weekly" gives "Entity
        // …RealmCardLimitsWithdrawalsRemainingLimit doesn't have field: weekly".
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmCardLimitsWithdrawalsRemainingLimit.class.getCanonicalName(), fieldName));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit entity, String fieldName, V value) {
        RealmCardLimitsWithdrawalsRemainingLimit realmEntity = (RealmCardLimitsWithdrawalsRemainingLimit)entity;

        // Takes the same three names as getFieldValue; the value must be a Long for daily or
        // monthly, a String for _id, or null, else the cast throws ClassCastException, and an
        // unknown name throws before any field changes.
        if (fieldName.equals("daily")) {
            realmEntity.setDaily((Long)value);
        } else if (fieldName.equals("monthly")) {
            realmEntity.setMonthly((Long)value);
        } else if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", RealmCardLimitsWithdrawalsRemainingLimit.class.getCanonicalName(), fieldName));
        }
    }

}
