/*
 * Handles the payments container, whose only content is two child lists: transactions and deposit
 * transactions. evaluateJsonMap keeps each list as JsonMapEntity elements, and applyJsonMap turns
 * them into new Realm children through each child's EntityClassInfo, obtained from
 * EntityClassInfo.Companion.from. The dirty and partial state is derived entirely from the
 * children: the getters ask whether any child is dirty or partial, and the setters push the flag
 * down to every child. cascadeDelete removes both lists before the parent, and ensureBacklinks,
 * like applyJsonMap, points each transaction back at its parent. Entity arguments must be
 * RealmDocumentPayments instances.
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
import com.evmemex.datastore.model.Payable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EntityClassInfo for Payable.Payments, backed by RealmDocumentPayments.
 */
public class PayablePaymentsEntityClassInfo implements EntityClassInfo<Payable.Payments> {

    /**
     * Both lists are decoded as JsonMapEntity wrappers; the map inside each wrapper is later
     * applied to a new child in applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("transactions", new TypeToken<List<JsonMapEntity<Payable.Payments.Transaction>>>() {});
        deserializeFields.put("deposit_transactions", new TypeToken<List<JsonMapEntity<Payable.Payments.DepositTransaction>>>() {});
    }

    @Override
    public Class<Payable.Payments> getEntityClass() {
        return Payable.Payments.class;
    }

    @Override
    public Class<? extends Dao<Payable.Payments, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Payable.Payments entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Payable.Payments entity) {
        return null;
    }

    @Override
    public boolean isDirty(Payable.Payments entity) {
        // The container has no flag of its own: it is dirty when any child in either list is
        // dirty, and a null entity counts as clean.
        if (entity == null)
            return false;
        return (EntityClassInfo.Companion.anyDirty(entity.getTransactions())) || (EntityClassInfo.Companion.anyDirty(entity.getDepositTransactions()));
    }

    @Override
    public void setDirty(Payable.Payments entity, boolean dirty) {
        if (entity == null)
            return;
        // Each child info is looked up once per list, then the flag is set on every child; the
        // loops need non-null lists, which newInstance provides. For deposit transactions the
        // child setDirty does nothing, so only transactions are affected.
        EntityClassInfo<Payable.Payments.Transaction> transactionInfo = EntityClassInfo.Companion.from(Payable.Payments.Transaction.class);
        for (Payable.Payments.Transaction subEntity : entity.getTransactions()){
            transactionInfo.setDirty(subEntity, dirty);
        }
        EntityClassInfo<Payable.Payments.DepositTransaction> depositTransactionInfo = EntityClassInfo.Companion.from(Payable.Payments.DepositTransaction.class);
        for (Payable.Payments.DepositTransaction subEntity : entity.getDepositTransactions()){
            depositTransactionInfo.setDirty(subEntity, dirty);
        }
    }

    @Override
    public boolean isPartial(Payable.Payments entity) {
        if (entity == null)
            return false;
        return (EntityClassInfo.Companion.anyPartial(entity.getTransactions())) || (EntityClassInfo.Companion.anyPartial(entity.getDepositTransactions()));
    }

    /**
     * The parameter named dirty holds the partial flag; it is pushed to children in the same way
     * as setDirty.
     */
    @Override
    public void setPartial(Payable.Payments entity, boolean dirty) {
        if (entity == null)
            return;
        EntityClassInfo<Payable.Payments.Transaction> transactionInfo = EntityClassInfo.Companion.from(Payable.Payments.Transaction.class);
        for (Payable.Payments.Transaction subEntity : entity.getTransactions()){
            transactionInfo.setPartial(subEntity, dirty);
        }
        EntityClassInfo<Payable.Payments.DepositTransaction> depositTransactionInfo = EntityClassInfo.Companion.from(Payable.Payments.DepositTransaction.class);
        for (Payable.Payments.DepositTransaction subEntity : entity.getDepositTransactions()){
            depositTransactionInfo.setPartial(subEntity, dirty);
        }
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        // A JSON null yields an empty map, so applyJsonMap then leaves both lists untouched.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken deserializeFieldToken = deserializeFields.get(fieldName);
            if (deserializeFieldToken != null) {
                Object deserializedValue = gson.getAdapter(deserializeFieldToken).read(reader);
                map.put(fieldName, deserializedValue);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    @Override
    public void applyJsonMap(Payable.Payments entity, Map<String, ?> map, boolean isFromServer) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        // A present key replaces the whole list with a new RealmList; the old children are not
        // removed here, since only cascadeDelete deletes children from Realm.
        if (map.containsKey("transactions")) {
            List<JsonMapEntity<Payable.Payments.Transaction>> list = (List<JsonMapEntity<Payable.Payments.Transaction>>) map.get("transactions");
            EntityClassInfo<Payable.Payments.Transaction> entityClassInfo = EntityClassInfo.Companion.from(Payable.Payments.Transaction.class);
            List<Payable.Payments.Transaction> transactions = new RealmList<>();
            realmEntity.setTransactions((List) transactions);
            for (JsonMapEntity<Payable.Payments.Transaction> i : list) {
                // Each child is created as partial with this parent as ctx, then filled from its
                // own JSON map.
                Payable.Payments.Transaction entity2 = entityClassInfo.newInstance(true, entity);
                entityClassInfo.applyJsonMap(entity2, i.getMap(), isFromServer);
                transactions.add(entity2);
            }
            // The back-reference is set only after the list is complete, and only transactions get
            // one; the deposit-transaction branch below has no equivalent step.
            for (Payable.Payments.Transaction entity2 : transactions) {
                ((RealmDocumentPaymentsTransaction)entity2).setPPayments(realmEntity);
            }
        }
        if (map.containsKey("deposit_transactions")) {
            List<JsonMapEntity<Payable.Payments.DepositTransaction>> list = (List<JsonMapEntity<Payable.Payments.DepositTransaction>>) map.get("deposit_transactions");
            EntityClassInfo<Payable.Payments.DepositTransaction> entityClassInfo = EntityClassInfo.Companion.from(Payable.Payments.DepositTransaction.class);
            List<Payable.Payments.DepositTransaction> depositTransactions = new RealmList<>();
            realmEntity.setDepositTransactions((List) depositTransactions);
            for (JsonMapEntity<Payable.Payments.DepositTransaction> i : list) {
                Payable.Payments.DepositTransaction entity2 = entityClassInfo.newInstance(true, entity);
                entityClassInfo.applyJsonMap(entity2, i.getMap(), isFromServer);
                depositTransactions.add(entity2);
            }
        }
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public void copyToJson(Payable.Payments entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        writer.beginObject();
        writer.name("transactions");
        // The raw List cast lets Gson write the Realm-typed list, and each child is written by
        // whatever adapter Gson has for the model type.
        gson.getAdapter(new TypeToken<List<Payable.Payments.Transaction>>() {}).write(writer, (List) realmEntity.getTransactions());
        writer.name("deposit_transactions");
        gson.getAdapter(new TypeToken<List<Payable.Payments.DepositTransaction>>() {}).write(writer, (List) realmEntity.getDepositTransactions());
        writer.endObject();
    }

    @Override
    public Payable.Payments clone(Payable.Payments src, Payable.Payments dst, boolean withId, Entity ctx) {
        // Cast it to realm
        RealmDocumentPayments realmSrc = (RealmDocumentPayments)src;
        // A new destination keeps its generated id unless withId is set; the children are cloned
        // through cloneList with a null context and the same withId flag.
        Payable.Payments dstOrNew = dst == null ? newInstance(false, ctx) : dst;
        RealmDocumentPayments realmDst = (RealmDocumentPayments)dstOrNew;
        if (withId) {
            realmDst.set_id(realmSrc.get_id());
        }
        List transactions = realmSrc.getTransactions();
        // A null source list is copied as null rather than as an empty list, and validate would
        // then reject the clone.
        if (transactions != null) {
            List cloned = EntityClassInfo.Companion.cloneList(transactions, null, withId);
            realmDst.setTransactions(cloned);
        } else {
            realmDst.setTransactions(null);
        }
        List depositTransactions = realmSrc.getDepositTransactions();
        if (depositTransactions != null) {
            List cloned = EntityClassInfo.Companion.cloneList(depositTransactions, null, withId);
            realmDst.setDepositTransactions(cloned);
        } else {
            realmDst.setDepositTransactions(null);
        }
        return realmDst;
    }

    @Override
    public Payable.Payments newInstance(boolean isPartial, Entity ctx) {
        RealmDocumentPayments entity = new RealmDocumentPayments();
        entity.set_id(Entity.Companion.generateId());
        // The parent document link is set only when ctx is a RealmDocument; any other ctx, or
        // null, leaves pDocument unset.
        if (ctx instanceof RealmDocument) {
            entity.setPDocument((RealmDocument)ctx);
        }
        // Both lists start empty rather than null, so the loops in setDirty and ensureBacklinks
        // can iterate them and validate passes on a new instance.
        entity.setTransactions(new RealmList<>());
        entity.setDepositTransactions(new RealmList<>());
        Payable.Payments.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public void cascadeDelete(Payable.Payments entity, boolean skipRealmDelete ) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        // Children are deleted first, through the raw Realm list getters, because Realm does not
        // allow reading the lists of an object that has already been deleted. Children are removed
        // even when skipRealmDelete is true.
        RealmList<RealmDocumentPaymentsTransaction> transactions = realmEntity.get_transactions();
        if (transactions != null) {
            transactions.deleteAllFromRealm();
        }
        RealmList<RealmDocumentPaymentsDepositTransaction> depositTransactions = realmEntity.get_depositTransactions();
        if (depositTransactions != null) {
            depositTransactions.deleteAllFromRealm();
        }
        if (!skipRealmDelete) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public Exception validate(Payable.Payments entity) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        try {
            // Only null lists fail validation; empty lists pass. The first failure is returned,
            // and a getter exception is returned in place of a validation error.
            if (null == realmEntity.get_id())
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (null == realmEntity.getTransactions())
                return new PropertyValidationException("getTransactions", "java.util.List<com.evmemex.datastore.model.MutablePayable.MutablePayments.MutableTransaction>", null);
            if (null == realmEntity.getDepositTransactions())
                return new PropertyValidationException("getDepositTransactions", "java.util.List<com.evmemex.datastore.model.MutablePayable.MutablePayments.MutableDepositTransaction>", null);
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public <V> V getFieldValue(Payable.Payments entity, String fieldName) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        // Names are Realm property names; the lists come back as raw RealmLists, not as the
        // model-typed lists that the getTransactions accessors return.
        if (fieldName.equals("pDocument"))
            return (V)realmEntity.getPDocument();
        if (fieldName.equals("_id"))
            return (V)realmEntity.get_id();
        if (fieldName.equals("_transactions"))
            return (V)realmEntity.get_transactions();
        if (fieldName.equals("_depositTransactions"))
            return (V)realmEntity.get_depositTransactions();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPayments doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(Payable.Payments entity, String fieldName, V value) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        // The RealmList casts are unchecked, so a list with the wrong element type is not caught
        // here and fails later, when an element is used.
        if (fieldName.equals("pDocument"))
            realmEntity.setPDocument((RealmDocument)value);
        else if (fieldName.equals("_id"))
            realmEntity.set_id((String)value);
        else if (fieldName.equals("_transactions"))
            realmEntity.set_transactions((RealmList<RealmDocumentPaymentsTransaction>)value);
        else if (fieldName.equals("_depositTransactions"))
            realmEntity.set_depositTransactions((RealmList<RealmDocumentPaymentsDepositTransaction>)value);
        else throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentPayments doesn't have field: %s", fieldName));
    }

    @Override
    public void ensureBacklinks(Payable.Payments entity) {
        // Cast it to realm
        RealmDocumentPayments realmEntity = (RealmDocumentPayments)entity;
        // Each transaction is pointed back at this container, then asked to fix its own children;
        // the child info is looked up on every iteration.
        for (Payable.Payments.Transaction sub_entity : realmEntity.getTransactions()) {
            ((RealmDocumentPaymentsTransaction)sub_entity).setPPayments(realmEntity);
            EntityClassInfo<Payable.Payments.Transaction> subEntityClassInfo = EntityClassInfo.Companion.from(Payable.Payments.Transaction.class);
            subEntityClassInfo.ensureBacklinks(sub_entity);
        }
        // Deposit transactions only get the recursive call, and their ensureBacklinks does nothing
        // beyond a cast.
        for (Payable.Payments.DepositTransaction sub_entity : realmEntity.getDepositTransactions()) {
            EntityClassInfo<Payable.Payments.DepositTransaction> subEntityClassInfo = EntityClassInfo.Companion.from(Payable.Payments.DepositTransaction.class);
            subEntityClassInfo.ensureBacklinks(sub_entity);
        }
    }

}
