/*
 * Same EntityClassInfo contract for the read-only links object inside Settings, which holds a
 * local id and a profile URL. It has no server key, unique property, DAO, dirty state or partial
 * state, so those methods return null or false or do nothing. SettingsEntityClassInfo reaches it
 * through EntityClassInfo.Companion.from for JSON application, cloning, deletion and flag
 * propagation.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Settings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SettingsReadOnlySettingsEntityClassInfo implements EntityClassInfo<Settings.ReadOnlySettings> {
    /**
     * Only profile_url is read from JSON; a local_id in the input is skipped, so the local id
     * never comes from JSON.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("profile_url", new TypeToken<String>() {});
    }

    public Class<Settings.ReadOnlySettings> getEntityClass() {
        return Settings.ReadOnlySettings.class;
    }

    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> values) {
        return null;
    }

    public String getServerPrimaryKeyValue(Settings.ReadOnlySettings entity) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> values) {
        return null;
    }

    public String getUniquePropertyValue(Settings.ReadOnlySettings entity) {
        return null;
    }

    /**
     * Always null: the local key is never taken from JSON here and comes only from newInstance or
     * clone.
     */
    public String getLocalPrimaryKeyValue(Map<String, ?> values) {
        return null;
    }

    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null gives an empty map, so applyJsonMap then leaves profileUrl as it was.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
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
     * preserveExistingLocalKey has no effect here, because the map never carries a local id.
     */
    public void applyJsonMap(Settings.ReadOnlySettings entity, final Map<String, ?> map, boolean preserveExistingLocalKey) {
        RealmReadOnlySettings instance = (RealmReadOnlySettings) entity;

        // A present key overwrites profileUrl even when its value is null.
        if (map.containsKey("profile_url")) instance.setProfileUrl((String) map.get("profile_url"));
    }

    @SuppressWarnings("unchecked")
    public void copyToJson(Settings.ReadOnlySettings entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmReadOnlySettings instance = (RealmReadOnlySettings)entity;
        writer.beginObject();
        writer.name("profile_url");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, instance.getProfileUrl());
        writer.endObject();
    }

    public Settings.ReadOnlySettings newInstance(final boolean gainLocalPrimaryKey, Entity parentEntity) {
        RealmReadOnlySettings instance = new RealmReadOnlySettings();
        // An id is always generated, whatever gainLocalPrimaryKey says; there are no children to
        // create before the init block.
        instance.set_id(Entity.Companion.generateId());



        //Initialization
        Settings.ReadOnlySettings.Companion.getInitBlock().invoke(instance);
        return instance;
    }

    public Settings.ReadOnlySettings clone(Settings.ReadOnlySettings source, Settings.ReadOnlySettings destination, boolean preserveExistingLocalKey, Entity parent) {
        RealmReadOnlySettings sourceInstance = (RealmReadOnlySettings)source;
        // A missing destination is built by newInstance with a fresh id, which the source id
        // replaces only when preserveExistingLocalKey is true.
        RealmReadOnlySettings destinationInstance = (RealmReadOnlySettings)(destination != null ? destination : newInstance(false, parent));

        if (preserveExistingLocalKey) destinationInstance.set_id(sourceInstance.get_id());
        destinationInstance.setProfileUrl(sourceInstance.getProfileUrl());



        return destinationInstance;
    }

    public Class<? extends Dao<Settings.ReadOnlySettings, ?>> getDaoClass() {
        // No DAO class is registered for this type, so null is returned.
        return null;
    }

    /**
     * Only the local id is required; a null profileUrl passes validation.
     */
    public Exception validate(Settings.ReadOnlySettings instance) {
        final RealmReadOnlySettings realmInstance = (RealmReadOnlySettings)instance;
        try {
            if (realmInstance.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * There are no children, so with cascadeOnly true nothing is deleted.
     */
    public void cascadeDelete(Settings.ReadOnlySettings entity, boolean cascadeOnly) {
        RealmReadOnlySettings instance = (RealmReadOnlySettings)entity;
        if(!cascadeOnly) {
            RealmObject.deleteFromRealm(instance);
        }
    }

    /**
     * Always false and setDirty ignores its value, so when the parent Settings checks dirtiness,
     * this child never adds to the result.
     */
    public boolean isDirty(Settings.ReadOnlySettings instance) {
        return false;
    }

    public void setDirty(Settings.ReadOnlySettings instance, boolean dirty) {
    }

    /**
     * Always false, and setPartial stores nothing, so this child never makes the parent partial.
     */
    public boolean isPartial(Settings.ReadOnlySettings instance) {
        return false;
    }

    public void setPartial(Settings.ReadOnlySettings instance, boolean value) {
    }

    /**
     * Expects the property name "profileUrl", not the JSON key "profile_url"; any other name
     * throws RuntimeException.
     */
    public <V>V getFieldValue(Settings.ReadOnlySettings instance, String fieldName) {
        final RealmReadOnlySettings realmInstance = (RealmReadOnlySettings)instance;
        if(fieldName.equals("_id")) {
            return (V)realmInstance.get_id();
        } else if(fieldName.equals("profileUrl")) {
            return (V)realmInstance.getProfileUrl();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmReadOnlySettings doesn't have field: %s", fieldName));
    }

    public <V>void setFieldValue(Settings.ReadOnlySettings instance, String fieldName, V value) {
        final RealmReadOnlySettings realmInstance = (RealmReadOnlySettings)instance;
        if(fieldName.equals("_id")) {
            realmInstance.set_id((String)value);
        } else if(fieldName.equals("profileUrl")) {
            realmInstance.setProfileUrl((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmReadOnlySettings doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings("unchecked")
    public void ensureBacklinks(Settings.ReadOnlySettings instance) {
        RealmReadOnlySettings realmInstance = (RealmReadOnlySettings)instance;
    }

}
