/*
 * Maps a product's content block between JSON, Realm storage and the datastore's generic entity
 * operations, casting each Product.Content it receives to RealmProductContent. evaluateJsonMap
 * first reads incoming JSON into a map of the known fields. applyJsonMap then writes that map onto
 * an existing instance, touching only the keys present. copyToJson writes the same nine keys back
 * out. The content has no server key, unique property, DAO or child entities, so those hooks
 * return null or do nothing, and its dirty state is one flag on the object itself.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableProduct;
import com.evmemex.datastore.model.Product;
import com.evmemex.datastore.model.UnitType;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProductContentEntityClassInfo implements EntityClassInfo<Product.Content> {

    /**
     * Maps each JSON key to the Gson type its value is read as; keys not listed here are skipped
     * on input. These are JSON names, not the property paths of getFieldValue, which differ for
     * currency, locale and unit type.
     */
    private static final Map<String, TypeToken> deserializeFields;

    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("code", new TypeToken<String>(){});
        deserializeFields.put("name", new TypeToken<String>(){});
        deserializeFields.put("details", new TypeToken<String>(){});
        deserializeFields.put("taxable", new TypeToken<Boolean>(){});
        deserializeFields.put("rate", new TypeToken<Long>(){});
        deserializeFields.put("cost", new TypeToken<Long>(){});
        deserializeFields.put("currency_code", new TypeToken<Currency>(){});
        deserializeFields.put("locale", new TypeToken<Locale>(){});
        deserializeFields.put("unit_type", new TypeToken<UnitType>(){});
    }

    @Override
    public Class<Product.Content> getEntityClass() {
        return Product.Content.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> mapValue = new HashMap<>();

        // A JSON null is consumed and yields an empty map, so a later applyJsonMap changes
        // nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return mapValue;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped rather than rejected, so extra fields do not fail the read;
            // for {"code":"A1","extra":5,"rate":10} the result is {code="A1", rate=10L}.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken == null) {
                reader.skipValue();
                continue;
            }

            // Each value is read through Gson's adapter for the registered type, so the map holds
            // typed objects such as Long, Currency or Locale, ready for the casts in applyJsonMap.
            TypeAdapter<?> adapter = gson.getAdapter(typeToken);
            mapValue.put(name, adapter.read(reader));
        }
        reader.endObject();
        return mapValue;
    }

    @Override
    public void applyJsonMap(Product.Content instance, Map<String, ?> mapValue, boolean isServerMap) {
        // Only keys present in the map are applied, so absent fields keep their current values,
        // while a key present with a null value passes that null to the setter.
        RealmProductContent self = (RealmProductContent)instance;

        if (mapValue.containsKey("code")) {
            self.setCode((String)mapValue.get("code"));
        }

        if (mapValue.containsKey("name")) {
            self.setName((String)mapValue.get("name"));
        }

        if (mapValue.containsKey("details")) {
            self.setDetails((String)mapValue.get("details"));
        }

        if (mapValue.containsKey("taxable")) {
            self.setTaxable((Boolean)mapValue.get("taxable"));
        }

        if (mapValue.containsKey("rate")) {
            self.setRate((Long)mapValue.get("rate"));
        }

        if (mapValue.containsKey("cost")) {
            self.setCost((Long)mapValue.get("cost"));
        }

        if (mapValue.containsKey("currency_code")) {
            self.setCurrencyCode((Currency)mapValue.get("currency_code"));
        }

        if (mapValue.containsKey("locale")) {
            self.setLocale((Locale)mapValue.get("locale"));
        }

        if (mapValue.containsKey("unit_type")) {
            self.setUnitType((UnitType)mapValue.get("unit_type"));
        }
    }

    @Override
    public void copyToJson(Product.Content instance, Gson gson, JsonWriter writer) throws IOException {
        // A null instance is written as JSON null, the counterpart of the null handling in
        // evaluateJsonMap.
        if (instance == null) {
            writer.nullValue();
            return;
        }

        RealmProductContent self = (RealmProductContent)instance;
        // Writes all nine fields in fixed order with the same keys and types as deserializeFields,
        // so the output can be read back by evaluateJsonMap and applyJsonMap.
        writer.beginObject();
        writer.name("code");
        TypeAdapter codeTA = gson.getAdapter(new TypeToken<String>(){});
        codeTA.write(writer, self.getCode());
        writer.name("name");
        TypeAdapter nameTA = gson.getAdapter(new TypeToken<String>(){});
        nameTA.write(writer, self.getName());
        writer.name("details");
        TypeAdapter detailsTA = gson.getAdapter(new TypeToken<String>(){});
        detailsTA.write(writer, self.getDetails());
        writer.name("taxable");
        TypeAdapter taxableTA = gson.getAdapter(new TypeToken<Boolean>(){});
        taxableTA.write(writer, self.getTaxable());
        writer.name("rate");
        TypeAdapter rateTA = gson.getAdapter(new TypeToken<Long>(){});
        rateTA.write(writer, self.getRate());
        writer.name("cost");
        TypeAdapter costTA = gson.getAdapter(new TypeToken<Long>(){});
        costTA.write(writer, self.getCost());
        writer.name("currency_code");
        TypeAdapter currencyCodeTA = gson.getAdapter(new TypeToken<Currency>(){});
        currencyCodeTA.write(writer, self.getCurrencyCode());
        writer.name("locale");
        TypeAdapter localeTA = gson.getAdapter(new TypeToken<Locale>(){});
        localeTA.write(writer, self.getLocale());
        writer.name("unit_type");
        TypeAdapter unitTypeTA = gson.getAdapter(new TypeToken<UnitType>(){});
        unitTypeTA.write(writer, self.getUnitType());
        writer.endObject();
    }

    @Override
    public Product.Content newInstance(boolean autoGenerateId, Entity owner) {
        RealmProductContent instance = new RealmProductContent();

        // Every new content object gets a freshly generated id and starts with its dirty flag
        // cleared.
        instance.set_id(Entity.Companion.generateId());

        instance.set_isDirty(false);

        // The shared init block runs after the id and dirty flag are set, so it sees an instance
        // that already has an id.
        Product.Content.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public Product.Content clone(Product.Content instance, Product.Content cloneInstance, boolean withUpdateId, Entity cloneOwner) {
        RealmProductContent self = (RealmProductContent)instance;

        // With no target given, a new instance is created, which already carries its own generated
        // id; otherwise the caller's object is overwritten in place.
        RealmProductContent clone = (RealmProductContent)cloneInstance == null
                ? (RealmProductContent) newInstance(false, cloneOwner)
                : (RealmProductContent) cloneInstance;

        // Only with withUpdateId does the clone take the source's id; otherwise it keeps the id it
        // already had, such as the one newInstance just generated.
        if (withUpdateId) {
            clone.set_id(self.get_id());
        }

        clone.set_isDirty(self.get_isDirty());

        clone.setCode(self.getCode());

        clone.setName(self.getName());

        clone.setDetails(self.getDetails());

        clone.setTaxable(self.getTaxable());

        clone.setRate(self.getRate());

        clone.setCost(self.getCost());

        clone.setCurrencyCode(self.getCurrencyCode());

        clone.setLocale(self.getLocale());

        clone.setUnitType(self.getUnitType());

        clone.setDirty(self.isDirty());

        return clone;
    }

    @Override
    public Exception validate(Product.Content instance) {
        // Required properties are checked in fixed order, and the first missing one is returned as
        // an exception rather than thrown; code, taxable, rate and cost are not checked. An
        // exception thrown by a getter is returned the same way, and null means the content
        // passed.
        RealmProductContent self = (RealmProductContent)instance;
        try {
            if (self.get_id() == null)
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (self.getName() == null)
                return new PropertyValidationException("getName", "java.lang.String", null);
            if (self.getDetails() == null)
                return new PropertyValidationException("getDetails", "java.lang.String", null);
            if (self.getCurrencyCode() == null)
                return new PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
            if (self.getLocale() == null)
                return new PropertyValidationException("getLocale", "java.util.Locale", null);
            if (self.getUnitType() == null)
                return new PropertyValidationException("getUnitType", "com.evmemex.datastore.model.UnitType", null);
        }

        catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Product.Content instance, boolean detach) {
        RealmProductContent self = (RealmProductContent)instance;

        // Content has no child entities, so only the object itself is removed from Realm, and only
        // when detach is false; with detach true nothing happens.
        if (!detach) RealmObject.deleteFromRealm(self);
    }

    @Override
    public boolean isDirty(Product.Content instance){

        // A null instance counts as clean, which lets a parent pass a missing content object
        // without checking first.
        if (instance != null) {
            return instance.get_isDirty();        }

        return false;
    }

    @Override
    public void setDirty(Product.Content instance, boolean dirty){
        // Null instances are ignored; any other instance must implement
        // MutableProduct.MutableContent, or the cast throws.
        if (instance != null) {
            ((MutableProduct.MutableContent)instance).set_isDirty(dirty);
        }
    }

    @Override
    public boolean isPartial(Product.Content instance) {
// Content is never partial and setPartial below does nothing, so a parent's partial state never
// comes from its content.
return false;    }

    @Override
    public void setPartial(Product.Content instance, boolean partial){
    }

    /**
     * Content has no server key, unique property or DAO of its own, so each of these lookups
     * returns null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Product.Content instance) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> mapValue) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> mapValue) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Product.Content instance) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> mapValue) {
        return null;
    }

    @Override
    public Class<? extends Dao<Product.Content, ?>> getDaoClass() {
        return null;
    }

    @Override
    public <V> V getFieldValue(Product.Content instance, String path) {
        // Paths are property names, not JSON keys: currency, locale and unit type are reached
        // through their underscored backing values (_currencyCode, _locale, _unitType). Boolean
        // and long results are boxed before the cast to V.
        RealmProductContent self = (RealmProductContent)instance;

        if (path.equals("_id")) {
            return (V)self.get_id();
        }

        if (path.equals("_isDirty")) {
            return (V)(Boolean)self.get_isDirty();
        }

        if (path.equals("code")) {
            return (V)self.getCode();
        }

        if (path.equals("name")) {
            return (V)self.getName();
        }

        if (path.equals("details")) {
            return (V)self.getDetails();
        }

        if (path.equals("taxable")) {
            return (V)(Boolean)self.getTaxable();
        }

        if (path.equals("_currencyCode")) {
            return (V)self.get_currencyCode();
        }

        if (path.equals("_locale")) {
            return (V)self.get_locale();
        }

        if (path.equals("rate")) {
            return (V)(Long)self.getRate();
        }

        if (path.equals("cost")) {
            return (V)(Long)self.getCost();
        }

        if (path.equals("_unitType")) {
            return (V)self.get_unitType();
        }

        // An unknown path is an error rather than a null result, so callers must use one of the
        // names above.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmProductContent doesn't have field: %s", path));
    }

    @Override
    public <V> void setFieldValue(Product.Content instance, String path, V value) {
        // Uses the same paths as getFieldValue; the value must already have the backing type, for
        // example a String for _currencyCode rather than a Currency, or the cast throws
        // ClassCastException.
        RealmProductContent self = (RealmProductContent)instance;

        if (path.equals("_id")) {
            self.set_id((String)value);
        }
        else if (path.equals("_isDirty")) {
            self.set_isDirty((Boolean)value);
        }
        else if (path.equals("code")) {
            self.setCode((String)value);
        }
        else if (path.equals("name")) {
            self.setName((String)value);
        }
        else if (path.equals("details")) {
            self.setDetails((String)value);
        }
        else if (path.equals("taxable")) {
            self.setTaxable((Boolean)value);
        }
        else if (path.equals("_currencyCode")) {
            self.set_currencyCode((String)value);
        }
        else if (path.equals("_locale")) {
            self.set_locale((String)value);
        }
        else if (path.equals("rate")) {
            self.setRate((Long)value);
        }
        else if (path.equals("cost")) {
            self.setCost((Long)value);
        }
        else if (path.equals("_unitType")) {
            self.set_unitType((String)value);
        }
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmProductContent doesn't have field: %s", path));
    }

    @Override
    public void ensureBacklinks(Product.Content instance) {
        // Content links to no other entities, so there are no backlinks to set.
        RealmProductContent self = (RealmProductContent)instance;

    }
}
