/*
 * Resolves, for one persisted model class, the column metadata that the class's generated proxy
 * builds, by testing the class against 171 model classes in turn. The caller passes in the class
 * and the schema info. After checkClass, each branch tests the class for exact equality; on the
 * first hit it forwards the schema info to that proxy's static createColumnInfo and returns the
 * result untouched. The 164 entity models are tested first, then the seven primitive wrappers. A
 * class that matches none of them ends in the exception from getMissingProxyClassException, and
 * the mediator keeps no state between calls.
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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Carries Realm's module annotation and has no access modifier, so only code inside the io.realm
 * package can name it directly; other code reaches it through the RealmProxyMediator type it
 * extends. The class declares no fields, so nothing is cached between lookups and each call walks
 * the branch chain afresh from the top.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Overrides the base mediator's method, so its parameter types and ColumnInfo return type must
     * stay exactly as declared. The method never reads schemaInfo itself: the argument goes
     * unchanged to whichever proxy the class selects, so any lookup into the schema happens inside
     * that proxy. Every path ends in one of the 171 returns or in the final throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison. Every branch below calls clazz.equals, so a null clazz that
        // got past this check would fail with a NullPointerException at the very first test, never
        // reaching the missing-proxy exception at the bottom.
        checkClass(clazz);

        // Matching uses equals, not isAssignableFrom. A subclass of a model, including that
        // model's own proxy class, matches no branch and reaches the throw at the end, so callers
        // must pass the model class itself. No two branches can both match, so the order of
        // branches changes only how many comparisons a lookup takes. Each proxy name is the
        // model's fully qualified name with dots turned into underscores, followed by RealmProxy.
        // For example, com.evmemex.datastore.realm.entity.RealmWithholdingTax maps to
        // com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy. Renaming or moving
        // a model therefore means changing both its import and its proxy reference here.
        if (clazz.equals(RealmWithholdingTax.class)) {
            // Tested first, so RealmWithholdingTax resolves after one equals call. Within the
            // entity run the branches follow descending code-point order of the simple class
            // names, the reverse of the import list, down to RealmAccountDetails on the 164th
            // comparison. A new model placed by that rule keeps the two lists mirroring each
            // other.
            return com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.createColumnInfo(schemaInfo);
        }
        // Class does not override equals, so these tests compare Class objects by identity. A
        // class with the same fully qualified name but loaded through a different class loader is
        // a different Class object, and it falls through every branch to the throw.
        if (clazz.equals(RealmUser.class)) {
            // RealmUser is the second class tested, so its lookup costs two comparisons. The
            // proxy's result goes straight back to the caller; this method neither checks it nor
            // wraps it.
            return com_evmemex_datastore_realm_entity_RealmUserRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmUser sits above this branch because, after the shared prefix RealmU, 's' has a
        // higher code point than 'n'. Every neighbouring pair in the entity run can be checked the
        // same way, one character at a time.
        if (clazz.equals(RealmUnmatchedTransaction.class)) {
            return com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        // Opens a run of six names that begin with RealmTime. In descending order a name comes
        // after every longer name that starts with it. So the four longer Header and ContentX
        // names come first, then RealmTimeContent, and RealmTime itself closes the run.
        if (clazz.equals(RealmTimeHeader.class)) {
            return com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTimeContentReminders.class)) {
            // The three RealmTimeContent subtypes run by the letter after RealmTimeContent: R,
            // then C, then B.
            return com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTimeContentContact.class)) {
            return com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTimeContentBillingClient.class)) {
            return com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTimeContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTime.class)) {
            // Worked count: RealmTime is the ninth class tested, so its lookup makes nine equals
            // calls, five of which fail on the longer Time-prefixed names above.
            return com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTemplate.class)) {
            // RealmTemplate follows the Time run because 'i' outranks 'e' in Ti versus Te.
            return com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTaxYearStart.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTaxRate.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmTax is the 13th class tested, after RealmTaxYearStart and RealmTaxRate. The task
        // classes come next because 'x' has a higher code point than 's' in Tax versus Tas.
        if (clazz.equals(RealmTax.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTaskList.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmTaskItemContent precedes RealmTaskItem by the same prefix rule; each of the two
        // maps to its own proxy.
        if (clazz.equals(RealmTaskItemContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmTaskItem.class)) {
            return com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSubscriptionDetails.class)) {
            // RealmSubscriptionDetails is the 17th class tested. It leads the S-names because its
            // 'u' outranks the 't', 'o', 'i' and 'e' that follow RealmS in the others.
            return com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        // The two Stripe models are adjacent, settings before bank detail since 'S' outranks 'B'.
        // RealmStorePurchase follows because 'r' outranks 'o' in Str versus Sto.
        if (clazz.equals(RealmStripeSettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmStripeBankDetail.class)) {
            return com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmStorePurchase.class)) {
            return com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSourceDocument.class)) {
            // RealmSourceDocument, RealmSignature and the two settings models run by the letter
            // after RealmS: o, i, e.
            return com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSignature.class)) {
            return com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSettingsContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmSettings.class)) {
            // RealmSettings resolves on the 24th comparison, just after RealmSettingsContent.
            // Other settings models are spread across the chain by their full names, for example
            // RealmStripeSettings, RealmReadOnlySettings, RealmCompanySettings and
            // RealmBankingSettings. A search for one kind of setting therefore has to cover each
            // of those positions.
            return com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        // The six R-names all share RealmRe and run by the letter after it: s, n, m, f, c, a.
        if (clazz.equals(RealmResponseMetadata.class)) {
            return com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmRendering.class)) {
            return com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmRemittance.class)) {
            return com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmReference.class)) {
            return com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmRecurringInvoice.class)) {
            return com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmReadOnlySettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmQuota.class)) {
            return com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmQuota is tested before RealmQrCodeFirstRunCompleted because 'u' outranks 'r' right
        // after RealmQ.
        if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            return com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPurchaseInfo.class)) {
            return com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmProductContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmProduct.class)) {
            // RealmProduct is the 35th class tested, after RealmProductContent. RealmPreference
            // follows because 'o' outranks 'e' in Pro versus Pre.
            return com_evmemex_datastore_realm_entity_RealmProductRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPreference.class)) {
            return com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPhoneBreakdown.class)) {
            // RealmPhoneBreakdown follows RealmPreference because 'r' outranks 'h' after RealmP.
            // The payment names follow it because 'h' outranks 'a'.
            return com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.createColumnInfo(schemaInfo);
        }
        // Opens the payment-related names. RealmPaypalRevenue leads because 'p' outranks 'm' in
        // Payp versus Paym.
        if (clazz.equals(RealmPaypalRevenue.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPaymentsRevenue.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPayments.class)) {
            // RealmPayments precedes RealmPaymentReminders and RealmPaymentMethods since lowercase
            // 's' has a higher code point than uppercase 'R' or 'M'.
            return com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPaymentReminders.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPaymentMethods.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            // RealmPartnerBankAccountSummary comes before RealmPartnerBankAccount by the prefix
            // rule. The Partner pair follows the Pay names because 'y' outranks 'r'.
            return com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPartnerBankAccount.class)) {
            return com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPaginationInfo.class)) {
            return com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmPageCta.class)) {
            // RealmPageCta follows RealmPaginationInfo because 'i' outranks 'e' in Pagi versus
            // Page.
            return com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.createColumnInfo(schemaInfo);
        }
        // Here and in every other total and remaining pair, the TotalLimit class is tested before
        // its RemainingLimit sibling, since 'T' outranks 'R'. The inbound pair further down and
        // the Ccp and card-limit groups repeat that order.
        if (clazz.equals(RealmOutboundTotalLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmNotification.class)) {
            // RealmNotification precedes RealmNotes since 'i' outranks 'e' after RealmNot.
            return com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmNotes.class)) {
            return com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmMoney.class)) {
            // RealmMoney is the 52nd class tested. RealmI2gMoney further down is a separate branch
            // with its own proxy, and a lookup for one never touches the other.
            return com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLogo.class)) {
            return com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            return com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLegalPhoneData.class)) {
            // The three Legal-prefixed models run phone, info, address, by the letter after
            // RealmLegal: P, I, A.
            return com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLegalInfo.class)) {
            return com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLegalAddressData.class)) {
            return com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLabels.class)) {
            // RealmLabels closes the L-names because its 'a' is the lowest letter after RealmL
            // among them.
            return com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmKeyValueNullable.class)) {
            // RealmKeyValueNullable and RealmKeyValue are the 59th and 60th classes tested. The
            // longer name comes first by the prefix rule, and each has its own proxy.
            return com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmKeyValue.class)) {
            return com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            // The three RealmJobs names precede RealmJobPortalFileAttachments because, after
            // RealmJob, lowercase 's' outranks uppercase 'P'.
            return com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobsData.class)) {
            return com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobsContactData.class)) {
            return com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            // RealmJobPortalFileAttachments, RealmJobNotes and RealmJobAddress then run by P, N,
            // A.
            return com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobNotes.class)) {
            return com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmJobAddress.class)) {
            return com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInvoiceReminders.class)) {
            // RealmInvoiceReminders precedes RealmInternalLinkedDocument because 'v' outranks 't'
            // in Inv versus Int. The Instant and Inbound names follow since 's' and 'b' come lower
            // still.
            return com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInternalLinkedDocument.class)) {
            return com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInstantPayoutSettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInstantPayoutDetails.class)) {
            // RealmInstantPayoutSettings precedes RealmInstantPayoutDetails, 'S' over 'D'.
            return com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInboundTotalLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmInboundRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmI2gMoneyContext.class)) {
            // The In-names all come before the I2 names because 'n' has a higher code point than
            // the digit '2'. Within the I2 names, the three RealmI2g models precede the two
            // RealmI2Banking models because lowercase 'g' outranks uppercase 'B'.
            return com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmI2gMoney.class)) {
            return com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            return com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmI2BankingOutbound.class)) {
            // RealmI2BankingOutbound precedes RealmI2BankingInbound, O over I.
            return com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmI2BankingInbound.class)) {
            return com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmFile.class)) {
            // RealmFile leads the F-names. RealmFeedbackForm precedes the two feature models
            // because 'd' outranks 'a' in Feed versus Feat, and RealmFeaturesOnBoardingInfo
            // precedes RealmFeature by the prefix rule.
            return com_evmemex_datastore_realm_entity_RealmFileRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmFeedbackForm.class)) {
            return com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            return com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmFeature.class)) {
            return com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmExternalBankAccount.class)) {
            // RealmExternalBankAccount precedes the expense pair because 't' outranks 'p' in Ext
            // versus Exp.
            return com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmExpenseContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmExpense.class)) {
            // RealmExpense is the 84th class tested, directly after RealmExpenseContent.
            return com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmEmailTemplate.class)) {
            // The two email models come before every RealmDocument name because 'E' outranks 'D'
            // right after Realm.
            return com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmEmailDefaults.class)) {
            return com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentStates.class)) {
            // Opens the longest run in the chain: 25 classes whose names begin with RealmDocument,
            // tested as the 87th through the 111th comparisons and ending with RealmDocument
            // itself.
            return com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentSortable.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentShippingDetails.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPreviewContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPreview.class)) {
            // RealmDocumentPreview follows its Header and Content variants by the prefix rule.
            // RealmDocumentPresetSettings comes after it because 'v' outranks 's' in Prev versus
            // Pres.
            return com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPresetSettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentPayments.class)) {
            // RealmDocumentPayments follows its two transaction variants. Those two are ordered
            // Transaction before DepositTransaction since 'T' outranks 'D'.
            return com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentLinks.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentHeader.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContentItem.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContentDeposit.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContentBilling.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContentAttachment.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentContent.class)) {
            // RealmDocumentContent closes its group of six, after the ItemAppliedTax, Item,
            // Deposit, Billing and Attachment variants. The Calculation group follows because 'o'
            // outranks 'a' in Con versus Cal.
            return com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentCalculationTax.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentCalculationItem.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocumentCalculation.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocument.class)) {
            // RealmDocument is the 111th class tested, after all 24 longer Document-prefixed
            // names. RealmDocNumberData follows because, after RealmDoc, lowercase 'u' outranks
            // uppercase 'N'.
            return com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocNumberData.class)) {
            return com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDocNumber.class)) {
            // RealmDocNumberData and RealmDocNumber are the 112th and 113th classes tested, the
            // longer name first by the prefix rule.
            return com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDiscount.class)) {
            // RealmDiscount follows the RealmDoc names because 'o' outranks 'i' in Do versus Di.
            return com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDepositDefaults.class)) {
            // RealmDepositDefaults precedes RealmDebitCard because 'p' outranks 'b' after RealmDe.
            // It is distinct from RealmDocumentDepositDefaults, which has its own branch and proxy
            // inside the Document run.
            return com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDebitCard.class)) {
            return com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCurrentPlan.class)) {
            // RealmCurrentPlan precedes RealmCtaPlan because 'u' outranks 't' after RealmC.
            // RealmCreditCardRevenue follows because 't' outranks 'r'.
            return com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCtaPlan.class)) {
            return com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCreditCardRevenue.class)) {
            return com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCompanySettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCompanyInfo.class)) {
            // RealmCompanySettings precedes RealmCompanyInfo. The Company pair precedes the Common
            // pair because 'p' outranks 'm' in Comp versus Comm.
            return com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCommonLinkedDocument.class)) {
            return com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCommonHeader.class)) {
            // RealmCommonLinkedDocument precedes RealmCommonHeader, 'L' over 'H'.
            return com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmClientTotal.class)) {
            return com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmClientFinancingPilot.class)) {
            return com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmClientContent.class)) {
            return com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmClient.class)) {
            // RealmClient is the 127th class tested, after its Total, FinancingPilot and Content
            // variants.
            return com_evmemex_datastore_realm_entity_RealmClientRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCcpTotalLimit.class)) {
            // The five Ccp-prefixed models follow the Client names because 'l' outranks 'c' after
            // RealmC.
            return com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCcpSettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCcpRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCcpPayoutLimits.class)) {
            return com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCcpDetails.class)) {
            // RealmCcpDetails closes the Ccp group as the 132nd class tested.
            return com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCategoryExpense.class)) {
            // RealmCategoryExpense follows the Ccp group because 'c' outranks 'a' in Cc versus Ca.
            // It precedes the card names because 't' outranks 'r' in Cat versus Car.
            return com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardPayments.class)) {
            // RealmCardPayments precedes the nine card-limit models because 'P' outranks 'L'.
            return com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            // The nine card-limit models form three groups of three, withdrawals, purchases and
            // deposits, by W, P, D. In each group TotalLimit and RemainingLimit precede the parent
            // class by the prefix rule. So RealmCardLimitsDeposits, tested last of the nine, takes
            // 143 comparisons.
            return com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsPurchases.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCardLimitsDeposits.class)) {
            return com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCanvasEntry.class)) {
            // RealmCanvasEntry, RealmCanvasConfig and RealmCanvas follow the card names because
            // 'r' outranks 'n' in Car versus Can. RealmCanvas itself is the 146th class tested.
            return com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCanvasConfig.class)) {
            return com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmCanvas.class)) {
            return com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBillingDetails.class)) {
            return com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBanner.class)) {
            // RealmBanner precedes the Banking names because 'n' outranks 'k' in Bann versus Bank.
            return com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBankingSettings.class)) {
            return com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBankingProcessingTime.class)) {
            return com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBankingDetails.class)) {
            // RealmBankingDetails is the last of the three Banking models, after Settings and
            // ProcessingTime.
            return com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBankTransferRevenue.class)) {
            // RealmBankTransferRevenue comes after all three Banking models because the chain
            // compares code points, and uppercase 'T' is lower than lowercase 'i'. Ignoring case,
            // 't' would sort above 'i', so a case-insensitive sort would put this branch above the
            // Banking ones instead.
            return com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAppVersion.class)) {
            // RealmAppVersion precedes the address names because 'p' outranks 'd' in Ap versus Ad.
            return com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            return com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAddressDataPosition.class)) {
            return com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAddressDataBreakdown.class)) {
            return com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAddressData.class)) {
            // RealmAddressData is the 157th class tested. It comes after PositionCoordinates,
            // Position and Breakdown, which are ordered by the prefix rule and by 'P' outranking
            // 'B'.
            return com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAdditionalImage.class)) {
            return com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmActivitiesCalculated.class)) {
            // RealmActivitiesCalculated precedes RealmActionCard because 'v' outranks 'o' in Activ
            // versus Actio.
            return com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmActionCard.class)) {
            return com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAchDebit.class)) {
            // RealmAchDebit precedes RealmAchCreditBankDetail since 'D' outranks 'C'. Both follow
            // the Act names because 't' outranks 'h'.
            return com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAchCreditBankDetail.class)) {
            return com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            // RealmAccountOnBoardingInfo precedes RealmAccountDetails, 'O' over 'D'.
            return com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmAccountDetails.class)) {
            // RealmAccountDetails is the 164th and last entity class tested, so no entity lookup
            // takes more than 164 comparisons. Adding a model means adding its import, a branch
            // and its proxy. A model left out of this chain still compiles but ends at the throw
            // below, while a branch that names a removed import does not compile.
            return com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.createColumnInfo(schemaInfo);
        }
        // The primitive wrappers live in com.evmemex.datastore.realm rather than its entity
        // subpackage, so their proxy names lack the entity segment. For example,
        // RealmStringPrimitive maps to
        // com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy. They are tested last, so
        // resolving one of them takes 165 to 171 comparisons.
        if (clazz.equals(RealmStringPrimitive.class)) {
            // RealmStringPrimitive is the 165th class tested. The seven primitive branches keep
            // the same descending order among themselves, String through Boolean, but as a
            // separate run after the entities.
            return com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmLongPrimitive.class)) {
            // RealmLongPrimitive precedes RealmIntPrimitive and RealmFloatPrimitive, by L, I, F.
            return com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmIntPrimitive.class)) {
            return com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmFloatPrimitive.class)) {
            return com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDoublePrimitive.class)) {
            return com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmDatePrimitive.class)) {
            // RealmDatePrimitive follows RealmDoublePrimitive because 'o' outranks 'a' in Do
            // versus Da, and it precedes RealmBooleanPrimitive.
            return com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmBooleanPrimitive.class)) {
            // RealmBooleanPrimitive is the 171st and last class tested, so it is the costliest
            // lookup that succeeds.
            return com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only after all 171 equals tests have failed. getMissingProxyClassException must
        // return a Throwable for this statement to compile, and this throw is what ends the call.
        // No path leaves the method without either a proxy's result or this exception.
        throw getMissingProxyClassException(clazz);
    }

}
