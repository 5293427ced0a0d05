/*
 * Converts user entities between server JSON and their Realm-backed RealmUser form, and gives the
 * generic datastore ways to create, clone, validate, delete and reflectively read or write them.
 * evaluateJsonMap parses one JSON object into a key-to-value map using the static type table,
 * applyJsonMap copies the keys present onto an entity, and copyToJson writes the same six keys
 * back. The user has no linked entities, so the dirty, partial and backlink methods do nothing,
 * and getDaoClass names UserDao.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.User;
import com.evmemex.datastore.model.UserDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserEntityClassInfo  implements EntityClassInfo<User> {

    /**
     * Table from JSON key to parse type; only these six keys are kept. "phone_number_confirmed" is
     * read by the Boolean adapter, while "comms_preference_completed_time" stays a raw String and
     * is never parsed as a time.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    static {
        deserializeFields.put("user_id", new TypeToken<String>(){});
        deserializeFields.put("name", new TypeToken<String>(){});
        deserializeFields.put("email", new TypeToken<String>(){});
        deserializeFields.put("phone_number", new TypeToken<String>(){});
        deserializeFields.put("phone_number_confirmed", new TypeToken<Boolean>(){});
        deserializeFields.put("comms_preference_completed_time", new TypeToken<String>(){});
    }

    @Override
    public Class<User> getEntityClass() {
        return User.class;
    }

    /**
     * The user defines no server primary key and no unique property, so every key and
     * unique-property accessor below reports null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(User entity) {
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
    public String getUniquePropertyValue(User entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> args) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null gives an empty map, which pairs with copyToJson writing null for a null
        // entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A repeated key is stored again, so the later value wins; unknown keys are skipped as
            // whole values.
            TypeToken t = deserializeFields.get(name);
            if (t != null) {
                TypeAdapter<?> typeAdapter = gson.getAdapter(t);
                // A known key whose JSON value is null is still stored, so applyJsonMap will set
                // that field to null.
                map.put(name, typeAdapter.read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    /**
     * Only keys present in the map are applied. For example, a map holding only
     * "phone_number_confirmed" → true changes the confirmation flag and nothing else. The casts
     * expect the types from deserializeFields.
     */
    @Override
    public void applyJsonMap(User entity, Map<String, ?> map, boolean allowLocalFields) {
        RealmUser realmEntity = (RealmUser)entity;

        if (map.containsKey("user_id")) {
            realmEntity.setUserId((String)map.get("user_id"));
        }
        if (map.containsKey("name")) {
            realmEntity.setName((String)map.get("name"));
        }
        if (map.containsKey("email")) {
            realmEntity.setEmail((String)map.get("email"));
        }
        if (map.containsKey("phone_number")) {
            realmEntity.setPhoneNumber((String)map.get("phone_number"));
        }
        if (map.containsKey("phone_number_confirmed")) {
            realmEntity.setPhoneNumberConfirmed((Boolean)map.get("phone_number_confirmed"));
        }
        if (map.containsKey("comms_preference_completed_time")) {
            realmEntity.setCommsPreferenceCompletedTime((String)map.get("comms_preference_completed_time"));
        }
    }

    /**
     * Writes the same six keys that evaluateJsonMap reads, so a user can be serialised and read
     * back; the local _id is not written.
     */
    @Override
    public void copyToJson(User entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmUser realmEntity = (RealmUser)entity;
        writer.beginObject();
        writer.name("user_id");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getUserId());
        writer.name("name");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getName());
        writer.name("email");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getEmail());
        writer.name("phone_number");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getPhoneNumber());
        writer.name("phone_number_confirmed");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(writer, realmEntity.getPhoneNumberConfirmed());
        writer.name("comms_preference_completed_time");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, realmEntity.getCommsPreferenceCompletedTime());
        writer.endObject();
    }

    @Override
    public User newInstance(boolean ensureId, Entity parent) {
        // A fresh _id is set before the model's init block runs, so that block already sees an id.
        RealmUser entity = new RealmUser();
        entity.set_id(Entity.Companion.generateId());
        User.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies all six data fields. The user has no linked entities, so this flat copy covers all of
     * its data. When copyId is false, the target keeps its own id, or the one newInstance
     * generated when target is null.
     */
    @Override
    public User clone(User template, User target, boolean copyId, Entity parent) {
        RealmUser entityT = (RealmUser)template;
        RealmUser entity = (RealmUser)(target != null ? target : newInstance(false, parent));
        if (copyId) {
            entity.set_id(entityT.get_id());
        }
        entity.setUserId(entityT.getUserId());
        entity.setName(entityT.getName());
        entity.setEmail(entityT.getEmail());
        entity.setPhoneNumber(entityT.getPhoneNumber());
        entity.setPhoneNumberConfirmed(entityT.getPhoneNumberConfirmed());
        entity.setCommsPreferenceCompletedTime(entityT.getCommsPreferenceCompletedTime());
        return entity;
    }

    @Override
    public Exception validate(User entity) {
        RealmUser realmEntity = (RealmUser)entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getUserId() == null) {
                return new EntityClassInfo.PropertyValidationException("getUserId", "java.lang.String", null);
            }
            if (realmEntity.getEmail() == null) {
                return new EntityClassInfo.PropertyValidationException("getEmail", "java.lang.String", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(User entity, boolean locallyOnly) {
        RealmUser realmEntity = (RealmUser)entity;

        // Only this row is removed from Realm, and only when locallyOnly is false.
        if (!locallyOnly) {
            RealmObject.deleteFromRealm(realmEntity);
        }

    }

    /**
     * The user tracks no dirty or partial state: both checks report false, and both setters ignore
     * their value.
     */
    @Override
    public boolean isDirty(User entity) {
        return false;
    }

    @Override
    public void setDirty(User entity, boolean value) {
    }

    @Override
    public boolean isPartial(User entity) {
        return false;
    }

    @Override
    public void setPartial(User entity, boolean value) {
    }

    /**
     * Names are stored property names, not JSON keys (e.g. "phoneNumber", not "phone_number"); an
     * unknown name throws RuntimeException. The cast to V is unchecked, so a wrong expected type
     * fails where the caller uses the result.
     */
    @Override
    public <V> V getFieldValue(User entity, String name) {
        RealmUser realmEntity = (RealmUser)entity;

        if (name.equals("_id")) {
            return (V)realmEntity.get_id();
        }
        if (name.equals("userId")) {
            return (V)realmEntity.getUserId();
        }
        if (name.equals("name")) {
            return (V)realmEntity.getName();
        }
        if (name.equals("email")) {
            return (V)realmEntity.getEmail();
        }
        if (name.equals("phoneNumber")) {
            return (V)realmEntity.getPhoneNumber();
        }
        if (name.equals("phoneNumberConfirmed")) {
            // The confirmation flag is boxed to Boolean before the cast to V.
            return (V)(Boolean)realmEntity.getPhoneNumberConfirmed();
        }
        if (name.equals("commsPreferenceCompletedTime")) {
            return (V)realmEntity.getCommsPreferenceCompletedTime();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmUser doesn't have field: %s", name));
    }

    /**
     * Each value is cast to its property's type, so passing e.g. a String for
     * "phoneNumberConfirmed" throws ClassCastException; an unknown name throws RuntimeException.
     */
    @Override
    public <V> void setFieldValue(User entity, String name, V value) {
        RealmUser realmEntity = (RealmUser)entity;

        if (name.equals("_id")) {
            realmEntity.set_id((String)value);
        } else if (name.equals("userId")) {
            realmEntity.setUserId((String)value);
        } else if (name.equals("name")) {
            realmEntity.setName((String)value);
        } else if (name.equals("email")) {
            realmEntity.setEmail((String)value);
        } else if (name.equals("phoneNumber")) {
            realmEntity.setPhoneNumber((String)value);
        } else if (name.equals("phoneNumberConfirmed")) {
            realmEntity.setPhoneNumberConfirmed((Boolean)value);
        } else if (name.equals("commsPreferenceCompletedTime")) {
            realmEntity.setCommsPreferenceCompletedTime((String)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmUser doesn't have field: %s", name));
        }
    }

    /**
     * The user has no linked entities, so there are no backlinks to set up; only the cast runs,
     * which still rejects a non-RealmUser entity.
     */
    @Override
    public void ensureBacklinks(User entity) {
        RealmUser realmEntity = (RealmUser)entity;
    }

    @Override
    public Class<? extends Dao<User, ?>> getDaoClass() {
        return UserDao.class;
    }
}
