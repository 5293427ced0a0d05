/*
 * Maps the credit-card revenue model onto RealmCreditCardRevenue, which holds an id and an amount
 * exchanged as JSON under last_30_days. Parsing goes through evaluateJsonMap into a typed map, and
 * applyJsonMap then sets the amount when the key is present. copyToJson writes that key back in
 * the same shape. The read-only static deserializeFields table is built once at class load. The
 * type has no server key, unique property or Dao class.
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
import com.evmemex.datastore.model.PaymentsRevenue;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PaymentsRevenueCreditCardRevenueEntityClassInfo implements EntityClassInfo<PaymentsRevenue.CreditCardRevenue> {

    public PaymentsRevenueCreditCardRevenueEntityClassInfo() {
    }


    /**
     * The only JSON key read on input, paired with the Gson type used to read it.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("last_30_days", new TypeToken<Long>() {
        });

    }

    @Override
    public Class<PaymentsRevenue.CreditCardRevenue> getEntityClass() {
        return PaymentsRevenue.CreditCardRevenue.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // There is no server primary key; the remaining key and unique-property lookups also
        // return null.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(PaymentsRevenue.CreditCardRevenue entity) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PaymentsRevenue.CreditCardRevenue entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public Class<? extends Dao<PaymentsRevenue.CreditCardRevenue, ?>> getDaoClass() {
        // No Dao class exists for this type, so null is returned.
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> evaluated = new HashMap<>();
        // A JSON null token is consumed and an empty map is returned, so applying it changes
        // nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return evaluated;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // last_30_days is read through Gson's Long adapter. Unknown keys are skipped to keep
            // the reader aligned, and a later duplicate key replaces the earlier value.
            TypeToken type = deserializeFields.get(key);
            if (type != null) {
                evaluated.put(key, gson.getAdapter(type).read(jsonReader));
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return evaluated;
    }

    @Override
    public void applyJsonMap(PaymentsRevenue.CreditCardRevenue realm, Map<String, ?> json, boolean ignoreDirtyFlags) {
        // Fails with a ClassCastException unless the entity is a RealmCreditCardRevenue.
        RealmCreditCardRevenue entity = (RealmCreditCardRevenue) realm;

        // A map lacking the key leaves the current amount untouched.
        if (json.containsKey("last_30_days")) {
            entity.setLast30DaysAmount((Long) json.get("last_30_days"));
        }
    }

    @Override
    public void copyToJson(PaymentsRevenue.CreditCardRevenue realm, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A missing entity is written as a JSON null, which evaluateJsonMap reads back as an empty
        // map.
        if (realm == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmCreditCardRevenue entity = (RealmCreditCardRevenue) realm;
        jsonWriter.beginObject();
        // Written under the JSON key, not the property name last30DaysAmount used by the field
        // accessors.
        jsonWriter.name("last_30_days");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(jsonWriter, entity.getLast30DaysAmount());
        jsonWriter.endObject();
    }

    @Override
    public PaymentsRevenue.CreditCardRevenue newInstance(boolean assignNewId, Entity loadSnapshot) {
        RealmCreditCardRevenue instance = new RealmCreditCardRevenue();
        // A generated id is assigned first, then the model's companion init block is invoked on
        // the instance.
        instance.set_id(Entity.Companion.generateId());

        Function1 initBlock = PaymentsRevenue.CreditCardRevenue.Companion.getInitBlock();
        PaymentsRevenue.CreditCardRevenue wrapper = instance;
        initBlock.invoke(wrapper);

        return instance;
    }

    @Override
    public PaymentsRevenue.CreditCardRevenue clone(PaymentsRevenue.CreditCardRevenue source, PaymentsRevenue.CreditCardRevenue targetInstance, boolean keepId, Entity loadSnapshot) {
        RealmCreditCardRevenue src = (RealmCreditCardRevenue) source;
        // A null target is replaced by newInstance, which carries a fresh id. keepId then copies
        // the source id over it; without keepId the target's own id remains.
        RealmCreditCardRevenue tgt = (targetInstance != null) ? (RealmCreditCardRevenue) targetInstance : (RealmCreditCardRevenue) newInstance(false, loadSnapshot);

        tgt.setLast30DaysAmount(src.getLast30DaysAmount());
        if (keepId) {
            tgt.set_id(src.get_id());
        }

        return tgt;
    }

    @Override
    public void ensureBacklinks(PaymentsRevenue.CreditCardRevenue entity) {
        RealmCreditCardRevenue target = (RealmCreditCardRevenue) entity;
    }

    @Override
    public boolean isDirty(PaymentsRevenue.CreditCardRevenue entity) {
        return false;
    }

    @Override
    public void setDirty(PaymentsRevenue.CreditCardRevenue entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(PaymentsRevenue.CreditCardRevenue entity) {
        return false;
    }

    @Override
    public void setPartial(PaymentsRevenue.CreditCardRevenue entity, boolean isPartial) {
    }

    @Override
    public Exception validate(PaymentsRevenue.CreditCardRevenue entity) {
        RealmCreditCardRevenue target = (RealmCreditCardRevenue) entity;
        // Only the id is required. A missing id or any getter exception is returned instead of
        // thrown.
        try {
            if (target.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(PaymentsRevenue.CreditCardRevenue entity, boolean forcePartial) {
        RealmCreditCardRevenue target = (RealmCreditCardRevenue) entity;
        // Nothing is deleted when forcePartial is true; otherwise just this object is removed from
        // Realm, inside a write transaction.
        if (!forcePartial) {
            RealmObject.deleteFromRealm(target);
        }
    }

    @Override
    public <V> V getFieldValue(PaymentsRevenue.CreditCardRevenue entity, String fieldName) {
        RealmCreditCardRevenue target = (RealmCreditCardRevenue) entity;
        // Matches property names only; the amount is boxed before the unchecked cast to V, and an
        // unknown name throws a RuntimeException.
        if (fieldName.equals("last30DaysAmount")) {
            return (V) Long.valueOf(target.getLast30DaysAmount());
        }
        if (fieldName.equals("_id")) {
            return (V) target.get_id();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCreditCardRevenue", fieldName));
    }

    @Override
    public <V> void setFieldValue(PaymentsRevenue.CreditCardRevenue entity, String fieldName, V value) {
        RealmCreditCardRevenue target = (RealmCreditCardRevenue) entity;
        // A value of the wrong type fails at the cast with a ClassCastException.
        if (fieldName.equals("last30DaysAmount")) {
            target.setLast30DaysAmount((Long) value);
            return;
        }
        if (fieldName.equals("_id")) {
            target.set_id((String) value);
            return;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCreditCardRevenue", fieldName));
    }
}
