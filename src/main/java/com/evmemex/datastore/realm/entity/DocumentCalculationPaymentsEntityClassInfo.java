/*
 * Converts the payments part of a document calculation between JSON, a
 * RealmDocumentCalculationPayments object and access by property name. evaluateJsonMap turns a
 * JSON object into a map of typed values keyed by JSON name. applyJsonMap then writes whichever of
 * those keys are present onto the entity, so callers run the two in that order, and copyToJson
 * writes the same keys back out. The deposit is the one nested entity. Applying, cloning,
 * deletion, backlinks and the dirty and partial flags are all passed on to the class info that
 * EntityClassInfo.Companion.from returns for Deposit.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableDocument;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Two naming schemes meet here. JSON uses snake_case keys such as amount_paid, while getFieldValue
 * and setFieldValue take camelCase names such as amountPaid. The deposit is deposit in JSON but
 * _deposit in field access.
 */
public class DocumentCalculationPaymentsEntityClassInfo implements EntityClassInfo<Document.Calculation.Payments> {

    /**
     * Maps each JSON key evaluateJsonMap accepts to the Gson type its value is read as. Keys
     * missing here are skipped when parsing, so a new JSON field also needs an entry here, besides
     * its branches in applyJsonMap and copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("amount_paid", new TypeToken<Long>() {});
        deserializeFields.put("amount_paid_excluding_fees", new TypeToken<Long>() {});
        deserializeFields.put("is_fully_paid", new TypeToken<Boolean>() {});
        deserializeFields.put("outstanding_balance", new TypeToken<Long>() {});
        deserializeFields.put("fees_paid", new TypeToken<Long>() {});
        deserializeFields.put("tip_paid", new TypeToken<Long>() {});
        // The deposit is read as a JsonMapEntity rather than a Deposit, so applyJsonMap can take
        // its map and merge it through the deposit's class info.
        deserializeFields.put("deposit", new TypeToken<JsonMapEntity<Document.Calculation.Payments.Deposit>>() {});
    }

    @Override
    public Class<Document.Calculation.Payments> getEntityClass() {
        return Document.Calculation.Payments.class;
    }

    /**
     * Keeps only registered keys, each decoded by its Gson adapter, and skips everything else. For
     * example, {"tip_paid": 250, "note": "x"} gives {tip_paid=250L}. A JSON null is consumed and
     * yields an empty map, which makes a later applyJsonMap a no-op. A repeated key keeps its last
     * value.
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
     * Only keys present in the map are applied, so a partial map updates just those properties and
     * leaves the rest unchanged. Values are cast directly, so they must have the types
     * deserializeFields gives. isComplete is only forwarded to the deposit.
     */
    @Override
    public void applyJsonMap(Document.Calculation.Payments entity, Map<String, ?> m, boolean isComplete) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        if (m.containsKey("amount_paid")) {
            realmEntity.setAmountPaid(((Long)m.get("amount_paid")));
        }
        if (m.containsKey("amount_paid_excluding_fees")) {
            realmEntity.setAmountPaidExcludingFees(((Long)m.get("amount_paid_excluding_fees")));
        }
        if (m.containsKey("is_fully_paid")) {
            realmEntity.setFullyPaid(((Boolean)m.get("is_fully_paid")));
        }
        if (m.containsKey("outstanding_balance")) {
            realmEntity.setOutstandingBalance(((Long)m.get("outstanding_balance")));
        }
        if (m.containsKey("fees_paid")) {
            realmEntity.setFeesPaid(((Long)m.get("fees_paid")));
        }
        if (m.containsKey("tip_paid")) {
            realmEntity.setTipPaid(((Long)m.get("tip_paid")));
        }
        if (m.containsKey("deposit")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity)m.get("deposit");
            EntityClassInfo<Document.Calculation.Payments.Deposit> fieldEntityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class);
            MutableDocument.MutableCalculation.MutablePayments.MutableDeposit field = realmEntity.getDeposit();
            // A deposit map is merged into the existing deposit when there is one, so its
            // unmentioned fields survive. Otherwise a new deposit is created with this payments
            // object as parent and attached before the merge. A null value under deposit removes
            // the link.
            if (jsonMapEntity != null) {
                if (field == null) {
                    field = (MutableDocument.MutableCalculation.MutablePayments.MutableDeposit) fieldEntityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setDeposit(field);
                }
                fieldEntityClassInfo.applyJsonMap(field, jsonMapEntity.getMap(), isComplete);
            } else {
                realmEntity.setDeposit(null);
            }
        }
    }

    /**
     * This method and the key, unique-property and DAO queries below all return null, whatever
     * entity or map is passed.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Calculation.Payments entity) {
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
    public String getUniquePropertyValue(Document.Calculation.Payments entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> m) {
        return null;
    }

    @Override
    public Class<? extends Dao<Document.Calculation.Payments, ?>> getDaoClass() {
        return null;
    }

    /**
     * Writes all seven keys on every call, under the names evaluateJsonMap reads, so the output
     * can be parsed back. A null entity is written as JSON null.
     */
    @Override
    public void copyToJson(Document.Calculation.Payments entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        writer.beginObject();
        writer.name("amount_paid"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getAmountPaid());
        writer.name("amount_paid_excluding_fees"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getAmountPaidExcludingFees());
        writer.name("is_fully_paid"); gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, realmEntity.isFullyPaid());
        writer.name("outstanding_balance"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getOutstandingBalance());
        writer.name("fees_paid"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getFeesPaid());
        writer.name("tip_paid"); gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getTipPaid());
        // Writing uses Gson's adapter for the Deposit type itself, while parsing reads a
        // JsonMapEntity.
        writer.name("deposit"); gson.getAdapter(new TypeToken<Document.Calculation.Payments.Deposit>() {}).write(writer, realmEntity.getDeposit());
        writer.endObject();
    }

    /**
     * Assigns a generated _id to a new unmanaged Realm object before running the model's init
     * block on it, so the block sees an entity that already has an id.
     */
    @Override
    public Document.Calculation.Payments newInstance(boolean isNew, Entity parentEntity) {
        RealmDocumentCalculationPayments entity = new RealmDocumentCalculationPayments();
        entity.set_id(Entity.Companion.generateId());
        Document.Calculation.Payments.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies every scalar into newEntity, or into a fresh instance when newEntity is null. The
     * deposit is deep-cloned through its class info, using the same withId and the clone as
     * parent. Without withId the target keeps its own id; a fresh instance keeps the one
     * newInstance generated.
     */
    @Override
    public Document.Calculation.Payments clone(Document.Calculation.Payments originalEntity, Document.Calculation.Payments newEntity, boolean withId, Entity parentEntity) {
        RealmDocumentCalculationPayments originalRealmEntity = (RealmDocumentCalculationPayments) originalEntity;
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments)((newEntity != null) ? newEntity : newInstance(false, parentEntity));
        if (withId) {
            realmEntity.set_id(originalRealmEntity.get_id());
        }
        realmEntity.setAmountPaid(originalRealmEntity.getAmountPaid());
        realmEntity.setAmountPaidExcludingFees(originalRealmEntity.getAmountPaidExcludingFees());
        realmEntity.setFullyPaid(originalRealmEntity.isFullyPaid());
        realmEntity.setOutstandingBalance(originalRealmEntity.getOutstandingBalance());
        realmEntity.setFeesPaid(originalRealmEntity.getFeesPaid());
        realmEntity.setTipPaid(originalRealmEntity.getTipPaid());
        MutableDocument.MutableCalculation.MutablePayments.MutableDeposit originalDeposit = originalRealmEntity.getDeposit();
        // A null source deposit clears any deposit already on a reused newEntity.
        if (originalDeposit != null) {
            realmEntity.setDeposit((MutableDocument.MutableCalculation.MutablePayments.MutableDeposit) EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class).clone(originalDeposit, null, withId, realmEntity));
        } else {
            realmEntity.setDeposit(null);
        }
        return realmEntity;
    }

    /**
     * Returns the problem instead of throwing it. This is a PropertyValidationException when _id
     * is null, any exception raised while reading it, or null when the entity is valid.
     */
    @Override
    public Exception validate(Document.Calculation.Payments entity) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Deletes the deposit first, always passing false, and then removes this object from Realm
     * only when deleteSelf is false. The deposit has to be read before deleteFromRealm, because a
     * deleted Realm object can no longer be accessed.
     */
    @Override
    public void cascadeDelete(Document.Calculation.Payments entity, boolean deleteSelf) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        RealmDocumentCalculationPaymentsDeposit field_deposit = realmEntity.get_deposit();
        if (field_deposit != null) {
            EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class).cascadeDelete(field_deposit, false);
        }
        if (!deleteSelf) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * Dirty state comes only from the deposit: the answer is whatever its class info reports for
     * the current deposit, which may be null. A null entity is reported as not dirty.
     */
    @Override
    public boolean isDirty(Document.Calculation.Payments entity) {
        if (entity != null) {
            EntityClassInfo<Document.Calculation.Payments.Deposit> fieldEntityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class);
            Document.Calculation.Payments.Deposit field = entity.getDeposit();
            return fieldEntityClassInfo.isDirty(field);
        }
        return false;
    }

    /**
     * The flag is pushed down to the deposit only; nothing is stored on the payments object
     * itself.
     */
    @Override
    public void setDirty(Document.Calculation.Payments entity, boolean isDirty) {
        if (entity != null) {
            EntityClassInfo<Document.Calculation.Payments.Deposit> fieldEntityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class);
            Document.Calculation.Payments.Deposit field = entity.getDeposit();
            fieldEntityClassInfo.setDirty(field, isDirty);
        }
    }

    @Override
    public boolean isPartial(Document.Calculation.Payments entity) {
        if (entity != null) {
            EntityClassInfo<Document.Calculation.Payments.Deposit> fieldEntityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class);
            Document.Calculation.Payments.Deposit field = entity.getDeposit();
            return fieldEntityClassInfo.isPartial(field);
        }
        return false;
    }

    @Override
    public void setPartial(Document.Calculation.Payments entity, boolean isPartial) {
        if (entity != null) {
            EntityClassInfo<Document.Calculation.Payments.Deposit> fieldEntityClassInfo = EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class);
            Document.Calculation.Payments.Deposit field = entity.getDeposit();
            fieldEntityClassInfo.setPartial(field, isPartial);
        }
    }

    /**
     * Wraps numeric and boolean values with valueOf and returns the deposit under _deposit as the
     * raw Realm object. Any other name, including a JSON key such as amount_paid, throws a
     * RuntimeException.
     */
    @Override
    public <V> V getFieldValue(Document.Calculation.Payments entity, String fieldName) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        if (fieldName.equals("_id")) return (V)realmEntity.get_id();
        if (fieldName.equals("amountPaid")) return (V)Long.valueOf(realmEntity.getAmountPaid());
        if (fieldName.equals("amountPaidExcludingFees")) return (V)Long.valueOf(realmEntity.getAmountPaidExcludingFees());
        if (fieldName.equals("isFullyPaid")) return (V)Boolean.valueOf(realmEntity.isFullyPaid());
        if (fieldName.equals("outstandingBalance")) return (V)Long.valueOf(realmEntity.getOutstandingBalance());
        if (fieldName.equals("feesPaid")) return (V)Long.valueOf(realmEntity.getFeesPaid());
        if (fieldName.equals("_deposit")) return (V)realmEntity.get_deposit();
        if (fieldName.equals("tipPaid")) return (V)Long.valueOf(realmEntity.getTipPaid());
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments doesn't have field: %s", fieldName));
    }

    /**
     * Accepts the same names as getFieldValue and casts the value to the property's type. An
     * Integer passed for amountPaid therefore fails with ClassCastException.
     */
    @Override
    public <V> void setFieldValue(Document.Calculation.Payments entity, String fieldName, V value) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        if (fieldName.equals("_id")) realmEntity.set_id((String)value);
        else if (fieldName.equals("amountPaid")) realmEntity.setAmountPaid((Long)value);
        else if (fieldName.equals("amountPaidExcludingFees")) realmEntity.setAmountPaidExcludingFees((Long)value);
        else if (fieldName.equals("isFullyPaid")) realmEntity.setFullyPaid((Boolean)value);
        else if (fieldName.equals("outstandingBalance")) realmEntity.setOutstandingBalance((Long)value);
        else if (fieldName.equals("feesPaid")) realmEntity.setFeesPaid((Long)value);
        else if (fieldName.equals("_deposit")) realmEntity.set_deposit((RealmDocumentCalculationPaymentsDeposit)value);
        else if (fieldName.equals("tipPaid")) realmEntity.setTipPaid((Long)value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments doesn't have field: %s", fieldName));
    }

    /**
     * Only the deposit is visited, and only when one is set.
     */
    @Override
    public void ensureBacklinks(Document.Calculation.Payments entity) {
        RealmDocumentCalculationPayments realmEntity = (RealmDocumentCalculationPayments) entity;
        MutableDocument.MutableCalculation.MutablePayments.MutableDeposit field_deposit = realmEntity.getDeposit();
        if (field_deposit != null) {
            EntityClassInfo.Companion.from(Document.Calculation.Payments.Deposit.class).ensureBacklinks(field_deposit);
        }
    }

}
