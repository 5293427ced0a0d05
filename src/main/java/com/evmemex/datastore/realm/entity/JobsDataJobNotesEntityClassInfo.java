/*
 * Maps job notes between JSON, a RealmJobNotes and access by field name. evaluateJsonMap reads
 * content and last_updated_date into a map, the latter through Gson's adapter for
 * DateTimeZoneLess. applyJsonMap copies any keys that are present onto the object, and copyToJson
 * writes both back out. The local _id stays out of JSON. Access by field name exposes the update
 * time only as the Date property _lastUpdated, not as the DateTimeZoneLess value used in JSON.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.jobs.JobsData;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JobsDataJobNotesEntityClassInfo implements EntityClassInfo<JobsData.JobNotes> {

    /**
     * Accepted JSON keys, each paired with the type it is decoded as. The date key relies on
     * whatever adapter the supplied Gson resolves for DateTimeZoneLess.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("content", new TypeToken<String>(){});
        deserializeFields.put("last_updated_date", new TypeToken<DateTimeZoneLess>(){});
    }

    @Override
    public Class<JobsData.JobNotes> getEntityClass() {
        return JobsData.JobNotes.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Notes have no server key, local key or unique property, so every such lookup returns
        // null.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return  null;
    }

    @Override
    public String getServerPrimaryKeyValue(JobsData.JobNotes entity) {
        return  null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(JobsData.JobNotes entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null becomes an empty map, so applying it changes nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return jsonMap;
        }

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String jsonPropName = jsonReader.nextName();
            TypeToken typeToken = deserializeFields.get(jsonPropName);
            if (typeToken != null) {
                // Values pass through the adapter for their listed type, so last_updated_date
                // arrives as a DateTimeZoneLess. An explicit null is kept as a null entry and
                // clears the field when the map is applied.
                jsonMap.put(jsonPropName, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                // Unknown properties are skipped whole, which keeps the reader positioned on the
                // next name.
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(JobsData.JobNotes entity, Map<String, ?> jsonMap, boolean isSaving) {
        RealmJobNotes realmJobNotes = (RealmJobNotes) entity;
        if (jsonMap.containsKey("content")) {
            realmJobNotes.setContent((String) jsonMap.get("content"));
        }
        // JSON sets the time through setLastUpdated as a DateTimeZoneLess, whereas getFieldValue
        // and setFieldValue use the Date property _lastUpdated.
        if (jsonMap.containsKey("last_updated_date")) {
            realmJobNotes.setLastUpdated((DateTimeZoneLess) jsonMap.get("last_updated_date"));
        }
    }

    @Override
    public void copyToJson(JobsData.JobNotes entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmJobNotes realmJobNotes = (RealmJobNotes) entity;
        jsonWriter.beginObject();
        jsonWriter.name("content");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobNotes.getContent());
        // The date is written with the same adapter type that reads it, so the output parses back
        // through evaluateJsonMap. _id is not written.
        jsonWriter.name("last_updated_date");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<DateTimeZoneLess>(){}).write(jsonWriter, realmJobNotes.getLastUpdated());
        jsonWriter.endObject();
    }

    @Override
    public JobsData.JobNotes newInstance(boolean generatePrimaryKeyValue, Entity parentEntity) {
        RealmJobNotes newEntity = new RealmJobNotes();
        // Every new note gets a generated local id before the model's init block runs;
        // parentEntity is not used.
        newEntity.set_id(Entity.Companion.generateId());
        JobsData.JobNotes.Companion.getInitBlock().invoke(newEntity);
        return newEntity;
    }

    @Override
    public JobsData.JobNotes clone(JobsData.JobNotes from, JobsData.JobNotes to, boolean cloneId, Entity parentEntity) {
        RealmJobNotes fromEntity = (RealmJobNotes) from;
        RealmJobNotes toEntity = (RealmJobNotes) (to != null ? to : newInstance(false, parentEntity));
        // The id is copied only when cloneId is true; otherwise a fresh target keeps its generated
        // id. Content and the update time are always copied.
        if (cloneId) {
            toEntity.set_id(fromEntity.get_id());
        }
        toEntity.setContent(fromEntity.getContent());
        toEntity.setLastUpdated(fromEntity.getLastUpdated());
        return toEntity;
    }

    @Override
    public Exception validate(JobsData.JobNotes entity) {
        RealmJobNotes realmJobNotes = (RealmJobNotes) entity;
        try {
            // _id is checked before content, so a note with both null reports get_id. The update
            // time is not checked and may be null. A null result means the note passed.
            if (realmJobNotes.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmJobNotes.getContent() == null) {
                return new PropertyValidationException("getContent", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(JobsData.JobNotes entity, boolean purge) {
        RealmJobNotes realmJobNotes = (RealmJobNotes) entity;
        // The note is deleted from its Realm only when purge is false.
        if (!purge) {
            RealmObject.deleteFromRealm(realmJobNotes);
        }
    }

    @Override
    public boolean isDirty(JobsData.JobNotes entity) {
        // Notes keep no dirty or partial state: the getters return false and the setters do
        // nothing.
        return false;
    }

    @Override
    public void setDirty(JobsData.JobNotes entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(JobsData.JobNotes entity) {
        return false;
    }

    @Override
    public void setPartial(JobsData.JobNotes entity, boolean partial) {

    }

    @Override
    public <V> V getFieldValue(JobsData.JobNotes entity, String fieldName) {
        RealmJobNotes target = (RealmJobNotes) entity;
        // These are property names, not JSON keys: the time is "_lastUpdated", never
        // "last_updated_date". Unknown names throw RuntimeException, and the cast to V is
        // unchecked, so a wrong V fails at the caller.
        if (fieldName.equals("_id")) {
            return (V) (String) target.get_id();
        } else if (fieldName.equals("content")) {
            return (V) (String) target.getContent();
        } else if (fieldName.equals("_lastUpdated")) {
            return (V) (Date) target.get_lastUpdated();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobNotes doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(JobsData.JobNotes entity, String fieldName, V fieldValue) {
        RealmJobNotes target = (RealmJobNotes) entity;
        // Values are cast to the field's type first, so _lastUpdated needs a java.util.Date; any
        // other type throws ClassCastException.
        if (fieldName.equals("_id")) {
            target.set_id((String) fieldValue);
        } else if (fieldName.equals("content")) {
            target.setContent((String) fieldValue);
        } else if (fieldName.equals("_lastUpdated")) {
            target.set_lastUpdated((Date) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobNotes doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(JobsData.JobNotes entity) {
        // Only the cast runs; nothing else is linked.
        RealmJobNotes realmJobNotes = (RealmJobNotes) entity;
    }

    @Override
    public Class<? extends Dao<JobsData.JobNotes, ?>> getDaoClass() {
        // No DAO class is supplied; callers receive null.
        return null;
    }
}
