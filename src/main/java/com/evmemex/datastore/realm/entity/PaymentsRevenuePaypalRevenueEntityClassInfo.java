/*
 * Connects the PayPal revenue entity to its Realm class, RealmPaypalRevenue, for JSON reading and
 * writing, copying, validation, deletion and access to fields by name. A JSON object is first
 * reduced by evaluateJsonMap to a map of known keys, and applyJsonMap then copies that map onto an
 * item. copyToJson emits the single amount under the same JSON name. The entity has no DAO class,
 * keys, unique property or dirty tracking, and each item argument is cast to RealmPaypalRevenue.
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

public class PaymentsRevenuePaypalRevenueEntityClassInfo implements EntityClassInfo<PaymentsRevenue.PaypalRevenue> {

    /**
     * Maps each readable JSON name to the Gson type used to parse it; names not present here are
     * consumed but dropped.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("last_30_days", new TypeToken<Long>() {});
    }

    @Override
    public Class<PaymentsRevenue.PaypalRevenue> getEntityClass() {
        return PaymentsRevenue.PaypalRevenue.class;
    }

    @Override
    public Class<? extends Dao<PaymentsRevenue.PaypalRevenue, ?>> getDaoClass() {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // A JSON null value gives an empty map instead of an error.
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return jsonMap; }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Example: {"last_30_days": 560, "currency": "USD"} gives {"last_30_days" → 560L};
            // "currency" has no type token, so skipValue moves past it.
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
    public void applyJsonMap(PaymentsRevenue.PaypalRevenue item, Map<String, ?> jsonMap, boolean cascade) {
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;

        // The field is touched only when its key is present; if the key maps to null, null is
        // stored.
        if (jsonMap.containsKey("last_30_days"))itemP.setLast30DaysAmount( (Long) jsonMap.get("last_30_days"));
    }

    @Override
    public void copyToJson(PaymentsRevenue.PaypalRevenue item, Gson gson, JsonWriter writer) throws IOException {
        if (item == null) { writer.nullValue(); return; }
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
        writer.beginObject();

        Long last30DaysAmount = itemP.getLast30DaysAmount();
        writer.name("last_30_days");
        // The name is always written, so a stored null is handed to Gson's Long adapter unchanged.
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, last30DaysAmount);

        writer.endObject();
    }

    /**
     * There is no primary or unique key for this entity, so every key and unique-property lookup
     * returns null.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(PaymentsRevenue.PaypalRevenue item) { return null; }

    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyValue(PaymentsRevenue.PaypalRevenue item) { return null; }

    @Override
    public String getUniquePropertyFieldName() { return null; }

    @Override
    public PaymentsRevenue.PaypalRevenue newInstance(boolean init, Entity parent) {
        RealmPaypalRevenue instance = new RealmPaypalRevenue();
        // Each new instance gets a generated id first; the companion init block then runs on the
        // item that already has that id.
        instance.set_id(Entity.Companion.generateId());
        PaymentsRevenue.PaypalRevenue.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public  PaymentsRevenue.PaypalRevenue clone(PaymentsRevenue.PaypalRevenue sourceItem, PaymentsRevenue.PaypalRevenue targetItem, boolean includeId, Entity parent) {
        RealmPaypalRevenue sourceItemP = (RealmPaypalRevenue) sourceItem;
        // If targetItem is null, a new instance is made; its generated id is overwritten only when
        // includeId is true.
        RealmPaypalRevenue targetItemP = (RealmPaypalRevenue) (targetItem != null ? targetItem : newInstance(false, parent));

        targetItemP.setLast30DaysAmount(sourceItemP.getLast30DaysAmount());

        if (includeId) targetItemP.set_id(sourceItemP.get_id());
        return targetItemP;
    }

    /**
     * Dirty and partial flags are not stored: both checks report false and both setters have no
     * effect.
     */
    @Override
    public boolean isDirty(PaymentsRevenue.PaypalRevenue item) { return false; }

    @Override
    public void setDirty(PaymentsRevenue.PaypalRevenue item, boolean dirty) {  }

    @Override
    public boolean isPartial(PaymentsRevenue.PaypalRevenue item) { return false; }

    @Override
    public void setPartial(PaymentsRevenue.PaypalRevenue item, boolean partial) { }

    @Override
    public Exception validate(PaymentsRevenue.PaypalRevenue item) {
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
        try {
            // Only a null id fails validation; the failure, or any exception raised during the
            // check, is returned and not thrown.
            if (itemP.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            return null;
        } catch (Exception e) { return e; }
    }

    @Override
    public void cascadeDelete(PaymentsRevenue.PaypalRevenue item, boolean bulk) {
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
        // When bulk is true, this call leaves the object in place; otherwise the managed object is
        // deleted from its Realm.
        if (!bulk) {RealmObject.deleteFromRealm(itemP);}
    }

    @Override
    public <V> V getFieldValue(PaymentsRevenue.PaypalRevenue item, String fieldName) {
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
        // Field names accepted here are "last30DaysAmount" and "_id"; any other name throws a
        // RuntimeException.
        if (fieldName.equals("last30DaysAmount")) return (V)Long.valueOf(itemP.getLast30DaysAmount());
        else if (fieldName.equals("_id")) return (V)itemP.get_id();
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaypalRevenue", fieldName));
    }

    @Override
    public <V> void setFieldValue(PaymentsRevenue.PaypalRevenue item, String fieldName, V value) {
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
        // The value is cast to the field's type, so passing, for example, an Integer for
        // last30DaysAmount throws ClassCastException.
        if (fieldName.equals("last30DaysAmount")) itemP.setLast30DaysAmount((Long) value);
        else if (fieldName.equals("_id")) itemP.set_id((String) value);
        else throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPaypalRevenue", fieldName));
    }

    @Override
    public void ensureBacklinks(PaymentsRevenue.PaypalRevenue item) {
        // With no backlinks on this entity, the method only checks by casting that the item is a
        // RealmPaypalRevenue.
        RealmPaypalRevenue itemP = (RealmPaypalRevenue) item;
    }
}
