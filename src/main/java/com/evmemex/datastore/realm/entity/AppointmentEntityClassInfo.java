/*
 * Maps an appointment between JSON and its Realm object RealmTime, and supplies the per-entity
 * hooks the datastore calls through EntityClassInfo: creation, cloning, validation, deletion,
 * dirty tracking and field access. The appointment owns a header, a content object and an optional
 * billed document. For each child the code looks up that type's EntityClassInfo with
 * EntityClassInfo.Companion.from and delegates to it, so every operation recurses down the object
 * tree. Parsing has two phases: evaluateJsonMap turns JSON into a map whose child objects stay as
 * JsonMapEntity maps, then applyJsonMap writes them onto existing objects. The local key is _id,
 * sent as "local_id"; the server key is serverId, sent as "id".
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
import com.evmemex.datastore.model.AppointmentDao;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LinkedDocument;
import com.evmemex.datastore.model.MutableAppointment;
import com.evmemex.datastore.model.MutableLinkedDocument;
import com.evmemex.datastore.model.TimeHeader;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppointmentEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.Appointment> {
    /**
     * Maps each JSON key to the type Gson reads it as. Child objects are read as JsonMapEntity
     * wrappers, so they remain maps until applyJsonMap hands them to the child's own
     * EntityClassInfo.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<TimeHeader>>(){});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<com.evmemex.datastore.model.Appointment.Content>>(){});
        deserializeFields.put("billed_document", new TypeToken<JsonMapEntity<LinkedDocument>>(){});
    }

    @Override public Class<com.evmemex.datastore.model.Appointment> getEntityClass() {
        return com.evmemex.datastore.model.Appointment.class;
    }

    @Override public Class<? extends Dao<com.evmemex.datastore.model.Appointment,?>> getDaoClass() {
        return AppointmentDao.class;
    }

    /**
     * Reads the local key from a map built by evaluateJsonMap. For {"local_id":"a","id":"b"} this
     * returns "a", while getServerPrimaryKeyValue(map) returns "b". A null map gives null.
     */
    @Override public String getLocalPrimaryKeyValue(Map<String,?> map) {
        if (map != null) {
            return (String) map.get("local_id");
        }
        return null;
    }

    /**
     * Names the stored property, which matches the "serverId" branch of getFieldValue, not the
     * JSON key "id".
     */
    @Override public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    @Override public String getServerPrimaryKeyValue(com.evmemex.datastore.model.Appointment entity) {
        if (entity != null) {
            return entity.getServerId();
        }
        return null;
    }

    @Override public String getServerPrimaryKeyValue(Map<String,?> map) {
        if (map != null) {
            return (String) map.get("id");
        }
        return null;
    }

    /**
     * There is no unique property besides the keys, so these three methods return null.
     */
    @Override public String getUniquePropertyFieldName() {
        return null;
    }

    @Override public String getUniquePropertyValue(com.evmemex.datastore.model.Appointment entity) {
        return null;
    }

    @Override public String getUniquePropertyValue(Map<String,?> map) {
        return null;
    }

    /**
     * A JSON null gives an empty map, unknown keys are skipped whole, and a repeated key keeps its
     * last value.
     */
    public Map<String,Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String,Object>  map = new HashMap<>();
        
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                TypeAdapter adapter = gson.getAdapter(type);
                Object value = adapter.read(reader);
                map.put(name,value);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        
        return map;
    }

    /**
     * Writes each key present in the map onto the appointment. Absent keys leave their fields
     * untouched, so an update changes only what it sends.
     */
    public void applyJsonMap(com.evmemex.datastore.model.Appointment entity, Map<String,?> map, boolean updateUneditableFields) {
        RealmTime realmEntity = (RealmTime) entity;
        
        // local_id overwrites _id only when updateUneditableFields is set, so an ordinary update
        // cannot change the local key.
        if (map.containsKey("local_id") && updateUneditableFields) {
            String value = (String) map.get("local_id");
            realmEntity.set_id(value);
        }
        
        if (map.containsKey("id")) {
            String value = (String) map.get("id");
            realmEntity.setServerId(value);
        }
        
        if (map.containsKey("revision_id")) {
            String value = (String) map.get("revision_id");
            realmEntity.setRevisionId(value);
        }
        
        // The header JSON is applied into whatever getHeader returns rather than replacing it;
        // newInstance always creates a header.
        if (map.containsKey("header")) {
            JsonMapEntity<TimeHeader> value = (JsonMapEntity<TimeHeader>) map.get("header");
            EntityClassInfo<TimeHeader> ci = EntityClassInfo.Companion.<TimeHeader>from(TimeHeader.class);
            ci.applyJsonMap(realmEntity.getHeader(),value.getMap(),updateUneditableFields);
        }
        
        if (map.containsKey("content")) {
            JsonMapEntity<com.evmemex.datastore.model.Appointment.Content> value = (JsonMapEntity<com.evmemex.datastore.model.Appointment.Content>) map.get("content");
            EntityClassInfo<com.evmemex.datastore.model.Appointment.Content> ci = EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class);
            RealmTimeContent childEntity = (RealmTimeContent) realmEntity.getContent();
            ci.applyJsonMap(childEntity,value.getMap(),updateUneditableFields);
            // Points the content back at this appointment through setPTime after its fields are
            // updated.
            childEntity.setPTime(realmEntity);
        }
        
        // Unlike header and content, the billed document is optional. A JSON null clears it. A
        // non-null value is applied to the existing document, or to one created here through
        // newInstance with this appointment as parent.
        if (map.containsKey("billed_document")) {
            JsonMapEntity<LinkedDocument> value = (JsonMapEntity<LinkedDocument>) map.get("billed_document");
            EntityClassInfo<LinkedDocument> ci = EntityClassInfo.Companion.<LinkedDocument>from(LinkedDocument.class);
            LinkedDocument childEntity = realmEntity.getBilledDocument();
            if (value != null) {
                if (childEntity == null) {
                    childEntity = ci.newInstance(true, realmEntity);
                    realmEntity.setBilledDocument((MutableLinkedDocument) childEntity);
                }
                ci.applyJsonMap(childEntity,value.getMap(),updateUneditableFields);
                
            } else {
                realmEntity.setBilledDocument(null);
            }
            
        }
        
    }

    /**
     * Writes all six keys every time, null values included. Children are written with the Gson
     * adapter for their model type, so their JSON shape comes from those adapters, not from this
     * class.
     */
    public void copyToJson(com.evmemex.datastore.model.Appointment entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmTime realmEntity = (RealmTime) entity;
        
        writer.beginObject();
        writer.name("local_id");
        TypeAdapter<String> local_idAdapter = gson.getAdapter(new TypeToken<String>(){});
        local_idAdapter.write(writer,realmEntity.get_id());
        writer.name("id");
        TypeAdapter<String> idAdapter = gson.getAdapter(new TypeToken<String>(){});
        idAdapter.write(writer,realmEntity.getServerId());
        writer.name("revision_id");
        TypeAdapter<String> revision_idAdapter = gson.getAdapter(new TypeToken<String>(){});
        revision_idAdapter.write(writer,realmEntity.getRevisionId());
        writer.name("header");
        TypeAdapter<TimeHeader> headerAdapter = gson.getAdapter(new TypeToken<TimeHeader>(){});
        headerAdapter.write(writer,realmEntity.getHeader());
        writer.name("content");
        TypeAdapter<com.evmemex.datastore.model.Appointment.Content> contentAdapter = gson.getAdapter(new TypeToken<com.evmemex.datastore.model.Appointment.Content>(){});
        contentAdapter.write(writer,realmEntity.getContent());
        writer.name("billed_document");
        TypeAdapter<LinkedDocument> billed_documentAdapter = gson.getAdapter(new TypeToken<LinkedDocument>(){});
        billed_documentAdapter.write(writer,realmEntity.getBilledDocument());
        writer.endObject();
    }

    /**
     * Builds a new unmanaged appointment with a fresh _id whatever generateId is. Header and
     * content come from their own EntityClassInfo, with this appointment as parent and generateId
     * passed on. Status is set to NOT_DELETED and the dirty flag to false; the billed document is
     * not set here. The init block runs last and can change any of these defaults.
     */
    public com.evmemex.datastore.model.Appointment newInstance(boolean generateId, Entity parent) {
        RealmTime realmEntity = new RealmTime();
        realmEntity.set_id(Entity.Companion.generateId());
        realmEntity.setHeader((RealmTimeHeader) EntityClassInfo.Companion.from(TimeHeader.class).newInstance(generateId, realmEntity));
        realmEntity.setContent((RealmTimeContent) EntityClassInfo.Companion.from(com.evmemex.datastore.model.Appointment.Content.class).newInstance(generateId, realmEntity));
        realmEntity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        realmEntity.set_isDirty(false);
        
        /*StartInitBlock*/
        com.evmemex.datastore.model.Appointment.Companion.getInitBlock().invoke(realmEntity);
        /*EndInitBlock*/
        
        return realmEntity;
    }

    /**
     * Copies from into to, creating to when it is null. Each non-null source child is cloned into
     * a new child parented to the destination, and a null source child clears the destination's.
     */
    public com.evmemex.datastore.model.Appointment clone(com.evmemex.datastore.model.Appointment from, com.evmemex.datastore.model.Appointment to, boolean generateId, Entity parent) {
        RealmTime realmSrc = (RealmTime) from;
        if (to == null) {
            to = newInstance(false, parent);
        }
        RealmTime realmDst = (RealmTime) to;
        
        // With generateId true the destination takes the source's _id; otherwise it keeps its own.
        // The same flag is passed to each child clone.
        if (generateId) {
            realmDst.set_id(realmSrc.get_id());
        }
        realmDst.setServerId(realmSrc.getServerId());
        realmDst.setRevisionId(realmSrc.getRevisionId());
        realmDst.set_isDirty(realmSrc.get_isDirty());
        // When to was null, newInstance already made a header and content; the clones below
        // replace them.
        RealmTimeHeader realmSrc_header = (RealmTimeHeader) realmSrc.getHeader();
        if (realmSrc_header != null) {
            EntityClassInfo<com.evmemex.datastore.model.TimeHeader> childEntityInfo = EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class);
            realmDst.setHeader((RealmTimeHeader) childEntityInfo.clone(realmSrc_header,null,generateId,realmDst));
        } else {
            realmDst.setHeader(null);
        }
        RealmTimeContent realmSrc_content = (RealmTimeContent) realmSrc.getContent();
        if (realmSrc_content != null) {
            EntityClassInfo<com.evmemex.datastore.model.Appointment.Content> childEntityInfo = EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class);
            realmDst.setContent((RealmTimeContent) childEntityInfo.clone(realmSrc_content,null,generateId,realmDst));
        } else {
            realmDst.setContent(null);
        }
        LinkedDocument src_billedDocument = (LinkedDocument) realmSrc.getBilledDocument();
        if (src_billedDocument != null) {
            EntityClassInfo<com.evmemex.datastore.model.LinkedDocument> childEntityInfo = EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class);
            realmDst.setBilledDocument(childEntityInfo.clone(src_billedDocument,null,generateId,realmDst));
        } else {
            realmDst.setBilledDocument(null);
        }
        realmDst.setDeleteStatus(realmSrc.getDeleteStatus());
        realmDst.setDirty(realmSrc.isDirty());
        return to;
    }

    /**
     * Returns the first missing required property as a PropertyValidationException, checked in the
     * order _id, header, content, delete status. It also returns any exception thrown while
     * reading, and null when valid. The billed document is optional and is not checked.
     */
    public Exception validate(com.evmemex.datastore.model.Appointment entity) {
        RealmTime realmEntity = (RealmTime) entity;
        try {
            if (realmEntity.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            if (realmEntity.getHeader() == null) return new EntityClassInfo.PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmTimeHeader", null);
            if (realmEntity.getContent() == null) return new EntityClassInfo.PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmTimeContent", null);
            if (realmEntity.getDeleteStatus() == null) return new EntityClassInfo.PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Deletes each existing child with terminal false, so children are removed from the Realm
     * before the appointment. The appointment itself is removed only when terminal is false.
     */
    public void cascadeDelete(com.evmemex.datastore.model.Appointment entity, boolean terminal) {
        RealmTime realmEntity =  (RealmTime) entity;
        RealmTimeHeader header = realmEntity.getHeader();
        if (header != null) {
            EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).cascadeDelete(header, false);
        }
        RealmTimeContent content = realmEntity.getContent();
        if (content != null) {
            EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).cascadeDelete(content, false);
        }
        // Reads the stored _billedDocument property and casts it to the Realm class that
        // cascadeDelete receives.
        RealmCommonLinkedDocument billedDocument = (RealmCommonLinkedDocument)realmEntity.get_billedDocument();
        if (billedDocument != null) {
            EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).cascadeDelete(billedDocument, false);
        }
        if (!terminal) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /* is dirty, partial, dirty setter */
    
    public boolean isDirty(com.evmemex.datastore.model.Appointment entity) {
        // Returns true if the appointment's own flag or any child reports dirty. The || stops at
        // the first true, so later children are not queried. The billed document's EntityClassInfo
        // may be given null when there is no billed document.
        boolean dirty = false;
        if (entity != null) {
            dirty = dirty || entity.get_isDirty();
            dirty = dirty || EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).isDirty(entity.getHeader());
            dirty = dirty || EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).isDirty(entity.getContent());
            dirty = dirty || EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).isDirty(entity.getBilledDocument());
        }
        return dirty;
    }

    
    /**
     * The appointment keeps no partial flag of its own, so it is partial only when a child is.
     */
    public boolean isPartial(com.evmemex.datastore.model.Appointment entity) {
        boolean value = false;
        if (entity != null) {
            value = value || EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).isPartial(entity.getHeader());
            value = value || EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).isPartial(entity.getContent());
            value = value || EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).isPartial(entity.getBilledDocument());
        }
        return value;
    }

    
    /**
     * Sets the appointment's own flag through MutableAppointment, then pushes the same value down
     * to every child, so setDirty(a, false) marks the whole tree clean.
     */
    public void setDirty(com.evmemex.datastore.model.Appointment entity, boolean value) {
        if (entity != null) {
            ((MutableAppointment) entity).set_isDirty(value);
            EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).setDirty(entity.getHeader(),value);
            EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).setDirty(entity.getContent(),value);
            EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).setDirty(entity.getBilledDocument(),value);
        }
    }

    
    /**
     * Only children are updated, matching isPartial, which also reads only the children.
     */
    public void setPartial(com.evmemex.datastore.model.Appointment entity, boolean value) {
        if (entity != null) {
            EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).setPartial(entity.getHeader(),value);
            EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).setPartial(entity.getContent(),value);
            EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).setPartial(entity.getBilledDocument(),value);
        }
    }

    
    /**
     * Uses stored property names, not JSON keys. "_billedDocument" and "_deleteStatus" return the
     * raw stored values, and any other name throws a RuntimeException naming RealmTime.
     */
    public <T> T getFieldValue(com.evmemex.datastore.model.Appointment entity, String fieldName) {
        RealmTime realmEntity = (RealmTime) entity;
        if (fieldName.equals("_id")) {
            return (T)realmEntity.get_id();
        } else if (fieldName.equals("serverId")) {
            return (T)realmEntity.getServerId();
        } else if (fieldName.equals("revisionId")) {
            return (T)realmEntity.getRevisionId();
        } else if (fieldName.equals("_isDirty")) {
            return (T) (Boolean)realmEntity.get_isDirty();
        } else if (fieldName.equals("header")) {
            return (T)realmEntity.getHeader();
        } else if (fieldName.equals("content")) {
            return (T)realmEntity.getContent();
        } else if (fieldName.equals("_billedDocument")) {
            return (T)realmEntity.get_billedDocument();
        } else if (fieldName.equals("_deleteStatus")) {
            return (T)realmEntity.get_deleteStatus();
        }else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s","com.evmemex.datastore.realm.entity.RealmTime",fieldName));
        }
    }

    
    /**
     * Casts value to the stored property's type, so a mismatched value throws ClassCastException.
     * _deleteStatus takes its raw String, not the DeleteStatus enum, and _billedDocument takes a
     * RealmCommonLinkedDocument.
     */
    public <T> void setFieldValue(com.evmemex.datastore.model.Appointment entity, String fieldName, T value) {
        RealmTime realmEntity = (RealmTime) entity;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (fieldName.equals("serverId")) {
            realmEntity.setServerId((String)value);
        } else if (fieldName.equals("revisionId")) {
            realmEntity.setRevisionId((String)value);
        } else if (fieldName.equals("_isDirty")) {
            realmEntity.set_isDirty((Boolean)value);
        } else if (fieldName.equals("header")) {
            realmEntity.setHeader((RealmTimeHeader)value);
        } else if (fieldName.equals("content")) {
            realmEntity.setContent((RealmTimeContent)value);
        } else if (fieldName.equals("_billedDocument")) {
            realmEntity.set_billedDocument((RealmCommonLinkedDocument)value);
        } else if (fieldName.equals("_deleteStatus")) {
            realmEntity.set_deleteStatus((String)value);
        }else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s","com.evmemex.datastore.realm.entity.RealmTime",fieldName));
        }
    }

    
    /**
     * Walks the tree and re-links children to parents: content has its pTime set to this
     * appointment before its own children are handled. Header and content are read without a null
     * check, since validate requires both. The billed document is handled only when present.
     */
    public void ensureBacklinks(com.evmemex.datastore.model.Appointment entity) {
        RealmTime realmEntity = (RealmTime) entity;
        
        RealmTimeHeader header = (RealmTimeHeader)realmEntity.getHeader();
        EntityClassInfo.Companion.<com.evmemex.datastore.model.TimeHeader>from(com.evmemex.datastore.model.TimeHeader.class).ensureBacklinks(header);
        
        RealmTimeContent content = (RealmTimeContent)realmEntity.getContent();
        content.setPTime(realmEntity);
        EntityClassInfo.Companion.<com.evmemex.datastore.model.Appointment.Content>from(com.evmemex.datastore.model.Appointment.Content.class).ensureBacklinks(content);
        
        if (realmEntity.getBilledDocument() != null) {
            LinkedDocument billedDocument = (LinkedDocument)realmEntity.getBilledDocument();
            EntityClassInfo.Companion.<com.evmemex.datastore.model.LinkedDocument>from(com.evmemex.datastore.model.LinkedDocument.class).ensureBacklinks(billedDocument);
        }
        
    }

}
