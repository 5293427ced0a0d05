/*
 * Maps a client record between JSON, Realm objects and generic field access, and walks its nested
 * header, content, totals list and optional bank details. Reading takes two steps: evaluateJsonMap
 * parses a JSON object into a map of known keys, then applyJsonMap writes that map onto an
 * existing RealmClient. applyJsonMap hands each nested key to the class info that
 * EntityClassInfo.Companion.from returns for its type. copyToJson goes the other way with the same
 * JSON keys. newInstance, clone, validate, cascadeDelete and the dirty and partial methods all
 * recurse into the same nested objects, so a new nested field has to be handled in each of them.
 * Most methods that take a Client cast it to RealmClient, so they need Realm-backed clients.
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
import com.evmemex.datastore.model.AchCreditBankDetail;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.ClientDao;
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableClient;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientEntityClassInfo implements EntityClassInfo<Client> {
    @Override
    public Class<Client> getEntityClass() {
        return Client.class;
    }

    @Override
    public Class<? extends Dao<Client, ?>> getDaoClass() {
        return ClientDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMapEntity) {
        // Reads the local key from a parsed JSON map such as the one evaluateJsonMap builds; a
        // null map gives null, and a value under "local_id" that is not a String fails the cast.
        return jsonMapEntity != null ? (String)jsonMapEntity.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Client entity) {
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMapEntity) {
        // The server key comes from the JSON key "id", which applyJsonMap stores as serverId.
        return jsonMapEntity != null ? (String)jsonMapEntity.get("id") : null;
    }

    @Override
    public String getUniquePropertyValue(Client entity) {
        // Clients have no unique property besides their keys, so both overloads return null, in
        // line with getUniquePropertyFieldName.
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMapEntity) {
        return null;
    }

    // JSON field names and the types their values are read as
    private final static Map<String,TypeToken> deserializeFields = new HashMap<String,TypeToken>();

    static {
        // Nested objects are read as JsonMapEntity wrappers rather than as entities, so
        // applyJsonMap can apply their maps onto objects that already exist; totals is read as a
        // list of such wrappers.
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<CommonHeader>>(){});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Client.Content>>(){});
        deserializeFields.put("totals", new TypeToken<List<JsonMapEntity<Client.Total>>>(){});
        deserializeFields.put("ach_credit_bank_details", new TypeToken<JsonMapEntity<AchCreditBankDetail>>(){});
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        final Map<String,Object> map = new HashMap<String,Object>();
        // A JSON null is consumed and gives an empty map, so applyJsonMap then changes nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            // Only keys listed in deserializeFields reach the map, and only when they are present
            // in the input, so applyJsonMap can tell an absent key from an explicit null; for
            // example {"id":"a","x":1} gives {id="a"}, with "x" skipped.
            final TypeToken partialTypeToken = deserializeFields.get(fieldName);
            if (partialTypeToken != null) {
                // The Gson adapter for the registered type consumes the whole value, nested
                // objects included, so the reader stays positioned at the next name.
                Object result = gson.getAdapter(partialTypeToken).read(jsonReader);
                map.put(fieldName, result);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(Client client, Map<String, ?> jsonMap, boolean includeLocalIds) {
        RealmClient realmClient = (RealmClient)client;
        // The local id is only overwritten when the caller asks for it, so otherwise a record
        // keeps the id it was created with even if the JSON carries another.
        if (jsonMap.containsKey("local_id") && includeLocalIds) {
            realmClient.set_id((String) jsonMap.get("local_id"));
        }
        if (jsonMap.containsKey("id")) {
            realmClient.setServerId((String)jsonMap.get("id"));
        }
        if (jsonMap.containsKey("revision_id")) {
            realmClient.setRevisionId((String)jsonMap.get("revision_id"));
        }
        if (jsonMap.containsKey("header")) {
            JsonMapEntity<CommonHeader> jsonMapEntity = (JsonMapEntity<CommonHeader>)jsonMap.get("header");
            EntityClassInfo<CommonHeader> childEntityClassInfo = EntityClassInfo.Companion.from(CommonHeader.class);
            // Header and content are updated in place on the objects the client already holds, and
            // no child is created here, so both must already exist, as newInstance ensures.
            final CommonHeader child = realmClient.getHeader();
            childEntityClassInfo.applyJsonMap(child, jsonMapEntity.getMap(), includeLocalIds);
        }
        if (jsonMap.containsKey("content")) {
            JsonMapEntity<Client.Content> jsonMapEntity = (JsonMapEntity<Client.Content>)jsonMap.get("content");
            EntityClassInfo<Client.Content> childEntityClassInfo = EntityClassInfo.Companion.from(Client.Content.class);
            final Client.Content child = realmClient.getContent();
            childEntityClassInfo.applyJsonMap(child, jsonMapEntity.getMap(), includeLocalIds);
        }
        if (jsonMap.containsKey("totals")) {
            List<JsonMapEntity<Client.Total>> jsonMapEntityList = (List<JsonMapEntity<Client.Total>>)jsonMap.get("totals");
            EntityClassInfo<Client.Total> childEntityClassInfo = EntityClassInfo.Companion.from(Client.Total.class);
            // Totals are replaced, not merged: a fresh RealmList is set first, then each JSON
            // entry becomes a new Total with its own generated id, is filled from its map and is
            // appended; two entries give a list of exactly two new totals, whatever the old list
            // held.
            final List<Client.Total> children = new RealmList<Client.Total>();
            realmClient.setTotals(children);
            for (JsonMapEntity<Client.Total> jsonMapEntity : jsonMapEntityList) {
                Client.Total child = childEntityClassInfo.newInstance(true, realmClient);
                childEntityClassInfo.applyJsonMap(child, jsonMapEntity.getMap(), includeLocalIds);
                children.add(child);
            }
        }
        if (jsonMap.containsKey("ach_credit_bank_details")) {
            JsonMapEntity<AchCreditBankDetail> jsonMapEntity = (JsonMapEntity<AchCreditBankDetail>)jsonMap.get("ach_credit_bank_details");
            EntityClassInfo<AchCreditBankDetail> childEntityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
            // Bank details are optional: a JSON null clears them, a missing key leaves them alone,
            // and a value is applied to the existing child, or to a new one created with this
            // client as parent when there is none.
            AchCreditBankDetail child = realmClient.getAchCreditBankDetails();
            if (jsonMapEntity != null) {
                if (child == null) {
                    child = (MutableAchCreditBankDetail)childEntityClassInfo.newInstance(true, realmClient);
                    realmClient.setAchCreditBankDetails(child);
                }
                childEntityClassInfo.applyJsonMap(child, jsonMapEntity.getMap(), includeLocalIds);
            } else {
                realmClient.setAchCreditBankDetails(null);
            }
        }
    }

    @Override
    public void copyToJson(Client client, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null client is written as a JSON null, the counterpart of the null case in
        // evaluateJsonMap.
        if (client == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmClient realmClient = (RealmClient)client;
        // All seven keys are written each time, under the names deserializeFields reads, so the
        // output can go back through evaluateJsonMap and applyJsonMap; totalOwedForCompanyCurrency
        // and hasDocumentForCompanyCurrency are not part of the JSON.
        jsonWriter.beginObject();
        {
            jsonWriter.name("local_id");
            gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmClient.get_id());
        }
        {
            jsonWriter.name("id");
            gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmClient.getServerId());
        }
        {
            jsonWriter.name("revision_id");
            gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmClient.getRevisionId());
        }
        {
            jsonWriter.name("header");
            gson.getAdapter(new TypeToken<CommonHeader>(){}).write(jsonWriter, realmClient.getHeader());
        }
        {
            jsonWriter.name("content");
            gson.getAdapter(new TypeToken<Client.Content>(){}).write(jsonWriter, realmClient.getContent());
        }
        {
            jsonWriter.name("totals");
            gson.getAdapter(new TypeToken<List<Client.Total>>(){}).write(jsonWriter, realmClient.getTotals());
        }
        {
            jsonWriter.name("ach_credit_bank_details");
            gson.getAdapter(new TypeToken<AchCreditBankDetail>(){}).write(jsonWriter, realmClient.getAchCreditBankDetails());
        }
        jsonWriter.endObject();
    }

    @Override
    public Client newInstance(boolean isNew, Entity parentEntity) {
        // Builds a client in the state validate expects: a generated local id, a header and
        // content made through their own class infos with this client as parent, an empty totals
        // list and NOT_DELETED status; bank details stay null.
        final RealmClient client = new RealmClient();

        client.set_id(Entity.Companion.generateId());
        client.setHeader((RealmCommonHeader)EntityClassInfo.Companion.from(CommonHeader.class).newInstance(isNew, client));
        client.setContent((RealmClientContent)EntityClassInfo.Companion.from(Client.Content.class).newInstance(isNew, client));
        client.setTotals(new RealmList<Client.Total>());
        client.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        client.set_isDirty(Boolean.FALSE);

        // The shared init block runs last, so it sees the defaults above and can override them.
        Client.Companion.getInitBlock().invoke(client);

        return client;
    }

    @Override
    public Client clone(Client source, Client target, boolean includeId, Entity parentEntity) {
        final RealmClient sourceClient = (RealmClient)source;
        // Without a target a new client is made, and it already has a generated id; with includeId
        // false that fresh id is kept, so the copy becomes a distinct record with the same server
        // id and data.
        final RealmClient targetClient = target != null ? (RealmClient)target : (RealmClient)this.newInstance(false, parentEntity);

        if (includeId) {
            targetClient.set_id(sourceClient.get_id());
        }
        targetClient.setServerId(sourceClient.getServerId());
        targetClient.setRevisionId(sourceClient.getRevisionId());
        targetClient.set_isDirty(sourceClient.get_isDirty());
        {
            RealmCommonHeader sourceNested = sourceClient.getHeader();
            if (sourceNested != null) {
                EntityClassInfo<CommonHeader> childEntityClassInfo = EntityClassInfo.Companion.from(CommonHeader.class);
                // Nested objects are cloned into new objects, since the target passed down is
                // null, with the target client as parent; they replace whatever the target held,
                // and a null source child gives a null target child.
                targetClient.setHeader((RealmCommonHeader)childEntityClassInfo.clone(sourceNested, null, includeId, targetClient));
            } else {
                targetClient.setHeader(null);
            }
        }
        {
            RealmClientContent sourceNested = sourceClient.getContent();
            if (sourceNested != null) {
                EntityClassInfo<Client.Content> childEntityClassInfo = EntityClassInfo.Companion.from(Client.Content.class);
                targetClient.setContent((RealmClientContent)childEntityClassInfo.clone(sourceNested, null, includeId, targetClient));
            } else {
                targetClient.setContent(null);
            }
        }
        targetClient.setTotalOwedForCompanyCurrency(sourceClient.getTotalOwedForCompanyCurrency());
        targetClient.setHasDocumentForCompanyCurrency(sourceClient.getHasDocumentForCompanyCurrency());
        targetClient.setDeleteStatus(sourceClient.getDeleteStatus());

        if (sourceClient.getTotals() != null) {
            // Totals are cloned through cloneList with no target list, and a null source list
            // stays null.
            targetClient.setTotals(EntityClassInfo.Companion.cloneList(sourceClient.getTotals(), null, includeId));
        } else {
            targetClient.setTotals(null);
        }
        {
            AchCreditBankDetail sourceNested = sourceClient.getAchCreditBankDetails();
            if (sourceNested != null) {
                EntityClassInfo<AchCreditBankDetail> childEntityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
                targetClient.setAchCreditBankDetails((AchCreditBankDetail)childEntityClassInfo.clone(sourceNested, null, includeId, targetClient));
            } else {
                targetClient.setAchCreditBankDetails(null);
            }
        }
        // This runs after every nested object has been assigned to the target, and sets the
        // target's dirty state from the source's isDirty().
        targetClient.setDirty(sourceClient.isDirty());

        return targetClient;
    }

    /**
     * Returns the first missing required property as an exception instead of throwing it, and null
     * when all are set; an exception raised by a getter is returned the same way. Server id,
     * revision id and bank details may be null.
     */
    @Override
    public Exception validate(Client target) {
        RealmClient realmClient = (RealmClient)target;
        try {
            if (realmClient.get_id() == null) return new PropertyValidationException("get_id", "java.lang.String", null);
            if (realmClient.getHeader() == null) return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmCommonHeader", null);
            if (realmClient.getContent() == null) return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmClientContent", null);
            if (realmClient.getDeleteStatus() == null) return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            if (realmClient.getTotals() == null) return new PropertyValidationException("getTotals", "java.util.List<com.evmemex.datastore.model.Client.Total>", null);
        } catch (Exception e) {
            return e;
        }

        return null;
    }

    /**
     * Deletes children before the client, because a Realm object that has been deleted can no
     * longer be read for its links. Children are always removed from Realm, since false is passed
     * down; skipDeleteFromRealm only spares the client itself.
     */
    @Override
    public void cascadeDelete(Client client, boolean skipDeleteFromRealm) {
        RealmClient realmClient = (RealmClient)client;
        {
            RealmCommonHeader child = realmClient.getHeader();
            if (child != null) {
                EntityClassInfo<CommonHeader> entityClassInfo = EntityClassInfo.Companion.from(CommonHeader.class);
                entityClassInfo.cascadeDelete(child, false);
            }
        }
        {
            RealmClientContent child = realmClient.getContent();
            if (child != null) {
                EntityClassInfo<Client.Content> entityClassInfo = EntityClassInfo.Companion.from(Client.Content.class);
                entityClassInfo.cascadeDelete(child, false);
            }
        }

        {
            RealmList<RealmClientTotal> children = realmClient.get_totals();
            if (children != null) {
                // Totals are removed in one bulk call without going through their class info,
                // which matches what a total's own cascadeDelete does, since it only deletes the
                // total itself.
                children.deleteAllFromRealm();
            }
        }
        {
            RealmAchCreditBankDetail child = realmClient.get_achCreditBankDetails();
            if (child != null) {
                EntityClassInfo<AchCreditBankDetail> entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
                entityClassInfo.cascadeDelete(child, false);
            }
        }

        if (!skipDeleteFromRealm) RealmObject.deleteFromRealm(realmClient);
    }

    /**
     * A client counts as dirty when its own flag or any nested object is dirty, and the checks
     * stop at the first true; a null client is not dirty.
     */
    @Override
    public boolean isDirty(Client target) {
        boolean result = false;
        if (target != null) {
            boolean partialResult = target.get_isDirty();
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.from(CommonHeader.class).isDirty(target.getHeader());
            }
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.from(Client.Content.class).isDirty(target.getContent());
            }
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.anyDirty(target.getTotals());
            }
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.from(AchCreditBankDetail.class).isDirty(target.getAchCreditBankDetails());
            }
            result = partialResult;
        }
        return result;
    }

    /**
     * Writes the same flag to the client and to each nested object, following the same walk as
     * isDirty; a null client is ignored.
     */
    @Override
    public void setDirty(Client target, boolean isDirty) {
        if (target != null) {
            ((MutableClient)target).set_isDirty(isDirty);
            EntityClassInfo.Companion.from(CommonHeader.class).setDirty(target.getHeader(), isDirty);
            EntityClassInfo.Companion.from(Client.Content.class).setDirty(target.getContent(), isDirty);
            {
                List<Client.Total> children = target.getTotals();
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Client.Total.class);
                for (Client.Total child : children) {
                    entityClassInfo.setDirty(child, isDirty);
                }
            }
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).setDirty(target.getAchCreditBankDetails(), isDirty);

        }
    }

    /**
     * Unlike isDirty, the client has no partial flag of its own, so the result comes only from the
     * nested objects and stops at the first partial one.
     */
    @Override
    public boolean isPartial(Client target) {
        boolean result = false;
        if (target != null) {
            boolean partialResult = EntityClassInfo.Companion.from(CommonHeader.class).isPartial(target.getHeader());
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.from(Client.Content.class).isPartial(target.getContent());
            }
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.anyPartial(target.getTotals());
            }
            if (!partialResult) {
                partialResult = EntityClassInfo.Companion.from(AchCreditBankDetail.class).isPartial(target.getAchCreditBankDetails());
            }
            result = partialResult;
        }
        return result;
    }

    /**
     * Marks every nested object with the same partial flag; the client itself stores none, and a
     * null client is ignored.
     */
    @Override
    public void setPartial(Client target, boolean isPartial) {
        if (target != null) {
            EntityClassInfo.Companion.from(CommonHeader.class).setPartial(target.getHeader(), isPartial);
            EntityClassInfo.Companion.from(Client.Content.class).setPartial(target.getContent(), isPartial);
            {
                List<Client.Total> children = target.getTotals();
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Client.Total.class);
                for (Client.Total child : children) {
                    entityClassInfo.setPartial(child, isPartial);
                }
            }
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).setPartial(target.getAchCreditBankDetails(), isPartial);
        }
    }

    /**
     * Fields are looked up by stored property names, which differ from the JSON keys (serverId,
     * not id); _deleteStatus, _totals and _achCreditBankDetails use RealmClient's underscore
     * accessors rather than its typed getters. Primitive values are boxed to fit V, and an unknown
     * name throws.
     */
    @Override
    public <V> V getFieldValue(Client target, String fieldName) {
        RealmClient realmObject = (RealmClient)target;
        if (fieldName.equals("_id")) {
            return (V)realmObject.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V)realmObject.getServerId();
        }
        if (fieldName.equals("revisionId")) {
            return (V)realmObject.getRevisionId();
        }
        if (fieldName.equals("_isDirty")) {
            return (V) Boolean.valueOf(realmObject.get_isDirty());
        }
        if (fieldName.equals("_deleteStatus")) {
            return (V)realmObject.get_deleteStatus();
        }
        if (fieldName.equals("header")) {
            return (V)realmObject.getHeader();
        }
        if (fieldName.equals("content")) {
            return (V)realmObject.getContent();
        }
        if (fieldName.equals("_totals")) {
            return (V)realmObject.get_totals();
        }
        if (fieldName.equals("totalOwedForCompanyCurrency")) {
            return (V) Long.valueOf(realmObject.getTotalOwedForCompanyCurrency());
        }
        if (fieldName.equals("hasDocumentForCompanyCurrency")) {
            return (V) Boolean.valueOf(realmObject.getHasDocumentForCompanyCurrency());
        }
        if (fieldName.equals("_achCreditBankDetails")) {
            return (V)realmObject.get_achCreditBankDetails();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClient doesn't have field: %s", fieldName));
    }

    /**
     * Uses the same names as getFieldValue, casting the value to the type each setter takes, for
     * example a String for _deleteStatus and a RealmList for _totals; a value of the wrong type
     * fails the cast and an unknown name throws.
     */
    @Override
    public <V> void setFieldValue(Client target, String fieldName, V fieldValue) {
        RealmClient realmObject = (RealmClient)target;
        if (fieldName.equals("_id")) {
            realmObject.set_id((String)fieldValue);
            return;
        }
        if (fieldName.equals("serverId")) {
            realmObject.setServerId((String)fieldValue);
            return;
        }
        if (fieldName.equals("revisionId")) {
            realmObject.setRevisionId((String)fieldValue);
            return;
        }
        if (fieldName.equals("_isDirty")) {
            realmObject.set_isDirty((Boolean)fieldValue);
            return;
        }
        if (fieldName.equals("_deleteStatus")) {
            realmObject.set_deleteStatus((String)fieldValue);
            return;
        }
        if (fieldName.equals("header")) {
            realmObject.setHeader((RealmCommonHeader)fieldValue);
            return;
        }
        if (fieldName.equals("content")) {
            realmObject.setContent((RealmClientContent)fieldValue);
            return;
        }
        if (fieldName.equals("_totals")) {
            realmObject.set_totals((RealmList)fieldValue);
            return;
        }
        if (fieldName.equals("totalOwedForCompanyCurrency")) {
            realmObject.setTotalOwedForCompanyCurrency((Long)fieldValue);
            return;
        }
        if (fieldName.equals("hasDocumentForCompanyCurrency")) {
            realmObject.setHasDocumentForCompanyCurrency((Boolean)fieldValue);
            return;
        }
        if (fieldName.equals("_achCreditBankDetails")) {
            realmObject.set_achCreditBankDetails((RealmAchCreditBankDetail)fieldValue);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmClient doesn't have field: %s", fieldName));
    }

    /**
     * Passes each nested object to its own class info; only bank details are checked for null,
     * since they are the one nested object newInstance leaves unset.
     */
    @Override
    public void ensureBacklinks(Client target) {
        RealmClient realmObject = (RealmClient)target;
        {
            CommonHeader child = realmObject.getHeader();
            EntityClassInfo<CommonHeader> entityClassInfo = EntityClassInfo.Companion.from(CommonHeader.class);
            entityClassInfo.ensureBacklinks(child);
        }
        {
            Client.Content child = realmObject.getContent();
            EntityClassInfo<Client.Content> entityClassInfo = EntityClassInfo.Companion.from(Client.Content.class);
            entityClassInfo.ensureBacklinks(child);
        }
        for (Client.Total child : realmObject.getTotals()) {
            EntityClassInfo<Client.Total> entityClassInfo = EntityClassInfo.Companion.from(Client.Total.class);
            entityClassInfo.ensureBacklinks(child);
        }
        {
            AchCreditBankDetail child = realmObject.getAchCreditBankDetails();
            if (child != null) {
                EntityClassInfo<AchCreditBankDetail> entityClassInfo = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
                entityClassInfo.ensureBacklinks(child);
            }
        }
    }

    /**
     * Names the property that holds the value getServerPrimaryKeyValue returns, in the naming that
     * getFieldValue accepts.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }
}
