/*
 * Describes the Realm-backed feature entity, which has no server key and is identified by its
 * unique _name property. evaluateJsonMap reads no fields and copyToJson writes an empty object, so
 * its data moves through clone and the named field accessors. It has no nested objects, and its
 * dirty and partial state are fixed at false. Most methods that take a Feature cast it to
 * RealmFeature.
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
import com.evmemex.datastore.model.Feature;
import com.evmemex.datastore.model.FeatureDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeatureEntityClassInfo implements EntityClassInfo<Feature> {

  /**
   * No JSON keys are registered, so evaluateJsonMap skips every value in the object.
   */
  private static final Map<String, TypeToken> deserializeFields;

  static {
    deserializeFields = new HashMap<String, TypeToken>();
  }

  @Override
  public Class<Feature> getEntityClass() {
    return Feature.class;
  }

  @Override
  public Class<? extends Dao<Feature, ?>> getDaoClass() {
    return FeatureDao.class;
  }

  @Override
  public String getServerPrimaryKeyFieldName() {
    // There is no server primary key, so identity comes from the unique property named below.
    return null;
  }

  @Override
  public String getUniquePropertyFieldName() {
    return "_name";
  }

  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> map) {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Feature entity) {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> map) {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final Feature entity) {
    return entity != null
        ? entity.get_name()
        : null;
  }
  
  /**
   * The unique name is read only from an entity, and a JSON map never supplies it, which matches
   * the empty deserializeFields table.
   */
  @Override
  public String getUniquePropertyValue(final Map<String, ?> map) {
    return null;
  }

  @Override
  public Map<String, Object> evaluateJsonMap(
      final Gson gson,
      final JsonReader reader
  ) throws IOException {
    // With no registered keys this returns an empty map for both a null and an object; skipValue
    // still consumes each value, so the reader ends after the object.
    final Map<String, Object> map = new HashMap<>();
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
    } else {
      reader.beginObject();
      while (reader.hasNext()) {
        String fieldName = reader.nextName();
        TypeToken typeToken = deserializeFields.get(fieldName);
        if (typeToken != null) {
          map.put(fieldName, gson.getAdapter(typeToken).read(reader));
        } else {
          reader.skipValue();
        }
      }
      reader.endObject();
    }
    return map;
  }

  @Override
  public void applyJsonMap(
      final Feature targetEntity,
      final Map<String, ?> map,
      final boolean includeLocal
  ) {
    RealmFeature target = (RealmFeature)(targetEntity);
  }

  @Override
  public void copyToJson(
      final Feature entity,
      final Gson gson,
      final JsonWriter writer
  ) throws IOException {
    // A null entity writes JSON null; otherwise an empty object {} is written because no
    // properties are serialized.
    if (entity == null) {
      writer.nullValue();
      return;
    }
    RealmFeature realmFeature = (RealmFeature)(entity);
    writer.beginObject();

    writer.endObject();
  }

  @Override
  public Feature newInstance(
      final boolean nested, final Entity parentEntity
  ) {
    final RealmFeature instance = new RealmFeature();
    // Only a fresh local id is set before the init block runs, and parentEntity plays no part.
    instance.set_id(Entity.Companion.generateId());
    Feature.Companion.getInitBlock().invoke(instance);
    return instance;
  }

  @Override
  public Feature clone(
      final Feature sourceEntity,
      final Feature targetEntity,
      final boolean includeLocal,
      final Entity parentEntity
  ) {
    RealmFeature source = (RealmFeature)(sourceEntity);
    // parentEntity is used only when a new target has to be created. Name, payload and toggle are
    // always copied, and _id only with includeLocal.
    RealmFeature target = (RealmFeature)(targetEntity != null
        ? targetEntity
        : newInstance(false, parentEntity));
    if (includeLocal) {
      target.set_id(source.get_id());
    }
    target.set_name(source.get_name());
    target.set_payload(source.get_payload());
    target.set_toggle(source.get_toggle());
    return (Feature)(target);
  }

  @Override
  public Exception validate(final Feature targetEntity) {
    RealmFeature target = (RealmFeature)(targetEntity);
    try {
      // Id, name and toggle are required; the first missing one is returned as an exception, and
      // null means the entity is valid.
      if (target.get_id() == null) {
        return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
      }
      if (target.get_name() == null) {
        return new EntityClassInfo.PropertyValidationException("get_name", "java.lang.String", null);
      }
      if (target.get_toggle() == null) {
        return new EntityClassInfo.PropertyValidationException("get_toggle", "com.evmemex.datastore.model.Feature.Toggle", null);
      }
    } catch (Exception e) {
      return e;
    }
    return null;
  }

  @Override
  public void cascadeDelete(
      final Feature targetEntity,
      final boolean markAsDeleted
  ) {
    RealmFeature target = (RealmFeature)(targetEntity);
    // There are no nested objects to cascade to, and the row is removed only when markAsDeleted is
    // false.
    if (!markAsDeleted) {
      RealmObject.deleteFromRealm(target);
    }
  }

  @Override
  public boolean isDirty(final Feature entity) {
    // Features have no dirty tracking, so this returns false for every input, and setDirty ignores
    // its arguments.
    return false;
  }

  @Override
  public void setDirty(final Feature entity, final boolean isDirty) {
  }

  @Override
  public boolean isPartial(final Feature entity) {
    // Likewise a feature is never partial, and setPartial does nothing.
    return false;
  }

  @Override
  public void setPartial(final Feature entity, final boolean isPartial) {
  }

  @Override
  public <V> V getFieldValue(
      final Feature entity,
      final String fieldName
  ) {
    RealmFeature realmObj = (RealmFeature)(entity);
    // Accepts "_id", "_name", "__toggle" and "_payload"; any other name throws a RuntimeException
    // that names the field.
    if (fieldName.equals("_id")) {
      return (V)(realmObj.get_id());
    }
    if (fieldName.equals("_name")) {
      return (V)(realmObj.get_name());
    }
    if (fieldName.equals("__toggle")) {
      return (V)(realmObj.get__toggle());
    }
    if (fieldName.equals("_payload")) {
      return (V)(realmObj.get_payload());
    }
    throw new RuntimeException(
        String.format(
            "Entity com.evmemex.datastore.realm.entity.RealmFeature doesn't have field: %s",
            fieldName));
  }

  @Override
  public <V> void setFieldValue(
      final Feature entity,
      final String fieldName,
      final V fieldValue
  ) {
    RealmFeature realmObj = (RealmFeature)(entity);
    // Each value must be a String, including for "__toggle", which goes to set__toggle.
    if (fieldName.equals("_id")) {
      realmObj.set_id((String)(fieldValue));
      return;
    }
    if (fieldName.equals("_name")) {
      realmObj.set_name((String)(fieldValue));
      return;
    }
    if (fieldName.equals("__toggle")) {
      realmObj.set__toggle((String)(fieldValue));
      return;
    }
    if (fieldName.equals("_payload")) {
      realmObj.set_payload((String)(fieldValue));
      return;
    }
    throw new RuntimeException(
        String.format(
            "Entity com.evmemex.datastore.realm.entity.RealmFeature doesn't have field: %s",
            fieldName));
  }

  @Override
  public void ensureBacklinks(final Feature entity) {
    // There are no nested objects, so no backlinks are set.
    RealmFeature realmObj = (RealmFeature)(entity);
  }
}
