/*
 * Connects the payments total revenue entity to its Realm class, RealmPaymentsTotalRevenue, for
 * JSON reading and writing, copying, validation, deletion and access to fields by name. Reading
 * JSON takes two steps: evaluateJsonMap turns the stream into a map that holds only the keys
 * listed in deserializeFields, and applyJsonMap then writes those entries onto an existing item.
 * copyToJson writes the item back out under the same JSON name. Each method that takes an item
 * first casts it to the Realm class, so callers must pass objects made by newInstance or clone.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

public class PaymentsRevenuePaymentsTotalRevenueEntityClassInfo implements EntityClassInfo<PaymentsRevenue.PaymentsTotalRevenue> {

    /**
     * Lists the JSON names accepted on read, each paired with the Gson type its value is parsed
     * as; any name not listed here is skipped.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("last_30_days", new TypeToken<Long>() {});
    }

    @Override
    public Class<PaymentsRevenue.PaymentsTotalRevenue> getEntityClass() {
        return PaymentsRevenue.PaymentsTotalRevenue.class;
    }

    @Override
    public Class<? extends Dao<PaymentsRevenue.PaymentsTotalRevenue, ?>> getDaoClass() {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // A JSON null gives an empty map, so a later applyJsonMap call changes nothing.
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return jsonMap; }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Example: {"last_30_days": 1200, "note": "x"} gives a map holding only "last_30_days"
            // → 1200L. "note" goes through skipValue, which keeps the reader lined up on the next
            // name.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                TypeAdapter<Object> adapter = gson.getAdapter(typeToken);
                Object value = adapter.read(reader);
                jsonMap.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject(); return jsonMap;
    }

    @Override
    public void applyJsonMap(PaymentsRevenue.PaymentsTotalRevenue item, Map<String, ?> jsonMap, boolean cascade) {
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;

        // Only keys present in the map are applied, so a missing key keeps the stored amount,
        // while a key mapped to null sets the amount to null.
        if (jsonMap.containsKey("last_30_days"))itemP.setLast30DaysAmount( (Long) jsonMap.get("last_30_days"));
    }

    @Override
    public void copyToJson(PaymentsRevenue.PaymentsTotalRevenue item, Gson gson, JsonWriter writer) throws IOException {
        if (item == null) { writer.nullValue(); return; }
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
        writer.beginObject();

        Long last30DaysAmount = itemP.getLast30DaysAmount();
        writer.name("last_30_days");
        // The amount is written under "last_30_days", the same name evaluateJsonMap accepts, so
        // this output can be read back; a null amount is passed to Gson's Long adapter as it is.
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, last30DaysAmount);

        writer.endObject();
    }

    /**
     * The entity has no local key, server key or unique property, so each of these lookups returns
     * null.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(PaymentsRevenue.PaymentsTotalRevenue item) { return null; }

    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyValue(PaymentsRevenue.PaymentsTotalRevenue item) { return null; }

    @Override
    public String getUniquePropertyFieldName() { return null; }

    @Override
    public PaymentsRevenue.PaymentsTotalRevenue newInstance(boolean init, Entity parent) {
        RealmPaymentsTotalRevenue instance = new RealmPaymentsTotalRevenue();
        // A newly generated id is set before the companion init block runs; the init and parent
        // arguments take no part.
        instance.set_id(Entity.Companion.generateId());
        PaymentsRevenue.PaymentsTotalRevenue.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public  PaymentsRevenue.PaymentsTotalRevenue clone(PaymentsRevenue.PaymentsTotalRevenue sourceItem, PaymentsRevenue.PaymentsTotalRevenue targetItem, boolean includeId, Entity parent) {
        RealmPaymentsTotalRevenue sourceItemP = (RealmPaymentsTotalRevenue) sourceItem;
        // When no target is given, the new instance keeps its own generated id unless includeId
        // copies the source id over it.
        RealmPaymentsTotalRevenue targetItemP = (RealmPaymentsTotalRevenue) (targetItem != null ? targetItem : newInstance(false, parent));

        targetItemP.setLast30DaysAmount(sourceItemP.getLast30DaysAmount());

        if (includeId) targetItemP.set_id(sourceItemP.get_id());
        return targetItemP;
    }

    /**
     * Dirty and partial state is not tracked here: both checks return false and both setters do
     * nothing.
     */
    @Override
    public boolean isDirty(PaymentsRevenue.PaymentsTotalRevenue item) { return false; }

    @Override
    public void setDirty(PaymentsRevenue.PaymentsTotalRevenue item, boolean dirty) {  }

    @Override
    public boolean isPartial(PaymentsRevenue.PaymentsTotalRevenue item) { return false; }

    @Override
    public void setPartial(PaymentsRevenue.PaymentsTotalRevenue item, boolean partial) { }

    @Override
    public Exception validate(PaymentsRevenue.PaymentsTotalRevenue item) {
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
        try {
            // Returns a failure instead of throwing it; null means the item passed. Any exception
            // raised while reading the item is returned the same way.
            if (itemP.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            return null;
        } catch (Exception e) { return e; }
    }

    @Override
    public void cascadeDelete(PaymentsRevenue.PaymentsTotalRevenue item, boolean bulk) {
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
        // In bulk mode the object is left in place; otherwise it is removed from its Realm
        // straight away.
        if (!bulk) {RealmObject.deleteFromRealm(itemP);}
    }

    @Override
    public <V> V getFieldValue(PaymentsRevenue.PaymentsTotalRevenue item, String fieldName) {
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
        // Field names here are Java property names, not the JSON name "last_30_days"; any other
        // name throws a RuntimeException that names the Realm class.
        if (fieldName.equals("last30DaysAmount")) return (V)Long.valueOf(itemP.getLast30DaysAmount());
        else if (fieldName.equals("_id")) return (V)itemP.get_id();
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue", fieldName));
    }

    @Override
    public <V> void setFieldValue(PaymentsRevenue.PaymentsTotalRevenue item, String fieldName, V value) {
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
        if (fieldName.equals("last30DaysAmount")) itemP.setLast30DaysAmount((Long) value);
        else if (fieldName.equals("_id")) itemP.set_id((String) value);
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue", fieldName));
    }

    @Override
    public void ensureBacklinks(PaymentsRevenue.PaymentsTotalRevenue item) {
        // There are no backlinks to set, so the cast is the only work done.
        RealmPaymentsTotalRevenue itemP = (RealmPaymentsTotalRevenue) item;
    }
}
