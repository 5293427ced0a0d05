/*
 * Adapts CompanySettings.EmailTemplate to its Realm record, RealmEmailTemplate, for name-based
 * field access, JSON exchange, creation, copying, validation and deletion. Each method that
 * touches fields casts the entity to RealmEmailTemplate, so any other implementation fails with
 * ClassCastException. JSON flows in two steps: evaluateJsonMap parses an object into a map of
 * known keys, and applyJsonMap then writes those values onto an entity. Only cc, bcc and message
 * travel through JSON; _id is set by newInstance or copied by clone with keepId.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsEmailTemplateEntityClassInfo implements EntityClassInfo<CompanySettings.EmailTemplate> {

    @Override
    public Class<CompanySettings.EmailTemplate> getEntityClass() {
        return CompanySettings.EmailTemplate.class;
    }

    @Override
    public Class<? extends Dao<CompanySettings.EmailTemplate, ?>> getDaoClass() {
        // No DAO class is supplied, and the dirty, partial and key accessors below keep no state:
        // they return false or null, and their setters discard the value.
        return null;
    }

    @Override
    public boolean isDirty(CompanySettings.EmailTemplate entity) {
        return false;
    }

    @Override
    public void setDirty(CompanySettings.EmailTemplate entity, boolean value) {
    }

    @Override
    public boolean isPartial(CompanySettings.EmailTemplate entity) {
        return false;
    }

    @Override
    public void setPartial(CompanySettings.EmailTemplate entity, boolean value) {
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.EmailTemplate entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.EmailTemplate entity) {
        return null;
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
    public <V> V getFieldValue(CompanySettings.EmailTemplate entity, String fieldName) {
        // Names here are the Java-side names (_id, cc, bcc, message), and _id is reachable only
        // through this pair of methods. An unknown name throws RuntimeException rather than
        // returning null, and a null name throws NullPointerException from equals. The cast to V
        // is unchecked, so a wrong V only fails where the caller assigns the result.
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
        //noinspection ConstantConditions
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        //noinspection ConstantConditions
        } else if (fieldName.equals("cc")) {
            return (V) realmEntity.getCc();
        //noinspection ConstantConditions
        } else if (fieldName.equals("bcc")) {
            return (V) realmEntity.getBcc();
        //noinspection ConstantConditions
        } else if (fieldName.equals("message")) {
            return (V) realmEntity.getMessage();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmEmailTemplate doesn't have field: %s", fieldName));
        }

    }

    @Override
    public <V> void setFieldValue(CompanySettings.EmailTemplate entity, String fieldName, V fieldValue) {
        // Every value is cast to String before its setter runs, so a non-String value throws
        // ClassCastException and leaves the field unchanged; null passes the cast and is stored.
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
        //noinspection ConstantConditions
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("cc")) {
            realmEntity.setCc((String) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("bcc")) {
            realmEntity.setBcc((String) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("message")) {
            realmEntity.setMessage((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmEmailTemplate doesn't have field: %s", fieldName));
        }

    }

    /**
     * Deserialize
     */

    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // JSON property names accepted by evaluateJsonMap. For example, {"cc":"a","_id":"x"}
        // yields the map {cc="a"}, because _id is not registered.
        deserializeFields.put("cc", new TypeToken<String>(){});
        deserializeFields.put("bcc", new TypeToken<String>(){});
        deserializeFields.put("message", new TypeToken<String>(){});
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> resultMap = new HashMap<>();
        // A JSON null is consumed with nextNull and yields an empty map, so the reader moves past
        // the value in either branch.
        if (jsonReader.peek() != JsonToken.NULL) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                TypeToken typeToken = deserializeFields.get(name);
                if (typeToken != null) {
                    // If a key appears twice, the later value replaces the earlier one in the map.
                    resultMap.put(name, gson.<Object>getAdapter(typeToken).read(jsonReader));
                } else {
                    // Unknown values must still be consumed; otherwise the next nextName call
                    // would find an unread value instead of a name.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } else {
            jsonReader.nextNull();
        }
        return resultMap;
    }

    @Override
    public void applyJsonMap(CompanySettings.EmailTemplate entity, Map<String, ?> jsonMap, boolean fullUpdate) {
        // Only keys present in the map are applied. A missing key leaves its field as it was,
        // while a key mapped to null sets the field to null.
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
        //noinspection ConstantConditions
        if (jsonMap.containsKey("cc")) {
            realmEntity.setCc((String) jsonMap.get("cc"));
        }
        //noinspection ConstantConditions
        if (jsonMap.containsKey("bcc")) {
            realmEntity.setBcc((String) jsonMap.get("bcc"));
        }
        //noinspection ConstantConditions
        if (jsonMap.containsKey("message")) {
            realmEntity.setMessage((String) jsonMap.get("message"));
        }
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public void ensureBacklinks(CompanySettings.EmailTemplate entity) {
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
    }


    /**
     * Serialize
     */

    @Override
    public void copyToJson(CompanySettings.EmailTemplate entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as a JSON null. Otherwise the object carries cc, bcc and
        // message but never _id, so applying this output to another record keeps that record's own
        // id.
        if (entity != null) {
            RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
            jsonWriter.beginObject();
            //noinspection ConstantConditions
            jsonWriter.name("cc");
            gson.<String>getAdapter(new TypeToken<String>(){})
                    .write(jsonWriter, realmEntity.getCc());
            //noinspection ConstantConditions
            jsonWriter.name("bcc");
            gson.<String>getAdapter(new TypeToken<String>(){})
                    .write(jsonWriter, realmEntity.getBcc());
            //noinspection ConstantConditions
            jsonWriter.name("message");
            gson.<String>getAdapter(new TypeToken<String>(){})
                    .write(jsonWriter, realmEntity.getMessage());
            jsonWriter.endObject();
        } else {
            jsonWriter.nullValue();
        }
    }



    @Override
    public CompanySettings.EmailTemplate newInstance(boolean dirty, Entity entity) {
        // The generated id is set before the init block runs, so the record already passes
        // validate's _id check when the block receives it.
        RealmEmailTemplate resultEntity = new RealmEmailTemplate();
        @SuppressWarnings("ConstantConditions")
        String newUUID = Entity.Companion.generateId();
        resultEntity.set_id(newUUID);
        CompanySettings.EmailTemplate.Companion.getInitBlock().invoke(resultEntity);
        return resultEntity;
    }

    @Override
    public CompanySettings.EmailTemplate clone(CompanySettings.EmailTemplate sourceEntity, CompanySettings.EmailTemplate destEntity, boolean keepId, Entity owner) {
        RealmEmailTemplate resultEntity = (RealmEmailTemplate) destEntity;
        RealmEmailTemplate sourceRealmEntity = (RealmEmailTemplate) sourceEntity;
        // Without a destination, a new record with its own generated id is made. When keepId is
        // false, that id or the destination's existing id stays in place.
        if (resultEntity == null) {
            resultEntity = (RealmEmailTemplate) newInstance(false, owner);
        }
        //noinspection ConstantConditions
        if (keepId) {
            resultEntity.set_id(sourceRealmEntity.get_id());
        }
        resultEntity.setCc(sourceRealmEntity.getCc());
        resultEntity.setBcc(sourceRealmEntity.getBcc());
        resultEntity.setMessage(sourceRealmEntity.getMessage());
        return resultEntity;
    }

    @Override
    public Exception validate(CompanySettings.EmailTemplate entity) {
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
        // Problems are returned rather than thrown: a null _id gives a
        // PropertyValidationException, any exception raised while checking is returned as is, and
        // null means valid.
        try {
            //noinspection ConstantConditions
            if ((realmEntity.get_id()) == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(CompanySettings.EmailTemplate entity, boolean child) {
        RealmEmailTemplate realmEntity = (RealmEmailTemplate) entity;
        // The record is removed from Realm only when child is false; when child is true, nothing
        // is deleted here.
        if (!child) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

}
