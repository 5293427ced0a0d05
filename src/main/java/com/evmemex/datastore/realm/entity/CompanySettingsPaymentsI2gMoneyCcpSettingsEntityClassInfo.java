/*
 * Maps the CcpSettings model onto its Realm-backed class, RealmCcpSettings, for JSON reading and
 * writing, cloning, deletion, access to fields by name, and validation. JSON flows through
 * evaluateJsonMap into a map keyed by snake_case names, which applyJsonMap writes onto an instance
 * key by key, while copyToJson writes the same five keys back. The card-type list has two views:
 * the JSON methods and clone use a List<String> through getAvailableCardTypes and
 * setAvailableCardTypes, while getFieldValue, setFieldValue and cascadeDelete use the stored
 * RealmList of RealmStringPrimitive. Every method casts to RealmCcpSettings, and no unique
 * property, server key or DAO is declared.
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
import com.evmemex.datastore.realm.RealmStringPrimitive;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySettingsPaymentsI2gMoneyCcpSettingsEntityClassInfo
        implements EntityClassInfo<CompanySettings.Payments.I2gMoney.CcpSettings> {

    /**
     * Maps each JSON key to the Gson type used to read it. available_card_types is read as a
     * List<String>, so Gson produces an ordinary list, not a RealmList. _id has no entry and is
     * never read from JSON.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("account_status", new TypeToken<String>() {});
        deserializeFields.put("enabled_by_user", new TypeToken<Boolean>() {});
        deserializeFields.put("bank_account_linked", new TypeToken<String>() {});
        deserializeFields.put("application_status", new TypeToken<String>() {});
        deserializeFields.put("available_card_types", new TypeToken<List<String>>() {});
    }

    @Override
    public Class<CompanySettings.Payments.I2gMoney.CcpSettings> getEntityClass() {
        return CompanySettings.Payments.I2gMoney.CcpSettings.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> values = new HashMap<>();
        // A JSON null in place of the object yields an empty map, which leaves an instance
        // unchanged when applied.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return values;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Unknown keys are skipped whole, nested values included. A known key holding JSON
            // null is kept with a null value. A repeated key keeps its last value.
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
    public void applyJsonMap(CompanySettings.Payments.I2gMoney.CcpSettings instance, Map<String, ?> values, boolean skipServerPrimaryKey) {

        // Only keys present in the map are applied, so a partial map updates just those fields,
        // and a key present with a null value sets that field to null.
        RealmCcpSettings realmObject = (RealmCcpSettings) instance;

        if(values.containsKey("account_status")) realmObject.set_accountStatus((String) values.get("account_status"));
        if(values.containsKey("enabled_by_user")) realmObject.setEnabledByUser((Boolean) values.get("enabled_by_user"));
        if(values.containsKey("bank_account_linked")) realmObject.set_bankAccountLinkStatus((String) values.get("bank_account_linked"));
        if(values.containsKey("application_status")) realmObject.set_applicationStatus((String) values.get("application_status"));
        // The Gson-built List<String> is handed to setAvailableCardTypes as is.
        if(values.containsKey("available_card_types")) realmObject.setAvailableCardTypes((List<String>) values.get("available_card_types"));

    }

    @Override
    public void copyToJson(CompanySettings.Payments.I2gMoney.CcpSettings instance, Gson gson, JsonWriter out) throws IOException {
        // A null instance is written as JSON null, which evaluateJsonMap reads back as an empty
        // map.
        if (instance == null ) {
            out.nullValue();
            return;
        }
        // Writes all five fields every time under the keys deserializeFields reads, so the output
        // round-trips through evaluateJsonMap and applyJsonMap. _id is not written.
        RealmCcpSettings realmObject = (RealmCcpSettings) instance;

        out.beginObject();
        out.name("account_status");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_accountStatus());
        out.name("enabled_by_user");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, realmObject.getEnabledByUser());
        out.name("bank_account_linked");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_bankAccountLinkStatus());
        out.name("application_status");
        gson.getAdapter(new TypeToken<String>() {}).write(out, realmObject.get_applicationStatus());
        out.name("available_card_types");
        // The list is written through its List<String> view, so it appears as a JSON array of
        // strings.
        gson.getAdapter(new TypeToken<List<String>>() {}).write(out, realmObject.getAvailableCardTypes());
        out.endObject();
    }

    @Override
    public CompanySettings.Payments.I2gMoney.CcpSettings newInstance(boolean skipInit, Entity parent) {
        RealmCcpSettings instance = new RealmCcpSettings();

        // A fresh id is generated first, so validate's _id check passes for a new instance.
        instance.set_id(Entity.Companion.generateId());
        // Seeds an empty RealmList so a new instance starts with no card types rather than a null
        // list.
        instance.setAvailableCardTypes(new RealmList<>());

        CompanySettings.Payments.I2gMoney.CcpSettings.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public CompanySettings.Payments.I2gMoney.CcpSettings clone(CompanySettings.Payments.I2gMoney.CcpSettings original, CompanySettings.Payments.I2gMoney.CcpSettings targetObject, boolean copyServerPrimaryKey, Entity targetParent) {
        RealmCcpSettings originalEntity = (RealmCcpSettings) original;
        // With no target given, newInstance creates one with its own fresh id and an empty
        // card-type list, which the copy below then fills.
        RealmCcpSettings targetEntity = (RealmCcpSettings) (targetObject != null ? targetObject : newInstance(false, targetParent));

        // The original's id is taken only on request. Otherwise the target keeps its own id.
        if(copyServerPrimaryKey) {
            targetEntity.set_id(originalEntity.get_id());
        }
        targetEntity.set_accountStatus(originalEntity.get_accountStatus());
        targetEntity.setEnabledByUser(originalEntity.getEnabledByUser());
        targetEntity.set_bankAccountLinkStatus(originalEntity.get_bankAccountLinkStatus());
        targetEntity.set_applicationStatus(originalEntity.get_applicationStatus());

        // The typed status values are copied after the raw strings, so whatever these setters
        // store is written last.
        targetEntity.setAccountStatus(originalEntity.getAccountStatus());
        targetEntity.setBankAccountLinkStatus(originalEntity.getBankAccountLinkStatus());
        targetEntity.setApplicationStatus(originalEntity.getApplicationStatus());
        // The card types are copied through the List<String> getter and setter, not the raw
        // RealmList.
        targetEntity.setAvailableCardTypes(originalEntity.getAvailableCardTypes());

        return targetEntity;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.I2gMoney.CcpSettings instance, boolean skipInit) {
        RealmCcpSettings realmObject = (RealmCcpSettings) instance;

        // The list's RealmStringPrimitive entries are deleted before the skipInit check. With
        // skipInit set, the list is emptied but the object itself stays. Realm performs these
        // deletions only on managed objects inside a write transaction.
        RealmList<RealmStringPrimitive> availableCardTypes = realmObject.get_availableCardTypes();
        if (availableCardTypes != null) availableCardTypes.deleteAllFromRealm();

        if (skipInit) return;

        RealmObject.deleteFromRealm(realmObject);

    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
        RealmCcpSettings realmObject = (RealmCcpSettings) instance;
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.I2gMoney.CcpSettings, ?>> getDaoClass() {
        return null;
    }

    /**
     * Dirty and partial tracking is not kept here: both queries return false and both setters
     * below ignore their argument.
     */
    @Override
    public boolean isDirty(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
        return false;
    }

    @Override
    public boolean isPartial(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.I2gMoney.CcpSettings instance, boolean isDirty) {
    }

    @Override
    public void setPartial(CompanySettings.Payments.I2gMoney.CcpSettings instance, boolean isPartial) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(CompanySettings.Payments.I2gMoney.CcpSettings instance, String fieldName) {
        // Names are property names, not JSON keys, and are checked in order until one matches.
        // _availableCardTypes returns the raw RealmList<RealmStringPrimitive>, not the
        // List<String> the JSON side uses. An unknown name throws a RuntimeException.
        RealmCcpSettings objectEntity = (RealmCcpSettings) instance;

        if (fieldName.equals("_id")) {
            String value = objectEntity.get_id();
            return (V) value;
        }
        if (fieldName.equals("_accountStatus")) {
            String value = objectEntity.get_accountStatus();
            return (V) value;
        }
        if (fieldName.equals("enabledByUser")) {
            Boolean value = objectEntity.getEnabledByUser();
            return (V) value;
        }
        if (fieldName.equals("_bankAccountLinkStatus")) {
            String value = objectEntity.get_bankAccountLinkStatus();
            return (V) value;
        }
        if (fieldName.equals("_applicationStatus")) {
            String value = objectEntity.get_applicationStatus();
            return (V) value;
        }
        if (fieldName.equals("_availableCardTypes")) {
            RealmList<RealmStringPrimitive> value = objectEntity.get_availableCardTypes();
            return (V) value;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCcpSettings", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(CompanySettings.Payments.I2gMoney.CcpSettings instance, String fieldName, V value) {
        // Each value is cast to the field's stored type. _availableCardTypes expects a
        // RealmList<RealmStringPrimitive>, so passing a plain ArrayList of strings throws
        // ClassCastException. An unknown name throws RuntimeException.
        RealmCcpSettings objectEntity = (RealmCcpSettings) instance;

        if (fieldName.equals("_id")) {
            objectEntity.set_id((String) value);
        } else if (fieldName.equals("_accountStatus")) {
            objectEntity.set_accountStatus((String) value);
        } else if (fieldName.equals("enabledByUser")) {
            objectEntity.setEnabledByUser((Boolean) value);
        } else if (fieldName.equals("_bankAccountLinkStatus")) {
            objectEntity.set_bankAccountLinkStatus((String) value);
        } else if (fieldName.equals("_applicationStatus")) {
            objectEntity.set_applicationStatus((String) value);
        } else if (fieldName.equals("_availableCardTypes")) {
            objectEntity.set_availableCardTypes((RealmList<RealmStringPrimitive>) value);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCcpSettings", fieldName));
        }
    }

    @Override
    public String getUniquePropertyFieldName() {
        // No unique property or server primary key is declared, so this lookup and each key lookup
        // below return null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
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
    public String getServerPrimaryKeyValue(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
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
    public Exception validate(CompanySettings.Payments.I2gMoney.CcpSettings instance) {
        // Returns the first failing check as an exception, or null when all pass. _id and the raw
        // strings are checked before the typed getters. enabledByUser is not checked and may be
        // null.
        RealmCcpSettings objectEntity = (RealmCcpSettings) instance;
    
        try {
            if (objectEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (objectEntity.get_accountStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_accountStatus", "java.lang.String", null);
            }
            if (objectEntity.get_bankAccountLinkStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_bankAccountLinkStatus", "java.lang.String", null);
            }
            if (objectEntity.get_applicationStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("get_applicationStatus", "java.lang.String", null);
            }
    
    
        if (objectEntity.getAccountStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getAccountStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus", null);
        }
        if (objectEntity.getBankAccountLinkStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getBankAccountLinkStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus", null);
        }
        if (objectEntity.getApplicationStatus() == null) {
            return new EntityClassInfo.PropertyValidationException("getApplicationStatus", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus", null);
        }
        // The card-type list is checked last. An empty list passes and only null fails, so the
        // list newInstance seeds passes.
        if (objectEntity.getAvailableCardTypes() == null) {
            return new EntityClassInfo.PropertyValidationException("getAvailableCardTypes", "java.util.List<java.lang.String>", null);
        }
        } catch (Exception e) {
            // An exception thrown by any getter during the checks is returned as the validation
            // result rather than propagated.
            return e;
        }

        return null;
    }

}
