/*
 * Answers, for each model class of the Realm schema, whether Realm should treat it as an embedded
 * object. It does this by comparing the requested class against each known model class in turn.
 * Every recognized class gets false, so none of these models is embedded, and each exists as a
 * standalone object rather than one owned by a parent. The method is a plain sequence of equality
 * tests with early returns: no state is shared and call order does not matter. A class that
 * matches no test, including a subclass of a listed model, ends in the exception supplied by the
 * base mediator.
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
 * The RealmModule annotation marks this mediator as describing a set of Realm model classes.
 * Extending RealmProxyMediator lets callers reach isEmbedded through the base type, so the
 * concrete chain below is used without naming any model.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Reports whether a given Realm model class is embedded: false for each known
     * model; classes without a proxy are rejected.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Class does not override equals, so each test is an identity check: only the exact class
        // RealmWithholdingTax matches here. A subclass of it falls through every test to the final
        // throw. A null clazz fails on this first test with a NullPointerException, before any
        // model is checked.
        if (clazz.equals(RealmWithholdingTax.class)) {
            return false;
        }
        // Tests run top to bottom and stop at the first match, so the cost grows with position.
        // RealmUser needs two comparisons, while a class near the end needs nearly the whole
        // chain. Every branch returns the same value, so reordering the tests would change only
        // the cost, never an answer.
        if (clazz.equals(RealmUser.class)) {
            return false;
        }
        if (clazz.equals(RealmUnmatchedTransaction.class)) {
            return false;
        }
        // Worked trace: for RealmTimeHeader the tests for RealmWithholdingTax, RealmUser and
        // RealmUnmatchedTransaction each fail. The fourth test matches, and false is returned
        // without any later class being examined.
        if (clazz.equals(RealmTimeHeader.class)) {
            return false;
        }
        if (clazz.equals(RealmTimeContentReminders.class)) {
            return false;
        }
        if (clazz.equals(RealmTimeContentContact.class)) {
            return false;
        }
        if (clazz.equals(RealmTimeContentBillingClient.class)) {
            return false;
        }
        // The entity models are tested in descending name order. A longer name that shares a
        // prefix, such as RealmTimeContentBillingClient, is therefore tested before
        // RealmTimeContent and RealmTime. Because matching is exact equality, a prefix never lets
        // an earlier branch capture a later class.
        if (clazz.equals(RealmTimeContent.class)) {
            return false;
        }
        if (clazz.equals(RealmTime.class)) {
            return false;
        }
        if (clazz.equals(RealmTemplate.class)) {
            return false;
        }
        if (clazz.equals(RealmTaxYearStart.class)) {
            return false;
        }
        if (clazz.equals(RealmTaxRate.class)) {
            return false;
        }
        // RealmTax, RealmTaxRate and RealmTaxYearStart are distinct classes, so each needs its own
        // test. A match on one says nothing about the others, and all three answer false here.
        if (clazz.equals(RealmTax.class)) {
            return false;
        }
        if (clazz.equals(RealmTaskList.class)) {
            return false;
        }
        if (clazz.equals(RealmTaskItemContent.class)) {
            return false;
        }
        if (clazz.equals(RealmTaskItem.class)) {
            return false;
        }
        // Any model class absent from this chain still satisfies the RealmModel bound on clazz,
        // but it reaches the final throw. A model added to the schema therefore needs its own test
        // in this method to get an answer at all.
        if (clazz.equals(RealmSubscriptionDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmStripeSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmStripeBankDetail.class)) {
            return false;
        }
        if (clazz.equals(RealmStorePurchase.class)) {
            return false;
        }
        if (clazz.equals(RealmSourceDocument.class)) {
            return false;
        }
        if (clazz.equals(RealmSignature.class)) {
            return false;
        }
        if (clazz.equals(RealmSettingsContent.class)) {
            return false;
        }
        // RealmSettingsContent is tested just before RealmSettings and both answer false. Realm
        // therefore treats a settings content object as a standalone object, not one embedded in
        // and deleted with a settings object.
        if (clazz.equals(RealmSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmResponseMetadata.class)) {
            return false;
        }
        if (clazz.equals(RealmRendering.class)) {
            return false;
        }
        // RealmRemittance, RealmReference and RealmRecurringInvoice are tested in sequence. Each
        // match returns immediately, so a RealmRecurringInvoice request makes exactly one failed
        // comparison in this group before it matches.
        if (clazz.equals(RealmRemittance.class)) {
            return false;
        }
        if (clazz.equals(RealmReference.class)) {
            return false;
        }
        if (clazz.equals(RealmRecurringInvoice.class)) {
            return false;
        }
        if (clazz.equals(RealmReadOnlySettings.class)) {
            return false;
        }
        if (clazz.equals(RealmQuota.class)) {
            return false;
        }
        if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            return false;
        }
        if (clazz.equals(RealmPurchaseInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmProductContent.class)) {
            return false;
        }
        // Worked trace: passing RealmProduct.class first fails the RealmProductContent test,
        // because exact equality ignores shared name prefixes. It then matches here and returns
        // false.
        if (clazz.equals(RealmProduct.class)) {
            return false;
        }
        if (clazz.equals(RealmPreference.class)) {
            return false;
        }
        if (clazz.equals(RealmPhoneBreakdown.class)) {
            return false;
        }
        if (clazz.equals(RealmPaypalRevenue.class)) {
            return false;
        }
        if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            return false;
        }
        if (clazz.equals(RealmPaymentsRevenue.class)) {
            return false;
        }
        // The payment models are grouped by name: revenue totals, payments, reminders and methods.
        // Each is a separate exact test, so changing the answer for one of them means editing only
        // its own branch.
        if (clazz.equals(RealmPayments.class)) {
            return false;
        }
        if (clazz.equals(RealmPaymentReminders.class)) {
            return false;
        }
        if (clazz.equals(RealmPaymentMethods.class)) {
            return false;
        }
        if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            return false;
        }
        // RealmPartnerBankAccountSummary and RealmPartnerBankAccount are tested as separate
        // classes. A summary object is not embedded in its account under this mediator; both stand
        // on their own.
        if (clazz.equals(RealmPartnerBankAccount.class)) {
            return false;
        }
        if (clazz.equals(RealmPaginationInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmPageCta.class)) {
            return false;
        }
        if (clazz.equals(RealmOutboundTotalLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmNotification.class)) {
            return false;
        }
        if (clazz.equals(RealmNotes.class)) {
            return false;
        }
        // RealmMoney is tested here, separately from RealmI2gMoney and RealmI2gMoneyContext
        // further down. A match on one money class never stands in for another.
        if (clazz.equals(RealmMoney.class)) {
            return false;
        }
        if (clazz.equals(RealmLogo.class)) {
            return false;
        }
        if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            return false;
        }
        if (clazz.equals(RealmLegalPhoneData.class)) {
            return false;
        }
        if (clazz.equals(RealmLegalInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmLegalAddressData.class)) {
            return false;
        }
        if (clazz.equals(RealmLabels.class)) {
            return false;
        }
        // RealmKeyValueNullable precedes RealmKeyValue. A request for RealmKeyValue fails this
        // test and matches the next one, so the two classes can answer differently if either
        // branch is ever changed.
        if (clazz.equals(RealmKeyValueNullable.class)) {
            return false;
        }
        if (clazz.equals(RealmKeyValue.class)) {
            return false;
        }
        if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            return false;
        }
        if (clazz.equals(RealmJobsData.class)) {
            return false;
        }
        if (clazz.equals(RealmJobsContactData.class)) {
            return false;
        }
        if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            return false;
        }
        if (clazz.equals(RealmJobNotes.class)) {
            return false;
        }
        if (clazz.equals(RealmJobAddress.class)) {
            return false;
        }
        // The invoice reminder, linked document and instant payout classes each return false as
        // soon as they match. Nothing after their branches runs for them.
        if (clazz.equals(RealmInvoiceReminders.class)) {
            return false;
        }
        if (clazz.equals(RealmInternalLinkedDocument.class)) {
            return false;
        }
        if (clazz.equals(RealmInstantPayoutSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmInstantPayoutDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmInboundTotalLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmInboundRemainingLimit.class)) {
            return false;
        }
        // The I2g and I2 banking classes are compared by exact class like every other model. Their
        // similar names have no effect on which branch is taken.
        if (clazz.equals(RealmI2gMoneyContext.class)) {
            return false;
        }
        if (clazz.equals(RealmI2gMoney.class)) {
            return false;
        }
        if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            return false;
        }
        if (clazz.equals(RealmI2BankingOutbound.class)) {
            return false;
        }
        if (clazz.equals(RealmI2BankingInbound.class)) {
            return false;
        }
        if (clazz.equals(RealmFile.class)) {
            return false;
        }
        if (clazz.equals(RealmFeedbackForm.class)) {
            return false;
        }
        if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmFeature.class)) {
            return false;
        }
        // RealmExternalBankAccount, RealmExpenseContent and RealmExpense each answer false.
        // RealmExpense is reached only after RealmExpenseContent has been ruled out by its own
        // comparison.
        if (clazz.equals(RealmExternalBankAccount.class)) {
            return false;
        }
        if (clazz.equals(RealmExpenseContent.class)) {
            return false;
        }
        if (clazz.equals(RealmExpense.class)) {
            return false;
        }
        if (clazz.equals(RealmEmailTemplate.class)) {
            return false;
        }
        if (clazz.equals(RealmEmailDefaults.class)) {
            return false;
        }
        // The document models form the longest run in the chain. RealmDocument itself is reached
        // only after every RealmDocument-prefixed class has been tested and ruled out, so it is
        // among the costlier lookups.
        if (clazz.equals(RealmDocumentStates.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentSortable.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentShippingDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPreviewContent.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPreview.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPresetSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            return false;
        }
        // RealmDocumentPaymentsDepositTransaction and RealmDocumentPaymentsTransaction are
        // distinct classes with separate tests. A deposit transaction therefore matches here, not
        // on the plain transaction test above.
        if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentPayments.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentLinks.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentHeader.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContentItem.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContentDeposit.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContentBilling.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContentAttachment.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentContent.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentCalculationTax.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentCalculationItem.class)) {
            return false;
        }
        if (clazz.equals(RealmDocumentCalculation.class)) {
            return false;
        }
        // Worked trace: for RealmDocument, every RealmDocument-prefixed test above fails on exact
        // equality, this test matches, and false is returned. RealmDocNumberData, RealmDocNumber
        // and the remaining classes below are never compared.
        if (clazz.equals(RealmDocument.class)) {
            return false;
        }
        if (clazz.equals(RealmDocNumberData.class)) {
            return false;
        }
        if (clazz.equals(RealmDocNumber.class)) {
            return false;
        }
        if (clazz.equals(RealmDiscount.class)) {
            return false;
        }
        if (clazz.equals(RealmDepositDefaults.class)) {
            return false;
        }
        if (clazz.equals(RealmDebitCard.class)) {
            return false;
        }
        // The plan and revenue models answer false. RealmCurrentPlan and RealmCtaPlan are tested
        // separately and neither depends on the other.
        if (clazz.equals(RealmCurrentPlan.class)) {
            return false;
        }
        if (clazz.equals(RealmCtaPlan.class)) {
            return false;
        }
        if (clazz.equals(RealmCreditCardRevenue.class)) {
            return false;
        }
        if (clazz.equals(RealmCompanySettings.class)) {
            return false;
        }
        if (clazz.equals(RealmCompanyInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmCommonLinkedDocument.class)) {
            return false;
        }
        if (clazz.equals(RealmCommonHeader.class)) {
            return false;
        }
        if (clazz.equals(RealmClientTotal.class)) {
            return false;
        }
        if (clazz.equals(RealmClientFinancingPilot.class)) {
            return false;
        }
        if (clazz.equals(RealmClientContent.class)) {
            return false;
        }
        // RealmClient is tested after RealmClientTotal, RealmClientFinancingPilot and
        // RealmClientContent. Each of those fails for a RealmClient request before this branch
        // matches.
        if (clazz.equals(RealmClient.class)) {
            return false;
        }
        if (clazz.equals(RealmCcpTotalLimit.class)) {
            return false;
        }
        // Each Ccp limit model gets its own branch. Total and remaining limits answer false
        // independently of RealmCcpPayoutLimits and RealmCcpSettings.
        if (clazz.equals(RealmCcpSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmCcpRemainingLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCcpPayoutLimits.class)) {
            return false;
        }
        if (clazz.equals(RealmCcpDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmCategoryExpense.class)) {
            return false;
        }
        if (clazz.equals(RealmCardPayments.class)) {
            return false;
        }
        // The card limit models for withdrawals, purchases and deposits each come in three
        // classes: the group, its total limit and its remaining limit. All nine answer false, so
        // Realm never treats a limit object as embedded in its group object.
        if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsPurchases.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            return false;
        }
        if (clazz.equals(RealmCardLimitsDeposits.class)) {
            return false;
        }
        if (clazz.equals(RealmCanvasEntry.class)) {
            return false;
        }
        if (clazz.equals(RealmCanvasConfig.class)) {
            return false;
        }
        if (clazz.equals(RealmCanvas.class)) {
            return false;
        }
        // The billing, banner and banking classes answer false. RealmBankingDetails is reached
        // only after RealmBankingSettings and RealmBankingProcessingTime have failed.
        if (clazz.equals(RealmBillingDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmBanner.class)) {
            return false;
        }
        if (clazz.equals(RealmBankingSettings.class)) {
            return false;
        }
        if (clazz.equals(RealmBankingProcessingTime.class)) {
            return false;
        }
        if (clazz.equals(RealmBankingDetails.class)) {
            return false;
        }
        if (clazz.equals(RealmBankTransferRevenue.class)) {
            return false;
        }
        if (clazz.equals(RealmAppVersion.class)) {
            return false;
        }
        // The four address classes answer false independently. RealmAddressDataPositionCoordinates
        // is therefore not embedded in RealmAddressDataPosition, nor that in RealmAddressData.
        if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            return false;
        }
        if (clazz.equals(RealmAddressDataPosition.class)) {
            return false;
        }
        if (clazz.equals(RealmAddressDataBreakdown.class)) {
            return false;
        }
        if (clazz.equals(RealmAddressData.class)) {
            return false;
        }
        if (clazz.equals(RealmAdditionalImage.class)) {
            return false;
        }
        if (clazz.equals(RealmActivitiesCalculated.class)) {
            return false;
        }
        if (clazz.equals(RealmActionCard.class)) {
            return false;
        }
        if (clazz.equals(RealmAchDebit.class)) {
            return false;
        }
        if (clazz.equals(RealmAchCreditBankDetail.class)) {
            return false;
        }
        if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            return false;
        }
        if (clazz.equals(RealmAccountDetails.class)) {
            return false;
        }
        // After the last entity model, the primitive wrapper models are tested. They follow the
        // same rule as the entities: each one that matches answers false.
        if (clazz.equals(RealmStringPrimitive.class)) {
            return false;
        }
        if (clazz.equals(RealmLongPrimitive.class)) {
            return false;
        }
        if (clazz.equals(RealmIntPrimitive.class)) {
            return false;
        }
        if (clazz.equals(RealmFloatPrimitive.class)) {
            return false;
        }
        if (clazz.equals(RealmDoublePrimitive.class)) {
            return false;
        }
        // RealmDatePrimitive is the last class tested with a positive match. Only
        // RealmBooleanPrimitive remains, and it is handled by the inverted test below.
        if (clazz.equals(RealmDatePrimitive.class)) {
            return false;
        }
        // The final model is tested in reverse. Any class other than RealmBooleanPrimitive throws
        // here, and RealmBooleanPrimitive alone falls through to the closing return. Folding the
        // fallback into the last test means the method never returns a value for an unrecognized
        // class.
        if (!clazz.equals(RealmBooleanPrimitive.class)) {
            // The base mediator's helper supplies the exception object, and this throw raises it.
            // For a class with no test, the caller gets an exception rather than a default answer.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // This line runs only when clazz equals RealmBooleanPrimitive.class. Every other class has
        // either returned earlier or been thrown out by the test above.
        return false;
    }
}
