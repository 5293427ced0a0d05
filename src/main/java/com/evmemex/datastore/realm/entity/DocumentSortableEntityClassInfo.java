/*
 * Maps a Realm-backed sortable document record to and from JSON. Apart from its id, the record's
 * only data is a doc_number string. evaluateJsonMap reads a JSON object into a map that keeps only
 * "doc_number", applyJsonMap sets that value when the key is present, and copyToJson writes a
 * one-key object back. The remaining methods create, copy, validate, delete and access properties
 * by name on RealmDocumentSortable after casting to it. The key, unique-property and DAO lookups
 * return null, and the dirty and partial flags are not kept.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

public class DocumentSortableEntityClassInfo implements EntityClassInfo<Document.Sortable> {


    /**
     * This is the only JSON key that is read. It is spelled "doc_number" here, while getFieldValue
     * and setFieldValue use "docNumber".
     */
    private final static Map<String, TypeToken>deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("doc_number", new TypeToken<String>(){});

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws java.io.IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null instead of an object gives an empty map, which leaves the entity unchanged
        // when applied.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return jsonMap;
        }

        in.beginObject();

        while (in.hasNext()) {
            String nextName = in.nextName();
            TypeToken typeToken = deserializeFields.get(nextName);

            // For example, {"doc_number":"12","title":"x"} gives {doc_number="12"}. skipValue
            // consumes "title" so that the loop continues at the next name.
            if (typeToken == null)
                in.skipValue();
            else {
                TypeAdapter typeAdapter = gson.getAdapter(typeToken);
                Object value = typeAdapter.read(in);
                jsonMap.put(nextName, value);
            }
        }

        in.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(Document.Sortable entity, Map<String, ?> jsonMap, boolean keepMissing) {
        RealmDocumentSortable origin = (RealmDocumentSortable)entity;

        // If the key is absent, the current number is kept. If the key holds a JSON null, the
        // number is set to null.
        if (jsonMap.containsKey("doc_number")){
            origin.setDocNumber(((String)jsonMap.get("doc_number")));
        }
    }

    @Override
    public Class<Document.Sortable> getEntityClass() { return Document.Sortable.class; }

    @Override
    public Class<? extends Dao<Document.Sortable, ?>> getDaoClass() { return null; }

    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Document.Sortable entity) { return null; }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyFieldName() { return null; }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    @Override
    public String getUniquePropertyValue(Document.Sortable entity) { return null; }

    @Override
    public void copyToJson(Document.Sortable entity, Gson gson, JsonWriter out) throws java.io.IOException {
        // A null entity is written as a JSON null.
        if(entity == null){
            out.nullValue();
            return;
        }

        RealmDocumentSortable origin = (RealmDocumentSortable)entity;

        out.beginObject();
        out.name("doc_number");
        gson.getAdapter(new TypeToken<String>(){}).write(out, origin.getDocNumber());

        out.endObject();
    }

    @Override
    public Document.Sortable newInstance(boolean fullyLoaded, Entity context) {
        RealmDocumentSortable entity = new RealmDocumentSortable();
        // The id is assigned before the companion's init block runs.
        entity.set_id(Entity.Companion.generateId());
        Document.Sortable.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public Document.Sortable clone(Document.Sortable src, Document.Sortable dst, boolean replaceId, Entity context) {
        RealmDocumentSortable origin = (RealmDocumentSortable)src;
        // When dst is null, a fresh instance with its own generated id receives the copy.
        RealmDocumentSortable destination = (RealmDocumentSortable)(dst == null ? newInstance(false, context) : dst);

        // When replaceId is false, the destination keeps its own id and only the doc number is
        // copied.
        if (replaceId)
            destination.set_id(origin.get_id());

        destination.setDocNumber(origin.getDocNumber());

        return destination;
    }

    /**
     * Only the id is checked, so a null doc number still validates. A missing id returns a
     * PropertyValidationException that names "get_id". Errors, including a failed cast, are
     * returned rather than thrown.
     */
    @Override
    public Exception validate(Document.Sortable entity) {
        try {
            RealmDocumentSortable instance = (RealmDocumentSortable)entity;
            try {
                if (instance.get_id() == null)
                    return new PropertyValidationException("get_id", String.class.getName(), null);
            } catch (Exception ex){
                return ex;
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(Document.Sortable entity, boolean isCircularCall) {
        RealmDocumentSortable instance = (RealmDocumentSortable)entity;

        // When isCircularCall is true, the object is left in the Realm. Otherwise only this one
        // object is deleted.
        if (!isCircularCall) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    @Override
    public void ensureBacklinks(Document.Sortable src) {
        RealmDocumentSortable typed = (RealmDocumentSortable)src;
    }

    @Override
    public <V> V getFieldValue(Document.Sortable entity, String field) {
        RealmDocumentSortable instance = (RealmDocumentSortable)entity;

        // These are property names, so "_id" and "docNumber" work but the JSON key "doc_number"
        // throws. The result is cast to V without a check.
        if (field.equals("_id"))
            return (V)(instance.get_id());
        if (field.equals("docNumber"))
            return (V)(instance.getDocNumber());
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentSortable doesn't have field: %s", field));

    }

    @Override
    public <V> void setFieldValue(Document.Sortable entity, String field, V value) {
        RealmDocumentSortable instance = (RealmDocumentSortable)entity;

        // The value must be a String or null, and an unknown field throws a RuntimeException.
        if (field.equals("_id"))
            instance.set_id((String)value);
        else if (field.equals("docNumber"))
            instance.setDocNumber((String)value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentSortable doesn't have field: %s", field));
    }

    /**
     * The dirty and partial getters always return false, and their setters ignore the value they
     * are given.
     */
    @Override
    public boolean isDirty(Document.Sortable entity) { return false;
    }

    @Override
    public void setDirty(Document.Sortable entity, boolean value) {

    }

    @Override
    public boolean isPartial(Document.Sortable entity) { return false;
    }

    @Override
    public void setPartial(Document.Sortable entity, boolean value) {

    }


}
