/*
 * Maps job contact records between JSON, Realm objects and access by field name. Incoming JSON is
 * first read by evaluateJsonMap into a map that holds only the eight listed snake_case keys.
 * applyJsonMap then copies whichever of those keys are present onto a RealmJobsContactData, and
 * copyToJson writes the same eight keys back out. Every method that touches an entity's fields
 * casts the JobsContactData it receives to RealmJobsContactData, so another implementation fails
 * with ClassCastException. Access by field name uses the camelCase entity property names, which
 * differ from the JSON keys, for example jobId rather than job_id.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.jobs.JobsContactData;
import com.evmemex.datastore.model.jobs.JobsContactDataMutable;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JobsContactDataEntityClassInfo implements EntityClassInfo<JobsContactData> {

    /**
     * Whitelist of accepted JSON keys, each paired with the Gson type its value is read as. It is
     * filled once in the static block and only read afterwards. A key missing here is skipped
     * during parsing, so a new JSON property needs an entry here, a branch in applyJsonMap and a
     * write in copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("job_id", new TypeToken<String>(){});
        deserializeFields.put("given_names", new TypeToken<String>(){});
        deserializeFields.put("surname", new TypeToken<String>(){});
        deserializeFields.put("phone", new TypeToken<String>(){});
        deserializeFields.put("email", new TypeToken<String>(){});
        deserializeFields.put("role", new TypeToken<String>(){});
    }

    @Override
    public Class<JobsContactData> getEntityClass() {
        return JobsContactData.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // This names the entity property, not the JSON key: the server id is held in serverId on
        // the object but arrives as "id" in JSON, as the two overloads below show.
        return "serverId";
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        // Returns null for a null map or when local_id is absent. A value that is not a String
        // would fail the cast, but maps built by evaluateJsonMap only hold a String or null under
        // this key.
        return jsonMap != null ?  (String) jsonMap.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(JobsContactData entity) {
        return entity != null ?  entity.getServerId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        return jsonMap != null ?  (String) jsonMap.get("id") : null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // Contacts declare no unique property, so this method and both value lookups below return
        // null.
        return null;
    }

    @Override
    public String getUniquePropertyValue(JobsContactData entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        Map<String, Object> jsonMap = new HashMap<>();

        // A JSON null in place of the object yields an empty map, not null, so a later
        // applyJsonMap changes nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return jsonMap;
        }

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            String jsonPropName = jsonReader.nextName();
            TypeToken typeToken = deserializeFields.get(jsonPropName);
            if (typeToken != null) {
                // The value is decoded with the adapter for the listed type. An explicit JSON null
                // is stored as a null entry, so containsKey stays true and applyJsonMap will clear
                // that field. A repeated key overwrites the earlier value.
                jsonMap.put(jsonPropName, gson.getAdapter(typeToken).read(jsonReader));
            } else {
                // Unknown properties are consumed whole, including nested objects and arrays, so
                // the reader stays aligned on the next name.
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return jsonMap;
    }

    @Override
    public void applyJsonMap(JobsContactData entity, Map<String, ?> jsonMap, boolean isSaving) {
        RealmJobsContactData realmJobsContactData = (RealmJobsContactData) entity;
        // The local id is taken from JSON only while saving; otherwise the id set by newInstance
        // is kept. For example, local_id "a1" with isSaving false leaves _id unchanged.
        if (jsonMap.containsKey("local_id") && isSaving) {
            realmJobsContactData.set_id((String) jsonMap.get("local_id"));
        }
        // Each field is written only when its key is present in the map, so keys absent from the
        // map leave their fields as they were.
        if (jsonMap.containsKey("id")) {
            realmJobsContactData.setServerId((String) jsonMap.get("id"));
        }
        if (jsonMap.containsKey("job_id")) {
            realmJobsContactData.setJobId((String) jsonMap.get("job_id"));
        }
        if (jsonMap.containsKey("given_names")) {
            realmJobsContactData.setGivenNames((String) jsonMap.get("given_names"));
        }
        if (jsonMap.containsKey("surname")) {
            realmJobsContactData.setSurname((String) jsonMap.get("surname"));
        }
        if (jsonMap.containsKey("phone")) {
            realmJobsContactData.setPhone((String) jsonMap.get("phone"));
        }
        if (jsonMap.containsKey("email")) {
            realmJobsContactData.setEmail((String) jsonMap.get("email"));
        }
        if (jsonMap.containsKey("role")) {
            realmJobsContactData.setRole((String) jsonMap.get("role"));
        }
    }

    @Override
    public void copyToJson(JobsContactData entity, Gson gson, JsonWriter jsonWriter) throws IOException {
        // A null entity is written as a JSON null value rather than as an object.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmJobsContactData realmJobsContactData = (RealmJobsContactData) entity;
        jsonWriter.beginObject();
        // Keys are written in the same order and spelling that evaluateJsonMap accepts, so the
        // output can be read back in. revisionId, the delete status and the dirty flag are not
        // written. A null field goes through the String adapter, which emits a JSON null or drops
        // the pair, depending on the writer's null setting.
        jsonWriter.name("local_id");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.get_id());
        jsonWriter.name("id");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getServerId());
        jsonWriter.name("job_id");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getJobId());
        jsonWriter.name("given_names");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getGivenNames());
        jsonWriter.name("surname");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getSurname());
        jsonWriter.name("phone");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getPhone());
        jsonWriter.name("email");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getEmail());
        jsonWriter.name("role");
        //noinspection unchecked
        gson.getAdapter(new TypeToken<String>(){}).write(jsonWriter, realmJobsContactData.getRole());
        jsonWriter.endObject();
    }

    @Override
    public JobsContactData newInstance(boolean generatePrimaryKeyValue, Entity parentEntity) {
        RealmJobsContactData newEntity = new RealmJobsContactData();
        // Every new contact gets a freshly generated local id.
        newEntity.set_id(Entity.Companion.generateId());
        // The parent link is set only when the parent is a RealmJobsData; any other parent, or
        // null, leaves it unset.
        if (parentEntity instanceof RealmJobsData) {
            newEntity.setPJobData((RealmJobsData)parentEntity);
        }
        // New objects start as not deleted and not dirty.
        newEntity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        newEntity.set_isDirty(false);
        // The model's init block runs last, so anything it sets overrides the defaults above.
        JobsContactData.Companion.getInitBlock().invoke(newEntity);
        return newEntity;
    }

    @Override
    public JobsContactData clone(JobsContactData from, JobsContactData to, boolean cloneId, Entity parentEntity) {
        RealmJobsContactData fromEntity = (RealmJobsContactData) from;
        // With no target, a new instance is built. It already carries a generated id and, for a
        // RealmJobsData parent, the parent link. The source's own parent link is not copied.
        RealmJobsContactData toEntity = (RealmJobsContactData) (to != null ? to : newInstance(false, parentEntity));
        toEntity.set_isDirty(fromEntity.get_isDirty());
        // Without cloneId the target keeps its own id. For example, cloning into a fresh instance
        // with cloneId false yields a copy under a new id, while cloneId true makes both objects
        // share the source's id.
        if (cloneId) {
            toEntity.set_id(fromEntity.get_id());
        }
        // Unlike the JSON path, cloning also copies revisionId and the delete status.
        toEntity.setServerId(fromEntity.getServerId());
        toEntity.setRevisionId(fromEntity.getRevisionId());
        toEntity.setJobId(fromEntity.getJobId());
        toEntity.setGivenNames(fromEntity.getGivenNames());
        toEntity.setSurname(fromEntity.getSurname());
        toEntity.setPhone(fromEntity.getPhone());
        toEntity.setEmail(fromEntity.getEmail());
        toEntity.setRole(fromEntity.getRole());
        toEntity.setDeleteStatus(fromEntity.getDeleteStatus());
        toEntity.setDirty(fromEntity.isDirty());
        return toEntity;
    }

    @Override
    public Exception validate(JobsContactData entity) {
        RealmJobsContactData realmJobsContactData = (RealmJobsContactData) entity;
        try {
            // Checks run in a fixed order and return the first failure instead of throwing it. For
            // example, with jobId and surname both null, the result names getJobId. serverId and
            // revisionId may be null. A null result means the entity passed.
            if (realmJobsContactData.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmJobsContactData.getJobId() == null) {
                return new PropertyValidationException("getJobId", "java.lang.String", null);
            }
            if (realmJobsContactData.getGivenNames() == null) {
                return new PropertyValidationException("getGivenNames", "java.lang.String", null);
            }
            if (realmJobsContactData.getSurname() == null) {
                return new PropertyValidationException("getSurname", "java.lang.String", null);
            }
            if (realmJobsContactData.getPhone() == null) {
                return new PropertyValidationException("getPhone", "java.lang.String", null);
            }
            if (realmJobsContactData.getEmail() == null) {
                return new PropertyValidationException("getEmail", "java.lang.String", null);
            }
            if (realmJobsContactData.getRole() == null) {
                return new PropertyValidationException("getRole", "java.lang.String", null);
            }
            if (realmJobsContactData.getDeleteStatus() == null) {
                return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    @Override
    public void cascadeDelete(JobsContactData entity, boolean purge) {
        RealmJobsContactData realmJobsContactData = (RealmJobsContactData) entity;
        // The object is removed from its Realm only when purge is false; with purge true this
        // method leaves it in place. No related objects are deleted here.
        if (!purge) {
            RealmObject.deleteFromRealm(realmJobsContactData);
        }
    }

    @Override
    public boolean isDirty(JobsContactData entity) {
        // A null entity counts as clean; otherwise the stored _isDirty flag is returned.
        return (entity!=null) && entity.get_isDirty();
    }

    @Override
    public void setDirty(JobsContactData entity, boolean dirty) {
        // A null entity is ignored; otherwise the flag is set through the mutable interface.
        if (entity!=null) {
            ((JobsContactDataMutable)entity).set_isDirty(dirty);
        }
    }

    @Override
    public boolean isPartial(JobsContactData entity) {
        // Contacts never report a partial state, and setPartial below does nothing.
        return false;
    }

    @Override
    public void setPartial(JobsContactData entity, boolean partial) {

    }

    @Override
    public <V> V getFieldValue(JobsContactData entity, String fieldName) {
        RealmJobsContactData target = (RealmJobsContactData) entity;
        // Names are entity property names, not JSON keys. An unknown name throws RuntimeException,
        // and a null name throws NullPointerException from equals. The result is cast to V without
        // a check, so a mismatched V fails at the caller's assignment.
        if (fieldName.equals("_isDirty")) {
            return (V) (Boolean) target.get_isDirty();
        } else if (fieldName.equals("_deleteStatus")) {
            // _deleteStatus is the raw stored String, separate from the getDeleteStatus value that
            // validate checks.
            return (V) (String) target.get_deleteStatus();
        } else if (fieldName.equals("pJobData")) {
            return (V) (RealmJobsData) target.getPJobData();
        } else if (fieldName.equals("_id")) {
            return (V) (String) target.get_id();
        } else if (fieldName.equals("serverId")) {
            return (V) (String) target.getServerId();
        } else if (fieldName.equals("revisionId")) {
            return (V) (String) target.getRevisionId();
        } else if (fieldName.equals("jobId")) {
            return (V) (String) target.getJobId();
        } else if (fieldName.equals("givenNames")) {
            return (V) (String) target.getGivenNames();
        } else if (fieldName.equals("surname")) {
            return (V) (String) target.getSurname();
        } else if (fieldName.equals("phone")) {
            return (V) (String) target.getPhone();
        } else if (fieldName.equals("email")) {
            return (V) (String) target.getEmail();
        } else if (fieldName.equals("role")) {
            return (V) (String) target.getRole();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobsContactData doesn't have field: %s", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(JobsContactData entity, String fieldName, V fieldValue) {
        RealmJobsContactData target = (RealmJobsContactData) entity;
        // Accepts the same names as getFieldValue. The value is cast to the field's type, so a
        // value of the wrong type throws ClassCastException before anything is set.
        if (fieldName.equals("_isDirty")) {
            target.set_isDirty((Boolean) fieldValue);
        } else if (fieldName.equals("_deleteStatus")) {
            target.set_deleteStatus((String) fieldValue);
        } else if (fieldName.equals("pJobData")) {
            target.setPJobData((RealmJobsData) fieldValue);
        } else if (fieldName.equals("_id")) {
            target.set_id((String) fieldValue);
        } else if (fieldName.equals("serverId")) {
            target.setServerId((String) fieldValue);
        } else if (fieldName.equals("revisionId")) {
            target.setRevisionId((String) fieldValue);
        } else if (fieldName.equals("jobId")) {
            target.setJobId((String) fieldValue);
        } else if (fieldName.equals("givenNames")) {
            target.setGivenNames((String) fieldValue);
        } else if (fieldName.equals("surname")) {
            target.setSurname((String) fieldValue);
        } else if (fieldName.equals("phone")) {
            target.setPhone((String) fieldValue);
        } else if (fieldName.equals("email")) {
            target.setEmail((String) fieldValue);
        } else if (fieldName.equals("role")) {
            target.setRole((String) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmJobsContactData doesn't have field: %s", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(JobsContactData entity) {
        // Nothing beyond the cast happens, so an entity that is not a RealmJobsContactData still
        // fails here.
        RealmJobsContactData realmJobsContactData = (RealmJobsContactData) entity;
    }

    @Override
    public Class<? extends Dao<JobsContactData, ?>> getDaoClass() {
        // No DAO class is provided for contacts; callers receive null.
        return null;
    }
}
