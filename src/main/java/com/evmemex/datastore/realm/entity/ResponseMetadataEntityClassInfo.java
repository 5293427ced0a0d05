/*
 * Connects ResponseMetadata entities, backed by RealmResponseMetadata, to the datastore's generic
 * EntityClassInfo interface and names ResponseMetadataDao as their DAO. The JSON side carries no
 * data: the key table is empty, applyJsonMap sets nothing, and copyToJson writes an empty object.
 * Dirty and partial state are fixed at false. Data moves instead through clone and through
 * getFieldValue and setFieldValue, which address path, etag and xCachedKeys by name.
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
import com.evmemex.datastore.model.ResponseMetadata;
import com.evmemex.datastore.model.ResponseMetadataDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResponseMetadataEntityClassInfo implements EntityClassInfo<ResponseMetadata> {
	
	/**
	 * Left empty, so evaluateJsonMap finds no key here and skips every value; a JSON object such
	 * as {"path":"p"} yields an empty map.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	
	@Override
	public Class<ResponseMetadata> getEntityClass() {
		return ResponseMetadata.class;
	}
	
	@Override
	public Class<? extends Dao<ResponseMetadata, ?>> getDaoClass() {
		return ResponseMetadataDao.class;
	}
	
	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader)
			throws IOException {
		Map<String, Object> values = new HashMap<>();
		
		// A JSON null is consumed and also yields an empty map.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return values;
		}
		
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			TypeToken typeToken = deserializeFields.get(name);
			if (typeToken != null) {
				Object value = gson.getAdapter(typeToken).read(reader);
				values.put(name, value);
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		
		return values;
	}
	
	@Override
	public void applyJsonMap(ResponseMetadata object, Map<String, ?> values, boolean isNew) {
		RealmResponseMetadata obj = (RealmResponseMetadata) object;
	}
	
	@Override
	public void copyToJson(ResponseMetadata object, Gson gson, JsonWriter writer)
			throws IOException {
		if (object == null) {
			writer.nullValue();
			return;
		}
		
		RealmResponseMetadata obj = (RealmResponseMetadata) object;
		// Writes {} for any non-null object; path, etag and xCachedKeys are not serialized.
		writer.beginObject();
		writer.endObject();
	}
	
	@Override
	public ResponseMetadata newInstance(boolean useDefaults, Entity newOwnerEntity) {
		RealmResponseMetadata instance = new RealmResponseMetadata();
		
		// Only _id is set before the shared init block runs on the instance.
		instance.set_id(Entity.Companion.generateId());
		
		ResponseMetadata.Companion.getInitBlock().invoke(instance);
		
		return instance;
	}
	
	@Override
	public ResponseMetadata clone(ResponseMetadata src, ResponseMetadata dest, boolean cloneId, Entity newOwnerEntity) {
		RealmResponseMetadata from = (RealmResponseMetadata) src;
		// When dest is null a fresh instance with its own generated _id is created, and cloneId
		// true replaces that id with the source's. The three data properties are copied in every
		// case, nulls included.
		RealmResponseMetadata to = (RealmResponseMetadata) (dest != null ? dest : newInstance(false, newOwnerEntity));
		
		if (cloneId)
			to.set_id(from.get_id());
		to.setPath(from.getPath());
		to.setEtag(from.getEtag());
		to.setXCachedKeys(from.getXCachedKeys());
		
		return to;
	}
	
	@Override
	public boolean isDirty(ResponseMetadata object) {
		// No dirty tracking is kept for this entity, so isDirty reports false and setDirty does
		// nothing.
		return false;
	}
	
	@Override
	public void setDirty(ResponseMetadata object, boolean dirty) {
	}
	
	@Override
	public boolean isPartial(ResponseMetadata object) {
		return false;
	}
	
	@Override
	public void setPartial(ResponseMetadata object, boolean partial) {
	}
	
	@Override
	public Exception validate(ResponseMetadata object) {
		RealmResponseMetadata obj = (RealmResponseMetadata) object;
		
		// Returns rather than throws the first failure: a null _id is reported before a null path,
		// and null means valid. etag and xCachedKeys may be null.
		try {
			{
				Object value = obj.get_id();
				if (value == null)
					return new PropertyValidationException("get_id", "java.lang.String", null);
			}
			{
				Object value = obj.getPath();
				if (value == null)
					return new PropertyValidationException("getPath", "java.lang.String", null);
			}
		} catch (Exception ex) {
			return ex;
		}
		
		return null;
	}
	
	@Override
	public void cascadeDelete(ResponseMetadata object, boolean delete) {
		RealmResponseMetadata obj = (RealmResponseMetadata) object;
		
		if (!delete)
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
	public String getServerPrimaryKeyValue(ResponseMetadata object) {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(ResponseMetadata object) {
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
	public void ensureBacklinks(ResponseMetadata object) {
		RealmResponseMetadata obj = (RealmResponseMetadata) object;
	}
	
	@Override
	public <V> V getFieldValue(ResponseMetadata oObject, String sFieldName) {
		RealmResponseMetadata obj = (RealmResponseMetadata) oObject;
		V value;
		
		// Field names match the property names directly; any other name throws RuntimeException.
		if (sFieldName.equals("_id"))
			value = (V) obj.get_id();
		else if (sFieldName.equals("path"))
			value = (V) obj.getPath();
		else if (sFieldName.equals("etag"))
			value = (V) obj.getEtag();
		else if (sFieldName.equals("xCachedKeys"))
			value = (V) obj.getXCachedKeys();
		else
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmResponseMetadata", sFieldName));
		
		return value;
	}
	
	@Override
	public <V> void setFieldValue(ResponseMetadata oObject, String sFieldName, V oValue) {
		RealmResponseMetadata obj = (RealmResponseMetadata) oObject;
		
		// Every value is cast to String, so a value of another type throws ClassCastException.
		if (sFieldName.equals("_id"))
			obj.set_id((String) oValue);
		else if (sFieldName.equals("path"))
			obj.setPath((String) oValue);
		else if (sFieldName.equals("etag"))
			obj.setEtag((String) oValue);
		else if (sFieldName.equals("xCachedKeys"))
			obj.setXCachedKeys((String) oValue);
		else
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmResponseMetadata", sFieldName));
	}
}
