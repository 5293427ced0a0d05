/*
 * Reads, writes, copies and checks a payment details model that is stored as a Realm object,
 * RealmCcpDetails. Data comes in as JSON in two steps: evaluateJsonMap reads an object into a map
 * keyed by wire name, and applyJsonMap then writes that map onto an entity. The nested payout
 * limits object is never handled here directly; each operation looks up the EntityClassInfo for
 * CcpPayoutLimits and passes the work to it. Most methods that take an entity cast it to
 * RealmCcpDetails, so any other implementation fails with a ClassCastException.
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
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextCcpDetailsEntityClassInfo
        implements EntityClassInfo<I2gMoneyContext.CcpDetails> {

    /**
     * Maps each accepted JSON key to the Gson type its value is read as; keys not in this map are
     * skipped. payout_limits is read as a JsonMapEntity, so it stays a raw map that applyJsonMap
     * can pass on to the nested class info.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("naics_code", new TypeToken<String>(){});
        deserializeFields.put("charge_a_card_terms_url", new TypeToken<String>(){});
        deserializeFields.put("payout_limits", new TypeToken<JsonMapEntity<I2gMoneyContext.CcpDetails.CcpPayoutLimits>>(){});
        deserializeFields.put("payment_rails", new TypeToken<I2gMoneyContext.CcpDetails.PaymentRails>(){});
    }

    @NotNull
    @Override
    public Class<I2gMoneyContext.CcpDetails> getEntityClass() {
        return I2gMoneyContext.CcpDetails.class;
    }

    /**
     * None of the key or unique-property accessors from here through getUniquePropertyValue names
     * a field; each returns null for any input.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(@NotNull I2gMoneyContext.CcpDetails entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(@NotNull Map<String, ?> json) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> json) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(@NotNull I2gMoneyContext.CcpDetails entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> json) {
        return null;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader jsonReader) throws IOException {

        Map<String, Object> map = new HashMap<>();
        // A JSON null gives an empty map rather than null, and the null token must still be
        // consumed so the reader moves past this value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            TypeToken valueTypeToken = deserializeFields.get(name);
            if (valueTypeToken != null) {
                // Gson's adapter reads a JSON null as null, so a key sent as null is still put in
                // the map, and applyJsonMap will then set that field to null.
                Object value = gson.getAdapter(valueTypeToken).read(jsonReader);
                map.put(name, value);
            } else {
                // skipValue consumes the whole value, nested objects and arrays included, which
                // keeps the reader on the next name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return map;
    }

    /**
     * Only keys present in the map are applied, and fields whose keys are missing keep their
     * values. treatMissingAsNull is only forwarded to the nested payout limits call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(@NotNull I2gMoneyContext.CcpDetails entity, @NotNull Map<String, ?> json,
                             boolean treatMissingAsNull) {

        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        if (json.containsKey("naics_code")) {
            realmEntity.setNaicsCode((String) json.get("naics_code"));
        }
        if (json.containsKey("charge_a_card_terms_url")) {
            realmEntity.setChargeACardTermsUrl((String) json.get("charge_a_card_terms_url"));
        }
        if (json.containsKey("payout_limits")) {
            // The cast relies on evaluateJsonMap having read this key with the JsonMapEntity
            // token.
            JsonMapEntity nestedJsonMap = (JsonMapEntity) json.get("payout_limits");
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            I2gMoneyContext.CcpDetails.CcpPayoutLimits nestedEntity = realmEntity.getPayoutLimits();
            // A non-null map is merged into the existing payout limits object, and a new one is
            // created only if none exists yet. An explicit null removes the object.
            if (nestedJsonMap != null) {
                if (nestedEntity == null) {
                    // The new child gets this entity as its parent, and is attached before its
                    // fields are filled in.
                    nestedEntity = (MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits) nestedEntityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setPayoutLimits(nestedEntity);
                }
                nestedEntityClassInfo.applyJsonMap(nestedEntity, nestedJsonMap.getMap(), treatMissingAsNull);
            } else {
                realmEntity.setPayoutLimits(null);
            }
        }
        if (json.containsKey("payment_rails")) {
            realmEntity.setPaymentRails((I2gMoneyContext.CcpDetails.PaymentRails) json.get("payment_rails"));
        }
    }

    @Override
    public void copyToJson(@Nullable I2gMoneyContext.CcpDetails entity, @NotNull Gson gson, @NotNull JsonWriter jsonWriter) throws IOException {

        // A null entity is written as a JSON null, not as an empty object.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        jsonWriter.beginObject();
        // All four keys are always written, with null values written as JSON nulls, so the output
        // has the same shape whatever the entity holds.
        jsonWriter.name("naics_code");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmEntity.getNaicsCode());
        jsonWriter.name("charge_a_card_terms_url");
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmEntity.getChargeACardTermsUrl());
        jsonWriter.name("payout_limits");
        gson.getAdapter(new TypeToken<I2gMoneyContext.CcpDetails.CcpPayoutLimits>(){}).write(jsonWriter, realmEntity.getPayoutLimits());
        jsonWriter.name("payment_rails");
        gson.getAdapter(new TypeToken<I2gMoneyContext.CcpDetails.PaymentRails>(){}).write(jsonWriter, realmEntity.getPaymentRails());
        jsonWriter.endObject();
    }

    @Override
    public I2gMoneyContext.CcpDetails newInstance(boolean use_constructor, Entity parentEntity) {
        // Neither argument changes the result: each call gives a fresh object with a newly
        // generated _id, after which the model's init block runs on it.
        RealmCcpDetails result = new RealmCcpDetails();

        result.set_id(Entity.Companion.generateId());
        Function1 initBlock = I2gMoneyContext.CcpDetails.Companion.getInitBlock();
        initBlock.invoke(result);

        return result;

    }

    @SuppressWarnings("unchecked")
    @Override
    public I2gMoneyContext.CcpDetails clone(@NotNull I2gMoneyContext.CcpDetails source, @Nullable I2gMoneyContext.CcpDetails target, boolean copyKeyFailed, @Nullable Entity cloneIntoParent) {

        // A null target gets a new instance, and so a new _id, parented to cloneIntoParent.
        if(target == null) {
            target = newInstance(false, cloneIntoParent);
        }
        RealmCcpDetails sourceRealmEntity = (RealmCcpDetails) source;
        RealmCcpDetails targetRealmEntity = (RealmCcpDetails) target;
        targetRealmEntity.setNaicsCode(sourceRealmEntity.getNaicsCode());
        targetRealmEntity.setChargeACardTermsUrl(sourceRealmEntity.getChargeACardTermsUrl());

        // The target's _id is replaced by the source's only when copyKeyFailed is true; otherwise
        // the target keeps its own id.
        if (copyKeyFailed) {
            targetRealmEntity.set_id(sourceRealmEntity.get_id());
        }
        if (sourceRealmEntity.getPayoutLimits() != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(
                    I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            // Payout limits are cloned into a new child (target null) whose parent is the target,
            // so the target's previous child object is replaced, not updated. copyKeyFailed is
            // passed on, so the child ids follow the same rule.
            targetRealmEntity.setPayoutLimits((I2gMoneyContext.CcpDetails.CcpPayoutLimits)
                    entityClassInfo.clone(sourceRealmEntity.getPayoutLimits(), null, copyKeyFailed, targetRealmEntity));
        } else {
            targetRealmEntity.setPayoutLimits(null);
        }
        // Payment rails are assigned straight from the source getter rather than cloned.
        targetRealmEntity.setPaymentRails(sourceRealmEntity.getPaymentRails());

        return targetRealmEntity;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public java.lang.Exception validate(@NotNull I2gMoneyContext.CcpDetails entity) {
        // The checks run in order and the first failure is returned: a missing _id is reported
        // before missing payment rails. An exception thrown by a getter is returned, not thrown.
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        java.lang.Exception result = null;
        try {
            if (realmEntity.get_id() == null) {
                result = new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
                return result;
            }
            if (realmEntity.getPaymentRails() == null) {
                result = new EntityClassInfo.PropertyValidationException("getPaymentRails", "com.evmemex.datastore.model.I2gMoneyContext.CcpDetails.PaymentRails", null);
                return result;
            }
            return null;
        }

        catch (java.lang.Exception ex) {
            result = ex;
        }
        return result;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.CcpDetails, ?>> getDaoClass() {
        return null;
    }

    @Override
    public void cascadeDelete(@NotNull I2gMoneyContext.CcpDetails entity, boolean nested) {
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        // Reads the stored field through get_payoutLimits and deletes the child with nested false,
        // so the child itself is removed from the Realm.
        RealmCcpPayoutLimits nestedRealmEntity = (RealmCcpPayoutLimits) realmEntity.get_payoutLimits();
        if (nestedRealmEntity != null) {
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            nestedEntityClassInfo.cascadeDelete(nestedRealmEntity, false);
        }
        // With nested true, only the child is deleted and this object stays in the Realm.
        if (!nested) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(@Nullable I2gMoneyContext.CcpDetails entity) {
        // Only the payout limits are checked, and null is passed on when there are none, so the
        // result depends entirely on the nested class info.
        if (entity != null) {
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            if (nestedEntityClassInfo.isDirty(entity.getPayoutLimits())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDirty(@Nullable I2gMoneyContext.CcpDetails entity, boolean isDirty) {
        // The flag is set only on the payout limits; this object keeps no flag of its own here.
        if (entity != null) {
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            nestedEntityClassInfo.setDirty(entity.getPayoutLimits(), isDirty);
        }
    }

    @Override
    public boolean isPartial(@Nullable I2gMoneyContext.CcpDetails entity) {
        // Like isDirty, this asks only about the payout limits.
        if (entity != null) {
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            if (nestedEntityClassInfo.isPartial(entity.getPayoutLimits())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPartial(@Nullable I2gMoneyContext.CcpDetails entity, boolean isPartial) {
        if (entity != null) {
            EntityClassInfo nestedEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            nestedEntityClassInfo.setPartial(entity.getPayoutLimits(), isPartial);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(@NotNull I2gMoneyContext.CcpDetails entity, @NotNull String fieldName) {
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        if (fieldName.equals("_payoutLimits")) {
            return (V)realmEntity.get_payoutLimits();
        } else if (fieldName.equals("_paymentRails")) {
            return (V)realmEntity.get_paymentRails();
        } else if (fieldName.equals("naicsCode")) {
            return (V)realmEntity.getNaicsCode();
        } else if (fieldName.equals("chargeACardTermsUrl")) {
            return (V)realmEntity.getChargeACardTermsUrl();
        } else if (fieldName.equals("_id")) {
            return (V)realmEntity.get_id();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpDetails doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(@NotNull I2gMoneyContext.CcpDetails entity, @NotNull String fieldName, V fieldValue) {
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        if (fieldName.equals("_payoutLimits")) {
            // The value must already be a RealmCcpPayoutLimits and _paymentRails must be a String;
            // a wrong type fails on the cast.
            realmEntity.set_payoutLimits((RealmCcpPayoutLimits) fieldValue);
        } else if (fieldName.equals("_paymentRails")) {
            realmEntity.set_paymentRails((String) fieldValue);
        } else if (fieldName.equals("naicsCode")) {
            realmEntity.setNaicsCode((String) fieldValue);
        } else if (fieldName.equals("chargeACardTermsUrl")) {
            realmEntity.setChargeACardTermsUrl((String) fieldValue);
        } else if (fieldName.equals("_id")) {
            realmEntity.set_id((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCcpDetails doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(@NotNull I2gMoneyContext.CcpDetails entity) {
        RealmCcpDetails realmEntity = (RealmCcpDetails) entity;
        EntityClassInfo nestedPropertyEntityClassInfo = null;
        I2gMoneyContext.CcpDetails.CcpPayoutLimits nestedPropertyEntity = null;
        // Only the payout limits child has backlinks to set up, and none are set when it is null.
        nestedPropertyEntity = realmEntity.getPayoutLimits();
        if (nestedPropertyEntity != null) {
            nestedPropertyEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class);
            nestedPropertyEntityClassInfo.ensureBacklinks(nestedPropertyEntity);
        }
    }

}
