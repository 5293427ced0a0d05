/*
 * Rejects embedded-object updates for the 171 model classes it knows, and reports the Realm
 * transformer as applied. updateEmbeddedObject reads the runtime class of the managed object and
 * climbs one level to its superclass. It compares that class by equality with each model class in
 * a fixed chain. A match throws the not-embedded exception carrying that class's fully qualified
 * name. No match throws the missing-proxy exception for the class object itself, so the method has
 * no path that returns normally. transformerApplied returns a constant true, and neither method
 * reads or writes a field, so the two share no state and can be called in any order.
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
import java.util.Set;

/**
 * The RealmModule annotation sits on the mediator itself, and the type has no access modifier, so
 * it is package-private: only code in io.realm can refer to it by name, and it can in turn reach
 * package-private members of io.realm. updateEmbeddedObject chooses its answer with one explicit
 * branch per model class rather than a lookup table, so the chain and the class list must be kept
 * in step by hand.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    // None of the module's model classes is embedded, so every known class is rejected here.
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // getSuperclass climbs exactly one level. A managed Realm object's runtime class is a
        // proxy subclass of its model class, so this yields the model class that the chain
        // compares against. If managedObject is instead a plain model instance, the result is that
        // model class's own parent, which matches only if the parent is one of the listed classes.
        // A null managedObject fails here with a NullPointerException before any comparison.
        // Declaring clazz as a raw Class drops the generic bound from getSuperclass, so the final
        // else can hand it on as it is.
        Class clazz = managedObject.getClass().getSuperclass();
        // Equality rather than isAssignableFrom decides each branch, so at most one branch can
        // match a given clazz. The order therefore never changes which exception is thrown; it
        // only sets how many comparisons run first. The chain lists the entity classes in
        // descending character order of simple name, from RealmWithholdingTax to
        // RealmAccountDetails, and then the seven primitive wrappers in the same order. A
        // RealmWithholdingTax proxy matches on this first test.
        if (clazz.equals(RealmWithholdingTax.class)) {
            // Each branch passes the fully qualified name of the class it tests as a text literal,
            // not clazz.getName(). Renaming or moving a model class therefore means changing its
            // literal along with its import and condition, or the message will name the old class.
            // The helper returns the exception, and the throw here raises it, which ends the
            // method.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmWithholdingTax");
        } else if (clazz.equals(RealmUser.class)) {
            // Second test, so a RealmUser proxy costs two equals calls before this throw. In
            // general, reaching a class costs as many comparisons as its position in the chain.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmUser");
        } else if (clazz.equals(RealmUnmatchedTransaction.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction");
        } else if (clazz.equals(RealmTimeHeader.class)) {
            // Position 4. RealmTimeHeader shares a prefix with the Time classes that follow, but
            // equality keeps them apart. A RealmTimeHeader proxy stops here and never reaches the
            // RealmTime branch at position 9.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTimeHeader");
        } else if (clazz.equals(RealmTimeContentReminders.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTimeContentReminders");
        } else if (clazz.equals(RealmTimeContentContact.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTimeContentContact");
        } else if (clazz.equals(RealmTimeContentBillingClient.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient");
        } else if (clazz.equals(RealmTimeContent.class)) {
            // Position 8. RealmTimeContent is tested only after the three longer TimeContent names
            // at positions 5 to 7. Any name that extends another sorts above it, so descending
            // order always puts the longer name first; with exact matching, the exception is the
            // same either way.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTimeContent");
        } else if (clazz.equals(RealmTime.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTime");
        } else if (clazz.equals(RealmTemplate.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTemplate");
        } else if (clazz.equals(RealmTaxYearStart.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTaxYearStart");
        } else if (clazz.equals(RealmTaxRate.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTaxRate");
        } else if (clazz.equals(RealmTax.class)) {
            // Position 13, after RealmTaxYearStart and RealmTaxRate. Those two tests compare whole
            // classes, so a RealmTax proxy fails both and lands here. Moving this branch above
            // them would not change which objects reach it.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTax");
        } else if (clazz.equals(RealmTaskList.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTaskList");
        } else if (clazz.equals(RealmTaskItemContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTaskItemContent");
        } else if (clazz.equals(RealmTaskItem.class)) {
            // Position 16. RealmTaskItem follows RealmTaskItemContent, so the list, item-content
            // and item classes of the Task names fill positions 14 to 16.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmTaskItem");
        } else if (clazz.equals(RealmSubscriptionDetails.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmSubscriptionDetails");
        } else if (clazz.equals(RealmStripeSettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmStripeSettings");
        } else if (clazz.equals(RealmStripeBankDetail.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmStripeBankDetail");
        } else if (clazz.equals(RealmStorePurchase.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmStorePurchase");
        } else if (clazz.equals(RealmSourceDocument.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmSourceDocument");
        } else if (clazz.equals(RealmSignature.class)) {
            // Position 22. RealmSignature is reached after RealmSourceDocument because the 'o' of
            // Source sorts above the 'i' of Signature.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmSignature");
        } else if (clazz.equals(RealmSettingsContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmSettingsContent");
        } else if (clazz.equals(RealmSettings.class)) {
            // Position 24, one below RealmSettingsContent. RealmReadOnlySettings,
            // RealmCompanySettings and the other Settings-suffixed classes have their own
            // branches, so only an exact RealmSettings proxy gets this message.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmSettings");
        } else if (clazz.equals(RealmResponseMetadata.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmResponseMetadata");
        } else if (clazz.equals(RealmRendering.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmRendering");
        } else if (clazz.equals(RealmRemittance.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmRemittance");
        } else if (clazz.equals(RealmReference.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmReference");
        } else if (clazz.equals(RealmRecurringInvoice.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmRecurringInvoice");
        } else if (clazz.equals(RealmReadOnlySettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmReadOnlySettings");
        } else if (clazz.equals(RealmQuota.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmQuota");
        } else if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted");
        } else if (clazz.equals(RealmPurchaseInfo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPurchaseInfo");
        } else if (clazz.equals(RealmProductContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmProductContent");
        } else if (clazz.equals(RealmProduct.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmProduct");
        } else if (clazz.equals(RealmPreference.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPreference");
        } else if (clazz.equals(RealmPhoneBreakdown.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPhoneBreakdown");
        } else if (clazz.equals(RealmPaypalRevenue.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaypalRevenue");
        } else if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue");
        } else if (clazz.equals(RealmPaymentsRevenue.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaymentsRevenue");
        } else if (clazz.equals(RealmPayments.class)) {
            // Position 41. RealmPayments precedes RealmPaymentReminders and RealmPaymentMethods
            // because the lowercase 's' of Payments sorts after uppercase 'R' and 'M'. The two
            // Payments-prefixed revenue classes just above are distinct classes that fail this
            // test.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPayments");
        } else if (clazz.equals(RealmPaymentReminders.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaymentReminders");
        } else if (clazz.equals(RealmPaymentMethods.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaymentMethods");
        } else if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary");
        } else if (clazz.equals(RealmPartnerBankAccount.class)) {
            // Position 45. RealmPartnerBankAccount follows RealmPartnerBankAccountSummary at 44.
            // Both differ from RealmExternalBankAccount at position 82, which is matched by its
            // own branch.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPartnerBankAccount");
        } else if (clazz.equals(RealmPaginationInfo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPaginationInfo");
        } else if (clazz.equals(RealmPageCta.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmPageCta");
        } else if (clazz.equals(RealmOutboundTotalLimit.class)) {
            // Position 48. Total and remaining limits are separate model classes here, as in the
            // Inbound, Ccp and three CardLimits groups further down. Each one therefore needs its
            // own branch and literal, and a class left out of the chain falls through to the
            // missing-proxy exception instead.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmOutboundTotalLimit");
        } else if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmOutboundRemainingLimit");
        } else if (clazz.equals(RealmNotification.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmNotification");
        } else if (clazz.equals(RealmNotes.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmNotes");
        } else if (clazz.equals(RealmMoney.class)) {
            // Position 52. RealmMoney and RealmI2gMoney at position 74 are different classes with
            // separate literals, so an object of one never produces the other's message.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmMoney");
        } else if (clazz.equals(RealmLogo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLogo");
        } else if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLinkedDocumentPreview");
        } else if (clazz.equals(RealmLegalPhoneData.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLegalPhoneData");
        } else if (clazz.equals(RealmLegalInfo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLegalInfo");
        } else if (clazz.equals(RealmLegalAddressData.class)) {
            // Position 57, closing the three Legal classes at 55 to 57. RealmLegalAddressData is a
            // different class from RealmAddressData at 157, so each keeps its own message.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLegalAddressData");
        } else if (clazz.equals(RealmLabels.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmLabels");
        } else if (clazz.equals(RealmKeyValueNullable.class)) {
            // Position 59, just ahead of RealmKeyValue at 60. Because matching is by equality, a
            // RealmKeyValueNullable proxy is never reported as RealmKeyValue, even though one name
            // contains the other.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmKeyValueNullable");
        } else if (clazz.equals(RealmKeyValue.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmKeyValue");
        } else if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobsPortalDocumentSnippet");
        } else if (clazz.equals(RealmJobsData.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobsData");
        } else if (clazz.equals(RealmJobsContactData.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobsContactData");
        } else if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            // Position 64. RealmJobPortalFileAttachments follows the three Jobs-prefixed classes
            // because the lowercase 's' of Jobs sorts after uppercase 'P'. Keeping this order when
            // inserting a class affects only the number of comparisons, never the result.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobPortalFileAttachments");
        } else if (clazz.equals(RealmJobNotes.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobNotes");
        } else if (clazz.equals(RealmJobAddress.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmJobAddress");
        } else if (clazz.equals(RealmInvoiceReminders.class)) {
            // Position 67. RealmInvoiceReminders, RealmPaymentReminders at 42 and
            // RealmTimeContentReminders at 5 share only a suffix; each is tested independently.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInvoiceReminders");
        } else if (clazz.equals(RealmInternalLinkedDocument.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInternalLinkedDocument");
        } else if (clazz.equals(RealmInstantPayoutSettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings");
        } else if (clazz.equals(RealmInstantPayoutDetails.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails");
        } else if (clazz.equals(RealmInboundTotalLimit.class)) {
            // Position 71. The inbound total and remaining limits at 71 and 72 sit together by
            // name, like the outbound pair at 48 and 49, but each is matched on its own.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInboundTotalLimit");
        } else if (clazz.equals(RealmInboundRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit");
        } else if (clazz.equals(RealmI2gMoneyContext.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmI2gMoneyContext");
        } else if (clazz.equals(RealmI2gMoney.class)) {
            // Position 74. The I2g names come before the two I2Banking names because lowercase 'g'
            // sorts after uppercase 'B'. RealmI2gMoneyContext at 73 is tested first as the longer
            // name.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmI2gMoney");
        } else if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits");
        } else if (clazz.equals(RealmI2BankingOutbound.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmI2BankingOutbound");
        } else if (clazz.equals(RealmI2BankingInbound.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmI2BankingInbound");
        } else if (clazz.equals(RealmFile.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmFile");
        } else if (clazz.equals(RealmFeedbackForm.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmFeedbackForm");
        } else if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            // Position 80. RealmFeaturesOnBoardingInfo and RealmAccountOnBoardingInfo at 163 are
            // matched separately, as are this class and RealmFeature at 81.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmFeaturesOnBoardingInfo");
        } else if (clazz.equals(RealmFeature.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmFeature");
        } else if (clazz.equals(RealmExternalBankAccount.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmExternalBankAccount");
        } else if (clazz.equals(RealmExpenseContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmExpenseContent");
        } else if (clazz.equals(RealmExpense.class)) {
            // Position 84, after RealmExternalBankAccount and RealmExpenseContent.
            // RealmCategoryExpense, much lower at position 133, is a separate class and does not
            // match here.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmExpense");
        } else if (clazz.equals(RealmEmailTemplate.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmEmailTemplate");
        } else if (clazz.equals(RealmEmailDefaults.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmEmailDefaults");
        } else if (clazz.equals(RealmDocumentStates.class)) {
            // Position 87 opens a run of 25 RealmDocument-prefixed classes that ends with
            // RealmDocument itself at position 111. Within the run, each name is tested after
            // every name that extends it.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentStates");
        } else if (clazz.equals(RealmDocumentSortable.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentSortable");
        } else if (clazz.equals(RealmDocumentShippingDetails.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails");
        } else if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPreviewHeader");
        } else if (clazz.equals(RealmDocumentPreviewContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPreviewContent");
        } else if (clazz.equals(RealmDocumentPreview.class)) {
            // Position 92, after the preview header and content classes at 90 and 91.
            // RealmLinkedDocumentPreview, at 54, lies outside this run and is matched much
            // earlier.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPreview");
        } else if (clazz.equals(RealmDocumentPresetSettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings");
        } else if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction");
        } else if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction");
        } else if (clazz.equals(RealmDocumentPayments.class)) {
            // Position 96. The two DocumentPayments transaction classes at 94 and 95 are tested
            // first, and equality means a RealmDocumentPayments proxy is never reported under
            // either of them.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentPayments");
        } else if (clazz.equals(RealmDocumentLinks.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentLinks");
        } else if (clazz.equals(RealmDocumentHeader.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentHeader");
        } else if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults");
        } else if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContentItemAppliedTax");
        } else if (clazz.equals(RealmDocumentContentItem.class)) {
            // Position 101. RealmDocumentContentItemAppliedTax at 100 comes first, and the
            // remaining DocumentContent classes follow down to RealmDocumentContent at 105, each
            // with its own literal in the entity package.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContentItem");
        } else if (clazz.equals(RealmDocumentContentDeposit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContentDeposit");
        } else if (clazz.equals(RealmDocumentContentBilling.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContentBilling");
        } else if (clazz.equals(RealmDocumentContentAttachment.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment");
        } else if (clazz.equals(RealmDocumentContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentContent");
        } else if (clazz.equals(RealmDocumentCalculationTax.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentCalculationTax");
        } else if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit");
        } else if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments");
        } else if (clazz.equals(RealmDocumentCalculationItem.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentCalculationItem");
        } else if (clazz.equals(RealmDocumentCalculation.class)) {
            // Position 110, the last of the five DocumentCalculation classes that start at 106.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocumentCalculation");
        } else if (clazz.equals(RealmDocument.class)) {
            // Position 111, the end of the Document run. A RealmDocument proxy fails 110 tests, 24
            // of them against other RealmDocument-prefixed classes, before it matches here.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocument");
        } else if (clazz.equals(RealmDocNumberData.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocNumberData");
        } else if (clazz.equals(RealmDocNumber.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDocNumber");
        } else if (clazz.equals(RealmDiscount.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDiscount");
        } else if (clazz.equals(RealmDepositDefaults.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDepositDefaults");
        } else if (clazz.equals(RealmDebitCard.class)) {
            // Position 116. RealmDebitCard sits below RealmDepositDefaults at 115 because the 'p'
            // of Dep sorts after the 'b' of Deb.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmDebitCard");
        } else if (clazz.equals(RealmCurrentPlan.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCurrentPlan");
        } else if (clazz.equals(RealmCtaPlan.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCtaPlan");
        } else if (clazz.equals(RealmCreditCardRevenue.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCreditCardRevenue");
        } else if (clazz.equals(RealmCompanySettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCompanySettings");
        } else if (clazz.equals(RealmCompanyInfo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCompanyInfo");
        } else if (clazz.equals(RealmCommonLinkedDocument.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCommonLinkedDocument");
        } else if (clazz.equals(RealmCommonHeader.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCommonHeader");
        } else if (clazz.equals(RealmClientTotal.class)) {
            // Position 124 begins the four Client classes, which end with RealmClient at 127.
            // RealmTimeContentBillingClient, at 7, is a separate class matched near the top.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmClientTotal");
        } else if (clazz.equals(RealmClientFinancingPilot.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmClientFinancingPilot");
        } else if (clazz.equals(RealmClientContent.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmClientContent");
        } else if (clazz.equals(RealmClient.class)) {
            // Position 127. RealmClient comes after its three suffixed classes and before the Ccp
            // classes, since the 'l' of Client sorts after the 'c' of Ccp.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmClient");
        } else if (clazz.equals(RealmCcpTotalLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCcpTotalLimit");
        } else if (clazz.equals(RealmCcpSettings.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCcpSettings");
        } else if (clazz.equals(RealmCcpRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit");
        } else if (clazz.equals(RealmCcpPayoutLimits.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits");
        } else if (clazz.equals(RealmCcpDetails.class)) {
            // Position 132, the last of the five Ccp classes at 128 to 132. Name order puts the
            // total and remaining limits at 128 and 130, with RealmCcpSettings at 129 between
            // them.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCcpDetails");
        } else if (clazz.equals(RealmCategoryExpense.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCategoryExpense");
        } else if (clazz.equals(RealmCardPayments.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardPayments");
        } else if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            // Position 135 opens nine CardLimits classes running to 143. They come as three
            // groups, Withdrawals, Purchases and Deposits, each listed as total limit, remaining
            // limit and then the bare group name.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsTotalLimit");
        } else if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawalsRemainingLimit");
        } else if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals");
        } else if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesTotalLimit");
        } else if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsPurchasesRemainingLimit");
        } else if (clazz.equals(RealmCardLimitsPurchases.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases");
        } else if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsTotalLimit");
        } else if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsDepositsRemainingLimit");
        } else if (clazz.equals(RealmCardLimitsDeposits.class)) {
            // Position 143. A RealmCardLimitsDeposits proxy fails the eight other CardLimits tests
            // before this one; since none of them can match it, their order costs only
            // comparisons.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits");
        } else if (clazz.equals(RealmCanvasEntry.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCanvasEntry");
        } else if (clazz.equals(RealmCanvasConfig.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCanvasConfig");
        } else if (clazz.equals(RealmCanvas.class)) {
            // Position 146, after RealmCanvasEntry and RealmCanvasConfig at 144 and 145.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmCanvas");
        } else if (clazz.equals(RealmBillingDetails.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBillingDetails");
        } else if (clazz.equals(RealmBanner.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBanner");
        } else if (clazz.equals(RealmBankingSettings.class)) {
            // Position 149, the first of three Banking classes that end at 151, all tested after
            // RealmBanner at 148.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBankingSettings");
        } else if (clazz.equals(RealmBankingProcessingTime.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBankingProcessingTime");
        } else if (clazz.equals(RealmBankingDetails.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBankingDetails");
        } else if (clazz.equals(RealmBankTransferRevenue.class)) {
            // Position 152. RealmBankTransferRevenue follows the Banking classes because uppercase
            // 'T' sorts below lowercase 'i', which places it lower in the descending chain.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmBankTransferRevenue");
        } else if (clazz.equals(RealmAppVersion.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAppVersion");
        } else if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAddressDataPositionCoordinates");
        } else if (clazz.equals(RealmAddressDataPosition.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAddressDataPosition");
        } else if (clazz.equals(RealmAddressDataBreakdown.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAddressDataBreakdown");
        } else if (clazz.equals(RealmAddressData.class)) {
            // Position 157 closes the four AddressData classes that start at 154.
            // RealmAddressDataPositionCoordinates at 154 is tested before RealmAddressDataPosition
            // at 155 because it is the longer name.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAddressData");
        } else if (clazz.equals(RealmAdditionalImage.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAdditionalImage");
        } else if (clazz.equals(RealmActivitiesCalculated.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmActivitiesCalculated");
        } else if (clazz.equals(RealmActionCard.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmActionCard");
        } else if (clazz.equals(RealmAchDebit.class)) {
            // Position 161. RealmAchDebit and RealmAchCreditBankDetail come after RealmActionCard
            // because 'h' sorts before 't'.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAchDebit");
        } else if (clazz.equals(RealmAchCreditBankDetail.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAchCreditBankDetail");
        } else if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAccountOnBoardingInfo");
        } else if (clazz.equals(RealmAccountDetails.class)) {
            // Position 164, the last entity class. A RealmAccountDetails proxy takes the longest
            // entity path, with 163 failed tests before this match.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.entity.RealmAccountDetails");
        } else if (clazz.equals(RealmStringPrimitive.class)) {
            // Position 165 starts the seven primitive wrapper classes. Their literals use the
            // com.evmemex.datastore.realm package without the entity segment, which matches where
            // their imports place them.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmStringPrimitive");
        } else if (clazz.equals(RealmLongPrimitive.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmLongPrimitive");
        } else if (clazz.equals(RealmIntPrimitive.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmIntPrimitive");
        } else if (clazz.equals(RealmFloatPrimitive.class)) {
            // Position 168. Like the other wrappers, RealmFloatPrimitive gets the same
            // not-embedded rejection as the entity classes, with no special case.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmFloatPrimitive");
        } else if (clazz.equals(RealmDoublePrimitive.class)) {
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmDoublePrimitive");
        } else if (clazz.equals(RealmDatePrimitive.class)) {
            // Position 170. RealmDatePrimitive follows RealmDoublePrimitive because 'o' sorts
            // after 'a'; each wrapper still matches only its own exact class.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmDatePrimitive");
        } else if (clazz.equals(RealmBooleanPrimitive.class)) {
            // Position 171, the final explicit test. A RealmBooleanPrimitive proxy fails all 170
            // earlier comparisons before matching here.
            throw getNotEmbeddedClassException("com.evmemex.datastore.realm.RealmBooleanPrimitive");
        } else {
            // Reached only after all 171 tests fail. This branch passes clazz itself rather than a
            // name literal, so it covers any class absent from the chain. That includes a model
            // class added to the module without a branch above, and the parent of a non-proxy
            // object when that parent is not listed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the mediator's transformer flag. It takes no arguments and does not depend on any
     * earlier call to updateEmbeddedObject.
     */
    @Override
    public boolean transformerApplied() {
        // The value is a literal true with no branch, so every call gives the same answer whatever
        // Realm or object is in use.
        return true;
    }

}
