/*
 * Maps the I2gMoney payment settings, stored as a RealmI2gMoney with three child settings objects
 * (ccp, banking and instant payout), between JSON, the Realm store and the model. Every method
 * that touches the entity's data casts it to RealmI2gMoney, so it expects objects made by
 * newInstance or otherwise stored as that Realm class. Reading runs in two steps: evaluateJsonMap
 * turns a JSON object into a key-to-value map, then applyJsonMap pushes each nested map into the
 * matching child object that already exists. copyToJson writes the same three keys back out.
 * Cloning, deletion, dirty and partial flags and backlinks are handed to each child's class info,
 * looked up through EntityClassInfo.Companion.from.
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
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompanySettingsPaymentsI2gMoneyEntityClassInfo implements EntityClassInfo<CompanySettings.Payments.I2gMoney> {

    @Override public Class<CompanySettings.Payments.I2gMoney> getEntityClass() {
        return CompanySettings.Payments.I2gMoney.class;
    }

    /**
     * Lists the only JSON keys that are kept, each with the type Gson uses to read its value. The
     * key "instant_transfer" feeds the instantPayout property. Each value is read as a
     * JsonMapEntity wrapping the child type, and applyJsonMap later unwraps it with getMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        
        deserializeFields.put("ccp", new TypeToken<JsonMapEntity<CompanySettings.Payments.I2gMoney.CcpSettings>>() {});
        

        
        deserializeFields.put("banking", new TypeToken<JsonMapEntity<CompanySettings.Payments.I2gMoney.BankingSettings>>() {});
        

        
        deserializeFields.put("instant_transfer", new TypeToken<JsonMapEntity<CompanySettings.Payments.I2gMoney.InstantPayoutSettings>>() {});
        
    }

    /**
     * Reads one JSON object into a map that holds only the keys listed in deserializeFields. For
     * example {"ccp":{...},"other":1} gives a map with just "ccp", because "other" is skipped. If
     * a key appears twice, the later value replaces the earlier one in the HashMap.
     */
    @Override public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        // A JSON null must be consumed with nextNull so the reader moves past it; the caller then
        // gets an empty map, which makes applyJsonMap change nothing.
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
                // Unknown keys must still be skipped; otherwise their value would be read as the
                // next name and parsing would fail.
                reader.skipValue();
            }
        }
        reader.endObject();

        return map;
    }

    @Override
    public CompanySettings.Payments.I2gMoney newInstance(final boolean generateId, final Entity parent) {
        RealmI2gMoney ret = new RealmI2gMoney();

        
        ret.set_id(Entity.Companion.generateId());
        

        
        ret.setCcp((CompanySettings.Payments.I2gMoney.CcpSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).newInstance(generateId, ret));
        

        

        
        ret.setBanking((MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).newInstance(generateId, ret));
        

        

        
        ret.setInstantPayout((MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).newInstance(generateId, ret));
        

        

        // The init block runs last, so it sees the fully built children and can override their
        // defaults.
        CompanySettings.Payments.I2gMoney.Companion.getInitBlock().invoke(ret);

        return ret;
    }

    @Override
    public CompanySettings.Payments.I2gMoney clone(final CompanySettings.Payments.I2gMoney entity, CompanySettings.Payments.I2gMoney ret, boolean cloneId, Entity parent) {
        RealmI2gMoney entity0 = (RealmI2gMoney) entity;

        if (ret == null) {
            ret = newInstance(false, parent);
        }
        RealmI2gMoney ret0 = (RealmI2gMoney) ret;

        if (cloneId) {
            ret0.set_id(entity0.get_id());
        }

        
        CompanySettings.Payments.I2gMoney.CcpSettings cloneccp = entity0.getCcp();
        if (cloneccp != null) {
            // The clone target is passed as null, so each child is always a new object owned by
            // ret0 and is never shared with the source.
            ret0.setCcp((CompanySettings.Payments.I2gMoney.CcpSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).clone(cloneccp, null, cloneId, ret0));
        } else {
            // A null child in the source is copied as null, even if ret already had a child there.
            ret0.setCcp(null);
        }
        

        
        MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings clonebanking = entity0.getBanking();
        if (clonebanking != null) {
            ret0.setBanking((MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).clone(clonebanking, null, cloneId, ret0));
        } else {
            ret0.setBanking(null);
        }
        

        
        MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings cloneinstantPayout = entity0.getInstantPayout();
        if (cloneinstantPayout != null) {
            ret0.setInstantPayout((MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings) EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).clone(cloneinstantPayout, null, cloneId, ret0));
        } else {
            ret0.setInstantPayout(null);
        }
        

        return ret;
    }

    @Override
    public Exception validate(CompanySettings.Payments.I2gMoney entity) {
        RealmI2gMoney entity0 = (RealmI2gMoney) entity;

        try {
            
            
            if (entity0.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            

            
            
            if (entity0.getCcp() == null) return new PropertyValidationException("getCcp", "com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.CcpSettings", null);
            

            
            
            if (entity0.getBanking() == null) return new PropertyValidationException("getBanking", "com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings", null);
            

            
            
            if (entity0.getInstantPayout() == null) return new PropertyValidationException("getInstantPayout", "com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings", null);
            

            
        } catch (Exception e) {
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(CompanySettings.Payments.I2gMoney entity, boolean keepForLater) {
        RealmI2gMoney entity0 = (RealmI2gMoney) entity;

        
        RealmCcpSettings realmCcp = entity0.get_ccp();
        
        if (realmCcp != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).cascadeDelete(realmCcp, false);
        }

        

        
        RealmBankingSettings realmBanking = entity0.get_banking();
        
        if (realmBanking != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).cascadeDelete(realmBanking, false);
        }

        

        
        RealmInstantPayoutSettings realmInstantPayout = entity0.get_instantPayout();
        
        if (realmInstantPayout != null) {
            EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).cascadeDelete(realmInstantPayout, false);
        }

        

        if (!keepForLater) {
            // Removes the parent only after its children have been handled.
            RealmObject.deleteFromRealm(entity0);
        }
    }

    @Override
    public boolean isDirty(CompanySettings.Payments.I2gMoney entity) {
        if (entity == null) {
            return false;
        }

        
        boolean b;
        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).isDirty(entity.getCcp());
        if (b) {
            return true;
        }
        

        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).isDirty(entity.getBanking());
        if (b) {
            return true;
        }
        

        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).isDirty(entity.getInstantPayout());
        if (b) {
            return true;
        }
        

        return false;
    }

    @Override
    public void setDirty(CompanySettings.Payments.I2gMoney entity, boolean value) {
        if (entity == null) {
            return;
        }

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).setDirty(entity.getCcp(), value);
        

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).setDirty(entity.getBanking(), value);
        

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).setDirty(entity.getInstantPayout(), value);
        
    }

    @Override
    public boolean isPartial(CompanySettings.Payments.I2gMoney entity) {
        if (entity == null) {
            return false;
        }

        
        boolean b;
        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).isPartial(entity.getCcp());
        if (b) {
            return true;
        }
        

        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).isPartial(entity.getBanking());
        if (b) {
            return true;
        }
        

        
        b  = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).isPartial(entity.getInstantPayout());
        if (b) {
            return true;
        }
        

        return false;
    }

    @Override
    public void setPartial(CompanySettings.Payments.I2gMoney entity, boolean value) {
        if (entity == null) {
            return;
        }

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).setPartial(entity.getCcp(), value);
        

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).setPartial(entity.getBanking(), value);
        

        
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).setPartial(entity.getInstantPayout(), value);
        
    }

    @Override
    public void applyJsonMap(CompanySettings.Payments.I2gMoney ret, Map<String, ?> map, boolean dirty) {
        RealmI2gMoney ret0 = (RealmI2gMoney) ret;

        
        if (map.containsKey("ccp")) {
            JsonMapEntity nested_CcpSettings = (JsonMapEntity) map.get("ccp");
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class);

                classInfo.applyJsonMap(ret0.getCcp(), nested_CcpSettings.getMap(), dirty);
            
        }
        

        
        if (map.containsKey("banking")) {
            JsonMapEntity nested_BankingSettings = (JsonMapEntity) map.get("banking");
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class);

                classInfo.applyJsonMap(ret0.getBanking(), nested_BankingSettings.getMap(), dirty);
            
        }
        

        
        if (map.containsKey("instant_transfer")) {
            JsonMapEntity nested_InstantPayoutSettings = (JsonMapEntity) map.get("instant_transfer");
            EntityClassInfo classInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class);

                classInfo.applyJsonMap(ret0.getInstantPayout(), nested_InstantPayoutSettings.getMap(), dirty);
            
        }
        
    }

    @Override
    public void copyToJson(CompanySettings.Payments.I2gMoney entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmI2gMoney entity0 = (RealmI2gMoney) entity;


        writer.beginObject();

        writer.name("ccp");
        TypeToken typeToken0 = new TypeToken<CompanySettings.Payments.I2gMoney.CcpSettings>() {};
        gson.getAdapter(typeToken0).write(writer, entity0.getCcp());

        writer.name("banking");
        TypeToken typeToken1 = new TypeToken<CompanySettings.Payments.I2gMoney.BankingSettings>() {};
        gson.getAdapter(typeToken1).write(writer, entity0.getBanking());

        writer.name("instant_transfer");
        TypeToken typeToken2 = new TypeToken<CompanySettings.Payments.I2gMoney.InstantPayoutSettings>() {};
        gson.getAdapter(typeToken2).write(writer, entity0.getInstantPayout());

        writer.endObject();
    }

    @Override
    public void ensureBacklinks(CompanySettings.Payments.I2gMoney entity) {
        RealmI2gMoney longlink = (RealmI2gMoney) entity;

        
        CompanySettings.Payments.I2gMoney.CcpSettings backlink0 = longlink.getCcp();
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.CcpSettings.class).ensureBacklinks(backlink0);
        

        
        MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings backlink1 = longlink.getBanking();
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.BankingSettings.class).ensureBacklinks(backlink1);
        

        
        MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings backlink2 = longlink.getInstantPayout();
        EntityClassInfo.Companion.from(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class).ensureBacklinks(backlink2);
        
    }

    @Override
    public <V> V getFieldValue(CompanySettings.Payments.I2gMoney entity, String fieldName) {
        RealmI2gMoney entity0 = (RealmI2gMoney) entity;

        
        
        if (fieldName.equals("_id")) {
            return (V) entity0.get_id();
        }
        

        
        if (fieldName.equals("_ccp")) {
            return (V) entity0.get_ccp();
        }
        

        
        if (fieldName.equals("_banking")) {
            return (V) entity0.get_banking();
        }
        

        
        if (fieldName.equals("_instantPayout")) {
            return (V) entity0.get_instantPayout();
        }
        
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmI2gMoney", fieldName));
    }

    @Override
    public <V> void setFieldValue(CompanySettings.Payments.I2gMoney entity, String fieldName, V value) {
        RealmI2gMoney entity0 = (RealmI2gMoney) entity;

        
        
        if (fieldName.equals("_id")) {
            entity0.set_id((String) value);
            return;
        }
        

        
        if (fieldName.equals("_ccp")) {
            entity0.set_ccp((RealmCcpSettings) value);
            return;
        }
        

        
        if (fieldName.equals("_banking")) {
            entity0.set_banking((RealmBankingSettings) value);
            return;
        }
        

        
        if (fieldName.equals("_instantPayout")) {
            entity0.set_instantPayout((RealmInstantPayoutSettings) value);
            return;
        }
        
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmI2gMoney", fieldName));
    }

    @Override
    public Class<? extends Dao<CompanySettings.Payments.I2gMoney, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.Payments.I2gMoney entity) {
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

    @Override public String getUniquePropertyValue(CompanySettings.Payments.I2gMoney entity) {
        return null;
    }

    @Override public String getUniquePropertyValue(Map<String, ?> entityMap) {
        return null;
    }
}
