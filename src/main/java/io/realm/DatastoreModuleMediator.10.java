/*
 * Copies a Realm model object into a standalone instance by finding the model class it belongs to
 * and handing the object to that model's generated proxy class. The one method reads the
 * superclass of the object's runtime class and compares it for exact equality with each of 171
 * model classes in a fixed order. It returns from the first branch that matches, so at most one
 * proxy runs per call. Each proxy receives a starting depth of 0 together with the caller's
 * maxDepth and cache map, both passed on unchanged. The mediator has no fields, so that
 * caller-owned map is the only state a copy shares, and a class that matches no branch ends in the
 * exception on the last line.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmBooleanPrimitive;
import com.evmemex.datastore.realm.RealmDatePrimitive;
import com.evmemex.datastore.realm.RealmDoublePrimitive;
import com.evmemex.datastore.realm.RealmFloatPrimitive;
import com.evmemex.datastore.realm.RealmIntPrimitive;
import com.evmemex.datastore.realm.RealmLongPrimitive;
import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmAccountDetails;
import com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo;
import com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail;
import com.evmemex.datastore.realm.entity.RealmAchDebit;
import com.evmemex.datastore.realm.entity.RealmActionCard;
import com.evmemex.datastore.realm.entity.RealmActivitiesCalculated;
import com.evmemex.datastore.realm.entity.RealmAdditionalImage;
import com.evmemex.datastore.realm.entity.RealmAddressData;
import com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown;
import com.evmemex.datastore.realm.entity.RealmAddressDataPosition;
import com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates;
import com.evmemex.datastore.realm.entity.RealmAppVersion;
import com.evmemex.datastore.realm.entity.RealmBankTransferRevenue;
import com.evmemex.datastore.realm.entity.RealmBankingDetails;
import com.evmemex.datastore.realm.entity.RealmBankingProcessingTime;
import com.evmemex.datastore.realm.entity.RealmBankingSettings;
import com.evmemex.datastore.realm.entity.RealmBanner;
import com.evmemex.datastore.realm.entity.RealmBillingDetails;
import com.evmemex.datastore.realm.entity.RealmCanvas;
import com.evmemex.datastore.realm.entity.RealmCanvasConfig;
import com.evmemex.datastore.realm.entity.RealmCanvasEntry;
import com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits;
import com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit;
import com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases;
import com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit;
import com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals;
import com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsTotalLimit;
import com.evmemex.datastore.realm.entity.RealmCardPayments;
import com.evmemex.datastore.realm.entity.RealmCategoryExpense;
import com.evmemex.datastore.realm.entity.RealmCcpDetails;
import com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits;
import com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmCcpSettings;
import com.evmemex.datastore.realm.entity.RealmCcpTotalLimit;
import com.evmemex.datastore.realm.entity.RealmClient;
import com.evmemex.datastore.realm.entity.RealmClientContent;
import com.evmemex.datastore.realm.entity.RealmClientFinancingPilot;
import com.evmemex.datastore.realm.entity.RealmClientTotal;
import com.evmemex.datastore.realm.entity.RealmCommonHeader;
import com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument;
import com.evmemex.datastore.realm.entity.RealmCompanyInfo;
import com.evmemex.datastore.realm.entity.RealmCompanySettings;
import com.evmemex.datastore.realm.entity.RealmCreditCardRevenue;
import com.evmemex.datastore.realm.entity.RealmCtaPlan;
import com.evmemex.datastore.realm.entity.RealmCurrentPlan;
import com.evmemex.datastore.realm.entity.RealmDebitCard;
import com.evmemex.datastore.realm.entity.RealmDepositDefaults;
import com.evmemex.datastore.realm.entity.RealmDiscount;
import com.evmemex.datastore.realm.entity.RealmDocNumber;
import com.evmemex.datastore.realm.entity.RealmDocNumberData;
import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculation;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit;
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax;
import com.evmemex.datastore.realm.entity.RealmDocumentContent;
import com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment;
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling;
import com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem;
import com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax;
import com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults;
import com.evmemex.datastore.realm.entity.RealmDocumentHeader;
import com.evmemex.datastore.realm.entity.RealmDocumentLinks;
import com.evmemex.datastore.realm.entity.RealmDocumentPayments;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmDocumentPreview;
import com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent;
import com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader;
import com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails;
import com.evmemex.datastore.realm.entity.RealmDocumentSortable;
import com.evmemex.datastore.realm.entity.RealmDocumentStates;
import com.evmemex.datastore.realm.entity.RealmEmailDefaults;
import com.evmemex.datastore.realm.entity.RealmEmailTemplate;
import com.evmemex.datastore.realm.entity.RealmExpense;
import com.evmemex.datastore.realm.entity.RealmExpenseContent;
import com.evmemex.datastore.realm.entity.RealmExternalBankAccount;
import com.evmemex.datastore.realm.entity.RealmFeature;
import com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo;
import com.evmemex.datastore.realm.entity.RealmFeedbackForm;
import com.evmemex.datastore.realm.entity.RealmFile;
import com.evmemex.datastore.realm.entity.RealmI2BankingInbound;
import com.evmemex.datastore.realm.entity.RealmI2BankingOutbound;
import com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits;
import com.evmemex.datastore.realm.entity.RealmI2gMoney;
import com.evmemex.datastore.realm.entity.RealmI2gMoneyContext;
import com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmInboundTotalLimit;
import com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails;
import com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings;
import com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument;
import com.evmemex.datastore.realm.entity.RealmInvoiceReminders;
import com.evmemex.datastore.realm.entity.RealmJobAddress;
import com.evmemex.datastore.realm.entity.RealmJobNotes;
import com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments;
import com.evmemex.datastore.realm.entity.RealmJobsContactData;
import com.evmemex.datastore.realm.entity.RealmJobsData;
import com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet;
import com.evmemex.datastore.realm.entity.RealmKeyValue;
import com.evmemex.datastore.realm.entity.RealmKeyValueNullable;
import com.evmemex.datastore.realm.entity.RealmLabels;
import com.evmemex.datastore.realm.entity.RealmLegalAddressData;
import com.evmemex.datastore.realm.entity.RealmLegalInfo;
import com.evmemex.datastore.realm.entity.RealmLegalPhoneData;
import com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview;
import com.evmemex.datastore.realm.entity.RealmLogo;
import com.evmemex.datastore.realm.entity.RealmMoney;
import com.evmemex.datastore.realm.entity.RealmNotes;
import com.evmemex.datastore.realm.entity.RealmNotification;
import com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit;
import com.evmemex.datastore.realm.entity.RealmPageCta;
import com.evmemex.datastore.realm.entity.RealmPaginationInfo;
import com.evmemex.datastore.realm.entity.RealmPartnerBankAccount;
import com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary;
import com.evmemex.datastore.realm.entity.RealmPaymentMethods;
import com.evmemex.datastore.realm.entity.RealmPaymentReminders;
import com.evmemex.datastore.realm.entity.RealmPayments;
import com.evmemex.datastore.realm.entity.RealmPaymentsRevenue;
import com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue;
import com.evmemex.datastore.realm.entity.RealmPaypalRevenue;
import com.evmemex.datastore.realm.entity.RealmPhoneBreakdown;
import com.evmemex.datastore.realm.entity.RealmPreference;
import com.evmemex.datastore.realm.entity.RealmProduct;
import com.evmemex.datastore.realm.entity.RealmProductContent;
import com.evmemex.datastore.realm.entity.RealmPurchaseInfo;
import com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted;
import com.evmemex.datastore.realm.entity.RealmQuota;
import com.evmemex.datastore.realm.entity.RealmReadOnlySettings;
import com.evmemex.datastore.realm.entity.RealmRecurringInvoice;
import com.evmemex.datastore.realm.entity.RealmReference;
import com.evmemex.datastore.realm.entity.RealmRemittance;
import com.evmemex.datastore.realm.entity.RealmRendering;
import com.evmemex.datastore.realm.entity.RealmResponseMetadata;
import com.evmemex.datastore.realm.entity.RealmSettings;
import com.evmemex.datastore.realm.entity.RealmSettingsContent;
import com.evmemex.datastore.realm.entity.RealmSignature;
import com.evmemex.datastore.realm.entity.RealmSourceDocument;
import com.evmemex.datastore.realm.entity.RealmStorePurchase;
import com.evmemex.datastore.realm.entity.RealmStripeBankDetail;
import com.evmemex.datastore.realm.entity.RealmStripeSettings;
import com.evmemex.datastore.realm.entity.RealmSubscriptionDetails;
import com.evmemex.datastore.realm.entity.RealmTaskItem;
import com.evmemex.datastore.realm.entity.RealmTaskItemContent;
import com.evmemex.datastore.realm.entity.RealmTaskList;
import com.evmemex.datastore.realm.entity.RealmTax;
import com.evmemex.datastore.realm.entity.RealmTaxRate;
import com.evmemex.datastore.realm.entity.RealmTaxYearStart;
import com.evmemex.datastore.realm.entity.RealmTemplate;
import com.evmemex.datastore.realm.entity.RealmTime;
import com.evmemex.datastore.realm.entity.RealmTimeContent;
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient;
import com.evmemex.datastore.realm.entity.RealmTimeContentContact;
import com.evmemex.datastore.realm.entity.RealmTimeContentReminders;
import com.evmemex.datastore.realm.entity.RealmTimeHeader;
import com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction;
import com.evmemex.datastore.realm.entity.RealmUser;
import com.evmemex.datastore.realm.entity.RealmWithholdingTax;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Realm module mediator for the datastore models. Among other things it makes
 * detached copies of model objects, choosing the proxy for each model class by
 * its superclass and failing when no proxy exists for it.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Returns the proxy's copy of realmObject, typed as the caller's E. realmObject must not be
     * null, because getClass is called on it before anything else and would throw
     * NullPointerException. No bound is applied to maxDepth here, zero and negative values
     * included, and cache is neither checked nor wrapped. The unchecked warning is suppressed for
     * the (E) casts, which are needed because clazz is a Class<?> whose cast method returns
     * Object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is used because each branch below casts realmObject to the matched model,
        // and that cast works only for an instance of a subclass of that model. getSuperclass
        // cannot return null here: realmObject implements RealmModel, so its class is neither
        // Object nor an interface. An object whose own class is a listed model has some other
        // superclass, for example Object, and reaches the exception unless that superclass is
        // itself listed.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Matching uses equals rather than isAssignableFrom, so only the exact class matches, and
        // a model extending another listed model is never caught by its parent's branch. Because
        // no two branches can match the same class, the order of the branches never changes which
        // proxy runs; RealmWithholdingTax simply matches on the first comparison.
        if (clazz.equals(RealmWithholdingTax.class)) {
            // The same pattern holds for every return. The cast of realmObject cannot fail once
            // the equals check has passed. The literal 0 is the starting depth given to the proxy,
            // so the object itself counts as depth 0 against maxDepth. clazz.cast then checks at
            // run time that the result is a RealmWithholdingTax, and the unchecked (E) cast turns
            // that Object back into the caller's type.
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.createDetachedCopy((RealmWithholdingTax) realmObject, 0, maxDepth, cache));
        }
        // Branches run top to bottom with one equals call each, so the cost of a call grows with
        // the model's position. RealmUser is found on comparison 2, RealmAccountDetails on
        // comparison 164 and RealmBooleanPrimitive on comparison 171, the last one.
        if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmUnmatchedTransaction.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.createDetachedCopy((RealmUnmatchedTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTimeHeader.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.createDetachedCopy((RealmTimeHeader) realmObject, 0, maxDepth, cache));
        }
        // Names that share a prefix are still distinct Class objects. This check for
        // RealmTimeContentReminders, comparison 5, therefore never matches a RealmTimeContent
        // object. That object is only dispatched at comparison 8, after RealmTimeContentContact
        // and RealmTimeContentBillingClient have also failed.
        if (clazz.equals(RealmTimeContentReminders.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.createDetachedCopy((RealmTimeContentReminders) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTimeContentContact.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.createDetachedCopy((RealmTimeContentContact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTimeContentBillingClient.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.createDetachedCopy((RealmTimeContentBillingClient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTimeContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.createDetachedCopy((RealmTimeContent) realmObject, 0, maxDepth, cache));
        }
        // RealmTime comes after the models whose names extend it, at comparison 9. That placement
        // has no bearing on objects a RealmTime references. This method dispatches only the
        // top-level object, and whatever the RealmTime proxy does with referenced objects happens
        // inside that single call, which receives the same maxDepth and cache map.
        if (clazz.equals(RealmTime.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.createDetachedCopy((RealmTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTemplate.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.createDetachedCopy((RealmTemplate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaxYearStart.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.createDetachedCopy((RealmTaxYearStart) realmObject, 0, maxDepth, cache));
        }
        // RealmTaxRate at comparison 12 and RealmTax at 13 follow the descending name order used
        // by all the entity branches. A branch added out of that order still works, because exact
        // matching makes its position affect only how many comparisons precede it, not the result.
        if (clazz.equals(RealmTaxRate.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.createDetachedCopy((RealmTaxRate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTax.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.createDetachedCopy((RealmTax) realmObject, 0, maxDepth, cache));
        }
        // In every branch, the class in the equals check, the type in the argument cast and the
        // proxy must name the same model. If the cast named a different model than the check, the
        // code would still compile, since realmObject is only known to be a RealmModel. Each call
        // for the checked model would then throw ClassCastException at the argument cast.
        if (clazz.equals(RealmTaskList.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.createDetachedCopy((RealmTaskList) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaskItemContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.createDetachedCopy((RealmTaskItemContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTaskItem.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.createDetachedCopy((RealmTaskItem) realmObject, 0, maxDepth, cache));
        }
        // Each matching branch returns at once, so nothing after it runs. For a
        // RealmSubscriptionDetails object, matched at comparison 17, the remaining 154 comparisons
        // and the final throw are skipped.
        if (clazz.equals(RealmSubscriptionDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.createDetachedCopy((RealmSubscriptionDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmStripeSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.createDetachedCopy((RealmStripeSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmStripeBankDetail.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.createDetachedCopy((RealmStripeBankDetail) realmObject, 0, maxDepth, cache));
        }
        // Nothing here catches exceptions, so a failure inside a proxy, or a ClassCastException
        // from clazz.cast, goes straight to the caller. A failing branch never falls through to
        // the branches after it, such as RealmSourceDocument at comparison 21.
        if (clazz.equals(RealmStorePurchase.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.createDetachedCopy((RealmStorePurchase) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSourceDocument.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.createDetachedCopy((RealmSourceDocument) realmObject, 0, maxDepth, cache));
        }
        // realmObject is read in this method only through getClass and the argument cast, and no
        // field of it is read or written here. Whatever the copy contains therefore comes from the
        // proxy, here the one for RealmSignature at comparison 22.
        if (clazz.equals(RealmSignature.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.createDetachedCopy((RealmSignature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmSettingsContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.createDetachedCopy((RealmSettingsContent) realmObject, 0, maxDepth, cache));
        }
        // The cache map is the same object in every branch and is neither copied nor cleared here.
        // Whatever a proxy stores in it stays visible to the caller afterwards, and a caller that
        // passes one map to several calls carries entries from earlier copies into later ones.
        if (clazz.equals(RealmSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.createDetachedCopy((RealmSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmResponseMetadata.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.createDetachedCopy((RealmResponseMetadata) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmRendering.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.createDetachedCopy((RealmRendering) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmRemittance.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.createDetachedCopy((RealmRemittance) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmReference.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.createDetachedCopy((RealmReference) realmObject, 0, maxDepth, cache));
        }
        // A null cache is not rejected here. It reaches the proxy, here the one for
        // RealmRecurringInvoice at comparison 29, exactly as given, so the proxy's own handling
        // decides what a null map leads to.
        if (clazz.equals(RealmRecurringInvoice.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.createDetachedCopy((RealmRecurringInvoice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmReadOnlySettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.createDetachedCopy((RealmReadOnlySettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmQuota.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.createDetachedCopy((RealmQuota) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.createDetachedCopy((RealmQrCodeFirstRunCompleted) realmObject, 0, maxDepth, cache));
        }
        // A new model class needs both an import and a branch of this shape before its objects can
        // be copied. Without a branch, its objects fail every comparison and reach the exception
        // at the end. Because matching is exact, the new branch may go anywhere in the list.
        if (clazz.equals(RealmPurchaseInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.createDetachedCopy((RealmPurchaseInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmProductContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.createDetachedCopy((RealmProductContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmProduct.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmProductRealmProxy.createDetachedCopy((RealmProduct) realmObject, 0, maxDepth, cache));
        }
        // Class.equals is an identity comparison. A Class object for the same name, loaded by a
        // different class loader than the one behind these imports, does not match, so an object
        // of such a class, RealmPreference included, would reach the exception.
        if (clazz.equals(RealmPreference.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.createDetachedCopy((RealmPreference) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPhoneBreakdown.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.createDetachedCopy((RealmPhoneBreakdown) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaypalRevenue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.createDetachedCopy((RealmPaypalRevenue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.createDetachedCopy((RealmPaymentsTotalRevenue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentsRevenue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.createDetachedCopy((RealmPaymentsRevenue) realmObject, 0, maxDepth, cache));
        }
        // RealmPayments comes after RealmPaymentsTotalRevenue at comparison 39 and
        // RealmPaymentsRevenue at 40. A RealmPayments object fails both because only the exact
        // class matches, and is dispatched here at comparison 41.
        if (clazz.equals(RealmPayments.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.createDetachedCopy((RealmPayments) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentReminders.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.createDetachedCopy((RealmPaymentReminders) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaymentMethods.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.createDetachedCopy((RealmPaymentMethods) realmObject, 0, maxDepth, cache));
        }
        // Class.cast lets null through, so a null result from a proxy would be returned to the
        // caller without an error. Any non-null result must be a RealmPartnerBankAccountSummary or
        // a subclass of it, or clazz.cast throws ClassCastException before anything is returned.
        if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.createDetachedCopy((RealmPartnerBankAccountSummary) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPartnerBankAccount.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.createDetachedCopy((RealmPartnerBankAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPaginationInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.createDetachedCopy((RealmPaginationInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPageCta.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.createDetachedCopy((RealmPageCta) realmObject, 0, maxDepth, cache));
        }
        // Limit models come in total and remaining pairs under several prefixes: outbound here at
        // comparisons 48 and 49, inbound at 71 and 72, Ccp at 128 and 130, and three card limit
        // groups further down. Each member of a pair is its own model with its own proxy, so
        // copying a total limit never runs the remaining limit proxy.
        if (clazz.equals(RealmOutboundTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.createDetachedCopy((RealmOutboundTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.createDetachedCopy((RealmOutboundRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmNotification.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.createDetachedCopy((RealmNotification) realmObject, 0, maxDepth, cache));
        }
        // E is inferred from the static type of realmObject at the call site, so a caller holding
        // a RealmNotes variable gets a RealmNotes back without a cast of its own.
        if (clazz.equals(RealmNotes.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.createDetachedCopy((RealmNotes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmMoney.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.createDetachedCopy((RealmMoney) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLogo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.createDetachedCopy((RealmLogo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.createDetachedCopy((RealmLinkedDocumentPreview) realmObject, 0, maxDepth, cache));
        }
        // The method reads and writes no fields, so the mediator adds no state of its own that
        // concurrent calls could share. The objects and the cache map the caller passes in are the
        // only things such calls could have in common.
        if (clazz.equals(RealmLegalPhoneData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.createDetachedCopy((RealmLegalPhoneData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLegalInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.createDetachedCopy((RealmLegalInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLegalAddressData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.createDetachedCopy((RealmLegalAddressData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLabels.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.createDetachedCopy((RealmLabels) realmObject, 0, maxDepth, cache));
        }
        // RealmKeyValueNullable is compared one step before RealmKeyValue at comparison 60.
        // Swapping these two branches changes only which equals runs first. A RealmKeyValue object
        // still fails this check, and a RealmKeyValueNullable object still never reaches the next
        // one.
        if (clazz.equals(RealmKeyValueNullable.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.createDetachedCopy((RealmKeyValueNullable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmKeyValue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.createDetachedCopy((RealmKeyValue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.createDetachedCopy((RealmJobsPortalDocumentSnippet) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmJobsData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.createDetachedCopy((RealmJobsData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmJobsContactData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.createDetachedCopy((RealmJobsContactData) realmObject, 0, maxDepth, cache));
        }
        // Removing a branch affects only its own model. Objects of that model then reach the
        // exception, while every other model keeps its dispatch, because no branch depends on
        // another. RealmJobPortalFileAttachments, at comparison 64, sits among the job models from
        // 61 to 66.
        if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.createDetachedCopy((RealmJobPortalFileAttachments) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmJobNotes.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.createDetachedCopy((RealmJobNotes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmJobAddress.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.createDetachedCopy((RealmJobAddress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInvoiceReminders.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.createDetachedCopy((RealmInvoiceReminders) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInternalLinkedDocument.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.createDetachedCopy((RealmInternalLinkedDocument) realmObject, 0, maxDepth, cache));
        }
        // maxDepth is handed over as given, while the depth passed is always 0. With maxDepth 2,
        // the RealmInstantPayoutSettings object starts at depth 0, and depths 1 and 2 remain for
        // objects reachable from it. With maxDepth 0, only the starting depth is within the limit.
        if (clazz.equals(RealmInstantPayoutSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.createDetachedCopy((RealmInstantPayoutSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInstantPayoutDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.createDetachedCopy((RealmInstantPayoutDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInboundTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.createDetachedCopy((RealmInboundTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInboundRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.createDetachedCopy((RealmInboundRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        // RealmI2gMoneyContext, RealmI2gMoney and RealmI2gBankingCardLimits (comparisons 73 to
        // 75), and RealmI2BankingOutbound and RealmI2BankingInbound after them, differ by only a
        // letter or two. Each is still its own class with its own proxy, so an object of one never
        // reaches another's proxy.
        if (clazz.equals(RealmI2gMoneyContext.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.createDetachedCopy((RealmI2gMoneyContext) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmI2gMoney.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.createDetachedCopy((RealmI2gMoney) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.createDetachedCopy((RealmI2gBankingCardLimits) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmI2BankingOutbound.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.createDetachedCopy((RealmI2BankingOutbound) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmI2BankingInbound.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.createDetachedCopy((RealmI2BankingInbound) realmObject, 0, maxDepth, cache));
        }
        // The generic bound only requires a RealmModel, so passing a model class that has no
        // branch here compiles and then fails at run time with the final exception. No
        // compile-time check links the accepted types to this list; RealmFile, for instance, is
        // accepted only because comparison 78 names it.
        if (clazz.equals(RealmFile.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.createDetachedCopy((RealmFile) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFeedbackForm.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.createDetachedCopy((RealmFeedbackForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.createDetachedCopy((RealmFeaturesOnBoardingInfo) realmObject, 0, maxDepth, cache));
        }
        // clazz.cast accepts the model or any subclass of it, so the returned RealmFeature may be
        // an instance of a subclass. The exact-class rule applies only to the superclass of the
        // input object, not to the copy that comes back.
        if (clazz.equals(RealmFeature.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.createDetachedCopy((RealmFeature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmExternalBankAccount.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.createDetachedCopy((RealmExternalBankAccount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmExpenseContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.createDetachedCopy((RealmExpenseContent) realmObject, 0, maxDepth, cache));
        }
        // Midway down the list, a RealmExpense object costs 84 equals calls before its proxy runs,
        // one more than RealmExpenseContent at 83. The check itself is the same constant-time
        // identity test in every branch.
        if (clazz.equals(RealmExpense.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.createDetachedCopy((RealmExpense) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmEmailTemplate.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createDetachedCopy((RealmEmailTemplate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmEmailDefaults.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.createDetachedCopy((RealmEmailDefaults) realmObject, 0, maxDepth, cache));
        }
        // The document models, from RealmDocumentStates at comparison 87 down to RealmDocument at
        // 111, form the longest run of related names. A RealmDocument object therefore fails the
        // 24 document branches before its own, on top of the 86 earlier ones.
        if (clazz.equals(RealmDocumentStates.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.createDetachedCopy((RealmDocumentStates) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentSortable.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.createDetachedCopy((RealmDocumentSortable) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentShippingDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.createDetachedCopy((RealmDocumentShippingDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.createDetachedCopy((RealmDocumentPreviewHeader) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPreviewContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.createDetachedCopy((RealmDocumentPreviewContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPreview.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.createDetachedCopy((RealmDocumentPreview) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPresetSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.createDetachedCopy((RealmDocumentPresetSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.createDetachedCopy((RealmDocumentPaymentsTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.createDetachedCopy((RealmDocumentPaymentsDepositTransaction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentPayments.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.createDetachedCopy((RealmDocumentPayments) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentLinks.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.createDetachedCopy((RealmDocumentLinks) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentHeader.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.createDetachedCopy((RealmDocumentHeader) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.createDetachedCopy((RealmDocumentDepositDefaults) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.createDetachedCopy((RealmDocumentContentItemAppliedTax) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContentItem.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.createDetachedCopy((RealmDocumentContentItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContentDeposit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.createDetachedCopy((RealmDocumentContentDeposit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContentBilling.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.createDetachedCopy((RealmDocumentContentBilling) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContentAttachment.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.createDetachedCopy((RealmDocumentContentAttachment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.createDetachedCopy((RealmDocumentContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentCalculationTax.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.createDetachedCopy((RealmDocumentCalculationTax) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.createDetachedCopy((RealmDocumentCalculationPaymentsDeposit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.createDetachedCopy((RealmDocumentCalculationPayments) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentCalculationItem.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.createDetachedCopy((RealmDocumentCalculationItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocumentCalculation.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.createDetachedCopy((RealmDocumentCalculation) realmObject, 0, maxDepth, cache));
        }
        // Each proxy class is named without an import or a package prefix, so it has to live in
        // io.realm alongside this mediator. The file compiles only when every named proxy,
        // including RealmDocument's at comparison 111, exists there with a static
        // createDetachedCopy taking these four arguments.
        if (clazz.equals(RealmDocument.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.createDetachedCopy((RealmDocument) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocNumberData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createDetachedCopy((RealmDocNumberData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDocNumber.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.createDetachedCopy((RealmDocNumber) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDiscount.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.createDetachedCopy((RealmDiscount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDepositDefaults.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.createDetachedCopy((RealmDepositDefaults) realmObject, 0, maxDepth, cache));
        }
        // No arithmetic is done on maxDepth here. Even Integer.MAX_VALUE reaches the
        // RealmDebitCard proxy, at comparison 116, unchanged, with no overflow possible in this
        // method.
        if (clazz.equals(RealmDebitCard.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.createDetachedCopy((RealmDebitCard) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCurrentPlan.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.createDetachedCopy((RealmCurrentPlan) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCtaPlan.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.createDetachedCopy((RealmCtaPlan) realmObject, 0, maxDepth, cache));
        }
        // The revenue models are spread across the list by name rather than grouped:
        // RealmPaypalRevenue at 38, RealmPaymentsTotalRevenue at 39, RealmPaymentsRevenue at 40,
        // this one at 119 and RealmBankTransferRevenue at 152. Since matching is exact, their
        // positions change only the number of comparisons before each.
        if (clazz.equals(RealmCreditCardRevenue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.createDetachedCopy((RealmCreditCardRevenue) realmObject, 0, maxDepth, cache));
        }
        // The cache map's implementation is the caller's choice. Its own key equality, equals for
        // a HashMap or identity for an IdentityHashMap, governs any lookup made in it while
        // copying a RealmCompanySettings or any other model.
        if (clazz.equals(RealmCompanySettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.createDetachedCopy((RealmCompanySettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCompanyInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.createDetachedCopy((RealmCompanyInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCommonLinkedDocument.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.createDetachedCopy((RealmCommonLinkedDocument) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCommonHeader.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.createDetachedCopy((RealmCommonHeader) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmClientTotal.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.createDetachedCopy((RealmClientTotal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmClientFinancingPilot.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.createDetachedCopy((RealmClientFinancingPilot) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmClientContent.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.createDetachedCopy((RealmClientContent) realmObject, 0, maxDepth, cache));
        }
        // RealmClientTotal at comparison 124, RealmClientFinancingPilot at 125 and
        // RealmClientContent at 126 all fail for a RealmClient object, which matches here at 127.
        // This method never calls the client sub-model proxies for it.
        if (clazz.equals(RealmClient.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmClientRealmProxy.createDetachedCopy((RealmClient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCcpTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.createDetachedCopy((RealmCcpTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCcpSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.createDetachedCopy((RealmCcpSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCcpRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.createDetachedCopy((RealmCcpRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCcpPayoutLimits.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.createDetachedCopy((RealmCcpPayoutLimits) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCcpDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.createDetachedCopy((RealmCcpDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCategoryExpense.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.createDetachedCopy((RealmCategoryExpense) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardPayments.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.createDetachedCopy((RealmCardPayments) realmObject, 0, maxDepth, cache));
        }
        // The card limit branches run from RealmCardLimitsWithdrawalsTotalLimit at comparison 135
        // to RealmCardLimitsDeposits at 143. They form three groups, each with a total limit, a
        // remaining limit and the group model, and each of the nine is matched on its own exact
        // class.
        if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.createDetachedCopy((RealmCardLimitsWithdrawalsTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.createDetachedCopy((RealmCardLimitsWithdrawalsRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.createDetachedCopy((RealmCardLimitsWithdrawals) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.createDetachedCopy((RealmCardLimitsPurchasesTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.createDetachedCopy((RealmCardLimitsPurchasesRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsPurchases.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.createDetachedCopy((RealmCardLimitsPurchases) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.createDetachedCopy((RealmCardLimitsDepositsTotalLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.createDetachedCopy((RealmCardLimitsDepositsRemainingLimit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCardLimitsDeposits.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.createDetachedCopy((RealmCardLimitsDeposits) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCanvasEntry.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.createDetachedCopy((RealmCanvasEntry) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCanvasConfig.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.createDetachedCopy((RealmCanvasConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCanvas.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.createDetachedCopy((RealmCanvas) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBillingDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.createDetachedCopy((RealmBillingDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBanner.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.createDetachedCopy((RealmBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBankingSettings.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.createDetachedCopy((RealmBankingSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBankingProcessingTime.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.createDetachedCopy((RealmBankingProcessingTime) realmObject, 0, maxDepth, cache));
        }
        // The @SuppressWarnings on the method covers the (E) cast in all 171 returns, including
        // this one for RealmBankingDetails at comparison 151. Any other unchecked operation added
        // to the method would be silenced as well.
        if (clazz.equals(RealmBankingDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.createDetachedCopy((RealmBankingDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBankTransferRevenue.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.createDetachedCopy((RealmBankTransferRevenue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAppVersion.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.createDetachedCopy((RealmAppVersion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.createDetachedCopy((RealmAddressDataPositionCoordinates) realmObject, 0, maxDepth, cache));
        }
        // The address models sit together near the end: RealmAddressDataPositionCoordinates at
        // 154, RealmAddressDataPosition at 155, RealmAddressDataBreakdown at 156 and
        // RealmAddressData at 157. An address data object is therefore dispatched only after its
        // three sub-model branches have failed.
        if (clazz.equals(RealmAddressDataPosition.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.createDetachedCopy((RealmAddressDataPosition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddressDataBreakdown.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.createDetachedCopy((RealmAddressDataBreakdown) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAddressData.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createDetachedCopy((RealmAddressData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAdditionalImage.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.createDetachedCopy((RealmAdditionalImage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmActivitiesCalculated.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.createDetachedCopy((RealmActivitiesCalculated) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmActionCard.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.createDetachedCopy((RealmActionCard) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAchDebit.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.createDetachedCopy((RealmAchDebit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAchCreditBankDetail.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.createDetachedCopy((RealmAchCreditBankDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.createDetachedCopy((RealmAccountOnBoardingInfo) realmObject, 0, maxDepth, cache));
        }
        // RealmAccountDetails is the last entity branch, at comparison 164. An object failing it
        // still meets the seven primitive wrapper branches below before the exception.
        if (clazz.equals(RealmAccountDetails.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.createDetachedCopy((RealmAccountDetails) realmObject, 0, maxDepth, cache));
        }
        // From here down, the model classes come from the com.evmemex.datastore.realm package
        // rather than its entity subpackage. Their proxy names therefore lack the entity_ segment.
        // Each proxy name is the model's fully qualified name with dots replaced by underscores
        // and RealmProxy appended. A proxy name must follow its model's package, so moving a model
        // class means updating the name used here.
        if (clazz.equals(RealmStringPrimitive.class)) {
            // The primitive wrapper branches keep the same check, cast and return pattern as the
            // entity branches. RealmStringPrimitive is matched at comparison 165, the first after
            // the 164 entity models.
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy((RealmStringPrimitive) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLongPrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.createDetachedCopy((RealmLongPrimitive) realmObject, 0, maxDepth, cache));
        }
        // RealmLongPrimitive at 166 and RealmIntPrimitive at 167 are separate models, so an int
        // wrapper object never reaches the long wrapper's proxy, and the reverse holds too. The
        // same is true of RealmFloatPrimitive at 168 and RealmDoublePrimitive at 169.
        if (clazz.equals(RealmIntPrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.createDetachedCopy((RealmIntPrimitive) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFloatPrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.createDetachedCopy((RealmFloatPrimitive) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDoublePrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.createDetachedCopy((RealmDoublePrimitive) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmDatePrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.createDetachedCopy((RealmDatePrimitive) realmObject, 0, maxDepth, cache));
        }
        // RealmBooleanPrimitive is the final branch, at comparison 171, and the descending name
        // order holds here as well.
        if (clazz.equals(RealmBooleanPrimitive.class)) {
            return (E) clazz.cast(com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.createDetachedCopy((RealmBooleanPrimitive) realmObject, 0, maxDepth, cache));
        }
        // Reached only after all 171 comparisons have failed. The unmatched class goes to the
        // inherited getMissingProxyClassException and what it returns is thrown, never a null or a
        // copy, so a caller always gets either a proxy's result or an exception.
        throw getMissingProxyClassException(clazz);
    }

}
