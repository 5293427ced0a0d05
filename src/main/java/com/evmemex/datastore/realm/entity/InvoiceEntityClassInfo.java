/*
 * Maps invoices between their Realm-backed RealmDocument form, JSON, and a generic field-name
 * interface used by the datastore. JSON enters through evaluateJsonMap, which turns one object
 * into a map from known keys to typed values, with nested parts kept as JsonMapEntity wrappers.
 * applyJsonMap then writes that map into an entity and its nested objects, handing each nested
 * part to the EntityClassInfo that EntityClassInfo.Companion.from returns for that part's model
 * type. copyToJson goes the other way using the same fifteen JSON keys. newInstance, clone,
 * validate, cascadeDelete, ensureBacklinks and the dirty and partial methods walk the same tree of
 * nested parts and delegate per part in the same way, and the methods that build, read, write,
 * copy, check or delete an entity cast it to RealmDocument.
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
import com.evmemex.datastore.model.Invoice;
import com.evmemex.datastore.model.InvoiceDao;
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.MutableInvoice;
import com.evmemex.datastore.model.MutablePayable;
import com.evmemex.datastore.model.Payable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; the only shared state is the static deserializeFields table, which is
 * filled once when the class loads and only read afterwards.
 */
public class InvoiceEntityClassInfo implements EntityClassInfo<Invoice> {

    @Override
    public Class<Invoice> getEntityClass() {
        return Invoice.class;
    }

    @Override
    public Class<? extends Dao<Invoice, ?>> getDaoClass() {
        return InvoiceDao.class;
    }

    /**
     * Reads the JSON key local_id, not the entity property _id. A null map gives null, and a
     * non-String value under that key fails the cast with ClassCastException.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        if (map != null) {
            return (String) map.get("local_id");
        }
        return null;
    }

    /**
     * Names the entity property serverId, which getFieldValue and setFieldValue accept. In JSON
     * maps the same value sits under id, as the map overload below reads it.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    /**
     * Null entity gives null instead of throwing, so callers can ask for the key of an absent
     * entity.
     */
    @Override
    public String getServerPrimaryKeyValue(Invoice entity) {
        if (entity != null) {
            return entity.getServerId();
        }
        return null;
    }

    /**
     * Uses the JSON key id, the counterpart of the serverId property; for example, a map holding
     * id "abc" yields "abc", and a null map yields null.
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        if (map != null) {
            return (String) map.get("id");
        }
        return null;
    }

    /**
     * Invoices declare no unique property besides their keys: the field name and both value
     * lookups return null whatever they are given.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Invoice entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    /**
     * Maps each accepted JSON key to the Gson type used to parse its value. evaluateJsonMap keeps
     * only keys found here, and applyJsonMap casts each value to the type registered here, so a
     * key added to one side must be handled on the other.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // The three key fields are plain strings and are stored in the map as read.
        deserializeFields.put("local_id", new TypeToken<String>(){});
        deserializeFields.put("id", new TypeToken<String>(){});
        deserializeFields.put("revision_id", new TypeToken<String>(){});
        // Nested objects are parsed as JsonMapEntity wrappers instead of model objects, so
        // applyJsonMap can later pull their raw maps with getMap and hand them to the nested
        // type's own EntityClassInfo.
        deserializeFields.put("header", new TypeToken<JsonMapEntity<DocumentHeader>>(){});
        deserializeFields.put("content", new TypeToken<JsonMapEntity<Document.Content>>(){});
        // The JSON key latest_calculation_results feeds the entity's calculation part; the names
        // differ, and copyToJson writes the same JSON key back.
        deserializeFields.put("latest_calculation_results", new TypeToken<JsonMapEntity<Document.Calculation>>(){});
        deserializeFields.put("states", new TypeToken<JsonMapEntity<Invoice.States>>(){});
        deserializeFields.put("sortable", new TypeToken<JsonMapEntity<Document.Sortable>>(){});
        deserializeFields.put("links", new TypeToken<JsonMapEntity<Document.Links>>(){});
        deserializeFields.put("reminders", new TypeToken<JsonMapEntity<Invoice.Reminders>>(){});
        deserializeFields.put("payments", new TypeToken<JsonMapEntity<Payable.Payments>>(){});
        deserializeFields.put("source_document_preview", new TypeToken<JsonMapEntity<Document.DocumentPreview>>(){});
        // The two linked-document keys are the only list-valued entries, each element wrapped in
        // its own JsonMapEntity so applyJsonMap can build one nested item per element.
        deserializeFields.put("linked_documents", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocument>>>(){});
        deserializeFields.put("linked_document_previews", new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>>(){});
        deserializeFields.put("ach_credit_bank_details", new TypeToken<JsonMapEntity<AchCreditBankDetail>>(){});
    }

    /**
     * Reads one JSON object from the stream into a fresh map, keeping only keys listed in
     * deserializeFields. For example, the input {"id":"a","foo":1} yields a map holding only id ->
     * "a", with foo skipped. A repeated key overwrites the earlier value, since the map is a
     * HashMap.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        // A JSON null is consumed so the reader moves past it, and an empty map comes back instead
        // of null; a caller applying that map will then mark the entity partial for every missing
        // key.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            // The raw TypeToken lookup decides per key whether to parse or skip; a null result
            // means the key is unknown to this class.
            TypeToken fieldType = deserializeFields.get(fieldName);
            if (fieldType != null) {
                // Gson parses the value with the adapter for the registered type, which leaves the
                // reader positioned at the next name.
                Object value = gson.getAdapter(fieldType).read(reader);
                map.put(fieldName, value);
            } else {
                // Unknown keys must still be consumed, including any nested object or array, or
                // the next nextName call would land inside that value and fail.
                reader.skipValue();
            }
        }
        // Closes the object so the caller's reader is left just after it, ready for the next
        // token.
        reader.endObject();

        return map;
    }

    /**
     * Writes a map from evaluateJsonMap into the entity. Every key present is applied, and the
     * entity's own partial flag ends up true if any checked key was absent. Required nested parts
     * (header, content, calculation, states, sortable, links) are filled in place through their
     * getters, so they must already exist, as newInstance ensures. Optional parts are created on
     * demand or cleared by a JSON null, and lists are rebuilt from scratch.
     */
    @Override
    public void applyJsonMap(Invoice inst, Map<String, ?> map, boolean saveNestedCollections) {
        RealmDocument entity = (RealmDocument) inst;
        // Any key missing from the map marks the entity as partial
        boolean isPartial = false;

        // The local id is taken only when saveNestedCollections is true, and its absence counts
        // toward partial only then. With the flag false, a map lacking local_id neither changes
        // _id nor marks the entity partial.
        if ((map.containsKey("local_id")) && (saveNestedCollections)) {
            entity.set_id((String) map.get("local_id"));
        } else if (saveNestedCollections) {
            isPartial = true;
        }

        // From here on, absence always marks the entity partial. For example, a map holding only
        // id and revision_id, with the flag false, still ends with the partial flag true because
        // header and the other parts are missing.
        if (map.containsKey("id")) {
            entity.setServerId((String) map.get("id"));
        } else {
            isPartial = true;
        }

        if (map.containsKey("revision_id")) {
            entity.setRevisionId((String) map.get("revision_id"));
        } else {
            isPartial = true;
        }

        // The value under header must be non-null, since getMap is called on it directly; its
        // entries are merged into the existing header object instead of replacing it.
        if (map.containsKey("header")) {
            JsonMapEntity jsonMapEntity_header = (JsonMapEntity) map.get("header");
            EntityClassInfo entityClassInfo_header = EntityClassInfo.Companion.from(DocumentHeader.class);
            entityClassInfo_header.applyJsonMap(
                    entity.getHeader(),
                    jsonMapEntity_header.getMap(),
                    saveNestedCollections
            );
        } else {
            isPartial = true;
        }

        if (map.containsKey("content")) {
            JsonMapEntity jsonMapEntity_content = (JsonMapEntity) map.get("content");
            EntityClassInfo entityClassInfo_content = EntityClassInfo.Companion.from(Document.Content.class);
            RealmDocumentContent nestedObj_content = entity.getContent();
            entityClassInfo_content.applyJsonMap(
                    nestedObj_content,
                    jsonMapEntity_content.getMap(),
                    saveNestedCollections
            );
            // The content object is pointed back at this document after its own fields are
            // applied, so it refers to its parent.
            nestedObj_content.setPDocument(entity);
        } else {
            isPartial = true;
        }

        if (map.containsKey("latest_calculation_results")) {
            JsonMapEntity jsonMapEntity_calculation = (JsonMapEntity) map.get("latest_calculation_results");
            EntityClassInfo entityClassInfo_calculation = EntityClassInfo.Companion.from(Document.Calculation.class);
            entityClassInfo_calculation.applyJsonMap(
                    entity.getCalculation(),
                    jsonMapEntity_calculation.getMap(),
                    saveNestedCollections
            );
        } else {
            isPartial = true;
        }

        if (map.containsKey("states")) {
            JsonMapEntity jsonMapEntity_states = (JsonMapEntity) map.get("states");
            EntityClassInfo entityClassInfo_states = EntityClassInfo.Companion.from(Invoice.States.class);
            RealmDocumentStates nestedObj_states = entity.getStates();
            entityClassInfo_states.applyJsonMap(
                    nestedObj_states,
                    jsonMapEntity_states.getMap(),
                    saveNestedCollections
            );
            // States get the same parent link as content once their fields are applied.
            nestedObj_states.setPDocument(entity);
        } else {
            isPartial = true;
        }

        if (map.containsKey("sortable")) {
            JsonMapEntity jsonMapEntity_sortable = (JsonMapEntity) map.get("sortable");
            EntityClassInfo entityClassInfo_sortable = EntityClassInfo.Companion.from(Document.Sortable.class);
            entityClassInfo_sortable.applyJsonMap(
                    entity.getSortable(),
                    jsonMapEntity_sortable.getMap(),
                    saveNestedCollections
            );
        } else {
            isPartial = true;
        }

        if (map.containsKey("links")) {
            JsonMapEntity jsonMapEntity_links = (JsonMapEntity) map.get("links");
            EntityClassInfo entityClassInfo_links = EntityClassInfo.Companion.from(Document.Links.class);
            RealmDocumentLinks nestedObj_links = entity.getLinks();
            entityClassInfo_links.applyJsonMap(
                    nestedObj_links,
                    jsonMapEntity_links.getMap(),
                    saveNestedCollections
            );
            // Links are re-pointed at this document in the same way after their fields are
            // applied.
            nestedObj_links.setPDocument(entity);
        } else {
            isPartial = true;
        }

        // Reminders are optional: a present key with a null value clears them, and a present key
        // with an object fills them in.
        if (map.containsKey("reminders")) {
            JsonMapEntity jsonMapEntity_reminders = (JsonMapEntity) map.get("reminders");
            EntityClassInfo entityClassInfo_reminders = EntityClassInfo.Companion.from(Invoice.Reminders.class);
            Invoice.Reminders nestedObj_reminders = entity.getReminders();
            if (jsonMapEntity_reminders != null) {
                // When the entity has no reminders yet, a default-initialised one is created with
                // this document as parent and attached before applying, so the apply always has a
                // target.
                if (nestedObj_reminders == null) {
                    nestedObj_reminders = (MutableInvoice.MutableReminders) entityClassInfo_reminders.newInstance(true, entity);
                    entity.setReminders(nestedObj_reminders);
                }
                entityClassInfo_reminders.applyJsonMap(
                        nestedObj_reminders,
                        jsonMapEntity_reminders.getMap(),
                        saveNestedCollections
                );
            } else {
                // An explicit JSON null for reminders removes the reference from the document;
                // nothing in this branch deletes the former object from the Realm.
                entity.setReminders(null);
            }
        } else {
            isPartial = true;
        }

        // Payments follow the same create, fill or clear rules as reminders, and also get the
        // parent link.
        if (map.containsKey("payments")) {
            JsonMapEntity jsonMapEntity_payments = (JsonMapEntity) map.get("payments");
            EntityClassInfo entityClassInfo_payments = EntityClassInfo.Companion.from(Payable.Payments.class);
            MutablePayable.MutablePayments nestedObj_payments = entity.getPayments();
            if (jsonMapEntity_payments != null) {
                if (nestedObj_payments == null) {
                    nestedObj_payments = (MutablePayable.MutablePayments) entityClassInfo_payments.newInstance(true, entity);
                    entity.setPayments(nestedObj_payments);
                }
                entityClassInfo_payments.applyJsonMap(
                        nestedObj_payments,
                        jsonMapEntity_payments.getMap(),
                        saveNestedCollections
                );
            } else {
                entity.setPayments(null);
            }
            // The back-link is set whenever a payments object exists after the branch above,
            // whether it was reused or newly created; after a clear, nestedObj_payments still
            // holds the earlier object, which then also receives the link.
            if (nestedObj_payments != null) {
                ((RealmDocumentPayments) nestedObj_payments).setPDocument(entity);
            }
        } else {
            isPartial = true;
        }

        // The source document preview follows the same optional create, fill or clear rules,
        // without a parent link step.
        if (map.containsKey("source_document_preview")) {
            JsonMapEntity jsonMapEntity_sourceDocumentPreview = (JsonMapEntity) map.get("source_document_preview");
            EntityClassInfo entityClassInfo_sourceDocumentPreview = EntityClassInfo.Companion.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview nestedObj_sourceDocumentPreview = entity.getSourceDocumentPreview();
            if (jsonMapEntity_sourceDocumentPreview != null) {
                if (nestedObj_sourceDocumentPreview == null) {
                    nestedObj_sourceDocumentPreview = (MutableDocument.MutableDocumentPreview) entityClassInfo_sourceDocumentPreview.newInstance(true, entity);
                    entity.setSourceDocumentPreview(nestedObj_sourceDocumentPreview);
                }
                entityClassInfo_sourceDocumentPreview.applyJsonMap(
                        nestedObj_sourceDocumentPreview,
                        jsonMapEntity_sourceDocumentPreview.getMap(),
                        saveNestedCollections
                );
            } else {
                entity.setSourceDocumentPreview(null);
            }
        } else {
            isPartial = true;
        }

        // The list value must be non-null, as the loop iterates it directly. Each apply builds a
        // new RealmList and attaches it before filling it, so the old items are dropped from the
        // document, though not deleted here.
        if (map.containsKey("linked_documents")) {
            List<JsonMapEntity<Document.InternalLinkedDocument>> jsonMapEntityList_linkedDocuments = (List<JsonMapEntity<Document.InternalLinkedDocument>>) map.get("linked_documents");
            EntityClassInfo entityClassInfo_linkedDocuments = EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class);
            List<Document.InternalLinkedDocument> nestedObjList_linkedDocuments = new RealmList<>();
            entity.setLinkedDocuments(nestedObjList_linkedDocuments);
            for (JsonMapEntity<Document.InternalLinkedDocument> nestedObjMap_linkedDocuments : jsonMapEntityList_linkedDocuments) {
                // Every element gets a newly created, default-initialised item with this document
                // as parent; existing items are never matched or reused.
                Document.InternalLinkedDocument item_linkedDocuments = (Document.InternalLinkedDocument) entityClassInfo_linkedDocuments.newInstance(true, entity);
                entityClassInfo_linkedDocuments.applyJsonMap(
                        item_linkedDocuments,
                        nestedObjMap_linkedDocuments.getMap(),
                        saveNestedCollections
                );
                // Items are appended in JSON order, so the stored list keeps the server's
                // ordering.
                nestedObjList_linkedDocuments.add(item_linkedDocuments);
            }
        } else {
            isPartial = true;
        }

        // Linked document previews are rebuilt exactly like linked documents: new list, one new
        // item per element, same order.
        if (map.containsKey("linked_document_previews")) {
            List<JsonMapEntity<Document.InternalLinkedDocumentPreview>> jsonMapEntityList_linkedDocumentPreviews = (List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>) map.get("linked_document_previews");
            EntityClassInfo entityClassInfo_linkedDocumentPreviews = EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class);
            List nestedObjList_linkedDocumentPreviews = new RealmList<>();
            entity.setLinkedDocumentPreviews(nestedObjList_linkedDocumentPreviews);
            for (JsonMapEntity<Document.InternalLinkedDocumentPreview> nestedObjMap_linkedDocumentPreviews : jsonMapEntityList_linkedDocumentPreviews) {
                Document.InternalLinkedDocumentPreview item_linkedDocumentPreviews = (Document.InternalLinkedDocumentPreview) entityClassInfo_linkedDocumentPreviews.newInstance(true, entity);
                entityClassInfo_linkedDocumentPreviews.applyJsonMap(
                        item_linkedDocumentPreviews,
                        nestedObjMap_linkedDocumentPreviews.getMap(),
                        saveNestedCollections
                );
                nestedObjList_linkedDocumentPreviews.add(item_linkedDocumentPreviews);
            }
        } else {
            isPartial = true;
        }

        // ACH credit bank details follow the same optional create, fill or clear rules as
        // reminders and the source preview.
        if (map.containsKey("ach_credit_bank_details")) {
            JsonMapEntity jsonMapEntity_achCreditBankDetails = (JsonMapEntity) map.get("ach_credit_bank_details");
            EntityClassInfo entityClassInfo_achCreditBankDetails = EntityClassInfo.Companion.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail nestedObj_achCreditBankDetails = entity.getAchCreditBankDetails();
            if (jsonMapEntity_achCreditBankDetails != null) {
                if (nestedObj_achCreditBankDetails == null) {
                    nestedObj_achCreditBankDetails = (MutableAchCreditBankDetail) entityClassInfo_achCreditBankDetails.newInstance(true, entity);
                    entity.setAchCreditBankDetails(nestedObj_achCreditBankDetails);
                }
                entityClassInfo_achCreditBankDetails.applyJsonMap(
                        nestedObj_achCreditBankDetails,
                        jsonMapEntity_achCreditBankDetails.getMap(),
                        saveNestedCollections
                );
            } else {
                entity.setAchCreditBankDetails(null);
            }
        } else {
            isPartial = true;
        }

        // Only this entity's own flag is written; nested parts keep whatever partial state their
        // own applyJsonMap gave them, and isPartial combines them.
        entity.set_isPartial(isPartial);
    }

    /**
     * Serialises the entity as one JSON object whose keys match those accepted by evaluateJsonMap,
     * so output can be read back. Nested parts are written with Gson adapters for their model
     * types, not as JsonMapEntity. Zombie, job id, delete status and the dirty and partial flags
     * are not written.
     */
    @Override
    public void copyToJson(Invoice entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity becomes a JSON null, which evaluateJsonMap in turn reads back as an empty
        // map.
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmDocument concreteEntity = (RealmDocument) entity;

        writer.beginObject();

        // Every key is written on each call, in a fixed order, whether or not its value is null;
        // how a null value is rendered is up to the Gson adapter.
        writer.name("local_id");
        TypeAdapter typeAdapter_local_id = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_local_id.write(writer, concreteEntity.get_id());

        writer.name("id");
        TypeAdapter typeAdapter_id = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_id.write(writer, concreteEntity.getServerId());

        writer.name("revision_id");
        TypeAdapter typeAdapter_revision_id = gson.getAdapter(new TypeToken<String>(){});
        typeAdapter_revision_id.write(writer, concreteEntity.getRevisionId());

        writer.name("header");
        TypeAdapter typeAdapter_header = gson.getAdapter(new TypeToken<DocumentHeader>(){});
        typeAdapter_header.write(writer, concreteEntity.getHeader());

        writer.name("content");
        TypeAdapter typeAdapter_content = gson.getAdapter(new TypeToken<Document.Content>(){});
        typeAdapter_content.write(writer, concreteEntity.getContent());

        // The calculation part goes out under latest_calculation_results, the same key
        // applyJsonMap reads it from.
        writer.name("latest_calculation_results");
        TypeAdapter typeAdapter_calculation = gson.getAdapter(new TypeToken<Document.Calculation>(){});
        typeAdapter_calculation.write(writer, concreteEntity.getCalculation());

        writer.name("states");
        TypeAdapter typeAdapter_states = gson.getAdapter(new TypeToken<Invoice.States>(){});
        typeAdapter_states.write(writer, concreteEntity.getStates());

        writer.name("sortable");
        TypeAdapter typeAdapter_sortable = gson.getAdapter(new TypeToken<Document.Sortable>(){});
        typeAdapter_sortable.write(writer, concreteEntity.getSortable());

        writer.name("links");
        TypeAdapter typeAdapter_links = gson.getAdapter(new TypeToken<Document.Links>(){});
        typeAdapter_links.write(writer, concreteEntity.getLinks());

        writer.name("reminders");
        TypeAdapter typeAdapter_reminders = gson.getAdapter(new TypeToken<Invoice.Reminders>(){});
        typeAdapter_reminders.write(writer, concreteEntity.getReminders());

        writer.name("payments");
        TypeAdapter typeAdapter_payments = gson.getAdapter(new TypeToken<Payable.Payments>(){});
        typeAdapter_payments.write(writer, concreteEntity.getPayments());

        writer.name("source_document_preview");
        TypeAdapter typeAdapter_sourceDocumentPreview = gson.getAdapter(new TypeToken<Document.DocumentPreview>(){});
        typeAdapter_sourceDocumentPreview.write(writer, concreteEntity.getSourceDocumentPreview());

        // Lists are written with a List adapter for the model element type, giving a JSON array of
        // the items.
        writer.name("linked_documents");
        TypeAdapter typeAdapter_linkedDocuments = gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocument>>(){});
        typeAdapter_linkedDocuments.write(writer, concreteEntity.getLinkedDocuments());

        writer.name("linked_document_previews");
        TypeAdapter typeAdapter_linkedDocumentPreviews = gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocumentPreview>>(){});
        typeAdapter_linkedDocumentPreviews.write(writer, concreteEntity.getLinkedDocumentPreviews());

        writer.name("ach_credit_bank_details");
        TypeAdapter typeAdapter_achCreditBankDetails = gson.getAdapter(new TypeToken<AchCreditBankDetail>(){});
        typeAdapter_achCreditBankDetails.write(writer, concreteEntity.getAchCreditBankDetails());

        writer.endObject();
    }

    /**
     * Builds a new document with a freshly generated local id and all required nested parts, each
     * created by its own EntityClassInfo with this document as parent and the same doDefaultInit
     * flag. Reminders, payments, the source preview and ACH details are left unset, since
     * applyJsonMap creates them on demand. This yields an object that passes validate.
     */
    @Override
    public Invoice newInstance(boolean doDefaultInit, Entity parentEntity) {
        RealmDocument invoice = new RealmDocument();

        invoice.set_id(Entity.Companion.generateId());

        // Each required part is cast to its Realm class because the setters take Realm types; the
        // EntityClassInfo for each model type is expected to return those.
        invoice.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class).newInstance(doDefaultInit, invoice));

        invoice.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class).newInstance(doDefaultInit, invoice));

        invoice.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class).newInstance(doDefaultInit, invoice));

        invoice.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Invoice.States.class).newInstance(doDefaultInit, invoice));

        invoice.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class).newInstance(doDefaultInit, invoice));

        invoice.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class).newInstance(doDefaultInit, invoice));

        // Both lists start empty, not null, which setDirty, setPartial and ensureBacklinks need
        // since they iterate the lists without null checks.
        invoice.setLinkedDocuments(new RealmList<>());

        invoice.setLinkedDocumentPreviews(new RealmList<>());

        // A new document starts as NOT_DELETED, which validate requires to be non-null.
        invoice.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);

        // The clean flag is set after all parts are attached, so a new document is not reported
        // dirty by its own flag.
        invoice.set_isDirty(false);

        // The Invoice init block runs last so it sees a fully built document, including its id and
        // nested parts.
        Invoice.Companion.getInitBlock().invoke(invoice);

        return invoice;
    }

    /**
     * Copies src into dest, or into a newly built document when dest is null. Every nested part is
     * cloned into a new object with the destination as parent, so nested objects already on a
     * given dest are replaced, not updated. With cloneId false the destination keeps its own local
     * id, for example the fresh one newInstance generated.
     */
    @Override
    public Invoice clone(Invoice src, Invoice dest, boolean cloneId, Entity parentEntity) {
        RealmDocument concreteSrc = (RealmDocument) src;

        // Passing doDefaultInit false skips the default initialisation of the nested parts, since
        // they are about to be overwritten by clones anyway.
        RealmDocument concreteDest = (RealmDocument) (dest == null ? newInstance(false, parentEntity) : dest);

        // Only the local id is conditional; server id and revision id are always copied.
        if (cloneId) {
            concreteDest.set_id(concreteSrc.get_id());
        }

        concreteDest.setServerId(concreteSrc.getServerId());

        concreteDest.setRevisionId(concreteSrc.getRevisionId());

        // The source's own dirty and partial flags are copied first; the nested clones then carry
        // their own state.
        concreteDest.set_isDirty(concreteSrc.get_isDirty());

        concreteDest.set_isPartial(concreteSrc.get_isPartial());

        RealmDocumentHeader sourceNestedObj_header = concreteSrc.getHeader();
        if (sourceNestedObj_header != null) {
            // Each nested clone receives null as its destination and cloneId unchanged, so nested
            // local ids follow the same rule as the root's.
            concreteDest.setHeader((RealmDocumentHeader) EntityClassInfo.Companion.from(DocumentHeader.class).clone(sourceNestedObj_header, null, cloneId, concreteDest));
        } else {
            concreteDest.setHeader(null);
        }

        RealmDocumentContent sourceNestedObj_content = concreteSrc.getContent();
        if (sourceNestedObj_content != null) {
            concreteDest.setContent((RealmDocumentContent) EntityClassInfo.Companion.from(Document.Content.class).clone(sourceNestedObj_content, null, cloneId, concreteDest));
        } else {
            concreteDest.setContent(null);
        }

        RealmDocumentCalculation sourceNestedObj_calculation = concreteSrc.getCalculation();
        if (sourceNestedObj_calculation != null) {
            concreteDest.setCalculation((RealmDocumentCalculation) EntityClassInfo.Companion.from(Document.Calculation.class).clone(sourceNestedObj_calculation, null, cloneId, concreteDest));
        } else {
            concreteDest.setCalculation(null);
        }

        RealmDocumentStates sourceNestedObj_states = concreteSrc.getStates();
        if (sourceNestedObj_states != null) {
            concreteDest.setStates((RealmDocumentStates) EntityClassInfo.Companion.from(Invoice.States.class).clone(sourceNestedObj_states, null, cloneId, concreteDest));
        } else {
            concreteDest.setStates(null);
        }

        RealmDocumentSortable sourceNestedObj_sortable = concreteSrc.getSortable();
        if (sourceNestedObj_sortable != null) {
            concreteDest.setSortable((RealmDocumentSortable) EntityClassInfo.Companion.from(Document.Sortable.class).clone(sourceNestedObj_sortable, null, cloneId, concreteDest));
        } else {
            concreteDest.setSortable(null);
        }

        RealmDocumentLinks sourceNestedObj_links = concreteSrc.getLinks();
        if (sourceNestedObj_links != null) {
            concreteDest.setLinks((RealmDocumentLinks) EntityClassInfo.Companion.from(Document.Links.class).clone(sourceNestedObj_links, null, cloneId, concreteDest));
        } else {
            concreteDest.setLinks(null);
        }

        // Scalar state not covered by JSON (zombie, job id, delete status) is copied directly.
        concreteDest.setZombie(concreteSrc.getZombie());

        concreteDest.setJobId(concreteSrc.getJobId());

        concreteDest.setDeleteStatus(concreteSrc.getDeleteStatus());

        Invoice.Reminders sourceNestedObj_reminders = concreteSrc.getReminders();
        if (sourceNestedObj_reminders != null) {
            concreteDest.setReminders((Invoice.Reminders) EntityClassInfo.Companion.from(Invoice.Reminders.class).clone(sourceNestedObj_reminders, null, cloneId, concreteDest));
        } else {
            concreteDest.setReminders(null);
        }

        MutablePayable.MutablePayments sourceNestedObj_payments = concreteSrc.getPayments();
        if (sourceNestedObj_payments != null) {
            concreteDest.setPayments((MutablePayable.MutablePayments) EntityClassInfo.Companion.from(Payable.Payments.class).clone(sourceNestedObj_payments, null, cloneId, concreteDest));
        } else {
            concreteDest.setPayments(null);
        }

        MutableDocument.MutableDocumentPreview sourceNestedObj_sourceDocumentPreview = concreteSrc.getSourceDocumentPreview();
        if (sourceNestedObj_sourceDocumentPreview != null) {
            concreteDest.setSourceDocumentPreview((MutableDocument.MutableDocumentPreview) EntityClassInfo.Companion.from(Document.DocumentPreview.class).clone(sourceNestedObj_sourceDocumentPreview, null, cloneId, concreteDest));
        } else {
            concreteDest.setSourceDocumentPreview(null);
        }

        List<Document.InternalLinkedDocument> sourceNestedObjList_linkedDocuments = concreteSrc.getLinkedDocuments();
        if (sourceNestedObjList_linkedDocuments != null) {
            // Lists go through cloneList with a null destination and the same cloneId, producing
            // new lists rather than sharing the source's.
            concreteDest.setLinkedDocuments((List<Document.InternalLinkedDocument>) EntityClassInfo.Companion.cloneList(sourceNestedObjList_linkedDocuments, null, cloneId));
        } else {
            concreteDest.setLinkedDocuments(null);
        }

        List sourceNestedObjList_linkedDocumentPreviews = concreteSrc.getLinkedDocumentPreviews();
        if (sourceNestedObjList_linkedDocumentPreviews != null) {
            concreteDest.setLinkedDocumentPreviews(EntityClassInfo.Companion.cloneList(sourceNestedObjList_linkedDocumentPreviews, null, cloneId));
        } else {
            concreteDest.setLinkedDocumentPreviews(null);
        }

        MutableAchCreditBankDetail sourceNestedObj_achCreditBankDetails = concreteSrc.getAchCreditBankDetails();
        if (sourceNestedObj_achCreditBankDetails != null) {
            concreteDest.setAchCreditBankDetails((MutableAchCreditBankDetail) EntityClassInfo.Companion.from(AchCreditBankDetail.class).clone(sourceNestedObj_achCreditBankDetails, null, cloneId, concreteDest));
        } else {
            concreteDest.setAchCreditBankDetails(null);
        }
        // These run last, after all nested parts are in place, and copy the source's combined
        // dirty and partial values through the entity's own setters.
        concreteDest.setDirty(concreteSrc.isDirty());
        concreteDest.setPartial(concreteSrc.isPartial());

        return concreteDest;
    }

    /**
     * Returns the first problem found, or null when the document is valid; it never throws. Checks
     * run in a fixed order, so a document missing both its id and header reports only the id. The
     * optional parts (reminders, payments, source preview, ACH details) are not checked.
     */
    @Override
    public Exception validate(Invoice entity) {
        RealmDocument concreteEntity = (RealmDocument) entity;

        // Any exception from a getter, for example on an invalidated Realm object, is caught and
        // returned as the result instead of propagating.
        try {
            if (concreteEntity.get_id() == null) {
                return new EntityClassInfo.PropertyValidationException("get_id", String.class.getName(), null);
            }

            if (concreteEntity.getHeader() == null) {
                return new EntityClassInfo.PropertyValidationException("getHeader", RealmDocumentHeader.class.getName(), null);
            }

            if (concreteEntity.getContent() == null) {
                return new EntityClassInfo.PropertyValidationException("getContent", RealmDocumentContent.class.getName(), null);
            }

            if (concreteEntity.getCalculation() == null) {
                return new EntityClassInfo.PropertyValidationException("getCalculation", RealmDocumentCalculation.class.getName(), null);
            }

            if (concreteEntity.getStates() == null) {
                return new EntityClassInfo.PropertyValidationException("getStates", RealmDocumentStates.class.getName(), null);
            }

            if (concreteEntity.getSortable() == null) {
                return new EntityClassInfo.PropertyValidationException("getSortable", RealmDocumentSortable.class.getName(), null);
            }

            if (concreteEntity.getLinks() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinks", RealmDocumentLinks.class.getName(), null);
            }

            if (concreteEntity.getDeleteStatus() == null) {
                // The type names in these two messages are given as plain strings rather than
                // class lookups, since generic and nested type names cannot be written as class
                // literals with type arguments.
                return new EntityClassInfo.PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            }

            if (concreteEntity.getLinkedDocuments() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocuments", "java.util.List<com.evmemex.datastore.model.Document.InternalLinkedDocument>", null);
            }

            if (concreteEntity.getLinkedDocumentPreviews() == null) {
                return new EntityClassInfo.PropertyValidationException("getLinkedDocumentPreviews", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableInternalLinkedDocumentPreview>", null);
            }
        } catch (Exception e) {
            return e;
        }
        // Null signals success; callers must test for null rather than catch.
        return null;
    }

    /**
     * Deletes every nested part from the Realm, each through its own EntityClassInfo with keepRoot
     * false so the nested object itself is removed, then deletes the document unless keepRoot is
     * true. The underscore getters return Realm classes directly, which the Realm delete calls
     * work with. Each part is null-checked, so a document missing optional parts can still be
     * deleted.
     */
    @Override
    public void cascadeDelete(Invoice entity, boolean keepRoot) {
        RealmDocument concreteEntity = (RealmDocument) entity;

        RealmDocumentHeader nestedObj_header = concreteEntity.getHeader();
        if (nestedObj_header != null) {
            EntityClassInfo.Companion.from(DocumentHeader.class).cascadeDelete(nestedObj_header, false);
        }

        RealmDocumentContent nestedObj_content = concreteEntity.getContent();
        if (nestedObj_content != null) {
            EntityClassInfo.Companion.from(Document.Content.class).cascadeDelete(nestedObj_content, false);
        }

        RealmDocumentCalculation nestedObj_calculation = concreteEntity.getCalculation();
        if (nestedObj_calculation != null) {
            EntityClassInfo.Companion.from(Document.Calculation.class).cascadeDelete(nestedObj_calculation, false);
        }

        RealmDocumentStates nestedObj_states = concreteEntity.getStates();
        if (nestedObj_states != null) {
            EntityClassInfo.Companion.from(Invoice.States.class).cascadeDelete(nestedObj_states, false);
        }

        RealmDocumentSortable nestedObj_sortable = concreteEntity.getSortable();
        if (nestedObj_sortable != null) {
            EntityClassInfo.Companion.from(Document.Sortable.class).cascadeDelete(nestedObj_sortable, false);
        }

        RealmDocumentLinks nestedObj_links = concreteEntity.getLinks();
        if (nestedObj_links != null) {
            EntityClassInfo.Companion.from(Document.Links.class).cascadeDelete(nestedObj_links, false);
        }

        RealmInvoiceReminders nestedObj_reminders = concreteEntity.get_reminders();
        if (nestedObj_reminders != null) {
            EntityClassInfo.Companion.from(Invoice.Reminders.class).cascadeDelete(nestedObj_reminders, false);
        }

        RealmDocumentPayments nestedObj_payments = concreteEntity.get_payments();
        if (nestedObj_payments != null) {
            EntityClassInfo.Companion.from(Payable.Payments.class).cascadeDelete(nestedObj_payments, false);
        }

        RealmDocumentPreview nestedObj_sourceDocumentPreview = concreteEntity.get_sourceDocumentPreview();
        if (nestedObj_sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).cascadeDelete(nestedObj_sourceDocumentPreview, false);
        }

        RealmList<RealmInternalLinkedDocument> nestedObjList_linkedDocuments = concreteEntity.get_linkedDocuments();
        if (nestedObjList_linkedDocuments != null) {
            // List elements are deleted from the Realm directly with deleteAllFromRealm instead of
            // going through each item's EntityClassInfo.
            nestedObjList_linkedDocuments.deleteAllFromRealm();
        }

        RealmList<RealmLinkedDocumentPreview> nestedObjList_linkedDocumentPreviews = concreteEntity.get_linkedDocumentPreviews();
        if (nestedObjList_linkedDocumentPreviews != null) {
            nestedObjList_linkedDocumentPreviews.deleteAllFromRealm();
        }

        RealmAchCreditBankDetail nestedObj_achCreditBankDetails = concreteEntity.get_achCreditBankDetails();
        if (nestedObj_achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).cascadeDelete(nestedObj_achCreditBankDetails, false);
        }

        // The root is deleted last so its getters stay readable while the children are removed;
        // with keepRoot true the document survives with its nested data gone.
        if (!keepRoot) {
            RealmObject.deleteFromRealm(concreteEntity);
        }
    }

    /**
     * True when the document's own flag or any nested part reports dirty, checked in a fixed order
     * and stopping at the first hit. A null document is never dirty.
     */
    @Override
    public boolean isDirty(Invoice entity) {
        if (entity == null) {
            return false;
        }

        // The cheap own-flag check comes first to avoid walking the nested parts when it already
        // answers the question.
        if (entity.get_isDirty()) {
            return true;
        }

        // Nested parts may be null for optional fields; how the nested EntityClassInfo treats a
        // null argument is up to it.
        if (EntityClassInfo.Companion.from(DocumentHeader.class).isDirty(entity.getHeader())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Content.class).isDirty(entity.getContent())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Calculation.class).isDirty(entity.getCalculation())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Invoice.States.class).isDirty(entity.getStates())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Sortable.class).isDirty(entity.getSortable())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Links.class).isDirty(entity.getLinks())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Invoice.Reminders.class).isDirty(entity.getReminders())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Payable.Payments.class).isDirty(entity.getPayments())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.DocumentPreview.class).isDirty(entity.getSourceDocumentPreview())) {
            return true;
        }

        // Lists use anyDirty, which returns true when the list has a dirty item.
        if (EntityClassInfo.Companion.anyDirty(entity.getLinkedDocuments())) {
            return true;
        }

        if (EntityClassInfo.Companion.anyDirty(entity.getLinkedDocumentPreviews())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(AchCreditBankDetail.class).isDirty(entity.getAchCreditBankDetails())) {
            return true;
        }
        return false;
    }

    /**
     * Sets the same dirty value on the document and every nested part, including each list item,
     * so the whole tree ends in one state. The loops require both lists to be non-null, which
     * newInstance and validate guarantee for well-formed documents. A null document is ignored.
     */
    @Override
    public void setDirty(Invoice entity, boolean value) {
        if (entity == null) {
            return;
        }

        ((MutableInvoice) entity).set_isDirty(value);

        EntityClassInfo.Companion.from(DocumentHeader.class).setDirty(entity.getHeader(), value);

        EntityClassInfo.Companion.from(Document.Content.class).setDirty(entity.getContent(), value);

        EntityClassInfo.Companion.from(Document.Calculation.class).setDirty(entity.getCalculation(), value);

        EntityClassInfo.Companion.from(Invoice.States.class).setDirty(entity.getStates(), value);

        EntityClassInfo.Companion.from(Document.Sortable.class).setDirty(entity.getSortable(), value);

        EntityClassInfo.Companion.from(Document.Links.class).setDirty(entity.getLinks(), value);

        EntityClassInfo.Companion.from(Invoice.Reminders.class).setDirty(entity.getReminders(), value);

        EntityClassInfo.Companion.from(Payable.Payments.class).setDirty(entity.getPayments(), value);

        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setDirty(entity.getSourceDocumentPreview(), value);

        // Each list item is handed to the item type's EntityClassInfo, so item-level nesting is
        // handled there.
        for (Document.InternalLinkedDocument nestedObj : entity.getLinkedDocuments()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).setDirty(nestedObj, value);
        }

        for (Document.InternalLinkedDocumentPreview nestedObj : entity.getLinkedDocumentPreviews()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).setDirty(nestedObj, value);
        }

        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setDirty(entity.getAchCreditBankDetails(), value);
    }

    /**
     * Mirrors isDirty for the partial flag: true when the document's flag or any nested part or
     * list item is partial, stopping at the first hit.
     */
    @Override
    public boolean isPartial(Invoice entity) {
        if (entity == null) {
            return false;
        }

        // The document's own flag is the one applyJsonMap sets when keys were missing from the
        // map.
        if (entity.get_isPartial()) {
            return true;
        }

        if (EntityClassInfo.Companion.from(DocumentHeader.class).isPartial(entity.getHeader())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Content.class).isPartial(entity.getContent())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Calculation.class).isPartial(entity.getCalculation())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Invoice.States.class).isPartial(entity.getStates())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Sortable.class).isPartial(entity.getSortable())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.Links.class).isPartial(entity.getLinks())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Invoice.Reminders.class).isPartial(entity.getReminders())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Payable.Payments.class).isPartial(entity.getPayments())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(Document.DocumentPreview.class).isPartial(entity.getSourceDocumentPreview())) {
            return true;
        }

        if (EntityClassInfo.Companion.anyPartial(entity.getLinkedDocuments())) {
            return true;
        }

        if (EntityClassInfo.Companion.anyPartial(entity.getLinkedDocumentPreviews())) {
            return true;
        }

        if (EntityClassInfo.Companion.from(AchCreditBankDetail.class).isPartial(entity.getAchCreditBankDetails())) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors setDirty for the partial flag, pushing one value through the whole tree; the list
     * loops likewise need non-null lists.
     */
    @Override
    public void setPartial(Invoice entity, boolean value) {
        if (entity == null) {
            return;
        }

        ((MutableInvoice) entity).set_isPartial(value);

        EntityClassInfo.Companion.from(DocumentHeader.class).setPartial(entity.getHeader(), value);

        EntityClassInfo.Companion.from(Document.Content.class).setPartial(entity.getContent(), value);

        EntityClassInfo.Companion.from(Document.Calculation.class).setPartial(entity.getCalculation(), value);

        EntityClassInfo.Companion.from(Invoice.States.class).setPartial(entity.getStates(), value);

        EntityClassInfo.Companion.from(Document.Sortable.class).setPartial(entity.getSortable(), value);

        EntityClassInfo.Companion.from(Document.Links.class).setPartial(entity.getLinks(), value);

        EntityClassInfo.Companion.from(Invoice.Reminders.class).setPartial(entity.getReminders(), value);

        EntityClassInfo.Companion.from(Payable.Payments.class).setPartial(entity.getPayments(), value);

        EntityClassInfo.Companion.from(Document.DocumentPreview.class).setPartial(entity.getSourceDocumentPreview(), value);

        for (Document.InternalLinkedDocument nestedObj : entity.getLinkedDocuments()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).setPartial(nestedObj, value);
        }

        for (Document.InternalLinkedDocumentPreview nestedObj : entity.getLinkedDocumentPreviews()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).setPartial(nestedObj, value);
        }

        EntityClassInfo.Companion.from(AchCreditBankDetail.class).setPartial(entity.getAchCreditBankDetails(), value);
    }

    /**
     * Looks up a stored property by its entity property name, not its JSON key: serverId works but
     * id throws. Boolean properties come back boxed, and optional parts and lists are read through
     * their underscore getters, returning Realm types. An unknown name throws a RuntimeException
     * naming the entity class and the field.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(Invoice entity, String fieldName) {
        RealmDocument concreteEntity = (RealmDocument) entity;

        // Names are compared in sequence with equals, so a null fieldName throws
        // NullPointerException on the first comparison.
        if (fieldName.equals("_id")) {
            return (V) concreteEntity.get_id();
        }

        if (fieldName.equals("serverId")) {
            return (V) concreteEntity.getServerId();
        }

        if (fieldName.equals("revisionId")) {
            return (V) concreteEntity.getRevisionId();
        }

        if (fieldName.equals("_isDirty")) {
            // The primitive flag is boxed explicitly so the unchecked cast to V yields a Boolean.
            return (V) Boolean.valueOf(concreteEntity.get_isDirty());
        }

        if (fieldName.equals("_isPartial")) {
            return (V) Boolean.valueOf(concreteEntity.get_isPartial());
        }

        if (fieldName.equals("_deleteStatus")) {
            // The delete status is returned in its raw stored form from the underscore getter, not
            // as the DeleteStatus enum.
            return (V) concreteEntity.get_deleteStatus();
        }

        if (fieldName.equals("header")) {
            return (V) concreteEntity.getHeader();
        }

        if (fieldName.equals("content")) {
            return (V) concreteEntity.getContent();
        }

        if (fieldName.equals("calculation")) {
            return (V) concreteEntity.getCalculation();
        }

        if (fieldName.equals("states")) {
            return (V) concreteEntity.getStates();
        }

        if (fieldName.equals("sortable")) {
            return (V) concreteEntity.getSortable();
        }

        if (fieldName.equals("_reminders")) {
            return (V) concreteEntity.get_reminders();
        }

        if (fieldName.equals("_payments")) {
            return (V) concreteEntity.get_payments();
        }

        if (fieldName.equals("links")) {
            return (V) concreteEntity.getLinks();
        }

        if (fieldName.equals("zombie")) {
            return (V) Boolean.valueOf(concreteEntity.getZombie());
        }

        if (fieldName.equals("_sourceDocumentPreview")) {
            return (V) concreteEntity.get_sourceDocumentPreview();
        }

        if (fieldName.equals("_linkedDocuments")) {
            return (V) concreteEntity.get_linkedDocuments();
        }

        if (fieldName.equals("_linkedDocumentPreviews")) {
            return (V) concreteEntity.get_linkedDocumentPreviews();
        }

        if (fieldName.equals("_achCreditBankDetails")) {
            return (V) concreteEntity.get_achCreditBankDetails();
        }

        if (fieldName.equals("jobId")) {
            return (V) concreteEntity.getJobId();
        }

        // Reached only when no name matched; for example, asking for latest_calculation_results
        // instead of calculation ends here.
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmDocument", fieldName));
    }

    /**
     * Writes a stored property by the same names getFieldValue accepts. The value is cast to the
     * property's Realm or primitive type, so a value of the wrong type throws ClassCastException.
     * Unknown names throw a RuntimeException naming the entity class and field.
     */
    @Override
    public <V> void setFieldValue(Invoice entity, String fieldName, V value) {
        RealmDocument concreteEntity = (RealmDocument) entity;

        if (fieldName.equals("_id")) {
            concreteEntity.set_id((String) value);
            return;
        }

        if (fieldName.equals("serverId")) {
            concreteEntity.setServerId((String) value);
            return;
        }

        if (fieldName.equals("revisionId")) {
            concreteEntity.setRevisionId((String) value);
            return;
        }

        if (fieldName.equals("_isDirty")) {
            // The Boolean is unboxed into the setter, so a null value throws NullPointerException
            // here and for _isPartial and zombie below.
            concreteEntity.set_isDirty((Boolean) value);
            return;
        }

        if (fieldName.equals("_isPartial")) {
            concreteEntity.set_isPartial((Boolean) value);
            return;
        }

        if (fieldName.equals("_deleteStatus")) {
            // The delete status is written as its raw String form, matching what getFieldValue
            // returns for this name.
            concreteEntity.set_deleteStatus((String) value);
            return;
        }

        if (fieldName.equals("header")) {
            concreteEntity.setHeader((RealmDocumentHeader) value);
            return;
        }

        if (fieldName.equals("content")) {
            concreteEntity.setContent((RealmDocumentContent) value);
            return;
        }

        if (fieldName.equals("calculation")) {
            concreteEntity.setCalculation((RealmDocumentCalculation) value);
            return;
        }

        if (fieldName.equals("states")) {
            concreteEntity.setStates((RealmDocumentStates) value);
            return;
        }

        if (fieldName.equals("sortable")) {
            concreteEntity.setSortable((RealmDocumentSortable) value);
            return;
        }

        if (fieldName.equals("_reminders")) {
            // Optional parts take their Realm classes directly through the underscore setters,
            // bypassing the model-typed setters applyJsonMap uses.
            concreteEntity.set_reminders((RealmInvoiceReminders) value);
            return;
        }

        if (fieldName.equals("_payments")) {
            concreteEntity.set_payments((RealmDocumentPayments) value);
            return;
        }

        if (fieldName.equals("links")) {
            concreteEntity.setLinks((RealmDocumentLinks) value);
            return;
        }

        if (fieldName.equals("zombie")) {
            concreteEntity.setZombie((Boolean) value);
            return;
        }

        if (fieldName.equals("_sourceDocumentPreview")) {
            concreteEntity.set_sourceDocumentPreview((RealmDocumentPreview) value);
            return;
        }

        if (fieldName.equals("_linkedDocuments")) {
            // The list value must already be a RealmList of the Realm item class; a plain List
            // fails the cast.
            concreteEntity.set_linkedDocuments((RealmList<RealmInternalLinkedDocument>) value);
            return;
        }

        if (fieldName.equals("_linkedDocumentPreviews")) {
            concreteEntity.set_linkedDocumentPreviews((RealmList<RealmLinkedDocumentPreview>) value);
            return;
        }

        if (fieldName.equals("_achCreditBankDetails")) {
            concreteEntity.set_achCreditBankDetails((RealmAchCreditBankDetail) value);
            return;
        }

        if (fieldName.equals("jobId")) {
            concreteEntity.setJobId((String) value);
            return;
        }

        // Reached only when no name matched; nothing has been written to the entity at that point.
        throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmDocument", fieldName));
    }

    /**
     * Restores parent links through the whole tree: content, states, links and payments are
     * pointed at this document, and every nested part and list item then runs its own
     * ensureBacklinks. The six required parts must be non-null, since they are used without
     * checks, while the optional parts are skipped when absent.
     */
    @Override
    public void ensureBacklinks(Invoice entity) {
        RealmDocument concreteEntity = (RealmDocument) entity;

        RealmDocumentHeader nestedObj_header = concreteEntity.getHeader();
        // The header gets no parent link from here; only its own nested links are refreshed.
        EntityClassInfo.Companion.from(DocumentHeader.class).ensureBacklinks(nestedObj_header);

        RealmDocumentContent nestedObj_content = concreteEntity.getContent();
        // The parent link is set before recursing so the nested object's own pass already sees its
        // parent.
        nestedObj_content.setPDocument(concreteEntity);
        EntityClassInfo.Companion.from(Document.Content.class).ensureBacklinks(nestedObj_content);

        RealmDocumentCalculation nestedObj_calculation = concreteEntity.getCalculation();
        EntityClassInfo.Companion.from(Document.Calculation.class).ensureBacklinks(nestedObj_calculation);

        RealmDocumentStates nestedObj_states = concreteEntity.getStates();
        nestedObj_states.setPDocument(concreteEntity);
        EntityClassInfo.Companion.from(Invoice.States.class).ensureBacklinks(nestedObj_states);

        RealmDocumentSortable nestedObj_sortable = concreteEntity.getSortable();
        EntityClassInfo.Companion.from(Document.Sortable.class).ensureBacklinks(nestedObj_sortable);

        RealmDocumentLinks nestedObj_links = concreteEntity.getLinks();
        nestedObj_links.setPDocument(concreteEntity);
        EntityClassInfo.Companion.from(Document.Links.class).ensureBacklinks(nestedObj_links);

        Invoice.Reminders nestedObj_reminders = concreteEntity.getReminders();
        // Optional parts are recursed into only when present; a document without reminders is left
        // as is.
        if (nestedObj_reminders != null) {
            EntityClassInfo.Companion.from(Invoice.Reminders.class).ensureBacklinks(nestedObj_reminders);
        }

        MutablePayable.MutablePayments nestedObj_payments = concreteEntity.getPayments();
        // Payments are the only optional part that receives a parent link, matching applyJsonMap,
        // and it is set before recursing.
        if (nestedObj_payments != null) {
            ((RealmDocumentPayments) nestedObj_payments).setPDocument(concreteEntity);
            EntityClassInfo.Companion.from(Payable.Payments.class).ensureBacklinks(nestedObj_payments);
        }

        MutableDocument.MutableDocumentPreview nestedObj_sourceDocumentPreview = concreteEntity.getSourceDocumentPreview();
        if (nestedObj_sourceDocumentPreview != null) {
            EntityClassInfo.Companion.from(Document.DocumentPreview.class).ensureBacklinks(nestedObj_sourceDocumentPreview);
        }

        // The loops need non-null lists; each item's links are refreshed by its own
        // EntityClassInfo, and items get no parent link from this method.
        for (Document.InternalLinkedDocument nestedObj: concreteEntity.getLinkedDocuments()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocument.class).ensureBacklinks(nestedObj);
        }

        for (Document.InternalLinkedDocumentPreview nestedObj: concreteEntity.getLinkedDocumentPreviews()) {
            EntityClassInfo.Companion.from(Document.InternalLinkedDocumentPreview.class).ensureBacklinks(nestedObj);
        }

        MutableAchCreditBankDetail nestedObj_achCreditBankDetails = concreteEntity.getAchCreditBankDetails();
        // ACH credit bank details are recursed into only when present, with no parent link from
        // this method.
        if (nestedObj_achCreditBankDetails != null) {
            EntityClassInfo.Companion.from(AchCreditBankDetail.class).ensureBacklinks(nestedObj_achCreditBankDetails);
        }
    }
}
