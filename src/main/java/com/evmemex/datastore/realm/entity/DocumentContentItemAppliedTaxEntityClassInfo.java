/*
 * Maps the applied-tax entity stored in Realm to and from JSON, and gives access to its fields by
 * name. evaluateJsonMap reads only tax_id, rate and reverse_charge from a JSON object into a map,
 * applyJsonMap copies the keys present onto a RealmDocumentContentItemAppliedTax, and copyToJson
 * writes all three back. Unlike the deposit, it has no server key, unique property, dirty or
 * partial tracking, or DAO class, so those methods return null or false, or do nothing.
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
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentItemAppliedTaxEntityClassInfo implements EntityClassInfo<Document.Content.Item.AppliedTax> {

    /**
     * Maps each JSON name to its Gson read type. The same three names are the keys applyJsonMap
     * looks for and the names copyToJson writes.
     */
    private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<String, TypeToken<?>>();

    static {
        deserializeFields.put("tax_id", new TypeToken<String>() {
        });
        deserializeFields.put("rate", new TypeToken<Double>() {
        });
        deserializeFields.put("reverse_charge", new TypeToken<Boolean>() {
        });
    }

    public Class<Document.Content.Item.AppliedTax> getEntityClass() {
        return Document.Content.Item.AppliedTax.class;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> m) {
        return null;
    }

    /**
     * Both overloads return null, even for a map that holds tax_id, and
     * getServerPrimaryKeyFieldName returns null as well.
     */
    public String getServerPrimaryKeyValue(Document.Content.Item.AppliedTax entity) {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> m) {
        return null;
    }

    /**
     * A JSON null yields an empty map, and unknown names are skipped together with their whole
     * value. For {"tax_id":"t1","rate":20.0,"note":"x"} the map holds only tax_id and rate.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> m = new HashMap<String, Object>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return m;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                m.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return m;
    }

    /**
     * Only keys present in the map are applied and cloneMode is not read, so a missing
     * reverse_charge leaves the current value. The entity must be a
     * RealmDocumentContentItemAppliedTax.
     */
    public void applyJsonMap(Document.Content.Item.AppliedTax entity, Map<String, ?> m, boolean cloneMode) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax e = (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) entity;

        if (m.containsKey("tax_id")) {
            e.setTaxId((String) m.get("tax_id"));
        }
        if (m.containsKey("rate")) {
            e.setRate((Double) m.get("rate"));
        }
        if (m.containsKey("reverse_charge")) {
            e.setReverseCharge((Boolean) m.get("reverse_charge"));
        }
    }

    /**
     * A null entity writes a JSON null; otherwise all three names are written in a fixed order.
     */
    public void copyToJson(Document.Content.Item.AppliedTax entity, Gson gson, JsonWriter writer)
            throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax e = (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) entity;

        writer.beginObject();

        writer.name("tax_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, e.getTaxId());

        writer.name("rate");
        gson.getAdapter(new TypeToken<Double>() {
        }).write(writer, e.getRate());

        writer.name("reverse_charge");
        gson.getAdapter(new TypeToken<Boolean>() {
        }).write(writer, e.getReverseCharge());

        writer.endObject();
    }

    /**
     * Only a fresh local _id is set before the init block runs. partial and parent are ignored,
     * and no dirty flag is set, matching isDirty, which always reports false.
     */
    public Document.Content.Item.AppliedTax newInstance(boolean partial, Entity parent) {
        RealmDocumentContentItemAppliedTax newInstance = new RealmDocumentContentItemAppliedTax();
        newInstance.set_id(Entity.Companion.generateId());
        Document.Content.Item.AppliedTax.Companion.getInitBlock().invoke(newInstance);
        return newInstance;
    }

    /**
     * With no target given, a new instance is filled. _id is copied only for a mutable copy;
     * otherwise the target keeps its own generated id. Tax id, rate and reverse charge are always
     * copied.
     */
    public Document.Content.Item.AppliedTax clone(Document.Content.Item.AppliedTax e, Document.Content.Item.AppliedTax newInstance, boolean mutableCopy,
            Entity parent) {
        RealmDocumentContentItemAppliedTax src = (RealmDocumentContentItemAppliedTax) e;
        RealmDocumentContentItemAppliedTax destination = (RealmDocumentContentItemAppliedTax) (newInstance == null ? newInstance(false, parent) : newInstance);
        if (mutableCopy) {
            destination.set_id(src.get_id());
        }
        destination.setTaxId(src.getTaxId());
        destination.setRate(src.getRate());
        destination.setReverseCharge(src.getReverseCharge());
        return destination;
    }

    /**
     * Keys are property names (taxId, reverseCharge), not the JSON names tax_id and
     * reverse_charge, which throw a RuntimeException here like any unknown name. rate and
     * reverseCharge go through valueOf, so the result is boxed.
     */
    public <V> V getFieldValue(Document.Content.Item.AppliedTax e, String fieldName) {
        RealmDocumentContentItemAppliedTax appliedTax = (RealmDocumentContentItemAppliedTax) e;
        if (fieldName.equals("_id")) {
            return (V) appliedTax.get_id();
        }
        if (fieldName.equals("taxId")) {
            return (V) appliedTax.getTaxId();
        }
        if (fieldName.equals("rate")) {
            return (V) Double.valueOf(appliedTax.getRate());
        }
        if (fieldName.equals("reverseCharge")) {
            return (V) Boolean.valueOf(appliedTax.getReverseCharge());
        }
        throw new RuntimeException(
                String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax doesn't have field: %s", fieldName));
    }

    /**
     * Accepts the same four names. The value must be a String, Double or Boolean to match the
     * field, or the cast throws.
     */
    public <V> void setFieldValue(Document.Content.Item.AppliedTax e, String fieldName, V value) {
        RealmDocumentContentItemAppliedTax appliedTax = (RealmDocumentContentItemAppliedTax) e;
        if (fieldName.equals("_id")) {
            appliedTax.set_id((String) value);
        } else if (fieldName.equals("taxId")) {
            appliedTax.setTaxId((String) value);
        } else if (fieldName.equals("rate")) {
            appliedTax.setRate((Double) value);
        } else if (fieldName.equals("reverseCharge")) {
            appliedTax.setReverseCharge((Boolean) value);
        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax doesn't have field: %s", fieldName));
        }
    }

    /**
     * Returns a PropertyValidationException for the first null among _id and then taxId, returns
     * any exception those getters throw, or returns null when both are set. Rate and reverse
     * charge are not checked.
     */
    public Exception validate(Document.Content.Item.AppliedTax entity) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax e = (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) entity;
        try {
            if (e.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (e.getTaxId() == null) {
                return new PropertyValidationException("getTaxId", "java.lang.String", null);
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    /**
     * Deletes the tax from its Realm only when isParent is false.
     */
    public void cascadeDelete(Document.Content.Item.AppliedTax entity, boolean isParent) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax e = (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) entity;

        if (!isParent) {
            RealmObject.deleteFromRealm(e);
        }
    }

    public void ensureBacklinks(Document.Content.Item.AppliedTax entity) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax e = (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) entity;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Document.Content.Item.AppliedTax entity) {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> m) {
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    /**
     * Always false, and setDirty and setPartial below do nothing, so this class never reports an
     * applied tax as dirty or partial.
     */
    public boolean isDirty(Document.Content.Item.AppliedTax e) {
        return false;
    }

    public boolean isPartial(Document.Content.Item.AppliedTax e) {
        return false;
    }

    public void setDirty(Document.Content.Item.AppliedTax e, boolean dirty) {
    }

    public void setPartial(Document.Content.Item.AppliedTax e, boolean partial) {
    }

    public Class<? extends Dao<Document.Content.Item.AppliedTax, ?>> getDaoClass() {
        return null;
    }

}
