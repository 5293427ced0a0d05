/*
 * Converts a total purchase-limit record, made of two Long values named daily and monthly, between
 * JSON, a Realm-backed object and access by field name. Reading happens in two steps:
 * evaluateJsonMap turns a JSON object into a name-to-value map holding only the names listed in
 * the static field table, and applyJsonMap then copies the keys present in that map onto the
 * object. copyToJson writes the two values back out. Every method that receives the model type
 * casts it to RealmCardLimitsPurchasesRemainingLimit, so arguments must be instances of that
 * class, such as those made by newInstance. Apart from the two limits, the record carries only a
 * generated string _id, which validate requires.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesRemainingLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit> {
    /**
     * Lists the JSON names that evaluateJsonMap accepts, each with the Gson type used to read its
     * value. Any other name is skipped, and because _id is not listed, an id arriving in JSON is
     * never read.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {
        });

        deserializeFields.put("monthly", new TypeToken<Long>() {
        });
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();

        // A JSON null in place of the object produces an empty map, so a later applyJsonMap leaves
        // every field as it was.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Example: {"daily": 500, "note": "x", "monthly": null} becomes {daily=500,
            // monthly=null}. For "note", skipValue consumes the value, so the next nextName call
            // lands on "monthly".
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                Object value = gson.getAdapter(typeToken).read(reader);
                map.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        // Consuming the closing brace leaves the caller's reader positioned just after this
        // object.
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, Map<String, ?> map, boolean overwrite) {
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        // Only keys that are present are applied, so a limit missing from the JSON keeps its old
        // value while a key mapped to null sets it to null. The overwrite flag does not change
        // this. A value that is neither Long nor null throws ClassCastException.
        if (map.containsKey("daily")) {
            o.setDaily((java.lang.Long) map.get("daily"));
        }

        if (map.containsKey("monthly")) {
            o.setMonthly((java.lang.Long) map.get("monthly"));
        }

    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, Gson gson, JsonWriter out) throws IOException {
        // A null record is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (obj == null)
        {
            out.nullValue();
            return;
        }

        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        out.beginObject();

        // Both limits are always written, daily first and then monthly. _id is not written, so a
        // round trip through JSON keeps the receiving object's own id.
        out.name("daily");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(out, o.getDaily());

        out.name("monthly");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(out, o.getMonthly());

        out.endObject();
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit newInstance(boolean partial, Entity parent) {
        final RealmCardLimitsPurchasesRemainingLimit o = new RealmCardLimitsPurchasesRemainingLimit();

        // Every new record receives a freshly generated id before the model's init block is run on
        // it. The partial and parent arguments are not used.
        o.set_id(Entity.Companion.generateId());

        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit.Companion.getInitBlock().invoke(o);

        return o;
    }

    /**
     * The record declares no unique property, no local or server key and no DAO. All of these
     * lookups return null whatever they are given.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * There is no dirty tracking: setDirty ignores its flag and isDirty always returns false.
     */
    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, boolean dirty) {
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        return null;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit into, boolean key, Entity parent) {
        // When into is null, the target comes from newInstance and so starts with its own newly
        // generated id.
        final RealmCardLimitsPurchasesRemainingLimit i =  into != null ? (RealmCardLimitsPurchasesRemainingLimit) into : (RealmCardLimitsPurchasesRemainingLimit) this.newInstance(false, parent);
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        i.setDaily(o.getDaily());
        i.setMonthly(o.getMonthly());
        // If key is false, the target keeps its own id. For example, copying a record with id A
        // into a new instance with id B leaves B, while key true gives A. Both limits are copied
        // in either case.
        if (key) {
            i.set_id(o.get_id());
        }

        return i;
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        return false;
    }

    /**
     * The partial flag is not stored, so isPartial always reports false.
     */
    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, boolean partial) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        return false;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit, ?>> getDaoClass() {
        return null;
    }

    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, String name) {
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        // Names are matched exactly and case-sensitively, and _id can be read here as well as the
        // two limits. An unknown name throws RuntimeException, and a null name throws
        // NullPointerException from equals.
        if (name.equals("daily")) {
            return (V) (java.lang.Long) o.getDaily();
        }

        if (name.equals("monthly")) {
            return (V) (java.lang.Long) o.getMonthly();
        }

        if (name.equals("_id")) {
            return (V) o.get_id();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit doesn't have field: %s", name));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, String name, V value) {
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        // The value must be a Long or null for daily and monthly, and a String for _id; any other
        // type throws ClassCastException.
        if (name.equals("daily")) {
            o.setDaily((java.lang.Long) value);
        } else if (name.equals("monthly")) {
            o.setMonthly((java.lang.Long) value);
        } else if (name.equals("_id")) {
            o.set_id((java.lang.String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        // The cast is the only step, so no links are created, but an argument of another class
        // still fails here.
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj) {
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        // Problems are returned instead of thrown. A null result means the record is valid, a
        // PropertyValidationException means _id is null, and any exception raised while reading
        // the id is handed back unchanged.
        try {
            if (o.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit obj, boolean partial) {
        final RealmCardLimitsPurchasesRemainingLimit o = (RealmCardLimitsPurchasesRemainingLimit) obj;

        // With partial true, the object stays stored. Otherwise it is removed from its Realm,
        // which requires a managed object and an open write transaction.
        if (!partial) {
            RealmObject.deleteFromRealm(o);
        }
    }
}
