/*
 * Maps an address breakdown between JSON and RealmAddressDataBreakdown objects for the generic
 * datastore. The breakdown has no DAO, no server primary key and no unique property, so every
 * lookup method returns null and no server id can match it. evaluateJsonMap keeps only the eight
 * known address keys, applyJsonMap copies the present ones onto an existing entity, and copyToJson
 * writes the same keys back out. No dirty or partial state is kept: isDirty and isPartial always
 * return false, and their setters do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AddressDataBreakdownEntityClassInfo implements EntityClassInfo<AddressData.Breakdown> {
    /**
     * Maps each JSON key to its Gson type, and all eight address parts are Strings. The keys are
     * server names such as "house_number", while getFieldValue uses property names such as
     * "houseNumber".
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("country", new TypeToken<String>() {});
        deserializeFields.put("state", new TypeToken<String>() {});
        deserializeFields.put("county", new TypeToken<String>() {});
        deserializeFields.put("city", new TypeToken<String>() {});
        deserializeFields.put("district", new TypeToken<String>() {});
        deserializeFields.put("street", new TypeToken<String>() {});
        deserializeFields.put("house_number", new TypeToken<String>() {});
        deserializeFields.put("postal_code", new TypeToken<String>() {});
    }

    @Override
    public Class<AddressData.Breakdown> getEntityClass() {
        return AddressData.Breakdown.class;
    }

    @Override
    public Class<? extends Dao<AddressData.Breakdown, ?>> getDaoClass() {
        // No DAO class is given for the breakdown, so callers receive null here.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AddressData.Breakdown entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AddressData.Breakdown entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // Like the other key methods, this returns null, so the generated local _id is the
        // breakdown's only identity.
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null gives an empty map and consumes the token, and applyJsonMap given that map
        // changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                // Each known value is read as a String. A JSON null becomes a null entry, which
                // still counts as present in applyJsonMap.
                jsonMap.put(name, gson.getAdapter(type).read(reader));
            } else {
                // Unknown keys are skipped so the reader stays aligned and endObject succeeds.
                reader.skipValue();
            }
        }
        reader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(AddressData.Breakdown da, Map<String, ?> src, boolean append) {
        // Only keys present in src are written, so missing keys keep their current values; for
        // example, {"city":"X"} on a fresh instance sets the city alone. The cast throws
        // ClassCastException for any other implementation.
        RealmAddressDataBreakdown entity = (RealmAddressDataBreakdown) da;

        if (src.containsKey("country")) {
            entity.setCountry((String) src.get("country"));
        }

        if (src.containsKey("state")) {
            entity.setState((String) src.get("state"));
        }

        if (src.containsKey("county")) {
            entity.setCounty((String) src.get("county"));
        }

        if (src.containsKey("city")) {
            entity.setCity((String) src.get("city"));
        }

        if (src.containsKey("district")) {
            entity.setDistrict((String) src.get("district"));
        }

        if (src.containsKey("street")) {
            entity.setStreet((String) src.get("street"));
        }

        if (src.containsKey("house_number")) {
            // The JSON key "house_number" sets houseNumber, and "postal_code" below sets
            // postalCode in the same way.
            entity.setHouseNumber((String) src.get("house_number"));
        }

        if (src.containsKey("postal_code")) {
            entity.setPostalCode((String) src.get("postal_code"));
        }
    }

    @Override
    public boolean isPartial(AddressData.Breakdown entity) {
        return false;
    }

    @Override
    public void setPartial(AddressData.Breakdown entity, boolean partial) {
        // do nothing
    }

    @Override
    public void copyToJson(AddressData.Breakdown entity, Gson gson, JsonWriter writer) throws IOException {
        // A null breakdown is written as JSON null, the same case that evaluateJsonMap accepts.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmAddressDataBreakdown da = (RealmAddressDataBreakdown) entity;

        // All eight keys are written in a fixed order under the deserializeFields names, so the
        // output reads back through evaluateJsonMap. The local _id is not written.
        writer.beginObject();

        writer.name("country");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getCountry());

        writer.name("state");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getState());

        writer.name("county");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getCounty());

        writer.name("city");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getCity());

        writer.name("district");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getDistrict());

        writer.name("street");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getStreet());

        writer.name("house_number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getHouseNumber());

        writer.name("postal_code");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getPostalCode());

        writer.endObject();
    }

    @Override
    public AddressData.Breakdown newInstance(boolean ignoreDefaultIsDirty, Entity masterEntity) {
        RealmAddressDataBreakdown entity = new RealmAddressDataBreakdown();
        // Only a generated _id is set before the init block runs, because the breakdown keeps no
        // dirty flag or delete status.
        entity.set_id(Entity.Companion.generateId());
        AddressData.Breakdown.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public AddressData.Breakdown clone(AddressData.Breakdown original, final AddressData.Breakdown copy, boolean keepPrimaryKey, Entity masterEntity) {
        RealmAddressDataBreakdown from = (RealmAddressDataBreakdown) original;
        // A target from newInstance carries a fresh _id, which keepPrimaryKey replaces with the
        // original's. A given copy keeps its own id unless keepPrimaryKey is set. All eight
        // address fields are then copied.
        RealmAddressDataBreakdown to = (RealmAddressDataBreakdown) (copy != null ? copy : newInstance(false, masterEntity));

        if (keepPrimaryKey) {
            to.set_id(from.get_id());
        }

        to.setCountry(from.getCountry());
        to.setState(from.getState());
        to.setCounty(from.getCounty());
        to.setCity(from.getCity());
        to.setDistrict(from.getDistrict());
        to.setStreet(from.getStreet());
        to.setHouseNumber(from.getHouseNumber());
        to.setPostalCode(from.getPostalCode());

        return to;
    }

    @Override
    public Exception validate(AddressData.Breakdown entity) {
        // Null means valid. Otherwise the result is the exception naming the first null value in
        // order, starting with _id, and any exception from a getter is returned instead of thrown.
        // Every address part is required, so a breakdown whose JSON lacked "district" fails unless
        // that value was set another way.
        RealmAddressDataBreakdown e = (RealmAddressDataBreakdown) entity;
        try {
            if (e.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (e.getCountry() == null) {
                return new PropertyValidationException("getCountry", "java.lang.String", null);
            }
            if (e.getState() == null) {
                return new PropertyValidationException("getState", "java.lang.String", null);
            }
            if (e.getCounty() == null) {
                return new PropertyValidationException("getCounty", "java.lang.String", null);
            }
            if (e.getCity() == null) {
                return new PropertyValidationException("getCity", "java.lang.String", null);
            }
            if (e.getDistrict() == null) {
                return new PropertyValidationException("getDistrict", "java.lang.String", null);
            }
            if (e.getStreet() == null) {
                return new PropertyValidationException("getStreet", "java.lang.String", null);
            }
            if (e.getHouseNumber() == null) {
                return new PropertyValidationException("getHouseNumber", "java.lang.String", null);
            }
            if (e.getPostalCode() == null) {
                return new PropertyValidationException("getPostalCode", "java.lang.String", null);
            }
            return null;
        } catch (Exception validationException) {
            return validationException;
        }
    }

    @Override
    public void cascadeDelete(AddressData.Breakdown entity, boolean isSkippedFirst) {
        // Only the breakdown itself is deleted, and nothing is deleted when isSkippedFirst is
        // true. deleteFromRealm needs a managed object and an open write transaction.
        RealmAddressDataBreakdown e = (RealmAddressDataBreakdown) entity;
        if (!isSkippedFirst) {
            RealmObject.deleteFromRealm(e);
        }
    }

    @Override
    public boolean isDirty(AddressData.Breakdown entity) {
        // The breakdown keeps no dirty flag, so it always reports clean and setDirty below ignores
        // the request.
        return false;
    }

    @Override
    public void setDirty(AddressData.Breakdown entity, boolean isDirty) {
        // do nothing
    }

    @Override
    public <V> V getFieldValue(AddressData.Breakdown entity, String fieldName) {
        // Field names are property names, not JSON keys: "houseNumber" works, while "house_number"
        // throws the RuntimeException at the end.
        RealmAddressDataBreakdown e = (RealmAddressDataBreakdown) entity;

        if (fieldName.equals("_id")) {
            return (V) e.get_id();
        }
        if (fieldName.equals("country")) {
            return (V) e.getCountry();
        }
        if (fieldName.equals("state")) {
            return (V) e.getState();
        }
        if (fieldName.equals("county")) {
            return (V) e.getCounty();
        }
        if (fieldName.equals("city")) {
            return (V) e.getCity();
        }
        if (fieldName.equals("district")) {
            return (V) e.getDistrict();
        }
        if (fieldName.equals("street")) {
            return (V) e.getStreet();
        }
        if (fieldName.equals("houseNumber")) {
            return (V) e.getHouseNumber();
        }
        if (fieldName.equals("postalCode")) {
            return (V) e.getPostalCode();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(AddressData.Breakdown entity, String fieldName, V fieldValue) {
        // Takes the same names as getFieldValue. Every field is a String, so a non-String value
        // throws ClassCastException.
        RealmAddressDataBreakdown e = (RealmAddressDataBreakdown) entity;

        if (fieldName.equals("_id")) {
            e.set_id((String) fieldValue);
        } else if (fieldName.equals("country")) {
            e.setCountry((String) fieldValue);
        } else if (fieldName.equals("state")) {
            e.setState((String) fieldValue);
        } else if (fieldName.equals("county")) {
            e.setCounty((String) fieldValue);
        } else if (fieldName.equals("city")) {
            e.setCity((String) fieldValue);
        } else if (fieldName.equals("district")) {
            e.setDistrict((String) fieldValue);
        } else if (fieldName.equals("street")) {
            e.setStreet((String) fieldValue);
        } else if (fieldName.equals("houseNumber")) {
            e.setHouseNumber((String) fieldValue);
        } else if (fieldName.equals("postalCode")) {
            e.setPostalCode((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(AddressData.Breakdown entity) {
        // No backlinks exist for the breakdown, so only the cast is performed.
        RealmAddressDataBreakdown e = (RealmAddressDataBreakdown) entity;
    }
}
