/*
 * Converts the Realm-backed remaining-limit record, a daily and a monthly Long plus a generated
 * String _id, to and from JSON, and carries out the datastore's generic entity operations on it.
 * Incoming JSON goes through evaluateJsonMap, which decodes a name-to-value map using the static
 * deserializeFields table, and applyJsonMap then writes that map onto an entity. copyToJson goes
 * the other way. Every method casts the interface type to RealmOutboundRemainingLimit, so any
 * other implementation fails with ClassCastException.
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
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundRemainingLimitEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit> {

    @Override
    public Class<OutboundRemainingLimit> getEntityClass() {
        return OutboundRemainingLimit.class;
    }

    /**
     * Reads one JSON object into a map and touches no entity. A JSON null is consumed and yields
     * an empty map, not null. Each name is decoded with the Gson adapter for its TypeToken, so
     * {"daily":500,"extra":1} gives only daily=500L; a repeated name keeps its last value.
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
     * Only keys present in the map are applied, so a map holding just monthly leaves daily
     * unchanged. A key present with a null value passes null to the setter. Values must already be
     * Long, as evaluateJsonMap produces.
     */
    @Override
    public void applyJsonMap(
            OutboundRemainingLimit idlEntity,
            Map<String, ?> map,
            boolean lazy
    ) {
        RealmOutboundRemainingLimit realmIdlEntity = (RealmOutboundRemainingLimit) idlEntity;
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
     * A null entity becomes a JSON null. Otherwise both limits are always written, daily first,
     * and _id is left out: daily 500 and monthly 2000 give {"daily":500,"monthly":2000}.
     */
    @Override
    public void copyToJson(
            OutboundRemainingLimit idlEntity,
            Gson gson,
            JsonWriter json
    ) throws IOException {
        if (idlEntity == null) {
            json.nullValue();
            return;
        }
        RealmOutboundRemainingLimit realmIdlEntity = (RealmOutboundRemainingLimit) idlEntity;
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
     * The _id is generated before the model's init block runs, so the block sees an entity that
     * already has its id.
     */
    @Override
    public OutboundRemainingLimit newInstance(boolean empty, Entity owner) {
        RealmOutboundRemainingLimit entity = new RealmOutboundRemainingLimit();
        entity.set_id(Entity.Companion.generateId());
        OutboundRemainingLimit.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public OutboundRemainingLimit clone(
            OutboundRemainingLimit idlEntitySrc,
            OutboundRemainingLimit idlEntityDst,
            boolean cloneGenerated,
            Entity owner
    ) {
        RealmOutboundRemainingLimit srcEntity = (RealmOutboundRemainingLimit) idlEntitySrc;
        // Without a destination, a new one comes from newInstance and so carries its own fresh
        // _id.
        RealmOutboundRemainingLimit realmIdlEntity = (RealmOutboundRemainingLimit) (idlEntityDst != null ? idlEntityDst : newInstance(false, owner));
        {
            Long fieldValue = srcEntity.getDaily();
            // A null limit in the source becomes 0 in the copy: source daily null and monthly 300
            // give daily 0 and monthly 300.
            realmIdlEntity.setDaily(fieldValue != null ? fieldValue : 0L);
        }
        {
            Long fieldValue = srcEntity.getMonthly();
            realmIdlEntity.setMonthly(fieldValue != null ? fieldValue : 0L);
        }
        // Without cloneGenerated the destination keeps the _id it already had.
        if (cloneGenerated) {
            {
                String fieldValue = srcEntity.get_id();
                realmIdlEntity.set_id(fieldValue);
            }
        }
        return realmIdlEntity;
    }

    /**
     * Problems are returned, not thrown, and null means valid. Only _id is checked, and an
     * exception raised while reading it is returned as well.
     */
    @Override
    public Exception validate(OutboundRemainingLimit idlEntity) {
        RealmOutboundRemainingLimit entity = (RealmOutboundRemainingLimit) idlEntity;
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
    public void cascadeDelete(OutboundRemainingLimit idlEntity, boolean deepDelete) {
        RealmOutboundRemainingLimit entity = (RealmOutboundRemainingLimit) idlEntity;
        // The record leaves its Realm only when deepDelete is false.
        if (!deepDelete) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    /**
     * From here to setPartial the answers are fixed: null for the DAO class, key values and key
     * field names, false for dirty and partial, and the two setters store nothing.
     */
    @Override
    public Class<? extends Dao<OutboundRemainingLimit, ?>> getDaoClass() {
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
    public String getServerPrimaryKeyValue(OutboundRemainingLimit idlEntitySrc) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonObject) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(OutboundRemainingLimit idlEntitySrc) {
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
    public boolean isDirty(OutboundRemainingLimit idlEntity) {
        return false;
    }

    @Override
    public void setDirty(OutboundRemainingLimit idlEntity, boolean isDirty) {

    }

    @Override
    public boolean isPartial(OutboundRemainingLimit idlEntity) {
        return false;
    }

    @Override
    public void setPartial(OutboundRemainingLimit idlEntity, boolean isPartial) {

    }

    /**
     * Only daily, monthly and _id are known; any other name throws a RuntimeException naming the
     * Realm class.
     */
    @Override
    public <V> V getFieldValue(OutboundRemainingLimit idlEntitySrc, String fieldName) {
        RealmOutboundRemainingLimit srcEntity = (RealmOutboundRemainingLimit) idlEntitySrc;
        if (fieldName.equals("daily")) {
            return (V) Long.valueOf(srcEntity.getDaily());
        } else if (fieldName.equals("monthly")) {
            return (V) Long.valueOf(srcEntity.getMonthly());
        } else if (fieldName.equals("_id")) {
            return (V) srcEntity.get_id();
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit", fieldName));
        }
    }

    /**
     * The value must be a Long for the limits and a String for _id, or the cast throws
     * ClassCastException.
     */
    @Override
    public <V> void setFieldValue(OutboundRemainingLimit idlEntitySrc, String fieldName, V fieldValue) {
        RealmOutboundRemainingLimit srcEntity = (RealmOutboundRemainingLimit) idlEntitySrc;
        if (fieldName.equals("daily")) {
            srcEntity.setDaily((Long) fieldValue);
        } else if (fieldName.equals("monthly")) {
            srcEntity.setMonthly((Long) fieldValue);
        } else if (fieldName.equals("_id")) {
            srcEntity.set_id((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(OutboundRemainingLimit entity) {
        RealmOutboundRemainingLimit realmIdlEntity = (RealmOutboundRemainingLimit) entity;
    }

    /**
     * Shared by all instances. Lists each JSON name evaluateJsonMap decodes and the Gson type used
     * for it; names absent here, _id included, are skipped on read.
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
