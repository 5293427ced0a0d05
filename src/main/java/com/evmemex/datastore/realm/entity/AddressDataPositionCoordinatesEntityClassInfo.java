/*
 * Maps a position's latitude and longitude between JSON, the RealmAddressDataPositionCoordinates
 * storage object and the entity framework's generic operations. It reads JSON in two steps:
 * evaluateJsonMap collects known keys into a map, and applyJsonMap writes them onto the stored
 * object. Coordinates hold no nested objects, so clone, cascade delete and backlink handling act
 * only on their own fields. The dirty and partial checks always return false, and their setters do
 * nothing.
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

public class AddressDataPositionCoordinatesEntityClassInfo implements EntityClassInfo<AddressData.Position.Coordinates> {
    /**
     * Both accepted keys are read as Double, and any other key in the JSON object is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("latitude", new TypeToken<Double>() {
        });
        deserializeFields.put("longitude", new TypeToken<Double>() {
        });
    }

    @Override
    public Class<AddressData.Position.Coordinates> getEntityClass() {
        return AddressData.Position.Coordinates.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public Class<? extends Dao<AddressData.Position.Coordinates, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonValueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AddressData.Position.Coordinates obj) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AddressData.Position.Coordinates obj) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> values = new HashMap<>();

        // A JSON null is consumed and gives an empty map, which leaves the coordinates unchanged
        // when applied.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return values;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Unknown keys are skipped with skipValue so reading continues at the next name. For
            // {"latitude":1.5,"alt":3} the map holds only latitude=1.5.
            TypeToken tt = deserializeFields.get(name);
            if (tt != null) {
                values.put(name, gson.getAdapter(tt).read(reader));
            } else {
                // Skip this element
                reader.skipValue();
            }
        }
        reader.endObject();

        return values;
    }

    @Override
    public void applyJsonMap(AddressData.Position.Coordinates addressDataPositionCoordinates, Map<String, ?> jsonValueMap, boolean isNew) {
        RealmAddressDataPositionCoordinates coordinates = (RealmAddressDataPositionCoordinates) addressDataPositionCoordinates;
        // A missing key leaves its value as it was, so the map above updates latitude and keeps
        // the current longitude.
        if (jsonValueMap.containsKey("latitude")) {
            coordinates.setLatitude((Double) jsonValueMap.get("latitude"));
        }
        if (jsonValueMap.containsKey("longitude")) {
            coordinates.setLongitude((Double) jsonValueMap.get("longitude"));
        }
    }

    @Override
    public void copyToJson(AddressData.Position.Coordinates obj, Gson gson, JsonWriter writer) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }

        RealmAddressDataPositionCoordinates coordinates = (RealmAddressDataPositionCoordinates) obj;

        writer.beginObject();

        // Both keys are always written, latitude first, through Gson's Double adapter.
        writer.name("latitude");
        gson.getAdapter(new TypeToken<Double>() {
        }).write(writer, coordinates.getLatitude());

        writer.name("longitude");
        gson.getAdapter(new TypeToken<Double>() {
        }).write(writer, coordinates.getLongitude());

        writer.endObject();
    }

    @Override
    public AddressData.Position.Coordinates newInstance(boolean outerNew, Entity outerEntity) {
        RealmAddressDataPositionCoordinates coordinates = new RealmAddressDataPositionCoordinates();
        // The generated id is set before the initializer block runs, so the block sees an object
        // that already has an id.
        coordinates.set_id(Entity.Companion.generateId());

        // Invoke initializer block
        AddressData.Position.Coordinates.Companion.getInitBlock().invoke(coordinates);

        return coordinates;
    }

    @Override
    public AddressData.Position.Coordinates clone(AddressData.Position.Coordinates orig, AddressData.Position.Coordinates clone, boolean skipNotClonable, Entity outerEntity) {
        boolean outerNew = false;
        RealmAddressDataPositionCoordinates origEx = (RealmAddressDataPositionCoordinates) orig;
        // Without a target, a new instance with its own generated id is created and becomes the
        // return value.
        RealmAddressDataPositionCoordinates cloneEx = (RealmAddressDataPositionCoordinates) (clone != null ? clone : (clone = (AddressData.Position.Coordinates) newInstance(outerNew, outerEntity)));

        // The id is copied only when skipNotClonable is true. Otherwise the clone keeps its own.
        if (skipNotClonable) {
            cloneEx.set_id(origEx.get_id());
        }

        cloneEx.setLatitude(origEx.getLatitude());

        cloneEx.setLongitude(origEx.getLongitude());

        return clone;
    }

    @Override
    public boolean isDirty(AddressData.Position.Coordinates obj) {
        // No dirty state is kept for coordinates, so this always returns false and setDirty does
        // nothing.
        return false;
    }

    @Override
    public void setDirty(AddressData.Position.Coordinates obj, boolean dirty) {

    }

    @Override
    public boolean isPartial(AddressData.Position.Coordinates obj) {
        // Coordinates are likewise never partial, and setPartial ignores its flag.
        return false;
    }

    @Override
    public void setPartial(AddressData.Position.Coordinates obj, boolean dirty) {

    }

    @Override
    public Exception validate(AddressData.Position.Coordinates obj) {
        RealmAddressDataPositionCoordinates objEx = (RealmAddressDataPositionCoordinates) obj;
        // Returns the exception instead of throwing it, with null meaning valid. Only the id is
        // required, not the latitude or longitude.
        try {
            if (objEx.get_id() == null) {
                throw new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

        } catch (Exception ex) {
            return ex;
        }

        return null;
    }

    @Override
    public void cascadeDelete(AddressData.Position.Coordinates obj, boolean fromReferentialIntegrity) {
        RealmAddressDataPositionCoordinates objEx = (RealmAddressDataPositionCoordinates) obj;

        // With no nested objects, the cascade only removes this object, and only when
        // fromReferentialIntegrity is false.
        if (!fromReferentialIntegrity) {
            // Delete from storage
            RealmObject.deleteFromRealm(objEx);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(AddressData.Position.Coordinates obj, String fieldName) {
        RealmAddressDataPositionCoordinates objEx = (RealmAddressDataPositionCoordinates) obj;
        // Field names are the storage names. Latitude and longitude come back boxed as Double, and
        // any other name throws a RuntimeException.
        if (fieldName.equals("_id")) {
            return (V) objEx.get_id();
        }
        if (fieldName.equals("latitude")) {
            return (V) Double.valueOf(objEx.getLatitude());
        }
        if (fieldName.equals("longitude")) {
            return (V) Double.valueOf(objEx.getLongitude());
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates doesn't have field: %s", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(AddressData.Position.Coordinates obj, String fieldName, V value) {
        RealmAddressDataPositionCoordinates objEx = (RealmAddressDataPositionCoordinates) obj;
        // Values are cast to the field's type, String for _id and Double for the coordinates, so a
        // wrong type fails with a ClassCastException.
        if (fieldName.equals("_id")) {
            objEx.set_id((String) value);
        } else if (fieldName.equals("latitude")) {
            objEx.setLatitude((Double) value);
        } else if (fieldName.equals("longitude")) {
            objEx.setLongitude((Double) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(AddressData.Position.Coordinates obj) {
        // Coordinates link to nothing further, so this only casts to the storage class.
        RealmAddressDataPositionCoordinates objEx = (RealmAddressDataPositionCoordinates) obj;

    }
}
