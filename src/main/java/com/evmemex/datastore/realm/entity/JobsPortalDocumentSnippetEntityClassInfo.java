/*
 * Describes how job-portal document snippets stored in Realm are read from JSON, written back to
 * JSON, created, copied, validated and deleted, working on RealmJobsPortalDocumentSnippet
 * instances behind the JobsPortalDocumentSnippet interface. Reading JSON takes two steps:
 * evaluateJsonMap pulls the five known keys out of a stream into a map, and applyJsonMap writes
 * whichever of those keys are present onto an entity. copyToJson goes the other way and writes
 * those same five keys. Most methods cast the entity to the Realm class, so passing any other
 * implementation fails with ClassCastException.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet;
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class JobsPortalDocumentSnippetEntityClassInfo implements EntityClassInfo<JobsPortalDocumentSnippet> {
    @Override public Class<JobsPortalDocumentSnippet> getEntityClass() { return JobsPortalDocumentSnippet.class; }
    @Override public Class<? extends Dao<JobsPortalDocumentSnippet, ?>> getDaoClass() { return null; }

    /**
     * The local key comes from the JSON "id" entry, the same entry applyJsonMap stores with set_id
     * when applyId is true; a null map or a missing key gives null.
     */
    @Override public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return jsonMap != null ? (String) jsonMap.get("id") : null;
    }

    /**
     * The server key is kept in the serverId property but arrives in JSON as "document_id", which
     * the map overload below reads and applyJsonMap stores into serverId, so these three names
     * must stay in step.
     */
    @Override public String getServerPrimaryKeyFieldName() { return "serverId"; }

    @Override public String getServerPrimaryKeyValue(JobsPortalDocumentSnippet entity) {
        return entity != null ? entity.getServerId() : null;
    }

    @Override public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return jsonMap != null ? (String) jsonMap.get("document_id") : null;
    }

    /**
     * Allow-list of the JSON keys that evaluateJsonMap keeps, each paired with the Gson type used
     * to read its value; a key missing here is skipped on input even if applyJsonMap handles it.
     */
    private static final Map<String, TypeToken> deserializeFields = new java.util.HashMap<>();
    static {
    deserializeFields.put("id", new TypeToken<String>() {});
    deserializeFields.put("document_id", new TypeToken<String>() {});
    deserializeFields.put("revision_id", new TypeToken<String>() {});
    deserializeFields.put("document_number", new TypeToken<String>() {});
    deserializeFields.put("modified_date", new TypeToken<DateTimeZoneLess>() {});
    }

    @Override public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonProperties = new java.util.HashMap<>();

        // A JSON null in place of the object yields an empty map, so applyJsonMap then changes
        // nothing.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        }
        else {
            reader.beginObject();
            while (reader.hasNext()) {
                String n = reader.nextName();
                TypeToken deserializeType = deserializeFields.get(n);
                // Unknown keys are consumed with skipValue so the reader stays on the next name;
                // for example {"document_id":"a","extra":[1,2]} gives the map {document_id=a}. A
                // repeated key keeps its last value.
                if(deserializeType == null) {
                    reader.skipValue();
                }
                else {
                    // Gson's String adapter turns a JSON null into null and the entry is still
                    // put, so applyJsonMap then clears that property instead of leaving it alone.
                    TypeAdapter adapter = gson.getAdapter(deserializeType);
                    Object value = adapter.read(reader);
                    jsonProperties.put(n, value);
                }
            }
            reader.endObject();
        }

        return jsonProperties;
    }

    @Override public void applyJsonMap(JobsPortalDocumentSnippet entity,
            Map<String, ?> jsonProperties, boolean applyId) {
        RealmJobsPortalDocumentSnippet _mutable = (RealmJobsPortalDocumentSnippet) entity;
        // Only keys present in the map are applied, so a map holding just revision_id updates that
        // one property and leaves the rest as they were; the local id is overwritten only when the
        // caller passes applyId.
        if(jsonProperties.containsKey("id") && applyId) {
            _mutable.set_id((String) jsonProperties.get("id"));
        }
        if(jsonProperties.containsKey("document_id")) {
            _mutable.setServerId((String) jsonProperties.get("document_id"));
        }
        if(jsonProperties.containsKey("revision_id")) {
            _mutable.setRevisionId((String) jsonProperties.get("revision_id"));
        }
        if(jsonProperties.containsKey("document_number")) {
            _mutable.setDocumentNumber((String) jsonProperties.get("document_number"));
        }
        if(jsonProperties.containsKey("modified_date")) {
            _mutable.setModifiedDate((DateTimeZoneLess)
                    jsonProperties.get("modified_date"));
        }
    }

    /**
     * Writes all five keys in a fixed order, with null string properties written as JSON null;
     * localDocumentId, the dirty flag and the delete status are not written, so they do not
     * survive a round trip through JSON.
     */
    @Override public void copyToJson(JobsPortalDocumentSnippet entity,
            Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();
            return;
        }

        RealmJobsPortalDocumentSnippet mutable = (RealmJobsPortalDocumentSnippet) entity;
        writer.beginObject();
        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.get_id());
        writer.name("document_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.getServerId());
        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.getRevisionId());
        writer.name("document_number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, mutable.getDocumentNumber());
        writer.name("modified_date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {}).write(writer, mutable.getModifiedDate());
        writer.endObject();
    }

    @Override public JobsPortalDocumentSnippet newInstance(boolean ensureBacklinks,
            Entity skipEnsureBacklinkFor) {
        // These defaults are set before the companion init block is invoked on the new entity, so
        // the block receives an entity that already has a generated id, NOT_DELETED status and a
        // clean dirty flag.
        RealmJobsPortalDocumentSnippet entity = new RealmJobsPortalDocumentSnippet();
        entity.set_id(Entity.Companion.generateId());
        entity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        entity.set_isDirty(false);

        JobsPortalDocumentSnippet.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies every stored property from from onto to, creating a fresh instance when to is null.
     * The id is copied only when first is true; otherwise the target keeps its own id, which for
     * an instance created here is a newly generated one.
     */
    @Override public JobsPortalDocumentSnippet clone(JobsPortalDocumentSnippet from,
            JobsPortalDocumentSnippet to, boolean first, Entity skipEnsureBacklinkFor) {
        RealmJobsPortalDocumentSnippet _from = (RealmJobsPortalDocumentSnippet) from;
        RealmJobsPortalDocumentSnippet _to = (RealmJobsPortalDocumentSnippet)
                (to == null ? newInstance(false, skipEnsureBacklinkFor) : to);
        if(first) {
            _to.set_id(_from.get_id());
        }
        _to.set_isDirty(_from.get_isDirty());
        _to.setServerId(_from.getServerId());
        _to.setRevisionId(_from.getRevisionId());
        _to.setDocumentNumber(_from.getDocumentNumber());
        _to.setLocalDocumentId(_from.getLocalDocumentId());
        _to.setModifiedDate(_from.getModifiedDate());
        _to.setDeleteStatus(_from.getDeleteStatus());
        _to.setDirty(_from.isDirty());

        return _to;
    }

    /**
     * Returns the first failing check as an exception instead of throwing it, and null when all
     * pass; checks run in the order id, document number, modified date, delete status, so an
     * entity missing both id and document number reports only get_id. serverId, revisionId and
     * localDocumentId may be null.
     */
    @Override public Exception validate(JobsPortalDocumentSnippet entity) {
        RealmJobsPortalDocumentSnippet mutable = (RealmJobsPortalDocumentSnippet) entity;
        try {
            if(((mutable.get_id() == null))) throw new PropertyValidationException("get_id", "java.lang.String", null);
            if(((mutable.getDocumentNumber() == null))) throw new PropertyValidationException("getDocumentNumber", "java.lang.String", null);
            if(((mutable.getModifiedDate() == null))) throw new PropertyValidationException("getModifiedDate", "com.evmemex.DateTimeZoneLess", null);
            if(((mutable.getDeleteStatus() == null))) throw new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
        } catch(Exception e) {
            return e;
        }
        return null;
    }

    /**
     * With updateOnly true the call does nothing; otherwise only this object is removed from its
     * Realm.
     */
    @Override public void cascadeDelete(JobsPortalDocumentSnippet entity, boolean updateOnly) {
        RealmJobsPortalDocumentSnippet mutable = (RealmJobsPortalDocumentSnippet) entity;
        if(!updateOnly) { RealmObject.deleteFromRealm(mutable); }
    }

    /**
     * A null entity counts as clean, and setDirty below ignores a null entity.
     */
    @Override public boolean isDirty(JobsPortalDocumentSnippet entity) {
        return entity != null ? entity.get_isDirty() : false;
    }
    @Override public void setDirty(JobsPortalDocumentSnippet entity, boolean value) {
        if(entity != null) ((JobsPortalDocumentSnippetMutable) entity).set_isDirty(value);
    }
    /**
     * Snippets are never partial: isPartial is fixed to false and setPartial ignores its argument.
     */
    @Override public boolean isPartial(JobsPortalDocumentSnippet entity) { return false; }
    @Override public void setPartial(JobsPortalDocumentSnippet entity, boolean value) {  }

    /**
     * No unique property is declared, so all three unique-property methods return null whatever
     * they are given.
     */
    @Override public String getUniquePropertyFieldName() { return null; }

    @Override public String getUniquePropertyValue(JobsPortalDocumentSnippet entity) { return null; }

    @Override public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    /**
     * Names here are the stored property names, not the JSON names: modified date and delete
     * status are reached as _modifiedDate and _deleteStatus and return their raw stored values
     * rather than going through getModifiedDate or getDeleteStatus. An unknown name throws
     * RuntimeException, and a wrong V only fails where the caller uses the result.
     */
    @Override public <V> V getFieldValue(JobsPortalDocumentSnippet entity, String fieldName) {
        RealmJobsPortalDocumentSnippet impl = (RealmJobsPortalDocumentSnippet) entity;
        if(fieldName.equals("_id")) return (V) impl.get_id();
        else if(fieldName.equals("_isDirty")) return (V) ((Boolean) impl.get_isDirty());
        else if(fieldName.equals("serverId")) return (V) impl.getServerId();
        else if(fieldName.equals("revisionId")) return (V) impl.getRevisionId();
        else if(fieldName.equals("documentNumber")) return (V) impl.getDocumentNumber();
        else if(fieldName.equals("_modifiedDate")) return (V) impl.get_modifiedDate();
        else if(fieldName.equals("_deleteStatus")) return (V) impl.get_deleteStatus();
        else if(fieldName.equals("localDocumentId")) return (V) impl.getLocalDocumentId();
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet doesn't have field: %s", fieldName));
    }

    /**
     * Uses the same names as getFieldValue; the value must already be in stored form, a Date for
     * _modifiedDate and a String for _deleteStatus, or the cast throws ClassCastException.
     */
    @Override public <V> void setFieldValue(JobsPortalDocumentSnippet entity, String fieldName,
            V value) {
        RealmJobsPortalDocumentSnippet impl = (RealmJobsPortalDocumentSnippet) entity;
        if(fieldName.equals("_id")) impl.set_id((String) value);
        else if(fieldName.equals("_isDirty")) impl.set_isDirty((Boolean) value);
        else if(fieldName.equals("serverId")) impl.setServerId((String) value);
        else if(fieldName.equals("revisionId")) impl.setRevisionId((String) value);
        else if(fieldName.equals("documentNumber")) impl.setDocumentNumber((String) value);
        else if(fieldName.equals("_modifiedDate")) impl.set_modifiedDate((Date) value);
        else if(fieldName.equals("_deleteStatus")) impl.set_deleteStatus((String) value);
        else if(fieldName.equals("localDocumentId")) impl.setLocalDocumentId((String) value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet doesn't have field: %s", fieldName));    }

    @Override public void ensureBacklinks(JobsPortalDocumentSnippet entity) {
        RealmJobsPortalDocumentSnippet impl = (RealmJobsPortalDocumentSnippet) entity;
    }
}
