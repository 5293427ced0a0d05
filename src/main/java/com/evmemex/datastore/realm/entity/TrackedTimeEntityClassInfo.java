/*
 * Converts tracked-time records stored in Realm to and from JSON, and handles how they are
 * created, cloned, validated, flagged and deleted. JSON is read in two steps: evaluateJsonMap
 * turns an object into a map of typed values for the keys in deserializeFields, and applyJsonMap
 * writes that map onto a RealmTime, while copyToJson writes the reverse. For the header, content
 * and billed document, the info for each part's own type comes from
 * EntityClassInfo.Companion.from, and the same call is forwarded to it. Most methods cast the
 * TrackedTime argument to RealmTime, so callers must pass Realm-backed instances.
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
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LinkedDocument;
import com.evmemex.datastore.model.MutableLinkedDocument;
import com.evmemex.datastore.model.MutableTrackedTime;
import com.evmemex.datastore.model.Time;
import com.evmemex.datastore.model.TimeHeader;
import com.evmemex.datastore.model.TrackedTime;
import com.evmemex.datastore.model.TrackedTimeDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TrackedTimeEntityClassInfo implements EntityClassInfo<TrackedTime> {
    /**
     * Maps each JSON key that is read to the Gson type used to parse its value; evaluateJsonMap
     * skips any other key. The three nested parts are read as JsonMapEntity wrappers so that
     * applyJsonMap can pass their inner maps on to the nested class infos.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<TimeHeader>>() {});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Time.Content>>() {});
        deserializeFields.put("billed_document", new TypeToken<JsonMapEntity<LinkedDocument>>() {});
    }

    @Override
    public Class<TrackedTime> getEntityClass() {
        return TrackedTime.class;
    }

    @Override
    public Class<? extends Dao<TrackedTime, ?>> getDaoClass() {
        return TrackedTimeDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> fields) {
        // A null map gives null; a local_id value that is not a String throws ClassCastException
        // on the cast.
        return fields != null
                ? (String)fields.get("local_id")
                : null;
    }

    @Override
    public String getServerPrimaryKeyValue(TrackedTime entity) {
        return entity != null
                ? entity.getServerId()
                : null;
    }
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> fields) {
        return fields != null
                ? (String)fields.get("id")
                : null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // Tracked times have no unique property apart from their keys, so the name and both value
        // lookups return null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(TrackedTime entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> fields) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {

        Map<String, Object> result = new HashMap<>();

        // A JSON null becomes an empty map instead of an error, and applying that map to a record
        // changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return result;
        }

        reader.beginObject();

        while (reader.hasNext()) {
            String jsonName = reader.nextName();
            TypeToken fieldTypeToken = deserializeFields.get(jsonName);
            if (fieldTypeToken != null) {
                // For example, {"id":"a","foo":1} becomes {"id":"a"}, with foo skipped. If a key
                // appears twice, the later value replaces the earlier one in the map.
                result.put(jsonName, gson.getAdapter(fieldTypeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();

        return result;
    }

    @Override
    public void applyJsonMap(TrackedTime entity, Map<String, ?> fields, boolean includeId) {
        RealmTime realmEntity = (RealmTime) entity;

        // The local id is written only when includeId is true; the server id and revision id below
        // are written whenever their keys are present.
        if (fields.containsKey("local_id") && includeId) {
            realmEntity.set_id((String)fields.get("local_id"));
        }

        if (fields.containsKey("id")) {
            realmEntity.setServerId((String)fields.get("id"));
        }

        if (fields.containsKey("revision_id")) {
            realmEntity.setRevisionId((String)fields.get("revision_id"));
        }

        // The header is updated in place on the record's existing header object, which newInstance
        // creates; it is not replaced.
        if (fields.containsKey("header")) {
            JsonMapEntity json = (JsonMapEntity)fields.get("header");
            EntityClassInfo<TimeHeader> ownedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
            ownedEntityClassInfo.applyJsonMap(realmEntity.getHeader(), json.getMap(), includeId);
        }

        if (fields.containsKey("content")) {
            JsonMapEntity json = (JsonMapEntity)fields.get("content");
            EntityClassInfo<Time.Content> ownedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
            final RealmTimeContent realmEmbeddedObject = realmEntity.getContent();
            ownedEntityClassInfo.applyJsonMap(realmEmbeddedObject, json.getMap(), includeId);
            // Points the content back at its owning record after the update, the same link that
            // ensureBacklinks sets.
            realmEmbeddedObject.setPTime(realmEntity);
        }

        if (fields.containsKey("billed_document")) {
            JsonMapEntity json = (JsonMapEntity)fields.get("billed_document");
            EntityClassInfo<LinkedDocument> ownedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
            LinkedDocument embeddedObject = realmEntity.getBilledDocument();
            // A present key holding JSON null clears the billed document. A non-null map creates
            // the document through newInstance, with this record as parent, if none exists yet,
            // and then applies the fields to it.
            if (json != null) {
                if (embeddedObject == null) {
                    embeddedObject = (MutableLinkedDocument) ownedEntityClassInfo.newInstance(true, realmEntity);
                    realmEntity.setBilledDocument(embeddedObject);
                }
                ownedEntityClassInfo.applyJsonMap(embeddedObject, json.getMap(), includeId);
            } else {
                realmEntity.setBilledDocument(null);
            }
        }

    }

    @Override
    public void copyToJson(TrackedTime entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmTime realmEntity = (RealmTime) entity;

        writer.beginObject();

        // All six key names written here match those in deserializeFields; the nested parts are
        // written with the adapters for their model types.
        writer.name("local_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, realmEntity.get_id());

        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, realmEntity.getServerId());

        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, realmEntity.getRevisionId());

        writer.name("header");
        gson.getAdapter(new TypeToken<TimeHeader>() {
        }).write(writer, realmEntity.getHeader());

        writer.name("content");
        gson.getAdapter(new TypeToken<Time.Content>() {
        }).write(writer, realmEntity.getContent());

        writer.name("billed_document");
        gson.getAdapter(new TypeToken<LinkedDocument>() {
        }).write(writer, realmEntity.getBilledDocument());

        writer.endObject();

    }

    @Override
    public TrackedTime newInstance(boolean initWithDefaults, Entity parent) {
        // Each new record gets a freshly generated local id and a new header and content, with
        // this record as their parent. initWithDefaults is only passed on to those parts, and
        // parent is not used here. The billed document is left unset.
        RealmTime realmEntity = new RealmTime();

        realmEntity.set_id(Entity.Companion.generateId());

        realmEntity.setHeader((RealmTimeHeader) EntityClassInfo.Companion.from(TimeHeader.class).newInstance(initWithDefaults, realmEntity));
        realmEntity.setContent((RealmTimeContent) EntityClassInfo.Companion.from(Time.Content.class).newInstance(initWithDefaults, realmEntity));

        realmEntity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        realmEntity.set_isDirty(false);

        // The TrackedTime init block runs last, so anything it sets takes the place of the
        // defaults above.
        TrackedTime.Companion.getInitBlock().invoke(realmEntity);

        return realmEntity;
    }

    @Override
    public TrackedTime clone(TrackedTime entity, TrackedTime newEntity, boolean includePrimaryKey, Entity parent) {

        RealmTime realmEntity = (RealmTime)entity;

        // Without a target, newInstance(false, parent) builds one that already has its own
        // generated id. When includePrimaryKey is false that new id is kept, so the clone is a
        // separate record.
        RealmTime newRealmEntity = (RealmTime) (newEntity != null
                ? newEntity
                : newInstance(false, parent));

        if (includePrimaryKey) {
            newRealmEntity.set_id(realmEntity.get_id());
        }

        newRealmEntity.setServerId(realmEntity.getServerId());

        newRealmEntity.setRevisionId(realmEntity.getRevisionId());

        newRealmEntity.set_isDirty(realmEntity.get_isDirty());

        {
            // Each nested part is cloned into a new object, with a null target and the new record
            // as parent, and replaces the part newInstance created; a missing source part is
            // copied as null.
            RealmTimeHeader embeddedObject = realmEntity.getHeader();
            if (embeddedObject != null) {
                EntityClassInfo<TimeHeader> ownedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
                RealmTimeHeader value = (RealmTimeHeader)ownedEntityClassInfo.clone(embeddedObject, null, includePrimaryKey, newRealmEntity);
                newRealmEntity.setHeader(value);
            } else {
                newRealmEntity.setHeader(null);
            }
        }

        {
            RealmTimeContent embeddedObject = realmEntity.getContent();
            if (embeddedObject != null) {
                EntityClassInfo<Time.Content> ownedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
                RealmTimeContent value = (RealmTimeContent)ownedEntityClassInfo.clone(embeddedObject, null, includePrimaryKey, newRealmEntity);
                newRealmEntity.setContent(value);
            } else {
                newRealmEntity.setContent(null);
            }
        }

        {
            LinkedDocument embeddedObject = realmEntity.getBilledDocument();
            if (embeddedObject != null) {
                EntityClassInfo<LinkedDocument> ownedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
                LinkedDocument value = ownedEntityClassInfo.clone(embeddedObject, null, includePrimaryKey, newRealmEntity);
                newRealmEntity.setBilledDocument(value);
            } else {
                newRealmEntity.setBilledDocument(null);
            }
        }


        newRealmEntity.setDeleteStatus(realmEntity.getDeleteStatus());

        // After the nested parts have been replaced, copies the source's isDirty result through
        // the entity's own setter; the stored flag alone was already copied above.
        newRealmEntity.setDirty(realmEntity.isDirty());

        return newRealmEntity;
    }

    @Override
    public Exception validate(TrackedTime entity) {
        RealmTime realmEntity = (RealmTime) entity;
        // Problems are returned, not thrown. The checks run in order: local id, header, content,
        // delete status, and only the first missing one is reported. The server id and billed
        // document are optional, null means valid, and any exception thrown by a getter is
        // returned as the result.
        try {
            if (realmEntity.get_id() == null) {

                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getHeader() == null) {

                return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmTimeHeader", null);
            }
            if (realmEntity.getContent() == null) {

                return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmTimeContent", null);
            }
            if (realmEntity.getDeleteStatus() == null) {

                return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
            return null;
        } catch (Exception e) {

            return e;
        }
    }

    @Override
    public void cascadeDelete(TrackedTime entity, boolean inTransaction) {
        RealmTime realmEntity = (RealmTime) entity;

        // Each owned part is deleted with false, whatever flag the caller passed. The billed
        // document is reached through the raw stored field, not the interface getter.
        RealmTimeHeader header = realmEntity.getHeader();
        if (header != null) {
            EntityClassInfo<TimeHeader> ownedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
            ownedEntityClassInfo.cascadeDelete(header, false);

        }

        RealmTimeContent content = realmEntity.getContent();
        if (content != null) {
            EntityClassInfo<Time.Content> ownedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
            ownedEntityClassInfo.cascadeDelete(content, false);

        }

        RealmCommonLinkedDocument billedDocument = realmEntity.get_billedDocument();
        if (billedDocument != null) {
            EntityClassInfo<LinkedDocument> ownedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
            ownedEntityClassInfo.cascadeDelete(billedDocument, false);

        }

        // When inTransaction is true, only the owned parts are handled here and the record itself
        // stays in the Realm.
        if (!inTransaction) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(TrackedTime entity) {
        // The record counts as dirty if its own flag is set or any of its three parts is dirty.
        // The billed document may be null when it is passed to the nested check.
        return entity != null &&
               (entity.get_isDirty() ||
                EntityClassInfo.Companion.from(TimeHeader.class).isDirty(entity.getHeader()) ||
                EntityClassInfo.Companion.from(Time.Content.class).isDirty(entity.getContent()) ||
                EntityClassInfo.Companion.from(LinkedDocument.class).isDirty(entity.getBilledDocument()));
    }

    @Override
    public void setDirty(TrackedTime entity, boolean isDirty) {
        // Sets the record's own flag and forwards the same value to the header, content and billed
        // document, so a later isDirty call sees a consistent state.
        if (entity != null) {
            ((MutableTrackedTime) entity).set_isDirty(isDirty);

            EntityClassInfo.Companion.from(TimeHeader.class).setDirty(entity.getHeader(), isDirty);
            EntityClassInfo.Companion.from(Time.Content.class).setDirty(entity.getContent(), isDirty);
            EntityClassInfo.Companion.from(LinkedDocument.class).setDirty(entity.getBilledDocument(), isDirty);
        }
    }

    @Override
    public boolean isPartial(TrackedTime entity) {
        // The record has no partial flag of its own, so it is partial only when one of its parts
        // is; setPartial below likewise only forwards the value.
        return entity != null &&
               (EntityClassInfo.Companion.from(TimeHeader.class).isPartial(entity.getHeader()) ||
            EntityClassInfo.Companion.from(Time.Content.class).isPartial(entity.getContent()) ||
            EntityClassInfo.Companion.from(LinkedDocument.class).isPartial(entity.getBilledDocument()));    }

    @Override
    public void setPartial(TrackedTime entity, boolean isPartial) {
        if (entity != null) {
            EntityClassInfo.Companion.from(TimeHeader.class).setPartial(entity.getHeader(), isPartial);
            EntityClassInfo.Companion.from(Time.Content.class).setPartial(entity.getContent(), isPartial);
            EntityClassInfo.Companion.from(LinkedDocument.class).setPartial(entity.getBilledDocument(), isPartial);        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(TrackedTime entity, String fieldName) {
        RealmTime realmEntity = (RealmTime) entity;

        // Names here are stored field names, not JSON keys: "serverId" where JSON uses "id", and
        // "_billedDocument" and "_deleteStatus", which return the raw stored values instead of the
        // interface getters' values. Any other name throws RuntimeException.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V) realmEntity.getServerId();
        }
        if (fieldName.equals("revisionId")) {
            return (V) realmEntity.getRevisionId();
        }
        if (fieldName.equals("_isDirty")) {
            return (V)((Boolean)realmEntity.get_isDirty());
        }
        if (fieldName.equals("header")) {
            return (V) realmEntity.getHeader();
        }
        if (fieldName.equals("content")) {
            return (V) realmEntity.getContent();
        }
        if (fieldName.equals("_billedDocument")) {
            return (V) realmEntity.get_billedDocument();
        }
        if (fieldName.equals("_deleteStatus")) {
            return (V) realmEntity.get_deleteStatus();
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTime", fieldName));
    }

    @Override
    public <V> void setFieldValue(TrackedTime entity, String fieldName, V value) {
        RealmTime realmEntity = (RealmTime) entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
            return;
        }
        if (fieldName.equals("serverId")) {
            realmEntity.setServerId((String)value);
            return;
        }
        if (fieldName.equals("revisionId")) {
            realmEntity.setRevisionId((String)value);
            return;
        }
        if (fieldName.equals("_isDirty")) {
            // The value must be a non-null Boolean, because a null fails when it is unboxed.
            realmEntity.set_isDirty((Boolean)value);
            return;
        }
        if (fieldName.equals("header")) {
            realmEntity.setHeader((RealmTimeHeader)value);
            return;
        }
        if (fieldName.equals("content")) {
            realmEntity.setContent((RealmTimeContent)value);
            return;
        }
        if (fieldName.equals("_billedDocument")) {
            realmEntity.set_billedDocument((RealmCommonLinkedDocument)value);
            return;
        }
        if (fieldName.equals("_deleteStatus")) {
            // The delete status is set in its raw stored form, a String, which matches what
            // getFieldValue returns for the same name.
            realmEntity.set_deleteStatus((String)value);
            return;
        }

        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTime", fieldName));
    }

    @Override
    public void ensureBacklinks(TrackedTime entity) {

        RealmTime realmEntity = (RealmTime) entity;

        // The header is passed on directly. The content is assumed to be non-null: its link back
        // to this record is reset first and then its own backlinks are checked. The billed
        // document is handled only when it is present.
        EntityClassInfo.Companion.from(TimeHeader.class).ensureBacklinks((realmEntity.getHeader()));

        final RealmTimeContent timeContent = realmEntity.getContent();
        timeContent.setPTime(realmEntity);
        EntityClassInfo.Companion.from(Time.Content.class).ensureBacklinks(timeContent);

        final LinkedDocument billedDocument = realmEntity.getBilledDocument();
        if (billedDocument != null) {
            EntityClassInfo.Companion.from(LinkedDocument.class).ensureBacklinks(billedDocument);
        }
    }
    @Override 
    public String getServerPrimaryKeyFieldName() {
        // Matches the "serverId" name that getFieldValue and setFieldValue accept; JSON carries
        // the same value under "id".
        return "serverId";
    }
}
