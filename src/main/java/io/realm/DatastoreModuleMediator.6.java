/*
 * Answers, for one model class, whether it has a primary key by checking it against a fixed list
 * of entity types in an if-else chain of Class.isAssignableFrom tests. The first test that matches
 * returns true, and a class that matches none of them falls through to false, so the answer
 * depends only on list membership and not on which branch fires. The tests follow the same sorted
 * order as the imports, with one test per imported entity type. The class has no fields and caches
 * nothing, so calls share no state and may come in any order or from any thread.
 */
package io.realm;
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
import io.realm.internal.RealmProxyMediator;

/**
 * Realm's module annotation is given with no arguments, so its defaults apply. The class is
 * package-private in io.realm, while its base RealmProxyMediator comes from io.realm.internal, and
 * the only method overridden here is hasPrimaryKeyImpl.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    // Reports true for every entity type of this module, false for any other class.
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // This first test also acts as the null check, because Class.isAssignableFrom throws
        // NullPointerException for a null argument, so a null clazz fails here before any branch
        // can return. The test is true for RealmAccountDetails itself and for any subclass of it,
        // because it asks whether clazz can be assigned to that type, not whether the two classes
        // are equal.
        if (RealmAccountDetails.class.isAssignableFrom(clazz)) {
            // RealmAccountDetails is the cheapest case, with one test and an immediate return,
            // while a class outside the list pays for every test in the chain before it reaches
            // false.
            return true;
        } else if (RealmAccountOnBoardingInfo.class.isAssignableFrom(clazz)) {
            // The parameter bound Class<? extends RealmModel> keeps non-model classes out at
            // compile time, so each test here compares one model type with another.
            return true;
        } else if (RealmAchCreditBankDetail.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAchDebit.class.isAssignableFrom(clazz)) {
            // Every branch returns the same constant, so the branch that matches never changes the
            // answer. The order only decides how many tests run before the return, and the first
            // match wins even when a class is assignable to more than one listed type.
            return true;
        } else if (RealmActionCard.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmActivitiesCalculated.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAdditionalImage.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAddressData.class.isAssignableFrom(clazz)) {
            // RealmAddressData and the three Address types after it each have their own test. A
            // shared name prefix alone never makes one type match another, because
            // isAssignableFrom follows the type hierarchy. Only a subclass relation would let an
            // earlier branch catch a later type, and the result would be true either way.
            return true;
        } else if (RealmAddressDataBreakdown.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAddressDataPosition.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAddressDataPositionCoordinates.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmAppVersion.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBankTransferRevenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBankingDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBankingProcessingTime.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBankingSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBanner.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmBillingDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCanvas.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCanvasConfig.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCanvasEntry.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsDeposits.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsDepositsRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsDepositsTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsPurchases.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsPurchasesRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsPurchasesTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsWithdrawals.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsWithdrawalsRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardLimitsWithdrawalsTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCardPayments.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCategoryExpense.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCcpDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCcpPayoutLimits.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCcpRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCcpSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCcpTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmClient.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmClientContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmClientFinancingPilot.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmClientTotal.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCommonHeader.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCommonLinkedDocument.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCompanyInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCompanySettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCreditCardRevenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCtaPlan.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmCurrentPlan.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDebitCard.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDepositDefaults.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDiscount.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocNumber.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocNumberData.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocument.class.isAssignableFrom(clazz)) {
            // RealmDocument is the 54th test, so it returns after 53 failed comparisons. Each of
            // the 24 RealmDocument types that follow costs one more comparison than the type
            // before it, and every one of them still returns the same true.
            return true;
        } else if (RealmDocumentCalculation.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentCalculationItem.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentCalculationPayments.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentCalculationPaymentsDeposit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentCalculationTax.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContentAttachment.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContentBilling.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContentDeposit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContentItem.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentContentItemAppliedTax.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentDepositDefaults.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentHeader.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentLinks.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPayments.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPaymentsDepositTransaction.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPaymentsTransaction.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPresetSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPreview.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPreviewContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentPreviewHeader.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentShippingDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentSortable.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmDocumentStates.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmEmailDefaults.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmEmailTemplate.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmExpense.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmExpenseContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmExternalBankAccount.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmFeature.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmFeaturesOnBoardingInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmFeedbackForm.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmFile.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmI2BankingInbound.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmI2BankingOutbound.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmI2gBankingCardLimits.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmI2gMoney.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmI2gMoneyContext.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInboundRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInboundTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInstantPayoutDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInstantPayoutSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInternalLinkedDocument.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmInvoiceReminders.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobAddress.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobNotes.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobPortalFileAttachments.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobsContactData.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobsData.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmJobsPortalDocumentSnippet.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmKeyValue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmKeyValueNullable.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLabels.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLegalAddressData.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLegalInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLegalPhoneData.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLinkedDocumentPreview.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmLogo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmMoney.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmNotes.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmNotification.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmOutboundRemainingLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmOutboundTotalLimit.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPageCta.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaginationInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPartnerBankAccount.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPartnerBankAccountSummary.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaymentMethods.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaymentReminders.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPayments.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaymentsRevenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaymentsTotalRevenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPaypalRevenue.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPhoneBreakdown.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPreference.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmProduct.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmProductContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmPurchaseInfo.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmQrCodeFirstRunCompleted.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmQuota.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmReadOnlySettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmRecurringInvoice.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmReference.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmRemittance.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmRendering.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmResponseMetadata.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmSettingsContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmSignature.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmSourceDocument.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmStorePurchase.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmStripeBankDetail.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmStripeSettings.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmSubscriptionDetails.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTaskItem.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTaskItemContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTaskList.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTax.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTaxRate.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTaxYearStart.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTemplate.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTime.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTimeContent.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTimeContentBillingClient.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTimeContentContact.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTimeContentReminders.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmTimeHeader.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmUnmatchedTransaction.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmUser.class.isAssignableFrom(clazz)) {
            return true;
        } else if (RealmWithholdingTax.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            return false;
        }
    }

}
