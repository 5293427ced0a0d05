/*
 * Converts the current plan of subscription details between JSON and its Realm-backed object,
 * RealmCurrentPlan, for a generic entity framework that looks up per-class helpers through
 * EntityClassInfo.Companion.from. evaluateJsonMap decodes a JSON object into a map keyed by wire
 * names, and applyJsonMap then writes the entries it finds onto the Realm object, creating,
 * updating or clearing the nested billing details through the billing-details class info.
 * copyToJson writes the same wire names back out, while getFieldValue and setFieldValue use
 * property names such as "name" instead of "plan_name". Dirty, partial, backlink and
 * cascade-delete handling only forward to the billing details, which is the one nested entity.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableBillingDetails;
import com.evmemex.datastore.model.SubscriptionDetails;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionDetailsCurrentPlanEntityClassInfo implements EntityClassInfo<SubscriptionDetails.CurrentPlan> {

    /**
     * Wire name to the type each value is decoded as; evaluateJsonMap decodes only these nine
     * keys. Billing is kept as a JsonMapEntity wrapper holding the nested map rather than a built
     * object, so applyJsonMap can hand that map to the billing class info.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("plan_name", new TypeToken<String>() {
        });
        deserializeFields.put("plan_uuid", new TypeToken<String>() {
        });
        deserializeFields.put("expiry_date_utc", new TypeToken<Date>() {
        });
        deserializeFields.put("window", new TypeToken<String>() {
        });
        deserializeFields.put("propensity", new TypeToken<String>() {
        });
        deserializeFields.put("autorenew_enabled", new TypeToken<Boolean>() {
        });
        deserializeFields.put("plan_duration_unit", new TypeToken<String>() {
        });
        deserializeFields.put("subscription_type", new TypeToken<String>() {
        });
        deserializeFields.put("billing",  new TypeToken<JsonMapEntity<SubscriptionDetails.CurrentPlan.BillingDetails>>() {
        });
    }

    @Override
    public Class<SubscriptionDetails.CurrentPlan> getEntityClass() {
        return SubscriptionDetails.CurrentPlan.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        // The null check must come before beginObject, which would throw on a null token.
        if (jsonReader.peek() != JsonToken.NULL) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                TypeToken typeToken = deserializeFields.get(field);
                if (typeToken != null) {
                    // The raw TypeToken yields an untyped adapter, so each value is stored as
                    // whatever Gson decodes for the listed type, and applyJsonMap's casts depend
                    // on that.
                    TypeAdapter<Object> adapter = gson.getAdapter(typeToken);
                    Object value = adapter.read(jsonReader);
                    jsonMap.put(field, value);
                } else {
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the reader is positioned on the next name.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } else {
            jsonReader.nextNull();
        }
        return jsonMap;
    }

    @Override
    public void applyJsonMap(SubscriptionDetails.CurrentPlan obj, Map<String, ? extends Object> jsonMap, boolean merge) {

        // The cast requires a RealmCurrentPlan; any other CurrentPlan implementation fails with
        // ClassCastException here.
        RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;
        if (jsonMap.containsKey("plan_name")) {
            realmObj.setName((String)jsonMap.get("plan_name"));
        }

        if (jsonMap.containsKey("plan_uuid")) {
            realmObj.setUuid((String)jsonMap.get("plan_uuid"));
        }

        if (jsonMap.containsKey("expiry_date_utc")) {
            realmObj.setExpiry((Date)jsonMap.get("expiry_date_utc"));
        }

        if (jsonMap.containsKey("window")) {
            realmObj.setWindow((String)jsonMap.get("window"));
        }

        if (jsonMap.containsKey("propensity")) {
            realmObj.setPropensity((String)jsonMap.get("propensity"));
        }

        if (jsonMap.containsKey("autorenew_enabled")) {
            realmObj.setAutorenewing((Boolean)jsonMap.get("autorenew_enabled"));
        }

        if (jsonMap.containsKey("plan_duration_unit")) {
            realmObj.setPlanDurationUnit((String)jsonMap.get("plan_duration_unit"));
        }

        if (jsonMap.containsKey("subscription_type")) {
            realmObj.setSubscriptionType((String)jsonMap.get("subscription_type"));
        }

        // A null billing entry clears the reference. A non-null entry updates the existing billing
        // object in place, or first creates one owned by this plan when there is none.
        if (jsonMap.containsKey("billing")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity<SubscriptionDetails.CurrentPlan.BillingDetails>)jsonMap.get("billing");
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            SubscriptionDetails.CurrentPlan.BillingDetails nestedRealmObj = realmObj.getBillingDetails();
            if (jsonMapEntity != null) {
                if (nestedRealmObj == null) {
                    // The plan is passed as parent so the new billing object is created under it,
                    // and it is attached before its fields are applied.
                    nestedRealmObj = (MutableBillingDetails)entityClassInfo.newInstance(true, realmObj);
                    realmObj.setBillingDetails(nestedRealmObj);
                }
                entityClassInfo.applyJsonMap(nestedRealmObj, jsonMapEntity.getMap(), merge);
            } else {
            	realmObj.setBillingDetails(null);
            }
        }

    }

    @Override
    public void copyToJson(SubscriptionDetails.CurrentPlan obj, Gson gson, JsonWriter jsonWriter) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;
            jsonWriter.beginObject();
            jsonWriter.name("plan_name");
            TypeAdapter<String> nameAdapter = gson.getAdapter(new TypeToken<String>() {});
            nameAdapter.write(jsonWriter, realmObj.getName());
            jsonWriter.name("plan_uuid");
            TypeAdapter<String> uuidAdapter = gson.getAdapter(new TypeToken<String>() {});
            uuidAdapter.write(jsonWriter, realmObj.getUuid());
            jsonWriter.name("expiry_date_utc");
            TypeAdapter<Date> expiryAdapter = gson.getAdapter(new TypeToken<Date>() {});
            expiryAdapter.write(jsonWriter, realmObj.getExpiry());
            jsonWriter.name("window");
            TypeAdapter<String> windowAdapter = gson.getAdapter(new TypeToken<String>() {});
            windowAdapter.write(jsonWriter, realmObj.getWindow());
            jsonWriter.name("propensity");
            TypeAdapter<String> propensityAdapter = gson.getAdapter(new TypeToken<String>() {});
            propensityAdapter.write(jsonWriter, realmObj.getPropensity());
            jsonWriter.name("autorenew_enabled");
            TypeAdapter<Boolean> isAutorenewingAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
            isAutorenewingAdapter.write(jsonWriter, realmObj.isAutorenewing());
            jsonWriter.name("plan_duration_unit");
            TypeAdapter<String> planDurationUnitAdapter = gson.getAdapter(new TypeToken<String>() {});
            planDurationUnitAdapter.write(jsonWriter, realmObj.getPlanDurationUnit());
            jsonWriter.name("subscription_type");
            TypeAdapter<String> subscriptionTypeAdapter = gson.getAdapter(new TypeToken<String>() {});
            subscriptionTypeAdapter.write(jsonWriter, realmObj.getSubscriptionType());
            jsonWriter.name("billing");
            // Billing goes through Gson's adapter for the BillingDetails type, not through the
            // billing class info that applyJsonMap uses, so its JSON shape depends on what the
            // Gson instance has registered.
            TypeAdapter<SubscriptionDetails.CurrentPlan.BillingDetails> billingDetailsAdapter = gson.getAdapter(new TypeToken<SubscriptionDetails.CurrentPlan.BillingDetails>() {});
            billingDetailsAdapter.write(jsonWriter, realmObj.getBillingDetails());
            jsonWriter.endObject();
        }
    }

    @Override
    public SubscriptionDetails.CurrentPlan newInstance(boolean initialize, Entity parent) {
        RealmCurrentPlan realmObj = new RealmCurrentPlan();
        realmObj.set_id(Entity.Companion.generateId());

        // Call init block
        SubscriptionDetails.CurrentPlan.Companion.getInitBlock().invoke(realmObj);
        return realmObj;
    }

    @Override
    public SubscriptionDetails.CurrentPlan clone(SubscriptionDetails.CurrentPlan src, SubscriptionDetails.CurrentPlan dst, boolean deep, Entity parent) {
        RealmCurrentPlan realmSrc = (RealmCurrentPlan)src;
        RealmCurrentPlan realmDst = (RealmCurrentPlan)(dst != null ? dst : newInstance(false, parent));
        if (deep) {
            realmDst.set_id(realmSrc.get_id());
        }
        realmDst.setName(realmSrc.getName());
        realmDst.setUuid(realmSrc.getUuid());
        realmDst.setExpiry(realmSrc.getExpiry());
        realmDst.setWindow(realmSrc.getWindow());
        realmDst.setPropensity(realmSrc.getPropensity());
        realmDst.setAutorenewing(realmSrc.isAutorenewing());
        realmDst.setPlanDurationUnit(realmSrc.getPlanDurationUnit());
        realmDst.setSubscriptionType(realmSrc.getSubscriptionType());
        // Billing is never shared between the two plans. The class info clones it into a new
        // object with the destination plan as parent, which replaces any billing dst already had,
        // and a source without billing clears it on dst.
        SubscriptionDetails.CurrentPlan.BillingDetails billingDetailsSrc = realmSrc.getBillingDetails();
        if (billingDetailsSrc != null) {
            SubscriptionDetails.CurrentPlan.BillingDetails billingDetailsDst = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class).clone(billingDetailsSrc, null, deep, realmDst);
            realmDst.setBillingDetails(billingDetailsDst);
        } else {
            realmDst.setBillingDetails(null);
        }
        return realmDst;
    }

    @Override
    public Exception validate(SubscriptionDetails.CurrentPlan obj) {
        RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;
        try {
            if (realmObj.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmObj.getName() == null) {
                return new EntityClassInfo.PropertyValidationException("getName", "java.lang.String", null);
            }
            if (realmObj.getUuid() == null) {
                return new EntityClassInfo.PropertyValidationException("getUuid", "java.lang.String", null);
            }
            if (realmObj.getExpiry() == null) {
                return new EntityClassInfo.PropertyValidationException("getExpiry", "java.util.Date", null);
            }
            if (realmObj.getWindow() == null) {
                return new EntityClassInfo.PropertyValidationException("getWindow", "java.lang.String", null);
            }
            if (realmObj.getPropensity() == null) {
                return new EntityClassInfo.PropertyValidationException("getPropensity", "java.lang.String", null);
            }
            if (realmObj.getPlanDurationUnit() == null) {
                return new EntityClassInfo.PropertyValidationException("getPlanDurationUnit", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(SubscriptionDetails.CurrentPlan obj, boolean singleEntity) {
        RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;

        // Billing is read before the plan is deleted, because a Realm object removed with
        // deleteFromRealm can no longer be read. The raw _billingDetails field is used because it
        // holds the RealmBillingDetails type that the delete needs.
        RealmBillingDetails billingDetails = realmObj.get_billingDetails();
        if (billingDetails != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            // false is passed so that the billing object itself is deleted as well as anything it
            // owns.
            entityClassInfo.cascadeDelete(billingDetails, false);
        }

        if (!singleEntity) {
            RealmObject.deleteFromRealm(realmObj);
        }
    }

    @Override
    public boolean isDirty(SubscriptionDetails.CurrentPlan obj) {
        if (obj != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            if (entityClassInfo.isDirty(obj.getBillingDetails())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setDirty(SubscriptionDetails.CurrentPlan obj, boolean dirty) {
        if (obj != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            entityClassInfo.setDirty(obj.getBillingDetails(), dirty);
        }
    }

    @Override
    public boolean isPartial(SubscriptionDetails.CurrentPlan obj) {
        if (obj != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            if (entityClassInfo.isPartial(obj.getBillingDetails())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setPartial(SubscriptionDetails.CurrentPlan obj, boolean partial) {
        if (obj != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            entityClassInfo.setPartial(obj.getBillingDetails(), partial);
        }
    }

    @Override
    public <V> V getFieldValue(SubscriptionDetails.CurrentPlan obj, String field) {
        RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;
        if (field.equals("_id")) {
            return (V)realmObj.get_id();
        }
        if (field.equals("name")) {
            return (V)realmObj.getName();
        }
        if (field.equals("uuid")) {
            return (V)realmObj.getUuid();
        }
        if (field.equals("expiry")) {
            return (V)realmObj.getExpiry();
        }
        if (field.equals("window")) {
            return (V)realmObj.getWindow();
        }
        if (field.equals("propensity")) {
            return (V)realmObj.getPropensity();
        }
        if (field.equals("isAutorenewing")) {
            return (V)Boolean.valueOf(realmObj.isAutorenewing());
        }
        if (field.equals("_billingDetails")) {
            return (V)realmObj.get_billingDetails();
        }
        if (field.equals("planDurationUnit")) {
            return (V)realmObj.getPlanDurationUnit();
        }
        if (field.equals("subscriptionType")) {
            return (V)realmObj.getSubscriptionType();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCurrentPlan doesn't have field: %s", field));
    }

    @Override
    public <V> void setFieldValue(SubscriptionDetails.CurrentPlan obj, String field, V value) {
        RealmCurrentPlan realmObj = (RealmCurrentPlan)obj;
        if (field.equals("_id")) {
            realmObj.set_id((String)value);
        } else if (field.equals("name")) {
            realmObj.setName((String)value);
        } else if (field.equals("uuid")) {
            realmObj.setUuid((String)value);
        } else if (field.equals("expiry")) {
            realmObj.setExpiry((Date)value);
        } else if (field.equals("window")) {
            realmObj.setWindow((String)value);
        } else if (field.equals("propensity")) {
            realmObj.setPropensity((String)value);
        } else if (field.equals("isAutorenewing")) {
            realmObj.setAutorenewing((Boolean)value);
        } else if (field.equals("_billingDetails")) {
            realmObj.set_billingDetails((RealmBillingDetails)value);
        } else if (field.equals("planDurationUnit")) {
            realmObj.setPlanDurationUnit((String)value);
        } else if (field.equals("subscriptionType")) {
            realmObj.setSubscriptionType((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCurrentPlan doesn't have field: %s", field));
        }
    }

    @Override
    public void ensureBacklinks(SubscriptionDetails.CurrentPlan obj) {
        SubscriptionDetails.CurrentPlan.BillingDetails nestedObj = ((RealmCurrentPlan)obj).getBillingDetails();
        if (nestedObj != null) {
            EntityClassInfo<SubscriptionDetails.CurrentPlan.BillingDetails> entityClassInfo = EntityClassInfo.Companion.from(SubscriptionDetails.CurrentPlan.BillingDetails.class);
            entityClassInfo.ensureBacklinks(nestedObj);
        }
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // This object does not have server id
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ? extends Object> jsonMap) {
        // This object does not have local id
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(SubscriptionDetails.CurrentPlan obj) {
        // This object does not have server id
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ? extends Object> jsonMap) {
        // This object does not have server id
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // This object does not have unique property field name
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ? extends Object> jsonMap) {
        // This object does not have unique property
        return null;
    }

    @Override
    public String getUniquePropertyValue(SubscriptionDetails.CurrentPlan obj) {
        // This object does not have unique property
        return null;
    }

    @Override
    public Class<? extends Dao<SubscriptionDetails.CurrentPlan, ?>> getDaoClass() {
        // This object does not have dao class
        return null;
    }
}
