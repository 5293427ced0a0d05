/*
 * Maps CcpPayoutLimits entities, stored as RealmCcpPayoutLimits, to and from JSON, and creates,
 * clones, validates, deletes and flags them. JSON input is read in two steps: evaluateJsonMap
 * turns the JSON object into a map from field name to a JsonMapEntity for each of the two nested
 * limits, and applyJsonMap then writes that map onto an entity. Most operations hand each nested
 * limit to the EntityClassInfo that EntityClassInfo.Companion.from returns for its type, so the
 * work recurses down the object tree. Methods that cast the entity to RealmCcpPayoutLimits throw
 * ClassCastException for any other implementation.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.I2gMoneyContext.CcpDetails.CcpPayoutLimits;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextCcpDetailsCcpPayoutLimitsEntityClassInfo implements EntityClassInfo<CcpPayoutLimits> {

    /**
     * Only these two JSON keys are read; evaluateJsonMap skips every other key. Each one is
     * decoded as a JsonMapEntity of its nested limit type, not as a finished entity, so
     * applyJsonMap can merge it into existing objects.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>(){{
        put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit>>(){});
        put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit>>(){});
    }};

    @Override
    public Class<CcpPayoutLimits> getEntityClass() {
        return CcpPayoutLimits.class;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> map = new HashMap<>();
        // A JSON null gives an empty map rather than null, so applyJsonMap then finds neither key
        // and leaves the entity unchanged.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return map;
        }
        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            // Keys are matched exactly. skipValue consumes the whole value of an unknown key,
            // nested objects included, so the reader stays on the next name and endObject still
            // lines up.
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                map.put(fieldName, gson.getAdapter(typeToken).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return map;
    }

    /**
     * The map's keys decide what happens to each nested limit. If the key is absent, the field is
     * left as it is. If the key maps to null, the field is cleared. If it maps to a JsonMapEntity,
     * that entity's map is merged into the current nested object. existenceOnly is passed
     * unchanged to the nested applyJsonMap.
     */
    public void applyJsonMap(CcpPayoutLimits entity, Map<String, ?> map, boolean existenceOnly) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        // Apply mapped JSON object fields

        // CcpRemainingLimit ccpRemainingLimit
        if (map.containsKey("remaining_limit")) {
            JsonMapEntity p = (JsonMapEntity) map.get("remaining_limit");
            EntityClassInfo litEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit.class);
            I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit ccpRemainingLimit = ccpPayoutLimits.getRemainingLimit();
            // A missing nested object is created with defaults and with this object as parent,
            // then attached before the merge. Without this, a limit that arrives in JSON with no
            // existing counterpart would have nothing to merge into.
            if (p != null) {
                if (ccpRemainingLimit == null) {
                    ccpRemainingLimit = (MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits.MutableCcpRemainingLimit) litEntityClassInfo.newInstance(true, ccpPayoutLimits);
                    ccpPayoutLimits.setRemainingLimit(ccpRemainingLimit);
                }
                //noinspection unchecked
                litEntityClassInfo.applyJsonMap(ccpRemainingLimit, p.getMap(), existenceOnly);
            } else {
                ccpPayoutLimits.setRemainingLimit(null);
            }
        }

        // CcpTotalLimit ccpTotalLimit
        if (map.containsKey("total_limit")) {
            JsonMapEntity p = (JsonMapEntity) map.get("total_limit");
            EntityClassInfo litEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit.class);
            I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit ccpTotalLimit = ccpPayoutLimits.getTotalLimit();
            // Same rule as remaining_limit: the existing total limit is merged into and kept, and
            // a new one is only made when none exists.
            if (p != null) {
                if (ccpTotalLimit == null) {
                    ccpTotalLimit = (MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits.MutableCcpTotalLimit) litEntityClassInfo.newInstance(true, ccpPayoutLimits);
                    ccpPayoutLimits.setTotalLimit(ccpTotalLimit);
                }
                //noinspection unchecked
                litEntityClassInfo.applyJsonMap(ccpTotalLimit, p.getMap(), existenceOnly);
            } else {
                ccpPayoutLimits.setTotalLimit(null);
            }
        }
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    public String getServerPrimaryKeyValue(CcpPayoutLimits entity) {
        return null;
    }

    public String getUniquePropertyValue(CcpPayoutLimits entity) {
        return null;
    }

    /**
     * Both keys are written on every call and always in the same order, remaining_limit then
     * total_limit. Each value goes through Gson's adapter for its nested type.
     */
    public void copyToJson(CcpPayoutLimits entity, Gson gson, JsonWriter out) throws IOException {
        if(entity == null) {
            out.nullValue();
        } else {
            RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;
            out.beginObject();

            // CcpRemainingLimit ccpRemainingLimit
            out.name("remaining_limit");
            gson.getAdapter(new TypeToken<CcpPayoutLimits.CcpRemainingLimit>(){}).write(out, ccpPayoutLimits.getRemainingLimit());

            // CcpTotalLimit ccpTotalLimit
            out.name("total_limit");
            gson.getAdapter(new TypeToken<CcpPayoutLimits.CcpTotalLimit>(){}).write(out, ccpPayoutLimits.getTotalLimit());

            out.endObject();
        }
    }

    /**
     * Each new instance gets a fresh id from Entity.Companion.generateId. The init block then runs
     * on the object before it is returned.
     */
    public CcpPayoutLimits newInstance(boolean withDefaults, Entity entity) {
        RealmCcpPayoutLimits ccpPayoutLimits = new RealmCcpPayoutLimits();
        ccpPayoutLimits.set_id(Entity.Companion.generateId());
        CcpPayoutLimits.Companion.getInitBlock().invoke(ccpPayoutLimits);
        return ccpPayoutLimits;
    }

    /**
     * When into is null, a new instance is made, and it carries a newly generated id. With
     * includeId the source id then overwrites the target id. The source object is never modified.
     */
    public CcpPayoutLimits clone(CcpPayoutLimits o, CcpPayoutLimits into, boolean includeId, Entity parentEntity) {
        RealmCcpPayoutLimits source = (RealmCcpPayoutLimits) o;
        RealmCcpPayoutLimits target = (RealmCcpPayoutLimits) (into != null ? into : newInstance(false, parentEntity));

        if(includeId) {
            target.set_id(source.get_id());
        }

        // Clone CcpRemainingLimit ccpRemainingLimit:
        CcpPayoutLimits.CcpRemainingLimit ccpRemainingLimit = source.getRemainingLimit();
        // The nested clone is passed into as null, so it is always a new object. Any nested object
        // the target already held is replaced, not merged. A null field in the source clears the
        // target field.
        if(ccpRemainingLimit != null) {
            target.setRemainingLimit((CcpPayoutLimits.CcpRemainingLimit)
                    EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).clone(ccpRemainingLimit, null, includeId, target));
        } else {
            target.setRemainingLimit(null);
        }

        // Clone CcpTotalLimit ccpTotalLimit:
        CcpPayoutLimits.CcpTotalLimit ccpTotalLimit = source.getTotalLimit();
        if(ccpTotalLimit != null) {
            target.setTotalLimit((CcpPayoutLimits.CcpTotalLimit)
                    EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).clone(ccpTotalLimit, null, includeId, target));
        } else {
            target.setTotalLimit(null);
        }

        return target;
    }

    /**
     * Problems are returned, not thrown. A null _id yields a PropertyValidationException, and any
     * exception from the getter is caught and returned; null means the entity is valid. The nested
     * limits are not validated here.
     */
    public Exception validate(CcpPayoutLimits entity) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        try {
            if(ccpPayoutLimits.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
        }
        catch (Exception ex) {
            return ex;
        }

        return null;
    }

    /**
     * Each child is deleted in full (keepSelf false) before this object. The child links are read
     * while the object still exists, because a Realm object can no longer be read once
     * deleteFromRealm has run. keepSelf only spares this object, never its children.
     */
    public void cascadeDelete(CcpPayoutLimits entity, boolean keepSelf) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        // Delete embedded objects

        // Delete embedded CcpRemainingLimit ccpRemainingLimit
        RealmCcpRemainingLimit remainingLimit = ccpPayoutLimits.get_remainingLimit();
        if(remainingLimit != null) {
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).cascadeDelete(remainingLimit, false);
        }

        // Delete embedded CcpTotalLimit ccpTotalLimit
        RealmCcpTotalLimit totalLimit = ccpPayoutLimits.get_totalLimit();
        if(totalLimit != null) {
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).cascadeDelete(totalLimit, false);
        }

        // Delete self:
        if(!keepSelf) {
            RealmObject.deleteFromRealm(ccpPayoutLimits);
        }
    }

    @Override
    public Class<? extends Dao<CcpPayoutLimits, ?>> getDaoClass() {
        return null;
    }


    /**
     * This object is dirty only through its children. It is dirty when either nested limit reports
     * dirty, and a null entity is not dirty. The nested isDirty may be handed a null child.
     * Because of ||, total_limit is not checked once remaining_limit is dirty.
     */
    public boolean isDirty(CcpPayoutLimits entity) {
        boolean isDirty = false;

        if(entity != null) {
            if (EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).isDirty(entity.getRemainingLimit())
                    || EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).isDirty(entity.getTotalLimit())) {
                isDirty = true;
            }
        }

        return isDirty;
    }

    /**
     * The flag is pushed down to both children, including a null child, and nothing is stored on
     * this object itself.
     */
    public void setDirty(CcpPayoutLimits entity, boolean isDirty) {


        if(entity != null) {
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).setDirty(entity.getRemainingLimit(), isDirty);
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).setDirty(entity.getTotalLimit(), isDirty);
        }
    }

    public boolean isPartial(CcpPayoutLimits entity) {
        boolean isPartial = false;

        if(entity != null) {
            // Same rule as isDirty: partial means at least one nested limit is partial.
            if (EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).isPartial(entity.getRemainingLimit())
                    || EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).isPartial(entity.getTotalLimit())) {
                isPartial = true;
            }
        }

        return isPartial;
    }

    public void setPartial(CcpPayoutLimits entity, boolean isPartial) {


        if(entity != null) {
            // Like setDirty, this only passes the flag to the children.
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).setPartial(entity.getRemainingLimit(), isPartial);
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).setPartial(entity.getTotalLimit(), isPartial);
        }
    }

    /**
     * Names here are the Realm storage fields with a leading underscore, not the JSON keys, so
     * "remaining_limit" is rejected. Any unknown name throws a RuntimeException.
     */
    public <V> V getFieldValue(CcpPayoutLimits entity, String fieldName) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        if (fieldName.equals("_remainingLimit")) {
            return (V) ccpPayoutLimits.get_remainingLimit();
        }

        if (fieldName.equals("_totalLimit")) {
            return (V) ccpPayoutLimits.get_totalLimit();
        }

        if (fieldName.equals("_id")) {
            return (V) ccpPayoutLimits.get_id();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits doesn't have field: %s", fieldName));
    }

    public <V> void setFieldValue(CcpPayoutLimits entity, String fieldName, V value) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        // The branches form an else-if chain, so the throw at the end runs only when no name
        // matched. A value of the wrong type fails its cast with ClassCastException.
        if (fieldName.equals("_remainingLimit")) {
            ccpPayoutLimits.set_remainingLimit((RealmCcpRemainingLimit) value);
        }
        else

        if (fieldName.equals("_totalLimit")) {
            ccpPayoutLimits.set_totalLimit((RealmCcpTotalLimit) value);
        }
        else

        if (fieldName.equals("_id")) {
            ccpPayoutLimits.set_id((String) value);
        }
        else

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits doesn't have field: %s", fieldName));
    }

    /**
     * Nothing is set on this object. The method only recurses into the nested limits that are not
     * null.
     */
    public void ensureBacklinks(CcpPayoutLimits entity) {
        RealmCcpPayoutLimits ccpPayoutLimits = (RealmCcpPayoutLimits) entity;

        // CcpRemainingLimit ccpRemainingLimit
        CcpPayoutLimits.CcpRemainingLimit remainingLimit = ccpPayoutLimits.getRemainingLimit();
        if(remainingLimit != null) {
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpRemainingLimit.class).ensureBacklinks(remainingLimit);
        }

        // CcpTotalLimit ccpTotalLimit
        CcpPayoutLimits.CcpTotalLimit totalLimit = ccpPayoutLimits.getTotalLimit();
        if(totalLimit != null) {
            EntityClassInfo.Companion.from(CcpPayoutLimits.CcpTotalLimit.class).ensureBacklinks(totalLimit);
        }
    }


}
