/*
 * Describes how a Realm-backed outbound banking record with two nested limit objects is read from
 * JSON, merged, written back, copied, validated, deleted and flagged. Incoming JSON first goes
 * through evaluateJsonMap, which turns each known key into a JsonMapEntity. It then goes through
 * applyJsonMap, which creates or updates the nested objects from those maps. Most work on the two
 * children is handed to the EntityClassInfo looked up for each child class. As a result, partial
 * and dirty state, cloning, deletion and backlinks all recurse into total_limit and
 * remaining_limit. Methods that touch fields cast the entity to RealmI2BankingOutbound, so they
 * expect that implementation.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance fields, only the shared static key table, so one instance can serve any number
 * of entities.
 */
public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundEntityClassInfo implements EntityClassInfo<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound> {

    /**
     * Maps each JSON key this type accepts to the Gson type used to read its value; any key not in
     * it is skipped while parsing. It is filled once in the static block and only read afterwards.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("total_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit>>(){});
        deserializeFields.put("remaining_limit", new TypeToken<JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit>>(){});
    }


    @NotNull
    @Override
    public Class<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound> getEntityClass() {
        return I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class;
    }

    @Nullable
    @Override
    public Class<? extends Dao<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound, ?>> getDaoClass() {
        // Returns null: this type has no DAO class of its own.
        return null;
    }

    @Override
    public boolean isPartial(@Nullable I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        // The entity counts as partial when either child's info reports it partial. Because of the
        // short-circuit, remaining_limit is not checked once total_limit is partial. A null entity
        // gives false.
        boolean result = false;
        if (entity != null) {
            result = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).isPartial(entity.getTotalLimit())
                    || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).isPartial(entity.getRemainingLimit());
        }
        return result;
    }

    @Override
    public void setPartial(@Nullable I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity, boolean isPartial) {
        if (entity != null) {
            // Pushes the flag down to both children, since this object keeps no flag of its own.
            // The child getters may return null, and that value is passed on as it is.
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).setPartial(entity.getTotalLimit(), isPartial);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).setPartial(entity.getRemainingLimit(), isPartial);
        }
    }

    @Override
    public boolean isDirty(@Nullable I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        // Dirty when either child is dirty, with the same short-circuit as isPartial; a null
        // entity gives false.
        boolean result = false;
        if (entity != null) {
            result = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).isDirty(entity.getTotalLimit())
                    || EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).isDirty(entity.getRemainingLimit());
        }
        return result;
    }

    @Override
    public void setDirty(@Nullable I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity,
                         boolean isDirty) {
        if (entity != null) {
            // Like setPartial, the flag is written to both children only, so it is not held on
            // this object.
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).setDirty(entity.getTotalLimit(), isDirty);
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).setDirty(entity.getRemainingLimit(), isDirty);
        }
    }

    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson,
                                               @NotNull JsonReader in) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        // A JSON null yields an empty map rather than null. Passing that map to applyJsonMap then
        // changes nothing, because no key is present.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return result;
        }
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            // Example: for {"total_limit":{...},"note":1} the map ends with only total_limit, read
            // as a JsonMapEntity, while note is skipped.
            final TypeToken<? extends Object> adapter = deserializeFields.get(key);
            if (adapter != null) {
                result.put(key, gson.getAdapter(adapter).read(in));
            } else {
                // Skipping the unknown value keeps the reader at the next name, so the loop and
                // endObject stay in step.
                in.skipValue();
            }
        }
        in.endObject();
        return result;
    }

    @Override
    public void applyJsonMap(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity,
                             Map<String, ?> jsonMap,
                             boolean ignoreDirty) {

        // The cast is needed because the mutable getters and the Realm setters are on
        // RealmI2BankingOutbound.
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        // total_limit
        if (jsonMap.containsKey("total_limit")) {
            // An absent key leaves total_limit untouched, while a key mapped to null clears it. A
            // present map is merged into the existing child, or into a new one that is created
            // through the child's info with this entity as parent and attached before merging.
            final JsonMapEntity subJsonMapEntity = (JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit>) jsonMap.get("total_limit");
            final EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit subEntity = realmEntity.getTotalLimit();
            if (subJsonMapEntity != null) {
                if (subEntity == null) {
                    subEntity = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit) subEntityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setTotalLimit(subEntity);
                }
                // Recurses: the child's info applies its own fields with the same ignoreDirty
                // flag.
                subEntityClassInfo.applyJsonMap(subEntity, subJsonMapEntity.getMap(), ignoreDirty);
            } else {
                realmEntity.setTotalLimit(null);
            }
        }

        // remaining_limit
        if (jsonMap.containsKey("remaining_limit")) {
            // Same rules as total_limit: an absent key keeps the child, null clears it, and a map
            // creates the child if needed and then merges into it.
            final JsonMapEntity subJsonMapEntity = (JsonMapEntity<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit>) jsonMap.get("remaining_limit");
            final EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class);
            MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit subEntity = realmEntity.getRemainingLimit();
            if (subJsonMapEntity != null) {
                if (subEntity == null) {
                    subEntity = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit) subEntityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setRemainingLimit(subEntity);
                }
                subEntityClassInfo.applyJsonMap(subEntity, subJsonMapEntity.getMap(), ignoreDirty);
            } else {
                realmEntity.setRemainingLimit(null);
            }
        }
    }

    @Override
    public void copyToJson(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity,
                           Gson gson,
                           JsonWriter out) throws IOException {
        // A null entity is written as JSON null rather than as an empty object.
        if (entity == null) {
            out.nullValue();
            return;
        }
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        // Both keys are always written, even when a child is null, so the output has a fixed
        // shape. Each child is serialized by the Gson adapter for its model interface type.
        out.beginObject();
        // totalLimit
        out.name("total_limit");
        gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit>() {
        }).write(out, realmEntity.getTotalLimit());

        // remainingLimit
        out.name("remaining_limit");
        gson.getAdapter(new TypeToken<I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit>() {
        }).write(out, realmEntity.getRemainingLimit());

        out.endObject();
    }

    @NotNull
    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound newInstance(boolean isNew, @Nullable Entity parent) {
        // Both arguments are ignored: every new instance gets a freshly generated id and then has
        // the model's init block run on it.
        @NotNull final RealmI2BankingOutbound instance = new RealmI2BankingOutbound();
        instance.set_id(Entity.Companion.generateId());
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    @Override
    public @Nullable String getUniquePropertyFieldName() {
        // This and the key methods below all return null: this type has neither a unique property
        // nor a server or local key, so it offers no key for lookups.
        return null;
    }

    @Override
    public @Nullable String getUniquePropertyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public @Nullable String getUniquePropertyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        return null;
    }

    @Override
    public @Nullable String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public @Nullable String getServerPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public @Nullable String getServerPrimaryKeyValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        return null;
    }

    @Override
    public @Nullable String getLocalPrimaryKeyValue(@NotNull Map<String, ?> jsonMap) {
        return null;
    }


    @Override
    public I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound clone(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound srcEntity, @Nullable I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound dstEntity, boolean deep, @Nullable Entity dstParent) {
        RealmI2BankingOutbound realmSrcEntity = (RealmI2BankingOutbound) srcEntity;
        // Without a destination, a new instance is made with its own generated id; dstParent is
        // passed but newInstance ignores it. Only a deep clone overwrites the destination id with
        // the source's, so a shallow clone keeps a distinct id.
        RealmI2BankingOutbound realmDstEntity = (RealmI2BankingOutbound) (dstEntity != null ? dstEntity : newInstance(false, dstParent));
        if (deep) {
            realmDstEntity.set_id(realmSrcEntity.get_id());
        }
        // totalLimit
        if (realmSrcEntity.getTotalLimit() != null) {
            // Each child is cloned into a fresh object (destination null) with the same depth and
            // the new parent. A null source child clears the destination's child, so the
            // destination's old children are replaced, not merged.
            realmDstEntity.setTotalLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit) EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).clone(realmSrcEntity.getTotalLimit(), null, deep, realmDstEntity));
        } else {
            realmDstEntity.setTotalLimit(null);
        }
        // remainingLimit
        if (realmSrcEntity.getRemainingLimit() != null) {
            // Same as total_limit: a fresh clone of the source child, or null when the source has
            // none.
            realmDstEntity.setRemainingLimit((MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit) EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).clone(realmSrcEntity.getRemainingLimit(), null, deep, realmDstEntity));
        } else {
            realmDstEntity.setRemainingLimit(null);
        }
        return realmDstEntity;

    }

    @Override
    public @Nullable Exception validate(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        try {
            // id
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", String.class.getName(), null);
            }
        } catch (Exception e) {
            // Any exception raised while checking is returned instead of thrown, so callers test
            // the result for null.
            return e;
        }
        return null;
    }

    @Override
    public <V> @Nullable V getFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity, @NotNull String fieldName) {
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        // Names here are the underscored Realm field names, not the JSON keys, and any other name
        // throws. The cast to V is unchecked, so a wrong expected type only fails at the caller.
        if (fieldName.equals("_totalLimit")) {
            return (V) realmEntity.get_totalLimit();
        } else if (fieldName.equals("_remainingLimit")) {
            return (V) realmEntity.get_remainingLimit();
        } else if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2BankingOutbound doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity,
                                  @NotNull String fieldName,
                                  @Nullable V fieldValue) {
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        if (fieldName.equals("_totalLimit")) {
            // Values must already be the Realm child classes or a String id; anything else fails
            // with ClassCastException at this cast.
            realmEntity.set_totalLimit((RealmOutboundTotalLimit) fieldValue);
        } else if (fieldName.equals("_remainingLimit")) {
            realmEntity.set_remainingLimit((RealmOutboundRemainingLimit) fieldValue);
        } else if (fieldName.equals("_id")) {
            realmEntity.set_id((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2BankingOutbound doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void cascadeDelete(@NotNull I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity, boolean deleteRealmObject) {
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        // totalLimit
        RealmOutboundTotalLimit totalLimit = realmEntity.get_totalLimit();
        if (totalLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).cascadeDelete(totalLimit, false);
        }
        // remainingLimit
        RealmOutboundRemainingLimit remainingLimit = realmEntity.get_remainingLimit();
        if (remainingLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).cascadeDelete(remainingLimit, false);
        }
        // This object is removed from the Realm only when deleteRealmObject is false.
        if (!deleteRealmObject) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public void ensureBacklinks(@NotNull I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound entity) {
        RealmI2BankingOutbound realmEntity = (RealmI2BankingOutbound) entity;
        // totalLimit
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit totalLimit = realmEntity.getTotalLimit();
        if (totalLimit != null) {
            // Backlinks are handed to each non-null child; this type adds none of its own.
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class).ensureBacklinks(totalLimit);
        }
        // remainingLimit
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit remainingLimit = realmEntity.getRemainingLimit();
        if (remainingLimit != null) {
            EntityClassInfo.Companion.from(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class).ensureBacklinks(remainingLimit);
        }
    }
}
