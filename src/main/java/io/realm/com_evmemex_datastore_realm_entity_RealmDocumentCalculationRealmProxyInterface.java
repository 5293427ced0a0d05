/*
 * Declares getter and setter pairs for a stored document calculation: an id, long totals and
 * subtotals with tax, withholding-tax, parts and labor splits, a truncated flag, lists of items
 * and taxes, and one linked payments object. Each setter takes the same type its getter returns,
 * so every field is read and written only through its pair.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax;

public interface com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public long realmGet$total();
    public void realmSet$total(long value);
    public long realmGet$subTotal();
    public void realmSet$subTotal(long value);
    public long realmGet$totalDiscount();
    public void realmSet$totalDiscount(long value);
    public long realmGet$totalTax();
    public void realmSet$totalTax(long value);
    public long realmGet$totalReverseChargeTax();
    public void realmSet$totalReverseChargeTax(long value);
    public long realmGet$withholdingTaxTotal();
    public void realmSet$withholdingTaxTotal(long value);
    public long realmGet$withholdingTaxSubTotal();
    public void realmSet$withholdingTaxSubTotal(long value);
    public long realmGet$totalPayable();
    public void realmSet$totalPayable(long value);
    /**
     * truncated is a plain stored flag; this interface sets no rule tying it to the item list.
     */
    public boolean realmGet$truncated();
    public void realmSet$truncated(boolean value);
    /**
     * Items and taxes are to-many links typed as RealmList, so these getters return a list object
     * and the setters take a whole list.
     */
    public RealmList<RealmDocumentCalculationItem> realmGet$_items();
    public void realmSet$_items(RealmList<RealmDocumentCalculationItem> value);
    public RealmList<RealmDocumentCalculationTax> realmGet$_taxes();
    public void realmSet$_taxes(RealmList<RealmDocumentCalculationTax> value);
    /**
     * payments is a single linked object, unlike the item and tax lists above.
     */
    public RealmDocumentCalculationPayments realmGet$payments();
    public void realmSet$payments(RealmDocumentCalculationPayments value);
    /**
     * The parts and labor totals and subtotals are four separately stored values; nothing here
     * computes one from another.
     */
    public long realmGet$totalParts();
    public void realmSet$totalParts(long value);
    public long realmGet$totalLabor();
    public void realmSet$totalLabor(long value);
    public long realmGet$subTotalParts();
    public void realmSet$subTotalParts(long value);
    public long realmGet$subTotalLabor();
    public void realmSet$subTotalLabor(long value);
}
