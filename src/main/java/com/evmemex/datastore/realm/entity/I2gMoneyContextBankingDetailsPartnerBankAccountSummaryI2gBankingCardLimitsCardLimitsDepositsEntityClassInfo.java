/*
 * Maps a card-limits-deposits entity between JSON, its Realm-backed object
 * RealmCardLimitsDeposits, and its two nested child entities stored under total_limit and
 * remaining_limit. Reading takes two steps: evaluateJsonMap turns a JSON object into a map of
 * JsonMapEntity values for the known keys, and applyJsonMap then writes that map onto an entity,
 * creating a child when one is missing. copyToJson writes the entity back out. clone,
 * cascadeDelete, the dirty and partial flags and ensureBacklinks each work through the children's
 * own EntityClassInfo, looked up with EntityClassInfo.Companion.from. Most methods cast the entity
 * to RealmCardLimitsDeposits, so any other implementation fails with ClassCastException.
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
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits> {

    /**
     * Static lookup from JSON key to the type Gson should read for that key, filled once in the
     * static block and shared by all instances. Only keys present here are read; evaluateJsonMap
     * skips every other key's value.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    static {
        // Children are read as JsonMapEntity wrappers rather than as entities, so their raw maps
        // can later be applied onto an existing child object by applyJsonMap.
        deserializeFields.put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit>>(){});
        deserializeFields.put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit>>(){});
    }

    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.class;
    }


    /**
     * Returns an empty map rather than null for a JSON null, so a following applyJsonMap changes
     * nothing. Example: {"total_limit": {...}, "other": 1} gives a map with the single key
     * total_limit, because "other" has no entry in deserializeFields.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // The lookup is by exact key, so a differently spelled or cased key such as
            // "totalLimit" is skipped like any unknown key.
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                TypeAdapter adapter = gson.getAdapter(typeToken);
                map.put(fieldName, adapter.read(reader));
            } else {
                // Skipping the value keeps the reader positioned at the next name, so the loop and
                // the endObject call stay in step.
                reader.skipValue();
            }
        }
        reader.endObject();

        return map;
    }

    /**
     * Key presence decides the outcome for each child. An absent key leaves the child untouched, a
     * key mapped to null clears the child, and a key with a value merges that value into the
     * existing child or into a new one. strict_mode is passed down to the child's applyJsonMap
     * unchanged.
     */
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, Map<String, ?> map, boolean strict_mode) {

        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;

        if (map.containsKey("total_limit")) {

            JsonMapEntity jsonMapEntity = (JsonMapEntity) map.get("total_limit");
            // The child's class info is needed both to create a missing child and to apply the
            // nested map to it.
            EntityClassInfo ec = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit prop = obj.getTotalLimit();
            if (jsonMapEntity != null) {
                if (prop == null) {
                    // The new child is created with persisted set to true and this entity as
                    // parent, and it is attached to the parent before its fields are applied, so
                    // the map goes onto the same object the parent refers to.
                    prop = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit) ec.newInstance(true, obj);
                    obj.setTotalLimit(prop);
                }
                // Merges into the existing child rather than replacing it, so child fields missing
                // from the nested map keep their current values.
                ec.applyJsonMap(prop, jsonMapEntity.getMap(), strict_mode);
            } else {
                // A null value under a present key is treated as an explicit removal of the child.
                obj.setTotalLimit(null);
            }

        }
        // Same rules as total_limit: absent key means no change, null means clear, and a value
        // means create if needed and then merge.
        if (map.containsKey("remaining_limit")) {

            JsonMapEntity jsonMapEntity = (JsonMapEntity) map.get("remaining_limit");
            EntityClassInfo ec = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit prop = obj.getRemainingLimit();
            if (jsonMapEntity != null) {
                if (prop == null) {
                    prop = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit) ec.newInstance(true, obj);
                    obj.setRemainingLimit(prop);
                }
                ec.applyJsonMap(prop, jsonMapEntity.getMap(), strict_mode);
            } else {
                obj.setRemainingLimit(null);
            }

        }
    }

    /**
     * A null entity is written as a JSON null. Otherwise both keys are always written, even when a
     * child is null, and the Gson adapter for each child type decides how a null child appears.
     * Writing uses the entity types directly, while reading uses the JsonMapEntity wrappers.
     */
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, Gson gson, JsonWriter writer) throws IOException {

        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;

        // The output has the form {"total_limit": ..., "remaining_limit": ...}, in that fixed
        // order.
        writer.beginObject();

        writer.name("total_limit");
        TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit> totalLimitTypeAdapter = (TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit>) gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit>(){});
        totalLimitTypeAdapter.write(writer, obj.getTotalLimit());
        writer.name("remaining_limit");
        TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit> remainingLimitTypeAdapter = (TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit>) gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit>(){});
        remainingLimitTypeAdapter.write(writer, obj.getRemainingLimit());

        writer.endObject();
    }

    /**
     * Builds a fresh RealmCardLimitsDeposits with a newly generated id and no children set here,
     * then runs the class's init block on it.
     */
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits newInstance(boolean persisted, Entity parentEntity) {

        RealmCardLimitsDeposits obj = new RealmCardLimitsDeposits();
        obj.set_id(Entity.Companion.generateId());


        // The init block runs after the id is assigned, so it receives an object that already has
        // its id.
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.Companion.getInitBlock().invoke(obj);
        return obj;
    }

    /**
     * Deep-copies the entity into newInstance, or into an object built with newInstance(false,
     * parentEntity) when none is passed. Children are cloned recursively through their own class
     * info with newObj as their parent and the same copyIdProperty.
     */
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits newInstance, boolean copyIdProperty, Entity parentEntity) {

        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;
        // A freshly built target already has a new generated id, and the copyIdProperty branch
        // below may overwrite it.
        RealmCardLimitsDeposits newObj = (RealmCardLimitsDeposits) (newInstance != null ? newInstance : newInstance(false, parentEntity));

        // copy the id property
        if (copyIdProperty)
            newObj.set_id(obj.get_id());

        // Null children are cleared on the target rather than skipped, so a passed-in newInstance
        // does not keep children left over from earlier use.
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit totalLimit = obj.getTotalLimit();
        if (totalLimit != null)
            newObj.setTotalLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).clone(totalLimit, null, copyIdProperty, newObj));
        else
            newObj.setTotalLimit(null);
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit remainingLimit = obj.getRemainingLimit();
        if (remainingLimit != null)
            newObj.setRemainingLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).clone(remainingLimit, null, copyIdProperty, newObj));
        else
            newObj.setRemainingLimit(null);


        return newObj;
    }

    /**
     * Reports problems by returning an exception instead of throwing, and returns null when the
     * entity is valid. Only a missing _id is checked. Any exception raised while reading it is
     * caught and returned as the result.
     */
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits obj) {
        RealmCardLimitsDeposits entity = (RealmCardLimitsDeposits) obj;
        try {

            if (entity.get_id() == null)
                return new PropertyValidationException("get_id", "java.lang.String", null);

        } catch (Exception ex) {
            return ex;
        }

        return null;
    }
    /**
     * This entity declares no unique property and no server or local primary key, so each of these
     * lookups returns null for any input.
     */
    public String getUniquePropertyFieldName() {
        return null;
    }
    public String getUniquePropertyValue(Map<String, ?> entityMap) {
        return null;
    }
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits obj) {
        return null;
    }
    public String getServerPrimaryKeyFieldName() {
        return null;
    }
    public String getServerPrimaryKeyValue(Map<String, ?> entityMap) {
        return null;
    }
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits obj) {
        return null;
    }
    public String getLocalPrimaryKeyValue(Map<String, ?> entityMap) {
        return null;
    }

    /**
     * Deletes both children before the parent. Children are always called with cascadeDoNotDelete
     * set to false, so they are removed whatever this call's flag is. The parent is removed only
     * when the flag is false. It reads the Realm-typed fields get_totalLimit and
     * get_remainingLimit rather than the mutable getters.
     */
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, boolean cascadeDoNotDelete) {

        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;


        RealmCardLimitsDepositsTotalLimit totalLimit = obj.get_totalLimit();
        if (totalLimit != null)
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).cascadeDelete(totalLimit, false);

        RealmCardLimitsDepositsRemainingLimit remainingLimit = obj.get_remainingLimit();
        if (remainingLimit != null)
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).cascadeDelete(remainingLimit, false);


        // Deleting the parent last keeps it readable while its children are being looked up and
        // removed.
        if (!cascadeDoNotDelete) {
            RealmObject.deleteFromRealm(obj);
        }
    }
    /**
     * Dirtiness comes only from the children, because no flag of this entity's own is checked. A
     * null child is passed to the child's class info, whose null handling decides the result. The
     * check short-circuits, so remaining_limit is not asked once total_limit reports dirty.
     */
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity) {

        if (entity == null)
            return false;



        if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).isDirty(entity.getTotalLimit()))
            return true;
        if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).isDirty(entity.getRemainingLimit()))
            return true;

        return false;
    }
    /**
     * Pushes the flag to both children with no short-circuit, so after this call both report the
     * same value through isDirty.
     */
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, boolean toValue) {

        if (entity == null)
            return;



        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).setDirty(entity.getTotalLimit(), toValue);
        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).setDirty(entity.getRemainingLimit(), toValue);
    }
    /**
     * Mirrors isDirty: the entity is partial only if one of its children says so, and the checks
     * stop at the first true.
     */
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity) {

        if (entity == null)
            return false;



        if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).isPartial(entity.getTotalLimit()))
            return true;
        if (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).isPartial(entity.getRemainingLimit()))
            return true;

        return false;
    }
    /**
     * Sets the partial flag on both children. A null entity is ignored, and null children are
     * passed on to the child class info.
     */
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, boolean toValue) {

        if (entity == null)
            return;



        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).setPartial(entity.getTotalLimit(), toValue);
        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).setPartial(entity.getRemainingLimit(), toValue);
    }

    /**
     * Names are the underscore Realm field names, not the JSON keys. For example "_totalLimit"
     * returns the Realm child, while "total_limit" throws RuntimeException. The result goes
     * through an unchecked cast to V, so a wrong V fails only where the caller uses the value.
     */
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, String name) {
        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;
        if (name.equals("_totalLimit"))
            return (V) obj.get_totalLimit();
        else if (name.equals("_remainingLimit"))
            return (V) obj.get_remainingLimit();
        else if (name.equals("_id"))
            return (V) obj.get_id();
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits doesn't have field: %s", name));
    }

    /**
     * Writes the raw Realm field directly, without creating children or touching the dirty flags.
     * A value of the wrong type fails with ClassCastException, and an unknown name throws
     * RuntimeException.
     */
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity, String name, V value) {
        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;
        if (name.equals("_totalLimit"))
            obj.set_totalLimit((RealmCardLimitsDepositsTotalLimit) value);
        else if (name.equals("_remainingLimit"))
            obj.set_remainingLimit((RealmCardLimitsDepositsRemainingLimit) value);
        else if (name.equals("_id"))
            obj.set_id((String) value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits doesn't have field: %s", name));
    }

    /**
     * Forwards the backlink check to each non-null child's class info. At this level it does
     * nothing else.
     */
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits entity) {

        RealmCardLimitsDeposits obj = (RealmCardLimitsDeposits) entity;


        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit totalLimit = obj.getTotalLimit();
        if (totalLimit != null)
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class).ensureBacklinks(totalLimit);
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit remainingLimit = obj.getRemainingLimit();
        if (remainingLimit != null)
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class).ensureBacklinks(remainingLimit);

    }
    /**
     * No DAO class is defined for this entity, so null is returned.
     */
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits, ?>> getDaoClass() {
        return null;
    }

}
