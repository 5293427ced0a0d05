/*
 * Describes the subscription-details entity, backed by RealmSubscriptionDetails, to the datastore.
 * It creates, copies, validates, deletes, serializes and inspects it by field name. Each of these
 * operations is also run on the entity's two nested parts, the current plan and the purchase info,
 * through the handlers that EntityClassInfo.Companion.from returns for those types. The entity has
 * no JSON fields of its own, so reading JSON only consumes the object and writing produces an
 * empty one. Dirty and partial flags live only in the nested parts, and this class combines or
 * forwards them. Most methods that take an entity cast it to RealmSubscriptionDetails, so any
 * other SubscriptionDetails implementation fails with a ClassCastException.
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
import com.evmemex.datastore.model.SubscriptionDetails;
import com.evmemex.datastore.model.SubscriptionDetailsDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionDetailsEntityClassInfo implements EntityClassInfo<SubscriptionDetails> {

    // JSON field names this entity reads, mapped to their types; none for this entity
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override
    public Class<SubscriptionDetails> getEntityClass() {
        return SubscriptionDetails.class;
    }

    @Override
    public Class<? extends Dao<SubscriptionDetails, ?>> getDaoClass() {
        return SubscriptionDetailsDao.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // A JSON null is consumed and yields an empty map rather than null, so callers get the
        // same result for null as for an object with no known fields.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // Because deserializeFields is empty here, every name misses and its value is skipped,
            // so the returned map is always empty whatever the input.
            TypeToken fieldTypeToken = deserializeFields.get(fieldName);
            if (fieldTypeToken != null) {
                TypeAdapter typeAdapter = gson.getAdapter(fieldTypeToken);
                Object fieldValue = typeAdapter.read(reader);
                jsonMap.put(fieldName, fieldValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
    }

    /**
     * This entity has no server primary key or unique property, so this lookup and the six below
     * all return null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> valuesMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(SubscriptionDetails source) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> valuesMap) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(SubscriptionDetails source) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> valuesMap) {
        return null;
    }

    /**
     * No JSON fields are mapped, so nothing is copied from valuesMap and fromServer is unused;
     * only the cast to RealmSubscriptionDetails runs.
     */
    @Override
    public void applyJsonMap(SubscriptionDetails target, Map<String, ?> valuesMap, boolean fromServer) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) target;
    }

    /**
     * A null source writes JSON null; otherwise the output is always {}, because neither the
     * current plan nor the purchase info is serialized here.
     */
    @Override
    public void copyToJson(SubscriptionDetails source, Gson gson, JsonWriter writer) throws IOException {
        if (source == null) {
            writer.nullValue();
            return;
        }
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) source;
        writer.beginObject();
        writer.endObject();
    }

    /**
     * Gives the object a freshly generated id and creates both nested parts through their own
     * handlers, passing withPK and this object as owner. The model's init block runs only after
     * both children are set.
     */
    @Override
    public SubscriptionDetails newInstance(boolean withPK, Entity owner) {
        RealmSubscriptionDetails obj = new RealmSubscriptionDetails();
        obj.set_id(Entity.Companion.generateId());
        obj.setCurrentPlan(EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).newInstance(withPK, obj));
        obj.setPurchaseInfo(EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).newInstance(withPK, obj));
        SubscriptionDetails.Companion.getInitBlock().invoke(obj);

        return obj;
    }

    @Override
    public SubscriptionDetails clone(SubscriptionDetails source, SubscriptionDetails target, boolean withPK, Entity owner) {
        RealmSubscriptionDetails sourceObj = (RealmSubscriptionDetails) source;
        // With no target, a fresh instance is made with withPK false, so it still carries a
        // generated id; the source id replaces it only when withPK is true.
        RealmSubscriptionDetails targetObj = (RealmSubscriptionDetails) (target == null ? newInstance(false, owner) : target);
        if (withPK) {
            targetObj.set_id(sourceObj.get_id());
        }
        SubscriptionDetails.CurrentPlan sourceCurrentPlan = sourceObj.getCurrentPlan();
        if (sourceCurrentPlan != null) {
            // Each nested part is cloned into a new object (target null) owned by targetObj, so
            // the copy never shares children with the source; a null part in the source clears the
            // part on the target.
            SubscriptionDetails.CurrentPlan targetCurrentPlan = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).clone(sourceCurrentPlan, null, withPK, targetObj);
            targetObj.setCurrentPlan(targetCurrentPlan);
        } else {
            targetObj.setCurrentPlan(null);
        }
        SubscriptionDetails.PurchaseInfo sourcePurchaseInfo = sourceObj.getPurchaseInfo();
        if (sourcePurchaseInfo != null) {
            SubscriptionDetails.PurchaseInfo targetPurchaseInfo = EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).clone(sourcePurchaseInfo, null, withPK, targetObj);
            targetObj.setPurchaseInfo(targetPurchaseInfo);
        } else {
            targetObj.setPurchaseInfo(null);
        }

        return targetObj;
    }

    /**
     * Checks the id, the current plan and the purchase info in that order, and returns a
     * PropertyValidationException for the first one that is null. It returns null when all three
     * are present. Exceptions raised during the checks are returned instead of thrown.
     */
    @Override
    public Exception validate(SubscriptionDetails target) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) target;
        try {
            if (obj.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (obj.getCurrentPlan() == null) {
                return new EntityClassInfo.PropertyValidationException("getCurrentPlan", "com.evmemex.datastore.model.SubscriptionDetails.CurrentPlan", null);
            }
            if (obj.getPurchaseInfo() == null) {
                return new EntityClassInfo.PropertyValidationException("getPurchaseInfo", "com.evmemex.datastore.model.SubscriptionDetails.PurchaseInfo", null);
            }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(SubscriptionDetails target, boolean deleteFromRealm) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) target;
        // Children are read through the raw _currentPlan/_purchaseInfo accessors, typed as Realm
        // classes. Each is passed to its own handler with deleteFromRealm false before this object
        // is handled.
        RealmCurrentPlan currentPlan = obj.get_currentPlan();
        if (currentPlan != null) {
            EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).cascadeDelete(currentPlan, false);
        }
        RealmPurchaseInfo purchaseInfo = obj.get_purchaseInfo();
        if (purchaseInfo != null) {
            EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).cascadeDelete(purchaseInfo, false);
        }

        // The object itself is removed through RealmObject.deleteFromRealm only when the flag is
        // false.
        if (!deleteFromRealm) {
            RealmObject.deleteFromRealm(obj);
        }
    }

    @Override
    public boolean isDirty(SubscriptionDetails source) {
        // A null source counts as not dirty. Otherwise the current plan is asked first and a true
        // answer returns at once, so the purchase info is consulted only when the plan is clean.
        boolean currentPlanDirty = source == null ? false : EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).isDirty(source.getCurrentPlan());
        if (currentPlanDirty) {
            return true;
        }
        boolean purchaseInfoDirty = source == null ? false : EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).isDirty(source.getPurchaseInfo());
        if (purchaseInfoDirty) {
            return true;
        }

        return false;
    }

    /**
     * Pushes the flag down to both children. Nothing is stored on this object itself, which is why
     * isDirty reads its answer from the children.
     */
    @Override
    public void setDirty(SubscriptionDetails source, boolean dirty) {
        if (source != null) {
            EntityClassInfo _currentPlan = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class);
            _currentPlan.setDirty(source.getCurrentPlan(), dirty);
            EntityClassInfo _purchaseInfo = EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class);
            _purchaseInfo.setDirty(source.getPurchaseInfo(), dirty);
        }
    }

    /**
     * Same shape as isDirty: a null source gives false, otherwise the plan is checked first, then
     * the purchase info.
     */
    @Override
    public boolean isPartial(SubscriptionDetails source) {
        boolean currentPlanPartial = source == null ? false : EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).isPartial(source.getCurrentPlan());
        if (currentPlanPartial) {
            return true;
        }
        boolean purchaseInfoPartial = source == null ? false : EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).isPartial(source.getPurchaseInfo());
        if (purchaseInfoPartial) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the flag to both children; a null source is ignored.
     */
    @Override
    public void setPartial(SubscriptionDetails source, boolean partial) {
        if (source != null) {
            EntityClassInfo _currentPlan = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class);
            _currentPlan.setPartial(source.getCurrentPlan(), partial);
            EntityClassInfo _purchaseInfo = EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class);
            _purchaseInfo.setPartial(source.getPurchaseInfo(), partial);
        }
    }

    /**
     * Names are the internal property names _id, _currentPlan and _purchaseInfo, and the children
     * come back as their Realm classes. Any other name throws a RuntimeException. The cast to V is
     * unchecked, so a wrong expected type fails only at the caller.
     */
    @Override
    public <V> V getFieldValue(SubscriptionDetails source, String fieldName) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) source;
        if (fieldName.equals("_id")) {
            return (V) obj.get_id();
        }
        if (fieldName.equals("_currentPlan")) {
            return (V) obj.get_currentPlan();
        }
        if (fieldName.equals("_purchaseInfo")) {
            return (V) obj.get_purchaseInfo();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmSubscriptionDetails",fieldName));
    }

    /**
     * Values for _currentPlan and _purchaseInfo must be RealmCurrentPlan and RealmPurchaseInfo,
     * otherwise the cast throws a ClassCastException; unknown names throw a RuntimeException.
     */
    @Override
    public <V> void setFieldValue(SubscriptionDetails source, String fieldName, V value) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) source;
        if (fieldName.equals("_id")) {
            obj.set_id((String) value);
            return;
        }
        if (fieldName.equals("_currentPlan")) {
            obj.set_currentPlan((RealmCurrentPlan) value);
            return;
        }
        if (fieldName.equals("_purchaseInfo")) {
            obj.set_purchaseInfo((RealmPurchaseInfo) value);
            return;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmSubscriptionDetails",fieldName));
    }

    /**
     * This entity has no backlinks of its own, so it only hands each nested part, which may be
     * null, to that part's handler.
     */
    @Override
    public void ensureBacklinks(SubscriptionDetails source) {
        RealmSubscriptionDetails obj = (RealmSubscriptionDetails) source;
        
        {
            SubscriptionDetails.CurrentPlan innerObj = obj.getCurrentPlan();
            EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.class).ensureBacklinks(innerObj);
            
        }

        {
            SubscriptionDetails.PurchaseInfo innerObj = obj.getPurchaseInfo();
            EntityClassInfo.Companion.from(SubscriptionDetails.PurchaseInfo.class).ensureBacklinks(innerObj);
            
        }
    }
}
