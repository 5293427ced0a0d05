/*
 * Tells the datastore how to handle the Realm-backed RecurringInvoice entity. It names the model
 * and DAO classes, creates, copies, validates, reads and writes fields by name, deletes, and
 * converts to and from JSON. JSON is read in two steps: evaluateJsonMap decodes the registered
 * snake_case properties into a map keyed by JSON name, then applyJsonMap sets only the keys
 * present on a RealmRecurringInvoice. copyToJson writes the same three names back. Methods that
 * touch fields cast the model to RealmRecurringInvoice; no server or unique key is defined, and
 * dirty and partial state are not kept.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.RecurringInvoice;
import com.evmemex.datastore.model.RecurringInvoiceDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecurringInvoiceEntityClassInfo implements EntityClassInfo<RecurringInvoice> {

    /**
     * Registered JSON names, each with the Gson type token used to decode it. evaluateJsonMap
     * skips any name not listed here.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Filled once at class load. Each anonymous TypeToken subclass captures its type so Gson
        // selects the matching adapter. The Gson instance passed in decides how dates and
        // intervals are encoded.
        deserializeFields.put("invoice_id", new TypeToken<String>() {});
        deserializeFields.put("next_run_date", new TypeToken<Date>() {});
        deserializeFields.put("interval", new TypeToken<RecurringInvoice.Interval>() {});
    }

    @Override
    public Class<RecurringInvoice> getEntityClass() {
        return RecurringInvoice.class;
    }

    @Override
    public Class<? extends Dao<RecurringInvoice, ?>> getDaoClass() {
        return RecurringInvoiceDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(RecurringInvoice recurringInvoice) {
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
    public String getUniquePropertyValue(RecurringInvoice recurringInvoice) {
        return null;
    }

    /**
     * Dirty and partial state are not kept: both checks report false, and the setters ignore their
     * flag.
     */
    @Override
    public boolean isDirty(RecurringInvoice recurringInvoice) {
        return false;
    }

    @Override
    public boolean isPartial(RecurringInvoice recurringInvoice) {
        return false;
    }

    @Override
    public void setDirty(RecurringInvoice recurringInvoice, boolean b) {

    }

    @Override
    public void setPartial(RecurringInvoice recurringInvoice, boolean b) {

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null is consumed and gives an empty map, so applyJsonMap then changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String jsonName = reader.nextName();
            // Unregistered names are skipped. For example, {"invoice_id":"A1","extra":5} gives a
            // map holding only invoice_id.
            final TypeToken typeToken = deserializeFields.get(jsonName);
            if (typeToken == null) {
                reader.skipValue();
            } else {
                // If the adapter reads a JSON null as null, the key is still stored, with a null
                // value.
                map.put(jsonName, gson.getAdapter(typeToken).read(reader));
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(RecurringInvoice entity, Map<String, ?> propertySetters, boolean deserializeRelatedEntities) {
        final RealmRecurringInvoice realmEntity = (RealmRecurringInvoice) entity;

        // containsKey decides, not a null check. An absent key leaves the property untouched,
        // while a key mapped to null sets it to null. A map holding only next_run_date changes
        // just the next run date.
        if (propertySetters.containsKey("invoice_id")) {
            realmEntity.setInvoiceId((String) propertySetters.get("invoice_id"));
        }
        if (propertySetters.containsKey("next_run_date")) {
            realmEntity.setNextRunDate((Date) propertySetters.get("next_run_date"));
        }
        if (propertySetters.containsKey("interval")) {
            // The value must already be a RecurringInvoice.Interval, as decoded by
            // evaluateJsonMap; anything else makes the cast throw.
            realmEntity.setInterval((RecurringInvoice.Interval) propertySetters.get("interval"));
        }
    }

    @Override
    public void copyToJson(RecurringInvoice entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, so an enclosing structure stays well formed.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        final RealmRecurringInvoice realmEntity = (RealmRecurringInvoice) entity;

        writer.beginObject();
        // Names and types match deserializeFields, so the object written here reads back through
        // evaluateJsonMap and applyJsonMap.
        writer.name("invoice_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getInvoiceId());
        writer.name("next_run_date");
        gson.getAdapter(new TypeToken<Date>() {}).write(writer, realmEntity.getNextRunDate());
        writer.name("interval");
        gson.getAdapter(new TypeToken<RecurringInvoice.Interval>() {}).write(writer, realmEntity.getInterval());
        writer.endObject();
    }

    @Override
    public RecurringInvoice newInstance(boolean preserveClientId, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmRecurringInvoice entity = new com.evmemex.datastore.realm.entity.RealmRecurringInvoice();

        // The generated id is set before the init block runs, and the block's return value is
        // ignored.
        entity.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());

        final Function1 initBlock = RecurringInvoice.Companion.getInitBlock();
        initBlock.invoke(entity);

        return entity;

    }

    @Override
    public RecurringInvoice clone(RecurringInvoice source, RecurringInvoice target, boolean fullClone, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmRecurringInvoice realmSource = (com.evmemex.datastore.realm.entity.RealmRecurringInvoice) source;
        // With no target, newInstance supplies one that already has its own generated id.
        final com.evmemex.datastore.realm.entity.RealmRecurringInvoice realmTarget = (com.evmemex.datastore.realm.entity.RealmRecurringInvoice) (target != null ? target : newInstance(false, baseParent));

        // Only a full clone copies the id; otherwise the target keeps its own, generated or
        // existing.
        if (fullClone) {
            realmTarget.set_id(realmSource.get_id());
        }

        // Interval is copied through getInterval, the same accessor JSON uses, while field access
        // by name goes through _interval.
        realmTarget.setInvoiceId(realmSource.getInvoiceId());
        realmTarget.setNextRunDate(realmSource.getNextRunDate());
        realmTarget.setInterval(realmSource.getInterval());

        return realmTarget;
    }

    @Override
    public Exception validate(RecurringInvoice entity) {
        final RealmRecurringInvoice realmEntity = (RealmRecurringInvoice) entity;

        // Failures while reading properties are returned rather than thrown; null means valid.
        try {

            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

            // Checks run in order and only the first missing property is reported. For example, a
            // null invoiceId and a null interval yield the getInvoiceId error.
            if (realmEntity.getInvoiceId() == null) {
                return new EntityClassInfo.PropertyValidationException("getInvoiceId", String.class.getCanonicalName(), null);
            }

            if (realmEntity.getNextRunDate() == null) {
                return new EntityClassInfo.PropertyValidationException("getNextRunDate", Date.class.getCanonicalName(), null);
            }

            if (realmEntity.getInterval() == null) {
                return new EntityClassInfo.PropertyValidationException("getInterval", RecurringInvoice.Interval.class.getCanonicalName(), null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(RecurringInvoice entity, boolean preserveRelatedEntities) {
        final com.evmemex.datastore.realm.entity.RealmRecurringInvoice realmEntity = (com.evmemex.datastore.realm.entity.RealmRecurringInvoice) entity;
        // Deletes only when related entities are not preserved. Realm needs a managed object and
        // an open write transaction for this.
        if (!preserveRelatedEntities) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public <V> V getFieldValue(RecurringInvoice entity, String fieldName) {
        final com.evmemex.datastore.realm.entity.RealmRecurringInvoice realmEntity = (com.evmemex.datastore.realm.entity.RealmRecurringInvoice) entity;

        // Names here are property names, which differ from the JSON names: invoiceId, not
        // invoice_id.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("invoiceId")) {
            return (V) realmEntity.getInvoiceId();
        } else if (fieldName.equals("nextRunDate")) {
            return (V) realmEntity.getNextRunDate();
        } else if (fieldName.equals("_interval")) {
            // _interval has its own getter, distinct from the getInterval used by clone, validate
            // and JSON.
            return (V) realmEntity.get_interval();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmRecurringInvoice", fieldName));
    }

    @Override
    public <V> void setFieldValue(RecurringInvoice entity, String fieldName, V value) {

        RealmRecurringInvoice recurringInvoice = (RealmRecurringInvoice) entity;

        if (fieldName.equals("_id")) {
            // Each branch casts the value without conversion, so a wrongly typed value throws
            // ClassCastException.
            recurringInvoice.set_id((String) value);
        } else if (fieldName.equals("invoiceId")) {
            recurringInvoice.setInvoiceId((String) value);
        } else if (fieldName.equals("nextRunDate")) {
            recurringInvoice.setNextRunDate((Date) value);
        } else if (fieldName.equals("_interval")) {
            // The value must be a String here, whereas applyJsonMap passes a
            // RecurringInvoice.Interval to setInterval.
            recurringInvoice.set_interval((String) value);
        } else {
            // An unknown name, including a JSON name such as invoice_id, throws RuntimeException.
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmRecurringInvoice", fieldName));
        }

    }

    @Override
    public void ensureBacklinks(RecurringInvoice entity) {
        // No backlinks exist for RecurringInvoice, so only the cast runs.
        final RealmRecurringInvoice realmEntity = (RealmRecurringInvoice) entity;

    }

}
