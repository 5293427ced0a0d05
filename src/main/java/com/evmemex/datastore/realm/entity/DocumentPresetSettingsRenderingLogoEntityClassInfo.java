/*
 * Converts the logo rendering settings between JSON and their Realm-backed form, RealmLogo, and
 * hands every operation on the nested file to the File class info obtained through
 * EntityClassInfo.Companion.from. Reading is two steps: evaluateJsonMap turns a JSON object into a
 * name-to-value map, and applyJsonMap then writes that map onto an existing entity. newInstance
 * builds an entity with a fresh id and a child file before running the model's init block. clone,
 * the dirty and partial flags, backlinks and cascade deletion all recurse into that file. Most
 * methods that take an entity cast it to RealmLogo, so callers must pass Realm-backed instances.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsRenderingLogoEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering.Logo> {
	/**
	 * Lists the only JSON keys evaluateJsonMap keeps, each with the Gson type to read it as.
	 * "file" is read as a JsonMapEntity wrapper rather than a File, so that applyJsonMap can pass
	 * its inner map on to the File class info.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	static {
		deserializeFields.put("x", new TypeToken<java.lang.Integer>(){});
		deserializeFields.put("y", new TypeToken<java.lang.Integer>(){});
		deserializeFields.put("height", new TypeToken<java.lang.Integer>(){});
		deserializeFields.put("width", new TypeToken<java.lang.Integer>(){});
		deserializeFields.put("file", new TypeToken<JsonMapEntity<com.evmemex.datastore.model.File>>(){});
	}

	@Override
	public Class<DocumentPresetSettings.Rendering.Logo> getEntityClass() {
		return DocumentPresetSettings.Rendering.Logo.class;
	}

	@Override
	public Class<? extends Dao<DocumentPresetSettings.Rendering.Logo, ?>> getDaoClass() {
		// No DAO class is provided for this entity, so callers get null.
		return null;
	}

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> objectMap = new HashMap<>();
		// A JSON null yields an empty map, so a later applyJsonMap changes nothing.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return objectMap;
		}
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// An unknown key falls to skipValue, which consumes the whole value, nested objects
			// included, so the reader stays on the next name. If a key repeats, the later value
			// overwrites the earlier one in the map.
			TypeToken<?> typeToken = deserializeFields.get(name);
			if (typeToken != null) {
				final TypeAdapter<?> adapter = gson.getAdapter(typeToken);
				final Object value = adapter.read(reader);
				objectMap.put(name, value);
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return objectMap;
	}

	@Override
	public void applyJsonMap(DocumentPresetSettings.Rendering.Logo entity, Map<String, ?> objectMap, boolean updateServerId) {
		RealmLogo realmEntity = (RealmLogo)entity;
		// Only keys present in the map are applied, and an absent key leaves the entity's current
		// value. The casts assume the map came from evaluateJsonMap with the types listed in
		// deserializeFields.
		if (objectMap.containsKey("x")) {
			realmEntity.setX((java.lang.Integer)objectMap.get("x"));
		}
		if (objectMap.containsKey("y")) {
			realmEntity.setY((java.lang.Integer)objectMap.get("y"));
		}
		if (objectMap.containsKey("height")) {
			realmEntity.setHeight((java.lang.Integer)objectMap.get("height"));
		}
		if (objectMap.containsKey("width")) {
			realmEntity.setWidth((java.lang.Integer)objectMap.get("width"));
		}
		// The existing file is updated in place, not replaced, so the entity must already hold
		// one; newInstance and clone both set it.
		if (objectMap.containsKey("file")) {
			JsonMapEntity jsonMapEntity = (JsonMapEntity)objectMap.get("file");
			EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).applyJsonMap(realmEntity.getFile(), jsonMapEntity.getMap(), updateServerId);
		}
	}

	/**
	 * Always writes all five keys in a fixed order, and writes JSON null for a null entity. The
	 * file goes through Gson's adapter for File rather than through the File class info.
	 */
	@Override
	public void copyToJson(DocumentPresetSettings.Rendering.Logo entity, Gson gson, JsonWriter writer) throws IOException {
		if (entity == null) {
			writer.nullValue();
			return;
		}
		RealmLogo realmEntity = (RealmLogo)entity;
		writer.beginObject();
		//noinspection unchecked
		{
			writer.name("x");
			TypeAdapter<java.lang.Integer> typeAdapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(new TypeToken<java.lang.Integer>(){});
			typeAdapter.write(writer, realmEntity.getX());
		}
		//noinspection unchecked
		{
			writer.name("y");
			TypeAdapter<java.lang.Integer> typeAdapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(new TypeToken<java.lang.Integer>(){});
			typeAdapter.write(writer, realmEntity.getY());
		}
		//noinspection unchecked
		{
			writer.name("height");
			TypeAdapter<java.lang.Integer> typeAdapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(new TypeToken<java.lang.Integer>(){});
			typeAdapter.write(writer, realmEntity.getHeight());
		}
		//noinspection unchecked
		{
			writer.name("width");
			TypeAdapter<java.lang.Integer> typeAdapter = (TypeAdapter<java.lang.Integer>) gson.getAdapter(new TypeToken<java.lang.Integer>(){});
			typeAdapter.write(writer, realmEntity.getWidth());
		}
		//noinspection unchecked
		{
			writer.name("file");
			TypeAdapter<com.evmemex.datastore.model.File> typeAdapter = (TypeAdapter<com.evmemex.datastore.model.File>) gson.getAdapter(new TypeToken<com.evmemex.datastore.model.File>(){});
			typeAdapter.write(writer, realmEntity.getFile());
		}
		writer.endObject();
	}

	@Override
	public DocumentPresetSettings.Rendering.Logo newInstance(boolean updateServerId, Entity parentEntity) {
		RealmLogo entity = new RealmLogo();
		// The id comes first and the file is created with this entity as its parent; the init
		// block runs only after both are set.
		entity.set_id(Entity.Companion.generateId());
		entity.setFile(EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).newInstance(updateServerId, entity));
		DocumentPresetSettings.Rendering.Logo.Companion.getInitBlock().invoke(entity);
		return entity;
	}

	/**
	 * A null dstEntity is replaced by a new instance created with updateServerId false. The source
	 * id is copied only when updateServerId is true, so otherwise the destination keeps its own
	 * generated id. The file is deep-cloned into a fresh File parented to the destination, which
	 * replaces any file the destination already had, including the one newInstance just created.
	 */
	@Override
	public DocumentPresetSettings.Rendering.Logo clone(DocumentPresetSettings.Rendering.Logo srcEntity, DocumentPresetSettings.Rendering.Logo dstEntity, boolean updateServerId, Entity parentEntity) {
		RealmLogo dstRealmEntity;
		RealmLogo srcRealmEntity = (RealmLogo)srcEntity;
		if (dstEntity == null) {
			dstEntity = newInstance(false, parentEntity);
		}
		dstRealmEntity = (RealmLogo)dstEntity;
		if (updateServerId) {
			dstRealmEntity.set_id(srcRealmEntity.get_id());
		}
		{
			dstRealmEntity.setX(srcRealmEntity.getX());
		}
		{
			dstRealmEntity.setY(srcRealmEntity.getY());
		}
		{
			dstRealmEntity.setHeight(srcRealmEntity.getHeight());
		}
		{
			dstRealmEntity.setWidth(srcRealmEntity.getWidth());
		}
		{
			com.evmemex.datastore.model.File tmpFile = srcRealmEntity.getFile();
			if (tmpFile != null) {
				dstRealmEntity.setFile(EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).clone(tmpFile, null, updateServerId, dstRealmEntity));
			} else {
				dstRealmEntity.setFile(null);
			}
		}

		return dstRealmEntity;
	}

	@Override
	public boolean isDirty(DocumentPresetSettings.Rendering.Logo entity) {
		boolean dirty = false;
		if (entity != null) {
			dirty = dirty || EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).isDirty(entity.getFile());
		}
		return dirty;
	}

	@Override
	public void setDirty(DocumentPresetSettings.Rendering.Logo entity, boolean dirty) {
		if (entity != null) {
			EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).setDirty(entity.getFile(), dirty);
		}
	}

	@Override
	public boolean isPartial(DocumentPresetSettings.Rendering.Logo entity) {
		boolean partial = false;
		if (entity != null) {
			partial = partial || EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).isPartial(entity.getFile());
		}
		return partial;
	}

	@Override
	public void setPartial(DocumentPresetSettings.Rendering.Logo entity, boolean partial) {
		if (entity != null) {
			EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).setPartial(entity.getFile(), partial);
		}
	}

	/**
	 * Returns the first failing check as an exception instead of throwing it. The id is checked
	 * first, then the file, and null means both are set. An exception raised by a getter is also
	 * returned, not thrown.
	 */
	@Override
	public Exception validate(DocumentPresetSettings.Rendering.Logo entity) {
		RealmLogo realmEntity = (RealmLogo)entity;
		try {
			{
				String value;
				value = realmEntity.get_id();
				if (value == null) {
					return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
				}
			}
			{
				com.evmemex.datastore.model.File value;
				value = realmEntity.getFile();
				if (value == null) {
					return new EntityClassInfo.PropertyValidationException("getFile", "com.evmemex.datastore.model.File", null);
				}
			}
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	public void ensureBacklinks(DocumentPresetSettings.Rendering.Logo entity) {
		RealmLogo realmEntity = (RealmLogo)entity;
		com.evmemex.datastore.model.File file = realmEntity.getFile();
		EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).ensureBacklinks(file);
	}

	@Override
	public void cascadeDelete(DocumentPresetSettings.Rendering.Logo entity, boolean detachOnly) {
		RealmLogo realmEntity = (RealmLogo)entity;
		RealmFile file = realmEntity.get_file();
		if (file != null) {
			EntityClassInfo.Companion.from(com.evmemex.datastore.model.File.class).cascadeDelete(file, false);
		}
		if (!detachOnly) {
			RealmObject.deleteFromRealm(realmEntity);
		}
	}

	/**
	 * Logo has no unique property and no server primary key, so this and the key lookups below all
	 * return null.
	 */
	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}

	@Override
	public String getUniquePropertyValue(DocumentPresetSettings.Rendering.Logo entity) {
		return null;
	}

	@Override
	public String getUniquePropertyValue(Map<String, ?> objectMap) {
		return null;
	}

	@Override
	public String getServerPrimaryKeyFieldName() {
		return null;
	}

	@Override
	public String getServerPrimaryKeyValue(DocumentPresetSettings.Rendering.Logo entity) {
		return null;
	}

	@Override
	public String getServerPrimaryKeyValue(Map<String, ?> objectMap) {
		return null;
	}

	@Override
	public String getLocalPrimaryKeyValue(Map<String, ?> objectMap) {
		return null;
	}

	@Override
	public <V> V getFieldValue(DocumentPresetSettings.Rendering.Logo entity, String fieldName) {
		RealmLogo realmEntity = (RealmLogo)entity;
		if (fieldName.equals("_id")) {
			return (V)realmEntity.get_id();
		} else if (fieldName.equals("_file")) {
			return (V)realmEntity.get_file();
		} else if (fieldName.equals("x")) {
			return (V)Integer.valueOf(realmEntity.getX());
		} else if (fieldName.equals("y")) {
			return (V)Integer.valueOf(realmEntity.getY());
		} else if (fieldName.equals("height")) {
			return (V)Integer.valueOf(realmEntity.getHeight());
		} else if (fieldName.equals("width")) {
			return (V)Integer.valueOf(realmEntity.getWidth());
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmLogo", fieldName));
		}
	}

	@Override
	public <V> void setFieldValue(DocumentPresetSettings.Rendering.Logo entity, String fieldName, V value) {
		RealmLogo realmEntity = (RealmLogo)entity;
		if (fieldName.equals("_id")) {
			realmEntity.set_id((String)value);
		} else if (fieldName.equals("_file")) {
			realmEntity.set_file((RealmFile)value);
		} else if (fieldName.equals("x")) {
			realmEntity.setX((Integer)value);
		} else if (fieldName.equals("y")) {
			realmEntity.setY((Integer)value);
		} else if (fieldName.equals("height")) {
			realmEntity.setHeight((Integer)value);
		} else if (fieldName.equals("width")) {
			realmEntity.setWidth((Integer)value);
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmLogo", fieldName));
		}
	}
}
