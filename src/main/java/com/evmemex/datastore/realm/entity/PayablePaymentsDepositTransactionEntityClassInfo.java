/*
 * Converts payment deposit transaction records between JSON and their Realm-backed form, and also
 * handles cloning, validation, deletion and field access by name. On the way in, evaluateJsonMap
 * reads one JSON object into a map of typed values keyed by wire names, and applyJsonMap copies
 * whichever of those keys are present onto an entity. copyToJson writes the same five fields back
 * out under the same names. Every method that takes an entity casts it to
 * RealmDocumentPaymentsDepositTransaction, so only instances of that class, such as those made by
 * newInstance, can be passed. The key, dirty and partial methods return null or false, and the
 * setters for dirty and partial do nothing.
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
import com.evmemex.datastore.model.Payable;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * EntityClassInfo for Payable.Payments.DepositTransaction, backed by RealmDocumentPaymentsDepositTransaction.
 */
public class PayablePaymentsDepositTransactionEntityClassInfo implements EntityClassInfo<Payable.Payments.DepositTransaction> {

    /**
     * Maps snake_case wire names to the type Gson decodes each value as; any JSON name missing
     * from this table is skipped when reading.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("deposit_id", new TypeToken<String>() {});
        deserializeFields.put("transaction_id", new TypeToken<String>() {});
        deserializeFields.put("amount_for_deposit", new TypeToken<Long>() {});
        deserializeFields.put("timestamp", new TypeToken<Date>() {});
        deserializeFields.put("impact_type", new TypeToken<Payable.Payments.DepositTransaction.ImpactType>() {});
    }

    @Override
    public Class<Payable.Payments.DepositTransaction> getEntityClass() {
        return Payable.Payments.DepositTransaction.class;
    }

    /**
     * This type has no DAO, server key, unique property, dirty flag or partial flag: the getters
     * below return null or false, and the two setters ignore their argument.
     */
    @Override
    public Class<? extends Dao<Payable.Payments.DepositTransaction, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Payable.Payments.DepositTransaction entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Payable.Payments.DepositTransaction entity) {
        return null;
    }

    @Override
    public boolean isDirty(Payable.Payments.DepositTransaction entity) {
        return false;
    }

    @Override
    public void setDirty(Payable.Payments.DepositTransaction entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(Payable.Payments.DepositTransaction entity) {
        return false;
    }

    @Override
    public void setPartial(Payable.Payments.DepositTransaction entity, boolean partial) {

    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        // A JSON null gives an empty map rather than null, so a later applyJsonMap on that map
        // leaves the entity unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // Names must match exactly; for example {"deposit_id":"d1","note":"x"} yields
            // {deposit_id=d1}, because skipValue consumes the whole value of "note" and leaves the
            // reader at the next name.
            TypeToken deserializeFieldToken = deserializeFields.get(fieldName);
            if (deserializeFieldToken != null) {
                // The raw TypeToken picks the adapter, so the stored value already has the runtime
                // type that applyJsonMap casts to.
                Object deserializedValue = gson.getAdapter(deserializeFieldToken).read(reader);
                map.put(fieldName, deserializedValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    @Override
    public void applyJsonMap(Payable.Payments.DepositTransaction entity, Map<String, ?> map, boolean isFromServer) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        // containsKey is used, so a key that is present with a null value sets the field to null,
        // while an absent key leaves the field as it was; this allows partial updates, and
        // isFromServer does not change the behaviour.
        if (map.containsKey("deposit_id")) {
            realmEntity.setDepositId((String) map.get("deposit_id"));
        }
        if (map.containsKey("transaction_id")) {
            realmEntity.setTransactionId((String) map.get("transaction_id"));
        }
        if (map.containsKey("amount_for_deposit")) {
            realmEntity.setAmountForDeposit((Long) map.get("amount_for_deposit"));
        }
        if (map.containsKey("timestamp")) {
            realmEntity.setTimestamp((Date) map.get("timestamp"));
        }
        if (map.containsKey("impact_type")) {
            realmEntity.setImpactType((Payable.Payments.DepositTransaction.ImpactType) map.get("impact_type"));
        }
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public void copyToJson(Payable.Payments.DepositTransaction entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        // The field names match the deserializeFields keys, so evaluateJsonMap reads this output
        // back field for field.
        writer.beginObject();
        writer.name("deposit_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDepositId());
        writer.name("transaction_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTransactionId());
        writer.name("amount_for_deposit");
        gson.getAdapter(new TypeToken<Long>() {}).write(writer, realmEntity.getAmountForDeposit());
        writer.name("timestamp");
        gson.getAdapter(new TypeToken<Date>() {}).write(writer, realmEntity.getTimestamp());
        writer.name("impact_type");
        gson.getAdapter(new TypeToken<Payable.Payments.DepositTransaction.ImpactType>() {}).write(writer, realmEntity.getImpactType());
        writer.endObject();
    }

    @Override
    public Payable.Payments.DepositTransaction clone(Payable.Payments.DepositTransaction src, Payable.Payments.DepositTransaction dst, boolean withId, Entity ctx) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmSrc = (RealmDocumentPaymentsDepositTransaction)src;
        // When dst is null, the copy comes from newInstance and already has a freshly generated
        // _id; withId then overwrites that with the source id, otherwise the copy keeps its new
        // id.
        Payable.Payments.DepositTransaction dstOrNew = dst == null ? newInstance(false, ctx) : dst;
        RealmDocumentPaymentsDepositTransaction realmDst = (RealmDocumentPaymentsDepositTransaction)dstOrNew;
        if (withId) {
            realmDst.set_id(realmSrc.get_id());
        }
        // Every field is a plain value, so no nested cloning is needed.
        realmDst.setDepositId(realmSrc.getDepositId());
        realmDst.setTransactionId(realmSrc.getTransactionId());
        realmDst.setAmountForDeposit(realmSrc.getAmountForDeposit());
        realmDst.setTimestamp(realmSrc.getTimestamp());
        realmDst.setImpactType(realmSrc.getImpactType());
        return realmDst;
    }

    @Override
    public Payable.Payments.DepositTransaction newInstance(boolean isPartial, Entity ctx) {
        // isPartial and ctx are ignored: the object gets a generated id first, then the model's
        // init block runs on it.
        RealmDocumentPaymentsDepositTransaction entity = new RealmDocumentPaymentsDepositTransaction();
        entity.set_id(Entity.Companion.generateId());
        Payable.Payments.DepositTransaction.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public void cascadeDelete(Payable.Payments.DepositTransaction entity, boolean skipRealmDelete ) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        // Nothing hangs off this record, so the object itself is the only thing removed, and
        // nothing is removed when skipRealmDelete is true.
        if (!skipRealmDelete) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public Exception validate(Payable.Payments.DepositTransaction entity) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        try {
            // Returns the first failing check instead of throwing, so the order of these checks
            // decides which property is reported; amount_for_deposit is not checked, and an
            // exception raised by a getter is returned as well.
            if (null == realmEntity.get_id())
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (null == realmEntity.getDepositId())
                return new PropertyValidationException("getDepositId", "java.lang.String", null);
            if (null == realmEntity.getTransactionId())
                return new PropertyValidationException("getTransactionId", "java.lang.String", null);
            if (null == realmEntity.getTimestamp())
                return new PropertyValidationException("getTimestamp", "java.util.Date", null);
            if (null == realmEntity.getImpactType())
                return new PropertyValidationException("getImpactType", "com.evmemex.datastore.model.Payable.Payments.DepositTransaction.ImpactType", null);
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public <V> V getFieldValue(Payable.Payments.DepositTransaction entity, String fieldName) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        // Lookups use Realm property names (depositId, _impactType), not the JSON wire names, and
        // any other name throws a RuntimeException.
        if (fieldName.equals("_id"))
            return (V)realmEntity.get_id();
        if (fieldName.equals("depositId"))
            return (V)realmEntity.getDepositId();
        if (fieldName.equals("transactionId"))
            return (V)realmEntity.getTransactionId();
        // The amount is boxed through Long.valueOf before the unchecked cast to V.
        if (fieldName.equals("amountForDeposit"))
            return (V)Long.valueOf(realmEntity.getAmountForDeposit());
        if (fieldName.equals("timestamp"))
            return (V)realmEntity.getTimestamp();
        // Returns the stored form from get_impactType, whereas applyJsonMap and copyToJson go
        // through the typed ImpactType accessors.
        if (fieldName.equals("_impactType"))
            return (V)realmEntity.get_impactType();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Payable.Payments.DepositTransaction entity, String fieldName, V value) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
        // Each value is cast to the property's type, so a value of the wrong type fails with
        // ClassCastException; _impactType takes a String, matching get_impactType.
        if (fieldName.equals("_id"))
            realmEntity.set_id((String)value);
        else if (fieldName.equals("depositId"))
            realmEntity.setDepositId((String)value);
        else if (fieldName.equals("transactionId"))
            realmEntity.setTransactionId((String)value);
        else if (fieldName.equals("amountForDeposit"))
            realmEntity.setAmountForDeposit((Long)value);
        else if (fieldName.equals("timestamp"))
            realmEntity.setTimestamp((Date)value);
        else if (fieldName.equals("_impactType"))
            realmEntity.set_impactType((String)value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction doesn't have field: %s", fieldName));
    }

    /**
     * There are no child entities to link; the cast is the only work done, and it fails for
     * entities of any other class.
     */
    @Override
    public void ensureBacklinks(Payable.Payments.DepositTransaction entity) {
        // Cast it to realm
        RealmDocumentPaymentsDepositTransaction realmEntity = (RealmDocumentPaymentsDepositTransaction)entity;
    }

}
