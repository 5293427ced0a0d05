/*
 * Maps the bank-transfer revenue model onto RealmBankTransferRevenue, whose only data besides its
 * id is an amount stored under the JSON key last_30_days. evaluateJsonMap turns incoming JSON into
 * a typed map, and applyJsonMap copies the amount from that map onto an entity. copyToJson writes
 * the same key back out. The static deserializeFields table is filled once at class load and only
 * read afterwards. The type has no server key, unique property or Dao class.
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

public class PaymentsRevenueBankTransferRevenueEntityClassInfo implements EntityClassInfo<PaymentsRevenue.BankTransferRevenue> {

    public PaymentsRevenueBankTransferRevenueEntityClassInfo() {
    }


    /**
     * Holds the single JSON key this type accepts and the Gson type it is read as.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("last_30_days", new TypeToken<Long>() {
        });

    }

    @Override
    public Class<PaymentsRevenue.BankTransferRevenue> getEntityClass() {
        return PaymentsRevenue.BankTransferRevenue.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // No server primary key exists for this type, and the other key and unique-property
        // lookups return null as well.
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
    public String getServerPrimaryKeyValue(PaymentsRevenue.BankTransferRevenue entity) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PaymentsRevenue.BankTransferRevenue entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> json) {
        return null;
    }

    @Override
    public Class<? extends Dao<PaymentsRevenue.BankTransferRevenue, ?>> getDaoClass() {
        // No Dao class is registered for this type, so callers receive null.
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> evaluated = new HashMap<>();
        // A JSON null in place of the object is consumed and gives an empty map, which leaves an
        // entity unchanged when applied.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return evaluated;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // Only last_30_days is read, as a Long through Gson. Every other key is skipped so the
            // reader stays on the next name, and a repeated key overwrites the earlier value.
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
    public void applyJsonMap(PaymentsRevenue.BankTransferRevenue realm, Map<String, ?> json, boolean ignoreDirtyFlags) {
        // The entity must be a RealmBankTransferRevenue; any other implementation fails with a
        // ClassCastException.
        RealmBankTransferRevenue entity = (RealmBankTransferRevenue) realm;

        // The amount is set only when the key is present, so a map without it keeps the stored
        // amount.
        if (json.containsKey("last_30_days")) {
            entity.setLast30DaysAmount((Long) json.get("last_30_days"));
        }
    }

    @Override
    public void copyToJson(PaymentsRevenue.BankTransferRevenue realm, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as a JSON null, matching how evaluateJsonMap reads one.
        if (realm == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmBankTransferRevenue entity = (RealmBankTransferRevenue) realm;
        jsonWriter.beginObject();
        // Uses the same key that deserializeFields reads, so the output parses again;
        // getFieldValue names this property last30DaysAmount instead.
        jsonWriter.name("last_30_days");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(jsonWriter, entity.getLast30DaysAmount());
        jsonWriter.endObject();
    }

    @Override
    public PaymentsRevenue.BankTransferRevenue newInstance(boolean assignNewId, Entity loadSnapshot) {
        RealmBankTransferRevenue instance = new RealmBankTransferRevenue();
        // The id is generated before the companion init block runs on the new instance.
        instance.set_id(Entity.Companion.generateId());

        Function1 initBlock = PaymentsRevenue.BankTransferRevenue.Companion.getInitBlock();
        PaymentsRevenue.BankTransferRevenue wrapper = instance;
        initBlock.invoke(wrapper);

        return instance;
    }

    @Override
    public PaymentsRevenue.BankTransferRevenue clone(PaymentsRevenue.BankTransferRevenue source, PaymentsRevenue.BankTransferRevenue targetInstance, boolean keepId, Entity loadSnapshot) {
        RealmBankTransferRevenue src = (RealmBankTransferRevenue) source;
        // Without a target, newInstance creates one with its own generated id. For example, with
        // source id A and a new target with id B, keepId true replaces B with A, while false keeps
        // B.
        RealmBankTransferRevenue tgt = (targetInstance != null) ? (RealmBankTransferRevenue) targetInstance : (RealmBankTransferRevenue) newInstance(false, loadSnapshot);

        tgt.setLast30DaysAmount(src.getLast30DaysAmount());
        if (keepId) {
            tgt.set_id(src.get_id());
        }

        return tgt;
    }

    @Override
    public void ensureBacklinks(PaymentsRevenue.BankTransferRevenue entity) {
        RealmBankTransferRevenue target = (RealmBankTransferRevenue) entity;
    }

    @Override
    public boolean isDirty(PaymentsRevenue.BankTransferRevenue entity) {
        return false;
    }

    @Override
    public void setDirty(PaymentsRevenue.BankTransferRevenue entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(PaymentsRevenue.BankTransferRevenue entity) {
        return false;
    }

    @Override
    public void setPartial(PaymentsRevenue.BankTransferRevenue entity, boolean isPartial) {
    }

    @Override
    public Exception validate(PaymentsRevenue.BankTransferRevenue entity) {
        RealmBankTransferRevenue target = (RealmBankTransferRevenue) entity;
        // Checks only that an id is set, returning the failure rather than throwing it; a getter's
        // exception is returned the same way.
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
    public void cascadeDelete(PaymentsRevenue.BankTransferRevenue entity, boolean forcePartial) {
        RealmBankTransferRevenue target = (RealmBankTransferRevenue) entity;
        // forcePartial leaves the object in place; otherwise only this object is removed, which
        // Realm requires to happen inside a write transaction.
        if (!forcePartial) {
            RealmObject.deleteFromRealm(target);
        }
    }

    @Override
    public <V> V getFieldValue(PaymentsRevenue.BankTransferRevenue entity, String fieldName) {
        RealmBankTransferRevenue target = (RealmBankTransferRevenue) entity;
        // Accepts property names, not JSON keys; the amount is boxed with Long.valueOf before the
        // cast to V. Any other name throws a RuntimeException.
        if (fieldName.equals("last30DaysAmount")) {
            return (V) Long.valueOf(target.getLast30DaysAmount());
        }
        if (fieldName.equals("_id")) {
            return (V) target.get_id();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmBankTransferRevenue", fieldName));
    }

    @Override
    public <V> void setFieldValue(PaymentsRevenue.BankTransferRevenue entity, String fieldName, V value) {
        RealmBankTransferRevenue target = (RealmBankTransferRevenue) entity;
        // The value must be a Long for the amount or a String for the id, or the cast throws a
        // ClassCastException.
        if (fieldName.equals("last30DaysAmount")) {
            target.setLast30DaysAmount((Long) value);
            return;
        }
        if (fieldName.equals("_id")) {
            target.set_id((String) value);
            return;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmBankTransferRevenue", fieldName));
    }
}
