/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes each
 * persisted field of a document-content object. The fields include an id, a document number, a
 * date, single links to company info, shipping, signatures, discount, withholding tax, source
 * document, settings, billing and deposit objects, and RealmList collections of items, taxes and
 * attachments. Each getter and setter share one field name and type after the dollar sign.
 * pDocument holds a RealmDocument, so a content record sits inside a graph of linked entities
 * rather than holding those values inline.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmDiscount;
import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment;
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling;
import com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails;
import com.evmemex.datastore.realm.entity.RealmSignature;
import com.evmemex.datastore.realm.entity.RealmSourceDocument;
import com.evmemex.datastore.realm.entity.RealmTax;
import com.evmemex.datastore.realm.entity.RealmWithholdingTax;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$docNumber();
    public void realmSet$docNumber(String value);
    public Date realmGet$_docDate();
    public void realmSet$_docDate(Date value);
    public RealmCompanyInfo realmGet$companyInfo();
    public void realmSet$companyInfo(RealmCompanyInfo value);
    public RealmDocumentShippingDetails realmGet$_shippingDetails();
    public void realmSet$_shippingDetails(RealmDocumentShippingDetails value);
    /**
     * _items, _usedTaxes and both attachment lists are RealmList fields, so each holds a to-many
     * relation to separate Realm objects rather than embedded values.
     */
    public RealmList<RealmDocumentContentItem> realmGet$_items();
    public void realmSet$_items(RealmList<RealmDocumentContentItem> value);
    public RealmSignature realmGet$_clientSignature();
    public void realmSet$_clientSignature(RealmSignature value);
    /**
     * Client and company signatures share the RealmSignature type, so only the accessor used tells
     * the two links apart.
     */
    public RealmSignature realmGet$_companySignature();
    public void realmSet$_companySignature(RealmSignature value);
    public RealmDiscount realmGet$_discount();
    public void realmSet$_discount(RealmDiscount value);
    public RealmWithholdingTax realmGet$_withholdingTax();
    public void realmSet$_withholdingTax(RealmWithholdingTax value);
    public RealmList<RealmTax> realmGet$_usedTaxes();
    public void realmSet$_usedTaxes(RealmList<RealmTax> value);
    public RealmList<RealmDocumentContentAttachment> realmGet$_attachments();
    public void realmSet$_attachments(RealmList<RealmDocumentContentAttachment> value);
    /**
     * _attachments and _fileAttachments have the same element type, so the two lists differ only
     * by which accessor pair is used, not by what they can hold.
     */
    public RealmList<RealmDocumentContentAttachment> realmGet$_fileAttachments();
    public void realmSet$_fileAttachments(RealmList<RealmDocumentContentAttachment> value);
    public RealmSourceDocument realmGet$_sourceDocument();
    public void realmSet$_sourceDocument(RealmSourceDocument value);
    public RealmDocumentPresetSettings realmGet$settings();
    public void realmSet$settings(RealmDocumentPresetSettings value);
    public String realmGet$calculationVersion();
    public void realmSet$calculationVersion(String value);
    public RealmDocumentContentBilling realmGet$_billing();
    public void realmSet$_billing(RealmDocumentContentBilling value);
    /**
     * _isDirty and _isPartial are primitive booleans, so unlike the object links they can never be
     * null.
     */
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    public boolean realmGet$_isPartial();
    public void realmSet$_isPartial(boolean value);
    public RealmDocument realmGet$pDocument();
    public void realmSet$pDocument(RealmDocument value);
    public RealmDocumentContentDeposit realmGet$_deposit();
    public void realmSet$_deposit(RealmDocumentContentDeposit value);
}
