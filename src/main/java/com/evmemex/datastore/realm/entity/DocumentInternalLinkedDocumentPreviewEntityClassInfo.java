/*
 * Maps the Realm-backed internal linked document preview onto the EntityClassInfo contract; it is
 * a wrapper holding a nested document preview and the date it was added. Most work on the nested
 * document is handed to the class info looked up for Document.DocumentPreview: JSON merging, dirty
 * and partial flags, creation, cloning, deletion and backlinks all delegate to it. This class
 * itself handles only the wrapper's _id and dateAdded. Reading JSON takes two steps, with
 * evaluateJsonMap building a map and applyJsonMap applying it. The server-key, unique-property and
 * DAO members return null.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Document.DocumentPreview;
import com.evmemex.datastore.model.Document.InternalLinkedDocumentPreview;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentInternalLinkedDocumentPreviewEntityClassInfo implements EntityClassInfo<InternalLinkedDocumentPreview> {

    /**
     * The document key is parsed as a JsonMapEntity, which keeps the nested object as a map.
     * applyJsonMap can then merge it key by key into the wrapper's existing document.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put(
                "document",
                new TypeToken<JsonMapEntity<DocumentPreview>>() { }
        );
        deserializeFields.put(
                "date_added",
                new TypeToken<java.util.Date>() { }
        );
    }

    @Override
    public Class<InternalLinkedDocumentPreview> getEntityClass() {
        return InternalLinkedDocumentPreview.class;
    }

    /**
     * The wrapper has no server primary key or unique property, so these members all return null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(InternalLinkedDocumentPreview entity) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(InternalLinkedDocumentPreview entity) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        // JSON null gives an empty map, which makes applyJsonMap change nothing; the null token is
        // consumed so reading can continue.
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return values;
        }

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Keys other than document and date_added are skipped, along with any nested value
            // they hold.
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                values.put(name, gson.getAdapter(type).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();

        return values;
    }

    /**
     * The nested map is merged, with initialMerge passed through, into the document object the
     * wrapper already holds (newInstance creates it), so only keys present in that nested map
     * change. date_added is applied whenever the key is present, even if its value is null.
     */
    @Override
    public void applyJsonMap(InternalLinkedDocumentPreview entity, Map<String, ?> map, boolean initialMerge) {
        RealmLinkedDocumentPreview typedEntity = (RealmLinkedDocumentPreview) entity;

        if (map.containsKey("document")) {
            JsonMapEntity augmentedValue = (JsonMapEntity) map.get("document");
            EntityClassInfo documentLookupVal = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
            documentLookupVal.applyJsonMap(typedEntity.getDocument(), augmentedValue.getMap(), initialMerge);
        }
        if (map.containsKey("date_added")) {
            typedEntity.setDateAdded((java.util.Date) map.get("date_added"));
        }
    }

    /**
     * The nested document is written with the Gson adapter for DocumentPreview, whereas reading
     * goes through JsonMapEntity. Both keys are written for any non-null entity, and _id is never
     * written.
     */
    @Override
    public void copyToJson(InternalLinkedDocumentPreview entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }
        RealmLinkedDocumentPreview typedEntity = (RealmLinkedDocumentPreview) entity;
        out.beginObject();
        out.name("document");
        gson.getAdapter(new TypeToken<DocumentPreview>() { }).write(out, typedEntity.getDocument());
        out.name("date_added");
        gson.getAdapter(new TypeToken<java.util.Date>() { }).write(out, typedEntity.getDateAdded());
        out.endObject();
    }

    /**
     * The wrapper keeps no dirty or partial flags of its own. All four flag methods read or write
     * the nested document's flags, and a null wrapper reads as false or is ignored.
     */
    @Override
    public boolean isDirty(InternalLinkedDocumentPreview entity) {
        if (entity == null) return false;
        EntityClassInfo documentLookupVal = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        return documentLookupVal.isDirty(entity.getDocument());
    }

    @Override
    public void setDirty(InternalLinkedDocumentPreview entity, boolean dirty) {
        if (entity == null) return;
        EntityClassInfo documentLookupVal = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        documentLookupVal.setDirty(entity.getDocument(), dirty);
    }

    @Override
    public boolean isPartial(InternalLinkedDocumentPreview entity) {
        if (entity == null) return false;
        EntityClassInfo documentLookupVal = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        return documentLookupVal.isPartial(entity.getDocument());
    }

    @Override
    public void setPartial(InternalLinkedDocumentPreview entity, boolean initialMerge) {
        if (entity == null) return;
        EntityClassInfo documentLookupVal = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        documentLookupVal.setPartial(entity.getDocument(), initialMerge);
    }

    /**
     * Gives the wrapper a fresh _id whatever generateId says, then creates its nested document
     * with generateId and this wrapper as parent. The model's init block runs last, after the
     * document is attached.
     */
    @Override
    public InternalLinkedDocumentPreview newInstance(boolean generateId, Entity parent) {
        RealmLinkedDocumentPreview entity = new RealmLinkedDocumentPreview();

        entity.set_id(Entity.Companion.generateId());

        EntityClassInfo documentClassInfo = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        entity.setDocument(
                (RealmDocumentPreview) documentClassInfo.newInstance(generateId, entity)
        );
        Document.InternalLinkedDocumentPreview.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public Class<? extends Dao<InternalLinkedDocumentPreview, ?>> getDaoClass() {
        return null;
    }

    /**
     * The nested document is cloned through its class info with retObject null, the same copyId,
     * and the returned wrapper as the new parent; a null source document leaves the copy's
     * document null. When retObject is null, the target comes from newInstance, and its own
     * document is then replaced by the clone.
     */
    @Override
    public InternalLinkedDocumentPreview clone(
            InternalLinkedDocumentPreview e,
            InternalLinkedDocumentPreview retObject,
            boolean copyId,
            Entity newParent
    ) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) e;
        RealmLinkedDocumentPreview retEntity = (RealmLinkedDocumentPreview) (retObject == null ? newInstance(false, newParent) : retObject);
        if (copyId) {
            retEntity.set_id(entity.get_id());
        }
        EntityClassInfo documentClassInfo = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        RealmDocumentPreview entityValDocument = entity.getDocument();
        if (entityValDocument != null) {
            RealmDocumentPreview retEntityValDocument = (RealmDocumentPreview) documentClassInfo.clone(
                    entityValDocument,
                    null,
                    copyId,
                    retEntity
            );
            retEntity.setDocument(retEntityValDocument);
        } else {
            retEntity.setDocument(null);
        }
        retEntity.setDateAdded(entity.getDateAdded());

        return retEntity;
    }

    /**
     * Returns, rather than throws, the first failed check in the order _id, document, dateAdded,
     * or null when all pass. The nested document's own fields are not validated here, and any
     * exception raised while reading is returned the same way.
     */
    @Override
    public Exception validate(InternalLinkedDocumentPreview rawEntity) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) rawEntity;
        try {
            if (entity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (entity.getDocument() == null) {
                return new PropertyValidationException("getDocument", "com.evmemex.datastore.realm.entity.RealmDocumentPreview", null);
            }
            if (entity.getDateAdded() == null) {
                return new PropertyValidationException("getDateAdded", "java.util.Date", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    /**
     * Deletes the nested document first, passing false so its own deletion is not skipped, then
     * deletes the wrapper unless skipInitialDelete is true. The document is read before the
     * wrapper is removed, because a deleted Realm object can no longer be accessed.
     */
    @Override
    public void cascadeDelete(InternalLinkedDocumentPreview rawEntity, boolean skipInitialDelete) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) rawEntity;

        EntityClassInfo documentClassInfo = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        RealmDocumentPreview thisDocument = entity.getDocument();
        if (thisDocument != null) {
            documentClassInfo.cascadeDelete(thisDocument, false);
        }
            if (!skipInitialDelete) {
                RealmObject.deleteFromRealm(entity);
            }
    }

    /**
     * Accepts only _id, document and dateAdded; any other name throws a RuntimeException naming
     * RealmLinkedDocumentPreview. The cast to V is unchecked, so a wrong V fails only where the
     * caller uses the value.
     */
    @Override
    public <V> V getFieldValue(InternalLinkedDocumentPreview rawEntity, String fieldName) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) rawEntity;
        if (fieldName.equals("_id")) {
            return (V)entity.get_id();
        } else
        if (fieldName.equals("document")) {
            return (V)entity.getDocument();
        } else
        if (fieldName.equals("dateAdded")) {
            return (V)entity.getDateAdded();
        } else {
            throw new RuntimeException(String.format("%s %s doesn't have field: %s",
                    "Entity",
                    "com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview",
                    fieldName)
            );
        }
    }

    /**
     * A document value must be a RealmDocumentPreview and a dateAdded value a Date, otherwise the
     * cast throws ClassCastException; unknown names throw as in getFieldValue.
     */
    @Override
    public <V> void setFieldValue(
            InternalLinkedDocumentPreview rawEntity,
            String fieldName,
            V value
    ) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) rawEntity;
        if (fieldName.equals("_id")) {
            entity.set_id((String)value);
        } else
        if (fieldName.equals("document")) {
            entity.setDocument((RealmDocumentPreview)value);
        } else
        if (fieldName.equals("dateAdded")) {
            entity.setDateAdded((Date)value);
        } else {
            throw new RuntimeException(String.format("%s %s doesn't have field: %s",
                    "Entity",
                    "com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview",
                    fieldName)
            );
        }
    }

    /**
     * The wrapper has no backlinks of its own and only asks the document class info to set up
     * those of the nested document.
     */
    @Override
    public void ensureBacklinks(InternalLinkedDocumentPreview rawEntity) {
        RealmLinkedDocumentPreview entity = (RealmLinkedDocumentPreview) rawEntity;

        EntityClassInfo documentClassInfo = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
        RealmDocumentPreview thisDocument = entity.getDocument();
        documentClassInfo.ensureBacklinks(thisDocument);
    }
}
