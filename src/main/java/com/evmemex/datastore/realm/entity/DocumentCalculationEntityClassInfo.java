/*
 * Converts document calculation entities between JSON, the Realm-backed RealmDocumentCalculation
 * object, and the generic EntityClassInfo operations the datastore calls. Reading JSON takes two
 * steps: evaluateJsonMap parses the object into a map of typed values keyed by JSON name, then
 * applyJsonMap writes those values onto an entity and hands the nested payments object and the
 * item and tax lists to the EntityClassInfo for their own classes. copyToJson writes the same JSON
 * names back out. Every method that receives an entity casts it to RealmDocumentCalculation, so
 * callers must pass that concrete class. The dirty, partial, backlink and delete operations
 * recurse into payments, items and taxes; isDirty and isPartial can only report true through those
 * children.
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
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class holds no per-instance state; the only shared data is the static deserializeFields
 * table, filled once when the class loads. An entity of any other implementation makes the casts
 * below throw ClassCastException.
 */
public class DocumentCalculationEntityClassInfo implements EntityClassInfo<Document.Calculation> {
    @NotNull
    @Override
    public Class<Document.Calculation> getEntityClass() {
        return Document.Calculation.class;
    }

    /**
     * Keyed by JSON field name in snake_case, not by the camelCase property names used in
     * getFieldValue and setFieldValue. Each token tells Gson which adapter reads that field, and a
     * name missing from this table is skipped while parsing. The raw TypeToken type lets one map
     * hold tokens of different types, and the values it yields come back as plain Object.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // The twelve numeric fields are read as boxed Long, so a JSON null gives a null value
        // instead of zero.
        deserializeFields.put("sub_total", new TypeToken<Long>(){});
        deserializeFields.put("total_discount", new TypeToken<Long>(){});
        deserializeFields.put("total_payable", new TypeToken<Long>(){});
        deserializeFields.put("total_reverse_charge_tax", new TypeToken<Long>(){});
        deserializeFields.put("total", new TypeToken<Long>(){});
        deserializeFields.put("total_tax", new TypeToken<Long>(){});
        deserializeFields.put("subtotal_parts", new TypeToken<Long>(){});
        deserializeFields.put("total_parts", new TypeToken<Long>(){});
        deserializeFields.put("subtotal_labor", new TypeToken<Long>(){});
        deserializeFields.put("total_labor", new TypeToken<Long>(){});
        deserializeFields.put("total_withholding", new TypeToken<Long>(){});
        deserializeFields.put("subtotal_withholding", new TypeToken<Long>(){});
        // Payments stays a JsonMapEntity wrapper at this stage; applyJsonMap later unwraps its map
        // and applies it to the payments object the entity already has.
        deserializeFields.put("payments", new TypeToken<JsonMapEntity<Document.Calculation.Payments>>(){});
        deserializeFields.put("truncated", new TypeToken<Boolean>(){});
        // Items and taxes become lists of wrappers, one per array element, kept in array order.
        deserializeFields.put("items", new TypeToken<List<JsonMapEntity<Document.Calculation.Item>>>(){});
        deserializeFields.put("taxes", new TypeToken<List<JsonMapEntity<Document.Calculation.Tax>>>(){});
    }


    /**
     * Only names listed in deserializeFields reach the result, and a name absent from the JSON is
     * absent from the map, which lets applyJsonMap tell a field that was not sent from one sent as
     * null. Example: {"total": 500, "foo": 1} gives a map holding only total=500L.
     */
    @NotNull
    @Override
    public Map<String, Object> evaluateJsonMap(@NotNull Gson gson, @NotNull JsonReader jsonReader) throws IOException {
        Map<String, Object> map = new HashMap<>();

        // A JSON null for the whole calculation is consumed here and yields an empty map, so a
        // later applyJsonMap changes nothing.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return map;
        }

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            TypeToken typeToken = deserializeFields.get(fieldName);
            if (typeToken != null) {
                // The adapter reads exactly one value and moves the reader past it; skipValue does
                // the same for unknown names, so the loop stays aligned with the next name.
                Object value = gson.getAdapter(typeToken).read(jsonReader);
                map.put(fieldName, value);
                continue;
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();

        return map;
    }

    /**
     * Each field is touched only when its key is present, and a key that maps to null writes null
     * to a scalar field. The overwrite flag is not consulted for the scalars here; it is only
     * passed on to the nested EntityClassInfo calls for payments, items and taxes.
     */
    @Override
    public void applyJsonMap(@NotNull Document.Calculation entity, @NotNull Map<String, ?> jsonMap, boolean overwrite) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        // The casts assume the map came from evaluateJsonMap; a value of another type, such as an
        // Integer from a hand-built map, throws ClassCastException.
        if (jsonMap.containsKey("sub_total")) {
            realmEntity.setSubTotal((Long) jsonMap.get("sub_total"));
        }
        if (jsonMap.containsKey("total_discount")) {
            realmEntity.setTotalDiscount((Long) jsonMap.get("total_discount"));
        }
        if (jsonMap.containsKey("total_payable")) {
            realmEntity.setTotalPayable((Long) jsonMap.get("total_payable"));
        }
        if (jsonMap.containsKey("total_reverse_charge_tax")) {
            realmEntity.setTotalReverseChargeTax((Long) jsonMap.get("total_reverse_charge_tax"));
        }
        if (jsonMap.containsKey("total")) {
            realmEntity.setTotal((Long) jsonMap.get("total"));
        }
        if (jsonMap.containsKey("total_tax")) {
            realmEntity.setTotalTax((Long) jsonMap.get("total_tax"));
        }
        if (jsonMap.containsKey("subtotal_parts")) {
            realmEntity.setSubTotalParts((Long) jsonMap.get("subtotal_parts"));
        }
        if (jsonMap.containsKey("total_parts")) {
            realmEntity.setTotalParts((Long) jsonMap.get("total_parts"));
        }
        if (jsonMap.containsKey("subtotal_labor")) {
            realmEntity.setSubTotalLabor((Long) jsonMap.get("subtotal_labor"));
        }
        if (jsonMap.containsKey("total_labor")) {
            realmEntity.setTotalLabor((Long) jsonMap.get("total_labor"));
        }
        if (jsonMap.containsKey("total_withholding")) {
            realmEntity.setWithholdingTaxTotal((Long) jsonMap.get("total_withholding"));
        }
        if (jsonMap.containsKey("subtotal_withholding")) {
            realmEntity.setWithholdingTaxSubTotal((Long) jsonMap.get("subtotal_withholding"));
        }
        if (jsonMap.containsKey("payments")) {
            // The payments values go onto the object returned by getPayments, so the calculation
            // keeps its existing payments instance and its id instead of receiving a new one.
            JsonMapEntity value = (JsonMapEntity) jsonMap.get("payments");
            final EntityClassInfo<Document.Calculation.Payments> entityClassInfo =
                EntityClassInfo.Companion.from(Document.Calculation.Payments.class);
            entityClassInfo.applyJsonMap(realmEntity
                .getPayments(), value.getMap(), overwrite);
        }
        if (jsonMap.containsKey("truncated")) {
            realmEntity.setTruncated((Boolean) jsonMap.get("truncated"));
        }
        // Items sent in JSON replace the current list instead of merging with it: a fresh
        // RealmList is attached, then filled, and an empty JSON array leaves an empty list. Each
        // element is created with newInstance(true, realmEntity), so it starts with default values
        // and this calculation as its parent before its own map is applied.
        if (jsonMap.containsKey("items")) {
            final List<JsonMapEntity<Document.Calculation.Item>> valueList =
                (List<JsonMapEntity<Document.Calculation.Item>>) jsonMap.get("items");
            final EntityClassInfo<Document.Calculation.Item> entityClassInfo =
                EntityClassInfo.Companion.from(Document.Calculation.Item.class);
            final List<Document.Calculation.Item> objectList = new RealmList<>();
            realmEntity.setItems(objectList);
            for (JsonMapEntity<Document.Calculation.Item> value : valueList) {
                final Document.Calculation.Item object = entityClassInfo.newInstance(true, realmEntity);
                entityClassInfo.applyJsonMap(object, value.getMap(), overwrite);
                objectList.add(object);
            }
        }
        // Taxes follow the same replace-then-fill steps as items, with each tax created as a child
        // of this calculation.
        if (jsonMap.containsKey("taxes")) {
            final List<JsonMapEntity<Document.Calculation.Tax>> valueList =
                (List<JsonMapEntity<Document.Calculation.Tax>>) jsonMap.get("taxes");
            final EntityClassInfo<Document.Calculation.Tax> entityClassInfo =
                EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
            final List<Document.Calculation.Tax> objectList = new RealmList<>();
            realmEntity.setTaxes(objectList);
            for (JsonMapEntity<Document.Calculation.Tax> value : valueList) {
                final Document.Calculation.Tax object = entityClassInfo.newInstance(true, realmEntity);
                entityClassInfo.applyJsonMap(object, value.getMap(), overwrite);
                objectList.add(object);
            }
        }
    }

    /**
     * Writes all sixteen fields on every call under the same JSON names that deserializeFields
     * reads, so the output can be parsed again by evaluateJsonMap. Payments, items and taxes are
     * written through whatever adapters the given Gson instance has for those model types, not
     * through this class.
     */
    @Override
    public void copyToJson(@Nullable Document.Calculation entity, @NotNull Gson gson, @NotNull JsonWriter jsonWriter) throws IOException {
        // A null entity becomes JSON null, which evaluateJsonMap turns back into an empty map.
        if (entity == null) {
            jsonWriter.nullValue();
            return;
        }
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        jsonWriter.beginObject();
        jsonWriter.name("sub_total");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getSubTotal());
        jsonWriter.name("total_discount");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalDiscount());
        jsonWriter.name("total_payable");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalPayable());
        jsonWriter.name("total_reverse_charge_tax");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalReverseChargeTax());
        jsonWriter.name("total");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotal());
        jsonWriter.name("total_tax");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalTax());
        jsonWriter.name("subtotal_parts");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getSubTotalParts());
        jsonWriter.name("total_parts");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalParts());
        jsonWriter.name("subtotal_labor");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getSubTotalLabor());
        jsonWriter.name("total_labor");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getTotalLabor());
        jsonWriter.name("total_withholding");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getWithholdingTaxTotal());
        jsonWriter.name("subtotal_withholding");
        gson.getAdapter(new TypeToken<Long>(){}).write(jsonWriter, realmEntity.getWithholdingTaxSubTotal());
        jsonWriter.name("payments");
        gson.getAdapter(new TypeToken<Document.Calculation.Payments>(){}).write(jsonWriter, realmEntity.getPayments());
        jsonWriter.name("truncated");
        gson.getAdapter(new TypeToken<Boolean>(){}).write(jsonWriter, realmEntity.getTruncated());
        jsonWriter.name("items");
        gson.getAdapter(new TypeToken<List<Document.Calculation.Item>>(){}).write(jsonWriter, realmEntity.getItems());
        jsonWriter.name("taxes");
        gson.getAdapter(new TypeToken<List<Document.Calculation.Tax>>(){}).write(jsonWriter, realmEntity.getTaxes());
        jsonWriter.endObject();
    }

    /**
     * Gives the new entity a freshly generated id plus non-null payments, items and taxes, the
     * same fields validate requires. createDefaultValues is only forwarded to the payments
     * factory, and parent is not used by this method.
     */
    @NotNull
    @Override
    public Document.Calculation newInstance(boolean createDefaultValues, @Nullable Entity parent) {
        RealmDocumentCalculation realmEntity = new RealmDocumentCalculation();
        realmEntity.set_id(Entity.Companion.generateId());
        // The new payments object gets this calculation as its parent, and the result is cast to
        // the Realm payments class that setPayments expects.
        realmEntity.setPayments((RealmDocumentCalculationPayments) EntityClassInfo.Companion.from(Document.Calculation.Payments.class).newInstance(createDefaultValues, realmEntity));
        realmEntity.setItems(new RealmList<Document.Calculation.Item>());
        realmEntity.setTaxes(new RealmList<Document.Calculation.Tax>());
        // The model's init block runs last, after payments and both lists exist, so it can rely on
        // them being set.
        Document.Calculation.Companion.getInitBlock().invoke(realmEntity);
        return realmEntity;
    }

    /**
     * With to == null a new instance is made, and it keeps its freshly generated id unless
     * clonePrimaryKey copies the source id. Scalars are copied directly; payments is cloned into a
     * new object whose parent is realmTo, and items and taxes are cloned through cloneList. When a
     * target is supplied, its payments and lists are replaced instead of merged.
     */
    @Override
    public Document.Calculation clone(Document.Calculation from, @Nullable Document.Calculation to, boolean clonePrimaryKey, @Nullable Entity parent) {
        RealmDocumentCalculation realmFrom = (RealmDocumentCalculation) from;
        // newInstance(false, parent) builds placeholder payments and empty lists, and the steps
        // below replace them.
        RealmDocumentCalculation realmTo = (RealmDocumentCalculation) (to == null ? newInstance(false, parent) : to);
        if (clonePrimaryKey) {
            realmTo.set_id(realmFrom.get_id());
        }
        realmTo.setSubTotal(realmFrom.getSubTotal());
        realmTo.setTotalDiscount(realmFrom.getTotalDiscount());
        realmTo.setTotalPayable(realmFrom.getTotalPayable());
        realmTo.setTotalReverseChargeTax(realmFrom.getTotalReverseChargeTax());
        realmTo.setTotal(realmFrom.getTotal());
        realmTo.setTotalTax(realmFrom.getTotalTax());
        realmTo.setSubTotalParts(realmFrom.getSubTotalParts());
        realmTo.setTotalParts(realmFrom.getTotalParts());
        realmTo.setSubTotalLabor(realmFrom.getSubTotalLabor());
        realmTo.setTotalLabor(realmFrom.getTotalLabor());
        realmTo.setWithholdingTaxTotal(realmFrom.getWithholdingTaxTotal());
        realmTo.setWithholdingTaxSubTotal(realmFrom.getWithholdingTaxSubTotal());
        // A null in the source is copied as null instead of keeping the placeholder from
        // newInstance, so the target matches the source field for field.
        if (realmFrom.getPayments() != null) {
            realmTo.setPayments((RealmDocumentCalculationPayments) EntityClassInfo.Companion.from(Document.Calculation.Payments.class).clone(realmFrom.getPayments(), null, clonePrimaryKey, realmTo));
        } else {
            realmTo.setPayments(null);
        }
        realmTo.setTruncated(realmFrom.getTruncated());
        // Items and taxes are rebuilt from the source lists, and each keeps its own id only when
        // clonePrimaryKey is true.
        if (realmFrom.getItems() != null) {
            realmTo.setItems(EntityClassInfo.Companion.cloneList(realmFrom.getItems(), null, clonePrimaryKey));
        } else {
            realmTo.setItems(null);
        }
        if (realmFrom.getTaxes() != null) {
            realmTo.setTaxes(EntityClassInfo.Companion.cloneList(realmFrom.getTaxes(), null, clonePrimaryKey));
        } else {
            realmTo.setTaxes(null);
        }
        return realmTo;
    }

    /**
     * Returns the problem instead of throwing it, and null means valid. It checks id, payments,
     * items and taxes in that order and reports only the first one that is missing; it does not
     * look inside payments or the list elements. An exception thrown by a getter, for example on a
     * Realm object that was deleted, is caught and returned as the result.
     */
    @Nullable
    @Override
    public Exception validate(Document.Calculation entity) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        try {
            if (realmEntity.get_id() == null)
                return new PropertyValidationException("get_id", "java.lang.String", null);
            if (realmEntity.getPayments() == null)
                return new PropertyValidationException("getPayments", "com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments", null);
            if (realmEntity.getItems() == null)
                return new PropertyValidationException("getItems", "java.util.List<com.evmemex.datastore.model.Document.Calculation.Item>", null);
            if (realmEntity.getTaxes() == null)
                return new PropertyValidationException("getTaxes", "java.util.List<com.evmemex.datastore.model.Document.Calculation.Tax>", null);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    /**
     * Removes item and tax rows through the backing RealmLists without calling the item or tax
     * EntityClassInfo. Payments goes through its own cascadeDelete with ignoreParent false, so the
     * payments row is also removed. The calculation itself is deleted last, because reading fields
     * of a Realm object after it is deleted throws.
     */
    @Override
    public void cascadeDelete(Document.Calculation entity, boolean ignoreParent) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        if (realmEntity.get_items() != null) {
            realmEntity.get_items().deleteAllFromRealm();
        }
        if (realmEntity.getPayments() != null) {
            EntityClassInfo.Companion.from(Document.Calculation.Payments.class).cascadeDelete(realmEntity.getPayments(), false);
        }
        if (realmEntity.get_taxes() != null) {
            realmEntity.get_taxes().deleteAllFromRealm();
        }
        // When ignoreParent is true only the children are removed and the calculation row stays.
        if (!ignoreParent) {
            RealmObject.deleteFromRealm(realmEntity);
        }
    }

    /**
     * The result comes only from the children: true if payments is dirty or any item or tax is,
     * with evaluation stopping at the first match. A null entity is never dirty.
     */
    @Override
    public boolean isDirty(Document.Calculation entity) {
        if (entity != null) {
            final Companion companion = EntityClassInfo.Companion;
            if (companion.from(Document.Calculation.Payments.class).isDirty(entity.getPayments()) ||
                companion.anyDirty(entity.getItems()) ||
                companion.anyDirty(entity.getTaxes()))
                return true;
        }
        return false;
    }

    /**
     * The flag is pushed down to payments and to each item and tax; nothing is stored on the
     * calculation itself. With empty item and tax lists, a later isDirty reflects payments alone.
     */
    @Override
    public void setDirty(Document.Calculation entity, boolean dirty) {
        if (entity != null) {
            final Companion companion = EntityClassInfo.Companion;
            companion.from(Document.Calculation.Payments.class).setDirty(entity.getPayments(), dirty);
            // The loops do not check for null, so items and taxes must be non-null, the same rule
            // validate checks.
            final List<Document.Calculation.Item> items = entity.getItems();
            final EntityClassInfo<Document.Calculation.Item> entityClassInfo =
                EntityClassInfo.Companion.from(Document.Calculation.Item.class);
            for (Document.Calculation.Item item : items) {
                entityClassInfo.setDirty(item, dirty);
            }

            final List<Document.Calculation.Tax> taxes = entity.getTaxes();
            final EntityClassInfo<Document.Calculation.Tax> entityClassInfo1 =
                EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
            for (Document.Calculation.Tax tax : taxes) {
                entityClassInfo1.setDirty(tax, dirty);
            }

        }
    }

    /**
     * Mirrors isDirty: true only when payments, an item or a tax reports partial, and false for a
     * null entity.
     */
    @Override
    public boolean isPartial(Document.Calculation entity) {
        if (entity != null) {
            final Companion companion = EntityClassInfo.Companion;
            if (companion.from(Document.Calculation.Payments.class).isPartial(entity.getPayments()) ||
                companion.anyPartial(entity.getItems()) ||
                companion.anyPartial(entity.getTaxes()))
                return true;
        }
        return false;
    }

    /**
     * Mirrors setDirty: the partial flag goes to payments and to every item and tax, and the two
     * lists must be non-null.
     */
    @Override
    public void setPartial(Document.Calculation entity, boolean partial) {
        if (entity != null) {
            final Companion companion = EntityClassInfo.Companion;
            companion.from(Document.Calculation.Payments.class).setPartial(entity.getPayments(), partial);
            final List<Document.Calculation.Item> items = entity.getItems();
            final EntityClassInfo<Document.Calculation.Item> entityClassInfo =
                EntityClassInfo.Companion.from(Document.Calculation.Item.class);
            for (Document.Calculation.Item item : items) {
                entityClassInfo.setPartial(item, partial);
            }

            final List<Document.Calculation.Tax> taxes = entity.getTaxes();
            final EntityClassInfo<Document.Calculation.Tax> entityClassInfo1 =
                EntityClassInfo.Companion.from(Document.Calculation.Tax.class);
            for (Document.Calculation.Tax tax : taxes) {
                entityClassInfo1.setPartial(tax, partial);
            }

        }
    }

    /**
     * Names are Java property names in camelCase, not the JSON names in deserializeFields. The
     * lists are reached through the raw RealmList fields _items and _taxes; a name not listed
     * here, including items or taxes, throws RuntimeException.
     */
    @Override
    public <V> V getFieldValue(Document.Calculation entity,  String fieldName) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        if (fieldName.equals("_id")) return (V) realmEntity.get_id();
        if (fieldName.equals("subTotal")) return (V) (Long) realmEntity.getSubTotal();
        if (fieldName.equals("totalDiscount")) return (V) (Long) realmEntity.getTotalDiscount();
        if (fieldName.equals("totalPayable")) return (V) (Long) realmEntity.getTotalPayable();
        if (fieldName.equals("totalReverseChargeTax")) return (V) (Long) realmEntity.getTotalReverseChargeTax();
        if (fieldName.equals("total")) return (V) (Long) realmEntity.getTotal();
        if (fieldName.equals("totalTax")) return (V) (Long) realmEntity.getTotalTax();
        if (fieldName.equals("subTotalParts")) return (V) (Long) realmEntity.getSubTotalParts();
        if (fieldName.equals("totalParts")) return (V) (Long) realmEntity.getTotalParts();
        if (fieldName.equals("subTotalLabor")) return (V) (Long) realmEntity.getSubTotalLabor();
        if (fieldName.equals("totalLabor")) return (V) (Long) realmEntity.getTotalLabor();
        if (fieldName.equals("withholdingTaxTotal")) return (V) (Long) realmEntity.getWithholdingTaxTotal();
        if (fieldName.equals("withholdingTaxSubTotal")) return (V) (Long) realmEntity.getWithholdingTaxSubTotal();
        if (fieldName.equals("_items")) return (V) realmEntity.get_items();
        if (fieldName.equals("payments")) return (V) realmEntity.getPayments();
        if (fieldName.equals("_taxes")) return (V) realmEntity.get_taxes();
        if (fieldName.equals("truncated")) return (V) (Boolean) realmEntity.getTruncated();
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculation doesn't have field: %s", fieldName));
    }

    /**
     * Each value must already have the field's exact type, and the lists must be RealmLists of the
     * Realm item and tax classes; anything else throws ClassCastException, and an unknown name
     * throws RuntimeException.
     */
    @Override
    public <V> void setFieldValue(Document.Calculation entity, String fieldName, V value) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;
        if (fieldName.equals("_id")) { realmEntity.set_id((String) value); return; }
        if (fieldName.equals("subTotal")) { realmEntity.setSubTotal((Long) value); return; }
        if (fieldName.equals("totalDiscount")) { realmEntity.setTotalDiscount((Long) value); return; }
        if (fieldName.equals("totalPayable")) { realmEntity.setTotalPayable((Long) value); return; }
        if (fieldName.equals("totalReverseChargeTax")) { realmEntity.setTotalReverseChargeTax((Long) value); return; }
        if (fieldName.equals("total")) { realmEntity.setTotal((Long) value); return; }
        if (fieldName.equals("totalTax")) { realmEntity.setTotalTax((Long) value); return; }
        if (fieldName.equals("subTotalParts")) { realmEntity.setSubTotalParts((Long) value); return; }
        if (fieldName.equals("totalParts")) { realmEntity.setTotalParts((Long) value); return; }
        if (fieldName.equals("subTotalLabor")) { realmEntity.setSubTotalLabor((Long) value); return; }
        if (fieldName.equals("totalLabor")) { realmEntity.setTotalLabor((Long) value); return; }
        if (fieldName.equals("withholdingTaxTotal")) { realmEntity.setWithholdingTaxTotal((Long) value); return; }
        if (fieldName.equals("withholdingTaxSubTotal")) { realmEntity.setWithholdingTaxSubTotal((Long) value); return; }
        if (fieldName.equals("_items")) { realmEntity.set_items((RealmList<RealmDocumentCalculationItem>) value); return; }
        if (fieldName.equals("payments")) { realmEntity.setPayments((RealmDocumentCalculationPayments) value); return; }
        if (fieldName.equals("_taxes")) { realmEntity.set_taxes((RealmList<RealmDocumentCalculationTax>) value); return; }
        if (fieldName.equals("truncated")) { realmEntity.setTruncated((Boolean) value); return; }
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocumentCalculation doesn't have field: %s", fieldName));
    }

    /**
     * Delegates to the payments, item and tax EntityClassInfo so each child can set up its own
     * links. The loops need non-null item and tax lists.
     */
    @Override
    public void ensureBacklinks(Document.Calculation entity) {
        RealmDocumentCalculation realmEntity = (RealmDocumentCalculation) entity;

        RealmDocumentCalculationPayments objP = realmEntity.getPayments();
        EntityClassInfo.Companion.from(Document.Calculation.Payments.class).ensureBacklinks(objP);

        for (Document.Calculation.Item objItems : realmEntity.getItems()) {
            EntityClassInfo.Companion.from(Document.Calculation.Item.class).ensureBacklinks(objItems);
        }
        for (Document.Calculation.Tax objTaxes : realmEntity.getTaxes()) {
            EntityClassInfo.Companion.from(Document.Calculation.Tax.class).ensureBacklinks(objTaxes);
        }
    }

    /**
     * Calculations define no server primary key, so this overload, the map overload and the
     * field-name getter all return null.
     */
    @Nullable
    @Override
    public String getServerPrimaryKeyValue(Document.Calculation entity) {
        return null;
    }

    /**
     * Calculations have no unique property either, so both value overloads and the field-name
     * getter return null.
     */
    @Nullable
    @Override
    public String getUniquePropertyValue(Document.Calculation entity) {
        return null;
    }

    /**
     * No DAO class is registered for calculations, so null is returned.
     */
    @Nullable
    @Override
    public Class<? extends Dao<Document.Calculation, ?>> getDaoClass() {
        return null;
    }

    /**
     * No local primary key is read from the JSON map; the id comes from newInstance or from clone.
     */
    @Nullable
    @Override
    public String getLocalPrimaryKeyValue(@NotNull Map<String, ?> map) {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getServerPrimaryKeyValue(@NotNull Map<String, ?> map) {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Nullable
    @Override
    public String getUniquePropertyValue(@NotNull Map<String, ?> map) {
        return null;
    }
}
