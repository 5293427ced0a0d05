/*
 * Converts monetary amounts, implemented as RealmMoney, between JSON and Realm objects, with
 * cloning, validation, deletion and access to fields by name. evaluateJsonMap decodes "amount" as
 * a Long and "currency_code" as a Currency into a map, which applyJsonMap then writes onto the
 * entity. copyToJson writes the same two keys back. Every method casts to RealmMoney, and validate
 * requires only the id and the currency.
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
import com.evmemex.datastore.model.Money;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class MoneyEntityClassInfo implements EntityClassInfo<Money> {

    /**
     * Unless the Gson passed in registers its own adapter, a Currency is read and written as its
     * ISO 4217 code string, for example "EUR".
     */
    private final static Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("amount", new TypeToken<Long>() {});
        deserializeFields.put("currency_code", new TypeToken<Currency>() {});

    }


    @Override
    public Class<Money> getEntityClass() {
        return Money.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null is consumed and returns an empty map, so applying it later changes neither
        // field.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        // Example: {"amount":1250,"currency_code":"EUR","note":"x"} gives {amount=1250L,
        // currency_code=EUR}. "note" is skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken valueTypeToken = deserializeFields.get(name);
            if (valueTypeToken != null) {
                jsonMap.put(name, gson.getAdapter(valueTypeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(Money entity, Map<String, ?> map, boolean isEvaluated) {
        RealmMoney realmMoney = (RealmMoney)entity;

        // Only keys present in the map are applied, so an object holding just "amount" leaves the
        // currency unchanged.
        if (map.containsKey("amount")) {
            realmMoney.setAmount((Long)map.get("amount"));
        }
        if (map.containsKey("currency_code")) {
            realmMoney.setCurrencyCode((Currency)map.get("currency_code"));
        }

    }

    @Override
    public void copyToJson(Money entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmMoney realmMoney = (RealmMoney)entity;

        writer.beginObject();

        // Keys are written in the same form evaluateJsonMap reads, so the output can be read back.
        writer.name("amount");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmMoney.getAmount());

        writer.name("currency_code");
        gson.getAdapter(new TypeToken<Currency>() {}).write(writer, realmMoney.getCurrencyCode());

        writer.endObject();
    }

    @Override
    public Money newInstance(boolean isHidden, Entity parent) {
        RealmMoney entity = new RealmMoney();

        // The id is set before the init block, so the block already sees an _id.
        entity.set_id(Entity.Companion.generateId());

        Money.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public Money clone(Money entity, Money clone, boolean copyId, Entity parent) {
        RealmMoney source = (RealmMoney)entity;
        // A null target means newInstance supplies one with its own fresh id, which copyId may
        // then replace with the source id.
        RealmMoney destination = (RealmMoney) (clone != null ? clone : newInstance(false, parent));

        if (copyId) {
            destination.set_id(source.get_id());
        }

        destination.setAmount(source.getAmount());
        destination.setCurrencyCode(source.getCurrencyCode());

        return destination;
    }

    @Override
    public Exception validate(Money entity) {
        RealmMoney realmMoney = (RealmMoney) entity;

        // The first failed check is returned, and a getter exception is returned too instead of
        // being thrown. Any amount passes, while a missing currency fails.
        try {
            if (realmMoney.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (realmMoney.getCurrencyCode() == null) {
                return new PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Money entity, boolean cloning) {
        final RealmMoney realmMoney = (RealmMoney) entity;

        // Deletion is skipped while cloning. There are no child objects to cascade to.
        if (!cloning) {
            RealmObject.deleteFromRealm(realmMoney);
        }

    }

    @Override
    public <V> V getFieldValue(Money entity, String fieldName) {
        V fieldValue;

        RealmMoney realmMoney = (RealmMoney)entity;
        // The currency is exposed here as "_currencyCode", the String-valued property that
        // set_currencyCode accepts, while JSON uses the typed currency getter. "currency_code" is
        // not a valid name here and throws.
        if (fieldName.equals("_id")) {
            fieldValue = (V)realmMoney.get_id();
        } else if (fieldName.equals("amount")) {
            fieldValue = (V)(Long) realmMoney.getAmount();
        } else if (fieldName.equals("_currencyCode")) {
            fieldValue = (V)realmMoney.get_currencyCode();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmMoney doesn't have field: %s", fieldName));
        }

        return fieldValue;
    }

    @Override
    public <V> void setFieldValue(Money entity, String fieldName, V fieldValue) {
        RealmMoney realmMoney = (RealmMoney)entity;

        // The value is cast to the field's type, String or Long, before it is set, so a wrong type
        // fails with a ClassCastException.
        if (fieldName.equals("_id")) {
            realmMoney.set_id((String)fieldValue);
        } else if (fieldName.equals("amount")) {
            realmMoney.setAmount((Long)fieldValue);
        } else if (fieldName.equals("_currencyCode")) {
            realmMoney.set_currencyCode((String)fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmMoney doesn't have field: %s", fieldName));
        }

    }


    @Override
    public void ensureBacklinks(Money entity) {
        // The cast is the only effect, so an entity that is not a RealmMoney fails here.
        RealmMoney realmMoney = (RealmMoney) entity;

    }

    @Override
    public boolean isDirty(Money entity) {
        return false;
    }

    @Override
    public void setDirty(Money entity, boolean value) {

    }

    @Override
    public boolean isPartial(Money entity) {
        return false;
    }

    @Override
    public void setPartial(Money entity, boolean value) {

    }

    /**
     * Money reports no DAO class, server or local key, or unique property: each lookup below
     * returns null.
     */
    @Override
    public Class<? extends Dao<Money, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Money entity) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Money entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }
}
