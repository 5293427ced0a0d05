/*
 * Handles the purchase-info part nested in subscription details, backed by RealmPurchaseInfo,
 * which holds a purchasable flag and a paywall call-to-action string. On input, evaluateJsonMap
 * reads the JSON keys is_purchasable and paywall_cta into a map, and applyJsonMap then copies that
 * map onto the object. copyToJson writes the same two keys back out. The part has no DAO, no
 * server or unique key, no children and no dirty or partial tracking, so those methods return null
 * or false, or do nothing. Access by field name uses the property names isPurchasable and
 * paywallCta, not the JSON keys.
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

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionDetailsPurchaseInfoEntityClassInfo implements EntityClassInfo<SubscriptionDetails.PurchaseInfo> {

    // JSON field names this entity reads, mapped to their types
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Gson picks its adapter from these tokens when reading; a JSON key not in this map is
        // skipped.
        deserializeFields.put("is_purchasable", new TypeToken<Boolean>(){});
        deserializeFields.put("paywall_cta", new TypeToken<String>(){});
    }

    @Override
    public Class<SubscriptionDetails.PurchaseInfo> getEntityClass() {
        return SubscriptionDetails.PurchaseInfo.class;
    }

    @Override
    public Class<? extends Dao<SubscriptionDetails.PurchaseInfo, ?>> getDaoClass() {
        // Returns null: this part has no DAO of its own.
        return null;
    }

    /**
     * For example, {"is_purchasable":true,"paywall_cta":"x","extra":1} yields a map holding
     * is_purchasable=true and paywall_cta="x"; "extra" is skipped. A JSON null yields an empty
     * map.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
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
     * This part has no server primary key or unique property, so this lookup and the six below all
     * return null.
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
    public String getServerPrimaryKeyValue(SubscriptionDetails.PurchaseInfo source) {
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
    public String getUniquePropertyValue(SubscriptionDetails.PurchaseInfo source) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> valuesMap) {
        return null;
    }

    @Override
    public void applyJsonMap(SubscriptionDetails.PurchaseInfo target, Map<String, ?> valuesMap, boolean fromServer) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) target;
        // Only keys present in the map are applied, so a map with just paywall_cta updates the
        // call-to-action and leaves the purchasable flag as it was; fromServer is not consulted.
        if (valuesMap.containsKey("is_purchasable")) {
            java.lang.Boolean isPurchasableValue = (java.lang.Boolean) valuesMap.get("is_purchasable");
            obj.setPurchasable(isPurchasableValue);
        }
        if (valuesMap.containsKey("paywall_cta")) {
            java.lang.String paywallCtaValue = (java.lang.String) valuesMap.get("paywall_cta");
            obj.setPaywallCta(paywallCtaValue);
        }
    }

    /**
     * Always writes both keys in a fixed order, for example
     * {"is_purchasable":true,"paywall_cta":"x"}. These are the same keys evaluateJsonMap reads, so
     * the output can be read back.
     */
    @Override
    public void copyToJson(SubscriptionDetails.PurchaseInfo source, Gson gson, JsonWriter writer) throws IOException {
        if (source == null) {
            writer.nullValue();
            return;
        }
        RealmPurchaseInfo obj = (RealmPurchaseInfo) source;
        writer.beginObject();
        writer.name("is_purchasable");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, obj.isPurchasable());
        writer.name("paywall_cta");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, obj.getPaywallCta());
        writer.endObject();
    }

    /**
     * Assigns a freshly generated id, then runs the model's init block; withPK and owner are not
     * used.
     */
    @Override
    public SubscriptionDetails.PurchaseInfo newInstance(boolean withPK, Entity owner) {
        RealmPurchaseInfo obj = new RealmPurchaseInfo();
        obj.set_id(Entity.Companion.generateId());
        SubscriptionDetails.PurchaseInfo.Companion.getInitBlock().invoke(obj);

        return obj;
    }

    @Override
    public SubscriptionDetails.PurchaseInfo clone(SubscriptionDetails.PurchaseInfo source, SubscriptionDetails.PurchaseInfo target, boolean withPK, Entity owner) {
        RealmPurchaseInfo sourceObj = (RealmPurchaseInfo) source;
        // With no target, a fresh instance with its own generated id is made; the source id is
        // copied over it only when withPK is true. Both values are then copied as they are.
        RealmPurchaseInfo targetObj = (RealmPurchaseInfo) (target == null ? newInstance(false, owner) : target);
        if (withPK) {
            targetObj.set_id(sourceObj.get_id());
        }
        targetObj.setPurchasable(sourceObj.isPurchasable());
        targetObj.setPaywallCta(sourceObj.getPaywallCta());

        return targetObj;
    }

    /**
     * Requires a non-null id and then a non-null paywallCta, and returns a
     * PropertyValidationException for the first one missing. The purchasable flag is not checked.
     * Exceptions raised during the checks are returned, not thrown.
     */
    @Override
    public Exception validate(SubscriptionDetails.PurchaseInfo target) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) target;
        try {
            if (obj.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (obj.getPaywallCta() == null) {
                return new EntityClassInfo.PropertyValidationException("getPaywallCta", "java.lang.String", null);
            }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * There are no children to cascade to; the object is removed through
     * RealmObject.deleteFromRealm only when the flag is false.
     */
    @Override
    public void cascadeDelete(SubscriptionDetails.PurchaseInfo target, boolean deleteFromRealm) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) target;

        if (!deleteFromRealm) {
            RealmObject.deleteFromRealm(obj);
        }
    }

    /**
     * Always false, so the parent's isDirty and isPartial results come only from its current plan.
     */
    @Override
    public boolean isDirty(SubscriptionDetails.PurchaseInfo source) {
        return false;
    }

    /**
     * No flag is stored; calls from the parent's setDirty have no effect here.
     */
    @Override
    public void setDirty(SubscriptionDetails.PurchaseInfo source, boolean dirty) {
    }

    @Override
    public boolean isPartial(SubscriptionDetails.PurchaseInfo source) {
        return false;
    }

    @Override
    public void setPartial(SubscriptionDetails.PurchaseInfo source, boolean partial) {
    }

    /**
     * Expects the property names _id, isPurchasable and paywallCta; a JSON key such as
     * "is_purchasable" throws a RuntimeException.
     */
    @Override
    public <V> V getFieldValue(SubscriptionDetails.PurchaseInfo source, String fieldName) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) source;
        if (fieldName.equals("_id")) {
            return (V) obj.get_id();
        }
        if (fieldName.equals("isPurchasable")) {
            return (V) (java.lang.Boolean) obj.isPurchasable();
        }
        if (fieldName.equals("paywallCta")) {
            return (V) obj.getPaywallCta();
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPurchaseInfo",fieldName));
    }

    /**
     * Values must match the property types: a String for _id and paywallCta, a Boolean for
     * isPurchasable. Other types throw a ClassCastException, and unknown names throw a
     * RuntimeException.
     */
    @Override
    public <V> void setFieldValue(SubscriptionDetails.PurchaseInfo source, String fieldName, V value) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) source;
        if (fieldName.equals("_id")) {
            obj.set_id((String) value);
            return;
        }
        if (fieldName.equals("isPurchasable")) {
            obj.setPurchasable((Boolean) value);
            return;
        }
        if (fieldName.equals("paywallCta")) {
            obj.setPaywallCta((String) value);
            return;
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmPurchaseInfo",fieldName));
    }

    /**
     * There is nothing to link, so only the cast to RealmPurchaseInfo runs.
     */
    @Override
    public void ensureBacklinks(SubscriptionDetails.PurchaseInfo source) {
        RealmPurchaseInfo obj = (RealmPurchaseInfo) source;
    }
}
