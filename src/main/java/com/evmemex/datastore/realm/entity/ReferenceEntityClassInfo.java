/*
 * Maps Reference entities, backed by RealmReference, between JSON and Realm storage for the
 * datastore's generic EntityClassInfo machinery. evaluateJsonMap reads an incoming JSON object
 * into a name-to-value map that holds only four known keys. applyJsonMap then writes whichever of
 * those keys are present onto an existing object, so parsing and applying are two separate steps.
 * copyToJson writes the same four keys back out, and the remaining methods create, copy, validate
 * and expose fields by name. Each method that touches the object casts its Reference argument to
 * RealmReference, so any other implementation throws ClassCastException.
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
import com.evmemex.datastore.model.MutableReference;
import com.evmemex.datastore.model.Reference;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReferenceEntityClassInfo
		implements EntityClassInfo<Reference> {
	
	/**
	 * JSON keys that evaluateJsonMap keeps, each with the Gson type used to read its value; every
	 * other key is skipped. The key "id" carries the referenced server id, not this entity's own
	 * _id.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	static {
		deserializeFields.put("reference_local_id", new TypeToken<String>(){});
		deserializeFields.put("id", new TypeToken<String>(){});
		deserializeFields.put("revision_id", new TypeToken<String>(){});
		deserializeFields.put("type", new TypeToken<Reference.Type>(){});
	}
	
	@Override
	public Class<Reference> getEntityClass() {
		return Reference.class;
	}
	
	@Override
	public Class<? extends Dao<Reference, ?>> getDaoClass() {
		return null;
	}
	
	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader)
			throws IOException {
		Map<String, Object> values = new HashMap<>();
		
		// A JSON null is consumed and yields an empty map rather than null, so applying that
		// result changes nothing.
		if(reader.peek() == JsonToken.NULL){
			reader.nextNull();
			return values;
		}
		
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// Unknown keys are passed over with skipValue so the reader lands on the next name;
			// for input {"id":"a","x":1} the map ends as {id=a}.
			TypeToken typeToken = deserializeFields.get(name);
			if (typeToken != null) {
				Object value = gson.getAdapter(typeToken).read(reader);
				// If a key appears twice in the object, the later value overwrites the earlier one
				// in the map.
				values.put(name, value);
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		
		return values;
	}
	
	@Override
	public void applyJsonMap(Reference object, Map<String, ?> values, boolean isNew) {
		RealmReference obj = (RealmReference)object;

		// Only keys present in the map are applied, so a key absent from the JSON leaves the
		// current value untouched, while a key present with a JSON null sets that property to
		// null.
		if(values.containsKey("reference_local_id"))
			obj.setReferencedLocalId((String)values.get("reference_local_id"));
		if(values.containsKey("id"))
			obj.setReferencedServerId((String)values.get("id"));
		if(values.containsKey("revision_id"))
			obj.setReferencedRevisionId((String)values.get("revision_id"));
		if(values.containsKey("type"))
			obj.setType((Reference.Type)values.get("type"));
	}
	
	@Override
	public void copyToJson(Reference object, Gson gson, JsonWriter writer)
			throws IOException {
		if(object == null){
			writer.nullValue();
			return;
		}
		
		RealmReference obj = (RealmReference)object;
		writer.beginObject();
		writer.name("reference_local_id");
		// Uses the same key names and Gson types that evaluateJsonMap reads, so output written
		// here can be parsed back by evaluateJsonMap and applyJsonMap.
		gson.getAdapter(new TypeToken<String>(){}).write(writer, obj.getReferencedLocalId());
		writer.name("id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, obj.getReferencedServerId());
		writer.name("revision_id");
		gson.getAdapter(new TypeToken<String>(){}).write(writer, obj.getReferencedRevisionId());
		writer.name("type");
		gson.getAdapter(new TypeToken<Reference.Type>(){}).write(writer, obj.getType());
		writer.endObject();
	}
	
	@Override
	public Reference newInstance(boolean useDefaults, Entity newOwnerEntity) {
		RealmReference instance = new RealmReference();
		
		// Each new instance gets a freshly generated _id and starts with _isDirty false, and only
		// then is the shared Reference init block run on it.
		instance.set_id(Entity.Companion.generateId());
		instance.set_isDirty(false);
		Reference.Companion.getInitBlock().invoke(instance);
		
		return instance;
	}
	
	@Override
	public Reference clone(Reference src, Reference dest, boolean cloneId, Entity newOwnerEntity) {
		RealmReference from = (RealmReference)src;
		// With no dest, a new instance is made that already has its own generated _id; when
		// cloneId is false that id is kept, so the copy is a distinct entity.
		RealmReference to = (RealmReference)(dest != null ? dest : newInstance(false, newOwnerEntity));
		
		to.set_isDirty(from.get_isDirty());
		if(cloneId)
			to.set_id(from.get_id());
		to.setReferencedLocalId(from.getReferencedLocalId());
		to.setReferencedServerId(from.getReferencedServerId());
		to.setReferencedRevisionId(from.getReferencedRevisionId());
		to.setType(from.getType());
		to.setDirty(from.isDirty());
		
		return to;
	}
	
	@Override
	public boolean isDirty(Reference object) {
		// A null object counts as not dirty, and setDirty likewise ignores null.
		return object != null ? object.get_isDirty() : false;
	}
	
	@Override
	public void setDirty(Reference object, boolean dirty) {
		if(object != null)
			((MutableReference)object).set_isDirty(dirty);
	}
	
	@Override
	public boolean isPartial(Reference object) {
		return false;
	}
	
	@Override
	public void setPartial(Reference object, boolean partial) {
	}
	
	@Override
	public Exception validate(Reference object) {
		RealmReference obj = (RealmReference)object;
		
		// Returns the first failure as an exception instead of throwing it: a null _id is reported
		// before a null type, any exception raised by a getter is returned as is, and a null
		// result means the object is valid.
		try{
			{
				Object value = obj.get_id();
				if(value == null)
					return new PropertyValidationException("get_id", "java.lang.String", null);
			}
			{
				Object value = obj.getType();
				if(value == null)
					return new PropertyValidationException("getType", "com.evmemex.datastore.model.Reference.Type", null);
			}
		}catch(Exception ex){
			return ex;
		}
		
		return null;
	}
	
	@Override
	public void cascadeDelete(Reference object, boolean delete) {
		RealmReference obj = (RealmReference)object;
		
		if(!delete)
			RealmObject.deleteFromRealm(obj);
	}
	
	@Override
	public String getServerPrimaryKeyFieldName() {
		return null;
	}
	
	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}
	
	@Override
	public String getServerPrimaryKeyValue(Reference object) {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(Reference object) {
		return null;
	}
	
	@Override
	public String getServerPrimaryKeyValue(Map<String, ?> values) {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(Map<String, ?> values) {
		return null;
	}
	
	@Override
	public String getLocalPrimaryKeyValue(Map<String, ?> values) {
		return null;
	}
	
	@Override
	public void ensureBacklinks(Reference object) {
		RealmReference obj = (RealmReference)object;
	}
	
	@Override
	public <V> V getFieldValue(Reference oObject, String sFieldName) {
		RealmReference obj = (RealmReference)oObject;
		V value;
		
		// Names here are stored property names, not JSON keys: referencedServerId holds what JSON
		// calls "id", and _type goes through get_type rather than getType. The dirty flag is
		// returned boxed as a Boolean, and an unknown name throws RuntimeException.
		if(sFieldName.equals("_isDirty"))
			value = (V)Boolean.valueOf(obj.get_isDirty());
		else if(sFieldName.equals("_id"))
			value = (V)obj.get_id();
		else if(sFieldName.equals("referencedLocalId"))
			value = (V)obj.getReferencedLocalId();
		else if(sFieldName.equals("referencedServerId"))
			value = (V)obj.getReferencedServerId();
		else if(sFieldName.equals("referencedRevisionId"))
			value = (V)obj.getReferencedRevisionId();
		else if(sFieldName.equals("_type"))
			value = (V)obj.get_type();
		else
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmReference", sFieldName));
		
		return value;
	}
	
	@Override
	public <V> void setFieldValue(Reference oObject, String sFieldName, V oValue) {
		RealmReference obj = (RealmReference)oObject;
		
		// Each value is cast to the property's type, so passing a value of another type throws
		// ClassCastException; unknown names throw RuntimeException as in getFieldValue.
		if(sFieldName.equals("_isDirty"))
			obj.set_isDirty((Boolean)oValue);
		else if(sFieldName.equals("_id"))
			obj.set_id((String)oValue);
		else if(sFieldName.equals("referencedLocalId"))
			obj.setReferencedLocalId((String)oValue);
		else if(sFieldName.equals("referencedServerId"))
			obj.setReferencedServerId((String)oValue);
		else if(sFieldName.equals("referencedRevisionId"))
			obj.setReferencedRevisionId((String)oValue);
		else if(sFieldName.equals("_type"))
			obj.set_type((String)oValue);
		else
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmReference", sFieldName));
	}
}
