/*
 * Maps the nested document-preview header, made of a state and a document type, between JSON and
 * the Realm-backed RealmDocumentPreviewHeader object. evaluateJsonMap reads JSON into a map of
 * enum values under state and type, applyJsonMap applies that map to an entity, and copyToJson
 * writes the entity back under the same keys. Reflective access through setFieldValue and
 * getFieldValue goes instead to the raw string properties _state and _type. Every entity method
 * casts to RealmDocumentPreviewHeader, and no key, unique property, dirty or partial state or DAO
 * is offered.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.BaseCommonHeader;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Document.DocumentPreview.DocumentPreviewHeader;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentDocumentPreviewDocumentPreviewHeaderEntityClassInfo implements EntityClassInfo<Document.DocumentPreview.DocumentPreviewHeader> {

    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Both values are read through Gson's enum handling, so the map holds
        // BaseCommonHeader.State and DocumentType constants ready for the casts in applyJsonMap. A
        // name that matches no constant is read as null.
        deserializeFields.put("state", new TypeToken<BaseCommonHeader.State>(){});
        deserializeFields.put("type", new TypeToken<DocumentType>(){});
    }

    @Override
    public Class<DocumentPreviewHeader> getEntityClass() {
        return Document.DocumentPreview.DocumentPreviewHeader.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null for the whole header gives an empty map, so applyJsonMap changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken deserializeField = deserializeFields.get(name);
            if (deserializeField != null) {
                result.put(name, gson.getAdapter(deserializeField).read(reader));
            } else {
                // An unknown key is skipped together with its whole value, so reading continues at
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // Returns null like the other key and unique-property lookups down to applyJsonMap, since
        // the header has no key of its own.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(DocumentPreviewHeader entity) {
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
    public String getUniquePropertyValue(DocumentPreviewHeader entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public void applyJsonMap(DocumentPreviewHeader entity, Map<String, ?> map, boolean b) {
        RealmDocumentPreviewHeader documentPreviewHeader = (RealmDocumentPreviewHeader) entity;
        // Only present keys are applied. A present key whose value was read as null, including an
        // enum name that matched no constant, sets that field to null, and validate then rejects
        // the header.
        if (map.containsKey("state")) {
            documentPreviewHeader.setState((BaseCommonHeader.State) map.get("state"));
        }
        if (map.containsKey("type")) {
            documentPreviewHeader.setType((DocumentType) map.get("type"));
        }
    }

    @Override
    public void copyToJson(DocumentPreviewHeader entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes a JSON null. Otherwise both keys are written even when null, and
        // the local _id is never written.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentPreviewHeader documentPreviewHeader = (RealmDocumentPreviewHeader) entity;

        writer.beginObject();
        // Main fields
        writer.name("state");
        gson.getAdapter(new TypeToken<BaseCommonHeader.State>(){}).write(writer, documentPreviewHeader.getState());
        writer.name("type");
        gson.getAdapter(new TypeToken<DocumentType>(){}).write(writer, documentPreviewHeader.getType());
        writer.endObject();
    }

    @Override
    public boolean isDirty(DocumentPreviewHeader entity) {
        // Dirty and partial state are not tracked: both queries return false and both setters
        // ignore their flag.
        return false;
    }

    @Override
    public void setDirty(DocumentPreviewHeader entity, boolean b) {

    }

    @Override
    public boolean isPartial(DocumentPreviewHeader entity) {
        return false;
    }

    @Override
    public void setPartial(DocumentPreviewHeader entity, boolean b) {

    }

    @Override
    public DocumentPreviewHeader newInstance(boolean creatingMaster, Entity master) {
        RealmDocumentPreviewHeader result = new RealmDocumentPreviewHeader();
        // The id is assigned before the init block runs, so that block already sees it.
        result.set_id(Entity.Companion.generateId());

        DocumentPreviewHeader.Companion.getInitBlock().invoke(result);

        return result;
    }

    @Override
    public DocumentPreviewHeader clone(DocumentPreviewHeader source, DocumentPreviewHeader target, boolean keepId, Entity master) {
        RealmDocumentPreviewHeader s = (RealmDocumentPreviewHeader) source;
        // Without a target, a new instance with a freshly generated id is created; keepId decides
        // whether the source id replaces it. State and type are copied through their enum
        // accessors.
        RealmDocumentPreviewHeader t = (RealmDocumentPreviewHeader) (target != null ? target : newInstance(false, master));
        if (keepId) {
            t.set_id(s.get_id());
        }
        t.setState(s.getState());
        t.setType(s.getType());
        return t;
    }

    @Override
    public <V> void setFieldValue(DocumentPreviewHeader entity, String field, V value) {
        RealmDocumentPreviewHeader s = (RealmDocumentPreviewHeader) entity;
        // These branches pass the stored strings to set_state and set_type directly, bypassing the
        // enum setters used by applyJsonMap and clone, and nothing here checks the string against
        // the enum. An unknown name throws RuntimeException, and a non-String value throws
        // ClassCastException.
        if (field.equals("_id")) {
            s.set_id((String) value);
        } else if (field.equals("_state")) {
            s.set_state((String) value);
        } else if (field.equals("_type")) {
            s.set_type((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader doesn't have field: %s", field));
        }
    }

    @Override
    public <V> V getFieldValue(DocumentPreviewHeader entity, String field) {
        RealmDocumentPreviewHeader s = (RealmDocumentPreviewHeader) entity;
        if (field.equals("_id")) {
            // The cast to V is unchecked, so the caller receives the raw stored string and any
            // type mismatch surfaces only where it is used.
            return (V) s.get_id();
        } else if (field.equals("_state")) {
            return (V) s.get_state();
        } else if (field.equals("_type")) {
            return (V) s.get_type();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader doesn't have field: %s", field));
        }
    }

    @Override
    public Exception validate(DocumentPreviewHeader entity) {
        RealmDocumentPreviewHeader documentPreviewHeader = (RealmDocumentPreviewHeader) entity;

        try {
            // All three values are required and are checked in this order, with the first missing
            // one returned rather than thrown. For example, a header with an id and a type but a
            // null state yields the getState exception. A null result means valid.
            if (documentPreviewHeader.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (documentPreviewHeader.getState() == null) {
                return new PropertyValidationException("getState", "com.evmemex.datastore.model.BaseCommonHeader.State", null);
            }
            if (documentPreviewHeader.getType() == null) {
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
    public void cascadeDelete(DocumentPreviewHeader entity, boolean dryRun) {
        RealmDocumentPreviewHeader documentPreviewHeader = (RealmDocumentPreviewHeader) entity;
        // With dryRun set nothing is deleted. Otherwise Realm deletes this object alone, and
        // throws if it is unmanaged or outside a write transaction.
        if (!dryRun) {
            RealmObject.deleteFromRealm(documentPreviewHeader);
        }
    }

    @Override
    public void ensureBacklinks(DocumentPreviewHeader entity) {
        RealmDocumentPreviewHeader documentPreviewHeader = (RealmDocumentPreviewHeader) entity;
    }

    @Override
    public Class<? extends Dao<Document.DocumentPreview.DocumentPreviewHeader, ?>> getDaoClass() {
        // As with the key lookups, no DAO class is given for this type.
        return null;
    }
}
