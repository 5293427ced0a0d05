/*
 * Maps the nested source-document record between JSON and the Realm-backed RealmSourceDocument
 * object. To import, evaluateJsonMap first reads a JSON object into a map keyed by five recognised
 * names, and applyJsonMap then copies the keys present in that map onto an entity. copyToJson
 * writes the same five names back out. Every method that takes an entity casts it to
 * RealmSourceDocument, so any other SourceDocument implementation fails with ClassCastException.
 * No primary key, unique property, dirty or partial flag or DAO is supplied, and each such query
 * returns null or false.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Document.Content.SourceDocument;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentSourceDocumentEntityClassInfo implements EntityClassInfo<Document.Content.SourceDocument> {

    /**
     * Lists the only JSON keys evaluateJsonMap keeps, each paired with the Gson type used to read
     * its value. applyJsonMap and copyToJson use the same five names, so a key added here must be
     * added there as well to survive a round trip.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("triggered_by", new TypeToken<String>(){});
        deserializeFields.put("type", new TypeToken<DocumentType>(){});
    }

    @Override
    public Class<SourceDocument> getEntityClass() {
        return Document.Content.SourceDocument.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null in place of the object yields an empty map rather than null, so applyJsonMap
        // later changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken deserializeField = deserializeFields.get(name);
            if (deserializeField != null) {
                // A repeated key overwrites the earlier value. A JSON null for a listed key is
                // stored as a present key with a null value, and applyJsonMap then writes that
                // null onto the entity.
                result.put(name, gson.getAdapter(deserializeField).read(reader));
            } else {
                // An unlisted key is skipped together with its whole value, nested objects
                // included, so the reader is left on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // This type has no local or server primary key and no unique property, so every lookup
        // from here to applyJsonMap returns null for both the entity and map forms.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(SourceDocument entity) {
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
    public String getUniquePropertyValue(SourceDocument entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public void applyJsonMap(SourceDocument entity, Map<String, ?> map, boolean b) {
        // A field is set only when its key is present. For example, a map holding just "type"
        // changes the type and leaves the three referenced ids and triggeredBy as they were.
        RealmSourceDocument sourceDocument = (RealmSourceDocument) entity;
        if (map.containsKey("id")) {
            sourceDocument.setReferencedServerId((String) map.get("id"));
        }
        if (map.containsKey("revision_id")) {
            sourceDocument.setReferencedRevisionId((String) map.get("revision_id"));
        }
        if (map.containsKey("local_id")) {
            sourceDocument.setReferencedLocalId((String) map.get("local_id"));
        }
        if (map.containsKey("triggered_by")) {
            sourceDocument.setTriggeredBy((String) map.get("triggered_by"));
        }
        if (map.containsKey("type")) {
            sourceDocument.setType((DocumentType) map.get("type"));
        }
    }

    @Override
    public void copyToJson(SourceDocument entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as a JSON null, the counterpart of the null case in
        // evaluateJsonMap.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmSourceDocument sourceDocument = (RealmSourceDocument) entity;

        // All five keys are written even when their value is null, and each null goes through its
        // adapter. The local _id is not written, so it does not travel in the JSON.
        writer.beginObject();
        // Main fields
        writer.name("id");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, sourceDocument.getReferencedServerId());
        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, sourceDocument.getReferencedRevisionId());
        writer.name("local_id");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, sourceDocument.getReferencedLocalId());
        writer.name("triggered_by");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, sourceDocument.getTriggeredBy());
        writer.name("type");
        gson.getAdapter(new TypeToken<DocumentType>(){}).write(writer, sourceDocument.getType());
        writer.endObject();
    }

    @Override
    public boolean isDirty(SourceDocument entity) {
        // No dirty or partial state is kept for this type: both queries return false and both
        // setters ignore their flag.
        return false;
    }

    @Override
    public void setDirty(SourceDocument entity, boolean b) {

    }

    @Override
    public boolean isPartial(SourceDocument entity) {
        return false;
    }

    @Override
    public void setPartial(SourceDocument entity, boolean b) {

    }

    @Override
    public SourceDocument newInstance(boolean creatingMaster, Entity master) {
        RealmSourceDocument result = new RealmSourceDocument();
        // The generated id is set before the init block runs, so that block already sees an entity
        // with an id.
        result.set_id(Entity.Companion.generateId());

        SourceDocument.Companion.getInitBlock().invoke(result);

        return result;
    }

    @Override
    public SourceDocument clone(SourceDocument source, SourceDocument target, boolean keepId, Entity master) {
        RealmSourceDocument s = (RealmSourceDocument) source;
        // With no target, a fresh instance is made that already carries a newly generated id. When
        // keepId is false, that id, or the given target's existing one, stays in place, so the
        // copy keeps a separate identity.
        RealmSourceDocument t = (RealmSourceDocument) (target != null ? target : newInstance(false, master));
        if (keepId) {
            t.set_id(s.get_id());
        }
        t.setReferencedServerId(s.getReferencedServerId());
        t.setReferencedRevisionId(s.getReferencedRevisionId());
        t.setReferencedLocalId(s.getReferencedLocalId());
        t.setTriggeredBy(s.getTriggeredBy());
        t.setType(s.getType());
        return t;
    }

    @Override
    public <V> void setFieldValue(SourceDocument entity, String field, V value) {
        RealmSourceDocument s = (RealmSourceDocument) entity;
        // These names are the stored property names, not the JSON keys, and type is reached as the
        // raw string _type rather than the DocumentType used by applyJsonMap. A value of another
        // type throws ClassCastException, and an unknown name throws RuntimeException.
        if (field.equals("_id")) {
            s.set_id((String) value);
        } else if (field.equals("_type")) {
            s.set_type((String) value);
        } else if (field.equals("referencedServerId")) {
            s.setReferencedServerId((String) value);
        } else if (field.equals("referencedRevisionId")) {
            s.setReferencedRevisionId((String) value);
        } else if (field.equals("referencedLocalId")) {
            s.setReferencedLocalId((String) value);
        } else if (field.equals("triggeredBy")) {
            s.setTriggeredBy((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSourceDocument doesn't have field: %s", field));
        }
    }

    @Override
    public <V> V getFieldValue(SourceDocument entity, String field) {
        RealmSourceDocument s = (RealmSourceDocument) entity;
        // The cast to V is unchecked, so a wrong V shows up as a ClassCastException only where the
        // caller uses the result.
        if (field.equals("_id")) {
            return (V) s.get_id();
        } else if (field.equals("_type")) {
            return (V) s.get_type();
        } else if (field.equals("referencedServerId")) {
            return (V) s.getReferencedServerId();
        } else if (field.equals("referencedRevisionId")) {
            return (V) s.getReferencedRevisionId();
        } else if (field.equals("referencedLocalId")) {
            return (V) s.getReferencedLocalId();
        } else if (field.equals("triggeredBy")) {
            return (V) s.getTriggeredBy();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSourceDocument doesn't have field: %s", field));
        }
    }

    @Override
    public Exception validate(SourceDocument entity) {
        RealmSourceDocument sourceDocument = (RealmSourceDocument) entity;

        try {
            // The checks run in this order, and the first missing value is returned rather than
            // thrown; the three referenced ids may be null. For example, an entity with an id but
            // with neither triggeredBy nor type yields only the getTriggeredBy exception. A null
            // result means valid.
            if (sourceDocument.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (sourceDocument.getTriggeredBy() == null) {
                return new PropertyValidationException("getTriggeredBy", "java.lang.String", null);
            }
            if (sourceDocument.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.DocumentType", null);
            }
        } catch (Exception e) {
            // An exception thrown by a getter becomes the validation result instead of
            // propagating.
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(SourceDocument entity, boolean dryRun) {
        RealmSourceDocument sourceDocument = (RealmSourceDocument) entity;
        // A dry run deletes nothing. Otherwise only this object is removed, and Realm throws if it
        // is unmanaged or outside a write transaction.
        if (!dryRun) {
            RealmObject.deleteFromRealm(sourceDocument);
        }
    }

    @Override
    public void ensureBacklinks(SourceDocument entity) {
        RealmSourceDocument sourceDocument = (RealmSourceDocument) entity;
    }

    @Override
    public Class<? extends Dao<Document.Content.SourceDocument, ?>> getDaoClass() {
        // As with the key lookups, no DAO class is given for this type.
        return null;
    }
}
