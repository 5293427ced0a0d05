/*
 * Converts the Realm-backed total-limit record, a daily and a monthly Long plus a generated String
 * _id, to and from JSON, and carries out the datastore's generic entity operations on it. JSON is
 * first decoded into a name-to-value map by evaluateJsonMap, guided by the static
 * deserializeFields table, and applyJsonMap then sets those values on an entity. copyToJson writes
 * the entity back out. Each method casts to RealmOutboundTotalLimit, so another implementation of
 * the interface fails with ClassCastException.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundTotalLimitEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit> {

    @Override
    public Class<OutboundTotalLimit> getEntityClass() {
        return OutboundTotalLimit.class;
    }

    /**
     * Builds the map without changing any entity. A JSON null is consumed and gives an empty map.
     * Known names are decoded as Long, unknown ones skipped: {"monthly":9000,"note":"x"} gives
     * monthly=9000L only. A name that appears twice keeps its last value.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader json) throws IOException {
        Map<String, Object> values = new HashMap<>();
        if (json.peek() == JsonToken.NULL) {
            json.nextNull();
            return values;
        }
        json.beginObject();
        while (json.hasNext()) {
            String name = json.nextName();
            TypeToken token = getDeserializeFields().get(name);
            if (token != null) {
                values.put(name, gson.getAdapter(token).read(json));
            } else {
                // unknown fields are ignored
                json.skipValue();
            }
        }
        json.endObject();
        return values;
    }

    /**
     * Absent keys leave their field as it was, while a key mapped to null sets null. Values other
     * than Long fail the cast.
     */
    @Override
    public void applyJsonMap(
            OutboundTotalLimit idlEntity,
            Map<String, ?> map,
            boolean lazy
    ) {
        RealmOutboundTotalLimit realmIdlEntity = (RealmOutboundTotalLimit) idlEntity;
        Map<String, Object> values = (Map<String, Object>) map;
        if (values.containsKey("daily")) {
            Long it = (Long) values.get("daily");
            realmIdlEntity.setDaily(it);
        }
        if (values.containsKey("monthly")) {
            Long it = (Long) values.get("monthly");
            realmIdlEntity.setMonthly(it);
        }
    }

    /**
     * Writes JSON null for a null entity; otherwise an object with daily and then monthly, always
     * both, with no _id. Daily 100 and monthly 3000 give {"daily":100,"monthly":3000}.
     */
    @Override
    public void copyToJson(
            OutboundTotalLimit idlEntity,
            Gson gson,
            JsonWriter json
    ) throws IOException {
        if (idlEntity == null) {
            json.nullValue();
            return;
        }
        RealmOutboundTotalLimit realmIdlEntity = (RealmOutboundTotalLimit) idlEntity;
        json.beginObject();
        {
            json.name("daily");
            Long dailyValue = realmIdlEntity.getDaily();
            TypeAdapter<Long> typeAdapterLong = gson.getAdapter(new TypeToken<Long>() {
            });
            typeAdapterLong.write(json, dailyValue);
        }
        {
            json.name("monthly");
            Long monthlyValue = realmIdlEntity.getMonthly();
            TypeAdapter<Long> typeAdapterLong = gson.getAdapter(new TypeToken<Long>() {
            });
            typeAdapterLong.write(json, monthlyValue);
        }
        json.endObject();
    }

    /**
     * The fresh _id is set before the init block, so the block already sees it.
     */
    @Override
    public OutboundTotalLimit newInstance(boolean empty, Entity owner) {
        RealmOutboundTotalLimit entity = new RealmOutboundTotalLimit();
        entity.set_id(Entity.Companion.generateId());
        OutboundTotalLimit.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public OutboundTotalLimit clone(
            OutboundTotalLimit idlEntitySrc,
            OutboundTotalLimit idlEntityDst,
            boolean cloneGenerated,
            Entity owner
    ) {
        RealmOutboundTotalLimit srcEntity = (RealmOutboundTotalLimit) idlEntitySrc;
        // A missing destination is created by newInstance and therefore holds a new _id of its
        // own.
        RealmOutboundTotalLimit realmIdlEntity = (RealmOutboundTotalLimit) (idlEntityDst != null ? idlEntityDst : newInstance(false, owner));
        {
            Long fieldValue = srcEntity.getDaily();
            // Null source limits are copied as 0: daily 700 and monthly null give 700 and 0.
            realmIdlEntity.setDaily(fieldValue != null ? fieldValue : 0L);
        }
        {
            Long fieldValue = srcEntity.getMonthly();
            realmIdlEntity.setMonthly(fieldValue != null ? fieldValue : 0L);
        }
        // The source _id replaces the destination's only when cloneGenerated is set.
        if (cloneGenerated) {
            {
                String fieldValue = srcEntity.get_id();
                realmIdlEntity.set_id(fieldValue);
            }
        }
        return realmIdlEntity;
    }

    /**
     * Returns the problem instead of throwing, or null when valid. Only a null _id is reported,
     * along with any exception raised while reading it.
     */
    @Override
    public Exception validate(OutboundTotalLimit idlEntity) {
        RealmOutboundTotalLimit entity = (RealmOutboundTotalLimit) idlEntity;
        try {
            {
                String fieldValue = entity.get_id();
                if (fieldValue == null) {
                    return new PropertyValidationException("get_id", "java.lang.String", null);
                }
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(OutboundTotalLimit idlEntity, boolean deepDelete) {
        // Deletion from the Realm happens only when deepDelete is false.
        RealmOutboundTotalLimit entity = (RealmOutboundTotalLimit) idlEntity;
        if (!deepDelete) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    /**
     * The members through setPartial return constants: null for the DAO and every key lookup,
     * false for dirty and partial, and the setters do nothing.
     */
    @Override
    public Class<? extends Dao<OutboundTotalLimit, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonObject) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonObject) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(OutboundTotalLimit idlEntitySrc) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonObject) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(OutboundTotalLimit idlEntitySrc) {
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
    public boolean isDirty(OutboundTotalLimit idlEntity) {
        return false;
    }

    @Override
    public void setDirty(OutboundTotalLimit idlEntity, boolean isDirty) {

    }

    @Override
    public boolean isPartial(OutboundTotalLimit idlEntity) {
        return false;
    }

    @Override
    public void setPartial(OutboundTotalLimit idlEntity, boolean isPartial) {

    }

    /**
     * Names other than daily, monthly and _id throw a RuntimeException that names the Realm class.
     */
    @Override
    public <V> V getFieldValue(OutboundTotalLimit idlEntitySrc, String fieldName) {
        RealmOutboundTotalLimit srcEntity = (RealmOutboundTotalLimit) idlEntitySrc;
        if (fieldName.equals("daily")) {
            return (V) Long.valueOf(srcEntity.getDaily());
        } else if (fieldName.equals("monthly")) {
            return (V) Long.valueOf(srcEntity.getMonthly());
        } else if (fieldName.equals("_id")) {
            return (V) srcEntity.get_id();
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit", fieldName));
        }
    }

    /**
     * A value of the wrong type, not Long for the limits or not String for _id, throws
     * ClassCastException at the cast.
     */
    @Override
    public <V> void setFieldValue(OutboundTotalLimit idlEntitySrc, String fieldName, V fieldValue) {
        RealmOutboundTotalLimit srcEntity = (RealmOutboundTotalLimit) idlEntitySrc;
        if (fieldName.equals("daily")) {
            srcEntity.setDaily((Long) fieldValue);
        } else if (fieldName.equals("monthly")) {
            srcEntity.setMonthly((Long) fieldValue);
        } else if (fieldName.equals("_id")) {
            srcEntity.set_id((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(OutboundTotalLimit entity) {
        RealmOutboundTotalLimit realmIdlEntity = (RealmOutboundTotalLimit) entity;
    }

    /**
     * One table shared by all instances, giving the Gson type for each JSON name evaluateJsonMap
     * reads; _id is not in it and is skipped on input.
     */
    private static Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields = new HashMap<>();
        deserializeFields.put("daily", new TypeToken<Long>() {
        });
        deserializeFields.put("monthly", new TypeToken<Long>() {
        });
    }

    private Map<String, TypeToken> getDeserializeFields() {
        return deserializeFields;
    }

}
