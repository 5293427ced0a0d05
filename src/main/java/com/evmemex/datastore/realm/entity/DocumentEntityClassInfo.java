/*
 * Maps a Realm-backed document entity to and from JSON, and creates, clones, validates, deletes
 * and tracks the dirty and partial state of those documents. Incoming JSON goes through two steps:
 * evaluateJsonMap reads only the known keys into typed values, then applyJsonMap copies them onto
 * a RealmDocument and marks it partial if any expected key was absent. Nested parts such as
 * header, content, states, links, previews and linked document lists are handled by the class info
 * that EntityClassInfo.Companion.from returns for their type, so each operation recurses into
 * them. Every Document passed in is cast to RealmDocument, so anything not backed by that class
 * fails with a ClassCastException.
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
import com.evmemex.datastore.model.DeletableEntity;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentDao;
import com.evmemex.datastore.model.DocumentHeader;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Invoice;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.Payable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-instance state, only the static key table below, so one instance can serve any
 * number of documents; all document-specific data lives on the RealmDocument passed to each
 * method.
 */
public class DocumentEntityClassInfo implements EntityClassInfo<Document> {
    
    /**
     * Maps each JSON key that evaluateJsonMap accepts to the Gson type used to read its value. Any
     * key not in this table is skipped while parsing. It is filled once in the static block and
     * only read after that.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();
    static {
        
        // The three identifier keys are read as plain strings; applyJsonMap later casts them with
        // (String).
        deserializeFields.put("local_id", new TypeToken<String>() {});
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("revision_id", new TypeToken<String>() {});
        // Nested objects are read as JsonMapEntity wrappers rather than as finished entities,
        // because applyJsonMap calls getMap() on them and applies that map onto child objects that
        // already exist or that it creates.
        deserializeFields.put("header", new TypeToken<JsonMapEntity<DocumentHeader>>() {});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Document.Content>>() {});
        deserializeFields.put("latest_calculation_results", new TypeToken<JsonMapEntity<Document.Calculation>>() {});
        deserializeFields.put("states", new TypeToken<JsonMapEntity<Document.States>>() {});
        deserializeFields.put("sortable", new TypeToken<JsonMapEntity<Document.Sortable>>() {});
        deserializeFields.put("links", new TypeToken<JsonMapEntity<Document.Links>>() {});
        deserializeFields.put("source_document_preview", new TypeToken<JsonMapEntity<Document.DocumentPreview>>() {});
        // The two linked-document keys hold JSON arrays, so each is read as a List of wrappers,
        // one per array element, and applyJsonMap builds one child entity per element.
        deserializeFields.put("linked_documents", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocument>>>() {});
        deserializeFields.put("linked_document_previews", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>>() {});
        deserializeFields.put("ach_credit_bank_details", new TypeToken<JsonMapEntity<AchCreditBankDetail>>() {});
        
    }
    
    @Override
    public Class<Document> getEntityClass() {
        return Document.class;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends Dao<Document, ?>> getDaoClass() {
        // A Class<DocumentDao> cannot be cast straight to the wildcard generic Class type, so the
        // cast first goes through Class<?>; the warning is suppressed because the compiler cannot
        // check it.
        return (Class<? extends Dao<Document, ?>>)(Class<?>) DocumentDao.class;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map){
        // Reads the local key from a raw JSON map under "local_id", not from a model. A null map
        // gives null, and a non-string value under that key throws ClassCastException.
        return map != null
            ? (String) map.get("local_id")
            : null;
    }
    
    @Override
    public String getServerPrimaryKeyFieldName() {
        // This is the model property name used for lookups, not the JSON key; the matching JSON
        // key is "id", as the map overload below shows.
        return "serverId";
    }
    
    @Override
    public String getServerPrimaryKeyValue(Document model){
        // A null model yields null rather than an exception, like the map-based overloads.
        return model != null
            ? model.getServerId()
            : null;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map){
        // The server key comes from JSON key "id". For example {"id":"abc","local_id":"x"} gives
        // "abc", while the local key getter above gives "x".
        return map != null
            ? (String) map.get("id")
            : null;
    }
    
    @Override
    public String getUniquePropertyFieldName() {
        // Documents have no unique property besides their keys, so this getter and both value
        // getters below always return null.
        return null;
    }
    
    @Override
    public String getUniquePropertyValue(Document model){
        return null;
    }
    
    @Override
    public String getUniquePropertyValue(Map<String, ?> map){
        return null;
    }
    
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A fresh map is returned on every call, so each JSON object produces its own result and
        // nothing is shared between calls.
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null is consumed and turned into an empty map rather than null, so applyJsonMap
        // still gets a map; with no keys in it, that map marks the document partial.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // Looks up the key in the static table; a null token means the key is not one the
            // document reads.
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                // The adapter's read consumes exactly one value, leaving the reader on the next
                // name. For example {"id":"a","foo":1,"header":{}} yields a map with "id" and
                // "header" only.
                map.put(fieldName, gson.getAdapter(typeToken).read(reader));
            } else {
                // Unknown values must still be consumed, even nested objects or arrays; without
                // skipValue the next nextName call would hit a value token and throw.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left after it, as callers reading a surrounding array
        // or object expect.
        reader.endObject();
        return map;
    }
    
    @Override
    public void applyJsonMap(Document model, Map<String, ?> map, boolean newId) {
        // Only a RealmDocument has the setters used below; each key present in the map overwrites
        // the matching part of this model in place.
        RealmDocument _model = (RealmDocument) model;
        
        // Starts false and becomes true when any expected key is missing. For example, a map
        // holding only "id" with newId false sets serverId, finds the other eleven keys absent and
        // stores partial true. A map with all thirteen keys stores false.
        boolean isPartial = false;
        
        // Field local_id
        if (map.containsKey("local_id") && newId) {
            // The local id is taken from JSON only when newId is true; otherwise the model keeps
            // its existing _id even if "local_id" is present.
            String value_local_id = (String) map.get("local_id");
            _model.set_id(value_local_id);
        } else if (newId) {
            // A missing "local_id" counts against completeness only when newId is true; with newId
            // false its absence changes nothing.
            isPartial = true;
        }
        
        // Field id
        if (map.containsKey("id")) {
            String value_id = (String) map.get("id");
            // A key present with a null value still calls the setter, so serverId becomes null;
            // only an absent key leaves the old value in place.
            _model.setServerId(value_id);
        } else {
            isPartial = true;
        }
        
        // Field revision_id
        if (map.containsKey("revision_id")) {
            String value_revision_id = (String) map.get("revision_id");
            _model.setRevisionId(value_revision_id);
        } else {
            isPartial = true;
        }
        
        // Field header
        if (map.containsKey("header")) {
            JsonMapEntity<DocumentHeader> value_header = (JsonMapEntity)map.get("header");
            // The header map is applied onto the header the model already holds, so the model must
            // have a header, as newInstance creates one. A JSON null here leaves a null wrapper in
            // the map, and getMap() then throws.
            EntityClassInfo.Companion.from(DocumentHeader.class)
                .applyJsonMap(_model.getHeader(), value_header.getMap(), newId);
        } else {
            isPartial = true;
        }
        
        // Field content
        if (map.containsKey("content")) {
            JsonMapEntity<Document.Content> value_content = (JsonMapEntity)map.get("content");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.Content.class);
            RealmDocumentContent newContent = _model.getContent();
            info.applyJsonMap(newContent, value_content.getMap(), newId);
            // Content, states and links each keep a reference back to their document; it is set
            // after the nested apply so that this document is the one they point to.
            newContent.setPDocument(_model);
        } else {
            isPartial = true;
        }
        
        // Field latest_calculation_results
        if (map.containsKey("latest_calculation_results")) {
            JsonMapEntity<Document.Calculation> value_latest_calculation_results = (JsonMapEntity)map.get("latest_calculation_results");
            EntityClassInfo.Companion.from(Document.Calculation.class)
                .applyJsonMap(_model.getCalculation(), value_latest_calculation_results.getMap(), newId);
        } else {
            isPartial = true;
        }
        
        // Field states
        if (map.containsKey("states")) {
            JsonMapEntity<Document.States> value_states = (JsonMapEntity)map.get("states");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.States.class);
            RealmDocumentStates newStates = _model.getStates();
            info.applyJsonMap(newStates, value_states.getMap(), newId);
            newStates.setPDocument(_model);
        } else {
            isPartial = true;
        }
        
        // Field sortable
        if (map.containsKey("sortable")) {
            JsonMapEntity<Document.Sortable> value_sortable = (JsonMapEntity)map.get("sortable");
            EntityClassInfo.Companion.from(Document.Sortable.class)
                .applyJsonMap(_model.getSortable(), value_sortable.getMap(), newId);
        } else {
            isPartial = true;
        }
        
        // Field links
        if (map.containsKey("links")) {
            JsonMapEntity<Document.Links> value_links = (JsonMapEntity)map.get("links");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.Links.class);
            RealmDocumentLinks newLinks = _model.getLinks();
            info.applyJsonMap(newLinks, value_links.getMap(), newId);
            newLinks.setPDocument(_model);
        } else {
            isPartial = true;
        }
        
        // Field source_document_preview
        if (map.containsKey("source_document_preview")) {
            JsonMapEntity<Document.DocumentPreview> value_source_document_preview = (JsonMapEntity)map.get("source_document_preview");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview newSourceDocumentPreview = _model.getSourceDocumentPreview();
            // For this optional child, a JSON null removes the preview from the document, while a
            // JSON object updates the existing preview or creates one if the document has none.
            if (value_source_document_preview != null) {
                if (newSourceDocumentPreview == null) {
                    // A new preview is created with this document as its origin and attached
                    // before its fields are applied, so the apply writes onto the object the
                    // document holds.
                    newSourceDocumentPreview = (MutableDocument.MutableDocumentPreview) info.newInstance(true, _model);
                    _model.setSourceDocumentPreview(newSourceDocumentPreview);
                }
                info.applyJsonMap(newSourceDocumentPreview, value_source_document_preview.getMap(), newId);
            } else {
                _model.setSourceDocumentPreview(null);
            }
        } else {
            isPartial = true;
        }
        
        // Field linked_documents
        if (map.containsKey("linked_documents")) {
            List<JsonMapEntity<Document.InternalLinkedDocument>> value_linked_documents = (List)map.get("linked_documents");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
            // Each "linked_documents" array fully replaces the old list with a new RealmList; old
            // items are not merged or reused. An empty array leaves the document with an empty
            // list.
            List<Document.InternalLinkedDocument> newLinkedDocuments = new RealmList<>();
            _model.setLinkedDocuments(newLinkedDocuments);
            for (JsonMapEntity<Document.InternalLinkedDocument> item : value_linked_documents) {
                // Each element becomes a new child created with this document as origin, gets its
                // fields from the element's map, and is then appended, so list order follows the
                // JSON array order.
                Document.InternalLinkedDocument newItem = (Document.InternalLinkedDocument) info.newInstance(true, _model);
                info.applyJsonMap(newItem, item.getMap(), newId);
                newLinkedDocuments.add(newItem);
            }
        } else {
            isPartial = true;
        }
        
        // Field linked_document_previews
        if (map.containsKey("linked_document_previews")) {
            List<JsonMapEntity<Document.InternalLinkedDocumentPreview>> value_linked_document_previews = (List)map.get("linked_document_previews");
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
            // Same replace-and-rebuild handling as linked_documents, here for previews, using a
            // raw List because the stored element type differs from the interface type.
            List newLinkedDocumentPreviews = new RealmList<>();
            _model.setLinkedDocumentPreviews(newLinkedDocumentPreviews);
            for (JsonMapEntity<Document.InternalLinkedDocumentPreview> item : value_linked_document_previews) {
                Document.InternalLinkedDocumentPreview newItem = (Document.InternalLinkedDocumentPreview) info.newInstance(true, _model);
                info.applyJsonMap(newItem, item.getMap(), newId);
                newLinkedDocumentPreviews.add(newItem);
            }
        } else {
            isPartial = true;
        }
        
        // Field ach_credit_bank_details
        if (map.containsKey("ach_credit_bank_details")) {
            JsonMapEntity<AchCreditBankDetail> value_ach_credit_bank_details = (JsonMapEntity)map.get("ach_credit_bank_details");
            EntityClassInfo info = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail newAchCreditBankDetails = _model.getAchCreditBankDetails();
            if (value_ach_credit_bank_details != null) {
                if (newAchCreditBankDetails == null) {
                    newAchCreditBankDetails = (MutableAchCreditBankDetail) info.newInstance(true, _model);
                    _model.setAchCreditBankDetails(newAchCreditBankDetails);
                }
                info.applyJsonMap(newAchCreditBankDetails, value_ach_credit_bank_details.getMap(), newId);
            } else {
                _model.setAchCreditBankDetails(null);
            }
        } else {
            isPartial = true;
        }
        
        // Partial when any expected field was missing
        _model.set_isPartial(isPartial);
    }
    
    @Override
    public void copyToJson(Document model, Gson gson, JsonWriter writer)
            throws IOException {
        // A null model is written as JSON null so it can be nested inside other objects or arrays
        // without special handling.
        if (model == null) {
            writer.nullValue();
            return;
        }
        RealmDocument _model = (RealmDocument) model;
        
        // All twelve keys after the opening brace are always written, in fixed order, with the
        // same names evaluateJsonMap accepts, so this output can be read back through
        // evaluateJsonMap and applyJsonMap.
        writer.beginObject();
        
        // Field local_id
        writer.name("local_id");
        // "local_id" carries the local _id and "id" carries serverId; reading them back keeps this
        // split through getLocalPrimaryKeyValue and getServerPrimaryKeyValue.
        gson.getAdapter(new TypeToken<String>() {}).write(writer, _model.get_id());
        
        // Field id
        writer.name("id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, _model.getServerId());
        
        // Field revision_id
        writer.name("revision_id");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, _model.getRevisionId());
        
        // Field header
        writer.name("header");
        // Nested parts are written with Gson's adapter for their interface type, so their JSON
        // form comes from whatever adapters the given Gson has registered.
        gson.getAdapter(new TypeToken<DocumentHeader>() {}).write(writer, _model.getHeader());
        
        // Field content
        writer.name("content");
        gson.getAdapter(new TypeToken<Document.Content>() {}).write(writer, _model.getContent());
        
        // Field latest_calculation_results
        writer.name("latest_calculation_results");
        gson.getAdapter(new TypeToken<Document.Calculation>() {}).write(writer, _model.getCalculation());
        
        // Field states
        writer.name("states");
        gson.getAdapter(new TypeToken<Document.States>() {}).write(writer, _model.getStates());
        
        // Field sortable
        writer.name("sortable");
        gson.getAdapter(new TypeToken<Document.Sortable>() {}).write(writer, _model.getSortable());
        
        // Field links
        writer.name("links");
        gson.getAdapter(new TypeToken<Document.Links>() {}).write(writer, _model.getLinks());
        
        // Field source_document_preview
        writer.name("source_document_preview");
        gson.getAdapter(new TypeToken<Document.DocumentPreview>() {}).write(writer, _model.getSourceDocumentPreview());
        
        // Field linked_documents
        writer.name("linked_documents");
        gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocument>>() {}).write(writer, _model.getLinkedDocuments());
        
        // Field linked_document_previews
        writer.name("linked_document_previews");
        // The previews list is cast to a raw List so it fits the adapter for
        // List<InternalLinkedDocumentPreview>, since the getter's declared element type differs.
        gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocumentPreview>>() {}).write(writer, (List) _model.getLinkedDocumentPreviews());
        
        // Field ach_credit_bank_details
        writer.name("ach_credit_bank_details");
        gson.getAdapter(new TypeToken<AchCreditBankDetail>() {}).write(writer, _model.getAchCreditBankDetails());
        
        writer.endObject();
    }
    
    @Override
    public Document newInstance(boolean newId, Entity origin) {
        // Builds a complete document so that it passes validate straight away: id, all six
        // required parts, both lists and delete status are filled before returning.
        RealmDocument model = new RealmDocument();
        // A fresh local id is generated whatever newId is; applyJsonMap may later replace it with
        // "local_id" when newId is true.
        model.set_id(Entity.Companion.generateId());
        // Each required child is created through its own class info with this model as origin, and
        // cast to its Realm class because the setters take the Realm types.
        model.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class)
            .newInstance(newId, model));
        model.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class)
            .newInstance(newId, model));
        model.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class)
            .newInstance(newId, model));
        model.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Document.States.class)
            .newInstance(newId, model));
        model.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class)
            .newInstance(newId, model));
        model.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class)
            .newInstance(newId, model));
        // Both lists start empty rather than null, since validate, setDirty, setPartial and
        // ensureBacklinks iterate or check them.
        model.setLinkedDocuments(new RealmList<>());
        model.setLinkedDocumentPreviews(new RealmList<>());
        // New documents start as not deleted and not dirty; the partial flag is left at the
        // model's default.
        model.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        model.set_isDirty(false);
        // The shared init block runs last so it sees a fully assembled document with every child
        // in place.
        Document.Companion.getInitBlock().invoke(model);
        return model;
    }
    
    @Override
    public Document clone(Document source, Document destination, boolean shallow, Entity origin) {
        RealmDocument impl = (RealmDocument) source;
        // Either fills the given destination or builds a new document through newInstance(false,
        // origin); that new document already has a generated _id and its own child objects.
        RealmDocument clone = destination != null
                ? (RealmDocument) destination
                : (RealmDocument) newInstance(false, origin);
        
        // Copying field _id
        if (shallow) {
            // Only a shallow clone keeps the source _id. With a deep clone and no destination, the
            // clone keeps the new id that newInstance generated; for example a source with _id "a"
            // clones to a different _id.
            clone.set_id(impl.get_id());
        }
        
        // Copying field serverId
        clone.setServerId(impl.getServerId());
        
        // Copying field revisionId
        clone.setRevisionId(impl.getRevisionId());
        
        // Copying field _isDirty
        clone.set_isDirty(impl.get_isDirty());
        
        // Copying field _isPartial
        clone.set_isPartial(impl.get_isPartial());
        
        // Copying field header
        RealmDocumentHeader headerValue = impl.getHeader();
        if (headerValue != null) {
            // Each part is cloned through its own class info with a null destination and the clone
            // as origin, so it replaces the child newInstance made instead of filling it in. A
            // null part in the source becomes null in the clone.
            clone.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class)
                .clone(headerValue, null, shallow, clone));
        } else {
            clone.setHeader(null);
        }
        
        // Copying field content
        RealmDocumentContent contentValue = impl.getContent();
        if (contentValue != null) {
            clone.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class)
                .clone(contentValue, null, shallow, clone));
        } else {
            clone.setContent(null);
        }
        
        // Copying field calculation
        RealmDocumentCalculation calculationValue = impl.getCalculation();
        if (calculationValue != null) {
            clone.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class)
                .clone(calculationValue, null, shallow, clone));
        } else {
            clone.setCalculation(null);
        }
        
        // Copying field states
        RealmDocumentStates statesValue = impl.getStates();
        if (statesValue != null) {
            clone.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Document.States.class)
                .clone(statesValue, null, shallow, clone));
        } else {
            clone.setStates(null);
        }
        
        // Copying field sortable
        RealmDocumentSortable sortableValue = impl.getSortable();
        if (sortableValue != null) {
            clone.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class)
                .clone(sortableValue, null, shallow, clone));
        } else {
            clone.setSortable(null);
        }
        
        // Copying field links
        RealmDocumentLinks linksValue = impl.getLinks();
        if (linksValue != null) {
            clone.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class)
                .clone(linksValue, null, shallow, clone));
        } else {
            clone.setLinks(null);
        }
        
        // Copying field zombie
        clone.setZombie(impl.getZombie());
        
        // Copying field jobId
        clone.setJobId(impl.getJobId());
        
        // Copying field _deleteStatus
        clone.setDeleteStatus(impl.getDeleteStatus());
        
        // Copying field sourceDocumentPreview
        MutableDocument.MutableDocumentPreview sourceDocumentPreviewValue = impl.getSourceDocumentPreview();
        // The optional preview is cloned only when present; otherwise the clone's preview is set
        // to null so no value from a reused destination survives.
        if (sourceDocumentPreviewValue != null) {
            EntityClassInfo info = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview newSourceDocumentPreview = (MutableDocument.MutableDocumentPreview) info.clone(sourceDocumentPreviewValue, null, shallow, clone);
            clone.setSourceDocumentPreview(newSourceDocumentPreview);
        } else {
            clone.setSourceDocumentPreview(null);
        }
        
        // Copying field linkedDocuments
        List linkedDocumentsValue = impl.getLinkedDocuments();
        if (linkedDocumentsValue != null) {
            // Lists are copied through cloneList, passing the same shallow flag, and the result
            // replaces the destination's list.
            List newLinkedDocuments = EntityClassInfo.Companion.cloneList(linkedDocumentsValue, null, shallow);
            clone.setLinkedDocuments(newLinkedDocuments);
        } else {
            clone.setLinkedDocuments(null);
        }
        
        // Copying field linkedDocumentPreviews
        List linkedDocumentPreviewsValue = impl.getLinkedDocumentPreviews();
        if (linkedDocumentPreviewsValue != null) {
            List newLinkedDocumentPreviews = EntityClassInfo.Companion.cloneList(linkedDocumentPreviewsValue, null, shallow);
            clone.setLinkedDocumentPreviews(newLinkedDocumentPreviews);
        } else {
            clone.setLinkedDocumentPreviews(null);
        }
        
        // Copying field achCreditBankDetails
        MutableAchCreditBankDetail achCreditBankDetailsValue = impl.getAchCreditBankDetails();
        // The optional bank details follow the same pattern as the preview: cloned when present,
        // cleared otherwise.
        if (achCreditBankDetailsValue != null) {
            EntityClassInfo info = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail newAchCreditBankDetails = (MutableAchCreditBankDetail) info.clone(achCreditBankDetailsValue, null, shallow, clone);
            clone.setAchCreditBankDetails(newAchCreditBankDetails);
        } else {
            clone.setAchCreditBankDetails(null);
        }
        
        // Copying field isDirty
        clone.setDirty(impl.isDirty());
        
        // Copying field isPartial
        clone.setPartial(impl.isPartial());
        
        return clone;
    }
    
    @Override
    public Exception validate(Document source) {
        // Returns the first problem found as an Exception, or null when valid; it does not throw.
        // Only required fields are checked, so an absent preview or bank details is allowed.
        RealmDocument impl = (RealmDocument) source;
        
        // Any exception raised by the getters is caught and returned, so a call to validate itself
        // never fails.
        try {
            
            // Checks run in a fixed order and stop at the first null. For example, a document with
            // both header and content null reports only the header.
            if (impl.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id",
                    "java.lang.String", null);
            }
            
            if (impl.getHeader() == null) {
                return new EntityClassInfo.PropertyValidationException("getHeader",
                    "com.evmemex.datastore.realm.entity.RealmDocumentHeader", null);
            }
            
            if (impl.getContent() == null) {
                return new EntityClassInfo.PropertyValidationException("getContent",
                    "com.evmemex.datastore.realm.entity.RealmDocumentContent", null);
            }
            
            if (impl.getCalculation() == null) {
                return new EntityClassInfo.PropertyValidationException("getCalculation",
                    "com.evmemex.datastore.realm.entity.RealmDocumentCalculation", null);
            }
            
            if (impl.getStates() == null) {
                return new EntityClassInfo.PropertyValidationException("getStates",
                    "com.evmemex.datastore.realm.entity.RealmDocumentStates", null);
            }
            
            if (impl.getSortable() == null) {
                return new EntityClassInfo.PropertyValidationException("getSortable",
                    "com.evmemex.datastore.realm.entity.RealmDocumentSortable", null);
            }
            
            if (impl.getLinks() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinks",
                    "com.evmemex.datastore.realm.entity.RealmDocumentLinks", null);
            }
            
            if (impl.getDeleteStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("getDeleteStatus",
                    "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
            
            if (impl.getLinkedDocuments() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocuments",
                        "java.util.List<com.evmemex.datastore.model.Document.InternalLinkedDocument>", null);
            }
            
            if (impl.getLinkedDocumentPreviews() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocumentPreviews",
                        "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableInternalLinkedDocumentPreview>", null);
            }
            
            // Null means every required field checked above is present.
            return null;
        } catch (Exception e) {
            // A caught exception is handed back as the result, the same way a failed field check
            // is reported.
            return e;
        }
    }
    
    @Override
    public void cascadeDelete(Document source, boolean dirty) {
        // Deletes the document's owned children first and then, unless dirty is true, the document
        // itself, so that no child record is left behind without its parent.
        RealmDocument rDocument = (RealmDocument) source;
        
        RealmDocumentHeader header = rDocument.getHeader();
        if (header != null) {
            // Children are always deleted with dirty false, so each nested object is actually
            // removed from Realm whatever this call's dirty flag is.
            EntityClassInfo.Companion.from(DocumentHeader.class).cascadeDelete(header, false);
        }
    
        RealmDocumentContent content = rDocument.getContent();
        if (content != null) {
            EntityClassInfo.Companion.from(Document.Content.class).cascadeDelete(content, false);
        }
    
        RealmDocumentCalculation calculation = rDocument.getCalculation();
        if (calculation != null) {
            EntityClassInfo.Companion.from(Document.Calculation.class).cascadeDelete(calculation, false);
        }
    
        RealmDocumentStates states = rDocument.getStates();
        if (states != null) {
            EntityClassInfo.Companion.from(Document.States.class).cascadeDelete(states, false);
        }
    
        RealmDocumentSortable sortable = rDocument.getSortable();
        if (sortable != null) {
            EntityClassInfo.Companion.from(Document.Sortable.class).cascadeDelete(sortable, false);
        }
    
        RealmDocumentLinks links = rDocument.getLinks();
        if (links != null) {
            EntityClassInfo.Companion.from(Document.Links.class).cascadeDelete(links, false);
        }
    
        // Reminders and payments are not part of the JSON mapping or clone, but they are still
        // owned children and are deleted here along with the rest.
        RealmInvoiceReminders reminders = rDocument.get_reminders();
        if (reminders != null) {
            EntityClassInfo.Companion.from(Invoice.Reminders.class).cascadeDelete(reminders, false);
        }
    
        RealmDocumentPayments payments = rDocument.get_payments();
        if (payments != null) {
            EntityClassInfo.Companion.from(Payable.Payments.class).cascadeDelete(payments, false);
        }

        RealmDocumentPreview sourceDocumentPreview = rDocument.get_sourceDocumentPreview();
        if (sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).cascadeDelete(sourceDocumentPreview, false);
        }

        RealmList<RealmInternalLinkedDocument> linkedDocuments = rDocument.get_linkedDocuments();
        if (linkedDocuments != null) {
            // deleteAllFromRealm removes every element of the list from the Realm, not just from
            // the list.
            linkedDocuments.deleteAllFromRealm();
        }

        RealmList<RealmLinkedDocumentPreview> linkedDocumentPreviews = rDocument.get_linkedDocumentPreviews();
        if (linkedDocumentPreviews != null) {
            linkedDocumentPreviews.deleteAllFromRealm();
        }

        RealmAchCreditBankDetail achCreditBankDetails = rDocument.get_achCreditBankDetails();
        if (achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).cascadeDelete(achCreditBankDetails, false);
        }

        // With dirty true, every child is deleted but the document record stays in Realm.
        if(!dirty) {
            RealmObject.deleteFromRealm(rDocument);
        }
    }
    
    @Override
    public boolean isDirty(Document instance) {
        // A null document is reported as not dirty.
        boolean isDirty = false;
        if (instance != null) {
            // The check is short-circuit: it returns true at the document's own flag or at the
            // first dirty child, in the order listed, without asking the remaining children.
            isDirty = isDirty
                || instance.get_isDirty()
                || EntityClassInfo.Companion.from(DocumentHeader.class).isDirty(instance.getHeader())
                || EntityClassInfo.Companion.from(Document.Content.class).isDirty(instance.getContent())
                || EntityClassInfo.Companion.from(Document.Calculation.class).isDirty(instance.getCalculation())
                || EntityClassInfo.Companion.from(Document.States.class).isDirty(instance.getStates())
                || EntityClassInfo.Companion.from(Document.Sortable.class).isDirty(instance.getSortable())
                || EntityClassInfo.Companion.from(Document.Links.class).isDirty(instance.getLinks())
                || EntityClassInfo.Companion.from(Document.DocumentPreview.class).isDirty(instance.getSourceDocumentPreview())
                || EntityClassInfo.Companion.anyDirty(instance.getLinkedDocuments())
                || EntityClassInfo.Companion.anyDirty(instance.getLinkedDocumentPreviews())
                || EntityClassInfo.Companion.from(AchCreditBankDetail.class).isDirty(instance.getAchCreditBankDetails());
        }
        return isDirty;
    }
    
    @Override
    public void setDirty(Document instance, boolean isDirty) {
        // Applies one flag to the document and every child, including each element of both lists,
        // so isDirty afterwards reflects isDirty for the whole tree. A null document is ignored,
        // but non-null documents must have non-null lists because both are iterated.
        if (instance != null) {
            ((MutableDocument)instance).set_isDirty(isDirty);
            EntityClassInfo.Companion.from(DocumentHeader.class).setDirty(instance.getHeader(), isDirty);
            EntityClassInfo.Companion.from(Document.Content.class).setDirty(instance.getContent(), isDirty);
            EntityClassInfo.Companion.from(Document.Calculation.class).setDirty(instance.getCalculation(), isDirty);
            EntityClassInfo.Companion.from(Document.States.class).setDirty(instance.getStates(), isDirty);
            EntityClassInfo.Companion.from(Document.Sortable.class).setDirty(instance.getSortable(), isDirty);
            EntityClassInfo.Companion.from(Document.Links.class).setDirty(instance.getLinks(), isDirty);
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).setDirty(instance.getSourceDocumentPreview(), isDirty);
            // The class info is looked up once before the loop and reused for every element.
            List<Document.InternalLinkedDocument> linkedDocuments = instance.getLinkedDocuments();
            EntityClassInfo info_linkedDocuments = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
            for (Document.InternalLinkedDocument child : linkedDocuments) {
                info_linkedDocuments.setDirty(child, isDirty);
            }
            List linkedDocumentPreviews = instance.getLinkedDocumentPreviews();
            EntityClassInfo info_linkedDocumentPreviews = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
            for (Document.InternalLinkedDocumentPreview child : (List<Document.InternalLinkedDocumentPreview>) linkedDocumentPreviews) {
                info_linkedDocumentPreviews.setDirty(child, isDirty);
            }
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).setDirty(instance.getAchCreditBankDetails(), isDirty);
        }
    }
    
    @Override
    public boolean isPartial(Document instance) {
        // Mirrors isDirty: false for null, otherwise true as soon as the document or any child, in
        // order, reports partial.
        boolean isPartial = false;
        if (instance != null) {
            isPartial = isPartial
                || instance.get_isPartial()
                || EntityClassInfo.Companion.from(DocumentHeader.class).isPartial(instance.getHeader())
                || EntityClassInfo.Companion.from(Document.Content.class).isPartial(instance.getContent())
                || EntityClassInfo.Companion.from(Document.Calculation.class).isPartial(instance.getCalculation())
                || EntityClassInfo.Companion.from(Document.States.class).isPartial(instance.getStates())
                || EntityClassInfo.Companion.from(Document.Sortable.class).isPartial(instance.getSortable())
                || EntityClassInfo.Companion.from(Document.Links.class).isPartial(instance.getLinks())
                || EntityClassInfo.Companion.from(Document.DocumentPreview.class).isPartial(instance.getSourceDocumentPreview())
                || EntityClassInfo.Companion.anyPartial(instance.getLinkedDocuments())
                || EntityClassInfo.Companion.anyPartial(instance.getLinkedDocumentPreviews())
                || EntityClassInfo.Companion.from(AchCreditBankDetail.class).isPartial(instance.getAchCreditBankDetails());
        }
        return isPartial;
    }
    
    @Override
    public void setPartial(Document instance, boolean isPartial) {
        // Mirrors setDirty: the flag is pushed down to the document, every child and each list
        // element, and the lists must not be null.
        if (instance != null) {
            ((MutableDocument)instance).set_isPartial(isPartial);
            EntityClassInfo.Companion.from(DocumentHeader.class).setPartial(instance.getHeader(), isPartial);
            EntityClassInfo.Companion.from(Document.Content.class).setPartial(instance.getContent(), isPartial);
            EntityClassInfo.Companion.from(Document.Calculation.class).setPartial(instance.getCalculation(), isPartial);
            EntityClassInfo.Companion.from(Document.States.class).setPartial(instance.getStates(), isPartial);
            EntityClassInfo.Companion.from(Document.Sortable.class).setPartial(instance.getSortable(), isPartial);
            EntityClassInfo.Companion.from(Document.Links.class).setPartial(instance.getLinks(), isPartial);
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).setPartial(instance.getSourceDocumentPreview(), isPartial);
            List<Document.InternalLinkedDocument> linkedDocuments = instance.getLinkedDocuments();
            EntityClassInfo info_linkedDocuments = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
            for (Document.InternalLinkedDocument child : linkedDocuments) {
                info_linkedDocuments.setPartial(child, isPartial);
            }
            List linkedDocumentPreviews = instance.getLinkedDocumentPreviews();
            EntityClassInfo info_linkedDocumentPreviews = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
            for (Document.InternalLinkedDocumentPreview child : (List<Document.InternalLinkedDocumentPreview>) linkedDocumentPreviews) {
                info_linkedDocumentPreviews.setPartial(child, isPartial);
            }
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).setPartial(instance.getAchCreditBankDetails(), isPartial);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(Document obj, String fieldName) {
        RealmDocument _obj = (RealmDocument) obj;
        // Looks up fields by model property name, not JSON key, such as "serverId" and
        // "_sourceDocumentPreview". Names are compared exactly, so case matters.
        if (fieldName.equals("_id")) {
            return (V)(Object)_obj.get_id();
        }
        if (fieldName.equals("serverId")) {
            return (V)(Object)_obj.getServerId();
        }
        if (fieldName.equals("revisionId")) {
            return (V)(Object)_obj.getRevisionId();
        }
        if (fieldName.equals("_isDirty")) {
            return (V)(Object)_obj.get_isDirty();
        }
        if (fieldName.equals("_isPartial")) {
            return (V)(Object)_obj.get_isPartial();
        }
        if (fieldName.equals("_deleteStatus")) {
            // Returns the raw stored delete status, which setFieldValue below writes as a String,
            // not the enum from getDeleteStatus.
            return (V)(Object)_obj.get_deleteStatus();
        }
        if (fieldName.equals("header")) {
            return (V)(Object)_obj.getHeader();
        }
        if (fieldName.equals("content")) {
            return (V)(Object)_obj.getContent();
        }
        if (fieldName.equals("calculation")) {
            return (V)(Object)_obj.getCalculation();
        }
        if (fieldName.equals("states")) {
            return (V)(Object)_obj.getStates();
        }
        if (fieldName.equals("sortable")) {
            return (V)(Object)_obj.getSortable();
        }
        if (fieldName.equals("_reminders")) {
            // Reminders and payments are reachable by name here even though the JSON mapping does
            // not carry them.
            return (V)(Object)_obj.get_reminders();
        }
        if (fieldName.equals("_payments")) {
            return (V)(Object)_obj.get_payments();
        }
        if (fieldName.equals("links")) {
            return (V)(Object)_obj.getLinks();
        }
        if (fieldName.equals("zombie")) {
            return (V)(Object)_obj.getZombie();
        }
        if (fieldName.equals("_sourceDocumentPreview")) {
            return (V)(Object)_obj.get_sourceDocumentPreview();
        }
        if (fieldName.equals("_linkedDocuments")) {
            return (V)(Object)_obj.get_linkedDocuments();
        }
        if (fieldName.equals("_linkedDocumentPreviews")) {
            return (V)(Object)_obj.get_linkedDocumentPreviews();
        }
        if (fieldName.equals("_achCreditBankDetails")) {
            return (V)(Object)_obj.get_achCreditBankDetails();
        }
        if (fieldName.equals("jobId")) {
            return (V)(Object)_obj.getJobId();
        }
        // Any name not listed above throws, so a typo fails loudly instead of returning null.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", fieldName));
    }
    
    @Override
    public <V> void setFieldValue(Document obj, String fieldName, V fieldValue) {
        RealmDocument _obj = (RealmDocument) obj;
        // Each branch casts the value to the type its setter expects; a value of another type
        // throws ClassCastException.
        if (fieldName.equals("_id")) {
            _obj.set_id((String)(Object)fieldValue);
        } else if (fieldName.equals("serverId")) {
            _obj.setServerId((String)(Object)fieldValue);
        } else if (fieldName.equals("revisionId")) {
            _obj.setRevisionId((String)(Object)fieldValue);
        } else if (fieldName.equals("_isDirty")) {
            _obj.set_isDirty((Boolean)(Object)fieldValue);
        } else if (fieldName.equals("_isPartial")) {
            _obj.set_isPartial((Boolean)(Object)fieldValue);
        } else if (fieldName.equals("_deleteStatus")) {
            // The delete status is set from a String, matching the raw stored form returned by
            // getFieldValue.
            _obj.set_deleteStatus((String)(Object)fieldValue);
        } else if (fieldName.equals("header")) {
            _obj.setHeader((RealmDocumentHeader)(Object)fieldValue);
        } else if (fieldName.equals("content")) {
            _obj.setContent((RealmDocumentContent)(Object)fieldValue);
        } else if (fieldName.equals("calculation")) {
            _obj.setCalculation((RealmDocumentCalculation)(Object)fieldValue);
        } else if (fieldName.equals("states")) {
            _obj.setStates((RealmDocumentStates)(Object)fieldValue);
        } else if (fieldName.equals("sortable")) {
            _obj.setSortable((RealmDocumentSortable)(Object)fieldValue);
        } else if (fieldName.equals("_reminders")) {
            _obj.set_reminders((RealmInvoiceReminders)(Object)fieldValue);
        } else if (fieldName.equals("_payments")) {
            _obj.set_payments((RealmDocumentPayments)(Object)fieldValue);
        } else if (fieldName.equals("links")) {
            _obj.setLinks((RealmDocumentLinks)(Object)fieldValue);
        } else if (fieldName.equals("zombie")) {
            _obj.setZombie((Boolean)(Object)fieldValue);
        } else if (fieldName.equals("_sourceDocumentPreview")) {
            _obj.set_sourceDocumentPreview((RealmDocumentPreview)(Object)fieldValue);
        } else if (fieldName.equals("_linkedDocuments")) {
            // Raw lists are stored as given, without cloning their elements or setting
            // back-references.
            _obj.set_linkedDocuments((RealmList)(Object)fieldValue);
        } else if (fieldName.equals("_linkedDocumentPreviews")) {
            _obj.set_linkedDocumentPreviews((RealmList)(Object)fieldValue);
        } else if (fieldName.equals("_achCreditBankDetails")) {
            _obj.set_achCreditBankDetails((RealmAchCreditBankDetail)(Object)fieldValue);
        } else if (fieldName.equals("jobId")) {
            _obj.setJobId((String)(Object)fieldValue);
        } else {
            // Unknown names throw here as in getFieldValue, so the two methods accept the same set
            // of names.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", fieldName));
        }
    }
    
    @Override
    public void ensureBacklinks(Document instance) {
        // Re-links each child to this document and then recurses into it. Header, content,
        // calculation, states, sortable, links and both lists must be non-null, because they are
        // used without null checks.
        RealmDocument model = (RealmDocument) instance;
        RealmDocumentHeader header = model.getHeader();
        EntityClassInfo.Companion.from(DocumentHeader.class).ensureBacklinks(header);
        RealmDocumentContent content = model.getContent();
        // The back-reference is set before recursing, so the child's own ensureBacklinks sees the
        // right document.
        content.setPDocument(model);
        EntityClassInfo.Companion.from(Document.Content.class).ensureBacklinks(content);
        RealmDocumentCalculation calculation = model.getCalculation();
        EntityClassInfo.Companion.from(Document.Calculation.class).ensureBacklinks(calculation);
        RealmDocumentStates states = model.getStates();
        states.setPDocument(model);
        EntityClassInfo.Companion.from(Document.States.class).ensureBacklinks(states);
        RealmDocumentSortable sortable = model.getSortable();
        EntityClassInfo.Companion.from(Document.Sortable.class).ensureBacklinks(sortable);
        RealmDocumentLinks links = model.getLinks();
        links.setPDocument(model);
        EntityClassInfo.Companion.from(Document.Links.class).ensureBacklinks(links);
        MutableDocument.MutableDocumentPreview sourceDocumentPreview = model.getSourceDocumentPreview();
        // The preview and bank details are optional, so they are only followed when present.
        if (sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).ensureBacklinks(sourceDocumentPreview);
        }
        // Each linked document and preview is visited in list order; an empty list does nothing.
        for (Document.InternalLinkedDocument linkedDocument : model.getLinkedDocuments()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).ensureBacklinks(linkedDocument);
        }
        for (Document.InternalLinkedDocumentPreview linkedDocumentPreview : model.getLinkedDocumentPreviews()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).ensureBacklinks(linkedDocumentPreview);
        }
        MutableAchCreditBankDetail achCreditBankDetails = model.getAchCreditBankDetails();
        if (achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).ensureBacklinks(achCreditBankDetails);
        }
    }
    
}
