/*
 * Maps an invoice's reminder record, holding lists of sent and scheduled dates, between its Realm
 * object, access to fields by name, and JSON with the keys sent and scheduled. Name-based access
 * uses the _sent and _scheduled accessors, which take RealmList values. JSON and clone go through
 * getSent/setSent and getScheduled/setScheduled, which take List<Date>. newInstance gives each
 * record a generated _id and two empty lists, which satisfies the non-null checks in validate. The
 * _id never appears in JSON. The key, dirty, partial and DAO hooks are fixed null or false values.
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
import com.evmemex.datastore.model.Invoice;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceRemindersEntityClassInfo implements EntityClassInfo<Invoice.Reminders> {

    @Override
	public Class<Invoice.Reminders> getEntityClass() {
		return Invoice.Reminders.class;
	}

	@Override
	public <V> V getFieldValue(Invoice.Reminders entity, String fieldName) {
        // Field names here carry the underscore prefix, "_sent" and "_scheduled", not the JSON
        // keys "sent" and "scheduled".
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        if (fieldName.equals("_id")) {
            return (V) realmObject.get_id();
        } else if (fieldName.equals("_sent")) {
            return (V) realmObject.get_sent();
        } else if (fieldName.equals("_scheduled")) {
            return (V) realmObject.get_scheduled();
        } else {
            // An unknown name, including "sent" without the underscore, throws rather than
            // returning null.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmInvoiceReminders doesn't have field: %s", fieldName));
        }
	}

    @Override public <V> void setFieldValue(Invoice.Reminders entity, String fieldName, V newValue) {
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        if (fieldName.equals("_id")) {
            realmObject.set_id((String) newValue);
        } else if (fieldName.equals("_sent")) {
            // Values for "_sent" and "_scheduled" must be RealmList instances; a plain
            // java.util.List fails the cast.
            realmObject.set_sent((RealmList) newValue);
        } else if (fieldName.equals("_scheduled")) {
            realmObject.set_scheduled((RealmList) newValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmInvoiceReminders doesn't have field: %s", fieldName));
        }
    }

	/**
	 * This method and the key-value getters below all return null, so reminders have no server key
	 * or unique property.
	 */
	@Override
	public String getServerPrimaryKeyFieldName() {
        return null;
	}

	@Override
	public String getUniquePropertyFieldName() {
        return null;
	}

    @Override
    public String getServerPrimaryKeyValue(Invoice.Reminders entity) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Invoice.Reminders entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        return null;
    }

    /**
     * isDirty and isPartial are always false and their setters ignore input, so no change flags
     * are kept for reminders.
     */
    @Override
    public boolean isDirty(Invoice.Reminders entity) {
        return false;
    }

    @Override
    public void setDirty(Invoice.Reminders entity, boolean dirty) {
    }

    @Override
    public boolean isPartial(Invoice.Reminders entity) {
        return false;
    }

    @Override
    public void setPartial(Invoice.Reminders entity, boolean isPartial) {
    }

    /**
     * Returns null: no DAO class is given for reminders.
     */
    @Override
	public Class<? extends Dao<Invoice.Reminders, ?>> getDaoClass() {
        return null;
		}

    /**
     * Checks _id, then sent, then scheduled, and reports the first null as a returned exception.
     * Instances from newInstance already have both lists, so they pass unless a list is later set
     * to null.
     */
    @Override
    public Exception validate(Invoice.Reminders entity) {
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        try {
            if (realmObject.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmObject.getSent() == null) {
                return new PropertyValidationException("getSent", "java.util.List<java.util.Date>", null);
            }
            if (realmObject.getScheduled() == null) {
                return new PropertyValidationException("getScheduled", "java.util.List<java.util.Date>", null);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
        }

    @Override
    public void ensureBacklinks(Invoice.Reminders entity) {
        // The cast is the only effect; no backlinks are kept for reminders.
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        }

    /**
     * Both keys are read as List<Date> through Gson's collection and date adapters, so a JSON
     * array of date values becomes a List of Date objects.
     */
    private static final Map<String, TypeToken> deserializeFields =
        new HashMap<String, TypeToken>();
	static {
        deserializeFields.put("sent", new TypeToken<List<Date>>(){});
        deserializeFields.put("scheduled", new TypeToken<List<Date>>(){});
        }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // A JSON null gives an empty map, so neither list is replaced later.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            TypeToken fieldType = deserializeFields.get(fieldName);
            if (fieldType != null) {
                jsonMap.put(
                    fieldName,
                    gson.getAdapter(fieldType).read(reader)
                );
            } else {
                // Keys other than sent and scheduled are skipped in full, keeping the reader
                // positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return jsonMap;
        }

    @Override
    public void applyJsonMap(Invoice.Reminders entity, Map<String, ?> jsonMap, boolean fromServer) {
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        // Only lists present in the map are replaced. An explicit JSON null for "sent" is stored
        // in the map and then passed to setSent as null, which validate would then report.
        if (jsonMap.containsKey("sent")) {
            realmObject.setSent((List<Date>) jsonMap.get("sent"));
        }
        if (jsonMap.containsKey("scheduled")) {
            realmObject.setScheduled((List<Date>) jsonMap.get("scheduled"));
        }
        }

	@Override
    public void copyToJson(Invoice.Reminders entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes JSON null. Otherwise both lists are written in order, and _id is
        // left out.
        if (entity == null) {
            writer.nullValue();
            return;
		}
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
		writer.beginObject();

        writer.name("sent");
        gson.getAdapter(new TypeToken<List<Date>>(){}).write(writer, realmObject.getSent());

        writer.name("scheduled");
        gson.getAdapter(new TypeToken<List<Date>>(){}).write(writer, realmObject.getScheduled());

        writer.endObject();
	}

    @Override
    public Invoice.Reminders newInstance(boolean
        settingDefaultValues, Entity parent) {
        RealmInvoiceReminders realmObject = new RealmInvoiceReminders();
        // Both lists start empty rather than null, so validate passes on a fresh instance before
        // any dates are added.
        realmObject.set_id(Entity.Companion.generateId());
        realmObject.setSent(new RealmList<>());
        realmObject.setScheduled(new RealmList<>());
        Invoice.Reminders.Companion.getInitBlock().invoke(realmObject);
        return realmObject;
    }

    @Override
    public Invoice.Reminders clone(Invoice.Reminders entity,
        Invoice.Reminders clonedEntity, boolean copyId, Entity parent) {
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        if (clonedEntity == null) {
            // A new target comes from newInstance with its own _id and empty lists, which the two
            // setters below then replace.
            clonedEntity = newInstance(false, parent);
        }
        RealmInvoiceReminders realmClonedObject = (RealmInvoiceReminders) clonedEntity;
        // The _id is taken from the source only when copyId is true; otherwise the target's own id
        // stays.
        if (copyId) {
            realmClonedObject.set_id(realmObject.get_id());
        }
        // The target receives the list objects returned by the source's getters, passed straight
        // to its setters.
        realmClonedObject.setSent(realmObject.getSent());
        realmClonedObject.setScheduled(realmObject.getScheduled());
        return realmClonedObject;
    }

    @Override
    public void cascadeDelete(Invoice.Reminders entity, boolean forceDelete) {
        RealmInvoiceReminders realmObject = (RealmInvoiceReminders) entity;
        // The record is deleted from its Realm only when forceDelete is false; with true, this
        // method has no effect.
        if (!forceDelete) {
            RealmObject.deleteFromRealm(realmObject);
        }
    }
}
