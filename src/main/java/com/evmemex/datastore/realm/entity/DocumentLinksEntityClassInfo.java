/*
 * Converts Document.Links entities, stored as RealmDocumentLinks, to and from JSON with Gson's
 * streaming reader and writer, and also creates, clones, validates, deletes and reads or writes
 * them by field name. Reading takes two steps: evaluateJsonMap turns a JSON object into a map
 * holding only the four known snake_case keys, then applyJsonMap copies whichever of those keys
 * are present onto an entity. copyToJson goes the other way and writes all four keys in a fixed
 * order. getFieldValue and setFieldValue use camelCase property names instead and can also reach
 * _id and the parent pDocument link.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;

public class DocumentLinksEntityClassInfo implements EntityClassInfo<Document.Links> {
    public Class<Document.Links> getEntityClass() {
        return Document.Links.class;
    }

    /**
     * Lists the JSON keys that evaluateJsonMap keeps and the type Gson decodes each one as. Any
     * key not listed here is skipped. The map is filled once in the static block and only read
     * after that.
     */
    private final static java.util.Map<String, com.google.gson.reflect.TypeToken> deserializeFields = new java.util.HashMap<String, com.google.gson.reflect.TypeToken>();

    static {
        deserializeFields.put("electronic_payment_url", new com.google.gson.reflect.TypeToken<String>() {
        });
        deserializeFields.put("notify_payment_url", new com.google.gson.reflect.TypeToken<String>() {
        });
        deserializeFields.put("beacon_url", new com.google.gson.reflect.TypeToken<String>() {
        });
        deserializeFields.put("portal_url", new com.google.gson.reflect.TypeToken<String>() {
        });
    }

    public java.util.Map<String, Object> evaluateJsonMap(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        java.util.Map<String, Object> fields = new HashMap<String, Object>();

        // A JSON null gives back an empty map rather than null, so a later applyJsonMap call
        // changes nothing.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return fields;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(key);
            if (typeToken != null) {
                com.google.gson.TypeAdapter typeAdapter = gson.getAdapter(typeToken);
                // If a listed key holds JSON null, Gson's String adapter reads it as null and the
                // key is stored with a null value. applyJsonMap will then clear that property. For
                // example, {"beacon_url":null} yields a map of {beacon_url=null}.
                fields.put(key, typeAdapter.read(reader));
            } else {
                // skipValue consumes a whole nested value, so a key such as "foo":{...} is dropped
                // without upsetting the reader's position. For example,
                // {"portal_url":"p","foo":[1]} yields {portal_url=p}.
                reader.skipValue();
            }
        }
        reader.endObject();
        return fields;
    }

    /**
     * Properties whose keys are missing from the map keep their current values, so a partial map
     * updates only part of the entity. The cast fails with ClassCastException for any
     * implementation other than RealmDocumentLinks, and a value that is not a String also fails
     * its cast.
     */
    public void applyJsonMap(Document.Links _entity, java.util.Map<String, ?> jsonMap, boolean _resolveLinks) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
        if (jsonMap.containsKey("electronic_payment_url")) {
            entity.setElectronicPaymentUrl((String) jsonMap.get("electronic_payment_url"));
        }
        if (jsonMap.containsKey("notify_payment_url")) {
            entity.setNotifyPaymentUrl((String) jsonMap.get("notify_payment_url"));
        }
        if (jsonMap.containsKey("beacon_url")) {
            entity.setBeaconUrl((String) jsonMap.get("beacon_url"));
        }
        if (jsonMap.containsKey("portal_url")) {
            entity.setPortalUrl((String) jsonMap.get("portal_url"));
        }
    }

    public void copyToJson(Document.Links _entity, com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer) throws java.io.IOException {
        // A null entity is written as a JSON null instead of an object.
        if (_entity == null) {
            writer.nullValue();
            return;
        }

        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
        writer.beginObject();
        writer.name("electronic_payment_url");
        com.google.gson.TypeAdapter<String> adapter_electronicPaymentUrl = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {
        });
        adapter_electronicPaymentUrl.write(writer, entity.getElectronicPaymentUrl());
        writer.name("notify_payment_url");
        com.google.gson.TypeAdapter<String> adapter_notifyPaymentUrl = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {
        });
        adapter_notifyPaymentUrl.write(writer, entity.getNotifyPaymentUrl());
        writer.name("beacon_url");
        com.google.gson.TypeAdapter<String> adapter_beaconUrl = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {
        });
        adapter_beaconUrl.write(writer, entity.getBeaconUrl());
        writer.name("portal_url");
        com.google.gson.TypeAdapter<String> adapter_portalUrl = gson.getAdapter(new com.google.gson.reflect.TypeToken<String>() {
        });
        adapter_portalUrl.write(writer, entity.getPortalUrl());
        writer.endObject();
    }

    /**
     * The order matters: the entity gets a fresh id first, then a parent link if the relationship
     * is a RealmDocument, and the shared init block runs last, so it already sees both. A
     * relationship of any other type, or null, leaves pDocument unset.
     */
    public Document.Links newInstance(boolean _applyDefaults, Entity fromRelationship) {
        RealmDocumentLinks entity = new RealmDocumentLinks();
        entity.set_id(Entity.Companion.generateId());
        if (fromRelationship instanceof RealmDocument) {
            entity.setPDocument((RealmDocument) fromRelationship);
        }
        Document.Links.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    public Document.Links clone(Document.Links _entity, Document.Links _dest, boolean _copyId, Entity fromRelationship) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
        // With no destination, the copy is a new instance that has its own generated id and is
        // linked to fromRelationship. pDocument is never copied from the source.
        RealmDocumentLinks dest = (RealmDocumentLinks) (_dest != null ? _dest : newInstance(false, fromRelationship));
        // When _copyId is false, the destination keeps the id it already had, whether that was
        // generated or preexisting.
        if (_copyId) {
            dest.set_id(entity.get_id());
        }
        dest.setElectronicPaymentUrl(entity.getElectronicPaymentUrl());
        dest.setNotifyPaymentUrl(entity.getNotifyPaymentUrl());
        dest.setBeaconUrl(entity.getBeaconUrl());
        dest.setPortalUrl(entity.getPortalUrl());
        return dest;
    }

    /**
     * Returns the first null property as an exception instead of throwing it, checking _id first
     * and then the four URLs in order, and returns null when every check passes. An exception
     * thrown by a getter is also returned rather than propagated.
     */
    public Exception validate(Document.Links _entity) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
        try {
            if (entity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (entity.getElectronicPaymentUrl() == null) {
                return new PropertyValidationException("getElectronicPaymentUrl", "java.lang.String", null);
            }
            if (entity.getNotifyPaymentUrl() == null) {
                return new PropertyValidationException("getNotifyPaymentUrl", "java.lang.String", null);
            }
            if (entity.getBeaconUrl() == null) {
                return new PropertyValidationException("getBeaconUrl", "java.lang.String", null);
            }
            if (entity.getPortalUrl() == null) {
                return new PropertyValidationException("getPortalUrl", "java.lang.String", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    /**
     * Dirty and partial state is not tracked for this type, so the getters report false and the
     * setters do nothing.
     */
    public boolean isDirty(Document.Links _entity) {
        return false;
    }

    public void setDirty(Document.Links _entity, boolean _isDirty) {
    }

    public boolean isPartial(Document.Links _entity) {
        return false;
    }

    public void setPartial(Document.Links _entity, boolean _isPartial) {
    }

    /**
     * Nothing else is cascaded here, so deleting only removes this object. Realm requires the
     * object to be managed and the call to run inside a write transaction. Passing true makes the
     * whole method do nothing.
     */
    public void cascadeDelete(Document.Links _entity, boolean _skipRealmDelete) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
        if (!_skipRealmDelete) {
            RealmObject.deleteFromRealm(entity);
        }
    }

    /**
     * This type declares no server primary key, unique property or DAO class, so each of these
     * lookups returns null.
     */
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getServerPrimaryKeyValue(Document.Links _entity) {
        return null;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    public String getUniquePropertyValue(Document.Links _entity) {
        return null;
    }

    public Class<? extends Dao<Document.Links, ?>> getDaoClass() {
        return null;
    }

    /**
     * Names are the camelCase property names, not the JSON keys, so "beaconUrl" works here while
     * "beacon_url" throws. The cast to V is unchecked, so a wrong target type only fails where the
     * caller uses the result.
     */
    public <V> V getFieldValue(Document.Links _entity, String fieldName) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;

        if (fieldName.equals("pDocument")) {
            return (V) entity.getPDocument();
        }
        if (fieldName.equals("_id")) {
            return (V) entity.get_id();
        }

        if (fieldName.equals("electronicPaymentUrl")) {
            return (V) entity.getElectronicPaymentUrl();
        }

        if (fieldName.equals("notifyPaymentUrl")) {
            return (V) entity.getNotifyPaymentUrl();
        }

        if (fieldName.equals("beaconUrl")) {
            return (V) entity.getBeaconUrl();
        }

        if (fieldName.equals("portalUrl")) {
            return (V) entity.getPortalUrl();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentLinks doesn't have field: %s", fieldName));
    }

    /**
     * A value of the wrong type fails with ClassCastException at the cast. pDocument accepts only
     * a RealmDocument or null.
     */
    public <V> void setFieldValue(Document.Links _entity, String fieldName, V fieldValue) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;

        if (fieldName.equals("pDocument")) {
            entity.setPDocument((RealmDocument) fieldValue);
            return;
        }

        if (fieldName.equals("_id")) {
            entity.set_id((String) fieldValue);
            return;
        }

        if (fieldName.equals("electronicPaymentUrl")) {
            entity.setElectronicPaymentUrl((String) fieldValue);
            return;
        }

        if (fieldName.equals("notifyPaymentUrl")) {
            entity.setNotifyPaymentUrl((String) fieldValue);
            return;
        }

        if (fieldName.equals("beaconUrl")) {
            entity.setBeaconUrl((String) fieldValue);
            return;
        }

        if (fieldName.equals("portalUrl")) {
            entity.setPortalUrl((String) fieldValue);
            return;
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentLinks doesn't have field: %s", fieldName));

    }

    /**
     * Only casts the entity, so the one effect is a ClassCastException for a foreign
     * implementation; no backlinks are set up for this type.
     */
    public void ensureBacklinks(Document.Links _entity) {
        RealmDocumentLinks entity = (RealmDocumentLinks) _entity;
    }
}
