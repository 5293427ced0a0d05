/*
 * Maps a document's content record between JSON, the Realm-backed RealmDocumentContent object and
 * that object's child records. Parsing takes two steps. First, evaluateJsonMap reads a JSON object
 * into a map keyed by the JSON names listed in deserializeFields. Then applyJsonMap writes that
 * map onto an entity and marks the entity partial when any key is absent. copyToJson goes the
 * other way and writes all seventeen keys for a non-null entity. The remaining methods walk the
 * same set of children to create, clone, validate, delete, flag and relink a record, handing each
 * child to the EntityClassInfo returned for its model class.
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
import com.evmemex.datastore.model.CompanyInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.Tax;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Child fields come in three shapes, and the methods treat each shape differently. Always-present
 * single children (company info, settings, billing, withholding tax and discount) are created by
 * newInstance and updated in place. Optional single children (shipping, both signatures, source
 * document and deposit) are created on demand and can be set to null. Lists (taxes, items,
 * attachments and file attachments) are rebuilt rather than merged. Methods that read or write
 * fields directly cast the incoming Document.Content to RealmDocumentContent, so any other
 * implementation fails there with ClassCastException.
 */
public class DocumentContentEntityClassInfo implements EntityClassInfo<Document.Content> {
    /**
     * Maps each accepted JSON key to the Gson type it is read as. Nested objects are read as
     * JsonMapEntity wrappers and lists as lists of them, so evaluateJsonMap keeps them as raw
     * maps. applyJsonMap later applies those maps onto existing or new child records. A key not
     * registered here is skipped during parsing and so never reaches applyJsonMap, which then
     * counts it as missing. Adding a field therefore needs an entry here as well as a branch in
     * applyJsonMap.
     */
    private static final Map<String, TypeToken> deserializeFields;

    static {
        deserializeFields = new HashMap<String, TypeToken>();
        deserializeFields.put("doc_number", new TypeToken<String>(){});
        deserializeFields.put("company_info", new TypeToken<JsonMapEntity<CompanyInfo>>(){});
        deserializeFields.put("settings", new TypeToken<JsonMapEntity<DocumentPresetSettings>>(){});
        deserializeFields.put("calculation_version", new TypeToken<String>(){});
        // doc_date is read as DateTimeZoneLess, the type setDocDate takes. getFieldValue and
        // setFieldValue instead expose the stored _docDate as java.util.Date.
        deserializeFields.put("doc_date", new TypeToken<DateTimeZoneLess>(){});
        deserializeFields.put("billing", new TypeToken<JsonMapEntity<Document.Content.Billing>>(){});
        deserializeFields.put("shipping", new TypeToken<JsonMapEntity<Document.Content.ShippingDetails>>(){});
        deserializeFields.put("withholding_tax", new TypeToken<JsonMapEntity<CompanySettings.WithholdingTax>>(){});
        deserializeFields.put("taxes", new TypeToken<List<JsonMapEntity<Tax>>>(){});
        deserializeFields.put("discount", new TypeToken<JsonMapEntity<Discount>>(){});
        deserializeFields.put("items", new TypeToken<List<JsonMapEntity<Document.Content.Item>>>(){});
        deserializeFields.put("attachments", new TypeToken<List<JsonMapEntity<Document.Content.Attachment>>>(){});
        // attachments and file_attachments share one element type and are parsed the same way, but
        // they fill two separate lists on the entity.
        deserializeFields.put("file_attachments", new TypeToken<List<JsonMapEntity<Document.Content.Attachment>>>(){});
        deserializeFields.put("client_signature", new TypeToken<JsonMapEntity<Document.Content.Signature>>(){});
        deserializeFields.put("company_signature", new TypeToken<JsonMapEntity<Document.Content.Signature>>(){});
        deserializeFields.put("source_document", new TypeToken<JsonMapEntity<Document.Content.SourceDocument>>(){});
        deserializeFields.put("deposit", new TypeToken<JsonMapEntity<Document.Content.Deposit>>(){});
    }

    @Override
    public Class<Document.Content> getEntityClass() {
        return Document.Content.class;
    }

    /**
     * Returns null because this content type declares no unique property; both
     * getUniquePropertyValue overloads below also return null.
     */
    @Override
    public String getUniquePropertyFieldName() {

        return null;
    }

    @Override
    public String getUniquePropertyValue(Document.Content entity) {

        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) {

        return null;
    }

    /**
     * No server primary key is declared either, so the key name and both value lookups return
     * null.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {

        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Content entity) {

        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) {

        return null;
    }

    /**
     * No local key is derived from JSON for this type, so null is returned for any map.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {

        return null;
    }

    /**
     * Reads one JSON value into a map of parsed values. A JSON null is consumed and yields an
     * empty map, which applyJsonMap then treats as a record with every key missing. Otherwise each
     * recognized key is parsed with its Gson adapter, and unknown keys are skipped. For example,
     * {"doc_number":"A1","extra":5} gives {doc_number=A1}. If a key appears twice, the later value
     * overwrites the earlier one in the map.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A new map is built on each call, and no parsing state is kept in this class between
        // calls.
        Map<String, Object> jsonMap = new HashMap<String, Object>();

        // The null check must come before beginObject, which throws if the next token is not the
        // start of an object.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return jsonMap;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // A JSON null for a registered key is stored as a null value. containsKey in
                // applyJsonMap then reports the key as present, and for the optional children that
                // null clears the field.
                Object value = gson.getAdapter(typeToken).read(reader);
                jsonMap.put(name, value);
            } else {
                // skipValue consumes a whole nested object or array, which keeps the reader on the
                // next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();

        return jsonMap;
    }

    /**
     * Writes a parsed map onto the entity, key by key, in a fixed order. A present key overwrites
     * its field, while an absent key leaves the field untouched and sets isPartial. withNulls is
     * not used directly; it is passed down to every child applyJsonMap call. Trace: a map holding
     * only doc_number="A1" and shipping=null sets the number, clears shipping, and stores
     * isPartial=true because fifteen of the seventeen keys are missing.
     */
    @Override
    public void applyJsonMap(Document.Content entity, Map<String, ?> jsonMap, boolean withNulls) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;

        // Starts false and flips to true on the first absent key. Nothing resets it, so a single
        // missing key marks the whole record partial.
        boolean isPartial = false;

        if (jsonMap.containsKey("doc_number")) {
            String value = (String)jsonMap.get("doc_number");
            entityImpl.setDocNumber(value);
        } else {
            isPartial = true;
        }

        // company_info, settings, billing, withholding_tax and discount are applied onto the child
        // the entity already holds, with no null check on that child. These children are expected
        // to exist, as newInstance creates them. The child object is kept and only its fields
        // change.
        if (jsonMap.containsKey("company_info")) {
            JsonMapEntity<CompanyInfo> value = (JsonMapEntity<CompanyInfo>)jsonMap.get("company_info");
            // from(CompanyInfo.class) returns the EntityClassInfo for the child type, and that
            // class info's applyJsonMap handles the child's own keys.
            EntityClassInfo<CompanyInfo> entityClassInfo = EntityClassInfo.Companion.<CompanyInfo>from(CompanyInfo.class);
            CompanyInfo target = entityImpl.getCompanyInfo();
            entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("settings")) {
            JsonMapEntity<DocumentPresetSettings> value = (JsonMapEntity<DocumentPresetSettings>)jsonMap.get("settings");
            EntityClassInfo<DocumentPresetSettings> entityClassInfo = EntityClassInfo.Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class);
            RealmDocumentPresetSettings target = entityImpl.getSettings();
            entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("calculation_version")) {
            String value = (String)jsonMap.get("calculation_version");
            entityImpl.setCalculationVersion(value);
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("doc_date")) {
            DateTimeZoneLess value = (DateTimeZoneLess)jsonMap.get("doc_date");
            entityImpl.setDocDate(value);
        } else {
            isPartial = true;
        }

        // Billing follows the same in-place pattern. The target is the mutable billing type
        // returned by getBilling, so the child is updated rather than replaced.
        if (jsonMap.containsKey("billing")) {
            JsonMapEntity<Document.Content.Billing> value = (JsonMapEntity<Document.Content.Billing>)jsonMap.get("billing");
            EntityClassInfo<Document.Content.Billing> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Billing>from(Document.Content.Billing.class);
            MutableDocument.MutableContent.MutableBilling target = entityImpl.getBilling();
            entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
        } else {
            isPartial = true;
        }

        // Shipping is optional. A non-null value updates the existing child, or, when there is
        // none, creates one with newInstance(true, entityImpl), attaches it and then applies the
        // map. A JSON null removes the link.
        if (jsonMap.containsKey("shipping")) {
            JsonMapEntity<Document.Content.ShippingDetails> value = (JsonMapEntity<Document.Content.ShippingDetails>)jsonMap.get("shipping");
            EntityClassInfo<Document.Content.ShippingDetails> entityClassInfo = EntityClassInfo.Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class);
            MutableDocument.MutableContent.MutableShippingDetails target = entityImpl.getShippingDetails();
            if (value != null) {
                if (target == null) {
                    // The cast is needed because newInstance returns the ShippingDetails
                    // interface, while the setter takes the mutable type.
                    target = (MutableDocument.MutableContent.MutableShippingDetails)entityClassInfo.newInstance(true, entityImpl);
                    entityImpl.setShippingDetails(target);
                }
                entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
            } else {
                // Only the link is cleared here; this method does not delete the former shipping
                // record.
                entityImpl.setShippingDetails(null);
            }
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("withholding_tax")) {
            JsonMapEntity<CompanySettings.WithholdingTax> value = (JsonMapEntity<CompanySettings.WithholdingTax>)jsonMap.get("withholding_tax");
            EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class);
            MutableCompanySettings.MutableWithholdingTax target = entityImpl.getWithholdingTax();
            entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
        } else {
            isPartial = true;
        }

        // Lists are replaced, not merged. A fresh RealmList is attached first, and each JSON
        // element becomes a new child created with newInstance(true, entityImpl) and then filled.
        // Entries previously in the field are dropped from it but not deleted by this method. An
        // empty JSON array leaves an empty list, and element order follows the JSON.
        if (jsonMap.containsKey("taxes")) {
            List<JsonMapEntity<Tax>> value = (List<JsonMapEntity<Tax>>)jsonMap.get("taxes");
            EntityClassInfo<Tax> entityClassInfo = EntityClassInfo.Companion.<Tax>from(Tax.class);
            List target = new RealmList<>();
            entityImpl.setUsedTaxes(target);
            for (JsonMapEntity<Tax> target_item_jsonMapEntity : value) {
                Tax target_item = entityClassInfo.newInstance(true, entityImpl);
                entityClassInfo.applyJsonMap(target_item, target_item_jsonMapEntity.getMap(), withNulls);
                target.add(target_item);
            }
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("discount")) {
            JsonMapEntity<Discount> value = (JsonMapEntity<Discount>)jsonMap.get("discount");
            EntityClassInfo<Discount> entityClassInfo = EntityClassInfo.Companion.<Discount>from(Discount.class);
            Discount target = entityImpl.getDiscount();
            entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
        } else {
            isPartial = true;
        }

        // Items follow the same list pattern. A second pass then points each item's pContent back
        // at this content record, once the list is complete. This is the same link that
        // ensureBacklinks restores.
        if (jsonMap.containsKey("items")) {
            List<JsonMapEntity<Document.Content.Item>> value = (List<JsonMapEntity<Document.Content.Item>>)jsonMap.get("items");
            EntityClassInfo<Document.Content.Item> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Item>from(Document.Content.Item.class);
            List target = new RealmList<>();
            entityImpl.setItems(target);
            for (JsonMapEntity<Document.Content.Item> target_item_jsonMapEntity : value) {
                Document.Content.Item target_item = entityClassInfo.newInstance(true, entityImpl);
                entityClassInfo.applyJsonMap(target_item, target_item_jsonMapEntity.getMap(), withNulls);
                target.add(target_item);
            }
            // The cast assumes that every item created by the Item class info is a
            // RealmDocumentContentItem.
            for (Document.Content.Item item : (List<Document.Content.Item>)target) {
                ((RealmDocumentContentItem)item).setPContent(entityImpl);
            }
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("attachments")) {
            List<JsonMapEntity<Document.Content.Attachment>> value = (List<JsonMapEntity<Document.Content.Attachment>>)jsonMap.get("attachments");
            EntityClassInfo<Document.Content.Attachment> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class);
            List target = new RealmList<>();
            entityImpl.setAttachments(target);
            for (JsonMapEntity<Document.Content.Attachment> target_item_jsonMapEntity : value) {
                Document.Content.Attachment target_item = entityClassInfo.newInstance(true, entityImpl);
                entityClassInfo.applyJsonMap(target_item, target_item_jsonMapEntity.getMap(), withNulls);
                target.add(target_item);
            }
        } else {
            isPartial = true;
        }

        // file_attachments uses the same Attachment class info and element type as attachments,
        // but fills the separate fileAttachments list.
        if (jsonMap.containsKey("file_attachments")) {
            List<JsonMapEntity<Document.Content.Attachment>> value = (List<JsonMapEntity<Document.Content.Attachment>>)jsonMap.get("file_attachments");
            EntityClassInfo<Document.Content.Attachment> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class);
            List target = new RealmList<>();
            entityImpl.setFileAttachments(target);
            for (JsonMapEntity<Document.Content.Attachment> target_item_jsonMapEntity : value) {
                Document.Content.Attachment target_item = entityClassInfo.newInstance(true, entityImpl);
                entityClassInfo.applyJsonMap(target_item, target_item_jsonMapEntity.getMap(), withNulls);
                target.add(target_item);
            }
        } else {
            isPartial = true;
        }

        // Both signatures use the Signature class info but separate fields, so one can be null
        // while the other is set. Each follows the optional-child pattern used for shipping.
        if (jsonMap.containsKey("client_signature")) {
            JsonMapEntity<Document.Content.Signature> value = (JsonMapEntity<Document.Content.Signature>)jsonMap.get("client_signature");
            EntityClassInfo<Document.Content.Signature> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class);
            MutableDocument.MutableContent.MutableSignature target = entityImpl.getClientSignature();
            if (value != null) {
                if (target == null) {
                    target = (MutableDocument.MutableContent.MutableSignature)entityClassInfo.newInstance(true, entityImpl);
                    entityImpl.setClientSignature(target);
                }
                entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
            } else {
                entityImpl.setClientSignature(null);
            }
        } else {
            isPartial = true;
        }

        if (jsonMap.containsKey("company_signature")) {
            JsonMapEntity<Document.Content.Signature> value = (JsonMapEntity<Document.Content.Signature>)jsonMap.get("company_signature");
            EntityClassInfo<Document.Content.Signature> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class);
            MutableDocument.MutableContent.MutableSignature target = entityImpl.getCompanySignature();
            if (value != null) {
                if (target == null) {
                    target = (MutableDocument.MutableContent.MutableSignature)entityClassInfo.newInstance(true, entityImpl);
                    entityImpl.setCompanySignature(target);
                }
                entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
            } else {
                entityImpl.setCompanySignature(null);
            }
        } else {
            isPartial = true;
        }

        // The source document is an optional child: it is created when missing, filled from the
        // map, or unlinked when the JSON value is null.
        if (jsonMap.containsKey("source_document")) {
            JsonMapEntity<Document.Content.SourceDocument> value = (JsonMapEntity<Document.Content.SourceDocument>)jsonMap.get("source_document");
            EntityClassInfo<Document.Content.SourceDocument> entityClassInfo = EntityClassInfo.Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class);
            MutableDocument.MutableContent.MutableSourceDocument target = entityImpl.getSourceDocument();
            if (value != null) {
                if (target == null) {
                    target = (MutableDocument.MutableContent.MutableSourceDocument)entityClassInfo.newInstance(true, entityImpl);
                    entityImpl.setSourceDocument(target);
                }
                entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
            } else {
                entityImpl.setSourceDocument(null);
            }
        } else {
            isPartial = true;
        }

        // The deposit uses the same optional-child pattern as shipping and the signatures.
        if (jsonMap.containsKey("deposit")) {
            JsonMapEntity<Document.Content.Deposit> value = (JsonMapEntity<Document.Content.Deposit>)jsonMap.get("deposit");
            EntityClassInfo<Document.Content.Deposit> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class);
            MutableDocument.MutableContent.MutableDeposit target = entityImpl.getDeposit();
            if (value != null) {
                if (target == null) {
                    target = (MutableDocument.MutableContent.MutableDeposit)entityClassInfo.newInstance(true, entityImpl);
                    entityImpl.setDeposit(target);
                }
                entityClassInfo.applyJsonMap(target, value.getMap(), withNulls);
            } else {
                entityImpl.setDeposit(null);
            }
        } else {
            isPartial = true;
        }

        // Stored last so the flag reflects every key checked above. Only this record's own flag is
        // set here; the children's flags are left to their own class infos.
        entityImpl.set_isPartial(isPartial);
    }

    /**
     * Serializes the entity as one JSON object with all seventeen keys, using the same names that
     * deserializeFields accepts. A null entity is written as JSON null. Nested children and lists
     * are written with Gson adapters for the model types rather than JsonMapEntity, so their shape
     * depends on those adapters. A null optional child, such as missing shipping, is passed to its
     * adapter as null.
     */
    @Override
    public void copyToJson(Document.Content entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }

        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;

        // Keys are written in this fixed order, but evaluateJsonMap looks them up by name, so the
        // order does not affect reading.
        writer.beginObject();
        writer.name("doc_number");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entityImpl.getDocNumber());
        writer.name("company_info");
        gson.getAdapter(new TypeToken<CompanyInfo>(){}).write(writer, entityImpl.getCompanyInfo());
        writer.name("settings");
        gson.getAdapter(new TypeToken<DocumentPresetSettings>(){}).write(writer, entityImpl.getSettings());
        writer.name("calculation_version");
        gson.getAdapter(new TypeToken<String>(){}).write(writer, entityImpl.getCalculationVersion());
        writer.name("doc_date");
        gson.getAdapter(new TypeToken<DateTimeZoneLess>(){}).write(writer, entityImpl.getDocDate());
        writer.name("billing");
        gson.getAdapter(new TypeToken<Document.Content.Billing>(){}).write(writer, entityImpl.getBilling());
        writer.name("shipping");
        gson.getAdapter(new TypeToken<Document.Content.ShippingDetails>(){}).write(writer, entityImpl.getShippingDetails());
        writer.name("withholding_tax");
        gson.getAdapter(new TypeToken<CompanySettings.WithholdingTax>(){}).write(writer, entityImpl.getWithholdingTax());
        writer.name("taxes");
        // The raw List cast lets the list returned by getUsedTaxes pass to an adapter declared for
        // List<Tax>. The same applies to items and both attachment lists below.
        gson.getAdapter(new TypeToken<List<Tax>>(){}).write(writer, (List) entityImpl.getUsedTaxes());
        writer.name("discount");
        gson.getAdapter(new TypeToken<Discount>(){}).write(writer, entityImpl.getDiscount());
        writer.name("items");
        gson.getAdapter(new TypeToken<List<Document.Content.Item>>(){}).write(writer, (List) entityImpl.getItems());
        writer.name("attachments");
        gson.getAdapter(new TypeToken<List<Document.Content.Attachment>>(){}).write(writer, (List) entityImpl.getAttachments());
        writer.name("file_attachments");
        gson.getAdapter(new TypeToken<List<Document.Content.Attachment>>(){}).write(writer, (List) entityImpl.getFileAttachments());
        writer.name("client_signature");
        gson.getAdapter(new TypeToken<Document.Content.Signature>(){}).write(writer, entityImpl.getClientSignature());
        writer.name("company_signature");
        gson.getAdapter(new TypeToken<Document.Content.Signature>(){}).write(writer, entityImpl.getCompanySignature());
        writer.name("source_document");
        gson.getAdapter(new TypeToken<Document.Content.SourceDocument>(){}).write(writer, entityImpl.getSourceDocument());
        writer.name("deposit");
        gson.getAdapter(new TypeToken<Document.Content.Deposit>(){}).write(writer, entityImpl.getDeposit());
        writer.endObject();
    }

    /**
     * Creates a RealmDocumentContent with a fresh id and links it to parentEntity_ only when that
     * is a RealmDocument. Each always-present child is created with the same partial flag and with
     * this record as its parent. Lists start empty. The optional children (shipping, signatures,
     * source document and deposit) are not created here; applyJsonMap and clone create them when
     * needed.
     */
    @Override
    public Document.Content newInstance(boolean partial, Entity parentEntity_) {
        RealmDocumentContent entityImpl = new RealmDocumentContent();
        // Entity.Companion.generateId supplies the id. clone overwrites it with the source id only
        // when includeId is true.
        entityImpl.set_id(Entity.Companion.generateId());
        // Any other parent type, including null, leaves pDocument unset without error.
        if (parentEntity_ instanceof RealmDocument) {
            entityImpl.setPDocument((RealmDocument)parentEntity_);
        }
        // The results are cast to the Realm or mutable types the setters take. Each child receives
        // entityImpl as its parent entity.
        entityImpl.setCompanyInfo((RealmCompanyInfo)EntityClassInfo.Companion.<CompanyInfo>from(CompanyInfo.class).newInstance(partial, entityImpl));
        entityImpl.setSettings((RealmDocumentPresetSettings)EntityClassInfo.Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).newInstance(partial, entityImpl));
        entityImpl.setBilling((MutableDocument.MutableContent.MutableBilling)EntityClassInfo.Companion.<Document.Content.Billing>from(Document.Content.Billing.class).newInstance(partial, entityImpl));
        entityImpl.setWithholdingTax((MutableCompanySettings.MutableWithholdingTax)EntityClassInfo.Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).newInstance(partial, entityImpl));
        // Lists start empty rather than null. validate requires this, and setDirty, setPartial and
        // ensureBacklinks iterate the lists without a null check.
        entityImpl.setUsedTaxes(new RealmList<>());
        entityImpl.setDiscount((Discount)EntityClassInfo.Companion.<Discount>from(Discount.class).newInstance(partial, entityImpl));
        entityImpl.setItems(new RealmList<>());
        entityImpl.setAttachments(new RealmList<>());
        entityImpl.setFileAttachments(new RealmList<>());
        // The dirty flag is cleared before the init block runs, so any change the block makes is
        // not undone by this step.
        entityImpl.set_isDirty(false);
        // Runs the shared init block from Document.Content.Companion on the fully wired object,
        // after every child and list is in place.
        Document.Content.Companion.getInitBlock().invoke(entityImpl);
        return entityImpl;
    }

    /**
     * Deep-copies the entity into target, or into a new record made with newInstance(false,
     * parentEntity_) when target is null. Each single child is cloned through its own class info
     * with target_ as parent, and each list goes through cloneList. A null child or list in the
     * source yields null in the target. With includeId false, the copy keeps the id newInstance
     * generated, or target's own id, and the children are cloned with includeId false too.
     */
    @Override
    public Document.Content clone(Document.Content entity, Document.Content target, boolean includeId, Entity parentEntity_) {
        RealmDocumentContent source = (RealmDocumentContent)entity;
        // When target is given, parentEntity_ is ignored and target's existing parent link is
        // kept.
        RealmDocumentContent target_ = (RealmDocumentContent)(target != null ? target : newInstance(false, parentEntity_));
        // These raw flags are set again at the end through setDirty and setPartial, after all
        // children have been replaced.
        target_.set_isPartial(source.get_isPartial());
        target_.set_isDirty(source.get_isDirty());
        if (includeId) {
            target_.set_id(source.get_id());
        }
        target_.setDocNumber(source.getDocNumber());
        {
            RealmCompanyInfo source_item = source.getCompanyInfo();
            if (source_item == null) {
                target_.setCompanyInfo(null);
            } else {
                // A null target is passed, so the child's clone builds its own result rather than
                // writing into a child target_ already has. Any existing child of target_,
                // including one newInstance just made, is replaced by that result.
                target_.setCompanyInfo((RealmCompanyInfo)EntityClassInfo.Companion.<CompanyInfo>from(CompanyInfo.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            RealmDocumentPresetSettings source_item = source.getSettings();
            if (source_item == null) {
                target_.setSettings(null);
            } else {
                target_.setSettings((RealmDocumentPresetSettings)EntityClassInfo.Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).clone(source_item, null, includeId, target_));
            }
        }
        target_.setCalculationVersion(source.getCalculationVersion());
        target_.setDocDate(source.getDocDate());
        {
            MutableDocument.MutableContent.MutableBilling source_item = source.getBilling();
            if (source_item == null) {
                target_.setBilling(null);
            } else {
                target_.setBilling((MutableDocument.MutableContent.MutableBilling)EntityClassInfo.Companion.<Document.Content.Billing>from(Document.Content.Billing.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            MutableDocument.MutableContent.MutableShippingDetails source_item = source.getShippingDetails();
            if (source_item == null) {
                target_.setShippingDetails(null);
            } else {
                target_.setShippingDetails((MutableDocument.MutableContent.MutableShippingDetails)EntityClassInfo.Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            MutableCompanySettings.MutableWithholdingTax source_item = source.getWithholdingTax();
            if (source_item == null) {
                target_.setWithholdingTax(null);
            } else {
                target_.setWithholdingTax((MutableCompanySettings.MutableWithholdingTax)EntityClassInfo.Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            List source_itemList = source.getUsedTaxes();
            if (source_itemList == null) {
                target_.setUsedTaxes(null);
            } else {
                // cloneList receives the list, a null target and includeId, but no parent, unlike
                // the single-child clones above. ensureBacklinks can restore each item's pContent
                // link afterwards.
                target_.setUsedTaxes(EntityClassInfo.Companion.cloneList(source_itemList, null, includeId));
            }
        }
        {
            Discount source_item = source.getDiscount();
            if (source_item == null) {
                target_.setDiscount(null);
            } else {
                target_.setDiscount((Discount)EntityClassInfo.Companion.<Discount>from(Discount.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            List source_itemList = source.getItems();
            if (source_itemList == null) {
                target_.setItems(null);
            } else {
                target_.setItems(EntityClassInfo.Companion.cloneList(source_itemList, null, includeId));
            }
        }
        {
            List source_itemList = source.getAttachments();
            if (source_itemList == null) {
                target_.setAttachments(null);
            } else {
                target_.setAttachments(EntityClassInfo.Companion.cloneList(source_itemList, null, includeId));
            }
        }
        {
            List source_itemList = source.getFileAttachments();
            if (source_itemList == null) {
                target_.setFileAttachments(null);
            } else {
                target_.setFileAttachments(EntityClassInfo.Companion.cloneList(source_itemList, null, includeId));
            }
        }
        {
            MutableDocument.MutableContent.MutableSignature source_item = source.getClientSignature();
            if (source_item == null) {
                target_.setClientSignature(null);
            } else {
                target_.setClientSignature((MutableDocument.MutableContent.MutableSignature)EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            MutableDocument.MutableContent.MutableSignature source_item = source.getCompanySignature();
            if (source_item == null) {
                target_.setCompanySignature(null);
            } else {
                target_.setCompanySignature((MutableDocument.MutableContent.MutableSignature)EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            MutableDocument.MutableContent.MutableSourceDocument source_item = source.getSourceDocument();
            if (source_item == null) {
                target_.setSourceDocument(null);
            } else {
                target_.setSourceDocument((MutableDocument.MutableContent.MutableSourceDocument)EntityClassInfo.Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).clone(source_item, null, includeId, target_));
            }
        }
        {
            MutableDocument.MutableContent.MutableDeposit source_item = source.getDeposit();
            if (source_item == null) {
                target_.setDeposit(null);
            } else {
                target_.setDeposit((MutableDocument.MutableContent.MutableDeposit)EntityClassInfo.Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).clone(source_item, null, includeId, target_));
            }
        }
        // Runs after every child and list is installed, so it acts on target_'s final children
        // rather than the ones newInstance created.
        target_.setDirty(source.isDirty());
        target_.setPartial(source.isPartial());
        return target_;
    }

    /**
     * Checks required fields and returns the first failure as a PropertyValidationException naming
     * the getter and its declared type, or null when all required fields are set. Failures are
     * returned, not thrown, and any exception raised while reading a field is returned as well.
     * docNumber and the optional children are not checked, so a record with no shipping or
     * signatures still validates. Example: with companyInfo set but settings null, the result
     * names getSettings.
     */
    @Override
    public Exception validate(Document.Content entity) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;
        try {
            // The order only decides which error is reported when several fields are missing; the
            // id is checked first.
            if (entityImpl.get_id() == null) return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            if (entityImpl.getCompanyInfo() == null) return new EntityClassInfo.PropertyValidationException("getCompanyInfo", "com.evmemex.datastore.realm.entity.RealmCompanyInfo", null);
            if (entityImpl.getSettings() == null) return new EntityClassInfo.PropertyValidationException("getSettings", "com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings", null);
            if (entityImpl.getCalculationVersion() == null) return new EntityClassInfo.PropertyValidationException("getCalculationVersion", "java.lang.String", null);
            if (entityImpl.getDocDate() == null) return new EntityClassInfo.PropertyValidationException("getDocDate", "com.evmemex.DateTimeZoneLess", null);
            if (entityImpl.getBilling() == null) return new EntityClassInfo.PropertyValidationException("getBilling", "com.evmemex.datastore.model.MutableDocument.MutableContent.MutableBilling", null);
            if (entityImpl.getWithholdingTax() == null) return new EntityClassInfo.PropertyValidationException("getWithholdingTax", "com.evmemex.datastore.model.MutableCompanySettings.MutableWithholdingTax", null);
            if (entityImpl.getUsedTaxes() == null) return new EntityClassInfo.PropertyValidationException("getUsedTaxes", "java.util.List<com.evmemex.datastore.model.MutableTax>", null);
            if (entityImpl.getDiscount() == null) return new EntityClassInfo.PropertyValidationException("getDiscount", "com.evmemex.datastore.model.Discount", null);
            if (entityImpl.getItems() == null) return new EntityClassInfo.PropertyValidationException("getItems", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableContent.MutableItem>", null);
            if (entityImpl.getAttachments() == null) return new EntityClassInfo.PropertyValidationException("getAttachments", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableContent.MutableAttachment>", null);
            if (entityImpl.getFileAttachments() == null) return new EntityClassInfo.PropertyValidationException("getFileAttachments", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableContent.MutableAttachment>", null);
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    /**
     * Deletes every child record from the Realm and then, unless skipCurrent is true, this record
     * too. Single children go through their class info's cascadeDelete with skipCurrent false, so
     * their own descendants are handled there. List elements are removed with deleteAllFromRealm,
     * which deletes the elements without calling their class infos. Like any Realm delete, this
     * must run inside a write transaction.
     */
    @Override
    public void cascadeDelete(Document.Content entity, boolean skipCurrent) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;
        {
            // The underscore getters return the concrete Realm objects that cascadeDelete and
            // deleteAllFromRealm act on. Company info and settings are read through their
            // Realm-typed getters instead.
            RealmDocumentContentBilling value = entityImpl.get_billing();
            if (value != null) {
                EntityClassInfo<Document.Content.Billing> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Billing>from(Document.Content.Billing.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmDocumentShippingDetails value = entityImpl.get_shippingDetails();
            if (value != null) {
                EntityClassInfo<Document.Content.ShippingDetails> entityClassInfo = EntityClassInfo.Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmWithholdingTax value = entityImpl.get_withholdingTax();
            if (value != null) {
                EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmCompanyInfo value = entityImpl.getCompanyInfo();
            if (value != null) {
                EntityClassInfo<CompanyInfo> entityClassInfo = EntityClassInfo.Companion.<CompanyInfo>from(CompanyInfo.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmDocumentPresetSettings value = entityImpl.getSettings();
            if (value != null) {
                EntityClassInfo<DocumentPresetSettings> entityClassInfo = EntityClassInfo.Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            // RealmList.deleteAllFromRealm removes the tax records from the Realm and empties the
            // list. The Tax class info's cascadeDelete is not run for them.
            RealmList<RealmTax> value = entityImpl.get_usedTaxes();
            if (value != null) {
                value.deleteAllFromRealm();
            }
        }
        {
            RealmDiscount value = entityImpl.get_discount();
            if (value != null) {
                EntityClassInfo<Discount> entityClassInfo = EntityClassInfo.Companion.<Discount>from(Discount.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmList<RealmDocumentContentItem> value = entityImpl.get_items();
            if (value != null) {
                value.deleteAllFromRealm();
            }
        }
        {
            RealmList<RealmDocumentContentAttachment> value = entityImpl.get_attachments();
            if (value != null) {
                value.deleteAllFromRealm();
            }
        }
        {
            RealmList<RealmDocumentContentAttachment> value = entityImpl.get_fileAttachments();
            if (value != null) {
                value.deleteAllFromRealm();
            }
        }
        {
            RealmSignature value = entityImpl.get_clientSignature();
            if (value != null) {
                EntityClassInfo<Document.Content.Signature> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmSignature value = entityImpl.get_companySignature();
            if (value != null) {
                EntityClassInfo<Document.Content.Signature> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Signature>from(Document.Content.Signature.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmSourceDocument value = entityImpl.get_sourceDocument();
            if (value != null) {
                EntityClassInfo<Document.Content.SourceDocument> entityClassInfo = EntityClassInfo.Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        {
            RealmDocumentContentDeposit value = entityImpl.get_deposit();
            if (value != null) {
                EntityClassInfo<Document.Content.Deposit> entityClassInfo = EntityClassInfo.Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }
        // The record itself is deleted last, because a Realm object can no longer be read after
        // deleteFromRealm, and the getters above read from it.
        if (!skipCurrent) {
            RealmObject.deleteFromRealm(entityImpl);
        }
    }

    /**
     * Returns true when this record's own flag, or any child or list element, reports dirty; a
     * null entity gives false. The || chain stops at the first dirty part, so later children are
     * not visited. Each child class info receives its child even when that child is null, as with
     * missing shipping, and anyDirty receives each list.
     */
    @Override
    public boolean isDirty(Document.Content entity) {
        return (entity != null && (entity.get_isDirty() ||
                Companion.<CompanyInfo>from(CompanyInfo.class).isDirty(entity.getCompanyInfo()) ||
                Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).isDirty(entity.getSettings()) ||
                Companion.<Document.Content.Billing>from(Document.Content.Billing.class).isDirty(entity.getBilling()) ||
                Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).isDirty(entity.getShippingDetails()) ||
                Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).isDirty(entity.getWithholdingTax()) ||
                Companion.anyDirty(entity.getUsedTaxes()) ||
                Companion.<Discount>from(Discount.class).isDirty(entity.getDiscount()) ||
                Companion.anyDirty(entity.getItems()) ||
                Companion.anyDirty(entity.getAttachments()) ||
                Companion.anyDirty(entity.getFileAttachments()) ||
                Companion.<Document.Content.Signature>from(Document.Content.Signature.class).isDirty(entity.getClientSignature()) ||
                Companion.<Document.Content.Signature>from(Document.Content.Signature.class).isDirty(entity.getCompanySignature()) ||
                Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).isDirty(entity.getSourceDocument()) ||
                Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).isDirty(entity.getDeposit())));
    }

    /**
     * Sets the dirty flag on this record to the given value and pushes the same value to every
     * child and every list element through their class infos. A null entity is ignored. Optional
     * children are passed on even when null. The four lists are iterated directly, so they must be
     * non-null, as validate also requires.
     */
    @Override
    public void setDirty(Document.Content entity, boolean value) {
        if (entity != null) {
            MutableDocument.MutableContent entityImpl = (MutableDocument.MutableContent)entity;
            entityImpl.set_isDirty(value);
            Companion.<CompanyInfo>from(CompanyInfo.class).setDirty(entity.getCompanyInfo(), value);
            Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).setDirty(entity.getSettings(), value);
            Companion.<Document.Content.Billing>from(Document.Content.Billing.class).setDirty(entity.getBilling(), value);
            Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).setDirty(entity.getShippingDetails(), value);
            Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).setDirty(entity.getWithholdingTax(), value);
            for (Tax item : entity.getUsedTaxes()) Companion.<Tax>from(Tax.class).setDirty(item, value);
            Companion.<Discount>from(Discount.class).setDirty(entity.getDiscount(), value);
            for (Document.Content.Item item : entity.getItems()) Companion.<Document.Content.Item>from(Document.Content.Item.class).setDirty(item, value);
            for (Document.Content.Attachment item : entity.getAttachments()) Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).setDirty(item, value);
            for (Document.Content.Attachment item : entity.getFileAttachments()) Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).setDirty(item, value);
            Companion.<Document.Content.Signature>from(Document.Content.Signature.class).setDirty(entity.getClientSignature(), value);
            Companion.<Document.Content.Signature>from(Document.Content.Signature.class).setDirty(entity.getCompanySignature(), value);
            Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).setDirty(entity.getSourceDocument(), value);
            Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).setDirty(entity.getDeposit(), value);
        }
    }

    /**
     * Mirrors isDirty for the partial flag. For example, a record whose own flag is false reports
     * true if a single item in items is partial.
     */
    @Override
    public boolean isPartial(Document.Content entity) {
        return (entity != null && (entity.get_isPartial() ||
                Companion.<CompanyInfo>from(CompanyInfo.class).isPartial(entity.getCompanyInfo()) ||
                Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).isPartial(entity.getSettings()) ||
                Companion.<Document.Content.Billing>from(Document.Content.Billing.class).isPartial(entity.getBilling()) ||
                Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).isPartial(entity.getShippingDetails()) ||
                Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).isPartial(entity.getWithholdingTax()) ||
                Companion.anyPartial(entity.getUsedTaxes()) ||
                Companion.<Discount>from(Discount.class).isPartial(entity.getDiscount()) ||
                Companion.anyPartial(entity.getItems()) ||
                Companion.anyPartial(entity.getAttachments()) ||
                Companion.anyPartial(entity.getFileAttachments()) ||
                Companion.<Document.Content.Signature>from(Document.Content.Signature.class).isPartial(entity.getClientSignature()) ||
                Companion.<Document.Content.Signature>from(Document.Content.Signature.class).isPartial(entity.getCompanySignature()) ||
                Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).isPartial(entity.getSourceDocument()) ||
                Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).isPartial(entity.getDeposit())));
    }

    /**
     * Mirrors setDirty for the partial flag. setPartial(entity, false) clears the mark
     * applyJsonMap leaves on the record and, through the class infos, passes false to every child
     * and list element.
     */
    @Override
    public void setPartial(Document.Content entity, boolean value) {
        if (entity != null) {
            MutableDocument.MutableContent entityImpl = (MutableDocument.MutableContent)entity;
            entityImpl.set_isPartial(value);
            Companion.<CompanyInfo>from(CompanyInfo.class).setPartial(entity.getCompanyInfo(), value);
            Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).setPartial(entity.getSettings(), value);
            Companion.<Document.Content.Billing>from(Document.Content.Billing.class).setPartial(entity.getBilling(), value);
            Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).setPartial(entity.getShippingDetails(), value);
            Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).setPartial(entity.getWithholdingTax(), value);
            for (Tax item : entity.getUsedTaxes()) Companion.<Tax>from(Tax.class).setPartial(item, value);
            Companion.<Discount>from(Discount.class).setPartial(entity.getDiscount(), value);
            for (Document.Content.Item item : entity.getItems()) Companion.<Document.Content.Item>from(Document.Content.Item.class).setPartial(item, value);
            for (Document.Content.Attachment item : entity.getAttachments()) Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).setPartial(item, value);
            for (Document.Content.Attachment item : entity.getFileAttachments()) Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).setPartial(item, value);
            Companion.<Document.Content.Signature>from(Document.Content.Signature.class).setPartial(entity.getClientSignature(), value);
            Companion.<Document.Content.Signature>from(Document.Content.Signature.class).setPartial(entity.getCompanySignature(), value);
            Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).setPartial(entity.getSourceDocument(), value);
            Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).setPartial(entity.getDeposit(), value);
        }
    }

    /**
     * Reads a stored field by its Realm field name and casts it to the caller's type V. Names are
     * stored field names, not JSON keys: "docNumber" works, while "doc_number" throws. Several
     * fields are exposed through underscore backing fields, such as _billing and _docDate, whose
     * values are Realm child objects and a java.util.Date. An unknown name throws
     * RuntimeException. The cast to V is unchecked, so a wrong V fails only where the caller uses
     * the value.
     */
    @Override
    public <V> V getFieldValue(Document.Content entity, String fieldPath) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;
        if (fieldPath.equals("_isPartial")) {
            // _isPartial and _isDirty are this record's raw flags only, unlike isPartial and
            // isDirty above, which also inspect the children.
            return (V)(Boolean)entityImpl.get_isPartial();
        } else if (fieldPath.equals("_isDirty")) {
            return (V)(Boolean)entityImpl.get_isDirty();
        } else if (fieldPath.equals("_id")) {
            return (V)(String)entityImpl.get_id();
        } else if (fieldPath.equals("pDocument")) {
            return (V)(RealmDocument)entityImpl.getPDocument();
        } else if (fieldPath.equals("docNumber")) {
            return (V)(String)entityImpl.getDocNumber();
        } else if (fieldPath.equals("_docDate")) {
            return (V)(Date)entityImpl.get_docDate();
        } else if (fieldPath.equals("_billing")) {
            return (V)(RealmDocumentContentBilling)entityImpl.get_billing();
        } else if (fieldPath.equals("_shippingDetails")) {
            return (V)(RealmDocumentShippingDetails)entityImpl.get_shippingDetails();
        } else if (fieldPath.equals("_withholdingTax")) {
            return (V)(RealmWithholdingTax)entityImpl.get_withholdingTax();
        } else if (fieldPath.equals("companyInfo")) {
            return (V)(RealmCompanyInfo)entityImpl.getCompanyInfo();
        } else if (fieldPath.equals("settings")) {
            return (V)(RealmDocumentPresetSettings)entityImpl.getSettings();
        } else if (fieldPath.equals("_usedTaxes")) {
            return (V)(RealmList<RealmTax>)entityImpl.get_usedTaxes();
        } else if (fieldPath.equals("_discount")) {
            return (V)(RealmDiscount)entityImpl.get_discount();
        } else if (fieldPath.equals("_items")) {
            return (V)(RealmList<RealmDocumentContentItem>)entityImpl.get_items();
        } else if (fieldPath.equals("_attachments")) {
            return (V)(RealmList<RealmDocumentContentAttachment>)entityImpl.get_attachments();
        } else if (fieldPath.equals("_fileAttachments")) {
            return (V)(RealmList<RealmDocumentContentAttachment>)entityImpl.get_fileAttachments();
        } else if (fieldPath.equals("_clientSignature")) {
            return (V)(RealmSignature)entityImpl.get_clientSignature();
        } else if (fieldPath.equals("_companySignature")) {
            return (V)(RealmSignature)entityImpl.get_companySignature();
        } else if (fieldPath.equals("calculationVersion")) {
            return (V)(String)entityImpl.getCalculationVersion();
        } else if (fieldPath.equals("_sourceDocument")) {
            return (V)(RealmSourceDocument)entityImpl.get_sourceDocument();
        } else if (fieldPath.equals("_deposit")) {
            return (V)(RealmDocumentContentDeposit)entityImpl.get_deposit();
        } else {
            // The message names the Realm class and the requested path, which helps trace a
            // mistyped field name.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContent doesn't have field: %s", fieldPath));
        }
    }

    /**
     * Writes a stored field using the same names getFieldValue accepts, and throws the same
     * exception for an unknown name. The value is cast to the field's Realm type, so a value of
     * another type throws ClassCastException. Nothing here updates flags or back-links; for
     * example, setting _items does not set each item's pContent, which ensureBacklinks can do
     * afterwards.
     */
    @Override
    public <V> void setFieldValue(Document.Content entity, String fieldPath, V value) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;
        if (fieldPath.equals("_isPartial")) {
            entityImpl.set_isPartial((Boolean)value);
        } else if (fieldPath.equals("_isDirty")) {
            entityImpl.set_isDirty((Boolean)value);
        } else if (fieldPath.equals("_id")) {
            entityImpl.set_id((String)value);
        } else if (fieldPath.equals("pDocument")) {
            entityImpl.setPDocument((RealmDocument)value);
        } else if (fieldPath.equals("docNumber")) {
            entityImpl.setDocNumber((String)value);
        } else if (fieldPath.equals("_docDate")) {
            entityImpl.set_docDate((Date)value);
        } else if (fieldPath.equals("_billing")) {
            entityImpl.set_billing((RealmDocumentContentBilling)value);
        } else if (fieldPath.equals("_shippingDetails")) {
            entityImpl.set_shippingDetails((RealmDocumentShippingDetails)value);
        } else if (fieldPath.equals("_withholdingTax")) {
            entityImpl.set_withholdingTax((RealmWithholdingTax)value);
        } else if (fieldPath.equals("companyInfo")) {
            entityImpl.setCompanyInfo((RealmCompanyInfo)value);
        } else if (fieldPath.equals("settings")) {
            entityImpl.setSettings((RealmDocumentPresetSettings)value);
        } else if (fieldPath.equals("_usedTaxes")) {
            entityImpl.set_usedTaxes((RealmList<RealmTax>)value);
        } else if (fieldPath.equals("_discount")) {
            entityImpl.set_discount((RealmDiscount)value);
        } else if (fieldPath.equals("_items")) {
            entityImpl.set_items((RealmList<RealmDocumentContentItem>)value);
        } else if (fieldPath.equals("_attachments")) {
            entityImpl.set_attachments((RealmList<RealmDocumentContentAttachment>)value);
        } else if (fieldPath.equals("_fileAttachments")) {
            entityImpl.set_fileAttachments((RealmList<RealmDocumentContentAttachment>)value);
        } else if (fieldPath.equals("_clientSignature")) {
            entityImpl.set_clientSignature((RealmSignature)value);
        } else if (fieldPath.equals("_companySignature")) {
            entityImpl.set_companySignature((RealmSignature)value);
        } else if (fieldPath.equals("calculationVersion")) {
            entityImpl.setCalculationVersion((String)value);
        } else if (fieldPath.equals("_sourceDocument")) {
            entityImpl.set_sourceDocument((RealmSourceDocument)value);
        } else if (fieldPath.equals("_deposit")) {
            entityImpl.set_deposit((RealmDocumentContentDeposit)value);
        } else {
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentContent doesn't have field: %s", fieldPath));
        }
    }

    /**
     * Returns null because no DAO class is registered for content records in this class.
     */
    @Override
    public Class<? extends Dao<Document.Content, ?>> getDaoClass() {
        return null;
    }

    /**
     * Walks every child and list element and calls its class info's ensureBacklinks; for items, it
     * first sets pContent to this record. Optional children are skipped when null. Always-present
     * children are passed and lists are iterated without a null check, so both must exist, as
     * newInstance sets them up and validate requires.
     */
    @Override
    public void ensureBacklinks(Document.Content entity) {
        RealmDocumentContent entityImpl = (RealmDocumentContent)entity;
        {
                RealmCompanyInfo item = entityImpl.getCompanyInfo();
                Companion.<CompanyInfo>from(CompanyInfo.class).ensureBacklinks(item);
        }
        {
                RealmDocumentPresetSettings item = entityImpl.getSettings();
                Companion.<DocumentPresetSettings>from(DocumentPresetSettings.class).ensureBacklinks(item);
        }
        {
                MutableDocument.MutableContent.MutableBilling item = entityImpl.getBilling();
                Companion.<Document.Content.Billing>from(Document.Content.Billing.class).ensureBacklinks(item);
        }
        {
                MutableDocument.MutableContent.MutableShippingDetails item = entityImpl.getShippingDetails();
                if (item != null) Companion.<Document.Content.ShippingDetails>from(Document.Content.ShippingDetails.class).ensureBacklinks(item);
        }
        {
                MutableCompanySettings.MutableWithholdingTax item = entityImpl.getWithholdingTax();
                Companion.<CompanySettings.WithholdingTax>from(CompanySettings.WithholdingTax.class).ensureBacklinks(item);
        }
        {
            for (Tax item : entityImpl.getUsedTaxes()) {
                Companion.<Tax>from(Tax.class).ensureBacklinks(item);
            }
        }
        {
                Discount item = entityImpl.getDiscount();
                Companion.<Discount>from(Discount.class).ensureBacklinks(item);
        }
        {
            // Items are the only children that receive a back-link from this method itself; taxes
            // and attachments are only passed to their class infos.
            for (Document.Content.Item item : entityImpl.getItems()) {
                ((RealmDocumentContentItem)item).setPContent(entityImpl);
                Companion.<Document.Content.Item>from(Document.Content.Item.class).ensureBacklinks(item);
            }
        }
        {
            for (Document.Content.Attachment item : entityImpl.getAttachments()) {
                Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).ensureBacklinks(item);
            }
        }
        {
            for (Document.Content.Attachment item : entityImpl.getFileAttachments()) {
                Companion.<Document.Content.Attachment>from(Document.Content.Attachment.class).ensureBacklinks(item);
            }
        }
        {
                MutableDocument.MutableContent.MutableSignature item = entityImpl.getClientSignature();
                if (item != null) Companion.<Document.Content.Signature>from(Document.Content.Signature.class).ensureBacklinks(item);
        }
        {
                MutableDocument.MutableContent.MutableSignature item = entityImpl.getCompanySignature();
                if (item != null) Companion.<Document.Content.Signature>from(Document.Content.Signature.class).ensureBacklinks(item);
        }
        {
                MutableDocument.MutableContent.MutableSourceDocument item = entityImpl.getSourceDocument();
                if (item != null) Companion.<Document.Content.SourceDocument>from(Document.Content.SourceDocument.class).ensureBacklinks(item);
        }
        {
                MutableDocument.MutableContent.MutableDeposit item = entityImpl.getDeposit();
                if (item != null) Companion.<Document.Content.Deposit>from(Document.Content.Deposit.class).ensureBacklinks(item);
        }
    }
}
