/*
 * Converts the phone-breakdown entity to and from JSON through its Realm implementation,
 * RealmPhoneBreakdown, and gives generic access to its fields. Incoming JSON goes through
 * evaluateJsonMap, which decodes only the keys in deserializeFields into a map, and applyJsonMap
 * then writes that map onto an entity. copyToJson writes the same keys back out, so its output can
 * be read in again. Every method casts the entity to RealmPhoneBreakdown, so any other
 * implementation fails with a ClassCastException.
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
import com.evmemex.datastore.model.LegalInfo;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LegalInfoLegalPhoneDataPhoneBreakdownEntityClassInfo implements EntityClassInfo<LegalInfo.LegalPhoneData.PhoneBreakdown> {

    /**
     * Maps each JSON key to the Gson type used to decode its value. These are the snake_case JSON
     * names, not the property names used by getFieldValue: "country_code" here is "countryCode"
     * there.
     */
    private final static Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("country_code", new TypeToken<String>() {});
        deserializeFields.put("number", new TypeToken<String>() {});

    }


    @Override
    public Class<LegalInfo.LegalPhoneData.PhoneBreakdown> getEntityClass() {
        return LegalInfo.LegalPhoneData.PhoneBreakdown.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null in place of the object is consumed and yields an empty map, so a later
        // applyJsonMap changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        // Example: {"country_code":"44","number":"1234","extra":[1,2]} yields {country_code="44",
        // number="1234"}, and skipValue drops the whole array. A repeated key overwrites the
        // earlier value, and a JSON null value is stored as a null entry.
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
    public void applyJsonMap(LegalInfo.LegalPhoneData.PhoneBreakdown entity, Map<String, ?> map, boolean isEvaluated) {
        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown)entity;

        // Only keys present in the map are applied, so a missing key leaves the field unchanged,
        // while a key mapped to null clears it.
        if (map.containsKey("country_code")) {
            realmPhoneBreakdown.setCountryCode((String)map.get("country_code"));
        }
        if (map.containsKey("number")) {
            realmPhoneBreakdown.setNumber((String)map.get("number"));
        }

    }

    @Override
    public void copyToJson(LegalInfo.LegalPhoneData.PhoneBreakdown entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown)entity;

        writer.beginObject();

        // The key names match those accepted by evaluateJsonMap, so the written object can be read
        // back.
        writer.name("country_code");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmPhoneBreakdown.getCountryCode());

        writer.name("number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmPhoneBreakdown.getNumber());

        writer.endObject();
    }

    @Override
    public LegalInfo.LegalPhoneData.PhoneBreakdown newInstance(boolean isHidden, Entity parent) {
        RealmPhoneBreakdown entity = new RealmPhoneBreakdown();

        // The id is assigned before the init block runs, so the block sees an entity that already
        // has its _id.
        entity.set_id(Entity.Companion.generateId());

        LegalInfo.LegalPhoneData.PhoneBreakdown.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public LegalInfo.LegalPhoneData.PhoneBreakdown clone(LegalInfo.LegalPhoneData.PhoneBreakdown entity, LegalInfo.LegalPhoneData.PhoneBreakdown clone, boolean copyId, Entity parent) {
        RealmPhoneBreakdown source = (RealmPhoneBreakdown)entity;
        // Without a target, newInstance supplies one that already has a fresh id, and copyId
        // decides whether the source id replaces it. A target passed in with copyId false keeps
        // its own id.
        RealmPhoneBreakdown destination = (RealmPhoneBreakdown) (clone != null ? clone : newInstance(false, parent));

        if (copyId) {
            destination.set_id(source.get_id());
        }

        destination.setCountryCode(source.getCountryCode());
        destination.setNumber(source.getNumber());

        return destination;
    }

    @Override
    public Exception validate(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown) entity;

        // The problem is returned instead of thrown: null means valid, and an exception raised
        // while reading the entity is caught and returned too. Only _id is required for this type.
        try {
            if (realmPhoneBreakdown.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(LegalInfo.LegalPhoneData.PhoneBreakdown entity, boolean cloning) {
        final RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown) entity;

        // Deletion is skipped while cloning. The type holds no child objects, so there is nothing
        // further to cascade.
        if (!cloning) {
            RealmObject.deleteFromRealm(realmPhoneBreakdown);
        }

    }

    @Override
    public <V> V getFieldValue(LegalInfo.LegalPhoneData.PhoneBreakdown entity, String fieldName) {
        V fieldValue;

        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown)entity;
        // The unchecked cast to V cannot fail here; a caller expecting another type gets the
        // ClassCastException where it uses the value. An unknown name throws instead of returning
        // null.
        if (fieldName.equals("_id")) {
            fieldValue = (V)realmPhoneBreakdown.get_id();
        } else if (fieldName.equals("countryCode")) {
            fieldValue = (V)realmPhoneBreakdown.getCountryCode();
        } else if (fieldName.equals("number")) {
            fieldValue = (V)realmPhoneBreakdown.getNumber();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPhoneBreakdown doesn't have field: %s", fieldName));
        }

        return fieldValue;
    }

    @Override
    public <V> void setFieldValue(LegalInfo.LegalPhoneData.PhoneBreakdown entity, String fieldName, V fieldValue) {
        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown)entity;

        if (fieldName.equals("_id")) {
            realmPhoneBreakdown.set_id((String)fieldValue);
        } else if (fieldName.equals("countryCode")) {
            realmPhoneBreakdown.setCountryCode((String)fieldValue);
        } else if (fieldName.equals("number")) {
            realmPhoneBreakdown.setNumber((String)fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPhoneBreakdown doesn't have field: %s", fieldName));
        }

    }


    @Override
    public void ensureBacklinks(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
        RealmPhoneBreakdown realmPhoneBreakdown = (RealmPhoneBreakdown) entity;

    }

    /**
     * The flags and lookups below are fixed: the entity is never dirty or partial, the setters
     * ignore their value, and each key or DAO lookup returns null.
     */
    @Override
    public boolean isDirty(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
        return false;
    }

    @Override
    public void setDirty(LegalInfo.LegalPhoneData.PhoneBreakdown entity, boolean value) {

    }

    @Override
    public boolean isPartial(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
        return false;
    }

    @Override
    public void setPartial(LegalInfo.LegalPhoneData.PhoneBreakdown entity, boolean value) {

    }

    @Override
    public Class<? extends Dao<LegalInfo.LegalPhoneData.PhoneBreakdown, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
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
    public String getUniquePropertyValue(LegalInfo.LegalPhoneData.PhoneBreakdown entity) {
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
