/*
 * Maps FeatureAdoption entities between their Realm-backed form and server JSON, and supplies the
 * generic datastore with key names, field access, cloning, validation and deletion for them. JSON
 * goes in two steps: evaluateJsonMap turns a JSON object into a map keyed by JSON names, then
 * applyJsonMap copies that map onto a RealmFeatureAdoption. copyToJson writes the reverse
 * direction. Every entity-taking method casts its argument to RealmFeatureAdoption, so entities
 * must come from newInstance or from Realm. Field access by name uses the camelCase property
 * names, not the snake_case JSON names.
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
import com.evmemex.datastore.model.FeatureAdoption;
import com.evmemex.datastore.model.FeatureAdoptionDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeatureAdoptionEntityClassInfo implements EntityClassInfo<FeatureAdoption> {

    /**
     * JSON key to Gson type for each field read from the server; evaluateJsonMap keeps only keys
     * listed here, so a new server field is ignored until it is added to this map and to
     * applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        
        // The server's "id" is stored locally as serverId, not as the local _id.
        deserializeFields.put("id", new TypeToken<String>() {});
        
        deserializeFields.put("priority", new TypeToken<Integer>() {});
        
        deserializeFields.put("image", new TypeToken<String>() {});
        
        deserializeFields.put("title", new TypeToken<String>() {});
        
        deserializeFields.put("main_text", new TypeToken<String>() {});
        
        deserializeFields.put("action_text", new TypeToken<String>() {});
        
        deserializeFields.put("secondary_action_text", new TypeToken<String>() {});
        
        deserializeFields.put("action_url", new TypeToken<String>() {});
        
        deserializeFields.put("feature_id", new TypeToken<String>() {});
        
        deserializeFields.put("type", new TypeToken<String>() {});
        
        deserializeFields.put("allow_dismiss", new TypeToken<Boolean>() {});
        
        deserializeFields.put("allow_snooze", new TypeToken<Boolean>() {});
        
        deserializeFields.put("dismiss_on_action", new TypeToken<Boolean>() {});
        
        // Read with whatever adapter the caller's Gson has for the State enum, so the accepted
        // JSON form depends on that Gson's configuration.
        deserializeFields.put("state", new TypeToken<FeatureAdoption.State>() {});
        
    }

    public FeatureAdoptionEntityClassInfo() { }

    /** {@inheritDoc} */
    @Override
    public Class<FeatureAdoption> getEntityClass() {
        return FeatureAdoption.class;
    }

    /** {@inheritDoc} */
    @Override
    public Class<? extends Dao<FeatureAdoption, ?>> getDaoClass() {
        return FeatureAdoptionDao.class;
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyFieldName() {
        // The property name is returned, while JSON maps carry the same value under "id".
        return "serverId";
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyValue(FeatureAdoption entity) {
        return entity != null ? entity.getServerId() : null;
    }

    /** {@inheritDoc} */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        // Reads "id" because maps built by evaluateJsonMap keep the JSON key names; it is a String
        // there because the "id" entry is read with the String adapter.
        return entityJsonMap != null ? (String) entityJsonMap.get("id") : null;
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyFieldName() {
        // The unique property is the same as the server key, so matching by either uses serverId.
        return "serverId";
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyValue(FeatureAdoption entity) {
        return entity != null ? entity.getServerId() : null;
    }

    /** {@inheritDoc} */
    @Override
    public String getUniquePropertyValue(Map<String, ?> entityJsonMap) {
        return entityJsonMap != null ? (String) entityJsonMap.get("id") : null;
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityJsonMap) {
        // No local key is carried in JSON, so lookups by local key from a JSON map always find
        // nothing.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        // A JSON null yields an empty map rather than null, so applyJsonMap on that result changes
        // nothing.
        Map<String, Object> map = new HashMap<>();

        // Consumes the null token so the reader stays positioned for whatever the caller reads
        // next.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();

            // For example, {"id":"a1","priority":3,"extra":{}} gives the map {id="a1",
            // priority=3}; "extra" has no entry and falls to skipValue.
            TypeToken<?> fieldTypeToken = deserializeFields.get(fieldName);
            if (fieldTypeToken != null) {
                Object fieldValue = gson.getAdapter(fieldTypeToken).read(jsonReader);
                map.put(fieldName, fieldValue);
            } else {
                // Unknown values are skipped whole, nested objects and arrays included, so the
                // loop stays on the next name.
                jsonReader.skipValue();
            }
        }
        // Must close the object so a caller reading an enclosing array or object can continue.
        jsonReader.endObject();

        return map;
    }

    /** {@inheritDoc} */
    @Override
    public void applyJsonMap(FeatureAdoption entity, Map<String, ?> jsonMap, boolean ignoreRelationships) {

        // Throws ClassCastException if the entity is not a RealmFeatureAdoption.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
        
        // Each field is set only when its key is present, so a partial map updates just those
        // fields and leaves the rest as they were.
        if (jsonMap.containsKey("id")) {
            realmEntity.setServerId((String) jsonMap.get("id"));
        }
        
        if (jsonMap.containsKey("priority")) {
            realmEntity.setPriority((Integer) jsonMap.get("priority"));
        }
        
        if (jsonMap.containsKey("image")) {
            // JSON "image" is stored as imageUrl; several JSON names differ from property names
            // like this.
            realmEntity.setImageUrl((String) jsonMap.get("image"));
        }
        
        if (jsonMap.containsKey("title")) {
            realmEntity.setTitle((String) jsonMap.get("title"));
        }
        
        if (jsonMap.containsKey("main_text")) {
            realmEntity.setMainText((String) jsonMap.get("main_text"));
        }
        
        if (jsonMap.containsKey("action_text")) {
            realmEntity.setActionText((String) jsonMap.get("action_text"));
        }
        
        if (jsonMap.containsKey("secondary_action_text")) {
            realmEntity.setSecondaryActionText((String) jsonMap.get("secondary_action_text"));
        }
        
        if (jsonMap.containsKey("action_url")) {
            realmEntity.setActionUrl((String) jsonMap.get("action_url"));
        }
        
        if (jsonMap.containsKey("feature_id")) {
            realmEntity.setFeatureId((String) jsonMap.get("feature_id"));
        }
        
        if (jsonMap.containsKey("type")) {
            realmEntity.setType((String) jsonMap.get("type"));
        }
        
        if (jsonMap.containsKey("allow_dismiss")) {
            realmEntity.setAllowDismiss((Boolean) jsonMap.get("allow_dismiss"));
        }
        
        if (jsonMap.containsKey("allow_snooze")) {
            realmEntity.setAllowSnooze((Boolean) jsonMap.get("allow_snooze"));
        }
        
        if (jsonMap.containsKey("dismiss_on_action")) {
            realmEntity.setDismissOnAction((Boolean) jsonMap.get("dismiss_on_action"));
        }
        
        if (jsonMap.containsKey("state")) {
            realmEntity.setState((FeatureAdoption.State) jsonMap.get("state"));
        }
        
    }
        
    /** {@inheritDoc} */
    @Override
    public void copyToJson(FeatureAdoption entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as a JSON null, which evaluateJsonMap reads back as an empty
        // map.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }

        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
        // Writes the same 14 keys that deserializeFields reads, so output from this method can be
        // fed back through evaluateJsonMap.
        jsonWriter.beginObject();
        
        jsonWriter.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getServerId());
        
        jsonWriter.name("priority");
        gson.getAdapter(new TypeToken<Integer>() {}).write(jsonWriter, realmEntity.getPriority());
        
        jsonWriter.name("image");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getImageUrl());
        
        jsonWriter.name("title");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getTitle());
        
        jsonWriter.name("main_text");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getMainText());
        
        jsonWriter.name("action_text");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getActionText());
        
        jsonWriter.name("secondary_action_text");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getSecondaryActionText());
        
        jsonWriter.name("action_url");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getActionUrl());
        
        jsonWriter.name("feature_id");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getFeatureId());
        
        jsonWriter.name("type");
        gson.getAdapter(new TypeToken<String>() {}).write(jsonWriter, realmEntity.getType());
        
        jsonWriter.name("allow_dismiss");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(jsonWriter, realmEntity.getAllowDismiss());
        
        jsonWriter.name("allow_snooze");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(jsonWriter, realmEntity.getAllowSnooze());
        
        jsonWriter.name("dismiss_on_action");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(jsonWriter, realmEntity.getDismissOnAction());
        
        jsonWriter.name("state");
        gson.getAdapter(new TypeToken<FeatureAdoption.State>() {}).write(jsonWriter, realmEntity.getState());
        
        // _id, revisionId, _state and lastSeenTimeStamp are not written, so they never leave the
        // device through this method.
        jsonWriter.endObject();
    }

    /** {@inheritDoc} */
    @Override
    public FeatureAdoption newInstance(boolean localOnly, Entity context) {
        // localOnly and context are not used; every new instance gets a fresh local id.
        RealmFeatureAdoption realmEntity = new RealmFeatureAdoption();
        
        realmEntity.set_id(Entity.Companion.generateId());
        
        // The model's init block runs after the id is set, so it sees a valid _id.
        FeatureAdoption.Companion.getInitBlock().invoke(realmEntity);
        
        return realmEntity;
    }

    /** {@inheritDoc} */
    @Override
    public FeatureAdoption clone(FeatureAdoption source, FeatureAdoption target, boolean copyLocalPrimaryKey, Entity owner) {
        RealmFeatureAdoption sourceRealmEntity = (RealmFeatureAdoption)source;
        
        // With no target a fresh instance is made, which already has its own new _id.
        RealmFeatureAdoption targetRealmEntity = (RealmFeatureAdoption)(target != null ? target : newInstance(false, owner));

        // Without this flag the target keeps its own _id, so a clone into a new instance is a
        // separate record.
        if (copyLocalPrimaryKey) {
            targetRealmEntity.set_id(sourceRealmEntity.get_id());
        }
        
        targetRealmEntity.setServerId(sourceRealmEntity.getServerId());

        // Copied here although it is not in the JSON, so clone carries revisionId that
        // applyJsonMap never sets.
        targetRealmEntity.setRevisionId(sourceRealmEntity.getRevisionId());

        targetRealmEntity.setPriority(sourceRealmEntity.getPriority());

        targetRealmEntity.setImageUrl(sourceRealmEntity.getImageUrl());

        targetRealmEntity.setTitle(sourceRealmEntity.getTitle());

        targetRealmEntity.setMainText(sourceRealmEntity.getMainText());

        targetRealmEntity.setActionText(sourceRealmEntity.getActionText());

        targetRealmEntity.setSecondaryActionText(sourceRealmEntity.getSecondaryActionText());

        targetRealmEntity.setActionUrl(sourceRealmEntity.getActionUrl());

        targetRealmEntity.setFeatureId(sourceRealmEntity.getFeatureId());

        targetRealmEntity.setType(sourceRealmEntity.getType());

        targetRealmEntity.setAllowDismiss(sourceRealmEntity.getAllowDismiss());

        targetRealmEntity.setAllowSnooze(sourceRealmEntity.getAllowSnooze());

        targetRealmEntity.setDismissOnAction(sourceRealmEntity.getDismissOnAction());

        // lastSeenTimeStamp is local-only data; clone keeps it while the JSON round trip drops it.
        targetRealmEntity.setLastSeenTimeStamp(sourceRealmEntity.getLastSeenTimeStamp());

        targetRealmEntity.setState(sourceRealmEntity.getState());

        
        return targetRealmEntity;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isDirty(FeatureAdoption entity) {
            // Entities of this type are never reported dirty, and setDirty below stores nothing.
            return false;
        }

    /** {@inheritDoc} */
    @Override
    public void setDirty(FeatureAdoption entity, boolean dirty) {
        }

    /** {@inheritDoc} */
    @Override
     public boolean isPartial(FeatureAdoption entity) {
            // Never partial; setPartial below ignores its argument.
            return false;
        }

    /** {@inheritDoc} */
    @Override
    public void setPartial(FeatureAdoption entity, boolean partial) {
        }

    /** {@inheritDoc} */
    @Override
    public Exception validate(FeatureAdoption entity) {
        // Returns the first failed check as a value instead of throwing; null means all required
        // fields are set.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
        try {
            if (realmEntity.get_id() == null) {
                // Checks run in this order, so with several nulls only the first one found is
                // reported; the first argument is the getter name.
                return new PropertyValidationException("get_id","java.lang.String", null);
            }
            
                        if (realmEntity.getTitle() == null) {
                return new PropertyValidationException("getTitle","java.lang.String", null);
            }
            
                        if (realmEntity.getMainText() == null) {
                return new PropertyValidationException("getMainText","java.lang.String", null);
            }
            
                        if (realmEntity.getActionText() == null) {
                return new PropertyValidationException("getActionText","java.lang.String", null);
            }
            
                        if (realmEntity.getActionUrl() == null) {
                return new PropertyValidationException("getActionUrl","java.lang.String", null);
            }
            
                        if (realmEntity.getType() == null) {
                return new PropertyValidationException("getType","java.lang.String", null);
            }
            
                        if (realmEntity.getState() == null) {
                return new PropertyValidationException("getState","com.evmemex.datastore.model.FeatureAdoption.State", null);
            }
            
            return null;
        } catch (Exception e) {
            // Any exception from the cast or the getters is returned, not thrown, so callers must
            // inspect the result.
            return e;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void cascadeDelete(FeatureAdoption entity, boolean justLocal) {
        // The cast runs even when justLocal is true, so a wrong type fails in either case.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;

        if (!justLocal) {
            // Only this object is removed; the type has no related objects to delete with it.
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /** {@inheritDoc} */
    @Override
    public <V> V getFieldValue(FeatureAdoption entity, String fieldName) {
        // Names are the camelCase property names, not the JSON keys, so "imageUrl" works here
        // while "image" throws.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
            if (fieldName.equals("_id")) {
                return (V) realmEntity.get_id();
            } else
            if (fieldName.equals("serverId")) {
                return (V) realmEntity.getServerId();
            } else
            if (fieldName.equals("revisionId")) {
                return (V) realmEntity.getRevisionId();
            } else
            if (fieldName.equals("_state")) {
                return (V) realmEntity.get_state();
            } else
            if (fieldName.equals("priority")) {
                // Primitive getters are boxed, e.g. priority 3 comes back as Integer 3.
                return (V) Integer.valueOf(realmEntity.getPriority());
            } else
            if (fieldName.equals("imageUrl")) {
                return (V) realmEntity.getImageUrl();
            } else
            if (fieldName.equals("title")) {
                return (V) realmEntity.getTitle();
            } else
            if (fieldName.equals("mainText")) {
                return (V) realmEntity.getMainText();
            } else
            if (fieldName.equals("actionText")) {
                return (V) realmEntity.getActionText();
            } else
            if (fieldName.equals("secondaryActionText")) {
                return (V) realmEntity.getSecondaryActionText();
            } else
            if (fieldName.equals("actionUrl")) {
                return (V) realmEntity.getActionUrl();
            } else
            if (fieldName.equals("featureId")) {
                return (V) realmEntity.getFeatureId();
            } else
            if (fieldName.equals("type")) {
                return (V) realmEntity.getType();
            } else
            if (fieldName.equals("allowDismiss")) {
                return (V) Boolean.valueOf(realmEntity.getAllowDismiss());
            } else
            if (fieldName.equals("allowSnooze")) {
                return (V) Boolean.valueOf(realmEntity.getAllowSnooze());
            } else
            if (fieldName.equals("dismissOnAction")) {
                return (V) Boolean.valueOf(realmEntity.getDismissOnAction());
            } else
            if (fieldName.equals("lastSeenTimeStamp")) {
                return (V) Long.valueOf(realmEntity.getLastSeenTimeStamp());
            } else
        {
                // Any name not listed above fails with RuntimeException rather than returning
                // null.
                throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeatureAdoption doesn't have field: %s", fieldName));
            }
        }

    /** {@inheritDoc} */
    @Override
    public <V> void setFieldValue(FeatureAdoption entity, String fieldName, V value) {
        // The value must already have the field's boxed type; for example an Integer for
        // "lastSeenTimeStamp" fails the Long cast with ClassCastException.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
            if (fieldName.equals("_id")) {
                realmEntity.set_id((String) value);
            } else
            if (fieldName.equals("serverId")) {
                realmEntity.setServerId((String) value);
            } else
            if (fieldName.equals("revisionId")) {
                realmEntity.setRevisionId((String) value);
            } else
            if (fieldName.equals("_state")) {
                realmEntity.set_state((String) value);
            } else
            if (fieldName.equals("priority")) {
                realmEntity.setPriority((Integer) value);
            } else
            if (fieldName.equals("imageUrl")) {
                realmEntity.setImageUrl((String) value);
            } else
            if (fieldName.equals("title")) {
                realmEntity.setTitle((String) value);
            } else
            if (fieldName.equals("mainText")) {
                realmEntity.setMainText((String) value);
            } else
            if (fieldName.equals("actionText")) {
                realmEntity.setActionText((String) value);
            } else
            if (fieldName.equals("secondaryActionText")) {
                realmEntity.setSecondaryActionText((String) value);
            } else
            if (fieldName.equals("actionUrl")) {
                realmEntity.setActionUrl((String) value);
            } else
            if (fieldName.equals("featureId")) {
                realmEntity.setFeatureId((String) value);
            } else
            if (fieldName.equals("type")) {
                realmEntity.setType((String) value);
            } else
            if (fieldName.equals("allowDismiss")) {
                realmEntity.setAllowDismiss((Boolean) value);
            } else
            if (fieldName.equals("allowSnooze")) {
                realmEntity.setAllowSnooze((Boolean) value);
            } else
            if (fieldName.equals("dismissOnAction")) {
                realmEntity.setDismissOnAction((Boolean) value);
            } else
            if (fieldName.equals("lastSeenTimeStamp")) {
                realmEntity.setLastSeenTimeStamp((Long) value);
            } else
        {
                throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmFeatureAdoption doesn't have field: %s", fieldName));
            }
        }

    /** {@inheritDoc} */
    @Override
    public void ensureBacklinks(FeatureAdoption entity) {
        // Only the cast runs; the type has no backlinks to set up.
        RealmFeatureAdoption realmEntity = (RealmFeatureAdoption)entity;
    }

}
