/*
 * Maps the Realm-backed DocNumber entity, which has an id and four DocNumberData children
 * (invoice, estimate, purchase order, credit memo), to and from JSON and supports generic
 * persistence operations on it. JSON reading happens in two steps: evaluateJsonMap parses the
 * stream into a map of JsonMapEntity values, then applyJsonMap pushes each entry into the matching
 * existing child. Nearly every other operation, including create, clone, delete, dirty and partial
 * flags, and back-links, delegates to the DocNumberData class info once per child. Base objects
 * are cast to RealmDocNumber, so only that implementation may be passed in.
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
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentPresetSettingsDocNumberEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.DocNumber> {

    /**
     * Whitelist of JSON keys that evaluateJsonMap will parse, each mapped to the Gson type it is
     * read as. It is filled once in the static block and only read afterwards. The keys are the
     * snake_case wire names, not the camelCase names used by getFieldValue.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();
    static {
        
        deserializeFields.put("invoice", new TypeToken<JsonMapEntity<DocumentPresetSettings.DocNumber.DocNumberData>>() {});
        deserializeFields.put("estimate", new TypeToken<JsonMapEntity<DocumentPresetSettings.DocNumber.DocNumberData>>() {});
        deserializeFields.put("purchase_order", new TypeToken<JsonMapEntity<DocumentPresetSettings.DocNumber.DocNumberData>>() {});
        deserializeFields.put("credit_memo", new TypeToken<JsonMapEntity<DocumentPresetSettings.DocNumber.DocNumberData>>() {});
    }

    @Override
    public Class<DocumentPresetSettings.DocNumber> getEntityClass() {
        return DocumentPresetSettings.DocNumber.class;
    }

    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A JSON null yields an empty map rather than null, so applyJsonMap later sees no keys and
        // changes nothing.
        Map<String, Object> map = new HashMap<String, Object>();

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys get no token and are skipped. For example, {"invoice":{...},"foo":1}
            // produces a map holding only "invoice".
            TypeToken typeToken = deserializeFields.get(name);

            if (typeToken != null) {
                // Each child is read as a JsonMapEntity wrapper rather than as a DocNumberData, so
                // it stays a raw map until applyJsonMap runs.
                map.put(name, (gson.getAdapter(typeToken)).read(reader));
            } else {
                reader.skipValue();
            }
        }
        // endObject must follow the loop; together with skipValue it leaves the reader positioned
        // just after this object for the caller.
        reader.endObject();

        return map;
    }

    @Override
    public void applyJsonMap(DocumentPresetSettings.DocNumber base, Map<String, ?> map, boolean copyId) {
        // Only keys present in the map are applied, so a partial JSON payload leaves the other
        // children untouched. Each entry is written into the existing child object rather than
        // into a new one, and copyId is passed down unchanged.
        RealmDocNumber self = (RealmDocNumber)base;
        JsonMapEntity mapEntity;
        
        if (map.containsKey("invoice")) {
            // The cast relies on evaluateJsonMap having stored a JsonMapEntity under this key; a
            // map built any other way throws ClassCastException here.
            mapEntity = (JsonMapEntity) map.get("invoice");
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class)
                    .applyJsonMap(self.getInvoice(), mapEntity.getMap(), copyId);
        }
        if (map.containsKey("estimate")) {
            mapEntity = (JsonMapEntity) map.get("estimate");
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class)
                    .applyJsonMap(self.getEstimate(), mapEntity.getMap(), copyId);
        }
        if (map.containsKey("purchase_order")) {
            mapEntity = (JsonMapEntity) map.get("purchase_order");
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class)
                    .applyJsonMap(self.getPurchaseOrder(), mapEntity.getMap(), copyId);
        }
        if (map.containsKey("credit_memo")) {
            mapEntity = (JsonMapEntity) map.get("credit_memo");
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class)
                    .applyJsonMap(self.getCreditMemo(), mapEntity.getMap(), copyId);
        }
    }

    @Override
    public void copyToJson(DocumentPresetSettings.DocNumber base, Gson gson, JsonWriter writer) throws IOException {
        // Writes JSON null for a missing entity, matching the null branch in evaluateJsonMap.
        if (base == null) {
            writer.nullValue();
            return;
        }
        RealmDocNumber self = (RealmDocNumber)base;

        // All four keys are always written, whatever their values, using the same snake_case names
        // that evaluateJsonMap accepts. Unlike the read side, each child is written directly
        // through the DocNumberData adapter.
        writer.beginObject();
        writer.name("invoice");
        gson.getAdapter(new TypeToken<DocumentPresetSettings.DocNumber.DocNumberData>() {}).write(writer, self.getInvoice());
        writer.name("estimate");
        gson.getAdapter(new TypeToken<DocumentPresetSettings.DocNumber.DocNumberData>() {}).write(writer, self.getEstimate());
        writer.name("purchase_order");
        gson.getAdapter(new TypeToken<DocumentPresetSettings.DocNumber.DocNumberData>() {}).write(writer, self.getPurchaseOrder());
        writer.name("credit_memo");
        gson.getAdapter(new TypeToken<DocumentPresetSettings.DocNumber.DocNumberData>() {}).write(writer, self.getCreditMemo());
        writer.endObject();
    }

    @Override
    public DocumentPresetSettings.DocNumber newInstance(boolean managed, Entity parent) {
        // Builds a complete object: a fresh generated id, plus four new children created with the
        // same managed flag and with this DocNumber as their parent.
        RealmDocNumber self = new RealmDocNumber();
        self.set_id(Entity.Companion.generateId());
        
        self.setInvoice((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).newInstance(managed, self));
        self.setEstimate((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).newInstance(managed, self));
        self.setPurchaseOrder((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).newInstance(managed, self));
        self.setCreditMemo((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).newInstance(managed, self));

        // The shared init block runs only after all four children are attached, so it operates on
        // a fully populated object.
        DocumentPresetSettings.DocNumber.Companion.getInitBlock().invoke(self);

        return self;
    }

    @Override
    public DocumentPresetSettings.DocNumber clone(DocumentPresetSettings.DocNumber base, DocumentPresetSettings.DocNumber other, boolean copyId, Entity parent) {
        RealmDocNumber self = (RealmDocNumber) base;
        // When no target is given, a new unmanaged instance is created. It already has its own
        // generated id and fresh children, which the steps below then overwrite.
        RealmDocNumber dest = (RealmDocNumber) (other != null ? other : newInstance(false, parent));

        // Without copyId the destination keeps its own generated id, so the clone is a distinct
        // entity; with copyId both share the source's id.
        if (copyId) {
            dest.set_id(self.get_id());
        }

        RealmDocNumberData invoice = self.getInvoice();
        // Each non-null child is deep-cloned into a new object (null target) parented to dest. A
        // null child in the source clears the destination's child, replacing any fresh one from
        // newInstance.
        if (invoice != null) {
            dest.setInvoice((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).clone(invoice, null, copyId, dest));
        } else {
            dest.setInvoice(null);
        }

        RealmDocNumberData estimate = self.getEstimate();
        if (estimate != null) {
            dest.setEstimate((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).clone(estimate, null, copyId, dest));
        } else {
            dest.setEstimate(null);
        }

        RealmDocNumberData purchaseOrder = self.getPurchaseOrder();
        if (purchaseOrder != null) {
            dest.setPurchaseOrder((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).clone(purchaseOrder, null, copyId, dest));
        } else {
            dest.setPurchaseOrder(null);
        }

        RealmDocNumberData creditMemo = self.getCreditMemo();
        if (creditMemo != null) {
            dest.setCreditMemo((RealmDocNumberData) EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).clone(creditMemo, null, copyId, dest));
        } else {
            dest.setCreditMemo(null);
        }

        return dest;
    }

    /**
     * This entity defines no DAO, unique property or primary key. This method and the seven after
     * it all return null.
     */
    @Override
    public Class<? extends Dao<DocumentPresetSettings.DocNumber, ?>> getDaoClass() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(DocumentPresetSettings.DocNumber base) {
        return null;
    }

    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> map) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(DocumentPresetSettings.DocNumber entity) {
        return null;
    }

    @Override
    public Exception validate(DocumentPresetSettings.DocNumber base) {
        // Checks run in a fixed order (id, invoice, estimate, purchase order, credit memo), and
        // only the first failure is returned; null means valid. The reported property name is the
        // getter name, for example "getInvoice".
        RealmDocNumber self = (RealmDocNumber) base;

        try {
            if (self.get_id() == null) {
                return new PropertyValidationException("get_id", "java.lang.String", null);
            }

            if (self.getInvoice() == null) {
                return new PropertyValidationException("getInvoice", "com.evmemex.datastore.realm.entity.RealmDocNumberData", null);
            }

            if (self.getEstimate() == null) {
                return new PropertyValidationException("getEstimate", "com.evmemex.datastore.realm.entity.RealmDocNumberData", null);
            }

            if (self.getPurchaseOrder() == null) {
                return new PropertyValidationException("getPurchaseOrder", "com.evmemex.datastore.realm.entity.RealmDocNumberData", null);
            }

            if (self.getCreditMemo() == null) {
                return new PropertyValidationException("getCreditMemo", "com.evmemex.datastore.realm.entity.RealmDocNumberData", null);
            }

            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    public void cascadeDelete(DocumentPresetSettings.DocNumber base, boolean userContext) {
        RealmDocNumber self = (RealmDocNumber)base;
        // The four DocNumberData children are always deleted; the DocNumber itself is removed only
        // outside a user context.
        EntityClassInfo<DocumentPresetSettings.DocNumber.DocNumberData> data = EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class);
        // Children are always deleted with userContext false, whatever flag the caller passed in.
        if (self.getInvoice() != null) data.cascadeDelete(self.getInvoice(), false);
        if (self.getEstimate() != null) data.cascadeDelete(self.getEstimate(), false);
        if (self.getPurchaseOrder() != null) data.cascadeDelete(self.getPurchaseOrder(), false);
        if (self.getCreditMemo() != null) data.cascadeDelete(self.getCreditMemo(), false);
        if (!userContext) {
            // Runs after the children are handled, so their references are read while this object
            // is still live in the Realm.
            RealmObject.deleteFromRealm(self);
        }
    }

    @Override
    public boolean isDirty(DocumentPresetSettings.DocNumber base) {
        // Dirty state here is derived entirely from the four children; the || stops at the first
        // child that reports dirty.
        if (base == null) {
            return false;
        }

        return (EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isDirty(base.getInvoice())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isDirty(base.getEstimate())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isDirty(base.getPurchaseOrder())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isDirty(base.getCreditMemo()));
    }

    @Override
    public void setDirty(DocumentPresetSettings.DocNumber base, boolean dirty) {
        if (base == null) {
            return;
        }

        // The same flag is pushed to all four children, with no check for null children at this
        // level.
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setDirty(base.getInvoice(), dirty);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setDirty(base.getEstimate(), dirty);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setDirty(base.getPurchaseOrder(), dirty);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setDirty(base.getCreditMemo(), dirty);
    }

    @Override
    public boolean isPartial(DocumentPresetSettings.DocNumber base) {
        // Same pattern as isDirty: the entity counts as partial as soon as any child reports
        // partial.
        if (base == null) {
            return false;
        }

        return (EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isPartial(base.getInvoice())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isPartial(base.getEstimate())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isPartial(base.getPurchaseOrder())
                || EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).isPartial(base.getCreditMemo()));
    }

    @Override
    public void setPartial(DocumentPresetSettings.DocNumber base, boolean partial) {
        if (base == null) {
            return;
        }

        // Sets the partial flag on each of the four children.
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setPartial(base.getInvoice(), partial);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setPartial(base.getEstimate(), partial);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setPartial(base.getPurchaseOrder(), partial);
        EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).setPartial(base.getCreditMemo(), partial);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> V getFieldValue(DocumentPresetSettings.DocNumber base, String fieldName) {
        RealmDocNumber self = (RealmDocNumber)base;

        // Field names here are the camelCase property names ("purchaseOrder", "creditMemo"), not
        // the JSON keys ("purchase_order", "credit_memo"). Passing a JSON key reaches the
        // exception at the end.
        if (fieldName.equals("_id")) {
            // The cast to V is unchecked, so a caller expecting the wrong type fails at its own
            // use site with a ClassCastException, not here.
            return (V) self.get_id();
        }

        if (fieldName.equals("invoice")) {
            return (V) self.getInvoice();
        }

        if (fieldName.equals("estimate")) {
            return (V) self.getEstimate();
        }

        if (fieldName.equals("purchaseOrder")) {
            return (V) self.getPurchaseOrder();
        }

        if (fieldName.equals("creditMemo")) {
            return (V) self.getCreditMemo();
        }

        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocNumber doesn't have field: %s", fieldName));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void setFieldValue(DocumentPresetSettings.DocNumber base, String fieldName, V fieldValue) {
        RealmDocNumber self = (RealmDocNumber)base;

        // Accepts the same names as getFieldValue. The value is cast to String or
        // RealmDocNumberData, so a wrong type throws ClassCastException before anything is
        // assigned.
        if (fieldName.equals("_id")) {
            self.set_id((String)fieldValue);
            return;
        }

        if (fieldName.equals("invoice")) {
            self.setInvoice((RealmDocNumberData)fieldValue);
            return;
        }

        if (fieldName.equals("estimate")) {
            self.setEstimate((RealmDocNumberData)fieldValue);
            return;
        }

        if (fieldName.equals("purchaseOrder")) {
            self.setPurchaseOrder((RealmDocNumberData)fieldValue);
            return;
        }

        if (fieldName.equals("creditMemo")) {
            self.setCreditMemo((RealmDocNumberData)fieldValue);
            return;
        }

        // Any unrecognised name is rejected rather than ignored, so a misspelled field fails
        // loudly.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmDocNumber doesn't have field: %s", fieldName));
    }

    @Override
    public void ensureBacklinks(DocumentPresetSettings.DocNumber base) {
        // The DocNumber sets up no links of its own here; it only asks the DocNumberData info to
        // ensure back-links for each child, passing the child even if it is null.
        RealmDocNumber self = (RealmDocNumber)base;
        {
            RealmDocNumberData obj = self.getInvoice();
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).ensureBacklinks(obj);
        }
        {
            RealmDocNumberData obj = self.getEstimate();
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).ensureBacklinks(obj);
        }
        {
            RealmDocNumberData obj = self.getPurchaseOrder();
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).ensureBacklinks(obj);
        }
        {
            RealmDocNumberData obj = self.getCreditMemo();
            EntityClassInfo.Companion.from(DocumentPresetSettings.DocNumber.DocNumberData.class).ensureBacklinks(obj);
        }
    }
}
