/*
 * Maps the Settings entity between JSON, its Realm-backed RealmSettings object, and the generic
 * field, dirty and partial operations required by EntityClassInfo. Each operation handles the
 * top-level scalars itself (local id, server id, revision id, dirty flag). It hands the three
 * owned sub-objects header, content and links to the EntityClassInfo that
 * EntityClassInfo.Companion.from returns for their model class. Reading JSON is two steps:
 * evaluateJsonMap turns the stream into a map keyed by JSON names, and applyJsonMap then writes
 * that map onto an existing instance. Most methods cast the Settings argument to RealmSettings, so
 * they expect instances made by newInstance or clone.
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
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableSettings;
import com.evmemex.datastore.model.Settings;
import com.evmemex.datastore.model.SettingsDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SettingsEntityClassInfo implements EntityClassInfo<Settings> {
    /**
     * Maps each accepted JSON key to the Gson type used to read its value; evaluateJsonMap skips
     * keys missing from this map. Nested objects are read as JsonMapEntity wrappers, and
     * applyJsonMap later passes their inner maps to the matching sub-object's applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", new TypeToken<String>() {});
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("revision_id", new TypeToken<String>() {});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<CommonHeader>>() {});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Settings.Content>>() {});
        deserializeFields.put("links", new TypeToken<JsonMapEntity<Settings.ReadOnlySettings>>() {});
    }

    public Class<Settings> getEntityClass() {
        return Settings.class;
    }

    /**
     * Settings declares no server primary key and no unique property, so all six of these lookups
     * return null.
     */
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> values) {
        return null;
    }

    public String getServerPrimaryKeyValue(Settings entity) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> values) {
        return null;
    }

    public String getUniquePropertyValue(Settings entity) {
        return null;
    }

    /**
     * The local key is the "local_id" entry of an evaluateJsonMap result; a null map gives null,
     * and a non-String value would fail the cast.
     */
    public String getLocalPrimaryKeyValue(Map<String, ?> values) {
        return values != null ? (String)values.get("local_id") : null;
    }

    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null yields an empty map rather than null, so applying it afterwards changes no
        // field.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
            // Unknown names go through skipValue, which consumes a whole nested value, so the
            // reader is left on the next name.
            if(type != null) {
                map.put(name, (Object)gson.getAdapter(type).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    /**
     * Only keys present in the map are written; an absent key leaves that field untouched, while a
     * present key overwrites it even with null.
     */
    public void applyJsonMap(Settings entity, final Map<String, ?> map, boolean preserveExistingLocalKey) {
        RealmSettings instance = (RealmSettings) entity;

        // Without preserveExistingLocalKey, the instance keeps the id that newInstance generated
        // and ignores the incoming local_id.
        if (map.containsKey("local_id") && preserveExistingLocalKey) instance.set_id((String) map.get("local_id"));
        if (map.containsKey("id")) instance.setServerId((String) map.get("id"));
        if (map.containsKey("revision_id")) instance.setRevisionId((String) map.get("revision_id"));
        // Nested maps are applied in place onto the existing header, content and links objects,
        // which newInstance creates, instead of replacing them.
        if (map.containsKey("header")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get("header");
            EntityClassInfo.Companion.from(CommonHeader.class).applyJsonMap(instance.getHeader(), jsonMapEntity.getMap(), preserveExistingLocalKey);
        }
        if (map.containsKey("content")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get("content");
            EntityClassInfo.Companion.from(Settings.Content.class).applyJsonMap(instance.getContent(), jsonMapEntity.getMap(), preserveExistingLocalKey);
        }
        if (map.containsKey("links")) {
            JsonMapEntity jsonMapEntity = (JsonMapEntity)map.get("links");
            EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).applyJsonMap(instance.getLinks(), jsonMapEntity.getMap(), preserveExistingLocalKey);
        }
    }

    @SuppressWarnings("unchecked")
    public void copyToJson(Settings entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmSettings instance = (RealmSettings)entity;
        writer.beginObject();
        writer.name("local_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, instance.get_id());
        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, instance.getServerId());
        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, instance.getRevisionId());
        writer.name("header");
        gson.getAdapter(new TypeToken<CommonHeader>() {
        }).write(writer, instance.getHeader());
        writer.name("content");
        gson.getAdapter(new TypeToken<Settings.Content>() {
        }).write(writer, instance.getContent());
        writer.name("links");
        gson.getAdapter(new TypeToken<Settings.ReadOnlySettings>() {
        }).write(writer, instance.getLinks());
        writer.endObject();
    }

    public Settings newInstance(final boolean gainLocalPrimaryKey, Entity parentEntity) {
        RealmSettings instance = new RealmSettings();
        // A fresh local id is generated whatever gainLocalPrimaryKey says; the flag is only passed
        // on to the children.
        instance.set_id(Entity.Companion.generateId());

        // Each child is created with this instance as its parent, so all three sub-objects exist
        // before the init block runs.
        instance.setHeader((RealmCommonHeader) EntityClassInfo.Companion.from(CommonHeader.class).newInstance(gainLocalPrimaryKey, instance));
        instance.setContent((RealmSettingsContent) EntityClassInfo.Companion.from(Settings.Content.class).newInstance(gainLocalPrimaryKey, instance));
        instance.setLinks((RealmReadOnlySettings) EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).newInstance(gainLocalPrimaryKey, instance));

        // The dirty flag is cleared after the children are built but before the init block, so any
        // change the init block makes is kept.
        instance.set_isDirty(false);

        //Initialization
        Settings.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    public Settings clone(Settings source, Settings destination, boolean preserveExistingLocalKey, Entity parent) {
        RealmSettings sourceInstance = (RealmSettings)source;
        // With no destination, a new instance is built, with its own fresh id and fresh children.
        // The clones made below then replace those children.
        RealmSettings destinationInstance = (RealmSettings)(destination != null ? destination : newInstance(false, parent));

        // Without preserveExistingLocalKey, the destination keeps its own id, so cloning can copy
        // content under a different local key.
        if (preserveExistingLocalKey) destinationInstance.set_id(sourceInstance.get_id());
        destinationInstance.setServerId(sourceInstance.getServerId());
        destinationInstance.setRevisionId(sourceInstance.getRevisionId());
        destinationInstance.set_isDirty(sourceInstance.get_isDirty());

        // Children are cloned with a null destination, so each gets a new object rather than
        // reusing the destination's current child. A null source child makes the destination's
        // child null too.
        RealmCommonHeader header_source = sourceInstance.getHeader();
        if (header_source != null) {
            destinationInstance.setHeader((RealmCommonHeader) EntityClassInfo.Companion.from(CommonHeader.class).clone(header_source, null, preserveExistingLocalKey, destinationInstance));
        } else {
            destinationInstance.setHeader(null);
        }

        RealmSettingsContent content_source = sourceInstance.getContent();
        if (content_source != null) {
            destinationInstance.setContent((RealmSettingsContent) EntityClassInfo.Companion.from(Settings.Content.class).clone(content_source, null, preserveExistingLocalKey, destinationInstance));
        } else {
            destinationInstance.setContent(null);
        }

        RealmReadOnlySettings links_source = sourceInstance.getLinks();
        if (links_source != null) {
            destinationInstance.setLinks((RealmReadOnlySettings) EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).clone(links_source, null, preserveExistingLocalKey, destinationInstance));
        } else {
            destinationInstance.setLinks(null);
        }

        destinationInstance.setDirty(sourceInstance.isDirty());

        return destinationInstance;
    }

    public Class<? extends Dao<Settings, ?>> getDaoClass() {
        return SettingsDao.class;
    }

    /**
     * Returns the first failed check as an exception instead of throwing, and null when all pass.
     * The order is id, header, content, links, and an exception thrown by a getter is returned the
     * same way. The server id and revision id are not required.
     */
    public Exception validate(Settings instance) {
        final RealmSettings realmInstance = (RealmSettings)instance;
        try {
            if (realmInstance.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (realmInstance.getHeader() == null) {
                return new EntityClassInfo.PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmCommonHeader", null);
            }

            if (realmInstance.getContent() == null) {
                return new EntityClassInfo.PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmSettingsContent", null);
            }

            if (realmInstance.getLinks() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinks", "com.evmemex.datastore.realm.entity.RealmReadOnlySettings", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * The children are deleted first, each with cascadeOnly false so they are removed from the
     * Realm. The Settings row itself is removed only when cascadeOnly is false.
     */
    public void cascadeDelete(Settings entity, boolean cascadeOnly) {
        RealmSettings instance = (RealmSettings)entity;
        if (instance.getHeader() != null) {
            EntityClassInfo.Companion.from(CommonHeader.class).cascadeDelete(instance.getHeader(), false);
        }
        if (instance.getContent() != null) {
            EntityClassInfo.Companion.from(Settings.Content.class).cascadeDelete(instance.getContent(), false);
        }
        if (instance.getLinks() != null) {
            EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).cascadeDelete(instance.getLinks(), false);
        }
        if(!cascadeOnly) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    public boolean isDirty(Settings instance) {
        if(instance == null) {
            return false;
        }
        // True if the own flag or any child reports dirty; evaluation stops at the first true, in
        // the order own flag, header, content, links.
        return instance.get_isDirty() || EntityClassInfo.Companion.from(CommonHeader.class).isDirty(instance.getHeader()) || EntityClassInfo.Companion.from(Settings.Content.class).isDirty(instance.getContent()) || EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).isDirty(instance.getLinks());
    }

    /**
     * Sets the own flag through MutableSettings and pushes the same value down to all three
     * children.
     */
    public void setDirty(Settings instance, boolean dirty) {
        if(instance != null) {
            ((MutableSettings)instance).set_isDirty(dirty);
            EntityClassInfo.Companion.from(CommonHeader.class).setDirty(instance.getHeader(), dirty);
            EntityClassInfo.Companion.from(Settings.Content.class).setDirty(instance.getContent(), dirty);
            EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).setDirty(instance.getLinks(), dirty);
        }
    }

    public boolean isPartial(Settings instance) {
        // Settings has no partial flag of its own, so it counts as partial exactly when any child
        // does.
        return instance != null ? Boolean.valueOf(EntityClassInfo.Companion.from(CommonHeader.class).isPartial(instance.getHeader())|| EntityClassInfo.Companion.from(Settings.Content.class).isPartial(instance.getContent())|| EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).isPartial(instance.getLinks())).booleanValue() : false;
    }

    /**
     * Only forwards to the children, since there is no local partial state to store.
     */
    public void setPartial(Settings instance, boolean value) {
        if(instance != null) {
            EntityClassInfo.Companion.from(CommonHeader.class).setPartial(instance.getHeader(), value);
            EntityClassInfo.Companion.from(Settings.Content.class).setPartial(instance.getContent(), value);
            EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).setPartial(instance.getLinks(), value);
        }
    }

    /**
     * Field names are the property names (_id, serverId, revisionId…), not the JSON keys
     * (local_id, id, revision_id). An unknown name throws RuntimeException, and the cast to V is
     * unchecked, so a wrong V fails at the caller.
     */
    public <V>V getFieldValue(Settings instance, String fieldName) {
        final RealmSettings realmInstance = (RealmSettings)instance;
        if(fieldName.equals("_id")) {
            return (V)realmInstance.get_id();
        } else if(fieldName.equals("serverId")) {
            return (V)realmInstance.getServerId();
        } else if(fieldName.equals("revisionId")) {
            return (V)realmInstance.getRevisionId();
        } else if(fieldName.equals("_isDirty")) {
            return (V)Boolean.valueOf(realmInstance.get_isDirty());
        } else if(fieldName.equals("header")) {
            return (V)realmInstance.getHeader();
        } else if(fieldName.equals("content")) {
            return (V)realmInstance.getContent();
        } else if(fieldName.equals("links")) {
            return (V)realmInstance.getLinks();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSettings doesn't have field: %s", fieldName));
    }

    public <V>void setFieldValue(Settings instance, String fieldName, V value) {
        final RealmSettings realmInstance = (RealmSettings)instance;
        if(fieldName.equals("_id")) {
            realmInstance.set_id((String)value);
        } else if(fieldName.equals("serverId")) {
            realmInstance.setServerId((String)value);
        } else if(fieldName.equals("revisionId")) {
            realmInstance.setRevisionId((String)value);
        } else if(fieldName.equals("_isDirty")) {
            // The value is unboxed here, so a null passed for _isDirty fails with
            // NullPointerException.
            realmInstance.set_isDirty((Boolean) value);
        } else if(fieldName.equals("header")) {
            realmInstance.setHeader((RealmCommonHeader) value);
        } else if(fieldName.equals("content")) {
            realmInstance.setContent((RealmSettingsContent) value);
        } else if(fieldName.equals("links")) {
            realmInstance.setLinks((RealmReadOnlySettings) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmSettings doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings("unchecked")
    public void ensureBacklinks(Settings instance) {
        RealmSettings realmInstance = (RealmSettings)instance;
        RealmCommonHeader relation_header = realmInstance.getHeader();
        EntityClassInfo.Companion.from(CommonHeader.class).ensureBacklinks(relation_header);
        RealmSettingsContent relation_content = realmInstance.getContent();
        EntityClassInfo.Companion.from(Settings.Content.class).ensureBacklinks(relation_content);
        RealmReadOnlySettings relation_links = realmInstance.getLinks();
        EntityClassInfo.Companion.from(Settings.ReadOnlySettings.class).ensureBacklinks(relation_links);
    }

}
