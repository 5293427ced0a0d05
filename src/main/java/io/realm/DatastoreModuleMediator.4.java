/*
 * Maps each model class of this Realm module to a fixed name string by overriding
 * getSimpleClassNameImpl from RealmProxyMediator. The method first passes the class to the
 * inherited checkClass. It then tests the class against every known model class with Class.equals
 * in one if/else chain and returns the literal of the branch that matches. A class with no branch
 * ends in the exception built by getMissingProxyClassException. The class has no fields, so
 * lookups share no state and may be made in any order and any number of times with the same
 * results.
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

/**
 * The class is package-private, so only code in the io.realm package can name it directly. Its
 * whole behaviour here is the single name lookup below, which reads nothing but its argument.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Resolves a class in three steps: validate it with checkClass, walk the equality chain from
     * top to bottom, and either return the first matching literal or throw. Each branch compares
     * against a different class literal, so at most one branch can match. The order of the
     * branches therefore never changes the result, only how many comparisons run. Example:
     * RealmTaxRate.class fails the first eleven tests and is returned by the twelfth.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The argument is checked before any comparison runs. If checkClass ever let a null
        // through, the first clazz.equals call below would throw NullPointerException instead of
        // reaching the missing-proxy exception at the end.
        checkClass(clazz);

        // Class does not override equals, so each test is an identity check on the Class object.
        // Only RealmWithholdingTax.class itself matches here. A subclass of it, or the same class
        // loaded by another class loader, fails every test and falls through to the final else.
        // This first branch costs one comparison.
        if (clazz.equals(RealmWithholdingTax.class)) {
            return "RealmWithholdingTax";
        } else if (clazz.equals(RealmUser.class)) {
            // The names are written out as literals rather than read from clazz.getSimpleName().
            // Renaming a model class therefore leaves this method returning the old string until
            // the matching literal is edited too. Because they are literals, repeated calls for
            // one class return the same interned String.
            return "RealmUser";
        } else if (clazz.equals(RealmUnmatchedTransaction.class)) {
            return "RealmUnmatchedTransaction";
        } else if (clazz.equals(RealmTimeHeader.class)) {
            // From here the names run in descending character-code order. RealmTimeHeader precedes
            // RealmTimeContentReminders because 'H' sorts above 'C'. A name that is a prefix of
            // another sorts below it, which is why the bare RealmTimeContent follows its three
            // longer siblings.
            return "RealmTimeHeader";
        } else if (clazz.equals(RealmTimeContentReminders.class)) {
            return "RealmTimeContentReminders";
        } else if (clazz.equals(RealmTimeContentContact.class)) {
            return "RealmTimeContentContact";
        } else if (clazz.equals(RealmTimeContentBillingClient.class)) {
            return "RealmTimeContentBillingClient";
        } else if (clazz.equals(RealmTimeContent.class)) {
            return "RealmTimeContent";
        } else if (clazz.equals(RealmTime.class)) {
            // RealmTime is tested only after the five longer RealmTime names have been rejected.
            // This is harmless: exact matching means RealmTimeContent.class can never be caught by
            // this test, nor RealmTime.class by theirs.
            return "RealmTime";
        } else if (clazz.equals(RealmTemplate.class)) {
            return "RealmTemplate";
        } else if (clazz.equals(RealmTaxYearStart.class)) {
            return "RealmTaxYearStart";
        } else if (clazz.equals(RealmTaxRate.class)) {
            return "RealmTaxRate";
        } else if (clazz.equals(RealmTax.class)) {
            // RealmTax follows RealmTaxYearStart and RealmTaxRate under the prefix rule. Tracing
            // RealmTax.class, it fails twelve tests and is returned by the thirteenth.
            return "RealmTax";
        } else if (clazz.equals(RealmTaskList.class)) {
            // RealmTaskList comes ahead of RealmTaskItemContent and RealmTaskItem because 'L'
            // sorts above 'I' after the shared prefix RealmTask.
            return "RealmTaskList";
        } else if (clazz.equals(RealmTaskItemContent.class)) {
            return "RealmTaskItemContent";
        } else if (clazz.equals(RealmTaskItem.class)) {
            return "RealmTaskItem";
        } else if (clazz.equals(RealmSubscriptionDetails.class)) {
            return "RealmSubscriptionDetails";
        } else if (clazz.equals(RealmStripeSettings.class)) {
            return "RealmStripeSettings";
        } else if (clazz.equals(RealmStripeBankDetail.class)) {
            return "RealmStripeBankDetail";
        } else if (clazz.equals(RealmStorePurchase.class)) {
            return "RealmStorePurchase";
        } else if (clazz.equals(RealmSourceDocument.class)) {
            return "RealmSourceDocument";
        } else if (clazz.equals(RealmSignature.class)) {
            return "RealmSignature";
        } else if (clazz.equals(RealmSettingsContent.class)) {
            return "RealmSettingsContent";
        } else if (clazz.equals(RealmSettings.class)) {
            // RealmSettings sits just after RealmSettingsContent, the same prefix pattern as
            // RealmTax and RealmTime above.
            return "RealmSettings";
        } else if (clazz.equals(RealmResponseMetadata.class)) {
            return "RealmResponseMetadata";
        } else if (clazz.equals(RealmRendering.class)) {
            return "RealmRendering";
        } else if (clazz.equals(RealmRemittance.class)) {
            return "RealmRemittance";
        } else if (clazz.equals(RealmReference.class)) {
            return "RealmReference";
        } else if (clazz.equals(RealmRecurringInvoice.class)) {
            return "RealmRecurringInvoice";
        } else if (clazz.equals(RealmReadOnlySettings.class)) {
            return "RealmReadOnlySettings";
        } else if (clazz.equals(RealmQuota.class)) {
            return "RealmQuota";
        } else if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            return "RealmQrCodeFirstRunCompleted";
        } else if (clazz.equals(RealmPurchaseInfo.class)) {
            return "RealmPurchaseInfo";
        } else if (clazz.equals(RealmProductContent.class)) {
            return "RealmProductContent";
        } else if (clazz.equals(RealmProduct.class)) {
            // RealmProduct follows RealmProductContent for the same reason. Each such pair is two
            // distinct classes with two distinct branches, never one branch covering both.
            return "RealmProduct";
        } else if (clazz.equals(RealmPreference.class)) {
            return "RealmPreference";
        } else if (clazz.equals(RealmPhoneBreakdown.class)) {
            return "RealmPhoneBreakdown";
        } else if (clazz.equals(RealmPaypalRevenue.class)) {
            return "RealmPaypalRevenue";
        } else if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            return "RealmPaymentsTotalRevenue";
        } else if (clazz.equals(RealmPaymentsRevenue.class)) {
            return "RealmPaymentsRevenue";
        } else if (clazz.equals(RealmPayments.class)) {
            // The order is by character code, not dictionary order. RealmPayments comes before
            // RealmPaymentReminders because lowercase 's' (115) is above uppercase 'R' (82) at the
            // first differing position. RealmPaymentMethods comes next since 'M' (77) is lower
            // still.
            return "RealmPayments";
        } else if (clazz.equals(RealmPaymentReminders.class)) {
            return "RealmPaymentReminders";
        } else if (clazz.equals(RealmPaymentMethods.class)) {
            return "RealmPaymentMethods";
        } else if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            // RealmPartnerBankAccountSummary precedes RealmPartnerBankAccount under the prefix
            // rule. All the RealmPayment names come before both because 'y' sorts above 'r' after
            // RealmPa.
            return "RealmPartnerBankAccountSummary";
        } else if (clazz.equals(RealmPartnerBankAccount.class)) {
            return "RealmPartnerBankAccount";
        } else if (clazz.equals(RealmPaginationInfo.class)) {
            return "RealmPaginationInfo";
        } else if (clazz.equals(RealmPageCta.class)) {
            return "RealmPageCta";
        } else if (clazz.equals(RealmOutboundTotalLimit.class)) {
            return "RealmOutboundTotalLimit";
        } else if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            return "RealmOutboundRemainingLimit";
        } else if (clazz.equals(RealmNotification.class)) {
            return "RealmNotification";
        } else if (clazz.equals(RealmNotes.class)) {
            return "RealmNotes";
        } else if (clazz.equals(RealmMoney.class)) {
            return "RealmMoney";
        } else if (clazz.equals(RealmLogo.class)) {
            return "RealmLogo";
        } else if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            return "RealmLinkedDocumentPreview";
        } else if (clazz.equals(RealmLegalPhoneData.class)) {
            return "RealmLegalPhoneData";
        } else if (clazz.equals(RealmLegalInfo.class)) {
            return "RealmLegalInfo";
        } else if (clazz.equals(RealmLegalAddressData.class)) {
            return "RealmLegalAddressData";
        } else if (clazz.equals(RealmLabels.class)) {
            return "RealmLabels";
        } else if (clazz.equals(RealmKeyValueNullable.class)) {
            // RealmKeyValueNullable and RealmKeyValue are separate classes with separate branches.
            // Equality on the Class object keeps them apart even though one name begins with the
            // other.
            return "RealmKeyValueNullable";
        } else if (clazz.equals(RealmKeyValue.class)) {
            return "RealmKeyValue";
        } else if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            // Lowercase 's' (115) outranks uppercase 'P' (80). That is why the three RealmJobs
            // names all come ahead of RealmJobPortalFileAttachments, which in turn precedes
            // RealmJobNotes and RealmJobAddress.
            return "RealmJobsPortalDocumentSnippet";
        } else if (clazz.equals(RealmJobsData.class)) {
            return "RealmJobsData";
        } else if (clazz.equals(RealmJobsContactData.class)) {
            return "RealmJobsContactData";
        } else if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            return "RealmJobPortalFileAttachments";
        } else if (clazz.equals(RealmJobNotes.class)) {
            return "RealmJobNotes";
        } else if (clazz.equals(RealmJobAddress.class)) {
            return "RealmJobAddress";
        } else if (clazz.equals(RealmInvoiceReminders.class)) {
            // Digits have lower character codes than letters. RealmInvoiceReminders and the other
            // RealmIn names therefore come before the RealmI2 names further down, since 'n' (110)
            // is above '2' (50).
            return "RealmInvoiceReminders";
        } else if (clazz.equals(RealmInternalLinkedDocument.class)) {
            return "RealmInternalLinkedDocument";
        } else if (clazz.equals(RealmInstantPayoutSettings.class)) {
            return "RealmInstantPayoutSettings";
        } else if (clazz.equals(RealmInstantPayoutDetails.class)) {
            return "RealmInstantPayoutDetails";
        } else if (clazz.equals(RealmInboundTotalLimit.class)) {
            return "RealmInboundTotalLimit";
        } else if (clazz.equals(RealmInboundRemainingLimit.class)) {
            return "RealmInboundRemainingLimit";
        } else if (clazz.equals(RealmI2gMoneyContext.class)) {
            // Within the RealmI2 names, lowercase 'g' (103) sorts above uppercase 'B' (66). So all
            // three RealmI2g names, RealmI2gMoneyContext first, precede RealmI2BankingOutbound and
            // RealmI2BankingInbound.
            return "RealmI2gMoneyContext";
        } else if (clazz.equals(RealmI2gMoney.class)) {
            return "RealmI2gMoney";
        } else if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            return "RealmI2gBankingCardLimits";
        } else if (clazz.equals(RealmI2BankingOutbound.class)) {
            return "RealmI2BankingOutbound";
        } else if (clazz.equals(RealmI2BankingInbound.class)) {
            return "RealmI2BankingInbound";
        } else if (clazz.equals(RealmFile.class)) {
            return "RealmFile";
        } else if (clazz.equals(RealmFeedbackForm.class)) {
            return "RealmFeedbackForm";
        } else if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            return "RealmFeaturesOnBoardingInfo";
        } else if (clazz.equals(RealmFeature.class)) {
            return "RealmFeature";
        } else if (clazz.equals(RealmExternalBankAccount.class)) {
            return "RealmExternalBankAccount";
        } else if (clazz.equals(RealmExpenseContent.class)) {
            return "RealmExpenseContent";
        } else if (clazz.equals(RealmExpense.class)) {
            return "RealmExpense";
        } else if (clazz.equals(RealmEmailTemplate.class)) {
            return "RealmEmailTemplate";
        } else if (clazz.equals(RealmEmailDefaults.class)) {
            return "RealmEmailDefaults";
        } else if (clazz.equals(RealmDocumentStates.class)) {
            // The long run of RealmDocument names begins around here. It is resolved before
            // RealmDocNumberData and RealmDocNumber because, after the shared prefix RealmDoc, 'u'
            // (117) sorts above 'N' (78).
            return "RealmDocumentStates";
        } else if (clazz.equals(RealmDocumentSortable.class)) {
            return "RealmDocumentSortable";
        } else if (clazz.equals(RealmDocumentShippingDetails.class)) {
            return "RealmDocumentShippingDetails";
        } else if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            return "RealmDocumentPreviewHeader";
        } else if (clazz.equals(RealmDocumentPreviewContent.class)) {
            return "RealmDocumentPreviewContent";
        } else if (clazz.equals(RealmDocumentPreview.class)) {
            return "RealmDocumentPreview";
        } else if (clazz.equals(RealmDocumentPresetSettings.class)) {
            return "RealmDocumentPresetSettings";
        } else if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            return "RealmDocumentPaymentsTransaction";
        } else if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            return "RealmDocumentPaymentsDepositTransaction";
        } else if (clazz.equals(RealmDocumentPayments.class)) {
            return "RealmDocumentPayments";
        } else if (clazz.equals(RealmDocumentLinks.class)) {
            return "RealmDocumentLinks";
        } else if (clazz.equals(RealmDocumentHeader.class)) {
            return "RealmDocumentHeader";
        } else if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            return "RealmDocumentDepositDefaults";
        } else if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            return "RealmDocumentContentItemAppliedTax";
        } else if (clazz.equals(RealmDocumentContentItem.class)) {
            return "RealmDocumentContentItem";
        } else if (clazz.equals(RealmDocumentContentDeposit.class)) {
            return "RealmDocumentContentDeposit";
        } else if (clazz.equals(RealmDocumentContentBilling.class)) {
            return "RealmDocumentContentBilling";
        } else if (clazz.equals(RealmDocumentContentAttachment.class)) {
            return "RealmDocumentContentAttachment";
        } else if (clazz.equals(RealmDocumentContent.class)) {
            return "RealmDocumentContent";
        } else if (clazz.equals(RealmDocumentCalculationTax.class)) {
            return "RealmDocumentCalculationTax";
        } else if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            return "RealmDocumentCalculationPaymentsDeposit";
        } else if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            return "RealmDocumentCalculationPayments";
        } else if (clazz.equals(RealmDocumentCalculationItem.class)) {
            return "RealmDocumentCalculationItem";
        } else if (clazz.equals(RealmDocumentCalculation.class)) {
            return "RealmDocumentCalculation";
        } else if (clazz.equals(RealmDocument.class)) {
            // RealmDocument itself is tested only after every longer RealmDocument name. Tracing
            // RealmDocument.class, it fails 110 tests and is matched by the 111th.
            return "RealmDocument";
        } else if (clazz.equals(RealmDocNumberData.class)) {
            return "RealmDocNumberData";
        } else if (clazz.equals(RealmDocNumber.class)) {
            return "RealmDocNumber";
        } else if (clazz.equals(RealmDiscount.class)) {
            return "RealmDiscount";
        } else if (clazz.equals(RealmDepositDefaults.class)) {
            return "RealmDepositDefaults";
        } else if (clazz.equals(RealmDebitCard.class)) {
            return "RealmDebitCard";
        } else if (clazz.equals(RealmCurrentPlan.class)) {
            return "RealmCurrentPlan";
        } else if (clazz.equals(RealmCtaPlan.class)) {
            return "RealmCtaPlan";
        } else if (clazz.equals(RealmCreditCardRevenue.class)) {
            return "RealmCreditCardRevenue";
        } else if (clazz.equals(RealmCompanySettings.class)) {
            return "RealmCompanySettings";
        } else if (clazz.equals(RealmCompanyInfo.class)) {
            return "RealmCompanyInfo";
        } else if (clazz.equals(RealmCommonLinkedDocument.class)) {
            return "RealmCommonLinkedDocument";
        } else if (clazz.equals(RealmCommonHeader.class)) {
            return "RealmCommonHeader";
        } else if (clazz.equals(RealmClientTotal.class)) {
            return "RealmClientTotal";
        } else if (clazz.equals(RealmClientFinancingPilot.class)) {
            return "RealmClientFinancingPilot";
        } else if (clazz.equals(RealmClientContent.class)) {
            return "RealmClientContent";
        } else if (clazz.equals(RealmClient.class)) {
            // RealmClient is matched by the 127th comparison, after RealmClientTotal,
            // RealmClientFinancingPilot and RealmClientContent have been passed over under the
            // prefix rule.
            return "RealmClient";
        } else if (clazz.equals(RealmCcpTotalLimit.class)) {
            return "RealmCcpTotalLimit";
        } else if (clazz.equals(RealmCcpSettings.class)) {
            return "RealmCcpSettings";
        } else if (clazz.equals(RealmCcpRemainingLimit.class)) {
            return "RealmCcpRemainingLimit";
        } else if (clazz.equals(RealmCcpPayoutLimits.class)) {
            return "RealmCcpPayoutLimits";
        } else if (clazz.equals(RealmCcpDetails.class)) {
            return "RealmCcpDetails";
        } else if (clazz.equals(RealmCategoryExpense.class)) {
            return "RealmCategoryExpense";
        } else if (clazz.equals(RealmCardPayments.class)) {
            return "RealmCardPayments";
        } else if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            return "RealmCardLimitsWithdrawalsTotalLimit";
        } else if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            return "RealmCardLimitsWithdrawalsRemainingLimit";
        } else if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            // RealmCardLimitsWithdrawals is returned only after its TotalLimit and RemainingLimit
            // names are passed over. The Purchases and Deposits triples below repeat this shape.
            // All of them follow RealmCardPayments because 'P' sorts above 'L' after RealmCard.
            return "RealmCardLimitsWithdrawals";
        } else if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            return "RealmCardLimitsPurchasesTotalLimit";
        } else if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            return "RealmCardLimitsPurchasesRemainingLimit";
        } else if (clazz.equals(RealmCardLimitsPurchases.class)) {
            return "RealmCardLimitsPurchases";
        } else if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            return "RealmCardLimitsDepositsTotalLimit";
        } else if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            return "RealmCardLimitsDepositsRemainingLimit";
        } else if (clazz.equals(RealmCardLimitsDeposits.class)) {
            return "RealmCardLimitsDeposits";
        } else if (clazz.equals(RealmCanvasEntry.class)) {
            return "RealmCanvasEntry";
        } else if (clazz.equals(RealmCanvasConfig.class)) {
            return "RealmCanvasConfig";
        } else if (clazz.equals(RealmCanvas.class)) {
            // RealmCanvas comes after RealmCanvasEntry and RealmCanvasConfig. 'E' sorts above 'C',
            // and the bare name is a prefix of both.
            return "RealmCanvas";
        } else if (clazz.equals(RealmBillingDetails.class)) {
            return "RealmBillingDetails";
        } else if (clazz.equals(RealmBanner.class)) {
            return "RealmBanner";
        } else if (clazz.equals(RealmBankingSettings.class)) {
            return "RealmBankingSettings";
        } else if (clazz.equals(RealmBankingProcessingTime.class)) {
            return "RealmBankingProcessingTime";
        } else if (clazz.equals(RealmBankingDetails.class)) {
            return "RealmBankingDetails";
        } else if (clazz.equals(RealmBankTransferRevenue.class)) {
            return "RealmBankTransferRevenue";
        } else if (clazz.equals(RealmAppVersion.class)) {
            return "RealmAppVersion";
        } else if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            return "RealmAddressDataPositionCoordinates";
        } else if (clazz.equals(RealmAddressDataPosition.class)) {
            return "RealmAddressDataPosition";
        } else if (clazz.equals(RealmAddressDataBreakdown.class)) {
            return "RealmAddressDataBreakdown";
        } else if (clazz.equals(RealmAddressData.class)) {
            // Four names share the RealmAddressData prefix and are tested longest-first:
            // PositionCoordinates, then Position, then Breakdown, then this one. Since matching is
            // exact, none can shadow another.
            return "RealmAddressData";
        } else if (clazz.equals(RealmAdditionalImage.class)) {
            return "RealmAdditionalImage";
        } else if (clazz.equals(RealmActivitiesCalculated.class)) {
            return "RealmActivitiesCalculated";
        } else if (clazz.equals(RealmActionCard.class)) {
            return "RealmActionCard";
        } else if (clazz.equals(RealmAchDebit.class)) {
            return "RealmAchDebit";
        } else if (clazz.equals(RealmAchCreditBankDetail.class)) {
            return "RealmAchCreditBankDetail";
        } else if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            return "RealmAccountOnBoardingInfo";
        } else if (clazz.equals(RealmAccountDetails.class)) {
            // This is the last branch for the entity package. RealmAccountDetails.class reaches it
            // after 163 failed comparisons.
            return "RealmAccountDetails";
        } else if (clazz.equals(RealmStringPrimitive.class)) {
            // The seven classes from com.evmemex.datastore.realm, outside the entity package, form
            // a second run with its own descending order: String, Long, Int, Float, Double, Date,
            // Boolean. They are not merged into the run above, which again changes only the
            // comparison count, never a result.
            return "RealmStringPrimitive";
        } else if (clazz.equals(RealmLongPrimitive.class)) {
            return "RealmLongPrimitive";
        } else if (clazz.equals(RealmIntPrimitive.class)) {
            return "RealmIntPrimitive";
        } else if (clazz.equals(RealmFloatPrimitive.class)) {
            return "RealmFloatPrimitive";
        } else if (clazz.equals(RealmDoublePrimitive.class)) {
            return "RealmDoublePrimitive";
        } else if (clazz.equals(RealmDatePrimitive.class)) {
            return "RealmDatePrimitive";
        } else if (clazz.equals(RealmBooleanPrimitive.class)) {
            // RealmBooleanPrimitive.class is the most expensive successful lookup: 170 failed
            // comparisons precede this match.
            return "RealmBooleanPrimitive";
        } else {
            // Any class that passed checkClass but has no branch above ends here after all 171
            // comparisons have failed. The exception from getMissingProxyClassException is thrown
            // from this frame, so nothing is returned. A model class added to the module needs its
            // own import and branch, or every lookup for it lands here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
