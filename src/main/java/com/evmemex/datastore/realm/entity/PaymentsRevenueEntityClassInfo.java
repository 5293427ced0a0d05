/*
 * Maps the PaymentsRevenue model onto its Realm object, RealmPaymentsRevenue: JSON I/O, creation,
 * cloning, validation, deletion, dirty/partial flags and access to fields by name. JSON comes in
 * through evaluateJsonMap, which returns a key-to-value map, and applyJsonMap then writes that map
 * onto an existing entity. copyToJson writes the same JSON keys back out. The four nested revenue
 * objects are never handled directly; every operation looks up their own EntityClassInfo through
 * EntityClassInfo.Companion.from and delegates to it. The only shared state is the static
 * deserializeFields table, filled once when the class is initialised and read on every parse.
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
import com.evmemex.datastore.model.PaymentsRevenue;
import com.evmemex.datastore.model.PaymentsRevenueDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every method casts the incoming PaymentsRevenue to RealmPaymentsRevenue, so any other
 * implementation of the model fails with ClassCastException. The one exception is the
 * isDirty/isPartial family, which uses only model getters.
 */
@SuppressWarnings("ALL")
public class PaymentsRevenueEntityClassInfo implements EntityClassInfo<PaymentsRevenue> {
    
    @Override
    public Class<PaymentsRevenue> getEntityClass() {
        return PaymentsRevenue.class;
    }
    
    @Override
    public Class<? extends Dao<PaymentsRevenue, ?>> getDaoClass() {
        return PaymentsRevenueDao.class;
    }

    /**
     * This method and every other primary-key and unique-property accessor down to
     * getUniquePropertyValue(Map) return null for this type, whatever entity or map is passed.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(PaymentsRevenue entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PaymentsRevenue entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    /**
     * Reads one JSON object into a HashMap holding only keys found in deserializeFields, each
     * decoded by the Gson adapter for that key's TypeToken. Unknown keys are skipped, and a
     * repeated key overwrites the earlier value. For example, {"currency_code":…, "extra":1}
     * yields a one-entry map holding the Currency that the adapter read.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        HashMap<String, Object> values = new HashMap<String, Object>();
        // A JSON null yields an empty map rather than null, so applyJsonMap then changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return values;
        }
        // JsonReader throws IllegalStateException here if the next token is neither null nor an
        // object.
        reader.beginObject();
        while (reader.hasNext()) {
            String field = reader.nextName();
            TypeToken<?> type = deserializeFields.get(field);
            if (type != null) {
                values.put(field, gson.getAdapter(type).read(reader));
            } else {
                // Skipping consumes the whole value, nested objects included, so the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return values;
    }

    /**
     * Applies only the keys present in the map, so absent keys leave the entity's current values
     * as they are. A currency entry is cast to Currency and set directly. A nested entry must be a
     * JsonMapEntity, as produced by evaluateJsonMap. Its inner map is applied onto the child
     * object the entity already holds, so that child is updated in place, not replaced, and
     * markDirty is passed down to it.
     */
    @Override
    public void applyJsonMap(PaymentsRevenue entity, Map<String, ?> values, boolean markDirty) {
        RealmPaymentsRevenue realmObject = (RealmPaymentsRevenue) entity;
        if (values.containsKey(CURRENCY_CODE_KEY)) {
            realmObject.setCurrencyCode((Currency) values.get(CURRENCY_CODE_KEY));
        }
        if (values.containsKey(PAYMENTS_TOTAL_REVENUE_KEY)) {
            JsonMapEntity jsonEntity1 = (JsonMapEntity) values.get(PAYMENTS_TOTAL_REVENUE_KEY);
            EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
            classInfo1.applyJsonMap(realmObject.getPaymentsTotalRevenue(), jsonEntity1.getMap(), markDirty);
        }
        if (values.containsKey(CREDIT_CARD_REVENUE_KEY)) {
            JsonMapEntity jsonEntity2 = (JsonMapEntity) values.get(CREDIT_CARD_REVENUE_KEY);
            EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
            classInfo2.applyJsonMap(realmObject.getCreditCardRevenue(), jsonEntity2.getMap(), markDirty);
        }
        if (values.containsKey(BANK_TRANSFER_REVENUE_KEY)) {
            JsonMapEntity jsonEntity3 = (JsonMapEntity) values.get(BANK_TRANSFER_REVENUE_KEY);
            EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
            classInfo3.applyJsonMap(realmObject.getBankTransferRevenue(), jsonEntity3.getMap(), markDirty);
        }
        if (values.containsKey(PAYPAL_REVENUE_KEY)) {
            JsonMapEntity jsonEntity4 = (JsonMapEntity) values.get(PAYPAL_REVENUE_KEY);
            EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
            classInfo4.applyJsonMap(realmObject.getPaypalRevenue(), jsonEntity4.getMap(), markDirty);
        }
    }

    /**
     * A null entity writes JSON null, which evaluateJsonMap reads back as an empty map. Otherwise
     * all five keys are always written, in a fixed order, using the same names that
     * deserializeFields recognises, so the output can be parsed back. Nested revenues are written
     * by Gson's adapter for the model type, not by their class info. The id and
     * lastUpdatedTimestamp are never written.
     */
    @Override
    public void copyToJson(PaymentsRevenue entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmPaymentsRevenue object = (RealmPaymentsRevenue) entity;
        writer.beginObject();
        writer.name(CURRENCY_CODE_KEY);
        TypeAdapter<Currency> adapter1 = gson.getAdapter(new TypeToken<Currency>() { });
        adapter1.write(writer, object.getCurrencyCode());
        writer.name(PAYMENTS_TOTAL_REVENUE_KEY);
        TypeAdapter<PaymentsRevenue.PaymentsTotalRevenue> adapter2 = gson.getAdapter(new TypeToken<PaymentsRevenue.PaymentsTotalRevenue>() { });
        adapter2.write(writer, object.getPaymentsTotalRevenue());
        writer.name(CREDIT_CARD_REVENUE_KEY);
        TypeAdapter<PaymentsRevenue.CreditCardRevenue> adapter3 = gson.getAdapter(new TypeToken<PaymentsRevenue.CreditCardRevenue>() { });
        adapter3.write(writer, object.getCreditCardRevenue());
        writer.name(BANK_TRANSFER_REVENUE_KEY);
        TypeAdapter<PaymentsRevenue.BankTransferRevenue> adapter4 = gson.getAdapter(new TypeToken<PaymentsRevenue.BankTransferRevenue>() { });
        adapter4.write(writer, object.getBankTransferRevenue());
        writer.name(PAYPAL_REVENUE_KEY);
        TypeAdapter<PaymentsRevenue.PaypalRevenue> adapter5 = gson.getAdapter(new TypeToken<PaymentsRevenue.PaypalRevenue>() { });
        adapter5.write(writer, object.getPaypalRevenue());
        writer.endObject();
    }
    
    /**
     * Creates the Realm object with a freshly generated id and builds all four children through
     * their own class info, passing restored through and this new entity as each child's parent. A
     * fresh instance therefore passes the child checks in validate, though its currency is still
     * unset.
     */
    @Override
    public PaymentsRevenue newInstance(boolean restored, Entity parent) {
        RealmPaymentsRevenue entity = new RealmPaymentsRevenue();
        entity.set_id(Entity.Companion.generateId());

        EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
        entity.setPaymentsTotalRevenue((PaymentsRevenue.PaymentsTotalRevenue) classInfo1.newInstance(restored, entity));
        EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
        entity.setCreditCardRevenue((PaymentsRevenue.CreditCardRevenue) classInfo2.newInstance(restored, entity));
        EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
        entity.setBankTransferRevenue((PaymentsRevenue.BankTransferRevenue) classInfo3.newInstance(restored, entity));
        EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
        entity.setPaypalRevenue((PaymentsRevenue.PaypalRevenue) classInfo4.newInstance(restored, entity));
        // The model's init block runs last, after the id and all children are set, so it sees a
        // fully built object.
        Function1 initBlock = PaymentsRevenue.Companion.getInitBlock();
        initBlock.invoke(entity);
        return entity;
    }

    /**
     * Copies origin into copy, or into a new instance when copy is null. Children are cloned with
     * a null target, so the copy ends up with new child objects parented to the copy, replacing
     * whatever it held before. A null child in origin is cleared on the copy.
     */
    @Override
    public PaymentsRevenue clone(PaymentsRevenue origin, PaymentsRevenue copy, boolean keepId, Entity parent) {
        RealmPaymentsRevenue objOrigin = (RealmPaymentsRevenue) origin;
        // newInstance already gave the copy a new id and new children; both are overwritten below.
        RealmPaymentsRevenue objCopy = (RealmPaymentsRevenue) (copy != null ? copy : newInstance(false, parent));
        objCopy.setLastUpdatedTimestamp(objOrigin.getLastUpdatedTimestamp());
        // Without keepId the copy keeps the id it already had, which for a new instance is the
        // generated one. keepId is also passed to the child clones.
        if (keepId) {
            objCopy.set_id(objOrigin.get_id());
        }
        // The Currency reference is shared rather than copied; java.util.Currency instances are
        // immutable.
        objCopy.setCurrencyCode(objOrigin.getCurrencyCode());
        PaymentsRevenue.PaymentsTotalRevenue field1 = objOrigin.getPaymentsTotalRevenue();
        if (field1 != null) {
            EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
            objCopy.setPaymentsTotalRevenue((PaymentsRevenue.PaymentsTotalRevenue) classInfo1.clone(field1, null, keepId, objCopy));
        } else {
            objCopy.setPaymentsTotalRevenue(null);
        }
        PaymentsRevenue.CreditCardRevenue field2 = objOrigin.getCreditCardRevenue();
        if (field2 != null) {
            EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
            objCopy.setCreditCardRevenue((PaymentsRevenue.CreditCardRevenue) classInfo2.clone(field2, null, keepId, objCopy));
        } else {
            objCopy.setCreditCardRevenue(null);
        }
        PaymentsRevenue.BankTransferRevenue field3 = objOrigin.getBankTransferRevenue();
        if (field3 != null) {
            EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
            objCopy.setBankTransferRevenue((PaymentsRevenue.BankTransferRevenue) classInfo3.clone(field3, null, keepId, objCopy));
        } else {
            objCopy.setBankTransferRevenue(null);
        }
        PaymentsRevenue.PaypalRevenue field4 = objOrigin.getPaypalRevenue();
        if (field4 != null) {
            EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
            objCopy.setPaypalRevenue((PaymentsRevenue.PaypalRevenue) classInfo4.clone(field4, null, keepId, objCopy));
        } else {
            objCopy.setPaypalRevenue(null);
        }
        return objCopy;
    }

    /**
     * Checks the required properties in a fixed order (id, currency, then the four children) and
     * returns an exception for the first one that is null, or null when all are present. For
     * example, an entity whose currency was never set returns the exception naming
     * getCurrencyCode, even if a child is also missing. Anything thrown while reading the
     * properties is returned, not thrown.
     */
    @Override
    public Exception validate(PaymentsRevenue entity) {
        RealmPaymentsRevenue obj = (RealmPaymentsRevenue) entity;
        try {
            if (obj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (obj.getCurrencyCode() == null) {
                return new PropertyValidationException("getCurrencyCode", "java.util.Currency", null);
            }
            if (obj.getPaymentsTotalRevenue() == null) {
                return new PropertyValidationException("getPaymentsTotalRevenue", "com.evmemex.datastore.model.PaymentsRevenue.PaymentsTotalRevenue", null);
            }
            if (obj.getCreditCardRevenue() == null) {
                return new PropertyValidationException("getCreditCardRevenue", "com.evmemex.datastore.model.PaymentsRevenue.CreditCardRevenue", null);
            }
            if (obj.getBankTransferRevenue() == null) {
                return new PropertyValidationException("getBankTransferRevenue", "com.evmemex.datastore.model.PaymentsRevenue.BankTransferRevenue", null);
            }
            if (obj.getPaypalRevenue() == null) {
                return new PropertyValidationException("getPaypalRevenue", "com.evmemex.datastore.model.PaymentsRevenue.PaypalRevenue", null);
            }
            return null;
        } catch (Exception exc) {
            return exc;
        }
    }

    /**
     * Deletes each non-null child through its class info, always with delayed=false, so children
     * are removed at once even when the caller delays. This entity is removed only when delayed is
     * false. The children are read through the Realm-typed getters before the parent goes, because
     * Realm throws when fields of a deleted object are read.
     */
    @Override
    public void cascadeDelete(PaymentsRevenue entity, boolean delayed) {
        RealmPaymentsRevenue object = (RealmPaymentsRevenue) entity;
        RealmPaymentsTotalRevenue field1 = object.get_paymentsTotalRevenue();
        if (field1 != null) {
            EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
            classInfo1.cascadeDelete(field1, false);
        }
        RealmCreditCardRevenue field2 = object.get_creditCardRevenue();
        if (field2 != null) {
            EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
            classInfo2.cascadeDelete(field2, false);
        }
        RealmBankTransferRevenue field3 = object.get_bankTransferRevenue();
        if (field3 != null) {
            EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
            classInfo3.cascadeDelete(field3, false);
        }
        RealmPaypalRevenue field4 = object.get_paypalRevenue();
        if (field4 != null) {
            EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
            classInfo4.cascadeDelete(field4, false);
        }
        if (!delayed) {
            RealmObject.deleteFromRealm(object);
        }
    }

    /**
     * The entity has no flag of its own here. It counts as dirty when any child reports dirty,
     * checked in order and stopping at the first true. A null entity is not dirty. Each child is
     * passed as returned, possibly null.
     */
    @Override
    public boolean isDirty(PaymentsRevenue entity) {
        if (entity == null) {
            return false;
        }
        EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
        if (classInfo1.isDirty(entity.getPaymentsTotalRevenue())) {
            return true;
        }
        EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
        if (classInfo2.isDirty(entity.getCreditCardRevenue())) {
            return true;
        }
        EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
        if (classInfo3.isDirty(entity.getBankTransferRevenue())) {
            return true;
        }
        EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
        if (classInfo4.isDirty(entity.getPaypalRevenue())) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flag on all four children. Nothing is stored on this entity, so isDirty reads back
     * exactly what was set here.
     */
    @Override
    public void setDirty(PaymentsRevenue entity, boolean dirty) {
        if (entity == null) {
            return;
        }
        EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
        classInfo1.setDirty(entity.getPaymentsTotalRevenue(), dirty);
        EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
        classInfo2.setDirty(entity.getCreditCardRevenue(), dirty);
        EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
        classInfo3.setDirty(entity.getBankTransferRevenue(), dirty);
        EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
        classInfo4.setDirty(entity.getPaypalRevenue(), dirty);
    }

    /**
     * Same rule as isDirty: partial means at least one child class info reports its child as
     * partial, and a null entity is not partial.
     */
    @Override
    public boolean isPartial(PaymentsRevenue entity) {
        if (entity == null) {
            return false;
        }
        EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
        if (classInfo1.isPartial(entity.getPaymentsTotalRevenue())) {
            return true;
        }
        EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
        if (classInfo2.isPartial(entity.getCreditCardRevenue())) {
            return true;
        }
        EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
        if (classInfo3.isPartial(entity.getBankTransferRevenue())) {
            return true;
        }
        EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
        if (classInfo4.isPartial(entity.getPaypalRevenue())) {
            return true;
        }
        return false;
    }

    /**
     * Sets the partial flag on each of the four children. A null entity is ignored.
     */
    @Override
    public void setPartial(PaymentsRevenue entity, boolean partial) {
        if (entity == null) {
            return;
        }
        EntityClassInfo classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
        classInfo1.setPartial(entity.getPaymentsTotalRevenue(), partial);
        EntityClassInfo classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
        classInfo2.setPartial(entity.getCreditCardRevenue(), partial);
        EntityClassInfo classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
        classInfo3.setPartial(entity.getBankTransferRevenue(), partial);
        EntityClassInfo classInfo4 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
        classInfo4.setPartial(entity.getPaypalRevenue(), partial);
    }

    /**
     * Looks fields up by their Realm field names, the FIELD_NAME constants, not by the JSON keys.
     * It returns the raw stored values: currency as whatever get_currencyCode holds, the timestamp
     * boxed to Long, children as Realm types. For example, "_currencyCode" works but
     * "currency_code" throws. The unchecked cast to V fails only where the caller assigns the
     * result.
     */
    @Override
    public <V> V getFieldValue(PaymentsRevenue entity, String fieldName) {
        RealmPaymentsRevenue realmObject = (RealmPaymentsRevenue) entity;
        if (fieldName.equals(CURRENCY_CODE_FIELD_NAME)) {
            return (V) realmObject.get_currencyCode();
        } else if (fieldName.equals(LAST_UPDATED_TIMESTAMP_FIELD_NAME)) {
            return (V) Long.valueOf(realmObject.getLastUpdatedTimestamp());
        } else if (fieldName.equals(PAYMENTS_TOTAL_REVENUE_FIELD_NAME)) {
            return (V) realmObject.get_paymentsTotalRevenue();
        } else if (fieldName.equals(CREDIT_CARD_REVENUE_FIELD_NAME)) {
            return (V) realmObject.get_creditCardRevenue();
        } else if (fieldName.equals(BANK_TRANSFER_REVENUE_FIELD_NAME)) {
            return (V) realmObject.get_bankTransferRevenue();
        } else if (fieldName.equals(PAYPAL_REVENUE_FIELD_NAME)) {
            return (V) realmObject.get_paypalRevenue();
        } else if (fieldName.equals(_ID_FIELD_NAME)) {
            return (V) realmObject.get_id();
        } else {
            // Any name not matched above, including the JSON key spellings, is rejected with a
            // RuntimeException naming the field.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaymentsRevenue doesn't have field: %s", fieldName));
        }
    }

    /**
     * Uses the same names as getFieldValue and casts newValue to each stored type: String for the
     * currency code and the id, Long for the timestamp, Realm child types for the revenues. A
     * value of another type throws ClassCastException here.
     */
    @Override
    public <V> void setFieldValue(PaymentsRevenue entity, String fieldName, V newValue) {
        RealmPaymentsRevenue realmObject = (RealmPaymentsRevenue) entity;
        if (fieldName.equals(CURRENCY_CODE_FIELD_NAME)) {
            realmObject.set_currencyCode((String) newValue);
        } else if (fieldName.equals(LAST_UPDATED_TIMESTAMP_FIELD_NAME)) {
            realmObject.setLastUpdatedTimestamp((Long) newValue);
        } else if (fieldName.equals(PAYMENTS_TOTAL_REVENUE_FIELD_NAME)) {
            realmObject.set_paymentsTotalRevenue((RealmPaymentsTotalRevenue) newValue);
        } else if (fieldName.equals(CREDIT_CARD_REVENUE_FIELD_NAME)) {
            realmObject.set_creditCardRevenue((RealmCreditCardRevenue) newValue);
        } else if (fieldName.equals(BANK_TRANSFER_REVENUE_FIELD_NAME)) {
            realmObject.set_bankTransferRevenue((RealmBankTransferRevenue) newValue);
        } else if (fieldName.equals(PAYPAL_REVENUE_FIELD_NAME)) {
            realmObject.set_paypalRevenue((RealmPaypalRevenue) newValue);
        } else if (fieldName.equals(_ID_FIELD_NAME)) {
            realmObject.set_id((String) newValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaymentsRevenue doesn't have field: %s", fieldName));
        }
    }

	/**
	 * Does no backlink work on this entity itself and only forwards each child, as returned by its
	 * getter, to that child's class info.
	 */
	@Override
	public void ensureBacklinks(PaymentsRevenue object) {
		RealmPaymentsRevenue entity = (RealmPaymentsRevenue) object;
		PaymentsRevenue.PaymentsTotalRevenue entity0 = entity.getPaymentsTotalRevenue();
		EntityClassInfo<PaymentsRevenue.PaymentsTotalRevenue> classInfo0 = EntityClassInfo.Companion.from(PaymentsRevenue.PaymentsTotalRevenue.class);
		classInfo0.ensureBacklinks(entity0);
		PaymentsRevenue.CreditCardRevenue entity1 = entity.getCreditCardRevenue();
		EntityClassInfo<PaymentsRevenue.CreditCardRevenue> classInfo1 = EntityClassInfo.Companion.from(PaymentsRevenue.CreditCardRevenue.class);
		classInfo1.ensureBacklinks(entity1);
		PaymentsRevenue.BankTransferRevenue entity2 = entity.getBankTransferRevenue();
		EntityClassInfo<PaymentsRevenue.BankTransferRevenue> classInfo2 = EntityClassInfo.Companion.from(PaymentsRevenue.BankTransferRevenue.class);
		classInfo2.ensureBacklinks(entity2);
		PaymentsRevenue.PaypalRevenue entity3 = entity.getPaypalRevenue();
		EntityClassInfo<PaymentsRevenue.PaypalRevenue> classInfo3 = EntityClassInfo.Companion.from(PaymentsRevenue.PaypalRevenue.class);
		classInfo3.ensureBacklinks(entity3);
	}

	/**
	 * JSON property names used by evaluateJsonMap, applyJsonMap and copyToJson. The id and
	 * timestamp have no key here, so they never travel through JSON.
	 */
	public static final String CURRENCY_CODE_KEY = "currency_code";
	public static final String PAYMENTS_TOTAL_REVENUE_KEY = "total_revenue";
	public static final String CREDIT_CARD_REVENUE_KEY = "credit_card";
	public static final String BANK_TRANSFER_REVENUE_KEY = "bank_transfer";
	public static final String PAYPAL_REVENUE_KEY = "paypal";
    
    /**
     * Realm field names accepted by getFieldValue and setFieldValue. They are a separate set from
     * the JSON keys above.
     */
    public static final String CURRENCY_CODE_FIELD_NAME = "_currencyCode";
    public static final String LAST_UPDATED_TIMESTAMP_FIELD_NAME = "lastUpdatedTimestamp";
    public static final String PAYMENTS_TOTAL_REVENUE_FIELD_NAME = "_paymentsTotalRevenue";
    public static final String CREDIT_CARD_REVENUE_FIELD_NAME = "_creditCardRevenue";
    public static final String BANK_TRANSFER_REVENUE_FIELD_NAME = "_bankTransferRevenue";
    public static final String PAYPAL_REVENUE_FIELD_NAME = "_paypalRevenue";
    public static final String _ID_FIELD_NAME = "_id";
    
    /**
     * Maps each JSON key to the type Gson should read for it. Keys missing from this table are
     * skipped on input. Nested revenues are read as JsonMapEntity wrappers, so applyJsonMap gets a
     * map to apply onto the existing child instead of a separately built object.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    
    static {
        // Filled once during class initialisation, before any method can read it. The keys are
        // exactly the ones copyToJson writes.
        deserializeFields.put(CURRENCY_CODE_KEY, new TypeToken<Currency>() { });
        deserializeFields.put(PAYMENTS_TOTAL_REVENUE_KEY, new TypeToken<JsonMapEntity<PaymentsRevenue.PaymentsTotalRevenue>>() { });
        deserializeFields.put(CREDIT_CARD_REVENUE_KEY, new TypeToken<JsonMapEntity<PaymentsRevenue.CreditCardRevenue>>() { });
        deserializeFields.put(BANK_TRANSFER_REVENUE_KEY, new TypeToken<JsonMapEntity<PaymentsRevenue.BankTransferRevenue>>() { });
        deserializeFields.put(PAYPAL_REVENUE_KEY, new TypeToken<JsonMapEntity<PaymentsRevenue.PaypalRevenue>>() { });
    }
}
