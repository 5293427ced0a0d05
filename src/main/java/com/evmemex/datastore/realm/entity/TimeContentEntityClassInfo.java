/*
 * Describes how a time entry's content is created, read from JSON, written to JSON, copied,
 * validated, deleted and flagged, through casts to the Realm-backed RealmTimeContent behind the
 * model interface. Its billing client is a child handled through the class info for
 * Time.Content.BillingClient. Creation, copying, JSON merging, flags and backlinks therefore pass
 * down to the billing client and from there to its reference. The other JSON fields are plain
 * values: start date, duration, notes and locale. Reading goes through evaluateJsonMap and then
 * applyJsonMap, and copyToJson writes the same five keys back.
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
import com.evmemex.datastore.model.Appointment;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableTime;
import com.evmemex.datastore.model.Time;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeContentEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.Time.Content> {

	/**
	 * JSON keys are snake case here, such as "start_date", while getFieldValue uses stored names
	 * such as "startDate" and "_locale". The "client" value stays a JsonMapEntity so it can be
	 * merged into the existing billing client.
	 */
	private static final Map<String, TypeToken> deserializeFields;
    static {
		deserializeFields = new HashMap<String, TypeToken>();
		deserializeFields.put("client", new TypeToken<JsonMapEntity<Time.Content.BillingClient>>() {});
		deserializeFields.put("start_date", new TypeToken<java.util.Date>() {});
		deserializeFields.put("duration", new TypeToken<Long>() {});
		deserializeFields.put("notes", new TypeToken<String>() {});
		deserializeFields.put("locale", new TypeToken<Locale>() {});
    }

	@Override
	public Class<Time.Content> getEntityClass() { return Time.Content.class; }

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> r = new HashMap<String, Object>();
		// A JSON null gives an empty map and so leaves the object unchanged when applied.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return r;
		}
		reader.beginObject();
		// Keys outside deserializeFields are skipped, and a repeated key keeps its last value.
		while (reader.hasNext()) {
			String name = reader.nextName();
			TypeToken t = deserializeFields.get(name);
			if (t != null) {
				r.put(name, gson.getAdapter(t).read(reader));
			}
			else
				reader.skipValue();
		}
		reader.endObject();
		return r;
	}

	@Override
	public Time.Content newInstance(boolean deserializeDefaultValue, Entity parent) {
		RealmTimeContent val = new RealmTimeContent();
		val.set_id(Entity.Companion.generateId());
		// The back-pointer to the owning time is set only when the parent is a RealmTime; any
		// other parent, or null, leaves it unset.
		if (parent instanceof RealmTime) {
			RealmTime realmTime = ((RealmTime) parent);
			val.setPTime(realmTime);
		}
		// A billing client is created right away with this content as its parent, so a new object
		// passes validate's billing client check.
		val.setBillingClient((RealmTimeContentBillingClient) EntityClassInfo.Companion.from(Time.Content.BillingClient.class).newInstance(deserializeDefaultValue, val));
		val.set_isDirty(false);
		// The init block runs once all defaults are in place, so the changes it makes are kept.
		Time.Content.Companion.getInitBlock().invoke(val);
		return val;
	}

	@Override
	public Time.Content clone(Time.Content source, Time.Content destination, boolean keepPrimaryKey, Entity parent) {
		RealmTimeContent src = (RealmTimeContent) source;
		// A new destination takes its back-pointer from the parent passed in, not from the source,
		// because clone never copies pTime.
		RealmTimeContent val = (destination == null) ? (RealmTimeContent) newInstance(false, parent) : (RealmTimeContent) destination;
		// With keepPrimaryKey true, the freshly generated id is replaced with the source id.
		if (keepPrimaryKey)
			val.set_id(src.get_id());
		if (src.getBillingClient() != null) {
			RealmTimeContentBillingClient val_ = src.getBillingClient();
			// The billing client is cloned into a new object parented to this copy. That clone
			// copies its reference with the same keepPrimaryKey choice, while the client inside it
			// keeps its id.
			val.setBillingClient((RealmTimeContentBillingClient) EntityClassInfo.Companion.from(Time.Content.BillingClient.class).clone(val_, null, keepPrimaryKey, val));
		} else
			val.setBillingClient(null);
		val.setStartDate(src.getStartDate());
		val.setDuration(src.getDuration());
		val.setNotes(src.getNotes());
		val.set_isDirty(src.get_isDirty());
		val.setLocale(src.getLocale());
        // The overall dirty state is set last, after the plain own flag copied above.
        val.setDirty(src.isDirty());
		return val;
	}

	@Override
	public void applyJsonMap(Time.Content value, Map<String, ?> map, boolean deserializeDefaultValue) {
		RealmTimeContent val = (RealmTimeContent) value;
		// The "client" data is merged into the billing client already on the object, so that
		// billing client must not be null; newInstance always sets one.
		if (map.containsKey("client")) {
			JsonMapEntity mapEntity = (JsonMapEntity) map.get("client");
			EntityClassInfo.Companion.from(Time.Content.BillingClient.class).applyJsonMap(val.getBillingClient(), mapEntity.getMap(), deserializeDefaultValue);
		}
		// Each field is set only when its key is present, so a partial JSON object changes just
		// those fields. A JSON null for start_date or notes sets that field to null.
		if (map.containsKey("start_date")) {
			val.setStartDate((java.util.Date) map.get("start_date"));
		}
		if (map.containsKey("duration")) {
			val.setDuration((Long) map.get("duration"));
		}
		if (map.containsKey("notes")) {
			val.setNotes((String) map.get("notes"));
		}
		if (map.containsKey("locale")) {
			// setLocale receives a Locale, while getFieldValue and setFieldValue work with the
			// stored "_locale" String.
			val.setLocale((Locale) map.get("locale"));
		}
	}

	@Override
	public void copyToJson(Time.Content value, Gson gson, JsonWriter writer) throws IOException {
		if (value == null) {
			writer.nullValue();
			return;
		}
		RealmTimeContent val = (RealmTimeContent) value;
		// The five keys are written in a fixed order and match the keys evaluateJsonMap looks up.
		writer.beginObject();
		// BillingClient client
		writer.name("client");
		gson.getAdapter(new TypeToken<Time.Content.BillingClient>() {}).write(writer, (val).getBillingClient());
		// java.util.Date start_date
		writer.name("start_date");
		gson.getAdapter(new TypeToken<java.util.Date>() {}).write(writer, (val).getStartDate());
		// Long duration
		writer.name("duration");
		gson.getAdapter(new TypeToken<Long>() {}).write(writer, (val).getDuration());
		// String notes
		writer.name("notes");
		gson.getAdapter(new TypeToken<String>() {}).write(writer, (val).getNotes());
		// Locale locale
		writer.name("locale");
		gson.getAdapter(new TypeToken<Locale>() {}).write(writer, (val).getLocale());
		writer.endObject();
	}

	@Override
	public Class<? extends Dao<Time.Content, ?>> getDaoClass() { return null; }

	@Override
	public Exception validate(Time.Content value) {
		// The first missing required field is returned as an exception, checked in the order id,
		// billing client, start date, notes, locale. Null means valid, and exceptions from the
		// getters are returned, not thrown.
		RealmTimeContent val = (RealmTimeContent) value;
		try {
			if (val.get_id() == null)
				return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			if (val.getBillingClient() == null)
				return new EntityClassInfo.PropertyValidationException("getBillingClient", "com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient", null);
			if (val.getStartDate() == null)
				return new EntityClassInfo.PropertyValidationException("getStartDate", "java.util.Date", null);
			if (val.getNotes() == null)
				return new EntityClassInfo.PropertyValidationException("getNotes", "java.lang.String", null);
			if (val.getLocale() == null)
				return new EntityClassInfo.PropertyValidationException("getLocale", "java.util.Locale", null);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	public void cascadeDelete(Time.Content value, boolean cascade) {
		RealmTimeContent val = (RealmTimeContent) value;
		// Time.Content.BillingClient client
		RealmTimeContentBillingClient client_ = val.getBillingClient();
		if (client_ != null) {
			EntityClassInfo.Companion.from(Time.Content.BillingClient.class).cascadeDelete(client_, false);
		}
		// contact
		RealmTimeContentContact contact_ = val.get_contact();
		if (contact_ != null) {
			EntityClassInfo.Companion.from(Appointment.Content.Contact.class).cascadeDelete(contact_, false);
		}
		// linked documents
		RealmList<RealmCommonLinkedDocument> linkedDocuments_ = val.get_linkedDocuments();
		if (linkedDocuments_ != null) {
			// deleteAllFromRealm removes each linked document object from the Realm, not just its
			// entry in the list.
			linkedDocuments_.deleteAllFromRealm();
		}
		// reminders
		RealmTimeContentReminders reminders_ = val.get_reminders();
		if (reminders_ != null) {
			EntityClassInfo.Companion.from(Appointment.Content.Reminders.class).cascadeDelete(reminders_, false);
		}
		// With cascade true only the children are deleted and this row is left in place.
		if (!cascade)
			RealmObject.deleteFromRealm(val);
	}

    @Override
    public boolean isDirty(com.evmemex.datastore.model.Time.Content value) {
        // A null content is clean. Otherwise its own flag or a dirty billing client marks it
        // dirty, and the billing client in turn checks its reference and client.
        return value != null && (value.get_isDirty() ||
            Companion.from(Time.Content.BillingClient.class).isDirty(value.getBillingClient()));
    }

    @Override
    public void setDirty(com.evmemex.datastore.model.Time.Content value, boolean flag) {
        if (value == null)
            return;
        ((MutableTime.MutableContent) value).set_isDirty(flag);
        Companion.from(Time.Content.BillingClient.class).setDirty(value.getBillingClient(), flag);
    }

    @Override
    public boolean isPartial(Time.Content obj) {
        // There is no flag of its own. The content is partial only when its billing client is,
        // which means when that billing client's reference or client is.
        if (obj != null)
            return Companion.from(Time.Content.BillingClient.class).isPartial(obj.getBillingClient());
        return false;
    }

    @Override
    public void setPartial(Time.Content obj, boolean partial) {
        if (obj == null)
            return;
        // The flag is passed only to the billing client, which passes it on to its own children.
        Companion.from(Time.Content.BillingClient.class).setPartial(obj.getBillingClient(), partial);
    }

    @Override
	@SuppressWarnings("unchecked")
    public <V> V getFieldValue(com.evmemex.datastore.model.Time.Content entity, String fieldName) {
		RealmTimeContent obj = (RealmTimeContent) entity;
		// These are stored field names, not JSON keys, for example "startDate" and "_locale" where
		// the JSON uses "start_date" and "locale". An unknown name throws a RuntimeException.
		if (fieldName.equals("pTime"))
			return (V) obj.getPTime();
		if (fieldName.equals("_id"))
			return (V) obj.get_id();
		if (fieldName.equals("billingClient"))
			return (V) obj.getBillingClient();
		if (fieldName.equals("startDate"))
			return (V) obj.getStartDate();
		// The duration is boxed with Long.valueOf to fit the generic return type.
		if (fieldName.equals("duration"))
			return (V) Long.valueOf(obj.getDuration());
		if (fieldName.equals("notes"))
			return (V) obj.getNotes();
		// Returns the stored String form of the locale, not a Locale object.
		if (fieldName.equals("_locale"))
			return (V) obj.get_locale();
		if (fieldName.equals("_contact"))
			return (V) obj.get_contact();
		if (fieldName.equals("_linkedDocuments"))
			return (V) obj.get_linkedDocuments();
		if (fieldName.equals("_reminders"))
			return (V) obj.get_reminders();
		if (fieldName.equals("_isDirty"))
			return (V) Boolean.valueOf(obj.get_isDirty());
		throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContent doesn't have field: %s", fieldName));
	}

    @Override
	@SuppressWarnings("unchecked")
    public <V> void setFieldValue(com.evmemex.datastore.model.Time.Content entity, String fieldName, V value) {
		RealmTimeContent obj = (RealmTimeContent) entity;
		// Values are cast without checks, so a wrong type ends in a ClassCastException. "_locale"
		// takes the String form and "_linkedDocuments" takes a raw RealmList.
		if (fieldName.equals("pTime"))
			obj.setPTime((RealmTime) value);
		else if (fieldName.equals("_id"))
			obj.set_id((String) value);
		else if (fieldName.equals("billingClient"))
			obj.setBillingClient((RealmTimeContentBillingClient) value);
		else if (fieldName.equals("startDate"))
			obj.setStartDate((Date) value);
		else if (fieldName.equals("duration"))
			obj.setDuration((Long) value);
		else if (fieldName.equals("notes"))
			obj.setNotes((String) value);
		else if (fieldName.equals("_locale"))
			obj.set_locale((String) value);
		else if (fieldName.equals("_contact"))
			obj.set_contact((RealmTimeContentContact) value);
		else if (fieldName.equals("_linkedDocuments"))
			obj.set_linkedDocuments((RealmList) value);
		else if (fieldName.equals("_reminders"))
			obj.set_reminders((RealmTimeContentReminders) value);
		else if (fieldName.equals("_isDirty"))
			obj.set_isDirty((Boolean) value);
		else
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContent doesn't have field: %s", fieldName));
	}

	@Override
	public String getLocalPrimaryKeyValue(Map<String, ?> obj) {
		return null;
	}

	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}

	@Override
	public String getUniquePropertyValue(Time.Content obj) {
		return null;
	}

	@Override
	public String getUniquePropertyValue(Map<String, ?> obj) {
		return null;
	}

	@Override
	public String getServerPrimaryKeyFieldName() {
		return null;
	}

	@Override
	public String getServerPrimaryKeyValue(Time.Content obj) {
		return null;
	}

	@Override
	public String getServerPrimaryKeyValue(Map<String, ?> obj) {
		return null;
	}

	@Override
	public void ensureBacklinks(com.evmemex.datastore.model.Time.Content entity) {
		RealmTimeContent obj = (RealmTimeContent) entity;
		// Only the billing client is visited, and through it the reference and, when present, the
		// client; the pTime back-pointer is not touched here.
		Companion.from(Time.Content.BillingClient.class).ensureBacklinks(obj.getBillingClient());
	}

}
