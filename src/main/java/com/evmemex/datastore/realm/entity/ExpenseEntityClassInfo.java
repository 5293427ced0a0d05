/*
 * Describes how the Realm-backed expense entity is created, copied, validated, deleted and moved
 * to and from JSON, and hands each step for the nested header and content to the EntityClassInfo
 * found for CommonHeader and ExpenseContent. Incoming JSON goes through evaluateJsonMap, which
 * builds a map of the known keys, and then applyJsonMap, which writes that map onto an existing
 * RealmExpense; copyToJson writes the same five keys back out. Most methods that take an Expense
 * cast it to RealmExpense, so another Expense implementation fails with a ClassCastException.
 * Dirty state combines the expense's own flag with both nested objects, while partial state comes
 * from the nested objects alone.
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
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Expense;
import com.evmemex.datastore.model.ExpenseContent;
import com.evmemex.datastore.model.ExpenseDao;
import com.evmemex.datastore.model.MutableExpense;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExpenseEntityClassInfo implements EntityClassInfo<Expense> {

  /**
   * Maps each JSON key to the Gson type that evaluateJsonMap reads for it, and keys not listed
   * here are skipped. The header and content are read as JsonMapEntity wrappers, and applyJsonMap
   * later hands their inner map to the nested class info.
   */
  private static final Map<String, TypeToken> deserializeFields;

  static {
    deserializeFields = new HashMap<String, TypeToken>();
    deserializeFields.put("id", new TypeToken<String>() {});
    deserializeFields.put("revision_id", new TypeToken<String>() {});
    deserializeFields.put("local_id", new TypeToken<String>() {});
    deserializeFields.put("header", new TypeToken<JsonMapEntity<CommonHeader>>() {});
    deserializeFields.put("content", new TypeToken<JsonMapEntity<ExpenseContent>>() {});
  }

  @Override
  public Class<Expense> getEntityClass() {
    return Expense.class;
  }

  @Override
  public Class<? extends Dao<Expense, ?>> getDaoClass() {
    return ExpenseDao.class;
  }

  @Override
  public String getServerPrimaryKeyFieldName() {
    // This names the entity property that holds the server key, while the JSON key for the same
    // value is "id", as read by getServerPrimaryKeyValue(Map).
    return "serverId";
  }

  @Override
  public String getUniquePropertyFieldName() {
    // Expenses have no unique property, so both getUniquePropertyValue overloads also return null.
    return null;
  }

  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> map) {
    // Reads the raw map from evaluateJsonMap, where the local key is stored under "local_id"; a
    // null map or a missing key gives null.
    return map != null
        ? (String)(map.get("local_id"))
        : null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Expense entity) {
    return entity != null
        ? entity.getServerId()
        : null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> map) {
    return map != null
        ? (String)(map.get("id"))
        : null;
  }

  @Override
  public String getUniquePropertyValue(final Expense entity) {
    return null;
  }
  
  @Override
  public String getUniquePropertyValue(final Map<String, ?> map) {
    return null;
  }

  @Override
  public Map<String, Object> evaluateJsonMap(
      final Gson gson,
      final JsonReader reader
  ) throws IOException {
    // A JSON null yields an empty map rather than null. For example, {"id":"a","extra":1} gives a
    // map holding only id, because the extra value is skipped and the reader stays aligned on the
    // next name.
    final Map<String, Object> map = new HashMap<>();
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
    } else {
      reader.beginObject();
      while (reader.hasNext()) {
        String fieldName = reader.nextName();
        TypeToken typeToken = deserializeFields.get(fieldName);
        if (typeToken != null) {
          // The raw TypeToken makes the adapter untyped, so the value is stored as whatever the
          // adapter returns for that key's type.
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
      final Expense targetEntity,
      final Map<String, ?> map,
      final boolean includeLocal
  ) {
    // Only keys present in the map are applied, so a partial map leaves the other properties
    // untouched, while a key present with a null value does overwrite.
    RealmExpense target = (RealmExpense)(targetEntity);
    if (map.containsKey("id")) {
      target.setServerId((String)(map.get("id")));
    }
    if (map.containsKey("revision_id")) {
      target.setRevisionId((String)(map.get("revision_id")));
    }
    // The local primary key is replaced only when includeLocal is set, so applying server data
    // keeps the row's own _id unless the caller asks otherwise.
    if (map.containsKey("local_id") && includeLocal) {
      target.set_id((String)(map.get("local_id")));
    }
    if (map.containsKey("header")) {
      JsonMapEntity<CommonHeader> nestedJsonMapEntity =
          (JsonMapEntity<CommonHeader>)(map.get("header"));
      // The existing header object is updated in place with the unwrapped map rather than
      // replaced, and content below is handled the same way.
      EntityClassInfo.Companion.from(CommonHeader.class).applyJsonMap(
          target.getHeader(),
          nestedJsonMapEntity.getMap(),
          includeLocal);
    }
    if (map.containsKey("content")) {
      JsonMapEntity<ExpenseContent> nestedJsonMapEntity =
          (JsonMapEntity<ExpenseContent>)(map.get("content"));
      EntityClassInfo.Companion.from(ExpenseContent.class).applyJsonMap(
          target.getContent(),
          nestedJsonMapEntity.getMap(),
          includeLocal);
    }
  }

  @Override
  public void copyToJson(
      final Expense entity,
      final Gson gson,
      final JsonWriter writer
  ) throws IOException {
    if (entity == null) {
      writer.nullValue();
      return;
    }
    // Key names match deserializeFields, so evaluateJsonMap can read this output back; null
    // property values are written through each Gson adapter, and a null entity writes a JSON null
    // instead of an object.
    RealmExpense realmExpense = (RealmExpense)(entity);
    writer.beginObject();

    writer.name("id");
    gson.getAdapter(new TypeToken<String>() {}).write(writer, realmExpense.getServerId());
    writer.name("revision_id");
    gson.getAdapter(new TypeToken<String>() {}).write(writer, realmExpense.getRevisionId());
    writer.name("local_id");
    gson.getAdapter(new TypeToken<String>() {}).write(writer, realmExpense.get_id());
    writer.name("header");
    gson.getAdapter(new TypeToken<CommonHeader>() {}).write(writer, realmExpense.getHeader());
    writer.name("content");
    gson.getAdapter(new TypeToken<ExpenseContent>() {}).write(writer, realmExpense.getContent());

    writer.endObject();
  }

  @Override
  public Expense newInstance(
      final boolean nested, final Entity parentEntity
  ) {
    final RealmExpense instance = new RealmExpense();
    // Each new instance gets a fresh local id. The header and content are created with this
    // instance as their parent before the model's init block runs, so that block sees populated
    // nested objects.
    instance.set_id(Entity.Companion.generateId());
    instance.setHeader(
            (RealmCommonHeader) EntityClassInfo.Companion.from(CommonHeader.class)
            .newInstance(nested, instance));
    instance.setContent(
            (RealmExpenseContent) EntityClassInfo.Companion.from(ExpenseContent.class)
            .newInstance(nested, instance));
    // New entities start as not deleted and not dirty.
    instance.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
    instance.set_isDirty(false);
    Expense.Companion.getInitBlock().invoke(instance);
    return instance;
  }

  @Override
  public Expense clone(
      final Expense sourceEntity,
      final Expense targetEntity,
      final boolean includeLocal,
      final Entity parentEntity
  ) {
    RealmExpense source = (RealmExpense)(sourceEntity);
    // With no target, a fresh instance is created with parentEntity; it already has its own
    // generated id and nested objects, and those nested objects are replaced below.
    RealmExpense target = (RealmExpense)(targetEntity != null
        ? targetEntity
        : newInstance(false, parentEntity));
    target.setServerId(source.getServerId());
    target.setRevisionId(source.getRevisionId());
    // Without includeLocal the target keeps its own _id, so a clone into a new instance gets a
    // distinct local key.
    if (includeLocal) {
      target.set_id(source.get_id());
    }
    target.set_isDirty(source.get_isDirty());
    if (source.getHeader() != null) {
      // Nested objects are cloned into new instances (null target) whose parent is the target, so
      // they are not shared with the source; a null nested object in the source becomes null in
      // the target.
      target.setHeader(
          (RealmCommonHeader)(EntityClassInfo.Companion.from(CommonHeader.class)
          .clone(
              source.getHeader(),
              null,
              includeLocal,
              target)));
    } else {
      target.setHeader(null);
    }
    if (source.getContent() != null) {
      target.setContent(
          (RealmExpenseContent)(EntityClassInfo.Companion.from(ExpenseContent.class)
          .clone(
              source.getContent(),
              null,
              includeLocal,
              target)));
    } else {
      target.setContent(null);
    }
    target.setDeleteStatus(source.getDeleteStatus());
    // The dirty state is applied again through setDirty after the nested objects are replaced,
    // using the value of source.isDirty().
    target.setDirty(source.isDirty());
    return (Expense)(target);
  }

  @Override
  public Exception validate(final Expense targetEntity) {
    RealmExpense target = (RealmExpense)(targetEntity);
    // Returns the first failed check as an exception instead of throwing it, or null when every
    // required property is set; an exception raised by a getter is returned the same way.
    try {
      if (target.get_id() == null) {
        return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
      }
      if (target.getHeader() == null) {
        return new EntityClassInfo.PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmCommonHeader", null);
      }
      if (target.getContent() == null) {
        return new EntityClassInfo.PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmExpenseContent", null);
      }
      if (target.getDeleteStatus() == null) {
        return new EntityClassInfo.PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
      }
    } catch (Exception e) {
      return e;
    }
    return null;
  }

  @Override
  public void cascadeDelete(
      final Expense targetEntity,
      final boolean markAsDeleted
  ) {
    RealmExpense target = (RealmExpense)(targetEntity);
    // Nested objects always receive markAsDeleted false, whatever the caller passed, and the
    // expense itself is removed from the Realm only when markAsDeleted is false.
    if (target.getHeader() != null) {
      EntityClassInfo.Companion.from(CommonHeader.class).cascadeDelete(
          target.getHeader(),
          false);
    }
    if (target.getContent() != null) {
      EntityClassInfo.Companion.from(ExpenseContent.class).cascadeDelete(
          target.getContent(),
          false);
    }
    if (!markAsDeleted) {
      RealmObject.deleteFromRealm(target);
    }
  }

  @Override
  public boolean isDirty(final Expense entity) {
    // The expense is dirty if its own flag or either nested object is dirty, checked in that order
    // with short-circuiting; a null entity gives false.
    return entity != null
        ? entity.get_isDirty() ||
            EntityClassInfo.Companion.from(CommonHeader.class).isDirty(entity.getHeader()) ||
            EntityClassInfo.Companion.from(ExpenseContent.class).isDirty(entity.getContent())
        : false;
  }

  @Override
  public void setDirty(final Expense entity, final boolean isDirty) {
    // Sets the same flag on the expense and on both nested objects.
    if (entity != null) {
      ((MutableExpense)(entity)).set_isDirty(isDirty);
      EntityClassInfo.Companion.from(CommonHeader.class).setDirty(entity.getHeader(), isDirty);
      EntityClassInfo.Companion.from(ExpenseContent.class).setDirty(entity.getContent(), isDirty);
    }
  }

  @Override
  public boolean isPartial(final Expense entity) {
    // The expense has no partial flag of its own, so the result comes only from the header or the
    // content.
    return entity != null
          ? EntityClassInfo.Companion.from(CommonHeader.class).isPartial(entity.getHeader()) ||
              EntityClassInfo.Companion.from(ExpenseContent.class).isPartial(entity.getContent())
          : false;
  }

  @Override
  public void setPartial(final Expense entity, final boolean isPartial) {
    if (entity != null) {
      EntityClassInfo.Companion.from(CommonHeader.class).setPartial(entity.getHeader(), isPartial);
      EntityClassInfo.Companion.from(ExpenseContent.class).setPartial(entity.getContent(), isPartial);
    }
  }

  @Override
  public <V> V getFieldValue(
      final Expense entity,
      final String fieldName
  ) {
    RealmExpense realmObj = (RealmExpense)(entity);
    // Maps entity property names, not JSON keys, to getters, and an unknown name throws a
    // RuntimeException; for example, "_isDirty" returns a boxed Boolean.
    if (fieldName.equals("serverId")) {
      return (V)(realmObj.getServerId());
    }
    if (fieldName.equals("revisionId")) {
      return (V)(realmObj.getRevisionId());
    }
    if (fieldName.equals("_id")) {
      return (V)(realmObj.get_id());
    }
    if (fieldName.equals("_isDirty")) {
      return (V)(Boolean)(realmObj.get_isDirty());
    }
    if (fieldName.equals("header")) {
      return (V)(realmObj.getHeader());
    }
    if (fieldName.equals("content")) {
      return (V)(realmObj.getContent());
    }
    if (fieldName.equals("_deleteStatus")) {
      return (V)(realmObj.get_deleteStatus());
    }
    throw new RuntimeException(
        String.format(
            "Entity com.evmemex.datastore.realm.entity.RealmExpense doesn't have field: %s",
            fieldName));
  }

  @Override
  public <V> void setFieldValue(
      final Expense entity,
      final String fieldName,
      final V fieldValue
  ) {
    RealmExpense realmObj = (RealmExpense)(entity);
    // Uses the same names as getFieldValue, and the value must already have the matching runtime
    // type, for example a String for "_deleteStatus", or the cast throws.
    if (fieldName.equals("serverId")) {
      realmObj.setServerId((String)(fieldValue));
      return;
    }
    if (fieldName.equals("revisionId")) {
      realmObj.setRevisionId((String)(fieldValue));
      return;
    }
    if (fieldName.equals("_id")) {
      realmObj.set_id((String)(fieldValue));
      return;
    }
    if (fieldName.equals("_isDirty")) {
      realmObj.set_isDirty((Boolean)(fieldValue));
      return;
    }
    if (fieldName.equals("header")) {
      realmObj.setHeader((RealmCommonHeader)(fieldValue));
      return;
    }
    if (fieldName.equals("content")) {
      realmObj.setContent((RealmExpenseContent)(fieldValue));
      return;
    }
    if (fieldName.equals("_deleteStatus")) {
      realmObj.set_deleteStatus((String)(fieldValue));
      return;
    }
    throw new RuntimeException(
        String.format(
            "Entity com.evmemex.datastore.realm.entity.RealmExpense doesn't have field: %s",
            fieldName));
  }

  @Override
  public void ensureBacklinks(final Expense entity) {
    RealmExpense realmObj = (RealmExpense)(entity);
    // Only the nested header and content are passed on to their class infos; the expense adds
    // nothing of its own here.
    EntityClassInfo.Companion.from(CommonHeader.class).ensureBacklinks(
        realmObj.getHeader());
    EntityClassInfo.Companion.from(ExpenseContent.class).ensureBacklinks(
        realmObj.getContent());
  }
}
