/*
 * Converts a canvas configuration between JSON, a RealmCanvasConfig object and access by field
 * name. Reading takes two steps: evaluateJsonMap turns a JSON object into a map of snake_case keys
 * to typed values using the static deserializeFields table, then applyJsonMap copies those values
 * onto the entity and builds its CanvasEntry and CtaPlan children through their own
 * EntityClassInfo. copyToJson writes the same keys back out. getFieldValue and setFieldValue use
 * camelCase property names that differ from the JSON keys. Most methods cast the CanvasConfig they
 * receive to RealmCanvasConfig, so any other implementation fails with a ClassCastException.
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
import com.evmemex.datastore.model.Canvas.CanvasConfig;
import com.evmemex.datastore.model.Canvas.CanvasEntry;
import com.evmemex.datastore.model.Canvas.CtaPlan;
import com.evmemex.datastore.model.Entity;

import java.io.IOException;
import java.util.List;

public class CanvasCanvasConfigEntityClassInfo implements EntityClassInfo<CanvasConfig> {
	/**
	 * Maps each accepted JSON key to the Gson type used to read its value. The static block fills
	 * it once and all instances share it. A key missing here is skipped on input, so a new JSON
	 * field needs an entry here and matching branches in applyJsonMap and copyToJson.
	 */
	private static final java.util.Map<java.lang.String, com.google.gson.reflect.TypeToken> deserializeFields = new java.util.HashMap<>();

	static {
		deserializeFields.put("image_uri", new TypeToken<String>() {
		});
		deserializeFields.put("header", new TypeToken<String>() {
		});
		deserializeFields.put("title", new TypeToken<String>() {
		});
		deserializeFields.put("subtitle", new TypeToken<String>() {
		});
		deserializeFields.put("body", new TypeToken<String>() {
		});
		deserializeFields.put("footer", new TypeToken<String>() {
		});
		deserializeFields.put("cta_info", new TypeToken<String>() {
		});
		deserializeFields.put("cta_1_label", new TypeToken<String>() {
		});
		deserializeFields.put("cta_1_uri", new TypeToken<String>() {
		});
		deserializeFields.put("cta_2_label", new TypeToken<String>() {
		});
		deserializeFields.put("cta_2_uri", new TypeToken<String>() {
		});
		deserializeFields.put("dismissible", new TypeToken<Boolean>() {
		});
		deserializeFields.put("variant_type", new TypeToken<String>() {
		});
		// The two lists are read as JsonMapEntity wrappers rather than as finished objects. This
		// keeps each child as a raw map, so applyJsonMap can build it through the child's own
		// class info.
		deserializeFields.put("body_list", new TypeToken<List<JsonMapEntity<CanvasEntry>>>() {
		});
		deserializeFields.put("cta_plans", new TypeToken<List<JsonMapEntity<CtaPlan>>>() {
		});
	}

	/**
	 * The class keeps no per-instance state, and all lookups use the shared static table.
	 */
	public CanvasCanvasConfigEntityClassInfo() {

	}

	public Class<CanvasConfig> getEntityClass() {
		return com.evmemex.datastore.model.Canvas.CanvasConfig.class;
	}

	/**
	 * Returns only known keys with their decoded values. For example,
	 * {"title":"Hi","extra":{"a":1}} gives {title="Hi"}. A top-level JSON null consumes the token
	 * and returns an empty map, so applyJsonMap then changes nothing.
	 */
	public java.util.Map<java.lang.String, java.lang.Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
		java.util.Map<java.lang.String, java.lang.Object> evaluateJsonMap = new java.util.HashMap<>();
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.nextNull();
		} else {
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String nextName = jsonReader.nextName();
				TypeToken typeToken = deserializeFields.get(nextName);
				if (typeToken != null) {
					// Gson's built-in String and Boolean adapters return null for a JSON null. The
					// key is still stored, so applyJsonMap will clear that field rather than leave
					// it unchanged. If a key appears twice, the later value replaces the earlier
					// one in the map.
					Object value = gson.getAdapter(typeToken).read(jsonReader);
					evaluateJsonMap.put(nextName, value);
				} else {
					// An unknown key's whole value, including any nested object or array, must be
					// consumed here. Otherwise the next nextName call would find the reader in the
					// wrong position.
					jsonReader.skipValue();
				}
			}
			jsonReader.endObject();
		}
		return evaluateJsonMap;
	}

	/**
	 * Only keys present in the map are touched, so a map holding just "title" changes only the
	 * title. containsKey is used instead of a null check so that an explicit null clears a field.
	 * The isPartial flag is only passed on to the children. A value of the wrong type in the map
	 * throws a ClassCastException at its cast.
	 */
	public void applyJsonMap(CanvasConfig theEntity, java.util.Map<java.lang.String, ?> theMap, boolean isPartial) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		if (theMap.containsKey("image_uri")) {
			entity.setImage((java.lang.String) theMap.get("image_uri"));
		}
		if (theMap.containsKey("header")) {
			entity.setHeader((java.lang.String) theMap.get("header"));
		}
		if (theMap.containsKey("title")) {
			entity.setTitle((java.lang.String) theMap.get("title"));
		}
		if (theMap.containsKey("subtitle")) {
			entity.setSubtitle((java.lang.String) theMap.get("subtitle"));
		}
		if (theMap.containsKey("body")) {
			entity.setBodyText((java.lang.String) theMap.get("body"));
		}
		if (theMap.containsKey("footer")) {
			entity.setFooter((java.lang.String) theMap.get("footer"));
		}
		if (theMap.containsKey("cta_info")) {
			entity.setCtaInfo((java.lang.String) theMap.get("cta_info"));
		}
		if (theMap.containsKey("cta_1_label")) {
			entity.setPrimaryButtonText((java.lang.String) theMap.get("cta_1_label"));
		}
		if (theMap.containsKey("cta_1_uri")) {
			entity.setPrimaryButtonAction((java.lang.String) theMap.get("cta_1_uri"));
		}
		if (theMap.containsKey("cta_2_label")) {
			entity.setSecondaryButtonText((java.lang.String) theMap.get("cta_2_label"));
		}
		if (theMap.containsKey("cta_2_uri")) {
			entity.setSecondaryButtonAction((java.lang.String) theMap.get("cta_2_uri"));
		}
		if (theMap.containsKey("dismissible")) {
			entity.setDismissible((java.lang.Boolean) theMap.get("dismissible"));
		}
		if (theMap.containsKey("variant_type")) {
			entity.setVariantType((java.lang.String) theMap.get("variant_type"));
		}
		// The children are rebuilt, not merged. A new RealmList replaces the current one, then one
		// new CanvasEntry is created per map, in input order. So two maps give a list of exactly
		// two fresh entries whatever the list held before. Each child is created with this entity
		// as its context.
		if (theMap.containsKey("body_list")) {
			java.util.List<?> jsonMapList = (java.util.List<?>) theMap.get("body_list");
			EntityClassInfo<CanvasEntry> entityClassInfo = (EntityClassInfo<CanvasEntry>) EntityClassInfo.Companion.from(CanvasEntry.class);
			java.util.List<CanvasEntry> list = new io.realm.RealmList<>();
			entity.setBodyList(list);
			for (JsonMapEntity<CanvasEntry> jsonMap : (java.util.List<JsonMapEntity<CanvasEntry>>) jsonMapList) {
				CanvasEntry entry = entityClassInfo.newInstance(true, entity);
				entityClassInfo.applyJsonMap(entry, jsonMap.getMap(), isPartial);
				list.add(entry);
			}
		}
		// Follows the same rebuild pattern as body_list. Each CtaPlan map becomes a new child
		// created through CtaPlan's class info, with this entity passed as context.
		if (theMap.containsKey("cta_plans")) {
			java.util.List<?> jsonMapList = (java.util.List<?>) theMap.get("cta_plans");
			EntityClassInfo<CtaPlan> entityClassInfo = (EntityClassInfo<CtaPlan>) EntityClassInfo.Companion.from(CtaPlan.class);
			java.util.List<CtaPlan> list = new io.realm.RealmList<>();
			entity.setCtaPlans(list);
			for (JsonMapEntity<CtaPlan> jsonMap : (java.util.List<JsonMapEntity<CtaPlan>>) jsonMapList) {
				CtaPlan plan = entityClassInfo.newInstance(true, entity);
				entityClassInfo.applyJsonMap(plan, jsonMap.getMap(), isPartial);
				list.add(plan);
			}
		}
	}

	/**
	 * A null entity is written as a JSON null. Otherwise every key is written each time, including
	 * null values, and whether nulls appear in the output depends on the JsonWriter's
	 * serializeNulls setting. Key names match those in deserializeFields, so the output can be
	 * read back by evaluateJsonMap.
	 */
	public void copyToJson(CanvasConfig theEntity, Gson gson, JsonWriter jsonWriter) throws IOException {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		if (entity == null) {
			jsonWriter.nullValue();
		} else {
			jsonWriter.beginObject();
			jsonWriter.name("image_uri");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getImage());
			jsonWriter.name("header");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getHeader());
			jsonWriter.name("title");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getTitle());
			jsonWriter.name("subtitle");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getSubtitle());
			jsonWriter.name("body");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getBodyText());
			jsonWriter.name("footer");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getFooter());
			jsonWriter.name("cta_info");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getCtaInfo());
			jsonWriter.name("cta_1_label");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getPrimaryButtonText());
			jsonWriter.name("cta_1_uri");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getPrimaryButtonAction());
			jsonWriter.name("cta_2_label");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getSecondaryButtonText());
			jsonWriter.name("cta_2_uri");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getSecondaryButtonAction());
			jsonWriter.name("dismissible");
			gson.getAdapter(new TypeToken<Boolean>() {
			}).write(jsonWriter, entity.isDismissible());
			jsonWriter.name("variant_type");
			gson.getAdapter(new TypeToken<String>() {
			}).write(jsonWriter, entity.getVariantType());
			// On the way out, the lists are written with Gson's adapter for List<CanvasEntry> and
			// List<CtaPlan>. On the way in, they are read as JsonMapEntity maps, so the two
			// directions use different adapters.
			jsonWriter.name("body_list");
			gson.getAdapter(new TypeToken<List<CanvasEntry>>() {
			}).write(jsonWriter, entity.getBodyList());
			jsonWriter.name("cta_plans");
			gson.getAdapter(new TypeToken<List<CtaPlan>>() {
			}).write(jsonWriter, entity.getCtaPlans());
			jsonWriter.endObject();
		}
	}

	/**
	 * Each new instance gets a freshly generated id and two empty, non-null RealmLists, which
	 * satisfies the checks in validate. The companion init block runs last, so it can override any
	 * of these defaults.
	 */
	public CanvasConfig newInstance(boolean isProxy, Entity entityContext) {
		RealmCanvasConfig entity = new RealmCanvasConfig();
		entity.set_id(com.evmemex.datastore.model.Entity.Companion.generateId());
		entity.setBodyList(new io.realm.RealmList<>());
		entity.setCtaPlans(new io.realm.RealmList<>());
		((kotlin.jvm.functions.Function1) com.evmemex.datastore.model.Canvas.CanvasConfig.Companion.getInitBlock()).invoke(entity);
		return entity;
	}

	/**
	 * Copies onto theDestination when one is given, or else onto a new instance. With keepId
	 * false, the result keeps its own id: the newly generated one, or the destination's existing
	 * one. For example, clone(a, null, false, ctx) returns a copy of a with a different id.
	 */
	public CanvasConfig clone(CanvasConfig theEntity, CanvasConfig theDestination, boolean keepId, Entity cloneContext) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		// newInstance generates an id here. That id is overwritten only when keepId is true.
		RealmCanvasConfig result = (RealmCanvasConfig) ((theDestination != null) ? theDestination : newInstance(false, cloneContext));
		if (keepId) {
			result.set_id(entity.get_id());
		}
		result.setImage(entity.getImage());
		result.setHeader(entity.getHeader());
		result.setTitle(entity.getTitle());
		result.setSubtitle(entity.getSubtitle());
		result.setBodyText(entity.getBodyText());
		result.setFooter(entity.getFooter());
		result.setCtaInfo(entity.getCtaInfo());
		result.setPrimaryButtonText(entity.getPrimaryButtonText());
		result.setPrimaryButtonAction(entity.getPrimaryButtonAction());
		result.setSecondaryButtonText(entity.getSecondaryButtonText());
		result.setSecondaryButtonAction(entity.getSecondaryButtonAction());
		result.setDismissible(entity.isDismissible());
		result.setVariantType(entity.getVariantType());
		// The child lists are deep-copied through cloneList with the same keepId. The copy
		// therefore holds distinct child objects instead of sharing them with the source. A null
		// source list is copied as null.
		java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> bodyList = entity.getBodyList();
		if (bodyList != null) {
			java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> clonedBodyList = EntityClassInfo.Companion.cloneList(bodyList, null, keepId);
			result.setBodyList(clonedBodyList);
		} else {
			result.setBodyList(null);
		}
		java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan> ctaPlans = entity.getCtaPlans();
		if (ctaPlans != null) {
			java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan> clonedCtaPlans = EntityClassInfo.Companion.cloneList(ctaPlans, null, keepId);
			result.setCtaPlans(clonedCtaPlans);
		} else {
			result.setCtaPlans(null);
		}
		return result;
	}

	/**
	 * Each key lookup here and below returns null, for both the map and the entity forms. As far
	 * as these methods go, a canvas config has no local, server or unique key to match on.
	 */
	public java.lang.String getLocalPrimaryKeyValue(java.util.Map<java.lang.String, ?> theMap) {
		return null;
	}

	public java.lang.String getServerPrimaryKeyValue(java.util.Map<java.lang.String, ?> theMap) {
		return null;
	}

	public java.lang.String getUniquePropertyValue(java.util.Map<java.lang.String, ?> theMap) {
		return null;
	}

	public java.lang.String getServerPrimaryKeyValue(CanvasConfig theEntity) {
		return null;
	}

	public java.lang.String getServerPrimaryKeyFieldName() {
		return null;
	}

	public java.lang.String getUniquePropertyValue(CanvasConfig theEntity) {
		return null;
	}

	public java.lang.String getUniquePropertyFieldName() {
		return null;
	}

	/**
	 * Returns the first problem found instead of throwing it, checking the id, then the body list,
	 * then the CTA plans, in that order. It returns null when all three are set. The cast sits
	 * outside the try, so a non-Realm entity still throws.
	 */
	public java.lang.Exception validate(CanvasConfig theEntity) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		try {
			if (entity.get_id() == null) {
				return new com.evmemex.datastore.EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
			}
			if (entity.getBodyList() == null) {
				return new com.evmemex.datastore.EntityClassInfo.PropertyValidationException("getBodyList", "java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry>", null);
			}
			if (entity.getCtaPlans() == null) {
				return new com.evmemex.datastore.EntityClassInfo.PropertyValidationException("getCtaPlans", "java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan>", null);
			}
			return null;
		} catch (java.lang.Exception error) {
			return error;
		}
	}

	/**
	 * Children are deleted before the parent. Once the entity is deleted from Realm, its lists can
	 * no longer be read. The raw backing fields are used here, and a null list is skipped.
	 */
	public void cascadeDelete(CanvasConfig theEntity, boolean preserveSelf) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		if (entity.get_bodyList() != null) {
			entity.get_bodyList().deleteAllFromRealm();
		}
		if (entity.get_ctaPlans() != null) {
			entity.get_ctaPlans().deleteAllFromRealm();
		}
		// With preserveSelf true, only the children are removed and the config object stays.
		if (preserveSelf != true) {
			io.realm.RealmObject.deleteFromRealm(entity);
		}
	}

	/**
	 * Only the children are consulted: the result is true when any entry in either list is dirty.
	 * A null entity reports false.
	 */
	public boolean isDirty(CanvasConfig theEntity) {
		return (theEntity != null) && ((EntityClassInfo.Companion.anyDirty(theEntity.getBodyList())) || (EntityClassInfo.Companion.anyDirty(theEntity.getCtaPlans())));
	}

	/**
	 * Passes the flag down to every child in both lists. Both lists must be non-null, as
	 * newInstance provides, or the loops throw.
	 */
	public void setDirty(CanvasConfig theEntity, boolean dirty) {
		if (theEntity != null) {
			java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> bodyList = theEntity.getBodyList();
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CanvasEntry> entryInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CanvasEntry.class);
			for (com.evmemex.datastore.model.Canvas.CanvasEntry entry : bodyList) {
				entryInfo.setDirty(entry, dirty);
			}
			java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan> ctaPlans = theEntity.getCtaPlans();
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CtaPlan> planInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CtaPlan.class);
			for (com.evmemex.datastore.model.Canvas.CtaPlan plan : ctaPlans) {
				planInfo.setDirty(plan, dirty);
			}
		}
	}

	/**
	 * Works like isDirty: the result is true only when some child in either list is marked
	 * partial.
	 */
	public boolean isPartial(CanvasConfig theEntity) {
		return (theEntity != null) && ((EntityClassInfo.Companion.anyPartial(theEntity.getBodyList())) || (EntityClassInfo.Companion.anyPartial(theEntity.getCtaPlans())));
	}

	/**
	 * Passes the partial flag down to every CanvasEntry and CtaPlan. Like setDirty, it needs both
	 * lists to be non-null.
	 */
	public void setPartial(CanvasConfig theEntity, boolean partial) {
		if (theEntity != null) {
			java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> bodyList = theEntity.getBodyList();
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CanvasEntry> entryInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CanvasEntry.class);
			for (com.evmemex.datastore.model.Canvas.CanvasEntry entry : bodyList) {
				entryInfo.setPartial(entry, partial);
			}
			java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan> ctaPlans = theEntity.getCtaPlans();
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CtaPlan> planInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CtaPlan.class);
			for (com.evmemex.datastore.model.Canvas.CtaPlan plan : ctaPlans) {
				planInfo.setPartial(plan, partial);
			}
		}
	}

	/**
	 * Field names here are the entity's property names, not the JSON keys: "image" rather than
	 * "image_uri", "bodyText" rather than "body", and "_bodyList" for the raw list. An unknown
	 * name throws a RuntimeException. The result is cast unchecked to V, so asking for the wrong
	 * type fails at the caller.
	 */
	public <V> V getFieldValue(CanvasConfig theEntity, java.lang.String theField) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		if (theField.equals("_id")) {
			return (V) entity.get_id();
		} else if (theField.equals("image")) {
			return (V) entity.getImage();
		} else if (theField.equals("header")) {
			return (V) entity.getHeader();
		} else if (theField.equals("title")) {
			return (V) entity.getTitle();
		} else if (theField.equals("subtitle")) {
			return (V) entity.getSubtitle();
		} else if (theField.equals("bodyText")) {
			return (V) entity.getBodyText();
		} else if (theField.equals("_bodyList")) {
			return (V) entity.get_bodyList();
		} else if (theField.equals("_ctaPlans")) {
			return (V) entity.get_ctaPlans();
		} else if (theField.equals("footer")) {
			return (V) entity.getFooter();
		} else if (theField.equals("ctaInfo")) {
			return (V) entity.getCtaInfo();
		} else if (theField.equals("primaryButtonText")) {
			return (V) entity.getPrimaryButtonText();
		} else if (theField.equals("primaryButtonAction")) {
			return (V) entity.getPrimaryButtonAction();
		} else if (theField.equals("secondaryButtonText")) {
			return (V) entity.getSecondaryButtonText();
		} else if (theField.equals("secondaryButtonAction")) {
			return (V) entity.getSecondaryButtonAction();
		} else if (theField.equals("isDismissible")) {
			// The boolean is boxed first so that it can be returned through the generic V.
			return (V) ((java.lang.Boolean) entity.isDismissible());
		} else if (theField.equals("variantType")) {
			return (V) entity.getVariantType();
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvasConfig doesn't have field: %s", theField));
		}
	}

	/**
	 * Uses the same names as getFieldValue. The two list fields expect a RealmList and the flag
	 * expects a Boolean. Any other type throws a ClassCastException, and an unknown name throws a
	 * RuntimeException.
	 */
	public <V> void setFieldValue(CanvasConfig theEntity, java.lang.String theField, V theValue) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		if (theField.equals("_id")) {
			entity.set_id(((java.lang.String) theValue));
		} else if (theField.equals("image")) {
			entity.setImage(((java.lang.String) theValue));
		} else if (theField.equals("header")) {
			entity.setHeader(((java.lang.String) theValue));
		} else if (theField.equals("title")) {
			entity.setTitle(((java.lang.String) theValue));
		} else if (theField.equals("subtitle")) {
			entity.setSubtitle(((java.lang.String) theValue));
		} else if (theField.equals("bodyText")) {
			entity.setBodyText(((java.lang.String) theValue));
		} else if (theField.equals("_bodyList")) {
			entity.set_bodyList(((io.realm.RealmList) theValue));
		} else if (theField.equals("_ctaPlans")) {
			entity.set_ctaPlans(((io.realm.RealmList) theValue));
		} else if (theField.equals("footer")) {
			entity.setFooter(((java.lang.String) theValue));
		} else if (theField.equals("ctaInfo")) {
			entity.setCtaInfo(((java.lang.String) theValue));
		} else if (theField.equals("primaryButtonText")) {
			entity.setPrimaryButtonText(((java.lang.String) theValue));
		} else if (theField.equals("primaryButtonAction")) {
			entity.setPrimaryButtonAction(((java.lang.String) theValue));
		} else if (theField.equals("secondaryButtonText")) {
			entity.setSecondaryButtonText(((java.lang.String) theValue));
		} else if (theField.equals("secondaryButtonAction")) {
			entity.setSecondaryButtonAction(((java.lang.String) theValue));
		} else if (theField.equals("isDismissible")) {
			entity.setDismissible(((java.lang.Boolean) theValue));
		} else if (theField.equals("variantType")) {
			entity.setVariantType(((java.lang.String) theValue));
		} else {
			throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCanvasConfig doesn't have field: %s", theField));
		}
	}

	/**
	 * This method names no DAO class for canvas configs.
	 */
	public Class<? extends Dao<CanvasConfig, ?>> getDaoClass() {
		return null;
	}

	/**
	 * The config itself adds no backlinks here. It asks each child's class info to set up its own.
	 * The lists must be non-null, and the class info is looked up again on each pass of the loop.
	 */
	public void ensureBacklinks(CanvasConfig theEntity) {
		RealmCanvasConfig entity = (RealmCanvasConfig) theEntity;
		java.util.List<com.evmemex.datastore.model.Canvas.CanvasEntry> bodyList = entity.getBodyList();
		for (com.evmemex.datastore.model.Canvas.CanvasEntry entry : bodyList) {
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CanvasEntry> entryInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CanvasEntry.class);
			entryInfo.ensureBacklinks(entry);
		}
		java.util.List<com.evmemex.datastore.model.Canvas.CtaPlan> ctaPlans = entity.getCtaPlans();
		for (com.evmemex.datastore.model.Canvas.CtaPlan plan : ctaPlans) {
			EntityClassInfo<com.evmemex.datastore.model.Canvas.CtaPlan> planInfo = EntityClassInfo.Companion.from(com.evmemex.datastore.model.Canvas.CtaPlan.class);
			planInfo.ensureBacklinks(plan);
		}
	}
}
