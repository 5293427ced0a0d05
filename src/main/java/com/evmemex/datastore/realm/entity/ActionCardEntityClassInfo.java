/*
 * Maps action cards between server JSON and RealmActionCard objects for the generic datastore.
 * evaluateJsonMap reads incoming JSON into a map that keeps only the eleven known keys, and
 * applyJsonMap writes that map onto an existing entity. copyToJson writes the same keys back out,
 * so the three methods share one set of JSON names. Entities are matched to server records through
 * serverId, which serves as both the server primary key and the unique property. newInstance and
 * clone build objects, validate reports the first missing required value, and getFieldValue and
 * setFieldValue address fields by entity property name rather than by JSON key.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.ActionCard;
import com.evmemex.datastore.model.ActionCardDao;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableActionCard;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ActionCardEntityClassInfo implements EntityClassInfo<ActionCard> {
    /**
     * Maps each JSON key to the Gson type used to read its value, and only keys listed here
     * survive evaluateJsonMap. The keys are server names such as "image" and "action_text", not
     * the entity property names that getFieldValue expects.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("title", new TypeToken<String>() {});
        deserializeFields.put("description", new TypeToken<String>() {});
        deserializeFields.put("image", new TypeToken<String>() {});
        deserializeFields.put("action_text", new TypeToken<String>() {});
        deserializeFields.put("action_url", new TypeToken<String>() {});
        deserializeFields.put("priority", new TypeToken<Integer>() {});
        deserializeFields.put("type", new TypeToken<String>() {});
        deserializeFields.put("allow_dismiss", new TypeToken<Boolean>() {});
        deserializeFields.put("dismiss_on_action", new TypeToken<Boolean>() {});
        deserializeFields.put("hero", new TypeToken<Boolean>() {});
    }

    @Override
    public Class<ActionCard> getEntityClass() {
        return ActionCard.class;
    }

    @Override
    public Class<? extends Dao<ActionCard, ?>> getDaoClass() {
        return ActionCardDao.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Server records are matched on the serverId property, which applyJsonMap fills from the
        // JSON "id" key. The unique property below uses the same name, so both lookups rely on one
        // value.
        return "serverId";
    }

    @Override
    public String getServerPrimaryKeyValue(ActionCard entity) {
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        // Reads the raw "id" entry, so a non-String value there fails this cast with
        // ClassCastException.
        return map != null ? (String) map.get("id") : null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return "serverId";
    }

    @Override
    public String getUniquePropertyValue(ActionCard entity) {
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return map != null ? (String) map.get("id") : null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // The JSON map carries no local key, because the local _id comes from newInstance.
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null yields an empty map rather than null, and the token is consumed so the
        // reader can move on to the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken type = deserializeFields.get(name);
            if (type != null) {
                // Reading through the field's adapter keeps its type, so "priority": 3 is stored
                // as Integer 3. A JSON null value is stored as a null entry, and the key then
                // still counts as present in applyJsonMap.
                jsonMap.put(name, gson.getAdapter(type).read(reader));
            } else {
                // Unknown keys are skipped together with their values, which keeps the reader
                // aligned for the next name and lets endObject succeed.
                reader.skipValue();
            }
        }
        reader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(ActionCard da, Map<String, ?> src, boolean append) {
        // Only keys present in src are copied, so a partial map updates those fields and leaves
        // the rest as they were; for example, {"title":"A"} changes the title alone. The cast
        // throws ClassCastException if the entity is not a RealmActionCard.
        RealmActionCard entity = (RealmActionCard) da;

        if (src.containsKey("id")) {
            entity.setServerId((String) src.get("id"));
        }

        if (src.containsKey("title")) {
            entity.setTitle((String) src.get("title"));
        }

        if (src.containsKey("description")) {
            entity.setDescription((String) src.get("description"));
        }

        if (src.containsKey("image")) {
            // The JSON key "image" lands in the imageUrl property.
            entity.setImageUrl((String) src.get("image"));
        }

        if (src.containsKey("action_text")) {
            entity.setActionText((String) src.get("action_text"));
        }

        if (src.containsKey("action_url")) {
            entity.setActionUrl((String) src.get("action_url"));
        }

        if (src.containsKey("priority")) {
            entity.setPriority((Integer) src.get("priority"));
        }

        if (src.containsKey("type")) {
            entity.setType((String) src.get("type"));
        }

        if (src.containsKey("allow_dismiss")) {
            entity.setAllowDismiss((Boolean) src.get("allow_dismiss"));
        }

        if (src.containsKey("dismiss_on_action")) {
            entity.setDismissOnAction((Boolean) src.get("dismiss_on_action"));
        }

        if (src.containsKey("hero")) {
            entity.setHero((Boolean) src.get("hero"));
        }
    }

    @Override
    public boolean isPartial(ActionCard entity) {
        return false;
    }

    @Override
    public void setPartial(ActionCard entity, boolean partial) {
        // do nothing
    }

    @Override
    public void copyToJson(ActionCard entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity writes JSON null, which matches the null case in evaluateJsonMap.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmActionCard da = (RealmActionCard) entity;

        // Writes all eleven keys in a fixed order under the same names as deserializeFields, so
        // the output reads back through evaluateJsonMap and applyJsonMap. Local state such as _id,
        // revisionId, the dirty flag and the delete status is not written.
        writer.beginObject();

        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getServerId());

        writer.name("title");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getTitle());

        writer.name("description");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getDescription());

        writer.name("image");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getImageUrl());

        writer.name("action_text");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getActionText());

        writer.name("action_url");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getActionUrl());

        writer.name("priority");
        gson.getAdapter(new TypeToken<Integer>() {}).write(writer, da.getPriority());

        writer.name("type");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, da.getType());

        writer.name("allow_dismiss");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, da.getAllowDismiss());

        writer.name("dismiss_on_action");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, da.getDismissOnAction());

        writer.name("hero");
        gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, da.isHero());

        writer.endObject();
    }

    @Override
    public ActionCard newInstance(boolean ignoreDefaultIsDirty, Entity masterEntity) {
        RealmActionCard entity = new RealmActionCard();
        // A fresh local id, NOT_DELETED status and a clear dirty flag are set before the init
        // block runs, so the block sees these defaults and may overwrite them.
        entity.set_id(Entity.Companion.generateId());
        entity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        entity.set_isDirty(false);
        ActionCard.Companion.getInitBlock().invoke(entity);

        return entity;
    }

    @Override
    public ActionCard clone(ActionCard original, final ActionCard copy, boolean keepPrimaryKey, Entity masterEntity) {
        RealmActionCard from = (RealmActionCard) original;
        // With no target given, newInstance supplies one with a newly generated _id.
        // keepPrimaryKey replaces that id with the original's; otherwise the copy keeps its own
        // id. Every other stored value is then copied, including the server id, revision, both
        // dirty flags and the delete status.
        RealmActionCard to = (RealmActionCard) (copy != null ? copy : newInstance(false, masterEntity));

        if (keepPrimaryKey) {
            to.set_id(from.get_id());
        }

        to.setServerId(from.getServerId());
        to.setRevisionId(from.getRevisionId());
        to.set_isDirty(from.get_isDirty());
        to.setTitle(from.getTitle());
        to.setDescription(from.getDescription());
        to.setImageUrl(from.getImageUrl());
        to.setActionText(from.getActionText());
        to.setActionUrl(from.getActionUrl());
        to.setPriority(from.getPriority());
        to.setType(from.getType());
        to.setAllowDismiss(from.getAllowDismiss());
        to.setDismissOnAction(from.getDismissOnAction());
        to.setHero(from.isHero());
        to.setDeleteStatus(from.getDeleteStatus());
        to.setDirty(from.isDirty());

        return to;
    }

    @Override
    public Exception validate(ActionCard entity) {
        // Returns rather than throws: null means valid. Otherwise the result is the exception for
        // the first null required value in the order checked, or any exception a getter raised.
        // serverId and revisionId are not checked, so a card without a server id passes.
        RealmActionCard e = (RealmActionCard) entity;
        try {
            if (e.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (e.getTitle() == null) {
                return new PropertyValidationException("getTitle", "java.lang.String", null);
            }
            if (e.getDescription() == null) {
                return new PropertyValidationException("getDescription", "java.lang.String", null);
            }
            if (e.getImageUrl() == null) {
                return new PropertyValidationException("getImageUrl", "java.lang.String", null);
            }
            if (e.getActionText() == null) {
                return new PropertyValidationException("getActionText", "java.lang.String", null);
            }
            if (e.getActionUrl() == null) {
                return new PropertyValidationException("getActionUrl", "java.lang.String", null);
            }
            if (e.getType() == null) {
                return new PropertyValidationException("getType", "java.lang.String", null);
            }
            if (e.getDeleteStatus() == null) {
                return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
            return null;
        } catch (Exception validationException) {
            return validationException;
        }
    }

    @Override
    public void cascadeDelete(ActionCard entity, boolean isSkippedFirst) {
        // Only the card itself is removed, and nothing is deleted when isSkippedFirst is true.
        // Realm accepts deleteFromRealm only for a managed object inside a write transaction.
        RealmActionCard e = (RealmActionCard) entity;
        if (!isSkippedFirst) {
            RealmObject.deleteFromRealm(e);
        }
    }

    @Override
    public boolean isDirty(ActionCard entity) {
        // A null entity counts as not dirty, and setDirty likewise ignores null.
        return entity != null ? entity.get_isDirty() : false;
    }

    @Override
    public void setDirty(ActionCard entity, boolean isDirty) {
        if (entity != null) {
            // Casts to the MutableActionCard interface, which carries the dirty setter.
            MutableActionCard e = (MutableActionCard) entity;
            e.set_isDirty(isDirty);
        }
    }

    @Override
    public <V> V getFieldValue(ActionCard entity, String fieldName) {
        // Names are entity property names, not JSON keys: "imageUrl" and "isHero" work, while
        // "image" or "hero" reach the RuntimeException at the end. Primitive getters are boxed
        // before the unchecked cast to V, so asking for the wrong type fails only where the caller
        // uses the value.
        RealmActionCard e = (RealmActionCard) entity;

        if (fieldName.equals("_id")) {
            return (V) e.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V) e.getServerId();
        }
        if (fieldName.equals("revisionId")) {
            return (V) e.getRevisionId();
        }
        if (fieldName.equals("_isDirty")) {
            return (V) (Boolean) e.get_isDirty();
        }
        if (fieldName.equals("_deleteStatus")) {
            return (V) e.get_deleteStatus();
        }
        if (fieldName.equals("title")) {
            return (V) e.getTitle();
        }
        if (fieldName.equals("description")) {
            return (V) e.getDescription();
        }
        if (fieldName.equals("imageUrl")) {
            return (V) e.getImageUrl();
        }
        if (fieldName.equals("actionText")) {
            return (V) e.getActionText();
        }
        if (fieldName.equals("actionUrl")) {
            return (V) e.getActionUrl();
        }
        if (fieldName.equals("priority")) {
            return (V) (Integer) e.getPriority();
        }
        if (fieldName.equals("type")) {
            return (V) e.getType();
        }
        if (fieldName.equals("allowDismiss")) {
            return (V) (Boolean) e.getAllowDismiss();
        }
        if (fieldName.equals("dismissOnAction")) {
            return (V) (Boolean) e.getDismissOnAction();
        }
        if (fieldName.equals("isHero")) {
            return (V) (Boolean) e.isHero();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmActionCard doesn't have field: %s", fieldName));
    }

    @Override
    public <V> void setFieldValue(ActionCard entity, String fieldName, V fieldValue) {
        RealmActionCard e = (RealmActionCard) entity;

        // Accepts the same names as getFieldValue. A value of the wrong type throws
        // ClassCastException, and an unknown name throws the RuntimeException in the final branch.
        if (fieldName.equals("_id")) {
            e.set_id((String) fieldValue);
        } else if (fieldName.equals("serverId")) {
            e.setServerId((String) fieldValue);
        } else if (fieldName.equals("revisionId")) {
            e.setRevisionId((String) fieldValue);
        } else if (fieldName.equals("_isDirty")) {
            e.set_isDirty((Boolean) fieldValue);
        } else if (fieldName.equals("_deleteStatus")) {
            // The delete status is set here through its raw String form, while newInstance and
            // clone use the enum setter.
            e.set_deleteStatus((String) fieldValue);
        } else if (fieldName.equals("title")) {
            e.setTitle((String) fieldValue);
        } else if (fieldName.equals("description")) {
            e.setDescription((String) fieldValue);
        } else if (fieldName.equals("imageUrl")) {
            e.setImageUrl((String) fieldValue);
        } else if (fieldName.equals("actionText")) {
            e.setActionText((String) fieldValue);
        } else if (fieldName.equals("actionUrl")) {
            e.setActionUrl((String) fieldValue);
        } else if (fieldName.equals("priority")) {
            e.setPriority((Integer) fieldValue);
        } else if (fieldName.equals("type")) {
            e.setType((String) fieldValue);
        } else if (fieldName.equals("allowDismiss")) {
            e.setAllowDismiss((Boolean) fieldValue);
        } else if (fieldName.equals("dismissOnAction")) {
            e.setDismissOnAction((Boolean) fieldValue);
        } else if (fieldName.equals("isHero")) {
            e.setHero((Boolean) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmActionCard doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(ActionCard entity) {
        // No backlinks are kept for action cards, so the method does nothing beyond the cast.
        RealmActionCard e = (RealmActionCard) entity;
    }
}
