/*
 * Converts tax records between their JSON form and the Realm-backed RealmTax object, and supplies
 * the per-class hooks the datastore calls for creating, cloning, validating, cascade deleting,
 * dirty and partial tracking, and access to fields by name. Reading JSON takes two steps:
 * evaluateJsonMap collects only the known keys into a map, then applyJsonMap writes whichever keys
 * are present onto an entity and builds the child rate objects through the class info looked up
 * for Tax.Rate.class. copyToJson writes the same JSON keys back out. setDirty, setPartial and
 * ensureBacklinks iterate the rates list without a null check, so they rely on newInstance or
 * applyJsonMap having set one.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableTax;
import com.evmemex.datastore.model.Tax;
import com.evmemex.datastore.model.TaxDao;
import com.evmemex.datastore.realm.RealmStringPrimitive;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked casts are needed throughout because parsed map values arrive as Object and the generic
 * field accessors return or accept an untyped V.
 */
@SuppressWarnings("unchecked")
public class TaxEntityClassInfo implements EntityClassInfo<Tax> {

    @Override
    public Class<Tax> getEntityClass() {
        return Tax.class;
    }

    @Override
    public Class<? extends Dao<Tax, ?>> getDaoClass() {
        return TaxDao.class;
    }

    /*------------------------------------------------------------------------------------------------------------------
     * DE-SERIALIZATION
     *----------------------------------------------------------------------------------------------------------------*/

    private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<String, TypeToken<?>>();
    static {
        // Table of the JSON keys this class reads and the Gson type each value is decoded as;
        // evaluateJsonMap skips any key not listed here.
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("name", new TypeToken<String>() {});
        deserializeFields.put("inclusive", new TypeToken<Boolean>() {});
        deserializeFields.put("auto_apply", new TypeToken<Boolean>() {});
        deserializeFields.put("reverse_charge", new TypeToken<Boolean>() {});

        // Rates decode as JsonMapEntity wrappers rather than finished entities, so that
        // applyJsonMap can create each child through the rate class info.
        deserializeFields.put("rates", new TypeToken<List<JsonMapEntity<Tax.Rate>>>() {});
        deserializeFields.put("accumulative_of", new TypeToken<Set<String>>() {});
    }

    @Override
    public String getServerPrimaryKeyValue(Tax tax) {
        // The server key is the entity's serverId, matching getServerPrimaryKeyFieldName; a null
        // tax gives null.
        return tax != null ? tax.getServerId() : null;
    }

    public String getServerPrimaryKeyFieldName() {
        // This is the entity field name, not the JSON key "id" that the map-based overload reads.
        return "serverId";
    }

    @Override
    public String getUniquePropertyFieldName() {
        // Taxes have no unique property besides the server key, so both getUniquePropertyValue
        // overloads also return null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(Tax entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        if (map != null) {
            // In a parsed JSON map the server key sits under "id"; a non-String value there would
            // throw ClassCastException.
            return (String) map.get("id");
        }
        else return null;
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
        Map<String, Object> map = new HashMap<>();
        // A JSON null produces an empty map rather than null, so a later applyJsonMap call leaves
        // the entity unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // skipValue consumes the whole value of an unknown key, nested objects and arrays
            // included, which keeps the reader positioned on the next name; for example
            // {"id":"t1","foo":{"a":1}} gives the map {id=t1}.
            TypeToken<?> fieldTypeToken = deserializeFields.get(fieldName);
            if (fieldTypeToken != null) {
                TypeAdapter<?> fieldTypeAdapter = gson.getAdapter(fieldTypeToken);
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
        Tax instance,
        Map<String, ?> map,
        boolean ignoreOnServer
    ) {
        // Only keys present in the map touch the entity; a key that maps to null passes null to
        // its setter.
        RealmTax entity = (RealmTax) instance;
        if (map.containsKey("id")) {
            entity.setServerId((String) map.get("id"));
        }
        if (map.containsKey("name")) {
            entity.setName((String) map.get("name"));
        }
        if (map.containsKey("inclusive")) {
            entity.setInclusive((Boolean) map.get("inclusive"));
        }
        if (map.containsKey("auto_apply")) {
            entity.setAutoApply((Boolean) map.get("auto_apply"));
        }
        if (map.containsKey("reverse_charge")) {
            entity.setReverseCharge((Boolean) map.get("reverse_charge"));
        }

        if (map.containsKey("rates")) {
            List<JsonMapEntity<Tax.Rate>> mapList =
                (List<JsonMapEntity<Tax.Rate>>) (List<?>) map.get("rates");
            // The rate class info is looked up by class, so rates are created and filled by
            // TaxRateEntityClassInfo.
            EntityClassInfo nestedEntityInfo = EntityClassInfo.Companion.from(Tax.Rate.class);
            // A fresh list replaces the existing rates wholesale rather than being merged with
            // them.
            List<Tax.Rate> newList = new RealmList<>();
            entity.setRates(newList);
            for (JsonMapEntity nestedMap : mapList) {
                // newInstance(true, entity) links each new rate to this tax, and applyJsonMap then
                // fills in its value and default flag; ignoreOnServer is passed through unchanged.
                Tax.Rate nestedEntity = (Tax.Rate) nestedEntityInfo.newInstance(true, entity);
                nestedEntityInfo.applyJsonMap(nestedEntity, nestedMap.getMap(), ignoreOnServer);
                newList.add(nestedEntity);
            }
            // Once the list is filled, a second pass sets the parent link on every rate in it.
            for (Tax.Rate nestedEntity : newList) {
                ((RealmTaxRate) nestedEntity).setPTax(entity);
            }
        }
        if (map.containsKey("accumulative_of")) {
            // The set is stored exactly as Gson decoded it.
            entity.setAccumulativeOf((Set<String>) map.get("accumulative_of"));
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * SERIALIZATION
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public void copyToJson(Tax instance, Gson gson, JsonWriter writer) throws IOException {
        // A null tax is written as JSON null, the same case that evaluateJsonMap turns into an
        // empty map.
        if (instance == null) {
            writer.nullValue();
            return;
        }
        RealmTax entity = (RealmTax) instance;
        writer.beginObject();

        // All seven keys read by evaluateJsonMap are written on every call in this fixed order, so
        // the output can be read back in by it.
        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, entity.getServerId());

        writer.name("name");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, entity.getName());

        writer.name("inclusive");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entity.getInclusive());

        writer.name("auto_apply");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entity.getAutoApply());

        writer.name("reverse_charge");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entity.getReverseCharge());

        writer.name("rates");
        // Rates go through whatever adapter gson holds for List<Tax.Rate>, not through a direct
        // call to the rate class info's copyToJson.
        gson.getAdapter(new TypeToken<List<Tax.Rate>>() {}).write(writer, entity.getRates());

        writer.name("accumulative_of");
        gson.getAdapter(new TypeToken<Set<String>>() {}).write(writer, entity.getAccumulativeOf());

        writer.endObject();
    }

    /*------------------------------------------------------------------------------------------------------------------
     * NEW, CLONE, VALIDATE
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public Tax newInstance(boolean isNewRecord, Entity entity) {
        // Every new tax gets a freshly generated local _id; the parent link is set only when the
        // given entity is a RealmCompanySettings, and any other parent is ignored.
        RealmTax newInstance = new RealmTax();
        newInstance.set_id(Entity.Companion.generateId());
        if (entity instanceof RealmCompanySettings) newInstance.setPCompanySettings((RealmCompanySettings) entity);
        // Starting with an empty rates list and an empty set satisfies validate and lets setDirty,
        // setPartial and ensureBacklinks iterate without null checks.
        newInstance.setRates(new RealmList<Tax.Rate>());
        newInstance.setAccumulativeOf(new HashSet<String>());
        newInstance.set_isDirty(false);
        // The init block runs last, so any values it sets override the defaults assigned above.
        Tax.Companion.getInitBlock().invoke(newInstance);
        return newInstance;
    }

    @Override
    public Tax clone(Tax instance, Tax cloneInstance, boolean cloneId, Entity parentEntity) {
        RealmTax from = (RealmTax) instance;
        // A supplied target is reused; otherwise a new instance is created under parentEntity, and
        // it keeps its generated _id unless cloneId is true.
        RealmTax to = cloneInstance != null ? (RealmTax) cloneInstance : (RealmTax) newInstance(false, parentEntity);
        to.set_isDirty(from.get_isDirty());
        if (cloneId) to.set_id(from.get_id());
        to.setServerId(from.getServerId());
        to.setName(from.getName());
        to.setInclusive(from.getInclusive());
        to.setAutoApply(from.getAutoApply());
        to.setReverseCharge(from.getReverseCharge());

        List<Tax.Rate> copyList1 = from.getRates();
        // Rates are cloned as a list through cloneList with a null parent, while accumulativeOf
        // below is assigned directly from the source's getter.
        if (copyList1 != null)
            to.setRates(EntityClassInfo.Companion.cloneList(copyList1, null, cloneId));
        else
            to.setRates(null);
        to.setAccumulativeOf(from.getAccumulativeOf());
        // The final setDirty applies from.isDirty(), which also counts dirty rates, after all the
        // fields have been set.
        to.setDirty(from.isDirty());

        return to;
    }

    @Override
    public Exception validate(Tax instance) {
        RealmTax entity = (RealmTax) instance;
        try {
            // Problems are returned rather than thrown: the first null among _id, serverId, name,
            // rates and accumulativeOf is reported in that order, an exception from a getter is
            // returned as is, and null means the tax is valid.
            if (entity.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (entity.getServerId() == null) return new PropertyValidationException("getServerId", "java.lang.String", null);
            if (entity.getName() == null) return new PropertyValidationException("getName", "java.lang.String", null);
            if (entity.getRates() == null) return new PropertyValidationException("getRates", "java.util.List<com.evmemex.datastore.model.Tax.Rate>", null);
            if (entity.getAccumulativeOf() == null) return new PropertyValidationException("getAccumulativeOf", "java.util.Set<java.lang.String>", null);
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
    public void cascadeDelete(Tax instance, boolean skipParentDelete) {
        RealmTax cast = (RealmTax) instance;
        // Owned rows are deleted through the backing RealmLists before the tax itself, because a
        // Realm object that has been deleted can no longer be read.
        RealmList<RealmTaxRate> list1 = cast.get_rates();
        if (list1 != null)
            list1.deleteAllFromRealm();
        RealmList<RealmStringPrimitive> list2 = cast.get_accumulativeOf();
        if (list2 != null)
            list2.deleteAllFromRealm();
        // With skipParentDelete the children are removed but the tax row stays.
        if (!skipParentDelete) {
            RealmObject.deleteFromRealm(cast);
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * DIRTY ASPECT METHODS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public boolean isDirty(Tax instance) {
        // A tax counts as dirty when its own flag is set or when any of its rates is dirty.
        return instance != null && (instance.get_isDirty()
            || EntityClassInfo.Companion.anyDirty(instance.getRates())
        );
    }

    @Override
    public void setDirty(Tax instance, boolean value) {
        if (instance != null) {
            ((MutableTax) instance).set_isDirty(value);

            // The flag is pushed down to each rate through the rate class info, so clearing a tax
            // also clears all of its rates.
            List<Tax.Rate> copyList1 = instance.getRates();
            EntityClassInfo ownedEntityInfo = EntityClassInfo.Companion.from(Tax.Rate.class);
            for (Tax.Rate item : copyList1) ownedEntityInfo.setDirty(item, value);
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * PARTIAL ASPECT METHODS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public boolean isPartial(Tax instance) {
        if (instance != null) {
            // A tax has no partial flag of its own; it is partial only through its rates.
            return EntityClassInfo.Companion.anyPartial(instance.getRates());
        }
        else return false;
    }

    @Override
    public void setPartial(Tax instance, boolean value) {
        if (instance != null) {

            List<Tax.Rate> copyList1 = instance.getRates();
            EntityClassInfo ownedEntityInfo = EntityClassInfo.Companion.from(Tax.Rate.class);
            for (Tax.Rate item : copyList1) ownedEntityInfo.setPartial(item, value);
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * FIELD ACCESS
     *----------------------------------------------------------------------------------------------------------------*/

    @Override
    public <V> V getFieldValue(Tax instance, String fieldName) {
        // Names here are entity field names rather than JSON keys (autoApply, not auto_apply), and
        // _rates and _accumulativeOf return the backing RealmLists instead of the List and Set
        // views; any other name throws.
        RealmTax cast = (RealmTax) instance;
        if (fieldName.equals("_isDirty")) {
            return (V)(Boolean) cast.get_isDirty();
        }
        if (fieldName.equals("_id")) {
            return (V)(String) cast.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V)(String) cast.getServerId();
        }
        if (fieldName.equals("pCompanySettings")) {
            return (V)(RealmCompanySettings) cast.getPCompanySettings();
        }
        if (fieldName.equals("name")) {
            return (V)(String) cast.getName();
        }
        if (fieldName.equals("inclusive")) {
            return (V)(Boolean) cast.getInclusive();
        }
        if (fieldName.equals("autoApply")) {
            return (V)(Boolean) cast.getAutoApply();
        }
        if (fieldName.equals("_rates")) {
            return (V)(RealmList<RealmTaxRate>) cast.get_rates();
        }
        if (fieldName.equals("_accumulativeOf")) {
            return (V)(RealmList<RealmStringPrimitive>) cast.get_accumulativeOf();
        }
        if (fieldName.equals("reverseCharge")) {
            return (V)(Boolean) cast.getReverseCharge();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTax doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Tax instance, String fieldName, V value) {
        RealmTax cast = (RealmTax) instance;
        // The value must already have the type that its field's cast expects, or a
        // ClassCastException is raised; an unknown name throws RuntimeException.
        if (fieldName.equals("_isDirty")) {
            cast.set_isDirty((Boolean) value);
        }
        else
        if (fieldName.equals("_id")) {
            cast.set_id((String) value);
        }
        else
        if (fieldName.equals("serverId")) {
            cast.setServerId((String) value);
        }
        else
        if (fieldName.equals("pCompanySettings")) {
            cast.setPCompanySettings((RealmCompanySettings) value);
        }
        else
        if (fieldName.equals("name")) {
            cast.setName((String) value);
        }
        else
        if (fieldName.equals("inclusive")) {
            cast.setInclusive((Boolean) value);
        }
        else
        if (fieldName.equals("autoApply")) {
            cast.setAutoApply((Boolean) value);
        }
        else
        if (fieldName.equals("_rates")) {
            cast.set_rates((RealmList<RealmTaxRate>) value);
        }
        else
        if (fieldName.equals("_accumulativeOf")) {
            cast.set_accumulativeOf((RealmList<RealmStringPrimitive>) value);
        }
        else
        if (fieldName.equals("reverseCharge")) {
            cast.setReverseCharge((Boolean) value);
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTax doesn't have field: %s", fieldName));
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     * AFTER CREATE CALLBACK METHOD
     *----------------------------------------------------------------------------------------------------------------*/

    @Override public void ensureBacklinks(Tax instance) {
        // This restores the pTax link on each rate and then lets the rate class info fix links
        // further down.
        RealmTax entity = (RealmTax) instance;
        // 1 to 1 -> Nothing to handle;
        // 1 to N -> Setting the 'one.back' property value
        List<Tax.Rate> nestedList1 = entity.getRates();
        for (Tax.Rate nestedEntity1 : nestedList1) {
            ((RealmTaxRate) nestedEntity1).setPTax(entity);
            EntityClassInfo.Companion.from(Tax.Rate.class).ensureBacklinks(nestedEntity1);
        }
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> sourceMap) {
        return null;
    }
}
