/*
 * Maps a time entry between Realm storage and JSON, and manages the entry's header, content and
 * optional billed document through each nested type's own EntityClassInfo, looked up with
 * EntityClassInfo.Companion.from. Reading is two steps: evaluateJsonMap turns a JSON object into a
 * map of typed values, then applyJsonMap writes that map onto an existing RealmTime. copyToJson
 * writes the same six JSON keys back out. newInstance, clone, cascadeDelete, the dirty and partial
 * methods and ensureBacklinks each act on the entry and then pass on to the same three nested
 * objects.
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
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.LinkedDocument;
import com.evmemex.datastore.model.MutableLinkedDocument;
import com.evmemex.datastore.model.MutableTime;
import com.evmemex.datastore.model.Time;
import com.evmemex.datastore.model.TimeDao;
import com.evmemex.datastore.model.TimeHeader;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TimeEntityClassInfo implements EntityClassInfo<Time> {

  @Override
  public Class<Time> getEntityClass() {
    return Time.class;
  }

  @Override
  public Class<? extends Dao<Time, ?>> getDaoClass() {
    return TimeDao.class;
  }

  /**
   * Reads the client-side key, which JSON carries as "local_id" and which applyJsonMap stores as
   * _id. A null map gives null, and so does a map without the key.
   */
  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> jsonMap) {
    if (null != jsonMap) {
      final String primaryKeyFieldName = "local_id";

      return (String) jsonMap.get(primaryKeyFieldName);
    }

    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Time entity) {
    if (null != entity) {
      return entity.getServerId();
    }

    return null;
  }

  /**
   * Reads the server key, which JSON carries as "id" and which the entity holds as serverId. A
   * missing key gives null.
   */
  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> jsonMap) {
    if (null != jsonMap) {
      final String primaryKeyFieldName = "id";

      return (String) jsonMap.get(primaryKeyFieldName);
    }

    return null;
  }

  /**
   * Lists the JSON keys that evaluateJsonMap keeps, each with the Gson type used to read it. The
   * three nested objects are read as JsonMapEntity wrappers rather than entities, so that
   * applyJsonMap can merge them field by field into nested objects that already exist.
   */
  private static final Map<String,TypeToken> deserializeFields = new HashMap<>();
  static {
    deserializeFields.put("local_id",  new TypeToken<String>() {});
    deserializeFields.put("id",  new TypeToken<String>() {});
    deserializeFields.put("revision_id",  new TypeToken<String>() {});
    deserializeFields.put("header",  new TypeToken<JsonMapEntity<TimeHeader>>() {});
    deserializeFields.put("content",  new TypeToken<JsonMapEntity<Time.Content>>() {});
    deserializeFields.put("billed_document",  new TypeToken<JsonMapEntity<LinkedDocument>>() {});
  }

  /**
   * A JSON null returns an empty map, so applyJsonMap then changes nothing. Keys not in
   * deserializeFields are skipped. If a key repeats, the later value replaces the earlier one. For
   * example, {"id":"a","x":1} gives the map {id=a}.
   */
  @Override
  public Map<String, Object> evaluateJsonMap(final Gson gson, final JsonReader jsonReader) throws IOException {
    final Map<String, Object> jsonMap = new HashMap<>();

    if (JsonToken.NULL == jsonReader.peek()) {
      jsonReader.nextNull();
    } else {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        final TypeToken deserializeType = deserializeFields.get(name);

        if (deserializeType != null) {
          final Object value = gson.getAdapter(deserializeType).read(jsonReader);
          jsonMap.put(name, value);
        } else {
          jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
    }

    return jsonMap;
  }

  /**
   * Only keys present in the map are applied, so a partial update leaves every other field as it
   * was. The local id is taken only when fromClient is true; server data cannot replace it.
   */
  @Override
  public void applyJsonMap(final Time entity, final Map<String, ?> jsonMap, final boolean fromClient) {
    final RealmTime realmTime = (RealmTime) entity;

    if (jsonMap.containsKey("local_id") && fromClient) {
      realmTime.set_id((String) jsonMap.get("local_id"));
    }
    if (jsonMap.containsKey("id")) {
      realmTime.setServerId((String) jsonMap.get("id"));
    }
    if (jsonMap.containsKey("revision_id")) {
      realmTime.setRevisionId((String) jsonMap.get("revision_id"));
    }
    // Merges into the header already attached to the entity, so the header must exist, as
    // newInstance ensures.
    if (jsonMap.containsKey("header")) {
      final JsonMapEntity nestedJsonEntity = (JsonMapEntity) jsonMap.get("header");
      final EntityClassInfo nestedEntityUtil = EntityClassInfo.Companion.from(TimeHeader.class);
      final TimeHeader nestedEntity = realmTime.getHeader();
      nestedEntityUtil.applyJsonMap(nestedEntity, nestedJsonEntity.getMap(), fromClient);
    }
    if (jsonMap.containsKey("content")) {
      final JsonMapEntity nestedJsonEntity = (JsonMapEntity) jsonMap.get("content");
      final EntityClassInfo nestedEntityUtil = EntityClassInfo.Companion.from(Time.Content.class);
      final RealmTimeContent nestedEntity = realmTime.getContent();
      nestedEntityUtil.applyJsonMap(nestedEntity, nestedJsonEntity.getMap(), fromClient);
      // Resets the content's back-reference to this entry after the merge.
      nestedEntity.setPTime(realmTime);
    }
    // When the key is present with a null value, the billed document is removed. When the value is
    // non-null and the entry has no billed document yet, one is created first with this entry as
    // its root, and the map is then merged into it. When the key is absent, the billed document is
    // left alone.
    if (jsonMap.containsKey("billed_document")) {
      final JsonMapEntity nestedJsonEntity = (JsonMapEntity) jsonMap.get("billed_document");
      final EntityClassInfo nestedEntityUtil = EntityClassInfo.Companion.from(LinkedDocument.class);
      LinkedDocument nestedEntity = realmTime.getBilledDocument();
      if(nestedJsonEntity != null) {
        if(nestedEntity == null) {
          nestedEntity = (MutableLinkedDocument) nestedEntityUtil.newInstance(true, realmTime);
          realmTime.setBilledDocument(nestedEntity);
        }
        nestedEntityUtil.applyJsonMap(nestedEntity, nestedJsonEntity.getMap(), fromClient);
      } else {
        realmTime.setBilledDocument(null);
      }
    }
  }

  /**
   * Writes every key on every call, including null values, which go through the adapter. The
   * nested objects are written with entity adapters here, while evaluateJsonMap reads them back as
   * JsonMapEntity maps.
   */
  @Override
  public void copyToJson(final Time entity, final Gson gson, final JsonWriter jsonWriter) throws IOException {
    if (null == entity) {
      jsonWriter.nullValue();
      return;
    }

    final RealmTime realmTime = (RealmTime) entity;
    jsonWriter.beginObject();
    jsonWriter.name("local_id");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTime.get_id());
    jsonWriter.name("id");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTime.getServerId());
    jsonWriter.name("revision_id");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTime.getRevisionId());
    jsonWriter.name("header");
    gson.getAdapter(new TypeToken<TimeHeader>() {}).write(jsonWriter, realmTime.getHeader());
    jsonWriter.name("content");
    gson.getAdapter(new TypeToken<Time.Content>() {}).write(jsonWriter, realmTime.getContent());
    jsonWriter.name("billed_document");
    gson.getAdapter(new TypeToken<LinkedDocument>() {}).write(jsonWriter, realmTime.getBilledDocument());
    jsonWriter.endObject();
  }

  /**
   * Builds the entry with a fresh local id, a new header and new content whose root is this entry,
   * no billed document, not deleted and not dirty. The Time init block runs last, so it sees the
   * nested objects already set.
   */
  @Override
  public Time newInstance(final boolean isNew, Entity rootEntity) {
    final RealmTime newEntity = new RealmTime();
    newEntity.set_id(Entity.Companion.generateId());
    newEntity.setHeader((RealmTimeHeader) EntityClassInfo.Companion.from(TimeHeader.class).newInstance(isNew, newEntity));
    newEntity.setContent((RealmTimeContent) EntityClassInfo.Companion.from(Time.Content.class).newInstance(isNew, newEntity));
    newEntity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
    newEntity.set_isDirty(false);
    Time.Companion.getInitBlock().invoke(newEntity);
    return newEntity;
  }

  /**
   * When dest is null, the target comes from newInstance(false), which gives it a generated id.
   * The source id replaces that id only when isPrimary is true, so a copy that is not primary
   * keeps its own local identity.
   */
  @Override
  public Time clone(final Time source, final Time dest, final boolean isPrimary, Entity rootEntity) {
    final RealmTime realmSource = (RealmTime) source;
    final RealmTime realmDest = (RealmTime) (dest != null ? dest : newInstance(false, rootEntity));

    if (isPrimary) {
      realmDest.set_id(realmSource.get_id());
    }

    realmDest.setServerId(realmSource.getServerId());
    realmDest.setRevisionId(realmSource.getRevisionId());
    realmDest.set_isDirty(realmSource.get_isDirty());

    // Each nested object is cloned into a new instance, with dest passed as null, and then
    // attached. This replaces whatever header, content or billed document the target had. A null
    // in the source clears the target's field.
    final RealmTimeHeader nestedEntitySource = realmSource.getHeader();
    if (nestedEntitySource != null) {
      final EntityClassInfo nestedEntityUtil = EntityClassInfo.Companion.from(TimeHeader.class);
      final RealmTimeHeader nestedEntityDest =
          (RealmTimeHeader) nestedEntityUtil.clone(nestedEntitySource, null, isPrimary, realmDest);
      realmDest.setHeader(nestedEntityDest);
    } else {
      realmDest.setHeader(null);
    }
    final RealmTimeContent nestedEntitySource1 = realmSource.getContent();
    if (nestedEntitySource1 != null) {
      final EntityClassInfo nestedEntityUtil1 = EntityClassInfo.Companion.from(Time.Content.class);
      final RealmTimeContent nestedEntityDest1 =
          (RealmTimeContent) nestedEntityUtil1.clone(nestedEntitySource1, null, isPrimary, realmDest);
      realmDest.setContent(nestedEntityDest1);
    } else {
      realmDest.setContent(null);
    }
    final LinkedDocument nestedEntitySource2 = realmSource.getBilledDocument();
    if (nestedEntitySource2 != null) {
      final EntityClassInfo nestedEntityUtil2 = EntityClassInfo.Companion.from(LinkedDocument.class);
      final LinkedDocument nestedEntityDest2 =
          (LinkedDocument) nestedEntityUtil2.clone(nestedEntitySource2, null, isPrimary, realmDest);
      realmDest.setBilledDocument(nestedEntityDest2);
    } else {
      realmDest.setBilledDocument(null);
    }
    realmDest.setDeleteStatus(realmSource.getDeleteStatus());
    realmDest.setDirty(realmSource.isDirty());

    return realmDest;
  }

  @Override
  public Exception validate(final Time entity) {
    final RealmTime realmTime = (RealmTime) entity;

    try {
      if (null == realmTime.get_id()) {
        return new PropertyValidationException("get_id", "java.lang.String", null);
      }
      if (null == realmTime.getHeader()) {
        return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmTimeHeader", null);
      }
      if (null == realmTime.getContent()) {
        return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmTimeContent", null);
      }
      if (null == realmTime.getDeleteStatus()) {
        return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
      }
    } catch(Exception ex) { return ex; }
    return null;
  }

  @Override
  public String getUniquePropertyFieldName() {
    return null;
  }

  /**
   * Gives the field name used by getFieldValue and setFieldValue ("serverId"), not the JSON key
   * "id".
   */
  @Override
  public String getServerPrimaryKeyFieldName() {
    return "serverId";
  }

  @Override
  public String getUniquePropertyValue(final Time entity) {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  /**
   * Hands the header, content and billed document to their own class infos before the entry
   * itself. The entry is deleted only when dryRun is false.
   */
  @Override
  public void cascadeDelete(final Time entity, boolean dryRun) {
    final RealmTime realmTime = (RealmTime) entity;
    final RealmTimeHeader propertyEntity = realmTime.getHeader();
    if (propertyEntity != null) {
      final EntityClassInfo propertyEntityUtil = EntityClassInfo.Companion.from(TimeHeader.class);
      propertyEntityUtil.cascadeDelete(propertyEntity, false);
    }
    final RealmTimeContent propertyEntity1 = realmTime.getContent();
    if (propertyEntity1 != null) {
      final EntityClassInfo propertyEntityUtil1 = EntityClassInfo.Companion.from(Time.Content.class);
      propertyEntityUtil1.cascadeDelete(propertyEntity1, false);
    }
    // Uses the Realm-typed field directly, because the class info for this nested object is given
    // the stored Realm object.
    final RealmCommonLinkedDocument propertyEntity2 = realmTime.get_billedDocument();
    if (propertyEntity2 != null) {
      final EntityClassInfo propertyEntityUtil2 = EntityClassInfo.Companion.from(LinkedDocument.class);
      propertyEntityUtil2.cascadeDelete(propertyEntity2, false);
    }

    if (!dryRun) {
      RealmObject.deleteFromRealm(realmTime);
    }
  }

  /**
   * If the entry's own flag is set, that decides the result and the nested objects are not
   * checked. Otherwise the entry counts as dirty if any nested object reports dirty.
   */
  @Override
  public boolean isDirty(final Time entity) {
    boolean dirty = false;
    if (entity != null) {
      dirty = entity.get_isDirty();
      if (!dirty) {
        EntityClassInfo nestedEntityClassInfo;
        TimeHeader nestedEntity = entity.getHeader();
        nestedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
        dirty |= nestedEntityClassInfo.isDirty(nestedEntity);
        Time.Content nestedEntity1 = entity.getContent();
        nestedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
        dirty |= nestedEntityClassInfo.isDirty(nestedEntity1);
        LinkedDocument nestedEntity2 = entity.getBilledDocument();
        nestedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
        dirty |= nestedEntityClassInfo.isDirty(nestedEntity2);
      }
    }
    return dirty;
  }

  /**
   * Sets the flag on the entry and sends the same value down to all three nested objects.
   */
  @Override
  public void setDirty(final Time entity, boolean dirty) {
    if (entity != null) {
      final MutableTime mapped = (MutableTime) entity;

      mapped.set_isDirty(dirty);
      EntityClassInfo nestedEntityClassInfo;
      nestedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
      nestedEntityClassInfo.setDirty(entity.getHeader(), dirty);

      nestedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
      nestedEntityClassInfo.setDirty(entity.getContent(), dirty);

      nestedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
      nestedEntityClassInfo.setDirty(entity.getBilledDocument(), dirty);

    }
  }

  /**
   * The entry keeps no partial flag of its own. It is partial exactly when one of its nested
   * objects reports partial, and setPartial likewise only passes the value down.
   */
  @Override
  public boolean isPartial(final Time entity) {
    boolean partial = false;
    if (entity != null) {
      EntityClassInfo nestedEntityClassInfo;
      TimeHeader nestedEntity = entity.getHeader();
      nestedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
      partial |= nestedEntityClassInfo.isPartial(nestedEntity);
      Time.Content nestedEntity1 = entity.getContent();
      nestedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
      partial |= nestedEntityClassInfo.isPartial(nestedEntity1);
      LinkedDocument nestedEntity2 = entity.getBilledDocument();
      nestedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
      partial |= nestedEntityClassInfo.isPartial(nestedEntity2);
    }
    return partial;
  }

  @Override
  public void setPartial(final Time entity, boolean partial) {
    if (entity != null) {
      EntityClassInfo nestedEntityClassInfo;
      nestedEntityClassInfo = EntityClassInfo.Companion.from(TimeHeader.class);
      nestedEntityClassInfo.setPartial(entity.getHeader(), partial);

      nestedEntityClassInfo = EntityClassInfo.Companion.from(Time.Content.class);
      nestedEntityClassInfo.setPartial(entity.getContent(), partial);

      nestedEntityClassInfo = EntityClassInfo.Companion.from(LinkedDocument.class);
      nestedEntityClassInfo.setPartial(entity.getBilledDocument(), partial);
    }
  }

    /**
     * Field names here are the stored Realm field names, such as "_billedDocument" and
     * "_deleteStatus", not the JSON keys. Those two return the raw stored forms. An unknown name
     * throws a RuntimeException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(final Time entity, String fieldName) {
      final RealmTime realmTime = (RealmTime) entity;
        if (fieldName.equals("_id")) {
            return (V) realmTime.get_id();
        } else if (fieldName.equals("serverId")) {
          return (V) realmTime.getServerId();
        } else if (fieldName.equals("revisionId")) {
          return (V) realmTime.getRevisionId();
        } else if (fieldName.equals("_isDirty")) {
            return (V) (Boolean) realmTime.get_isDirty();
        } else if (fieldName.equals("header")) {
          return (V) realmTime.getHeader();
        } else if (fieldName.equals("content")) {
          return (V) realmTime.getContent();
        } else if (fieldName.equals("_billedDocument")) {
          return (V) realmTime.get_billedDocument();
        } else if (fieldName.equals("_deleteStatus")) {
          return (V) realmTime.get_deleteStatus();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTime doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(final Time entity, String fieldName, V fieldValue) {
      final RealmTime realmTime = (RealmTime) entity;
      if (fieldName.equals("_id")) {
        realmTime.set_id((String) fieldValue);
      } else if (fieldName.equals("serverId")) {
        realmTime.setServerId((String) fieldValue);
      } else if (fieldName.equals("revisionId")) {
          realmTime.setRevisionId((String) fieldValue);
      } else if (fieldName.equals("_isDirty")) {
        realmTime.set_isDirty((Boolean) fieldValue);
      } else if (fieldName.equals("header")) {
        realmTime.setHeader((RealmTimeHeader) fieldValue);
      } else if (fieldName.equals("content")) {
        realmTime.setContent((RealmTimeContent) fieldValue);
      } else if (fieldName.equals("_billedDocument")) {
          realmTime.set_billedDocument((RealmCommonLinkedDocument) fieldValue);
      } else if (fieldName.equals("_deleteStatus")) {
          realmTime.set_deleteStatus((String) fieldValue);
      } else {
          throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTime doesn't have field: %s", fieldName));
      }
    }

    /**
     * Content gets its back-reference to this entry set again before its own backlinks are
     * handled, so this expects content to be present. The billed document is handled only if one
     * exists.
     */
    @Override
    public void ensureBacklinks(final Time entity) {
      final RealmTime realmTime = (RealmTime) entity;
      EntityClassInfo nestedEntityUtil;
      final RealmTimeHeader nestedEntity = realmTime.getHeader();
      nestedEntityUtil = EntityClassInfo.Companion.from(TimeHeader.class);
      nestedEntityUtil.ensureBacklinks(nestedEntity);
      final RealmTimeContent nestedEntity1 = realmTime.getContent();
      nestedEntity1.setPTime(realmTime);
      nestedEntityUtil = EntityClassInfo.Companion.from(Time.Content.class);
      nestedEntityUtil.ensureBacklinks(nestedEntity1);
      final LinkedDocument nestedEntity2 = realmTime.getBilledDocument();
      if (nestedEntity2 != null) {
        nestedEntityUtil = EntityClassInfo.Companion.from(LinkedDocument.class);
        nestedEntityUtil.ensureBacklinks(nestedEntity2);
      }
    }
}
