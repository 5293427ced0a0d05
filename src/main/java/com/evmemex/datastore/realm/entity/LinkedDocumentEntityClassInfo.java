/*
 * Converts linked-document entities, implemented as RealmCommonLinkedDocument, between JSON and
 * Realm objects, and supports cloning, validation, deletion and access to fields by name. A JSON
 * object is first decoded into a map of only the known keys by evaluateJsonMap, using the Gson
 * type stored for each key. applyJsonMap then copies that map onto an entity, and copyToJson
 * writes the same six keys back. validate requires the id, both dates and the type, and every
 * method casts to RealmCommonLinkedDocument, so no other implementation is accepted.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DocumentType;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LinkedDocument;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LinkedDocumentEntityClassInfo implements EntityClassInfo<LinkedDocument> {

    /**
     * Lists the six JSON keys read and their value types. Dates and DocumentType are decoded by
     * whatever adapters the passed Gson provides for those types.
     */
    private final static Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("reference_local_id", new TypeToken<String>() {});
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("revision_id", new TypeToken<String>() {});
        deserializeFields.put("added_date", new TypeToken<Date>() {});
        deserializeFields.put("updated_date", new TypeToken<Date>() {});
        deserializeFields.put("type", new TypeToken<DocumentType>() {});

    }


    @Override
    public Class<LinkedDocument> getEntityClass() {
        return LinkedDocument.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null instead of an object is consumed and gives an empty map, leaving any entity
        // untouched when the map is applied.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        // Each known key is decoded with its own adapter, and any other key's value, nested
        // objects included, is skipped whole. If a key repeats, the later value overwrites the
        // earlier one.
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
    public void applyJsonMap(LinkedDocument entity, Map<String, ?> map, boolean isEvaluated) {
        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument)entity;

        // Fields are set only for keys present in the map. A key mapped to null therefore clears a
        // field, while an absent key keeps the current value.
        if (map.containsKey("reference_local_id")) {
            realmCommonLinkedDocument.setReferencedLocalId((String)map.get("reference_local_id"));
        }
        // The JSON "id" is the referenced document's server id, not this entity's own _id, which
        // never appears in the JSON.
        if (map.containsKey("id")) {
            realmCommonLinkedDocument.setReferencedServerId((String)map.get("id"));
        }
        if (map.containsKey("revision_id")) {
            realmCommonLinkedDocument.setReferencedRevisionId((String)map.get("revision_id"));
        }
        if (map.containsKey("added_date")) {
            realmCommonLinkedDocument.setAddedDate((Date)map.get("added_date"));
        }
        if (map.containsKey("updated_date")) {
            realmCommonLinkedDocument.setUpdatedDate((Date)map.get("updated_date"));
        }
        if (map.containsKey("type")) {
            realmCommonLinkedDocument.setType((DocumentType)map.get("type"));
        }

    }

    @Override
    public void copyToJson(LinkedDocument entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument)entity;

        writer.beginObject();

        // The same six keys are written in a fixed order, matching the keys evaluateJsonMap
        // accepts, so the output can be read back.
        writer.name("reference_local_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmCommonLinkedDocument.getReferencedLocalId());

        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmCommonLinkedDocument.getReferencedServerId());

        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmCommonLinkedDocument.getReferencedRevisionId());

        writer.name("added_date");
        gson.getAdapter(new TypeToken<Date>() {}).write(writer, realmCommonLinkedDocument.getAddedDate());

        writer.name("updated_date");
        gson.getAdapter(new TypeToken<Date>() {}).write(writer, realmCommonLinkedDocument.getUpdatedDate());

        writer.name("type");
        gson.getAdapter(new TypeToken<DocumentType>() {}).write(writer, realmCommonLinkedDocument.getType());

        writer.endObject();
    }

    @Override
    public LinkedDocument newInstance(boolean isHidden, Entity parent) {
        RealmCommonLinkedDocument entity = new RealmCommonLinkedDocument();

        // A generated id is set before the init block runs, so the block already sees an _id.
        entity.set_id(Entity.Companion.generateId());

        LinkedDocument.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public LinkedDocument clone(LinkedDocument entity, LinkedDocument clone, boolean copyId, Entity parent) {
        RealmCommonLinkedDocument source = (RealmCommonLinkedDocument)entity;
        // A null target means newInstance creates one with a fresh id; copyId then replaces it
        // with the source id. With a supplied target and copyId false, the target keeps its id.
        RealmCommonLinkedDocument destination = (RealmCommonLinkedDocument) (clone != null ? clone : newInstance(false, parent));

        if (copyId) {
            destination.set_id(source.get_id());
        }

        // Only the six mapped properties are copied, by plain assignment, so the source and
        // destination share the same Date instances.
        destination.setReferencedLocalId(source.getReferencedLocalId());
        destination.setReferencedServerId(source.getReferencedServerId());
        destination.setReferencedRevisionId(source.getReferencedRevisionId());
        destination.setAddedDate(source.getAddedDate());
        destination.setUpdatedDate(source.getUpdatedDate());
        destination.setType(source.getType());

        return destination;
    }

    @Override
    public Exception validate(LinkedDocument entity) {
        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument) entity;

        // Checks run in order and the first failure is returned. Example: an entity with an id but
        // no added date returns the getAddedDate exception even when updatedDate and type are also
        // missing. The referenced ids may be null.
        try {
            if (realmCommonLinkedDocument.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (realmCommonLinkedDocument.getAddedDate() == null) {
                return new PropertyValidationException("getAddedDate", "java.util.Date", null);
            }

            if (realmCommonLinkedDocument.getUpdatedDate() == null) {
                return new PropertyValidationException("getUpdatedDate", "java.util.Date", null);
            }

            if (realmCommonLinkedDocument.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.DocumentType", null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(LinkedDocument entity, boolean cloning) {
        final RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument) entity;

        // Nothing is deleted while cloning. The entity has no children, so the delete removes only
        // this object.
        if (!cloning) {
            RealmObject.deleteFromRealm(realmCommonLinkedDocument);
        }

    }

    @Override
    public <V> V getFieldValue(LinkedDocument entity, String fieldName) {
        V fieldValue;

        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument)entity;
        // Field names here are property names, not JSON keys. The type is read through "_type",
        // the String-valued property that set_type accepts, while the JSON path uses the typed
        // getType. A name not matched throws a RuntimeException.
        if (fieldName.equals("_id")) {
            fieldValue = (V)realmCommonLinkedDocument.get_id();
        } else if (fieldName.equals("referencedLocalId")) {
            fieldValue = (V)realmCommonLinkedDocument.getReferencedLocalId();
        } else if (fieldName.equals("referencedServerId")) {
            fieldValue = (V)realmCommonLinkedDocument.getReferencedServerId();
        } else if (fieldName.equals("referencedRevisionId")) {
            fieldValue = (V)realmCommonLinkedDocument.getReferencedRevisionId();
        } else if (fieldName.equals("_type")) {
            fieldValue = (V)realmCommonLinkedDocument.get_type();
        } else if (fieldName.equals("addedDate")) {
            fieldValue = (V)realmCommonLinkedDocument.getAddedDate();
        } else if (fieldName.equals("updatedDate")) {
            fieldValue = (V)realmCommonLinkedDocument.getUpdatedDate();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument doesn't have field: %s", fieldName));
        }

        return fieldValue;
    }

    @Override
    public <V> void setFieldValue(LinkedDocument entity, String fieldName, V fieldValue) {
        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument)entity;

        // The value is cast to String or Date depending on the field, so a value of the wrong type
        // throws a ClassCastException before anything is set.
        if (fieldName.equals("_id")) {
            realmCommonLinkedDocument.set_id((String)fieldValue);
        } else if (fieldName.equals("referencedLocalId")) {
            realmCommonLinkedDocument.setReferencedLocalId((String)fieldValue);
        } else if (fieldName.equals("referencedServerId")) {
            realmCommonLinkedDocument.setReferencedServerId((String)fieldValue);
        } else if (fieldName.equals("referencedRevisionId")) {
            realmCommonLinkedDocument.setReferencedRevisionId((String)fieldValue);
        } else if (fieldName.equals("_type")) {
            realmCommonLinkedDocument.set_type((String)fieldValue);
        } else if (fieldName.equals("addedDate")) {
            realmCommonLinkedDocument.setAddedDate((Date)fieldValue);
        } else if (fieldName.equals("updatedDate")) {
            realmCommonLinkedDocument.setUpdatedDate((Date)fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument doesn't have field: %s", fieldName));
        }

    }


    @Override
    public void ensureBacklinks(LinkedDocument entity) {
        // Only the cast has an effect here: it fails for an entity that is not a
        // RealmCommonLinkedDocument.
        RealmCommonLinkedDocument realmCommonLinkedDocument = (RealmCommonLinkedDocument) entity;

    }

    /**
     * Dirty and partial state is not tracked: the getters return false and the setters ignore
     * their value.
     */
    @Override
    public boolean isDirty(LinkedDocument entity) {
        return false;
    }

    @Override
    public void setDirty(LinkedDocument entity, boolean value) {

    }

    @Override
    public boolean isPartial(LinkedDocument entity) {
        return false;
    }

    @Override
    public void setPartial(LinkedDocument entity, boolean value) {

    }

    /**
     * No DAO class, primary key or unique property is reported: each lookup below returns null
     * whatever the entity or map holds.
     */
    @Override
    public Class<? extends Dao<LinkedDocument, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(LinkedDocument entity) {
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
    public String getUniquePropertyValue(LinkedDocument entity) {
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
