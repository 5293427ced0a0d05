/*
 * Maps an inbound banking record with two child objects, "total_limit" and "remaining_limit",
 * between JSON and a Realm-backed object. evaluateJsonMap parses JSON into a map of name to child
 * wrapper. applyJsonMap writes that map onto an object, reusing or creating each child and
 * recursing through the child's EntityClassInfo found by EntityClassInfo.Companion.from.
 * copyToJson, clone, cascadeDelete, the dirty and partial flags and backlinks all work through the
 * same two children. Every method casts its object to RealmI2BankingInbound, so callers must pass
 * that concrete type or a ClassCastException follows.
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

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound> {

    /**
     * Keyed by JSON name, valued by the type token of the wrapper to parse into; filled once in
     * the static block and only read afterwards, so it is shared by every instance; only names
     * listed here survive parsing.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit>>(){});
        deserializeFields.put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit>>(){});
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> map = new HashMap<>();
        // A JSON null yields an empty map, so applyJsonMap given that map changes nothing, because
        // neither key is present.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();

            // Unknown names are consumed with skipValue so the reader stays on the next name; for
            // {"total_limit":{...},"x":1} the map holds just "total_limit".
            final TypeToken type = deserializeFields.get(name);
            if (type != null) {
                // The raw cast is needed because the stored TypeToken is raw; the adapter reads
                // the whole nested value for this name.
                map.put(name, ((TypeAdapter) gson.getAdapter(type)).read(reader));
            }
            else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, Map<String, ?> map, boolean applyOnServerData) {
        // The cast gives access to the Realm setters used to attach new children.
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        // containsKey separates an absent key, which leaves the child untouched, from a key mapped
        // to null, which clears it.
        if (map.containsKey("total_limit")) {
            final JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> entity = (JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit>) map.get("total_limit");
            final EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> entityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class);
            // The existing child is reused so the nested map is merged into it; child fields
            // missing from the nested map keep their current values.
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit newValue = realmObj.getTotalLimit();
            if (entity != null) {
                if (newValue == null) {
                    // A missing child is created with this object as parent and attached before it
                    // is filled, so the recursive apply works on the stored child.
                    newValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit) entityClassInfo.newInstance(true, realmObj);
                    realmObj.setTotalLimit(newValue);
                }
                // Recurses with the same applyOnServerData so the nested object follows the same
                // mode as its parent.
                entityClassInfo.applyJsonMap(newValue, entity.getMap(), applyOnServerData);
            }
            else {
                realmObj.setTotalLimit(null);
            }
        }
        // Same absent / null / merge rules as total_limit, applied independently, so one key may
        // update while the other is left alone.
        if (map.containsKey("remaining_limit")) {
            final JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> entity = (JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit>) map.get("remaining_limit");
            final EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> entityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit newValue = realmObj.getRemainingLimit();
            if (entity != null) {
                if (newValue == null) {
                    newValue = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit) entityClassInfo.newInstance(true, realmObj);
                    realmObj.setRemainingLimit(newValue);
                }
                entityClassInfo.applyJsonMap(newValue, entity.getMap(), applyOnServerData);
            }
            else {
                realmObj.setRemainingLimit(null);
            }
        }
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, Gson gson, JsonWriter out) throws IOException {
        // Mirrors evaluateJsonMap: a null object becomes JSON null.
        if (obj == null) {
            out.nullValue();
            return;
        }
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        out.beginObject();
        // Adapters are looked up on each call; both names are always written, total_limit first,
        // even when a child is null, and what appears then depends on the adapter.
        final TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> itotalLimitType = new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit>() {};
        TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit> itotalLimitAdapter = gson.getAdapter(itotalLimitType);
        out.name("total_limit");
        itotalLimitAdapter.write(out, realmObj.getTotalLimit());
        final TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> iremainingLimitType = new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit>() {};
        TypeAdapter<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit> iremainingLimitAdapter = gson.getAdapter(iremainingLimitType);
        out.name("remaining_limit");
        iremainingLimitAdapter.write(out, realmObj.getRemainingLimit());
        out.endObject();
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound newInstance(boolean setLocalHandlers, Entity parent) {
        // Each new object gets a freshly generated _id before the init block runs, so validate
        // passes for it straight away.
        final RealmI2BankingInbound realmObj = new RealmI2BankingInbound();
        realmObj.set_id(Entity.Companion.generateId());
        // The type's init block runs on the new object before it is returned.
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.Companion.getInitBlock().invoke(realmObj);
        return realmObj;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound dest, boolean keepId, Entity parent) {
        final RealmI2BankingInbound realmSource = (RealmI2BankingInbound) obj;
        // With no dest a new instance is made, which already has a generated id; with keepId false
        // that id, or dest's own id, is kept. For example, clone(src, null, false, p) returns a
        // copy with a new id.
        final RealmI2BankingInbound realmDest = dest == null ? ((RealmI2BankingInbound) newInstance(false, parent)) : ((RealmI2BankingInbound) dest);
        if (keepId)
        {
            // keepId copies the source id over whatever id the destination held.
            realmDest.set_id(realmSource.get_id());
        }
        {
            final MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit itotalLimit = realmSource.getTotalLimit();
            if (itotalLimit != null)
            {
                // Deep copy: the child is cloned into a fresh object (dest null) with realmDest as
                // its parent and the same keepId, replacing any child dest already had.
                realmDest.setTotalLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit) EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).clone(itotalLimit, null, keepId, realmDest));
            }
            else
            {
                // A null source child clears the destination's child so the copy matches the
                // source.
                realmDest.setTotalLimit(null);
            }
        }
        {
            // Same deep-copy rule for the remaining limit.
            final MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit iremainingLimit = realmSource.getRemainingLimit();
            if (iremainingLimit != null)
            {
                realmDest.setRemainingLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit) EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).clone(iremainingLimit, null, keepId, realmDest));
            }
            else
            {
                realmDest.setRemainingLimit(null);
            }
        }
        return realmDest;
    }

    @Override
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        // Reports problems by returning an exception rather than throwing; null means valid. Only
        // _id is checked here, not the children.
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        try {
            if (realmObj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            return null;
        } catch (Exception e) {
            // Any exception raised while reading the object is returned as the validation result
            // instead of propagating.
            return e;
        }
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, boolean onlyReset) {
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        // Reads the Realm-typed child fields, and deletes each child fully (onlyReset false) even
        // when this object is only being reset.
        final RealmInboundTotalLimit totalLimit = realmObj.get_totalLimit();
        if (totalLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).cascadeDelete(totalLimit, false);
        }
        final RealmInboundRemainingLimit remainingLimit = realmObj.get_remainingLimit();
        if (remainingLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).cascadeDelete(remainingLimit, false);
        }
        // Children are handled first because a Realm object deleted with deleteFromRealm can no
        // longer be read; with onlyReset true this object stays but its children are still
        // deleted.
        if (!onlyReset) {
            RealmObject.deleteFromRealm(realmObj);
        }
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        // Dirty only through the children: a null object is not dirty, and the remaining limit is
        // not checked once the total limit reports dirty.
        return
                obj != null && 
                (

                    (
                        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).isDirty(obj.getTotalLimit())
                    )
                ||

                    (
                        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).isDirty(obj.getRemainingLimit())
                    )
                )
                ;
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, boolean flag) {
        // Pushes the flag down to both children; a null object is ignored, while null children are
        // passed on as they are.
        if (obj != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).setDirty(obj.getTotalLimit(), flag);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).setDirty(obj.getRemainingLimit(), flag);
        }
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        // Same shape as isDirty: partial if either child reports partial, false for a null object,
        // short-circuiting after the first true.
        return
                obj != null && 
                (

                    (
                        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).isPartial(obj.getTotalLimit())
                    )
                ||

                    (
                        EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).isPartial(obj.getRemainingLimit())
                    )
                )
                ;
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, boolean flag) {
        // Propagates the partial flag to both children; nothing is stored on this object itself.
        if (obj != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).setPartial(obj.getTotalLimit(), flag);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).setPartial(obj.getRemainingLimit(), flag);
        }
    }

    @Override
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, String fieldName) {
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        // Names are the underscored storage fields, not JSON names, so "total_limit" would reach
        // the final branch and throw.
        if (fieldName.equals("_totalLimit")) {
            return ((V) realmObj.get_totalLimit());
        }
        else
        if (fieldName.equals("_remainingLimit")) {
            return ((V) realmObj.get_remainingLimit());
        }
        else
        if (fieldName.equals("_id")) {
            return ((V) realmObj.get_id());
        }
        else {
            // Any name outside the three known fields fails with a RuntimeException rather than
            // returning null.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2BankingInbound doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj, String fieldName, V value) {
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;
        if (fieldName.equals("_totalLimit")) {
            // The value must already be the Realm child type; any other type fails with a
            // ClassCastException.
            realmObj.set_totalLimit(((RealmInboundTotalLimit) value));
        }
        else
        if (fieldName.equals("_remainingLimit")) {
            realmObj.set_remainingLimit(((RealmInboundRemainingLimit) value));
        }
        else
        if (fieldName.equals("_id")) {
            // Setting _id replaces the identity that validate checks; a null here makes validate
            // fail later.
            realmObj.set_id(((String) value));
        }
        else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2BankingInbound doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        // Only recurses into the non-null children; no link from this object is set here.
        final RealmI2BankingInbound realmObj = (RealmI2BankingInbound) obj;

        final MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit totalLimit = realmObj.getTotalLimit();
        if (totalLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class).ensureBacklinks(totalLimit);
        }

        final MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit remainingLimit = realmObj.getRemainingLimit();
        if (remainingLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class).ensureBacklinks(remainingLimit);
        }
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Returns null to report that this type declares no server primary key field.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        // No server key value for an object, matching the null field name above.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> json) {
        // Likewise no server key can be read from a JSON map of this type.
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> json) {
        // No local key is taken from JSON either; new objects get their _id from newInstance
        // instead.
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // No unique property is declared, so both value lookups below also return null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound obj) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound, ?>> getDaoClass() {
 // No DAO class is given for this type.
 return null; }
}
