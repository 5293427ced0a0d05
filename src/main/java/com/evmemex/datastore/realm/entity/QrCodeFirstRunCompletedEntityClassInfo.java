/*
 * Tells the datastore how to handle the Realm-backed QrCodeFirstRunCompleted entity. It names the
 * model and DAO classes, creates instances with a generated id, copies, validates, reads and
 * writes fields by name, deletes, and converts to and from JSON. Methods that touch fields cast
 * the model to RealmQrCodeFirstRunCompleted, so only Realm-backed instances may be passed; any
 * other implementation throws ClassCastException. No server or unique key is defined, and dirty
 * and partial state always read false. With no JSON fields registered, reading JSON collects
 * nothing and writing emits an empty object.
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
import com.evmemex.datastore.model.QrCodeFirstRunCompleted;
import com.evmemex.datastore.model.QrCodeFirstRunCompletedDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QrCodeFirstRunCompletedEntityClassInfo implements EntityClassInfo<QrCodeFirstRunCompleted> {

    /**
     * Maps JSON property names to the Gson type used to decode each value. It is empty here, so
     * evaluateJsonMap skips every property.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override
    public Class<QrCodeFirstRunCompleted> getEntityClass() {
        return QrCodeFirstRunCompleted.class;
    }

    @Override
    public Class<? extends Dao<QrCodeFirstRunCompleted, ?>> getDaoClass() {
        return QrCodeFirstRunCompletedDao.class;
    }

    /**
     * Every key lookup below returns null, because this entity has no local, server or unique key
     * to report.
     */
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
    public String getServerPrimaryKeyValue(QrCodeFirstRunCompleted qrCodeFirstRunCompleted) {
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
    public String getUniquePropertyValue(QrCodeFirstRunCompleted qrCodeFirstRunCompleted) {
        return null;
    }

    /**
     * Dirty and partial state are not kept for this entity: both checks report false, and the two
     * setters ignore their flag.
     */
    @Override
    public boolean isDirty(QrCodeFirstRunCompleted qrCodeFirstRunCompleted) {
        return false;
    }

    @Override
    public boolean isPartial(QrCodeFirstRunCompleted qrCodeFirstRunCompleted) {
        return false;
    }

    @Override
    public void setDirty(QrCodeFirstRunCompleted qrCodeFirstRunCompleted, boolean b) {

    }

    @Override
    public void setPartial(QrCodeFirstRunCompleted qrCodeFirstRunCompleted, boolean b) {

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map rather than null. The token is consumed first, so the
        // reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String jsonName = reader.nextName();
            // A name with no registered type token is skipped whole, nested objects or arrays
            // included, so the reader stays aligned on the next name.
            final TypeToken typeToken = deserializeFields.get(jsonName);
            if (typeToken == null) {
                reader.skipValue();
            } else {
                // Gson's adapter for the registered type decodes the value, which is stored under
                // its JSON name for applyJsonMap to look up.
                map.put(jsonName, gson.getAdapter(typeToken).read(reader));
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(QrCodeFirstRunCompleted entity, Map<String, ?> propertySetters, boolean deserializeRelatedEntities) {
        // The cast throws ClassCastException for a model that is not Realm-backed. After it, no
        // JSON property is applied.
        final RealmQrCodeFirstRunCompleted realmEntity = (RealmQrCodeFirstRunCompleted) entity;
    }

    @Override
    public void copyToJson(QrCodeFirstRunCompleted entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, so an enclosing array or object stays well
        // formed.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        final RealmQrCodeFirstRunCompleted realmEntity = (RealmQrCodeFirstRunCompleted) entity;

        // No properties are written, so any non-null entity serializes as {}.
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public QrCodeFirstRunCompleted newInstance(boolean preserveClientId, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted entity = new com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted();

        // The generated id is set before the init block runs, so the block receives an entity that
        // already has an id.
        entity.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());

        // The companion's init block is a Kotlin Function1 applied to the new instance; its return
        // value is discarded.
        final Function1 initBlock = QrCodeFirstRunCompleted.Companion.getInitBlock();
        initBlock.invoke(entity);

        return entity;

    }

    @Override
    public QrCodeFirstRunCompleted clone(QrCodeFirstRunCompleted source, QrCodeFirstRunCompleted target, boolean fullClone, com.evmemex.datastore.model.Entity baseParent) {
        final com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted realmSource = (com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted) source;
        // With no target, newInstance supplies one, complete with its own generated id and init
        // block applied.
        final com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted realmTarget = (com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted) (target != null ? target : newInstance(false, baseParent));

        // Only a full clone copies the id. For example, clone(source, null, false, parent) yields
        // an entity with a fresh id and the source's invoiceIdentifier.
        if (fullClone) {
            realmTarget.set_id(realmSource.get_id());
        }

        realmTarget.setInvoiceIdentifier(realmSource.getInvoiceIdentifier());

        return realmTarget;
    }

    @Override
    public Exception validate(QrCodeFirstRunCompleted entity) {
        final RealmQrCodeFirstRunCompleted realmEntity = (RealmQrCodeFirstRunCompleted) entity;

        // Exceptions thrown while reading properties are returned, not thrown. Callers get null
        // for a valid entity and an exception otherwise.
        try {

            if (realmEntity.get_id() == null) {
                // The arguments are the getter that returned null and the expected type's
                // canonical name.
                return new EntityClassInfo.PropertyValidationException("get_id", String.class.getCanonicalName(), null);
            }

        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(QrCodeFirstRunCompleted entity, boolean preserveRelatedEntities) {
        final com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted realmEntity = (com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted) entity;
        // The entity is deleted only when related entities are not preserved; with true it stays
        // in Realm. Realm requires a managed object and an open write transaction for
        // deleteFromRealm.
        if (!preserveRelatedEntities) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public <V> V getFieldValue(QrCodeFirstRunCompleted entity, String fieldName) {
        final com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted realmEntity = (com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted) entity;

        // Lookup uses Kotlin property names, not JSON names. Any other name throws
        // RuntimeException naming the entity class.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("invoiceIdentifier")) {
            return (V) realmEntity.getInvoiceIdentifier();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted", fieldName));
    }

    @Override
    public <V> void setFieldValue(QrCodeFirstRunCompleted entity, String fieldName, V value) {

        RealmQrCodeFirstRunCompleted qrCodeFirstRunCompleted = (RealmQrCodeFirstRunCompleted) entity;

        // Values are cast to String without conversion, so a value of another type throws
        // ClassCastException.
        if (fieldName.equals("_id")) {
            qrCodeFirstRunCompleted.set_id((String) value);
        } else if (fieldName.equals("invoiceIdentifier")) {
            qrCodeFirstRunCompleted.setInvoiceIdentifier((String) value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted", fieldName));
        }

    }

    @Override
    public void ensureBacklinks(QrCodeFirstRunCompleted entity) {
        // No backlinks exist for this entity, so only the cast runs.
        final RealmQrCodeFirstRunCompleted realmEntity = (RealmQrCodeFirstRunCompleted) entity;

    }

}
