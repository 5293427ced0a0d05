/*
 * Adapts CompanySettings.PaymentReminders to its Realm record, RealmPaymentReminders, using the
 * same evaluate-then-apply JSON flow and copy, validate and delete steps as other entity adapters.
 * Field access by name uses the stored Realm-side fields: a RealmList for _remindIn and a String
 * for _olsonTimeZone. JSON, cloning and newInstance instead go through the typed accessors, which
 * take a Set<Integer> and a TimeZone. JSON keys are snake_case (first_enabled_date, remind_in,
 * olson_timezone) and differ from the names that getFieldValue and setFieldValue accept. The _id
 * is never read from or written to JSON.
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

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class CompanySettingsPaymentRemindersEntityClassInfo implements EntityClassInfo<CompanySettings.PaymentReminders> {

    @Override
    public Class<CompanySettings.PaymentReminders> getEntityClass() {
        return CompanySettings.PaymentReminders.class;
    }

    @Override
    public Class<? extends Dao<CompanySettings.PaymentReminders, ?>> getDaoClass() {
        return null;
    }

    @Override
    public boolean isDirty(CompanySettings.PaymentReminders entity) {
        return false;
    }

    @Override
    public void setDirty(CompanySettings.PaymentReminders entity, boolean value) {
    }

    @Override
    public boolean isPartial(CompanySettings.PaymentReminders entity) {
        return false;
    }

    @Override
    public void setPartial(CompanySettings.PaymentReminders entity, boolean value) {
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.PaymentReminders entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.PaymentReminders entity) {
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
    public <V> V getFieldValue(CompanySettings.PaymentReminders entity, String fieldName) {
        // Names follow the Realm fields, not the JSON keys: "firstEnabledDate" works here but
        // "first_enabled_date" throws RuntimeException. A null name throws NullPointerException.
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
        //noinspection ConstantConditions
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        //noinspection ConstantConditions
        } else if (fieldName.equals("enabled")) {
            // The primitive boolean is boxed so it can be returned as the generic V.
            return (V) (Boolean) realmEntity.getEnabled();
        //noinspection ConstantConditions
        } else if (fieldName.equals("firstEnabledDate")) {
            return (V) realmEntity.getFirstEnabledDate();
        //noinspection ConstantConditions
        } else if (fieldName.equals("_remindIn")) {
            // This returns the raw stored list, not the Set<Integer> that getRemindIn gives to the
            // JSON and clone code.
            return (V) realmEntity.get_remindIn();
        //noinspection ConstantConditions
        } else if (fieldName.equals("_olsonTimeZone")) {
            return (V) realmEntity.get_olsonTimeZone();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaymentReminders doesn't have field: %s", fieldName));
        }

    }

    @Override
    public <V> void setFieldValue(CompanySettings.PaymentReminders entity, String fieldName, V fieldValue) {
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
        //noinspection ConstantConditions
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("enabled")) {
            // The value is unboxed, so it must be a non-null Boolean; null throws
            // NullPointerException, and any other type throws ClassCastException.
            realmEntity.setEnabled((boolean) (Boolean) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("firstEnabledDate")) {
            realmEntity.setFirstEnabledDate((Date) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("_remindIn")) {
            // This takes a RealmList directly; passing a Set here throws ClassCastException,
            // because Set values go through setRemindIn.
            realmEntity.set_remindIn((RealmList) fieldValue);
        //noinspection ConstantConditions
        } else if (fieldName.equals("_olsonTimeZone")) {
            realmEntity.set_olsonTimeZone((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPaymentReminders doesn't have field: %s", fieldName));
        }

    }

    /**
     * Deserialize
     */

    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Example: {"enabled":true,"remind_in":[3,7,3],"foo":1} yields {enabled=true,
        // remind_in={3,7}}, because a Set collapses repeated numbers and foo is skipped.
        deserializeFields.put("enabled", new TypeToken<Boolean>(){});
        deserializeFields.put("first_enabled_date", new TypeToken<Date>(){});
        deserializeFields.put("remind_in", new TypeToken<Set<Integer>>(){});
        // Date and TimeZone values are parsed by whatever adapters the supplied Gson instance
        // returns for those types.
        deserializeFields.put("olson_timezone", new TypeToken<TimeZone>(){});
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> resultMap = new HashMap<>();
        // A JSON null is consumed and produces an empty map, so applyJsonMap then changes nothing.
        if (jsonReader.peek() != JsonToken.NULL) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                TypeToken typeToken = deserializeFields.get(name);
                if (typeToken != null) {
                    resultMap.put(name, gson.<Object>getAdapter(typeToken).read(jsonReader));
                } else {
                    // Unregistered keys, including _id, are consumed unread so the object can be
                    // walked to endObject.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } else {
            jsonReader.nextNull();
        }
        return resultMap;
    }

    @Override
    public void applyJsonMap(CompanySettings.PaymentReminders entity, Map<String, ?> jsonMap, boolean fullUpdate) {
        // Only keys present in the map are applied, and an absent key keeps the current value.
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
        //noinspection ConstantConditions
        if (jsonMap.containsKey("enabled")) {
            // A JSON "enabled": null reaches this point as null, and unboxing it throws
            // NullPointerException.
            realmEntity.setEnabled((boolean) (Boolean) jsonMap.get("enabled"));
        }
        //noinspection ConstantConditions
        if (jsonMap.containsKey("first_enabled_date")) {
            realmEntity.setFirstEnabledDate((Date) jsonMap.get("first_enabled_date"));
        }
        //noinspection ConstantConditions
        if (jsonMap.containsKey("remind_in")) {
            // The map value must be a Set<Integer>, as produced by the remind_in token, and is
            // handed to the Set-typed setter that converts it for storage.
            realmEntity.setRemindIn((Set<Integer>) jsonMap.get("remind_in"));
        }
        //noinspection ConstantConditions
        if (jsonMap.containsKey("olson_timezone")) {
            realmEntity.setOlsonTimeZone((TimeZone) jsonMap.get("olson_timezone"));
        }
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public void ensureBacklinks(CompanySettings.PaymentReminders entity) {
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
    }


    /**
     * Serialize
     */

    @Override
    public void copyToJson(CompanySettings.PaymentReminders entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (entity != null) {
            RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
            jsonWriter.beginObject();
            //noinspection ConstantConditions
            jsonWriter.name("enabled");
            // All four keys are written on every call, null values included, as far as the writer
            // emits them; _id is left out.
            gson.<Boolean>getAdapter(new TypeToken<Boolean>(){})
                    .write(jsonWriter, realmEntity.getEnabled());
            //noinspection ConstantConditions
            jsonWriter.name("first_enabled_date");
            gson.<Date>getAdapter(new TypeToken<Date>(){})
                    .write(jsonWriter, realmEntity.getFirstEnabledDate());
            //noinspection ConstantConditions
            jsonWriter.name("remind_in");
            gson.<Set<Integer>>getAdapter(new TypeToken<Set<Integer>>(){})
                    .write(jsonWriter, realmEntity.getRemindIn());
            //noinspection ConstantConditions
            jsonWriter.name("olson_timezone");
            gson.<TimeZone>getAdapter(new TypeToken<TimeZone>(){})
                    .write(jsonWriter, realmEntity.getOlsonTimeZone());
            jsonWriter.endObject();
        } else {
            jsonWriter.nullValue();
        }
    }



    @Override
    public CompanySettings.PaymentReminders newInstance(boolean dirty, Entity entity) {
        RealmPaymentReminders resultEntity = new RealmPaymentReminders();
        @SuppressWarnings("ConstantConditions")
        String newUUID = Entity.Companion.generateId();
        resultEntity.set_id(newUUID);
        // remindIn starts as an empty set before the init block runs, because validate rejects a
        // null remindIn, so a fresh record passes.
        resultEntity.setRemindIn(new HashSet<>());
        CompanySettings.PaymentReminders.Companion.getInitBlock().invoke(resultEntity);
        return resultEntity;
    }

    @Override
    public CompanySettings.PaymentReminders clone(CompanySettings.PaymentReminders sourceEntity, CompanySettings.PaymentReminders destEntity, boolean keepId, Entity owner) {
        RealmPaymentReminders resultEntity = (RealmPaymentReminders) destEntity;
        RealmPaymentReminders sourceRealmEntity = (RealmPaymentReminders) sourceEntity;
        // A missing destination is replaced by a new record with its own generated id and empty
        // remindIn. That id is kept unless keepId is true.
        if (resultEntity == null) {
            resultEntity = (RealmPaymentReminders) newInstance(false, owner);
        }
        //noinspection ConstantConditions
        if (keepId) {
            resultEntity.set_id(sourceRealmEntity.get_id());
        }
        resultEntity.setEnabled(sourceRealmEntity.getEnabled());
        resultEntity.setFirstEnabledDate(sourceRealmEntity.getFirstEnabledDate());
        // The reminder days are copied through the Set-typed getter and setter rather than the raw
        // RealmList field.
        resultEntity.setRemindIn(sourceRealmEntity.getRemindIn());
        resultEntity.setOlsonTimeZone(sourceRealmEntity.getOlsonTimeZone());
        return resultEntity;
    }

    @Override
    public Exception validate(CompanySettings.PaymentReminders entity) {
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
        // Checks run in order and stop at the first failure: _id before remindIn. Exceptions
        // thrown during the checks are returned, not propagated.
        try {
            //noinspection ConstantConditions
            if ((realmEntity.get_id()) == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

            //noinspection ConstantConditions
            if ((realmEntity.getRemindIn()) == null) {
                return new EntityClassInfo.PropertyValidationException("getRemindIn", "java.util.Set<java.lang.Integer>", null);
            }

        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(CompanySettings.PaymentReminders entity, boolean child) {
        RealmPaymentReminders realmEntity = (RealmPaymentReminders) entity;
        // Only a top-level delete removes the record from Realm; with child true, this method
        // deletes nothing.
        if (!child) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

}
