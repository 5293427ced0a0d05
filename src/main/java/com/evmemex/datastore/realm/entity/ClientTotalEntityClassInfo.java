/*
 * Handles the per-currency totals that a client holds in its totals list. A total has no DAO and
 * no local, server or unique key, and it reports itself as never dirty or partial.
 * ClientEntityClassInfo creates, fills, clones and deletes totals as part of a client. JSON
 * reading follows the same two steps as for clients: evaluateJsonMap collects "owed" and
 * "currency_code", then applyJsonMap copies them onto a RealmClientTotal.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class ClientTotalEntityClassInfo implements EntityClassInfo<Client.Total> {
    @Override
    public Class<Client.Total> getEntityClass() {
        return Client.Total.class;
    }

    @Override
    public Class<? extends Dao<Client.Total, ?>> getDaoClass() {
        // Null here and in the key methods below, because totals are not looked up on their own.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMapEntity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Client.Total entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMapEntity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Client.Total entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMapEntity) {
        return null;
    }

    // JSON field names and the types their values are read as
    private final static Map<String,TypeToken> deserializeFields = new HashMap<String,TypeToken>();

    static {
        // The currency is read with Gson's Currency adapter, so applyJsonMap receives a
        // java.util.Currency rather than the code string.
        deserializeFields.put("owed", new TypeToken<Long>(){});
        deserializeFields.put("currency_code", new TypeToken<Currency>(){});
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        final Map<String,Object> map = new HashMap<String,Object>();
        // A JSON null gives an empty map and unknown keys are skipped, so applyJsonMap only sets
        // what the input holds.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            final TypeToken partialTypeToken = deserializeFields.get(fieldName);
            if (partialTypeToken != null) {
                Object result = gson.getAdapter(partialTypeToken).read(jsonReader);
                map.put(fieldName, result);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(Client.Total total, Map<String, ?> jsonMap, boolean includeLocalIds) {
        RealmClientTotal realmClientTotal = (RealmClientTotal)total;
        // Each field changes only when its key is present; includeLocalIds has no effect because a
        // total's id never travels in JSON.
        if (jsonMap.containsKey("owed")) {
            realmClientTotal.setOwed((Long)jsonMap.get("owed"));
        }
        if (jsonMap.containsKey("currency_code")) {
            realmClientTotal.setCurrency((Currency)jsonMap.get("currency_code"));
        }
    }

    @Override
    public void copyToJson(Client.Total total, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (total == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmClientTotal realmClientTotal = (RealmClientTotal)total;
        // Writes the two keys evaluateJsonMap reads; the local id is not written, so a total
        // rebuilt from this JSON by the client's applyJsonMap gets a new id from newInstance.
        jsonWriter.beginObject();
        {
            jsonWriter.name("owed");
            gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmClientTotal.getOwed());
        }
        {
            jsonWriter.name("currency_code");
            gson.getAdapter(new TypeToken<Currency>(){}).write(jsonWriter, realmClientTotal.getCurrency());
        }
        jsonWriter.endObject();
    }

    @Override
    public Client.Total newInstance(boolean isNew, Entity parentEntity) {
        // isNew and parentEntity do not change the result: each total gets a fresh id and then
        // runs the shared init block.
        final RealmClientTotal total = new RealmClientTotal();

        total.set_id(Entity.Companion.generateId());

        Client.Total.Companion.getInitBlock().invoke(total);

        return total;
    }

    @Override
    public Client.Total clone(Client.Total source, Client.Total target, boolean includeId, Entity parentEntity) {
        final RealmClientTotal sourceTotal = (RealmClientTotal)source;
        // A null target gets a new total with a generated id, which includeId false keeps; owed
        // and currency are copied in both cases.
        final RealmClientTotal targetTotal = target != null ? (RealmClientTotal)target : (RealmClientTotal)this.newInstance(false, parentEntity);

        if (includeId) {
            targetTotal.set_id(sourceTotal.get_id());
        }
        targetTotal.setOwed(sourceTotal.getOwed());
        targetTotal.setCurrency(sourceTotal.getCurrency());

        return targetTotal;
    }

    /**
     * Requires an id and a currency, while owed is not checked; a problem is returned as an
     * exception rather than thrown.
     */
    @Override
    public Exception validate(Client.Total target) {
        RealmClientTotal realmTotal = (RealmClientTotal)target;
        try {
            if (realmTotal.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (realmTotal.getCurrency() == null) return new PropertyValidationException("getCurrency", "java.util.Currency", null);
        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Client.Total total, boolean skipDeleteFromRealm) {
        RealmClientTotal realmTotal = (RealmClientTotal)total;
        // A total owns no children, so only the total itself is deleted, and only when
        // skipDeleteFromRealm is false.
        if (!skipDeleteFromRealm) RealmObject.deleteFromRealm(realmTotal);
    }

    /**
     * Totals keep no dirty or partial state: both queries return false and both setters do
     * nothing.
     */
    @Override
    public boolean isDirty(Client.Total target) {
        return false;
    }

    @Override
    public void setDirty(Client.Total target, boolean isDirty) {

    }

    @Override
    public boolean isPartial(Client.Total target) {
        return false;
    }

    @Override
    public void setPartial(Client.Total target, boolean isPartial) {

    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    /**
     * Uses stored property names: _currency goes through RealmClientTotal's underscore accessor,
     * which setFieldValue feeds a String, while JSON uses currency_code with a Currency value.
     */
    @Override
    public <V> V getFieldValue(Client.Total target, String fieldName) {
        RealmClientTotal realmObject = (RealmClientTotal)target;
        if (fieldName.equals("_id")) {
            return (V)realmObject.get_id();
        }
        if (fieldName.equals("_currency")) {
            return (V)realmObject.get_currency();
        }
        if (fieldName.equals("owed")) {
            return (V) Long.valueOf(realmObject.getOwed());
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientTotal doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Client.Total target, String fieldName, V fieldValue) {
        RealmClientTotal realmObject = (RealmClientTotal)target;
        if (fieldName.equals("_id")) {
            realmObject.set_id((String)fieldValue);
            return;
        }
        if (fieldName.equals("_currency")) {
            realmObject.set_currency((String)fieldValue);
            return;
        }
        if (fieldName.equals("owed")) {
            realmObject.setOwed((Long)fieldValue);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClientTotal doesn't have field: %s", fieldName));
    }

    /**
     * Totals hold no nested objects, so there are no backlinks to pass on.
     */
    @Override
    public void ensureBacklinks(Client.Total target) {
        RealmClientTotal realmObject = (RealmClientTotal)target;
    }
}
