/*
 * Describes the Realm-backed Banner entity to the generic datastore. It names the entity and DAO
 * classes and the unique "name" key, and it reads JSON fields. It also creates, copies, validates
 * and deletes banners, tracks their dirty and partial flags, and reads or writes fields by name.
 * Most methods cast the incoming Banner to RealmBanner, so callers must pass objects made by this
 * layer, such as those from newInstance. The tracking list of KeyValueNullable items is the only
 * nested data, and it is reached through the class info that EntityClassInfo.Companion.from
 * returns for KeyValueNullable.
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
import com.evmemex.datastore.model.Banner;
import com.evmemex.datastore.model.BannerDao;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.KeyValueNullable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerEntityClassInfo implements EntityClassInfo<Banner>
{
	/**
	 * Maps JSON field names to the Gson type used to read them; evaluateJsonMap keeps only fields
	 * whose names are keys here. It is static, so every instance shares it.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

	public Class<Banner> getEntityClass()
	{
		return Banner.class;
	}

	public Class<? extends Dao<Banner, ?>> getDaoClass()
	{
		return BannerDao.class;
	}

	public String getUniquePropertyFieldName()
	{
		return "name";
	}

	public String getUniquePropertyValue(Banner banner)
	{
		// A null banner gives a null value rather than an exception.
		String value = null;
		if (banner != null)
		{
			value = banner.getName();
		}
		return value;
	}

	public String getUniquePropertyValue(Map<String, ?> values)
	{
		return null;
	}

	public String getLocalPrimaryKeyValue(Map<String, ?> values)
	{
		return null;
	}

	public String getServerPrimaryKeyFieldName()
	{
		return null;
	}

	public String getServerPrimaryKeyValue(Banner entity)
	{
		return null;
	}

	public String getServerPrimaryKeyValue(Map<String, ?> values)
	{
		return null;
	}

	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException
	{
		Map<String, Object> values = new HashMap<>();

		// A JSON null is consumed and yields an empty map, so the reader is left after the value
		// instead of on it.
		JsonToken token = jsonReader.peek();
		if (token == JsonToken.NULL)
		{
			jsonReader.nextNull();
			return values;
		}

		jsonReader.beginObject();
		while (jsonReader.hasNext())
		{
			String jsonField = jsonReader.nextName();
			TypeToken typeToken = deserializeFields.get(jsonField);
			if (typeToken != null)
			{
				// The adapter reads the whole value, nested objects or arrays included, leaving
				// the reader at the next name.
				TypeAdapter<Object> typeAdapter = gson.getAdapter(typeToken);
				Object value = typeAdapter.read(jsonReader);
				values.put(jsonField, value);
			}
			else {
				// Skipping unknown fields is required: without it the pending value would make the
				// next nextName call fail.
				jsonReader.skipValue();
			}
		}
		jsonReader.endObject();

		return values;
	}

	public void applyJsonMap(Banner entity, Map<String, ?> value, boolean markDirty)
	{
		RealmBanner realmEntity = (RealmBanner) entity;
	}

	public void copyToJson(Banner entity, Gson gson, JsonWriter jsonWriter) throws IOException
	{
		// Writing JSON null for a null entity keeps the enclosing document well formed.
		if (entity == null)
		{
			jsonWriter.nullValue();
			return;
		}

		RealmBanner realmEntity = (RealmBanner) entity;
		jsonWriter.beginObject();

		jsonWriter.endObject();
	}

	public Banner newInstance(boolean isProxy, Entity context)
	{
		RealmBanner realmEntity = new RealmBanner();
		// A fresh generated id and an empty tracking list mean a new banner already passes the _id
		// and tracking checks in validate before the shared init block runs.
		realmEntity.set_id(Entity.Companion.generateId());
		realmEntity.setTracking(new RealmList<>());

		Banner.Companion.getInitBlock().invoke(realmEntity);

		return realmEntity;
	}

	public Banner clone(Banner src, Banner dest, boolean isProxy, Entity context)
	{
		RealmBanner srcEntity = (RealmBanner) src;
		// With no destination a new instance is made, and it keeps its own generated id unless
		// isProxy copies the source id below.
		RealmBanner destEntity = (RealmBanner) ((dest != null) ? dest : newInstance(false, context));

		if (isProxy == true)
		{
			destEntity.set_id(srcEntity.get_id());
		}

		destEntity.setLevel(srcEntity.getLevel());
		destEntity.setName(srcEntity.getName());
		destEntity.setMessage(srcEntity.getMessage());
		destEntity.setCta(srcEntity.getCta());
		destEntity.setDismissed(srcEntity.getDismissed());
		destEntity.setDismissible(srcEntity.isDismissible());
		destEntity.setType(srcEntity.getType());
		destEntity.setUrgency(srcEntity.getUrgency());

		// Tracking items are copied through cloneList with the same isProxy flag, and a null
		// source list leaves the destination list null.
		List<KeyValueNullable> oldTracking = srcEntity.getTracking();
		if (oldTracking != null)
		{
			List<KeyValueNullable> newTracking = EntityClassInfo.Companion.cloneList(
				oldTracking,
				null,
				isProxy);
			destEntity.setTracking(newTracking);
		}
		else {
			destEntity.setTracking(null);
		}

		return destEntity;
	}

	public Exception validate(Banner entity)
	{
		RealmBanner realmEntity = (RealmBanner) entity;
		try
		{
			// Checks run in a fixed order and the first failure is returned, not thrown. For
			// example, with both name and message null the result names "getName". Level,
			// dismissed and isDismissible are not checked.
			if (realmEntity.get_id() == null)
			{
				return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			}
			if (realmEntity.getName() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getName", "java.lang.String", null);
			}
			if (realmEntity.getMessage() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getMessage", "java.lang.String", null);
			}
			if (realmEntity.getCta() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getCta", "java.lang.String", null);
			}
			if (realmEntity.getType() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getType", "java.lang.String", null);
			}
			if (realmEntity.getUrgency() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getUrgency", "com.evmemex.datastore.model.Banner.Urgency", null);
			}
			if (realmEntity.getTracking() == null)
			{
				return new EntityClassInfo.PropertyValidationException("getTracking", "java.util.List<com.evmemex.datastore.model.KeyValueNullable>", null);
			}
		}
		catch (Exception cause)
		{
			// Any exception raised while reading the properties is returned as the result, so a
			// caller sees one value whether the check failed or the read did.
			return cause;
		}

		return null;
	}

	public void cascadeDelete(Banner entity, boolean isProxy)
	{
		RealmBanner realmEntity = (RealmBanner) entity;

		// Tracking children are deleted first, because the list can no longer be read once the
		// banner itself has been removed from Realm.
		RealmList<RealmKeyValueNullable> r_tracking = realmEntity.get_tracking();
		if (r_tracking != null)
		{
			r_tracking.deleteAllFromRealm();
		}
		// For a proxy only the children are removed and the banner object itself stays.
		if (isProxy == false)
		{
			RealmObject.deleteFromRealm(realmEntity);
		}
	}

	public boolean isDirty(Banner entity)
	{
		boolean isDirty = false;

		if (entity != null)
		{
			// Only the tracking items decide the result, so a banner with no dirty items reports
			// false whatever its own fields hold.
			isDirty = isDirty || EntityClassInfo.Companion.anyDirty(entity.getTracking());
		}

		return isDirty;
	}

	public void setDirty(Banner entity, boolean isDirty)
	{
		if (entity != null)
		{
			List<KeyValueNullable> tracking = entity.getTracking();
			EntityClassInfo<KeyValueNullable> ec = EntityClassInfo.Companion.from(KeyValueNullable.class);
			// Each item gets the flag through the KeyValueNullable class info, which is looked up
			// once before the loop.
			for (KeyValueNullable val : tracking)
			{
				ec.setDirty(val, isDirty);
			}
		}
	}

	public boolean isPartial(Banner entity)
	{
		boolean isPartial = false;

		if (entity != null)
		{
			// Like isDirty, partial state comes only from the tracking items.
			isPartial = isPartial || EntityClassInfo.Companion.anyPartial(entity.getTracking());
		}

		return isPartial;
	}

	public void setPartial(Banner entity, boolean isPartial)
	{
		if (entity != null)
		{
			List<KeyValueNullable> tracking = entity.getTracking();
			EntityClassInfo<KeyValueNullable> ec = EntityClassInfo.Companion.from(KeyValueNullable.class);
			for (KeyValueNullable val : tracking)
			{
				ec.setPartial(val, isPartial);
			}
		}
	}

	/**
	 * The field names are the stored ones: "_urgency" and "_tracking" return the raw stored String
	 * and RealmList of RealmKeyValueNullable, not the values that getUrgency or getTracking give.
	 * fieldName must not be null.
	 */
	public <V> V getFieldValue(Banner entity, String fieldName)
	{
		RealmBanner realmEntity = (RealmBanner) entity;
		if (fieldName.equals("_id") == true)
		{
			return (V) realmEntity.get_id();
		}
		else if (fieldName.equals("level") == true)
		{
			// The (Object) cast boxes the primitive so it can be cast to the generic V.
			return (V) (Object) realmEntity.getLevel();
		}
		else if (fieldName.equals("name") == true)
		{
			return (V) realmEntity.getName();
		}
		else if (fieldName.equals("message") == true)
		{
			return (V) realmEntity.getMessage();
		}
		else if (fieldName.equals("cta") == true)
		{
			return (V) realmEntity.getCta();
		}
		else if (fieldName.equals("dismissed") == true)
		{
			return (V) (Object) realmEntity.getDismissed();
		}
		else if (fieldName.equals("_urgency") == true)
		{
			return (V) realmEntity.get_urgency();
		}
		else if (fieldName.equals("isDismissible") == true)
		{
			return (V) (Object) realmEntity.isDismissible();
		}
		else if (fieldName.equals("type") == true)
		{
			return (V) realmEntity.getType();
		}
		else if (fieldName.equals("_tracking") == true)
		{
			return (V) realmEntity.get_tracking();
		}
		else {
			// Any name outside the ten listed fails with a RuntimeException that names the field.
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBanner doesn't have field: %s", fieldName));
		}
	}

	/**
	 * The value must match the stored type of the named field, for example a String for
	 * "_urgency"; any other type fails with a ClassCastException.
	 */
	public <V> void setFieldValue(Banner entity, String fieldName, V fieldValue)
	{
		RealmBanner realmEntity = (RealmBanner) entity;
		if (fieldName.equals("_id") == true)
		{
			realmEntity.set_id((String) fieldValue);
		}
		else if (fieldName.equals("level") == true)
		{
			realmEntity.setLevel((Integer) fieldValue);
		}
		else if (fieldName.equals("name") == true)
		{
			realmEntity.setName((String) fieldValue);
		}
		else if (fieldName.equals("message") == true)
		{
			realmEntity.setMessage((String) fieldValue);
		}
		else if (fieldName.equals("cta") == true)
		{
			realmEntity.setCta((String) fieldValue);
		}
		else if (fieldName.equals("dismissed") == true)
		{
			realmEntity.setDismissed((Boolean) fieldValue);
		}
		else if (fieldName.equals("_urgency") == true)
		{
			realmEntity.set_urgency((String) fieldValue);
		}
		else if (fieldName.equals("isDismissible") == true)
		{
			realmEntity.setDismissible((Boolean) fieldValue);
		}
		else if (fieldName.equals("type") == true)
		{
			realmEntity.setType((String) fieldValue);
		}
		else if (fieldName.equals("_tracking") == true)
		{
			// The list is set as given, so its items must already be RealmKeyValueNullable
			// objects.
			realmEntity.set_tracking((RealmList<RealmKeyValueNullable>) fieldValue);
		}
		else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmBanner doesn't have field: %s", fieldName));
		}
	}

	public void ensureBacklinks(Banner backlink)
	{
		RealmBanner realmEntity = (RealmBanner) backlink;

		List<KeyValueNullable> tracking = realmEntity.getTracking();
		// Each tracking item gets its backlinks from the KeyValueNullable class info, which is
		// looked up again for every item.
		for (KeyValueNullable val : tracking)
		{
			EntityClassInfo.Companion.from(KeyValueNullable.class).ensureBacklinks(val);
		}
	}
}
