/*
 * Converts job-portal file attachment records between JSON, Realm model objects and a by-name
 * field interface for the datastore. On read, evaluateJsonMap turns one JSON object into a map
 * holding only the known keys with typed values, and applyJsonMap then copies whichever of those
 * keys are present onto the model; copyToJson writes the same key set back out. newInstance,
 * clone, validate and cascadeDelete create, copy, check and remove instances, while getFieldValue
 * and setFieldValue reach model properties by their property names. Most methods that take an
 * instance cast it to RealmJobPortalFileAttachments, so instances passed in must be of that class.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.DateTimeZoneLess;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments;
import com.evmemex.datastore.model.jobs.JobsFileAttachmentDao;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JobPortalFileAttachmentsEntityClassInfo implements EntityClassInfo<JobPortalFileAttachments> {

  /**
   * Maps each accepted JSON key to the Gson type used to read its value. Any key not listed here
   * is dropped on read. The keys are snake_case JSON names, not the property names used by
   * getFieldValue, so "uploaded_by" here corresponds to the "uploader" field key there.
   */
  private static final Map<String, TypeToken<?>> deserializeFields = new HashMap<>();
  static {
    deserializeFields.put("local_id", new TypeToken<String>() {});
    deserializeFields.put("id", new TypeToken<String>() {});
    deserializeFields.put("revision_id", new TypeToken<String>() {});
    deserializeFields.put("mime_type", new TypeToken<String>() {});
    deserializeFields.put("file_size", new TypeToken<Long>() {});
    deserializeFields.put("file_name", new TypeToken<String>() {});
    deserializeFields.put("uploaded_by", new TypeToken<String>() {});
    deserializeFields.put("role", new TypeToken<String>() {});
    deserializeFields.put("url", new TypeToken<String>() {});
    deserializeFields.put("uploaded_at", new TypeToken<DateTimeZoneLess>() {});
  }

  @Override
  public Class<JobPortalFileAttachments> getEntityClass() {
    return JobPortalFileAttachments.class;
  }

  @Override
  public Class<? extends Dao<JobPortalFileAttachments, ?>> getDaoClass() {
    return JobsFileAttachmentDao.class;
  }

  @Override
  public String getLocalPrimaryKeyValue(final Map<String, ?> jsonMap) {
    // A missing key or a null map gives null, but a non-String value under "local_id" throws
    // ClassCastException at the cast.
    return jsonMap != null ? (String) jsonMap.get("local_id") : null;
  }

  @Override
  public String getServerPrimaryKeyFieldName() {
    // This is the model property name, which matches the "serverId" field key in getFieldValue,
    // while the server key is read from the JSON key "id".
    return "serverId";
  }

  @Override
  public String getServerPrimaryKeyValue(final JobPortalFileAttachments instance) {
    return instance != null ? instance.getServerId() : null;
  }

  @Override
  public String getServerPrimaryKeyValue(final Map<String, ?> jsonMap) {
    return jsonMap != null ? (String) jsonMap.get("id") : null;
  }

  @Override
  public String getUniquePropertyFieldName() {
    // No unique property is defined for this type, so this method and both getUniquePropertyValue
    // overloads return null.
    return null;
  }

  @Override
  public String getUniquePropertyValue(final JobPortalFileAttachments instance) {
    return null;
  }

  @Override
  public String getUniquePropertyValue(final Map<String, ?> jsonMap) {
    return null;
  }

  @Override
  public Map<String, Object> evaluateJsonMap(final Gson gson, final JsonReader reader) throws IOException {
    final Map<String, Object> map = new HashMap<>();

    // A JSON null is consumed and gives an empty map rather than null, so a later applyJsonMap
    // call on that map changes nothing.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return map;
    }

    reader.beginObject();

    while (reader.hasNext()) {
      final String name = reader.nextName();
      // Unknown names are passed to skipValue so that the reader stays positioned at the next
      // name, including when the value is a nested object or array.
      final TypeToken<?> type = deserializeFields.get(name);
      if (type != null) {
        // The value is read with the adapter for the registered type; for example "file_size":
        // 2048 is stored as the Long 2048 and "uploaded_at" as a DateTimeZoneLess.
        map.put(name, gson.getAdapter(type).read(reader));
      } else {
        reader.skipValue();
      }
    }

    reader.endObject();

    return map;
  }

  @Override
  public void applyJsonMap(final JobPortalFileAttachments instance, final Map<String, ?> jsonMap, final boolean applyLocalId) {
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;

    // jsonMap must not be null here, unlike in the key getters. The local id is applied only when
    // applyLocalId is true; otherwise the id given by newInstance is kept. A key that is present
    // with a null value sets the property to null.
    if (jsonMap.containsKey("local_id") && applyLocalId) {model.set_id((String) jsonMap.get("local_id"));}
    if (jsonMap.containsKey("id")) {model.setServerId((String) jsonMap.get("id"));}
    if (jsonMap.containsKey("revision_id")) {model.setRevisionId((String) jsonMap.get("revision_id"));}
    if (jsonMap.containsKey("mime_type")) {model.setMimeType((String) jsonMap.get("mime_type"));}
    // Values produced by evaluateJsonMap for this key are already Long, so the cast holds for maps
    // built by that method.
    if (jsonMap.containsKey("file_size")) {model.setFileSize((Long) jsonMap.get("file_size"));}
    if (jsonMap.containsKey("file_name")) {model.setFileName((String) jsonMap.get("file_name"));}
    if (jsonMap.containsKey("uploaded_by")) {model.setUploader((String) jsonMap.get("uploaded_by"));}
    if (jsonMap.containsKey("role")) {model.setRole((String) jsonMap.get("role"));}
    if (jsonMap.containsKey("url")) {model.setUrl((String) jsonMap.get("url"));}
    if (jsonMap.containsKey("uploaded_at")) {model.setUploadedAt((DateTimeZoneLess) jsonMap.get("uploaded_at"));}

  }

  @Override
  public void copyToJson(final JobPortalFileAttachments instance, final Gson gson, final JsonWriter writer) throws IOException {
    if (instance == null) {
      writer.nullValue();
      return;
    }

    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;

    // Writes the same ten keys that deserializeFields reads, so the output can be read back by
    // evaluateJsonMap. The uri, local file id, delete status and parent link are not part of the
    // JSON form.
    writer.beginObject();

    writer.name("local_id");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.get_id());

    writer.name("id");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getServerId());

    writer.name("revision_id");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getRevisionId());

    writer.name("mime_type");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getMimeType());

    writer.name("file_size");
    // getFileSize is boxed to Long so that it can be written with the Long adapter.
    gson.getAdapter(new TypeToken<Long>(){}).write(writer, model.getFileSize());

    writer.name("file_name");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getFileName());

    writer.name("uploaded_by");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getUploader());

    writer.name("role");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getRole());

    writer.name("url");
    gson.getAdapter(new TypeToken<String>(){}).write(writer, model.getUrl());

    writer.name("uploaded_at");
    gson.getAdapter(new TypeToken<DateTimeZoneLess>(){}).write(writer, model.getUploadedAt());

    writer.endObject();
  }

  @Override
  public JobPortalFileAttachments newInstance(final boolean documentNew, final Entity parent) {
    final RealmJobPortalFileAttachments realmObject = new RealmJobPortalFileAttachments();
    // Each new object gets a freshly generated local id. The parent is linked only when it is a
    // RealmJobsData, and other parent types are left unlinked.
    realmObject.set_id(Entity.Companion.generateId());
    if(parent instanceof RealmJobsData){
      realmObject.setPJobData((RealmJobsData)parent);
    }
    realmObject.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
    // The init block runs after the id and delete status are set, so it can override either
    // default.
    JobPortalFileAttachments.Companion.getInitBlock().invoke(realmObject);
    return realmObject;
  }

  @Override
  public JobPortalFileAttachments clone(final JobPortalFileAttachments instance, final JobPortalFileAttachments cloneInto,
      final boolean withId, final Entity parent) {
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;
    // When cloneInto is null, the target comes from newInstance and already has a new id and the
    // parent link. When cloneInto is given, parent is not applied to it.
    final RealmJobPortalFileAttachments clone =
        cloneInto == null ? (RealmJobPortalFileAttachments) newInstance(false, parent) : (RealmJobPortalFileAttachments) cloneInto;

    // With withId false the target keeps its own id; for example, a clone made through newInstance
    // keeps its generated id rather than the source's id.
    if (withId) {clone.set_id(model.get_id());}
    clone.setServerId(model.getServerId());
    clone.setRevisionId(model.getRevisionId());
    clone.setMimeType(model.getMimeType());
    clone.setFileSize(model.getFileSize());
    clone.setFileName(model.getFileName());
    clone.setUploader(model.getUploader());
    clone.setRole(model.getRole());
    clone.setUrl(model.getUrl());
    // The uri and local file id are copied here even though JSON never carries them. The parent
    // link is not copied from the source.
    clone.setUri(model.getUri());
    clone.setLocalFileId(model.getLocalFileId());
    clone.setDeleteStatus(model.getDeleteStatus());
    clone.setUploadedAt(model.getUploadedAt());

    return clone;
  }

  @Override
  public Exception validate(final JobPortalFileAttachments instance) {
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;

    try {
      // The checks run in this order and the first null property is returned as an exception
      // rather than thrown. For example, if both the mime type and the file name are null, only
      // getMimeType is reported. A null return means every checked property is set; the server id,
      // revision id, uri and local file id are not checked.
      if (model.get_id() == null) {
        return new PropertyValidationException("get_id", "java.lang.String", null);
      }
      if (model.getMimeType() == null) {
        return new PropertyValidationException("getMimeType", "java.lang.String", null);
      }
      if (model.getFileName() == null) {
        return new PropertyValidationException("getFileName", "java.lang.String", null);
      }
      if (model.getUploader() == null) {
        return new PropertyValidationException("getUploader", "java.lang.String", null);
      }
      if (model.getRole() == null) {
        return new PropertyValidationException("getRole", "java.lang.String", null);
      }
      if (model.getUrl() == null) {
        return new PropertyValidationException("getUrl", "java.lang.String", null);
      }
      if (model.getDeleteStatus() == null) {
        return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
      }
      if (model.getUploadedAt() == null) {
        return new PropertyValidationException("getUploadedAt", "com.evmemex.DateTimeZoneLess", null);
      }
    } catch (Exception e) {
      // Anything a getter throws is returned as the result instead of being passed on to the
      // caller.
      return e;
    }

    return null;
  }

  @Override
  public boolean isDirty(final JobPortalFileAttachments instance) {
    // Dirty and partial state are not tracked for this type: both checks return false and both
    // setters do nothing.
    return false;
  }

  @Override
  public void setDirty(final JobPortalFileAttachments instance, final boolean dirty) {
  }

  @Override
  public boolean isPartial(final JobPortalFileAttachments instance) {
    return false;
  }

  @Override
  public void setPartial(final JobPortalFileAttachments instance, final boolean partial) {
  }

  @Override
  public void cascadeDelete(final JobPortalFileAttachments instance, final boolean deletedParentOnly) {
    // Delete instance
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;
    // When deletedParentOnly is true the object stays in Realm; only a false flag removes it.
    if (!deletedParentOnly) {
      RealmObject.deleteFromRealm(model);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <V> V getFieldValue(final JobPortalFileAttachments instance, final String fieldKey) {
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;
    // Field keys are the model's property names. "_deleteStatus" and "_uploadedAt" give the stored
    // forms behind getDeleteStatus and getUploadedAt, which setFieldValue handles as a String and
    // a Date.
    if (fieldKey.equals("pJobData")) {
      return (V) model.getPJobData();
    } else if(fieldKey.equals("_deleteStatus")) {
      return (V) model.get_deleteStatus();
    } else if(fieldKey.equals("_id")) {
      return (V) model.get_id();
    } else if(fieldKey.equals("serverId")) {
      return (V) model.getServerId();
    } else if(fieldKey.equals("revisionId")) {
      return (V) model.getRevisionId();
    } else if(fieldKey.equals("mimeType")) {
      return (V) model.getMimeType();
    } else if(fieldKey.equals("fileSize")) {
      // The file size is boxed to Long before the unchecked cast to V, so callers receive a Long.
      return (V) (Long) model.getFileSize();
    } else if(fieldKey.equals("fileName")) {
      return (V) model.getFileName();
    } else if(fieldKey.equals("_uploadedAt")) {
      return (V) model.get_uploadedAt();
    } else if(fieldKey.equals("uploader")) {
      return (V) model.getUploader();
    } else if(fieldKey.equals("role")) {
      return (V) model.getRole();
    } else if(fieldKey.equals("url")) {
      return (V) model.getUrl();
    } else if(fieldKey.equals("uri")) {
      return (V) model.getUri();
    } else if(fieldKey.equals("localFileId")) {
      return (V) model.getLocalFileId();
    } else {
      // Key matching is exact and case-sensitive, and any key not listed above throws.
      throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments doesn't have field: %s", fieldKey));
    }
  }

  @Override
  public <V> void setFieldValue(final JobPortalFileAttachments instance, final String fieldKey, final V fieldValue) {
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;
    if (fieldKey.equals("pJobData")) {
      // Each value is cast to the setter's type, so a value of the wrong type fails with
      // ClassCastException. For example, passing a DeleteStatus for "_deleteStatus" fails because
      // a String is expected there.
      model.setPJobData((RealmJobsData) fieldValue);
    } else if(fieldKey.equals("_deleteStatus")) {
      model.set_deleteStatus((String) fieldValue);
    } else if(fieldKey.equals("_id")) {
      model.set_id((String) fieldValue);
    } else if(fieldKey.equals("serverId")) {
      model.setServerId((String) fieldValue);
    } else if(fieldKey.equals("revisionId")) {
      model.setRevisionId((String) fieldValue);
    } else if(fieldKey.equals("mimeType")) {
      model.setMimeType((String) fieldValue);
    } else if(fieldKey.equals("fileSize")) {
      model.setFileSize((Long) fieldValue);
    } else if(fieldKey.equals("fileName")) {
      model.setFileName((String) fieldValue);
    } else if(fieldKey.equals("_uploadedAt")) {
      model.set_uploadedAt((Date) fieldValue);
    } else if(fieldKey.equals("uploader")) {
      model.setUploader((String) fieldValue);
    } else if(fieldKey.equals("role")) {
      model.setRole((String) fieldValue);
    } else if(fieldKey.equals("url")) {
      model.setUrl((String) fieldValue);
    } else if(fieldKey.equals("uri")) {
      model.setUri((String) fieldValue);
    } else if(fieldKey.equals("localFileId")) {
      model.setLocalFileId((String) fieldValue);
    } else {
      throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments doesn't have field: %s", fieldKey));
    }
  }

  @Override
  public void ensureBacklinks(final JobPortalFileAttachments instance) {
    // No backlinks are set for this type; the cast is the only step, so an instance of another
    // class still throws ClassCastException.
    final RealmJobPortalFileAttachments model = (RealmJobPortalFileAttachments) instance;

  }
}
