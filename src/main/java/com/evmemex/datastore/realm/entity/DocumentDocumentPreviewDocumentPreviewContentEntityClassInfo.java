/*
 * Maps the nested document-preview content record, which holds only a document number, between
 * JSON and the Realm-backed RealmDocumentPreviewContent object. evaluateJsonMap reads the object
 * into a map holding at most the doc_number key. applyJsonMap copies that value onto the entity as
 * documentNumber, and copyToJson writes it back under the same key. Each entity method casts to
 * RealmDocumentPreviewContent, and no key, unique property, dirty or partial state or DAO is
 * provided.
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
import com.evmemex.datastore.model.Document.DocumentPreview.DocumentPreviewContent;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentDocumentPreviewDocumentPreviewContentEntityClassInfo implements EntityClassInfo<Document.DocumentPreview.DocumentPreviewContent> {

    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // doc_number is the only key evaluateJsonMap keeps; every other key in the object is
        // skipped with its whole value.
        deserializeFields.put("doc_number", new TypeToken<String>(){});
    }

    @Override
    public Class<DocumentPreviewContent> getEntityClass() {
        return Document.DocumentPreview.DocumentPreviewContent.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null in place of the object gives an empty map, so applyJsonMap leaves
        // documentNumber unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken deserializeField = deserializeFields.get(name);
            if (deserializeField != null) {
                // A JSON null value is stored as a present key with a null value, and a repeated
                // key keeps the last value read.
                result.put(name, gson.getAdapter(deserializeField).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // Returns null, as do the other key and unique-property lookups down to applyJsonMap,
        // since this type exposes none.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(DocumentPreviewContent entity) {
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
    public String getUniquePropertyValue(DocumentPreviewContent entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public void applyJsonMap(DocumentPreviewContent entity, Map<String, ?> map, boolean b) {
        RealmDocumentPreviewContent documentPreviewContent = (RealmDocumentPreviewContent) entity;
        // Only a present key is applied. For example, {"doc_number": null} clears the number,
        // while {} leaves it as it was.
        if (map.containsKey("doc_number")) {
            documentPreviewContent.setDocumentNumber((String) map.get("doc_number"));
        }
    }

    @Override
    public void copyToJson(DocumentPreviewContent entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes a JSON null. Otherwise doc_number is always written, even when
        // null, and the local _id is never written.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentPreviewContent documentPreviewContent = (RealmDocumentPreviewContent) entity;

        writer.beginObject();
        // Main fields
        writer.name("doc_number");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, documentPreviewContent.getDocumentNumber());
        writer.endObject();
    }

    @Override
    public boolean isDirty(DocumentPreviewContent entity) {
        // Dirty and partial state are not tracked: both queries return false and both setters
        // ignore their flag.
        return false;
    }

    @Override
    public void setDirty(DocumentPreviewContent entity, boolean b) {

    }

    @Override
    public boolean isPartial(DocumentPreviewContent entity) {
        return false;
    }

    @Override
    public void setPartial(DocumentPreviewContent entity, boolean b) {

    }

    @Override
    public DocumentPreviewContent newInstance(boolean creatingMaster, Entity master) {
        RealmDocumentPreviewContent result = new RealmDocumentPreviewContent();
        // The id is assigned before the init block runs, so that block already sees it.
        result.set_id(Entity.Companion.generateId());

        DocumentPreviewContent.Companion.getInitBlock().invoke(result);

        return result;
    }

    @Override
    public DocumentPreviewContent clone(DocumentPreviewContent source, DocumentPreviewContent target, boolean keepId, Entity master) {
        RealmDocumentPreviewContent s = (RealmDocumentPreviewContent) source;
        // Without a target, a new instance with a freshly generated id is created, and keepId
        // decides whether the source id overwrites it.
        RealmDocumentPreviewContent t = (RealmDocumentPreviewContent) (target != null ? target : newInstance(false, master));
        if (keepId) {
            t.set_id(s.get_id());
        }
        t.setDocumentNumber(s.getDocumentNumber());
        return t;
    }

    @Override
    public <V> void setFieldValue(DocumentPreviewContent entity, String field, V value) {
        RealmDocumentPreviewContent s = (RealmDocumentPreviewContent) entity;
        // These are stored property names, so the number is reached as documentNumber, not as the
        // JSON key doc_number. An unknown name throws RuntimeException, and a non-String value
        // throws ClassCastException.
        if (field.equals("_id")) {
            s.set_id((String) value);
        } else if (field.equals("documentNumber")) {
            s.setDocumentNumber((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent doesn't have field: %s", field));
        }
    }

    @Override
    public <V> V getFieldValue(DocumentPreviewContent entity, String field) {
        RealmDocumentPreviewContent s = (RealmDocumentPreviewContent) entity;
        if (field.equals("_id")) {
            // The cast to V is unchecked, so a mismatch shows up only where the caller uses the
            // value.
            return (V) s.get_id();
        } else if (field.equals("documentNumber")) {
            return (V) s.getDocumentNumber();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent doesn't have field: %s", field));
        }
    }

    @Override
    public Exception validate(DocumentPreviewContent entity) {
        RealmDocumentPreviewContent documentPreviewContent = (RealmDocumentPreviewContent) entity;

        try {
            // Both the id and the document number are required. The first missing one is returned
            // rather than thrown, and a null result means valid.
            if (documentPreviewContent.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (documentPreviewContent.getDocumentNumber() == null) {
                return new PropertyValidationException("getDocumentNumber", "java.lang.String", null);
            }
        } catch (Exception e) {
            // An exception thrown by a getter becomes the return value instead of propagating.
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(DocumentPreviewContent entity, boolean dryRun) {
        RealmDocumentPreviewContent documentPreviewContent = (RealmDocumentPreviewContent) entity;
        // With dryRun set nothing is deleted. Otherwise Realm deletes this object alone, and
        // throws if it is unmanaged or outside a write transaction.
        if (!dryRun) {
            RealmObject.deleteFromRealm(documentPreviewContent);
        }
    }

    @Override
    public void ensureBacklinks(DocumentPreviewContent entity) {
        RealmDocumentPreviewContent documentPreviewContent = (RealmDocumentPreviewContent) entity;
    }

    @Override
    public Class<? extends Dao<Document.DocumentPreview.DocumentPreviewContent, ?>> getDaoClass() {
        // As with the key lookups, no DAO class is given for this type.
        return null;
    }
}
