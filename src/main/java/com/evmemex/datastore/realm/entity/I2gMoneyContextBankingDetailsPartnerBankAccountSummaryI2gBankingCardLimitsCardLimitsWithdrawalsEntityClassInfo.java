/*
 * Converts a card-withdrawals entity to and from JSON and manages its two nested children, the
 * total limit and the remaining limit. JSON is first read by evaluateJsonMap into a map of raw
 * child maps, and applyJsonMap then merges that map into a Realm-backed entity, creating any
 * missing child. copyToJson writes both children back out, and clone, cascadeDelete, the dirty and
 * partial flags and ensureBacklinks each hand the child work to the child converter returned by
 * EntityClassInfo.Companion.from. The methods that touch the entity's fields cast it to
 * RealmCardLimitsWithdrawals, so they expect Realm-backed instances. The DAO, primary-key and
 * unique-property lookups all return null for this type.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals> {

    /**
     * Maps each accepted JSON key to the Gson type it is read as; any key not listed here is
     * skipped. Each child is wrapped in JsonMapEntity, so it is kept as a raw map and only turned
     * into an entity later, when applyJsonMap passes that map to the child converter.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit>>() {
        });
        deserializeFields.put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit>>() {
        });
    }

    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.class;
    }

    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader reader) throws IOException {
        // A JSON null yields this empty map, so a later applyJsonMap call changes nothing on the
        // entity.
        Map<String, Object> map = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader stays positioned for whatever
            // follows this value.
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                // If a key repeats in the input, the later value replaces the earlier one in the
                // HashMap.
                TypeToken typeToken = deserializeFields.get(key);
                if (typeToken != null) {
                    TypeAdapter typeAdapter = gson.getAdapter(typeToken);
                    map.put(key, typeAdapter.read(reader));
                } else {
                    // Skipping unknown values keeps the reader aligned on the next name; without
                    // it, nextName would fail on the unread value.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return map;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, Map<String, ?> map, boolean clean) {
        // Only keys present in the map are touched. A missing key leaves that child as it is,
        // while a key mapped to null clears it. For example, {"total_limit": null} sets the total
        // limit to null and leaves the remaining limit unchanged.
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        if (map.containsKey("total_limit")) {
            Object prop = map.get("total_limit");
            // Casting before the null check is harmless, because a null reference casts to any
            // type in Java.
            JsonMapEntity propEntity =  (JsonMapEntity) prop;
            EntityClassInfo propConverter = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit propReadOnly = realmEntity.getTotalLimit();
            if (prop != null) {
                // An existing child is reused, so the incoming values merge into it; a new managed
                // child, owned by this entity, is created only when none is present.
                if (propReadOnly == null) {
                    propReadOnly = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit) propConverter.newInstance(true, realmEntity);
                    realmEntity.setTotalLimit(propReadOnly);
                }
                // The clean flag is passed through unchanged, so the child converter decides how
                // the map is merged.
                propConverter.applyJsonMap(propReadOnly, propEntity.getMap(), clean);
            } else {
                realmEntity.setTotalLimit(null);
            }
        }
        if (map.containsKey("remaining_limit")) {
            Object prop = map.get("remaining_limit");
            JsonMapEntity propEntity =  (JsonMapEntity) prop;
            EntityClassInfo propConverter = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit propReadOnly = realmEntity.getRemainingLimit();
            if (prop != null) {
                // Same reuse-or-create rule as for the total limit.
                if (propReadOnly == null) {
                    propReadOnly = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit) propConverter.newInstance(true, realmEntity);
                    realmEntity.setRemainingLimit(propReadOnly);
                }
                propConverter.applyJsonMap(propReadOnly, propEntity.getMap(), clean);
            } else {
                realmEntity.setRemainingLimit(null);
            }
        }
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as a JSON null value rather than an empty object.
        if (entity == null) {
            writer.nullValue();
        } else {
            RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
            // Both keys are written on every call, in this order, whether or not each child is
            // set. The children go through Gson's adapter for the child type, not through the
            // child converter.
            writer.beginObject();
            writer.name("total_limit");
            TypeAdapter propTypeAdapter = gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit>(){});
            propTypeAdapter.write(writer, realmEntity.getTotalLimit());
            writer.name("remaining_limit");
            propTypeAdapter = gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit>(){});
            propTypeAdapter.write(writer, realmEntity.getRemainingLimit());
            writer.endObject();
        }
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals newInstance(boolean managed, Entity owner) {
        // The managed and owner arguments are not used here. The id is assigned first, so the
        // model's init block runs on an entity that already has an id.
        RealmCardLimitsWithdrawals entity = new RealmCardLimitsWithdrawals();
        entity.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals source, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals target, boolean clean, Entity owner) {
        RealmCardLimitsWithdrawals realmSource = (RealmCardLimitsWithdrawals) source;
        // With no target, a fresh unmanaged instance is created, and it already carries a newly
        // generated id.
        RealmCardLimitsWithdrawals realmTarget = (RealmCardLimitsWithdrawals)(target != null ? target : newInstance(false, owner));
        // Only a clean clone copies the source id; otherwise the target keeps its own id, either
        // the existing one or the one made by newInstance.
        if (clean) {
            realmTarget.set_id(realmSource.get_id());
        }
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit totalLimit = realmSource.getTotalLimit();
        if (totalLimit != null) {
            // The child is cloned with a null target, so the target always gets a new child object
            // owned by realmTarget rather than sharing the source's child.
            realmTarget.setTotalLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class).clone(totalLimit, null, clean, realmTarget));
        } else {
            // A missing child in the source clears the target's child, so a reused target does not
            // keep a stale value.
            realmTarget.setTotalLimit(null);
        }
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit remainingLimit = realmSource.getRemainingLimit();
        if (remainingLimit != null) {
            // Same rule as the total limit: a fresh child clone, owned by the target.
            realmTarget.setRemainingLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit)EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class).clone(remainingLimit, null, clean, realmTarget));
        } else {
            realmTarget.setRemainingLimit(null);
        }
        return realmTarget;
    }

    @Override
    @Nullable
    public Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        // Only the id is checked. The error is returned rather than thrown, and any exception
        // raised while reading the id is returned the same way. A null result means the entity is
        // valid.
        try {
            String prop = realmEntity.get_id();
            if (prop == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, boolean optional) {
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        // The child is read through the Realm-typed getter, and children are deleted before the
        // parent, since a Realm object can no longer be read once it has been removed.
        RealmCardLimitsWithdrawalsTotalLimit totalLimit = realmEntity.get_totalLimit();
        if (totalLimit != null) {
            EntityClassInfo totalLimitConverter = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class);
            // Children are always fully deleted, whatever optional was passed in.
            totalLimitConverter.cascadeDelete(totalLimit, false);
        }
        RealmCardLimitsWithdrawalsRemainingLimit remainingLimit = realmEntity.get_remainingLimit();
        if (remainingLimit != null) {
            EntityClassInfo remainingLimitConverter = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class);
            remainingLimitConverter.cascadeDelete(remainingLimit, false);
        }
        // With optional set, the children are deleted but this object itself stays in the realm.
        if (!optional) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        // This entity has no flag of its own: it counts as dirty when either child does. Because
        // of the short circuit, the remaining limit is not checked when the total limit is already
        // dirty. An unset child is passed on as null.
        return entity != null && (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class).isDirty(entity.getTotalLimit()) || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class).isDirty(entity.getRemainingLimit()));
    }

    @Override
    public void setDirty(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, boolean dirty) {
        if (entity != null) {
            // The flag is pushed to both children, including children that are null.
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class).setDirty(entity.getTotalLimit(), dirty);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class).setDirty(entity.getRemainingLimit(), dirty);
        }
    }

    @Override
    public boolean isPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        // Partial is derived the same way as dirty: true if either child reports partial.
        return entity != null && (EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class).isPartial(entity.getTotalLimit()) || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class).isPartial(entity.getRemainingLimit()));
    }

    @Override
    public void setPartial(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, boolean partial) {
        if (entity != null) {
            // The flag is pushed to both children, as in setDirty.
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class).setPartial(entity.getTotalLimit(), partial);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class).setPartial(entity.getRemainingLimit(), partial);
        }
    }

    @Override
    @Nullable
    public <V> V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, @NotNull String name) {
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        // Names are the underscore-prefixed Realm field names, not the JSON keys. Any other name
        // falls through to the exception below. The cast to V is unchecked, so a wrong V fails
        // only at the caller.
        if (name.equals("_totalLimit")) {
            return (V) realmEntity.get_totalLimit(); 
        } else
        if (name.equals("_remainingLimit")) {
            return (V) realmEntity.get_remainingLimit(); 
        } else
        if (name.equals("_id")) {
            return (V) realmEntity.get_id(); 
        }
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals", name));
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity, @NotNull String name, @Nullable V value) {
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        if (name.equals("_totalLimit")) {
            // The value must be the Realm child type, or the cast throws ClassCastException; null
            // is accepted and clears the field.
            realmEntity.set_totalLimit((RealmCardLimitsWithdrawalsTotalLimit) value);
        } else
        if (name.equals("_remainingLimit")) {
            realmEntity.set_remainingLimit((RealmCardLimitsWithdrawalsRemainingLimit) value);
        } else
        if (name.equals("_id")) {
            realmEntity.set_id((String) value);
        } else {
            // An unknown name throws instead of being ignored, unlike unknown keys in
            // evaluateJsonMap.
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals", name));
        }
    }

    @Override
    public void ensureBacklinks(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        RealmCardLimitsWithdrawals realmEntity = (RealmCardLimitsWithdrawals) entity;
        // Nothing is set on this entity itself; the call only walks into whichever children are
        // present.
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit prop = realmEntity.getTotalLimit();
        if (prop != null) {
            EntityClassInfo propConverter = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class);
            propConverter.ensureBacklinks(prop);
        }
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit prop1 = realmEntity.getRemainingLimit();
        if (prop1 != null) {
            EntityClassInfo propConverter1 = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class);
            propConverter1.ensureBacklinks(prop1);
        }
    }

    @Override
    @Nullable
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals, ?>> getDaoClass() {
        // No DAO class is registered for this type.
        return null;
    }

    @Override
    @Nullable
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // No local primary key is taken from a JSON map for this type.
        return null;
    }

    @Override
    @Nullable
    public String getServerPrimaryKeyFieldName() {
        // No server primary key field exists for this type, so both lookups of its value below
        // also return null.
        return null;
    }

    @Override
    @Nullable
    public String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        return null;
    }

    @Override
    @Nullable
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    @Nullable
    public String getUniquePropertyFieldName() {
        // No unique property exists for this type, so both value lookups below also return null.
        return null;
    }

    @Override
    @Nullable
    public String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals entity) {
        return null;
    }

    @Override
    @Nullable
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }
}
