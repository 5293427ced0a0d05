/*
 * Builds, on every call, a table that pairs each datastore model class with the schema description
 * returned by that class's own Realm proxy. The single override creates a HashMap sized for its
 * entries and fills it with 164 entity classes, then 7 primitive wrapper classes. It then returns
 * the map to the caller. The class declares no fields, so nothing is shared between calls and each
 * returned map belongs to whoever asked for it. Correctness rests on each key being matched with
 * the proxy whose name is derived from that same class.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    // Maps each model class to the expected schema info of its generated proxy.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 171 equals the number of put calls that follow. HashMap rounds a
        // requested capacity up to the next power of two, 256. With the default load factor of
        // 0.75 it resizes only after 192 entries, so these 171 puts fill the table without a
        // rehash. Up to 21 more rows keep that true, and past 192 the map simply grows, so a stale
        // number costs time, not correctness. The declared key type also means every class put
        // here must be a RealmModel subtype, or this file does not compile.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(171);
        // Each key is a Class object, and each class appears exactly once. Putting the same class
        // twice silently replaces the first value and leaves the map one entry short of 171. Each
        // proxy name is the model's package with dots turned into underscores, then the simple
        // name, then "RealmProxy". For example,
        // com.evmemex.datastore.realm.entity.RealmWithholdingTax pairs with
        // com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy. Pairing a key with
        // another class's proxy would put the wrong schema under that class. The static calls run
        // one after another while the map is built. If any of them throws, the exception leaves
        // this method and no map is returned.
        map.put(RealmWithholdingTax.class, io.realm.com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.getExpectedObjectSchemaInfo());
        // The entity rows run in descending order of the model's fully qualified name. RealmUser
        // follows RealmWithholdingTax because 'W' is above 'U'. It precedes
        // RealmUnmatchedTransaction because, after the shared "RealmU", 's' (0x73) is above 'n'
        // (0x6E). The returned HashMap does not keep insertion order, so this ordering only helps
        // a reader find a row or place a new one; moving rows changes nothing in the result.
        map.put(RealmUser.class, io.realm.com_evmemex_datastore_realm_entity_RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        // Calling a static method makes the JVM initialize that class first if it has not been
        // initialized yet. Any proxy class not already initialized elsewhere is therefore
        // initialized at its own row during the first call, and its static setup runs at that
        // point. Later calls find it ready. Each proxy is also referenced by its full name, so a
        // renamed or deleted proxy class stops compilation rather than failing when the map is
        // built.
        map.put(RealmUnmatchedTransaction.class, io.realm.com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.getExpectedObjectSchemaInfo());
        // Six rows here start with RealmTime, and the bare RealmTime comes last of them. In
        // descending order a name that is a prefix of another sorts below it, so RealmTimeContent
        // sits under RealmTimeContentReminders, RealmTimeContentContact and
        // RealmTimeContentBillingClient. The proxy names share the same prefixes. Pairing a key
        // with a neighbour's proxy would still compile, because every value has the same
        // OsObjectSchemaInfo type.
        map.put(RealmTimeHeader.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTimeContentReminders.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTimeContentContact.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTimeContentBillingClient.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTimeContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTime pairs with ...RealmTimeRealmProxy, where "RealmProxy" follows "RealmTime"
        // directly, and not with the TimeContent or TimeHeader proxies just above. A copy-paste
        // slip that kept one of those would store another model's schema under RealmTime, and
        // nothing here would report it.
        map.put(RealmTime.class, io.realm.com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTemplate falls between RealmTime and RealmTaxYearStart. After "RealmT", 'i' (0x69)
        // is above 'e' (0x65), which in turn is above 'a' (0x61).
        map.put(RealmTemplate.class, io.realm.com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTaxYearStart.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTaxRate.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTax sorts after RealmTaxYearStart and RealmTaxRate because it is their prefix. It
        // sorts before RealmTaskList because 'x' (0x78) is above 's' (0x73). Its proxy is
        // ...RealmTaxRealmProxy, while RealmTaxRate's is ...RealmTaxRateRealmProxy. The two differ
        // only in the characters between "RealmTax" and "RealmProxy".
        map.put(RealmTax.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTaskList.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTaskItemContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.getExpectedObjectSchemaInfo());
        // RealmTaskItemContent and RealmTaskItem each get their own row and proxy. The keys are
        // Class objects, which HashMap compares by identity, so two classes with similar spellings
        // never collide or shadow each other in a lookup.
        map.put(RealmTaskItem.class, io.realm.com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSubscriptionDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStripeSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStripeBankDetail.class, io.realm.com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.getExpectedObjectSchemaInfo());
        // RealmStripeSettings and RealmStripeBankDetail come before RealmStorePurchase because,
        // after "RealmSt", the 'r' (0x72) of Stripe is above the 'o' (0x6F) of Store. Within the
        // Stripe pair, 'S' (0x53) is above 'B' (0x42).
        map.put(RealmStorePurchase.class, io.realm.com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSourceDocument.class, io.realm.com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSignature.class, io.realm.com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSettingsContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.getExpectedObjectSchemaInfo());
        // HashMap accepts a null value, so if a proxy's getExpectedObjectSchemaInfo returned null
        // it would be stored as is. A later get would then return null just as it does for a class
        // with no row, and only containsKey tells those two cases apart.
        map.put(RealmSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmResponseMetadata.class, io.realm.com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmRendering.class, io.realm.com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmRemittance.class, io.realm.com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmReference.class, io.realm.com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmRecurringInvoice.class, io.realm.com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmReadOnlySettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmQuota.class, io.realm.com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.getExpectedObjectSchemaInfo());
        // RealmQuota precedes RealmQrCodeFirstRunCompleted since 'u' (0x75) is above 'r' (0x72).
        // The proxy name repeats the model's capitals exactly. Java class names are
        // case-sensitive, so a spelling such as ...RealmQrcode... would not name this proxy.
        map.put(RealmQrCodeFirstRunCompleted.class, io.realm.com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPurchaseInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmProductContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmProduct.class, io.realm.com_evmemex_datastore_realm_entity_RealmProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPreference.class, io.realm.com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPhoneBreakdown.class, io.realm.com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPaypalRevenue.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.getExpectedObjectSchemaInfo());
        // Five payment rows show how case shapes the order. RealmPaymentsTotalRevenue,
        // RealmPaymentsRevenue and RealmPayments come before RealmPaymentReminders because, after
        // "RealmPayment", the lowercase 's' (0x73) is above the uppercase 'R' (0x52).
        // RealmPaymentReminders then precedes RealmPaymentMethods because 'R' is above 'M' (0x4D).
        map.put(RealmPaymentsTotalRevenue.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPaymentsRevenue.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPayments.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPaymentReminders.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPaymentMethods.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.getExpectedObjectSchemaInfo());
        // RealmPartnerBankAccountSummary and RealmPartnerBankAccount are separate keys. The longer
        // name is listed first, and its proxy adds "Summary" before "RealmProxy".
        map.put(RealmPartnerBankAccountSummary.class, io.realm.com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPartnerBankAccount.class, io.realm.com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPaginationInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPageCta.class, io.realm.com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.getExpectedObjectSchemaInfo());
        // The limit models mostly come as a TotalLimit row directly above a RemainingLimit row:
        // Outbound here, Inbound further down, and the three card-limit groups near the end. The
        // TotalLimit row comes first because 'T' (0x54) is above 'R' (0x52). Swapping the two
        // values would still compile, but each key would then carry the other's schema.
        map.put(RealmOutboundTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmOutboundRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmNotification.class, io.realm.com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.getExpectedObjectSchemaInfo());
        // RealmNotification precedes RealmNotes: after "RealmNot", 'i' (0x69) is above 'e' (0x65).
        // RealmMoney below it is a different class from RealmI2gMoney further down, and each has
        // its own row.
        map.put(RealmNotes.class, io.realm.com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmMoney.class, io.realm.com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLogo.class, io.realm.com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLinkedDocumentPreview.class, io.realm.com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLegalPhoneData.class, io.realm.com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLegalInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLegalAddressData.class, io.realm.com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLabels.class, io.realm.com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.getExpectedObjectSchemaInfo());
        // RealmKeyValueNullable and RealmKeyValue are distinct classes with distinct proxies. As
        // with every prefix pair in this list, the longer name is placed first.
        map.put(RealmKeyValueNullable.class, io.realm.com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmKeyValue.class, io.realm.com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.getExpectedObjectSchemaInfo());
        // The three "RealmJobs" rows precede the three "RealmJob" rows. After "RealmJob", the
        // lowercase 's' (0x73) is above 'P' (0x50), 'N' (0x4E) and 'A' (0x41), which in turn order
        // RealmJobPortalFileAttachments, RealmJobNotes and RealmJobAddress.
        map.put(RealmJobsPortalDocumentSnippet.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmJobsData.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmJobsContactData.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmJobPortalFileAttachments.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmJobNotes.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmJobAddress.class, io.realm.com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInvoiceReminders.class, io.realm.com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInternalLinkedDocument.class, io.realm.com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInstantPayoutSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInstantPayoutDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInboundTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInboundRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        // The five rows starting "RealmI2" follow the "RealmIn" rows because the digit '2' (0x32)
        // is below 'n' (0x6E). Within them the "I2g" rows come first because lowercase 'g' (0x67)
        // is above 'B' (0x42). Each proxy keeps that mixed case exactly as in the class name.
        map.put(RealmI2gMoneyContext.class, io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmI2gMoney.class, io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmI2gBankingCardLimits.class, io.realm.com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmI2BankingOutbound.class, io.realm.com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmI2BankingInbound.class, io.realm.com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFile.class, io.realm.com_evmemex_datastore_realm_entity_RealmFileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFeedbackForm.class, io.realm.com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFeaturesOnBoardingInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFeature.class, io.realm.com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmExternalBankAccount.class, io.realm.com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmExpenseContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmExpense.class, io.realm.com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmEmailTemplate.class, io.realm.com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmEmailDefaults.class, io.realm.com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.getExpectedObjectSchemaInfo());
        // The 25 rows from RealmDocumentStates down to RealmDocument form the largest block. It
        // holds the document's states, previews, payments, links, header, content and calculation
        // models, each as its own key with its own proxy.
        map.put(RealmDocumentStates.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentSortable.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentShippingDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentPreviewHeader.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentPreviewContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.getExpectedObjectSchemaInfo());
        // RealmDocumentPreview sits below its Header and Content variants, as their prefix. It
        // sits above RealmDocumentPresetSettings because, after "RealmDocumentPre", 'v' (0x76) is
        // above 's' (0x73).
        map.put(RealmDocumentPreview.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentPresetSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentPaymentsTransaction.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentPaymentsDepositTransaction.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.getExpectedObjectSchemaInfo());
        // RealmDocumentPayments is a different class from RealmPayments and from
        // RealmDocumentCalculationPayments. All three have rows, and their proxies differ only in
        // the segments before "Payments".
        map.put(RealmDocumentPayments.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentLinks.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentHeader.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentDepositDefaults.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentContentItemAppliedTax.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentContentItem.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentContentDeposit.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentContentBilling.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentContentAttachment.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        // Six content rows end with the bare RealmDocumentContent. The five calculation rows then
        // follow because, after "RealmDocumentC", 'o' (0x6F) is above 'a' (0x61).
        map.put(RealmDocumentContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentCalculationTax.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentCalculationPaymentsDeposit.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentCalculationPayments.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentCalculationItem.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocumentCalculation.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.getExpectedObjectSchemaInfo());
        // RealmDocument closes the block as the prefix of all 24 rows above it. RealmDocNumberData
        // and RealmDocNumber come next because, after "RealmDoc", 'u' (0x75) is above 'N' (0x4E).
        map.put(RealmDocument.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocNumberData.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDocNumber.class, io.realm.com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDiscount.class, io.realm.com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.getExpectedObjectSchemaInfo());
        // RealmDepositDefaults here and RealmDocumentDepositDefaults in the document block are
        // different classes, so each needs its own row. Their proxy names differ by the "Document"
        // segment.
        map.put(RealmDepositDefaults.class, io.realm.com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDebitCard.class, io.realm.com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.getExpectedObjectSchemaInfo());
        // RealmCurrentPlan, RealmCtaPlan and RealmCreditCardRevenue follow the second-letter order
        // 'u' (0x75), 't' (0x74), 'r' (0x72).
        map.put(RealmCurrentPlan.class, io.realm.com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCtaPlan.class, io.realm.com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCreditCardRevenue.class, io.realm.com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCompanySettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCompanyInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCommonLinkedDocument.class, io.realm.com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        // RealmCommonHeader is its own class, apart from RealmDocumentHeader,
        // RealmDocumentPreviewHeader and RealmTimeHeader. Each of these header models has a
        // separate key and proxy.
        map.put(RealmCommonHeader.class, io.realm.com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmClientTotal.class, io.realm.com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmClientFinancingPilot.class, io.realm.com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmClientContent.class, io.realm.com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmClient.class, io.realm.com_evmemex_datastore_realm_entity_RealmClientRealmProxy.getExpectedObjectSchemaInfo());
        // The "RealmCcp" rows come after the "RealmCl" rows because lowercase 'c' (0x63) is below
        // 'l' (0x6C). They come before the "RealmCa" rows because 'c' is above 'a' (0x61).
        map.put(RealmCcpTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCcpSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCcpRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCcpPayoutLimits.class, io.realm.com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCcpDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCategoryExpense.class, io.realm.com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardPayments.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.getExpectedObjectSchemaInfo());
        // Nine card-limit rows form three groups, Withdrawals, Purchases and Deposits, and each
        // group has TotalLimit, RemainingLimit and the bare class. A new limit kind needs all
        // three of its rows, each with the proxy of exactly that class.
        map.put(RealmCardLimitsWithdrawalsTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsWithdrawalsRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsWithdrawals.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsPurchasesTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsPurchasesRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsPurchases.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsDepositsTotalLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsDepositsRemainingLimit.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCardLimitsDeposits.class, io.realm.com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCanvasEntry.class, io.realm.com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCanvasConfig.class, io.realm.com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCanvas.class, io.realm.com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBillingDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBanner.class, io.realm.com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.getExpectedObjectSchemaInfo());
        // The banking rows follow RealmBanner because, after "RealmBan", 'n' (0x6E) is above 'k'
        // (0x6B). RealmBankTransferRevenue comes last of them because, after "RealmBank", 'i'
        // (0x69) is above 'T' (0x54).
        map.put(RealmBankingSettings.class, io.realm.com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBankingProcessingTime.class, io.realm.com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBankingDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBankTransferRevenue.class, io.realm.com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAppVersion.class, io.realm.com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.getExpectedObjectSchemaInfo());
        // Four address rows nest by prefix. RealmAddressDataPositionCoordinates,
        // RealmAddressDataPosition and RealmAddressDataBreakdown each extend RealmAddressData,
        // which therefore sorts last.
        map.put(RealmAddressDataPositionCoordinates.class, io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAddressDataPosition.class, io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAddressDataBreakdown.class, io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAddressData.class, io.realm.com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAdditionalImage.class, io.realm.com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmActivitiesCalculated.class, io.realm.com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmActionCard.class, io.realm.com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.getExpectedObjectSchemaInfo());
        // RealmAchDebit and RealmAchCreditBankDetail precede the RealmAccount rows because, after
        // "RealmAc", 'h' (0x68) is above 'c' (0x63).
        map.put(RealmAchDebit.class, io.realm.com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAchCreditBankDetail.class, io.realm.com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAccountOnBoardingInfo.class, io.realm.com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.getExpectedObjectSchemaInfo());
        // RealmAccountDetails is the 164th and last entity row; the seven primitive rows below
        // bring the total to 171.
        map.put(RealmAccountDetails.class, io.realm.com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.getExpectedObjectSchemaInfo());
        // The primitive wrappers live one package up, in com.evmemex.datastore.realm, so their
        // proxy names have no "entity_" segment. They come last because, after the shared
        // "com.evmemex.datastore.realm." prefix, the 'e' of "entity" (0x65) is above 'R'
        // (0x52). They are model classes like the entities and count toward the 171. Dropping one
        // removes its schema from the map.
        map.put(RealmStringPrimitive.class, io.realm.com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        // The primitive rows also run in descending name order: String, Long, Int, Float, Double,
        // Date, Boolean. Their proxy names keep the type word, as in
        // ...RealmLongPrimitiveRealmProxy.
        map.put(RealmLongPrimitive.class, io.realm.com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmIntPrimitive.class, io.realm.com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFloatPrimitive.class, io.realm.com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        // RealmDoublePrimitive precedes RealmDatePrimitive because, after "RealmD", 'o' (0x6F) is
        // above 'a' (0x61).
        map.put(RealmDoublePrimitive.class, io.realm.com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmDatePrimitive.class, io.realm.com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        // This last put brings the map to 171 entries, matching the capacity given when it was
        // created.
        map.put(RealmBooleanPrimitive.class, io.realm.com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.getExpectedObjectSchemaInfo());
        // Each call returns a new HashMap, so a caller that changes it leaves later calls
        // unaffected. Iterating over it follows hash order, not the order of the rows above.
        return map;
    }
}
