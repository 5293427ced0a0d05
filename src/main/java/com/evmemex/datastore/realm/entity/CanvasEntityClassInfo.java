/*
 * Maps the Canvas model onto its Realm-backed RealmCanvas object: it reads and writes the JSON
 * form, creates, clones, validates and deletes instances, and reads or writes fields by name. JSON
 * input is first parsed by evaluateJsonMap into a map holding only the four whitelisted keys.
 * applyJsonMap then copies whichever of those keys are present onto an existing entity, and
 * copyToJson writes the same four keys back out. The nested canvas config and the tracking list
 * are handled by the class-info looked up for their own types, so create, clone, delete, dirty,
 * partial and backlink work recurses into them. Most methods cast the Canvas to RealmCanvas, so
 * callers must pass that Realm-backed type.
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
import com.evmemex.datastore.model.Canvas;
import com.evmemex.datastore.model.CanvasDao;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.KeyValueNullable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanvasEntityClassInfo implements EntityClassInfo<Canvas> {

    @Override
    public Class<Canvas> getEntityClass() {
        return Canvas.class;
    }

    @Override
    public Class<? extends Dao<Canvas, ?>> getDaoClass() {
        return CanvasDao.class;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return "name";
    }

    @Override
    public String getUniquePropertyValue(Canvas entity) {
        // The canvas name serves as the unique property, and a null entity gives a null value
        // rather than an error.
        return entity != null ? entity.getName() : null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> entityJsonMap) {
        // The value under "name" is cast to String, so a non-string value in the map raises
        // ClassCastException here.
        return entityJsonMap != null ?
            (String) entityJsonMap.get("name") : null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        // Canvas reports no local or server primary key, so this getter and the three below it
        // return null and "name" is the only identifying property this class exposes.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Canvas entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        return null;
    }

    /**
     * Whitelist of JSON keys that evaluateJsonMap keeps, each paired with the Gson type to read it
     * as. These are wire names such as "plan_id", not the Java property names such as "plan" used
     * by getFieldValue. canvas_config is read into a JsonMapEntity wrapper so applyJsonMap can
     * hand its raw map to the config's own class-info.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        deserializeFields.put("name", new TypeToken<String>() { });
        deserializeFields.put("plan_id", new TypeToken<String>() { });
        deserializeFields.put("type", new TypeToken<String>() { });
        deserializeFields.put("canvas_config", new TypeToken<JsonMapEntity<Canvas.CanvasConfig>>() { });
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> returns = new HashMap<>();
        // A JSON null is consumed and yields an empty map, so a later applyJsonMap call with that
        // map changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return returns;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // Any key not in the whitelist is skipped with skipValue so the reader moves on to the
            // next name; for example {"name":"A","extra":1} yields {"name":"A"}.
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                returns.put(fieldName, gson.<Object>getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        return returns;
    }

    @Override
    public void applyJsonMap(Canvas entity, Map<String, ?> entityJsonMap, boolean isStrict) {
        RealmCanvas realmEntity = (RealmCanvas) entity;
        // containsKey is used rather than a null check, so an explicit JSON null clears the field
        // while an absent key leaves it unchanged.
        if (entityJsonMap.containsKey("name")) {
            realmEntity.setName((String) entityJsonMap.get("name"));
        }
        if (entityJsonMap.containsKey("plan_id")) {
            realmEntity.setPlan((String) entityJsonMap.get("plan_id"));
        }
        if (entityJsonMap.containsKey("type")) {
            realmEntity.setType((String) entityJsonMap.get("type"));
        }
        if (entityJsonMap.containsKey("canvas_config")) {
            JsonMapEntity<Canvas.CanvasConfig> jsonEntity = (JsonMapEntity<Canvas.CanvasConfig>) entityJsonMap.get("canvas_config");
            // The config is updated in place on the existing child object, which newInstance
            // always creates, rather than being replaced.
            EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).applyJsonMap(realmEntity.getCanvasConfig(), jsonEntity.getMap(), isStrict);
        }
    }

    @Override
    public void copyToJson(Canvas entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (null == entity) {
            writer.nullValue();
            return;
        }

        RealmCanvas realmEntity = (RealmCanvas) entity;
        writer.beginObject();
        // All four keys are always written in this fixed order, even when a value is null; the
        // plan goes out under "plan_id" to match the read side, while the id and tracking are
        // never written.
        writer.name("name");
        gson.<String>getAdapter(new TypeToken<String>() { }).write(writer, realmEntity.getName());
        writer.name("plan_id");
        gson.<String>getAdapter(new TypeToken<String>() { }).write(writer, realmEntity.getPlan());
        writer.name("type");
        gson.<String>getAdapter(new TypeToken<String>() { }).write(writer, realmEntity.getType());
        writer.name("canvas_config");
        // The config is serialized by Gson's adapter for CanvasConfig, not by the config's
        // class-info.
        gson.<Canvas.CanvasConfig>getAdapter(new TypeToken<Canvas.CanvasConfig>() { }).write(writer, realmEntity.getCanvasConfig());
        writer.endObject();
    }

    @Override
    public Canvas newInstance(boolean isStrict, Entity createChildrenUnder) {
        RealmCanvas newEntity = new RealmCanvas();
        // Each new canvas gets a freshly generated id; clone overwrites it only in shallow mode.
        newEntity.set_id(Entity.Companion.generateId());

        // The config child is created with the new canvas as its parent, and tracking starts as an
        // empty list, so the non-null checks in validate already pass before the init block runs.
        newEntity.setCanvasConfig((RealmCanvasConfig) EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).newInstance(isStrict, newEntity));
        newEntity.setTracking(new RealmList<KeyValueNullable>());

        // The model's shared init block runs last, so it sees the children already in place.
        Canvas.Companion.getInitBlock().invoke(newEntity);
        return newEntity;
    }

    @Override
    public Canvas clone(Canvas sourceEntity, Canvas newEntity, boolean shallowCloneForCustomConstructor, Entity createChildrenUnder) {
        RealmCanvas sourceRealmEntity = (RealmCanvas) sourceEntity;
        // Without a target, a fresh non-strict instance is made, which already carries its own new
        // id and config.
        RealmCanvas newRealmEntity = newEntity != null ? (RealmCanvas) newEntity : (RealmCanvas) newInstance(false, createChildrenUnder);

        // Shallow mode keeps the source id so the copy stands for the same record; otherwise the
        // new id from newInstance stays.
        if (shallowCloneForCustomConstructor) {
            newRealmEntity.set_id(sourceRealmEntity.get_id());
        }

        newRealmEntity.setName(sourceRealmEntity.getName());
        newRealmEntity.setPlan(sourceRealmEntity.getPlan());
        newRealmEntity.setType(sourceRealmEntity.getType());

        RealmCanvasConfig sourceCanvasConfig = sourceRealmEntity.getCanvasConfig();
        if (sourceCanvasConfig != null) {
            // The config is cloned into a brand-new child (null target) under the new canvas,
            // replacing any config the target already had.
            newRealmEntity.setCanvasConfig((RealmCanvasConfig) EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).clone(sourceCanvasConfig, null, shallowCloneForCustomConstructor, newRealmEntity));
        } else {
            newRealmEntity.setCanvasConfig(null);
        }
        List<KeyValueNullable> sourceTracking = sourceRealmEntity.getTracking();
        if (sourceTracking != null) {
            newRealmEntity.setTracking(EntityClassInfo.Companion.cloneList(sourceTracking, null, shallowCloneForCustomConstructor));
        } else {
            newRealmEntity.setTracking(null);
        }
        return newRealmEntity;
    }

    @Override
    public Exception validate(Canvas entity) {
        RealmCanvas realmEntity = (RealmCanvas) entity;
        try {
            // Checks run in order and the first failure is returned, not thrown; plan is never
            // checked, so a null plan passes. For example, a canvas with both name and type null
            // reports only getName.
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getName() == null) {
                return new PropertyValidationException("getName", "java.lang.String", null);
            }
            if (realmEntity.getType() == null) {
                return new PropertyValidationException("getType", "java.lang.String", null);
            }
            if (realmEntity.getCanvasConfig() == null) {
                return new PropertyValidationException("getCanvasConfig", "com.evmemex.datastore.realm.entity.RealmCanvasConfig", null);
            }
            if (realmEntity.getTracking() == null) {
                return new PropertyValidationException("getTracking", "java.util.List<com.evmemex.datastore.model.KeyValueNullable>", null);
            }
        } catch (Exception ex) {
            // Any exception raised by a getter is also returned rather than thrown, so callers
            // have a single result to inspect.
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(Canvas entity, boolean skipRealmObjectDelete) {
        RealmCanvas realmEntity = (RealmCanvas) entity;

        // Children are removed first, while the canvas can still be read to reach its links.
        RealmCanvasConfig canvasConfig = realmEntity.getCanvasConfig();
        if (canvasConfig != null) {
            // Passing false means the config record itself is deleted along with its own children.
            EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).cascadeDelete(canvasConfig, false);
        }

        // The raw RealmList from get_tracking is used instead of getTracking because only it
        // offers deleteAllFromRealm.
        RealmList<RealmKeyValueNullable> tracking = realmEntity.get_tracking();
        if (tracking != null) {
            tracking.deleteAllFromRealm();
        }

        // Setting skipRealmObjectDelete removes only the children and leaves the canvas row for
        // the caller to handle.
        if (!skipRealmObjectDelete) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public boolean isDirty(Canvas entity) {
        if (entity != null) {
            // The canvas counts as dirty when its config or any tracking entry is dirty; its own
            // scalar fields are not consulted here.
            return EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).isDirty(entity.getCanvasConfig())
                || EntityClassInfo.Companion.anyDirty(entity.getTracking());
        }
        return false;
    }

    @Override
    public void setDirty(Canvas entity, boolean isDirty) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).setDirty(entity.getCanvasConfig(), isDirty);
            // The loop expects a non-null tracking list, which validate also requires.
            for (KeyValueNullable jsonEntity : entity.getTracking()) {
                EntityClassInfo.Companion.from(KeyValueNullable.class).setDirty(jsonEntity, isDirty);
            }
        }
    }

    @Override
    public boolean isPartial(Canvas entity) {
        if (entity != null) {
            return EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).isPartial(entity.getCanvasConfig())
                || EntityClassInfo.Companion.anyPartial(entity.getTracking());
        }
        return false;
    }

    @Override
    public void setPartial(Canvas entity, boolean isPartial) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).setPartial(entity.getCanvasConfig(), isPartial);
            for (KeyValueNullable jsonEntity : entity.getTracking()) {
                EntityClassInfo.Companion.from(KeyValueNullable.class).setPartial(jsonEntity, isPartial);
            }
        }
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public <V> V getFieldValue(Canvas entity, String fieldName) {
        RealmCanvas realmEntity = (RealmCanvas) entity;

        // Names here are Java property names (plan, canvasConfig, _tracking), not the JSON keys;
        // _tracking returns the raw RealmList, and any other name throws.
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (fieldName.equals("name")) {
            return (V) realmEntity.getName();
        } else if (fieldName.equals("plan")) {
            return (V) realmEntity.getPlan();
        } else if (fieldName.equals("type")) {
            return (V) realmEntity.getType();
        } else if (fieldName.equals("canvasConfig")) {
            return (V) realmEntity.getCanvasConfig();
        } else if (fieldName.equals("_tracking")) {
            return (V) realmEntity.get_tracking();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvas doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public <V> void setFieldValue(Canvas entity, String fieldName, V value) {
        RealmCanvas realmEntity = (RealmCanvas) entity;

        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
        } else if (fieldName.equals("name")) {
            realmEntity.setName((String) value);
        } else if (fieldName.equals("plan")) {
            realmEntity.setPlan((String) value);
        } else if (fieldName.equals("type")) {
            realmEntity.setType((String) value);
        } else if (fieldName.equals("canvasConfig")) {
            // Values must already be Realm types such as RealmCanvasConfig and RealmList, or the
            // cast fails with ClassCastException.
            realmEntity.setCanvasConfig((RealmCanvasConfig) value);
        } else if (fieldName.equals("_tracking")) {
            realmEntity.set_tracking((RealmList<RealmKeyValueNullable>) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvas doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(Canvas entity) {
        RealmCanvas realmEntity = (RealmCanvas) entity;

        RealmCanvasConfig canvasConfig = realmEntity.getCanvasConfig();
        // Backlinks are ensured recursively for the config and for each tracking entry, so both
        // must be non-null.
        EntityClassInfo.Companion.from(Canvas.CanvasConfig.class).ensureBacklinks(canvasConfig);

        List<KeyValueNullable> tracking = realmEntity.getTracking();
        for (KeyValueNullable t : tracking) {
            EntityClassInfo.Companion.from(KeyValueNullable.class).ensureBacklinks(t);
        }
    }
}
