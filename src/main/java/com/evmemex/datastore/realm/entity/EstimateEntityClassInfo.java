/*
 * Converts an estimate between Gson JSON and its Realm storage object, RealmDocument, and manages
 * the nested objects attached to that document. Incoming JSON takes two steps. First,
 * evaluateJsonMap turns a reader into a map of typed values for a fixed set of keys. Then
 * applyJsonMap writes that map onto an entity, handing each nested part to the EntityClassInfo
 * that EntityClassInfo.Companion.from returns for that part's class. copyToJson writes JSON in the
 * opposite direction. newInstance, clone, validate and cascadeDelete build, copy, check and remove
 * a document together with its nested parts, while the dirty and partial methods read or write
 * flags across the whole tree. getFieldValue and setFieldValue use storage field names such as
 * serverId or _payments, which differ from the JSON keys such as id or payments.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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
import com.evmemex.datastore.model.DocumentHeader;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Estimate;
import com.evmemex.datastore.model.EstimateDao;
import com.evmemex.datastore.model.Invoice;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.MutableEstimate;
import com.evmemex.datastore.model.MutablePayable;
import com.evmemex.datastore.model.Payable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields, only the shared static key table, so one instance can serve every
 * estimate. Most methods that take an Estimate cast it to RealmDocument and only work on that
 * class.
 */
public class EstimateEntityClassInfo implements EntityClassInfo<Estimate> {

    /**
     * Maps each accepted JSON key to the Gson type used to read its value. It is filled once in
     * the static block and afterwards only read by evaluateJsonMap, so its key set decides which
     * keys can ever reach applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    static {
        // The three identifier keys are read as plain strings. The other keys are read as
        // JsonMapEntity wrappers, and applyJsonMap later passes each wrapper's getMap() to the
        // matching nested part.
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        deserializeFields.put("header", new TypeToken<JsonMapEntity<DocumentHeader>>(){});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Document.Content>>(){});
        // The JSON key latest_calculation_results corresponds to the calculation part of the
        // document, and copyToJson writes it back under the same JSON key.
        deserializeFields.put("latest_calculation_results", new TypeToken<JsonMapEntity<Document.Calculation>>(){});
        deserializeFields.put("states", new TypeToken<JsonMapEntity<Estimate.States>>(){});
        deserializeFields.put("sortable", new TypeToken<JsonMapEntity<Document.Sortable>>(){});
        deserializeFields.put("links", new TypeToken<JsonMapEntity<Document.Links>>(){});
        deserializeFields.put("payments", new TypeToken<JsonMapEntity<Payable.Payments>>(){});
        deserializeFields.put("source_document_preview", new TypeToken<JsonMapEntity<Document.DocumentPreview>>(){});
        // The two list keys each yield one JsonMapEntity per array element, and applyJsonMap turns
        // each element into a new list item.
        deserializeFields.put("linked_documents", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocument>>>(){});
        deserializeFields.put("linked_document_previews", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>>(){});
        deserializeFields.put("ach_credit_bank_details", new TypeToken<JsonMapEntity<AchCreditBankDetail>>(){});
    }

    @Override
    public Class<Estimate> getEntityClass() {
        return Estimate.class;
    }

    @Override
    public Class<? extends Dao<Estimate, ?>> getDaoClass() {
        return EstimateDao.class;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {
        // Reads the local key straight from a map built by evaluateJsonMap, where local_id holds a
        // String or null. A null map or a missing key gives null, and a non-String value would
        // fail the cast with ClassCastException.
        return jsonMap != null ? (String) jsonMap.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Estimate entity) {
        // Takes the server key from the entity's serverId. getServerPrimaryKeyFieldName names that
        // same field, and copyToJson writes it as "id".
        return entity != null ? entity.getServerId() : null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {
        // Reads the same value from JSON form, where the server key is stored under "id" rather
        // than "serverId".
        return jsonMap != null ? (String) jsonMap.get("id") : null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A fresh map is built on every call, and this same map is returned, empty, when the JSON
        // value is null.
        final Map<String, Object> jsonMap = new HashMap<String, Object>();
        // A JSON null is consumed so the reader moves past it, and it yields an empty map rather
        // than null. Callers can therefore call containsKey on the result without a null check.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();        
            return jsonMap;
        }
        
        // Any token other than null or an object start makes beginObject throw, and that exception
        // goes up to the caller.
        reader.beginObject();
        // For example, {"id":"a1","foo":[1,2]} gives the map {id="a1"}: "id" is read by the String
        // adapter and "foo" is skipped because it has no entry in the table.
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // The adapter is chosen by the TypeToken for that key. If the value does not match
                // the expected shape, the exception thrown by the adapter ends the whole read.
                TypeAdapter<?> typeAdapter = gson.getAdapter(typeToken);
                // If a key appears twice in the object, the later value replaces the earlier one
                // in the map. An explicit JSON null is stored as a null value under the key, so
                // containsKey is still true for it.
                jsonMap.put(name, typeAdapter.read(reader));
            }
            else {
                // skipValue steps over the whole value, nested objects and arrays included, so
                // unknown keys never leave the reader misaligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader ends just past this object and the caller can
        // go on to the next value.
        reader.endObject();
    
        return jsonMap;
    }

    @Override
    public void applyJsonMap(Estimate entity, Map<String, ?> jsonMap, boolean isNew) {
        // Every section below writes through this RealmDocument. A nested part is changed in place
        // unless the code creates it or replaces it.
        RealmDocument entityImpl = (RealmDocument) entity;
    
        // Builds up whether this map left any known key out. Each section whose key is absent sets
        // the flag, and it is written onto the entity only at the very end.
        boolean _isPartial = false;

        // local_id is applied only while creating a new entity. For an existing entity the local
        // key is never overwritten from JSON, even when the map carries one.
        if (jsonMap.containsKey("local_id") && isNew) {
            entityImpl.set_id((String) jsonMap.get("local_id"));
        }
        else {
            // The |= with isNew means a new entity without local_id counts as partial. An existing
            // entity without the key, or an existing entity with it, leaves the flag as it was.
            _isPartial |= isNew;
        }

        // Unlike local_id, the server id and revision are written for new and existing entities
        // alike, and a null value in the map is stored as null.
        if (jsonMap.containsKey("id")) {
            entityImpl.setServerId((String) jsonMap.get("id"));
        }
        else {
            _isPartial = true;
        }

        if (jsonMap.containsKey("revision_id")) {
            entityImpl.setRevisionId((String) jsonMap.get("revision_id"));
        }
        else {
            _isPartial = true;
        }

        // The five parts header, content, calculation, states and sortable, plus links, share one
        // pattern. They require both a non-null JSON value, because getMap() is called on it
        // directly, and a nested object already present on the entity, as newInstance creates one.
        if (jsonMap.containsKey("header")) {
            JsonMapEntity<DocumentHeader> jsonCollection = (JsonMapEntity<DocumentHeader>) jsonMap.get("header");
            EntityClassInfo<DocumentHeader> info = EntityClassInfo.Companion.from(DocumentHeader.class);
            RealmDocumentHeader headerImpl = entityImpl.getHeader();
            // isNew is handed down so the nested info can apply its own rules for new objects, in
            // the same way the local_id rule works at this level.
            info.applyJsonMap((DocumentHeader) headerImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
        }
        else {
            _isPartial = true;
        }

        if (jsonMap.containsKey("content")) {
            JsonMapEntity<Document.Content> jsonCollection = (JsonMapEntity<Document.Content>) jsonMap.get("content");
            EntityClassInfo<Document.Content> info = EntityClassInfo.Companion.from(Document.Content.class);
            RealmDocumentContent contentImpl = entityImpl.getContent();
            info.applyJsonMap((Document.Content) contentImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            // After the content fields are applied, the content object is pointed back at this
            // document. The same back reference is set for states and links, but not for header,
            // calculation or sortable.
            contentImpl.setPDocument(entityImpl);
        }
        else {
            _isPartial = true;
        }

        // The JSON key latest_calculation_results is stored on the calculation part, so the JSON
        // name and the storage name differ for this section.
        if (jsonMap.containsKey("latest_calculation_results")) {
            JsonMapEntity<Document.Calculation> jsonCollection = (JsonMapEntity<Document.Calculation>) jsonMap.get("latest_calculation_results");
            EntityClassInfo<Document.Calculation> info = EntityClassInfo.Companion.from(Document.Calculation.class);
            RealmDocumentCalculation calculationImpl = entityImpl.getCalculation();
            info.applyJsonMap((Document.Calculation) calculationImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
        }
        else {
            _isPartial = true;
        }

        if (jsonMap.containsKey("states")) {
            JsonMapEntity<Estimate.States> jsonCollection = (JsonMapEntity<Estimate.States>) jsonMap.get("states");
            EntityClassInfo<Estimate.States> info = EntityClassInfo.Companion.from(Estimate.States.class);
            RealmDocumentStates statesImpl = entityImpl.getStates();
            info.applyJsonMap((Estimate.States) statesImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            // States get the same back reference to this document as content does, and
            // ensureBacklinks sets it again later.
            statesImpl.setPDocument(entityImpl);
        }
        else {
            _isPartial = true;
        }

        if (jsonMap.containsKey("sortable")) {
            JsonMapEntity<Document.Sortable> jsonCollection = (JsonMapEntity<Document.Sortable>) jsonMap.get("sortable");
            EntityClassInfo<Document.Sortable> info = EntityClassInfo.Companion.from(Document.Sortable.class);
            RealmDocumentSortable sortableImpl = entityImpl.getSortable();
            info.applyJsonMap((Document.Sortable) sortableImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
        }
        else {
            _isPartial = true;
        }

        // Links are updated in place like the other fixed parts and then linked back to this
        // document.
        if (jsonMap.containsKey("links")) {
            JsonMapEntity<Document.Links> jsonCollection = (JsonMapEntity<Document.Links>) jsonMap.get("links");
            EntityClassInfo<Document.Links> info = EntityClassInfo.Companion.from(Document.Links.class);
            RealmDocumentLinks linksImpl = entityImpl.getLinks();
            info.applyJsonMap((Document.Links) linksImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            linksImpl.setPDocument(entityImpl);
        }
        else {
            _isPartial = true;
        }

        // Payments are optional, so three cases arise. A null value clears the field. A non-null
        // value with no existing payments object creates one first. A non-null value with an
        // existing object updates that object in place.
        if (jsonMap.containsKey("payments")) {
            JsonMapEntity<Payable.Payments> jsonCollection = (JsonMapEntity<Payable.Payments>) jsonMap.get("payments");
            EntityClassInfo<Payable.Payments> info = EntityClassInfo.Companion.from(Payable.Payments.class);
            RealmDocumentPayments paymentsImpl = (RealmDocumentPayments) entityImpl.getPayments();
            if (jsonCollection != null) {
                if (paymentsImpl == null) {
                    // The new payments object is created with init set to true and this document
                    // as owner, and it is attached before its fields are applied.
                    paymentsImpl = (RealmDocumentPayments) info.newInstance(true, entityImpl);
                    entityImpl.setPayments((MutablePayable.MutablePayments) paymentsImpl);
                }
                // The existing or newly created payments object receives the JSON fields. For
                // example, an existing object keeps any field the nested map leaves out, subject
                // to the nested info's own rules.
                info.applyJsonMap((Payable.Payments) paymentsImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            }
            else {
                entityImpl.setPayments(null);
            }
            // Sets the back reference on whichever payments object the local variable ended up
            // holding. Nothing is set when no payments object was found or created.
            if (paymentsImpl != null) {
                paymentsImpl.setPDocument(entityImpl);
            }
        }
        else {
            _isPartial = true;
        }

        // The source document preview follows the same three-way rule as payments, but it gets no
        // back reference to the document.
        if (jsonMap.containsKey("source_document_preview")) {
            JsonMapEntity<Document.DocumentPreview> jsonCollection = (JsonMapEntity<Document.DocumentPreview>) jsonMap.get("source_document_preview");
            EntityClassInfo<Document.DocumentPreview> info = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview sourceDocumentPreviewImpl = entityImpl.getSourceDocumentPreview();
            if (jsonCollection != null) {
                if (sourceDocumentPreviewImpl == null) {
                    sourceDocumentPreviewImpl = (MutableDocument.MutableDocumentPreview) info.newInstance(true, entityImpl);
                    entityImpl.setSourceDocumentPreview(sourceDocumentPreviewImpl);
                }
                info.applyJsonMap((Document.DocumentPreview) sourceDocumentPreviewImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            }
            else {
                entityImpl.setSourceDocumentPreview(null);
            }
        }
        else {
            _isPartial = true;
        }

        // The linked documents list is replaced as a whole by a new RealmList rather than merged.
        // Items keep the JSON array order, and an empty array gives an empty list. The value must
        // be a non-null list because it is iterated directly.
        if (jsonMap.containsKey("linked_documents")) {
            List<JsonMapEntity<Document.InternalLinkedDocument>> jsonCollection = (List<JsonMapEntity<Document.InternalLinkedDocument>>) jsonMap.get("linked_documents");
            EntityClassInfo<Document.InternalLinkedDocument> info = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
            List<Document.InternalLinkedDocument> linkedDocumentsImpl = new RealmList<Document.InternalLinkedDocument>();
            entityImpl.setLinkedDocuments(linkedDocumentsImpl);
            for (JsonMapEntity<Document.InternalLinkedDocument> jsonCollectionItem: jsonCollection) { 
                // Each element becomes a brand-new item created with init set to true and owned by
                // this document. No existing item is reused or matched by id.
                Document.InternalLinkedDocument linkedDocumentsItemImpl = (Document.InternalLinkedDocument) info.newInstance(true, entityImpl);
                info.applyJsonMap(linkedDocumentsItemImpl, (Map<String, ?>) jsonCollectionItem.getMap(), isNew);
                linkedDocumentsImpl.add(linkedDocumentsItemImpl);
            }
        }
        else {
            _isPartial = true;
        }

        if (jsonMap.containsKey("linked_document_previews")) {
            List<JsonMapEntity<Document.InternalLinkedDocumentPreview>> jsonCollection = (List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>) jsonMap.get("linked_document_previews");
            EntityClassInfo<Document.InternalLinkedDocumentPreview> info = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
            // Built the same way as linked documents. The raw List type allows the preview items
            // to be added.
            List linkedDocumentPreviewsImpl = new RealmList<>();
            entityImpl.setLinkedDocumentPreviews(linkedDocumentPreviewsImpl);
            for (JsonMapEntity<Document.InternalLinkedDocumentPreview> jsonCollectionItem: jsonCollection) { 
                Document.InternalLinkedDocumentPreview linkedDocumentPreviewsItemImpl = (Document.InternalLinkedDocumentPreview) info.newInstance(true, entityImpl);
                info.applyJsonMap(linkedDocumentPreviewsItemImpl, (Map<String, ?>) jsonCollectionItem.getMap(), isNew);
                linkedDocumentPreviewsImpl.add(linkedDocumentPreviewsItemImpl);
            }
        }
        else {
            _isPartial = true;
        }

        // ACH credit bank details follow the same optional three-way rule as payments and the
        // source preview: clear on null, create if missing, otherwise update in place.
        if (jsonMap.containsKey("ach_credit_bank_details")) {
            JsonMapEntity<AchCreditBankDetail> jsonCollection = (JsonMapEntity<AchCreditBankDetail>) jsonMap.get("ach_credit_bank_details");
            EntityClassInfo<AchCreditBankDetail> info = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail achCreditBankDetailsImpl = entityImpl.getAchCreditBankDetails();
            if (jsonCollection != null) {
                if (achCreditBankDetailsImpl == null) {
                    achCreditBankDetailsImpl = (MutableAchCreditBankDetail) info.newInstance(true, entityImpl);
                    entityImpl.setAchCreditBankDetails(achCreditBankDetailsImpl);
                }
                info.applyJsonMap((AchCreditBankDetail) achCreditBankDetailsImpl, (Map<String, ?>) jsonCollection.getMap(), isNew);
            }
            else {
                entityImpl.setAchCreditBankDetails(null);
            }
        }
        else {
            _isPartial = true;
        }

        // Only this document's own flag is written here. For example, a map with only id and
        // revision_id for an existing entity ends as partial because header and the other keys are
        // missing. A map with all fourteen keys for a new entity ends as not partial. Nested parts
        // track their own partial state.
        entityImpl.set_isPartial(_isPartial);
    }

    @Override
    public void copyToJson(Estimate entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as a JSON null, which matches how evaluateJsonMap treats a null
        // token as an empty map on the way back in.
        if (entity == null) {
            writer.nullValue();
            return;
        }
    
        // Keys are written in a fixed order, one per mapped field. Storage-only fields such as the
        // flags, _reminders, _payments, zombie and jobId are left out entirely.
        RealmDocument entityImpl = (RealmDocument) entity;
        
        writer.beginObject();
        // "_id" should be mapped into "local_id"
        writer.name("local_id");
        TypeAdapter typeAdapter0 = gson.getAdapter(new TypeToken<String>(){});
        // The local key _id is written as local_id. On the way back in, applyJsonMap applies it
        // only for new entities.
        typeAdapter0.write(writer, entityImpl.get_id());

        // "_isDirty" should be filter out
        
        // "_isPartial" should be filter out
        
        // "_deleteStatus" should be filter out
        
        // "serverId" should be mapped into "id"
        writer.name("id");
        TypeAdapter typeAdapter4 = gson.getAdapter(new TypeToken<String>(){});
        // A null server id goes through the String adapter as a JSON null. With a Gson writer that
        // does not serialize nulls, the "id" key is then dropped from the output.
        typeAdapter4.write(writer, entityImpl.getServerId());

        // "revisionId" should be mapped into "revision_id"
        writer.name("revision_id");
        TypeAdapter typeAdapter5 = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter5.write(writer, entityImpl.getRevisionId());

        // "header" should be mapped into "header"
        writer.name("header");
        TypeAdapter typeAdapter7 = gson.getAdapter(new TypeToken<DocumentHeader>(){});
        // Writing uses the adapter for the model type DocumentHeader, while reading uses
        // JsonMapEntity<DocumentHeader>. The two directions therefore depend on different Gson
        // adapters, and the same split applies to every nested part below.
        typeAdapter7.write(writer, (RealmDocumentHeader) entityImpl.getHeader());

        // "content" should be mapped into "content"
        writer.name("content");
        TypeAdapter typeAdapter8 = gson.getAdapter(new TypeToken<Document.Content>(){});
        // The content adapter is given the RealmDocumentContent instance, so its output reflects
        // the stored content, including fields set through the back reference.
        typeAdapter8.write(writer, (RealmDocumentContent) entityImpl.getContent());

        // "calculation" should be mapped into "latest_calculation_results"
        writer.name("latest_calculation_results");
        TypeAdapter typeAdapter9 = gson.getAdapter(new TypeToken<Document.Calculation>(){});
        // The calculation part is written under the JSON key latest_calculation_results, the same
        // key evaluateJsonMap reads it from.
        typeAdapter9.write(writer, (RealmDocumentCalculation) entityImpl.getCalculation());

        // "states" should be mapped into "states"
        writer.name("states");
        TypeAdapter typeAdapter10 = gson.getAdapter(new TypeToken<Estimate.States>(){});
        typeAdapter10.write(writer, (RealmDocumentStates) entityImpl.getStates());

        // "sortable" should be mapped into "sortable"
        writer.name("sortable");
        TypeAdapter typeAdapter11 = gson.getAdapter(new TypeToken<Document.Sortable>(){});
        typeAdapter11.write(writer, (RealmDocumentSortable) entityImpl.getSortable());

        // "_reminders" should be filter out
        
        // "_payments" should be filter out
        
        // "links" should be mapped into "links"
        writer.name("links");
        TypeAdapter typeAdapter14 = gson.getAdapter(new TypeToken<Document.Links>(){});
        typeAdapter14.write(writer, (RealmDocumentLinks) entityImpl.getLinks());

        // "zombie" should be filter out
        
        // "payments" should be mapped into "payments"
        writer.name("payments");
        TypeAdapter typeAdapter16 = gson.getAdapter(new TypeToken<Payable.Payments>(){});
        // Payments are read through the public getPayments accessor, not the filtered _payments
        // field. When no payments object exists, a null is passed to the adapter.
        typeAdapter16.write(writer, entityImpl.getPayments());

        // "sourceDocumentPreview" should be mapped into "source_document_preview"
        writer.name("source_document_preview");
        TypeAdapter typeAdapter17 = gson.getAdapter(new TypeToken<Document.DocumentPreview>(){});
        // The source preview and ACH details may also be null here, because newInstance never
        // creates them.
        typeAdapter17.write(writer, entityImpl.getSourceDocumentPreview());

        // "linkedDocuments" should be mapped into "linked_documents"
        writer.name("linked_documents");
        TypeAdapter typeAdapter18 = gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocument>>(){});
        // The list adapter receives the entity's list as it stands, so items appear in stored
        // order.
        typeAdapter18.write(writer, entityImpl.getLinkedDocuments());

        // "linkedDocumentPreviews" should be mapped into "linked_document_previews"
        writer.name("linked_document_previews");
        TypeAdapter typeAdapter19 = gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocumentPreview>>(){});
        // Previews are written from the public accessor, while the storage list
        // _linkedDocumentPreviews is kept out of the JSON.
        typeAdapter19.write(writer, entityImpl.getLinkedDocumentPreviews());

        // "_achCreditBankDetails" should be filter out
        
        // "achCreditBankDetails" should be mapped into "ach_credit_bank_details"
        writer.name("ach_credit_bank_details");
        TypeAdapter typeAdapter21 = gson.getAdapter(new TypeToken<AchCreditBankDetail>(){});
        typeAdapter21.write(writer, entityImpl.getAchCreditBankDetails());

        // "jobId" should be filter out
        
        writer.endObject();
    }

    @Override
    public Estimate newInstance(boolean init, Entity owner) {
        // Builds a document with every required part in place, which is what validate later checks
        // for.
        RealmDocument entity = new RealmDocument();
        // A new local id is generated for every instance, including the ones clone creates. clone
        // replaces it only when keepId is set.
        entity.set_id(Entity.Companion.generateId());
        // Each fixed part is built by its own info and given the new document as owner, with the
        // same init flag as the parent.
        entity.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class).newInstance(init, entity));
        entity.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class).newInstance(init, entity));
        entity.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class).newInstance(init, entity));
        entity.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Estimate.States.class).newInstance(init, entity));
        entity.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class).newInstance(init, entity));
        entity.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class).newInstance(init, entity));
        // The two lists start empty rather than null, because setDirty, setPartial and
        // ensureBacklinks iterate them without checking for null.
        entity.setLinkedDocuments(new RealmList<>());
        entity.setLinkedDocumentPreviews(new RealmList<>());
        // Payments, source preview and ACH details are left unset here. applyJsonMap creates them
        // when the JSON carries a value for them.
        entity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        // A fresh document starts as not deleted and not dirty.
        entity.set_isDirty(false);

        // The Estimate init block runs last, so it sees a document whose parts and lists already
        // exist.
        Estimate.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    @Override
    public Estimate clone(Estimate src, Estimate instance, boolean keepId, Entity owner) {
        RealmDocument srcImpl = (RealmDocument) src;
        // When no target instance is given, a fresh one is built with init set to false. Without
        // keepId, that target keeps its newly generated local id.
        RealmDocument entity = (RealmDocument) (instance != null ? instance : newInstance(false, owner));
        if (keepId) {
            entity.set_id(srcImpl.get_id());
        }
        entity.setServerId(srcImpl.getServerId());
        entity.setRevisionId(srcImpl.getRevisionId());
        // The raw flags are copied first. The aggregated dirty and partial states are written
        // across the whole tree at the end, after all children exist.
        entity.set_isDirty(srcImpl.get_isDirty());
        entity.set_isPartial(srcImpl.get_isPartial());
        // Each fixed part is cloned into a fresh child, since null is passed as the target, owned
        // by the new document. A null part in the source leaves the target's part null as well.
        if (srcImpl.getHeader() != null) {
            RealmDocumentHeader headerImpl = srcImpl.getHeader();
            entity.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class).clone(headerImpl, null, keepId, entity));
        }
        else {
            entity.setHeader(null);
        }
        if (srcImpl.getContent() != null) {
            RealmDocumentContent contentImpl = srcImpl.getContent();
            entity.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class).clone(contentImpl, null, keepId, entity));
        }
        else {
            entity.setContent(null);
        }
        if (srcImpl.getCalculation() != null) {
            RealmDocumentCalculation calculationImpl = srcImpl.getCalculation();
            entity.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class).clone(calculationImpl, null, keepId, entity));
        }
        else {
            entity.setCalculation(null);
        }
        if (srcImpl.getStates() != null) {
            RealmDocumentStates statesImpl = srcImpl.getStates();
            entity.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Estimate.States.class).clone(statesImpl, null, keepId, entity));
        }
        else {
            entity.setStates(null);
        }
        if (srcImpl.getSortable() != null) {
            RealmDocumentSortable sortableImpl = srcImpl.getSortable();
            entity.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class).clone(sortableImpl, null, keepId, entity));
        }
        else {
            entity.setSortable(null);
        }
        if (srcImpl.getLinks() != null) {
            RealmDocumentLinks linksImpl = srcImpl.getLinks();
            entity.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class).clone(linksImpl, null, keepId, entity));
        }
        else {
            entity.setLinks(null);
        }
        // zombie, jobId and delete status are copied as plain values, with no nested handling.
        entity.setZombie(srcImpl.getZombie());
        entity.setJobId(srcImpl.getJobId());
        entity.setDeleteStatus(srcImpl.getDeleteStatus());
        // Optional parts are cloned only when present. Otherwise the target's field is cleared,
        // which also drops anything a passed-in instance held before.
        if (srcImpl.getPayments() != null) {
            MutablePayable.MutablePayments paymentsImpl = srcImpl.getPayments();
            entity.setPayments((MutablePayable.MutablePayments) EntityClassInfo.Companion.from(Payable.Payments.class).clone(paymentsImpl, null, keepId, entity));
        }
        else {
            entity.setPayments(null);
        }
        if (srcImpl.getSourceDocumentPreview() != null) {
            MutableDocument.MutableDocumentPreview sourceDocumentPreviewImpl = srcImpl.getSourceDocumentPreview();
            entity.setSourceDocumentPreview((MutableDocument.MutableDocumentPreview) EntityClassInfo.Companion.from(Document.DocumentPreview.class).clone(sourceDocumentPreviewImpl, null, keepId, entity));
        }
        else {
            entity.setSourceDocumentPreview(null);
        }
        if (srcImpl.getLinkedDocuments() != null) {
            List linkedDocumentsImpl = srcImpl.getLinkedDocuments();
            // Lists are copied through cloneList with null as the target and keepId passed along.
            // The items are cloned rather than shared with the source.
            entity.setLinkedDocuments(EntityClassInfo.Companion.cloneList(linkedDocumentsImpl, null, keepId));
        }
        else {
            entity.setLinkedDocuments(null);
        }
        if (srcImpl.getLinkedDocumentPreviews() != null) {
            List linkedDocumentPreviewsImpl = srcImpl.getLinkedDocumentPreviews();
            entity.setLinkedDocumentPreviews(EntityClassInfo.Companion.cloneList(linkedDocumentPreviewsImpl, null, keepId));
        }
        else {
            entity.setLinkedDocumentPreviews(null);
        }
        if (srcImpl.getAchCreditBankDetails() != null) {
            MutableAchCreditBankDetail achCreditBankDetailsImpl = srcImpl.getAchCreditBankDetails();
            entity.setAchCreditBankDetails((MutableAchCreditBankDetail) EntityClassInfo.Companion.from(AchCreditBankDetail.class).clone(achCreditBankDetailsImpl, null, keepId, entity));
        }
        else {
            entity.setAchCreditBankDetails(null);
        }
        // Uses the source's aggregated dirty and partial values, which include its children, and
        // writes them over the copied tree last. This way the clone reports the same state as its
        // source.
        entity.setDirty(srcImpl.isDirty());
        entity.setPartial(srcImpl.isPartial());
        return entity;
    }

    @Override
    public Exception validate(Estimate entity) {
        // Returns the first problem found as an exception object instead of throwing it, and
        // returns null when the document is valid.
        RealmDocument entityImpl = (RealmDocument) entity;
    
        try {

            // Checks run in a fixed order, so a document missing both its id and its header
            // reports only the id. Each exception names the getter and the expected type.
            if (entityImpl.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
            
            if (entityImpl.getHeader() == null) {
                return new EntityClassInfo.PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmDocumentHeader", null);
            }
            
            if (entityImpl.getContent() == null) {
                return new EntityClassInfo.PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmDocumentContent", null);
            }
            
            if (entityImpl.getCalculation() == null) {
                return new EntityClassInfo.PropertyValidationException("getCalculation", "com.evmemex.datastore.realm.entity.RealmDocumentCalculation", null);
            }
            
            if (entityImpl.getStates() == null) {
                return new EntityClassInfo.PropertyValidationException("getStates", "com.evmemex.datastore.realm.entity.RealmDocumentStates", null);
            }
            
            if (entityImpl.getSortable() == null) {
                return new EntityClassInfo.PropertyValidationException("getSortable", "com.evmemex.datastore.realm.entity.RealmDocumentSortable", null);
            }
            
            if (entityImpl.getLinks() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinks", "com.evmemex.datastore.realm.entity.RealmDocumentLinks", null);
            }
            
            // Payments, source preview and ACH details are optional and are not checked. The two
            // lists must exist, though they may be empty.
            if (entityImpl.getDeleteStatus() == null) {
                return new EntityClassInfo.PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }
            
            if (entityImpl.getLinkedDocuments() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocuments", "java.util.List<com.evmemex.datastore.model.Document.InternalLinkedDocument>", null);
            }
            
            if (entityImpl.getLinkedDocumentPreviews() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocumentPreviews", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableInternalLinkedDocumentPreview>", null);
            }
            
        } catch (Exception e) {
            // Any exception thrown while reading the fields is returned rather than thrown, so
            // callers get one error channel.
            return e;
        }

        return null;
    }

    @Override
    public void cascadeDelete(Estimate entity, boolean isDetached) {
        // Removes every nested part before the document itself. A Realm object cannot be read
        // after deleteFromRealm, so the order matters.
        RealmDocument entityImpl = (RealmDocument) entity;
    
        if (entityImpl.getHeader() != null) {
            RealmDocumentHeader headerImpl = (RealmDocumentHeader) entityImpl.getHeader();
            // Each child is deleted with isDetached set to false, so each nested info also removes
            // its own object from Realm, not just its children.
            EntityClassInfo.Companion.from(DocumentHeader.class).cascadeDelete((DocumentHeader) headerImpl, false);
        }

        if (entityImpl.getContent() != null) {
            RealmDocumentContent contentImpl = (RealmDocumentContent) entityImpl.getContent();
            EntityClassInfo.Companion.from(Document.Content.class).cascadeDelete((Document.Content) contentImpl, false);
        }

        if (entityImpl.getCalculation() != null) {
            RealmDocumentCalculation calculationImpl = (RealmDocumentCalculation) entityImpl.getCalculation();
            EntityClassInfo.Companion.from(Document.Calculation.class).cascadeDelete((Document.Calculation) calculationImpl, false);
        }

        if (entityImpl.getStates() != null) {
            RealmDocumentStates statesImpl = (RealmDocumentStates) entityImpl.getStates();
            EntityClassInfo.Companion.from(Estimate.States.class).cascadeDelete((Estimate.States) statesImpl, false);
        }

        if (entityImpl.getSortable() != null) {
            RealmDocumentSortable sortableImpl = (RealmDocumentSortable) entityImpl.getSortable();
            EntityClassInfo.Companion.from(Document.Sortable.class).cascadeDelete((Document.Sortable) sortableImpl, false);
        }

        if (entityImpl.getLinks() != null) {
            RealmDocumentLinks linksImpl = (RealmDocumentLinks) entityImpl.getLinks();
            EntityClassInfo.Companion.from(Document.Links.class).cascadeDelete((Document.Links) linksImpl, false);
        }

        // Reminders are reached only through the storage accessor _reminders. No other method here
        // reads reminders except the by-name getter and setter.
        if (entityImpl.get_reminders() != null) {
            RealmInvoiceReminders remindersImpl = entityImpl.get_reminders();
            EntityClassInfo.Companion.from(Invoice.Reminders.class).cascadeDelete((Invoice.Reminders) remindersImpl, false);
        }

        // Deletion reads the underscored storage accessors, such as _payments and
        // _sourceDocumentPreview, rather than the public ones used for JSON and cloning.
        if (entityImpl.get_payments() != null) {
            RealmDocumentPayments paymentsImpl = entityImpl.get_payments();
            EntityClassInfo.Companion.from(Payable.Payments.class).cascadeDelete((Payable.Payments) paymentsImpl, false);
        }

        if (entityImpl.get_sourceDocumentPreview() != null) {
            RealmDocumentPreview sourceDocumentPreviewImpl = entityImpl.get_sourceDocumentPreview();
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).cascadeDelete((Document.DocumentPreview) sourceDocumentPreviewImpl, false);
        }
        if (entityImpl.get_linkedDocuments() != null) {
            RealmList<RealmInternalLinkedDocument> linkedDocumentsImpl = entityImpl.get_linkedDocuments();
            // Each list's items are deleted from Realm in one call, with no per-item cascade
            // through their own info.
            linkedDocumentsImpl.deleteAllFromRealm();
        }
        if (entityImpl.get_linkedDocumentPreviews() != null) {
            RealmList<RealmLinkedDocumentPreview> linkedDocumentPreviewsImpl = entityImpl.get_linkedDocumentPreviews();
            linkedDocumentPreviewsImpl.deleteAllFromRealm();
        }
        if (entityImpl.get_achCreditBankDetails() != null) {
            RealmAchCreditBankDetail achCreditBankDetailsImpl = entityImpl.get_achCreditBankDetails();
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).cascadeDelete((AchCreditBankDetail) achCreditBankDetailsImpl, false);
        }
        // A detached document is never removed from Realm itself, although its children still
        // were.
        if (!isDetached) {
            RealmObject.deleteFromRealm(entityImpl);
        }
    }

    @Override
    public boolean isDirty(Estimate entity) {
        // A null entity counts as clean.
        if (entity == null) {
            return false;
        }
        
        Estimate entityImpl = (Estimate) entity;
        // dirty
        if (entityImpl.get_isDirty()) {
            return true;
        }

        // header
        if (EntityClassInfo.Companion.from(DocumentHeader.class).isDirty((DocumentHeader) entityImpl.getHeader())) {
            return true;
        }

        // content
        if (EntityClassInfo.Companion.from(Document.Content.class).isDirty((Document.Content) entityImpl.getContent())) {
            return true;
        }

        // calculation
        if (EntityClassInfo.Companion.from(Document.Calculation.class).isDirty((Document.Calculation) entityImpl.getCalculation())) {
            return true;
        }

        // states
        if (EntityClassInfo.Companion.from(Estimate.States.class).isDirty((Estimate.States) entityImpl.getStates())) {
            return true;
        }

        // sortable
        if (EntityClassInfo.Companion.from(Document.Sortable.class).isDirty((Document.Sortable) entityImpl.getSortable())) {
            return true;
        }

        // links
        if (EntityClassInfo.Companion.from(Document.Links.class).isDirty((Document.Links) entityImpl.getLinks())) {
            return true;
        }

        // payments
        if (EntityClassInfo.Companion.from(Payable.Payments.class).isDirty((Payable.Payments) entityImpl.getPayments())) {
            return true;
        }

        // sourceDocumentPreview
        if (EntityClassInfo.Companion.from(Document.DocumentPreview.class).isDirty((Document.DocumentPreview) entityImpl.getSourceDocumentPreview())) {
            return true;
        }

        // linkedDocuments
        if (EntityClassInfo.Companion.anyDirty(entityImpl.getLinkedDocuments())) {
            return true;
        }

        // linkedDocumentPreviews
        if (EntityClassInfo.Companion.anyDirty(entityImpl.getLinkedDocumentPreviews())) {
            return true;
        }

        // achCreditBankDetails
        if (EntityClassInfo.Companion.from(AchCreditBankDetail.class).isDirty((AchCreditBankDetail) entityImpl.getAchCreditBankDetails())) {
            return true;
        }

        return false;
    }

    @Override
    public void setDirty(Estimate entity, boolean flag) {
        // A null entity is ignored, and the same flag is pushed through the whole tree.
        if (entity == null) {
            return;
        }
        
        Estimate entityImpl = (Estimate) entity;
        ((MutableEstimate) entityImpl).set_isDirty(flag);

        // header
        EntityClassInfo.Companion.from(DocumentHeader.class).setDirty((DocumentHeader) entityImpl.getHeader(), flag);

        // content
        EntityClassInfo.Companion.from(Document.Content.class).setDirty((Document.Content) entityImpl.getContent(), flag);

        // calculation
        EntityClassInfo.Companion.from(Document.Calculation.class).setDirty((Document.Calculation) entityImpl.getCalculation(), flag);

        // states
        EntityClassInfo.Companion.from(Estimate.States.class).setDirty((Estimate.States) entityImpl.getStates(), flag);

        // sortable
        EntityClassInfo.Companion.from(Document.Sortable.class).setDirty((Document.Sortable) entityImpl.getSortable(), flag);

        // links
        EntityClassInfo.Companion.from(Document.Links.class).setDirty((Document.Links) entityImpl.getLinks(), flag);

        // payments
        EntityClassInfo.Companion.from(Payable.Payments.class).setDirty((Payable.Payments) entityImpl.getPayments(), flag);

        // sourceDocumentPreview
        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setDirty((Document.DocumentPreview) entityImpl.getSourceDocumentPreview(), flag);

        // linkedDocuments
        List<Document.InternalLinkedDocument> linkedDocumentsImpl =  entityImpl.getLinkedDocuments();
        EntityClassInfo<Document.InternalLinkedDocument> linkedDocumentsImplInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
        // Loops over the list directly, so the list must be non-null. newInstance and applyJsonMap
        // always set one, but clone can clear it.
        for (Document.InternalLinkedDocument linkedDocumentsImplItem: linkedDocumentsImpl) {
            linkedDocumentsImplInfo.setDirty(linkedDocumentsImplItem, flag);
        }

        // linkedDocumentPreviews
        List<? extends Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsImpl =  entityImpl.getLinkedDocumentPreviews();
        EntityClassInfo<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsImplInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
        for (Document.InternalLinkedDocumentPreview linkedDocumentPreviewsImplItem: linkedDocumentPreviewsImpl) {
            linkedDocumentPreviewsImplInfo.setDirty(linkedDocumentPreviewsImplItem, flag);
        }

        // achCreditBankDetails
        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setDirty((AchCreditBankDetail) entityImpl.getAchCreditBankDetails(), flag);

    }

    @Override
    public boolean isPartial(Estimate entity) {
        // Works like isDirty but for partial state. The document is partial if its own flag or any
        // nested part reports partial.
        if (entity == null) {
            return false;
        }
        
        Estimate entityImpl = (Estimate) entity;
        // partial
        if (entityImpl.get_isPartial()) {
            return true;
        }

        // header
        if (EntityClassInfo.Companion.from(DocumentHeader.class).isPartial((DocumentHeader) entityImpl.getHeader())) {
            return true;
        }

        // content
        if (EntityClassInfo.Companion.from(Document.Content.class).isPartial((Document.Content) entityImpl.getContent())) {
            return true;
        }

        // calculation
        if (EntityClassInfo.Companion.from(Document.Calculation.class).isPartial((Document.Calculation) entityImpl.getCalculation())) {
            return true;
        }

        // states
        if (EntityClassInfo.Companion.from(Estimate.States.class).isPartial((Estimate.States) entityImpl.getStates())) {
            return true;
        }

        // sortable
        if (EntityClassInfo.Companion.from(Document.Sortable.class).isPartial((Document.Sortable) entityImpl.getSortable())) {
            return true;
        }

        // links
        if (EntityClassInfo.Companion.from(Document.Links.class).isPartial((Document.Links) entityImpl.getLinks())) {
            return true;
        }

        // payments
        if (EntityClassInfo.Companion.from(Payable.Payments.class).isPartial((Payable.Payments) entityImpl.getPayments())) {
            return true;
        }

        // sourceDocumentPreview
        if (EntityClassInfo.Companion.from(Document.DocumentPreview.class).isPartial((Document.DocumentPreview) entityImpl.getSourceDocumentPreview())) {
            return true;
        }

        // linkedDocuments
        if (EntityClassInfo.Companion.anyPartial(entityImpl.getLinkedDocuments())) {
            return true;
        }

        // linkedDocumentPreviews
        if (EntityClassInfo.Companion.anyPartial(entityImpl.getLinkedDocumentPreviews())) {
            return true;
        }

        // achCreditBankDetails
        if (EntityClassInfo.Companion.from(AchCreditBankDetail.class).isPartial((AchCreditBankDetail) entityImpl.getAchCreditBankDetails())) {
            return true;
        }

        return false;
    }

    @Override
    public void setPartial(Estimate entity, boolean flag) {
        // A null entity is ignored. Otherwise the flag is written on the document and then on
        // every nested part and list item.
        if (entity == null) {
            return;
        }
        
        Estimate entityImpl = (Estimate) entity;
        ((MutableEstimate) entityImpl).set_isPartial(flag);

        // header
        EntityClassInfo.Companion.from(DocumentHeader.class).setPartial((DocumentHeader) entityImpl.getHeader(), flag);

        // content
        EntityClassInfo.Companion.from(Document.Content.class).setPartial((Document.Content) entityImpl.getContent(), flag);

        // calculation
        EntityClassInfo.Companion.from(Document.Calculation.class).setPartial((Document.Calculation) entityImpl.getCalculation(), flag);

        // states
        EntityClassInfo.Companion.from(Estimate.States.class).setPartial((Estimate.States) entityImpl.getStates(), flag);

        // sortable
        EntityClassInfo.Companion.from(Document.Sortable.class).setPartial((Document.Sortable) entityImpl.getSortable(), flag);

        // links
        EntityClassInfo.Companion.from(Document.Links.class).setPartial((Document.Links) entityImpl.getLinks(), flag);

        // payments
        EntityClassInfo.Companion.from(Payable.Payments.class).setPartial((Payable.Payments) entityImpl.getPayments(), flag);

        // sourceDocumentPreview
        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setPartial((Document.DocumentPreview) entityImpl.getSourceDocumentPreview(), flag);

        // linkedDocuments
        List<Document.InternalLinkedDocument> linkedDocumentsImpl =  entityImpl.getLinkedDocuments();
        EntityClassInfo<Document.InternalLinkedDocument> linkedDocumentsImplInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
        // As in setDirty, the list is iterated without a null check.
        for (Document.InternalLinkedDocument linkedDocumentsImplItem: linkedDocumentsImpl) {
            linkedDocumentsImplInfo.setPartial(linkedDocumentsImplItem, flag);
        }

        // linkedDocumentPreviews
        List<? extends Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsImpl =  entityImpl.getLinkedDocumentPreviews();
        EntityClassInfo<Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsImplInfo = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
        for (Document.InternalLinkedDocumentPreview linkedDocumentPreviewsImplItem: linkedDocumentPreviewsImpl) {
            linkedDocumentPreviewsImplInfo.setPartial(linkedDocumentPreviewsImplItem, flag);
        }

        // achCreditBankDetails
        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setPartial((AchCreditBankDetail) entityImpl.getAchCreditBankDetails(), flag);

    }

    @Override
    public <V> V getFieldValue(Estimate entity, String name) {
        // Looks up fields by storage name, not JSON name. For example, "serverId" works here while
        // "id" throws. Primitive flags come back boxed as Boolean.
        RealmDocument entityImpl = (RealmDocument) entity;
        if (name.equals("_id")) {
            return (V) entityImpl.get_id();
        }
        else if (name.equals("serverId")) {
            return (V) entityImpl.getServerId();
        }
        else if (name.equals("revisionId")) {
            return (V) entityImpl.getRevisionId();
        }
        else if (name.equals("_isDirty")) {
            return (V) Boolean.valueOf(entityImpl.get_isDirty());
        }
        else if (name.equals("_isPartial")) {
            return (V) Boolean.valueOf(entityImpl.get_isPartial());
        }
        else if (name.equals("_deleteStatus")) {
            // The delete status is returned in its raw storage form from _deleteStatus, not the
            // typed value that getDeleteStatus gives.
            return (V) entityImpl.get_deleteStatus();
        }
        else if (name.equals("header")) {
            return (V) entityImpl.getHeader();
        }
        else if (name.equals("content")) {
            return (V) entityImpl.getContent();
        }
        else if (name.equals("calculation")) {
            return (V) entityImpl.getCalculation();
        }
        else if (name.equals("states")) {
            return (V) entityImpl.getStates();
        }
        else if (name.equals("sortable")) {
            return (V) entityImpl.getSortable();
        }
        else if (name.equals("_reminders")) {
            return (V) entityImpl.get_reminders();
        }
        else if (name.equals("_payments")) {
            return (V) entityImpl.get_payments();
        }
        else if (name.equals("links")) {
            return (V) entityImpl.getLinks();
        }
        else if (name.equals("zombie")) {
            return (V) Boolean.valueOf(entityImpl.getZombie());
        }
        else if (name.equals("_sourceDocumentPreview")) {
            return (V) entityImpl.get_sourceDocumentPreview();
        }
        else if (name.equals("_linkedDocuments")) {
            return (V) entityImpl.get_linkedDocuments();
        }
        else if (name.equals("_linkedDocumentPreviews")) {
            return (V) entityImpl.get_linkedDocumentPreviews();
        }
        else if (name.equals("_achCreditBankDetails")) {
            return (V) entityImpl.get_achCreditBankDetails();
        }
        else if (name.equals("jobId")) {
            return (V) entityImpl.getJobId();
        }
        else {
            // Any name not listed, JSON keys included, raises a RuntimeException naming the
            // missing field.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", name));
        }
    }

    @Override
    public <V> void setFieldValue(Estimate entity, String name, V value) {
        // Mirrors getFieldValue name for name. Each value is cast to the type the setter takes, so
        // a value of the wrong type fails with ClassCastException.
        RealmDocument entityImpl = (RealmDocument) entity;
        if (name.equals("_id")) {
            entityImpl.set_id((String) value);
        }
        else if (name.equals("serverId")) {
            entityImpl.setServerId((String) value);
        }
        else if (name.equals("revisionId")) {
            entityImpl.setRevisionId((String) value);
        }
        else if (name.equals("_isDirty")) {
            entityImpl.set_isDirty((Boolean) value);
        }
        else if (name.equals("_isPartial")) {
            entityImpl.set_isPartial((Boolean) value);
        }
        else if (name.equals("_deleteStatus")) {
            // _deleteStatus takes a String, matching the raw form that getFieldValue returns for
            // it.
            entityImpl.set_deleteStatus((String) value);
        }
        else if (name.equals("header")) {
            entityImpl.setHeader((RealmDocumentHeader) value);
        }
        else if (name.equals("content")) {
            entityImpl.setContent((RealmDocumentContent) value);
        }
        else if (name.equals("calculation")) {
            entityImpl.setCalculation((RealmDocumentCalculation) value);
        }
        else if (name.equals("states")) {
            entityImpl.setStates((RealmDocumentStates) value);
        }
        else if (name.equals("sortable")) {
            entityImpl.setSortable((RealmDocumentSortable) value);
        }
        else if (name.equals("_reminders")) {
            entityImpl.set_reminders((RealmInvoiceReminders) value);
        }
        else if (name.equals("_payments")) {
            entityImpl.set_payments((RealmDocumentPayments) value);
        }
        else if (name.equals("links")) {
            entityImpl.setLinks((RealmDocumentLinks) value);
        }
        else if (name.equals("zombie")) {
            entityImpl.setZombie((Boolean) value);
        }
        else if (name.equals("_sourceDocumentPreview")) {
            entityImpl.set_sourceDocumentPreview((RealmDocumentPreview) value);
        }
        else if (name.equals("_linkedDocuments")) {
            // The underscored list setters take Realm lists of the storage item types, not the
            // model lists used by setLinkedDocuments.
            entityImpl.set_linkedDocuments((RealmList<RealmInternalLinkedDocument>) value);
        }
        else if (name.equals("_linkedDocumentPreviews")) {
            entityImpl.set_linkedDocumentPreviews((RealmList<RealmLinkedDocumentPreview>) value);
        }
        else if (name.equals("_achCreditBankDetails")) {
            entityImpl.set_achCreditBankDetails((RealmAchCreditBankDetail) value);
        }
        else if (name.equals("jobId")) {
            entityImpl.setJobId((String) value);
        }
        else {
            // Unknown names fail the same way as in getFieldValue, so a misspelled name never goes
            // unnoticed.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s", name));
        }
    }

    @Override
    public void ensureBacklinks(Estimate entity) {
        // Restores parent links across the tree, for example after a copy. Header, content,
        // calculation, states, sortable and links are used without null checks and must exist.
        RealmDocument entityImpl = (RealmDocument) entity;
    
        {
            RealmDocumentHeader headerImpl = (RealmDocumentHeader) entityImpl.getHeader();
            EntityClassInfo.Companion.from(DocumentHeader.class).ensureBacklinks((DocumentHeader) headerImpl);
        }

        {
            RealmDocumentContent contentImpl = (RealmDocumentContent) entityImpl.getContent();
            // The back reference is set before recursing, so the nested info works on a part
            // already linked to this document.
            contentImpl.setPDocument(entityImpl);
            EntityClassInfo.Companion.from(Document.Content.class).ensureBacklinks((Document.Content) contentImpl);
        }

        {
            RealmDocumentCalculation calculationImpl = (RealmDocumentCalculation) entityImpl.getCalculation();
            EntityClassInfo.Companion.from(Document.Calculation.class).ensureBacklinks((Document.Calculation) calculationImpl);
        }

        {
            RealmDocumentStates statesImpl = (RealmDocumentStates) entityImpl.getStates();
            statesImpl.setPDocument(entityImpl);
            EntityClassInfo.Companion.from(Estimate.States.class).ensureBacklinks((Estimate.States) statesImpl);
        }

        {
            RealmDocumentSortable sortableImpl = (RealmDocumentSortable) entityImpl.getSortable();
            EntityClassInfo.Companion.from(Document.Sortable.class).ensureBacklinks((Document.Sortable) sortableImpl);
        }

        {
            RealmDocumentLinks linksImpl = (RealmDocumentLinks) entityImpl.getLinks();
            linksImpl.setPDocument(entityImpl);
            EntityClassInfo.Companion.from(Document.Links.class).ensureBacklinks((Document.Links) linksImpl);
        }

        {
            // Payments are optional. When present, they get the same back reference as content
            // before recursing.
            RealmDocumentPayments paymentsImpl = (RealmDocumentPayments) entityImpl.getPayments();
            if (paymentsImpl != null) {
                paymentsImpl.setPDocument(entityImpl);
                EntityClassInfo.Companion.from(Payable.Payments.class).ensureBacklinks((Payable.Payments) paymentsImpl);
            }
        }

        {
            // The source preview gets no back reference, but its own nested links are still
            // refreshed.
            MutableDocument.MutableDocumentPreview sourceDocumentPreviewImpl = entityImpl.getSourceDocumentPreview();
            if (sourceDocumentPreviewImpl != null) {
                EntityClassInfo.Companion.from(Document.DocumentPreview.class).ensureBacklinks((Document.DocumentPreview) sourceDocumentPreviewImpl);
            }
        }

        {
            List<Document.InternalLinkedDocument> linkedDocumentsImpl = entityImpl.getLinkedDocuments();
            // Each list item is handed to its own info to restore its links. The document sets no
            // back reference on the items itself.
            for (Document.InternalLinkedDocument linkedDocument : linkedDocumentsImpl) {
                EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).ensureBacklinks(linkedDocument);
            }
        }

        {
            List<? extends Document.InternalLinkedDocumentPreview> linkedDocumentPreviewsImpl = entityImpl.getLinkedDocumentPreviews();
            for (Document.InternalLinkedDocumentPreview linkedDocumentPreview : linkedDocumentPreviewsImpl) {
                EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).ensureBacklinks(linkedDocumentPreview);
            }
        }

        {
            MutableAchCreditBankDetail achCreditBankDetailsImpl = entityImpl.getAchCreditBankDetails();
            if (achCreditBankDetailsImpl != null) {
                EntityClassInfo.Companion.from(AchCreditBankDetail.class).ensureBacklinks((AchCreditBankDetail) achCreditBankDetailsImpl);
            }
        }

    }

    @Override
    public String getUniquePropertyFieldName() {
        // Estimates have no unique property besides their keys, so both getUniquePropertyValue
        // overloads also return null.
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // Names the storage field, which getFieldValue and setFieldValue also accept, holding the
        // server key that JSON carries as "id".
        return "serverId";
    }

    @Override
    public String getUniquePropertyValue(Estimate entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {
        return null;
    }

}
