/*
 * Converts address positions between JSON and their Realm-backed form and handles their copy,
 * validation and delete hooks. Parsing has two steps: evaluateJsonMap reads a JSON object into a
 * map of typed values, then applyJsonMap writes those values onto a RealmAddressDataPosition.
 * copyToJson does the reverse. The nested coordinates object is never handled here directly.
 * Creating, cloning, deleting, dirty and partial tracking and backlinks for it all go to the
 * EntityClassInfo that EntityClassInfo.Companion.from returns for Position.Coordinates. The
 * methods that read or write entity fields cast the Position to RealmAddressDataPosition, so any
 * other implementation fails with a ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.AddressData.Position;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AddressDataPositionEntityClassInfo implements EntityClassInfo<Position> {

    /**
     * JSON keys that evaluateJsonMap accepts, each with the Gson type its value is read as; keys
     * not listed here are skipped while reading. Coordinates are kept as a JsonMapEntity so that
     * applyJsonMap can pass their raw map to the coordinates handler.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("source", new TypeToken<AddressData.Position.Source>() {});
        deserializeFields.put("coordinates", new TypeToken<JsonMapEntity<Position.Coordinates>>() {});
    }

    @Override
    public Class<Position> getEntityClass() {
        return Position.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // A JSON null gives an empty map, so a later applyJsonMap changes nothing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return jsonMap;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Example: for an object holding source and an extra key, only source is read through
            // its adapter, and the extra key is skipped with its whole value, whether nested or
            // not.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                jsonMap.put(name, gson.getAdapter(typeToken).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return jsonMap;
    }

    @Override
    public void applyJsonMap(Position entity, Map<String, ?> values, boolean fullData) {
        RealmAddressDataPosition entityInternal = (RealmAddressDataPosition) entity;

        // Only keys present in the map are applied, so a partial map leaves the other properties
        // as they were; a source key with a null value still sets source to null.
        if (values.containsKey("source")) {
            entityInternal.setSource( (AddressData.Position.Source) values.get("source"));
        }
        if (values.containsKey("coordinates")) {
            JsonMapEntity coordinatesMap = (JsonMapEntity) values.get("coordinates");
            // Coordinates are merged into the existing coordinates object rather than replaced, so
            // the entity must already hold one, as newInstance provides.
            EntityClassInfo.Companion.from(Position.Coordinates.class).applyJsonMap(entityInternal.getCoordinates(), coordinatesMap.getMap(), fullData);
        }
    }

    @Override
    public void copyToJson(Position entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }

        RealmAddressDataPosition entityInternal = (RealmAddressDataPosition) entity;

        // Both keys are written on every call, source first and then coordinates.
        out.beginObject();

        out.name("source");
        gson.getAdapter(new TypeToken<AddressData.Position.Source>() {}).write(out, entityInternal.getSource());

        out.name("coordinates");
        gson.getAdapter(new TypeToken<Position.Coordinates>() {}).write(out, entityInternal.getCoordinates());

        out.endObject();
    }

    @Override
    public Position newInstance(boolean generateId, Entity parent) {
        RealmAddressDataPosition e = new RealmAddressDataPosition();
        // The entity's own id is generated whatever generateId says; the flag is only passed on to
        // the coordinates, which are created with this entity as parent.
        e.set_id(Entity.Companion.generateId());
        e.setCoordinates( (Position.Coordinates) EntityClassInfo.Companion.from(Position.Coordinates.class).newInstance(generateId, e));
        
    
        // The model's init block runs last, after the id and coordinates are set.
        Position.Companion.getInitBlock().invoke(e);
    

        return e;
    }

    @Override
    public Position clone(Position entity, Position to, boolean copyId, Entity parent) {
        RealmAddressDataPosition source = (RealmAddressDataPosition) entity;
        // With no target, newInstance supplies one with a fresh id, and copyId then overwrites it
        // with the source id.
        RealmAddressDataPosition result = (RealmAddressDataPosition) (to == null ? newInstance(false, parent) : to);

        if (copyId) { result.set_id( source.get_id() );     }
        result.setSource( source.getSource() );
        AddressData.Position.Coordinates coordinates = source.getCoordinates();

        if (coordinates != null) {
            // Coordinates are cloned into a new object with the result as parent, replacing
            // whatever coordinates the target held, instead of copying the reference.
            result.setCoordinates((Position.Coordinates) EntityClassInfo.Companion.from(Position.Coordinates.class).clone(coordinates, null, copyId, result));
        } else {
            result.setCoordinates(null);
        }

        return result;
    }

    @Override
    public Exception validate(Position entity) {
        RealmAddressDataPosition e = (RealmAddressDataPosition) entity;
        try {
            // Checks run in this order and return the first null property as an exception instead
            // of throwing it; an exception from a getter is returned too, and null means valid.
            if (e.get_id() == null) { return new PropertyValidationException("get_id", "java.lang.String", null); }
            if (e.getSource() == null) { return new PropertyValidationException("getSource", "com.evmemex.datastore.model.AddressData.Position.Source", null); }
            if (e.getCoordinates() == null) { return new PropertyValidationException("getCoordinates", "com.evmemex.datastore.model.AddressData.Position.Coordinates", null); }
            return null;

        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(Position entity, boolean nested) {
        RealmAddressDataPosition e = (RealmAddressDataPosition) entity;


        // The coordinates are passed to their handler with nested set to false, even when this
        // call is nested; the position itself is removed from Realm only when nested is false, and
        // otherwise the caller removes it.
        RealmAddressDataPositionCoordinates coordinates = e.get_coordinates();
        if (coordinates != null) {
            EntityClassInfo.Companion.from(Position.Coordinates.class).cascadeDelete(coordinates, false);
        }

        if (!nested) { RealmObject.deleteFromRealm(e); }
    }

    @Override
    public boolean isDirty(Position entity) {
        // A position has no dirty state of its own: it is dirty only when its coordinates are, and
        // a null entity counts as clean.
        if (entity != null) {

            boolean coordinatesDirty = EntityClassInfo.Companion.from(Position.Coordinates.class).isDirty(entity.getCoordinates());
            if (coordinatesDirty) { return true; }
        }
        return false;
    }

    @Override
    public void setDirty(Position entity, boolean dirty) {
        if (entity != null) {
            // The flag only reaches the coordinates, which matches how isDirty reads it.
            EntityClassInfo.Companion.from(Position.Coordinates.class).setDirty(entity.getCoordinates(), dirty);
        }
    }

    @Override
    public boolean isPartial(Position entity) {
        if (entity != null) {

            // Partial state follows the same rule as dirty state: it comes only from the
            // coordinates.
            boolean coordinatesPartial = EntityClassInfo.Companion.from(Position.Coordinates.class).isPartial(entity.getCoordinates());
            if (coordinatesPartial) { return true; }
        }
        return false;
    }

    @Override
    public void setPartial(Position entity, boolean partial) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Position.Coordinates.class).setPartial(entity.getCoordinates(), partial);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(Position entity, String fieldName) {
        RealmAddressDataPosition entityInternal = (RealmAddressDataPosition) entity;
        // Names are the stored field names, not JSON keys: _source is the raw source field, which
        // setFieldValue takes as a String. Any other name throws a RuntimeException.
        if (fieldName.equals("_id")) {
            return (V) entityInternal.get_id();
        } else if (fieldName.equals("_source")) {
            return (V) entityInternal.get_source();
        } else if (fieldName.equals("_coordinates")) {
            return (V) entityInternal.get_coordinates();
        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataPosition doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(Position entity, String fieldName, V value) {
        RealmAddressDataPosition entityInternal = (RealmAddressDataPosition) entity;
        if (fieldName.equals("_id")) {
            entityInternal.set_id((java.lang.String) value);
        } else if (fieldName.equals("_source")) {
            entityInternal.set_source((java.lang.String) value);
        } else if (fieldName.equals("_coordinates")) {
            entityInternal.set_coordinates((com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates) value);
        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmAddressDataPosition doesn't have field: %s", fieldName));
        }
    }

    /**
     * Positions define no unique property, server key or local key, so every lookup below returns
     * null.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Position entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Position entity) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public void ensureBacklinks(Position entity) {
        RealmAddressDataPosition e = (RealmAddressDataPosition) entity;
        
        // Backlink upkeep is needed only for the coordinates, and their value is passed on as it
        // is, null included.
        Position.Coordinates coordinates = e.getCoordinates();
        // Coordinates
        EntityClassInfo.Companion.from(Position.Coordinates.class).ensureBacklinks(coordinates);
        
    }


    /**
     * No DAO class is given for positions.
     */
    @Override
    public Class<? extends Dao<Position, ?>> getDaoClass() {
        return null;
    }
}
