/*
 * Maps the deposit entity stored in Realm to and from its JSON form, and gives access to its
 * fields by name. Reading takes two steps: evaluateJsonMap turns a JSON object into a map keyed by
 * JSON name, keeping only the names in deserializeFields, and applyJsonMap then writes the keys
 * present in that map onto a RealmDocumentContentDeposit. copyToJson goes the other way and always
 * writes all five JSON names. The deposit has a server id and a dirty flag, but no unique
 * property, no partial state and no DAO class.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableDocument;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DocumentContentDepositEntityClassInfo implements EntityClassInfo<Document.Content.Deposit> {

    /**
     * Maps each JSON field name to the Gson type used to read its value. evaluateJsonMap keeps
     * only these names, and applyJsonMap reads the same keys back.
     */
    private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<String, TypeToken<?>>();

    static {
        deserializeFields.put("id", new TypeToken<String>() {
        });
        deserializeFields.put("fixed_amount", new TypeToken<Long>() {
        });
        deserializeFields.put("percentage", new TypeToken<Double>() {
        });
        deserializeFields.put("due_date", new TypeToken<DateTimeZoneLess>() {
        });
        deserializeFields.put("type", new TypeToken<Document.Content.Deposit.Type>() {
        });
    }

    public Class<Document.Content.Deposit> getEntityClass() {
        return Document.Content.Deposit.class;
    }

    public String getLocalPrimaryKeyValue(Map<String, ?> m) {
        return null;
    }

    public String getServerPrimaryKeyValue(Document.Content.Deposit entity) {
        if (entity != null) {
            return entity.getServerId();
        }
        return null;
    }

    /**
     * Reads the raw JSON key "id", the same key applyJsonMap copies to serverId. The cast throws
     * ClassCastException if the value is not a String.
     */
    public String getServerPrimaryKeyValue(Map<String, ?> m) {
        if (m != null) {
            return (String) m.get("id");
        }
        return null;
    }

    /**
     * A JSON null gives an empty map rather than null, so a following applyJsonMap changes
     * nothing. Unknown names are skipped with skipValue, nested objects included, which leaves the
     * reader after the object. For {"id":"a","extra":{"x":1}} the result is {id="a"}.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> m = new HashMap<String, Object>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return m;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken<?> typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                m.put(name, gson.getAdapter(typeToken).read(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return m;
    }

    /**
     * Only keys present in the map are applied, so a partial map leaves the other fields as they
     * were, while a key mapped to null sets that field to null. cloneMode is not read. The entity
     * must be a RealmDocumentContentDeposit or the cast throws.
     */
    public void applyJsonMap(Document.Content.Deposit entity, Map<String, ?> m, boolean cloneMode) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit e = (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) entity;

        if (m.containsKey("id")) {
            e.setServerId((String) m.get("id"));
        }
        if (m.containsKey("fixed_amount")) {
            e.setFixedAmount((Long) m.get("fixed_amount"));
        }
        if (m.containsKey("percentage")) {
            e.setPercentage((Double) m.get("percentage"));
        }
        if (m.containsKey("due_date")) {
            e.setDueDate((DateTimeZoneLess) m.get("due_date"));
        }
        if (m.containsKey("type")) {
            e.setType((Document.Content.Deposit.Type) m.get("type"));
        }
    }

    /**
     * Every field is written in a fixed order whatever its value. A null entity writes a JSON
     * null, which evaluateJsonMap reads back as an empty map.
     */
    public void copyToJson(Document.Content.Deposit entity, Gson gson, JsonWriter writer)
            throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit e = (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) entity;

        writer.beginObject();

        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, e.getServerId());

        writer.name("fixed_amount");
        gson.getAdapter(new TypeToken<Long>() {
        }).write(writer, e.getFixedAmount());

        writer.name("percentage");
        gson.getAdapter(new TypeToken<Double>() {
        }).write(writer, e.getPercentage());

        writer.name("due_date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {
        }).write(writer, e.getDueDate());

        writer.name("type");
        gson.getAdapter(new TypeToken<Document.Content.Deposit.Type>() {
        }).write(writer, e.getType());

        writer.endObject();
    }

    /**
     * partial and parent are ignored. The instance gets a fresh local _id and a cleared dirty flag
     * before the model's init block runs, so the init block can still change either of them.
     */
    public Document.Content.Deposit newInstance(boolean partial, Entity parent) {
        RealmDocumentContentDeposit newInstance = new RealmDocumentContentDeposit();
        newInstance.set_id(Entity.Companion.generateId());
        newInstance.set_isDirty(false);
        Document.Content.Deposit.Companion.getInitBlock().invoke(newInstance);
        return newInstance;
    }

    /**
     * With no target given, a fresh instance from newInstance is filled. The local _id is copied
     * only for a mutable copy; otherwise the target keeps the id it already has. Both the _isDirty
     * value and setDirty(isDirty()) are copied, with setDirty applied last.
     */
    public Document.Content.Deposit clone(Document.Content.Deposit e, Document.Content.Deposit newInstance, boolean mutableCopy,
            Entity parent) {
        RealmDocumentContentDeposit src = (RealmDocumentContentDeposit) e;
        RealmDocumentContentDeposit destination = (RealmDocumentContentDeposit) (newInstance == null ? newInstance(false, parent) : newInstance);
        if (mutableCopy) {
            destination.set_id(src.get_id());
        }
        destination.setServerId(src.getServerId());
        destination.set_isDirty(src.get_isDirty());
        destination.setFixedAmount(src.getFixedAmount());
        destination.setPercentage(src.getPercentage());
        destination.setDueDate(src.getDueDate());
        destination.setType(src.getType());
        destination.setDirty(src.isDirty());
        return destination;
    }

    /**
     * Keys are stored property names, not JSON names. Due date and type are reachable only through
     * their raw stores _dueDate and _type, and _isDirty is boxed to Boolean. Any other name, such
     * as "due_date", throws a RuntimeException.
     */
    public <V> V getFieldValue(Document.Content.Deposit e, String fieldName) {
        RealmDocumentContentDeposit deposit = (RealmDocumentContentDeposit) e;
        if (fieldName.equals("_id")) {
            return (V) deposit.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V) deposit.getServerId();
        }
        if (fieldName.equals("_isDirty")) {
            return (V) Boolean.valueOf(deposit.get_isDirty());
        }
        if (fieldName.equals("_dueDate")) {
            return (V) deposit.get_dueDate();
        }
        if (fieldName.equals("_type")) {
            return (V) deposit.get_type();
        }
        if (fieldName.equals("fixedAmount")) {
            return (V) deposit.getFixedAmount();
        }
        if (fieldName.equals("percentage")) {
            return (V) deposit.getPercentage();
        }
        throw new RuntimeException(
                String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit doesn't have field: %s", fieldName));
    }

    /**
     * Uses the same names as getFieldValue. The value must match the raw store type, a Date for
     * _dueDate and a String for _type, or the cast throws ClassCastException.
     */
    public <V> void setFieldValue(Document.Content.Deposit e, String fieldName, V value) {
        RealmDocumentContentDeposit deposit = (RealmDocumentContentDeposit) e;
        if (fieldName.equals("_id")) {
            deposit.set_id((String) value);
        } else if (fieldName.equals("serverId")) {
            deposit.setServerId((String) value);
        } else if (fieldName.equals("_isDirty")) {
            deposit.set_isDirty((Boolean) value);
        } else if (fieldName.equals("_dueDate")) {
            deposit.set_dueDate((Date) value);
        } else if (fieldName.equals("_type")) {
            deposit.set_type((String) value);
        } else if (fieldName.equals("fixedAmount")) {
            deposit.setFixedAmount((Long) value);
        } else if (fieldName.equals("percentage")) {
            deposit.setPercentage((Double) value);
        } else {
            throw new RuntimeException(
                    String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit doesn't have field: %s", fieldName));
        }
    }

    /**
     * Checks _id, serverId, due date and type in that order and returns an exception for the first
     * one that is null, or null when all are set. fixedAmount and percentage are not checked. An
     * exception thrown by a getter is returned rather than propagated.
     */
    public Exception validate(Document.Content.Deposit entity) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit e = (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) entity;
        try {
            if (e.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (e.getServerId() == null) {
                return new PropertyValidationException("getServerId", "java.lang.String", null);
            }
            if (e.getDueDate() == null) {
                return new PropertyValidationException("getDueDate", "com.evmemex.DateTimeZoneLess", null);
            }
            if (e.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.Document.Content.Deposit.Type",
                        null);
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }

    /**
     * When isParent is true nothing is deleted here; otherwise the deposit is removed from its
     * Realm.
     */
    public void cascadeDelete(Document.Content.Deposit entity, boolean isParent) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit e = (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) entity;

        if (!isParent) {
            RealmObject.deleteFromRealm(e);
        }
    }

    public void ensureBacklinks(Document.Content.Deposit entity) {
        com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit e = (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) entity;
    }

    public String getUniquePropertyFieldName() {
        return null;
    }

    public String getUniquePropertyValue(Document.Content.Deposit entity) {
        return null;
    }

    public String getUniquePropertyValue(Map<String, ?> m) {
        return null;
    }

    /**
     * Matches the "serverId" key accepted by getFieldValue and setFieldValue.
     */
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    /**
     * A null deposit counts as clean.
     */
    public boolean isDirty(Document.Content.Deposit e) {
        if (e != null) {
            return e.get_isDirty();
        }
        return false;
    }

    public boolean isPartial(Document.Content.Deposit e) {
        return false;
    }

    /**
     * Requires the deposit to be a MutableDocument.MutableContent.MutableDeposit; a null deposit
     * is ignored.
     */
    public void setDirty(Document.Content.Deposit e, boolean dirty) {
        if (e != null) {
            ((MutableDocument.MutableContent.MutableDeposit) e).set_isDirty(dirty);
        }
    }

    public void setPartial(Document.Content.Deposit e, boolean partial) {
    }

    public Class<? extends Dao<Document.Content.Deposit, ?>> getDaoClass() {
        return null;
    }

}
