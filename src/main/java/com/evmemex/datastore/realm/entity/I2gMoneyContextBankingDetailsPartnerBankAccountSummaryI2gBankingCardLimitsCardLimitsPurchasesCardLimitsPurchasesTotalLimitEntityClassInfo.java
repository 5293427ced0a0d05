/*
 * Converts a total purchase-limit record, holding a daily and a monthly Long, between JSON, a
 * RealmCardLimitsPurchasesTotalLimit object and access by field name. Incoming JSON is first
 * reduced by evaluateJsonMap to a map of known names, and applyJsonMap then writes the present
 * keys onto the object. copyToJson emits the two limits. Each method that takes the model type
 * casts it to the Realm class, so callers must pass instances of that class, for example those
 * built by newInstance. The only other stored value is a generated _id, which validate checks for
 * null.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesTotalLimitEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit> {
    /**
     * Gives the JSON names that evaluateJsonMap reads, each paired with the Gson type for its
     * value. Names outside this table, _id included, are skipped rather than read.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    static {
        deserializeFields.put("daily", new TypeToken<Long>() {
        });

        deserializeFields.put("monthly", new TypeToken<Long>() {
        });
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();

        // A JSON null instead of an object gives an empty map, which makes applyJsonMap a no-op.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Example: {"monthly": 3000, "extra": [1, 2]} yields {monthly=3000}. The array under
            // "extra" is skipped as a whole, so the next name is read correctly.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                Object value = gson.getAdapter(typeToken).read(reader);
                map.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        // The closing brace is consumed here, leaving the reader just past this object for the
        // caller.
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, Map<String, ?> map, boolean overwrite) {
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        // A key that is absent leaves the field alone, while a key present with null clears it.
        // The overwrite flag plays no part. Any value other than Long or null throws
        // ClassCastException.
        if (map.containsKey("daily")) {
            o.setDaily((java.lang.Long) map.get("daily"));
        }

        if (map.containsKey("monthly")) {
            o.setMonthly((java.lang.Long) map.get("monthly"));
        }

    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, Gson gson, JsonWriter out) throws IOException {
        // A null record becomes JSON null, which evaluateJsonMap turns back into an empty map.
        if (obj == null)
        {
            out.nullValue();
            return;
        }

        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        out.beginObject();

        // Both limits are always emitted, daily and then monthly, even when null. The _id is left
        // out of the JSON.
        out.name("daily");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(out, o.getDaily());

        out.name("monthly");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(out, o.getMonthly());

        out.endObject();
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit newInstance(boolean partial, Entity parent) {
        final RealmCardLimitsPurchasesTotalLimit o = new RealmCardLimitsPurchasesTotalLimit();

        // A new id is generated before the model's init block runs on the object. The partial and
        // parent arguments are ignored.
        o.set_id(Entity.Companion.generateId());

        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit.Companion.getInitBlock().invoke(o);

        return o;
    }

    /**
     * No unique property, local key, server key or DAO class is defined for this record, and each
     * of these methods returns null.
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
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Dirty state is not kept: setDirty does nothing and isDirty always returns false.
     */
    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, boolean dirty) {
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
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        return null;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit into, boolean key, Entity parent) {
        // A null into makes the copy start from newInstance, and therefore from a newly generated
        // id.
        final RealmCardLimitsPurchasesTotalLimit i =  into != null ? (RealmCardLimitsPurchasesTotalLimit) into : (RealmCardLimitsPurchasesTotalLimit) this.newInstance(false, parent);
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        i.setDaily(o.getDaily());
        i.setMonthly(o.getMonthly());
        // The id is copied only when key is true. For example, source id A into a target with id B
        // gives A when key is true and keeps B when it is false.
        if (key) {
            i.set_id(o.get_id());
        }

        return i;
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        return false;
    }

    /**
     * Partial state is not kept: setPartial ignores its flag and isPartial always returns false.
     */
    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, boolean partial) {
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        return false;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit, ?>> getDaoClass() {
        return null;
    }

    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, String name) {
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        // Matching is exact and case-sensitive, and _id is also available here. An unmatched name
        // throws RuntimeException, and a null name throws NullPointerException.
        if (name.equals("daily")) {
            return (V) (java.lang.Long) o.getDaily();
        }

        if (name.equals("monthly")) {
            return (V) (java.lang.Long) o.getMonthly();
        }

        if (name.equals("_id")) {
            return (V) o.get_id();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit doesn't have field: %s", name));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, String name, V value) {
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        // Limits accept a Long or null and _id accepts a String; a value of another type throws
        // ClassCastException.
        if (name.equals("daily")) {
            o.setDaily((java.lang.Long) value);
        } else if (name.equals("monthly")) {
            o.setMonthly((java.lang.Long) value);
        } else if (name.equals("_id")) {
            o.set_id((java.lang.String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        // Only the cast happens, so no links are set, though an argument of the wrong class still
        // throws.
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj) {
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        // The result is returned rather than thrown: null when _id is set, a
        // PropertyValidationException when it is null, or whatever exception reading the id
        // raised.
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
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit obj, boolean partial) {
        final RealmCardLimitsPurchasesTotalLimit o = (RealmCardLimitsPurchasesTotalLimit) obj;

        // Nothing is deleted when partial is true. Otherwise Realm removes the object, which must
        // be managed and inside an open write transaction.
        if (!partial) {
            RealmObject.deleteFromRealm(o);
        }
    }
}
