/*
 * Converts company settings between JSON, a Realm-backed object tree and generic property access,
 * and manages that tree's lifecycle. Incoming JSON is read by evaluateJsonMap into a map keyed by
 * JSON names, with each value typed from the static deserializeFields table. applyJsonMap then
 * writes that map onto an existing RealmCompanySettings, and copyToJson writes the same names back
 * out. Nested settings objects and the tax list are handed to the EntityClassInfo looked up for
 * each nested class, so newInstance, clone, cascadeDelete, the dirty and partial methods and
 * ensureBacklinks all walk the same set of children. applyJsonMap updates nested objects in place,
 * so they must already exist, as newInstance makes sure they do.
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
import com.evmemex.datastore.model.Tax;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; only the static field table is shared, so one instance can serve any
 * number of entities. Nested class infos are looked up through EntityClassInfo.Companion.from on
 * every call rather than kept in fields. Many methods cast their argument to RealmCompanySettings,
 * so any other CompanySettings implementation fails there with ClassCastException.
 */
public class CompanySettingsEntityClassInfo implements EntityClassInfo<CompanySettings> {
    // JSON field name -> type its value is read as; fields not listed here are skipped
    private static final Map<String, TypeToken> deserializeFields = new HashMap<>();

    static {
        // Only keys listed here ever reach applyJsonMap. A new JSON field needs an entry here as
        // well as a branch in applyJsonMap, or it is skipped without any error.
        deserializeFields.put("country", new TypeToken<String>() {});
        deserializeFields.put("tax_year_start", new TypeToken<JsonMapEntity<CompanySettings.TaxYearStart>>() {});
        deserializeFields.put("withholding_tax", new TypeToken<JsonMapEntity<CompanySettings.WithholdingTax>>() {});
        deserializeFields.put("email_defaults", new TypeToken<JsonMapEntity<CompanySettings.EmailDefaults>>() {});
        deserializeFields.put("payment_reminders", new TypeToken<JsonMapEntity<CompanySettings.PaymentReminders>>() {});
        deserializeFields.put("product_name_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("invoice_unopened_reminders_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("save_items", new TypeToken<Boolean>() {});
        deserializeFields.put("mfa_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("profile_enabled", new TypeToken<Boolean>() {});
        deserializeFields.put("payment_review_enabled", new TypeToken<Boolean>() {});
        // Taxes arrive as an array, and each element is kept as a JsonMapEntity so that its fields
        // can later be applied to a newly created Tax rather than decoded straight into one.
        deserializeFields.put("taxes", new TypeToken<List<JsonMapEntity<Tax>>>() {});
        deserializeFields.put("payments", new TypeToken<JsonMapEntity<CompanySettings.Payments>>() {});
        // Unlike the other nested settings, this value is decoded directly into a ReceiptsToggle
        // by Gson and later stored with setPaymentReceipts. It does not go through a sub-entity's
        // applyJsonMap.
        deserializeFields.put("manual_payment_receipts_enabled", new TypeToken<CompanySettings.ReceiptsToggle>() {});
        deserializeFields.put("client_financing", new TypeToken<JsonMapEntity<CompanySettings.ClientFinancingPilot>>() {});
        deserializeFields.put("deposit_toggle", new TypeToken<JsonMapEntity<CompanySettings.DocumentDepositDefaults>>() {});
    }

    /**
     * Returns the model interface, not the RealmCompanySettings class that most other methods here
     * cast to.
     */
    @Override
    public Class<CompanySettings> getEntityClass() {
        return CompanySettings.class;
    }

    /**
     * First of two steps for JSON input. It only decodes values and never touches an entity;
     * applyJsonMap does the writing afterwards.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader jsonReader) throws IOException {
        // The result holds only the known keys that were present in the input. applyJsonMap relies
        // on containsKey, so the key set is what separates an absent field from one that was sent.
        Map<String, Object> fieldValuesMap = new HashMap<>();
        JsonToken next = jsonReader.peek();
        // A JSON null is consumed and an empty map is returned, so applying that map changes
        // nothing on the target.
        if (next == JsonToken.NULL) {
            jsonReader.nextNull();
        } else {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // Names not in the table give null here and fall through to skipValue below.
                TypeToken typeToken = deserializeFields.get(jsonName);
                if (typeToken != null) {
                    // Decoded with the Gson adapter for the listed type: "mfa_enabled": true
                    // becomes Boolean.TRUE, and "taxes" becomes a List of JsonMapEntity. If a key
                    // appears twice, HashMap.put keeps the later value, so the last occurrence
                    // wins.
                    fieldValuesMap.put(jsonName, gson.getAdapter(typeToken).read(jsonReader));
                } else {
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader is left at the next name.
                    jsonReader.skipValue();
                }
            }
            // Consumes the closing brace so the caller's reader is positioned after this object.
            jsonReader.endObject();
        }
        return fieldValuesMap;
    }

    /**
     * Second step for JSON input. It applies only the keys present in sourceMap, so a map holding
     * just "country" changes the country and leaves every other field and nested object as it was.
     */
    @Override
    public void applyJsonMap(CompanySettings target, Map<String, ?> sourceMap, boolean rootLevel) {
        // The target must be a RealmCompanySettings; the setters used below exist only on that
        // class.
        RealmCompanySettings entity = (RealmCompanySettings)target;
        if (sourceMap.containsKey("country")) {
            // The cast matches the String TypeToken used when reading. A value of any other type
            // fails here with ClassCastException.
            entity.setCountry((String)sourceMap.get("country"));
        }
        if (sourceMap.containsKey("tax_year_start")) {
            JsonMapEntity<CompanySettings.TaxYearStart> jsonMapEntity = (JsonMapEntity<CompanySettings.TaxYearStart>)sourceMap.get("tax_year_start");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            // Nested settings are merged, not replaced. The existing TaxYearStart is fetched and
            // the sub-map is applied to it by its own class info, with rootLevel passed through
            // unchanged. This relies on the nested object already being present, as newInstance
            // provides.
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
            subEntityClassInfo.applyJsonMap(entity.getTaxYearStart(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("withholding_tax")) {
            JsonMapEntity<CompanySettings.WithholdingTax> jsonMapEntity = (JsonMapEntity<CompanySettings.WithholdingTax>)sourceMap.get("withholding_tax");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
            subEntityClassInfo.applyJsonMap(entity.getWithholdingTax(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("email_defaults")) {
            JsonMapEntity<CompanySettings.EmailDefaults> jsonMapEntity = (JsonMapEntity<CompanySettings.EmailDefaults>)sourceMap.get("email_defaults");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
            subEntityClassInfo.applyJsonMap(entity.getEmailDefaults(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("payment_reminders")) {
            JsonMapEntity<CompanySettings.PaymentReminders> jsonMapEntity = (JsonMapEntity<CompanySettings.PaymentReminders>)sourceMap.get("payment_reminders");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
            subEntityClassInfo.applyJsonMap(entity.getPaymentReminders(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("product_name_enabled")) {
            // The Boolean casts match the Boolean TypeTokens in deserializeFields.
            entity.setProductNameEnabled((Boolean)sourceMap.get("product_name_enabled"));
        }
        if (sourceMap.containsKey("invoice_unopened_reminders_enabled")) {
            entity.setInvoiceUnopenedRemindersEnabled((Boolean)sourceMap.get("invoice_unopened_reminders_enabled"));
        }
        if (sourceMap.containsKey("save_items")) {
            entity.setSaveItems((Boolean)sourceMap.get("save_items"));
        }
        if (sourceMap.containsKey("mfa_enabled")) {
            entity.setMfaEnabled((Boolean)sourceMap.get("mfa_enabled"));
        }
        if (sourceMap.containsKey("profile_enabled")) {
            entity.setProfileEnabled((Boolean)sourceMap.get("profile_enabled"));
        }
        if (sourceMap.containsKey("payment_review_enabled")) {
            entity.setPaymentReviewEnabled((Boolean)sourceMap.get("payment_review_enabled"));
        }
        // Unlike the nested objects, the tax list is replaced as a whole rather than merged item
        // by item.
        if (sourceMap.containsKey("taxes")) {
            List<JsonMapEntity<Tax>> valueList = (List<JsonMapEntity<Tax>>)sourceMap.get("taxes");
            EntityClassInfo valueElementEntityClassInfo = EntityClassInfo.Companion.from(Tax.class);
            // Starts from a new list, so JSON carrying two taxes leaves exactly those two Tax
            // objects whatever was stored before, and an empty array leaves no taxes.
            List realmList = new RealmList<>();
            entity.setTaxes(realmList);
            for (JsonMapEntity<Tax> jsonMapEntity : valueList) {
                // Each Tax is requested with initId true and this entity as parent, then filled
                // from its own sub-map before it is added.
                Tax value = (Tax)valueElementEntityClassInfo.newInstance(true, entity);
                valueElementEntityClassInfo.applyJsonMap(value, jsonMapEntity.getMap(), rootLevel);
                realmList.add(value);
            }
            // A second pass runs after every Tax has been built and points each one back at this
            // settings object through its pCompanySettings link.
            for (Tax realmListItem : (List<Tax>) realmList) {
                ((RealmTax)realmListItem).setPCompanySettings(entity);
            }
        }
        if (sourceMap.containsKey("payments")) {
            JsonMapEntity<CompanySettings.Payments> jsonMapEntity = (JsonMapEntity<CompanySettings.Payments>)sourceMap.get("payments");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
            subEntityClassInfo.applyJsonMap(entity.getPayments(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("manual_payment_receipts_enabled")) {
            // The JSON name "manual_payment_receipts_enabled" maps onto the paymentReceipts
            // property; the two names differ, and copyToJson uses the same pairing.
            entity.setPaymentReceipts((CompanySettings.ReceiptsToggle)sourceMap.get("manual_payment_receipts_enabled"));
        }
        if (sourceMap.containsKey("client_financing")) {
            JsonMapEntity<CompanySettings.ClientFinancingPilot> jsonMapEntity = (JsonMapEntity<CompanySettings.ClientFinancingPilot>)sourceMap.get("client_financing");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
            // "client_financing" is applied to the ClientFinancingPilot object, the same
            // name-to-property pairing used by copyToJson.
            subEntityClassInfo.applyJsonMap(entity.getClientFinancingPilot(), entityFieldsMap, rootLevel);
        }
        if (sourceMap.containsKey("deposit_toggle")) {
            JsonMapEntity<CompanySettings.DocumentDepositDefaults> jsonMapEntity = (JsonMapEntity<CompanySettings.DocumentDepositDefaults>)sourceMap.get("deposit_toggle");
            Map<String, ?> entityFieldsMap = jsonMapEntity.getMap();
            EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
            // Likewise "deposit_toggle" lands on the DocumentDepositDefaults object returned by
            // getDepositToggle.
            subEntityClassInfo.applyJsonMap(entity.getDepositToggle(), entityFieldsMap, rootLevel);
        }
    }

    /**
     * Writes the entity as one JSON object using the same sixteen names that deserializeFields
     * reads, so the output can be read back by evaluateJsonMap.
     */
    @Override
    public void copyToJson(CompanySettings source, Gson gson, JsonWriter writer) throws IOException {
        // A null source becomes JSON null, which evaluateJsonMap later reads back as an empty map.
        if (source == null) {
            writer.nullValue();
        } else {
            RealmCompanySettings entity = (RealmCompanySettings)source;
            // Fields are written in a fixed order. Each one is read through the model getter and
            // written with the Gson adapter for its declared type.
            writer.beginObject();
            {
                String fieldValue = entity.getCountry();
                writer.name("country");
                // The adapter is fetched from the given Gson on every call. Gson caches adapters
                // by type, so repeated lookups do not rebuild them.
                TypeAdapter<String> _fieldValueAdapter = gson.getAdapter(new TypeToken<String>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.TaxYearStart fieldValue = entity.getTaxYearStart();
                writer.name("tax_year_start");
                // Nested settings are written by whatever adapter Gson has for the model type;
                // this class does not recurse into the nested class infos when writing.
                TypeAdapter<CompanySettings.TaxYearStart> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.TaxYearStart>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.WithholdingTax fieldValue = entity.getWithholdingTax();
                writer.name("withholding_tax");
                TypeAdapter<CompanySettings.WithholdingTax> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.WithholdingTax>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.EmailDefaults fieldValue = entity.getEmailDefaults();
                writer.name("email_defaults");
                TypeAdapter<CompanySettings.EmailDefaults> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.EmailDefaults>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.PaymentReminders fieldValue = entity.getPaymentReminders();
                writer.name("payment_reminders");
                TypeAdapter<CompanySettings.PaymentReminders> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.PaymentReminders>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getProductNameEnabled();
                writer.name("product_name_enabled");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getInvoiceUnopenedRemindersEnabled();
                writer.name("invoice_unopened_reminders_enabled");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getSaveItems();
                writer.name("save_items");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getMfaEnabled();
                writer.name("mfa_enabled");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getProfileEnabled();
                writer.name("profile_enabled");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                Boolean fieldValue = entity.getPaymentReviewEnabled();
                writer.name("payment_review_enabled");
                TypeAdapter<Boolean> _fieldValueAdapter = gson.getAdapter(new TypeToken<Boolean>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                List fieldValue = entity.getTaxes();
                writer.name("taxes");
                // Taxes are written through a plain List<Tax> adapter, while evaluateJsonMap reads
                // each element back into a JsonMapEntity<Tax>.
                TypeAdapter<List<Tax>> _fieldValueAdapter = gson.getAdapter(new TypeToken<List<Tax>>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.Payments fieldValue = entity.getPayments();
                writer.name("payments");
                TypeAdapter<CompanySettings.Payments> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.Payments>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.ReceiptsToggle fieldValue = entity.getPaymentReceipts();
                // Written under the JSON name, not the property name, matching the key
                // applyJsonMap looks for.
                writer.name("manual_payment_receipts_enabled");
                TypeAdapter<CompanySettings.ReceiptsToggle> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.ReceiptsToggle>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.ClientFinancingPilot fieldValue = entity.getClientFinancingPilot();
                writer.name("client_financing");
                TypeAdapter<CompanySettings.ClientFinancingPilot> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.ClientFinancingPilot>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            {
                CompanySettings.DocumentDepositDefaults fieldValue = entity.getDepositToggle();
                writer.name("deposit_toggle");
                TypeAdapter<CompanySettings.DocumentDepositDefaults> _fieldValueAdapter = gson.getAdapter(new TypeToken<CompanySettings.DocumentDepositDefaults>() {});
                _fieldValueAdapter.write(writer, fieldValue);
            }
            // Closes the object opened above; every branch above writes exactly one name and one
            // value.
            writer.endObject();
        }
    }

    /**
     * Builds a complete default tree: the settings object, one new instance of each of the seven
     * nested settings types, and an empty tax list. After this, none of the nested references that
     * validate checks is null.
     */
    @Override
    public CompanySettings newInstance(boolean initId, Entity parent) {
        RealmCompanySettings entity = new RealmCompanySettings();
        // A new id is generated here whatever initId says; initId is only passed on to the nested
        // newInstance calls.
        entity.set_id(Entity.Companion.generateId());
        // Only a RealmSettingsContent parent is linked back; a parent of any other type, or null,
        // leaves pSettingsContent unset.
        if (parent instanceof RealmSettingsContent) {
            entity.setPSettingsContent((RealmSettingsContent)parent);
        }
        EntityClassInfo subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
        // This entity is passed as the parent so each nested class info can set its own backlink.
        // The cast must match the Realm class that the setter takes.
        entity.setTaxYearStart((RealmTaxYearStart)subEntityClassInfo.newInstance(initId, entity));
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
        entity.setWithholdingTax((RealmWithholdingTax)subEntityClassInfo.newInstance(initId, entity));
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
        entity.setEmailDefaults((RealmEmailDefaults)subEntityClassInfo.newInstance(initId, entity));
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
        entity.setPaymentReminders((RealmPaymentReminders)subEntityClassInfo.newInstance(initId, entity));
        // Starts with an empty list rather than null, so the loops over getTaxes in setDirty,
        // setPartial and ensureBacklinks have something to iterate.
        entity.setTaxes(new RealmList<>());
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
        // These last three nested objects are stored through the MutableCompanySettings interfaces
        // rather than through Realm classes.
        entity.setPayments((MutableCompanySettings.MutablePayments)subEntityClassInfo.newInstance(initId, entity));
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
        entity.setClientFinancingPilot((MutableCompanySettings.MutableClientFinancingPilot)subEntityClassInfo.newInstance(initId, entity));
        subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
        entity.setDepositToggle((MutableCompanySettings.MutableDocumentDepositDefaults)subEntityClassInfo.newInstance(initId, entity));
        // Cleared only after all nested objects are attached, so building the default tree does
        // not leave the settings object marked dirty. The nested objects' flags are left to their
        // own newInstance.
        entity.set_isDirty(false);
        // Runs last on the fully built entity, after the dirty flag was cleared, so it can read or
        // override any default set above.
        CompanySettings.Companion.getInitBlock().invoke(entity);
        return entity;
    }

    /**
     * Deep-copies source into target, or into a new instance when target is null. Each nested
     * object becomes a new copy whose parent is the target.
     */
    @Override
    public CompanySettings clone(CompanySettings source, CompanySettings target, boolean preserveId, Entity parent) {
        RealmCompanySettings sourceEntity = (RealmCompanySettings)source;
        // With no target, a new instance is built with initId false under the given parent. Its
        // default nested objects are then replaced below by copies, not reused.
        RealmCompanySettings targetEntity = target == null ? (RealmCompanySettings)newInstance(false, parent) : (RealmCompanySettings)target;
        // Without preserveId the target keeps its own id; when target was null, that is the id
        // newInstance generated.
        if (preserveId) {
            targetEntity.set_id(sourceEntity.get_id());
        }
        // The raw flag is copied first; the final dirty state is settled by setDirty at the end.
        targetEntity.set_isDirty(sourceEntity.get_isDirty());
        // Plain values are copied directly; only the nested objects and the tax list need their
        // class infos.
        targetEntity.setCountry(sourceEntity.getCountry());
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                CompanySettings.TaxYearStart fieldValue = sourceEntity.getTaxYearStart();
                if (fieldValue != null) {
                    // Cloned with a null target, so a new TaxYearStart is always created under
                    // targetEntity. A null source value stays null, since the setter below then
                    // receives null.
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
                    fieldValue = (CompanySettings.TaxYearStart)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setTaxYearStart((RealmTaxYearStart)fieldValue);
            }
        }
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                CompanySettings.WithholdingTax fieldValue = sourceEntity.getWithholdingTax();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                    fieldValue = (CompanySettings.WithholdingTax)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setWithholdingTax((RealmWithholdingTax)fieldValue);
            }
        }
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                CompanySettings.EmailDefaults fieldValue = sourceEntity.getEmailDefaults();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                    fieldValue = (CompanySettings.EmailDefaults)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setEmailDefaults((RealmEmailDefaults)fieldValue);
            }
        }
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                CompanySettings.PaymentReminders fieldValue = sourceEntity.getPaymentReminders();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                    fieldValue = (CompanySettings.PaymentReminders)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setPaymentReminders((RealmPaymentReminders)fieldValue);
            }
        }
        targetEntity.setProductNameEnabled(sourceEntity.getProductNameEnabled());
        targetEntity.setInvoiceUnopenedRemindersEnabled(sourceEntity.getInvoiceUnopenedRemindersEnabled());
        targetEntity.setSaveItems(sourceEntity.getSaveItems());
        targetEntity.setMfaEnabled(sourceEntity.getMfaEnabled());
        targetEntity.setProfileEnabled(sourceEntity.getProfileEnabled());
        targetEntity.setPaymentReviewEnabled(sourceEntity.getPaymentReviewEnabled());
        {
            // Taxes go through cloneList with a null parent, while each single nested object gets
            // targetEntity as its parent. A null source list is passed on as null.
            List fieldValue = sourceEntity.getTaxes();
            if (fieldValue != null) {
                fieldValue = EntityClassInfo.Companion.cloneList(fieldValue, null, preserveId);
            }
            targetEntity.setTaxes(fieldValue);
        }
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                MutableCompanySettings.MutablePayments fieldValue = sourceEntity.getPayments();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                    fieldValue = (MutableCompanySettings.MutablePayments)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setPayments((MutableCompanySettings.MutablePayments)fieldValue);
            }
        }
        // The receipts toggle is passed over as it is, not cloned through a class info, since it
        // has none.
        targetEntity.setPaymentReceipts(sourceEntity.getPaymentReceipts());
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                MutableCompanySettings.MutableClientFinancingPilot fieldValue = sourceEntity.getClientFinancingPilot();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                    fieldValue = (MutableCompanySettings.MutableClientFinancingPilot)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setClientFinancingPilot((MutableCompanySettings.MutableClientFinancingPilot)fieldValue);
            }
        }
        {
            EntityClassInfo subEntityClassInfo = null;
            {
                MutableCompanySettings.MutableDocumentDepositDefaults fieldValue = sourceEntity.getDepositToggle();
                if (fieldValue != null) {
                    subEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                    fieldValue = (MutableCompanySettings.MutableDocumentDepositDefaults)subEntityClassInfo.clone(fieldValue, null, preserveId, targetEntity);
                }
                targetEntity.setDepositToggle((MutableCompanySettings.MutableDocumentDepositDefaults)fieldValue);
            }
        }
        // Done after every field is copied, so the source's isDirty() result, not the raw flag
        // copied at the top, is the target's dirty state on return.
        targetEntity.setDirty(sourceEntity.isDirty());
        return targetEntity;
    }

    /**
     * Returns the first problem found instead of throwing; a null result means the entity passed.
     * The checks run in a fixed order, so for an entity missing both country and taxes, the
     * country exception is returned.
     */
    @Override
    public Exception validate(CompanySettings entity) {
        RealmCompanySettings entityImpl = (RealmCompanySettings)entity;
        try {
            {
                String fieldValue = entityImpl.get_id();
                if (fieldValue == null) {
                    // The exception names the getter that returned null and the declared type it
                    // should have returned; the third argument is always null here.
                    return new PropertyValidationException("get_id", "java.lang.String", null);
                }
            }
            {
                String fieldValue = entityImpl.getCountry();
                if (fieldValue == null) {
                    return new PropertyValidationException("getCountry", "java.lang.String", null);
                }
            }
            {
                CompanySettings.TaxYearStart fieldValue = entityImpl.getTaxYearStart();
                if (fieldValue == null) {
                    return new PropertyValidationException("getTaxYearStart", "com.evmemex.datastore.realm.entity.RealmTaxYearStart", null);
                }
            }
            {
                CompanySettings.WithholdingTax fieldValue = entityImpl.getWithholdingTax();
                if (fieldValue == null) {
                    return new PropertyValidationException("getWithholdingTax", "com.evmemex.datastore.realm.entity.RealmWithholdingTax", null);
                }
            }
            {
                CompanySettings.EmailDefaults fieldValue = entityImpl.getEmailDefaults();
                if (fieldValue == null) {
                    return new PropertyValidationException("getEmailDefaults", "com.evmemex.datastore.realm.entity.RealmEmailDefaults", null);
                }
            }
            {
                CompanySettings.PaymentReminders fieldValue = entityImpl.getPaymentReminders();
                if (fieldValue == null) {
                    return new PropertyValidationException("getPaymentReminders", "com.evmemex.datastore.realm.entity.RealmPaymentReminders", null);
                }
            }
            {
                // Only a null list is rejected; an empty tax list passes.
                List<? extends Tax> fieldValue = entityImpl.getTaxes();
                if (fieldValue == null) {
                    return new PropertyValidationException("getTaxes", "java.util.List<com.evmemex.datastore.model.MutableTax>", null);
                }
            }
            {
                MutableCompanySettings.MutablePayments fieldValue = entityImpl.getPayments();
                if (fieldValue == null) {
                    return new PropertyValidationException("getPayments", "com.evmemex.datastore.model.MutableCompanySettings.MutablePayments", null);
                }
            }
            {
                // The receipts toggle is required as well, although applyJsonMap sets it only when
                // its key is present.
                CompanySettings.ReceiptsToggle fieldValue = entityImpl.getPaymentReceipts();
                if (fieldValue == null) {
                    return new PropertyValidationException("getPaymentReceipts", "com.evmemex.datastore.model.CompanySettings.ReceiptsToggle", null);
                }
            }
            {
                MutableCompanySettings.MutableClientFinancingPilot fieldValue = entityImpl.getClientFinancingPilot();
                if (fieldValue == null) {
                    return new PropertyValidationException("getClientFinancingPilot", "com.evmemex.datastore.model.MutableCompanySettings.MutableClientFinancingPilot", null);
                }
            }
            {
                MutableCompanySettings.MutableDocumentDepositDefaults fieldValue = entityImpl.getDepositToggle();
                if (fieldValue == null) {
                    return new PropertyValidationException("getDepositToggle", "com.evmemex.datastore.model.MutableCompanySettings.MutableDocumentDepositDefaults", null);
                }
            }
            return null;
        } catch (Exception e) {
            // Any exception thrown by a getter is returned as the result rather than propagated,
            // so callers must handle both kinds of result in the same way.
            return e;
        }
    }

    /**
     * Deletes the owned objects first and then, unless told otherwise, the settings object itself.
     * The order matters: once a Realm object is deleted, its links can no longer be read.
     */
    @Override
    public void cascadeDelete(CompanySettings entity, boolean cascadeNullPropertyValuesToo) {
        RealmCompanySettings entityImpl = (RealmCompanySettings)entity;
        RealmTaxYearStart related = entityImpl.getTaxYearStart();
        if (related != null) {
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
            // Passing false makes each nested object delete itself as well as anything it owns.
            relatedEntityClassInfo.cascadeDelete(related, false);
        }
        {
            // Reads the backing RealmList directly. RealmList.deleteAllFromRealm removes the Tax
            // objects themselves from the Realm, not just the links, in one bulk call rather than
            // through the Tax class info.
            RealmList<RealmTax> list = entityImpl.get_taxes();
            if (list != null) {
                list.deleteAllFromRealm();
            }
        }
        {
            RealmWithholdingTax related_ = entityImpl.getWithholdingTax();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        {
            RealmEmailDefaults related_ = entityImpl.getEmailDefaults();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        {
            // Payments, client financing and deposit defaults are read through their backing
            // getters, which return the Realm classes that the delete needs.
            RealmPayments related_ = entityImpl.get_payments();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        {
            RealmPaymentReminders related_ = entityImpl.getPaymentReminders();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        {
            RealmClientFinancingPilot related_ = entityImpl.get_clientFinancingPilot();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        {
            RealmDocumentDepositDefaults related_ = entityImpl.get_depositToggle();
            if (related_ != null) {
                EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                relatedEntityClassInfo.cascadeDelete(related_, false);
            }
        }
        // With cascadeNullPropertyValuesToo set, only the owned objects are deleted and this
        // settings object is kept.
        if (!cascadeNullPropertyValuesToo) {
            RealmObject.deleteFromRealm(entityImpl);
        }
    }

    /**
     * Reports whether the entity or anything it owns is dirty. A null entity counts as clean.
     */
    @Override
    public boolean isDirty(final CompanySettings entity) {
        boolean dirty;
        if (entity == null) {
            dirty = false;
        } else {
            // Country, the boolean flags and the receipts toggle have no check of their own below,
            // so only the entity's own flag can report changes to them.
            dirty = entity.get_isDirty();
            if (!dirty) {
                {
                    // Children are checked in a fixed order and the method returns at the first
                    // dirty one. For example, a clean entity whose EmailDefaults is dirty returns
                    // true after three checks and never looks at PaymentReminders or the taxes.
                    EntityClassInfo<CompanySettings.TaxYearStart> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
                    dirty = (entityClassInfo).isDirty(entity.getTaxYearStart());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                    dirty = (entityClassInfo).isDirty(entity.getWithholdingTax());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.EmailDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                    dirty = (entityClassInfo).isDirty(entity.getEmailDefaults());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.PaymentReminders> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                    dirty = (entityClassInfo).isDirty(entity.getPaymentReminders());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    // Taxes are checked as one list through anyDirty rather than through a class
                    // info for each item.
                    dirty = EntityClassInfo.Companion.anyDirty((List)entity.getTaxes());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.Payments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                    dirty = (entityClassInfo).isDirty(entity.getPayments());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.ClientFinancingPilot> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                    dirty = (entityClassInfo).isDirty(entity.getClientFinancingPilot());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                {
                    EntityClassInfo<CompanySettings.DocumentDepositDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                    dirty = (entityClassInfo).isDirty(entity.getDepositToggle());
                    if (!dirty) {
                    } else {
                        return dirty;
                    }
                }
                // Reached only when the own flag and every child check are false.
                return dirty;
            } else {
                return dirty;
            }
        }
        return dirty;
    }

    /**
     * Sets the same flag on the entity and pushes it down to every nested object and every Tax, so
     * setDirty(e, false) leaves the whole tree reporting clean through isDirty. A null entity is
     * ignored.
     */
    @Override
    public void setDirty(final CompanySettings entity, final boolean dirty) {
        if (entity != null) {
            ((MutableCompanySettings)entity).set_isDirty(dirty);
            {
                EntityClassInfo<CompanySettings.TaxYearStart> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
                (entityClassInfo).setDirty(entity.getTaxYearStart(), dirty);
            }
            {
                EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                (entityClassInfo).setDirty(entity.getWithholdingTax(), dirty);
            }
            {
                EntityClassInfo<CompanySettings.EmailDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                (entityClassInfo).setDirty(entity.getEmailDefaults(), dirty);
            }
            {
                EntityClassInfo<CompanySettings.PaymentReminders> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                (entityClassInfo).setDirty(entity.getPaymentReminders(), dirty);
            }
            {
                // Every Tax in the list receives the same value through the Tax class info; the
                // list must not be null here.
                List<Tax> dirtyList = entity.getTaxes();
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Tax.class);
                for (Tax dirtyEntity : (List<Tax>) dirtyList) {
                    ((EntityClassInfo)entityClassInfo).setDirty(dirtyEntity, dirty);
                }
            }
            {
                EntityClassInfo<CompanySettings.Payments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                (entityClassInfo).setDirty(entity.getPayments(), dirty);
            }
            {
                EntityClassInfo<CompanySettings.ClientFinancingPilot> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                (entityClassInfo).setDirty(entity.getClientFinancingPilot(), dirty);
            }
            {
                EntityClassInfo<CompanySettings.DocumentDepositDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                (entityClassInfo).setDirty(entity.getDepositToggle(), dirty);
            }
        }
    }

    /**
     * Has no partial flag of its own. The result is true as soon as any nested object or any Tax
     * reports partial, checked in the same order as isDirty, and false for a null entity.
     */
    @Override
    public boolean isPartial(final CompanySettings entity) {
        boolean partial;
        if (entity == null) {
            partial = false;
        } else {
            {
                EntityClassInfo<CompanySettings.TaxYearStart> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
                partial = (entityClassInfo).isPartial(entity.getTaxYearStart());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                partial = (entityClassInfo).isPartial(entity.getWithholdingTax());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.EmailDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                partial = (entityClassInfo).isPartial(entity.getEmailDefaults());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.PaymentReminders> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                partial = (entityClassInfo).isPartial(entity.getPaymentReminders());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                // Taxes are checked as one list through anyPartial.
                partial = EntityClassInfo.Companion.anyPartial((List)entity.getTaxes());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.Payments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                partial = (entityClassInfo).isPartial(entity.getPayments());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.ClientFinancingPilot> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                partial = (entityClassInfo).isPartial(entity.getClientFinancingPilot());
                if (!partial) {
                } else {
                    return true;
                }
            }
            {
                EntityClassInfo<CompanySettings.DocumentDepositDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                partial = (entityClassInfo).isPartial(entity.getDepositToggle());
                if (!partial) {
                } else {
                    return true;
                }
            }
            // Reached only when no child reports partial.
            return false;
        }
        return partial;
    }

    /**
     * Pushes the value down to the nested objects and every Tax only. Nothing is stored on the
     * settings object, so a later isPartial reflects only what the children recorded.
     */
    @Override
    public void setPartial(final CompanySettings entity, final boolean partial) {
        if (entity != null) {
            {
                EntityClassInfo<CompanySettings.TaxYearStart> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
                (entityClassInfo).setPartial(entity.getTaxYearStart(), partial);
            }
            {
                EntityClassInfo<CompanySettings.WithholdingTax> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
                (entityClassInfo).setPartial(entity.getWithholdingTax(), partial);
            }
            {
                EntityClassInfo<CompanySettings.EmailDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
                (entityClassInfo).setPartial(entity.getEmailDefaults(), partial);
            }
            {
                EntityClassInfo<CompanySettings.PaymentReminders> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
                (entityClassInfo).setPartial(entity.getPaymentReminders(), partial);
            }
            {
                // Each Tax in the list receives the value; as in setDirty, the list must not be
                // null.
                List<Tax> partialList = entity.getTaxes();
                EntityClassInfo entityClassInfo = EntityClassInfo.Companion.from(Tax.class);
                for (Tax partialListItem : (List<Tax>) partialList) {
                    ((EntityClassInfo)entityClassInfo).setPartial(partialListItem, partial);
                }
            }
            {
                EntityClassInfo<CompanySettings.Payments> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
                (entityClassInfo).setPartial(entity.getPayments(), partial);
            }
            {
                EntityClassInfo<CompanySettings.ClientFinancingPilot> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
                (entityClassInfo).setPartial(entity.getClientFinancingPilot(), partial);
            }
            {
                EntityClassInfo<CompanySettings.DocumentDepositDefaults> entityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
                (entityClassInfo).setPartial(entity.getDepositToggle(), partial);
            }
        }
    }

    /**
     * Looks values up by property name, not JSON name, and returns the backing storage for
     * underscored names. For example, "_taxes" gives the raw RealmList and "_paymentReceipts" a
     * String, whereas copyToJson reads getTaxes and getPaymentReceipts.
     */
    @Override
    public <T> T getFieldValue(CompanySettings entity, String propertyName) {
        if (propertyName.equals("_id")) {
            String fieldValue = ((RealmCompanySettings)entity).get_id();
            // The cast to T is unchecked. If the caller asks for the wrong type, the
            // ClassCastException is thrown at the caller's assignment, not here.
            return (T)fieldValue;
        }
        if (propertyName.equals("_isDirty")) {
            boolean fieldValue = ((RealmCompanySettings)entity).get_isDirty();
            // Primitive boolean fields are boxed with Boolean.valueOf, so callers always receive a
            // non-null Boolean for them.
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("pSettingsContent")) {
            RealmSettingsContent fieldValue = ((RealmCompanySettings)entity).getPSettingsContent();
            return (T)fieldValue;
        }
        if (propertyName.equals("country")) {
            String fieldValue = ((RealmCompanySettings)entity).getCountry();
            return (T)fieldValue;
        }
        if (propertyName.equals("taxYearStart")) {
            RealmTaxYearStart fieldValue = ((RealmCompanySettings)entity).getTaxYearStart();
            return (T)fieldValue;
        }
        if (propertyName.equals("_taxes")) {
            RealmList<RealmTax> fieldValue = ((RealmCompanySettings)entity).get_taxes();
            return (T)fieldValue;
        }
        if (propertyName.equals("withholdingTax")) {
            RealmWithholdingTax fieldValue = ((RealmCompanySettings)entity).getWithholdingTax();
            return (T)fieldValue;
        }
        if (propertyName.equals("emailDefaults")) {
            RealmEmailDefaults fieldValue = ((RealmCompanySettings)entity).getEmailDefaults();
            return (T)fieldValue;
        }
        if (propertyName.equals("_payments")) {
            RealmPayments fieldValue = ((RealmCompanySettings)entity).get_payments();
            return (T)fieldValue;
        }
        if (propertyName.equals("paymentReminders")) {
            RealmPaymentReminders fieldValue = ((RealmCompanySettings)entity).getPaymentReminders();
            return (T)fieldValue;
        }
        if (propertyName.equals("_paymentReceipts")) {
            String fieldValue = ((RealmCompanySettings)entity).get_paymentReceipts();
            return (T)fieldValue;
        }
        if (propertyName.equals("productNameEnabled")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getProductNameEnabled();
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("invoiceUnopenedRemindersEnabled")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getInvoiceUnopenedRemindersEnabled();
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("_clientFinancingPilot")) {
            RealmClientFinancingPilot fieldValue = ((RealmCompanySettings)entity).get_clientFinancingPilot();
            return (T)fieldValue;
        }
        if (propertyName.equals("_depositToggle")) {
            RealmDocumentDepositDefaults fieldValue = ((RealmCompanySettings)entity).get_depositToggle();
            return (T)fieldValue;
        }
        if (propertyName.equals("saveItems")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getSaveItems();
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("mfaEnabled")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getMfaEnabled();
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("profileEnabled")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getProfileEnabled();
            return (T)Boolean.valueOf(fieldValue);
        }
        if (propertyName.equals("paymentReviewEnabled")) {
            boolean fieldValue = ((RealmCompanySettings)entity).getPaymentReviewEnabled();
            return (T)Boolean.valueOf(fieldValue);
        }
        // Any other name throws. The JSON name "tax_year_start", for example, is rejected; only
        // "taxYearStart" is accepted.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCompanySettings doesn't have field: %s", propertyName));
    }

    /**
     * Mirror of getFieldValue with the same property names. Each branch writes one backing field
     * and returns, and nothing else on the entity is adjusted.
     */
    @Override
    public <T> void setFieldValue(CompanySettings entity, String propertyName, T fieldValue) {
        if (propertyName.equals("_id")) {
            String fieldValue_ = (String)fieldValue;
            ((RealmCompanySettings)entity).set_id(fieldValue_);
            return;
        }
        if (propertyName.equals("_isDirty")) {
            // The value is unboxed, so passing null for a boolean property throws
            // NullPointerException, and a non-Boolean value throws ClassCastException.
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).set_isDirty(fieldValue_);
            return;
        }
        if (propertyName.equals("pSettingsContent")) {
            RealmSettingsContent fieldValue_ = (RealmSettingsContent)fieldValue;
            ((RealmCompanySettings)entity).setPSettingsContent(fieldValue_);
            return;
        }
        if (propertyName.equals("country")) {
            String fieldValue_ = (String)fieldValue;
            ((RealmCompanySettings)entity).setCountry(fieldValue_);
            return;
        }
        if (propertyName.equals("taxYearStart")) {
            RealmTaxYearStart fieldValue_ = (RealmTaxYearStart)fieldValue;
            ((RealmCompanySettings)entity).setTaxYearStart(fieldValue_);
            return;
        }
        if (propertyName.equals("_taxes")) {
            // Replaces the backing list as it is; the tax backlinks are not touched here, and
            // ensureBacklinks is where they get set.
            RealmList<RealmTax> fieldValue_ = (RealmList<RealmTax>)fieldValue;
            ((RealmCompanySettings)entity).set_taxes(fieldValue_);
            return;
        }
        if (propertyName.equals("withholdingTax")) {
            RealmWithholdingTax fieldValue_ = (RealmWithholdingTax)fieldValue;
            ((RealmCompanySettings)entity).setWithholdingTax(fieldValue_);
            return;
        }
        if (propertyName.equals("emailDefaults")) {
            RealmEmailDefaults fieldValue_ = (RealmEmailDefaults)fieldValue;
            ((RealmCompanySettings)entity).setEmailDefaults(fieldValue_);
            return;
        }
        if (propertyName.equals("_payments")) {
            RealmPayments fieldValue_ = (RealmPayments)fieldValue;
            ((RealmCompanySettings)entity).set_payments(fieldValue_);
            return;
        }
        if (propertyName.equals("paymentReminders")) {
            RealmPaymentReminders fieldValue_ = (RealmPaymentReminders)fieldValue;
            ((RealmCompanySettings)entity).setPaymentReminders(fieldValue_);
            return;
        }
        if (propertyName.equals("_paymentReceipts")) {
            String fieldValue_ = (String)fieldValue;
            ((RealmCompanySettings)entity).set_paymentReceipts(fieldValue_);
            return;
        }
        if (propertyName.equals("productNameEnabled")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setProductNameEnabled(fieldValue_);
            return;
        }
        if (propertyName.equals("invoiceUnopenedRemindersEnabled")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setInvoiceUnopenedRemindersEnabled(fieldValue_);
            return;
        }
        if (propertyName.equals("_clientFinancingPilot")) {
            RealmClientFinancingPilot fieldValue_ = (RealmClientFinancingPilot)fieldValue;
            ((RealmCompanySettings)entity).set_clientFinancingPilot(fieldValue_);
            return;
        }
        if (propertyName.equals("_depositToggle")) {
            RealmDocumentDepositDefaults fieldValue_ = (RealmDocumentDepositDefaults)fieldValue;
            ((RealmCompanySettings)entity).set_depositToggle(fieldValue_);
            return;
        }
        if (propertyName.equals("saveItems")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setSaveItems(fieldValue_);
            return;
        }
        if (propertyName.equals("mfaEnabled")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setMfaEnabled(fieldValue_);
            return;
        }
        if (propertyName.equals("profileEnabled")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setProfileEnabled(fieldValue_);
            return;
        }
        if (propertyName.equals("paymentReviewEnabled")) {
            boolean fieldValue_ = ((Boolean)fieldValue).booleanValue();
            ((RealmCompanySettings)entity).setPaymentReviewEnabled(fieldValue_);
            return;
        }
        // Unknown names throw the same exception as getFieldValue.
        throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmCompanySettings doesn't have field: %s", propertyName));
    }

    /**
     * Walks the owned tree. It sets the backlink directly only for each Tax and leaves each nested
     * settings object to its own class info, which receives just the child.
     */
    @Override
    public void ensureBacklinks(CompanySettings entity) {
        RealmCompanySettings entityImpl = (RealmCompanySettings)entity;
        {
            // The nested object is passed on even when null; what happens then is up to the nested
            // class info.
            CompanySettings.TaxYearStart related = entityImpl.getTaxYearStart();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.TaxYearStart.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            CompanySettings.WithholdingTax related = entityImpl.getWithholdingTax();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.WithholdingTax.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            CompanySettings.EmailDefaults related = entityImpl.getEmailDefaults();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.EmailDefaults.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            CompanySettings.PaymentReminders related = entityImpl.getPaymentReminders();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.PaymentReminders.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            List<? extends Tax> children = entityImpl.getTaxes();
            // Each Tax is pointed at this settings object before its own ensureBacklinks runs, so
            // that call sees its parent link already set.
            for (Tax child: children) {
                ((RealmTax)child).setPCompanySettings(entityImpl);
                {
                    EntityClassInfo childEntityClassInfo = EntityClassInfo.Companion.from(Tax.class);
                    childEntityClassInfo.ensureBacklinks(child);
                }
            }
        }
        {
            CompanySettings.Payments related = entityImpl.getPayments();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.Payments.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            CompanySettings.ClientFinancingPilot related = entityImpl.getClientFinancingPilot();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.ClientFinancingPilot.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
        {
            CompanySettings.DocumentDepositDefaults related = entityImpl.getDepositToggle();
            EntityClassInfo relatedEntityClassInfo = EntityClassInfo.Companion.from(CompanySettings.DocumentDepositDefaults.class);
            relatedEntityClassInfo.ensureBacklinks(related);
        }
    }

    /**
     * Always returns null, so callers get no DAO class for company settings.
     */
    @Override
    public Class<? extends Dao<CompanySettings, ?>> getDaoClass() {
        Class<? extends Dao<CompanySettings, ?>> daoClass = (Class<? extends Dao<CompanySettings, ?>>)(Class<?>)null;
        return daoClass;
    }

    /**
     * Always null, so this type reports no unique property.
     */
    @Override
    public String getUniquePropertyFieldName() {
        String propertyName = (String)null;
        return propertyName;
    }

    /**
     * Always null, whatever the entity holds.
     */
    @Override
    public String getUniquePropertyValue(CompanySettings entity) {
        String value = (String)null;
        return value;
    }

    /**
     * Always null for a field map as well, matching the entity overload above.
     */
    @Override
    public String getUniquePropertyValue(Map<String, ?> entityFieldsMap) {
        String value = (String)null;
        return value;
    }

    /**
     * Always null; the id is not taken from JSON, and newInstance generates one instead.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> entityFieldsMap) {
        String value = (String)null;
        return value;
    }

    /**
     * Always null, so this type reports no server primary key field.
     */
    @Override
    public String getServerPrimaryKeyFieldName() {
        String propertyName = (String)null;
        return propertyName;
    }

    /**
     * Always null for an entity.
     */
    @Override
    public String getServerPrimaryKeyValue(CompanySettings entity) {
        String value = (String)null;
        return value;
    }

    /**
     * Always null for a field map, matching the entity overload above.
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> entityFieldsMap) {
        String value = (String)null;
        return value;
    }

}
