/*
 * Converts a payment transaction between three forms: JSON, an intermediate map of typed values,
 * and a Realm-backed RealmDocumentPaymentsTransaction object, and exposes that object's stored
 * fields by name. Reading goes evaluateJsonMap (JSON into a map keyed by snake_case names, using
 * the shared static type table) then applyJsonMap (map onto an entity), while copyToJson writes
 * the same keys back out. newInstance, clone, validate and cascadeDelete create, copy, check and
 * remove entities. Every entity-taking method casts to RealmDocumentPaymentsTransaction, so
 * passing any other Transaction implementation throws ClassCastException.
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
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PayablePaymentsTransactionEntityClassInfo implements EntityClassInfo<Payable.Payments.Transaction> {
    /**
     * Maps each accepted JSON key to the type Gson uses to read its value; evaluateJsonMap drops
     * any key not listed here. A new JSON field needs an entry here, a branch in applyJsonMap and
     * a write in copyToJson, with the same key in all three.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        // Holds the 20 keys, one per type token; the key strings here are the same ones
        // applyJsonMap tests and copyToJson writes.
        deserializeFields.put("local_id",new TypeToken<String>() {});
        deserializeFields.put("transaction_id",new TypeToken<String>() {});
        deserializeFields.put("amount",new TypeToken<Long>() {});
        deserializeFields.put("fpt_fee_amount",new TypeToken<Long>() {});
        deserializeFields.put("datetime",new TypeToken<Date>() {});
        deserializeFields.put("method_detail",new TypeToken<String>() {});
        deserializeFields.put("description",new TypeToken<String>() {});
        deserializeFields.put("credit_card_type",new TypeToken<String>() {});
        deserializeFields.put("card_last_four",new TypeToken<String>() {});
        deserializeFields.put("refundable_until",new TypeToken<Date>() {});
        deserializeFields.put("parent_transaction_id",new TypeToken<String>() {});
        deserializeFields.put("payer_email",new TypeToken<String>() {});
        deserializeFields.put("is_legacy_manual_payment",new TypeToken<Boolean>() {});
        deserializeFields.put("is_deposit",new TypeToken<Boolean>() {});
        deserializeFields.put("tip_amount",new TypeToken<Long>() {});
        deserializeFields.put("currency_code",new TypeToken<Currency>() {});
        deserializeFields.put("type",new TypeToken<Payable.Payments.Transaction.Type>() {});
        deserializeFields.put("method",new TypeToken<Payable.Payments.Transaction.Method>() {});
        deserializeFields.put("status",new TypeToken<Payable.Payments.Transaction.Status>() {});
        deserializeFields.put("available_action",new TypeToken<Payable.Payments.Transaction.AvailableAction>() {});
    }

    @Override
    public Class<Payable.Payments.Transaction> getEntityClass() {
        return Payable.Payments.Transaction.class;
    }
    
    @Override
    public String getServerPrimaryKeyFieldName() {
        // Names the stored field "transactionId" as used by getFieldValue, while the value getters
        // below read the JSON key "transaction_id" from maps.
        return "transactionId";
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // A null map gives null; a non-String value under "local_id" throws ClassCastException,
        // though maps built by evaluateJsonMap hold a String there.
        return map != null ? (String)map.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Payable.Payments.Transaction entity) {
        // A null entity gives null instead of throwing.
        return entity != null ? entity.getTransactionId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return map != null ? (String)map.get("transaction_id") : null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // No unique property besides the server key is declared, so this and both
        // getUniquePropertyValue overloads return null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(Payable.Payments.Transaction entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }


    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // The result contains only keys that were present in the JSON and listed in
        // deserializeFields, so a caller can tell "absent" from "present but null".
        Map<String, Object> object = new HashMap<>();
        
        // A JSON null yields an empty map, not null, so a later applyJsonMap with it changes
        // nothing on the target.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return object;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // An unknown key gets a null token and its value is skipped; skipValue consumes a
            // nested object or array whole, keeping the reader on the next name.
            TypeToken adapterType = deserializeFields.get(name);
            if (adapterType != null) {
                // A JSON null is stored as a null value under the key, so containsKey is true; for
                // example {"amount": null} gives {amount=null} and applyJsonMap then calls
                // setAmount with null.
                object.put(name, gson.getAdapter(adapterType).read(reader));        
            } else {
                reader.skipValue();
            }
        }
        
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject();
        return object;
    }

    @Override
    public void applyJsonMap(Payable.Payments.Transaction target, Map<String, ?> object, boolean copyInternal) {
        // A target that is not a RealmDocumentPaymentsTransaction throws ClassCastException before
        // any field is set.
        RealmDocumentPaymentsTransaction targetImpl = (RealmDocumentPaymentsTransaction)target;
        // The local id is taken from the map only when copyInternal is true; otherwise the id the
        // target already has, such as one from newInstance, is kept.
        if (object.containsKey("local_id") && copyInternal) targetImpl.set_id((String)object.get("local_id"));
        // Each branch tests key presence, not value, so keys missing from the map leave those
        // fields unchanged and a partial map acts as a partial update.
        if (object.containsKey("transaction_id")) targetImpl.setTransactionId((String)object.get("transaction_id"));
        if (object.containsKey("amount")) targetImpl.setAmount((Long)object.get("amount"));
        if (object.containsKey("fpt_fee_amount")) targetImpl.setFptFeeAmount((Long)object.get("fpt_fee_amount"));
        if (object.containsKey("datetime")) {
            Date value = (Date)object.get("datetime");
            targetImpl.setDatetime(value);
        }
        if (object.containsKey("method_detail")) targetImpl.setMethodDetail((String)object.get("method_detail"));
        if (object.containsKey("description")) targetImpl.setDescription((String)object.get("description"));
        if (object.containsKey("credit_card_type")) targetImpl.setCreditCardType((String)object.get("credit_card_type"));
        if (object.containsKey("card_last_four")) targetImpl.setCardLastFour((String)object.get("card_last_four"));
        if (object.containsKey("refundable_until")) {
            Date value = (Date)object.get("refundable_until");
            targetImpl.setRefundableUntil(value);
        }
        if (object.containsKey("parent_transaction_id")) targetImpl.setParentTransactionId((String)object.get("parent_transaction_id"));
        if (object.containsKey("payer_email")) targetImpl.setPayerEmail((String)object.get("payer_email"));
        if (object.containsKey("is_legacy_manual_payment")) targetImpl.setLegacyManualPayment((Boolean)object.get("is_legacy_manual_payment"));
        if (object.containsKey("is_deposit")) targetImpl.setDeposit((Boolean)object.get("is_deposit"));
        if (object.containsKey("tip_amount")) targetImpl.setTipAmount((Long)object.get("tip_amount"));
        // The JSON key "currency_code" feeds setCurrency with a Currency that Gson's adapter
        // produced in evaluateJsonMap.
        if (object.containsKey("currency_code")) targetImpl.setCurrency((Currency)object.get("currency_code"));
        if (object.containsKey("type")) targetImpl.setType((Payable.Payments.Transaction.Type)object.get("type"));
        if (object.containsKey("method")) targetImpl.setMethod((Payable.Payments.Transaction.Method)object.get("method"));
        if (object.containsKey("status")) targetImpl.setStatus((Payable.Payments.Transaction.Status)object.get("status"));
        if (object.containsKey("available_action")) targetImpl.setAvailableAction((Payable.Payments.Transaction.AvailableAction)object.get("available_action"));
    }
    
    @Override
    public void copyToJson(Payable.Payments.Transaction entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        
        RealmDocumentPaymentsTransaction entityImpl = ((RealmDocumentPaymentsTransaction)entity);
        // All 20 keys are written, including "local_id", in the same names deserializeFields
        // reads, so output fed to evaluateJsonMap and applyJsonMap restores the same values;
        // whether null values appear depends on the writer's null setting.
        writer.beginObject();
            writer.name("local_id");
            // Each call builds a fresh TypeToken, and Gson resolves it to the adapter for the
            // declared type, the same type listed in deserializeFields for this key.
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.get_id());
            writer.name("transaction_id");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getTransactionId());
            writer.name("amount");
            gson.getAdapter(new TypeToken<Long>() {}).write(writer, entityImpl.getAmount());
            writer.name("fpt_fee_amount");
            gson.getAdapter(new TypeToken<Long>() {}).write(writer, entityImpl.getFptFeeAmount());
            writer.name("datetime");
            gson.getAdapter(new TypeToken<Date>() {}).write(writer, entityImpl.getDatetime());
            writer.name("method_detail");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getMethodDetail());
            writer.name("description");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getDescription());
            writer.name("credit_card_type");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getCreditCardType());
            writer.name("card_last_four");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getCardLastFour());
            writer.name("refundable_until");
            gson.getAdapter(new TypeToken<Date>() {}).write(writer, entityImpl.getRefundableUntil());
            writer.name("parent_transaction_id");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getParentTransactionId());
            writer.name("payer_email");
            gson.getAdapter(new TypeToken<String>() {}).write(writer, entityImpl.getPayerEmail());
            writer.name("is_legacy_manual_payment");
            gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entityImpl.isLegacyManualPayment());
            writer.name("is_deposit");
            gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, entityImpl.isDeposit());
            writer.name("tip_amount");
            gson.getAdapter(new TypeToken<Long>() {}).write(writer, entityImpl.getTipAmount());
            writer.name("currency_code");
            gson.getAdapter(new TypeToken<Currency>() {}).write(writer, entityImpl.getCurrency());
            writer.name("type");
            gson.getAdapter(new TypeToken<Payable.Payments.Transaction.Type>() {}).write(writer, entityImpl.getType());
            writer.name("method");
            gson.getAdapter(new TypeToken<Payable.Payments.Transaction.Method>() {}).write(writer, entityImpl.getMethod());
            writer.name("status");
            gson.getAdapter(new TypeToken<Payable.Payments.Transaction.Status>() {}).write(writer, entityImpl.getStatus());
            writer.name("available_action");
            gson.getAdapter(new TypeToken<Payable.Payments.Transaction.AvailableAction>() {}).write(writer, entityImpl.getAvailableAction());
        writer.endObject();
    }
    
   @Override
    public Payable.Payments.Transaction newInstance(boolean copyInternal, Entity owner) {
        // copyInternal is not used here; every new instance gets a freshly generated id.
        RealmDocumentPaymentsTransaction entity = new RealmDocumentPaymentsTransaction();
        entity.set_id(Entity.Companion.generateId());
        // Only a RealmDocumentPayments owner is linked as the parent; null or any other owner
        // leaves pPayments unset.
        if (owner instanceof RealmDocumentPayments) {
            entity.setPPayments((RealmDocumentPayments) owner);
        }
        // The init block runs after the id and owner are set, so it sees both.
        Payable.Payments.Transaction.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public Payable.Payments.Transaction clone(Payable.Payments.Transaction value, Payable.Payments.Transaction target, boolean copyInternal, Entity owner) {
        // value must be a RealmDocumentPaymentsTransaction, and a null value fails at the first
        // getter below.
        RealmDocumentPaymentsTransaction valueImpl = (RealmDocumentPaymentsTransaction)value;
        // With no target a new instance is made, linked to owner; a given target keeps its own
        // pPayments, since the parent link is not copied from value.
        target = target != null ? target : newInstance(false, owner);
        RealmDocumentPaymentsTransaction targetImpl = (RealmDocumentPaymentsTransaction)target;
        // Example: cloning a value with id "A" and no target gives a fresh id when copyInternal is
        // false, and "A" when it is true, overwriting the id newInstance generated.
        if (copyInternal) {
            targetImpl.set_id(valueImpl.get_id());
        }
        // Copies every field that copyToJson writes, except the id handled above, straight from
        // getter to setter.
        targetImpl.setTransactionId(valueImpl.getTransactionId());
        targetImpl.setAmount(valueImpl.getAmount());
        targetImpl.setFptFeeAmount(valueImpl.getFptFeeAmount());
        targetImpl.setDatetime(valueImpl.getDatetime());
        targetImpl.setMethodDetail(valueImpl.getMethodDetail());
        targetImpl.setDescription(valueImpl.getDescription());
        targetImpl.setCreditCardType(valueImpl.getCreditCardType());
        targetImpl.setCardLastFour(valueImpl.getCardLastFour());
        targetImpl.setRefundableUntil(valueImpl.getRefundableUntil());
        targetImpl.setParentTransactionId(valueImpl.getParentTransactionId());
        targetImpl.setPayerEmail(valueImpl.getPayerEmail());
        targetImpl.setLegacyManualPayment(valueImpl.isLegacyManualPayment());
        targetImpl.setDeposit(valueImpl.isDeposit());
        targetImpl.setTipAmount(valueImpl.getTipAmount());
        targetImpl.setCurrency(valueImpl.getCurrency());
        targetImpl.setType(valueImpl.getType());
        targetImpl.setMethod(valueImpl.getMethod());
        targetImpl.setStatus(valueImpl.getStatus());
        targetImpl.setAvailableAction(valueImpl.getAvailableAction());
        return target;
    }
    
    @Override
    public boolean isDirty(Payable.Payments.Transaction entity) {
        return false;
    }

    @Override
    public void setDirty(Payable.Payments.Transaction entity, boolean value) {
    }

    @Override
    public boolean isPartial(Payable.Payments.Transaction entity) {
        return false;
    }

    @Override
    public void setPartial(Payable.Payments.Transaction entity, boolean value) {
    }

    @Override
    public Exception validate(Payable.Payments.Transaction value) {
        // Returns the problem instead of throwing it, and null means valid; checks run in order
        // and only the first missing field is reported.
        RealmDocumentPaymentsTransaction entityImpl = ((RealmDocumentPaymentsTransaction)value);

        try {
            // The first argument is the getter name and the second the expected type; _id,
            // datetime, currency, type, method, status and availableAction are required, while the
            // other fields may be null.
            if (entityImpl.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (entityImpl.getDatetime() == null) return new PropertyValidationException("getDatetime", "java.util.Date", null);
            if (entityImpl.getCurrency() == null) return new PropertyValidationException("getCurrency", "java.util.Currency", null);
            if (entityImpl.getType() == null) return new PropertyValidationException("getType", "com.evmemex.datastore.model.Payable.Payments.Transaction.Type", null);
            if (entityImpl.getMethod() == null) return new PropertyValidationException("getMethod", "com.evmemex.datastore.model.Payable.Payments.Transaction.Method", null);
            if (entityImpl.getStatus() == null) return new PropertyValidationException("getStatus", "com.evmemex.datastore.model.Payable.Payments.Transaction.Status", null);
            if (entityImpl.getAvailableAction() == null) return new PropertyValidationException("getAvailableAction", "com.evmemex.datastore.model.Payable.Payments.Transaction.AvailableAction", null);
        }
        catch (Exception e) { return e; }

        return null;
    }

    @Override
    public void cascadeDelete(Payable.Payments.Transaction entity, boolean needCommit) {
        // Deletes only this object; nothing linked to it is removed.
        RealmDocumentPaymentsTransaction entityImpl = (RealmDocumentPaymentsTransaction)entity;

        // Deletion happens only when needCommit is false; with true the method does nothing.
        // RealmObject.deleteFromRealm needs a managed object and an open write transaction.
        if (!needCommit) {
            // Delete object
            RealmObject.deleteFromRealm(entityImpl);
        }
    }

    @Override
    public void ensureBacklinks(Payable.Payments.Transaction entity) {
        // No backlinks are set up here; the cast still throws ClassCastException for a foreign
        // entity.
        RealmDocumentPaymentsTransaction entityImpl = ((RealmDocumentPaymentsTransaction)entity);

    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Payable.Payments.Transaction entity, String fieldName) {
        RealmDocumentPaymentsTransaction entityImpl = (RealmDocumentPaymentsTransaction)entity;
        // Returns the parent RealmDocumentPayments link, which newInstance sets when given such an
        // owner.
        if (fieldName.equals("pPayments")) return (V)entityImpl.getPPayments();
        if (fieldName.equals("_id")) return (V)entityImpl.get_id();
        if (fieldName.equals("transactionId")) return (V)entityImpl.getTransactionId();
        if (fieldName.equals("_currency")) return (V)entityImpl.get_currency();
        // Numeric and boolean getters are boxed before the generic cast, so callers receive Long
        // or Boolean objects.
        if (fieldName.equals("amount")) return (V)(Long)entityImpl.getAmount();
        if (fieldName.equals("fptFeeAmount")) return (V)(Long)entityImpl.getFptFeeAmount();
        if (fieldName.equals("datetime")) return (V)entityImpl.getDatetime();
        if (fieldName.equals("_type")) return (V)entityImpl.get_type();
        if (fieldName.equals("_method")) return (V)entityImpl.get_method();
        if (fieldName.equals("methodDetail")) return (V)entityImpl.getMethodDetail();
        if (fieldName.equals("_status")) return (V)entityImpl.get_status();
        if (fieldName.equals("description")) return (V)entityImpl.getDescription();
        if (fieldName.equals("creditCardType")) return (V)entityImpl.getCreditCardType();
        if (fieldName.equals("cardLastFour")) return (V)entityImpl.getCardLastFour();
        if (fieldName.equals("_availableAction")) return (V)entityImpl.get_availableAction();
        if (fieldName.equals("refundableUntil")) return (V)entityImpl.getRefundableUntil();
        if (fieldName.equals("parentTransactionId")) return (V)entityImpl.getParentTransactionId();
        if (fieldName.equals("payerEmail")) return (V)entityImpl.getPayerEmail();
        if (fieldName.equals("isLegacyManualPayment")) return (V)(Boolean)entityImpl.isLegacyManualPayment();
        if (fieldName.equals("isDeposit")) return (V)(Boolean)entityImpl.isDeposit();
        if (fieldName.equals("tipAmount")) return (V)(Long)entityImpl.getTipAmount();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Payable.Payments.Transaction entity, String fieldName, V value) {
        RealmDocumentPaymentsTransaction entityImpl = (RealmDocumentPaymentsTransaction)entity;
        if (fieldName.equals("pPayments")) entityImpl.setPPayments((RealmDocumentPayments)value);
        else if (fieldName.equals("_id")) entityImpl.set_id((String)value);
        else if (fieldName.equals("transactionId")) entityImpl.setTransactionId((String)value);
        else if (fieldName.equals("_currency")) entityImpl.set_currency((String)value);
        else if (fieldName.equals("amount")) entityImpl.setAmount((Long)value);
        else if (fieldName.equals("fptFeeAmount")) entityImpl.setFptFeeAmount((Long)value);
        else if (fieldName.equals("datetime")) entityImpl.setDatetime((Date)value);
        else if (fieldName.equals("_type")) entityImpl.set_type((String)value);
        else if (fieldName.equals("_method")) entityImpl.set_method((String)value);
        else if (fieldName.equals("methodDetail")) entityImpl.setMethodDetail((String)value);
        else if (fieldName.equals("_status")) entityImpl.set_status((String)value);
        else if (fieldName.equals("description")) entityImpl.setDescription((String)value);
        else if (fieldName.equals("creditCardType")) entityImpl.setCreditCardType((String)value);
        else if (fieldName.equals("cardLastFour")) entityImpl.setCardLastFour((String)value);
        else if (fieldName.equals("_availableAction")) entityImpl.set_availableAction((String)value);
        else if (fieldName.equals("refundableUntil")) entityImpl.setRefundableUntil((Date)value);
        else if (fieldName.equals("parentTransactionId")) entityImpl.setParentTransactionId((String)value);
        else if (fieldName.equals("payerEmail")) entityImpl.setPayerEmail((String)value);
        else if (fieldName.equals("isLegacyManualPayment")) entityImpl.setLegacyManualPayment((Boolean)value);
        else if (fieldName.equals("isDeposit")) entityImpl.setDeposit((Boolean)value);
        else if (fieldName.equals("tipAmount")) entityImpl.setTipAmount((Long)value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction doesn't have field: %s", fieldName));
    }


    @Override
    public Class<? extends Dao<Payable.Payments.Transaction, ?>> getDaoClass() {
        return null;
    }
}
