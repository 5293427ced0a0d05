/*
 * Converts the label settings of a document preset between a RealmLabels object, a flat JSON
 * object of 77 string values keyed lb_..., and lookups by camelCase property name. Incoming JSON
 * first goes through evaluateJsonMap, which keeps only the keys listed in the static
 * deserializeFields table. applyJsonMap then copies whichever of those keys are present onto the
 * entity, and copyToJson writes the same 77 keys back out. Methods that read or write properties
 * cast the entity to RealmLabels, so every object passed to them must be of that class. The _id
 * property never travels through JSON; it is set by newInstance, by clone with cloneIdentity, or
 * by setFieldValue. The dirty, partial, unique-property, primary-key and Dao methods return null
 * or false, or store nothing.
 */
package com.evmemex.datastore.realm.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmemex.datastore.Dao;
import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;

import io.realm.RealmObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance fields; the only shared state is the static deserializeFields table, which is
 * filled once during class initialization and afterwards only read. Each property has two names:
 * the snake_case lb_ JSON key used by evaluateJsonMap, applyJsonMap and copyToJson, and the
 * camelCase name used by getFieldValue and setFieldValue, e.g. lb_document_header_inv versus
 * documentHeaderInvoice. Adding a property means adding a matching line to the table,
 * applyJsonMap, copyToJson, clone, validate, getFieldValue and setFieldValue; missing one of them
 * breaks the round trip for that property.
 */
public class DocumentPresetSettingsRenderingLabelsEntityClassInfo implements EntityClassInfo<DocumentPresetSettings.Rendering.Labels> {

    /**
     * Map holding the fields which might be set while gson deserializing
     */
    private static final Map<String, TypeToken> deserializeFields = new HashMap<String, TypeToken>();

    /**
     * Initialize the fields map
     */
    static {
        // Each entry names one accepted JSON key and the type its value is read as. All 77 are
        // String, so gson.getAdapter in evaluateJsonMap uses Gson's String adapter for every one.
        // Presence in this table alone decides what survives parsing: a key missing here is
        // skipped even if applyJsonMap has a branch for it, so the two must list the same keys.
        deserializeFields.put("lb_document_header_inv", new TypeToken<String>() {});
        deserializeFields.put("lb_document_header_est", new TypeToken<String>() {});
        deserializeFields.put("lb_document_header_po", new TypeToken<String>() {});
        deserializeFields.put("lb_document_header_crn", new TypeToken<String>() {});
        deserializeFields.put("lb_address_header_inv", new TypeToken<String>() {});
        deserializeFields.put("lb_address_header_others", new TypeToken<String>() {});
        deserializeFields.put("lb_document_date", new TypeToken<String>() {});
        // The _inv, _est, _po and _crn variants of a key are separate properties, each with its
        // own setter, e.g. lb_document_number_po goes to setDocumentNumberPurchaseOrder in
        // applyJsonMap.
        deserializeFields.put("lb_document_number_inv", new TypeToken<String>() {});
        deserializeFields.put("lb_document_number_est", new TypeToken<String>() {});
        deserializeFields.put("lb_document_number_po", new TypeToken<String>() {});
        deserializeFields.put("lb_document_number_crn", new TypeToken<String>() {});
        deserializeFields.put("lb_due_date", new TypeToken<String>() {});
        deserializeFields.put("lb_terms", new TypeToken<String>() {});
        deserializeFields.put("lb_item_code", new TypeToken<String>() {});
        deserializeFields.put("lb_item_description", new TypeToken<String>() {});
        deserializeFields.put("lb_item_qty", new TypeToken<String>() {});
        deserializeFields.put("lb_item_rate", new TypeToken<String>() {});
        deserializeFields.put("lb_item_amount", new TypeToken<String>() {});
        deserializeFields.put("lb_subtotal", new TypeToken<String>() {});
        deserializeFields.put("lb_discount", new TypeToken<String>() {});
        deserializeFields.put("lb_shipping", new TypeToken<String>() {});
        deserializeFields.put("lb_total", new TypeToken<String>() {});
        deserializeFields.put("lb_paid", new TypeToken<String>() {});
        deserializeFields.put("lb_client_signature", new TypeToken<String>() {});
        deserializeFields.put("lb_company_signature", new TypeToken<String>() {});
        deserializeFields.put("lb_balance_due", new TypeToken<String>() {});
        deserializeFields.put("lb_ship_to", new TypeToken<String>() {});
        deserializeFields.put("lb_ship_via", new TypeToken<String>() {});
        deserializeFields.put("lb_ship_date", new TypeToken<String>() {});
        deserializeFields.put("lb_tracking_no", new TypeToken<String>() {});
        deserializeFields.put("lb_fob", new TypeToken<String>() {});
        // Keys starting with lb_remittance_ are spread through the table rather than grouped;
        // position here has no effect because lookups go through a HashMap.
        deserializeFields.put("lb_remittance_text", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_received_from", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_balance_due", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_amount_paid", new TypeToken<String>() {});
        deserializeFields.put("lb_item_discount_rate", new TypeToken<String>() {});
        deserializeFields.put("lb_item_tax_rate", new TypeToken<String>() {});
        deserializeFields.put("lb_terms_format", new TypeToken<String>() {});
        deserializeFields.put("lb_include_text", new TypeToken<String>() {});
        deserializeFields.put("lb_non_taxable", new TypeToken<String>() {});
        deserializeFields.put("lb_partially_taxable", new TypeToken<String>() {});
        deserializeFields.put("lb_paid_text", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_title", new TypeToken<String>() {});
        deserializeFields.put("lb_table_taxable_amount", new TypeToken<String>() {});
        deserializeFields.put("lb_table_tax_amount", new TypeToken<String>() {});
        deserializeFields.put("lb_parts_subtotal", new TypeToken<String>() {});
        deserializeFields.put("lb_labor_subtotal", new TypeToken<String>() {});
        deserializeFields.put("lb_tax_comment", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_card_type", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_cardholders_name", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_card_number", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_signature", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_cvv", new TypeToken<String>() {});
        deserializeFields.put("lb_remittance_expiry_date", new TypeToken<String>() {});
        deserializeFields.put("lb_combined_tax_column_name", new TypeToken<String>() {});
        deserializeFields.put("lb_notes", new TypeToken<String>() {});
        deserializeFields.put("lb_terms_and_conditions", new TypeToken<String>() {});
        deserializeFields.put("lb_payment_details", new TypeToken<String>() {});
        // The four file-name keys are listed crn, po, est, inv, the reverse of the header keys
        // above. The order has no effect here, and copyToJson emits keys in its own fixed order.
        deserializeFields.put("lb_document_file_name_crn", new TypeToken<String>() {});
        deserializeFields.put("lb_document_file_name_po", new TypeToken<String>() {});
        deserializeFields.put("lb_document_file_name_est", new TypeToken<String>() {});
        deserializeFields.put("lb_document_file_name_inv", new TypeToken<String>() {});
        deserializeFields.put("lb_labor_total", new TypeToken<String>() {});
        deserializeFields.put("lb_parts_total", new TypeToken<String>() {});
        deserializeFields.put("lb_deposit_due", new TypeToken<String>() {});
        // Every key, including ones whose names mention amounts or percentages such as
        // lb_deposit_note_percentage_on_estimate, is read as a plain String, never as a number,
        // boolean or nested object.
        deserializeFields.put("lb_pay_now_button", new TypeToken<String>() {});
        deserializeFields.put("lb_fpt_fee_amount", new TypeToken<String>() {});
        deserializeFields.put("lb_paid_stamp", new TypeToken<String>() {});
        deserializeFields.put("lb_breakdown_subtotal", new TypeToken<String>() {});
        deserializeFields.put("lb_deposit_note_on_invoice", new TypeToken<String>() {});
        deserializeFields.put("lb_deposit_note_percentage_on_estimate", new TypeToken<String>() {});
        deserializeFields.put("lb_deposit_note_amount_on_estimate", new TypeToken<String>() {});
        deserializeFields.put("lb_bank_details_title", new TypeToken<String>() {});
        deserializeFields.put("lb_bank_details_account_number", new TypeToken<String>() {});
        deserializeFields.put("lb_bank_details_routing_number", new TypeToken<String>() {});
        deserializeFields.put("lb_breakdown_reverse_charge", new TypeToken<String>() {});
        // Last entry; the table holds 77 keys, matching the 77 branches of applyJsonMap, the 77
        // name/value pairs of copyToJson and the 77 copies in clone.
        deserializeFields.put("lb_item_tax_reverse_charge", new TypeToken<String>() {});
    }

    /**
     * Returns the model type Labels, not the concrete RealmLabels class that the property methods
     * below cast to.
     */
    @Override
    public Class<DocumentPresetSettings.Rendering.Labels> getEntityClass() {
        return DocumentPresetSettings.Rendering.Labels.class;
    }

    /**
     * Always null, for any map: _id is not one of the JSON keys, so no local key can be taken from
     * a parsed map. Identity comes from newInstance, clone or setFieldValue instead.
     */
    @Override
    public String getLocalPrimaryKeyValue(Map<String, ?> jsonMap) {return null;}

    /**
     * Always false, whatever the entity holds. Together with the empty setDirty, a call to
     * setDirty(e, true) followed by isDirty(e) still returns false, so no dirty flag is kept for
     * labels.
     */
    @Override
    public boolean isDirty(DocumentPresetSettings.Rendering.Labels entity) {
        return false;
    }

    /**
     * Always false, so a labels object is never reported as partial, even right after applyJsonMap
     * was called with partial set to true.
     */
    @Override
    public boolean isPartial(DocumentPresetSettings.Rendering.Labels entity) {
        return false;
    }

    /**
     * Ignores both arguments and stores nothing, so there is no state that isDirty could later
     * read.
     */
    @Override
    public void setDirty(DocumentPresetSettings.Rendering.Labels entity, boolean value) {}

    /**
     * Stores nothing, so isPartial keeps returning false after any call.
     */
    @Override
    public void setPartial(DocumentPresetSettings.Rendering.Labels entity, boolean value) {}

    /**
     * Parses one JSON value into a map from lb_ key to String or null, without touching any
     * entity; the result has the shape that applyJsonMap reads. The reader is left just past the
     * parsed value, whether that was null or an object, so the caller can go on reading any
     * enclosing JSON.
     */
    @Override
    public Map<String, Object> evaluateJsonMap(Gson gson, JsonReader reader) throws IOException {
        // A new map is built on every call, and it is returned even when empty; this method never
        // returns null.
        Map<String, Object> map = new HashMap<String, Object>();
        // A JSON null in place of the whole object yields an empty map, and applyJsonMap given
        // that map changes nothing. nextNull still has to consume the token so the reader's
        // position is the same as in the object case.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return map;
        }
        // Any other value, such as a string, number or array, makes JsonReader.beginObject throw
        // IllegalStateException out of this method, and no map is returned.
        reader.beginObject();
        // Runs once per member. An empty object {} gives an empty map, the same result as a JSON
        // null.
        while (reader.hasNext()) {
            // Names are matched exactly as written, so the camelCase property name
            // documentHeaderInvoice, or lb_Total with different case, is not found in the table.
            String name = reader.nextName();
            // A miss means the key is not one of the 77 listed; skipValue then consumes its whole
            // value, nested arrays and objects included, so the loop stays in step with the
            // reader. The raw TypeToken yields a raw adapter whose read result is stored as
            // Object.
            TypeToken field = deserializeFields.get(name);
            // Gson's String adapter turns a JSON null into a null entry whose key is still
            // present, and a boolean or number into its text, e.g. {"lb_total": 12} stores "12". A
            // key that appears twice keeps the later value because HashMap.put replaces the first.
            if (field != null)
                map.put(name, gson.getAdapter(field).read(reader));
            else
                reader.skipValue();
        }
        // Consumes the closing brace. The loop above only ends when hasNext finds that brace, so
        // for a well-formed object this step cannot fail.
        reader.endObject();
        // The map's key order is unspecified; applyJsonMap does not depend on it because each key
        // has its own branch.
        return map;
    }

    /**
     * Copies onto the entity only the keys present in jsonMap and leaves every other property as
     * it was; e.g. a map holding only lb_total = "Sum" changes getTotal() and nothing else. _id is
     * never touched here, so applying a map never changes the entity's identity.
     */
    @Override
    public void applyJsonMap(DocumentPresetSettings.Rendering.Labels entity, Map<String, ?> jsonMap, boolean partial) {
        // A different Labels implementation throws ClassCastException here, before any property is
        // written, so that failure leaves the entity untouched.
        RealmLabels realmEntity = (RealmLabels) entity;
        // containsKey is used instead of a null test of get: a key present with a null value, as a
        // JSON null produces, still sets the property to null, while a missing key leaves it
        // alone. A non-String value, which only a map not built by evaluateJsonMap could hold,
        // throws ClassCastException partway through, after the earlier properties have already
        // been set.
        if (jsonMap.containsKey("lb_document_header_inv"))
            realmEntity.setDocumentHeaderInvoice((String) jsonMap.get("lb_document_header_inv"));
        if (jsonMap.containsKey("lb_document_header_est"))
            realmEntity.setDocumentHeaderEstimate((String) jsonMap.get("lb_document_header_est"));
        if (jsonMap.containsKey("lb_document_header_po"))
            realmEntity.setDocumentHeaderPurchaseOrder((String) jsonMap.get("lb_document_header_po"));
        // Every key ending in _crn goes to a setter containing CreditMemo, as
        // lb_document_number_crn does further down with setDocumentNumberCreditMemo.
        if (jsonMap.containsKey("lb_document_header_crn"))
            realmEntity.setDocumentHeaderCreditMemo((String) jsonMap.get("lb_document_header_crn"));
        // There are only two address-header keys, one ending in _inv and one in _others; no _est,
        // _po or _crn address key exists.
        if (jsonMap.containsKey("lb_address_header_inv"))
            realmEntity.setAddressHeaderInvoice((String) jsonMap.get("lb_address_header_inv"));
        if (jsonMap.containsKey("lb_address_header_others"))
            realmEntity.setAddressHeaderOthers((String) jsonMap.get("lb_address_header_others"));
        if (jsonMap.containsKey("lb_document_date"))
            realmEntity.setDocumentDate((String) jsonMap.get("lb_document_date"));
        if (jsonMap.containsKey("lb_document_number_inv"))
            realmEntity.setDocumentNumberInvoice((String) jsonMap.get("lb_document_number_inv"));
        if (jsonMap.containsKey("lb_document_number_est"))
            realmEntity.setDocumentNumberEstimate((String) jsonMap.get("lb_document_number_est"));
        // The _po header and number keys go to PurchaseOrder setters, but the file-name key
        // lb_document_file_name_po goes to setPoFilename further down.
        if (jsonMap.containsKey("lb_document_number_po"))
            realmEntity.setDocumentNumberPurchaseOrder((String) jsonMap.get("lb_document_number_po"));
        if (jsonMap.containsKey("lb_document_number_crn"))
            realmEntity.setDocumentNumberCreditMemo((String) jsonMap.get("lb_document_number_crn"));
        if (jsonMap.containsKey("lb_due_date"))
            realmEntity.setDueDate((String) jsonMap.get("lb_due_date"));
        if (jsonMap.containsKey("lb_terms"))
            realmEntity.setTerms((String) jsonMap.get("lb_terms"));
        if (jsonMap.containsKey("lb_item_code"))
            realmEntity.setItemCode((String) jsonMap.get("lb_item_code"));
        if (jsonMap.containsKey("lb_item_description"))
            realmEntity.setItemDescription((String) jsonMap.get("lb_item_description"));
        // lb_item_qty feeds setItemQuantity. Several keys are spelled differently from their
        // setters, so trace a property by its key rather than by its property name.
        if (jsonMap.containsKey("lb_item_qty"))
            realmEntity.setItemQuantity((String) jsonMap.get("lb_item_qty"));
        if (jsonMap.containsKey("lb_item_rate"))
            realmEntity.setItemRate((String) jsonMap.get("lb_item_rate"));
        if (jsonMap.containsKey("lb_item_amount"))
            realmEntity.setItemAmount((String) jsonMap.get("lb_item_amount"));
        if (jsonMap.containsKey("lb_subtotal"))
            realmEntity.setSubtotal((String) jsonMap.get("lb_subtotal"));
        if (jsonMap.containsKey("lb_discount"))
            realmEntity.setDiscount((String) jsonMap.get("lb_discount"));
        if (jsonMap.containsKey("lb_shipping"))
            realmEntity.setShipping((String) jsonMap.get("lb_shipping"));
        if (jsonMap.containsKey("lb_total"))
            realmEntity.setTotal((String) jsonMap.get("lb_total"));
        // lb_paid, lb_paid_text and lb_paid_stamp are three separate properties, set by setPaid,
        // setPaidText and setPaidStamp.
        if (jsonMap.containsKey("lb_paid"))
            realmEntity.setPaid((String) jsonMap.get("lb_paid"));
        if (jsonMap.containsKey("lb_client_signature"))
            realmEntity.setClientSignature((String) jsonMap.get("lb_client_signature"));
        if (jsonMap.containsKey("lb_company_signature"))
            realmEntity.setCompanySignature((String) jsonMap.get("lb_company_signature"));
        if (jsonMap.containsKey("lb_balance_due"))
            realmEntity.setBalanceDue((String) jsonMap.get("lb_balance_due"));
        if (jsonMap.containsKey("lb_ship_to"))
            realmEntity.setShipTo((String) jsonMap.get("lb_ship_to"));
        if (jsonMap.containsKey("lb_ship_via"))
            realmEntity.setShipVia((String) jsonMap.get("lb_ship_via"));
        if (jsonMap.containsKey("lb_ship_date"))
            realmEntity.setShipDate((String) jsonMap.get("lb_ship_date"));
        // lb_tracking_no goes to setTrackingNumber.
        if (jsonMap.containsKey("lb_tracking_no"))
            realmEntity.setTrackingNumber((String) jsonMap.get("lb_tracking_no"));
        if (jsonMap.containsKey("lb_fob"))
            realmEntity.setFob((String) jsonMap.get("lb_fob"));
        if (jsonMap.containsKey("lb_remittance_text"))
            realmEntity.setRemittanceText((String) jsonMap.get("lb_remittance_text"));
        if (jsonMap.containsKey("lb_remittance_received_from"))
            realmEntity.setRemittanceReceivedFrom((String) jsonMap.get("lb_remittance_received_from"));
        if (jsonMap.containsKey("lb_remittance_balance_due"))
            realmEntity.setRemittanceBalanceDue((String) jsonMap.get("lb_remittance_balance_due"));
        if (jsonMap.containsKey("lb_remittance_amount_paid"))
            realmEntity.setRemittanceAmountPaid((String) jsonMap.get("lb_remittance_amount_paid"));
        if (jsonMap.containsKey("lb_item_discount_rate"))
            realmEntity.setItemDiscountRate((String) jsonMap.get("lb_item_discount_rate"));
        if (jsonMap.containsKey("lb_item_tax_rate"))
            realmEntity.setItemTaxRate((String) jsonMap.get("lb_item_tax_rate"));
        if (jsonMap.containsKey("lb_terms_format"))
            realmEntity.setTermsFormat((String) jsonMap.get("lb_terms_format"));
        if (jsonMap.containsKey("lb_include_text"))
            realmEntity.setIncludeText((String) jsonMap.get("lb_include_text"));
        if (jsonMap.containsKey("lb_non_taxable"))
            realmEntity.setNonTaxable((String) jsonMap.get("lb_non_taxable"));
        if (jsonMap.containsKey("lb_partially_taxable"))
            realmEntity.setPartiallyTaxable((String) jsonMap.get("lb_partially_taxable"));
        if (jsonMap.containsKey("lb_paid_text"))
            realmEntity.setPaidText((String) jsonMap.get("lb_paid_text"));
        if (jsonMap.containsKey("lb_remittance_title"))
            realmEntity.setRemittanceTitle((String) jsonMap.get("lb_remittance_title"));
        if (jsonMap.containsKey("lb_table_taxable_amount"))
            realmEntity.setTableTaxableAmount((String) jsonMap.get("lb_table_taxable_amount"));
        if (jsonMap.containsKey("lb_table_tax_amount"))
            realmEntity.setTableTaxAmount((String) jsonMap.get("lb_table_tax_amount"));
        // lb_parts_subtotal and lb_parts_total are separate properties (setPartsSubtotal,
        // setPartsTotal), as are the two labor keys.
        if (jsonMap.containsKey("lb_parts_subtotal"))
            realmEntity.setPartsSubtotal((String) jsonMap.get("lb_parts_subtotal"));
        if (jsonMap.containsKey("lb_labor_subtotal"))
            realmEntity.setLaborSubtotal((String) jsonMap.get("lb_labor_subtotal"));
        if (jsonMap.containsKey("lb_tax_comment"))
            realmEntity.setTaxComment((String) jsonMap.get("lb_tax_comment"));
        if (jsonMap.containsKey("lb_remittance_card_type"))
            realmEntity.setRemittanceCardType((String) jsonMap.get("lb_remittance_card_type"));
        if (jsonMap.containsKey("lb_remittance_cardholders_name"))
            realmEntity.setRemittanceCardholdersName((String) jsonMap.get("lb_remittance_cardholders_name"));
        if (jsonMap.containsKey("lb_remittance_card_number"))
            realmEntity.setRemittanceCardNumber((String) jsonMap.get("lb_remittance_card_number"));
        if (jsonMap.containsKey("lb_remittance_signature"))
            realmEntity.setRemittanceSignature((String) jsonMap.get("lb_remittance_signature"));
        if (jsonMap.containsKey("lb_remittance_cvv"))
            realmEntity.setRemittanceCvv((String) jsonMap.get("lb_remittance_cvv"));
        if (jsonMap.containsKey("lb_remittance_expiry_date"))
            realmEntity.setRemittanceExpiryDate((String) jsonMap.get("lb_remittance_expiry_date"));
        if (jsonMap.containsKey("lb_combined_tax_column_name"))
            realmEntity.setCombinedTaxColumnName((String) jsonMap.get("lb_combined_tax_column_name"));
        if (jsonMap.containsKey("lb_notes"))
            realmEntity.setNotes((String) jsonMap.get("lb_notes"));
        if (jsonMap.containsKey("lb_terms_and_conditions"))
            realmEntity.setTermsAndConditions((String) jsonMap.get("lb_terms_and_conditions"));
        if (jsonMap.containsKey("lb_payment_details"))
            realmEntity.setPaymentDetails((String) jsonMap.get("lb_payment_details"));
        // The four lb_document_file_name_ keys map to setCreditMemoFilename, setPoFilename,
        // setEstimateFilename and setInvoiceFilename.
        if (jsonMap.containsKey("lb_document_file_name_crn"))
            realmEntity.setCreditMemoFilename((String) jsonMap.get("lb_document_file_name_crn"));
        if (jsonMap.containsKey("lb_document_file_name_po"))
            realmEntity.setPoFilename((String) jsonMap.get("lb_document_file_name_po"));
        if (jsonMap.containsKey("lb_document_file_name_est"))
            realmEntity.setEstimateFilename((String) jsonMap.get("lb_document_file_name_est"));
        if (jsonMap.containsKey("lb_document_file_name_inv"))
            realmEntity.setInvoiceFilename((String) jsonMap.get("lb_document_file_name_inv"));
        if (jsonMap.containsKey("lb_labor_total"))
            realmEntity.setLaborTotal((String) jsonMap.get("lb_labor_total"));
        if (jsonMap.containsKey("lb_parts_total"))
            realmEntity.setPartsTotal((String) jsonMap.get("lb_parts_total"));
        if (jsonMap.containsKey("lb_deposit_due"))
            realmEntity.setDepositDue((String) jsonMap.get("lb_deposit_due"));
        if (jsonMap.containsKey("lb_pay_now_button"))
            realmEntity.setPayNowButton((String) jsonMap.get("lb_pay_now_button"));
        if (jsonMap.containsKey("lb_fpt_fee_amount"))
            realmEntity.setFptFeeAmount((String) jsonMap.get("lb_fpt_fee_amount"));
        if (jsonMap.containsKey("lb_paid_stamp"))
            realmEntity.setPaidStamp((String) jsonMap.get("lb_paid_stamp"));
        // lb_breakdown_subtotal maps to setBreakdownSubTotal, spelled with a capital T.
        if (jsonMap.containsKey("lb_breakdown_subtotal"))
            realmEntity.setBreakdownSubTotal((String) jsonMap.get("lb_breakdown_subtotal"));
        if (jsonMap.containsKey("lb_deposit_note_on_invoice"))
            realmEntity.setDepositNoteOnInvoice((String) jsonMap.get("lb_deposit_note_on_invoice"));
        if (jsonMap.containsKey("lb_deposit_note_percentage_on_estimate"))
            realmEntity.setDepositNotePercentageOnEstimate((String) jsonMap.get("lb_deposit_note_percentage_on_estimate"));
        if (jsonMap.containsKey("lb_deposit_note_amount_on_estimate"))
            realmEntity.setDepositNoteAmountOnEstimate((String) jsonMap.get("lb_deposit_note_amount_on_estimate"));
        if (jsonMap.containsKey("lb_bank_details_title"))
            realmEntity.setBankDetailsTitle((String) jsonMap.get("lb_bank_details_title"));
        if (jsonMap.containsKey("lb_bank_details_account_number"))
            realmEntity.setBankDetailsAccountNumber((String) jsonMap.get("lb_bank_details_account_number"));
        if (jsonMap.containsKey("lb_bank_details_routing_number"))
            realmEntity.setBankDetailsRoutingNumber((String) jsonMap.get("lb_bank_details_routing_number"));
        // The reverse-charge keys put their words in a different order than their setters:
        // lb_breakdown_reverse_charge goes to setReverseChargeBreakdown and
        // lb_item_tax_reverse_charge to setReverseChargeItemBreakdown.
        if (jsonMap.containsKey("lb_breakdown_reverse_charge"))
            realmEntity.setReverseChargeBreakdown((String) jsonMap.get("lb_breakdown_reverse_charge"));
        // Last branch. A key added to deserializeFields without a branch here is parsed and then
        // dropped without any effect on the entity.
        if (jsonMap.containsKey("lb_item_tax_reverse_charge"))
            realmEntity.setReverseChargeItemBreakdown((String) jsonMap.get("lb_item_tax_reverse_charge"));
    }

    /**
     * Writes the entity as one JSON object holding all 77 lb_ keys in the fixed order below,
     * whatever their values; _id is not written. Reading that output back with evaluateJsonMap
     * gives a map with all 77 keys, and applyJsonMap of that map restores every string property
     * but leaves the target's _id as it was.
     */
    @Override
    public void copyToJson(DocumentPresetSettings.Rendering.Labels entity, Gson gson, JsonWriter writer) throws IOException {
        // A null entity is written as JSON null, which evaluateJsonMap reads back as an empty map.
        if (entity == null) {
            writer.nullValue();
            return;
        }
        // The cast comes after the null check, so null never reaches it. A non-RealmLabels entity
        // throws here, before beginObject, so nothing is half-written.
        RealmLabels realmEntity = (RealmLabels) entity;
        // Every name call below must be followed by exactly one value; JsonWriter rejects a second
        // name, or endObject, while a name is still waiting for its value.
        writer.beginObject();
        writer.name("lb_document_header_inv");
        // Each value goes through Gson's String adapter, which passes a null getter result to the
        // writer as a JSON null rather than skipping the key. Whether the writer then drops null
        // members depends on how that JsonWriter was configured.
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentHeaderInvoice());
        writer.name("lb_document_header_est");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentHeaderEstimate());
        writer.name("lb_document_header_po");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentHeaderPurchaseOrder());
        writer.name("lb_document_header_crn");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentHeaderCreditMemo());
        writer.name("lb_address_header_inv");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getAddressHeaderInvoice());
        writer.name("lb_address_header_others");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getAddressHeaderOthers());
        writer.name("lb_document_date");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentDate());
        writer.name("lb_document_number_inv");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentNumberInvoice());
        writer.name("lb_document_number_est");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentNumberEstimate());
        writer.name("lb_document_number_po");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentNumberPurchaseOrder());
        writer.name("lb_document_number_crn");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDocumentNumberCreditMemo());
        writer.name("lb_due_date");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDueDate());
        writer.name("lb_terms");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTerms());
        writer.name("lb_item_code");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemCode());
        writer.name("lb_item_description");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemDescription());
        writer.name("lb_item_qty");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemQuantity());
        writer.name("lb_item_rate");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemRate());
        writer.name("lb_item_amount");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemAmount());
        writer.name("lb_subtotal");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getSubtotal());
        writer.name("lb_discount");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDiscount());
        writer.name("lb_shipping");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getShipping());
        writer.name("lb_total");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTotal());
        writer.name("lb_paid");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPaid());
        writer.name("lb_client_signature");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getClientSignature());
        writer.name("lb_company_signature");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getCompanySignature());
        writer.name("lb_balance_due");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getBalanceDue());
        writer.name("lb_ship_to");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getShipTo());
        writer.name("lb_ship_via");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getShipVia());
        writer.name("lb_ship_date");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getShipDate());
        writer.name("lb_tracking_no");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTrackingNumber());
        writer.name("lb_fob");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getFob());
        writer.name("lb_remittance_text");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceText());
        writer.name("lb_remittance_received_from");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceReceivedFrom());
        writer.name("lb_remittance_balance_due");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceBalanceDue());
        writer.name("lb_remittance_amount_paid");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceAmountPaid());
        writer.name("lb_item_discount_rate");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemDiscountRate());
        writer.name("lb_item_tax_rate");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getItemTaxRate());
        writer.name("lb_terms_format");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTermsFormat());
        writer.name("lb_include_text");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getIncludeText());
        writer.name("lb_non_taxable");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getNonTaxable());
        writer.name("lb_partially_taxable");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPartiallyTaxable());
        writer.name("lb_paid_text");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPaidText());
        writer.name("lb_remittance_title");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceTitle());
        writer.name("lb_table_taxable_amount");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTableTaxableAmount());
        writer.name("lb_table_tax_amount");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTableTaxAmount());
        writer.name("lb_parts_subtotal");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPartsSubtotal());
        writer.name("lb_labor_subtotal");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getLaborSubtotal());
        writer.name("lb_tax_comment");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTaxComment());
        writer.name("lb_remittance_card_type");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceCardType());
        writer.name("lb_remittance_cardholders_name");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceCardholdersName());
        writer.name("lb_remittance_card_number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceCardNumber());
        writer.name("lb_remittance_signature");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceSignature());
        writer.name("lb_remittance_cvv");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceCvv());
        writer.name("lb_remittance_expiry_date");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getRemittanceExpiryDate());
        writer.name("lb_combined_tax_column_name");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getCombinedTaxColumnName());
        writer.name("lb_notes");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getNotes());
        writer.name("lb_terms_and_conditions");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getTermsAndConditions());
        writer.name("lb_payment_details");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPaymentDetails());
        writer.name("lb_document_file_name_crn");
        // The file-name keys are written crn, po, est, inv, the same order in which
        // deserializeFields lists them.
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getCreditMemoFilename());
        writer.name("lb_document_file_name_po");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPoFilename());
        writer.name("lb_document_file_name_est");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getEstimateFilename());
        writer.name("lb_document_file_name_inv");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getInvoiceFilename());
        writer.name("lb_labor_total");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getLaborTotal());
        writer.name("lb_parts_total");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPartsTotal());
        writer.name("lb_deposit_due");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDepositDue());
        writer.name("lb_pay_now_button");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPayNowButton());
        writer.name("lb_fpt_fee_amount");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getFptFeeAmount());
        writer.name("lb_paid_stamp");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getPaidStamp());
        writer.name("lb_breakdown_subtotal");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getBreakdownSubTotal());
        writer.name("lb_deposit_note_on_invoice");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDepositNoteOnInvoice());
        writer.name("lb_deposit_note_percentage_on_estimate");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDepositNotePercentageOnEstimate());
        writer.name("lb_deposit_note_amount_on_estimate");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getDepositNoteAmountOnEstimate());
        writer.name("lb_bank_details_title");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getBankDetailsTitle());
        writer.name("lb_bank_details_account_number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getBankDetailsAccountNumber());
        writer.name("lb_bank_details_routing_number");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getBankDetailsRoutingNumber());
        writer.name("lb_breakdown_reverse_charge");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getReverseChargeBreakdown());
        // Last pair. A key written here but missing from deserializeFields would be skipped when
        // the JSON is read back.
        writer.name("lb_item_tax_reverse_charge");
        gson.getAdapter(new TypeToken<String>() {}).write(writer, realmEntity.getReverseChargeItemBreakdown());
        // Closes the object opened by beginObject. An exception from any getter above leaves the
        // writer inside an unclosed object.
        writer.endObject();
    }

    /**
     * Creates a fresh RealmLabels, gives it a new _id and then runs the model's init block on it.
     * clone calls this when it is given no destination object.
     */
    @Override
    public DocumentPresetSettings.Rendering.Labels newInstance(boolean withInitBlock, Entity parent) {
        // Built with its constructor rather than through a Realm instance, so the object is not
        // yet stored in any Realm; storing it is left to the caller.
        RealmLabels entity = new RealmLabels();
        // The id comes from Entity.Companion.generateId() and is set before the init block runs.
        // Without this step validate would report get_id before any other property.
        entity.set_id(Entity.Companion.generateId());
        // Runs after set_id, so any value the block assigns replaces what was there before.
        // Properties it leaves null make validate fail until they are filled.
        DocumentPresetSettings.Rendering.Labels.Companion.getInitBlock().invoke(entity);
        // Returned as the model type. Because the object is a RealmLabels, it can be passed back
        // to every method here that casts.
        return entity;
    }

    /**
     * Copies all 77 string properties from src onto dest, or onto a fresh object from newInstance
     * when dest is null, and returns the object written to. With cloneIdentity false the
     * destination keeps its own _id; with true it takes src's id, so the two objects then carry
     * the same id.
     */
    @Override
    public DocumentPresetSettings.Rendering.Labels clone(DocumentPresetSettings.Rendering.Labels src, DocumentPresetSettings.Rendering.Labels dest, boolean cloneIdentity, Entity parent) {
        // src must be a RealmLabels. A null src passes the cast but fails at the first getter with
        // NullPointerException.
        RealmLabels srcEntity = (RealmLabels) src;
        // When dest is null, newInstance supplies a new id and runs the init block, and the copies
        // below then overwrite every string property that block set. E.g. clone(a, null, false, p)
        // returns a new object with a's 77 strings and a newly generated id.
        RealmLabels destEntity = (RealmLabels) (dest == null ? newInstance(false, parent) : dest);
        // Identity is copied first and only when asked for. An existing dest passed with
        // cloneIdentity false keeps its id while its string contents are replaced.
        if (cloneIdentity)
            destEntity.set_id(srcEntity.get_id());
        // Strings are immutable, so copying references leaves src and dest independent. A null in
        // src becomes a null in dest instead of keeping dest's old value, unlike applyJsonMap,
        // which leaves a property alone when its key is missing.
        destEntity.setDocumentHeaderInvoice(srcEntity.getDocumentHeaderInvoice());
        destEntity.setDocumentHeaderEstimate(srcEntity.getDocumentHeaderEstimate());
        destEntity.setDocumentHeaderPurchaseOrder(srcEntity.getDocumentHeaderPurchaseOrder());
        destEntity.setDocumentHeaderCreditMemo(srcEntity.getDocumentHeaderCreditMemo());
        destEntity.setAddressHeaderInvoice(srcEntity.getAddressHeaderInvoice());
        destEntity.setAddressHeaderOthers(srcEntity.getAddressHeaderOthers());
        destEntity.setDocumentDate(srcEntity.getDocumentDate());
        destEntity.setDocumentNumberInvoice(srcEntity.getDocumentNumberInvoice());
        destEntity.setDocumentNumberEstimate(srcEntity.getDocumentNumberEstimate());
        destEntity.setDocumentNumberPurchaseOrder(srcEntity.getDocumentNumberPurchaseOrder());
        destEntity.setDocumentNumberCreditMemo(srcEntity.getDocumentNumberCreditMemo());
        destEntity.setDueDate(srcEntity.getDueDate());
        destEntity.setTerms(srcEntity.getTerms());
        destEntity.setItemCode(srcEntity.getItemCode());
        destEntity.setItemDescription(srcEntity.getItemDescription());
        destEntity.setItemQuantity(srcEntity.getItemQuantity());
        destEntity.setItemRate(srcEntity.getItemRate());
        destEntity.setItemAmount(srcEntity.getItemAmount());
        destEntity.setSubtotal(srcEntity.getSubtotal());
        destEntity.setDiscount(srcEntity.getDiscount());
        destEntity.setShipping(srcEntity.getShipping());
        destEntity.setTotal(srcEntity.getTotal());
        destEntity.setPaid(srcEntity.getPaid());
        destEntity.setClientSignature(srcEntity.getClientSignature());
        destEntity.setCompanySignature(srcEntity.getCompanySignature());
        destEntity.setBalanceDue(srcEntity.getBalanceDue());
        destEntity.setShipTo(srcEntity.getShipTo());
        destEntity.setShipVia(srcEntity.getShipVia());
        destEntity.setShipDate(srcEntity.getShipDate());
        destEntity.setTrackingNumber(srcEntity.getTrackingNumber());
        destEntity.setFob(srcEntity.getFob());
        destEntity.setRemittanceText(srcEntity.getRemittanceText());
        destEntity.setRemittanceReceivedFrom(srcEntity.getRemittanceReceivedFrom());
        destEntity.setRemittanceBalanceDue(srcEntity.getRemittanceBalanceDue());
        destEntity.setRemittanceAmountPaid(srcEntity.getRemittanceAmountPaid());
        destEntity.setItemDiscountRate(srcEntity.getItemDiscountRate());
        destEntity.setItemTaxRate(srcEntity.getItemTaxRate());
        destEntity.setTermsFormat(srcEntity.getTermsFormat());
        destEntity.setIncludeText(srcEntity.getIncludeText());
        destEntity.setNonTaxable(srcEntity.getNonTaxable());
        destEntity.setPartiallyTaxable(srcEntity.getPartiallyTaxable());
        destEntity.setPaidText(srcEntity.getPaidText());
        destEntity.setRemittanceTitle(srcEntity.getRemittanceTitle());
        destEntity.setTableTaxableAmount(srcEntity.getTableTaxableAmount());
        destEntity.setTableTaxAmount(srcEntity.getTableTaxAmount());
        destEntity.setPartsSubtotal(srcEntity.getPartsSubtotal());
        destEntity.setLaborSubtotal(srcEntity.getLaborSubtotal());
        destEntity.setTaxComment(srcEntity.getTaxComment());
        destEntity.setRemittanceCardType(srcEntity.getRemittanceCardType());
        destEntity.setRemittanceCardholdersName(srcEntity.getRemittanceCardholdersName());
        destEntity.setRemittanceCardNumber(srcEntity.getRemittanceCardNumber());
        destEntity.setRemittanceSignature(srcEntity.getRemittanceSignature());
        destEntity.setRemittanceCvv(srcEntity.getRemittanceCvv());
        destEntity.setRemittanceExpiryDate(srcEntity.getRemittanceExpiryDate());
        destEntity.setCombinedTaxColumnName(srcEntity.getCombinedTaxColumnName());
        destEntity.setNotes(srcEntity.getNotes());
        destEntity.setTermsAndConditions(srcEntity.getTermsAndConditions());
        destEntity.setPaymentDetails(srcEntity.getPaymentDetails());
        // The filename properties are copied by property name; their JSON keys play no part in
        // clone.
        destEntity.setCreditMemoFilename(srcEntity.getCreditMemoFilename());
        destEntity.setPoFilename(srcEntity.getPoFilename());
        destEntity.setEstimateFilename(srcEntity.getEstimateFilename());
        destEntity.setInvoiceFilename(srcEntity.getInvoiceFilename());
        destEntity.setLaborTotal(srcEntity.getLaborTotal());
        destEntity.setPartsTotal(srcEntity.getPartsTotal());
        destEntity.setDepositDue(srcEntity.getDepositDue());
        destEntity.setPayNowButton(srcEntity.getPayNowButton());
        destEntity.setFptFeeAmount(srcEntity.getFptFeeAmount());
        destEntity.setPaidStamp(srcEntity.getPaidStamp());
        destEntity.setBreakdownSubTotal(srcEntity.getBreakdownSubTotal());
        destEntity.setDepositNoteOnInvoice(srcEntity.getDepositNoteOnInvoice());
        destEntity.setDepositNotePercentageOnEstimate(srcEntity.getDepositNotePercentageOnEstimate());
        destEntity.setDepositNoteAmountOnEstimate(srcEntity.getDepositNoteAmountOnEstimate());
        destEntity.setBankDetailsTitle(srcEntity.getBankDetailsTitle());
        destEntity.setBankDetailsAccountNumber(srcEntity.getBankDetailsAccountNumber());
        destEntity.setBankDetailsRoutingNumber(srcEntity.getBankDetailsRoutingNumber());
        destEntity.setReverseChargeBreakdown(srcEntity.getReverseChargeBreakdown());
        // Last of the 77 copies. A property added to the entity but not here keeps dest's previous
        // value, or the init block's value, in clones.
        destEntity.setReverseChargeItemBreakdown(srcEntity.getReverseChargeItemBreakdown());
        // Returns the destination itself, so with a non-null dest the result is the very object
        // that was passed in.
        return destEntity;
    }

    /**
     * Reports the first problem by returning it instead of throwing. The result is a
     * PropertyValidationException naming the getter of the first null property, any exception
     * thrown while reading, or null when _id and all 77 strings are non-null. Empty strings pass;
     * only null fails.
     */
    @Override
    public Exception validate(DocumentPresetSettings.Rendering.Labels entity) {
        // The cast is outside the try, so a wrong entity class throws ClassCastException to the
        // caller rather than being returned. A null entity passes the cast and comes back as a
        // NullPointerException from the first getter.
        RealmLabels realmEntity = (RealmLabels) entity;
        // The try turns any runtime failure from a getter into the return value, so callers must
        // treat any returned Exception as a failure, not only PropertyValidationException.
        try {
            // Checks run in a fixed order starting with _id, so an entity with both a null _id and
            // a null getTerms() reports get_id. Fixing one null at a time may then reveal the
            // next.
            if (realmEntity.get_id() == null)
                return new EntityClassInfo.PropertyValidationException("get_id", "java.lang.String", null);
            // Each exception names the getter, not the JSON key or the property name, e.g.
            // getDocumentHeaderInvoice rather than lb_document_header_inv or
            // documentHeaderInvoice; the type argument is java.lang.String in every check.
            if (realmEntity.getDocumentHeaderInvoice() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentHeaderInvoice", "java.lang.String", null);
            if (realmEntity.getDocumentHeaderEstimate() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentHeaderEstimate", "java.lang.String", null);
            if (realmEntity.getDocumentHeaderPurchaseOrder() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentHeaderPurchaseOrder", "java.lang.String", null);
            if (realmEntity.getDocumentHeaderCreditMemo() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentHeaderCreditMemo", "java.lang.String", null);
            if (realmEntity.getAddressHeaderInvoice() == null)
                return new EntityClassInfo.PropertyValidationException("getAddressHeaderInvoice", "java.lang.String", null);
            if (realmEntity.getAddressHeaderOthers() == null)
                return new EntityClassInfo.PropertyValidationException("getAddressHeaderOthers", "java.lang.String", null);
            if (realmEntity.getDocumentDate() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentDate", "java.lang.String", null);
            if (realmEntity.getDocumentNumberInvoice() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentNumberInvoice", "java.lang.String", null);
            if (realmEntity.getDocumentNumberEstimate() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentNumberEstimate", "java.lang.String", null);
            if (realmEntity.getDocumentNumberPurchaseOrder() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentNumberPurchaseOrder", "java.lang.String", null);
            if (realmEntity.getDocumentNumberCreditMemo() == null)
                return new EntityClassInfo.PropertyValidationException("getDocumentNumberCreditMemo", "java.lang.String", null);
            if (realmEntity.getDueDate() == null)
                return new EntityClassInfo.PropertyValidationException("getDueDate", "java.lang.String", null);
            if (realmEntity.getTerms() == null)
                return new EntityClassInfo.PropertyValidationException("getTerms", "java.lang.String", null);
            if (realmEntity.getItemCode() == null)
                return new EntityClassInfo.PropertyValidationException("getItemCode", "java.lang.String", null);
            if (realmEntity.getItemDescription() == null)
                return new EntityClassInfo.PropertyValidationException("getItemDescription", "java.lang.String", null);
            if (realmEntity.getItemQuantity() == null)
                return new EntityClassInfo.PropertyValidationException("getItemQuantity", "java.lang.String", null);
            if (realmEntity.getItemRate() == null)
                return new EntityClassInfo.PropertyValidationException("getItemRate", "java.lang.String", null);
            if (realmEntity.getItemAmount() == null)
                return new EntityClassInfo.PropertyValidationException("getItemAmount", "java.lang.String", null);
            if (realmEntity.getSubtotal() == null)
                return new EntityClassInfo.PropertyValidationException("getSubtotal", "java.lang.String", null);
            if (realmEntity.getDiscount() == null)
                return new EntityClassInfo.PropertyValidationException("getDiscount", "java.lang.String", null);
            if (realmEntity.getShipping() == null)
                return new EntityClassInfo.PropertyValidationException("getShipping", "java.lang.String", null);
            if (realmEntity.getTotal() == null)
                return new EntityClassInfo.PropertyValidationException("getTotal", "java.lang.String", null);
            if (realmEntity.getPaid() == null)
                return new EntityClassInfo.PropertyValidationException("getPaid", "java.lang.String", null);
            if (realmEntity.getClientSignature() == null)
                return new EntityClassInfo.PropertyValidationException("getClientSignature", "java.lang.String", null);
            if (realmEntity.getCompanySignature() == null)
                return new EntityClassInfo.PropertyValidationException("getCompanySignature", "java.lang.String", null);
            if (realmEntity.getBalanceDue() == null)
                return new EntityClassInfo.PropertyValidationException("getBalanceDue", "java.lang.String", null);
            if (realmEntity.getShipTo() == null)
                return new EntityClassInfo.PropertyValidationException("getShipTo", "java.lang.String", null);
            if (realmEntity.getShipVia() == null)
                return new EntityClassInfo.PropertyValidationException("getShipVia", "java.lang.String", null);
            if (realmEntity.getShipDate() == null)
                return new EntityClassInfo.PropertyValidationException("getShipDate", "java.lang.String", null);
            if (realmEntity.getTrackingNumber() == null)
                return new EntityClassInfo.PropertyValidationException("getTrackingNumber", "java.lang.String", null);
            if (realmEntity.getFob() == null)
                return new EntityClassInfo.PropertyValidationException("getFob", "java.lang.String", null);
            if (realmEntity.getRemittanceText() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceText", "java.lang.String", null);
            if (realmEntity.getRemittanceReceivedFrom() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceReceivedFrom", "java.lang.String", null);
            if (realmEntity.getRemittanceBalanceDue() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceBalanceDue", "java.lang.String", null);
            if (realmEntity.getRemittanceAmountPaid() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceAmountPaid", "java.lang.String", null);
            if (realmEntity.getItemDiscountRate() == null)
                return new EntityClassInfo.PropertyValidationException("getItemDiscountRate", "java.lang.String", null);
            if (realmEntity.getItemTaxRate() == null)
                return new EntityClassInfo.PropertyValidationException("getItemTaxRate", "java.lang.String", null);
            if (realmEntity.getTermsFormat() == null)
                return new EntityClassInfo.PropertyValidationException("getTermsFormat", "java.lang.String", null);
            if (realmEntity.getIncludeText() == null)
                return new EntityClassInfo.PropertyValidationException("getIncludeText", "java.lang.String", null);
            if (realmEntity.getNonTaxable() == null)
                return new EntityClassInfo.PropertyValidationException("getNonTaxable", "java.lang.String", null);
            if (realmEntity.getPartiallyTaxable() == null)
                return new EntityClassInfo.PropertyValidationException("getPartiallyTaxable", "java.lang.String", null);
            if (realmEntity.getPaidText() == null)
                return new EntityClassInfo.PropertyValidationException("getPaidText", "java.lang.String", null);
            if (realmEntity.getRemittanceTitle() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceTitle", "java.lang.String", null);
            if (realmEntity.getTableTaxableAmount() == null)
                return new EntityClassInfo.PropertyValidationException("getTableTaxableAmount", "java.lang.String", null);
            if (realmEntity.getTableTaxAmount() == null)
                return new EntityClassInfo.PropertyValidationException("getTableTaxAmount", "java.lang.String", null);
            if (realmEntity.getPartsSubtotal() == null)
                return new EntityClassInfo.PropertyValidationException("getPartsSubtotal", "java.lang.String", null);
            if (realmEntity.getLaborSubtotal() == null)
                return new EntityClassInfo.PropertyValidationException("getLaborSubtotal", "java.lang.String", null);
            if (realmEntity.getTaxComment() == null)
                return new EntityClassInfo.PropertyValidationException("getTaxComment", "java.lang.String", null);
            if (realmEntity.getRemittanceCardType() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceCardType", "java.lang.String", null);
            if (realmEntity.getRemittanceCardholdersName() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceCardholdersName", "java.lang.String", null);
            if (realmEntity.getRemittanceCardNumber() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceCardNumber", "java.lang.String", null);
            if (realmEntity.getRemittanceSignature() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceSignature", "java.lang.String", null);
            if (realmEntity.getRemittanceCvv() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceCvv", "java.lang.String", null);
            if (realmEntity.getRemittanceExpiryDate() == null)
                return new EntityClassInfo.PropertyValidationException("getRemittanceExpiryDate", "java.lang.String", null);
            if (realmEntity.getCombinedTaxColumnName() == null)
                return new EntityClassInfo.PropertyValidationException("getCombinedTaxColumnName", "java.lang.String", null);
            // A value copied from JSON with "lb_notes": null reaches this check as null and fails
            // here, even though applyJsonMap accepted it.
            if (realmEntity.getNotes() == null)
                return new EntityClassInfo.PropertyValidationException("getNotes", "java.lang.String", null);
            if (realmEntity.getTermsAndConditions() == null)
                return new EntityClassInfo.PropertyValidationException("getTermsAndConditions", "java.lang.String", null);
            if (realmEntity.getPaymentDetails() == null)
                return new EntityClassInfo.PropertyValidationException("getPaymentDetails", "java.lang.String", null);
            if (realmEntity.getCreditMemoFilename() == null)
                return new EntityClassInfo.PropertyValidationException("getCreditMemoFilename", "java.lang.String", null);
            if (realmEntity.getPoFilename() == null)
                return new EntityClassInfo.PropertyValidationException("getPoFilename", "java.lang.String", null);
            if (realmEntity.getEstimateFilename() == null)
                return new EntityClassInfo.PropertyValidationException("getEstimateFilename", "java.lang.String", null);
            if (realmEntity.getInvoiceFilename() == null)
                return new EntityClassInfo.PropertyValidationException("getInvoiceFilename", "java.lang.String", null);
            if (realmEntity.getLaborTotal() == null)
                return new EntityClassInfo.PropertyValidationException("getLaborTotal", "java.lang.String", null);
            if (realmEntity.getPartsTotal() == null)
                return new EntityClassInfo.PropertyValidationException("getPartsTotal", "java.lang.String", null);
            if (realmEntity.getDepositDue() == null)
                return new EntityClassInfo.PropertyValidationException("getDepositDue", "java.lang.String", null);
            if (realmEntity.getPayNowButton() == null)
                return new EntityClassInfo.PropertyValidationException("getPayNowButton", "java.lang.String", null);
            if (realmEntity.getFptFeeAmount() == null)
                return new EntityClassInfo.PropertyValidationException("getFptFeeAmount", "java.lang.String", null);
            if (realmEntity.getPaidStamp() == null)
                return new EntityClassInfo.PropertyValidationException("getPaidStamp", "java.lang.String", null);
            if (realmEntity.getBreakdownSubTotal() == null)
                return new EntityClassInfo.PropertyValidationException("getBreakdownSubTotal", "java.lang.String", null);
            if (realmEntity.getDepositNoteOnInvoice() == null)
                return new EntityClassInfo.PropertyValidationException("getDepositNoteOnInvoice", "java.lang.String", null);
            if (realmEntity.getDepositNotePercentageOnEstimate() == null)
                return new EntityClassInfo.PropertyValidationException("getDepositNotePercentageOnEstimate", "java.lang.String", null);
            if (realmEntity.getDepositNoteAmountOnEstimate() == null)
                return new EntityClassInfo.PropertyValidationException("getDepositNoteAmountOnEstimate", "java.lang.String", null);
            if (realmEntity.getBankDetailsTitle() == null)
                return new EntityClassInfo.PropertyValidationException("getBankDetailsTitle", "java.lang.String", null);
            if (realmEntity.getBankDetailsAccountNumber() == null)
                return new EntityClassInfo.PropertyValidationException("getBankDetailsAccountNumber", "java.lang.String", null);
            if (realmEntity.getBankDetailsRoutingNumber() == null)
                return new EntityClassInfo.PropertyValidationException("getBankDetailsRoutingNumber", "java.lang.String", null);
            if (realmEntity.getReverseChargeBreakdown() == null)
                return new EntityClassInfo.PropertyValidationException("getReverseChargeBreakdown", "java.lang.String", null);
            // Last check. A property left out of this chain may be null without validate reporting
            // it.
            if (realmEntity.getReverseChargeItemBreakdown() == null)
                return new EntityClassInfo.PropertyValidationException("getReverseChargeItemBreakdown", "java.lang.String", null);
            // Reached only when all 78 checked values, _id plus the 77 strings, are non-null.
            return null;
        }
        catch (Exception e) {
            // The caught exception is returned rather than rethrown, so a caller that ignores the
            // return value never sees it.
            return e;
        }
    }

    /**
     * Deletes the object from its Realm only when cascadeToServer is false; when it is true this
     * method changes nothing locally. Realm's deleteFromRealm needs a managed object and an open
     * write transaction.
     */
    @Override
    public void cascadeDelete(DocumentPresetSettings.Rendering.Labels entity, boolean cascadeToServer) {
        RealmLabels realmEntity = (RealmLabels) entity;
        // After deletion the Realm object is no longer valid, so reading its properties
        // afterwards, for example through validate or copyToJson, fails.
        if (!cascadeToServer)
            RealmObject.deleteFromRealm(realmEntity);
    }

    /**
     * Null, so no property is treated as unique for this entity type; both getUniquePropertyValue
     * overloads likewise return null.
     */
    @Override
    public String getUniquePropertyFieldName() { return null; }

    /**
     * Returns null for any map, even one that holds every lb_ key.
     */
    @Override
    public String getUniquePropertyValue(Map<String, ?> jsonMap) { return null; }

    /**
     * Returns null for every entity.
     */
    @Override
    public String getUniquePropertyValue(DocumentPresetSettings.Rendering.Labels entity) { return null; }

    /**
     * No server primary key field is named, and the two server-key value methods below return null
     * for maps and entities alike.
     */
    @Override
    public String getServerPrimaryKeyFieldName() { return null; }

    /**
     * Returns null whatever the map contains.
     */
    @Override
    public String getServerPrimaryKeyValue(Map<String, ?> jsonMap) { return null; }

    /**
     * Returns null for any entity, null included.
     */
    @Override
    public String getServerPrimaryKeyValue(DocumentPresetSettings.Rendering.Labels entity) {
        return null;
    }

    /**
     * Reads one property by its camelCase name, _id included, by comparing the name against each
     * known name in turn. V is chosen by the caller and the cast is unchecked, so asking for an
     * Integer gets a String that fails with ClassCastException only where the caller uses it. An
     * unknown name, including any lb_ JSON key such as lb_total, throws a RuntimeException whose
     * message names the field.
     */
    @Override
    public <V> V getFieldValue(DocumentPresetSettings.Rendering.Labels entity, String fieldName) {
        // The cast comes before the name is checked, so a wrong entity class fails even when the
        // name is unknown.
        RealmLabels realmEntity = (RealmLabels) entity;
        // equals is called on fieldName, so a null name throws NullPointerException rather than
        // the unknown-field RuntimeException. Matching is case-sensitive and linear:
        // reverseChargeItemBreakdown is reached only after 77 earlier comparisons fail.
        if (fieldName.equals("_id"))
            return (V) realmEntity.get_id();
        else if (fieldName.equals("documentHeaderInvoice"))
            return (V) realmEntity.getDocumentHeaderInvoice();
        else if (fieldName.equals("documentHeaderEstimate"))
            return (V) realmEntity.getDocumentHeaderEstimate();
        else if (fieldName.equals("documentHeaderPurchaseOrder"))
            return (V) realmEntity.getDocumentHeaderPurchaseOrder();
        else if (fieldName.equals("documentHeaderCreditMemo"))
            return (V) realmEntity.getDocumentHeaderCreditMemo();
        else if (fieldName.equals("addressHeaderInvoice"))
            return (V) realmEntity.getAddressHeaderInvoice();
        else if (fieldName.equals("addressHeaderOthers"))
            return (V) realmEntity.getAddressHeaderOthers();
        else if (fieldName.equals("documentDate"))
            return (V) realmEntity.getDocumentDate();
        else if (fieldName.equals("documentNumberInvoice"))
            return (V) realmEntity.getDocumentNumberInvoice();
        else if (fieldName.equals("documentNumberEstimate"))
            return (V) realmEntity.getDocumentNumberEstimate();
        else if (fieldName.equals("documentNumberPurchaseOrder"))
            return (V) realmEntity.getDocumentNumberPurchaseOrder();
        else if (fieldName.equals("documentNumberCreditMemo"))
            return (V) realmEntity.getDocumentNumberCreditMemo();
        else if (fieldName.equals("dueDate"))
            return (V) realmEntity.getDueDate();
        else if (fieldName.equals("terms"))
            return (V) realmEntity.getTerms();
        else if (fieldName.equals("itemCode"))
            return (V) realmEntity.getItemCode();
        else if (fieldName.equals("itemDescription"))
            return (V) realmEntity.getItemDescription();
        else if (fieldName.equals("itemQuantity"))
            return (V) realmEntity.getItemQuantity();
        else if (fieldName.equals("itemRate"))
            return (V) realmEntity.getItemRate();
        else if (fieldName.equals("itemAmount"))
            return (V) realmEntity.getItemAmount();
        else if (fieldName.equals("subtotal"))
            return (V) realmEntity.getSubtotal();
        else if (fieldName.equals("discount"))
            return (V) realmEntity.getDiscount();
        else if (fieldName.equals("shipping"))
            return (V) realmEntity.getShipping();
        else if (fieldName.equals("total"))
            return (V) realmEntity.getTotal();
        else if (fieldName.equals("paid"))
            return (V) realmEntity.getPaid();
        else if (fieldName.equals("clientSignature"))
            return (V) realmEntity.getClientSignature();
        else if (fieldName.equals("companySignature"))
            return (V) realmEntity.getCompanySignature();
        else if (fieldName.equals("balanceDue"))
            return (V) realmEntity.getBalanceDue();
        else if (fieldName.equals("shipTo"))
            return (V) realmEntity.getShipTo();
        else if (fieldName.equals("shipVia"))
            return (V) realmEntity.getShipVia();
        else if (fieldName.equals("shipDate"))
            return (V) realmEntity.getShipDate();
        else if (fieldName.equals("trackingNumber"))
            return (V) realmEntity.getTrackingNumber();
        else if (fieldName.equals("fob"))
            return (V) realmEntity.getFob();
        else if (fieldName.equals("remittanceText"))
            return (V) realmEntity.getRemittanceText();
        else if (fieldName.equals("remittanceReceivedFrom"))
            return (V) realmEntity.getRemittanceReceivedFrom();
        else if (fieldName.equals("remittanceBalanceDue"))
            return (V) realmEntity.getRemittanceBalanceDue();
        else if (fieldName.equals("remittanceAmountPaid"))
            return (V) realmEntity.getRemittanceAmountPaid();
        else if (fieldName.equals("itemDiscountRate"))
            return (V) realmEntity.getItemDiscountRate();
        else if (fieldName.equals("itemTaxRate"))
            return (V) realmEntity.getItemTaxRate();
        else if (fieldName.equals("termsFormat"))
            return (V) realmEntity.getTermsFormat();
        else if (fieldName.equals("includeText"))
            return (V) realmEntity.getIncludeText();
        else if (fieldName.equals("nonTaxable"))
            return (V) realmEntity.getNonTaxable();
        else if (fieldName.equals("partiallyTaxable"))
            return (V) realmEntity.getPartiallyTaxable();
        else if (fieldName.equals("paidText"))
            return (V) realmEntity.getPaidText();
        else if (fieldName.equals("remittanceTitle"))
            return (V) realmEntity.getRemittanceTitle();
        else if (fieldName.equals("tableTaxableAmount"))
            return (V) realmEntity.getTableTaxableAmount();
        else if (fieldName.equals("tableTaxAmount"))
            return (V) realmEntity.getTableTaxAmount();
        else if (fieldName.equals("partsSubtotal"))
            return (V) realmEntity.getPartsSubtotal();
        else if (fieldName.equals("laborSubtotal"))
            return (V) realmEntity.getLaborSubtotal();
        else if (fieldName.equals("taxComment"))
            return (V) realmEntity.getTaxComment();
        else if (fieldName.equals("remittanceCardType"))
            return (V) realmEntity.getRemittanceCardType();
        else if (fieldName.equals("remittanceCardholdersName"))
            return (V) realmEntity.getRemittanceCardholdersName();
        else if (fieldName.equals("remittanceCardNumber"))
            return (V) realmEntity.getRemittanceCardNumber();
        else if (fieldName.equals("remittanceSignature"))
            return (V) realmEntity.getRemittanceSignature();
        else if (fieldName.equals("remittanceCvv"))
            return (V) realmEntity.getRemittanceCvv();
        else if (fieldName.equals("remittanceExpiryDate"))
            return (V) realmEntity.getRemittanceExpiryDate();
        else if (fieldName.equals("combinedTaxColumnName"))
            return (V) realmEntity.getCombinedTaxColumnName();
        else if (fieldName.equals("notes"))
            return (V) realmEntity.getNotes();
        else if (fieldName.equals("termsAndConditions"))
            return (V) realmEntity.getTermsAndConditions();
        else if (fieldName.equals("paymentDetails"))
            return (V) realmEntity.getPaymentDetails();
        else if (fieldName.equals("creditMemoFilename"))
            return (V) realmEntity.getCreditMemoFilename();
        else if (fieldName.equals("poFilename"))
            return (V) realmEntity.getPoFilename();
        else if (fieldName.equals("estimateFilename"))
            return (V) realmEntity.getEstimateFilename();
        else if (fieldName.equals("invoiceFilename"))
            return (V) realmEntity.getInvoiceFilename();
        else if (fieldName.equals("laborTotal"))
            return (V) realmEntity.getLaborTotal();
        else if (fieldName.equals("partsTotal"))
            return (V) realmEntity.getPartsTotal();
        else if (fieldName.equals("depositDue"))
            return (V) realmEntity.getDepositDue();
        else if (fieldName.equals("payNowButton"))
            return (V) realmEntity.getPayNowButton();
        else if (fieldName.equals("fptFeeAmount"))
            return (V) realmEntity.getFptFeeAmount();
        else if (fieldName.equals("paidStamp"))
            return (V) realmEntity.getPaidStamp();
        else if (fieldName.equals("breakdownSubTotal"))
            return (V) realmEntity.getBreakdownSubTotal();
        else if (fieldName.equals("depositNoteOnInvoice"))
            return (V) realmEntity.getDepositNoteOnInvoice();
        else if (fieldName.equals("depositNotePercentageOnEstimate"))
            return (V) realmEntity.getDepositNotePercentageOnEstimate();
        else if (fieldName.equals("depositNoteAmountOnEstimate"))
            return (V) realmEntity.getDepositNoteAmountOnEstimate();
        else if (fieldName.equals("bankDetailsTitle"))
            return (V) realmEntity.getBankDetailsTitle();
        else if (fieldName.equals("bankDetailsAccountNumber"))
            return (V) realmEntity.getBankDetailsAccountNumber();
        else if (fieldName.equals("bankDetailsRoutingNumber"))
            return (V) realmEntity.getBankDetailsRoutingNumber();
        else if (fieldName.equals("reverseChargeBreakdown"))
            return (V) realmEntity.getReverseChargeBreakdown();
        else if (fieldName.equals("reverseChargeItemBreakdown"))
            return (V) realmEntity.getReverseChargeItemBreakdown();
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLabels doesn't have field: %s", fieldName));
    }

    /**
     * Writes one property under the same camelCase names that getFieldValue reads. Every value is
     * cast to String, so passing an Integer throws ClassCastException and sets nothing. A null
     * value is accepted and stored: e.g. after setFieldValue(e, "notes", null), validate(e)
     * reports getNotes unless an earlier property is also null. An unknown name throws a
     * RuntimeException, and no property is changed.
     */
    @Override
    public <V> void setFieldValue(DocumentPresetSettings.Rendering.Labels entity, String fieldName, V value) {
        // Cast before the name is matched, as in getFieldValue.
        RealmLabels realmEntity = (RealmLabels) entity;
        // Setting _id here replaces the entity's identity directly; apart from clone with
        // cloneIdentity, this is the only way to give the entity a chosen id. A null name throws
        // NullPointerException.
        if (fieldName.equals("_id"))
            realmEntity.set_id((String) value);
        else if (fieldName.equals("documentHeaderInvoice"))
            realmEntity.setDocumentHeaderInvoice((String) value);
        else if (fieldName.equals("documentHeaderEstimate"))
            realmEntity.setDocumentHeaderEstimate((String) value);
        else if (fieldName.equals("documentHeaderPurchaseOrder"))
            realmEntity.setDocumentHeaderPurchaseOrder((String) value);
        else if (fieldName.equals("documentHeaderCreditMemo"))
            realmEntity.setDocumentHeaderCreditMemo((String) value);
        else if (fieldName.equals("addressHeaderInvoice"))
            realmEntity.setAddressHeaderInvoice((String) value);
        else if (fieldName.equals("addressHeaderOthers"))
            realmEntity.setAddressHeaderOthers((String) value);
        else if (fieldName.equals("documentDate"))
            realmEntity.setDocumentDate((String) value);
        else if (fieldName.equals("documentNumberInvoice"))
            realmEntity.setDocumentNumberInvoice((String) value);
        else if (fieldName.equals("documentNumberEstimate"))
            realmEntity.setDocumentNumberEstimate((String) value);
        else if (fieldName.equals("documentNumberPurchaseOrder"))
            realmEntity.setDocumentNumberPurchaseOrder((String) value);
        else if (fieldName.equals("documentNumberCreditMemo"))
            realmEntity.setDocumentNumberCreditMemo((String) value);
        else if (fieldName.equals("dueDate"))
            realmEntity.setDueDate((String) value);
        else if (fieldName.equals("terms"))
            realmEntity.setTerms((String) value);
        else if (fieldName.equals("itemCode"))
            realmEntity.setItemCode((String) value);
        else if (fieldName.equals("itemDescription"))
            realmEntity.setItemDescription((String) value);
        else if (fieldName.equals("itemQuantity"))
            realmEntity.setItemQuantity((String) value);
        else if (fieldName.equals("itemRate"))
            realmEntity.setItemRate((String) value);
        else if (fieldName.equals("itemAmount"))
            realmEntity.setItemAmount((String) value);
        else if (fieldName.equals("subtotal"))
            realmEntity.setSubtotal((String) value);
        else if (fieldName.equals("discount"))
            realmEntity.setDiscount((String) value);
        else if (fieldName.equals("shipping"))
            realmEntity.setShipping((String) value);
        else if (fieldName.equals("total"))
            realmEntity.setTotal((String) value);
        else if (fieldName.equals("paid"))
            realmEntity.setPaid((String) value);
        else if (fieldName.equals("clientSignature"))
            realmEntity.setClientSignature((String) value);
        else if (fieldName.equals("companySignature"))
            realmEntity.setCompanySignature((String) value);
        else if (fieldName.equals("balanceDue"))
            realmEntity.setBalanceDue((String) value);
        else if (fieldName.equals("shipTo"))
            realmEntity.setShipTo((String) value);
        else if (fieldName.equals("shipVia"))
            realmEntity.setShipVia((String) value);
        else if (fieldName.equals("shipDate"))
            realmEntity.setShipDate((String) value);
        else if (fieldName.equals("trackingNumber"))
            realmEntity.setTrackingNumber((String) value);
        else if (fieldName.equals("fob"))
            realmEntity.setFob((String) value);
        else if (fieldName.equals("remittanceText"))
            realmEntity.setRemittanceText((String) value);
        else if (fieldName.equals("remittanceReceivedFrom"))
            realmEntity.setRemittanceReceivedFrom((String) value);
        else if (fieldName.equals("remittanceBalanceDue"))
            realmEntity.setRemittanceBalanceDue((String) value);
        else if (fieldName.equals("remittanceAmountPaid"))
            realmEntity.setRemittanceAmountPaid((String) value);
        else if (fieldName.equals("itemDiscountRate"))
            realmEntity.setItemDiscountRate((String) value);
        else if (fieldName.equals("itemTaxRate"))
            realmEntity.setItemTaxRate((String) value);
        else if (fieldName.equals("termsFormat"))
            realmEntity.setTermsFormat((String) value);
        else if (fieldName.equals("includeText"))
            realmEntity.setIncludeText((String) value);
        else if (fieldName.equals("nonTaxable"))
            realmEntity.setNonTaxable((String) value);
        else if (fieldName.equals("partiallyTaxable"))
            realmEntity.setPartiallyTaxable((String) value);
        else if (fieldName.equals("paidText"))
            realmEntity.setPaidText((String) value);
        else if (fieldName.equals("remittanceTitle"))
            realmEntity.setRemittanceTitle((String) value);
        else if (fieldName.equals("tableTaxableAmount"))
            realmEntity.setTableTaxableAmount((String) value);
        else if (fieldName.equals("tableTaxAmount"))
            realmEntity.setTableTaxAmount((String) value);
        else if (fieldName.equals("partsSubtotal"))
            realmEntity.setPartsSubtotal((String) value);
        else if (fieldName.equals("laborSubtotal"))
            realmEntity.setLaborSubtotal((String) value);
        else if (fieldName.equals("taxComment"))
            realmEntity.setTaxComment((String) value);
        else if (fieldName.equals("remittanceCardType"))
            realmEntity.setRemittanceCardType((String) value);
        else if (fieldName.equals("remittanceCardholdersName"))
            realmEntity.setRemittanceCardholdersName((String) value);
        else if (fieldName.equals("remittanceCardNumber"))
            realmEntity.setRemittanceCardNumber((String) value);
        else if (fieldName.equals("remittanceSignature"))
            realmEntity.setRemittanceSignature((String) value);
        else if (fieldName.equals("remittanceCvv"))
            realmEntity.setRemittanceCvv((String) value);
        else if (fieldName.equals("remittanceExpiryDate"))
            realmEntity.setRemittanceExpiryDate((String) value);
        else if (fieldName.equals("combinedTaxColumnName"))
            realmEntity.setCombinedTaxColumnName((String) value);
        else if (fieldName.equals("notes"))
            realmEntity.setNotes((String) value);
        else if (fieldName.equals("termsAndConditions"))
            realmEntity.setTermsAndConditions((String) value);
        else if (fieldName.equals("paymentDetails"))
            realmEntity.setPaymentDetails((String) value);
        else if (fieldName.equals("creditMemoFilename"))
            realmEntity.setCreditMemoFilename((String) value);
        else if (fieldName.equals("poFilename"))
            realmEntity.setPoFilename((String) value);
        else if (fieldName.equals("estimateFilename"))
            realmEntity.setEstimateFilename((String) value);
        else if (fieldName.equals("invoiceFilename"))
            realmEntity.setInvoiceFilename((String) value);
        else if (fieldName.equals("laborTotal"))
            realmEntity.setLaborTotal((String) value);
        else if (fieldName.equals("partsTotal"))
            realmEntity.setPartsTotal((String) value);
        else if (fieldName.equals("depositDue"))
            realmEntity.setDepositDue((String) value);
        else if (fieldName.equals("payNowButton"))
            realmEntity.setPayNowButton((String) value);
        else if (fieldName.equals("fptFeeAmount"))
            realmEntity.setFptFeeAmount((String) value);
        else if (fieldName.equals("paidStamp"))
            realmEntity.setPaidStamp((String) value);
        else if (fieldName.equals("breakdownSubTotal"))
            realmEntity.setBreakdownSubTotal((String) value);
        else if (fieldName.equals("depositNoteOnInvoice"))
            realmEntity.setDepositNoteOnInvoice((String) value);
        else if (fieldName.equals("depositNotePercentageOnEstimate"))
            realmEntity.setDepositNotePercentageOnEstimate((String) value);
        else if (fieldName.equals("depositNoteAmountOnEstimate"))
            realmEntity.setDepositNoteAmountOnEstimate((String) value);
        else if (fieldName.equals("bankDetailsTitle"))
            realmEntity.setBankDetailsTitle((String) value);
        else if (fieldName.equals("bankDetailsAccountNumber"))
            realmEntity.setBankDetailsAccountNumber((String) value);
        else if (fieldName.equals("bankDetailsRoutingNumber"))
            realmEntity.setBankDetailsRoutingNumber((String) value);
        else if (fieldName.equals("reverseChargeBreakdown"))
            realmEntity.setReverseChargeBreakdown((String) value);
        else if (fieldName.equals("reverseChargeItemBreakdown"))
            realmEntity.setReverseChargeItemBreakdown((String) value);
        else
            throw new RuntimeException(String.format("Entity com.evmemex.datastore.realm.entity.RealmLabels doesn't have field: %s", fieldName));
    }

    /**
     * Makes no change to the entity.
     */
    @Override
    public void ensureBacklinks(DocumentPresetSettings.Rendering.Labels entity) {
        // The cast is the only statement, so an entity that is not a RealmLabels throws
        // ClassCastException here.
        RealmLabels realmEntity = (RealmLabels) entity;
    }

    /**
     * Returns null, so no Dao class is provided for labels, and code that looks one up through
     * this method receives null.
     */
    @Override
    public Class<? extends Dao<DocumentPresetSettings.Rendering.Labels, ?>> getDaoClass() { return null; }
}
