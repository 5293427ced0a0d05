/*
 * Maps the I2gMoney instant payout settings, stored as a RealmInstantPayoutSettings with an id and
 * two flags, between JSON, the Realm store and the model. The JSON keys "enabled_autopayout" and
 * "completed_onboarding" map to the autoPayoutEnabled and onboardingCompleted properties. It has
 * no child objects, so deletion removes only this row, dirty and partial checks always return
 * false, and ensureBacklinks does nothing. The parent I2gMoney class info calls these methods for
 * its instant payout child.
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

public class CompanySettingsPaymentsI2gMoneyInstantPayoutSettingsEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.I2gMoney.InstantPayoutSettings> {

    @Override public Class<CompanySettings.Payments.I2gMoney.InstantPayoutSettings> getEntityClass() {
        return CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class;
    }

    /**
     * Only these two keys are read from JSON, both as Boolean. Gson's Boolean adapter can return
     * null for a JSON null.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        
        deserializeFields.put("enabled_autopayout", new TypeToken<Boolean>() {});
        

        
        deserializeFields.put("completed_onboarding", new TypeToken<Boolean>() {});
        
    }

    /**
     * Works like the parent's reader. For example {"enabled_autopayout":true,"x":2} gives
     * {enabled_autopayout=true}. A JSON null gives an empty map, and unknown keys are skipped so
     * the reader stays aligned.
     */
    @Override public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                Object value = gson.getAdapter(typeToken).read(reader);
                map.put(name, value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public CompanySettings.Payments.I2gMoney.InstantPayoutSettings newInstance(final boolean generateId, final Entity parent) {
        RealmInstantPayoutSettings ret = new RealmInstantPayoutSettings();

        
        ret.set_id(Entity.Companion.generateId());
        

        CompanySettings.Payments.I2gMoney.InstantPayoutSettings.Companion.getInitBlock().invoke(ret);

        return ret;
    }

    @Override
    public CompanySettings.Payments.I2gMoney.InstantPayoutSettings clone(final CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, CompanySettings.Payments.I2gMoney.InstantPayoutSettings ret, boolean cloneId, Entity parent) {
        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;

        if (ret == null) {
            ret = newInstance(false, parent);
        }
        RealmInstantPayoutSettings ret0 = (RealmInstantPayoutSettings) ret;

        if (cloneId) {
            ret0.set_id(entity0.get_id());
        }

        
        ret0.setAutoPayoutEnabled(entity0.isAutoPayoutEnabled());
        

        
        ret0.setOnboardingCompleted(entity0.isOnboardingCompleted());
        

        return ret;
    }

    @Override
    public Exception validate(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;

        try {
            
            
            if (entity0.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            
        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, boolean keepForLater) {
        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;

        if (!keepForLater) {
            RealmObject.deleteFromRealm(entity0);
        }
    }

    @Override
    public boolean isDirty(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        if (entity == null) {
            return false;
        }

        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, boolean value) {
        if (entity == null) {
            return;
        }

    }

    @Override
    public boolean isPartial(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        if (entity == null) {
            return false;
        }

        return false;
    }

    @Override
    public void setPartial(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, boolean value) {
        if (entity == null) {
            return;
        }

    }

    @Override
    public void applyJsonMap(CompanySettings.Payments.I2gMoney.InstantPayoutSettings ret, Map<String, ?> map, boolean dirty) {
        RealmInstantPayoutSettings ret0 = (RealmInstantPayoutSettings) ret;

        
        if (map.containsKey("enabled_autopayout")) {
            Boolean entityField_AutoPayoutEnabled = (Boolean) map.get("enabled_autopayout");

            ret0.setAutoPayoutEnabled(entityField_AutoPayoutEnabled);
            
        }
        

        
        if (map.containsKey("completed_onboarding")) {
            Boolean entityField_OnboardingCompleted = (Boolean) map.get("completed_onboarding");

            ret0.setOnboardingCompleted(entityField_OnboardingCompleted);
            
        }
        
    }

    @Override
    public void copyToJson(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;


        writer.beginObject();

        writer.name("enabled_autopayout");
        
        TypeToken typeToken0 = new TypeToken<Boolean>() {};
        gson.getAdapter(typeToken0).write(writer, entity0.isAutoPayoutEnabled());
        

        writer.name("completed_onboarding");
        
        TypeToken typeToken1 = new TypeToken<Boolean>() {};
        gson.getAdapter(typeToken1).write(writer, entity0.isOnboardingCompleted());
        

        writer.endObject();
    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        RealmInstantPayoutSettings longlink = (RealmInstantPayoutSettings) entity;

        
    }

    @Override
    public <V> V getFieldValue(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, String fieldName) {
        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;

        
        
        if (fieldName.equals("_id")) {
            return (V) entity0.get_id();
        }
        

        
        if (fieldName.equals("isAutoPayoutEnabled")) {
            return (V) Boolean.valueOf(entity0.isAutoPayoutEnabled());
        }
        

        
        if (fieldName.equals("isOnboardingCompleted")) {
            return (V) Boolean.valueOf(entity0.isOnboardingCompleted());
        }
        
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings", fieldName));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity, String fieldName, V value) {
        RealmInstantPayoutSettings entity0 = (RealmInstantPayoutSettings) entity;

        
        
        if (fieldName.equals("_id")) {
            entity0.set_id((String) value);
            return;
        }
        

        
        if (fieldName.equals("isAutoPayoutEnabled")) {
            entity0.setAutoPayoutEnabled((Boolean) value);
            return;
        }
        

        
        if (fieldName.equals("isOnboardingCompleted")) {
            entity0.setOnboardingCompleted((Boolean) value);
            return;
        }
        
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings", fieldName));
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.I2gMoney.InstantPayoutSettings, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        return null;
    }

    @Override public String getServerPrimaryKeyValue(Map<String, ?> entityMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityMap) {
        return null;
    }

    @Override public String getUniquePropertyFieldName() {
        return null;
    }

    @Override public String getUniquePropertyValue(CompanySettings.Payments.I2gMoney.InstantPayoutSettings entity) {
        return null;
    }

    @Override public String getUniquePropertyValue(Map<String, ?> entityMap) {
        return null;
    }
}
