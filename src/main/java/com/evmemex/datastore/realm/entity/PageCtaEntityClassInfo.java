/*
 * Tells the datastore how the PageCta model is stored as a RealmPageCta. The type takes no part in
 * JSON exchange: deserializeFields stays empty, so evaluateJsonMap skips every key, applyJsonMap
 * changes nothing and copyToJson writes an empty object. pageName is the unique property when read
 * from an entity, while the map form of that lookup and every server-key method return null. The
 * rest creates, copies, checks, deletes and reads or writes by name the three stored fields _id,
 * pageName and destinationDeepLink.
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
import com.evmemex.datastore.model.PageCta;
import com.evmemex.datastore.model.PageCtaDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PageCtaEntityClassInfo implements EntityClassInfo<PageCta> {

    @Override
    public Class<PageCta> getEntityClass() {
        return PageCta.class;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return "pageName";
    }

    /**
     * Null-safe: a null entity gives null rather than an exception.
     */
    @Override
    public String getUniquePropertyValue(PageCta entity) {
        String value = null;
        if(entity != null) {
            value = entity.getPageName();
        }
        return value;
    }

    /**
     * No JSON fields are read for this type, so no map can carry the unique value; null is
     * returned for any map.
     */
    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Class<? extends Dao<PageCta, ?>> getDaoClass() {
        return PageCtaDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * No server key is defined: the field name and both value lookups return null, as
     * getLocalPrimaryKeyValue does for any map.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(PageCta entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Nothing adds to this map, so it stays empty and evaluateJsonMap treats every incoming key as
     * unknown.
     */
    private static final Map<String,TypeToken> deserializeFields = new HashMap<>();

    /**
     * Dirty and partial state are not tracked: both queries return false and both setters do
     * nothing.
     */
    @Override
    public boolean isDirty(PageCta entity) {
        return false;
    }

    @Override
    public void setDirty(PageCta entity, boolean dirty) {

    }

    @Override
    public boolean isPartial(PageCta entity) {
        return false;
    }

    @Override
    public void setPartial(PageCta entity, boolean partial) {

    }

    /**
     * Consumes one JSON value and returns an empty map for a null or for any object, e.g.
     * {"pageName":"home"} gives {} because the key is not in deserializeFields; skipValue still
     * moves the reader past each value so the next token lines up.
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

    @Override
    public void applyJsonMap(PageCta entity, Map<String, ?> map, boolean servermode) {
        RealmPageCta realmEntity = (RealmPageCta) entity;
    }

    /**
     * A null entity becomes JSON null; any other becomes {}.
     */
    @Override
    public void copyToJson(PageCta entity, Gson gson, JsonWriter writer) throws IOException {
        if(entity == null) {
            writer.nullValue();
        } else {
            RealmPageCta realmEntity = (RealmPageCta) entity;
            writer.beginObject();
            writer.endObject();
        }
    }

    /**
     * Assigns a fresh _id before the init block runs, so the block can still replace it; no delete
     * status is set for this type.
     */
    @Override
    public PageCta newInstance(boolean cluster, Entity clustered) {
        PageCta.Companion companion = PageCta.Companion;
        RealmPageCta instance = new RealmPageCta();
        instance.set_id(Entity.Companion.generateId());
        companion.getInitBlock().invoke(instance);
        return instance;
    }

    /**
     * Creates the target through newInstance when clone is null, keeping its new _id unless
     * cluster is true, then copies pageName and destinationDeepLink.
     */
    @Override
    public PageCta clone(PageCta entity, PageCta clone, boolean cluster, Entity clustered) {
        RealmPageCta realmEntity = (RealmPageCta)entity;
        if (clone == null) clone = newInstance(false, clustered);
        RealmPageCta realmClone = (RealmPageCta)clone;
        if (cluster) realmClone.set_id(realmEntity.get_id());
        realmClone.setPageName(realmEntity.getPageName());
        realmClone.setDestinationDeepLink(realmEntity.getDestinationDeepLink());
        return realmClone;
    }

    @Override
    public void ensureBacklinks(PageCta entity) {
        RealmPageCta realmEntity = (RealmPageCta)entity;
    }

    /**
     * Returns rather than throws: the first null of _id, pageName and destinationDeepLink, in that
     * order, gives a PropertyValidationException naming that getter. Getter exceptions are caught
     * and returned, and null means valid.
     */
    @Override
    public Exception validate(PageCta entity) {
        RealmPageCta realmEntity = (RealmPageCta)entity;
        try {
            String _id = realmEntity.get_id();
            if (_id == null) {
                return new PropertyValidationException("get_id",
                  String.class.getName(), null);
            }
            String pageName = realmEntity.getPageName();
            if (pageName == null) {
                return new PropertyValidationException("getPageName",
                  String.class.getName(), null);
            }
            String destinationDeepLink = realmEntity.getDestinationDeepLink();
            if (destinationDeepLink == null) {
                return new PropertyValidationException("getDestinationDeepLink",
                  String.class.getName(), null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Deletes from Realm only when clustered is false.
     */
    @Override
    public void cascadeDelete(PageCta entity, boolean clustered) {
        RealmPageCta realmEntity = (RealmPageCta)entity;
        if(!clustered) RealmObject.deleteFromRealm(realmEntity);
    }

    /**
     * Knows only _id, pageName and destinationDeepLink; any other name throws RuntimeException,
     * and the unchecked cast to V fails only where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(PageCta entity, String name) {
        RealmPageCta realmEntity = (RealmPageCta)entity;
        if (name.equals("_id")) {
            return (V) realmEntity.get_id();
        } else if (name.equals("pageName")) {
            return (V) realmEntity.getPageName();
        } else if (name.equals("destinationDeepLink")) {
            return (V) realmEntity.getDestinationDeepLink();
        }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPageCta doesn't have field: %s", name));
    }

    /**
     * Casts value to String for all three fields, so a value of another type throws
     * ClassCastException; unknown names throw RuntimeException.
     */
    @Override
    public <V> void setFieldValue(PageCta entity, String name, V value) {
        RealmPageCta realmEntity = (RealmPageCta) entity;
        if (name.equals("_id")) {
            realmEntity.set_id((String) value);
        } else if (name.equals("pageName")) {
            realmEntity.setPageName((String) value);
        } else if (name.equals("destinationDeepLink")) {
            realmEntity.setDestinationDeepLink((String) value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmPageCta doesn't have field: %s", name));
        }
    }
}
