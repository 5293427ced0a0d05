/*
 * Builds Realm proxy objects for the datastore's model classes and reports which model classes
 * belong to this module. newInstance first loads the realm, row, column info, default-value flag
 * and excluded-field list into a shared object context. It then checks the requested class and
 * walks a chain of exact class comparisons until one matches. The matching branch constructs the
 * generated proxy for that class and casts it to the requested type. The context is cleared in a
 * finally block on every exit, whether a proxy was returned or an exception was thrown.
 * getModelClasses hands back the static MODEL_CLASSES set without change.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Realm's mediator for this module. Callers pass it a model class, and it picks the generated
 * proxy class by an exact-type comparison, one branch per model class. The class keeps no instance
 * fields, so the only state it touches is the static MODEL_CLASSES set and the object context
 * owned by BaseRealm. To add a model class, it must get its own branch in newInstance. A class
 * that getModelClasses reports but that has no branch reaches the final else and throws instead of
 * producing a proxy.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so every call to getModelClasses on any instance returns this same set
     * object. newInstance does not consult it, because each class it supports is listed in its own
     * if-branch. The set and the branch chain therefore have to be kept in step by hand when model
     * classes are added or removed.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns a new proxy whose concrete type is chosen only by clazz. baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields are not read by the branches; they are stored in the
     * object context for the length of the call. Example: for RealmTax.class, the realm and row
     * are put in the context and the tests run down the chain. The tests for RealmWithholdingTax,
     * RealmUser and the later classes fail until the RealmTax test, where a new RealmTax proxy is
     * created and returned. The context is then cleared.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so that the finally block can always reach the same context
        // object to clear it. This call and the later clear must act on one and the same instance.
        // If the context were looked up again inside finally, a different holder state could be
        // cleared than the one filled here.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything from filling the context to returning a proxy sits inside this try. Any
        // exception then still reaches the clear in finally. This covers a failed cast of
        // baseRealm, a rejection by checkClass, a failing proxy constructor, a failing cast, and
        // the thrown missing-proxy exception.
        try {
            // baseRealm arrives as Object and is cast here. If a value that is not a BaseRealm is
            // passed, a ClassCastException is raised before the context is filled, and finally
            // still runs clear. The context is filled before checkClass and before any proxy is
            // constructed. Whatever a proxy constructor reads from the shared context therefore
            // already holds this call's realm, row, column info, flag and excluded fields.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Inherited check on the requested class, done before the comparison chain. Because it
            // comes after the context is set, a rejection here also passes through the finally
            // block and leaves the context cleared rather than holding this call's values.
            checkClass(clazz);

            // Class.equals is an identity test on Class objects, so only the exact model class
            // matches. A subclass or an interface type falls through every branch to the
            // missing-proxy exception. The chain runs in reverse alphabetical order of entity
            // names, with the primitive wrapper types last. Order does not affect which branch
            // matches, because no two tests can match the same class; it only decides how many
            // comparisons run before a hit.
            if (clazz.equals(RealmWithholdingTax.class)) {
                // clazz.cast checks at runtime that the new proxy is an instance of clazz and
                // throws ClassCastException otherwise. The value returned therefore really has the
                // caller's type E, without an unchecked generic cast. This is the first test, so
                // RealmWithholdingTax needs one comparison. A class near the end of the chain
                // needs one comparison for each branch above it.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                // Proxy class names follow a fixed pattern. The model's package and simple name
                // are joined with underscores instead of dots, and "RealmProxy" is appended. For
                // example, com.evmemex.datastore.realm.entity.RealmUser maps to
                // com_evmemex_datastore_realm_entity_RealmUserRealmProxy. A renamed or moved model
                // class needs its proxy name here updated in the same way.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmUserRealmProxy());
            } else if (clazz.equals(RealmUnmatchedTransaction.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy());
            } else if (clazz.equals(RealmTimeHeader.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy());
            } else if (clazz.equals(RealmTimeContentReminders.class)) {
                // RealmTimeContentReminders, RealmTimeContentContact and
                // RealmTimeContentBillingClient are tested before RealmTimeContent and RealmTime.
                // Exact equality means the shared name prefix never causes a false match. Swapping
                // these branches would leave results unchanged.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy());
            } else if (clazz.equals(RealmTimeContentContact.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy());
            } else if (clazz.equals(RealmTimeContentBillingClient.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy());
            } else if (clazz.equals(RealmTimeContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy());
            } else if (clazz.equals(RealmTime.class)) {
                // Reached only after the Time header, reminder, contact, billing-client and
                // content classes have failed their tests. Each of those is a distinct Class
                // object, so a request for RealmTime cannot be caught by any of them.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTimeRealmProxy());
            } else if (clazz.equals(RealmTemplate.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy());
            } else if (clazz.equals(RealmTaxYearStart.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy());
            } else if (clazz.equals(RealmTaxRate.class)) {
                // RealmTaxRate and RealmTax get separate branches and separate proxies. A
                // RealmTaxRate request stops here and never reaches the RealmTax test on the next
                // branch. Further down, RealmDocumentCalculationTax and
                // RealmDocumentContentItemAppliedTax are also separate types with their own
                // proxies.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy());
            } else if (clazz.equals(RealmTax.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaxRealmProxy());
            } else if (clazz.equals(RealmTaskList.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy());
            } else if (clazz.equals(RealmTaskItemContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy());
            } else if (clazz.equals(RealmTaskItem.class)) {
                // RealmTaskItemContent is matched one branch earlier with its own proxy. A
                // RealmTaskItem request is handled here alone, and nested content types are never
                // built by the parent's branch.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy());
            } else if (clazz.equals(RealmSubscriptionDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy());
            } else if (clazz.equals(RealmStripeSettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy());
            } else if (clazz.equals(RealmStripeBankDetail.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy());
            } else if (clazz.equals(RealmStorePurchase.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy());
            } else if (clazz.equals(RealmSourceDocument.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy());
            } else if (clazz.equals(RealmSignature.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy());
            } else if (clazz.equals(RealmSettingsContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy());
            } else if (clazz.equals(RealmSettings.class)) {
                // Paired with RealmSettingsContent just above and RealmReadOnlySettings a few
                // branches below. Each type gets its own proxy. A settings object and its content
                // object are therefore created by separate calls to this method, each with the row
                // and column info supplied for that type.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy());
            } else if (clazz.equals(RealmResponseMetadata.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy());
            } else if (clazz.equals(RealmRendering.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy());
            } else if (clazz.equals(RealmRemittance.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy());
            } else if (clazz.equals(RealmReference.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy());
            } else if (clazz.equals(RealmRecurringInvoice.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy());
            } else if (clazz.equals(RealmReadOnlySettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy());
            } else if (clazz.equals(RealmQuota.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy());
            } else if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy());
            } else if (clazz.equals(RealmPurchaseInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy());
            } else if (clazz.equals(RealmProductContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy());
            } else if (clazz.equals(RealmProduct.class)) {
                // Like the other pairs, RealmProductContent is tested first, then RealmProduct.
                // Adding a new Product-related model means adding a branch of the same shape
                // anywhere in the chain. Placing it alphabetically keeps the reverse order that
                // makes the chain easier to scan.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmProductRealmProxy());
            } else if (clazz.equals(RealmPreference.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy());
            } else if (clazz.equals(RealmPhoneBreakdown.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy());
            } else if (clazz.equals(RealmPaypalRevenue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy());
            } else if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy());
            } else if (clazz.equals(RealmPaymentsRevenue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy());
            } else if (clazz.equals(RealmPayments.class)) {
                // RealmPaymentsTotalRevenue, RealmPaymentsRevenue, RealmPayments,
                // RealmPaymentReminders and RealmPaymentMethods sit next to each other. Each needs
                // its own exact match. Because they differ only in suffix, a copy-paste edit here
                // that leaves the old proxy name in a new branch would still compile. clazz.cast
                // would then throw ClassCastException at runtime for that class.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy());
            } else if (clazz.equals(RealmPaymentReminders.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy());
            } else if (clazz.equals(RealmPaymentMethods.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy());
            } else if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy());
            } else if (clazz.equals(RealmPartnerBankAccount.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy());
            } else if (clazz.equals(RealmPaginationInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy());
            } else if (clazz.equals(RealmPageCta.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy());
            } else if (clazz.equals(RealmOutboundTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy());
            } else if (clazz.equals(RealmOutboundRemainingLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmNotification.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy());
            } else if (clazz.equals(RealmNotes.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmNotesRealmProxy());
            } else if (clazz.equals(RealmMoney.class)) {
                // RealmMoney and RealmI2gMoney, tested further down, are separate model classes
                // with separate proxies. A request for one never yields the other's proxy.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy());
            } else if (clazz.equals(RealmLogo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLogoRealmProxy());
            } else if (clazz.equals(RealmLinkedDocumentPreview.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy());
            } else if (clazz.equals(RealmLegalPhoneData.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy());
            } else if (clazz.equals(RealmLegalInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy());
            } else if (clazz.equals(RealmLegalAddressData.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy());
            } else if (clazz.equals(RealmLabels.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy());
            } else if (clazz.equals(RealmKeyValueNullable.class)) {
                // RealmKeyValueNullable is tested before RealmKeyValue, and each returns its own
                // proxy type. Callers get the nullable variant only when they pass its exact
                // class.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy());
            } else if (clazz.equals(RealmKeyValue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy());
            } else if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy());
            } else if (clazz.equals(RealmJobsData.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy());
            } else if (clazz.equals(RealmJobsContactData.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy());
            } else if (clazz.equals(RealmJobPortalFileAttachments.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy());
            } else if (clazz.equals(RealmJobNotes.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy());
            } else if (clazz.equals(RealmJobAddress.class)) {
                // Matches only RealmJobAddress itself. RealmAddressData and RealmLegalAddressData
                // have their own branches and proxies elsewhere in the chain.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy());
            } else if (clazz.equals(RealmInvoiceReminders.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy());
            } else if (clazz.equals(RealmInternalLinkedDocument.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy());
            } else if (clazz.equals(RealmInstantPayoutSettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy());
            } else if (clazz.equals(RealmInstantPayoutDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy());
            } else if (clazz.equals(RealmInboundTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy());
            } else if (clazz.equals(RealmInboundRemainingLimit.class)) {
                // Inbound and outbound total and remaining limits, the card-limit groups and the
                // Ccp limits each have their own model and proxy class. None of them is shared
                // across branches, so each limit type must be requested by its own class.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmI2gMoneyContext.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy());
            } else if (clazz.equals(RealmI2gMoney.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy());
            } else if (clazz.equals(RealmI2gBankingCardLimits.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy());
            } else if (clazz.equals(RealmI2BankingOutbound.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy());
            } else if (clazz.equals(RealmI2BankingInbound.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy());
            } else if (clazz.equals(RealmFile.class)) {
                // From here the chain continues through the F, E and D model classes. The D group
                // is the largest, with many RealmDocument-prefixed types before RealmDocument
                // itself. Lookups for those types pay for every comparison above them before the
                // match.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmFileRealmProxy());
            } else if (clazz.equals(RealmFeedbackForm.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy());
            } else if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy());
            } else if (clazz.equals(RealmFeature.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy());
            } else if (clazz.equals(RealmExternalBankAccount.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy());
            } else if (clazz.equals(RealmExpenseContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy());
            } else if (clazz.equals(RealmExpense.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy());
            } else if (clazz.equals(RealmEmailTemplate.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy());
            } else if (clazz.equals(RealmEmailDefaults.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy());
            } else if (clazz.equals(RealmDocumentStates.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy());
            } else if (clazz.equals(RealmDocumentSortable.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy());
            } else if (clazz.equals(RealmDocumentShippingDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy());
            } else if (clazz.equals(RealmDocumentPreviewHeader.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy());
            } else if (clazz.equals(RealmDocumentPreviewContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy());
            } else if (clazz.equals(RealmDocumentPreview.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy());
            } else if (clazz.equals(RealmDocumentPresetSettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy());
            } else if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy());
            } else if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy());
            } else if (clazz.equals(RealmDocumentPayments.class)) {
                // RealmDocumentPaymentsTransaction and RealmDocumentPaymentsDepositTransaction are
                // matched just above this branch. A RealmDocumentPayments request passes both
                // tests and is built here.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy());
            } else if (clazz.equals(RealmDocumentLinks.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy());
            } else if (clazz.equals(RealmDocumentHeader.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy());
            } else if (clazz.equals(RealmDocumentDepositDefaults.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy());
            } else if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy());
            } else if (clazz.equals(RealmDocumentContentItem.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy());
            } else if (clazz.equals(RealmDocumentContentDeposit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy());
            } else if (clazz.equals(RealmDocumentContentBilling.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy());
            } else if (clazz.equals(RealmDocumentContentAttachment.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy());
            } else if (clazz.equals(RealmDocumentContent.class)) {
                // Every RealmDocumentContent sub-type has been tested above: item applied tax,
                // item, deposit, billing and attachment. A request for the plain content type
                // reaches this branch only after all five fail.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy());
            } else if (clazz.equals(RealmDocumentCalculationTax.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy());
            } else if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy());
            } else if (clazz.equals(RealmDocumentCalculationPayments.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy());
            } else if (clazz.equals(RealmDocumentCalculationItem.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy());
            } else if (clazz.equals(RealmDocumentCalculation.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy());
            } else if (clazz.equals(RealmDocument.class)) {
                // This is the base document type. It comes after all the RealmDocument-prefixed
                // classes in this reverse order, so a RealmDocument request takes the largest
                // number of failed document comparisons before it matches.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy());
            } else if (clazz.equals(RealmDocNumberData.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy());
            } else if (clazz.equals(RealmDocNumber.class)) {
                // RealmDocNumberData and RealmDocNumber follow the same content-first order as the
                // other pairs. Only exact class identity decides which of the two proxies is
                // built.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy());
            } else if (clazz.equals(RealmDiscount.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy());
            } else if (clazz.equals(RealmDepositDefaults.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy());
            } else if (clazz.equals(RealmDebitCard.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy());
            } else if (clazz.equals(RealmCurrentPlan.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy());
            } else if (clazz.equals(RealmCtaPlan.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy());
            } else if (clazz.equals(RealmCreditCardRevenue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy());
            } else if (clazz.equals(RealmCompanySettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy());
            } else if (clazz.equals(RealmCompanyInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy());
            } else if (clazz.equals(RealmCommonLinkedDocument.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy());
            } else if (clazz.equals(RealmCommonHeader.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy());
            } else if (clazz.equals(RealmClientTotal.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy());
            } else if (clazz.equals(RealmClientFinancingPilot.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy());
            } else if (clazz.equals(RealmClientContent.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy());
            } else if (clazz.equals(RealmClient.class)) {
                // RealmClientTotal, RealmClientFinancingPilot and RealmClientContent are matched
                // in the three branches above. A RealmClient request passes all three and is built
                // here.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmClientRealmProxy());
            } else if (clazz.equals(RealmCcpTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy());
            } else if (clazz.equals(RealmCcpSettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy());
            } else if (clazz.equals(RealmCcpRemainingLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmCcpPayoutLimits.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy());
            } else if (clazz.equals(RealmCcpDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy());
            } else if (clazz.equals(RealmCategoryExpense.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy());
            } else if (clazz.equals(RealmCardPayments.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy());
            } else if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy());
            } else if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsPurchases.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy());
            } else if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy());
            } else if (clazz.equals(RealmCardLimitsDeposits.class)) {
                // The card-limit classes come in three groups: withdrawals, purchases and
                // deposits. Each group has a total-limit, a remaining-limit and a parent class,
                // which makes nine distinct branches. The deposits parent is the last of them.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy());
            } else if (clazz.equals(RealmCanvasEntry.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy());
            } else if (clazz.equals(RealmCanvasConfig.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy());
            } else if (clazz.equals(RealmCanvas.class)) {
                // RealmCanvasEntry and RealmCanvasConfig come first, and RealmCanvas closes the
                // group. This is the same content-before-parent order used throughout the chain.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy());
            } else if (clazz.equals(RealmBillingDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy());
            } else if (clazz.equals(RealmBanner.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBannerRealmProxy());
            } else if (clazz.equals(RealmBankingSettings.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy());
            } else if (clazz.equals(RealmBankingProcessingTime.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy());
            } else if (clazz.equals(RealmBankingDetails.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy());
            } else if (clazz.equals(RealmBankTransferRevenue.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy());
            } else if (clazz.equals(RealmAppVersion.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy());
            } else if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy());
            } else if (clazz.equals(RealmAddressDataPosition.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy());
            } else if (clazz.equals(RealmAddressDataBreakdown.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy());
            } else if (clazz.equals(RealmAddressData.class)) {
                // The address position coordinates, position and breakdown classes are tested
                // first, then RealmAddressData itself. Each nesting level is a separate model
                // class with its own proxy.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy());
            } else if (clazz.equals(RealmAdditionalImage.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy());
            } else if (clazz.equals(RealmActivitiesCalculated.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy());
            } else if (clazz.equals(RealmActionCard.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy());
            } else if (clazz.equals(RealmAchDebit.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy());
            } else if (clazz.equals(RealmAchCreditBankDetail.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy());
            } else if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy());
            } else if (clazz.equals(RealmAccountDetails.class)) {
                // Last branch for the entity package. Every entity proxy name starts with
                // com_evmemex_datastore_realm_entity_. The next branches handle classes from the
                // parent com.evmemex.datastore.realm package.
                return clazz.cast(new com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy());
            } else if (clazz.equals(RealmStringPrimitive.class)) {
                // The primitive wrapper models live one package up, so their proxy names drop the
                // entity segment. For example, com.evmemex.datastore.realm.RealmStringPrimitive
                // maps to com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy. Using the
                // entity prefix here would name a different class.
                return clazz.cast(new com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy());
            } else if (clazz.equals(RealmLongPrimitive.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy());
            } else if (clazz.equals(RealmIntPrimitive.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy());
            } else if (clazz.equals(RealmFloatPrimitive.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy());
            } else if (clazz.equals(RealmDoublePrimitive.class)) {
                // The long, int, float, double, date and boolean wrappers each have their own
                // branch. This gives one proxy per wrapper type, just as for the entity models.
                return clazz.cast(new com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy());
            } else if (clazz.equals(RealmDatePrimitive.class)) {
                return clazz.cast(new com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy());
            } else if (clazz.equals(RealmBooleanPrimitive.class)) {
                // Final successful branch. Any class passed that matches none of the tests above,
                // including a subclass of a listed model, goes on to the else branch.
                return clazz.cast(new com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy());
            } else {
                // getMissingProxyClassException only builds the exception; this method throws it.
                // Because the throw is inside the try, the finally clause still clears the context
                // before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: after a proxy is returned, after the missing-proxy exception,
            // and after any other exception thrown in the try. The shared context therefore never
            // keeps this call's realm, row, column info or excluded fields afterwards. Without it,
            // those values would stay in the context when the method returned.
            objectContext.clear();
        }
    }



    /**
     * Part of the mediator contract. The result describes which model classes belong to this
     * module. It is not consulted by newInstance, whose branches decide on their own which classes
     * can be built.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the static set itself, with no copy made. Every caller receives the same object
        // that this class holds.
        return MODEL_CLASSES;
    }

}
