/*
 * Maps the Realm-backed internal linked document onto the generic EntityClassInfo contract used by
 * the datastore. JSON is read in two steps: evaluateJsonMap turns the stream into a map of typed
 * values keyed by JSON name, and applyJsonMap copies those values onto an entity, while copyToJson
 * writes the reverse. This type has no server key, unique property, dirty or partial state, DAO or
 * backlinks, so those members return null or false, or do nothing. The methods that read or write
 * fields cast the entity to RealmInternalLinkedDocument.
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
import com.evmemex.datastore.model.Document.InternalLinkedDocument;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentInternalLinkedDocumentEntityClassInfo implements EntityClassInfo<InternalLinkedDocument> {

    /**
     * JSON keys that evaluateJsonMap reads, each paired with the Gson type its value is parsed
     * into; any key absent here is skipped. These are the snake_case wire names, unlike the
     * camelCase property names that getFieldValue and setFieldValue use.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put(
                "date_added",
                new TypeToken<java.util.Date>() { }
        );
        deserializeFields.put(
                "id",
                new TypeToken<String>() { }
        );
        deserializeFields.put(
                "revision_id",
                new TypeToken<String>() { }
        );
        deserializeFields.put(
                "type",
                new TypeToken<DocumentType>() { }
        );
    }

    @Override
    public Class<InternalLinkedDocument> getEntityClass() {
        return InternalLinkedDocument.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // No server primary key is declared, and the key and unique-property members below
        // likewise all return null.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(InternalLinkedDocument entity) {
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
    public String getUniquePropertyValue(InternalLinkedDocument entity) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        // A JSON null gives an empty map, so a later applyJsonMap changes nothing. The null token
        // is still consumed so the reader can move past it.
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return values;
        }

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // skipValue also consumes nested objects or arrays. For example,
            // {"id":"a","extra":[1,2],"type":...} yields a map holding only id and type.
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
     * Only keys present in the map are applied, so a map read from {"id":"a"} updates
     * referencedServerId and leaves dateAdded, referencedRevisionId and type as they were. The
     * test is containsKey, not a null check, so a key present with a null value clears that field.
     */
    @Override
    public void applyJsonMap(InternalLinkedDocument entity, Map<String, ?> map, boolean initialMerge) {
        RealmInternalLinkedDocument typedEntity = (RealmInternalLinkedDocument) entity;

        if (map.containsKey("date_added")) {
            typedEntity.setDateAdded((java.util.Date) map.get("date_added"));
        }
        // The JSON id is the id of the referenced document and is stored as referencedServerId,
        // not as this object's own _id.
        if (map.containsKey("id")) {
            typedEntity.setReferencedServerId((String) map.get("id"));
        }
        if (map.containsKey("revision_id")) {
            typedEntity.setReferencedRevisionId((String) map.get("revision_id"));
        }
        if (map.containsKey("type")) {
            typedEntity.setType((DocumentType) map.get("type"));
        }
    }

    /**
     * Writes all four keys in a fixed order whenever the entity is non-null; a null entity becomes
     * a JSON null. Neither _id nor referencedLocalId is written, so they do not survive a round
     * trip through JSON.
     */
    @Override
    public void copyToJson(InternalLinkedDocument entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }
        RealmInternalLinkedDocument typedEntity = (RealmInternalLinkedDocument) entity;
        out.beginObject();
        out.name("date_added");
        gson.getAdapter(new TypeToken<java.util.Date>() { }).write(out, typedEntity.getDateAdded());
        out.name("id");
        gson.getAdapter(new TypeToken<String>() { }).write(out, typedEntity.getReferencedServerId());
        out.name("revision_id");
        gson.getAdapter(new TypeToken<String>() { }).write(out, typedEntity.getReferencedRevisionId());
        out.name("type");
        gson.getAdapter(new TypeToken<DocumentType>() { }).write(out, typedEntity.getType());
        out.endObject();
    }

    /**
     * The dirty and partial getters report false and the matching setters do nothing.
     */
    @Override
    public boolean isDirty(InternalLinkedDocument entity) {
        return false;
    }

    @Override
    public void setDirty(InternalLinkedDocument entity, boolean dirty) { }

    @Override
    public boolean isPartial(InternalLinkedDocument entity) {
        return false;
    }

    @Override
    public void setPartial(InternalLinkedDocument entity, boolean initialMerge) { }

    /**
     * A new _id is generated whatever generateId says, and parent is not stored. The model's
     * shared init block runs last, on the already-identified entity.
     */
    @Override
    public InternalLinkedDocument newInstance(boolean generateId, Entity parent) {
        RealmInternalLinkedDocument entity = new RealmInternalLinkedDocument();

        entity.set_id(Entity.Companion.generateId());

        Document.InternalLinkedDocument.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public Class<? extends Dao<InternalLinkedDocument, ?>> getDaoClass() {
        return null;
    }

    /**
     * Copies every stored field onto retObject, or onto a fresh instance when retObject is null.
     * The fresh instance already carries a newly generated _id, which is kept unless copyId is
     * true. So clone(e, null, false, p) gives a copy with equal fields but its own id.
     */
    @Override
    public InternalLinkedDocument clone(
            InternalLinkedDocument e,
            InternalLinkedDocument retObject,
            boolean copyId,
            Entity newParent
    ) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) e;
        RealmInternalLinkedDocument retEntity = (RealmInternalLinkedDocument) (retObject == null ? newInstance(false, newParent) : retObject);
        if (copyId) {
            retEntity.set_id(entity.get_id());
        }
        retEntity.setDateAdded(entity.getDateAdded());
        retEntity.setReferencedServerId(entity.getReferencedServerId());
        retEntity.setReferencedRevisionId(entity.getReferencedRevisionId());
        retEntity.setReferencedLocalId(entity.getReferencedLocalId());
        retEntity.setType(entity.getType());

        return retEntity;
    }

    /**
     * Returns, rather than throws, the first failed check in the order _id, dateAdded, type, or
     * null when all of them pass; the referenced ids may be null. Any exception raised while
     * reading the fields is returned the same way.
     */
    @Override
    public Exception validate(InternalLinkedDocument rawEntity) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) rawEntity;
        try {
            if (entity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (entity.getDateAdded() == null) {
                return new PropertyValidationException("getDateAdded", "java.util.Date", null);
            }
            if (entity.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.DocumentType", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    /**
     * There are no child objects to delete, so only the entity itself is removed, and nothing at
     * all when skipInitialDelete is true.
     */
    @Override
    public void cascadeDelete(InternalLinkedDocument rawEntity, boolean skipInitialDelete) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) rawEntity;

            if (!skipInitialDelete) {
                RealmObject.deleteFromRealm(entity);
            }
    }

    /**
     * Fields are looked up by property name, such as dateAdded and _type, not by JSON key; any
     * other name throws a RuntimeException naming the field. The cast to V is unchecked, so a
     * wrong V fails only where the caller uses the value.
     */
    @Override
    public <V> V getFieldValue(InternalLinkedDocument rawEntity, String fieldName) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) rawEntity;
        if (fieldName.equals("_id")) {
            return (V)entity.get_id();
        } else
        if (fieldName.equals("dateAdded")) {
            return (V)entity.getDateAdded();
        } else
        if (fieldName.equals("referencedServerId")) {
            return (V)entity.getReferencedServerId();
        } else
        if (fieldName.equals("referencedRevisionId")) {
            return (V)entity.getReferencedRevisionId();
        } else
        if (fieldName.equals("referencedLocalId")) {
            return (V)entity.getReferencedLocalId();
        } else
        if (fieldName.equals("_type")) {
            return (V)entity.get_type();
        } else {
            throw new RuntimeException(String.format("%s %s doesn't have field: %s",
                    "Entity",
                    "com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument",
                    fieldName)
            );
        }
    }

    /**
     * Uses the same names as getFieldValue. The value is cast to the field's type, so a value of
     * the wrong type throws ClassCastException here.
     */
    @Override
    public <V> void setFieldValue(
            InternalLinkedDocument rawEntity,
            String fieldName,
            V value
    ) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) rawEntity;
        if (fieldName.equals("_id")) {
            entity.set_id((String)value);
        } else
        if (fieldName.equals("dateAdded")) {
            entity.setDateAdded((Date)value);
        } else
        if (fieldName.equals("referencedServerId")) {
            entity.setReferencedServerId((String)value);
        } else
        if (fieldName.equals("referencedRevisionId")) {
            entity.setReferencedRevisionId((String)value);
        } else
        if (fieldName.equals("referencedLocalId")) {
            entity.setReferencedLocalId((String)value);
        } else
        if (fieldName.equals("_type")) {
            entity.set_type((String)value);
        } else {
            throw new RuntimeException(String.format("%s %s doesn't have field: %s",
                    "Entity",
                    "com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument",
                    fieldName)
            );
        }
    }

    /**
     * Nothing hangs off this object, so there are no backlinks to set.
     */
    @Override
    public void ensureBacklinks(InternalLinkedDocument rawEntity) {
        RealmInternalLinkedDocument entity = (RealmInternalLinkedDocument) rawEntity;

    }
}
