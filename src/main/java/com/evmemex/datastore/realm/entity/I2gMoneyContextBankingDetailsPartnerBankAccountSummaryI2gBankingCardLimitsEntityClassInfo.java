/*
 * Reads, merges, writes, copies, checks, deletes and flags card-limit entities backed by
 * RealmI2gBankingCardLimits, which hold three optional nested children: deposits, purchases and
 * withdrawals. JSON input takes two steps. evaluateJsonMap turns a JSON object into a map of known
 * keys to JsonMapEntity values using the static deserializeFields table, and applyJsonMap then
 * merges that map into an existing entity. Most operations handle each child by fetching that
 * child class's EntityClassInfo through EntityClassInfo.Companion.from and delegating to it. Every
 * method that casts its argument assumes the entity is a RealmI2gBankingCardLimits, and a
 * different implementation fails with ClassCastException.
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
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits;
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsEntityClassInfo implements EntityClassInfo<I2gBankingCardLimits> {

    @Override
    public Class<I2gBankingCardLimits> getEntityClass() {
        return I2gBankingCardLimits.class;
    }

    /**
     * Returns null, so this type has no server primary key field; the two value overloads below
     * also return null for any input.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(I2gBankingCardLimits e) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> fieldMap) {
        return null;
    }

    /**
     * Returns null, so no unique property is declared; both value overloads agree.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(I2gBankingCardLimits e) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> fieldMap) {
        return null;
    }

    /**
     * Returns null, so no local primary key can be taken from a field map, whatever the map
     * contains.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> fieldMap) {
        return null;
    }

    /**
     * Reads one JSON object into a map keyed by the JSON names in deserializeFields, each value
     * decoded by Gson into a JsonMapEntity of the child type. For example,
     * {"deposits":{...},"extra":1} yields a map with only "deposits", because "extra" has no entry
     * in the table.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> result = new HashMap<>();
        // A JSON null is consumed and gives an empty map rather than null, so applyJsonMap later
        // finds no keys and leaves the entity unchanged.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                result.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                // Unknown names must still be skipped with skipValue so the reader stays aligned
                // for the next name and for endObject.
                reader.skipValue();
            }
        }
        reader.endObject();

        return result;
    }

    /**
     * Merges a map from evaluateJsonMap into an entity. For each child key the rules are: if the
     * key is absent, the child is left as it is; if the key is present with null, the child is
     * unlinked; if it has a value, the existing child is updated in place, or a new one is created
     * first. isClone is passed unchanged to each child's applyJsonMap.
     */
    @Override
    public void applyJsonMap(I2gBankingCardLimits e, Map<String, ?> map, boolean isClone) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;

        // containsKey, not a null check on get, is what tells an absent key, which means keep,
        // from an explicit null, which means clear.
        if (map.containsKey("deposits")) {
            JsonMapEntity field = (JsonMapEntity) map.get("deposits");
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
            MutableI2gBankingCardLimits.MutableCardLimitsDeposits current = realmObject.getDeposits();
            if (field != null) {
                // A missing child is built by the child's own newInstance with this entity as
                // parent and attached before its fields are applied, so the nested applyJsonMap
                // writes into the instance the parent now holds.
                if (current == null) {
                    current = (MutableI2gBankingCardLimits.MutableCardLimitsDeposits) entityClassInfo.newInstance(true, realmObject);
                    realmObject.setDeposits(current);
                }
                entityClassInfo.applyJsonMap(current, field.getMap(), isClone);
            } else {
                // Only the link is cleared; this method does not call cascadeDelete on the child
                // it drops.
                realmObject.setDeposits(null);
            }
        }

        if (map.containsKey("purchases")) {
            JsonMapEntity field = (JsonMapEntity) map.get("purchases");
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
            MutableI2gBankingCardLimits.MutableCardLimitsPurchases current = realmObject.getPurchases();
            if (field != null) {
                if (current == null) {
                    current = (MutableI2gBankingCardLimits.MutableCardLimitsPurchases) entityClassInfo.newInstance(true, realmObject);
                    realmObject.setPurchases(current);
                }
                entityClassInfo.applyJsonMap(current, field.getMap(), isClone);
            } else {
                realmObject.setPurchases(null);
            }
        }

        if (map.containsKey("withdrawals")) {
            JsonMapEntity field = (JsonMapEntity) map.get("withdrawals");
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
            MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals current = realmObject.getWithdrawals();
            if (field != null) {
                if (current == null) {
                    current = (MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals) entityClassInfo.newInstance(true, realmObject);
                    realmObject.setWithdrawals(current);
                }
                entityClassInfo.applyJsonMap(current, field.getMap(), isClone);
            } else {
                realmObject.setWithdrawals(null);
            }
        }
    }

    /**
     * Writes a null entity as JSON null. Otherwise it writes an object that always has all three
     * keys, even when a child is null, and leaves the encoding of each child, null or not, to
     * Gson's adapter for that child type.
     */
    @Override
    public void copyToJson(I2gBankingCardLimits e, Gson gson, JsonWriter writer) throws IOException {
        if (e == null) {
            writer.nullValue();
            return;
        }
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;
        writer.beginObject();
        writer.name("deposits");
        gson.getAdapter(new TypeToken<I2gBankingCardLimits.CardLimitsDeposits>(){}).write(writer, realmObject.getDeposits());
        writer.name("purchases");
        gson.getAdapter(new TypeToken<I2gBankingCardLimits.CardLimitsPurchases>(){}).write(writer, realmObject.getPurchases());
        writer.name("withdrawals");
        gson.getAdapter(new TypeToken<I2gBankingCardLimits.CardLimitsWithdrawals>(){}).write(writer, realmObject.getWithdrawals());
        writer.endObject();
    }

    /**
     * Ignores both managed and parent and builds a plain RealmI2gBankingCardLimits with a newly
     * generated _id. The model's init block then runs on it.
     */
    @Override
    public I2gBankingCardLimits newInstance(boolean managed, Entity parent) {
        RealmI2gBankingCardLimits result = new RealmI2gBankingCardLimits();
        result.set_id(Entity.Companion.generateId());
        I2gBankingCardLimits.Companion.getInitBlock().invoke(result);
        return result;
    }

    /**
     * Copies e into c, or into a new instance from newInstance(false, parent) when c is null. The
     * _id is copied only when managed is true; otherwise dest keeps its own id. With c null and
     * managed false, for example, the clone gets a fresh generated id that differs from the
     * source's.
     */
    @Override
    public I2gBankingCardLimits clone(I2gBankingCardLimits e, I2gBankingCardLimits c, boolean managed, Entity parent) {
        RealmI2gBankingCardLimits source = (RealmI2gBankingCardLimits) e;
        RealmI2gBankingCardLimits dest = (RealmI2gBankingCardLimits) (c != null ? c : newInstance(false, parent));

        if (managed) {
            dest.set_id(source.get_id());
        }

        /* deposits  */ {
            // Each non-null source child is cloned through its own EntityClassInfo into a
            // brand-new object, since the target is null, with dest as parent, replacing whatever
            // child dest had.
            MutableI2gBankingCardLimits.MutableCardLimitsDeposits nestedSrc = source.getDeposits();
            if (nestedSrc != null) {
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
                MutableI2gBankingCardLimits.MutableCardLimitsDeposits nested = (MutableI2gBankingCardLimits.MutableCardLimitsDeposits) entityClassInfo.clone(nestedSrc, null, managed, dest);
                dest.setDeposits(nested);
            } else {
                // A null source child clears dest's child, so a reused c cannot keep stale limits.
                dest.setDeposits(null);
            }
        }

        /* purchases  */ {
            MutableI2gBankingCardLimits.MutableCardLimitsPurchases nestedSrc = source.getPurchases();
            if (nestedSrc != null) {
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
                MutableI2gBankingCardLimits.MutableCardLimitsPurchases nested = (MutableI2gBankingCardLimits.MutableCardLimitsPurchases) entityClassInfo.clone(nestedSrc, null, managed, dest);
                dest.setPurchases(nested);
            } else {
                dest.setPurchases(null);
            }
        }

        /* withdrawals  */ {
            MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals nestedSrc = source.getWithdrawals();
            if (nestedSrc != null) {
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
                MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals nested = (MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals) entityClassInfo.clone(nestedSrc, null, managed, dest);
                dest.setWithdrawals(nested);
            } else {
                dest.setWithdrawals(null);
            }
        }

        return dest;
    }

    /**
     * Reports a problem by returning it rather than throwing, and returns null when valid. Only
     * _id is checked: a null id gives a PropertyValidationException, and any exception raised
     * while reading the id is returned as it is.
     */
    @Override
    public Exception validate(I2gBankingCardLimits e) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;
        try {
            String _id = realmObject.get_id();
            if (null == _id) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

        } catch (Exception ex) {
            return ex;
        }

        return null;
    }

    /**
     * Deletes the three children before this object, using the raw Realm getters, because the
     * object's links to them are no longer readable once it is removed. Children always get
     * purge=false, so each deletes itself even while the parent is purged. This object is removed
     * from Realm only when purge is false.
     */
    @Override
    public void cascadeDelete(I2gBankingCardLimits e, boolean purge) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;
        RealmCardLimitsDeposits deposits = realmObject.get_deposits();
        if (deposits != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
            entityClassInfo.cascadeDelete(deposits, false);
        }

        RealmCardLimitsPurchases purchases = realmObject.get_purchases();
        if (purchases != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
            entityClassInfo.cascadeDelete(purchases, false);
        }

        RealmCardLimitsWithdrawals withdrawals = realmObject.get_withdrawals();
        if (withdrawals != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
            entityClassInfo.cascadeDelete(withdrawals, false);
        }

        if (!purge) {
            RealmObject.deleteFromRealm(realmObject);
        }
    }

    /**
     * This type keeps no dirty flag of its own. It counts as dirty when any child's
     * EntityClassInfo says so, checking deposits, then purchases, then withdrawals, and stopping
     * at the first true. Children are passed even when null, so the child info decides what a null
     * child means.
     */
    @Override
    public boolean isDirty(I2gBankingCardLimits e) {
        if (e == null) {
            return false;
        }

        // deposits
        EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
        if (entityClassInfo.isDirty(e.getDeposits())) {
            return true;
        }

        // purchases
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
        if (entityClassInfo.isDirty(e.getPurchases())) {
            return true;
        }

        // withdrawals
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
        if (entityClassInfo.isDirty(e.getWithdrawals())) {
            return true;
        }

        return false;
    }

    /**
     * Pushes the flag down to all three children, null ones included. No flag is stored on this
     * object itself, which is why isDirty only reads the children.
     */
    @Override
    public void setDirty(I2gBankingCardLimits e, boolean dirty) {
        if (e == null) {
            return;
        }

        // deposits
        EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
        entityClassInfo.setDirty(e.getDeposits(), dirty);

        // purchases
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
        entityClassInfo.setDirty(e.getPurchases(), dirty);

        // withdrawals
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
        entityClassInfo.setDirty(e.getWithdrawals(), dirty);

    }

    /**
     * Works like isDirty: the entity is partial when any child's info reports partial, checked in
     * the same order and stopping at the first true.
     */
    @Override
    public boolean isPartial(I2gBankingCardLimits e) {
        if (e == null) {
            return false;
        }

        // deposits
        EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
        if (entityClassInfo.isPartial(e.getDeposits())) {
            return true;
        }

        // purchases
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
        if (entityClassInfo.isPartial(e.getPurchases())) {
            return true;
        }

        // withdrawals
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
        if (entityClassInfo.isPartial(e.getWithdrawals())) {
            return true;
        }

        return false;
    }

    /**
     * Sends the partial flag to every child's EntityClassInfo. No flag is kept on this object, so
     * isPartial reflects only what the children store.
     */
    @Override
    public void setPartial(I2gBankingCardLimits e, boolean partial) {
        if (e == null) {
            return;
        }

        // deposits
        EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
        entityClassInfo.setPartial(e.getDeposits(), partial);

        // purchases
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
        entityClassInfo.setPartial(e.getPurchases(), partial);

        // withdrawals
        entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
        entityClassInfo.setPartial(e.getWithdrawals(), partial);

    }

    /**
     * Sets no backlinks of its own. It asks each non-null child's EntityClassInfo to set up
     * backlinks and skips null children.
     */
    @Override
    public void ensureBacklinks(I2gBankingCardLimits o) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) o;

        // deposits
        MutableI2gBankingCardLimits.MutableCardLimitsDeposits deposits = realmObject.getDeposits();
        if (deposits != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsDeposits.class);
            entityClassInfo.ensureBacklinks(deposits);
        }

        // purchases
        MutableI2gBankingCardLimits.MutableCardLimitsPurchases purchases = realmObject.getPurchases();
        if (purchases != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsPurchases.class);
            entityClassInfo.ensureBacklinks(purchases);
        }

        // withdrawals
        MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals withdrawals = realmObject.getWithdrawals();
        if (withdrawals != null) {
            EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(I2gBankingCardLimits.CardLimitsWithdrawals.class);
            entityClassInfo.ensureBacklinks(withdrawals);
        }

    }

    /**
     * Returns null: no DAO class is tied to this entity type.
     */
    @Override
    public Class<? extends Dao<I2gBankingCardLimits, ?>> getDaoClass() {
        return null;
    }

    /**
     * Field names here are the underscore-prefixed storage names such as "_deposits", not the JSON
     * keys such as "deposits". Values come back as the concrete Realm classes through an unchecked
     * cast to V, so a wrong V shows up as a ClassCastException where the caller uses the value.
     * Any other name throws a RuntimeException.
     */
    @Override
    public <V> V getFieldValue(I2gBankingCardLimits e, String fieldName) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;
        if (fieldName.equals("_deposits")) {
            return (V) realmObject.get_deposits();
        } else if (fieldName.equals("_purchases")) {
            return (V) realmObject.get_purchases();
        } else if (fieldName.equals("_withdrawals")) {
            return (V) realmObject.get_withdrawals();
        } else if (fieldName.equals("_id")) {
            return (V) realmObject.get_id();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits doesn't have field: %s", fieldName));
        }

    }

    /**
     * Uses the same four storage names as getFieldValue. Each value is cast to the concrete Realm
     * child class, or to String for _id, so passing a different child implementation throws
     * ClassCastException. An unknown name throws a RuntimeException.
     */
    @Override
    public <V> void setFieldValue(I2gBankingCardLimits e, String fieldName, V value) {
        RealmI2gBankingCardLimits realmObject = (RealmI2gBankingCardLimits) e;
        if (fieldName.equals("_deposits")) {
            realmObject.set_deposits((RealmCardLimitsDeposits) value);
        } else if (fieldName.equals("_purchases")) {
            realmObject.set_purchases((RealmCardLimitsPurchases) value);
        } else if (fieldName.equals("_withdrawals")) {
            realmObject.set_withdrawals((RealmCardLimitsWithdrawals) value);
        } else if (fieldName.equals("_id")) {
            realmObject.set_id((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits doesn't have field: %s", fieldName));
        }

    }

    /**
     * Maps each JSON key that evaluateJsonMap accepts to the Gson type it decodes into; keys not
     * listed are skipped. The table is filled once in the static block and only read afterwards. A
     * new child field needs an entry here and a matching branch in applyJsonMap and copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        // Each value is wrapped in JsonMapEntity, so applyJsonMap can cast every entry to
        // JsonMapEntity and hand its getMap() result to the child's applyJsonMap.
        deserializeFields.put("deposits", new TypeToken<JsonMapEntity<I2gBankingCardLimits.CardLimitsDeposits>>() {
        });
        deserializeFields.put("purchases", new TypeToken<JsonMapEntity<I2gBankingCardLimits.CardLimitsPurchases>>() {
        });
        deserializeFields.put("withdrawals", new TypeToken<JsonMapEntity<I2gBankingCardLimits.CardLimitsWithdrawals>>() {
        });
    }

}
