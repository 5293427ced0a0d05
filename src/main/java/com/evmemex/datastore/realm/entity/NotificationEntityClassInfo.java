/*
 * Tells the datastore how the Notification model is stored as a RealmNotification and how it moves
 * to and from JSON. evaluateJsonMap turns a JSON object into a map keyed by the wire names in
 * deserializeFields, applyJsonMap copies that map onto an entity, and copyToJson writes the same
 * six keys back out, so the three stay in step through those shared names. The server identifier
 * is also the unique property; it is read as serverId on an entity but under "id" in a JSON map.
 * The methods that build, copy, check, delete or reach fields by name first cast the Notification
 * they get to RealmNotification.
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
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Notification;
import com.evmemex.datastore.model.NotificationDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NotificationEntityClassInfo implements EntityClassInfo<Notification> {

    @Override
    public Class<Notification> getEntityClass() {
        return Notification.class;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return "serverId";
    }

    /**
     * Null-safe: a null entity gives null rather than an exception, and the value is the same
     * serverId that getServerPrimaryKeyValue returns.
     */
    @Override
    public String getUniquePropertyValue(Notification entity) {
        String value = null;
        if(entity != null) {
            value = entity.getServerId();
        }
        return value;
    }

    /**
     * Reads "id" rather than "serverId" because the map holds JSON wire names as evaluateJsonMap
     * produces them; a non-String value under "id" throws ClassCastException.
     */
    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        String value = null;
        if(map != null) {
            value = (String) map.get("id");
        }
        return value;
    }

    @Override
    public Class<? extends Dao<Notification, ?>> getDaoClass() {
        return NotificationDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    @Override
    public String getServerPrimaryKeyValue(Notification entity) {
        String value = null;
        if(entity != null) {
            value = entity.getServerId();
        }
        return value;
    }

    /**
     * Mirrors the map form of getUniquePropertyValue, so for a map {"id":"n1"} both methods return
     * "n1".
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        String value = null;
        if(map != null) {
            value = (String) map.get("id");
        }
        return value;
    }

    /**
     * Filled once in the static block below and only read afterwards; evaluateJsonMap skips any
     * key missing here, so a new JSON field has to be added here, in applyJsonMap and in
     * copyToJson.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<>();

    // JSON keys read by evaluateJsonMap and the types they are parsed as
    static {
        deserializeFields.put("id", new TypeToken<String>() {
        });
        deserializeFields.put("effective_date", new TypeToken<Date>() {
        });
        deserializeFields.put("main_text", new TypeToken<String>() {
        });
        deserializeFields.put("aux_text", new TypeToken<String>() {
        });
        deserializeFields.put("action_url", new TypeToken<String>() {
        });
        deserializeFields.put("state", new TypeToken<Notification.State>() {
        });
    }

    /**
     * Dirty and partial flags are not kept for notifications: isDirty and isPartial always report
     * false and both setters ignore their arguments.
     */
    @Override
    public boolean isDirty(Notification entity) {
        return false;
    }

    @Override
    public void setDirty(Notification entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(Notification entity) {
        return false;
    }

    @Override
    public void setPartial(Notification entity, boolean partial) {

    }

    /**
     * Consumes exactly one JSON value. A JSON null is read and yields an empty map. Otherwise each
     * key listed in deserializeFields is parsed with the matching Gson adapter and stored under
     * its wire name, and any other key's value is skipped whole, nested objects included, so the
     * reader stays on the next name. Example: {"id":"n1","extra":{"a":1}} gives {"id":"n1"}. A
     * repeated key keeps its later value.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while(reader.hasNext()) {
                String fieldName = reader.nextName();
                TypeToken fieldToken = deserializeFields.get(fieldName);
                if(fieldToken != null) {
                    TypeAdapter<?> adapter = gson.getAdapter(fieldToken);
                    jsonMap.put(fieldName, adapter.read(reader));
                }
                else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return jsonMap;
    }

    /**
     * Applies only keys present in the map, so a map holding just "main_text" changes mainText and
     * leaves every other field as it was. Because the test is containsKey, a key mapped to null
     * sets that field to null. Values must already have the types evaluateJsonMap produces, or the
     * casts throw ClassCastException; servermode is not consulted.
     */
    @Override
    public void applyJsonMap(Notification entity, Map<String, ?> map, boolean servermode) {
        RealmNotification realmEntity = (RealmNotification) entity;
        if(map.containsKey("id")) {
          realmEntity.setServerId((String) map.get("id"));
        }
        if(map.containsKey("effective_date")) {
          realmEntity.setEffectiveDate((Date) map.get("effective_date"));
        }
        if(map.containsKey("main_text")) {
          realmEntity.setMainText((String) map.get("main_text"));
        }
        if(map.containsKey("aux_text")) {
          realmEntity.setAuxText((String) map.get("aux_text"));
        }
        if(map.containsKey("action_url")) {
          realmEntity.setActionUrl((String) map.get("action_url"));
        }
        if(map.containsKey("state")) {
          realmEntity.setState((Notification.State) map.get("state"));
        }
    }

    /**
     * A null entity becomes JSON null; otherwise all six wire keys are written in a fixed order
     * under the names evaluateJsonMap reads, so the output can be read back. revisionId and the
     * delete status are not written.
     */
    @Override
    public void copyToJson(Notification entity, Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();
        } else {
            RealmNotification realmEntity = (RealmNotification) entity;
            writer.beginObject();
            writer.name("id");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, realmEntity.getServerId());
            writer.name("effective_date");
            gson.getAdapter(new TypeToken<Date>() {
            }).write(writer, realmEntity.getEffectiveDate());
            writer.name("main_text");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, realmEntity.getMainText());
            writer.name("aux_text");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, realmEntity.getAuxText());
            writer.name("action_url");
            gson.getAdapter(new TypeToken<String>() {
            }).write(writer, realmEntity.getActionUrl());
            writer.name("state");
            gson.getAdapter(new TypeToken<Notification.State>() {
            }).write(writer, realmEntity.getState());
            writer.endObject();
        }
    }

    /**
     * Sets a freshly generated _id and the NOT_DELETED status before running the model's init
     * block, so that block sees both defaults and may overwrite them.
     */
    @Override
    public Notification newInstance(boolean cluster, Entity clustered) {
        Notification.Companion companion = Notification.Companion;
        RealmNotification instance = new RealmNotification();
        instance.set_id(Entity.Companion.generateId());
        instance.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        companion.getInitBlock().invoke(instance);
        return instance;
    }

    /**
     * Copies the source field by field into clone, creating one through newInstance when clone is
     * null. That new object keeps its generated _id unless cluster is true, in which case it takes
     * the source's _id and so shares its identity. The delete status is copied too, replacing the
     * NOT_DELETED default from newInstance.
     */
    @Override
    public Notification clone(Notification entity, Notification clone, boolean cluster, Entity clustered) {
        RealmNotification realmEntity = (RealmNotification)entity;
        if (clone == null) clone = newInstance(false, clustered);
        RealmNotification realmClone = (RealmNotification)clone;
        if (cluster) realmClone.set_id(realmEntity.get_id());
        realmClone.setServerId(realmEntity.getServerId());
        realmClone.setRevisionId(realmEntity.getRevisionId());
        realmClone.setEffectiveDate(realmEntity.getEffectiveDate());
        realmClone.setMainText(realmEntity.getMainText());
        realmClone.setAuxText(realmEntity.getAuxText());
        realmClone.setActionUrl(realmEntity.getActionUrl());
        realmClone.setDeleteStatus(realmEntity.getDeleteStatus());
        realmClone.setState(realmEntity.getState());
        return realmClone;
    }

    @Override
    public void ensureBacklinks(Notification entity) {
        RealmNotification realmEntity = (RealmNotification)entity;
    }

    /**
     * Returns the problem instead of throwing it. The first null among _id, effective date, main
     * text, aux text, action URL, delete status and state, checked in that order, yields a
     * PropertyValidationException naming that getter and its type. An exception raised by a getter
     * is caught and returned, and null means the entity passed. serverId and revisionId are not
     * checked.
     */
    @Override
    public Exception validate(Notification entity) {
        RealmNotification realmEntity = (RealmNotification)entity;
        try {
            String _id = realmEntity.get_id();
            if (_id == null) {
                return new PropertyValidationException("get_id",
                  String.class.getName(), null);
            }
            Date effectiveDate = realmEntity.getEffectiveDate();
            if (effectiveDate == null) {
                return new PropertyValidationException("getEffectiveDate",
                  Date.class.getName(), null);
            }
            String mainText = realmEntity.getMainText();
            if (mainText == null) {
                return new PropertyValidationException("getMainText",
                  String.class.getName(), null);
            }
            String auxText = realmEntity.getAuxText();
            if (auxText == null) {
                return new PropertyValidationException("getAuxText",
                  String.class.getName(), null);
            }
            String actionUrl = realmEntity.getActionUrl();
            if (actionUrl == null) {
                return new PropertyValidationException("getActionUrl",
                  String.class.getName(), null);
            }
            com.evmemex.datastore.model.DeletableEntity.DeleteStatus deleteStatus = realmEntity.getDeleteStatus();
            if (deleteStatus == null) {
                return new PropertyValidationException("getDeleteStatus",
                  "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
            com.evmemex.datastore.model.Notification.State state = realmEntity.getState();
            if (state == null) {
                return new PropertyValidationException("getState",
                  "com.evmemex.datastore.model.Notification.State", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Removes the object from its Realm only when clustered is false; no related objects are
     * deleted with it.
     */
    @Override
    public void cascadeDelete(Notification entity, boolean clustered) {
        RealmNotification realmEntity = (RealmNotification)entity;
        if(!clustered) RealmObject.deleteFromRealm(realmEntity);
    }

    /**
     * Names here are model field names such as "mainText", not JSON wire names. "_deleteStatus"
     * and "_state" return the raw backing values of get_deleteStatus and get_state, not the enums
     * that validate and clone use. An unknown name throws RuntimeException, and the cast to V is
     * unchecked, so a wrong V only fails where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Notification entity, String name) {
        RealmNotification realmEntity = (RealmNotification)entity;
        if (name.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (name.equals("serverId")) {
            return (V) realmEntity.getServerId();
        } else if (name.equals("revisionId")) {
            return (V) realmEntity.getRevisionId();
        } else if (name.equals("_deleteStatus")) {
            return (V) realmEntity.get_deleteStatus();
        } else if (name.equals("_state")) {
            return (V) realmEntity.get_state();
        } else if (name.equals("effectiveDate")) {
            return (V) realmEntity.getEffectiveDate();
        } else if (name.equals("mainText")) {
            return (V) realmEntity.getMainText();
        } else if (name.equals("auxText")) {
            return (V) realmEntity.getAuxText();
        } else if (name.equals("actionUrl")) {
            return (V) realmEntity.getActionUrl();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmNotification doesn't have field: %s", name));
    }

    /**
     * Takes the same names as getFieldValue and casts value to each field's type, so a value of
     * the wrong type throws ClassCastException before anything changes; "_deleteStatus" and
     * "_state" take their raw String form.
     */
    @Override
    public <V> void setFieldValue(Notification entity, String name, V value) {
        RealmNotification realmEntity = (RealmNotification) entity;
        if (name.equals("_id")) {
            realmEntity.set_id((String) value);
        } else if (name.equals("serverId")) {
            realmEntity.setServerId((String) value);
        } else if (name.equals("revisionId")) {
            realmEntity.setRevisionId((String) value);
        } else if (name.equals("_deleteStatus")) {
            realmEntity.set_deleteStatus((String) value);
        } else if (name.equals("_state")) {
            realmEntity.set_state((String) value);
        } else if (name.equals("effectiveDate")) {
            realmEntity.setEffectiveDate((Date) value);
        } else if (name.equals("mainText")) {
            realmEntity.setMainText((String) value);
        } else if (name.equals("auxText")) {
            realmEntity.setAuxText((String) value);
        } else if (name.equals("actionUrl")) {
            realmEntity.setActionUrl((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmNotification doesn't have field: %s", name));
        }
    }
}
