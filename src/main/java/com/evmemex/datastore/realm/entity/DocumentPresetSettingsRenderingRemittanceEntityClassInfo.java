/*
 * Converts the remittance rendering settings between JSON and RealmRemittance, which hold a
 * boolean show flag and a credit_card_types string but no child entities. evaluateJsonMap reads
 * the listed keys into a map, applyJsonMap copies the keys that are present onto an entity, and
 * copyToJson writes both keys back out. With no children, dirty and partial tracking does nothing,
 * backlinks need no work, and cascade deletion only removes the entity itself.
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
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsRenderingRemittanceEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering.Remittance> {
	/**
	 * The only two keys evaluateJsonMap keeps. credit_card_types is read as one String, not as a
	 * list.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	static {
		deserializeFields.put("show", new TypeToken<java.lang.Boolean>(){});
		deserializeFields.put("credit_card_types", new TypeToken<java.lang.String>(){});
	}

	@Override
	public Class<DocumentPresetSettings.Rendering.Remittance> getEntityClass() {
		return DocumentPresetSettings.Rendering.Remittance.class;
	}

	@Override
	public Class<? extends Dao<DocumentPresetSettings.Rendering.Remittance, ?>> getDaoClass() {
		return null;
	}

	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> objectMap = new HashMap<>();
		// A JSON null produces an empty map, which later leaves the entity unchanged.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return objectMap;
		}
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			// Unknown keys are skipped whole, and a repeated key keeps its last value.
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
	public void applyJsonMap(DocumentPresetSettings.Rendering.Remittance entity, Map<String, ?> objectMap, boolean updateServerId) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
		// Only keys present in the map are applied; absent keys keep the current value.
		if (objectMap.containsKey("show")) {
			realmEntity.setShow((java.lang.Boolean)objectMap.get("show"));
		}
		if (objectMap.containsKey("credit_card_types")) {
			realmEntity.setCreditCardTypes((java.lang.String)objectMap.get("credit_card_types"));
		}
	}

	@Override
	public void copyToJson(DocumentPresetSettings.Rendering.Remittance entity, Gson gson, JsonWriter writer) throws IOException {
		if (entity == null) {
			writer.nullValue();
			return;
		}
		RealmRemittance realmEntity = (RealmRemittance)entity;
		writer.beginObject();
		//noinspection unchecked
		{
			writer.name("show");
			TypeAdapter<java.lang.Boolean> typeAdapter = (TypeAdapter<java.lang.Boolean>) gson.getAdapter(new TypeToken<java.lang.Boolean>(){});
			typeAdapter.write(writer, realmEntity.getShow());
		}
		//noinspection unchecked
		{
			writer.name("credit_card_types");
			TypeAdapter<java.lang.String> typeAdapter = (TypeAdapter<java.lang.String>) gson.getAdapter(new TypeToken<java.lang.String>(){});
			typeAdapter.write(writer, realmEntity.getCreditCardTypes());
		}
		writer.endObject();
	}

	@Override
	public DocumentPresetSettings.Rendering.Remittance newInstance(boolean updateServerId, Entity parentEntity) {
		RealmRemittance entity = new RealmRemittance();
		entity.set_id(Entity.Companion.generateId());
		DocumentPresetSettings.Rendering.Remittance.Companion.getInitBlock().invoke(entity);
		return entity;
	}

	@Override
	public DocumentPresetSettings.Rendering.Remittance clone(DocumentPresetSettings.Rendering.Remittance srcEntity, DocumentPresetSettings.Rendering.Remittance dstEntity, boolean updateServerId, Entity parentEntity) {
		RealmRemittance dstRealmEntity;
		RealmRemittance srcRealmEntity = (RealmRemittance)srcEntity;
		if (dstEntity == null) {
			dstEntity = newInstance(false, parentEntity);
		}
		dstRealmEntity = (RealmRemittance)dstEntity;
		if (updateServerId) {
			dstRealmEntity.set_id(srcRealmEntity.get_id());
		}
		{
			dstRealmEntity.setShow(srcRealmEntity.getShow());
		}
		{
			dstRealmEntity.setCreditCardTypes(srcRealmEntity.getCreditCardTypes());
		}

		return dstRealmEntity;
	}

	@Override
	public boolean isDirty(DocumentPresetSettings.Rendering.Remittance entity) {
		boolean dirty = false;
		return dirty;
	}

	@Override
	public void setDirty(DocumentPresetSettings.Rendering.Remittance entity, boolean dirty) {
	}

	@Override
	public boolean isPartial(DocumentPresetSettings.Rendering.Remittance entity) {
		boolean partial = false;
		return partial;
	}

	@Override
	public void setPartial(DocumentPresetSettings.Rendering.Remittance entity, boolean partial) {
	}

	@Override
	public Exception validate(DocumentPresetSettings.Rendering.Remittance entity) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
		try {
			{
				String value;
				value = realmEntity.get_id();
				if (value == null) {
					return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
				}
			}
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	public void ensureBacklinks(DocumentPresetSettings.Rendering.Remittance entity) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
	}

	@Override
	public void cascadeDelete(DocumentPresetSettings.Rendering.Remittance entity, boolean detachOnly) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
		if (!detachOnly) {
			RealmObject.deleteFromRealm(realmEntity);
		}
	}

	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}

	@Override
	public String getUniquePropertyValue(DocumentPresetSettings.Rendering.Remittance entity) {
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
	public String getServerPrimaryKeyValue(DocumentPresetSettings.Rendering.Remittance entity) {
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
	public <V> V getFieldValue(DocumentPresetSettings.Rendering.Remittance entity, String fieldName) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
		if (fieldName.equals("_id")) {
			return (V)realmEntity.get_id();
		} else if (fieldName.equals("show")) {
			return (V)Boolean.valueOf(realmEntity.getShow());
		} else if (fieldName.equals("creditCardTypes")) {
			return (V)realmEntity.getCreditCardTypes();
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmRemittance", fieldName));
		}
	}

	@Override
	public <V> void setFieldValue(DocumentPresetSettings.Rendering.Remittance entity, String fieldName, V value) {
		RealmRemittance realmEntity = (RealmRemittance)entity;
		if (fieldName.equals("_id")) {
			realmEntity.set_id((String)value);
		} else if (fieldName.equals("show")) {
			realmEntity.setShow((Boolean)value);
		} else if (fieldName.equals("creditCardTypes")) {
			realmEntity.setCreditCardTypes((String)value);
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmRemittance", fieldName));
		}
	}
}
