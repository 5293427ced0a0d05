/*
 * Maps task-list entities between their Realm-backed objects and a JSON form, and copies,
 * validates, deletes and flags them for the generic datastore. Reading happens in two steps:
 * evaluateJsonMap turns a JSON object into a map holding only the known keys, then applyJsonMap
 * writes that map onto an existing instance and rebuilds its item children through the TaskItem
 * class info. Every method that reads its argument casts it to RealmTaskList, and the item loops
 * cast each child to RealmTaskItem, so only Realm-backed values may be passed. Dirty and partial
 * flags are pushed down to, or derived from, the items list.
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
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableTaskList;
import com.evmemex.datastore.model.TaskList;
import com.evmemex.datastore.model.TaskListDao;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListEntityClassInfo implements EntityClassInfo<TaskList> {
	
	/**
	 * Maps each JSON key read from the server to its Gson type; any key not listed here is skipped
	 * while parsing, so a new readable field needs an entry here and a branch in applyJsonMap.
	 */
	private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
	
	static {
		deserializeFields.put("has_shown_congratulations", new TypeToken<Boolean>() {});
		deserializeFields.put("items", new TypeToken<List<JsonMapEntity<TaskList.TaskItem>>>() {});
	}
	
	@Override
	public Class<TaskList> getEntityClass() {
		return TaskList.class;
	}
	
	/**
	 * The list has no server primary key or unique property, so every key and unique-value lookup
	 * from here down returns null.
	 */
	@Override
	public String getServerPrimaryKeyFieldName() {
		return null;
	}
	
	@Override
	public String getServerPrimaryKeyValue(TaskList value) {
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
	public String getUniquePropertyValue(TaskList value) {
		return null;
	}
	
	@Override
	public String getUniquePropertyValue(Map<String, ?> jsonMap) {
		return null;
	}

	@Override
	public Class<? extends Dao<TaskList, ?>> getDaoClass() {
		return TaskListDao.class;
	}

	/**
	 * A JSON null yields an empty map rather than null. For
	 * {"has_shown_congratulations":true,"extra":1} the result holds only
	 * has_shown_congratulations=true; the extra value is consumed by skipValue so the reader stays
	 * aligned on the next name.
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
	 * Only keys present in the map are applied, so a partial update leaves other fields alone.
	 * When items is present, the old list is replaced by a fresh RealmList that is attached before
	 * filling, and each element becomes a new TaskItem instance, created with this list as parent
	 * and filled from its own map.
	 */
	@Override
	public void applyJsonMap(TaskList value, Map<String, ?> jsonMap, boolean isServerMap) {
		RealmTaskList rm_value = (RealmTaskList) value;
		if (jsonMap.containsKey("has_shown_congratulations"))
			rm_value.setHasShownCongratulations((Boolean) jsonMap.get("has_shown_congratulations"));
		if (jsonMap.containsKey("items")) {
			List<JsonMapEntity<TaskList.TaskItem>> itemsJsonMaps = (List<JsonMapEntity<TaskList.TaskItem>>) jsonMap.get("items");
			EntityClassInfo info = EntityClassInfo.Companion.from(TaskList.TaskItem.class);
			List<TaskList.TaskItem> items = new RealmList<>();
			rm_value.setItems(items);
			for (JsonMapEntity<TaskList.TaskItem> itemsJsonMap: itemsJsonMaps) {
				TaskList.TaskItem itemsChild = (TaskList.TaskItem) info.newInstance(true, rm_value);
				info.applyJsonMap(itemsChild, itemsJsonMap.getMap(), isServerMap);
				items.add(itemsChild);
			}
			// Backlinks are set in a second pass once every child exists, so each item points at
			// this list.
			for (TaskList.TaskItem item: items) {
				((RealmTaskItem) item).setPTaskList(rm_value);
			}
		}
	}

	/**
	 * Writes the same key names that evaluateJsonMap reads, so the output can be parsed back; both
	 * keys are written even when their values are null.
	 */
	@Override
	public void copyToJson(TaskList value, Gson gson, JsonWriter writer) throws IOException {
		if (value == null) {
			writer.nullValue();
			return;
		}
		RealmTaskList rm_TaskList = (RealmTaskList) value;
		writer.beginObject();
		writer.name("has_shown_congratulations");
		gson.getAdapter(new TypeToken<Boolean>() {}).write(writer, rm_TaskList.getHasShownCongratulations());
		writer.name("items");
		gson.getAdapter(new TypeToken<List<TaskList.TaskItem>>() {}).write(writer, rm_TaskList.getItems());
		writer.endObject();
	}

	/**
	 * Re-points each item at this list, then lets the item class info repair that item's own
	 * links; the items list must not be null here.
	 */
	@Override
	public void ensureBacklinks(TaskList value) {
        RealmTaskList rm_value = ((RealmTaskList) value);
		for (TaskList.TaskItem items : rm_value.getItems()) {
			((RealmTaskItem) items).setPTaskList(rm_value);
			EntityClassInfo.Companion.from(TaskList.TaskItem.class).ensureBacklinks(items);
		}
	}

	/**
	 * Starts with a generated id, an empty items list and a clear dirty flag, then runs the
	 * model's init block, which may override these defaults.
	 */
	@Override
	public TaskList newInstance(boolean createPrimaryKey, Entity parent) {
		RealmTaskList instance = new RealmTaskList();
		instance.set_id(Entity.Companion.generateId());
		instance.setItems(new RealmList<>());
		instance.set_isDirty(false);
		TaskList.Companion.getInitBlock().invoke((MutableTaskList) instance);
		return instance;
	}

	/**
	 * Copies into withOldValue when given, otherwise into a new instance. The source id is copied
	 * only when createPrimaryKey is true; otherwise the target keeps the id it already has or its
	 * freshly generated one. Items go through cloneList instead of being shared.
	 */
	@Override
	public TaskList clone(TaskList value, TaskList withOldValue, boolean createPrimaryKey, Entity parent) {
		RealmTaskList rm_from = (RealmTaskList) value;
		RealmTaskList rm_to = (RealmTaskList) (withOldValue == null ? newInstance(false, parent) : withOldValue);

		if (createPrimaryKey) {
			rm_to.set_id(rm_from.get_id());
		}
		rm_to.setHasShownCongratulations(rm_from.getHasShownCongratulations()); // Clone primitive
		rm_to.set_isDirty(rm_from.get_isDirty());
		if (rm_from.getItems() != null) {
			rm_to.setItems(EntityClassInfo.Companion.cloneList(rm_from.getItems(), null, createPrimaryKey));
		} else {
			rm_to.setItems(null);
		}
		rm_to.setDirty(rm_from.isDirty());
		return rm_to;
	}

	/**
	 * Reports the first missing required property as a returned exception instead of throwing;
	 * null means the value passed. An exception raised by the getters is returned the same way.
	 */
	@Override
	public Exception validate(TaskList value) {
		RealmTaskList rm_value = (RealmTaskList) value;
		try {
			if (rm_value.get_id() == null)
				return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			if (rm_value.getItems() == null)
				return new EntityClassInfo.PropertyValidationException("getItems", "java.util.List<com.evmemex.datastore.model.TaskList.TaskItem>", null);
		} catch (Exception ex) {
			return ex;
		}
		return null;
	}

	/**
	 * Removes the list from Realm only when updateAnyDependencies is false; with true the call
	 * does nothing.
	 */
	@Override
	public void cascadeDelete(TaskList value, boolean updateAnyDependencies) {
		RealmTaskList rm_TaskList = (RealmTaskList) value;
		if (!updateAnyDependencies) {
			RealmObject.deleteFromRealm(rm_TaskList);
		}
	}
	
	/**
	 * Dirty when the list's own flag is set or anyDirty finds a dirty item.
	 */
	@Override
	public boolean isDirty(TaskList value) {
		if (value == null) return false;
		return value.get_isDirty() || EntityClassInfo.Companion.anyDirty(value.getItems());
	}

	/**
	 * Sets the list's flag and the same flag on every item; the items list must not be null, which
	 * validate also requires.
	 */
	@Override
	public void setDirty(TaskList value,boolean isDirty) {
		if (value != null) {
			((MutableTaskList) value).set_isDirty(isDirty);
			List<TaskList.TaskItem> childs = value.getItems();
			EntityClassInfo info = EntityClassInfo.Companion.from(TaskList.TaskItem.class);
			for (TaskList.TaskItem child: childs) {
				info.setDirty(child, isDirty);
			}
		}
	}
	
	/**
	 * A list has no partial flag of its own: it counts as partial only through its items, and
	 * setPartial below likewise touches only the items.
	 */
	@Override
	public boolean isPartial(TaskList list) {
		if (list != null)
			return EntityClassInfo.Companion.anyPartial(list.getItems());
		return false;
	}

	@Override
	public void setPartial(TaskList value,boolean isPartial) {
		if (value != null) {
			List<TaskList.TaskItem> childs = value.getItems();
			EntityClassInfo info = EntityClassInfo.Companion.from(TaskList.TaskItem.class);
			for (TaskList.TaskItem child: childs) {
				info.setPartial(child, isPartial);
			}
		}
	}

	/**
	 * Field names here are the model's property names (hasShownCongratulations), not the JSON keys
	 * (has_shown_congratulations); any other name throws a RuntimeException. setFieldValue below
	 * accepts the same four names.
	 */
	@Override
	public <V> V getFieldValue(TaskList value, String fieldName) {
		RealmTaskList rm_value = (RealmTaskList) value;
		if (fieldName.equals("_id")) {
			return (V) (rm_value.get_id());
		} else if (fieldName.equals("hasShownCongratulations")) {
			return (V) (Boolean) (rm_value.getHasShownCongratulations());
		} else if (fieldName.equals("_items")) {
			return (V) (rm_value.get_items());
		} else if (fieldName.equals("_isDirty")) {
			return (V) (Boolean) (rm_value.get_isDirty());
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTaskList", fieldName));
		}
	}

	@Override
	public <V> void setFieldValue(TaskList value, String fieldName, V fieldValue) {
		RealmTaskList rm_value = (RealmTaskList) value;
		if (fieldName.equals("_id")) {
			rm_value.set_id((String) fieldValue);
		} else if (fieldName.equals("hasShownCongratulations")) {
			rm_value.setHasShownCongratulations((Boolean) fieldValue);
		} else if (fieldName.equals("_items")) {
			rm_value.set_items((RealmList<RealmTaskItem>) fieldValue);
		} else if (fieldName.equals("_isDirty")) {
			rm_value.set_isDirty((Boolean) fieldValue);
		} else {
			throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmTaskList", fieldName));
		}
	}

}
