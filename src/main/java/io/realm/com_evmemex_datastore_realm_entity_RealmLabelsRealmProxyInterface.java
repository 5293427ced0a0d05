/*
 * Declares a string-only accessor contract for one stored record, in Realm's proxy style: each
 * property gets one realmGet$ getter and one realmSet$ setter that share the name after the dollar
 * sign. A model class and its Realm proxy can both implement it, so reads and writes on a managed
 * object go through these calls. Nothing here holds state, checks values or needs calls in a set
 * order, so each getter or setter call stands on its own.
 */
package io.realm;

/**
 * There are 78 getter and setter pairs, and any non-abstract implementing class must supply all of
 * them. A property added here needs both accessors in every implementer, or the code will not
 * compile.
 */
public interface com_evmemex_datastore_realm_entity_RealmLabelsRealmProxyInterface {
    /**
     * The field name is the text after the dollar sign, so _id keeps its leading underscore.
     * Renaming it means renaming the getter and the setter together.
     */
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * Amounts such as this subtotal and the discount, shipping, total and balance values below are
     * typed as String. A caller that does arithmetic must parse them first and choose how to treat
     * an empty or unparsable value, because the type allows any text.
     */
    public String realmGet$subtotal();
    public void realmSet$subtotal(String value);
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$shipping();
    public void realmSet$shipping(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$paymentDetails();
    public void realmSet$paymentDetails(String value);
    public String realmGet$terms();
    public void realmSet$terms(String value);
    /**
     * Date values such as this due date, and the ship, document and expiry dates further down, are
     * also plain text, so whoever sets them decides their format.
     */
    public String realmGet$dueDate();
    public void realmSet$dueDate(String value);
    public String realmGet$balanceDue();
    public void realmSet$balanceDue(String value);
    public String realmGet$shipVia();
    public void realmSet$shipVia(String value);
    public String realmGet$fob();
    public void realmSet$fob(String value);
    public String realmGet$trackingNumber();
    public void realmSet$trackingNumber(String value);
    public String realmGet$shipDate();
    public void realmSet$shipDate(String value);
    public String realmGet$shipTo();
    public void realmSet$shipTo(String value);
    /**
     * Each item property holds one string, not a list, so a record carries exactly one value per
     * item name.
     */
    public String realmGet$itemCode();
    public void realmSet$itemCode(String value);
    public String realmGet$itemDescription();
    public void realmSet$itemDescription(String value);
    public String realmGet$itemRate();
    public void realmSet$itemRate(String value);
    public String realmGet$itemQuantity();
    public void realmSet$itemQuantity(String value);
    public String realmGet$itemAmount();
    public void realmSet$itemAmount(String value);
    /**
     * The tax-related properties from here on are independent strings, and nothing in the contract
     * derives one from another.
     */
    public String realmGet$tableTaxAmount();
    public void realmSet$tableTaxAmount(String value);
    public String realmGet$combinedTaxColumnName();
    public void realmSet$combinedTaxColumnName(String value);
    public String realmGet$tableTaxableAmount();
    public void realmSet$tableTaxableAmount(String value);
    public String realmGet$nonTaxable();
    public void realmSet$nonTaxable(String value);
    public String realmGet$itemDiscountRate();
    public void realmSet$itemDiscountRate(String value);
    public String realmGet$itemTaxRate();
    public void realmSet$itemTaxRate(String value);
    public String realmGet$paid();
    public void realmSet$paid(String value);
    public String realmGet$breakdownSubTotal();
    public void realmSet$breakdownSubTotal(String value);
    /**
     * This remittance block runs through the expiry date. The card number, CVV and cardholder
     * values are free text like every other property, with no length or format enforced by the
     * type.
     */
    public String realmGet$remittanceTitle();
    public void realmSet$remittanceTitle(String value);
    public String realmGet$remittanceText();
    public void realmSet$remittanceText(String value);
    public String realmGet$remittanceSignature();
    public void realmSet$remittanceSignature(String value);
    public String realmGet$remittanceReceivedFrom();
    public void realmSet$remittanceReceivedFrom(String value);
    public String realmGet$remittanceBalanceDue();
    public void realmSet$remittanceBalanceDue(String value);
    public String realmGet$remittanceAmountPaid();
    public void realmSet$remittanceAmountPaid(String value);
    public String realmGet$remittanceCardType();
    public void realmSet$remittanceCardType(String value);
    public String realmGet$remittanceCvv();
    public void realmSet$remittanceCvv(String value);
    public String realmGet$remittanceCardNumber();
    public void realmSet$remittanceCardNumber(String value);
    public String realmGet$remittanceCardholdersName();
    public void realmSet$remittanceCardholdersName(String value);
    public String realmGet$remittanceExpiryDate();
    public void realmSet$remittanceExpiryDate(String value);
    /**
     * There are four filename properties, one for each document kind. They are separate fields, so
     * setting one leaves the others unchanged.
     */
    public String realmGet$poFilename();
    public void realmSet$poFilename(String value);
    public String realmGet$invoiceFilename();
    public void realmSet$invoiceFilename(String value);
    public String realmGet$estimateFilename();
    public void realmSet$estimateFilename(String value);
    public String realmGet$creditMemoFilename();
    public void realmSet$creditMemoFilename(String value);
    public String realmGet$includeText();
    public void realmSet$includeText(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$paidStamp();
    public void realmSet$paidStamp(String value);
    public String realmGet$paidText();
    public void realmSet$paidText(String value);
    public String realmGet$depositNoteOnInvoice();
    public void realmSet$depositNoteOnInvoice(String value);
    public String realmGet$addressHeaderInvoice();
    public void realmSet$addressHeaderInvoice(String value);
    public String realmGet$addressHeaderOthers();
    public void realmSet$addressHeaderOthers(String value);
    /**
     * The header properties and the number properties after them come in matching sets of four,
     * for purchase order, invoice, estimate and credit memo. A new document kind would need a new
     * pair in each set to keep them parallel.
     */
    public String realmGet$documentHeaderPurchaseOrder();
    public void realmSet$documentHeaderPurchaseOrder(String value);
    public String realmGet$documentHeaderInvoice();
    public void realmSet$documentHeaderInvoice(String value);
    public String realmGet$documentHeaderEstimate();
    public void realmSet$documentHeaderEstimate(String value);
    public String realmGet$documentHeaderCreditMemo();
    public void realmSet$documentHeaderCreditMemo(String value);
    public String realmGet$documentNumberPurchaseOrder();
    public void realmSet$documentNumberPurchaseOrder(String value);
    public String realmGet$documentNumberInvoice();
    public void realmSet$documentNumberInvoice(String value);
    public String realmGet$documentNumberEstimate();
    public void realmSet$documentNumberEstimate(String value);
    public String realmGet$documentNumberCreditMemo();
    public void realmSet$documentNumberCreditMemo(String value);
    public String realmGet$documentDate();
    public void realmSet$documentDate(String value);
    public String realmGet$companySignature();
    public void realmSet$companySignature(String value);
    public String realmGet$clientSignature();
    public void realmSet$clientSignature(String value);
    public String realmGet$taxComment();
    public void realmSet$taxComment(String value);
    public String realmGet$partiallyTaxable();
    public void realmSet$partiallyTaxable(String value);
    /**
     * The estimate deposit note has both a percentage form and an amount form as two separate
     * strings. Nothing here makes one follow from the other, so callers must keep them in step.
     */
    public String realmGet$depositNotePercentageOnEstimate();
    public void realmSet$depositNotePercentageOnEstimate(String value);
    public String realmGet$depositNoteAmountOnEstimate();
    public void realmSet$depositNoteAmountOnEstimate(String value);
    public String realmGet$payNowButton();
    public void realmSet$payNowButton(String value);
    public String realmGet$depositDue();
    public void realmSet$depositDue(String value);
    public String realmGet$fptFeeAmount();
    public void realmSet$fptFeeAmount(String value);
    public String realmGet$reverseChargeBreakdown();
    public void realmSet$reverseChargeBreakdown(String value);
    public String realmGet$reverseChargeItemBreakdown();
    public void realmSet$reverseChargeItemBreakdown(String value);
    public String realmGet$termsFormat();
    public void realmSet$termsFormat(String value);
    /**
     * Parts and labor each have their own subtotal and total. No rule in this contract ties a
     * total to its subtotal, so consistency rests with whoever sets them.
     */
    public String realmGet$partsSubtotal();
    public void realmSet$partsSubtotal(String value);
    public String realmGet$partsTotal();
    public void realmSet$partsTotal(String value);
    public String realmGet$laborSubtotal();
    public void realmSet$laborSubtotal(String value);
    public String realmGet$laborTotal();
    public void realmSet$laborTotal(String value);
    /**
     * The bank details title, account number and routing number are three independent strings, and
     * any one can be set without the others.
     */
    public String realmGet$bankDetailsTitle();
    public void realmSet$bankDetailsTitle(String value);
    public String realmGet$bankDetailsAccountNumber();
    public void realmSet$bankDetailsAccountNumber(String value);
    public String realmGet$bankDetailsRoutingNumber();
    public void realmSet$bankDetailsRoutingNumber(String value);
    /**
     * This is the last pair in the list. A property appended after it needs both its getter and
     * setter added at the same time.
     */
    public String realmGet$termsAndConditions();
    public void realmSet$termsAndConditions(String value);
}
