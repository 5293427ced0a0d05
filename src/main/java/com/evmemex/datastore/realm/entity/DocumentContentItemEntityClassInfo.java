/*
 * Converts a document's line item between JSON and its Realm-backed object, and manages that
 * object's child entities. Reading is two-phase: evaluateJsonMap turns a JSON object into a map of
 * typed values using the deserializeFields table, then applyJsonMap writes that map onto a
 * RealmDocumentContentItem. Nested data (reference, applied taxes, discount) is handed to the
 * EntityClassInfo found for each child type through EntityClassInfo.Companion.from. newInstance,
 * clone, cascadeDelete, ensureBacklinks and the dirty and partial methods follow the same three
 * children. Almost every method casts the entity to RealmDocumentContentItem, so items passed in
 * must be of that class, for example ones built by newInstance.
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
import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentContentItemDao;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableDocument;
import com.evmemex.datastore.model.MutableReference;
import com.evmemex.datastore.model.Reference;
import com.evmemex.datastore.model.UnitType;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DocumentContentItemEntityClassInfo implements EntityClassInfo<Document.Content.Item> {

    /**
     * Maps each accepted JSON key to the type Gson reads it as; keys not listed here are skipped
     * on input. Object-valued keys are read as JsonMapEntity wrappers rather than entities, and
     * applyJsonMap unwraps them with getMap. A new JSON field needs an entry here as well as
     * handling in applyJsonMap and copyToJson.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("id", new TypeToken<String>() {});
        deserializeFields.put("name", new TypeToken<String>() {});
        deserializeFields.put("description", new TypeToken<String>() {});
        deserializeFields.put("qty", new TypeToken<Double>() {});
        deserializeFields.put("unit_price", new TypeToken<Long>() {});
        deserializeFields.put("code", new TypeToken<String>() {});
        deserializeFields.put("withholding_tax_applies", new TypeToken<Boolean>() {});
        deserializeFields.put("unit_type", new TypeToken<UnitType>() {});
        deserializeFields.put("reference", new TypeToken<JsonMapEntity<Reference>>() {});
        deserializeFields.put("applied_taxes", new TypeToken<List<JsonMapEntity<Document.Content.Item.AppliedTax>>>() {});
        deserializeFields.put("discount", new TypeToken<JsonMapEntity<Discount>>() {});
    }

    @Override
    public Class<Document.Content.Item> getEntityClass() {
        return Document.Content.Item.class;
    }

    @Override
    public Class<? extends Dao<Document.Content.Item, ?>> getDaoClass() {
        return DocumentContentItemDao.class;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        // The JSON key "id" is stored in this field, so server identity lives in serverId while
        // _id holds the locally generated id.
        return "serverId";
    }

    @Override
    public String getServerPrimaryKeyValue(Document.Content.Item entity) {
        String fieldValue = null;
        if (entity != null) {
            fieldValue = entity.getServerId();
        }
        return fieldValue;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        String fieldValue = null;
        if (map != null) {
            // The server key comes from the raw "id" entry, so the map must hold a String there or
            // this cast fails.
            fieldValue = (String) map.get("id");
        }
        return fieldValue;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        // Items have no local primary key or unique property that can be read from JSON, so these
        // lookups return null.
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Document.Content.Item entity) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                Object value = gson.getAdapter(typeToken).read(reader);
                map.put(name, value);
            } else {
                // Unknown values must still be consumed, otherwise the reader would be left inside
                // them and the next nextName call would fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        return map;
    }

    @Override
    public void applyJsonMap(Document.Content.Item entity, Map<String, ?> map, boolean partial) {
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        if (map.containsKey("id")) {
            realmDocumentContentItem.setServerId((String) map.get("id"));
        }
        if (map.containsKey("name")) {
            realmDocumentContentItem.setName((String) map.get("name"));
        }
        if (map.containsKey("description")) {
            realmDocumentContentItem.setDescription((String) map.get("description"));
        }
        if (map.containsKey("qty")) {
            realmDocumentContentItem.setQuantity((Double) map.get("qty"));
        }
        if (map.containsKey("unit_price")) {
            realmDocumentContentItem.setUnitPrice((Long) map.get("unit_price"));
        }
        if (map.containsKey("code")) {
            realmDocumentContentItem.setCode((String) map.get("code"));
        }
        if (map.containsKey("withholding_tax_applies")) {
            realmDocumentContentItem.setWithholdingTaxApplies((Boolean) map.get("withholding_tax_applies"));
        }
        if (map.containsKey("unit_type")) {
            realmDocumentContentItem.setType((UnitType) map.get("unit_type"));
        }
        if (map.containsKey("reference")) {
            JsonMapEntity jsonMap_reference = (JsonMapEntity) map.get("reference");
            EntityClassInfo eci = EntityClassInfo.Companion.from(Reference.class);
            Reference entity_reference = realmDocumentContentItem.getReference();
            // A non-null reference map updates the existing reference in place, creating one owned
            // by this item only when none exists. A null map detaches the reference entirely.
            if (jsonMap_reference != null) {
                if (entity_reference == null) {
                    entity_reference = (MutableReference) eci.newInstance(true, realmDocumentContentItem);
                    realmDocumentContentItem.setReference(entity_reference);
                }
                eci.applyJsonMap(entity_reference, jsonMap_reference.getMap(), partial);
            } else {
                realmDocumentContentItem.setReference(null);
            }
        }
        if (map.containsKey("applied_taxes")) {
            List<JsonMapEntity> jsonMap_allowedTaxes = (List<JsonMapEntity>) map.get("applied_taxes");
            EntityClassInfo eci = EntityClassInfo.Companion.from(Document.Content.Item.AppliedTax.class);
            // A fresh list replaces the previous applied taxes on every call, even when partial is
            // true, so the JSON list is the full set. Example: two tax maps give exactly two new
            // AppliedTax instances, each built with this item as parent and then filled from its
            // map.
            List<Document.Content.Item.AppliedTax> entity_allowedTaxes = new RealmList<>();
            realmDocumentContentItem.setAppliedTaxes((List) entity_allowedTaxes);
            for (JsonMapEntity jsonMap_element : jsonMap_allowedTaxes) {
                Document.Content.Item.AppliedTax entity_element = (Document.Content.Item.AppliedTax) eci.newInstance(true, realmDocumentContentItem);
                eci.applyJsonMap(entity_element, jsonMap_element.getMap(), partial);
                entity_allowedTaxes.add(entity_element);
            }
        }
        if (map.containsKey("discount")) {
            JsonMapEntity jsonMap_discount = (JsonMapEntity) map.get("discount");
            EntityClassInfo eci = EntityClassInfo.Companion.from(Discount.class);
            Discount entity_discount = realmDocumentContentItem.getDiscount();
            // Unlike reference, a null discount map leaves the current discount as it is.
            // Otherwise the discount already on the item is updated in place, since no new one is
            // created here.
            if (jsonMap_discount != null) {
                eci.applyJsonMap(entity_discount, jsonMap_discount.getMap(), partial);
            }
        }
    }

    @Override
    public void copyToJson(Document.Content.Item entity, Gson gson, JsonWriter writer) throws IOException {
        if (entity == null) {
            writer.nullValue();
            return;
        }
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        writer.beginObject();
        {
            writer.name("id");
            TypeAdapter<String> typeAdapter = gson.getAdapter(new TypeToken<String>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getServerId());
        }
        {
            writer.name("name");
            TypeAdapter<String> typeAdapter = gson.getAdapter(new TypeToken<String>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getName());
        }
        {
            writer.name("description");
            TypeAdapter<String> typeAdapter = gson.getAdapter(new TypeToken<String>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getDescription());
        }
        {
            writer.name("qty");
            TypeAdapter<Double> typeAdapter = gson.getAdapter(new TypeToken<Double>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getQuantity());
        }
        {
            writer.name("unit_price");
            TypeAdapter<Long> typeAdapter = gson.getAdapter(new TypeToken<Long>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getUnitPrice());
        }
        {
            writer.name("code");
            TypeAdapter<String> typeAdapter = gson.getAdapter(new TypeToken<String>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getCode());
        }
        {
            writer.name("withholding_tax_applies");
            TypeAdapter<Boolean> typeAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getWithholdingTaxApplies());
        }
        {
            writer.name("unit_type");
            TypeAdapter<UnitType> typeAdapter = gson.getAdapter(new TypeToken<UnitType>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getType());
        }
        {
            writer.name("reference");
            // Reference, the applied taxes and the discount go through whatever adapters the given
            // Gson has for those types, not through their EntityClassInfo's copyToJson.
            TypeAdapter<Reference> typeAdapter = gson.getAdapter(new TypeToken<Reference>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getReference());
        }
        {
            writer.name("applied_taxes");
            TypeAdapter<List<Document.Content.Item.AppliedTax>> typeAdapter = gson.getAdapter(new TypeToken<List<Document.Content.Item.AppliedTax>>() {});
            typeAdapter.write(writer, (List) realmDocumentContentItem.getAppliedTaxes());
        }
        {
            writer.name("discount");
            TypeAdapter<Discount> typeAdapter = gson.getAdapter(new TypeToken<Discount>() {});
            typeAdapter.write(writer, realmDocumentContentItem.getDiscount());
        }
        writer.endObject();
    }

    @Override
    public Document.Content.Item newInstance(boolean cascade, Entity parent) {
        RealmDocumentContentItem realmDocumentContentItem = new RealmDocumentContentItem();
        realmDocumentContentItem.set_id(Entity.Companion.generateId());
        if (parent instanceof RealmDocumentContent) {
            RealmDocumentContent parentEntity = (RealmDocumentContent) parent;
            realmDocumentContentItem.setPContent(parentEntity);
        }
        realmDocumentContentItem.setAppliedTaxes(new RealmList<>());
        realmDocumentContentItem.setDiscount((Discount) EntityClassInfo.Companion.from(Discount.class).newInstance(cascade, realmDocumentContentItem));
        // The dirty flag is cleared before the init block runs, so a fresh item starts clean
        // unless that block changes it. Running the block last lets its settings take precedence
        // over the defaults above.
        realmDocumentContentItem.set_isDirty(false);
        Function1 setupBlock = Document.Content.Item.Companion.getInitBlock();
        setupBlock.invoke(realmDocumentContentItem);
        return realmDocumentContentItem;
    }

    @Override
    public Document.Content.Item clone(Document.Content.Item src, Document.Content.Item dst, boolean copyId, Entity parent) {
        RealmDocumentContentItem source = (RealmDocumentContentItem) src;
        RealmDocumentContentItem target = (RealmDocumentContentItem) (dst != null ? dst : newInstance(false, parent));
        if (copyId)
            target.set_id(source.get_id());
        // ---- serverId
        target.setServerId(source.getServerId());
        target.set_isDirty(source.get_isDirty());
        // ---- name
        target.setName(source.getName());
        // ---- description
        target.setDescription(source.getDescription());
        // ---- quantity
        target.setQuantity(source.getQuantity());
        // ---- unitPrice
        target.setUnitPrice(source.getUnitPrice());
        // ---- code
        target.setCode(source.getCode());
        // ---- withholdingTaxApplies
        target.setWithholdingTaxApplies(source.getWithholdingTaxApplies());
        // ---- type
        target.setType(source.getType());
        // ---- reference
        Reference refEntity = source.getReference();
        if (refEntity != null) {
            EntityClassInfo entityClassInfo_Reference = EntityClassInfo.Companion.from(Reference.class);
            // The reference is deep-cloned with the target as its parent, so source and target
            // never share one reference object.
            target.setReference((Reference) entityClassInfo_Reference.clone(refEntity, null, copyId, target));
        } else {
            target.setReference(null);
        }
        // ---- appliedTaxes
        List collectionEntity = source.getAppliedTaxes();
        if (collectionEntity != null) {
            // The applied-tax list is cloned through cloneList rather than shared. No parent is
            // passed to it.
            List collectionTarget = EntityClassInfo.Companion.cloneList(collectionEntity, null, copyId);
            target.setAppliedTaxes(collectionTarget);
        } else {
            target.setAppliedTaxes(null);
        }
        // ---- discount
        Discount refEntity2 = source.getDiscount();
        if (refEntity2 != null) {
            EntityClassInfo entityClassInfo_Discount = EntityClassInfo.Companion.from(Discount.class);
            target.setDiscount((Discount) entityClassInfo_Discount.clone(refEntity2, null, copyId, target));
        } else {
            target.setDiscount(null);
        }
        // This overwrites the flag copied above with the aggregate state of the source tree and
        // pushes it into every child. Example: if only the source's discount is dirty, isDirty is
        // true, so the target item, its reference, taxes and discount are all marked dirty.
        target.setDirty(source.isDirty());
        return target;
    }

    @Override
    public Exception validate(Document.Content.Item entity) {
        RealmDocumentContentItem realmEntity = (RealmDocumentContentItem) entity;
        try {
            if (realmEntity.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }
            if (realmEntity.getServerId() == null) {
                return new PropertyValidationException("getServerId", "java.lang.String", null);
            }
            if (realmEntity.getType() == null) {
                return new PropertyValidationException("getType", "com.evmemex.datastore.model.UnitType", null);
            }
            if (realmEntity.getAppliedTaxes() == null) {
                return new PropertyValidationException("getAppliedTaxes", "java.util.List<com.evmemex.datastore.model.MutableDocument.MutableContent.MutableItem.MutableAppliedTax>", null);
            }
            if (realmEntity.getDiscount() == null) {
                return new PropertyValidationException("getDiscount", "com.evmemex.datastore.model.Discount", null);
            }
            return null;
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    public void cascadeDelete(Document.Content.Item entity, boolean managed) {
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        RealmReference entity_reference = realmDocumentContentItem.get_reference();
        if (entity_reference != null) {
            EntityClassInfo eci = EntityClassInfo.Companion.from(Reference.class);
            eci.cascadeDelete(entity_reference, false);
        }
        RealmList<RealmDocumentContentItemAppliedTax> entity_allowedTaxes = realmDocumentContentItem.get_appliedTaxes();
        if (entity_allowedTaxes != null) {
            entity_allowedTaxes.deleteAllFromRealm();
        }
        RealmDiscount entity_discount = realmDocumentContentItem.get_discount();
        if (entity_discount != null) {
            EntityClassInfo eci = EntityClassInfo.Companion.from(Discount.class);
            eci.cascadeDelete(entity_discount, false);
        }
        if (!managed) RealmObject.deleteFromRealm(realmDocumentContentItem);
    }

    @Override
    public boolean isDirty(Document.Content.Item entity) {
        boolean hasDirtyChild = false;
        if (entity != null) {
            if (entity.get_isDirty()
                    || EntityClassInfo.Companion.from(Reference.class).isDirty(entity.getReference())
                    || EntityClassInfo.Companion.anyDirty(entity.getAppliedTaxes())
                    || EntityClassInfo.Companion.from(Discount.class).isDirty(entity.getDiscount())) {
                hasDirtyChild = true;
            }
        }
        return hasDirtyChild;
    }

    @Override
    public void setDirty(Document.Content.Item entity, boolean dirty) {
        if (entity != null) {
            ((MutableDocument.MutableContent.MutableItem) entity).set_isDirty(dirty);
            EntityClassInfo.Companion.from(Reference.class).setDirty(entity.getReference(), dirty);
            List<Document.Content.Item.AppliedTax> collection_allowedTaxes = entity.getAppliedTaxes();
            EntityClassInfo eci = EntityClassInfo.Companion.from(Document.Content.Item.AppliedTax.class);
            for (Document.Content.Item.AppliedTax element : collection_allowedTaxes) {
                eci.setDirty(element, dirty);
            }
            EntityClassInfo.Companion.from(Discount.class).setDirty(entity.getDiscount(), dirty);
        }
    }


    @Override
    public boolean isPartial(Document.Content.Item entity) {
        boolean hasPartialChild = false;
        if (entity != null) {
            if (EntityClassInfo.Companion.from(Reference.class).isPartial(entity.getReference())
                    || EntityClassInfo.Companion.anyPartial(entity.getAppliedTaxes())
                    || EntityClassInfo.Companion.from(Discount.class).isPartial(entity.getDiscount())) {
                hasPartialChild = true;
            }
        }
        return hasPartialChild;
    }

    @Override
    public void setPartial(Document.Content.Item entity, boolean partial) {
        if (entity != null) {
            EntityClassInfo.Companion.from(Reference.class).setPartial(entity.getReference(), partial);
            List<Document.Content.Item.AppliedTax> collection_allowedTaxes = entity.getAppliedTaxes();
            EntityClassInfo eci = EntityClassInfo.Companion.from(Document.Content.Item.AppliedTax.class);
            for (Document.Content.Item.AppliedTax element : collection_allowedTaxes) {
                eci.setPartial(element, partial);
            }
            EntityClassInfo.Companion.from(Discount.class).setPartial(entity.getDiscount(), partial);
        }
    }

    @Override
    public <V> V getFieldValue(Document.Content.Item entity, String fieldName) {
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        if (fieldName.equals("_id")) {
            return (V) realmDocumentContentItem.get_id();
        } else if (fieldName.equals("serverId")) {
            return (V) realmDocumentContentItem.getServerId();
        } else if (fieldName.equals("_isDirty")) {
            return (V) (Boolean) realmDocumentContentItem.get_isDirty();
        } else if (fieldName.equals("pContent")) {
            return (V) realmDocumentContentItem.getPContent();
        } else if (fieldName.equals("_type")) {
            return (V) realmDocumentContentItem.get_type();
        } else if (fieldName.equals("name")) {
            return (V) realmDocumentContentItem.getName();
        } else if (fieldName.equals("description")) {
            return (V) realmDocumentContentItem.getDescription();
        } else if (fieldName.equals("quantity")) {
            return (V) (Double) realmDocumentContentItem.getQuantity();
        } else if (fieldName.equals("unitPrice")) {
            return (V) (Long) realmDocumentContentItem.getUnitPrice();
        } else if (fieldName.equals("code")) {
            return (V) realmDocumentContentItem.getCode();
        } else if (fieldName.equals("_reference")) {
            return (V) realmDocumentContentItem.get_reference();
        } else if (fieldName.equals("_appliedTaxes")) {
            return (V) realmDocumentContentItem.get_appliedTaxes();
        } else if (fieldName.equals("withholdingTaxApplies")) {
            return (V) (Boolean) realmDocumentContentItem.getWithholdingTaxApplies();
        } else if (fieldName.equals("_discount")) {
            return (V) realmDocumentContentItem.get_discount();
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmDocumentContentItem", fieldName));
        }
    }

    @Override
    public <V> void setFieldValue(Document.Content.Item entity, String fieldName, V fieldValue) {
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        if (fieldName.equals("_id")) {
            realmDocumentContentItem.set_id((String) fieldValue);
        } else if (fieldName.equals("serverId")) {
            realmDocumentContentItem.setServerId((String) fieldValue);
        } else if (fieldName.equals("_isDirty")) {
            realmDocumentContentItem.set_isDirty((Boolean) fieldValue);
        } else if (fieldName.equals("pContent")) {
            realmDocumentContentItem.setPContent((RealmDocumentContent) fieldValue);
        } else if (fieldName.equals("_type")) {
            realmDocumentContentItem.set_type((String) fieldValue);
        } else if (fieldName.equals("name")) {
            realmDocumentContentItem.setName((String) fieldValue);
        } else if (fieldName.equals("description")) {
            realmDocumentContentItem.setDescription((String) fieldValue);
        } else if (fieldName.equals("quantity")) {
            realmDocumentContentItem.setQuantity((Double) fieldValue);
        } else if (fieldName.equals("unitPrice")) {
            realmDocumentContentItem.setUnitPrice((Long) fieldValue);
        } else if (fieldName.equals("code")) {
            realmDocumentContentItem.setCode((String) fieldValue);
        } else if (fieldName.equals("_reference")) {
            realmDocumentContentItem.set_reference((RealmReference) fieldValue);
        } else if (fieldName.equals("_appliedTaxes")) {
            realmDocumentContentItem.set_appliedTaxes((RealmList<RealmDocumentContentItemAppliedTax>) fieldValue);
        } else if (fieldName.equals("withholdingTaxApplies")) {
            realmDocumentContentItem.setWithholdingTaxApplies((Boolean) fieldValue);
        } else if (fieldName.equals("_discount")) {
            realmDocumentContentItem.set_discount((RealmDiscount) fieldValue);
        } else {
            throw new RuntimeException(String.format("Entity %s doesn't have field: %s", "com.evmemex.datastore.realm.entity.RealmDocumentContentItem", fieldName));
        }
    }

    @Override
    public void ensureBacklinks(Document.Content.Item entity) {
        RealmDocumentContentItem realmDocumentContentItem = (RealmDocumentContentItem) entity;
        Reference entity_reference = realmDocumentContentItem.getReference();
        if (entity_reference != null) {
            EntityClassInfo.Companion.from(Reference.class).ensureBacklinks(entity_reference);
        }
        List<Document.Content.Item.AppliedTax> collection_allowedTaxes = (List) realmDocumentContentItem.getAppliedTaxes();
        for (Document.Content.Item.AppliedTax element : collection_allowedTaxes) {
            EntityClassInfo.Companion.from(Document.Content.Item.AppliedTax.class).ensureBacklinks(element);
        }
        Discount entity_discount = realmDocumentContentItem.getDiscount();
        EntityClassInfo.Companion.from(Discount.class).ensureBacklinks(entity_discount);
    }
}
