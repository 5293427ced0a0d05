/*
 * Converts ACH debit payment settings between JSON, Realm-backed objects and generic field access
 * by name. evaluateJsonMap turns a JSON object into a map of typed values keyed by JSON name,
 * keeping only the six names registered in deserializeFields. applyJsonMap then copies whichever
 * of those keys are present onto a RealmAchDebit, and copyToJson writes the same six names back
 * out. The methods that read or write fields cast the entity to RealmAchDebit, so callers must
 * pass Realm-backed instances. The entity has no server key, unique property, DAO, dirty flag or
 * partial flag, so those methods return null or false, or do nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CompanySettingsPaymentsAchDebitEntityClassInfo
        implements EntityClassInfo<CompanySettings.Payments.AchDebit> {
    /**
     * Maps each accepted JSON name to the Gson type its value is read as; evaluateJsonMap skips
     * any name not listed here, so a new server field stays ignored until it is added here and
     * handled in applyJsonMap and copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("fees_percentage", new TypeToken<Double>(){});
        deserializeFields.put("fees_minimum", new TypeToken<Long>(){});
        deserializeFields.put("fees_maximum", new TypeToken<Long>(){});
        deserializeFields.put("max_payable_limit", new TypeToken<Long>(){});
        deserializeFields.put("status", new TypeToken<CompanySettings.Payments.AchDebit.Status>(){});
        deserializeFields.put("currency_code", new TypeToken<Currency>() {});
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // The entity has no server key; the only id it carries is the local _id that newInstance
        // generates.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments.AchDebit entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public boolean isDirty(CompanySettings.Payments.AchDebit entity) {
        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.AchDebit entity, boolean value) {

    }

    @Override
    public boolean isPartial(CompanySettings.Payments.AchDebit entity) {
        return false;
    }

    @Override
    public void setPartial(CompanySettings.Payments.AchDebit entity, boolean value) {

    }

    @Override
    public Class<CompanySettings.Payments.AchDebit> getEntityClass() {
        return CompanySettings.Payments.AchDebit.class;
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.AchDebit, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonEntityMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.Payments.AchDebit entity) {
        return null;
    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.AchDebit entity) {
        // The entity holds no nested entities, so there is nothing to link; the cast is the only
        // step, and it throws ClassCastException for an argument that is not a RealmAchDebit.
        RealmAchDebit realmEntity = (RealmAchDebit) entity;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null yields an empty map rather than null, so passing that map to applyJsonMap
        // changes nothing on the entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // A JSON null value is still stored under its key, with a null value, so
                // applyJsonMap will call the matching setter with null.
                result.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                // skipValue consumes an entire nested object or array, which leaves the reader
                // positioned at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return result;
    }

    @Override
    public void applyJsonMap(CompanySettings.Payments.AchDebit entity, Map<String, ?> map, boolean fromListResponse) {
        RealmAchDebit realmEntity = (RealmAchDebit) entity;
        // Keys are tested with containsKey rather than by a null check, so an absent key leaves
        // the field unchanged while an explicit null clears it; for example, {"fees_minimum": 50}
        // updates only feesMinimum.
        if (map.containsKey("fees_percentage")){
            // The casts assume the map came from evaluateJsonMap; a map built elsewhere holding an
            // Integer or a String here would throw ClassCastException.
            realmEntity.setFeesPercentage((Double) map.get("fees_percentage"));
        }
        if (map.containsKey("fees_minimum")){
            realmEntity.setFeesMinimum((Long) map.get("fees_minimum"));
        }
        if (map.containsKey("fees_maximum")){
            realmEntity.setFeesMaximum((Long) map.get("fees_maximum"));
        }
        if (map.containsKey("max_payable_limit")){
            realmEntity.setMaxPayableLimit((Long) map.get("max_payable_limit"));
        }
        if (map.containsKey("status")){
            realmEntity.setStatus((CompanySettings.Payments.AchDebit.Status) map.get("status"));
        }
        if (map.containsKey("currency_code")){
            realmEntity.setCurrencyCode((Currency) map.get("currency_code"));
        }

    }

    @Override
    public void copyToJson(CompanySettings.Payments.AchDebit entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
        } else {
            RealmAchDebit realmEntity = (RealmAchDebit) entity;
            writer.beginObject();
            // Writes all six names with the same types that deserializeFields registers, so the
            // JSON written here can be read back through evaluateJsonMap.
            writer.name("fees_percentage");
            gson.getAdapter(new TypeToken<Double>(){}).write(writer, realmEntity.getFeesPercentage());
            writer.name("fees_minimum");
            gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmEntity.getFeesMinimum());
            writer.name("fees_maximum");
            gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmEntity.getFeesMaximum());
            writer.name("max_payable_limit");
            gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmEntity.getMaxPayableLimit());
            writer.name("status");
            gson.getAdapter(new TypeToken<CompanySettings.Payments.AchDebit.Status>(){}).write(writer, realmEntity.getStatus());
            writer.name("currency_code");
            gson.getAdapter(new TypeToken<Currency>(){}).write(writer, realmEntity.getCurrencyCode());
            writer.endObject();
        }
    }

    @Override
    public CompanySettings.Payments.AchDebit newInstance(boolean fromListResponse, Entity root) {
        RealmAchDebit entity = new RealmAchDebit();
        // The fresh local id is set before the model's init block runs, so the init block already
        // sees an id.
        entity.set_id(Entity.Companion.generateId());
        CompanySettings.Payments.AchDebit.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public Exception validate(CompanySettings.Payments.AchDebit entity) {
        // Errors are returned rather than thrown, and null means the entity is valid. Only _id and
        // status are required; the fee, limit and currency fields may be null.
        RealmAchDebit value = (RealmAchDebit) entity;
        try {
            if (value.get_id() == null) {
                return new PropertyValidationException(
                        "get_id", "java.lang.String", null);
            }
            if (value.getStatus() == null) {
                return new PropertyValidationException(
                        "getStatus", "com.evmemex.datastore.model.CompanySettings.Payments.AchDebit.Status", null);
            }
            return null;
        }
        catch (Exception e) {
            // An exception thrown by a getter is returned as the validation result instead of
            // being propagated to the caller.
            return e;
        }
    }

    @Override
    public CompanySettings.Payments.AchDebit clone(CompanySettings.Payments.AchDebit entity, CompanySettings.Payments.AchDebit toUpdate, boolean includeIdentities, Entity root) {
        RealmAchDebit source = (RealmAchDebit) entity;
        // With no toUpdate, a new instance with a newly generated id is created; otherwise
        // toUpdate is overwritten in place and returned.
        RealmAchDebit result = (RealmAchDebit) (toUpdate == null ? newInstance(false, root) : toUpdate);
        // Without includeIdentities, the result keeps its own id, which is either the freshly
        // generated one or the id toUpdate already had.
        if (includeIdentities) {
            result.set_id(source.get_id());
        }
        result.setFeesPercentage(source.getFeesPercentage());
        result.setFeesMinimum(source.getFeesMinimum());
        result.setFeesMaximum(source.getFeesMaximum());
        result.setMaxPayableLimit(source.getMaxPayableLimit());
        result.setStatus(source.getStatus());
        result.setCurrencyCode(source.getCurrencyCode());
        return result;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.AchDebit entity, boolean deleted) {
        RealmAchDebit realmEntity = (RealmAchDebit) entity;
        // When deleted is true the caller has already removed the object, and since there are no
        // children to remove, nothing happens.
        if (!deleted) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public <V> V getFieldValue(CompanySettings.Payments.AchDebit entity, String propertyName) {
        RealmAchDebit realmEntity = (RealmAchDebit) entity;
        // Lookups use Realm property names, not JSON names: status and currency go through the
        // underscored backing fields, which setFieldValue treats as Strings. Any other name, for
        // example "status" without the underscore, throws RuntimeException.
        if (propertyName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (propertyName.equals("_status")) {
            return (V) realmEntity.get_status();
        } else if (propertyName.equals("feesPercentage")) {
            // The getter value is boxed to its wrapper type before the unchecked cast to V.
            return (V) (Double) realmEntity.getFeesPercentage();
        } else if (propertyName.equals("feesMinimum")) {
            return (V) (Long) realmEntity.getFeesMinimum();
        } else if (propertyName.equals("feesMaximum")) {
            return (V) (Long) realmEntity.getFeesMaximum();
        } else if (propertyName.equals("_currencyCode")) {
            return (V) realmEntity.get_currencyCode();
        } else if (propertyName.equals("maxPayableLimit")) {
            return (V) (Long) realmEntity.getMaxPayableLimit();
        } else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAchDebit doesn't have field: %s", propertyName));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.Payments.AchDebit entity, String propertyName, V value) {
        RealmAchDebit realmEntity = (RealmAchDebit) entity;
        if (propertyName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (propertyName.equals("_status")) {
            realmEntity.set_status((String)value);
        } else if (propertyName.equals("feesPercentage")) {
            realmEntity.setFeesPercentage((Double)value);
        } else if (propertyName.equals("feesMinimum")) {
            realmEntity.setFeesMinimum((Long)value);
        } else if (propertyName.equals("feesMaximum")) {
            realmEntity.setFeesMaximum((Long)value);
        } else if (propertyName.equals("_currencyCode")) {
            realmEntity.set_currencyCode((String)value);
        } else if (propertyName.equals("maxPayableLimit")) {
            realmEntity.setMaxPayableLimit((Long)value);
        } else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmAchDebit doesn't have field: %s", propertyName));
    }
}
