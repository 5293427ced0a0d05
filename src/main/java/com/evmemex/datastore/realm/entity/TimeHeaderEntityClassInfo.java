/*
 * Maps the header embedded in a time entry between Realm and JSON. It follows the same two-step
 * read as the other entity class infos: evaluateJsonMap reads seven typed keys, and applyJsonMap
 * then applies those present. The header has no DAO, no primary or unique keys and no nested
 * objects. It tracks no dirty or partial state of its own, so a Time entry's dirtiness never comes
 * from its header. It is created, cloned, validated and deleted when TimeEntityClassInfo asks.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.BaseCommonHeader;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.TimeHeader;
import com.evmemex.datastore.model.TimeType;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeHeaderEntityClassInfo implements EntityClassInfo<TimeHeader> {

  @Override
  public Class<TimeHeader> getEntityClass() {
    return TimeHeader.class;
  }

  /**
   * Returns null: the header has no DAO of its own.
   */
  @Override
  public Class<? extends Dao<TimeHeader, ?>> getDaoClass() {
    return null;
  }

  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final TimeHeader entity) {
    return null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  /**
   * Lists the JSON keys kept when reading, with the Gson type for each. Dates, state and type come
   * out already converted, so applyJsonMap can cast them directly.
   */
  private static final Map<String,TypeToken> deserializeFields = new HashMap<>();
  static {
    deserializeFields.put("account_id",  new TypeToken<String>() {});
    deserializeFields.put("created_date",  new TypeToken<Date>() {});
    deserializeFields.put("updated_date",  new TypeToken<Date>() {});
    deserializeFields.put("schema_version",  new TypeToken<String>() {});
    deserializeFields.put("preferred_schema_version",  new TypeToken<String>() {});
    deserializeFields.put("state",  new TypeToken<BaseCommonHeader.State>() {});
    deserializeFields.put("type",  new TypeToken<TimeType>() {});
  }

  /**
   * A JSON null gives an empty map, and unlisted keys are skipped. If a key repeats, the later
   * value wins.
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
   * Applies every key present whatever the value of fromClient, since the header's local id never
   * travels in JSON. Absent keys leave the stored values unchanged.
   */
  @Override
  public void applyJsonMap(final TimeHeader entity, final Map<String, ?> jsonMap, final boolean fromClient) {
    final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;

    if (jsonMap.containsKey("account_id")) {
      realmTimeHeader.setAccountId((String) jsonMap.get("account_id"));
    }
    if (jsonMap.containsKey("created_date")) {
      realmTimeHeader.setCreatedDate((Date) jsonMap.get("created_date"));
    }
    if (jsonMap.containsKey("updated_date")) {
      realmTimeHeader.setUpdatedDate((Date) jsonMap.get("updated_date"));
    }
    if (jsonMap.containsKey("schema_version")) {
      realmTimeHeader.setSchemaVersion((String) jsonMap.get("schema_version"));
    }
    if (jsonMap.containsKey("preferred_schema_version")) {
      realmTimeHeader.setPreferredSchemaVersion((String) jsonMap.get("preferred_schema_version"));
    }
    if (jsonMap.containsKey("state")) {
      realmTimeHeader.setState((BaseCommonHeader.State) jsonMap.get("state"));
    }
    if (jsonMap.containsKey("type")) {
      realmTimeHeader.setType((TimeType) jsonMap.get("type"));
    }
  }

  /**
   * Writes all seven keys in a fixed order, including null values, which go through the adapter. A
   * null header is written as a JSON null.
   */
  @Override
  public void copyToJson(final TimeHeader entity, final Gson gson, final JsonWriter jsonWriter) throws IOException {
    if (null == entity) {
      jsonWriter.nullValue();
      return;
    }

    final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;
    jsonWriter.beginObject();
    jsonWriter.name("account_id");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTimeHeader.getAccountId());
    jsonWriter.name("created_date");
    gson.getAdapter(new TypeToken<java.util.Date>() {}).write(jsonWriter, realmTimeHeader.getCreatedDate());
    jsonWriter.name("updated_date");
    gson.getAdapter(new TypeToken<java.util.Date>() {}).write(jsonWriter, realmTimeHeader.getUpdatedDate());
    jsonWriter.name("schema_version");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTimeHeader.getSchemaVersion());
    jsonWriter.name("preferred_schema_version");
    gson.getAdapter(new TypeToken<java.lang.String>() {}).write(jsonWriter, realmTimeHeader.getPreferredSchemaVersion());
    jsonWriter.name("state");
    gson.getAdapter(new TypeToken<BaseCommonHeader.State>() {}).write(jsonWriter, realmTimeHeader.getState());
    jsonWriter.name("type");
    gson.getAdapter(new TypeToken<TimeType>() {}).write(jsonWriter, realmTimeHeader.getType());
    jsonWriter.endObject();
  }

  /**
   * Ignores isNew and rootEntity. It generates an id and then runs the TimeHeader init block on
   * the new object.
   */
  @Override
  public TimeHeader newInstance(final boolean isNew, Entity rootEntity) {
    final RealmTimeHeader newEntity = new RealmTimeHeader();
    newEntity.set_id(Entity.Companion.generateId());
    TimeHeader.Companion.getInitBlock().invoke(newEntity);
    return newEntity;
  }

  /**
   * Copies all seven data fields. The id is copied only when isPrimary is true; otherwise the
   * target keeps the id generated by newInstance when dest is null.
   */
  @Override
  public TimeHeader clone(final TimeHeader source, final TimeHeader dest, final boolean isPrimary, Entity rootEntity) {
    final RealmTimeHeader realmSource = (RealmTimeHeader) source;
    final RealmTimeHeader realmDest = (RealmTimeHeader) (dest != null ? dest : newInstance(false, rootEntity));
    if (isPrimary) {
      realmDest.set_id(realmSource.get_id());
    }

    realmDest.setAccountId(realmSource.getAccountId());
    realmDest.setCreatedDate(realmSource.getCreatedDate());
    realmDest.setUpdatedDate(realmSource.getUpdatedDate());
    realmDest.setSchemaVersion(realmSource.getSchemaVersion());
    realmDest.setPreferredSchemaVersion(realmSource.getPreferredSchemaVersion());
    realmDest.setState(realmSource.getState());
    realmDest.setType(realmSource.getType());

    return realmDest;
  }

  /**
   * Returns the first missing required field, checked in order: id, created date, updated date,
   * schema version, state, then type. The account id and preferred schema version are optional.
   * Exceptions raised during the checks are returned.
   */
  @Override
  public Exception validate(final TimeHeader entity) {
    final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;

    try {
      if (null == realmTimeHeader.get_id()) {
        return new PropertyValidationException("get_id", "java.lang.String", null);
      }
      if (null == realmTimeHeader.getCreatedDate()) {
        return new PropertyValidationException("getCreatedDate", "java.util.Date", null);
      }
      if (null == realmTimeHeader.getUpdatedDate()) {
        return new PropertyValidationException("getUpdatedDate", "java.util.Date", null);
      }
      if (null == realmTimeHeader.getSchemaVersion()) {
        return new PropertyValidationException("getSchemaVersion", "java.lang.String", null);
      }
      if (null == realmTimeHeader.getState()) {
        return new PropertyValidationException("getState", "com.evmemex.datastore.model.BaseCommonHeader.State", null);
      }
      if (null == realmTimeHeader.getType()) {
        return new PropertyValidationException("getType", "com.evmemex.datastore.model.TimeType", null);
      }
    } catch(Exception ex) { return ex; }
    return null;
  }

  @Override
  public String getUniquePropertyFieldName() {
    return null;
  }

  @Override
  public String getServerPrimaryKeyFieldName() {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final TimeHeader entity) {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  /**
   * A leaf in the cascade: there are no nested objects, so only the header itself is deleted, and
   * only when dryRun is false.
   */
  @Override
  public void cascadeDelete(final TimeHeader entity, boolean dryRun) {
    final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;
    if (!dryRun) {
      RealmObject.deleteFromRealm(realmTimeHeader);
    }
  }

  /**
   * Always reports clean, so isDirty on a Time entry depends on the entry's own flag and its other
   * nested objects.
   */
  @Override
  public boolean isDirty(final TimeHeader entity) {
    return false;
  }

  @Override
  public void setDirty(final TimeHeader entity, boolean dirty) {
    // do nothing here
  }

  @Override
  public boolean isPartial(final TimeHeader entity) {
    return false;
  }

  @Override
  public void setPartial(final TimeHeader entity, boolean partial) {
    // do nothing here
  }

    /**
     * "_state" and "_type" return the raw stored values. setFieldValue takes them as Strings,
     * unlike the enum values from getState and getType. An unknown name throws a RuntimeException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(final TimeHeader entity, String fieldName) {
      final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;
        if (fieldName.equals("_id")) {
            return (V) realmTimeHeader.get_id();
        } else if (fieldName.equals("accountId")) {
          return (V) realmTimeHeader.getAccountId();
        } else if (fieldName.equals("createdDate")) {
          return (V) realmTimeHeader.getCreatedDate();
        } else if (fieldName.equals("updatedDate")) {
          return (V) realmTimeHeader.getUpdatedDate();
        } else if (fieldName.equals("_state")) {
            return (V) realmTimeHeader.get_state();
        } else if (fieldName.equals("_type")) {
            return (V) realmTimeHeader.get_type();
        } else if (fieldName.equals("schemaVersion")) {
          return (V) realmTimeHeader.getSchemaVersion();
        } else if (fieldName.equals("preferredSchemaVersion")) {
          return (V) realmTimeHeader.getPreferredSchemaVersion();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeHeader doesn't have field: %s", fieldName));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(final TimeHeader entity, String fieldName, V fieldValue) {
      final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;
      if (fieldName.equals("_id")) {
        realmTimeHeader.set_id((String) fieldValue);
      } else if (fieldName.equals("accountId")) {
        realmTimeHeader.setAccountId((String) fieldValue);
      } else if (fieldName.equals("createdDate")) {
        realmTimeHeader.setCreatedDate((Date) fieldValue);
      } else if (fieldName.equals("updatedDate")) {
        realmTimeHeader.setUpdatedDate((Date) fieldValue);
      } else if (fieldName.equals("_state")) {
        realmTimeHeader.set_state((String) fieldValue);
      } else if (fieldName.equals("_type")) {
        realmTimeHeader.set_type((String) fieldValue);
      } else if (fieldName.equals("schemaVersion")) {
        realmTimeHeader.setSchemaVersion((String) fieldValue);
      } else if (fieldName.equals("preferredSchemaVersion")) {
          realmTimeHeader.setPreferredSchemaVersion((String) fieldValue);
      } else {
          throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmTimeHeader doesn't have field: %s", fieldName));
      }
    }

    /**
     * The header holds no nested objects or back-references, so the cast is all this method does.
     */
    @Override
    public void ensureBacklinks(final TimeHeader entity) {
      final RealmTimeHeader realmTimeHeader = (RealmTimeHeader) entity;
    }
}
