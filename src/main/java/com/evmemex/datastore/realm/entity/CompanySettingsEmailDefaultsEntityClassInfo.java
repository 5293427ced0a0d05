/*
 * Converts the email-defaults entity between JSON, its Realm-backed object and the generic entity
 * machinery; the entity has two boolean flags and six nested email templates. evaluateJsonMap
 * reads incoming JSON into a map holding only the known keys. applyJsonMap then writes that map
 * onto a RealmEmailDefaults, creating, merging or clearing the nested templates as the map says.
 * copyToJson goes the other way. Clone, delete, dirty, partial and backlink handling each repeat
 * one step per template and hand it to the EmailTemplate class info, so any change to the template
 * properties must be repeated in every method that lists them.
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
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.MutableCompanySettings;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * applyJsonMap, copyToJson, clone, validate, cascadeDelete, the two field accessors and
 * ensureBacklinks cast the entity to RealmEmailDefaults, so passing any other EmailDefaults
 * implementation to them throws ClassCastException.
 */
public class CompanySettingsEmailDefaultsEntityClassInfo implements EntityClassInfo<CompanySettings.EmailDefaults> {
    
    /**
     * Holds every JSON key that evaluateJsonMap keeps, each paired with the Gson type its value is
     * decoded to; any key not listed here is dropped on read. Flags decode as Boolean. Templates
     * decode as a JsonMapEntity wrapping the raw field map, so the nested class info can apply it
     * later. The keys are snake_case JSON names, not the property names that getFieldValue and
     * setFieldValue take.
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        deserializeFields.put("use_default", new TypeToken<Boolean>() { });
        deserializeFields.put("include_payment_notification", new TypeToken<Boolean>() { });
        // The JSON key "default" corresponds to the property reached through getDefaultEmail and
        // _defaultEmail.
        deserializeFields.put("default", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
        deserializeFields.put("invoice", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
        deserializeFields.put("estimate", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
        deserializeFields.put("purchase_order", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
        deserializeFields.put("credit_memo", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
        deserializeFields.put("statement", new TypeToken<JsonMapEntity<CompanySettings.EmailTemplate>>() { });
    }

    @Override
    public Class<CompanySettings.EmailDefaults> getEntityClass() {
        return CompanySettings.EmailDefaults.class;
    }

    /**
     * This getter returns null, and so do the other key getters below, so no server key, unique
     * property or local key value is ever reported for this entity.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        return null;
    }

    @Override
    public String getUniquePropertyFieldName() {
        return null;
    }

    /**
     * The map never holds _id, because evaluateJsonMap has no entry for it, so the locally
     * generated id cannot be taken from JSON here.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> objectMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> objectMap) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(Map<String, ?> objectMap) {
        return null;
    }

    @Override
    public String getServerPrimaryKeyValue(CompanySettings.EmailDefaults object) {
        return null;
    }

    @Override
    public String getUniquePropertyValue(CompanySettings.EmailDefaults object) {
        return null;
    }

    /**
     * Turns one JSON value into a map keyed by JSON name. For example, {"use_default": true,
     * "foo": 1, "statement": {...}} gives a two-entry map holding use_default and statement, and
     * foo is skipped. A JSON null gives an empty map rather than null, which applyJsonMap treats
     * as "change nothing". If a key appears twice, the HashMap keeps the later value.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        Map<String, Object> objectMap = new HashMap<>();
        
        // The null token must be consumed so the reader is left just past this value for the
        // caller.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return objectMap;
        }

        // Any token other than null or an object makes beginObject throw IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // The lookup is exact and case-sensitive, so "Use_Default" would be skipped.
            TypeToken typeToken = deserializeFields.get(name);
            if (typeToken != null) {
                // The adapter comes from the Gson that was passed in, so how nested templates are
                // decoded depends on how that Gson handles JsonMapEntity.
                TypeAdapter adapter = gson.getAdapter(typeToken);
                Object value = adapter.read(reader);
                objectMap.put(name, value);
            } else {
                // skipValue consumes the whole value, nested objects and arrays included, which
                // keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object just as in
        // the null case.
        reader.endObject();

        return objectMap;
    }

    /**
     * Applies only the keys present in the map, so properties whose keys are absent keep their
     * current values; an empty map changes nothing. A template key holding null clears that
     * template. A template key holding a value merges that value into the existing template, or
     * into a new one if none exists. isNewObject is passed unchanged to the nested applyJsonMap.
     */
    @Override
    public void applyJsonMap(CompanySettings.EmailDefaults object, Map<String, ?> objectMap, boolean isNewObject) {
        RealmEmailDefaults superObject = (RealmEmailDefaults)object;
        
        // containsKey is used instead of a null check on get, so that a key present with a null
        // value is still applied.
        if (objectMap.containsKey("use_default")) {
            Boolean value = (Boolean)objectMap.get("use_default");
            superObject.setUseDefault(value);
        }

        if (objectMap.containsKey("include_payment_notification")) {
            Boolean value = (Boolean)objectMap.get("include_payment_notification");
            superObject.setIncludePaymentNotification(value);
        }

        // The existing template is reused so the nested applyJsonMap merges into it; fields that
        // the nested map leaves out keep their values.
        if (objectMap.containsKey("default")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("default");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getDefaultEmail();

            if (jsonMapObject != null) {
                if (value == null) {
                    // A missing template is created with withValues true and this object as
                    // parent, and it is attached before its fields are applied.
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setDefaultEmail(value);
                }
                // getMap hands the raw nested field map to the EmailTemplate class info, which
                // applies it by the same present-keys-only rule.
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                // This branch runs only when the key is present with a null value, and it removes
                // the template from this object.
                superObject.setDefaultEmail(null);
            }
        }

        // These are the same create, merge or clear steps as for "default"; the blocks for
        // estimate, purchase_order, credit_memo and statement below repeat them.
        if (objectMap.containsKey("invoice")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("invoice");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getInvoice();

            if (jsonMapObject != null) {
                if (value == null) {
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setInvoice(value);
                }
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                superObject.setInvoice(null);
            }
        }

        if (objectMap.containsKey("estimate")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("estimate");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getEstimate();

            if (jsonMapObject != null) {
                if (value == null) {
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setEstimate(value);
                }
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                superObject.setEstimate(null);
            }
        }

        if (objectMap.containsKey("purchase_order")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("purchase_order");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getPurchaseOrder();

            if (jsonMapObject != null) {
                if (value == null) {
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setPurchaseOrder(value);
                }
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                superObject.setPurchaseOrder(null);
            }
        }

        if (objectMap.containsKey("credit_memo")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("credit_memo");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getCreditMemo();

            if (jsonMapObject != null) {
                if (value == null) {
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setCreditMemo(value);
                }
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                superObject.setCreditMemo(null);
            }
        }

        if (objectMap.containsKey("statement")) {
            JsonMapEntity<CompanySettings.EmailTemplate> jsonMapObject = (JsonMapEntity<CompanySettings.EmailTemplate>)objectMap.get("statement");
            EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
            MutableCompanySettings.MutableEmailTemplate value = superObject.getStatement();

            if (jsonMapObject != null) {
                if (value == null) {
                    value = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.newInstance(true, superObject);
                    superObject.setStatement(value);
                }
                entityClassInfo.applyJsonMap(value, jsonMapObject.getMap(), isNewObject);
            } else {
                superObject.setStatement(null);
            }
        }
    }

    /**
     * Names all eight keys every time, even where a value is null. Whether a null value actually
     * appears in the output depends on the JsonWriter's serializeNulls setting. Nested templates
     * are written by Gson's adapter for EmailTemplate, not through JsonMapEntity, so that adapter
     * decides their layout. A null object is written as JSON null, which evaluateJsonMap reads
     * back as an empty map.
     */
    @Override
    public void copyToJson(CompanySettings.EmailDefaults object, Gson gson, JsonWriter out) throws IOException {
        if (object == null) {
            out.nullValue();
            return;
        }

        RealmEmailDefaults superObject = (RealmEmailDefaults)object;
        out.beginObject();

        // The order of the names below fixes the key order in the output.
        out.name("use_default");
        gson.getAdapter(new TypeToken<Boolean>() { }).write(out, superObject.getUseDefault());

        out.name("include_payment_notification");
        gson.getAdapter(new TypeToken<Boolean>() { }).write(out, superObject.getIncludePaymentNotification());

        out.name("default");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getDefaultEmail());

        out.name("invoice");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getInvoice());

        out.name("estimate");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getEstimate());

        out.name("purchase_order");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getPurchaseOrder());

        out.name("credit_memo");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getCreditMemo());

        out.name("statement");
        gson.getAdapter(new TypeToken<CompanySettings.EmailTemplate>() { }).write(out, superObject.getStatement());

        out.endObject();
    }

    /**
     * withValues and parentObject are ignored. Each new instance gets a freshly generated _id
     * first, and only then runs the shared EmailDefaults init block.
     */
    @Override
    public CompanySettings.EmailDefaults newInstance(boolean withValues, Entity parentObject) {
        RealmEmailDefaults object = new RealmEmailDefaults();
        object.set_id(Entity.Companion.generateId());
        
        CompanySettings.EmailDefaults.Companion.getInitBlock().invoke(object);

        return object;
    }

    /**
     * Makes a deep copy: both flags are copied; each non-null template is cloned into a new
     * template whose parent is the copy; each null template is cleared on the copy. A given
     * cloneObject is overwritten in place and returned. Otherwise newInstance builds the copy with
     * a new _id. copyPrimaryKey is also passed to every nested clone.
     */
    @Override
    public CompanySettings.EmailDefaults clone(CompanySettings.EmailDefaults object, CompanySettings.EmailDefaults cloneObject, boolean copyPrimaryKey, Entity parentObject) {
        RealmEmailDefaults superObject = (RealmEmailDefaults)object;
        // A fresh object from newInstance already has its own generated _id, so when
        // copyPrimaryKey is false the copy keeps an id that differs from the source's.
        RealmEmailDefaults superCloneObject = (RealmEmailDefaults)(cloneObject != null ? cloneObject : newInstance(false, parentObject));

        if (copyPrimaryKey) {
            // With copyPrimaryKey true, the source's _id replaces whatever id the target had,
            // including one that cloneObject brought in.
            superCloneObject.set_id(superObject.get_id());
        }

        /// use_default:(Boolean)
        superCloneObject.setUseDefault(superObject.getUseDefault());

        /// include_payment_notification:(Boolean)
        superCloneObject.setIncludePaymentNotification(superObject.getIncludePaymentNotification());

        /// default:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getDefaultEmail();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                // Passing null as the nested cloneObject makes the EmailTemplate class info build
                // a new template, so the copy gets its own template object instead of the
                // source's.
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setDefaultEmail(cloneValue);
            } else {
                // Clearing matters when cloneObject is reused: without it, a template the target
                // already held would survive the copy.
                superCloneObject.setDefaultEmail(null);
            }
        }

        /// invoice:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getInvoice();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setInvoice(cloneValue);
            } else {
                superCloneObject.setInvoice(null);
            }
        }

        /// estimate:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getEstimate();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setEstimate(cloneValue);
            } else {
                superCloneObject.setEstimate(null);
            }
        }

        /// purchase_order:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getPurchaseOrder();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setPurchaseOrder(cloneValue);
            } else {
                superCloneObject.setPurchaseOrder(null);
            }
        }

        /// credit_memo:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getCreditMemo();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setCreditMemo(cloneValue);
            } else {
                superCloneObject.setCreditMemo(null);
            }
        }

        /// statement:(EmailTemplate)
        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getStatement();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                MutableCompanySettings.MutableEmailTemplate cloneValue = (MutableCompanySettings.MutableEmailTemplate) entityClassInfo.clone(value, null, copyPrimaryKey, superCloneObject);
                superCloneObject.setStatement(cloneValue);
            } else {
                superCloneObject.setStatement(null);
            }
        }

        return superCloneObject;
    }

    /**
     * Returns null, so no DAO class is given for this entity.
     */
    @Override
    public Class<? extends Dao<CompanySettings.EmailDefaults, ?>> getDaoClass() {
        return null;
    }

    /**
     * Reports a problem by returning it rather than throwing it, and null means the object is
     * valid. Only _id is checked; the flags and templates are not.
     */
    @Override
    public Exception validate(CompanySettings.EmailDefaults object) {
        RealmEmailDefaults superObject = (RealmEmailDefaults)object;

        try {
            if (superObject.get_id() == null) {
                // A missing _id is reported as a PropertyValidationException naming get_id and
                // String.
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            }
        } catch(Exception e) {
            // Anything thrown while checking, such as by the Realm getter, is also returned to the
            // caller instead of propagating.
            return e;
        }
        
        return null;
    }

    /**
     * Deletes the children before the parent. Each non-null template goes to its class info with
     * isLastInList false. This object is then deleted from Realm only when isLastInList is false;
     * Realm requires deleteFromRealm to run inside a write transaction. Templates are read through
     * the raw fields typed RealmEmailTemplate.
     */
    @Override
    public void cascadeDelete(CompanySettings.EmailDefaults object, boolean isLastInList) {
        RealmEmailDefaults superObject = (RealmEmailDefaults)object;

        {
            // This reads the raw _defaultEmail field, where the other methods use the
            // getDefaultEmail getter.
            RealmEmailTemplate value = superObject.get_defaultEmail();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        {
            RealmEmailTemplate value = superObject.get_invoice();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        {
            RealmEmailTemplate value = superObject.get_estimate();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        {
            RealmEmailTemplate value = superObject.get_purchaseOrder();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        {
            RealmEmailTemplate value = superObject.get_creditMemo();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        {
            RealmEmailTemplate value = superObject.get_statement();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.cascadeDelete(value, false);
            }
        }

        if (!isLastInList) {
            RealmEmailDefaults rObject = (RealmEmailDefaults)object;
            // The template links were read before this call, because a Realm object can no longer
            // be read once it has been deleted.
            RealmObject.deleteFromRealm(rObject);
        }
    }

    /**
     * Takes the dirty state only from the six templates, and the flags are never consulted. The
     * result is true as soon as one template reports dirty, and the || chain stops there. A null
     * object gives false.
     */
    @Override
    public boolean isDirty(CompanySettings.EmailDefaults object) {
        boolean isDirty = false;

        if (object != null) {
            // Each getter's result, which may be null, is passed directly to the nested isDirty.
            if (EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getDefaultEmail())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getInvoice())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getEstimate())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getPurchaseOrder())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getCreditMemo())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isDirty(object.getStatement())) {
                isDirty = true;
            }
        }

        return isDirty;
    }

    /**
     * Sets the same flag on all six templates, including null ones, and stores nothing on this
     * object itself.
     */
    @Override
    public void setDirty(CompanySettings.EmailDefaults object, boolean isDirty) {
        if (object != null) {
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getDefaultEmail(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getInvoice(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getEstimate(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getPurchaseOrder(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getCreditMemo(), isDirty);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setDirty(object.getStatement(), isDirty);
        }
    }

    /**
     * Follows the same rule as isDirty: true if any template reports partial, and false for a null
     * object.
     */
    @Override
    public boolean isPartial(CompanySettings.EmailDefaults object) {
        boolean isPartial = false;
        
        if (object != null) {
            if (EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getDefaultEmail())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getInvoice())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getEstimate())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getPurchaseOrder())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getCreditMemo())
                    || EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).isPartial(object.getStatement())) {
                isPartial = true;
            }
        }

        return isPartial;
    }

    /**
     * Sets the same partial flag on all six templates, null ones included.
     */
    @Override
    public void setPartial(CompanySettings.EmailDefaults object, boolean isPartial) {
        if (object != null) {
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getDefaultEmail(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getInvoice(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getEstimate(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getPurchaseOrder(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getCreditMemo(), isPartial);
            EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class).setPartial(object.getStatement(), isPartial);
        }
    }

    /**
     * Takes Realm property names such as useDefault or _defaultEmail, not JSON keys; "use_default"
     * or "default" falls through to the exception. Template fields are returned as raw
     * RealmEmailTemplate objects. The cast to V is unchecked, so a wrong expected type fails only
     * where the caller uses the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V> V getFieldValue(CompanySettings.EmailDefaults object, String fieldName) {
        RealmEmailDefaults rObject = (RealmEmailDefaults)object;
        
        if (fieldName.equals("_id")) {
            return (V)rObject.get_id();
        }

        if (fieldName.equals("useDefault")) {
            // Boolean.valueOf boxes the flag so that it fits the generic return type.
            return (V)Boolean.valueOf(rObject.getUseDefault());
        }

        if (fieldName.equals("includePaymentNotification")) {
            return (V)Boolean.valueOf(rObject.getIncludePaymentNotification());
        }

        if (fieldName.equals("_defaultEmail")) {
            return (V)rObject.get_defaultEmail();
        }

        if (fieldName.equals("_invoice")) {
            return (V)rObject.get_invoice();
        }

        if (fieldName.equals("_estimate")) {
            return (V)rObject.get_estimate();
        }

        if (fieldName.equals("_purchaseOrder")) {
            return (V)rObject.get_purchaseOrder();
        }

        if (fieldName.equals("_creditMemo")) {
            return (V)rObject.get_creditMemo();
        }

        if (fieldName.equals("_statement")) {
            return (V)rObject.get_statement();
        }

        // An unknown name throws an unchecked RuntimeException rather than returning null.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmEmailDefaults doesn't have field: %s", fieldName));
    }

    /**
     * Takes the same names as getFieldValue. Each value is cast to its property's type, so _id
     * needs a String, the flags need Boolean, and the templates need RealmEmailTemplate instances;
     * any other type throws ClassCastException.
     */
    @Override
    public <V> void setFieldValue(CompanySettings.EmailDefaults object, String fieldName, V value) {
        RealmEmailDefaults rObject = (RealmEmailDefaults)object;
        
        if (fieldName.equals("_id")) {
            rObject.set_id((String)value);
        } else if (fieldName.equals("useDefault")) {
            rObject.setUseDefault((Boolean)value);
        } else if (fieldName.equals("includePaymentNotification")) {
            rObject.setIncludePaymentNotification((Boolean)value);
        } else if (fieldName.equals("_defaultEmail")) {
            rObject.set_defaultEmail((RealmEmailTemplate)value);
        } else if (fieldName.equals("_invoice")) {
            rObject.set_invoice((RealmEmailTemplate)value);
        } else if (fieldName.equals("_estimate")) {
            rObject.set_estimate((RealmEmailTemplate)value);
        } else if (fieldName.equals("_purchaseOrder")) {
            rObject.set_purchaseOrder((RealmEmailTemplate)value);
        } else if (fieldName.equals("_creditMemo")) {
            rObject.set_creditMemo((RealmEmailTemplate)value);
        } else if (fieldName.equals("_statement")) {
            rObject.set_statement((RealmEmailTemplate)value);
        } else {
            // An unknown name throws just as in getFieldValue, and nothing is changed.
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmEmailDefaults doesn't have field: %s", fieldName));
        }
    }

    /**
     * Calls ensureBacklinks on each non-null template through its class info; this object's own
     * fields are not touched.
     */
    @Override
    public void ensureBacklinks(CompanySettings.EmailDefaults object) {
        RealmEmailDefaults superObject = (RealmEmailDefaults)object;

        {
            // A null template is skipped, so the nested ensureBacklinks never receives null here.
            MutableCompanySettings.MutableEmailTemplate value = superObject.getDefaultEmail();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }

        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getInvoice();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }

        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getEstimate();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }

        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getPurchaseOrder();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }

        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getCreditMemo();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }

        {
            MutableCompanySettings.MutableEmailTemplate value = superObject.getStatement();
            if (value != null) {
                EntityClassInfo<CompanySettings.EmailTemplate> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailTemplate.class);
                entityClassInfo.ensureBacklinks(value);
            }
        }
    }

}
