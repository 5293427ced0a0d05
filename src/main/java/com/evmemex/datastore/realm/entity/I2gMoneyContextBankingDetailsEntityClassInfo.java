/*
 * Maps a banking-details model, stored as a Realm-backed RealmBankingDetails, to and from JSON,
 * and copies, validates, deletes and flags it. evaluateJsonMap turns a JSON object into a map with
 * three possible keys: a partner bank account, an account summary and a list of debit cards.
 * applyJsonMap then writes that map into an entity, handing each nested part to the
 * EntityClassInfo that EntityClassInfo.Companion.from returns for its class. copyToJson writes the
 * same three keys back out, so the two methods round-trip. Dirty and partial state are read and
 * set only through the nested children.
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
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails;
import com.evmemex.datastore.model.MutableI2gMoneyContext;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class I2gMoneyContextBankingDetailsEntityClassInfo implements EntityClassInfo<BankingDetails> {

    /**
     * Only the JSON keys listed here are decoded by evaluateJsonMap, and each is read with the
     * Gson type token stored for it; any other key in the input is skipped. Adding a field to the
     * JSON means adding its key here and a matching branch in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields;
    static {
        deserializeFields = new HashMap<>();

        deserializeFields.put("partner_bank_account", new TypeToken<JsonMapEntity<BankingDetails.PartnerBankAccount>>(){});

        deserializeFields.put("partner_bank_account_summary", new TypeToken<JsonMapEntity<BankingDetails.PartnerBankAccountSummary>>(){});

        deserializeFields.put("debit_cards", new TypeToken<List<JsonMapEntity<BankingDetails.DebitCard>>>(){});

    }

    @Override
    public Class<BankingDetails> getEntityClass() {
        return BankingDetails.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // This method and the other key and unique-property lookups below, along with getDaoClass,
        // return null: this type declares no server key, local key, unique property or DAO of its
        // own.
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> serverEntityValues) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(BankingDetails Entity) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> serverEntityValues) {
        return null;
    }

    @Override
    public Class<? extends Dao<BankingDetails, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> serverEntityValues) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(BankingDetails Entity) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> values = new HashMap<>();

        // A JSON null yields an empty map rather than null, so applyJsonMap later finds no keys
        // and leaves the entity unchanged.
        if (reader.peek() == JsonToken.NULL) {
            // Read past the null
            reader.nextNull();
            return values;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            final String field = reader.nextName();
            // For example, {"debit_cards":[{...}],"extra":1} gives a map holding "debit_cards" as
            // a List of JsonMapEntity wrappers, and "extra" is skipped. Nested values stay as raw
            // maps at this stage and are applied later.
            TypeToken deserializeField = deserializeFields.get(field);
            if (deserializeField != null) {
                values.put(field, gson.getAdapter(deserializeField).read(reader));
            } else {
                reader.skipValue();
            }
        }
        // endObject only succeeds once the loop has consumed every name and value, including the
        // skipped ones.
        reader.endObject();
        
        return values;
    }

    @Override
    public void applyJsonMap(BankingDetails Entity, Map<String, ?> values, boolean dirty) {
        // The cast requires the Realm-backed class; any other BankingDetails implementation throws
        // ClassCastException here.
        RealmBankingDetails realmBankingDetails = (RealmBankingDetails) Entity;

        // containsKey separates an absent key from a present null. An absent key leaves the child
        // untouched, while "partner_bank_account": null clears it in the else branch.
        if (values.containsKey("partner_bank_account")) {
            JsonMapEntity partnerBankAccountValues = (JsonMapEntity) values.get("partner_bank_account");
            EntityClassInfo partnerBankAccount = EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class);
            BankingDetails.PartnerBankAccount partnerBankAccount1 = realmBankingDetails.getPartnerBankAccount();
            if (partnerBankAccountValues != null) {
                // An existing child is reused and only updated, so its fields that are missing
                // from the nested map keep their values. A new child is created, attached to this
                // entity as its outer entity, only when none exists.
                if (partnerBankAccount1 == null) {
                    partnerBankAccount1 = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccount) partnerBankAccount.newInstance(true, realmBankingDetails);
                    realmBankingDetails.setPartnerBankAccount(partnerBankAccount1);
                }
                partnerBankAccount.applyJsonMap(partnerBankAccount1, partnerBankAccountValues.getMap(), dirty);
            } else {
                realmBankingDetails.setPartnerBankAccount(null);
            }
        }

        if (values.containsKey("partner_bank_account_summary")) {
            JsonMapEntity partnerBankAccountSummaryValues = (JsonMapEntity) values.get("partner_bank_account_summary");
            EntityClassInfo partnerBankAccountSummary = EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class);
            BankingDetails.PartnerBankAccountSummary partnerBankAccountSummary1 = realmBankingDetails.getPartnerBankAccountSummary();
            if (partnerBankAccountSummaryValues != null) {
                if (partnerBankAccountSummary1 == null) {
                    partnerBankAccountSummary1 = (MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary) partnerBankAccountSummary.newInstance(true, realmBankingDetails);
                    realmBankingDetails.setPartnerBankAccountSummary(partnerBankAccountSummary1);
                }
                partnerBankAccountSummary.applyJsonMap(partnerBankAccountSummary1, partnerBankAccountSummaryValues.getMap(), dirty);
            } else {
                realmBankingDetails.setPartnerBankAccountSummary(null);
            }
        }

        if (values.containsKey("debit_cards")) {
            List<JsonMapEntity> debitCardsValues = (List) values.get("debit_cards");
            EntityClassInfo debitCards = EntityClassInfo.Companion.from(BankingDetails.DebitCard.class);
            // The debit card list is replaced, not merged. The new empty list is set before it is
            // filled, so a null or empty JSON array leaves an empty list and not null. For
            // example, two array entries produce two fresh DebitCard instances, and the cards that
            // were there before are no longer in the list.
            List<BankingDetails.DebitCard> debitCards1 = new RealmList<>();
            realmBankingDetails.setDebitCards((List) debitCards1);
            if (debitCardsValues != null) {
                for(JsonMapEntity debitCardsSingleValue : debitCardsValues) {
                    BankingDetails.DebitCard debitCards1SingleItem = (BankingDetails.DebitCard) debitCards.newInstance(true, realmBankingDetails);
                    debitCards.applyJsonMap(debitCards1SingleItem, debitCardsSingleValue.getMap(), dirty);
                    debitCards1.add(debitCards1SingleItem);
                }
            }
        }

    }

    @Override
    public void copyToJson(BankingDetails Entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as a JSON null, which evaluateJsonMap reads back as an empty
        // map.
        if (Entity == null) {
            writer.nullValue();
            return;
        }

        RealmBankingDetails entity = (RealmBankingDetails) Entity;

        writer.beginObject();

        // All three keys are written even when their values are null. A null child is therefore
        // emitted as null, and applying that JSON clears the child instead of leaving it alone.
        writer.name("partner_bank_account");
        gson.getAdapter(new TypeToken<BankingDetails.PartnerBankAccount>(){})
            .write(writer, entity.getPartnerBankAccount());

        writer.name("partner_bank_account_summary");
        gson.getAdapter(new TypeToken<BankingDetails.PartnerBankAccountSummary>(){})
            .write(writer, entity.getPartnerBankAccountSummary());

        writer.name("debit_cards");
        gson.getAdapter(new TypeToken<List<BankingDetails.DebitCard>>(){})
            .write(writer, (List) entity.getDebitCards());

        writer.endObject();
        
    }

    @Override
    public BankingDetails newInstance(boolean dirty, Entity outerEntity) {
        // Each new instance gets a freshly generated id and an empty debit card list, so it passes
        // validate at once. The model's init block runs last and sees both values already set.
        RealmBankingDetails obj = new RealmBankingDetails();
        obj.set_id(Entity.Companion.generateId());
        obj.setDebitCards(new RealmList<>());
        BankingDetails.Companion.getInitBlock().invoke(obj);
        return obj;
    }

    @Override
    public BankingDetails clone(BankingDetails _from, BankingDetails _to, boolean toSync, Entity outerEntity) {
        RealmBankingDetails from = (RealmBankingDetails) _from;
        // When no target is given, a new instance with its own generated id is used. The source id
        // is copied only when toSync is true; otherwise the target keeps its own id.
        RealmBankingDetails to = _to == null
                ? (RealmBankingDetails) newInstance(false, outerEntity)
                : (RealmBankingDetails) _to;

        if(toSync) {
            to.set_id(from.get_id());
        }

        BankingDetails.PartnerBankAccount partnerBankAccount = from.getPartnerBankAccount();
        if(partnerBankAccount != null) {
            // The nested clone is given a null target, so it always builds a new child for the
            // target and never updates the child the target already has.
            to.setPartnerBankAccount(EntityClassInfo.Companion.from(com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccount.class).clone(
                partnerBankAccount, null, toSync, to));
        } else {
            to.setPartnerBankAccount(null);
        }

        BankingDetails.PartnerBankAccountSummary partnerBankAccountSummary = from.getPartnerBankAccountSummary();
        if(partnerBankAccountSummary != null) {
            to.setPartnerBankAccountSummary(EntityClassInfo.Companion.from(com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.class).clone(
                partnerBankAccountSummary, null, toSync, to));
        } else {
            to.setPartnerBankAccountSummary(null);
        }

        List debitCards = from.getDebitCards();
        if(debitCards != null) {
            // Debit cards are copied as a whole new list through cloneList. A null source list
            // leaves the target with a null list, which validate rejects.
            to.setDebitCards(EntityClassInfo.Companion.cloneList(
                debitCards, null, toSync));
        } else {
            to.setDebitCards(null);
        }
        return to;
    }

    @Override
    public Exception validate(BankingDetails Entity){
        RealmBankingDetails obj = (RealmBankingDetails) Entity;
        try {
            // Problems are returned, not thrown: the first failing check wins, null means valid,
            // and any exception raised while checking is returned as the result.
            if(obj.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }


            if(obj.getDebitCards() == null) {
                return new PropertyValidationException("getDebitCards", "java.util.List<com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutableDebitCard>", null);
            }

        } catch(Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(BankingDetails Entity, boolean fromRealm){
        RealmBankingDetails RealmBankingDetails = (RealmBankingDetails)Entity;

            // Each nested child is removed through its own cascadeDelete with fromRealm false, so
            // the child deletes itself after cascading further down.
            if(RealmBankingDetails.get_partnerBankAccount() != null) {
                EntityClassInfo.Companion.from(com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccount.class).cascadeDelete(RealmBankingDetails.get_partnerBankAccount(), false);
            }

            if(RealmBankingDetails.get_partnerBankAccountSummary() != null) {
                EntityClassInfo.Companion.from(com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.class).cascadeDelete(RealmBankingDetails.get_partnerBankAccountSummary(), false);
            }
        RealmList<RealmDebitCard> debitCards = ((RealmBankingDetails)Entity).get_debitCards();
        if(debitCards != null) {
            // Debit cards are removed in bulk with Realm's deleteAllFromRealm, not through the
            // DebitCard cascadeDelete.
            debitCards.deleteAllFromRealm();
        }

        // fromRealm true means the caller removes this object itself, so only its children are
        // deleted here.
        if(!fromRealm) {
            RealmObject.deleteFromRealm(RealmBankingDetails);
        }
    }

    @Override
    public boolean isDirty(BankingDetails Entity) {
        if (Entity == null) {
            return false;
        }

        // The entity counts as dirty when any child is. The checks stop at the first true result:
        // account, then summary, then any debit card.
        return (EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class).isDirty(Entity.getPartnerBankAccount()) || EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class).isDirty(Entity.getPartnerBankAccountSummary()) || EntityClassInfo.Companion.anyDirty((Entity.getDebitCards())));
    }

    @Override
    public void setDirty(BankingDetails Entity, boolean dirty) {
        if (Entity == null) {
            return;
        }

        EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class).setDirty(Entity.getPartnerBankAccount(), dirty);
        EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class).setDirty(Entity.getPartnerBankAccountSummary(), dirty);
        List<BankingDetails.DebitCard> debitCards = Entity.getDebitCards();
        EntityClassInfo debitCardInfo = EntityClassInfo.Companion.from(BankingDetails.DebitCard.class);
        // The loop requires a non-null debit card list, the same rule validate enforces; a null
        // list throws NullPointerException here.
        for(BankingDetails.DebitCard debitCard : debitCards) {
            debitCardInfo.setDirty(debitCard, dirty);
        }

    }

    @Override
    public boolean isPartial(BankingDetails Entity) {
        if (Entity == null) {
            return false;
        }

        // Partial state works like isDirty: it is true if the account, the summary or any debit
        // card reports partial.
        return (EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class).isPartial(Entity.getPartnerBankAccount()) || EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class).isPartial(Entity.getPartnerBankAccountSummary()) || EntityClassInfo.Companion.anyPartial((Entity.getDebitCards())));
    }

    @Override
    public void setPartial(BankingDetails Entity, boolean partial) {
        if (Entity == null) {
            return;
        }

        EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class).setPartial(Entity.getPartnerBankAccount(), partial);
        EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class).setPartial(Entity.getPartnerBankAccountSummary(), partial);
        List<BankingDetails.DebitCard> debitCards = Entity.getDebitCards();
        EntityClassInfo debitCardInfo = EntityClassInfo.Companion.from(BankingDetails.DebitCard.class);
        // As in setDirty, the debit card list must not be null.
        for(BankingDetails.DebitCard debitCard : debitCards) {
            debitCardInfo.setPartial(debitCard, partial);
        }

    }

    @Override
    public <V> V getFieldValue(BankingDetails Entity, String field) {
        RealmBankingDetails obj = (RealmBankingDetails) Entity;

            // The names accepted here are the underscore-prefixed stored properties, not the JSON
            // keys, and the values come from the raw Realm getters. Any other name throws a
            // RuntimeException.
            if(field.equals("_partnerBankAccount")) {
                return (V) obj.get_partnerBankAccount();
            }
            if(field.equals("_partnerBankAccountSummary")) {
                return (V) obj.get_partnerBankAccountSummary();
            }
        if(field.equals("_debitCards")) {
            return (V) obj.get_debitCards();
        }
        if(field.equals("_id")) {
            return (V) obj.get_id();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBankingDetails doesn't have field: %s", field));
    }

    @Override
    public <V> void setFieldValue(BankingDetails Entity, String field, V value) {
        RealmBankingDetails obj = (RealmBankingDetails) Entity;

            // Values are cast to the Realm types without a check, so a value of the wrong type
            // throws ClassCastException instead of being ignored.
            if(field.equals("_partnerBankAccount")) {
                obj.set_partnerBankAccount((RealmPartnerBankAccount) value);
            } else
            if(field.equals("_partnerBankAccountSummary")) {
                obj.set_partnerBankAccountSummary((RealmPartnerBankAccountSummary) value);
        } else
        if(field.equals("_debitCards")) {
            obj.set_debitCards((RealmList<RealmDebitCard>) value);
        } else
        if(field.equals("_id")) {
            obj.set_id((String) value);
        } else
        {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBankingDetails doesn't have field: %s", field));
        }
    }

    @Override
    public void ensureBacklinks(BankingDetails Entity) {
        RealmBankingDetails RealmBankingDetails = (RealmBankingDetails)Entity;
        // Only the children are visited here, so each nested entity sets up its own backlinks;
        // null children are skipped.
        BankingDetails.PartnerBankAccount partnerBankAccount = RealmBankingDetails.getPartnerBankAccount();
        if(partnerBankAccount != null) {
            EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccount.class).ensureBacklinks(partnerBankAccount);
        }
        BankingDetails.PartnerBankAccountSummary partnerBankAccountSummary = RealmBankingDetails.getPartnerBankAccountSummary();
        if(partnerBankAccountSummary != null) {
            EntityClassInfo.Companion.from(BankingDetails.PartnerBankAccountSummary.class).ensureBacklinks(partnerBankAccountSummary);
        }
        // Unlike the nested objects, the debit card list is not null-checked and must be present.
        for(BankingDetails.DebitCard value : RealmBankingDetails.getDebitCards()) {
            EntityClassInfo.Companion.from(BankingDetails.DebitCard.class).ensureBacklinks(value);
        }
    }

}
