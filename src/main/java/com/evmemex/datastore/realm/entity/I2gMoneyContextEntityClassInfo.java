/*
 * Describes how the Realm-backed I2gMoneyContext entity is read from and written to JSON, created,
 * copied, validated, deleted and tracked for changes, and exposes its fields by name. Only two
 * fields, micro_deposit_flow_started and local_id, travel through JSON; everything else is local
 * state. The five child objects (ActivitiesCalculated, ExternalBankAccount, BankingDetails,
 * CcpDetails, InstantPayoutDetails) are handled by fetching each child's own EntityClassInfo
 * through EntityClassInfo.Companion.from and delegating to it. Most methods cast their argument to
 * RealmI2gMoneyContext, so callers must pass Realm-backed instances, not other I2gMoneyContext
 * implementations.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.I2gMoneyContextDao;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextEntityClassInfo implements EntityClassInfo<I2gMoneyContext> {
    /**
     * Maps each JSON key that evaluateJsonMap reads to the Gson type used to parse its value; any
     * key not listed here is skipped. The keys are JSON names, which differ from the property
     * names that getFieldValue and setFieldValue accept (local_id versus _id).
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("micro_deposit_flow_started", new TypeToken<Date>() {});
        deserializeFields.put("local_id", new TypeToken<String>() {});
    }

    @Override
    public Class<I2gMoneyContext> getEntityClass() {
        return I2gMoneyContext.class;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext, ?>> getDaoClass() {
        return I2gMoneyContextDao.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        // A missing local_id key or a null map both yield null. The cast assumes the value was
        // read as a String, which evaluateJsonMap guarantees through its String type token.
        return jsonMap != null ? (String) jsonMap.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext newObject) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(final Gson gson, final JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap;
        jsonMap = new HashMap<>();
        // A JSON null gives an empty map rather than null, so a later applyJsonMap on it changes
        // nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return jsonMap;
        }

        // For example, {"local_id":"a1","extra":5} produces a map holding only local_id, because
        // extra has no registered type and its value is skipped.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            final TypeToken t = deserializeFields.get(fieldName);
            if (t != null) {
                // The value is parsed by Gson's adapter for the registered type, so a Date is
                // stored as a Date and local_id as a String, matching the casts in applyJsonMap.
                jsonMap.put(fieldName, gson.getAdapter(t).read(jsonReader));
            } else {
                // fields without a registered type are ignored
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(final I2gMoneyContext mutableObject, final Map<String, ?> jsonMap, boolean fullReplace) {
        // Throws ClassCastException if the object is not a RealmI2gMoneyContext.
        final RealmI2gMoneyContext realmObject = (RealmI2gMoneyContext) mutableObject;

        // containsKey, not a null check, decides this: a key present with a null value clears the
        // date, while an absent key leaves the current date unchanged.
        if (jsonMap.containsKey("micro_deposit_flow_started")) {
            realmObject.setMicroDepositFlowStarted((Date) jsonMap.get("micro_deposit_flow_started"));
        }

        // The id is written only on a full replace, so a partial update carrying local_id never
        // changes the id of an existing object.
        if (jsonMap.containsKey("local_id") && fullReplace) {
            realmObject.set_id((String) jsonMap.get("local_id"));
        }
    }

    @Override
    public void copyToJson(final I2gMoneyContext realmObject, Gson gson, final JsonWriter jsonWriter) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (realmObject == null) {
            jsonWriter.nullValue();
            return;
        }

        final RealmI2gMoneyContext object = (RealmI2gMoneyContext) realmObject;

        // Writes exactly the two keys registered in deserializeFields, so the output can be read
        // again by evaluateJsonMap. Child objects and the dirty flag are not written.
        jsonWriter.beginObject();

        jsonWriter.name("micro_deposit_flow_started");
        gson.getAdapter(new TypeToken<Date>() {}).write(jsonWriter, object.getMicroDepositFlowStarted());

        jsonWriter.name("local_id");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, object.get_id());

        jsonWriter.endObject();
    }

    @Override
    public I2gMoneyContext newInstance(boolean isUpdate, Entity parent) {
        RealmI2gMoneyContext instance;

        instance = new RealmI2gMoneyContext();

        // Each new instance gets a freshly generated id; clone replaces it with the source id only
        // when newObject is true.
        instance.set_id(Entity.Companion.generateId());
        // The three children that validate requires to be non-null are created here, each with
        // this instance as its parent. ExternalBankAccount and InstantPayoutDetails are left null.
        instance.setActivitiesCalculated((MutableI2gMoneyContext.MutableActivitiesCalculated) EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).newInstance(isUpdate, instance));
        instance.setBankingDetails((MutableI2gMoneyContext.MutableBankingDetails) EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).newInstance(isUpdate, instance));
        instance.setCcpDetails((MutableI2gMoneyContext.MutableCcpDetails) EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).newInstance(isUpdate, instance));
        // A new instance starts clean even though setters ran above.
        instance.set_isDirty(false);

        // The init block runs last, after the id and the three default children are set, so it
        // sees a complete object.
        I2gMoneyContext.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public I2gMoneyContext clone(final I2gMoneyContext source, I2gMoneyContext target, boolean newObject, Entity parent) {

        final RealmI2gMoneyContext from = (RealmI2gMoneyContext) source;
        // Without a target, newInstance builds one with a generated id and three default children;
        // the copies below then replace those children.
        if (target == null) {
            target = newInstance(false, parent);
        }

        RealmI2gMoneyContext to = (RealmI2gMoneyContext) target;

        // The source's own flag is copied first, but the final setDirty call at the end of this
        // method sets the flag again from the source's isDirty().
        to.set_isDirty(from.get_isDirty());

        to.setLastUpdatedTimestamp(from.getLastUpdatedTimestamp());

        to.setMicroDepositFlowStarted(from.getMicroDepositFlowStarted());

        // Only a new object takes the source id. Otherwise the target keeps its own id, such as
        // the one generated by newInstance or the id of an existing row.
        if (newObject) {
            to.set_id(from.get_id());
        }

        // copy one-to-one fields
        final MutableI2gMoneyContext.MutableActivitiesCalculated oldactivitiesCalculated = from.getActivitiesCalculated();
        if (oldactivitiesCalculated != null) {
            // Each child is cloned into a fresh instance (target null) whose parent is the target.
            // newObject is passed down, so child ids follow the same copy rule.
            final I2gMoneyContext.ActivitiesCalculated newactivitiesCalculated = EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).clone(oldactivitiesCalculated, null, newObject, to);
            to.setActivitiesCalculated((MutableI2gMoneyContext.MutableActivitiesCalculated) newactivitiesCalculated);
        } else {
            // A null child in the source clears the target's child, so the target ends up with
            // exactly the source's set of children.
            to.setActivitiesCalculated(null);
        }

        final MutableI2gMoneyContext.MutableExternalBankAccount oldexternalBankAccount = from.getExternalBankAccount();
        if (oldexternalBankAccount != null) {
            // The same copy-or-clear rule applies to the external bank account, which newInstance
            // does not create.
            final I2gMoneyContext.ExternalBankAccount newexternalBankAccount = EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).clone(oldexternalBankAccount, null, newObject, to);
            to.setExternalBankAccount((MutableI2gMoneyContext.MutableExternalBankAccount) newexternalBankAccount);
        } else {
            to.setExternalBankAccount(null);
        }

        final MutableI2gMoneyContext.MutableBankingDetails oldbankingDetails = from.getBankingDetails();
        if (oldbankingDetails != null) {
            final I2gMoneyContext.BankingDetails newbankingDetails = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).clone(oldbankingDetails, null, newObject, to);
            to.setBankingDetails((MutableI2gMoneyContext.MutableBankingDetails) newbankingDetails);
        } else {
            to.setBankingDetails(null);
        }

        final MutableI2gMoneyContext.MutableCcpDetails oldccpDetails = from.getCcpDetails();
        if (oldccpDetails != null) {
            final I2gMoneyContext.CcpDetails newccpDetails = EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).clone(oldccpDetails, null, newObject, to);
            to.setCcpDetails((MutableI2gMoneyContext.MutableCcpDetails) newccpDetails);
        } else {
            to.setCcpDetails(null);
        }

        final MutableI2gMoneyContext.MutableInstantPayoutDetails oldinstantPayoutDetails = from.getInstantPayoutDetails();
        if (oldinstantPayoutDetails != null) {
            // The instant payout details follow the same copy-or-clear rule.
            final I2gMoneyContext.InstantPayoutDetails newinstantPayoutDetails = EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).clone(oldinstantPayoutDetails, null, newObject, to);
            to.setInstantPayoutDetails((MutableI2gMoneyContext.MutableInstantPayoutDetails) newinstantPayoutDetails);
        } else {
            to.setInstantPayoutDetails(null);
        }

        // This runs after every setter above, so the flag it sets is not changed later in this
        // method.
        to.setDirty(from.isDirty());
        return target;
    }

    @Override
    public Exception validate(I2gMoneyContext object) {
        final RealmI2gMoneyContext entity = (RealmI2gMoneyContext) object;
        // Returns null when the entity is valid and otherwise the first problem found. Exceptions
        // from the getters are returned rather than thrown.
        try {
            // Checks run in a fixed order: id, then activities, banking details and CCP details.
            // Only the first failure is reported.
            if (entity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

            // never nullable field
            if (entity.getActivitiesCalculated() == null) {
                return new EntityClassInfo.PropertyValidationException("getActivitiesCalculated", "com.evmemex.datastore.model.MutableI2gMoneyContext.MutableActivitiesCalculated", null);
            }

            // never nullable field
            if (entity.getBankingDetails() == null) {
                return new EntityClassInfo.PropertyValidationException("getBankingDetails", "com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails", null);
            }

            // never nullable field
            if (entity.getCcpDetails() == null) {
                return new EntityClassInfo.PropertyValidationException("getCcpDetails", "com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails", null);
            }

        } catch (Exception e) {
            // Any exception raised while reading the entity becomes the validation result instead
            // of propagating to the caller.
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext object, boolean avoidRealmDelete) {
        final RealmI2gMoneyContext entity = (RealmI2gMoneyContext) object;

        // The raw Realm links are read here, not the mutable getters. Every child is removed from
        // Realm before the parent (avoidRealmDelete is always false for children), because links
        // cannot be read from a Realm object once it has been deleted.
        RealmActivitiesCalculated activitiesCalculated = entity.get_activitiesCalculated();
        if (activitiesCalculated != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).cascadeDelete(activitiesCalculated, false);
        }

        RealmExternalBankAccount externalBankAccount = entity.get_externalBankAccount();
        if (externalBankAccount != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).cascadeDelete(externalBankAccount, false);
        }

        RealmBankingDetails bankingDetails = entity.get_bankingDetails();
        if (bankingDetails != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).cascadeDelete(bankingDetails, false);
        }

        RealmCcpDetails ccpDetails = entity.get_ccpDetails();
        if (ccpDetails != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).cascadeDelete(ccpDetails, false);
        }

        RealmInstantPayoutDetails instantPayoutDetails = entity.get_instantPayoutDetails();
        if (instantPayoutDetails != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).cascadeDelete(instantPayoutDetails, false);
        }

        // With avoidRealmDelete set, the children are still deleted but the parent row stays,
        // leaving its removal to the caller.
        if (!avoidRealmDelete) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    @Override
    public boolean isDirty(final I2gMoneyContext object) {
        // A null object counts as clean. Otherwise the check returns true at the first dirty flag
        // found, either the entity's own or one of its five children's, in the order listed.
        if (object != null) {
            if (object.get_isDirty()) {
                return true;
            }

            // Children are passed even when null, as with ExternalBankAccount and
            // InstantPayoutDetails, so each child's isDirty decides what a null child means.
            if (EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).isDirty(object.getActivitiesCalculated())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).isDirty(object.getExternalBankAccount())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).isDirty(object.getBankingDetails())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).isDirty(object.getCcpDetails())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).isDirty(object.getInstantPayoutDetails())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setDirty(final I2gMoneyContext object, boolean dirty) {
        // Sets the entity's own flag and then pushes the same value down to all five children,
        // including children that may be null.
        if (object != null) {
            ((MutableI2gMoneyContext) object).set_isDirty(dirty);

            EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).setDirty(object.getActivitiesCalculated(), dirty);

            EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).setDirty(object.getExternalBankAccount(), dirty);

            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).setDirty(object.getBankingDetails(), dirty);

            EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).setDirty(object.getCcpDetails(), dirty);

            EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).setDirty(object.getInstantPayoutDetails(), dirty);
        }

    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext object) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public boolean isPartial(final I2gMoneyContext object) {
        // Partial state is read only from the children; the entity itself has no partial flag
        // here. A null object is never partial.
        if (object != null) {
            if (EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).isPartial(object.getActivitiesCalculated())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).isPartial(object.getExternalBankAccount())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).isPartial(object.getBankingDetails())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).isPartial(object.getCcpDetails())) {
                return true;
            }

            if (EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).isPartial(object.getInstantPayoutDetails())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPartial(final I2gMoneyContext object, boolean partial) {
        // Sets the partial flag on all five children. The entity itself stores no partial state.
        if (object != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).setPartial(object.getActivitiesCalculated(), partial);

            EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).setPartial(object.getExternalBankAccount(), partial);

            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).setPartial(object.getBankingDetails(), partial);

            EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).setPartial(object.getCcpDetails(), partial);

            EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).setPartial(object.getInstantPayoutDetails(), partial);
        }
    }

    @Override
    public <V> V getFieldValue(final I2gMoneyContext object, final String fieldName) {
        // Looks up a value by Realm property name, not by JSON key. The cast to V is unchecked, so
        // a caller expecting the wrong type gets a ClassCastException at its own assignment. Child
        // fields return the raw Realm objects.
        RealmI2gMoneyContext i2gMoneyContext = (RealmI2gMoneyContext) object;
        if (fieldName.equals("_isDirty")) {
            // Primitive getters are boxed before the unchecked cast to V.
            return (V) (Boolean) i2gMoneyContext.get_isDirty();
        }

        if (fieldName.equals("lastUpdatedTimestamp")) {
            return (V) (Long) i2gMoneyContext.getLastUpdatedTimestamp();
        }

        if (fieldName.equals("_activitiesCalculated")) {
            return (V) i2gMoneyContext.get_activitiesCalculated();
        }

        if (fieldName.equals("_externalBankAccount")) {
            return (V) i2gMoneyContext.get_externalBankAccount();
        }

        if (fieldName.equals("microDepositFlowStarted")) {
            return (V) i2gMoneyContext.getMicroDepositFlowStarted();
        }

        if (fieldName.equals("_bankingDetails")) {
            return (V) i2gMoneyContext.get_bankingDetails();
        }

        if (fieldName.equals("_ccpDetails")) {
            return (V) i2gMoneyContext.get_ccpDetails();
        }

        if (fieldName.equals("_instantPayoutDetails")) {
            return (V) i2gMoneyContext.get_instantPayoutDetails();
        }

        if (fieldName.equals("_id")) {
            return (V) i2gMoneyContext.get_id();
        }

        // Any name not matched above, including JSON keys such as local_id, throws.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2gMoneyContext doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(final I2gMoneyContext object, final String fieldName, final V newValue) {
        // Accepts the same names as getFieldValue. Child values must be the Realm classes named in
        // each cast, or a ClassCastException is thrown.
        RealmI2gMoneyContext i2gMoneyContext = (RealmI2gMoneyContext) object;
        if (fieldName.equals("_isDirty")) {
            i2gMoneyContext.set_isDirty((Boolean) newValue);
        } else if (fieldName.equals("lastUpdatedTimestamp")) {
            i2gMoneyContext.setLastUpdatedTimestamp((Long) newValue);
        } else if (fieldName.equals("_activitiesCalculated")) {
            i2gMoneyContext.set_activitiesCalculated((RealmActivitiesCalculated) newValue);
        } else if (fieldName.equals("_externalBankAccount")) {
            i2gMoneyContext.set_externalBankAccount((RealmExternalBankAccount) newValue);
        } else if (fieldName.equals("microDepositFlowStarted")) {
            i2gMoneyContext.setMicroDepositFlowStarted((Date) newValue);
        } else if (fieldName.equals("_bankingDetails")) {
            i2gMoneyContext.set_bankingDetails((RealmBankingDetails) newValue);
        } else if (fieldName.equals("_ccpDetails")) {
            i2gMoneyContext.set_ccpDetails((RealmCcpDetails) newValue);
        } else if (fieldName.equals("_instantPayoutDetails")) {
            i2gMoneyContext.set_instantPayoutDetails((RealmInstantPayoutDetails) newValue);
        } else if (fieldName.equals("_id")) {
            i2gMoneyContext.set_id((String) newValue);
        } else {
            // An unknown field name throws, so a misspelled name never fails silently.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2gMoneyContext doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext object) {
        // The three children that newInstance always creates are passed on without a null check,
        // while the two optional children are checked for null first.
        final RealmI2gMoneyContext entity = (RealmI2gMoneyContext) object;
        MutableI2gMoneyContext.MutableActivitiesCalculated activitiesCalculated = entity.getActivitiesCalculated();
        EntityClassInfo.Companion.from(I2gMoneyContext.ActivitiesCalculated.class).ensureBacklinks(activitiesCalculated);

        MutableI2gMoneyContext.MutableExternalBankAccount externalBankAccount = entity.getExternalBankAccount();
        if (externalBankAccount != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.ExternalBankAccount.class).ensureBacklinks(externalBankAccount);
        }

        MutableI2gMoneyContext.MutableBankingDetails bankingDetails = entity.getBankingDetails();
        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.class).ensureBacklinks(bankingDetails);

        MutableI2gMoneyContext.MutableCcpDetails ccpDetails = entity.getCcpDetails();
        EntityClassInfo.Companion.from(I2gMoneyContext.CcpDetails.class).ensureBacklinks(ccpDetails);

        MutableI2gMoneyContext.MutableInstantPayoutDetails instantPayoutDetails = entity.getInstantPayoutDetails();
        if (instantPayoutDetails != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.InstantPayoutDetails.class).ensureBacklinks(instantPayoutDetails);
        }

    }

}
