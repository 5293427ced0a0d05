/*
 * Converts app version records between JSON and their Realm-backed form and supplies the copy,
 * validation and field-access hooks. evaluateJsonMap reads a JSON object into a map typed by
 * deserializeFields, and applyJsonMap copies that map onto a RealmAppVersion; copyToJson writes
 * the same ten keys back out. JSON keys differ from property names, most visibly header_image,
 * which maps to image. lastSuggestShownMillis never appears in JSON; it exists only in the local
 * record, where clone and the field accessors reach it. The record has no nested entities, so the
 * dirty, partial, backlink and cascade hooks have nothing to pass on.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.AppVersion;
import com.evmemex.datastore.model.AppVersionDao;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppVersionEntityClassInfo implements EntityClassInfo<AppVersion> {

    /**
     * Ten JSON keys and the Gson types their values are read as. Status is parsed straight into
     * the AppVersion.Status enum; Gson's enum adapter turns a name it does not know into null, and
     * validate then rejects that null.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("header_image", new TypeToken<String>() {});
        deserializeFields.put("title", new TypeToken<String>() {});
        deserializeFields.put("message", new TypeToken<String>() {});
        deserializeFields.put("footer", new TypeToken<String>() {});
        deserializeFields.put("action_label", new TypeToken<String>() {});
        deserializeFields.put("action_url", new TypeToken<String>() {});
        deserializeFields.put("learn_more_label", new TypeToken<String>() {});
        deserializeFields.put("learn_more_url", new TypeToken<String>() {});
        deserializeFields.put("device_supported", new TypeToken<Boolean>() {});

        deserializeFields.put("status", new TypeToken<AppVersion.Status>() {});

    }

    @Override
    public Class<AppVersion> getEntityClass() {
        return AppVersion.class;
    }

    /**
     * App versions are served through AppVersionDao.
     */
    @Override
    public Class<? extends Dao<AppVersion, ?>> getDaoClass() {
        return AppVersionDao.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // A JSON null gives an empty map, which applyJsonMap treats as no changes.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return jsonMap;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Keys not in deserializeFields are skipped whole; example: an object with title and
            // id yields a map that holds only title.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                jsonMap.put(name, gson.getAdapter(typeToken).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return jsonMap;
    }

    @Override
    public void applyJsonMap(AppVersion entity, Map<String, ?> values, boolean fullData) {
        RealmAppVersion entityInternal = (RealmAppVersion) entity;

        // Each property is set only when its key is present, so a map from a partial response
        // keeps the other stored values.
        if (values.containsKey("header_image")) {
            entityInternal.setImage( (String) values.get("header_image"));
        }
        if (values.containsKey("title")) {
            entityInternal.setTitle( (String) values.get("title"));
        }
        if (values.containsKey("message")) {
            entityInternal.setMessage( (String) values.get("message"));
        }
        if (values.containsKey("footer")) {
            entityInternal.setFooter( (String) values.get("footer"));
        }
        if (values.containsKey("action_label")) {
            entityInternal.setActionLabel( (String) values.get("action_label"));
        }
        if (values.containsKey("action_url")) {
            entityInternal.setActionUrl( (String) values.get("action_url"));
        }
        if (values.containsKey("learn_more_label")) {
            entityInternal.setLearnMoreLabel( (String) values.get("learn_more_label"));
        }
        if (values.containsKey("learn_more_url")) {
            entityInternal.setLearnMoreUrl( (String) values.get("learn_more_url"));
        }
        if (values.containsKey("device_supported")) {
            entityInternal.setDeviceSupported( (Boolean) values.get("device_supported"));
        }
        // Here status is the AppVersion.Status enum read by Gson, while the field accessors expose
        // only the stored form _status as a String.
        if (values.containsKey("status")) {
            entityInternal.setStatus( (AppVersion.Status) values.get("status"));
        }
    }

    @Override
    public void copyToJson(AppVersion entity, Gson gson, JsonWriter out) throws IOException {
        if (entity == null) {
            out.nullValue();
            return;
        }

        RealmAppVersion entityInternal = (RealmAppVersion) entity;

        // All ten keys are written on every call, in a fixed order and matching the set in
        // deserializeFields; lastSuggestShownMillis is left out.
        out.beginObject();

        out.name("header_image");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getImage());

        out.name("title");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getTitle());

        out.name("message");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getMessage());

        out.name("footer");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getFooter());

        out.name("action_label");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getActionLabel());

        out.name("action_url");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getActionUrl());

        out.name("learn_more_label");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getLearnMoreLabel());

        out.name("learn_more_url");
        gson.getAdapter(new TypeToken<String>() {}).write(out, entityInternal.getLearnMoreUrl());

        out.name("device_supported");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(out, entityInternal.getDeviceSupported());

        out.name("status");
        gson.getAdapter(new TypeToken<AppVersion.Status>() {}).write(out, entityInternal.getStatus());

        out.endObject();
    }

    @Override
    public AppVersion newInstance(boolean generateId, Entity parent) {
        RealmAppVersion e = new RealmAppVersion();
        // An id is generated whatever generateId says, and there are no child entities to create.
        e.set_id(Entity.Companion.generateId());
        
    

        // The init block runs after the id is set.
        AppVersion.Companion.getInitBlock().invoke(e);

        return e;
    }

    @Override
    public AppVersion clone(AppVersion entity, AppVersion to, boolean copyId, Entity parent) {
        RealmAppVersion source = (RealmAppVersion) entity;
        // Without a target, newInstance supplies one with a fresh id, which copyId replaces with
        // the source id; with a target and copyId false, the target keeps its own id.
        RealmAppVersion result = (RealmAppVersion) (to == null ? newInstance(false, parent) : to);

        if (copyId) { result.set_id( source.get_id() );     }
        result.setImage( source.getImage() );
        result.setTitle( source.getTitle() );
        result.setMessage( source.getMessage() );
        result.setFooter( source.getFooter() );
        result.setActionLabel( source.getActionLabel() );
        result.setActionUrl( source.getActionUrl() );
        result.setLearnMoreLabel( source.getLearnMoreLabel() );
        result.setLearnMoreUrl( source.getLearnMoreUrl() );
        result.setDeviceSupported( source.getDeviceSupported() );
        // lastSuggestShownMillis is copied here even though JSON never carries it, so a clone
        // keeps the local timestamp.
        result.setLastSuggestShownMillis( source.getLastSuggestShownMillis() );
        result.setStatus( source.getStatus() );

        return result;
    }

    @Override
    public Exception validate(AppVersion entity) {
        RealmAppVersion e = (RealmAppVersion) entity;
        try {
            // Checks run in order and return the first missing property as an exception instead of
            // throwing it. Example: a record missing both title and footer reports only getTitle.
            // deviceSupported and lastSuggestShownMillis are not checked, and an exception from a
            // getter is returned as the result.
            if (e.get_id() == null) { return new PropertyValidationException("get_id", "java.lang.String", null); }
            if (e.getImage() == null) { return new PropertyValidationException("getImage", "java.lang.String", null); }
            if (e.getTitle() == null) { return new PropertyValidationException("getTitle", "java.lang.String", null); }
            if (e.getMessage() == null) { return new PropertyValidationException("getMessage", "java.lang.String", null); }
            if (e.getFooter() == null) { return new PropertyValidationException("getFooter", "java.lang.String", null); }
            if (e.getActionLabel() == null) { return new PropertyValidationException("getActionLabel", "java.lang.String", null); }
            if (e.getActionUrl() == null) { return new PropertyValidationException("getActionUrl", "java.lang.String", null); }
            if (e.getLearnMoreLabel() == null) { return new PropertyValidationException("getLearnMoreLabel", "java.lang.String", null); }
            if (e.getLearnMoreUrl() == null) { return new PropertyValidationException("getLearnMoreUrl", "java.lang.String", null); }
            if (e.getStatus() == null) { return new PropertyValidationException("getStatus", "com.evmemex.datastore.model.AppVersion.Status", null); }
            return null;

        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(AppVersion entity, boolean nested) {
        RealmAppVersion e = (RealmAppVersion) entity;


        // There are no children to delete; with nested set to true nothing is removed, and the
        // caller removes this record.
        if (!nested) { RealmObject.deleteFromRealm(e); }
    }

    @Override
    public boolean isDirty(AppVersion entity) {
        // With no nested entities there is no dirty or partial state to track, so both checks
        // return false and both setters do nothing.
        return false;
    }

    @Override
    public void setDirty(AppVersion entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(AppVersion entity) {
        return false;
    }

    @Override
    public void setPartial(AppVersion entity, boolean partial) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(AppVersion entity, String fieldName) {
        RealmAppVersion entityInternal = (RealmAppVersion) entity;
        // Names are property names, not JSON keys: image rather than header_image, and status only
        // in its stored form _status. lastSuggestShownMillis can be reached here even though JSON
        // leaves it out, and any other name throws a RuntimeException.
        if (fieldName.equals("_id")) {
            return (V) entityInternal.get_id();
        } else if (fieldName.equals("_status")) {
            return (V) entityInternal.get_status();
        } else if (fieldName.equals("image")) {
            return (V) entityInternal.getImage();
        } else if (fieldName.equals("title")) {
            return (V) entityInternal.getTitle();
        } else if (fieldName.equals("message")) {
            return (V) entityInternal.getMessage();
        } else if (fieldName.equals("footer")) {
            return (V) entityInternal.getFooter();
        } else if (fieldName.equals("actionLabel")) {
            return (V) entityInternal.getActionLabel();
        } else if (fieldName.equals("actionUrl")) {
            return (V) entityInternal.getActionUrl();
        } else if (fieldName.equals("learnMoreLabel")) {
            return (V) entityInternal.getLearnMoreLabel();
        } else if (fieldName.equals("learnMoreUrl")) {
            return (V) entityInternal.getLearnMoreUrl();
        } else if (fieldName.equals("deviceSupported")) {
            // The explicit wrapper cast makes the result a Boolean object before the unchecked
            // cast to V; the Long cast below does the same for the timestamp.
            return (V) (Boolean) entityInternal.getDeviceSupported();
        } else if (fieldName.equals("lastSuggestShownMillis")) {
            return (V) (Long) entityInternal.getLastSuggestShownMillis();

        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmAppVersion doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(AppVersion entity, String fieldName, V value) {
        RealmAppVersion entityInternal = (RealmAppVersion) entity;
        // Each value must match its cast below, or a ClassCastException is thrown: String for the
        // text fields and _status, Boolean for deviceSupported, and Long for
        // lastSuggestShownMillis.
        if (fieldName.equals("_id")) {
            entityInternal.set_id((java.lang.String) value);
        } else if (fieldName.equals("_status")) {
            entityInternal.set_status((java.lang.String) value);
        } else if (fieldName.equals("image")) {
            entityInternal.setImage((java.lang.String) value);
        } else if (fieldName.equals("title")) {
            entityInternal.setTitle((java.lang.String) value);
        } else if (fieldName.equals("message")) {
            entityInternal.setMessage((java.lang.String) value);
        } else if (fieldName.equals("footer")) {
            entityInternal.setFooter((java.lang.String) value);
        } else if (fieldName.equals("actionLabel")) {
            entityInternal.setActionLabel((java.lang.String) value);
        } else if (fieldName.equals("actionUrl")) {
            entityInternal.setActionUrl((java.lang.String) value);
        } else if (fieldName.equals("learnMoreLabel")) {
            entityInternal.setLearnMoreLabel((java.lang.String) value);
        } else if (fieldName.equals("learnMoreUrl")) {
            entityInternal.setLearnMoreUrl((java.lang.String) value);
        } else if (fieldName.equals("deviceSupported")) {
            entityInternal.setDeviceSupported((java.lang.Boolean) value);
        } else if (fieldName.equals("lastSuggestShownMillis")) {
            entityInternal.setLastSuggestShownMillis((java.lang.Long) value);

        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmAppVersion doesn't have field: %s", fieldName));
        }
    }

    /**
     * App versions define no unique property, server key or local key, so every lookup below
     * returns null.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(AppVersion entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(AppVersion entity) { return null; }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public void ensureBacklinks(AppVersion entity) {
        // No backlinks are set here, though the cast still throws a ClassCastException for any
        // instance that is not a RealmAppVersion.
        RealmAppVersion e = (RealmAppVersion) entity;
        
    }


}
