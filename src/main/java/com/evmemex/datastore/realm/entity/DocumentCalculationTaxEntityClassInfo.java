/*
 * Converts one tax entry of a document calculation between JSON, a RealmDocumentCalculationTax
 * object and access by property name. evaluateJsonMap reads a JSON object into a map of typed
 * values, applyJsonMap copies the keys present onto the entity, and copyToJson writes the same
 * five keys back out. The entity holds only scalar fields, so clone, delete and backlink handling
 * have nothing nested to follow, and the dirty and partial queries answer false.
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

/**
 * JSON keys are snake_case (tax_id, sub_total, reverse_charge_total), while getFieldValue and
 * setFieldValue take camelCase names (taxId, subTotal, reverseChargeTotal). The two sets are not
 * interchangeable.
 */
public class DocumentCalculationTaxEntityClassInfo implements EntityClassInfo<Document.Calculation.Tax> {

    /**
     * Lists the JSON keys evaluateJsonMap accepts and the Gson type of each; anything else is
     * skipped. A new JSON field needs an entry here plus matching code in applyJsonMap and
     * copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("tax_id", new TypeToken<String>() {});
        deserializeFields.put("total", new TypeToken<Long>() {});
        deserializeFields.put("sub_total", new TypeToken<Long>() {});
        deserializeFields.put("rate", new TypeToken<Double>() {});
        deserializeFields.put("reverse_charge_total", new TypeToken<Long>() {});
    }

    @Override
    public Class<Document.Calculation.Tax> getEntityClass() {
        return Document.Calculation.Tax.class;
    }

    /**
     * For {"total": 1200, "currency": "EUR"} the result is {total=1200L}: total is registered as
     * Long, and currency is skipped with its whole value. A JSON null gives an empty map, and a
     * repeated key keeps its last value.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> m = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return m;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                m.put(fieldName, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return m;
    }

    /**
     * Applying {total=1200L} sets only total, leaving taxId, subTotal, rate and reverseChargeTotal
     * unchanged. Each value is cast straight to the property type, so the map must use the types
     * evaluateJsonMap produces.
     */
    @Override
    public void applyJsonMap(Document.Calculation.Tax entity, Map<String, ?> m, boolean isComplete) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        if (m.containsKey("tax_id")) {
            realmEntity.setTaxId(((String)m.get("tax_id")));
        }
        if (m.containsKey("total")) {
            realmEntity.setTotal(((Long)m.get("total")));
        }
        if (m.containsKey("sub_total")) {
            realmEntity.setSubTotal(((Long)m.get("sub_total")));
        }
        if (m.containsKey("rate")) {
            realmEntity.setRate(((Double)m.get("rate")));
        }
        if (m.containsKey("reverse_charge_total")) {
            realmEntity.setReverseChargeTotal(((Long)m.get("reverse_charge_total")));
        }
    }

    /**
     * This method and the key, unique-property and DAO queries below all return null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Calculation.Tax entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> m) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> m) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Document.Calculation.Tax entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> m) {
        return null;
    }

    @Override
    public Class<? extends Dao<Document.Calculation.Tax, ?>> getDaoClass() {
        return null;
    }

    /**
     * Always writes all five keys under the names evaluateJsonMap reads. A null entity becomes
     * JSON null.
     */
    @Override
    public void copyToJson(Document.Calculation.Tax entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        writer.beginObject();
        writer.name("tax_id"); gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTaxId());
        writer.name("total"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getTotal());
        writer.name("sub_total"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getSubTotal());
        writer.name("rate"); gson.getAdapter(new TypeToken<Double>() {}).write(writer, realmEntity.getRate());
        writer.name("reverse_charge_total"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getReverseChargeTotal());
        writer.endObject();
    }

    @Override
    public Document.Calculation.Tax newInstance(boolean isNew, Entity parentEntity) {
        RealmDocumentCalculationTax entity = new RealmDocumentCalculationTax();
        entity.set_id(Entity.Companion.generateId());
        Document.Calculation.Tax.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies the five scalars into newEntity or a fresh instance. The original's _id is copied
     * only when withId is true; otherwise the target keeps the id it already had.
     */
    @Override
    public Document.Calculation.Tax clone(Document.Calculation.Tax originalEntity, Document.Calculation.Tax newEntity, boolean withId, Entity parentEntity) {
        RealmDocumentCalculationTax originalRealmEntity = (RealmDocumentCalculationTax) originalEntity;
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax)((newEntity != null) ? newEntity : newInstance(false, parentEntity));
        if (withId) {
            realmEntity.set_id(originalRealmEntity.get_id());
        }
        realmEntity.setTaxId(originalRealmEntity.getTaxId());
        realmEntity.setTotal(originalRealmEntity.getTotal());
        realmEntity.setSubTotal(originalRealmEntity.getSubTotal());
        realmEntity.setRate(originalRealmEntity.getRate());
        realmEntity.setReverseChargeTotal(originalRealmEntity.getReverseChargeTotal());
        return realmEntity;
    }

    /**
     * Checks _id and then taxId, and returns a PropertyValidationException for the first one that
     * is null, so an entity missing both reports _id. Exceptions from the getters are returned
     * rather than thrown, and null means the entity is valid.
     */
    @Override
    public Exception validate(Document.Calculation.Tax entity) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getTaxId() == null) {
                return new PropertyValidationException("getTaxId", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * With nothing nested to delete, the object is removed from Realm only when deleteSelf is
     * false and left in place when it is true.
     */
    @Override
    public void cascadeDelete(Document.Calculation.Tax entity, boolean deleteSelf) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        if (!deleteSelf) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * Both dirty and partial queries return false for any entity, and both setters do nothing.
     */
    @Override
    public boolean isDirty(Document.Calculation.Tax entity) {
        return false;
    }

    @Override
    public void setDirty(Document.Calculation.Tax entity, boolean isDirty) {
    }

    @Override
    public boolean isPartial(Document.Calculation.Tax entity) {
        return false;
    }

    @Override
    public void setPartial(Document.Calculation.Tax entity, boolean isPartial) {
    }

    /**
     * Wraps values with valueOf, so rate comes back as a Double and the amounts as Long. An
     * unknown name, such as the JSON key sub_total, throws a RuntimeException naming it.
     */
    @Override
    public <V> V getFieldValue(Document.Calculation.Tax entity, String fieldName) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        if (fieldName.equals("_id")) return (V)realmEntity.get_id();
        if (fieldName.equals("taxId")) return (V)realmEntity.getTaxId();
        if (fieldName.equals("total")) return (V)Long.valueOf(realmEntity.getTotal());
        if (fieldName.equals("subTotal")) return (V)Long.valueOf(realmEntity.getSubTotal());
        if (fieldName.equals("rate")) return (V)Double.valueOf(realmEntity.getRate());
        if (fieldName.equals("reverseChargeTotal")) return (V)Long.valueOf(realmEntity.getReverseChargeTotal());
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax doesn't have field: %s", fieldName));
    }

    /**
     * The value must already be the boxed property type, such as a Double for rate; an Integer
     * passed for total throws ClassCastException.
     */
    @Override
    public <V> void setFieldValue(Document.Calculation.Tax entity, String fieldName, V value) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
        if (fieldName.equals("_id")) realmEntity.set_id((String)value);
        else if (fieldName.equals("taxId")) realmEntity.setTaxId((String)value);
        else if (fieldName.equals("total")) realmEntity.setTotal((Long)value);
        else if (fieldName.equals("subTotal")) realmEntity.setSubTotal((Long)value);
        else if (fieldName.equals("rate")) realmEntity.setRate((Double)value);
        else if (fieldName.equals("reverseChargeTotal")) realmEntity.setReverseChargeTotal((Long)value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax doesn't have field: %s", fieldName));
    }

    /**
     * The cast is the only work done here, and it still rejects any entity that is not a
     * RealmDocumentCalculationTax.
     */
    @Override
    public void ensureBacklinks(Document.Calculation.Tax entity) {
        RealmDocumentCalculationTax realmEntity = (RealmDocumentCalculationTax) entity;
    }

}
