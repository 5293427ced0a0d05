/*
 * Does the same per-class work as the tax class info, for a single tax rate: a numeric value and a
 * default flag, owned by a RealmTax through pTax. Rates carry no server key or unique property, so
 * every key lookup here returns null and a rate is identified only by its local _id and its
 * parent. TaxEntityClassInfo creates and fills rates while applying a tax's JSON and pushes dirty
 * and partial changes down to them; when a tax is cascade deleted, its rate rows are removed
 * through the tax's list.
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
import com.evmemex.datastore.model.MutableTax;
import com.evmemex.datastore.model.Tax;
import com.evmemex.datastore.model.TaxRateDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Unchecked casts come from untyped map values and the generic V of the field accessors.
 */
@SuppressWarnings("unchecked")
public class TaxRateEntityClassInfo implements EntityClassInfo<Tax.Rate> {

    @Override
    public Class<Tax.Rate> getEntityClass() {
        return Tax.Rate.class;
    }

    @Override
    public Class<? extends Dao<Tax.Rate, ?>> getDaoClass() {
        return TaxRateDao.class;
    }

    /*------------------------------------------------------------------------------------------------------------------
     * DE-SERIALIZATION
     *----------------------------------------------------------------------------------------------------------------*/

    private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<String, TypeToken<?>>();
    static {
        // The JSON key is_default corresponds to the entity field defaultRate.
        deserializeFields.put("value", new TypeToken<Double>() {});
        deserializeFields.put("is_default", new TypeToken<Boolean>() {});
    }

    @Override
    public String getServerPrimaryKeyValue(Tax.Rate rate) {
        // Rates have no server-side key, and the map overload below likewise returns null.
        return null;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Tax.Rate entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(
        Gson gson,
        JsonReader reader
    ) throws IOException {
        // A JSON null yields an empty map, so applying it changes nothing.
        Map<String, Object> map = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken<?> fieldTypeToken = deserializeFields.get(fieldName);
            if (fieldTypeToken != null) {
                TypeAdapter<?> fieldTypeAdapter = gson.getAdapter(fieldTypeToken);
                // Unknown keys are skipped whole; for example
                // {"value":20,"is_default":true,"x":[1]} gives {value=20.0, is_default=true},
                // because the Double adapter reads the integer 20 as 20.0.
                Object fieldValue = fieldTypeAdapter.read(reader);
                map.put(fieldName, fieldValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    @Override public void applyJsonMap(
        Tax.Rate instance,
        Map<String, ?> map,
        boolean ignoreOnServer
    ) {
        // Only the keys present are applied; the parent link is not set here but by newInstance
        // and by the tax's backlink loop.
        RealmTaxRate entity = (RealmTaxRate) instance;
        if (map.containsKey("value")) {
            entity.setValue((Double) map.get("value"));
        }
        if (map.containsKey("is_default")) {
            entity.setDefaultRate((Boolean) map.get("is_default"));
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * SERIALIZATION
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public void copyToJson(Tax.Rate instance, Gson gson, JsonWriter writer) throws IOException {
        // A null rate is written as JSON null.
        if (instance == null) {
            writer.nullValue();
            return;
        }
        RealmTaxRate entity = (RealmTaxRate) instance;
        writer.beginObject();

        // Writes exactly the two keys that evaluateJsonMap reads, so the output can be read back
        // in.
        writer.name("value");
        gson.getAdapter(new TypeToken<Double>() {}).write(writer, entity.getValue());

        writer.name("is_default");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entity.getDefaultRate());

        writer.endObject();
    }

    /*------------------------------------------------------------------------------------------------------------------
     * NEW, CLONE, VALIDATE
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public Tax.Rate newInstance(boolean isNewRecord, Entity entity) {
        // Each rate gets a fresh local _id and is linked to the parent only when that parent is a
        // RealmTax; the init block runs last, so its values win.
        RealmTaxRate newInstance = new RealmTaxRate();
        newInstance.set_id(Entity.Companion.generateId());
        if (entity instanceof RealmTax) newInstance.setPTax((RealmTax) entity);
        newInstance.set_isDirty(false);
        Tax.Rate.Companion.getInitBlock().invoke(newInstance);
        return newInstance;
    }

    @Override
    public Tax.Rate clone(Tax.Rate instance, Tax.Rate cloneInstance, boolean cloneId, Entity parentEntity) {
        RealmTaxRate from = (RealmTaxRate) instance;
        // Only value, defaultRate and the dirty state are copied; pTax comes from newInstance when
        // a new target is created, and a reused target keeps its own.
        RealmTaxRate to = cloneInstance != null ? (RealmTaxRate) cloneInstance : (RealmTaxRate) newInstance(false, parentEntity);
        to.set_isDirty(from.get_isDirty());
        if (cloneId) to.set_id(from.get_id());
        to.setValue(from.getValue());
        to.setDefaultRate(from.getDefaultRate());
        to.setDirty(from.isDirty());

        return to;
    }

    @Override
    public Exception validate(Tax.Rate instance) {
        RealmTaxRate entity = (RealmTaxRate) instance;
        try {
            // Only _id is required, so a rate whose value or defaultRate is null still passes.
            if (entity.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
        }
        catch(Exception e) {
            return e;
        }
        return null;
    }

    /*------------------------------------------------------------------------------------------------------------------
     * CASCADE DELETE
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public void cascadeDelete(Tax.Rate instance, boolean skipParentDelete) {
        RealmTaxRate cast = (RealmTaxRate) instance;
        // Rates own no lists, so when skipParentDelete is true this call does nothing.
        if (!skipParentDelete) {
            RealmObject.deleteFromRealm(cast);
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * DIRTY ASPECT METHODS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public boolean isDirty(Tax.Rate instance) {
        // A rate's dirty state is its own flag alone, since it has no children.
        return instance != null && (instance.get_isDirty()
        );
    }

    @Override
    public void setDirty(Tax.Rate instance, boolean value) {
        // The cast to MutableTax.MutableRate is what makes the flag writable.
        if (instance != null) {
            ((MutableTax.MutableRate) instance).set_isDirty(value);

        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * PARTIAL ASPECT METHODS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public boolean isPartial(Tax.Rate instance) {
        // Rates are never partial, and setPartial below does nothing, so calls pushed down from a
        // tax have no effect.
        return false;
    }

    @Override
    public void setPartial(Tax.Rate instance, boolean value) {
    }

    /*------------------------------------------------------------------------------------------------------------------
     * FIELD ACCESS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public <V> V getFieldValue(Tax.Rate instance, String fieldName) {
        RealmTaxRate cast = (RealmTaxRate) instance;
        // Names are entity field names (defaultRate, not is_default), and pTax returns the owning
        // tax; any other name throws.
        if (fieldName.equals("_isDirty")) {
            return (V)(Boolean) cast.get_isDirty();
        }
        if (fieldName.equals("_id")) {
            return (V)(String) cast.get_id();
        }
        if (fieldName.equals("value")) {
            return (V)(Double) cast.getValue();
        }
        if (fieldName.equals("defaultRate")) {
            return (V)(Boolean) cast.getDefaultRate();
        }
        if (fieldName.equals("pTax")) {
            return (V)(RealmTax) cast.getPTax();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTaxRate doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Tax.Rate instance, String fieldName, V value) {
        RealmTaxRate cast = (RealmTaxRate) instance;
        // Setting pTax through this method changes which tax owns the rate; a value of the wrong
        // type throws ClassCastException.
        if (fieldName.equals("_isDirty")) {
            cast.set_isDirty((Boolean) value);
        }
        else
        if (fieldName.equals("_id")) {
            cast.set_id((String) value);
        }
        else
        if (fieldName.equals("value")) {
            cast.setValue((Double) value);
        }
        else
        if (fieldName.equals("defaultRate")) {
            cast.setDefaultRate((Boolean) value);
        }
        else
        if (fieldName.equals("pTax")) {
            cast.setPTax((RealmTax) value);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTaxRate doesn't have field: %s", fieldName));
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * AFTER CREATE CALLBACK METHOD
     *----------------------------------------------------------------------------------------------------------------*/

    @Override public void ensureBacklinks(Tax.Rate instance) {
        // Rates own no child entities, so there are no backlinks to restore.
        RealmTaxRate entity = (RealmTaxRate) instance;
        // nothing to do
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> sourceMap) {
        // There is no local key to take from a source map, so this is always null.
        return null;
    }
}
