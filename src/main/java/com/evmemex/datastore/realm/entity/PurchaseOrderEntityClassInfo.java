/*
 * Reads and writes purchase orders, stored as RealmDocument objects, as JSON, and creates, copies,
 * checks, deletes and flags them for a generic datastore that looks up this info by entity type.
 * JSON input goes through two steps: evaluateJsonMap turns a reader into a map of typed values,
 * then applyJsonMap copies that map onto an entity and marks it partial when keys are missing.
 * copyToJson writes the same thirteen keys back out. Nested parts such as header, content, states
 * and links are each handed to the info that Companion.from returns for their model type, so most
 * methods fan out over the same fixed set of children. The static TypeToken table is filled once
 * at class load and shared by the reading and writing paths.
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
import com.evmemex.datastore.model.MutableAchCreditBankDetail;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.MutablePurchaseOrder;
import com.evmemex.datastore.model.Payable;
import com.evmemex.datastore.model.PurchaseOrder;
import com.evmemex.datastore.model.PurchaseOrderDao;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method that reads or writes fields first casts the PurchaseOrder to RealmDocument. Only
 * RealmDocument instances can be passed in; any other implementation fails with a
 * ClassCastException at that first cast.
 */
public class PurchaseOrderEntityClassInfo implements EntityClassInfo<PurchaseOrder> {

    @Override
    public Class<PurchaseOrder> getEntityClass() {
        return PurchaseOrder.class;
    }

    @Override
    public Class<? extends Dao<PurchaseOrder, ?>> getDaoClass() {
        return PurchaseOrderDao.class;
    }

    /**
     * The local key is read from the "local_id" entry of the field map. A null map yields null,
     * and a value that is not a String fails the cast.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> fieldMap) {
        return (fieldMap != null) ? (String)fieldMap.get("local_id") : null;
    }

    @Override
    public String getServerPrimaryKeyValue(PurchaseOrder entity) {
        return (entity != null) ? entity.getServerId() : null;
    }

    /**
     * "serverId" is also the name that getFieldValue and setFieldValue accept for this property,
     * so callers can read or write the key through those methods by this name.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return "serverId";
    }

    /**
     * The server key comes from the JSON "id" key, while the entity stores it as serverId. This
     * name must stay paired with the "id" handling in applyJsonMap and copyToJson.
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> fieldMap) {
        return (fieldMap != null) ? (String)fieldMap.get("id") : null;
    }

    /**
     * Purchase orders have no unique property besides their keys, so all three unique-property
     * methods return null whatever they are given.
     */
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(PurchaseOrder entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> fieldMap) {
        return null;
    }

    /**
     * TypeTokens for the JSON values. Scalars are plain Strings. Nested objects are read as
     * JsonMapEntity wrappers so applyJsonMap can later pull out their raw maps with getMap, and
     * the two link collections are lists of such wrappers.
     */
    private final static TypeToken localIdType = new TypeToken<String>() {};
    private final static TypeToken idType = new TypeToken<String>() {};
    private final static TypeToken revisionIdType = new TypeToken<String>() {};
    private final static TypeToken __headerType = new TypeToken<JsonMapEntity<DocumentHeader>>() {};
    private final static TypeToken __contentType = new TypeToken<JsonMapEntity<Document.Content>>() {};
    private final static TypeToken calculationType = new TypeToken<JsonMapEntity<Document.Calculation>>() {};
    private final static TypeToken statesType = new TypeToken<JsonMapEntity<Document.States>>() {};
    private final static TypeToken sortableType = new TypeToken<JsonMapEntity<Document.Sortable>>() {};
    private final static TypeToken linksType = new TypeToken<JsonMapEntity<Document.Links>>() {};
    private final static TypeToken sourceDocumentPreviewType = new TypeToken<JsonMapEntity<Document.DocumentPreview>>() {};
    private final static TypeToken linkedDocumentsType = new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocument>>>() {};
    private final static TypeToken linkedDocumentPreviewsType = new TypeToken<List<JsonMapEntity<Document.InternalLinkedDocumentPreview>>>() {};
    private final static TypeToken achCreditBankDetailsType = new TypeToken<JsonMapEntity<AchCreditBankDetail>>() {};


    /**
     * Maps each accepted JSON key to the type its value is read as; keys missing from this table
     * are skipped on input. It is written only in the static block below and is only read after
     * class loading.
     */
    private final static Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("local_id", localIdType);
        deserializeFields.put("id", idType);
        deserializeFields.put("revision_id", revisionIdType);
        deserializeFields.put("header", __headerType);
        deserializeFields.put("content", __contentType);
        deserializeFields.put("latest_calculation_results", calculationType);
        deserializeFields.put("states", statesType);
        deserializeFields.put("sortable", sortableType);
        deserializeFields.put("links", linksType);
        deserializeFields.put("source_document_preview", sourceDocumentPreviewType);
        deserializeFields.put("linked_documents", linkedDocumentsType);
        deserializeFields.put("linked_document_previews", linkedDocumentPreviewsType);
        deserializeFields.put("ach_credit_bank_details", achCreditBankDetailsType);
    }

    /**
     * Reads one JSON value into a map keyed by JSON name. For an object, each member whose name is
     * in deserializeFields is read with the Gson adapter for its TypeToken and stored under that
     * name; other members are skipped. For example, {"id":"a","foo":{"x":1}} gives a one-entry map
     * holding "id" mapped to "a". A repeated name overwrites the earlier value.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        final Map<String, Object> result = new HashMap<>();
        // A JSON null must still be consumed so the reader moves past it. It yields an empty map
        // rather than null, so callers never have to check for null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                final TypeToken fieldType = deserializeFields.get(name);
                if (fieldType != null) {
                    final TypeAdapter adapter = gson.getAdapter(fieldType);
                    final Object value = adapter.read(reader);
                    result.put(name, value);
                } else {
                    // skipValue consumes the whole unknown value, nested objects and arrays
                    // included, so the next nextName call lands on the following member.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return result;
    }

    /**
     * Copies a map produced by evaluateJsonMap onto an existing entity one key at a time, handing
     * nested maps to each child's own info with the same strict flag. Each present key is applied
     * even when others are missing; each absent key sets isPartial, which is stored once at the
     * end. With strict false, "local_id" is neither applied nor counted, so a map holding the
     * other twelve keys leaves the entity non-partial. With strict true and no "links" key, the
     * entity ends up partial.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public void applyJsonMap(PurchaseOrder e, Map<String, ?> map, boolean strict) {
        final RealmDocument to = (RealmDocument)e;
        boolean isPartial = false;
        // The local id is taken from the map only in strict mode; otherwise the entity keeps the
        // local id it already has.
        if (map.containsKey("local_id") && strict) {
            final String value = (String)map.get("local_id");
            to.set_id(value);
        } else if (strict) {
            isPartial = true;
        }
        if (map.containsKey("id")) {
            final String value = (String)map.get("id");
            to.setServerId(value);
        } else {
            isPartial = true;
        }
        if (map.containsKey("revision_id")) {
            final String value = (String)map.get("revision_id");
            to.setRevisionId(value);
        } else {
            isPartial = true;
        }
        if (map.containsKey("header")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("header");
            // Header, calculation and sortable are applied into the child objects the entity
            // already holds, so these branches rely on those children existing, as newInstance
            // creates them.
            Companion.from(DocumentHeader.class).applyJsonMap(to.getHeader(), value.getMap(), strict);
        } else {
            isPartial = true;
        }
        if (map.containsKey("content")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("content");
            final RealmDocumentContent toval = (RealmDocumentContent)to.getContent();
            Companion.from(Document.Content.class).applyJsonMap(toval, value.getMap(), strict);
            // After content is filled, its back reference to the owning document is set, the same
            // step ensureBacklinks performs; states and links below follow this pattern.
            toval.setPDocument(to);
        } else {
            isPartial = true;
        }
        if (map.containsKey("latest_calculation_results")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("latest_calculation_results");
            Companion.from(Document.Calculation.class).applyJsonMap(to.getCalculation(), value.getMap(), strict);
        } else {
            isPartial = true;
        }
        if (map.containsKey("states")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("states");
            final RealmDocumentStates toval = (RealmDocumentStates)to.getStates();
            Companion.from(Document.States.class).applyJsonMap(toval, value.getMap(), strict);
            toval.setPDocument(to);
        } else {
            isPartial = true;
        }
        if (map.containsKey("sortable")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("sortable");
            Companion.from(Document.Sortable.class).applyJsonMap(to.getSortable(), value.getMap(), strict);
        } else {
            isPartial = true;
        }
        if (map.containsKey("links")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("links");
            final RealmDocumentLinks toval = (RealmDocumentLinks)to.getLinks();
            Companion.from(Document.Links.class).applyJsonMap(toval, value.getMap(), strict);
            toval.setPDocument(to);
        } else {
            isPartial = true;
        }
        if (map.containsKey("source_document_preview")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("source_document_preview");
            final EntityClassInfo toval = Companion.from(Document.DocumentPreview.class);
            MutableDocument.MutableDocumentPreview toval_val = (MutableDocument.MutableDocumentPreview)to.getSourceDocumentPreview();
            // A JSON null clears the preview. A present object is applied into the existing
            // preview, or into a new one made with initLink true and this document as parent when
            // none exists yet.
            if (value != null) {
                if (toval_val == null) {
                    toval_val = (MutableDocument.MutableDocumentPreview)toval.newInstance(true, to);
                    to.setSourceDocumentPreview(toval_val);
                }
                toval.applyJsonMap(toval_val, value.getMap(), strict);
            } else {
                to.setSourceDocumentPreview(null);
            }
        } else {
            isPartial = true;
        }
        if (map.containsKey("linked_documents")) {
            final List<JsonMapEntity<Map<String, ?>>> value = (List<JsonMapEntity<Map<String, ?>>>)map.get("linked_documents");
            final EntityClassInfo toval = Companion.from(Document.InternalLinkedDocument.class);
            // The list is replaced by a fresh RealmList before items are added, so linked
            // documents held before are not merged with the new ones. Each item is a new child
            // created and filled from its own map.
            final List<Document.InternalLinkedDocument> toval_val = new RealmList<>();
            to.setLinkedDocuments(toval_val);
            for (JsonMapEntity<Map<String, ?>> item : value) {
                final Document.InternalLinkedDocument subItem = (Document.InternalLinkedDocument)toval.newInstance(true, to);
                toval.applyJsonMap(subItem, item.getMap(), strict);
                toval_val.add(subItem);
            }
        } else {
            isPartial = true;
        }
        if (map.containsKey("linked_document_previews")) {
            final List<JsonMapEntity<Map<String, ?>>> value = (List<JsonMapEntity<Map<String, ?>>>)map.get("linked_document_previews");
            final EntityClassInfo toval = Companion.from(Document.InternalLinkedDocumentPreview.class);
            // The same replace-and-rebuild step as linked_documents, here for the previews list.
            final List toval_val = new RealmList<>();
            to.setLinkedDocumentPreviews(toval_val);
            for (JsonMapEntity<Map<String, ?>> item : value) {
                final Document.InternalLinkedDocumentPreview subItem = (Document.InternalLinkedDocumentPreview)toval.newInstance(true, to);
                toval.applyJsonMap(subItem, item.getMap(), strict);
                toval_val.add(subItem);
            }
        } else {
            isPartial = true;
        }
        // Handled like the source preview: null clears the bank details, and an object fills the
        // existing child or a newly created one.
        if (map.containsKey("ach_credit_bank_details")) {
            final JsonMapEntity<Map<String, ?>> value = (JsonMapEntity<Map<String, ?>>) map.get("ach_credit_bank_details");
            final EntityClassInfo toval = Companion.from(AchCreditBankDetail.class);
            MutableAchCreditBankDetail toval_val = (MutableAchCreditBankDetail)to.getAchCreditBankDetails();
            if (value != null) {
                if (toval_val == null) {
                    toval_val = (MutableAchCreditBankDetail)toval.newInstance(true, to);
                    to.setAchCreditBankDetails(toval_val);
                }
                toval.applyJsonMap(toval_val, value.getMap(), strict);
            } else {
                to.setAchCreditBankDetails(null);
            }
        } else {
            isPartial = true;
        }
        // Written last so the flag reflects every key checked above.
        to.set_isPartial(isPartial);
    }

    /**
     * Writes the entity as one JSON object, or as JSON null when the entity is null. All thirteen
     * keys that evaluateJsonMap accepts are written in a fixed order, even when a value is null.
     * Scalars reuse the shared TypeTokens; nested parts are written with adapters for the model
     * types, not the JsonMapEntity wrappers used on input.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void copyToJson(PurchaseOrder e, Gson gson, JsonWriter out) throws IOException {
        if (e == null) {
            out.nullValue();
        } else {
            final RealmDocument localInstance = (RealmDocument) e;
            out.beginObject();
            out.name("local_id");
            gson.getAdapter(localIdType).write(out, localInstance.get_id());
            out.name("id");
            gson.getAdapter(idType).write(out, localInstance.getServerId());
            out.name("revision_id");
            gson.getAdapter(revisionIdType).write(out, localInstance.getRevisionId());

            out.name("header");
            gson.getAdapter(new TypeToken<DocumentHeader>() {}).write(out, localInstance.getHeader());
            out.name("content");
            gson.getAdapter(new TypeToken<Document.Content>() {}).write(out, localInstance.getContent());
            out.name("latest_calculation_results");
            gson.getAdapter(new TypeToken<Document.Calculation>() {}).write(out, localInstance.getCalculation());
            out.name("states");
            gson.getAdapter(new TypeToken<Document.States>() {}).write(out, localInstance.getStates());
            out.name("sortable");
            gson.getAdapter(new TypeToken<Document.Sortable>() {}).write(out, localInstance.getSortable());
            out.name("links");
            gson.getAdapter(new TypeToken<Document.Links>() {}).write(out, localInstance.getLinks());
            out.name("source_document_preview");
            gson.getAdapter(new TypeToken<Document.DocumentPreview>() {}).write(out, localInstance.getSourceDocumentPreview());
            out.name("linked_documents");
            gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocument>>() {}).write(out, localInstance.getLinkedDocuments());
            out.name("linked_document_previews");
            // The raw List cast lets the stored list of mutable previews be passed to an adapter
            // declared for the read-only preview type, which Java generics would otherwise reject.
            gson.getAdapter(new TypeToken<List<Document.InternalLinkedDocumentPreview>>() {}).write(out, (List) localInstance.getLinkedDocumentPreviews());
            out.name("ach_credit_bank_details");
            gson.getAdapter(new TypeToken<AchCreditBankDetail>() {}).write(out, localInstance.getAchCreditBankDetails());

            out.endObject();
        }
    }

    /**
     * Builds a new, unsaved document with a freshly generated local id and the six required
     * children: header, content, calculation, states, sortable and links. Each child is created by
     * its own info with the same initLink flag and the new document as parent. Source preview and
     * bank details stay unset, which validate allows.
     */
    @Override
    public PurchaseOrder newInstance(boolean initLink, Entity refParent) {
        final RealmDocument entity = new RealmDocument();
        entity.set_id(Entity.Companion.generateId());
        entity.setHeader((RealmDocumentHeader)Companion.from(DocumentHeader.class).newInstance(initLink, entity));
        entity.setContent((RealmDocumentContent)Companion.from(Document.Content.class).newInstance(initLink, entity));
        entity.setCalculation((RealmDocumentCalculation)Companion.from(Document.Calculation.class).newInstance(initLink, entity));
        entity.setStates((RealmDocumentStates)Companion.from(Document.States.class).newInstance(initLink, entity));
        entity.setSortable((RealmDocumentSortable)Companion.from(Document.Sortable.class).newInstance(initLink, entity));
        entity.setLinks((RealmDocumentLinks)Companion.from(Document.Links.class).newInstance(initLink, entity));
        // Empty lists instead of null, because setDirty, setPartial and ensureBacklinks iterate
        // these lists directly.
        entity.setLinkedDocuments(new RealmList<>());
        entity.setLinkedDocumentPreviews(new RealmList<>());
        entity.setDeleteStatus(DeletableEntity.DeleteStatus.NOT_DELETED);
        // A new document starts clean: not deleted and not dirty.
        entity.set_isDirty(false);
        // The purchase-order init block runs last, so it sees the fully built entity with all
        // children attached.
        PurchaseOrder.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Copies e into refTo, or into a new document from newInstance(false, refParent) when refTo is
     * null. Each child is cloned through its own info with no target and the result as parent, and
     * both lists go through Companion.cloneList. A null child in the source sets that child to
     * null in the result, replacing whatever the target held.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PurchaseOrder clone(PurchaseOrder e, PurchaseOrder refTo, boolean deep, Entity refParent) {
        final RealmDocument instance = (RealmDocument)e;
        final RealmDocument result = (RealmDocument)(refTo != null ? refTo : newInstance(false, refParent));

        // The local id is copied only for deep clones. A shallow clone into a new instance
        // therefore keeps the id that newInstance generated, while a shallow clone into refTo
        // keeps refTo's own id.
        if (deep)
            result.set_id(instance.get_id());
        result.setServerId(instance.getServerId());
        result.setRevisionId(instance.getRevisionId());
        result.set_isDirty(instance.get_isDirty());
        result.set_isPartial(instance.get_isPartial());
        final RealmDocumentHeader resultheader = instance.getHeader();
        if (resultheader != null) {
            result.setHeader(((RealmDocumentHeader)Companion.from(DocumentHeader.class)
                .clone(resultheader, null, deep, result)));
        } else {
            result.setHeader(null);
        }
        final RealmDocumentContent resultcontent = instance.getContent();
        if (resultcontent != null) {
            result.setContent(((RealmDocumentContent)Companion.from(Document.Content.class)
                .clone(resultcontent, null, deep, result)));
        } else {
            result.setContent(null);
        }
        final RealmDocumentCalculation resultcalculation = instance.getCalculation();
        if (resultcalculation != null) {
            result.setCalculation(((RealmDocumentCalculation)Companion.from(Document.Calculation.class)
                .clone(resultcalculation, null, deep, result)));
        } else {
            result.setCalculation(null);
        }
        final RealmDocumentStates resultstates = instance.getStates();
        if (resultstates != null) {
            result.setStates(((RealmDocumentStates)Companion.from(Document.States.class)
                .clone(resultstates, null, deep, result)));
        } else {
            result.setStates(null);
        }
        final RealmDocumentSortable resultsortable = instance.getSortable();
        if (resultsortable != null) {
            result.setSortable(((RealmDocumentSortable)Companion.from(Document.Sortable.class)
                .clone(resultsortable, null, deep, result)));
        } else {
            result.setSortable(null);
        }
        final RealmDocumentLinks resultlinks = instance.getLinks();
        if (resultlinks != null) {
            result.setLinks(((RealmDocumentLinks)Companion.from(Document.Links.class)
                .clone(resultlinks, null, deep, result)));
        } else {
            result.setLinks(null);
        }
        // Zombie flag, job id and delete status are plain values copied as they are, with no child
        // info involved.
        result.setZombie(instance.getZombie());
        result.setJobId(instance.getJobId());
        result.setDeleteStatus(instance.getDeleteStatus());
        final MutableDocument.MutableDocumentPreview resultsourceDocumentPreview = instance.getSourceDocumentPreview();
        if (resultsourceDocumentPreview != null) {
            result.setSourceDocumentPreview(((MutableDocument.MutableDocumentPreview)Companion.from(Document.DocumentPreview.class)
                .clone(resultsourceDocumentPreview, null, deep, result)));
        } else {
            result.setSourceDocumentPreview(null);
        }
        final List<Document.InternalLinkedDocument> resultlinkedDocuments = instance.getLinkedDocuments();
        if (resultlinkedDocuments != null) {
            result.setLinkedDocuments(((List<Document.InternalLinkedDocument>)Companion.cloneList(resultlinkedDocuments, null, deep)));
        } else {
            result.setLinkedDocuments(null);
        }
        final List<MutableDocument.MutableInternalLinkedDocumentPreview> resultlinkedDocumentPreviews = instance.getLinkedDocumentPreviews();
        if (resultlinkedDocumentPreviews != null) {
            result.setLinkedDocumentPreviews(((List<MutableDocument.MutableInternalLinkedDocumentPreview>)Companion.cloneList(resultlinkedDocumentPreviews, null, deep)));
        } else {
            result.setLinkedDocumentPreviews(null);
        }
        final MutableAchCreditBankDetail resultachCreditBankDetails = instance.getAchCreditBankDetails();
        if (resultachCreditBankDetails != null) {
            result.setAchCreditBankDetails(((MutableAchCreditBankDetail)Companion.from(AchCreditBankDetail.class)
                .clone(resultachCreditBankDetails, null, deep, result)));
        } else {
            result.setAchCreditBankDetails(null);
        }
        result.setDirty(instance.isDirty());
        result.setPartial(instance.isPartial());
        return result;
    }

    /**
     * Returns the first problem found instead of throwing it, so callers decide what to do with
     * it. Null means the entity passed.
     */
    @Override
    public Exception validate(PurchaseOrder entity) {
        final RealmDocument checkEntity = (RealmDocument)entity;
        try {
            // Required properties are checked in this order, and the first null one yields a
            // PropertyValidationException naming its getter and expected type. Source preview and
            // bank details are optional and not checked.
            if (checkEntity.get_id() == null)
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (checkEntity.getHeader() == null)
                return new PropertyValidationException("getHeader", "com.evmemex.datastore.realm.entity.RealmDocumentHeader", null);
            if (checkEntity.getContent() == null)
                return new PropertyValidationException("getContent", "com.evmemex.datastore.realm.entity.RealmDocumentContent", null);
            if (checkEntity.getCalculation() == null)
                return new PropertyValidationException("getCalculation", "com.evmemex.datastore.realm.entity.RealmDocumentCalculation", null);
            if (checkEntity.getStates() == null)
                return new PropertyValidationException("getStates", "com.evmemex.datastore.realm.entity.RealmDocumentStates", null);
            if (checkEntity.getSortable() == null)
                return new PropertyValidationException("getSortable", "com.evmemex.datastore.realm.entity.RealmDocumentSortable", null);
            if (checkEntity.getLinks() == null)
                return new PropertyValidationException("getLinks", "com.evmemex.datastore.realm.entity.RealmDocumentLinks", null);
            if (checkEntity.getDeleteStatus() == null)
                return new PropertyValidationException("getDeleteStatus", "com.evmemex.datastore.model.DeletableEntity.DeleteStatus", null);
            if (checkEntity.getLinkedDocuments() == null)
                return new PropertyValidationException("getLinkedDocuments", "java.util.List<com.evmemex.datastore.model.Document.InternalLinkedDocument>", null);
            if (checkEntity.getLinkedDocumentPreviews() == null)
                return new PropertyValidationException("getLinkedDocumentPreviews", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableInternalLinkedDocumentPreview>", null);
        } catch (Exception e) {
            // Any exception raised while reading the properties is returned as the result as well.
            return e;
        }
        return null;
    }

    /**
     * Deletes each child that is present through its own info, passing false for
     * verifiedNoCascade, then deletes the document itself unless verifiedNoCascade is true.
     * Reminders and payments are reached here through the underscore getters, even though no JSON
     * key maps to them.
     */
    @Override
    public void cascadeDelete(PurchaseOrder entity, boolean verifiedNoCascade) {
        final RealmDocument checkEntity = (RealmDocument)entity;
        if (checkEntity.getHeader() != null) {
            Companion.from(DocumentHeader.class).cascadeDelete(checkEntity.getHeader(), false);
        }
        if (checkEntity.getContent() != null) {
            Companion.from(Document.Content.class).cascadeDelete(checkEntity.getContent(), false);
        }
        if (checkEntity.getCalculation() != null) {
            Companion.from(Document.Calculation.class).cascadeDelete(checkEntity.getCalculation(), false);
        }
        if (checkEntity.getStates() != null) {
            Companion.from(Document.States.class).cascadeDelete(checkEntity.getStates(), false);
        }
        if (checkEntity.getSortable() != null) {
            Companion.from(Document.Sortable.class).cascadeDelete(checkEntity.getSortable(), false);
        }
        if (checkEntity.getLinks() != null) {
            Companion.from(Document.Links.class).cascadeDelete(checkEntity.getLinks(), false);
        }
        if (checkEntity.get_reminders() != null) {
            Companion.from(Invoice.Reminders.class).cascadeDelete(checkEntity.get_reminders(), false);
        }
        if (checkEntity.get_payments() != null) {
            Companion.from(Payable.Payments.class).cascadeDelete(checkEntity.get_payments(), false);
        }
        if (checkEntity.get_sourceDocumentPreview() != null) {
            Companion.from(Document.DocumentPreview.class).cascadeDelete(checkEntity.get_sourceDocumentPreview(), false);
        }
        if (checkEntity.get_linkedDocuments() != null) {
            // deleteAllFromRealm removes every element object of the list from the Realm, not just
            // the list entries.
            checkEntity.get_linkedDocuments().deleteAllFromRealm();
        }
        if (checkEntity.get_linkedDocumentPreviews() != null) {
            checkEntity.get_linkedDocumentPreviews().deleteAllFromRealm();
        }
        if (checkEntity.get_achCreditBankDetails() != null) {
            Companion.from(AchCreditBankDetail.class).cascadeDelete(checkEntity.get_achCreditBankDetails(), false);
        }
        // The document is deleted last because Realm objects cannot be read once deleted, and the
        // child lookups above need its fields.
        if (!verifiedNoCascade) {
            RealmObject.deleteFromRealm(checkEntity);
        }
    }

    /**
     * True when the document's own dirty flag or any child's is set; because of the || chain,
     * checks stop at the first hit. A null entity is never dirty.
     */
    @Override
    public boolean isDirty(PurchaseOrder e) {
        // Children are passed to their infos even when null, so each info decides how to treat a
        // missing child. The lists are checked item by item through Companion.anyDirty.
        return e != null && (e.get_isDirty()
            || Companion.from(DocumentHeader.class).isDirty(e.getHeader())
            || Companion.from(Document.Content.class).isDirty(e.getContent())
            || Companion.from(Document.Calculation.class).isDirty(e.getCalculation())
            || Companion.from(Document.States.class).isDirty(e.getStates())
            || Companion.from(Document.Sortable.class).isDirty(e.getSortable())
            || Companion.from(Document.Links.class).isDirty(e.getLinks())
            || Companion.from(Document.DocumentPreview.class).isDirty(e.getSourceDocumentPreview())
            || Companion.anyDirty(e.getLinkedDocuments())
            || Companion.anyDirty(e.getLinkedDocumentPreviews())
            || Companion.from(AchCreditBankDetail.class).isDirty(e.getAchCreditBankDetails()));
    }

    /**
     * Sets the same dirty flag on the document, on each child, and on every item of both link
     * lists. A null entity is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setDirty(PurchaseOrder e, boolean dirty) {
        if (e != null) {
            ((MutablePurchaseOrder)e).set_isDirty(dirty);
            Companion.from(DocumentHeader.class).setDirty(e.getHeader(), dirty);
            Companion.from(Document.Content.class).setDirty(e.getContent(), dirty);
            Companion.from(Document.Calculation.class).setDirty(e.getCalculation(), dirty);
            Companion.from(Document.States.class).setDirty(e.getStates(), dirty);
            Companion.from(Document.Sortable.class).setDirty(e.getSortable(), dirty);
            Companion.from(Document.Links.class).setDirty(e.getLinks(), dirty);
            Companion.from(Document.DocumentPreview.class).setDirty(e.getSourceDocumentPreview(), dirty);
            // Each list item gets its own setDirty call through the item type's info, so a nested
            // item's children are handled by that info.
            for (Document.InternalLinkedDocument subItem : e.getLinkedDocuments()) {
                Companion.from(Document.InternalLinkedDocument.class).setDirty(
                    subItem, dirty);
            }
            for (Document.InternalLinkedDocumentPreview subItem : e.getLinkedDocumentPreviews()) {
                Companion.from(Document.InternalLinkedDocumentPreview.class).setDirty(
                    subItem, dirty);
            }
            Companion.from(AchCreditBankDetail.class).setDirty(e.getAchCreditBankDetails(), dirty);
        }
    }

    /**
     * Same shape as isDirty, for the partial flag: true when the document or any child or list
     * item reports partial, and false for a null entity.
     */
    @Override
    public boolean isPartial(PurchaseOrder e) {
        return e != null && (e.get_isPartial()
            || Companion.from(DocumentHeader.class).isPartial(e.getHeader())
            || Companion.from(Document.Content.class).isPartial(e.getContent())
            || Companion.from(Document.Calculation.class).isPartial(e.getCalculation())
            || Companion.from(Document.States.class).isPartial(e.getStates())
            || Companion.from(Document.Sortable.class).isPartial(e.getSortable())
            || Companion.from(Document.Links.class).isPartial(e.getLinks())
            || Companion.from(Document.DocumentPreview.class).isPartial(e.getSourceDocumentPreview())
            || Companion.anyPartial(e.getLinkedDocuments())
            || Companion.anyPartial(e.getLinkedDocumentPreviews())
            || Companion.from(AchCreditBankDetail.class).isPartial(e.getAchCreditBankDetails()));
    }

    /**
     * Pushes the partial flag down the same way setDirty pushes the dirty flag, including every
     * item of both link lists; a null entity is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setPartial(PurchaseOrder e, boolean partial) {
        if (e != null) {
            ((MutablePurchaseOrder)e).set_isPartial(partial);
            Companion.from(DocumentHeader.class).setPartial(e.getHeader(), partial);
            Companion.from(Document.Content.class).setPartial(e.getContent(), partial);
            Companion.from(Document.Calculation.class).setPartial(e.getCalculation(), partial);
            Companion.from(Document.States.class).setPartial(e.getStates(), partial);
            Companion.from(Document.Sortable.class).setPartial(e.getSortable(), partial);
            Companion.from(Document.Links.class).setPartial(e.getLinks(), partial);
            Companion.from(Document.DocumentPreview.class).setPartial(e.getSourceDocumentPreview(), partial);
            for (Document.InternalLinkedDocument subItem : e.getLinkedDocuments()) {
                Companion.from(Document.InternalLinkedDocument.class).setPartial(
                    subItem, partial);
            }
            for (Document.InternalLinkedDocumentPreview subItem : e.getLinkedDocumentPreviews()) {
                Companion.from(Document.InternalLinkedDocumentPreview.class).setPartial(
                    subItem, partial);
            }
            Companion.from(AchCreditBankDetail.class).setPartial(e.getAchCreditBankDetails(), partial);
        }
    }

    /**
     * Reads a property by its stored field name, not its JSON key: "serverId" rather than "id",
     * and "calculation" rather than "latest_calculation_results". Underscore names such as
     * "_linkedDocuments" return the backing Realm fields, and boolean fields are returned boxed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(PurchaseOrder entity, String field) {
        if (field.equals("_id")) {
            return (V)((RealmDocument)entity).get_id();
        } else if (field.equals("serverId")) {
            return (V)((RealmDocument)entity).getServerId();
        } else if (field.equals("revisionId")) {
            return (V)((RealmDocument)entity).getRevisionId();
        } else if (field.equals("_isDirty")) {
            return (V)Boolean.valueOf(((RealmDocument)entity).get_isDirty());
        } else if (field.equals("_isPartial")) {
            return (V)Boolean.valueOf(((RealmDocument)entity).get_isPartial());
        } else if (field.equals("_deleteStatus")) {
            return (V)((RealmDocument)entity).get_deleteStatus();
        } else if (field.equals("header")) {
            return (V)((RealmDocument)entity).getHeader();
        } else if (field.equals("content")) {
            return (V)((RealmDocument)entity).getContent();
        } else if (field.equals("calculation")) {
            return (V)((RealmDocument)entity).getCalculation();
        } else if (field.equals("states")) {
            return (V)((RealmDocument)entity).getStates();
        } else if (field.equals("sortable")) {
            return (V)((RealmDocument)entity).getSortable();
        } else if (field.equals("_reminders")) {
            // Reminders and payments have no JSON key, so this method, setFieldValue and
            // cascadeDelete are the only places in this class that reach them.
            return (V)((RealmDocument)entity).get_reminders();
        } else if (field.equals("_payments")) {
            return (V)((RealmDocument)entity).get_payments();
        } else if (field.equals("links")) {
            return (V)((RealmDocument)entity).getLinks();
        } else if (field.equals("zombie")) {
            return (V)Boolean.valueOf(((RealmDocument)entity).getZombie());
        } else if (field.equals("_sourceDocumentPreview")) {
            return (V)((RealmDocument)entity).get_sourceDocumentPreview();
        } else if (field.equals("_linkedDocuments")) {
            return (V)((RealmDocument)entity).get_linkedDocuments();
        } else if (field.equals("_linkedDocumentPreviews")) {
            return (V)((RealmDocument)entity).get_linkedDocumentPreviews();
        } else if (field.equals("_achCreditBankDetails")) {
            return (V)((RealmDocument)entity).get_achCreditBankDetails();
        } else if (field.equals("jobId")) {
            return (V)((RealmDocument)entity).getJobId();
        } else {
            // Any name not listed above fails loudly with the name in the message rather than
            // returning null.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s",
                field));
        }
    }

    /**
     * Counterpart of getFieldValue with the same field names. Each value is cast to the concrete
     * Realm type of its field, so a value of another type fails with a ClassCastException.
     */
    @Override
    public <V> void setFieldValue(PurchaseOrder entity, String field, V value) {
        // "_deleteStatus" takes a String, the stored form, not the DeleteStatus value that
        // setDeleteStatus takes.
        if (field.equals("_id")) {
            ((RealmDocument)entity).set_id((String)value);
        } else if (field.equals("serverId")) {
            ((RealmDocument)entity).setServerId((String)value);
        } else if (field.equals("revisionId")) {
            ((RealmDocument)entity).setRevisionId((String)value);
        } else if (field.equals("_isDirty")) {
            ((RealmDocument)entity).set_isDirty((Boolean)value);
        } else if (field.equals("_isPartial")) {
            ((RealmDocument)entity).set_isPartial((Boolean)value);
        } else if (field.equals("_deleteStatus")) {
            ((RealmDocument)entity).set_deleteStatus((String)value);
        } else if (field.equals("header")) {
            ((RealmDocument)entity).setHeader((RealmDocumentHeader)value);
        } else if (field.equals("content")) {
            ((RealmDocument)entity).setContent((RealmDocumentContent)value);
        } else if (field.equals("calculation")) {
            ((RealmDocument)entity).setCalculation((RealmDocumentCalculation)value);
        } else if (field.equals("states")) {
            ((RealmDocument)entity).setStates((RealmDocumentStates)value);
        } else if (field.equals("sortable")) {
            ((RealmDocument)entity).setSortable((RealmDocumentSortable)value);
        } else if (field.equals("_reminders")) {
            ((RealmDocument)entity).set_reminders((RealmInvoiceReminders)value);
        } else if (field.equals("_payments")) {
            ((RealmDocument)entity).set_payments((RealmDocumentPayments)value);
        } else if (field.equals("links")) {
            ((RealmDocument)entity).setLinks((RealmDocumentLinks)value);
        } else if (field.equals("zombie")) {
            ((RealmDocument)entity).setZombie((Boolean)value);
        } else if (field.equals("_sourceDocumentPreview")) {
            ((RealmDocument)entity).set_sourceDocumentPreview((RealmDocumentPreview)value);
        } else if (field.equals("_linkedDocuments")) {
            ((RealmDocument)entity).set_linkedDocuments((RealmList)value);
        } else if (field.equals("_linkedDocumentPreviews")) {
            ((RealmDocument)entity).set_linkedDocumentPreviews((RealmList)value);
        } else if (field.equals("_achCreditBankDetails")) {
            ((RealmDocument)entity).set_achCreditBankDetails((RealmAchCreditBankDetail)value);
        } else if (field.equals("jobId")) {
            ((RealmDocument)entity).setJobId((String)value);
        } else {
            // Unknown names throw here in the same way as in getFieldValue, so the two methods
            // accept the same set of fields.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocument doesn't have field: %s",
                field));
        }
    }

    /**
     * Walks the document and its children so each child is linked to its owner. Content, states
     * and links get their back reference to this document set before their own backlinks are
     * walked; the other children are only walked.
     */
    @Override
    public void ensureBacklinks(PurchaseOrder e) {
        final RealmDocument localInstance = (RealmDocument)e;
        Companion.from(DocumentHeader.class).ensureBacklinks(localInstance.getHeader());
        final RealmDocumentContent link_header_content = localInstance.getContent();
        // Content, states and links are used without a null check, so they must be present, as
        // validate requires.
        link_header_content.setPDocument(localInstance);
        Companion.from(Document.Content.class).ensureBacklinks(link_header_content);
        Companion.from(Document.Calculation.class).ensureBacklinks(localInstance.getCalculation());
        final RealmDocumentStates link_header_states = localInstance.getStates();
        link_header_states.setPDocument(localInstance);
        Companion.from(Document.States.class).ensureBacklinks(link_header_states);
        Companion.from(Document.Sortable.class).ensureBacklinks(localInstance.getSortable());
        final RealmDocumentLinks link_header_links = localInstance.getLinks();
        link_header_links.setPDocument(localInstance);
        Companion.from(Document.Links.class).ensureBacklinks(link_header_links);
        // Source preview and bank details are optional, so they are checked for null before being
        // walked.
        if (localInstance.getSourceDocumentPreview() != null) {
            Companion.from(Document.DocumentPreview.class).ensureBacklinks(localInstance.getSourceDocumentPreview());
        }
        // Both link lists are iterated directly, so they must not be null; newInstance starts them
        // empty.
        for (Document.InternalLinkedDocument subItem : localInstance.getLinkedDocuments()) {
            Companion.from(Document.InternalLinkedDocument.class).ensureBacklinks(subItem);
        }
        for (Document.InternalLinkedDocumentPreview subItem : localInstance.getLinkedDocumentPreviews()) {
            Companion.from(Document.InternalLinkedDocumentPreview.class).ensureBacklinks(subItem);
        }
        if (localInstance.getAchCreditBankDetails() != null) {
            Companion.from(AchCreditBankDetail.class).ensureBacklinks(localInstance.getAchCreditBankDetails());
        }
    }
}
