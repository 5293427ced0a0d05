/*
 * Converts Discount entities, held as RealmDiscount objects, to and from JSON, and supports
 * cloning, validation, deletion and access to fields by name. JSON input is read in two steps:
 * evaluateJsonMap parses an object into a map, keeping only the names listed in deserializeFields,
 * and applyJsonMap then copies the keys it finds onto a RealmDiscount. copyToJson writes the same
 * three fields back out. Most methods cast the Discount they receive to RealmDiscount. Server
 * keys, unique properties and the dirty and partial flags are not tracked: those methods return
 * null or false, or do nothing.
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
import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DiscountEntityClassInfo implements EntityClassInfo<Discount> {

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap();
        // A JSON null yields an empty map rather than null, so a later applyJsonMap call changes
        // nothing.
        if (reader.peek().equals(JsonToken.NULL)) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String jsonName = reader.nextName();
            // Names missing from deserializeFields, including _id, are consumed with skipValue so
            // the reader moves on to the next name; for example {"amount":5,"x":1} gives
            // {amount=5}, with 5 held as a Long.
            TypeToken typeToken = deserializeFields.get(jsonName);
            if (typeToken != null) {
                TypeAdapter<?> linkObjectTypeAdapter = gson.getAdapter(typeToken);
                jsonMap.put(jsonName, linkObjectTypeAdapter.read(reader));
            }
            else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }
    @Override
    public void applyJsonMap(Discount obj, Map<String, ?> jsonMap, boolean clean) {
        RealmDiscount realmObj = (RealmDiscount) obj;
        // Keys absent from the map leave the field as it is, while a key mapped to null passes
        // null to the setter.
        if (jsonMap.containsKey("percentage")) {
            // These casts depend on the TypeTokens in deserializeFields; a map built elsewhere
            // that holds, for example, an Integer for amount throws ClassCastException.
            realmObj.setPercentage((Double) jsonMap.get("percentage"));
        }
        if (jsonMap.containsKey("amount")) {
            realmObj.setAmount((Long) jsonMap.get("amount"));
        }
        if (jsonMap.containsKey("type")) {
            realmObj.setType((com.evmemex.datastore.model.Discount.DiscountType) jsonMap.get("type"));
        }
    }
    @Override
    public void copyToJson(Discount obj, Gson gson, JsonWriter writer) throws IOException {
        // Writing JSON null here matches evaluateJsonMap, which reads a null back as an empty map.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        RealmDiscount realmObj = (RealmDiscount) obj;
        // All three fields are written even when null, but _id and _type are not, so a round trip
        // through JSON does not carry the identity.
        writer.beginObject();
        writer.name("percentage");
        TypeAdapter<Double> doubleAdapter = gson.getAdapter(new TypeToken<Double>() {});
        doubleAdapter.write(writer, realmObj.getPercentage());
        writer.name("amount");
        TypeAdapter<Long> longAdapter = gson.getAdapter(new TypeToken<Long>() {});
        longAdapter.write(writer, realmObj.getAmount());
        writer.name("type");
        TypeAdapter<com.evmemex.datastore.model.Discount.DiscountType> discountTypeAdapter = gson.getAdapter(new TypeToken<com.evmemex.datastore.model.Discount.DiscountType>() {});
        discountTypeAdapter.write(writer, realmObj.getType());

        writer.endObject();
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Discount obj) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Discount obj) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Discount newInstance(boolean generateId, Entity baseOnObj) {
        // A new id is generated whether or not generateId is set; the Discount init block then
        // runs on the object after its id is assigned.
        RealmDiscount obj = new RealmDiscount();
        obj.set_id(Entity.Companion.generateId());

        Discount.Companion.getInitBlock().invoke(obj);
        return obj;
    }

    @Override
    public Discount clone(Discount originalObj, Discount newObj, boolean keepId, Entity baseOnObj) {
        RealmDiscount lastBook = (RealmDiscount) originalObj;
        RealmDiscount realmNewObj = newObj == null ? (RealmDiscount) newInstance(false, baseOnObj) : (RealmDiscount) newObj;
        // When keepId is false, the clone keeps the id from newInstance or the id newObj already
        // had; _type is never copied.
        if (keepId) {
            realmNewObj.set_id(lastBook.get_id());
        }
        realmNewObj.setPercentage(lastBook.getPercentage());
        realmNewObj.setAmount(lastBook.getAmount());
        realmNewObj.setType(lastBook.getType());
        return realmNewObj;
    }

    @Override
    public Exception validate(Discount obj) {
        RealmDiscount realmObj = (RealmDiscount) obj;
        try {
            // Only _id and type are required; percentage and amount may be null. A null return
            // means the object is valid.
            if (realmObj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmObj.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.Discount.DiscountType", null);
            }
            return null;
        }
        catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(Discount obj, boolean charge) {
        RealmDiscount realmObj = (RealmDiscount) obj;
        // When charge is true, nothing is deleted. Realm's deleteFromRealm needs a managed object
        // and an open write transaction.
        if (!charge) {
            RealmObject.deleteFromRealm(realmObj);
        }
    }

    @Override
    public boolean isDirty(Discount obj) {
        return false;
    }

    @Override
    public void setDirty(Discount obj, boolean value) {}

    @Override
    public boolean isPartial(Discount obj) {
        return false;
    }

    @Override
    public void setPartial(Discount obj, boolean value) {}

    /**
     * Maps each JSON name that evaluateJsonMap accepts to the TypeToken used to pick its Gson
     * adapter; the static block fills it when the class loads.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap();

    static {
        deserializeFields.put("percentage", new TypeToken<Double>() {});
        deserializeFields.put("amount", new TypeToken<Long>() {});
        deserializeFields.put("type", new TypeToken<com.evmemex.datastore.model.Discount.DiscountType>() {});
    }
    @Override
    public Class<Discount> getEntityClass() {
        return Discount.class;
    };

    @Override
    public Class<? extends Dao<Discount, ?>> getDaoClass() {
        return null;
    };

    @Override
    public <V> V getFieldValue(Discount obj, String fieldName) {
        RealmDiscount realmObj = (RealmDiscount) obj;
        // The names accepted are _id, _type, percentage and amount, so "type" throws here. The
        // unchecked cast to V means a caller expecting the wrong type gets a ClassCastException
        // where it uses the value.
        if (fieldName.equals("_id")) return (V) realmObj.get_id();
        if (fieldName.equals("_type")) return (V) realmObj.get_type();
        if (fieldName.equals("percentage")) return (V) realmObj.getPercentage();
        if (fieldName.equals("amount")) return (V) realmObj.getAmount();

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDiscount doesn't have field: %s", fieldName));
    };

    @Override
    public <V> void setFieldValue(Discount obj, String fieldName, V value) {
        RealmDiscount realmObj = (RealmDiscount) obj;
        // The names accepted match getFieldValue; a value of the wrong class fails its cast with
        // ClassCastException.
        if (fieldName.equals("_id")) {
            realmObj.set_id((String) value);
            return;
        }
        if (fieldName.equals("_type")) {
            realmObj.set_type((String) value);
            return;
        }
        if (fieldName.equals("percentage")) {
            realmObj.setPercentage((Double) value);
            return;
        }
        if (fieldName.equals("amount")) {
            realmObj.setAmount((Long) value);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDiscount doesn't have field: %s", fieldName));
    };

    @Override
    public void ensureBacklinks(Discount obj) {
        RealmDiscount realmObj = (RealmDiscount) obj;
    };
}
