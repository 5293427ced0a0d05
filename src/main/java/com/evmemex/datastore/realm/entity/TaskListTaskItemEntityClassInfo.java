/*
 * Moves task items between JSON, Realm-backed objects and Gson output, and runs their lifecycle
 * steps. Reading is two-step: evaluateJsonMap turns a JSON object into a map of typed values, then
 * applyJsonMap copies those values onto a RealmTaskItem, while copyToJson writes the other way.
 * Creation, cloning, dirty and partial flags, cascade delete and backlink checks all hand the
 * item's nested Content to the Content class info, so an item and its content move together. Most
 * methods that take an entity cast it to RealmTaskItem or a mutable task item, so callers must
 * pass Realm-backed instances.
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
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableTaskList;
import com.evmemex.datastore.model.TaskItemDao;
import com.evmemex.datastore.model.TaskList;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TaskListTaskItemEntityClassInfo implements EntityClassInfo<TaskList.TaskItem> {
    public Class<TaskList.TaskItem> getEntityClass() {
        return TaskList.TaskItem.class;
    }
    public Class<? extends Dao<TaskList.TaskItem, ?>> getDaoClass() {
        return TaskItemDao.class;
    }
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }
    /**
     * The entity's key is serverId, but in a JSON map the same value sits under "id", as
     * applyJsonMap and copyToJson also assume.
     */
    public String getServerPrimaryKeyValue(TaskList.TaskItem entity) {
        return entity != null ? entity.getServerId() : null;
    }
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return (String) (map != null ? map.get("id") : null);
    }
    /**
     * Task items have no local primary key or unique property, so these four accessors return null
     * for any input.
     */
    public String getLocalPrimaryKeyValue(Map<String, ?> map) { return null; }
    public String getUniquePropertyFieldName() { return null; }
    public String getUniquePropertyValue(TaskList.TaskItem entity) { return null; }
    public String getUniquePropertyValue(Map<String, ?> map) { return null; }
    /**
     * Whitelist of JSON keys and the Gson type each is read as; it is filled once at class load
     * and evaluateJsonMap skips any key not listed here.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    static {
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("position", new TypeToken<Integer>() {});
        // Content is read as a JsonMapEntity wrapper so that applyJsonMap can pass its inner map
        // on to the Content class info.
        deserializeFields.put("content", new TypeToken<JsonMapEntity<TaskList.TaskItem.Content>>() {});
        deserializeFields.put("type", new TypeToken<String>() {});
        deserializeFields.put("state", new TypeToken<TaskList.TaskItem.TaskState>() {});
    }
    /**
     * A JSON null gives an empty map rather than null, so a later applyJsonMap changes nothing.
     * For example, {"id":"a","position":3,"extra":1} gives {id="a", position=3}, and "extra" is
     * dropped.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();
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
                map.put(name, value);
            }
            else {
                // The unknown key's value must be consumed, or the reader would still sit on it
                // and the next nextName call would fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }
    /**
     * Only keys present in the map are applied, so a partial map leaves the other fields as they
     * are; the json flag is used only by the content step.
     */
    public void applyJsonMap(TaskList.TaskItem entity, Map<String, ?> map, boolean json) {
        RealmTaskItem target = (RealmTaskItem) entity;
        if (map.containsKey("id")) { target.setServerId((String) map.get("id")); }
        if (map.containsKey("position")) { target.setPosition((Integer) map.get("position")); }
        if (map.containsKey("content")) { {
            JsonMapEntity jsonMap = (JsonMapEntity) map.get("content");
            // The existing content object is updated in place rather than replaced, so the item
            // keeps the same content instance.
            EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).applyJsonMap((TaskList.TaskItem.Content) target.getContent(), jsonMap.getMap(), json);
            }
        }
        if (map.containsKey("type")) { target.setType((String) map.get("type")); }
        if (map.containsKey("state")) { target.setState((TaskList.TaskItem.TaskState) map.get("state")); }
    }
    /**
     * All five fields are always written, in this fixed order, with the "id" key taking serverId;
     * revision id, parent link and delete status are not written.
     */
    public void copyToJson(TaskList.TaskItem entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) { writer.nullValue(); return; }
        RealmTaskItem source = (RealmTaskItem) entity;
        writer.beginObject();
        writer.name("id");
        {
            TypeAdapter adapter = gson.getAdapter(new TypeToken<String>() {});
            adapter.write(writer, source.getServerId());
        }
        writer.name("position");
        {
            TypeAdapter adapter = gson.getAdapter(new TypeToken<Integer>() {});
            adapter.write(writer, source.getPosition());
        }
        writer.name("content");
        {
            // Content goes through Gson's adapter for the Content type, not through the Content
            // class info that reading uses.
            TypeAdapter adapter = gson.getAdapter(new TypeToken<TaskList.TaskItem.Content>() {});
            adapter.write(writer, source.getContent());
        }
        writer.name("type");
        {
            TypeAdapter adapter = gson.getAdapter(new TypeToken<String>() {});
            adapter.write(writer, source.getType());
        }
        writer.name("state");
        {
            TypeAdapter adapter = gson.getAdapter(new TypeToken<TaskList.TaskItem.TaskState>() {});
            adapter.write(writer, source.getState());
        }
        writer.endObject();
    }
    /**
     * A fresh local _id is always generated; the parent list is linked only when the creator is a
     * RealmTaskList, and isNew is used only for the content.
     */
    public com.evmemex.datastore.model.TaskList.TaskItem newInstance(boolean isNew, com.evmemex.datastore.model.Entity creator) {
        RealmTaskItem newInstance = new RealmTaskItem();
        newInstance.set_id(Entity.Companion.generateId());
        if (creator instanceof RealmTaskList) { newInstance.setPTaskList((RealmTaskList)creator); }
        // The new item is passed as the content's creator so the content can link back to it.
        RealmTaskItemContent content = (RealmTaskItemContent) EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).newInstance(isNew, newInstance);
        newInstance.setContent(content);
        newInstance.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        newInstance.set_isDirty(false);
        // The init block runs last, so any value it sets replaces the defaults set just above.
        TaskList.TaskItem.Companion.getInitBlock().invoke(newInstance);
        return newInstance;
    }
    /**
     * With no toUpdate, newInstance gives a new object with its own new _id; only a hard clone
     * copies the source _id over it. The parent link is never copied from the source; it comes
     * only from newInstance's creator.
     */
    public com.evmemex.datastore.model.TaskList.TaskItem clone(TaskList.TaskItem entity, TaskList.TaskItem toUpdate, boolean hard, com.evmemex.datastore.model.Entity creator) {
        RealmTaskItem source = (RealmTaskItem) entity;
        RealmTaskItem target = (RealmTaskItem) (toUpdate == null ? newInstance(false, creator) : toUpdate);
        if (hard) { target.set_id(source.get_id()); } 
        target.setServerId(source.getServerId());
        target.setRevisionId(source.getRevisionId());
        target.setPosition(source.getPosition());
        if (source.getContent() != null) {
            // Content is always cloned into a new object with the target as its creator, replacing
            // whatever content the target had, including the one newInstance just made.
            RealmTaskItemContent content = (RealmTaskItemContent) EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).clone(source.getContent(), null, hard, target);
            target.setContent(content);
        } else { target.setContent(null); }
        target.set_isDirty(source.get_isDirty());
        target.setType(source.getType());
        target.setState(source.getState());
        target.setDeleteStatus(source.getDeleteStatus());
        target.setDirty(source.isDirty());
        return target;
    }
    /**
     * Returns instead of throwing: the first missing required field as a
     * PropertyValidationException, any exception thrown while checking, or null when all are
     * present. An item with an _id but no content yields an exception naming "getContent", and
     * later fields are not checked.
     */
    public Exception validate(TaskList.TaskItem entity) {
        RealmTaskItem target = (RealmTaskItem) entity;
        try {
            if (target.get_id() == null) { return new PropertyValidationException( "get_id", "java.lang.String", null); }
            if (target.getContent() == null) { return new PropertyValidationException( "getContent", "com.evmemex.datastore.realm.entity.RealmTaskItemContent", null); }
            if (target.getType() == null) { return new PropertyValidationException( "getType", "java.lang.String", null); }
            if (target.getState() == null) { return new PropertyValidationException( "getState", "com.evmemex.datastore.model.TaskList.TaskItem.TaskState", null); }
            if (target.getDeleteStatus() == null) { return new PropertyValidationException( "getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null); }        }
        catch (Exception e) { return e; }
        return null;
    }
    /**
     * Content is handled first, because a Realm object's fields can no longer be read once it has
     * been deleted from the Realm.
     */
    public void cascadeDelete(TaskList.TaskItem entity, boolean deleteInMemory) {
        RealmTaskItem target = (RealmTaskItem) entity;
        // The content's cascadeDelete gets false whatever deleteInMemory is.
        if (target.getContent() != null) { EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).cascadeDelete(target.getContent(), false); }
        // The item itself is removed from the Realm only when deleteInMemory is false.
        if (!deleteInMemory) { RealmObject.deleteFromRealm(target); }
    }
    /**
     * An item counts as dirty if its own flag or its content is dirty; the content is not checked
     * when the own flag is already true, and null gives false.
     */
    public boolean isDirty(TaskList.TaskItem entity) {
        if (entity == null) { return false; }
        return entity.get_isDirty() || EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).isDirty(entity.getContent());
    }
    /**
     * The same flag is set on both item and content, so clearing it makes isDirty false for both.
     */
    public void setDirty(TaskList.TaskItem entity, boolean dirty) {
        if (entity == null) { return; }
        ((MutableTaskList.MutableTaskItem) entity).set_isDirty(dirty);
        EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).setDirty(entity.getContent(), dirty);
    }
    /**
     * Partial state comes only from the content; the item has no partial flag of its own.
     */
    public boolean isPartial(TaskList.TaskItem entity) {
        boolean partial = false;
        if (entity == null) { return partial; }
        partial = EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).isPartial(entity.getContent());
        return partial;
    }
    public void setPartial(TaskList.TaskItem entity, boolean partial) {
        if (entity == null) { return; }
        EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).setPartial(entity.getContent(), partial);
    }
    /**
     * Only the content is checked; the item's own link to its parent list is left as it is.
     */
    public void ensureBacklinks(TaskList.TaskItem entity) {
        RealmTaskItem target = (RealmTaskItem) entity;
        EntityClassInfo.Companion.from(TaskList.TaskItem.Content.class).ensureBacklinks(target.getContent());
    }
    /**
     * Names are stored field names, not JSON keys ("serverId", not "id"), and only these ten are
     * accepted; any other name throws a RuntimeException. Primitive getters are boxed first so the
     * unchecked cast to V works.
     */
    public <V> V getFieldValue(TaskList.TaskItem entity, String fieldName) {
        RealmTaskItem target = (RealmTaskItem) entity;
        switch (fieldName) {
            case "_id": { return (V) target.get_id(); }
            case "serverId": { return (V) target.getServerId(); }
            case "revisionId": { return (V) target.getRevisionId(); }
            case "position": { return (V) (Integer) target.getPosition(); }
            case "_state": { return (V) target.get_state(); }
            case "pTaskList": { return (V) target.getPTaskList(); }
            case "content": { return (V) target.getContent(); }
            case "_deleteStatus": { return (V) target.get_deleteStatus(); }
            case "_isDirty": { return (V) (Boolean) target.get_isDirty(); }
            case "type": { return (V) target.getType(); }
            default: { throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTaskItem doesn't have field: %s", fieldName)); }
        }
    }
    /**
     * The value is cast to the field's stored type, so a wrong type throws ClassCastException;
     * "_state" and "_deleteStatus" take raw Strings here, not the typed values used by clone and
     * validate.
     */
    public <V> void setFieldValue(TaskList.TaskItem entity, String fieldName, V value) {
        RealmTaskItem target = (RealmTaskItem) entity;
        switch (fieldName) {
            case "_id": { target.set_id((String) value); break; }
            case "serverId": { target.setServerId((String) value); break; }
            case "revisionId": { target.setRevisionId((String) value); break; }
            case "position": { target.setPosition((Integer) value); break; }
            case "_state": { target.set_state((String) value); break; }
            case "pTaskList": { target.setPTaskList((RealmTaskList) value); break; }
            case "content": { target.setContent((RealmTaskItemContent) value); break; }
            case "_deleteStatus": { target.set_deleteStatus((String) value); break; }
            case "_isDirty": { target.set_isDirty((Boolean) value); break; }
            case "type": { target.setType((String) value); break; }
            default: { throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTaskItem doesn't have field: %s", fieldName)); }
        }
    }
}
