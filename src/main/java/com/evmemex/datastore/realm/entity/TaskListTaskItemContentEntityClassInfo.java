/*
 * Maps the content block of a task item, made of a title, an action URL and a complete-on-tap
 * flag, between its Realm-backed object and JSON for the generic datastore. As with the list,
 * evaluateJsonMap picks the three known keys out of a JSON object, and applyJsonMap then writes
 * them onto an instance cast to RealmTaskItemContent. The content has no children, primary or
 * unique key, DAO class, or dirty and partial state, so those methods return null or false or do
 * nothing.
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
import com.evmemex.datastore.model.TaskList;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TaskListTaskItemContentEntityClassInfo implements EntityClassInfo<TaskList.TaskItem.Content> {
	
	/**
	 * Maps each readable JSON key to its Gson type; copyToJson writes back exactly these three
	 * keys.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	
	static {
		deserializeFields.put("title", new TypeToken<String>() {});
		deserializeFields.put("action_url", new TypeToken<String>() {});
		deserializeFields.put("complete_on_tap", new TypeToken<Boolean>() {});
	}
	
	@Override
	public Class<TaskList.TaskItem.Content> getEntityClass() {
		return TaskList.TaskItem.Content.class;
	}
	
	@Override
	public String getServerPrimaryKeyFieldName() {
		return null;
	}
	
	@Override
	public String getServerPrimaryKeyValue(TaskList.TaskItem.Content value) {
		return null;
	}
	
	@Override
	public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
		return null;
	}
	
	@Override
	public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
		return null;
	}
	
	@Override
	public String getUniquePropertyFieldName() {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(TaskList.TaskItem.Content value) {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(Map<String, ?> jsonMap) {
		return null;
	}

	@Override
	public Class<? extends Dao<TaskList.TaskItem.Content, ?>> getDaoClass() {
		return null;
	}

	/**
	 * A JSON null gives an empty map, so applyJsonMap then leaves the content unchanged. For
	 * {"title":"A","complete_on_tap":false,"other":[1]} the map holds title and complete_on_tap,
	 * and the whole array under other is skipped.
	 */
	@Override
	public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
		Map<String, Object> map = new HashMap<>();
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return map;
		}
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			TypeToken typeToken = deserializeFields.get(name);
			if (typeToken != null) {
				map.put(name, (Object) gson.getAdapter(typeToken).read(reader));
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return map;
	}

	/**
	 * Only keys present in the map are copied; a key present with a null value writes null into
	 * the field, whereas a missing key keeps the old value.
	 */
	@Override
	public void applyJsonMap(TaskList.TaskItem.Content value, Map<String, ?> jsonMap, boolean isServerMap) {
		RealmTaskItemContent rm_value = (RealmTaskItemContent) value;
		if (jsonMap.containsKey("title"))
			rm_value.setTitle((String) jsonMap.get("title"));
		if (jsonMap.containsKey("action_url"))
			rm_value.setActionUrl((String) jsonMap.get("action_url"));
		if (jsonMap.containsKey("complete_on_tap"))
			rm_value.setCompleteOnTap((Boolean) jsonMap.get("complete_on_tap"));
	}

	/**
	 * Always writes all three keys, even when a value is null, under the same names
	 * evaluateJsonMap accepts.
	 */
	@Override
	public void copyToJson(TaskList.TaskItem.Content value, Gson gson, JsonWriter writer) throws IOException {
		if (value == null) {
			writer.nullValue();
			return;
		}
		RealmTaskItemContent rm_Content = (RealmTaskItemContent) value;
		writer.beginObject();
		writer.name("title");
		gson.getAdapter(new TypeToken<String>() {}).write(writer, rm_Content.getTitle());
		writer.name("action_url");
		gson.getAdapter(new TypeToken<String>() {}).write(writer, rm_Content.getActionUrl());
		writer.name("complete_on_tap");
		gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, rm_Content.getCompleteOnTap());
		writer.endObject();
	}

	/**
	 * Nothing to link, since the content holds no child entities.
	 */
	@Override
	public void ensureBacklinks(TaskList.TaskItem.Content value) {
	}

	/**
	 * Gets a generated id first, then runs the model's init block on the new object.
	 */
	@Override
	public TaskList.TaskItem.Content newInstance(boolean createPrimaryKey, Entity parent) {
		RealmTaskItemContent instance = new RealmTaskItemContent();
		instance.set_id(Entity.Companion.generateId());
		TaskList.TaskItem.Content.Companion.getInitBlock().invoke(instance);
		return instance;
	}

	/**
	 * Fills withOldValue if given, else a new instance. The id is taken from the source only when
	 * createPrimaryKey is true, so a plain copy keeps the target's own id; the three data fields
	 * are always copied.
	 */
	@Override
	public TaskList.TaskItem.Content clone(TaskList.TaskItem.Content value, TaskList.TaskItem.Content withOldValue, boolean createPrimaryKey, Entity parent) {
		RealmTaskItemContent rm_from = (RealmTaskItemContent) value;
		RealmTaskItemContent rm_to = (RealmTaskItemContent) (withOldValue == null ? newInstance(false, parent) : withOldValue);

		if (createPrimaryKey) {
			rm_to.set_id(rm_from.get_id());
		}
		rm_to.setTitle(rm_from.getTitle()); // Clone primitive
		rm_to.setActionUrl(rm_from.getActionUrl()); // Clone primitive
		rm_to.setCompleteOnTap(rm_from.getCompleteOnTap()); // Clone primitive
		return rm_to;
	}

	/**
	 * Requires id, title and action URL to be non-null and returns the first one missing, or any
	 * exception thrown while reading them; complete_on_tap is not checked. A null result means the
	 * value is valid.
	 */
	@Override
	public Exception validate(TaskList.TaskItem.Content value) {
		RealmTaskItemContent rm_value = (RealmTaskItemContent) value;
		try {
			if (rm_value.get_id() == null)
				return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			if (rm_value.getTitle() == null)
				return new EntityClassInfo.PropertyValidationException("getTitle", "java.lang.String", null);
			if (rm_value.getActionUrl() == null)
				return new EntityClassInfo.PropertyValidationException("getActionUrl", "java.lang.String", null);
		} catch (Exception ex) {
			return ex;
		}
		return null;
	}

	/**
	 * Deletes the content from Realm only when updateAnyDependencies is false; with true nothing
	 * happens.
	 */
	@Override
	public void cascadeDelete(TaskList.TaskItem.Content value, boolean updateAnyDependencies) {
		RealmTaskItemContent rm_Content = (RealmTaskItemContent) value;
		if (!updateAnyDependencies) {
			RealmObject.deleteFromRealm(rm_Content);
		}
	}
	
	/**
	 * Content keeps no dirty or partial flag: both getters return false and both setters ignore
	 * their arguments.
	 */
	@Override
	public boolean isDirty(TaskList.TaskItem.Content value) {
		return false;
	}

	@Override
	public void setDirty(TaskList.TaskItem.Content value,boolean isDirty) {
	}
	
	@Override
	public boolean isPartial(TaskList.TaskItem.Content list) {
		return false;
	}

	@Override
	public void setPartial(TaskList.TaskItem.Content value,boolean isPartial) {
	}

	/**
	 * Names are the model property names, so actionUrl and completeOnTap here versus action_url
	 * and complete_on_tap in JSON; unknown names throw a RuntimeException, and setFieldValue
	 * accepts the same four.
	 */
	@Override
	public <V> V getFieldValue(TaskList.TaskItem.Content value, String fieldName) {
		RealmTaskItemContent rm_value = (RealmTaskItemContent) value;
		if (fieldName.equals("_id")) {
			return (V) (rm_value.get_id());
		} else if (fieldName.equals("title")) {
			return (V) (rm_value.getTitle());
		} else if (fieldName.equals("actionUrl")) {
			return (V) (rm_value.getActionUrl());
		} else if (fieldName.equals("completeOnTap")) {
			return (V) (Boolean) (rm_value.getCompleteOnTap());
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTaskItemContent", fieldName));
		}
	}

	/**
	 * Each value is cast to the field's type, so a value of the wrong type fails with a
	 * ClassCastException before anything is set.
	 */
	@Override
	public <V> void setFieldValue(TaskList.TaskItem.Content value, String fieldName, V fieldValue) {
		RealmTaskItemContent rm_value = (RealmTaskItemContent) value;
		if (fieldName.equals("_id")) {
			rm_value.set_id((String) fieldValue);
		} else if (fieldName.equals("title")) {
			rm_value.setTitle((String) fieldValue);
		} else if (fieldName.equals("actionUrl")) {
			rm_value.setActionUrl((String) fieldValue);
		} else if (fieldName.equals("completeOnTap")) {
			rm_value.setCompleteOnTap((Boolean) fieldValue);
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTaskItemContent", fieldName));
		}
	}

}
