/*
 * Describes how a time entry's billing-client part is created, read from JSON, written to JSON,
 * copied, validated, deleted and flagged, always through casts to the Realm-backed
 * RealmTimeContentBillingClient behind the model interface. Most operations on the nested
 * reference, and on the client where it is handled, are passed to the class info that
 * EntityClassInfo.Companion.from returns for that type, so a call on this object walks down its
 * children. JSON is read in two steps: evaluateJsonMap turns the stream into a map of typed
 * values, and applyJsonMap then merges that map into an existing object.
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
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableTime;
import com.evmemex.datastore.model.Reference;
import com.evmemex.datastore.model.Time;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeContentBillingClientEntityClassInfo implements EntityClassInfo<com.evmemex.datastore.model.Time.Content.BillingClient> {

	/**
	 * Maps each JSON key this type accepts to the Gson type used to read its value. Only
	 * "reference" is listed, and evaluateJsonMap skips every other key. It is read as a
	 * JsonMapEntity rather than a finished Reference, so applyJsonMap can merge its inner map into
	 * the reference already on the object.
	 */
	private static final Map<String, TypeToken> deserializeFields;
    static {
		deserializeFields = new HashMap<String, TypeToken>();
		deserializeFields.put("reference", new TypeToken<JsonMapEntity<Reference>>() {});
    }

	@Override
	public Class<Time.Content.BillingClient> getEntityClass() { return Time.Content.BillingClient.class; }

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> r = new HashMap<String, Object>();
		// A JSON null is consumed and yields an empty map, so a later applyJsonMap changes
		// nothing.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return r;
		}
		reader.beginObject();
		// Unknown keys are skipped whole. A key seen twice keeps the later value, since put
		// replaces the earlier entry.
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
	public Time.Content.BillingClient newInstance(boolean deserializeDefaultValue, Entity parent) {
		RealmTimeContentBillingClient val = new RealmTimeContentBillingClient();
		// Every new object gets a freshly generated id; clone overwrites it when the primary key
		// must be kept.
		val.set_id(Entity.Companion.generateId());
		// The child reference is built with this object as its parent, so a new billing client
		// starts with the reference that validate requires.
		val.setReference((RealmReference) EntityClassInfo.Companion.from(Reference.class).newInstance(deserializeDefaultValue, val));
		val.set_isDirty(false);
		// The init block runs last, after the id, the child and the clean flag are set, so nothing
		// it changes is overwritten by these defaults.
		Time.Content.BillingClient.Companion.getInitBlock().invoke(val);
		return val;
	}

	@Override
	public Time.Content.BillingClient clone(Time.Content.BillingClient source, Time.Content.BillingClient destination, boolean keepPrimaryKey, Entity parent) {
		RealmTimeContentBillingClient src = (RealmTimeContentBillingClient) source;
		// Without a destination, a fresh object comes from newInstance(false, parent), with a new
		// id and a default reference; the steps below then replace that reference.
		RealmTimeContentBillingClient val = (destination == null) ? (RealmTimeContentBillingClient) newInstance(false, parent) : (RealmTimeContentBillingClient) destination;
		// With keepPrimaryKey true the copy takes the source id, for example source id "a1" gives
		// a copy with id "a1"; otherwise the generated id stays.
		if (keepPrimaryKey)
			val.set_id(src.get_id());
		if (src.getReference() != null) {
			RealmReference val_ = src.getReference();
			// The reference is cloned with no destination, parented to the copy, and with the same
			// keepPrimaryKey choice.
			val.setReference((RealmReference) EntityClassInfo.Companion.from(Reference.class).clone(val_, null, keepPrimaryKey, val));
		} else
			val.setReference(null);
		val.set_isDirty(src.get_isDirty());
		if (src.getClient() != null) {
			Client client_ = src.getClient();
			// The client keeps its id: the billing links the client's own row, which a copy with a
			// new id would add to the store a second time.
			val.setClient((Client) EntityClassInfo.Companion.from(Client.class).clone(client_, null, true, val));
		} else
			val.setClient(null);
        // The overall dirty state is applied after the plain flag copy above, so it is the one the
        // copy ends with.
        val.setDirty(src.isDirty());
		return val;
	}

	@Override
	public void applyJsonMap(Time.Content.BillingClient value, Map<String, ?> map, boolean deserializeDefaultValue) {
		RealmTimeContentBillingClient val = (RealmTimeContentBillingClient) value;
		// Only a key present in the map is applied, and its data is merged into the reference
		// already on the object, not into a new one.
		if (map.containsKey("reference")) {
			JsonMapEntity mapEntity = (JsonMapEntity) map.get("reference");
			EntityClassInfo.Companion.from(Reference.class).applyJsonMap(val.getReference(), mapEntity.getMap(), deserializeDefaultValue);
		}
	}

	@Override
	public void copyToJson(Time.Content.BillingClient value, Gson gson, JsonWriter writer) throws IOException {
		// A null value is written as JSON null, which evaluateJsonMap reads back as an empty map.
		if (value == null) {
			writer.nullValue();
			return;
		}
		RealmTimeContentBillingClient val = (RealmTimeContentBillingClient) value;
		writer.beginObject();
		// Reference reference
		writer.name("reference");
		gson.getAdapter(new TypeToken<Reference>() {}).write(writer, val.getReference());
		writer.endObject();
	}

	@Override
	public Class<? extends Dao<Time.Content.BillingClient, ?>> getDaoClass() { return null; }

	@Override
	public Exception validate(Time.Content.BillingClient value) {
		// Returns the first failed check as an exception instead of throwing it, or null when
		// valid. The id is checked before the reference, and an exception from a getter is
		// returned the same way.
		RealmTimeContentBillingClient val = (RealmTimeContentBillingClient) value;
		try {
			if (val.get_id() == null)
				return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			if (val.getReference() == null)
				return new EntityClassInfo.PropertyValidationException("getReference", "com.evmemex.datastore.realm.entity.RealmReference", null);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	public void cascadeDelete(Time.Content.BillingClient value, boolean cascade) {
		RealmTimeContentBillingClient val = (RealmTimeContentBillingClient) value;
		// Reference reference
		RealmReference reference_ = val.getReference();
		if (reference_ != null) {
			EntityClassInfo.Companion.from(Reference.class).cascadeDelete(reference_, false);
		}
		// With cascade true only the children are deleted and this row stays in place.
		if (!cascade)
			RealmObject.deleteFromRealm(val);
	}

    @Override
    public boolean isDirty(com.evmemex.datastore.model.Time.Content.BillingClient value) {
        // A null billing client counts as clean. Otherwise its own flag, a dirty reference or a
        // dirty client makes it dirty.
        if (value == null)
            return false;
        if (value.get_isDirty())
            return true;
        if (Companion.from(Reference.class).isDirty(value.getReference()))
            return true;
        if (Companion.from(Client.class).isDirty(value.getClient()))
            return true;
        return false;
    }

    @Override
    public void setDirty(com.evmemex.datastore.model.Time.Content.BillingClient value, boolean flag) {
        if (value == null)
            return;
        ((MutableTime.MutableContent.MutableBillingClient) value).set_isDirty(flag);
        Companion.from(Reference.class).setDirty(value.getReference(), flag);
        Companion.from(Client.class).setDirty(value.getClient(), flag);
    }

    @Override
    public boolean isPartial(Time.Content.BillingClient value) {
        if (value == null)
            return false;
        // There is no own partial flag: the object is partial only when its reference or its
        // client is.
        if (Companion.from(Reference.class).isPartial(value.getReference()))
            return true;
        if (Companion.from(Client.class).isPartial(value.getClient()))
            return true;
        return false;
    }

    @Override
    public void setPartial(Time.Content.BillingClient value, boolean flag) {
        if (value == null)
            return;
        // Only the children carry the flag, so setting it here just passes it on.
        Companion.from(Reference.class).setPartial(value.getReference(), flag);
        Companion.from(Client.class).setPartial(value.getClient(), flag);
    }

    @Override
	@SuppressWarnings("unchecked")
    public <V> V getFieldValue(com.evmemex.datastore.model.Time.Content.BillingClient entity, String fieldName) {
		RealmTimeContentBillingClient obj = (RealmTimeContentBillingClient) entity;
		// Names are the stored field names, such as "_client", not JSON keys. An unknown name
		// throws a RuntimeException rather than returning null.
		if (fieldName.equals("_id"))
			return (V) obj.get_id();
		if (fieldName.equals("reference"))
			return (V) obj.getReference();
		if (fieldName.equals("_client"))
			return (V) obj.get_client();
		// The primitive flag is boxed so it fits the generic return type.
		if (fieldName.equals("_isDirty"))
			return (V) Boolean.valueOf(obj.get_isDirty());
		throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient doesn't have field: %s", fieldName));
	}

    @Override
	@SuppressWarnings("unchecked")
    public <V> void setFieldValue(com.evmemex.datastore.model.Time.Content.BillingClient entity, String fieldName, V value) {
		RealmTimeContentBillingClient obj = (RealmTimeContentBillingClient) entity;
		// Values are cast without checks, so a value of the wrong type fails with a
		// ClassCastException.
		if (fieldName.equals("_id"))
			obj.set_id((String) value);
		else if (fieldName.equals("reference"))
			obj.setReference((RealmReference) value);
		else if (fieldName.equals("_client"))
			obj.set_client((RealmClient) value);
		else if (fieldName.equals("_isDirty"))
			obj.set_isDirty((Boolean) value);
		else
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient doesn't have field: %s", fieldName));
	}

	@Override
	public String getLocalPrimaryKeyValue(Map<String, ?> obj) {
		// This type has no local key, unique property or server key, so this lookup and the ones
		// below all return null.
		return null;
	}

	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}

	@Override
	public String getUniquePropertyValue(Time.Content.BillingClient obj) {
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
	public String getServerPrimaryKeyValue(Time.Content.BillingClient obj) {
		return null;
	}

	@Override
	public String getServerPrimaryKeyValue(Map<String, ?> obj) {
		return null;
	}

	@Override
	public void ensureBacklinks(com.evmemex.datastore.model.Time.Content.BillingClient entity) {
		// The reference is passed on without a null check, while the client is skipped when
		// absent.
		RealmTimeContentBillingClient obj = (RealmTimeContentBillingClient) entity;
		Companion.from(Reference.class).ensureBacklinks(obj.getReference());
		Client client_ = obj.getClient();
		if (client_ != null)
			Companion.from(Client.class).ensureBacklinks(client_);
	}

}
