/*
 * Maps the BankingSettings model onto its Realm-backed class, RealmBankingSettings, for JSON
 * reading and writing, cloning, deletion, access to fields by name, and validation. Incoming JSON
 * goes through evaluateJsonMap, which turns a JSON object into a map keyed by snake_case names.
 * applyJsonMap then writes only the keys that map holds onto an instance, and copyToJson writes
 * the same seven keys back out. Every method casts the model type to RealmBankingSettings, so
 * instances must be of that class, as newInstance creates them. No unique property, server primary
 * key or DAO is declared, and the dirty and partial flags are fixed at false.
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
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsI2gMoneyBankingSettingsEntityClassInfo
        implements EntityClassInfo<CompanySettings.Payments.I2gMoney.BankingSettings> {

    /**
     * Maps each JSON key to the Gson type used to read its value. evaluateJsonMap keeps only keys
     * listed here, so a new JSON field also needs a branch in applyJsonMap and a write in
     * copyToJson. The _id field has no entry, so JSON never sets it.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("enabled_by_user", new TypeToken<Boolean>() {});
        deserializeFields.put("completed_onboarding", new TypeToken<Boolean>() {});
        deserializeFields.put("enabled_autopayout", new TypeToken<Boolean>() {});
        deserializeFields.put("bank_account_linked", new TypeToken<String>() {});
        deserializeFields.put("account_status", new TypeToken<String>() {});
        deserializeFields.put("bank_link_card_dismissed", new TypeToken<Boolean>() {});
        deserializeFields.put("application_status", new TypeToken<String>() {});
    }

    @Override
    public Class<CompanySettings.Payments.I2gMoney.BankingSettings> getEntityClass() {
        return CompanySettings.Payments.I2gMoney.BankingSettings.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        // A JSON null in place of the object yields an empty map rather than null, so applyJsonMap
        // then changes nothing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return values;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Unknown keys are passed to skipValue, which consumes a nested object or array whole
            // and leaves the reader at the next name. A known key whose value is JSON null is
            // stored as a null entry. A repeated key keeps its last value.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                values.put(name, gson.getAdapter(typeToken).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return values;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(CompanySettings.Payments.I2gMoney.BankingSettings instance, Map<String, ?> values, boolean skipServerPrimaryKey) {

        // Each field is set only when its key is present. A partial map such as
        // {enabled_by_user=true} changes that one field and leaves the rest, while a key present
        // with a null value sets the field to null. The casts assume the map came from
        // evaluateJsonMap, whose type tokens yield Boolean or String values.
        RealmBankingSettings realmObject = (RealmBankingSettings) instance;

        if(values.containsKey("enabled_by_user")) realmObject.setEnabledByUser((Boolean) values.get("enabled_by_user"));
        if(values.containsKey("completed_onboarding")) realmObject.setOnboardingCompleted((Boolean) values.get("completed_onboarding"));
        if(values.containsKey("enabled_autopayout")) realmObject.setAutoPayoutEnabled((Boolean) values.get("enabled_autopayout"));
        if(values.containsKey("bank_account_linked")) realmObject.set_bankAccountLinkStatus((String) values.get("bank_account_linked"));
        if(values.containsKey("account_status")) realmObject.set_accountStatus((String) values.get("account_status"));
        if(values.containsKey("bank_link_card_dismissed")) realmObject.setBankLinkCardDismissed((Boolean) values.get("bank_link_card_dismissed"));
        if(values.containsKey("application_status")) realmObject.set_applicationStatus((String) values.get("application_status"));

    }

    @Override
    public void copyToJson(CompanySettings.Payments.I2gMoney.BankingSettings instance, Gson gson, JsonWriter out) throws IOException {
        // A null instance is written as JSON null, which evaluateJsonMap reads back as an empty
        // map.
        if (instance == null ) {
            out.nullValue();
            return;
        }
        // All seven fields are written every time, in a fixed order, under the same keys
        // deserializeFields reads. Output fed back through evaluateJsonMap and applyJsonMap
        // therefore restores them. _id is not written.
        RealmBankingSettings realmObject = (RealmBankingSettings) instance;

        out.beginObject();
        out.name("enabled_by_user");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmObject.getEnabledByUser());
        out.name("completed_onboarding");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmObject.isOnboardingCompleted());
        out.name("enabled_autopayout");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmObject.isAutoPayoutEnabled());
        out.name("bank_account_linked");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_bankAccountLinkStatus());
        out.name("account_status");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_accountStatus());
        out.name("bank_link_card_dismissed");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmObject.isBankLinkCardDismissed());
        out.name("application_status");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_applicationStatus());
        out.endObject();
    }

    @Override
    public CompanySettings.Payments.I2gMoney.BankingSettings newInstance(boolean skipInit, Entity parent) {
        RealmBankingSettings instance = new RealmBankingSettings();

        // Each new instance gets a freshly generated id before anything else, so validate's _id
        // check passes for a fresh instance.
        instance.set_id(Entity.Companion.generateId());

        // The model's companion init block runs last, on the instance that already has its id.
        CompanySettings.Payments.I2gMoney.BankingSettings.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public CompanySettings.Payments.I2gMoney.BankingSettings clone(CompanySettings.Payments.I2gMoney.BankingSettings original, CompanySettings.Payments.I2gMoney.BankingSettings targetObject, boolean copyServerPrimaryKey, Entity targetParent) {
        RealmBankingSettings originalEntity = (RealmBankingSettings) original;
        // With no target given, newInstance creates one, so the copy carries its own fresh id
        // unless copyServerPrimaryKey is set.
        RealmBankingSettings targetEntity = (RealmBankingSettings) (targetObject != null ? targetObject : newInstance(false, targetParent));

        targetEntity.setEnabledByUser(originalEntity.getEnabledByUser());
        targetEntity.setOnboardingCompleted(originalEntity.isOnboardingCompleted());
        targetEntity.setAutoPayoutEnabled(originalEntity.isAutoPayoutEnabled());
        targetEntity.set_bankAccountLinkStatus(originalEntity.get_bankAccountLinkStatus());
        targetEntity.set_accountStatus(originalEntity.get_accountStatus());
        targetEntity.setBankLinkCardDismissed(originalEntity.isBankLinkCardDismissed());
        targetEntity.set_applicationStatus(originalEntity.get_applicationStatus());
        // The id is replaced only on request. Otherwise the target keeps its own id and stays
        // distinct from the original.
        if(copyServerPrimaryKey) {
            targetEntity.set_id(originalEntity.get_id());
        }


        // The typed status values are copied after the raw strings, so whatever these setters
        // store is written last.
        targetEntity.setAccountStatus(originalEntity.getAccountStatus());
        targetEntity.setBankAccountLinkStatus(originalEntity.getBankAccountLinkStatus());
        targetEntity.setApplicationStatus(originalEntity.getApplicationStatus());

        return targetEntity;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.I2gMoney.BankingSettings instance, boolean skipInit) {
        RealmBankingSettings realmObject = (RealmBankingSettings) instance;

        // With skipInit set, nothing is deleted. Otherwise Realm removes the object, which it
        // allows only for a managed object inside a write transaction.
        if (skipInit) return;

        RealmObject.deleteFromRealm(realmObject);

    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        RealmBankingSettings realmObject = (RealmBankingSettings) instance;
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.I2gMoney.BankingSettings, ?>> getDaoClass() {
        return null;
    }

    /**
     * Dirty and partial tracking is not kept for this entity: both queries return false and the
     * two setters below ignore their argument.
     */
    @Override
    public boolean isDirty(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        return false;
    }

    @Override
    public boolean isPartial(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.I2gMoney.BankingSettings instance, boolean isDirty) {
    }

    @Override
    public void setPartial(CompanySettings.Payments.I2gMoney.BankingSettings instance, boolean isPartial) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(CompanySettings.Payments.I2gMoney.BankingSettings instance, String fieldName) {
        // Names here are the model's property names, such as isOnboardingCompleted, not the JSON
        // keys. _id is reachable here even though JSON never carries it. Checks run in order and
        // the first match returns. An unknown name throws a RuntimeException naming the Realm
        // class.
        RealmBankingSettings objectEntity = (RealmBankingSettings) instance;

        if (fieldName.equals("enabledByUser")) {
            Boolean value = objectEntity.getEnabledByUser();
            return (V) value;
        }
        if (fieldName.equals("isOnboardingCompleted")) {
            Boolean value = objectEntity.isOnboardingCompleted();
            return (V) value;
        }
        if (fieldName.equals("isAutoPayoutEnabled")) {
            Boolean value = objectEntity.isAutoPayoutEnabled();
            return (V) value;
        }
        if (fieldName.equals("_bankAccountLinkStatus")) {
            String value = objectEntity.get_bankAccountLinkStatus();
            return (V) value;
        }
        if (fieldName.equals("_accountStatus")) {
            String value = objectEntity.get_accountStatus();
            return (V) value;
        }
        if (fieldName.equals("isBankLinkCardDismissed")) {
            Boolean value = objectEntity.isBankLinkCardDismissed();
            return (V) value;
        }
        if (fieldName.equals("_applicationStatus")) {
            String value = objectEntity.get_applicationStatus();
            return (V) value;
        }
        if (fieldName.equals("_id")) {
            String value = objectEntity.get_id();
            return (V) value;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmBankingSettings", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(CompanySettings.Payments.I2gMoney.BankingSettings instance, String fieldName, V value) {
        // Uses the same names as getFieldValue. The value is cast to the field's type, so passing,
        // say, a String for enabledByUser throws ClassCastException, and an unknown name throws
        // RuntimeException.
        RealmBankingSettings objectEntity = (RealmBankingSettings) instance;

        if (fieldName.equals("enabledByUser")) {
            objectEntity.setEnabledByUser((Boolean) value);
        } else if (fieldName.equals("isOnboardingCompleted")) {
            objectEntity.setOnboardingCompleted((Boolean) value);
        } else if (fieldName.equals("isAutoPayoutEnabled")) {
            objectEntity.setAutoPayoutEnabled((Boolean) value);
        } else if (fieldName.equals("_bankAccountLinkStatus")) {
            objectEntity.set_bankAccountLinkStatus((String) value);
        } else if (fieldName.equals("_accountStatus")) {
            objectEntity.set_accountStatus((String) value);
        } else if (fieldName.equals("isBankLinkCardDismissed")) {
            objectEntity.setBankLinkCardDismissed((Boolean) value);
        } else if (fieldName.equals("_applicationStatus")) {
            objectEntity.set_applicationStatus((String) value);
        } else if (fieldName.equals("_id")) {
            objectEntity.set_id((String) value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmBankingSettings", fieldName));
        }
    }

    @Override
    public String getUniquePropertyFieldName() {
        // No unique property or server primary key is declared, so this lookup and every key
        // lookup below return null, including the variants that take a map.
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> valueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> valueMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> valueMap) {
        return null;
    }

    @Override
    public Exception validate(CompanySettings.Payments.I2gMoney.BankingSettings instance) {
        // Returns the first failure as an exception instead of throwing it, and returns null when
        // every check passes. The raw strings and _id are checked before the typed status getters.
        // For example, an instance with a null _accountStatus returns the get_accountStatus
        // exception without reaching the typed checks. The Boolean fields are not checked, so they
        // may be null.
        RealmBankingSettings objectEntity = (RealmBankingSettings) instance;
    
        try {
            if (objectEntity.get_bankAccountLinkStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_bankAccountLinkStatus", "java.lang.String", null);
            }
            if (objectEntity.get_accountStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_accountStatus", "java.lang.String", null);
            }
            if (objectEntity.get_applicationStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_applicationStatus", "java.lang.String", null);
            }
            if (objectEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
    
    
        if (objectEntity.getAccountStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getAccountStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus", null);
        }
        if (objectEntity.getBankAccountLinkStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getBankAccountLinkStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus", null);
        }
        if (objectEntity.getApplicationStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getApplicationStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus", null);
        }
        } catch (Exception e) {
            // Any exception raised by a getter during the checks becomes the returned result
            // instead of propagating to the caller.
            return e;
        }

        return null;
    }

}
