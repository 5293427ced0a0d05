/*
 * Declares Realm accessors for a document preset's settings: currency code and locale strings, a
 * list of payment methods, payment and signature text, a long run of boolean display and payment
 * toggles, custom key-value fields, an integer terms value, terms-and-conditions text, and links
 * to rendering, doc-number and notes objects. Each toggle is a primitive boolean and cannot be
 * null. No accessor ties one toggle to another.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocNumber;
import com.evmemex.datastore.realm.entity.RealmKeyValue;
import com.evmemex.datastore.realm.entity.RealmNotes;
import com.evmemex.datastore.realm.entity.RealmPaymentMethods;
import com.evmemex.datastore.realm.entity.RealmRendering;

public interface com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_currencyCode();
    public void realmSet$_currencyCode(String value);
    public String realmGet$_locale();
    public void realmSet$_locale(String value);
    /**
     * _paymentMethods is a RealmList, so it holds an ordered to-many relation to
     * RealmPaymentMethods objects.
     */
    public RealmList<RealmPaymentMethods> realmGet$_paymentMethods();
    public void realmSet$_paymentMethods(RealmList<RealmPaymentMethods> value);
    public String realmGet$paymentDetails();
    public void realmSet$paymentDetails(String value);
    public String realmGet$signatureDeclaration();
    public void realmSet$signatureDeclaration(String value);
    public boolean realmGet$cardPaymentsDisabled();
    public void realmSet$cardPaymentsDisabled(boolean value);
    public boolean realmGet$bankTransfersDisabled();
    public void realmSet$bankTransfersDisabled(boolean value);
    public boolean realmGet$clientFinancingEnabled();
    public void realmSet$clientFinancingEnabled(boolean value);
    public boolean realmGet$paypalEcDisabled();
    public void realmSet$paypalEcDisabled(boolean value);
    public boolean realmGet$showDueDate();
    public void realmSet$showDueDate(boolean value);
    public boolean realmGet$remindersDisabled();
    public void realmSet$remindersDisabled(boolean value);
    public boolean realmGet$showTaxColumn();
    public void realmSet$showTaxColumn(boolean value);
    /**
     * showTaxBreakdown and showTaxColumn are stored separately, so either can be true while the
     * other is false.
     */
    public boolean realmGet$showTaxBreakdown();
    public void realmSet$showTaxBreakdown(boolean value);
    public String realmGet$reverseChargeMessage();
    public void realmSet$reverseChargeMessage(String value);
    public boolean realmGet$showShipping();
    public void realmSet$showShipping(boolean value);
    public boolean realmGet$showProductCode();
    public void realmSet$showProductCode(boolean value);
    public boolean realmGet$hideCompanyName();
    public void realmSet$hideCompanyName(boolean value);
    public boolean realmGet$showQuantityAndRate();
    public void realmSet$showQuantityAndRate(boolean value);
    public boolean realmGet$showPaymentTerms();
    public void realmSet$showPaymentTerms(boolean value);
    public boolean realmGet$separatePartsAndLabor();
    public void realmSet$separatePartsAndLabor(boolean value);
    public boolean realmGet$showStaticSignaturesField();
    public void realmSet$showStaticSignaturesField(boolean value);
    /**
     * _customFields is a RealmList of RealmKeyValue objects, so entries are separate linked
     * objects kept in the order the caller sets, and the same object may appear more than once.
     */
    public RealmList<RealmKeyValue> realmGet$_customFields();
    public void realmSet$_customFields(RealmList<RealmKeyValue> value);
    /**
     * terms is a primitive int, so it can never be null, while termsAndConditions beside it is a
     * separate String.
     */
    public int realmGet$terms();
    public void realmSet$terms(int value);
    public String realmGet$termsAndConditions();
    public void realmSet$termsAndConditions(String value);
    public RealmRendering realmGet$rendering();
    public void realmSet$rendering(RealmRendering value);
    /**
     * docNumber here is a RealmDocNumber link, unlike the String docNumber on document content, so
     * the two share a name but not a type.
     */
    public RealmDocNumber realmGet$docNumber();
    public void realmSet$docNumber(RealmDocNumber value);
    public RealmNotes realmGet$notes();
    public void realmSet$notes(RealmNotes value);
}
