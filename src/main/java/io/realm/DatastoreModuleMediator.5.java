/*
 * Resolves a model's simple class name, given as a string, to the Java class that Realm persists
 * under that name for this module. The single method first passes the name to checkClassName, then
 * tests it for an exact, case-sensitive match against each supported name in the order written,
 * returning that branch's class literal on the first hit. A name that matches no branch ends in
 * the exception built by getMissingProxyClassException, so a caller receives either a class or a
 * thrown exception, never null. The method reads no fields and keeps no state between calls, so no
 * call order is needed.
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
import io.realm.internal.RealmProxyMediator;

@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * The return type Class<? extends RealmModel> is checked by the compiler on every branch, so a
     * new branch compiles only if its class literal is a RealmModel subtype. The returned value is
     * always one of the class literals listed in the branches; the string only chooses which one.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name goes to checkClassName before any comparison, and its rules live in the base
        // class. The order matters: if the comparisons ran first, a null name would throw
        // NullPointerException at the first className.equals call instead of going through that
        // check.
        checkClassName(className);
        // Each test uses String.equals, so only an exact, case-sensitive match on the simple name
        // selects a class. Names that share a prefix, such as RealmTime, RealmTimeContent and
        // RealmTimeHeader, therefore never shadow one another, and branch order changes only how
        // many comparisons run, not the result. For example, "RealmTaxRate" fails the first eleven
        // tests and returns RealmTaxRate.class on the twelfth. "realmTaxRate", or a fully
        // qualified name with its package, matches no branch and reaches the final throw. The
        // primitive wrapper names from the other package come last, so they are reached only after
        // every entity name has been tested.
        if (className.equals("RealmWithholdingTax")) return RealmWithholdingTax.class;
        else if (className.equals("RealmUser")) return RealmUser.class;
        else if (className.equals("RealmUnmatchedTransaction")) return RealmUnmatchedTransaction.class;
        else if (className.equals("RealmTimeHeader")) return RealmTimeHeader.class;
        else if (className.equals("RealmTimeContentReminders")) return RealmTimeContentReminders.class;
        else if (className.equals("RealmTimeContentContact")) return RealmTimeContentContact.class;
        else if (className.equals("RealmTimeContentBillingClient")) return RealmTimeContentBillingClient.class;
        else if (className.equals("RealmTimeContent")) return RealmTimeContent.class;
        else if (className.equals("RealmTime")) return RealmTime.class;
        else if (className.equals("RealmTemplate")) return RealmTemplate.class;
        else if (className.equals("RealmTaxYearStart")) return RealmTaxYearStart.class;
        else if (className.equals("RealmTaxRate")) return RealmTaxRate.class;
        else if (className.equals("RealmTax")) return RealmTax.class;
        else if (className.equals("RealmTaskList")) return RealmTaskList.class;
        else if (className.equals("RealmTaskItemContent")) return RealmTaskItemContent.class;
        else if (className.equals("RealmTaskItem")) return RealmTaskItem.class;
        else if (className.equals("RealmSubscriptionDetails")) return RealmSubscriptionDetails.class;
        else if (className.equals("RealmStripeSettings")) return RealmStripeSettings.class;
        else if (className.equals("RealmStripeBankDetail")) return RealmStripeBankDetail.class;
        else if (className.equals("RealmStorePurchase")) return RealmStorePurchase.class;
        else if (className.equals("RealmSourceDocument")) return RealmSourceDocument.class;
        else if (className.equals("RealmSignature")) return RealmSignature.class;
        else if (className.equals("RealmSettingsContent")) return RealmSettingsContent.class;
        else if (className.equals("RealmSettings")) return RealmSettings.class;
        else if (className.equals("RealmResponseMetadata")) return RealmResponseMetadata.class;
        else if (className.equals("RealmRendering")) return RealmRendering.class;
        else if (className.equals("RealmRemittance")) return RealmRemittance.class;
        else if (className.equals("RealmReference")) return RealmReference.class;
        else if (className.equals("RealmRecurringInvoice")) return RealmRecurringInvoice.class;
        else if (className.equals("RealmReadOnlySettings")) return RealmReadOnlySettings.class;
        else if (className.equals("RealmQuota")) return RealmQuota.class;
        else if (className.equals("RealmQrCodeFirstRunCompleted")) return RealmQrCodeFirstRunCompleted.class;
        else if (className.equals("RealmPurchaseInfo")) return RealmPurchaseInfo.class;
        else if (className.equals("RealmProductContent")) return RealmProductContent.class;
        else if (className.equals("RealmProduct")) return RealmProduct.class;
        else if (className.equals("RealmPreference")) return RealmPreference.class;
        else if (className.equals("RealmPhoneBreakdown")) return RealmPhoneBreakdown.class;
        else if (className.equals("RealmPaypalRevenue")) return RealmPaypalRevenue.class;
        else if (className.equals("RealmPaymentsTotalRevenue")) return RealmPaymentsTotalRevenue.class;
        else if (className.equals("RealmPaymentsRevenue")) return RealmPaymentsRevenue.class;
        else if (className.equals("RealmPayments")) return RealmPayments.class;
        else if (className.equals("RealmPaymentReminders")) return RealmPaymentReminders.class;
        else if (className.equals("RealmPaymentMethods")) return RealmPaymentMethods.class;
        else if (className.equals("RealmPartnerBankAccountSummary")) return RealmPartnerBankAccountSummary.class;
        else if (className.equals("RealmPartnerBankAccount")) return RealmPartnerBankAccount.class;
        else if (className.equals("RealmPaginationInfo")) return RealmPaginationInfo.class;
        else if (className.equals("RealmPageCta")) return RealmPageCta.class;
        else if (className.equals("RealmOutboundTotalLimit")) return RealmOutboundTotalLimit.class;
        else if (className.equals("RealmOutboundRemainingLimit")) return RealmOutboundRemainingLimit.class;
        else if (className.equals("RealmNotification")) return RealmNotification.class;
        else if (className.equals("RealmNotes")) return RealmNotes.class;
        else if (className.equals("RealmMoney")) return RealmMoney.class;
        else if (className.equals("RealmLogo")) return RealmLogo.class;
        else if (className.equals("RealmLinkedDocumentPreview")) return RealmLinkedDocumentPreview.class;
        else if (className.equals("RealmLegalPhoneData")) return RealmLegalPhoneData.class;
        else if (className.equals("RealmLegalInfo")) return RealmLegalInfo.class;
        else if (className.equals("RealmLegalAddressData")) return RealmLegalAddressData.class;
        else if (className.equals("RealmLabels")) return RealmLabels.class;
        else if (className.equals("RealmKeyValueNullable")) return RealmKeyValueNullable.class;
        else if (className.equals("RealmKeyValue")) return RealmKeyValue.class;
        else if (className.equals("RealmJobsPortalDocumentSnippet")) return RealmJobsPortalDocumentSnippet.class;
        else if (className.equals("RealmJobsData")) return RealmJobsData.class;
        else if (className.equals("RealmJobsContactData")) return RealmJobsContactData.class;
        else if (className.equals("RealmJobPortalFileAttachments")) return RealmJobPortalFileAttachments.class;
        else if (className.equals("RealmJobNotes")) return RealmJobNotes.class;
        else if (className.equals("RealmJobAddress")) return RealmJobAddress.class;
        else if (className.equals("RealmInvoiceReminders")) return RealmInvoiceReminders.class;
        else if (className.equals("RealmInternalLinkedDocument")) return RealmInternalLinkedDocument.class;
        else if (className.equals("RealmInstantPayoutSettings")) return RealmInstantPayoutSettings.class;
        else if (className.equals("RealmInstantPayoutDetails")) return RealmInstantPayoutDetails.class;
        else if (className.equals("RealmInboundTotalLimit")) return RealmInboundTotalLimit.class;
        else if (className.equals("RealmInboundRemainingLimit")) return RealmInboundRemainingLimit.class;
        else if (className.equals("RealmI2gMoneyContext")) return RealmI2gMoneyContext.class;
        else if (className.equals("RealmI2gMoney")) return RealmI2gMoney.class;
        else if (className.equals("RealmI2gBankingCardLimits")) return RealmI2gBankingCardLimits.class;
        else if (className.equals("RealmI2BankingOutbound")) return RealmI2BankingOutbound.class;
        else if (className.equals("RealmI2BankingInbound")) return RealmI2BankingInbound.class;
        else if (className.equals("RealmFile")) return RealmFile.class;
        else if (className.equals("RealmFeedbackForm")) return RealmFeedbackForm.class;
        else if (className.equals("RealmFeaturesOnBoardingInfo")) return RealmFeaturesOnBoardingInfo.class;
        else if (className.equals("RealmFeature")) return RealmFeature.class;
        else if (className.equals("RealmExternalBankAccount")) return RealmExternalBankAccount.class;
        else if (className.equals("RealmExpenseContent")) return RealmExpenseContent.class;
        else if (className.equals("RealmExpense")) return RealmExpense.class;
        else if (className.equals("RealmEmailTemplate")) return RealmEmailTemplate.class;
        else if (className.equals("RealmEmailDefaults")) return RealmEmailDefaults.class;
        else if (className.equals("RealmDocumentStates")) return RealmDocumentStates.class;
        else if (className.equals("RealmDocumentSortable")) return RealmDocumentSortable.class;
        else if (className.equals("RealmDocumentShippingDetails")) return RealmDocumentShippingDetails.class;
        else if (className.equals("RealmDocumentPreviewHeader")) return RealmDocumentPreviewHeader.class;
        else if (className.equals("RealmDocumentPreviewContent")) return RealmDocumentPreviewContent.class;
        else if (className.equals("RealmDocumentPreview")) return RealmDocumentPreview.class;
        else if (className.equals("RealmDocumentPresetSettings")) return RealmDocumentPresetSettings.class;
        else if (className.equals("RealmDocumentPaymentsTransaction")) return RealmDocumentPaymentsTransaction.class;
        else if (className.equals("RealmDocumentPaymentsDepositTransaction")) return RealmDocumentPaymentsDepositTransaction.class;
        else if (className.equals("RealmDocumentPayments")) return RealmDocumentPayments.class;
        else if (className.equals("RealmDocumentLinks")) return RealmDocumentLinks.class;
        else if (className.equals("RealmDocumentHeader")) return RealmDocumentHeader.class;
        else if (className.equals("RealmDocumentDepositDefaults")) return RealmDocumentDepositDefaults.class;
        else if (className.equals("RealmDocumentContentItemAppliedTax")) return RealmDocumentContentItemAppliedTax.class;
        else if (className.equals("RealmDocumentContentItem")) return RealmDocumentContentItem.class;
        else if (className.equals("RealmDocumentContentDeposit")) return RealmDocumentContentDeposit.class;
        else if (className.equals("RealmDocumentContentBilling")) return RealmDocumentContentBilling.class;
        else if (className.equals("RealmDocumentContentAttachment")) return RealmDocumentContentAttachment.class;
        else if (className.equals("RealmDocumentContent")) return RealmDocumentContent.class;
        else if (className.equals("RealmDocumentCalculationTax")) return RealmDocumentCalculationTax.class;
        else if (className.equals("RealmDocumentCalculationPaymentsDeposit")) return RealmDocumentCalculationPaymentsDeposit.class;
        else if (className.equals("RealmDocumentCalculationPayments")) return RealmDocumentCalculationPayments.class;
        else if (className.equals("RealmDocumentCalculationItem")) return RealmDocumentCalculationItem.class;
        else if (className.equals("RealmDocumentCalculation")) return RealmDocumentCalculation.class;
        else if (className.equals("RealmDocument")) return RealmDocument.class;
        else if (className.equals("RealmDocNumberData")) return RealmDocNumberData.class;
        else if (className.equals("RealmDocNumber")) return RealmDocNumber.class;
        else if (className.equals("RealmDiscount")) return RealmDiscount.class;
        else if (className.equals("RealmDepositDefaults")) return RealmDepositDefaults.class;
        else if (className.equals("RealmDebitCard")) return RealmDebitCard.class;
        else if (className.equals("RealmCurrentPlan")) return RealmCurrentPlan.class;
        else if (className.equals("RealmCtaPlan")) return RealmCtaPlan.class;
        else if (className.equals("RealmCreditCardRevenue")) return RealmCreditCardRevenue.class;
        else if (className.equals("RealmCompanySettings")) return RealmCompanySettings.class;
        else if (className.equals("RealmCompanyInfo")) return RealmCompanyInfo.class;
        else if (className.equals("RealmCommonLinkedDocument")) return RealmCommonLinkedDocument.class;
        else if (className.equals("RealmCommonHeader")) return RealmCommonHeader.class;
        else if (className.equals("RealmClientTotal")) return RealmClientTotal.class;
        else if (className.equals("RealmClientFinancingPilot")) return RealmClientFinancingPilot.class;
        else if (className.equals("RealmClientContent")) return RealmClientContent.class;
        else if (className.equals("RealmClient")) return RealmClient.class;
        else if (className.equals("RealmCcpTotalLimit")) return RealmCcpTotalLimit.class;
        else if (className.equals("RealmCcpSettings")) return RealmCcpSettings.class;
        else if (className.equals("RealmCcpRemainingLimit")) return RealmCcpRemainingLimit.class;
        else if (className.equals("RealmCcpPayoutLimits")) return RealmCcpPayoutLimits.class;
        else if (className.equals("RealmCcpDetails")) return RealmCcpDetails.class;
        else if (className.equals("RealmCategoryExpense")) return RealmCategoryExpense.class;
        else if (className.equals("RealmCardPayments")) return RealmCardPayments.class;
        else if (className.equals("RealmCardLimitsWithdrawalsTotalLimit")) return RealmCardLimitsWithdrawalsTotalLimit.class;
        else if (className.equals("RealmCardLimitsWithdrawalsRemainingLimit")) return RealmCardLimitsWithdrawalsRemainingLimit.class;
        else if (className.equals("RealmCardLimitsWithdrawals")) return RealmCardLimitsWithdrawals.class;
        else if (className.equals("RealmCardLimitsPurchasesTotalLimit")) return RealmCardLimitsPurchasesTotalLimit.class;
        else if (className.equals("RealmCardLimitsPurchasesRemainingLimit")) return RealmCardLimitsPurchasesRemainingLimit.class;
        else if (className.equals("RealmCardLimitsPurchases")) return RealmCardLimitsPurchases.class;
        else if (className.equals("RealmCardLimitsDepositsTotalLimit")) return RealmCardLimitsDepositsTotalLimit.class;
        else if (className.equals("RealmCardLimitsDepositsRemainingLimit")) return RealmCardLimitsDepositsRemainingLimit.class;
        else if (className.equals("RealmCardLimitsDeposits")) return RealmCardLimitsDeposits.class;
        else if (className.equals("RealmCanvasEntry")) return RealmCanvasEntry.class;
        else if (className.equals("RealmCanvasConfig")) return RealmCanvasConfig.class;
        else if (className.equals("RealmCanvas")) return RealmCanvas.class;
        else if (className.equals("RealmBillingDetails")) return RealmBillingDetails.class;
        else if (className.equals("RealmBanner")) return RealmBanner.class;
        else if (className.equals("RealmBankingSettings")) return RealmBankingSettings.class;
        else if (className.equals("RealmBankingProcessingTime")) return RealmBankingProcessingTime.class;
        else if (className.equals("RealmBankingDetails")) return RealmBankingDetails.class;
        else if (className.equals("RealmBankTransferRevenue")) return RealmBankTransferRevenue.class;
        else if (className.equals("RealmAppVersion")) return RealmAppVersion.class;
        else if (className.equals("RealmAddressDataPositionCoordinates")) return RealmAddressDataPositionCoordinates.class;
        else if (className.equals("RealmAddressDataPosition")) return RealmAddressDataPosition.class;
        else if (className.equals("RealmAddressDataBreakdown")) return RealmAddressDataBreakdown.class;
        else if (className.equals("RealmAddressData")) return RealmAddressData.class;
        else if (className.equals("RealmAdditionalImage")) return RealmAdditionalImage.class;
        else if (className.equals("RealmActivitiesCalculated")) return RealmActivitiesCalculated.class;
        else if (className.equals("RealmActionCard")) return RealmActionCard.class;
        else if (className.equals("RealmAchDebit")) return RealmAchDebit.class;
        else if (className.equals("RealmAchCreditBankDetail")) return RealmAchCreditBankDetail.class;
        else if (className.equals("RealmAccountOnBoardingInfo")) return RealmAccountOnBoardingInfo.class;
        else if (className.equals("RealmAccountDetails")) return RealmAccountDetails.class;
        else if (className.equals("RealmStringPrimitive")) return RealmStringPrimitive.class;
        else if (className.equals("RealmLongPrimitive")) return RealmLongPrimitive.class;
        else if (className.equals("RealmIntPrimitive")) return RealmIntPrimitive.class;
        else if (className.equals("RealmFloatPrimitive")) return RealmFloatPrimitive.class;
        else if (className.equals("RealmDoublePrimitive")) return RealmDoublePrimitive.class;
        else if (className.equals("RealmDatePrimitive")) return RealmDatePrimitive.class;
        else if (className.equals("RealmBooleanPrimitive")) return RealmBooleanPrimitive.class;
        else throw getMissingProxyClassException(className);
    }

}
