/*
 * Tells the datastore how FeedbackFormEntity objects, held as RealmFeedbackForm and served by
 * FeedbackFormDao, are created, copied, validated, deleted and exchanged as JSON. Each one has a
 * local _id from Entity.Companion.generateId, a screen name, a last-submit timestamp and a form.
 * No property is read from JSON or written to it. Access by name goes through getFieldValue and
 * setFieldValue, while clone and validate use the typed form accessors.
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
import com.evmemex.datastore.model.FeedbackFormDao;
import com.evmemex.datastore.model.FeedbackFormEntity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeedbackFormEntityEntityClassInfo implements EntityClassInfo<FeedbackFormEntity> {

    /**
     * Empty, so evaluateJsonMap skips every name it reads and never returns a property.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    @Override
    public Class<FeedbackFormEntity> getEntityClass() {
        return FeedbackFormEntity.class;
    }

    /**
     * Names FeedbackFormDao as this entity's DAO. The key lookups below answer null, the dirty and
     * partial checks answer false, and their setters do nothing.
     */
    @Override
    public Class<? extends Dao<FeedbackFormEntity, ?>> getDaoClass() {
        return FeedbackFormDao.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(FeedbackFormEntity e) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(FeedbackFormEntity e) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> properties) {
        return null;
    }

    @Override
    public boolean isDirty(FeedbackFormEntity entity) {
        return false;
    }

    @Override
    public void setDirty(FeedbackFormEntity entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(FeedbackFormEntity entity) {
        return false;
    }

    @Override
    public void setPartial(FeedbackFormEntity entity, boolean partial) {

    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> properties) {
        return null;
    }
    
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader in) throws IOException{
        Map<String, Object> json = new HashMap<String, Object>();
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return json;
        }
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                json.put(name, gson.getAdapter(type).read(in));
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return json;
    }

    @Override
    public void applyJsonMap(FeedbackFormEntity feedbackFormEntity, Map<String, ?> properties, boolean force) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) feedbackFormEntity;
    }

    @Override
    public void copyToJson(FeedbackFormEntity src, Gson gson, JsonWriter out) throws IOException {
        if (src == null) {
            out.nullValue();
            return;
        }
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) src;
        out.beginObject();
        out.endObject();
    }

    @Override
    public FeedbackFormEntity newInstance(boolean initializeAllArrays, Entity owner) {
        RealmFeedbackForm feedbackFormEntity = new RealmFeedbackForm();
        feedbackFormEntity.set_id(Entity.Companion.generateId());
        FeedbackFormEntity.Companion.getInitBlock().invoke(feedbackFormEntity);
        return feedbackFormEntity;
    }

    @Override
    public FeedbackFormEntity clone(FeedbackFormEntity src, FeedbackFormEntity dst, boolean persist, Entity owner) {
        RealmFeedbackForm source = (RealmFeedbackForm) src;
        RealmFeedbackForm target = (RealmFeedbackForm) (dst == null ? newInstance(false, owner) : dst);
        if (persist) {
            target.set_id(source.get_id());
        }
        target.setScreenName(source.getScreenName());
        target.setLastSubmitTimestamp(source.getLastSubmitTimestamp());
        target.setForm(source.getForm());
        return target;
    }

    @Override
    public Exception validate(FeedbackFormEntity entity) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getScreenName() == null) {
                return new EntityClassInfo.PropertyValidationException("getScreenName", "java.lang.String", null);
            }
            if (realmEntity.getForm() == null) {
                return new EntityClassInfo.PropertyValidationException("getForm", "com.evmemex.datastore.model.FeedbackScreen", null);
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    @Override
    public void cascadeDelete(FeedbackFormEntity entity, boolean persist) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) entity;
        if (!persist) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    @Override
    public void ensureBacklinks(FeedbackFormEntity entity) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) entity;
    }

    @Override
    public <V> V getFieldValue(FeedbackFormEntity e, String fieldName) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) e;
        if (fieldName.equals("_id")) {
            return (V) realmEntity.get_id();
        }
        if (fieldName.equals("screenName")) {
            return (V) realmEntity.getScreenName();
        }
        if (fieldName.equals("lastSubmitTimestamp")) {
            return (V) Long.valueOf(realmEntity.getLastSubmitTimestamp());
        }
        if (fieldName.equals("_form")) {
            return (V) realmEntity.get_form();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeedbackForm doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(FeedbackFormEntity e, String fieldName, V value) {
        RealmFeedbackForm realmEntity = (RealmFeedbackForm) e;
        if (fieldName.equals("_id")) {
            realmEntity.set_id((String) value);
            return;
        }
        if (fieldName.equals("screenName")) {
            realmEntity.setScreenName((String) value);
            return;
        }
        if (fieldName.equals("lastSubmitTimestamp")) {
            realmEntity.setLastSubmitTimestamp((Long) value);
            return;
        }
        if (fieldName.equals("_form")) {
            realmEntity.set_form((String) value);
            return;
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeedbackForm doesn't have field: %s", fieldName));
    }
    
}
