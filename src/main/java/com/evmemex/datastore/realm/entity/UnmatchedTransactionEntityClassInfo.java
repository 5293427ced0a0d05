/*
 * Converts unmatched-transaction entities between server JSON and their Realm-backed form, and
 * gives the generic datastore ways to create, clone, validate, delete and reflectively read or
 * write them. Incoming JSON goes first through evaluateJsonMap, which turns one object into a
 * key-to-value map using the static type table, and then through applyJsonMap, which copies that
 * map onto an entity; copyToJson writes the same six keys back out. The methods that touch fields
 * cast the entity to RealmUnmatchedTransaction, so callers must pass instances made by newInstance
 * or loaded from Realm. Dirty, partial and backlink handling is handed to the Client entity info
 * for the linked client.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.UnmatchedTransaction;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UnmatchedTransactionEntityClassInfo  implements EntityClassInfo<UnmatchedTransaction> {

    /**
     * Table from JSON key to the type Gson should parse it as, e.g. "total_amount": 1250 is read
     * by the Long adapter into 1250L; only keys listed here are kept by evaluateJsonMap. It is
     * static and shared, filled once at class load and only read afterwards.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    static {
        deserializeFields.put("client_id", new TypeToken<String>(){});
        deserializeFields.put("transaction_guid", new TypeToken<String>(){});
        deserializeFields.put("total_amount", new TypeToken<Long>(){});
        deserializeFields.put("unmatched_amount", new TypeToken<Long>(){});
        deserializeFields.put("created_timestamp", new TypeToken<DateTimeZoneLess>(){});
        deserializeFields.put("currency_code", new TypeToken<Currency>(){});
    }

    @Override
    public Class<UnmatchedTransaction> getEntityClass() {
        return UnmatchedTransaction.class;
    }

    /**
     * This entity defines no server primary key and no unique property, so every key and
     * unique-property accessor below reports null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(UnmatchedTransaction entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> args) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> args) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(UnmatchedTransaction entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> args) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null gives an empty map rather than null, which pairs with copyToJson writing
        // null for a null entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // If a key appears twice in the object, the later value replaces the earlier one in
            // the map.
            TypeToken t = deserializeFields.get(name);
            if (t != null) {
                TypeAdapter<?> typeAdapter = gson.getAdapter(t);
                // A known key is stored even when its JSON value is null, because Gson's String
                // adapter reads that as null; applyJsonMap will then set the field to null, since
                // it checks containsKey rather than the value.
                map.put(name, typeAdapter.read(reader));
            } else {
                // Unknown keys are skipped as whole values, nested objects included, so the reader
                // stays positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    /**
     * Only keys present in the map are applied, so a partial map leaves the other fields as they
     * were. The casts expect the types from deserializeFields; a map built elsewhere with, say, an
     * Integer under "total_amount" fails with ClassCastException.
     */
    @Override
    public void applyJsonMap(UnmatchedTransaction entity, Map<String, ?> map, boolean allowLocalFields) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;

        if (map.containsKey("client_id")) {
            realmEntity.setClientId((String)map.get("client_id"));
        }
        if (map.containsKey("transaction_guid")) {
            realmEntity.setTransactionGuid((String)map.get("transaction_guid"));
        }
        if (map.containsKey("total_amount")) {
            realmEntity.setTotalAmount((Long)map.get("total_amount"));
        }
        if (map.containsKey("unmatched_amount")) {
            realmEntity.setUnmatchedAmount((Long)map.get("unmatched_amount"));
        }
        if (map.containsKey("created_timestamp")) {
            realmEntity.setCreatedTimestamp((DateTimeZoneLess)map.get("created_timestamp"));
        }
        if (map.containsKey("currency_code")) {
            realmEntity.setCurrency((Currency)map.get("currency_code"));
        }
    }

    /**
     * Writes the same six keys that deserializeFields reads, so the output can go back through
     * evaluateJsonMap and applyJsonMap; the _id and the linked client are not written.
     */
    @Override
    public void copyToJson(UnmatchedTransaction entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;
        writer.beginObject();
        writer.name("client_id");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getClientId());
        writer.name("transaction_guid");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getTransactionGuid());
        writer.name("total_amount");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmEntity.getTotalAmount());
        writer.name("unmatched_amount");
        gson.getAdapter(new TypeToken<Long>(){}).write(writer, realmEntity.getUnmatchedAmount());
        writer.name("created_timestamp");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>(){}).write(writer, realmEntity.getCreatedTimestamp());
        writer.name("currency_code");
        gson.getAdapter(new TypeToken<Currency>(){}).write(writer, realmEntity.getCurrency());
        writer.endObject();
    }

    @Override
    public UnmatchedTransaction newInstance(boolean ensureId, Entity parent) {
        // The _id is set before the model's init block runs, so that block already sees an id.
        RealmUnmatchedTransaction entity = new RealmUnmatchedTransaction();
        entity.set_id(Entity.Companion.generateId());
        UnmatchedTransaction.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public UnmatchedTransaction clone(UnmatchedTransaction template, UnmatchedTransaction target, boolean copyId, Entity parent) {
        RealmUnmatchedTransaction entityT = (RealmUnmatchedTransaction)template;
        RealmUnmatchedTransaction entity = (RealmUnmatchedTransaction)(target != null ? target : newInstance(false, parent));
        if (copyId) {
            entity.set_id(entityT.get_id());
        }
        entity.setClientId(entityT.getClientId());
        entity.setTransactionGuid(entityT.getTransactionGuid());
        entity.setTotalAmount(entityT.getTotalAmount());
        entity.setUnmatchedAmount(entityT.getUnmatchedAmount());
        if (entityT.getClient() != null) {
            // The client is deep-cloned, not shared, with copyId passed on and this entity as its
            // parent; a template without a client clears the target's client.
            entity.setClient((Client)EntityClassInfo.Companion.from(Client.class).clone(entityT.getClient(), null, copyId, entity));
        } else {
            entity.setClient(null);
        }
        entity.setCreatedTimestamp(entityT.getCreatedTimestamp());
        entity.setCurrency(entityT.getCurrency());
        return entity;
    }

    @Override
    public Exception validate(UnmatchedTransaction entity) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getClientId() == null) {
                return new EntityClassInfo.PropertyValidationException("getClientId", "java.lang.String", null);
            }
            if (realmEntity.getTransactionGuid() == null) {
                return new EntityClassInfo.PropertyValidationException("getTransactionGuid", "java.lang.String", null);
            }
            if (realmEntity.getCreatedTimestamp() == null) {
                return new EntityClassInfo.PropertyValidationException("getCreatedTimestamp", "com.evmemex.DateTimeZoneLess", null);
            }
            if (realmEntity.getCurrency() == null) {
                return new EntityClassInfo.PropertyValidationException("getCurrency", "java.util.Currency", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(UnmatchedTransaction entity, boolean locallyOnly) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;

        // Only this row is removed from Realm, and only when locallyOnly is false; the linked
        // client is left in place.
        if (!locallyOnly) {
            RealmObject.deleteFromRealm(realmEntity);
        }

    }

    @Override
    public boolean isDirty(UnmatchedTransaction entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.from(Client.class).isDirty(entity.getClient());
        }

        return false;
    }

    @Override
    public void setDirty(UnmatchedTransaction entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Client.class).setDirty(entity.getClient(), value);
        }
    }

    @Override
    public boolean isPartial(UnmatchedTransaction entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.from(Client.class).isPartial(entity.getClient());
        }

        return false;
    }

    @Override
    public void setPartial(UnmatchedTransaction entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Client.class).setPartial(entity.getClient(), value);
        }
    }

    @Override
    public <V> V getFieldValue(UnmatchedTransaction entity, String name) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;

        if (name.equals("_id")) {
            return (V)realmEntity.get_id();
        }
        if (name.equals("clientId")) {
            return (V)realmEntity.getClientId();
        }
        if (name.equals("_client")) {
            return (V)realmEntity.get_client();
        }
        if (name.equals("transactionGuid")) {
            return (V)realmEntity.getTransactionGuid();
        }
        if (name.equals("totalAmount")) {
            // The amount is boxed to Long before the cast to V.
            return (V)(Long)realmEntity.getTotalAmount();
        }
        if (name.equals("unmatchedAmount")) {
            return (V)(Long)realmEntity.getUnmatchedAmount();
        }
        if (name.equals("_createdTimestamp")) {
            return (V)realmEntity.get_createdTimestamp();
        }
        if (name.equals("_currency")) {
            return (V)realmEntity.get_currency();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction doesn't have field: %s", name));
    }

    @Override
    public <V> void setFieldValue(UnmatchedTransaction entity, String name, V value) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;

        if (name.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (name.equals("clientId")) {
            realmEntity.setClientId((String)value);
        } else if (name.equals("_client")) {
            realmEntity.set_client((RealmClient)value);
        } else if (name.equals("transactionGuid")) {
            realmEntity.setTransactionGuid((String)value);
        } else if (name.equals("totalAmount")) {
            realmEntity.setTotalAmount((Long)value);
        } else if (name.equals("unmatchedAmount")) {
            realmEntity.setUnmatchedAmount((Long)value);
        } else if (name.equals("_createdTimestamp")) {
            realmEntity.set_createdTimestamp((Date)value);
        } else if (name.equals("_currency")) {
            realmEntity.set_currency((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(UnmatchedTransaction entity) {
        RealmUnmatchedTransaction realmEntity = (RealmUnmatchedTransaction)entity;

        // Backlinks are only set up through the linked client, and only when there is one.
        if (realmEntity.getClient() != null) {
            EntityClassInfo.Companion.from(Client.class).ensureBacklinks(realmEntity.getClient());
        }
    }

    /**
     * No DAO class is registered for this entity, so null is returned.
     */
    @Override
    public Class<? extends Dao<UnmatchedTransaction, ?>> getDaoClass() {
        return null;
    }
}
