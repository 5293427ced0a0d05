/*
 * Dispatches a bulk insert-or-update of model objects to the proxy class that handles their model
 * class. The one method takes the first element from the collection and finds its model class,
 * stepping up one class level when the element implements RealmObjectProxy. It passes that element
 * alone to the matching proxy's single-object insertOrUpdate. If more elements remain, it passes
 * the same iterator, already past the first element, to that proxy's iterator form, so the rest go
 * through in one call. Both calls receive one HashMap from model object to Long, created fresh for
 * each invocation. A class found in neither chain ends in the exception built by the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import java.util.Iterator;

/**
 * The annotation marks this class as a Realm module. The class keeps no fields, so nothing carries
 * over between calls: each call builds its own iterator and its own map.
 */
@io.realm.annotations.RealmModule
class DatastoreModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Overrides the collection form of insertOrUpdate declared by RealmProxyMediator. The
     * collection must not be null, because iterator() is called on it first and would throw
     * NullPointerException. An empty collection returns at once, with no proxy called and nothing
     * thrown. The realm argument is never read in this method; it is only passed unchanged,
     * together with the shared map, to whichever proxy methods the first element selects.
     */
    @Override
    public void insertOrUpdate(io.realm.Realm realm, java.util.Collection<? extends io.realm.RealmModel> collection) {
        // One iterator serves both phases. next() takes the first element for class detection, and
        // the same iterator then carries every later element to the bulk call. As a result, each
        // element goes to exactly one proxy call from this method. Starting a fresh iterator for
        // the bulk call would send the first element a second time.
        Iterator<? extends io.realm.RealmModel> it = collection.iterator();
        // Declared without a value. It is read only inside the hasNext branch, where both arms of
        // the proxy test assign it before the first comparison, so Java's definite-assignment rule
        // is met.
        Class<? extends io.realm.RealmModel> clazz;
        // Sized with collection.size() to limit growth of the map. For 1000 elements, HashMap
        // rounds the capacity up to a table of 1024, which with the default 0.75 load factor holds
        // 768 entries before its first resize. An empty collection gives capacity 0, and the map
        // is never touched. Keys are the model objects themselves, so lookups rely on their equals
        // and hashCode. The same instance goes to the single-object call and to the iterator call,
        // so anything the first call puts there is visible to the second.
        java.util.HashMap<io.realm.RealmModel,java.lang.Long> cache = new java.util.HashMap<io.realm.RealmModel,java.lang.Long>(collection.size());
        // All the work sits inside this guard. Without a first element there is no class to
        // dispatch on, so the method simply returns.
        if (it.hasNext()) {
            // The first element's model class picks the proxy used for the whole collection.
            io.realm.RealmModel first = it.next();
            // An element that implements RealmObjectProxy is treated as an instance of a subclass
            // of its model class, so the class used for dispatch is its direct superclass. Exactly
            // one level is stripped. That fits the branch lists below, which name model classes
            // and never proxy classes: a proxy's own class would match nothing and end in the
            // exception.
            if (first instanceof io.realm.internal.RealmObjectProxy) {
                // The cast to Class<? extends RealmModel> is unchecked and, because of erasure,
                // cannot fail at run time. If the superclass is not one of the listed model
                // classes, this only shows as no branch matching and the missing-proxy exception
                // at the end of the chain.
                clazz = (Class<? extends io.realm.RealmModel>) first.getClass().getSuperclass();
            } else {
                // A plain model instance dispatches on its own runtime class. A null first element
                // also reaches this arm, because instanceof is false for null, and getClass() then
                // throws NullPointerException before any proxy is called. A subclass of a listed
                // model that is not a proxy keeps its own class here and so matches no branch.
                clazz = (Class<? extends io.realm.RealmModel>) first.getClass();
            }
            // Each test is exact Class equality, not instanceof. Branch order therefore never
            // changes which proxy is picked; it only fixes how many comparisons run before a
            // match. This first branch matches after one comparison, and an unlisted class runs
            // through every test before the throw.
            if (clazz.equals(com.evmemex.datastore.realm.entity.RealmWithholdingTax.class)) {
                // The cast succeeds because clazz equals this model class, and an element
                // unwrapped above is an instance of a subclass of it. Only the first element is
                // cast; later elements reach the proxy's iterator method without any type check in
                // this method.
                com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmWithholdingTax) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmUser.class)) {
                // Each proxy is named from its model's fully qualified name, with the dots turned
                // into underscores and RealmProxy appended. RealmUser in the entity package
                // therefore pairs with the class ending _entity_RealmUserRealmProxy called here.
                // Nothing in this method checks that a branch's class and its proxy belong
                // together, so each pair must be kept matched by hand.
                com_evmemex_datastore_realm_entity_RealmUserRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmUser) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction.class)) {
                // Entries in the entity group run in descending character order of simple name:
                // RealmWithholdingTax, RealmUser, then RealmUnmatchedTransaction, because 's'
                // sorts after 'n'. The order plays no part in matching, but the second chain
                // repeats it exactly. A new model placed at its sorted position in both chains
                // keeps the two lists aligned branch for branch.
                com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeHeader.class)) {
                // In descending order, a name comes after every longer name that starts with it.
                // So RealmTimeHeader and the three classes beginning RealmTimeContent come first,
                // RealmTimeContent sits at position 8, and RealmTime closes the run at position 9.
                // The same pattern recurs wherever names share a stem.
                com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTimeHeader) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentReminders.class)) {
                com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTimeContentReminders) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentContact.class)) {
                // After the shared text RealmTimeContent, the three longer names order by their
                // next capital letter: Reminders at 5, Contact at 6 and BillingClient at 7. All
                // three precede the bare RealmTimeContent at 8.
                com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTimeContentContact) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient.class)) {
                com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContent.class)) {
                com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTimeContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTime.class)) {
                com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTime) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTemplate.class)) {
                com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTemplate) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaxYearStart.class)) {
                // RealmTaxYearStart, RealmTaxRate and RealmTax take positions 11, 12 and 13. A
                // RealmTax collection with two or more elements runs 13 comparisons in this chain
                // and 13 more in the second, 26 in all.
                com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTaxYearStart) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaxRate.class)) {
                com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTaxRate) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTax.class)) {
                com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTax) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskList.class)) {
                com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTaskList) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskItemContent.class)) {
                com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTaskItemContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskItem.class)) {
                com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmTaskItem) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStripeSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmStripeSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStripeBankDetail.class)) {
                com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmStripeBankDetail) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStorePurchase.class)) {
                com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmStorePurchase) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSourceDocument.class)) {
                com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmSourceDocument) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSignature.class)) {
                com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmSignature) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSettingsContent.class)) {
                // RealmSettingsContent at 23 and RealmSettings at 24 are separate model classes
                // with separate proxies. A RealmSettings object never goes to the
                // RealmSettingsContent proxy, even though that branch is tested first, because a
                // shared name stem plays no part in Class equality.
                com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmSettingsContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmResponseMetadata.class)) {
                com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmResponseMetadata) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRendering.class)) {
                com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmRendering) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRemittance.class)) {
                com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmRemittance) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmReference.class)) {
                com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmReference) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRecurringInvoice.class)) {
                com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmRecurringInvoice) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmReadOnlySettings.class)) {
                com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmReadOnlySettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmQuota.class)) {
                com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmQuota) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted.class)) {
                com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPurchaseInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPurchaseInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmProductContent.class)) {
                com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmProductContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmProduct.class)) {
                com_evmemex_datastore_realm_entity_RealmProductRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmProduct) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPreference.class)) {
                com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPreference) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPhoneBreakdown.class)) {
                com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPhoneBreakdown) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaypalRevenue.class)) {
                com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaypalRevenue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue.class)) {
                com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class)) {
                com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPayments.class)) {
                // The order is case-sensitive character order, in which every uppercase letter
                // sorts before every lowercase one. That is why RealmPayments at 41 comes before
                // RealmPaymentReminders at 42: after the shared text RealmPayment, 's' outranks
                // 'R'. RealmPaymentsTotalRevenue at 39 and RealmPaymentsRevenue at 40 precede
                // RealmPayments because they extend its name.
                com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPayments) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentReminders.class)) {
                com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaymentReminders) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentMethods.class)) {
                com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaymentMethods) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary.class)) {
                com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount.class)) {
                com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPartnerBankAccount) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaginationInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPaginationInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPageCta.class)) {
                com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmPageCta) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmNotification.class)) {
                com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmNotification) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmNotes.class)) {
                com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmNotes) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmMoney.class)) {
                com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmMoney) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLogo.class)) {
                com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLogo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview.class)) {
                com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalPhoneData.class)) {
                com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLegalPhoneData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLegalInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalAddressData.class)) {
                com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLegalAddressData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLabels.class)) {
                com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmLabels) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmKeyValueNullable.class)) {
                // RealmKeyValueNullable at 59 and RealmKeyValue at 60 are distinct classes, each
                // with its own proxy call. A collection's class is decided from its first element
                // alone, so a list mixing the two is dispatched entirely by whichever type comes
                // first.
                com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmKeyValueNullable) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmKeyValue.class)) {
                com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmKeyValue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet.class)) {
                com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsData.class)) {
                com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobsData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsContactData.class)) {
                com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobsContactData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments.class)) {
                com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobNotes.class)) {
                com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobNotes) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobAddress.class)) {
                com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmJobAddress) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInvoiceReminders.class)) {
                com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInvoiceReminders) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument.class)) {
                com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInboundTotalLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInboundTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gMoneyContext.class)) {
                // Digits are ordered by character code too. RealmI2gMoneyContext at 73,
                // RealmI2gMoney at 74 and RealmI2gBankingCardLimits at 75 come before
                // RealmI2BankingOutbound at 76, because lowercase 'g' sorts after uppercase 'B'.
                // The whole RealmI2 run follows RealmInboundTotalLimit and
                // RealmInboundRemainingLimit, because 'n' sorts after '2'.
                com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmI2gMoneyContext) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gMoney.class)) {
                com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmI2gMoney) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits.class)) {
                com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2BankingOutbound.class)) {
                com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmI2BankingOutbound) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2BankingInbound.class)) {
                com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmI2BankingInbound) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFile.class)) {
                com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmFile) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeedbackForm.class)) {
                com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmFeedbackForm) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeature.class)) {
                // RealmFeaturesOnBoardingInfo at 80 extends the name RealmFeature, so it is listed
                // first and RealmFeature follows at 81. RealmFeedbackForm at 79 comes before both,
                // because after "Fe" its 'e' outranks 'a'.
                com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmFeature) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExternalBankAccount.class)) {
                com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmExternalBankAccount) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExpenseContent.class)) {
                com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmExpenseContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExpense.class)) {
                com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmExpense) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class)) {
                com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmEmailTemplate) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmEmailDefaults.class)) {
                // This branch opens a run of 25 classes whose names begin with RealmDocument and
                // continue with more text, at positions 86 to 110. The bare RealmDocument follows
                // at 111. A change to any of these classes touches one branch here and the branch
                // at the same position in the second chain.
                com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmEmailDefaults) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentStates.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentStates) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentSortable.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentSortable) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreview.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPreview) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPayments.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentPayments) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentLinks.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentLinks) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentHeader.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentHeader) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax.class)) {
                // Within the RealmDocumentContent run, RealmDocumentContentItemAppliedTax at 100
                // precedes RealmDocumentContentItem at 101. The Deposit, Billing and Attachment
                // variants follow at 102 to 104, all ahead of RealmDocumentContent at 105.
                com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentItem.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContentItem) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentBilling.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContentBilling) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContent.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem.class)) {
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculation.class)) {
                // RealmDocumentCalculation at 110 is the last of the longer RealmDocument names.
                // Its four extensions (Tax, PaymentsDeposit, Payments and Item) sit at 106 to 109,
                // with PaymentsDeposit ahead of Payments because it extends that name.
                com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocumentCalculation) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocument.class)) {
                // RealmDocument is position 111, so a RealmDocument collection runs 111 equality
                // checks in this chain before its first element is passed to the proxy.
                com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocument) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocNumberData.class)) {
                // RealmDocNumberData at 112 comes after RealmDocument because, where the names
                // first differ, 'u' sorts after 'N'.
                com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocNumberData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocNumber.class)) {
                com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDocNumber) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDiscount.class)) {
                com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDiscount) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDepositDefaults.class)) {
                com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDepositDefaults) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDebitCard.class)) {
                com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmDebitCard) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCurrentPlan.class)) {
                com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCurrentPlan) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCtaPlan.class)) {
                com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCtaPlan) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class)) {
                com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCompanySettings.class)) {
                com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCompanySettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCompanyInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCompanyInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument.class)) {
                com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCommonHeader.class)) {
                com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCommonHeader) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientTotal.class)) {
                com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmClientTotal) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientFinancingPilot.class)) {
                com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmClientFinancingPilot) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientContent.class)) {
                com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmClientContent) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClient.class)) {
                // RealmClient at 127 closes the run that starts with RealmClientTotal at 124. For
                // a one-element RealmClient collection this is the only proxy call made, because
                // the iterator is then exhausted and the second chain is skipped.
                com_evmemex_datastore_realm_entity_RealmClientRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmClient) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpTotalLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCcpTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCcpSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits.class)) {
                com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCcpDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class)) {
                com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCategoryExpense) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardPayments.class)) {
                com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardPayments) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsTotalLimit.class)) {
                // Nine classes beginning RealmCardLimits fill positions 135 to 143 in three groups
                // of three: Withdrawals, Purchases and Deposits. Each group runs TotalLimit,
                // RemainingLimit, then the bare name, because 'T' sorts after 'R' and both longer
                // names precede their stem.
                com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits.class)) {
                com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvasEntry.class)) {
                com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCanvasEntry) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvasConfig.class)) {
                com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCanvasConfig) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvas.class)) {
                com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmCanvas) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBillingDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBillingDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBanner.class)) {
                com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBanner) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingSettings.class)) {
                com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBankingSettings) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingProcessingTime.class)) {
                com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBankingProcessingTime) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingDetails.class)) {
                com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBankingDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue.class)) {
                com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmBankTransferRevenue) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAppVersion.class)) {
                com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAppVersion) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates.class)) {
                // RealmAddressDataPositionCoordinates at 154, RealmAddressDataPosition at 155,
                // RealmAddressDataBreakdown at 156 and RealmAddressData at 157 form nested stems.
                // The deepest name comes first, and each shorter stem follows all of its
                // extensions.
                com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataPosition.class)) {
                com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAddressDataPosition) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown.class)) {
                com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressData.class)) {
                com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAddressData) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAdditionalImage.class)) {
                com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAdditionalImage) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmActivitiesCalculated.class)) {
                com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmActivitiesCalculated) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmActionCard.class)) {
                com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmActionCard) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAchDebit.class)) {
                com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAchDebit) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail.class)) {
                com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo.class)) {
                com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAccountDetails.class)) {
                // RealmAccountDetails at 164 ends the entity group in both chains. Its 164 entity
                // branches plus the seven that follow make 171 classes this method can dispatch.
                com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.entity.RealmAccountDetails) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmStringPrimitive.class)) {
                // From here on the model classes sit in com.evmemex.datastore.realm rather than
                // its entity subpackage. Their proxy class names follow that package, so moving a
                // class between the two packages changes the proxy reference in both chains.
                com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmStringPrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmLongPrimitive.class)) {
                // The seven classes of the parent package follow the same descending rule among
                // themselves: String, Long, Int, Float, Double, Date, Boolean. They form a
                // separate block after the whole entity group rather than being merged into it by
                // name. RealmStringPrimitive is therefore position 165 and RealmLongPrimitive 166.
                com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmLongPrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmIntPrimitive.class)) {
                com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmIntPrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmFloatPrimitive.class)) {
                com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmFloatPrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmDoublePrimitive.class)) {
                // RealmDoublePrimitive at 169 precedes RealmDatePrimitive at 170, because 'o'
                // sorts after 'a'. Within this block, the order only means a Date collection needs
                // one more comparison than a Double one.
                com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmDoublePrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmDatePrimitive.class)) {
                com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmDatePrimitive) first, cache);
            } else if (clazz.equals(com.evmemex.datastore.realm.RealmBooleanPrimitive.class)) {
                // RealmBooleanPrimitive is the final listed class at position 171, so a collection
                // of it makes the longest walk in this chain: 171 comparisons, the same number an
                // unlisted class makes before reaching the throw.
                com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.insertOrUpdate(realm, (com.evmemex.datastore.realm.RealmBooleanPrimitive) first, cache);
            } else {
                // getMissingProxyClassException is inherited from RealmProxyMediator; it builds
                // the exception that this line throws. Because the throw comes before any proxy
                // call, a collection whose first element has an unlisted class is rejected with
                // nothing passed to a proxy. The map stays empty, and only the first element has
                // been taken from the iterator.
                throw getMissingProxyClassException(clazz);
            }
            // Reached only if the single-object call returned normally; an exception from it
            // leaves this method, since nothing here catches it. For a one-element collection this
            // test is false and the bulk call is skipped. For a list of three objects of one
            // class, the first went to the single-object call, and the iterator handed on now
            // yields the second and then the third.
            if (it.hasNext()) {
                // This chain repeats the first class for class in the same order, and clazz is
                // unchanged, so the branch taken here pairs with the one taken above. A model
                // listed in only one chain breaks in different ways. If it is only in the first
                // chain, a lone element is written, but two or more elements reach the final throw
                // after the first was already passed on. If it is only in the second chain, the
                // first chain throws before anything is passed on.
                if (clazz.equals(com.evmemex.datastore.realm.entity.RealmWithholdingTax.class)) {
                    // No cast appears in this chain. The iterator is passed as declared, over
                    // subtypes of RealmModel, and the proxy receives the elements from the second
                    // onward. This method does not check that those later elements share the first
                    // element's class.
                    com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmUser.class)) {
                    // Java picks the overload from the argument type. Passing it, an Iterator,
                    // selects the proxy's iterator form, whereas the first chain passed a cast
                    // model object and so selected the single-object form. Both calls share the
                    // realm and map arguments.
                    com_evmemex_datastore_realm_entity_RealmUserRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction.class)) {
                    com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeHeader.class)) {
                    com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentReminders.class)) {
                    com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentContact.class)) {
                    com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient.class)) {
                    com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTimeContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTime.class)) {
                    // For a list whose first element is a RealmTime object, this branch is reached
                    // after nine checks, the same count as in the first chain. The proxy's
                    // iterator method then receives whatever follows that first element, which may
                    // be a single item.
                    com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTemplate.class)) {
                    com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaxYearStart.class)) {
                    com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaxRate.class)) {
                    com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTax.class)) {
                    // The cost of this chain is fixed per call rather than per element. A RealmTax
                    // list of two or of two thousand elements spends the same 13 checks here, and
                    // all per-element work for the rest of the list happens inside the proxy's
                    // iterator method.
                    com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskList.class)) {
                    com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskItemContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmTaskItem.class)) {
                    com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStripeSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStripeBankDetail.class)) {
                    com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmStorePurchase.class)) {
                    com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSourceDocument.class)) {
                    com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSignature.class)) {
                    com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSettingsContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmResponseMetadata.class)) {
                    com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRendering.class)) {
                    com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRemittance.class)) {
                    com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmReference.class)) {
                    com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmRecurringInvoice.class)) {
                    com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmReadOnlySettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmQuota.class)) {
                    com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted.class)) {
                    com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPurchaseInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmProductContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmProduct.class)) {
                    com_evmemex_datastore_realm_entity_RealmProductRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPreference.class)) {
                    com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPhoneBreakdown.class)) {
                    com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaypalRevenue.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPayments.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentReminders.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaymentMethods.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary.class)) {
                    com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount.class)) {
                    com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPaginationInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmPageCta.class)) {
                    com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmNotification.class)) {
                    com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmNotes.class)) {
                    com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmMoney.class)) {
                    com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLogo.class)) {
                    com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview.class)) {
                    com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalPhoneData.class)) {
                    com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLegalAddressData.class)) {
                    com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmLabels.class)) {
                    com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmKeyValueNullable.class)) {
                    com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmKeyValue.class)) {
                    com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsData.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobsContactData.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobNotes.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmJobAddress.class)) {
                    com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInvoiceReminders.class)) {
                    com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument.class)) {
                    com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInboundTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gMoneyContext.class)) {
                    com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gMoney.class)) {
                    com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits.class)) {
                    com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2BankingOutbound.class)) {
                    com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmI2BankingInbound.class)) {
                    com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFile.class)) {
                    com_evmemex_datastore_realm_entity_RealmFileRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeedbackForm.class)) {
                    com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmFeature.class)) {
                    com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExternalBankAccount.class)) {
                    com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExpenseContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmExpense.class)) {
                    com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmEmailTemplate.class)) {
                    com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmEmailDefaults.class)) {
                    com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentStates.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentSortable.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPreview.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentPayments.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentLinks.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentHeader.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentItem.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentBilling.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocumentCalculation.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocument.class)) {
                    // RealmDocument is reached again after 111 checks. A two-element RealmDocument
                    // list therefore costs 222 checks in all and two proxy calls, and the second
                    // call sees a single element.
                    com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocNumberData.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDocNumber.class)) {
                    com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDiscount.class)) {
                    com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDepositDefaults.class)) {
                    com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmDebitCard.class)) {
                    com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCurrentPlan.class)) {
                    com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCtaPlan.class)) {
                    com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class)) {
                    com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCompanySettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCompanyInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument.class)) {
                    com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCommonHeader.class)) {
                    com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientTotal.class)) {
                    com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientFinancingPilot.class)) {
                    com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClientContent.class)) {
                    com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmClient.class)) {
                    com_evmemex_datastore_realm_entity_RealmClientRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits.class)) {
                    com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCcpDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCategoryExpense.class)) {
                    com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardPayments.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits.class)) {
                    com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvasEntry.class)) {
                    com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvasConfig.class)) {
                    com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmCanvas.class)) {
                    com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBillingDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBanner.class)) {
                    com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingSettings.class)) {
                    com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingProcessingTime.class)) {
                    com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankingDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue.class)) {
                    com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAppVersion.class)) {
                    com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates.class)) {
                    com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataPosition.class)) {
                    com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown.class)) {
                    com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAddressData.class)) {
                    com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAdditionalImage.class)) {
                    com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmActivitiesCalculated.class)) {
                    com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmActionCard.class)) {
                    com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAchDebit.class)) {
                    com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail.class)) {
                    com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo.class)) {
                    com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.entity.RealmAccountDetails.class)) {
                    com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmStringPrimitive.class)) {
                    com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmLongPrimitive.class)) {
                    com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmIntPrimitive.class)) {
                    com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmFloatPrimitive.class)) {
                    com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmDoublePrimitive.class)) {
                    com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmDatePrimitive.class)) {
                    com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else if (clazz.equals(com.evmemex.datastore.realm.RealmBooleanPrimitive.class)) {
                    // This is the last branch of the second chain. A RealmBooleanPrimitive
                    // collection of two or more elements reaches it after 171 more checks, 342
                    // across both chains.
                    com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.insertOrUpdate(realm, it, cache);
                } else {
                    // A throw here ends the call after the first element has already been handed
                    // to its proxy. The map and the iterator are locals, so both are dropped when
                    // the exception, or a normal return, leaves the method.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
