/*
 * Maps credit memos, held as RealmDocument objects, to and from JSON and supplies the generic
 * per-entity operations the datastore calls through EntityClassInfo. Reading takes two steps:
 * evaluateJsonMap pulls only the known keys off a JsonReader into a map, wrapping nested objects
 * as JsonMapEntity, and applyJsonMap then writes that map into an entity. For each nested part,
 * applyJsonMap hands off to the class info that EntityClassInfo.Companion.from returns for that
 * part's type. copyToJson writes the same keys back out. newInstance, clone, validate,
 * cascadeDelete, the dirty and partial methods and ensureBacklinks all walk one fixed set of child
 * objects and lists, and each hands every child to that child's own class info, so changing the
 * set of children touches all of them.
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
import com.evmemex.datastore.model.AchCreditBankDetail;
import com.evmemex.datastore.model.CreditMemo;
import com.evmemex.datastore.model.CreditMemoDao;
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentHeader;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Invoice;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableCreditMemo;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.Payable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-instance state; the only shared data is the static key table below, filled once
 * when the class loads and only read afterwards, so any instance can serve every call.
 */
public class CreditMemoEntityClassInfo implements EntityClassInfo<CreditMemo> {

    /**
     * JSON property name to the Gson type used to decode it. Keys absent from this table are
     * skipped by evaluateJsonMap, so applyJsonMap never sees them.
     */
    private static final java.util.Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    static {
        // Keys here are JSON names, not model field names: "id" ends up in serverId and
        // "latest_calculation_results" in the calculation child. The three identifiers are decoded
        // as plain strings.
        deserializeFields.put("local_id", new TypeToken<String>() {});

        deserializeFields.put("id", new TypeToken<String>() {});

        deserializeFields.put("revision_id", new TypeToken<String>() {});

        // Each single nested object is read as a JsonMapEntity wrapper rather than a model object;
        // applyJsonMap later unwraps it with getMap and merges the inner map through the child's
        // class info.
        deserializeFields.put("header", new TypeToken<JsonMapEntity<DocumentHeader>>() {});

        deserializeFields.put("content", new TypeToken<JsonMapEntity<Document.Content>>() {});

        deserializeFields.put("latest_calculation_results", new TypeToken<JsonMapEntity<Document.Calculation>>() {});

        deserializeFields.put("states", new TypeToken<JsonMapEntity<Document.States>>() {});

        deserializeFields.put("sortable", new TypeToken<JsonMapEntity<Document.Sortable>>() {});

        deserializeFields.put("links", new TypeToken<JsonMapEntity<Document.Links>>() {});

        deserializeFields.put("source_document_preview", new TypeToken<JsonMapEntity<Document.DocumentPreview>>() {});

        // The two lists are read as lists of wrappers, one map per element, which applyJsonMap
        // turns into fresh child entities.
        deserializeFields.put("linked_documents", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocument>>>() {});

        deserializeFields.put("linked_document_previews", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>>() {});

        deserializeFields.put("ach_credit_bank_details", new TypeToken<JsonMapEntity<AchCreditBankDetail>>() {});

    }

    @Override
    public Class<CreditMemo> getEntityClass() {
        return CreditMemo.class;
    }

    @Override
    public Class<? extends Dao<CreditMemo, ?>> getDaoClass() {
        return CreditMemoDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> item) {
        // Reads the client-side key straight from a raw JSON map; a null map gives null, and a
        // non-String value fails the cast.
        return item != null ? (String)item.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Names the model field, not the JSON key: the same server id sits under "id" in JSON maps
        // but under serverId in getFieldValue and setFieldValue.
        return "serverId";
    }

    @Override
    public String getServerPrimaryKeyValue(CreditMemo item) {
        return item != null ? item.getServerId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> item) {
        // Server key as it appears in a raw JSON map, under the "id" property.
        return item != null ? (String)item.get("id") : null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        // No secondary unique property: all three unique-property methods return null, leaving the
        // local and server keys as the only identities.
        return null;
    }

    @Override
    public String getUniquePropertyValue(CreditMemo item) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> item) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // The map holds only recognised keys, with values already decoded to the types in
        // deserializeFields.
        Map<String, Object> map = new HashMap<>();

        // A JSON null is consumed so the reader moves past it, and an empty map comes back instead
        // of null, so callers get a map in both cases.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each known key is decoded with the adapter Gson supplies for its registered type.
            // Example: {"id":"x","extra":1} gives a map holding only id -> "x", because extra has
            // no entry and its value is skipped.
            TypeToken t = deserializeFields.get(name);
            if (t != null) {
                Object value = gson.getAdapter(t).read(reader);
                map.put(name, value);
            } else {
                // Skipping is required, not just ignoring: leaving an unknown value, such as a
                // whole nested object, unread would put the next nextName call on a value token,
                // which JsonReader rejects.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left positioned after it for whatever the caller
        // reads next.
        reader.endObject();

        return map;
    }

    /**
     * Writes a map from evaluateJsonMap into an existing entity, touching only the keys present,
     * and records on the entity whether any expected key was missing. An absent key leaves the
     * current value in place and marks the entity partial.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void applyJsonMap(CreditMemo entity, Map<String, ?> map, boolean isLocal) {
        RealmDocument item = (RealmDocument) entity;
        // Starts false and flips to true at the first missing key; it is never reset within the
        // call.
        boolean _isPartial = false;

        // local_id is applied, and its absence counted, only for local data; server data is
        // neither read for it nor marked partial without it. Example: a server map with the twelve
        // other keys and no local_id leaves _isPartial false, while the same map with isLocal true
        // sets it.
        if(map.containsKey("local_id") && isLocal) {
            item.set_id((String)map.get("local_id"));
        } else if(isLocal) {
            _isPartial = true;
        }

        
        // The server id and revision are copied only when their keys are present; a key holding
        // JSON null still counts as present and writes null.
        if(map.containsKey("id")) {
            item.setServerId((String)map.get("id"));
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("revision_id")) {
            item.setRevisionId((String)map.get("revision_id"));
        } else {
            _isPartial = true;
        }
        
        // Merges into the header already attached to the document instead of creating a new one,
        // so the entity keeps the same child object.
        if(map.containsKey("header")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("header");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            classInfo.from(DocumentHeader.class).applyJsonMap(item.getHeader(), jmap.getMap(), isLocal);
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("content")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("content");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            // Cast to the Realm type because the back-reference setter used next is only on
            // RealmDocumentContent.
            RealmDocumentContent m = (RealmDocumentContent)item.getContent();
            classInfo.from(Document.Content.class).applyJsonMap(m, jmap.getMap(), isLocal);
            // After the merge the content child is pointed back at this document; states and links
            // get the same back-reference below, while header, calculation and sortable do not.
            m.setPDocument(item);
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("latest_calculation_results")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("latest_calculation_results");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            classInfo.from(Document.Calculation.class).applyJsonMap(item.getCalculation(), jmap.getMap(), isLocal);
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("states")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("states");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            RealmDocumentStates m = (RealmDocumentStates)item.getStates();
            classInfo.from(Document.States.class).applyJsonMap(m, jmap.getMap(), isLocal);
            m.setPDocument(item);
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("sortable")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("sortable");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            classInfo.from(Document.Sortable.class).applyJsonMap(item.getSortable(), jmap.getMap(), isLocal);
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("links")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("links");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            RealmDocumentLinks m = (RealmDocumentLinks)item.getLinks();
            classInfo.from(Document.Links.class).applyJsonMap(m, jmap.getMap(), isLocal);
            m.setPDocument(item);
        } else {
            _isPartial = true;
        }
        
        // An optional child: a present key with a null value clears it, while an absent key keeps
        // it and only marks the entity partial.
        if(map.containsKey("source_document_preview")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("source_document_preview");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            EntityClassInfo<Document.DocumentPreview> itemClassInfo = classInfo.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview m = item.getSourceDocumentPreview();
            if (jmap != null) {
                // Optional child: created on demand when the JSON carries it
                if (m == null) {
                    // Created as local with this document as parent, then filled from the nested
                    // map in the same way as an existing preview.
                    m = (MutableDocument.MutableDocumentPreview) itemClassInfo.newInstance(true, item);
                    item.setSourceDocumentPreview(m);
                }
                itemClassInfo.applyJsonMap(m, jmap.getMap(), isLocal);
            } else {
                item.setSourceDocumentPreview(null);
            }
        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("linked_documents")) {
            List<JsonMapEntity> jmapList = (List<JsonMapEntity>)map.get("linked_documents");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            EntityClassInfo<Document.InternalLinkedDocument> itemClassInfo = classInfo.from(Document.InternalLinkedDocument.class);
            // The list is replaced, not merged: a fresh RealmList is attached first and then
            // filled, so entries from before are dropped from the entity. Each element is built
            // with newInstance(true, item), whatever isLocal is, and then filled from its own map.
            List<Document.InternalLinkedDocument> list = new RealmList<Document.InternalLinkedDocument>();
            item.setLinkedDocuments(list);
            for(JsonMapEntity jmap : jmapList) {
                Document.InternalLinkedDocument lItem = itemClassInfo.newInstance(true, item);
                itemClassInfo.applyJsonMap(lItem, jmap.getMap(), isLocal);
                list.add(lItem);
            }

        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("linked_document_previews")) {
            List<JsonMapEntity> jmapList = (List<JsonMapEntity>)map.get("linked_document_previews");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            EntityClassInfo<Document.InternalLinkedDocumentPreview> itemClassInfo = classInfo.from(Document.InternalLinkedDocumentPreview.class);
            List<Document.InternalLinkedDocumentPreview> list = new RealmList<Document.InternalLinkedDocumentPreview>();
            // The raw List cast passes the list to the setter without a compile-time check on its
            // element type.
            item.setLinkedDocumentPreviews((List) list);
            for(JsonMapEntity jmap : jmapList) {
                Document.InternalLinkedDocumentPreview lItem = itemClassInfo.newInstance(true, item);
                itemClassInfo.applyJsonMap(lItem, jmap.getMap(), isLocal);
                list.add(lItem);
            }

        } else {
            _isPartial = true;
        }
        
        if(map.containsKey("ach_credit_bank_details")) {
            JsonMapEntity jmap = (JsonMapEntity)map.get("ach_credit_bank_details");

            EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
            EntityClassInfo<AchCreditBankDetail> itemClassInfo = classInfo.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail m = item.getAchCreditBankDetails();
            // Same rule as the source preview: null in the JSON clears the bank details, and a
            // non-null map fills the current object or a newly created one.
            if (jmap != null) {
                if (m == null) {
                    m = (MutableAchCreditBankDetail) itemClassInfo.newInstance(true, item);
                    item.setAchCreditBankDetails(m);
                }
                itemClassInfo.applyJsonMap(m, jmap.getMap(), isLocal);
            } else {
                item.setAchCreditBankDetails(null);
            }
        } else {
            _isPartial = true;
        }
        

        // Set last, after every key has been checked, so the flag covers the whole map; each call
        // overwrites it, so a later complete map clears an earlier partial mark.
        item.set_isPartial(_isPartial);
    }

    /**
     * Writes all thirteen keys that deserializeFields reads, always in this fixed order, so this
     * output can be read back by evaluateJsonMap; null values are passed to the adapters as they
     * are. A null entity becomes a JSON null, which evaluateJsonMap turns into an empty map.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void copyToJson(CreditMemo entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmDocument item = (RealmDocument) entity;
        writer.beginObject();
        writer.name("local_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, item.get_id());
        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, item.getServerId());
        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, item.getRevisionId());
        writer.name("header");
        // Nested parts go through Gson adapters for their model interfaces, so the JSON shape of
        // each part comes from the adapter the given Gson instance holds for that type.
        gson.getAdapter(new TypeToken<DocumentHeader>() {}).write(writer, item.getHeader());
        writer.name("content");
        gson.getAdapter(new TypeToken<Document.Content>() {}).write(writer, item.getContent());
        writer.name("latest_calculation_results");
        gson.getAdapter(new TypeToken<Document.Calculation>() {}).write(writer, item.getCalculation());
        writer.name("states");
        gson.getAdapter(new TypeToken<Document.States>() {}).write(writer, item.getStates());
        writer.name("sortable");
        gson.getAdapter(new TypeToken<Document.Sortable>() {}).write(writer, item.getSortable());
        writer.name("links");
        gson.getAdapter(new TypeToken<Document.Links>() {}).write(writer, item.getLinks());
        writer.name("source_document_preview");
        gson.getAdapter(new TypeToken<Document.DocumentPreview>() {}).write(writer, item.getSourceDocumentPreview());
        writer.name("linked_documents");
        gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocument>>() {}).write(writer, item.getLinkedDocuments());
        writer.name("linked_document_previews");
        // Raw cast, as in applyJsonMap, so the stored list can be handed to an adapter typed for
        // the interface elements.
        gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocumentPreview>>() {}).write(writer, (List) item.getLinkedDocumentPreviews());
        writer.name("ach_credit_bank_details");
        gson.getAdapter(new TypeToken<AchCreditBankDetail>() {}).write(writer, item.getAchCreditBankDetails());
        
        writer.endObject();
    }

    /**
     * Builds an empty credit memo with a newly generated local id and every child that validate
     * requires already present. Each child is created by its own class info with this document as
     * parent and the same isLocal flag.
     */
    @Override
    public CreditMemo newInstance(boolean isLocal, Entity parent) {
        RealmDocument item = new RealmDocument();
        
        item.set_id(Entity.Companion.generateId());
        EntityClassInfo.Companion classInfo = EntityClassInfo.Companion;
        item.setHeader((RealmDocumentHeader) classInfo.from(DocumentHeader.class).newInstance(isLocal, item));
        item.setContent((RealmDocumentContent) classInfo.from(Document.Content.class).newInstance(isLocal, item));
        item.setCalculation((RealmDocumentCalculation) classInfo.from(Document.Calculation.class).newInstance(isLocal, item));
        item.setStates((RealmDocumentStates) classInfo.from(Document.States.class).newInstance(isLocal, item));
        item.setSortable((RealmDocumentSortable) classInfo.from(Document.Sortable.class).newInstance(isLocal, item));
        item.setLinks((RealmDocumentLinks) classInfo.from(Document.Links.class).newInstance(isLocal, item));
        // Lists start empty, not null, so the loops in setDirty, setPartial and ensureBacklinks
        // run on a new entity; the source preview and the bank details stay null until JSON
        // supplies them.
        item.setLinkedDocuments(new RealmList<Document.InternalLinkedDocument>());
        item.setLinkedDocumentPreviews(new RealmList<>());
        item.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        // A new memo starts clean, even though its children have just been created.
        item.set_isDirty(false);
        
        // The init block runs last, after all defaults, so any value it sets overrides the ones
        // above.
        CreditMemo.Companion.getInitBlock().invoke(item);
        
        return item;
    }

    /**
     * Copies entity into entityOut, or into a new non-local instance when entityOut is null, and
     * returns the target. Every nested object and list is rebuilt through its class info with a
     * null target and this result as parent, so any children entityOut had before are replaced.
     */
    @SuppressWarnings("unchecked")
    @Override
    public CreditMemo clone(CreditMemo entity, CreditMemo entityOut, boolean keepId, Entity parent) {
        RealmDocument item = (RealmDocument) entity;
        RealmDocument result = (RealmDocument) (entityOut != null ? entityOut : newInstance(false, parent));

        // Without keepId the target keeps its own id: the one newInstance just generated, or
        // entityOut's existing id. Example: cloning with keepId false and no entityOut gives a
        // document whose _id differs from the source while serverId and revisionId match.
        if (keepId) {
           result.set_id(item.get_id());
        }
        result.setServerId(item.getServerId());
        result.setRevisionId(item.getRevisionId());
        result.set_isDirty(item.get_isDirty());
        result.set_isPartial(item.get_isPartial());
        RealmDocumentHeader header = item.getHeader();
        // A null child on the source is copied as null instead of keeping the target's default
        // child, so the result mirrors the source even where that would fail validate.
        if (header != null) {
            result.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class).clone(header, null, keepId, result));
        } else {
            result.setHeader(null);
        }
        RealmDocumentContent content = item.getContent();
        if (content != null) {
            result.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class).clone(content, null, keepId, result));
        } else {
            result.setContent(null);
        }
        RealmDocumentCalculation calculation = item.getCalculation();
        if (calculation != null) {
            result.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class).clone(calculation, null, keepId, result));
        } else {
            result.setCalculation(null);
        }
        RealmDocumentStates states = item.getStates();
        if (states != null) {
            result.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Document.States.class).clone(states, null, keepId, result));
        } else {
            result.setStates(null);
        }
        RealmDocumentSortable sortable = item.getSortable();
        if (sortable != null) {
            result.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class).clone(sortable, null, keepId, result));
        } else {
            result.setSortable(null);
        }
        RealmDocumentLinks links = item.getLinks();
        if (links != null) {
            result.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class).clone(links, null, keepId, result));
        } else {
            result.setLinks(null);
        }
        // Plain values with no child class info are copied directly.
        result.setZombie(item.getZombie());
        result.setJobId(item.getJobId());
        result.setDeleteStatus(item.getDeleteStatus());
        Document.DocumentPreview sourceDocumentPreview = item.getSourceDocumentPreview();
        if (sourceDocumentPreview != null) {
            result.setSourceDocumentPreview((MutableDocument.MutableDocumentPreview) EntityClassInfo.Companion.from(Document.DocumentPreview.class).clone(sourceDocumentPreview, null, keepId, result));
        } else {
            result.setSourceDocumentPreview(null);
        }
        List<Document.InternalLinkedDocument> linkedDocuments = item.getLinkedDocuments();
        if (linkedDocuments != null) {
            // Lists are handed to cloneList without a parent, unlike the single children above.
            result.setLinkedDocuments(EntityClassInfo.Companion.cloneList(linkedDocuments, null, keepId));
        } else {
            result.setLinkedDocuments(null);
        }
        List linkedDocumentPreviews = item.getLinkedDocumentPreviews();
        if (linkedDocumentPreviews != null) {
            result.setLinkedDocumentPreviews(EntityClassInfo.Companion.cloneList(linkedDocumentPreviews, null, keepId));
        } else {
            result.setLinkedDocumentPreviews(null);
        }
        MutableAchCreditBankDetail achCreditBankDetails = item.getAchCreditBankDetails();
        if (achCreditBankDetails != null) {
            result.setAchCreditBankDetails((MutableAchCreditBankDetail) EntityClassInfo.Companion.from(AchCreditBankDetail.class).clone(achCreditBankDetails, null, keepId, result));
        } else {
            result.setAchCreditBankDetails(null);
        }
        // The source's dirty and partial state is applied again through the entity's own setters
        // once every child is in place.
        result.setDirty(item.isDirty());
        result.setPartial(item.isPartial());
        return result;
    }

    /**
     * Reports the first missing required value as a returned exception rather than throwing it;
     * null means the entity passed. The checks run in a fixed order, so an entity lacking both id
     * and header reports only the id. serverId, revisionId, the source preview and the bank
     * details are not checked, so a memo never sent to the server and without optional parts
     * passes.
     */
    @Override
    public Exception validate(CreditMemo entity) {
        RealmDocument item = (RealmDocument) entity;
        try {
            if (item.get_id() == null) {
                throw new PropertyValidationException("get_id", "java.lang.String", (Exception) null);
            }
            if (item.getHeader() == null) {
                throw new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmDocumentHeader", (Exception) null);
            }
            if (item.getContent() == null) {
                throw new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmDocumentContent", (Exception) null);
            }
            if (item.getCalculation() == null) {
                throw new PropertyValidationException("getCalculation", "com.evmemex.datastore.realm.entity.RealmDocumentCalculation", (Exception) null);
            }
            if (item.getStates() == null) {
                throw new PropertyValidationException("getStates", "com.evmemex.datastore.realm.entity.RealmDocumentStates", (Exception) null);
            }
            if (item.getSortable() == null) {
                throw new PropertyValidationException("getSortable", "com.evmemex.datastore.realm.entity.RealmDocumentSortable", (Exception) null);
            }
            if (item.getLinks() == null) {
                throw new PropertyValidationException("getLinks", "com.evmemex.datastore.realm.entity.RealmDocumentLinks", (Exception) null);
            }
            if (item.getDeleteStatus() == null) {
                throw new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", (Exception) null);
            }
            if (item.getLinkedDocuments() == null) {
                throw new PropertyValidationException("getLinkedDocuments", "java.util.List<com.evmemex.datastore.model.Document.InternalLinkedDocument>", (Exception) null);
            }
            if (item.getLinkedDocumentPreviews() == null) {
                throw new PropertyValidationException("getLinkedDocumentPreviews", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableInternalLinkedDocumentPreview>", (Exception) null);
            }
        } catch (Exception e) {
            // Catching here turns each throw above into the return value, so callers receive the
            // exception rather than having it propagate.
            return e;
        }
        return null;
    }

    /**
     * Deletes every owned child from Realm before the document itself, because Realm refuses reads
     * on an object once it has been deleted and the children could no longer be reached. Children
     * are always deleted with silent false; the silent flag only spares the document itself.
     */
    @Override
    public void cascadeDelete(CreditMemo entity, boolean silent) {
        RealmDocument item = (RealmDocument) entity;
        RealmDocumentHeader header = item.getHeader();
        if(header != null) {
            EntityClassInfo.Companion.from(DocumentHeader.class).cascadeDelete(header, false);
        }
        RealmDocumentContent content = item.getContent();
        if(content != null) {
            EntityClassInfo.Companion.from(Document.Content.class).cascadeDelete(content, false);
        }
        RealmDocumentCalculation calculation = item.getCalculation();
        if(calculation != null) {
            EntityClassInfo.Companion.from(Document.Calculation.class).cascadeDelete(calculation, false);
        }
        RealmDocumentStates states = item.getStates();
        if(states != null) {
            EntityClassInfo.Companion.from(Document.States.class).cascadeDelete(states, false);
        }
        RealmDocumentSortable sortable = item.getSortable();
        if(sortable != null) {
            EntityClassInfo.Companion.from(Document.Sortable.class).cascadeDelete(sortable, false);
        }
        RealmDocumentLinks links = item.getLinks();
        if(links != null) {
            EntityClassInfo.Companion.from(Document.Links.class).cascadeDelete(links, false);
        }
        // Reminders and payments are reached through their backing fields and removed here,
        // although no other method in this class creates, copies or serializes them.
        RealmInvoiceReminders _reminders = item.get_reminders();
        if(_reminders != null) {
            EntityClassInfo.Companion.from(Invoice.Reminders.class).cascadeDelete(_reminders, false);
        }
        RealmDocumentPayments _payments = item.get_payments();
        if(_payments != null) {
            EntityClassInfo.Companion.from(Payable.Payments.class).cascadeDelete(_payments, false);
        }
        RealmDocumentPreview _sourceDocumentPreview = item.get_sourceDocumentPreview();
        if(_sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).cascadeDelete(_sourceDocumentPreview, false);
        }
        RealmList<RealmInternalLinkedDocument> _linkedDocuments = item.get_linkedDocuments();
        if(_linkedDocuments != null) {
            // List entries are removed in one bulk call rather than through their class info's
            // cascadeDelete.
            _linkedDocuments.deleteAllFromRealm();
        }
        RealmList<RealmLinkedDocumentPreview> _linkedDocumentPreviews = item.get_linkedDocumentPreviews();
        if(_linkedDocumentPreviews != null) {
            _linkedDocumentPreviews.deleteAllFromRealm();
        }
        RealmAchCreditBankDetail _achCreditBankDetails = item.get_achCreditBankDetails();
        if(_achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).cascadeDelete(_achCreditBankDetails, false);
        }

        // Skipped when silent, leaving the document in Realm for the caller to remove or keep.
        if (!silent) {
            RealmObject.deleteFromRealm(item);
        }
    }

    /**
     * True if the document's own flag or any child or list entry reports dirty; the OR
     * short-circuits, so children after the first dirty one are not asked. Null children, such as
     * an absent preview, are passed to the child class info as they are.
     */
    @Override
    public boolean isDirty(CreditMemo entity) {
        if (entity == null) {
            return false;
        }

        if (entity.get_isDirty() ||
            EntityClassInfo.Companion.from(DocumentHeader.class).isDirty(entity.getHeader()) ||
            EntityClassInfo.Companion.from(Document.Content.class).isDirty(entity.getContent()) ||
            EntityClassInfo.Companion.from(Document.Calculation.class).isDirty(entity.getCalculation()) ||
            EntityClassInfo.Companion.from(Document.States.class).isDirty(entity.getStates()) ||
            EntityClassInfo.Companion.from(Document.Sortable.class).isDirty(entity.getSortable()) ||
            EntityClassInfo.Companion.from(Document.Links.class).isDirty(entity.getLinks()) ||
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).isDirty(entity.getSourceDocumentPreview()) ||
            EntityClassInfo.Companion.anyDirty(entity.getLinkedDocuments()) ||
            EntityClassInfo.Companion.anyDirty(entity.getLinkedDocumentPreviews()) ||
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).isDirty(entity.getAchCreditBankDetails())
        ) {
            return true;
        }

        return false;
    }

    /**
     * Pushes one value down the whole tree: the document's own flag, each single child, then every
     * list entry. Afterwards isDirty reports that same value at every level, provided each child
     * class info sets its own flag the same way.
     */
    @Override
    public void setDirty(CreditMemo entity, boolean isDirty) {
        if (entity == null) {
            return;
        }

        ((MutableCreditMemo)entity).set_isDirty(isDirty);
        EntityClassInfo.Companion.from(DocumentHeader.class).setDirty(entity.getHeader(), isDirty);
        EntityClassInfo.Companion.from(Document.Content.class).setDirty(entity.getContent(), isDirty);
        EntityClassInfo.Companion.from(Document.Calculation.class).setDirty(entity.getCalculation(), isDirty);
        EntityClassInfo.Companion.from(Document.States.class).setDirty(entity.getStates(), isDirty);
        EntityClassInfo.Companion.from(Document.Sortable.class).setDirty(entity.getSortable(), isDirty);
        EntityClassInfo.Companion.from(Document.Links.class).setDirty(entity.getLinks(), isDirty);
        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setDirty(entity.getSourceDocumentPreview(), isDirty);
        List<Document.InternalLinkedDocument> linkedDocumentsList = entity.getLinkedDocuments();
        EntityClassInfo<Document.InternalLinkedDocument> linkedDocumentsClassInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
        // Each list entry is updated one by one through a class info looked up once before the
        // loop.
        for (Document.InternalLinkedDocument linkedDocuments : linkedDocumentsList) {
            linkedDocumentsClassInfo.setDirty(linkedDocuments, isDirty);
        }
        List<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsList = entity.getLinkedDocumentPreviews();
        EntityClassInfo<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsClassInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
        for (Document.InternalLinkedDocumentPreview linkedDocumentPreviews : linkedDocumentPreviewsList) {
            linkedDocumentPreviewsClassInfo.setDirty(linkedDocumentPreviews, isDirty);
        }
        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setDirty(entity.getAchCreditBankDetails(), isDirty);
    }

    /**
     * Same shape as isDirty: applyJsonMap marks a document partial when its map lacked a key, and
     * this reports true if that mark or any child's partial mark is set.
     */
    @Override
    public boolean isPartial(CreditMemo entity) {
        if (entity == null) {
            return false;
        }

        if (entity.get_isPartial() ||
            EntityClassInfo.Companion.from(DocumentHeader.class).isPartial(entity.getHeader()) ||
            EntityClassInfo.Companion.from(Document.Content.class).isPartial(entity.getContent()) ||
            EntityClassInfo.Companion.from(Document.Calculation.class).isPartial(entity.getCalculation()) ||
            EntityClassInfo.Companion.from(Document.States.class).isPartial(entity.getStates()) ||
            EntityClassInfo.Companion.from(Document.Sortable.class).isPartial(entity.getSortable()) ||
            EntityClassInfo.Companion.from(Document.Links.class).isPartial(entity.getLinks()) ||
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).isPartial(entity.getSourceDocumentPreview()) ||
            EntityClassInfo.Companion.anyPartial(entity.getLinkedDocuments()) ||
            EntityClassInfo.Companion.anyPartial(entity.getLinkedDocumentPreviews()) ||
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).isPartial(entity.getAchCreditBankDetails())
        ) {
            return true;
        }

        return false;
    }

    /**
     * Mirror of setDirty for the partial flag, applied to the document, each child and every list
     * entry.
     */
    @Override
    public void setPartial(CreditMemo entity, boolean isPartial) {
        if (entity == null) {
            return;
        }

        ((MutableCreditMemo)entity).set_isPartial(isPartial);
        EntityClassInfo.Companion.from(DocumentHeader.class).setPartial(entity.getHeader(), isPartial);
        EntityClassInfo.Companion.from(Document.Content.class).setPartial(entity.getContent(), isPartial);
        EntityClassInfo.Companion.from(Document.Calculation.class).setPartial(entity.getCalculation(), isPartial);
        EntityClassInfo.Companion.from(Document.States.class).setPartial(entity.getStates(), isPartial);
        EntityClassInfo.Companion.from(Document.Sortable.class).setPartial(entity.getSortable(), isPartial);
        EntityClassInfo.Companion.from(Document.Links.class).setPartial(entity.getLinks(), isPartial);
        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setPartial(entity.getSourceDocumentPreview(), isPartial);
        List<Document.InternalLinkedDocument> linkedDocumentsList = entity.getLinkedDocuments();
        EntityClassInfo<Document.InternalLinkedDocument> linkedDocumentsClassInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
        for (Document.InternalLinkedDocument linkedDocuments : linkedDocumentsList) {
            linkedDocumentsClassInfo.setPartial(linkedDocuments, isPartial);
        }
        List<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsList = entity.getLinkedDocumentPreviews();
        EntityClassInfo<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsClassInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
        for (Document.InternalLinkedDocumentPreview linkedDocumentPreviews : linkedDocumentPreviewsList) {
            linkedDocumentPreviewsClassInfo.setPartial(linkedDocumentPreviews, isPartial);
        }
        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setPartial(entity.getAchCreditBankDetails(), isPartial);
    }

    /**
     * Looks up a value by model field name, not by JSON key; primitive values come back boxed, and
     * an unknown name throws RuntimeException. Several names reach backing fields directly:
     * _deleteStatus returns what set_deleteStatus stores, which setFieldValue passes as a String,
     * while getDeleteStatus in clone and validate deals in DeleteStatus.
     */
    @Override
    public <V> V getFieldValue(CreditMemo entity, String fieldName) {
        RealmDocument item = (RealmDocument) entity;
        if (fieldName.equals("_id")) {
            return (V) item.get_id();
        } else if (fieldName.equals("serverId")) {
            return (V) item.getServerId();
        } else if (fieldName.equals("revisionId")) {
            return (V) item.getRevisionId();
        } else if (fieldName.equals("_isDirty")) {
            return (V) (Boolean) item.get_isDirty();
        } else if (fieldName.equals("_isPartial")) {
            return (V) (Boolean) item.get_isPartial();
        } else if (fieldName.equals("_deleteStatus")) {
            return (V) item.get_deleteStatus();
        } else if (fieldName.equals("header")) {
            return (V) item.getHeader();
        } else if (fieldName.equals("content")) {
            return (V) item.getContent();
        } else if (fieldName.equals("calculation")) {
            return (V) item.getCalculation();
        } else if (fieldName.equals("states")) {
            return (V) item.getStates();
        } else if (fieldName.equals("sortable")) {
            return (V) item.getSortable();
        } else if (fieldName.equals("_reminders")) {
            return (V) item.get_reminders();
        } else if (fieldName.equals("_payments")) {
            return (V) item.get_payments();
        } else if (fieldName.equals("links")) {
            return (V) item.getLinks();
        } else if (fieldName.equals("zombie")) {
            return (V) (Boolean) item.getZombie();
        } else if (fieldName.equals("_sourceDocumentPreview")) {
            return (V) item.get_sourceDocumentPreview();
        } else if (fieldName.equals("_linkedDocuments")) {
            return (V) item.get_linkedDocuments();
        } else if (fieldName.equals("_linkedDocumentPreviews")) {
            return (V) item.get_linkedDocumentPreviews();
        } else if (fieldName.equals("_achCreditBankDetails")) {
            return (V) item.get_achCreditBankDetails();
        } else if (fieldName.equals("jobId")) {
            // The cast through Object lets the value be returned under the caller's chosen type V.
            return (V) (Object) item.getJobId();
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", fieldName));
        }
    }

    /**
     * Mirror of getFieldValue with the same names; each value is cast to the field's stored type,
     * so passing, for example, a DeleteStatus for _deleteStatus, or an ArrayList for either
     * RealmList field, fails with ClassCastException. Unknown names throw RuntimeException.
     */
    @Override
    public <V> void setFieldValue(CreditMemo entity, String fieldName, V fieldValue) {
        RealmDocument item = (RealmDocument) entity;
        if (fieldName.equals("_id")) {
            item.set_id((String) fieldValue);
        } else if (fieldName.equals("serverId")) {
            item.setServerId((String) fieldValue);
        } else if (fieldName.equals("revisionId")) {
            item.setRevisionId((String) fieldValue);
        } else if (fieldName.equals("_isDirty")) {
            item.set_isDirty((Boolean) fieldValue);
        } else if (fieldName.equals("_isPartial")) {
            item.set_isPartial((Boolean) fieldValue);
        } else if (fieldName.equals("_deleteStatus")) {
            item.set_deleteStatus((String) fieldValue);
        } else if (fieldName.equals("header")) {
            item.setHeader((RealmDocumentHeader) fieldValue);
        } else if (fieldName.equals("content")) {
            item.setContent((RealmDocumentContent) fieldValue);
        } else if (fieldName.equals("calculation")) {
            item.setCalculation((RealmDocumentCalculation) fieldValue);
        } else if (fieldName.equals("states")) {
            item.setStates((RealmDocumentStates) fieldValue);
        } else if (fieldName.equals("sortable")) {
            item.setSortable((RealmDocumentSortable) fieldValue);
        } else if (fieldName.equals("_reminders")) {
            item.set_reminders((RealmInvoiceReminders) fieldValue);
        } else if (fieldName.equals("_payments")) {
            item.set_payments((RealmDocumentPayments) fieldValue);
        } else if (fieldName.equals("links")) {
            item.setLinks((RealmDocumentLinks) fieldValue);
        } else if (fieldName.equals("zombie")) {
            // Boolean fields take a boxed Boolean, matching what getFieldValue returns for them.
            item.setZombie((Boolean) fieldValue);
        } else if (fieldName.equals("_sourceDocumentPreview")) {
            item.set_sourceDocumentPreview((RealmDocumentPreview) fieldValue);
        } else if (fieldName.equals("_linkedDocuments")) {
            item.set_linkedDocuments((RealmList<RealmInternalLinkedDocument>) fieldValue);
        } else if (fieldName.equals("_linkedDocumentPreviews")) {
            item.set_linkedDocumentPreviews((RealmList<RealmLinkedDocumentPreview>) fieldValue);
        } else if (fieldName.equals("_achCreditBankDetails")) {
            item.set_achCreditBankDetails((RealmAchCreditBankDetail) fieldValue);
        } else if (fieldName.equals("jobId")) {
            item.setJobId((String) (Object) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", fieldName));
        }
    }

    /**
     * Restores the parent links the tree relies on: content, states and links get this document as
     * their pDocument, then every child, each present optional child and each list entry is passed
     * to its own class info. Required children are used directly, so this expects an entity that
     * passes validate; only the preview and the bank details may be null.
     */
    @Override
    public void ensureBacklinks(CreditMemo entity) {
        final RealmDocument item = (RealmDocument) entity;
        RealmDocumentHeader __header = item.getHeader();
        EntityClassInfo.Companion.from(DocumentHeader.class).ensureBacklinks(__header);
        RealmDocumentContent __content = item.getContent();
        // The back-reference is set before the child's class info runs, so it is already in place
        // during that call; states and links follow the same order.
        __content.setPDocument(item);EntityClassInfo.Companion.from(Document.Content.class).ensureBacklinks(__content);
        RealmDocumentCalculation __calculation = item.getCalculation();
        EntityClassInfo.Companion.from(Document.Calculation.class).ensureBacklinks(__calculation);
        RealmDocumentStates __states = item.getStates();
        __states.setPDocument(item);EntityClassInfo.Companion.from(Document.States.class).ensureBacklinks(__states);
        RealmDocumentSortable __sortable = item.getSortable();
        EntityClassInfo.Companion.from(Document.Sortable.class).ensureBacklinks(__sortable);
        RealmDocumentLinks __links = item.getLinks();
        __links.setPDocument(item);EntityClassInfo.Companion.from(Document.Links.class).ensureBacklinks(__links);
        Document.DocumentPreview __sourceDocumentPreview = item.getSourceDocumentPreview();
        // Optional children get their links fixed only when present.
        if (__sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).ensureBacklinks(__sourceDocumentPreview);
        }
        // The class info is looked up again for every entry; each entry fixes its own links.
        for(Document.InternalLinkedDocument lItem : item.getLinkedDocuments()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).ensureBacklinks(lItem);
        }
        for(Document.InternalLinkedDocumentPreview lItem : item.getLinkedDocumentPreviews()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).ensureBacklinks(lItem);
        }
        // Bank details are optional, so they are checked for null like the source preview.
        AchCreditBankDetail __achCreditBankDetails = item.getAchCreditBankDetails();
        if (__achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).ensureBacklinks(__achCreditBankDetails);
        }
    }
}
