/*
 * Maps the nested SubscriptionDetails.CurrentPlan.BillingDetails model onto its Realm-backed
 * RealmBillingDetails object, which holds an id, a full price and a currency code. JSON flows in
 * two steps: evaluateJsonMap uses the static deserializeFields table to parse the snake_case
 * members full_price and currency_code into typed values, then applyJsonMap copies whichever keys
 * are present onto the object. copyToJson writes the same two keys back out. newInstance assigns a
 * generated id before the model's init block runs, and clone, validate and the named field
 * accessors work on the same properties. cascadeDelete removes just this object from Realm.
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
import com.evmemex.datastore.model.SubscriptionDetails;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "UNCHECKED_CAST"})
public class SubscriptionDetailsCurrentPlanBillingDetailsEntityClassInfo implements EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> {

    @Override
    public Class<SubscriptionDetails.CurrentPlan.BillingDetails> getEntityClass() {
        return SubscriptionDetails.CurrentPlan.BillingDetails.class;
    }

    @Override
    public Class<? extends Dao<SubscriptionDetails.CurrentPlan.BillingDetails, ?>> getDaoClass() {
        // No DAO type is tied to this nested model, so callers get null.
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final HashMap<String, Object> jsonMap = new HashMap<>();

        // A JSON null is consumed and gives an empty map, so applyJsonMap would then change
        // nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Members listed in deserializeFields are decoded with Gson's adapter for their type,
            // so full_price becomes a Long and currency_code a java.util.Currency; anything else
            // is skipped. Example: {"full_price": 999, "currency_code": "USD", "note": 1} gives a
            // map holding full_price=999L and currency_code=USD, with note dropped.
            final TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                final Object value;
                try {
                    value = gson.getAdapter(typeToken).read(reader);
                } catch (IOException e) {
                    throw e;
                }

                jsonMap.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(SubscriptionDetails.CurrentPlan.BillingDetails instance, Map<String, ?> jsonMap, boolean fromNetwork) {
        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;

        // containsKey tests presence, so a key parsed from a JSON null still reaches the setter as
        // null, while an absent key leaves the current value alone. The casts match the types
        // evaluateJsonMap produced for each key.
        if (jsonMap.containsKey("full_price")) {
            realmInstance.setFullPrice((Long)jsonMap.get("full_price"));
        }
        if (jsonMap.containsKey("currency_code")) {
            realmInstance.setCurrencyCode((Currency)jsonMap.get("currency_code"));
        }
    }

    @Override
    public void copyToJson(SubscriptionDetails.CurrentPlan.BillingDetails instance, Gson gson, JsonWriter writer) throws IOException {
        if (instance == null) {
            writer.nullValue();
            return;
        }

        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;
        writer.beginObject();
        // Keys are written in the same snake_case form that evaluateJsonMap reads, so this output
        // can be parsed back by this class. Both values go through Gson adapters for their
        // declared types.
        writer.name("full_price");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, ((Long)realmInstance.getFullPrice()));
        writer.name("currency_code");
        gson.getAdapter(new TypeToken<Currency>(){}).write(writer, ((Currency)realmInstance.getCurrencyCode()));
        writer.endObject();
    }

    @Override
    public SubscriptionDetails.CurrentPlan.BillingDetails newInstance(boolean isNew, Entity instance) {
        final RealmBillingDetails newInstance = new RealmBillingDetails();

        // generate an id and run the default initializers
        newInstance.set_id(Entity.Companion.generateId());
        // The init block runs on an object that already carries its generated id.
        SubscriptionDetails.CurrentPlan.BillingDetails.Companion.getInitBlock().invoke(newInstance);

        return newInstance;
    }

    @Override
    public SubscriptionDetails.CurrentPlan.BillingDetails clone(SubscriptionDetails.CurrentPlan.BillingDetails from, SubscriptionDetails.CurrentPlan.BillingDetails to, boolean keepId, Entity entity) {
        final RealmBillingDetails realmFrom = (RealmBillingDetails)from;
        // Without a target, a fresh object from newInstance is used, so the clone gets a new id
        // unless keepId copies the source's id. Price and currency are copied in every case.
        final RealmBillingDetails realmTo = (RealmBillingDetails)(to != null ? to : newInstance(false, entity));

        if (keepId) {
            realmTo.set_id(realmFrom.get_id());
        }
        realmTo.setFullPrice(realmFrom.getFullPrice());
        realmTo.setCurrencyCode(realmFrom.getCurrencyCode());

        return realmTo;
    }

    @Override
    public Exception validate(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;

        try {
            // Only the id and the currency are required, and they are checked in that order. The
            // first null one is returned as an exception, not thrown; fullPrice has no null check.
            if (realmInstance.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmInstance.getCurrencyCode() == null) {
                return new EntityClassInfo.PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
            }

        } catch (Exception ex) {
            // A getter failure is returned as the validation result instead of propagating.
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(SubscriptionDetails.CurrentPlan.BillingDetails instance, boolean isRealmExecutionCancelled) {
        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;

        // The delete is skipped when the Realm execution was cancelled; otherwise only this object
        // is removed. Realm allows this only on a managed object inside a write transaction.
        if (!isRealmExecutionCancelled) {
            RealmObject.deleteFromRealm(realmInstance);
        }
    }

    @Override
    public <V> V getFieldValue(SubscriptionDetails.CurrentPlan.BillingDetails instance, String fieldName) {
        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;

        if (fieldName.equals("_id")) {
            return (V)realmInstance.get_id();
        }
        // fullPrice is boxed with Long.valueOf. The currency is exposed under _currencyCode
        // through get_currencyCode, not through the Currency-typed getter that copyToJson and
        // clone use.
        if (fieldName.equals("fullPrice")) {
            return (V)Long.valueOf(realmInstance.getFullPrice());
        }
        if (fieldName.equals("_currencyCode")) {
            return (V)realmInstance.get_currencyCode();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBillingDetails doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(SubscriptionDetails.CurrentPlan.BillingDetails instance, String fieldName, V value) {
        final RealmBillingDetails realmInstance = (RealmBillingDetails)instance;

        if (fieldName.equals("_id")) {
            realmInstance.set_id((String)value);
            return;
        }
        if (fieldName.equals("fullPrice")) {
            realmInstance.setFullPrice((Long)value);
            return;
        }
        // _currencyCode is set from a String through set_currencyCode, unlike applyJsonMap, which
        // passes a Currency to setCurrencyCode. Any other name throws.
        if (fieldName.equals("_currencyCode")) {
            realmInstance.set_currencyCode((String)value);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBillingDetails doesn't have field: %s", fieldName));
    }

    @Override
    public void ensureBacklinks(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        final RealmBillingDetails realmInstance =  (RealmBillingDetails)instance;
    }

    // No unique property, server primary key or local primary key is defined for this entity, so
    // all of these lookups return null.
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    // Partial and dirty state are not tracked: the getters report false and the setters do
    // nothing.
    @Override
    public boolean isPartial(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        return false;
    }

    @Override
    public void setPartial(SubscriptionDetails.CurrentPlan.BillingDetails instance, boolean isPartial) {
        return;
    }

    @Override
    public boolean isDirty(SubscriptionDetails.CurrentPlan.BillingDetails instance) {
        return false;
    }

    @Override
    public void setDirty(SubscriptionDetails.CurrentPlan.BillingDetails instance, boolean isDirty) {
        return;
    }

    // Shared by all instances and filled once in the static block below; evaluateJsonMap reads
    // only the JSON names found here.
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Keys are JSON member names, not property names: full_price is read as Long and
        // currency_code as Currency, matching the casts in applyJsonMap.
        deserializeFields.put("full_price", new TypeToken<Long>() {
        });
        deserializeFields.put("currency_code", new TypeToken<Currency>() {
        });
    }
}
