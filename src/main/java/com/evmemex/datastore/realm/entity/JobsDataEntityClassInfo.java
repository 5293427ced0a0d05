/*
 * Moves a job record between JSON, the Realm-backed RealmJobsData object and the generic datastore
 * code, and builds, copies, checks, flags and deletes its nested locations, notes, contacts,
 * invoices, estimates and attachments. Incoming JSON is first decoded by evaluateJsonMap into a
 * map keyed by JSON name, using the static deserializeFields table, and applyJsonMap then writes
 * that map onto an entity; copyToJson goes the other way using the same key names. Most work on
 * nested records is passed to their own EntityClassInfo, looked up through
 * EntityClassInfo.Companion.from, so the same per-type steps recurse down the tree. Many methods
 * cast the JobsData they receive to RealmJobsData, so another implementation fails there with
 * ClassCastException.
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
import com.evmemex.datastore.JsonMapEntity;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments;
import com.evmemex.datastore.model.jobs.JobsContactData;
import com.evmemex.datastore.model.jobs.JobsDao;
import com.evmemex.datastore.model.jobs.JobsData;
import com.evmemex.datastore.model.jobs.JobsDataMutable;
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold no state of their own; the only shared state is the static deserializeFields
 * table, which is filled once when the class loads.
 */
public class JobsDataEntityClassInfo implements EntityClassInfo<JobsData> {

    /**
     * Maps each accepted JSON key to the Gson type its value is decoded as; evaluateJsonMap keeps
     * only keys found here. Nested records are decoded into JsonMapEntity wrappers rather than
     * entities and only become entities later in applyJsonMap. There is no "contacts" entry, so a
     * contacts value in the input is skipped.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", new TypeToken<String>() {
        });
        deserializeFields.put("id", new TypeToken<String>() {
        });
        deserializeFields.put("revision_id", new TypeToken<String>() {
        });
        deserializeFields.put("client_id", new TypeToken<String>() {
        });
        deserializeFields.put("name", new TypeToken<String>() {
        });
        deserializeFields.put("client_name", new TypeToken<String>() {
        });
        deserializeFields.put("account_id", new TypeToken<String>() {
        });
        // The two timestamps are decoded with whatever Date adapter the Gson instance has, so the
        // accepted text format depends on how that Gson was configured.
        deserializeFields.put("created_at", new TypeToken<Date>() {
        });
        deserializeFields.put("updated_at", new TypeToken<Date>() {
        });
        deserializeFields.put("description", new TypeToken<String>() {
        });
        // invitation_sent_at stays a plain String and is never parsed, unlike created_at and
        // updated_at.
        deserializeFields.put("invitation_sent_at", new TypeToken<String>() {
        });
        deserializeFields.put("number", new TypeToken<String>() {
        });
        deserializeFields.put("public_url", new TypeToken<String>() {
        });
        // Each list element becomes one JsonMapEntity; applyJsonMap later hands that wrapper's
        // inner map to the child type's own applyJsonMap.
        deserializeFields.put("locations", new TypeToken<List<JsonMapEntity<JobsData.JobAddress>>>() {
        });
        // The anticipated dates use DateTimeZoneLess rather than Date, and applyJsonMap passes
        // them to setAnticipatedEndDate and setAnticipatedStartDate unchanged.
        deserializeFields.put("anticipated_end_date", new TypeToken<DateTimeZoneLess>() {
        });
        deserializeFields.put("anticipated_start_date", new TypeToken<DateTimeZoneLess>() {
        });
        deserializeFields.put("note", new TypeToken<JsonMapEntity<JobsData.JobNotes>>() {
        });
        deserializeFields.put("invoices", new TypeToken<List<JsonMapEntity<JobsPortalDocumentSnippet>>>() {
        });
        deserializeFields.put("estimates", new TypeToken<List<JsonMapEntity<JobsPortalDocumentSnippet>>>() {
        });
        deserializeFields.put("attachments", new TypeToken<List<JsonMapEntity<JobPortalFileAttachments>>>() {
        });
    }

    public JobsDataEntityClassInfo() { }



    public Class<JobsData> getEntityClass() {
        return JobsData.class;
    }



    public Class<? extends Dao<JobsData, ?>> getDaoClass() {
        return JobsDao.class;
    }



    /**
     * Reads the local key from a decoded map under the JSON name "local_id". A null map gives
     * null, and a non-String value stored there throws ClassCastException.
     */
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {

        return (map != null) ? (String) map.get("local_id") : null;
    }



    /**
     * This is the entity field name that getFieldValue and setFieldValue accept, not the JSON key
     * "id" that the map overload below reads.
     */
    public String getServerPrimaryKeyFieldName() {

        return "serverId";
    }



    public String getServerPrimaryKeyValue(JobsData entity) {

        return (entity != null) ? entity.getServerId() : null;
    }



    /**
     * Reads JSON key "id", which applyJsonMap stores through setServerId. For an entity filled
     * from that map, both overloads therefore return the same value.
     */
    public String getServerPrimaryKeyValue(Map<String, ?> map) {

        return (map != null) ? (String) map.get("id") : null;
    }



    /**
     * No unique property exists besides the keys: the field name and both value lookups return
     * null for every input.
     */
    public String getUniquePropertyFieldName() {

        return null;
    }



    public String getUniquePropertyValue(JobsData entity) {

        return null;
    }



    public String getUniquePropertyValue(Map<String, ?> map) {

        return null;
    }



    /**
     * Consumes exactly one JSON value from the reader and returns the recognised members as a map.
     * For example {"id":"j1","foo":[1,2],"name":"N"} yields {id=j1, name=N}, because "foo" has no
     * entry in deserializeFields.
     */
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {

        final Map<String, Object> map = new HashMap<>();

        // A JSON null gives an empty map, not null. Callers and applyJsonMap can then use the
        // result without a null check, and applyJsonMap will change nothing.
        if (reader.peek() == JsonToken.NULL) {

            reader.nextNull();
            return map;
        }

        // Gson's JsonReader throws IllegalStateException here if the value is neither an object
        // nor null, for example a bare string or array.
        reader.beginObject();

        while (reader.hasNext()) {

            String propertyName = reader.nextName();
            TypeToken typeToken = deserializeFields.get(propertyName);

            if (typeToken != null) {

                // A key whose value decodes to null is still stored. applyJsonMap tests
                // containsKey, so such a key clears the field instead of leaving it untouched.
                map.put(propertyName, gson.getAdapter(typeToken).read(reader));

            } else {

                // skipValue consumes the whole value, including nested objects and arrays, which
                // keeps the reader aligned on the next member name.
                reader.skipValue();
            }
        }

        // Closing the object leaves the reader just past this value, where the caller expects it.
        reader.endObject();

        return map;
    }



    /**
     * Performs a partial update: only keys present in the map are written, and every other field
     * keeps its current value. The map is expected to come from evaluateJsonMap, because each
     * value is cast to the type deserializeFields gives it; for example, a String under
     * "created_at" throws ClassCastException.
     */
    public void applyJsonMap(JobsData object, Map<String, ?> map, boolean usLocalIds) {

        RealmJobsData entity = (RealmJobsData) object;

        // The local id is taken from the map only when usLocalIds is true. Otherwise the entity
        // keeps its existing _id, such as the one newInstance generated, even if the map carries
        // "local_id".
        if ((map.containsKey("local_id")) && (usLocalIds)) {

            entity.set_id((String) map.get("local_id"));
        }

        if (map.containsKey("id")) {

            entity.setServerId((String) map.get("id"));
        }

        if (map.containsKey("revision_id")) {

            entity.setRevisionId((String) map.get("revision_id"));
        }

        if (map.containsKey("client_id")) {

            entity.setClientId((String) map.get("client_id"));
        }

        if (map.containsKey("name")) {

            entity.setName((String) map.get("name"));
        }

        if (map.containsKey("client_name")) {

            entity.setClientName((String) map.get("client_name"));
        }

        if (map.containsKey("account_id")) {

            entity.setAccountId((String) map.get("account_id"));
        }

        if (map.containsKey("created_at")) {

            entity.setCreatedAt((Date) map.get("created_at"));
        }

        if (map.containsKey("updated_at")) {

            entity.setUpdatedAt((Date) map.get("updated_at"));
        }

        if (map.containsKey("description")) {

            entity.setDescription((String) map.get("description"));
        }

        if (map.containsKey("invitation_sent_at")) {

            entity.setInvitationSentAt((String) map.get("invitation_sent_at"));
        }

        if (map.containsKey("number")) {

            entity.setNumber((String) map.get("number"));
        }

        if (map.containsKey("public_url")) {

            entity.setPublicUrl((String) map.get("public_url"));
        }

        // A "locations" key replaces the whole list. A new RealmList is attached to the entity and
        // then filled with one fresh child per element, so three stored addresses and a map with
        // one element leave this job referencing one address. The old address rows are not deleted
        // here.
        if (map.containsKey("locations")) {

            final List<JsonMapEntity<JobsData.JobAddress>> entities
                = (List<JsonMapEntity<JobsData.JobAddress>>) map.get("locations");
            final EntityClassInfo<JobsData.JobAddress> entityClassInfo
                = EntityClassInfo.Companion.from(JobsData.JobAddress.class);
            final List<JobsData.JobAddress> list = new RealmList<JobsData.JobAddress>();
            entity.setLocations(list);

            for (JsonMapEntity<JobsData.JobAddress> jsonMapEntity : entities) {

                // Each child is created by the child type's newInstance with this job as parent,
                // then filled from its element's map with the same usLocalIds flag, so nested
                // local ids follow the same rule as the job's own.
                final JobsData.JobAddress newEntity = entityClassInfo.newInstance(true, entity);

                entityClassInfo.applyJsonMap(newEntity, jsonMapEntity.getMap(), usLocalIds);
                list.add(newEntity);
            }
        }

        if (map.containsKey("anticipated_end_date")) {

            entity.setAnticipatedEndDate((DateTimeZoneLess) map.get("anticipated_end_date"));
        }

        if (map.containsKey("anticipated_start_date")) {

            entity.setAnticipatedStartDate((DateTimeZoneLess) map.get("anticipated_start_date"));
        }

        // Notes are merged, not replaced. An existing notes object is reused so that only keys
        // present in the nested map overwrite its values, and a new one is created and attached
        // only when the job has none. A "note" key whose value is null clears the notes.
        if (map.containsKey("note")) {

            final JsonMapEntity<JobsData.JobNotes> jsonMapEntity
                = (JsonMapEntity<JobsData.JobNotes>) map.get("note");
            final EntityClassInfo<JobsData.JobNotes> entityClassInfo
                = EntityClassInfo.Companion.from(JobsData.JobNotes.class);
            final JobsDataMutable.JobNotesMutable existing = entity.getNotes();

            if (jsonMapEntity != null) {

                final JobsDataMutable.JobNotesMutable newEntity
                    = (existing != null) ? existing : (JobsDataMutable.JobNotesMutable) entityClassInfo.newInstance(true, entity);

                // Only a newly created notes object needs attaching; a reused one is already the
                // job's notes.
                if (existing == null) {

                    entity.setNotes(newEntity);
                }

                entityClassInfo.applyJsonMap(newEntity, jsonMapEntity.getMap(), usLocalIds);

            } else {

                entity.setNotes(null);
            }
        }

        // Invoices follow the same replace-the-whole-list steps as locations, using
        // JobsPortalDocumentSnippet's class info to create and fill each element.
        if (map.containsKey("invoices")) {

            final List<JsonMapEntity<JobsPortalDocumentSnippet>> entities
                = (List<JsonMapEntity<JobsPortalDocumentSnippet>>) map.get("invoices");
            final EntityClassInfo<JobsPortalDocumentSnippet> entityClassInfo
                = EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class);
            final List list = new RealmList<>();
            entity.setInvoices(list);

            for (JsonMapEntity<JobsPortalDocumentSnippet> jsonMapEntity : entities) {

                final JobsPortalDocumentSnippet newEntity = entityClassInfo.newInstance(true, entity);

                entityClassInfo.applyJsonMap(newEntity, jsonMapEntity.getMap(), usLocalIds);
                list.add(newEntity);
            }
        }

        // Estimates use the same snippet type and the same steps as invoices, but are written to
        // their own list.
        if (map.containsKey("estimates")) {

            final List<JsonMapEntity<JobsPortalDocumentSnippet>> entities
                = (List<JsonMapEntity<JobsPortalDocumentSnippet>>) map.get("estimates");
            final EntityClassInfo<JobsPortalDocumentSnippet> entityClassInfo
                = EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class);
            final List list = new RealmList<>();
            entity.setEstimates(list);

            for (JsonMapEntity<JobsPortalDocumentSnippet> jsonMapEntity : entities) {

                final JobsPortalDocumentSnippet newEntity = entityClassInfo.newInstance(true, entity);

                entityClassInfo.applyJsonMap(newEntity, jsonMapEntity.getMap(), usLocalIds);
                list.add(newEntity);
            }
        }

        // Attachments are rebuilt like the other lists and also get a link back to this job once
        // the list is complete.
        if (map.containsKey("attachments")) {

            final List<JsonMapEntity<JobPortalFileAttachments>> entities
                = (List<JsonMapEntity<JobPortalFileAttachments>>) map.get("attachments");
            final EntityClassInfo<JobPortalFileAttachments> entityClassInfo
                = EntityClassInfo.Companion.from(JobPortalFileAttachments.class);
            final List list = new RealmList<>();
            entity.setAttachments(list);

            for (JsonMapEntity<JobPortalFileAttachments> jsonMapEntity : entities) {

                final JobPortalFileAttachments newEntity = entityClassInfo.newInstance(true, entity);

                entityClassInfo.applyJsonMap(newEntity, jsonMapEntity.getMap(), usLocalIds);
                list.add(newEntity);
            }

            // The second pass runs over the finished list and points each attachment's pJobData at
            // this job. Each element must be a RealmJobPortalFileAttachments for the cast to
            // succeed.
            for (JobPortalFileAttachments updateEntity : (List<JobPortalFileAttachments>) list) {

                ((RealmJobPortalFileAttachments) updateEntity).setPJobData(entity);
            }
        }
    }



    /**
     * Writes the job as one JSON object, with keys in a fixed order and the same names as
     * deserializeFields, so evaluateJsonMap can read the output back. A null object is written as
     * JSON null, which evaluateJsonMap turns back into an empty map. Contacts are not written,
     * which matches their absence from deserializeFields.
     */
    public void copyToJson(JobsData object, Gson gson, JsonWriter writer) throws IOException {

        if (object == null) {

            writer.nullValue();
            return;
        }

        RealmJobsData entity = (RealmJobsData) object;

        writer.beginObject();

        // Every key is written even when its value is null. Whether a null member actually appears
        // in the output depends on the JsonWriter's serializeNulls setting, since Gson drops the
        // pending name otherwise.
        writer.name("local_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.get_id());

        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getServerId());

        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getRevisionId());

        writer.name("client_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getClientId());

        writer.name("name");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getName());

        writer.name("client_name");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getClientName());

        writer.name("account_id");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getAccountId());

        writer.name("created_at");
        gson.getAdapter(new TypeToken<Date>() {
        }).write(writer, entity.getCreatedAt());

        writer.name("updated_at");
        gson.getAdapter(new TypeToken<Date>() {
        }).write(writer, entity.getUpdatedAt());

        writer.name("description");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getDescription());

        writer.name("invitation_sent_at");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getInvitationSentAt());

        writer.name("number");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getNumber());

        writer.name("public_url");
        gson.getAdapter(new TypeToken<String>() {
        }).write(writer, entity.getPublicUrl());

        // Nested lists and notes are written with adapters for the model types themselves, not
        // JsonMapEntity. Their JSON shape therefore depends on the adapters this Gson instance has
        // for those types.
        writer.name("locations");
        gson.getAdapter(new TypeToken<List<JobsData.JobAddress>>() {
        }).write(writer, entity.getLocations());

        writer.name("anticipated_end_date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {
        }).write(writer, entity.getAnticipatedEndDate());

        writer.name("anticipated_start_date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>() {
        }).write(writer, entity.getAnticipatedStartDate());

        writer.name("note");
        gson.getAdapter(new TypeToken<JobsData.JobNotes>() {
        }).write(writer, entity.getNotes());

        writer.name("invoices");
        gson.getAdapter(new TypeToken<List<JobsPortalDocumentSnippet>>() {
        }).write(writer, (List) entity.getInvoices());

        writer.name("estimates");
        gson.getAdapter(new TypeToken<List<JobsPortalDocumentSnippet>>() {
        }).write(writer, (List) entity.getEstimates());

        writer.name("attachments");
        gson.getAdapter(new TypeToken<List<JobPortalFileAttachments>>() {
        }).write(writer, (List) entity.getAttachments());

        writer.endObject();
    }



    /**
     * Creates a RealmJobsData with a freshly generated local id, empty lists for all five
     * collections, delete status NOT_DELETED and the dirty flag off; notes are left unset. The
     * empty lists already satisfy validate's list checks, but validate still reports a missing
     * clientId, name or clientName unless the init block or the caller sets them.
     */
    public JobsData newInstance(boolean applyDefaults, Entity parent) {

        final RealmJobsData entity = new RealmJobsData();

        entity.set_id(Entity.Companion.generateId());

        entity.setLocations(new RealmList<>());
        entity.setContacts(new RealmList<>());
        entity.setInvoices(new RealmList<>());
        entity.setEstimates(new RealmList<>());
        entity.setAttachments(new RealmList<>());

        entity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        entity.set_isDirty(false);

        // The shared init block runs after the defaults, so any field it sets overrides them.
        JobsData.Companion.getInitBlock().invoke(entity);

        return entity;
    }



    /**
     * Copies source into target, or into a new instance when target is null. Scalar fields are
     * assigned directly, while each list goes through cloneList and the notes through JobNotes'
     * own clone, instead of being assigned.
     */
    public JobsData clone(JobsData source, JobsData target, boolean copyLocalIds, Entity parent) {

        final RealmJobsData fromEntity = (RealmJobsData) source;
        // A new target from newInstance already carries a generated _id, so when copyLocalIds is
        // false the copy keeps that fresh id rather than the source's.
        final RealmJobsData toEntity
            = (target != null) ? (RealmJobsData) target : (RealmJobsData) newInstance(false, parent);

        if (copyLocalIds) {

            toEntity.set_id(fromEntity.get_id());
        }

        toEntity.setServerId(fromEntity.getServerId());
        toEntity.setRevisionId(fromEntity.getRevisionId());
        // The raw _isDirty flag is copied here; the aggregate dirty state is applied again as the
        // last step.
        toEntity.set_isDirty(fromEntity.get_isDirty());

        toEntity.setClientId(fromEntity.getClientId());
        toEntity.setName(fromEntity.getName());
        toEntity.setClientName(fromEntity.getClientName());
        toEntity.setAccountId(fromEntity.getAccountId());
        toEntity.setCreatedAt(fromEntity.getCreatedAt());
        toEntity.setUpdatedAt(fromEntity.getUpdatedAt());
        toEntity.setDescription(fromEntity.getDescription());
        toEntity.setInvitationSentAt(fromEntity.getInvitationSentAt());
        toEntity.setNumber(fromEntity.getNumber());
        toEntity.setPublicUrl(fromEntity.getPublicUrl());
        toEntity.setDeleteStatus(fromEntity.getDeleteStatus());

        // A null source list leaves the target list null as well, which validate later reports as
        // a missing property.
        final List fromList1 = fromEntity.getLocations();

        if (fromList1 != null) {

            // Lists are cloned with a null parent, while the notes below are cloned with toEntity
            // as their parent.
            final List toList1
                = EntityClassInfo.Companion.cloneList(fromList1, null, copyLocalIds);

            toEntity.setLocations(toList1);

        } else {

            toEntity.setLocations(null);
        }

        toEntity.setAnticipatedEndDate(fromEntity.getAnticipatedEndDate());
        toEntity.setAnticipatedStartDate(fromEntity.getAnticipatedStartDate());

        final JobsDataMutable.JobNotesMutable fromObj2 = fromEntity.getNotes();

        if (fromObj2 != null) {

            final JobsDataMutable.JobNotesMutable toObj2 = (JobsDataMutable.JobNotesMutable) EntityClassInfo.Companion.from(JobsData.JobNotes.class).clone(fromObj2, null, copyLocalIds, toEntity);

            toEntity.setNotes(toObj2);

        } else {

            toEntity.setNotes(null);
        }

        final List fromList2 = fromEntity.getContacts();

        if (fromList2 != null) {

            final List toList2
                = EntityClassInfo.Companion.cloneList(fromList2, null, copyLocalIds);

            toEntity.setContacts(toList2);

        } else {

            toEntity.setContacts(null);
        }

        final List fromList3 = fromEntity.getInvoices();

        if (fromList3 != null) {

            final List toList3
                = EntityClassInfo.Companion.cloneList(fromList3, null, copyLocalIds);

            toEntity.setInvoices(toList3);

        } else {

            toEntity.setInvoices(null);
        }

        final List fromList4 = fromEntity.getEstimates();

        if (fromList4 != null) {

            final List toList4
                = EntityClassInfo.Companion.cloneList(fromList4, null, copyLocalIds);

            toEntity.setEstimates(toList4);

        } else {

            toEntity.setEstimates(null);
        }

        final List fromList5 = fromEntity.getAttachments();

        if (fromList5 != null) {

            final List toList5
                = EntityClassInfo.Companion.cloneList(fromList5, null, copyLocalIds);

            toEntity.setAttachments(toList5);

        } else {

            toEntity.setAttachments(null);
        }

        // This runs last so that the dirty state copied from the source is applied after every
        // child list and the notes have been replaced.
        toEntity.setDirty(fromEntity.isDirty());

        return toEntity;
    }



    /**
     * Returns the first problem found instead of throwing, and returns null when the job is valid.
     * Checks run in a fixed order, so with both clientId and name null only getClientId is
     * reported. serverId, revisionId, the dates and the notes are not checked and may be null.
     */
    public Exception validate(JobsData object) {

        // The cast sits outside the try, so a wrong JobsData type throws ClassCastException to the
        // caller instead of being returned.
        RealmJobsData entity = (RealmJobsData) object;

        try {

            if (entity.get_id() == null) {

                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (entity.getClientId() == null) {

                return new EntityClassInfo.PropertyValidationException("getClientId", "java.lang.String", null);
            }

            if (entity.getName() == null) {

                return new EntityClassInfo.PropertyValidationException("getName", "java.lang.String", null);
            }

            if (entity.getClientName() == null) {

                return new EntityClassInfo.PropertyValidationException("getClientName", "java.lang.String", null);
            }

            if (entity.getDeleteStatus() == null) {

                return new EntityClassInfo.PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }

            if (entity.getLocations() == null) {

                return new EntityClassInfo.PropertyValidationException("getLocations", "java.util.List<com.evmemex.datastore.model.jobs.JobsData.JobAddress>", null);
            }

            if (entity.getContacts() == null) {

                return new EntityClassInfo.PropertyValidationException("getContacts", "java.util.List<com.evmemex.datastore.model.jobs.JobsContactData>", null);
            }

            if (entity.getInvoices() == null) {

                return new EntityClassInfo.PropertyValidationException("getInvoices", "java.util.List<com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable>", null);
            }

            if (entity.getEstimates() == null) {

                return new EntityClassInfo.PropertyValidationException("getEstimates", "java.util.List<com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippetMutable>", null);
            }

            if (entity.getAttachments() == null) {

                return new EntityClassInfo.PropertyValidationException("getAttachments", "java.util.List<com.evmemex.datastore.model.jobs.JobPortalFileAttachmentsMutable>", null);
            }

            return null;

        } catch (Exception e) {

            return e;
        }
    }



    /**
     * Deletes the job's children from Realm: each list's rows through
     * RealmList.deleteAllFromRealm, and the notes through JobNotes' own cascadeDelete. List
     * children are removed directly rather than through their class infos' cascadeDelete. Realm
     * allows these deletes only inside a write transaction on the Realm that owns the objects.
     */
    public void cascadeDelete(JobsData object, boolean deleteSelf) {

        RealmJobsData entity = (RealmJobsData) object;

        RealmList<RealmJobAddress> list1 = entity.get_locations();

        if (list1 != null) {

            list1.deleteAllFromRealm();
        }

        RealmJobNotes obj2 = entity.get_notes();

        if (obj2 != null) {

            // Passes false, which is the value that makes this method delete its own row as well.
            EntityClassInfo.Companion.from(JobsData.JobNotes.class).cascadeDelete(obj2, false);
        }

        RealmList<RealmJobsContactData> list2 = entity.get_contacts();

        if (list2 != null) {

            list2.deleteAllFromRealm();
        }

        RealmList<RealmJobsPortalDocumentSnippet> list3 = entity.get_invoices();

        if (list3 != null) {

            list3.deleteAllFromRealm();
        }

        RealmList<RealmJobsPortalDocumentSnippet> list4 = entity.get_estimates();

        if (list4 != null) {

            list4.deleteAllFromRealm();
        }

        RealmList<RealmJobPortalFileAttachments> list5 = entity.get_attachments();

        if (list5 != null) {

            list5.deleteAllFromRealm();
        }

        // The job's own row is removed only when deleteSelf is false; with true, the children are
        // gone but the job itself remains.
        if (!deleteSelf) {

            RealmObject.deleteFromRealm(entity);
        }
    }



    /**
     * Returns true when the job's own _isDirty flag is set or when any child collection or the
     * notes report dirty, and stops at the first hit. A null entity gives false.
     */
    public boolean isDirty(JobsData entity) {

        boolean dirty = false;

        if (entity != null) {

            if (entity.get_isDirty()) {

                return true;
            }

            final EntityClassInfo.Companion companion = EntityClassInfo.Companion;

            if (companion.anyDirty(entity.getLocations())) {

                return true;
            }

            // The notes are checked through their class info even when getNotes returns null, so
            // that call receives null.
            if (companion.from(JobsData.JobNotes.class).isDirty(entity.getNotes())) {

                return true;
            }

            if (companion.anyDirty(entity.getContacts())) {

                return true;
            }

            if (companion.anyDirty(entity.getInvoices())) {

                return true;
            }

            if (companion.anyDirty(entity.getEstimates())) {

                return true;
            }

            if (companion.anyDirty(entity.getAttachments())) {

                return true;
            }
        }

        return dirty;
    }



    /**
     * Sets the same flag on the job and passes it to every child through its class info, so
     * setDirty(job, false) clears the whole tree that isDirty inspects. A null object does
     * nothing, and a non-null one must also be a JobsDataMutable.
     */
    public void setDirty(JobsData object, boolean isDirty) {

        if (object != null) {

            ((JobsDataMutable) object).set_isDirty(isDirty);

            final List<JobsData.JobAddress> list1 = object.getLocations();

            for (JobsData.JobAddress entity: list1) {

                EntityClassInfo.Companion.from(JobsData.JobAddress.class).setDirty(entity, isDirty);
            }

            EntityClassInfo.Companion.from(JobsData.JobNotes.class).setDirty(object.getNotes(), isDirty);

            final List list2 = object.getContacts();

            for (JobsContactData entity: (List<JobsContactData>) list2) {

                EntityClassInfo.Companion.from(JobsContactData.class).setDirty(entity, isDirty);
            }

            final List list3 = object.getInvoices();

            for (JobsPortalDocumentSnippet entity: (List<JobsPortalDocumentSnippet>) list3) {

                EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).setDirty(entity, isDirty);
            }

            final List list4 = object.getEstimates();

            for (JobsPortalDocumentSnippet entity: (List<JobsPortalDocumentSnippet>) list4) {

                EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).setDirty(entity, isDirty);
            }

            final List list5 = object.getAttachments();

            for (JobPortalFileAttachments entity: (List<JobPortalFileAttachments>) list5) {

                EntityClassInfo.Companion.from(JobPortalFileAttachments.class).setDirty(entity, isDirty);
            }
        }
    }



    /**
     * The job has no partial flag of its own: it counts as partial only when some child collection
     * or its notes report partial. A null entity gives false.
     */
    public boolean isPartial(JobsData entity) {

        boolean partial = false;

        if (entity != null) {

            final EntityClassInfo.Companion companion = EntityClassInfo.Companion;

            if (companion.anyPartial(entity.getLocations())) {

                return true;
            }

            if (companion.from(JobsData.JobNotes.class).isPartial(entity.getNotes())) {

                return true;
            }

            if (companion.anyPartial(entity.getContacts())) {

                return true;
            }

            if (companion.anyPartial(entity.getInvoices())) {

                return true;
            }

            if (companion.anyPartial(entity.getEstimates())) {

                return true;
            }

            if (companion.anyPartial(entity.getAttachments())) {

                return true;
            }
        }

        return partial;
    }



    /**
     * Only children receive the flag, because the job keeps none. With every list empty, the only
     * call made is the one for the notes, which may be null.
     */
    public void setPartial(JobsData object, boolean isPartial) {

        if (object != null) {

            final List<JobsData.JobAddress> list1 = object.getLocations();

            for (JobsData.JobAddress entity: list1) {

                EntityClassInfo.Companion.from(JobsData.JobAddress.class).setPartial(entity, isPartial);
            }

            EntityClassInfo.Companion.from(JobsData.JobNotes.class).setPartial(object.getNotes(), isPartial);

            final List list2 = object.getContacts();

            for (JobsContactData entity: (List<JobsContactData>) list2) {

                EntityClassInfo.Companion.from(JobsContactData.class).setPartial(entity, isPartial);
            }

            final List list3 = object.getInvoices();

            for (JobsPortalDocumentSnippet entity: (List<JobsPortalDocumentSnippet>) list3) {

                EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).setPartial(entity, isPartial);
            }

            final List list4 = object.getEstimates();

            for (JobsPortalDocumentSnippet entity: (List<JobsPortalDocumentSnippet>) list4) {

                EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).setPartial(entity, isPartial);
            }

            final List list5 = object.getAttachments();

            for (JobPortalFileAttachments entity: (List<JobPortalFileAttachments>) list5) {

                EntityClassInfo.Companion.from(JobPortalFileAttachments.class).setPartial(entity, isPartial);
            }
        }
    }



    /**
     * Looks fields up by entity field name, not JSON key: "serverId" rather than "id",
     * "_locations" rather than "locations". Names with a leading underscore go through the get_
     * accessors and return the stored value. For example, "_anticipatedEndDate" returns
     * get_anticipatedEndDate's value, whereas applyJsonMap works through setAnticipatedEndDate
     * with a DateTimeZoneLess. An unknown name throws RuntimeException naming the entity class and
     * the field.
     */
    public <V> V getFieldValue(JobsData object, String fieldName) {

        RealmJobsData entity = (RealmJobsData) object;

        // The result is an unchecked cast to V, so a caller asking for the wrong type fails only
        // where it uses the value.
        if (fieldName.equals("_id")) {

            return (V) entity.get_id();

        } else if (fieldName.equals("serverId")) {

            return (V) entity.getServerId();

        } else if (fieldName.equals("revisionId")) {

            return (V) entity.getRevisionId();

        } else if (fieldName.equals("_isDirty")) {

            // The primitive flag is boxed so it can be returned as V.
            return (V) Boolean.valueOf(entity.get_isDirty());

        } else if (fieldName.equals("_deleteStatus")) {

            return (V) entity.get_deleteStatus();

        } else if (fieldName.equals("clientId")) {

            return (V) entity.getClientId();

        } else if (fieldName.equals("name")) {

            return (V) entity.getName();

        } else if (fieldName.equals("clientName")) {

            return (V) entity.getClientName();

        } else if (fieldName.equals("_locations")) {

            return (V) entity.get_locations();

        } else if (fieldName.equals("accountId")) {

            return (V) entity.getAccountId();

        } else if (fieldName.equals("_anticipatedEndDate")) {

            return (V) entity.get_anticipatedEndDate();

        } else if (fieldName.equals("_anticipatedStartDate")) {

            return (V) entity.get_anticipatedStartDate();

        } else if (fieldName.equals("createdAt")) {

            return (V) entity.getCreatedAt();

        } else if (fieldName.equals("updatedAt")) {

            return (V) entity.getUpdatedAt();

        } else if (fieldName.equals("description")) {

            return (V) entity.getDescription();

        } else if (fieldName.equals("invitationSentAt")) {

            return (V) entity.getInvitationSentAt();

        } else if (fieldName.equals("number")) {

            return (V) entity.getNumber();

        } else if (fieldName.equals("publicUrl")) {

            return (V) entity.getPublicUrl();

        } else if (fieldName.equals("_notes")) {

            return (V) entity.get_notes();

        } else if (fieldName.equals("_contacts")) {

            return (V) entity.get_contacts();

        } else if (fieldName.equals("_invoices")) {

            return (V) entity.get_invoices();

        } else if (fieldName.equals("_estimates")) {

            return (V) entity.get_estimates();

        } else if (fieldName.equals("_attachments")) {

            return (V) entity.get_attachments();

        } else {

            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmJobsData", fieldName));
        }
    }



    /**
     * Mirrors getFieldValue's names. Each value is cast to the type its setter takes, so a value
     * of the wrong type throws ClassCastException, and the list fields need a RealmList.
     */
    public <V> void setFieldValue(JobsData object, String fieldName, V fieldValue) {

        RealmJobsData entity = (RealmJobsData) object;

        if (fieldName.equals("_id")) {

            entity.set_id((String) fieldValue);

        } else if (fieldName.equals("serverId")) {

            entity.setServerId((String) fieldValue);

        } else if (fieldName.equals("revisionId")) {

            entity.setRevisionId((String) fieldValue);

        } else if (fieldName.equals("_isDirty")) {

            // Unboxing means a null value for "_isDirty" throws NullPointerException.
            entity.set_isDirty((Boolean) fieldValue);

        } else if (fieldName.equals("_deleteStatus")) {

            // "_deleteStatus" takes a String, matching set_deleteStatus. clone instead goes
            // through setDeleteStatus with the DeleteStatus value.
            entity.set_deleteStatus((String) fieldValue);

        } else if (fieldName.equals("clientId")) {

            entity.setClientId((String) fieldValue);

        } else if (fieldName.equals("name")) {

            entity.setName((String) fieldValue);

        } else if (fieldName.equals("clientName")) {

            entity.setClientName((String) fieldValue);

        } else if (fieldName.equals("_locations")) {

            entity.set_locations((RealmList) fieldValue);

        } else if (fieldName.equals("accountId")) {

            entity.setAccountId((String) fieldValue);

        } else if (fieldName.equals("_anticipatedEndDate")) {

            entity.set_anticipatedEndDate((Date) fieldValue);

        } else if (fieldName.equals("_anticipatedStartDate")) {

            entity.set_anticipatedStartDate((Date) fieldValue);

        } else if (fieldName.equals("createdAt")) {

            entity.setCreatedAt((Date) fieldValue);

        } else if (fieldName.equals("updatedAt")) {

            entity.setUpdatedAt((Date) fieldValue);

        } else if (fieldName.equals("description")) {

            entity.setDescription((String) fieldValue);

        } else if (fieldName.equals("invitationSentAt")) {

            entity.setInvitationSentAt((String) fieldValue);

        } else if (fieldName.equals("number")) {

            entity.setNumber((String) fieldValue);

        } else if (fieldName.equals("publicUrl")) {

            entity.setPublicUrl((String) fieldValue);

        } else if (fieldName.equals("_notes")) {

            entity.set_notes((RealmJobNotes) fieldValue);

        } else if (fieldName.equals("_contacts")) {

            entity.set_contacts((RealmList) fieldValue);

        } else if (fieldName.equals("_invoices")) {

            entity.set_invoices((RealmList) fieldValue);

        } else if (fieldName.equals("_estimates")) {

            entity.set_estimates((RealmList) fieldValue);

        } else if (fieldName.equals("_attachments")) {

            entity.set_attachments((RealmList) fieldValue);

        } else {

            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmJobsData", fieldName));
        }
    }



    /**
     * Walks every child and calls its class info's ensureBacklinks, so nested records can repair
     * their own references. Contacts and attachments also get a direct setPJobData to this job
     * here; locations, notes, invoices and estimates are only recursed into. The lists are
     * iterated without null checks, so they must be non-null, as newInstance sets them and
     * validate requires.
     */
    public void ensureBacklinks(JobsData entity) {

        for (JobsData.JobAddress value1: ((RealmJobsData) entity).getLocations()) {

            EntityClassInfo.Companion.from(JobsData.JobAddress.class).ensureBacklinks(value1);
        }

        // Notes are optional, so recursion into them is skipped when there are none.
        final JobsData.JobNotes value2 = ((RealmJobsData) entity).getNotes();

        if (value2 != null) {

            EntityClassInfo.Companion.from(JobsData.JobNotes.class).ensureBacklinks(value2);
        }

        // applyJsonMap never fills contacts, so this loop is the place in this class where a
        // contact's pJobData is set to its job.
        for (JobsContactData value3: ((RealmJobsData) entity).getContacts()) {

            ((RealmJobsContactData) value3).setPJobData((RealmJobsData) entity);

            EntityClassInfo.Companion.from(JobsContactData.class).ensureBacklinks(value3);
        }

        for (JobsPortalDocumentSnippet value4: ((RealmJobsData) entity).getInvoices()) {

            EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).ensureBacklinks(value4);
        }

        for (JobsPortalDocumentSnippet value5: ((RealmJobsData) entity).getEstimates()) {

            EntityClassInfo.Companion.from(JobsPortalDocumentSnippet.class).ensureBacklinks(value5);
        }

        // Attachments are relinked here even though applyJsonMap already did so after a JSON
        // update, which also covers attachments that got onto the list some other way, such as
        // through clone or setFieldValue.
        for (JobPortalFileAttachments value6: ((RealmJobsData) entity).getAttachments()) {

            ((RealmJobPortalFileAttachments) value6).setPJobData((RealmJobsData) entity);

            EntityClassInfo.Companion.from(JobPortalFileAttachments.class).ensureBacklinks(value6);
        }
    }
}
