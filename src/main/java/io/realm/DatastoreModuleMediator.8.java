/*
 * Routes a copy-or-update request for any of 171 model classes to the static copyOrUpdate of that
 * model's generated proxy: 164 models from the entity subpackage and 7 primitive wrappers. The one
 * method first reduces a generated proxy subclass to its model class. It then compares that class
 * for exact equality against each model in turn. On a match it reads the model's column info from
 * the Realm's schema and passes it to the proxy, together with the cast object and the caller's
 * update flag, cache and import flags. Nothing is kept between calls, and a class that matches no
 * branch ends in the exception built by the inherited getMissingProxyClassException.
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

/*
 * Mediator that maps each Realm model to its proxy.
 * copyOrUpdate resolves the real model class and forwards the copy or update request,
 * together with the model's column info, to the matching proxy's copyOrUpdate method.
 */
@RealmModule
class DatastoreModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the matched proxy's copyOrUpdate returns, passed through clazz.cast so the
     * generic type E is checked at runtime. The arguments realm, update, cache and flags go down
     * unchanged, and cache is the caller's own map object, so entries the proxy adds to it are
     * visible to the caller afterwards. A null object fails before any branch: instanceof is false
     * for null, so object.getClass() runs and throws NullPointerException. Cost grows with branch
     * position: the class tested k-th costs k equals calls, from 1 for RealmWithholdingTax to 171
     * for RealmBooleanPrimitive. An unknown class costs all 171 before the throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
                                                 Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) (object instanceof RealmObjectProxy
                ? object.getClass().getSuperclass() : object.getClass());

        // By this point clazz is the model class. A managed RealmUser arrives as an instance of
        // its generated proxy subclass, and getSuperclass() turns that back into RealmUser.class
        // so the RealmUser test below matches. An unmanaged RealmUser made with new already yields
        // RealmUser.class. Without that step no proxy class would equal any model, and every
        // managed object would reach the exception. The tests are exact Class.equals, not
        // instanceof, so a hand-written subclass of a model that is not a proxy matches no branch.
        // Branches run in reverse character order of the simple class names, so order decides only
        // how many tests run, never which branch wins.
        if (clazz.equals(RealmWithholdingTax.class)) {
            // First test, so one equals call. The column info is read from realm's schema on each
            // call and cast to the proxy's nested RealmWithholdingTaxColumnInfo. If the schema
            // returned a different ColumnInfo subclass for this model, that cast would throw
            // ClassCastException before the proxy runs.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.RealmWithholdingTaxColumnInfo) realm.getSchema().getColumnInfo(RealmWithholdingTax.class), (RealmWithholdingTax) object, update, cache, flags));
        } else if (clazz.equals(RealmUser.class)) {
            // Second test. Every branch names its model three times (equals test, getColumnInfo
            // argument, object cast) and its proxy twice (call and ColumnInfo cast). When adding a
            // model, all five must agree, because a mismatch compiles and shows up only as a
            // ClassCastException at runtime.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmUserRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class), (RealmUser) object, update, cache, flags));
        } else if (clazz.equals(RealmUnmatchedTransaction.class)) {
            // Third test; reached only after RealmWithholdingTax and RealmUser have both failed
            // the equality check.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmUnmatchedTransactionRealmProxy.RealmUnmatchedTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmUnmatchedTransaction.class), (RealmUnmatchedTransaction) object, update, cache, flags));
        } else if (clazz.equals(RealmTimeHeader.class)) {
            // Fourth test. RealmTimeHeader comes ahead of the RealmTimeContent group and
            // RealmTime, which take positions 5 to 9.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeHeaderRealmProxy.RealmTimeHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmTimeHeader.class), (RealmTimeHeader) object, update, cache, flags));
        } else if (clazz.equals(RealmTimeContentReminders.class)) {
            // Fifth test. RealmTimeContentReminders starts with the same characters as
            // RealmTimeContent but is a separate class, and exact equality keeps a
            // RealmTimeContent object from stopping here even though this test runs first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRemindersRealmProxy.RealmTimeContentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentReminders.class), (RealmTimeContentReminders) object, update, cache, flags));
        } else if (clazz.equals(RealmTimeContentContact.class)) {
            // Sixth test. Like its neighbours, it gets its own proxy and its own ColumnInfo from
            // the schema, with nothing shared with the other RealmTimeContent* branches.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentContactRealmProxy.RealmTimeContentContactColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentContact.class), (RealmTimeContentContact) object, update, cache, flags));
        } else if (clazz.equals(RealmTimeContentBillingClient.class)) {
            // Seventh test, the last of the three longer RealmTimeContent* names checked before
            // RealmTimeContent itself.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentBillingClientRealmProxy.RealmTimeContentBillingClientColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContentBillingClient.class), (RealmTimeContentBillingClient) object, update, cache, flags));
        } else if (clazz.equals(RealmTimeContent.class)) {
            // Eighth test. A RealmTimeContent object reaches this line only after seven failed
            // comparisons, three of them against names that begin with its own.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeContentRealmProxy.RealmTimeContentColumnInfo) realm.getSchema().getColumnInfo(RealmTimeContent.class), (RealmTimeContent) object, update, cache, flags));
        } else if (clazz.equals(RealmTime.class)) {
            // Ninth test. RealmTime sorts after every RealmTime* name above, so eight longer or
            // later names are compared before it.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTimeRealmProxy.RealmTimeColumnInfo) realm.getSchema().getColumnInfo(RealmTime.class), (RealmTime) object, update, cache, flags));
        } else if (clazz.equals(RealmTemplate.class)) {
            // Tenth test; one equals call per earlier branch, so ten comparisons in total to reach
            // this proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTemplateRealmProxy.RealmTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmTemplate.class), (RealmTemplate) object, update, cache, flags));
        } else if (clazz.equals(RealmTaxYearStart.class)) {
            // Eleventh test. RealmTaxYearStart and RealmTaxRate both come before RealmTax, which
            // they share a prefix with, and none of them can be confused with it under exact
            // equality.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.RealmTaxYearStartColumnInfo) realm.getSchema().getColumnInfo(RealmTaxYearStart.class), (RealmTaxYearStart) object, update, cache, flags));
        } else if (clazz.equals(RealmTaxRate.class)) {
            // Twelfth test. RealmTaxRate's own ColumnInfo is fetched, so it does not depend on
            // RealmTax being registered in the schema.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxy.RealmTaxRateColumnInfo) realm.getSchema().getColumnInfo(RealmTaxRate.class), (RealmTaxRate) object, update, cache, flags));
        } else if (clazz.equals(RealmTax.class)) {
            // Thirteenth test. A RealmTax object passes twelve failed equals calls, including
            // RealmTaxYearStart and RealmTaxRate, before landing here.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class), (RealmTax) object, update, cache, flags));
        } else if (clazz.equals(RealmTaskList.class)) {
            // Fourteenth test; RealmTaskList sorts after RealmTaskItem* because 'L' is greater
            // than 'I', so it is checked first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaskListRealmProxy.RealmTaskListColumnInfo) realm.getSchema().getColumnInfo(RealmTaskList.class), (RealmTaskList) object, update, cache, flags));
        } else if (clazz.equals(RealmTaskItemContent.class)) {
            // Fifteenth test. RealmTaskItemContent is matched before RealmTaskItem, and the two
            // are dispatched to different proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaskItemContentRealmProxy.RealmTaskItemContentColumnInfo) realm.getSchema().getColumnInfo(RealmTaskItemContent.class), (RealmTaskItemContent) object, update, cache, flags));
        } else if (clazz.equals(RealmTaskItem.class)) {
            // Sixteenth test; reached by RealmTaskItem objects only after RealmTaskItemContent
            // fails the exact comparison.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaskItemRealmProxy.RealmTaskItemColumnInfo) realm.getSchema().getColumnInfo(RealmTaskItem.class), (RealmTaskItem) object, update, cache, flags));
        } else if (clazz.equals(RealmSubscriptionDetails.class)) {
            // Seventeenth test. The update, cache and flags arguments are forwarded here exactly
            // as the caller gave them, as in every branch.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy.RealmSubscriptionDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmSubscriptionDetails.class), (RealmSubscriptionDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmStripeSettings.class)) {
            // Eighteenth test. RealmStripeSettings and RealmStripeBankDetail, at 19, are separate
            // models with separate proxies and column infos.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmStripeSettingsRealmProxy.RealmStripeSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmStripeSettings.class), (RealmStripeSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmStripeBankDetail.class)) {
            // Nineteenth test; the object cast succeeds only because clazz, derived from the
            // object itself, equals RealmStripeBankDetail.class.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmStripeBankDetailRealmProxy.RealmStripeBankDetailColumnInfo) realm.getSchema().getColumnInfo(RealmStripeBankDetail.class), (RealmStripeBankDetail) object, update, cache, flags));
        } else if (clazz.equals(RealmStorePurchase.class)) {
            // Twentieth test; twenty equals calls in total before this proxy is invoked.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmStorePurchaseRealmProxy.RealmStorePurchaseColumnInfo) realm.getSchema().getColumnInfo(RealmStorePurchase.class), (RealmStorePurchase) object, update, cache, flags));
        } else if (clazz.equals(RealmSourceDocument.class)) {
            // Twenty-first test. The schema lookup happens after the match, so models tested
            // earlier never cost a getColumnInfo call.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxy.RealmSourceDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmSourceDocument.class), (RealmSourceDocument) object, update, cache, flags));
        } else if (clazz.equals(RealmSignature.class)) {
            // Twenty-second test, for RealmSignature objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSignatureRealmProxy.RealmSignatureColumnInfo) realm.getSchema().getColumnInfo(RealmSignature.class), (RealmSignature) object, update, cache, flags));
        } else if (clazz.equals(RealmSettingsContent.class)) {
            // Twenty-third test. RealmSettingsContent is checked before RealmSettings, and exact
            // equality keeps the two apart.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.RealmSettingsContentColumnInfo) realm.getSchema().getColumnInfo(RealmSettingsContent.class), (RealmSettingsContent) object, update, cache, flags));
        } else if (clazz.equals(RealmSettings.class)) {
            // Twenty-fourth test. A RealmSettings object reaches here after 23 failed comparisons,
            // one of them against RealmSettingsContent.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSettingsRealmProxy.RealmSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmSettings.class), (RealmSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmResponseMetadata.class)) {
            // Twenty-fifth test; the result is passed through clazz.cast, which would throw
            // ClassCastException if the proxy returned something other than a
            // RealmResponseMetadata.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy.RealmResponseMetadataColumnInfo) realm.getSchema().getColumnInfo(RealmResponseMetadata.class), (RealmResponseMetadata) object, update, cache, flags));
        } else if (clazz.equals(RealmRendering.class)) {
            // Twenty-sixth test, reached after every name that sorts above RealmRendering has
            // failed.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.RealmRenderingColumnInfo) realm.getSchema().getColumnInfo(RealmRendering.class), (RealmRendering) object, update, cache, flags));
        } else if (clazz.equals(RealmRemittance.class)) {
            // Twenty-seventh test; RealmRemittance gets its own proxy and ColumnInfo cast, as each
            // model does.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRemittanceRealmProxy.RealmRemittanceColumnInfo) realm.getSchema().getColumnInfo(RealmRemittance.class), (RealmRemittance) object, update, cache, flags));
        } else if (clazz.equals(RealmReference.class)) {
            // Twenty-eighth test. RealmReference objects pass 27 non-matching classes first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmReferenceRealmProxy.RealmReferenceColumnInfo) realm.getSchema().getColumnInfo(RealmReference.class), (RealmReference) object, update, cache, flags));
        } else if (clazz.equals(RealmRecurringInvoice.class)) {
            // Twenty-ninth test. RealmRecurringInvoice sorts after RealmReference because 'c' is
            // less than 'f' at the fifth letter after Realm.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRecurringInvoiceRealmProxy.RealmRecurringInvoiceColumnInfo) realm.getSchema().getColumnInfo(RealmRecurringInvoice.class), (RealmRecurringInvoice) object, update, cache, flags));
        } else if (clazz.equals(RealmReadOnlySettings.class)) {
            // Thirtieth test; thirty equals calls before RealmReadOnlySettings is handed to its
            // proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmReadOnlySettingsRealmProxy.RealmReadOnlySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmReadOnlySettings.class), (RealmReadOnlySettings) object, update, cache, flags));
        } else if (clazz.equals(RealmQuota.class)) {
            // Thirty-first test. RealmQuota comes before RealmQrCodeFirstRunCompleted because 'u'
            // is greater than 'r'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmQuotaRealmProxy.RealmQuotaColumnInfo) realm.getSchema().getColumnInfo(RealmQuota.class), (RealmQuota) object, update, cache, flags));
        } else if (clazz.equals(RealmQrCodeFirstRunCompleted.class)) {
            // Thirty-second test, the last of the names starting with RealmQ.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmQrCodeFirstRunCompletedRealmProxy.RealmQrCodeFirstRunCompletedColumnInfo) realm.getSchema().getColumnInfo(RealmQrCodeFirstRunCompleted.class), (RealmQrCodeFirstRunCompleted) object, update, cache, flags));
        } else if (clazz.equals(RealmPurchaseInfo.class)) {
            // Thirty-third test; RealmPurchaseInfo opens the long run of RealmP* models, which
            // ends at position 47.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.RealmPurchaseInfoColumnInfo) realm.getSchema().getColumnInfo(RealmPurchaseInfo.class), (RealmPurchaseInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmProductContent.class)) {
            // Thirty-fourth test. RealmProductContent is matched ahead of RealmProduct, and the
            // two use different proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmProductContentRealmProxy.RealmProductContentColumnInfo) realm.getSchema().getColumnInfo(RealmProductContent.class), (RealmProductContent) object, update, cache, flags));
        } else if (clazz.equals(RealmProduct.class)) {
            // Thirty-fifth test. A RealmProduct object reaches here only after RealmProductContent
            // and 33 other classes fail.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmProductRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmProductRealmProxy.RealmProductColumnInfo) realm.getSchema().getColumnInfo(RealmProduct.class), (RealmProduct) object, update, cache, flags));
        } else if (clazz.equals(RealmPreference.class)) {
            // Thirty-sixth test; the RealmPreference column info is read from the same realm
            // instance that is passed to the proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPreferenceRealmProxy.RealmPreferenceColumnInfo) realm.getSchema().getColumnInfo(RealmPreference.class), (RealmPreference) object, update, cache, flags));
        } else if (clazz.equals(RealmPhoneBreakdown.class)) {
            // Thirty-seventh test, for RealmPhoneBreakdown objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPhoneBreakdownRealmProxy.RealmPhoneBreakdownColumnInfo) realm.getSchema().getColumnInfo(RealmPhoneBreakdown.class), (RealmPhoneBreakdown) object, update, cache, flags));
        } else if (clazz.equals(RealmPaypalRevenue.class)) {
            // Thirty-eighth test. RealmPaypalRevenue sorts above every RealmPayment* name because
            // 'p' is greater than 'm'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.RealmPaypalRevenueColumnInfo) realm.getSchema().getColumnInfo(RealmPaypalRevenue.class), (RealmPaypalRevenue) object, update, cache, flags));
        } else if (clazz.equals(RealmPaymentsTotalRevenue.class)) {
            // Thirty-ninth test. Three names share the RealmPayments prefix, and this longest one
            // is compared first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.RealmPaymentsTotalRevenueColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentsTotalRevenue.class), (RealmPaymentsTotalRevenue) object, update, cache, flags));
        } else if (clazz.equals(RealmPaymentsRevenue.class)) {
            // Fortieth test. RealmPaymentsRevenue is a separate class from
            // RealmPaymentsTotalRevenue and RealmPayments, each with its own proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy.RealmPaymentsRevenueColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentsRevenue.class), (RealmPaymentsRevenue) object, update, cache, flags));
        } else if (clazz.equals(RealmPayments.class)) {
            // Forty-first test. RealmPayments objects skip the two longer RealmPayments* branches
            // above because the equality must be exact.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.RealmPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmPayments.class), (RealmPayments) object, update, cache, flags));
        } else if (clazz.equals(RealmPaymentReminders.class)) {
            // Forty-second test. RealmPaymentReminders comes after RealmPayments because 's' is
            // greater than 'R' in character order.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.RealmPaymentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentReminders.class), (RealmPaymentReminders) object, update, cache, flags));
        } else if (clazz.equals(RealmPaymentMethods.class)) {
            // Forty-third test, the last of the RealmPayment* models.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.RealmPaymentMethodsColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentMethods.class), (RealmPaymentMethods) object, update, cache, flags));
        } else if (clazz.equals(RealmPartnerBankAccountSummary.class)) {
            // Forty-fourth test. RealmPartnerBankAccountSummary is checked before
            // RealmPartnerBankAccount, and the two are dispatched separately.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.RealmPartnerBankAccountSummaryColumnInfo) realm.getSchema().getColumnInfo(RealmPartnerBankAccountSummary.class), (RealmPartnerBankAccountSummary) object, update, cache, flags));
        } else if (clazz.equals(RealmPartnerBankAccount.class)) {
            // Forty-fifth test. A RealmPartnerBankAccount object reaches here only after its
            // Summary sibling fails the exact check.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.RealmPartnerBankAccountColumnInfo) realm.getSchema().getColumnInfo(RealmPartnerBankAccount.class), (RealmPartnerBankAccount) object, update, cache, flags));
        } else if (clazz.equals(RealmPaginationInfo.class)) {
            // Forty-sixth test; forty-six comparisons before this proxy runs.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxy.RealmPaginationInfoColumnInfo) realm.getSchema().getColumnInfo(RealmPaginationInfo.class), (RealmPaginationInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmPageCta.class)) {
            // Forty-seventh test, the last RealmP* model.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxy.RealmPageCtaColumnInfo) realm.getSchema().getColumnInfo(RealmPageCta.class), (RealmPageCta) object, update, cache, flags));
        } else if (clazz.equals(RealmOutboundTotalLimit.class)) {
            // Forty-eighth test. RealmOutboundTotalLimit and RealmOutboundRemainingLimit, at 49,
            // are separate classes, each with its own column info.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxy.RealmOutboundTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmOutboundTotalLimit.class), (RealmOutboundTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmOutboundRemainingLimit.class)) {
            // Forty-ninth test; reached after RealmOutboundTotalLimit fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmOutboundRemainingLimitRealmProxy.RealmOutboundRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmOutboundRemainingLimit.class), (RealmOutboundRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmNotification.class)) {
            // Fiftieth test, so a RealmNotification costs fifty equals calls before dispatch.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmNotificationRealmProxy.RealmNotificationColumnInfo) realm.getSchema().getColumnInfo(RealmNotification.class), (RealmNotification) object, update, cache, flags));
        } else if (clazz.equals(RealmNotes.class)) {
            // Fifty-first test. RealmNotes is compared after RealmNotification because 'i' is
            // greater than 'e'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.RealmNotesColumnInfo) realm.getSchema().getColumnInfo(RealmNotes.class), (RealmNotes) object, update, cache, flags));
        } else if (clazz.equals(RealmMoney.class)) {
            // Fifty-second test. RealmMoney is distinct from RealmI2gMoney further down, and each
            // goes to its own proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmMoneyRealmProxy.RealmMoneyColumnInfo) realm.getSchema().getColumnInfo(RealmMoney.class), (RealmMoney) object, update, cache, flags));
        } else if (clazz.equals(RealmLogo.class)) {
            // Fifty-third test, for RealmLogo objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLogoRealmProxy.RealmLogoColumnInfo) realm.getSchema().getColumnInfo(RealmLogo.class), (RealmLogo) object, update, cache, flags));
        } else if (clazz.equals(RealmLinkedDocumentPreview.class)) {
            // Fifty-fourth test. RealmLinkedDocumentPreview is a separate class from
            // RealmInternalLinkedDocument and RealmCommonLinkedDocument, which are tested later.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLinkedDocumentPreviewRealmProxy.RealmLinkedDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmLinkedDocumentPreview.class), (RealmLinkedDocumentPreview) object, update, cache, flags));
        } else if (clazz.equals(RealmLegalPhoneData.class)) {
            // Fifty-fifth test. This and the next two RealmLegal* models each fetch their own
            // column info.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalPhoneDataRealmProxy.RealmLegalPhoneDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalPhoneData.class), (RealmLegalPhoneData) object, update, cache, flags));
        } else if (clazz.equals(RealmLegalInfo.class)) {
            // Fifty-sixth test; RealmLegalInfo sorts between the phone and address variants.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalInfoRealmProxy.RealmLegalInfoColumnInfo) realm.getSchema().getColumnInfo(RealmLegalInfo.class), (RealmLegalInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmLegalAddressData.class)) {
            // Fifty-seventh test, the last RealmLegal* model.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLegalAddressDataRealmProxy.RealmLegalAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmLegalAddressData.class), (RealmLegalAddressData) object, update, cache, flags));
        } else if (clazz.equals(RealmLabels.class)) {
            // Fifty-eighth test; fifty-eight comparisons before RealmLabels reaches its proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmLabelsRealmProxy.RealmLabelsColumnInfo) realm.getSchema().getColumnInfo(RealmLabels.class), (RealmLabels) object, update, cache, flags));
        } else if (clazz.equals(RealmKeyValueNullable.class)) {
            // Fifty-ninth test. RealmKeyValueNullable comes before RealmKeyValue, and exact
            // equality keeps a RealmKeyValue object from matching here.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueNullableRealmProxy.RealmKeyValueNullableColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValueNullable.class), (RealmKeyValueNullable) object, update, cache, flags));
        } else if (clazz.equals(RealmKeyValue.class)) {
            // Sixtieth test. A RealmKeyValue object reaches this line only after its Nullable
            // variant has been ruled out.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), (RealmKeyValue) object, update, cache, flags));
        } else if (clazz.equals(RealmJobsPortalDocumentSnippet.class)) {
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxy.RealmJobsPortalDocumentSnippetColumnInfo) realm.getSchema().getColumnInfo(RealmJobsPortalDocumentSnippet.class), (RealmJobsPortalDocumentSnippet) object, update, cache, flags));
        } else if (clazz.equals(RealmJobsData.class)) {
            // Sixty-second test, for RealmJobsData objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobsDataRealmProxy.RealmJobsDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsData.class), (RealmJobsData) object, update, cache, flags));
        } else if (clazz.equals(RealmJobsContactData.class)) {
            // Sixty-third test. RealmJobsContactData sorts after RealmJobsData because 'C' is less
            // than 'D'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobsContactDataRealmProxy.RealmJobsContactDataColumnInfo) realm.getSchema().getColumnInfo(RealmJobsContactData.class), (RealmJobsContactData) object, update, cache, flags));
        } else if (clazz.equals(RealmJobPortalFileAttachments.class)) {
            // Sixty-fourth test. RealmJobPortalFileAttachments comes after all RealmJobs* names
            // because 's' is greater than 'P'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobPortalFileAttachmentsRealmProxy.RealmJobPortalFileAttachmentsColumnInfo) realm.getSchema().getColumnInfo(RealmJobPortalFileAttachments.class), (RealmJobPortalFileAttachments) object, update, cache, flags));
        } else if (clazz.equals(RealmJobNotes.class)) {
            // Sixty-fifth test; sixty-five equals calls to reach it.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy.RealmJobNotesColumnInfo) realm.getSchema().getColumnInfo(RealmJobNotes.class), (RealmJobNotes) object, update, cache, flags));
        } else if (clazz.equals(RealmJobAddress.class)) {
            // Sixty-sixth test, the last of the RealmJob* group.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmJobAddressRealmProxy.RealmJobAddressColumnInfo) realm.getSchema().getColumnInfo(RealmJobAddress.class), (RealmJobAddress) object, update, cache, flags));
        } else if (clazz.equals(RealmInvoiceReminders.class)) {
            // Sixty-seventh test; RealmInvoiceReminders is separate from RealmPaymentReminders and
            // RealmTimeContentReminders above.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInvoiceRemindersRealmProxy.RealmInvoiceRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmInvoiceReminders.class), (RealmInvoiceReminders) object, update, cache, flags));
        } else if (clazz.equals(RealmInternalLinkedDocument.class)) {
            // Sixty-eighth test. RealmInternalLinkedDocument uses its own column info, not
            // RealmCommonLinkedDocument's.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInternalLinkedDocumentRealmProxy.RealmInternalLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmInternalLinkedDocument.class), (RealmInternalLinkedDocument) object, update, cache, flags));
        } else if (clazz.equals(RealmInstantPayoutSettings.class)) {
            // Sixty-ninth test. RealmInstantPayoutSettings is checked before
            // RealmInstantPayoutDetails, and the two are separate models.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.RealmInstantPayoutSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmInstantPayoutSettings.class), (RealmInstantPayoutSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmInstantPayoutDetails.class)) {
            // Seventieth test; seventy comparisons before RealmInstantPayoutDetails is dispatched.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.RealmInstantPayoutDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmInstantPayoutDetails.class), (RealmInstantPayoutDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmInboundTotalLimit.class)) {
            // Seventy-first test. The RealmInbound* limits are distinct from the RealmOutbound*
            // limits at 48 and 49.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.RealmInboundTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundTotalLimit.class), (RealmInboundTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmInboundRemainingLimit.class)) {
            // Seventy-second test, reached after RealmInboundTotalLimit fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.RealmInboundRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundRemainingLimit.class), (RealmInboundRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmI2gMoneyContext.class)) {
            // Seventy-third test. RealmI2gMoneyContext is compared before RealmI2gMoney, which
            // shares its leading characters.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy.RealmI2gMoneyContextColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoneyContext.class), (RealmI2gMoneyContext) object, update, cache, flags));
        } else if (clazz.equals(RealmI2gMoney.class)) {
            // Seventy-fourth test. A RealmI2gMoney object passes the longer RealmI2gMoneyContext
            // test without matching, because the equality is exact.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.RealmI2gMoneyColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoney.class), (RealmI2gMoney) object, update, cache, flags));
        } else if (clazz.equals(RealmI2gBankingCardLimits.class)) {
            // Seventy-fifth test; RealmI2gBankingCardLimits sorts after the RealmI2gMoney* names
            // because 'B' is less than 'M'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy.RealmI2gBankingCardLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class), (RealmI2gBankingCardLimits) object, update, cache, flags));
        } else if (clazz.equals(RealmI2BankingOutbound.class)) {
            // Seventy-sixth test. The RealmI2Banking* names come after the RealmI2g* ones because
            // uppercase 'B' is less than lowercase 'g' in character order.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingOutboundRealmProxy.RealmI2BankingOutboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingOutbound.class), (RealmI2BankingOutbound) object, update, cache, flags));
        } else if (clazz.equals(RealmI2BankingInbound.class)) {
            // Seventy-seventh test, the last of the RealmI2* models.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy.RealmI2BankingInboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingInbound.class), (RealmI2BankingInbound) object, update, cache, flags));
        } else if (clazz.equals(RealmFile.class)) {
            // Seventy-eighth test; seventy-eight equals calls before a RealmFile reaches its
            // proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmFileRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFileRealmProxy.RealmFileColumnInfo) realm.getSchema().getColumnInfo(RealmFile.class), (RealmFile) object, update, cache, flags));
        } else if (clazz.equals(RealmFeedbackForm.class)) {
            // Seventy-ninth test, for RealmFeedbackForm objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFeedbackFormRealmProxy.RealmFeedbackFormColumnInfo) realm.getSchema().getColumnInfo(RealmFeedbackForm.class), (RealmFeedbackForm) object, update, cache, flags));
        } else if (clazz.equals(RealmFeaturesOnBoardingInfo.class)) {
            // Eightieth test. RealmFeaturesOnBoardingInfo is compared before RealmFeature, and the
            // two stay apart under exact equality.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFeaturesOnBoardingInfoRealmProxy.RealmFeaturesOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmFeaturesOnBoardingInfo.class), (RealmFeaturesOnBoardingInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmFeature.class)) {
            // Eighty-first test. A RealmFeature object reaches here only after the longer
            // RealmFeaturesOnBoardingInfo name fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmFeatureRealmProxy.RealmFeatureColumnInfo) realm.getSchema().getColumnInfo(RealmFeature.class), (RealmFeature) object, update, cache, flags));
        } else if (clazz.equals(RealmExternalBankAccount.class)) {
            // Eighty-second test; RealmExternalBankAccount is separate from
            // RealmPartnerBankAccount at 45.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.RealmExternalBankAccountColumnInfo) realm.getSchema().getColumnInfo(RealmExternalBankAccount.class), (RealmExternalBankAccount) object, update, cache, flags));
        } else if (clazz.equals(RealmExpenseContent.class)) {
            // Eighty-third test. RealmExpenseContent is matched ahead of RealmExpense, each with
            // its own proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExpenseContentRealmProxy.RealmExpenseContentColumnInfo) realm.getSchema().getColumnInfo(RealmExpenseContent.class), (RealmExpenseContent) object, update, cache, flags));
        } else if (clazz.equals(RealmExpense.class)) {
            // Eighty-fourth test. A RealmExpense object costs 84 equals calls, including one
            // against RealmExpenseContent.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExpenseRealmProxy.RealmExpenseColumnInfo) realm.getSchema().getColumnInfo(RealmExpense.class), (RealmExpense) object, update, cache, flags));
        } else if (clazz.equals(RealmEmailTemplate.class)) {
            // Eighty-fifth test. RealmEmailTemplate is separate from RealmTemplate at 10.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailTemplateRealmProxy.RealmEmailTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmEmailTemplate.class), (RealmEmailTemplate) object, update, cache, flags));
        } else if (clazz.equals(RealmEmailDefaults.class)) {
            // Eighty-sixth test, the last RealmEmail* model.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.RealmEmailDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaults.class), (RealmEmailDefaults) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentStates.class)) {
            // Eighty-seventh test; this opens the long RealmDocument* run, which ends at
            // RealmDocument itself at 111.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentStatesRealmProxy.RealmDocumentStatesColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentStates.class), (RealmDocumentStates) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentSortable.class)) {
            // Eighty-eighth test, for RealmDocumentSortable objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentSortableRealmProxy.RealmDocumentSortableColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentSortable.class), (RealmDocumentSortable) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentShippingDetails.class)) {
            // Eighty-ninth test; eighty-nine comparisons before this proxy runs.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy.RealmDocumentShippingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class), (RealmDocumentShippingDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPreviewHeader.class)) {
            // Ninetieth test. RealmDocumentPreviewHeader and RealmDocumentPreviewContent both
            // precede RealmDocumentPreview and never capture its objects.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPreviewHeaderRealmProxy.RealmDocumentPreviewHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPreviewHeader.class), (RealmDocumentPreviewHeader) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPreviewContent.class)) {
            // Ninety-first test, reached after RealmDocumentPreviewHeader fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPreviewContentRealmProxy.RealmDocumentPreviewContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPreviewContent.class), (RealmDocumentPreviewContent) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPreview.class)) {
            // Ninety-second test. A RealmDocumentPreview object passes its two longer siblings
            // without matching them.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPreviewRealmProxy.RealmDocumentPreviewColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPreview.class), (RealmDocumentPreview) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPresetSettings.class)) {
            // Ninety-third test; RealmDocumentPresetSettings sorts after RealmDocumentPreview*
            // because 's' is less than 'v'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy.RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), (RealmDocumentPresetSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPaymentsTransaction.class)) {
            // Ninety-fourth test. RealmDocumentPaymentsTransaction is compared before
            // RealmDocumentPaymentsDepositTransaction because 'T' is greater than 'D'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy.RealmDocumentPaymentsTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsTransaction.class), (RealmDocumentPaymentsTransaction) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPaymentsDepositTransaction.class)) {
            // Ninety-fifth test, a separate class from RealmDocumentPaymentsTransaction with its
            // own column info.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxy.RealmDocumentPaymentsDepositTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPaymentsDepositTransaction.class), (RealmDocumentPaymentsDepositTransaction) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentPayments.class)) {
            // Ninety-sixth test. RealmDocumentPayments is reached only after both longer
            // RealmDocumentPayments* names fail.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPayments.class), (RealmDocumentPayments) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentLinks.class)) {
            // Ninety-seventh test, for RealmDocumentLinks objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxy.RealmDocumentLinksColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentLinks.class), (RealmDocumentLinks) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentHeader.class)) {
            // Ninety-eighth test. RealmDocumentHeader is separate from RealmCommonHeader and
            // RealmTimeHeader.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxy.RealmDocumentHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentHeader.class), (RealmDocumentHeader) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentDepositDefaults.class)) {
            // Ninety-ninth test. RealmDocumentDepositDefaults and RealmDepositDefaults, at 115,
            // are distinct classes with distinct proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.RealmDocumentDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class), (RealmDocumentDepositDefaults) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContentItemAppliedTax.class)) {
            // Hundredth test. RealmDocumentContentItemAppliedTax comes before
            // RealmDocumentContentItem, which shares its opening characters.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemAppliedTaxRealmProxy.RealmDocumentContentItemAppliedTaxColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItemAppliedTax.class), (RealmDocumentContentItemAppliedTax) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContentItem.class)) {
            // Test 101. A RealmDocumentContentItem object reaches here only after the longer
            // AppliedTax name fails the exact check.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentItemRealmProxy.RealmDocumentContentItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentItem.class), (RealmDocumentContentItem) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContentDeposit.class)) {
            // Test 102; RealmDocumentContentDeposit is distinct from
            // RealmDocumentCalculationPaymentsDeposit at 107.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentDepositRealmProxy.RealmDocumentContentDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentDeposit.class), (RealmDocumentContentDeposit) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContentBilling.class)) {
            // Test 103, for RealmDocumentContentBilling objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentBillingRealmProxy.RealmDocumentContentBillingColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentBilling.class), (RealmDocumentContentBilling) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContentAttachment.class)) {
            // Test 104, the last of the RealmDocumentContent* names longer than
            // RealmDocumentContent.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentAttachmentRealmProxy.RealmDocumentContentAttachmentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContentAttachment.class), (RealmDocumentContentAttachment) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentContent.class)) {
            // Test 105. A RealmDocumentContent object is compared against five longer
            // RealmDocumentContent* classes before matching here.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentContentRealmProxy.RealmDocumentContentColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentContent.class), (RealmDocumentContent) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentCalculationTax.class)) {
            // Test 106. RealmDocumentCalculation* names sort after RealmDocumentContent* because
            // 'a' is less than 'o'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationTaxRealmProxy.RealmDocumentCalculationTaxColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationTax.class), (RealmDocumentCalculationTax) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentCalculationPaymentsDeposit.class)) {
            // Test 107. RealmDocumentCalculationPaymentsDeposit is matched before
            // RealmDocumentCalculationPayments.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsDepositRealmProxy.RealmDocumentCalculationPaymentsDepositColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPaymentsDeposit.class), (RealmDocumentCalculationPaymentsDeposit) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentCalculationPayments.class)) {
            // Test 108; reached after the longer Deposit variant fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxy.RealmDocumentCalculationPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationPayments.class), (RealmDocumentCalculationPayments) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentCalculationItem.class)) {
            // Test 109, the last RealmDocumentCalculation* name before RealmDocumentCalculation
            // itself.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationItemRealmProxy.RealmDocumentCalculationItemColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculationItem.class), (RealmDocumentCalculationItem) object, update, cache, flags));
        } else if (clazz.equals(RealmDocumentCalculation.class)) {
            // Test 110. RealmDocumentCalculation objects pass four longer
            // RealmDocumentCalculation* tests first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentCalculationRealmProxy.RealmDocumentCalculationColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentCalculation.class), (RealmDocumentCalculation) object, update, cache, flags));
        } else if (clazz.equals(RealmDocument.class)) {
            // Test 111. A RealmDocument object costs 111 equals calls, because every
            // RealmDocument* name sorts above it.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentRealmProxy.RealmDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmDocument.class), (RealmDocument) object, update, cache, flags));
        } else if (clazz.equals(RealmDocNumberData.class)) {
            // Test 112. RealmDocNumberData sorts after RealmDocument because 'N' is less than 'u'
            // at the fourth letter after Realm.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocNumberDataRealmProxy.RealmDocNumberDataColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumberData.class), (RealmDocNumberData) object, update, cache, flags));
        } else if (clazz.equals(RealmDocNumber.class)) {
            // Test 113; RealmDocNumber is reached after its Data variant fails the exact check.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.RealmDocNumberColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumber.class), (RealmDocNumber) object, update, cache, flags));
        } else if (clazz.equals(RealmDiscount.class)) {
            // Test 114, for RealmDiscount objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDiscountRealmProxy.RealmDiscountColumnInfo) realm.getSchema().getColumnInfo(RealmDiscount.class), (RealmDiscount) object, update, cache, flags));
        } else if (clazz.equals(RealmDepositDefaults.class)) {
            // Test 115. RealmDepositDefaults gets its own proxy, separate from
            // RealmDocumentDepositDefaults at 99.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.RealmDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDepositDefaults.class), (RealmDepositDefaults) object, update, cache, flags));
        } else if (clazz.equals(RealmDebitCard.class)) {
            // Test 116; one hundred sixteen comparisons before dispatch.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.RealmDebitCardColumnInfo) realm.getSchema().getColumnInfo(RealmDebitCard.class), (RealmDebitCard) object, update, cache, flags));
        } else if (clazz.equals(RealmCurrentPlan.class)) {
            // Test 117. RealmCurrentPlan is separate from RealmCtaPlan at 118.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.RealmCurrentPlanColumnInfo) realm.getSchema().getColumnInfo(RealmCurrentPlan.class), (RealmCurrentPlan) object, update, cache, flags));
        } else if (clazz.equals(RealmCtaPlan.class)) {
            // Test 118. RealmCtaPlan sorts after RealmCurrentPlan because 't' is less than 'u'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxy.RealmCtaPlanColumnInfo) realm.getSchema().getColumnInfo(RealmCtaPlan.class), (RealmCtaPlan) object, update, cache, flags));
        } else if (clazz.equals(RealmCreditCardRevenue.class)) {
            // Test 119, for RealmCreditCardRevenue objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.RealmCreditCardRevenueColumnInfo) realm.getSchema().getColumnInfo(RealmCreditCardRevenue.class), (RealmCreditCardRevenue) object, update, cache, flags));
        } else if (clazz.equals(RealmCompanySettings.class)) {
            // Test 120. RealmCompanySettings and RealmCompanyInfo, at 121, are dispatched
            // separately.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy.RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCompanySettings.class), (RealmCompanySettings) object, update, cache, flags));
        } else if (clazz.equals(RealmCompanyInfo.class)) {
            // Test 121; reached after RealmCompanySettings fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCompanyInfoRealmProxy.RealmCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(RealmCompanyInfo.class), (RealmCompanyInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmCommonLinkedDocument.class)) {
            // Test 122. RealmCommonLinkedDocument is the third separate linked-document class,
            // after 54 and 68.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonLinkedDocumentRealmProxy.RealmCommonLinkedDocumentColumnInfo) realm.getSchema().getColumnInfo(RealmCommonLinkedDocument.class), (RealmCommonLinkedDocument) object, update, cache, flags));
        } else if (clazz.equals(RealmCommonHeader.class)) {
            // Test 123, for RealmCommonHeader objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCommonHeaderRealmProxy.RealmCommonHeaderColumnInfo) realm.getSchema().getColumnInfo(RealmCommonHeader.class), (RealmCommonHeader) object, update, cache, flags));
        } else if (clazz.equals(RealmClientTotal.class)) {
            // Test 124. RealmClientTotal, RealmClientFinancingPilot and RealmClientContent all
            // come before RealmClient.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientTotalRealmProxy.RealmClientTotalColumnInfo) realm.getSchema().getColumnInfo(RealmClientTotal.class), (RealmClientTotal) object, update, cache, flags));
        } else if (clazz.equals(RealmClientFinancingPilot.class)) {
            // Test 125; one hundred twenty-five comparisons to reach it.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.RealmClientFinancingPilotColumnInfo) realm.getSchema().getColumnInfo(RealmClientFinancingPilot.class), (RealmClientFinancingPilot) object, update, cache, flags));
        } else if (clazz.equals(RealmClientContent.class)) {
            // Test 126, the last RealmClient* name longer than RealmClient.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientContentRealmProxy.RealmClientContentColumnInfo) realm.getSchema().getColumnInfo(RealmClientContent.class), (RealmClientContent) object, update, cache, flags));
        } else if (clazz.equals(RealmClient.class)) {
            // Test 127. A RealmClient object passes three longer RealmClient* classes without
            // matching before landing here.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmClientRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientRealmProxy.RealmClientColumnInfo) realm.getSchema().getColumnInfo(RealmClient.class), (RealmClient) object, update, cache, flags));
        } else if (clazz.equals(RealmCcpTotalLimit.class)) {
            // Test 128. This begins the five RealmCcp* models, each with its own proxy.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpTotalLimitRealmProxy.RealmCcpTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCcpTotalLimit.class), (RealmCcpTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCcpSettings.class)) {
            // Test 129, for RealmCcpSettings objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.RealmCcpSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpSettings.class), (RealmCcpSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmCcpRemainingLimit.class)) {
            // Test 130; RealmCcpRemainingLimit is separate from the other RealmCcp* limit classes.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpRemainingLimitRealmProxy.RealmCcpRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCcpRemainingLimit.class), (RealmCcpRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCcpPayoutLimits.class)) {
            // Test 131, reached after three earlier RealmCcp* tests fail.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxy.RealmCcpPayoutLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpPayoutLimits.class), (RealmCcpPayoutLimits) object, update, cache, flags));
        } else if (clazz.equals(RealmCcpDetails.class)) {
            // Test 132, the last of the RealmCcp* group.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.RealmCcpDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpDetails.class), (RealmCcpDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmCategoryExpense.class)) {
            // Test 133, for RealmCategoryExpense objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxy.RealmCategoryExpenseColumnInfo) realm.getSchema().getColumnInfo(RealmCategoryExpense.class), (RealmCategoryExpense) object, update, cache, flags));
        } else if (clazz.equals(RealmCardPayments.class)) {
            // Test 134. RealmCardPayments sorts above the RealmCardLimits* names because 'P' is
            // greater than 'L'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.RealmCardPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmCardPayments.class), (RealmCardPayments) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsWithdrawalsTotalLimit.class)) {
            // Test 135. RealmCardLimitsWithdrawalsTotalLimit precedes RealmCardLimitsWithdrawals,
            // which shares its opening characters.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsTotalLimitRealmProxy.RealmCardLimitsWithdrawalsTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsWithdrawalsTotalLimit.class), (RealmCardLimitsWithdrawalsTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsWithdrawalsRemainingLimit.class)) {
            // Test 136, a separate class from the TotalLimit variant just above.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRemainingLimitRealmProxy.RealmCardLimitsWithdrawalsRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsWithdrawalsRemainingLimit.class), (RealmCardLimitsWithdrawalsRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsWithdrawals.class)) {
            // Test 137. A RealmCardLimitsWithdrawals object passes both longer Withdrawals* names
            // first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.RealmCardLimitsWithdrawalsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsWithdrawals.class), (RealmCardLimitsWithdrawals) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsPurchasesTotalLimit.class)) {
            // Test 138. The RealmCardLimitsPurchases* trio repeats the Withdrawals pattern:
            // TotalLimit, then RemainingLimit, then the base class.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesTotalLimitRealmProxy.RealmCardLimitsPurchasesTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsPurchasesTotalLimit.class), (RealmCardLimitsPurchasesTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsPurchasesRemainingLimit.class)) {
            // Test 139; reached after RealmCardLimitsPurchasesTotalLimit fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRemainingLimitRealmProxy.RealmCardLimitsPurchasesRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsPurchasesRemainingLimit.class), (RealmCardLimitsPurchasesRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsPurchases.class)) {
            // Test 140. RealmCardLimitsPurchases objects match only here and never capture the
            // longer-named classes above.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.RealmCardLimitsPurchasesColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsPurchases.class), (RealmCardLimitsPurchases) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsDepositsTotalLimit.class)) {
            // Test 141. The RealmCardLimitsDeposits* trio follows the same TotalLimit,
            // RemainingLimit, base order.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsTotalLimitRealmProxy.RealmCardLimitsDepositsTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsDepositsTotalLimit.class), (RealmCardLimitsDepositsTotalLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsDepositsRemainingLimit.class)) {
            // Test 142, for RealmCardLimitsDepositsRemainingLimit objects or their generated
            // proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRemainingLimitRealmProxy.RealmCardLimitsDepositsRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsDepositsRemainingLimit.class), (RealmCardLimitsDepositsRemainingLimit) object, update, cache, flags));
        } else if (clazz.equals(RealmCardLimitsDeposits.class)) {
            // Test 143, the base RealmCardLimitsDeposits, after both of its longer variants.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.RealmCardLimitsDepositsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsDeposits.class), (RealmCardLimitsDeposits) object, update, cache, flags));
        } else if (clazz.equals(RealmCanvasEntry.class)) {
            // Test 144. RealmCanvasEntry and RealmCanvasConfig both precede RealmCanvas.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCanvasEntryRealmProxy.RealmCanvasEntryColumnInfo) realm.getSchema().getColumnInfo(RealmCanvasEntry.class), (RealmCanvasEntry) object, update, cache, flags));
        } else if (clazz.equals(RealmCanvasConfig.class)) {
            // Test 145; reached after RealmCanvasEntry fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCanvasConfigRealmProxy.RealmCanvasConfigColumnInfo) realm.getSchema().getColumnInfo(RealmCanvasConfig.class), (RealmCanvasConfig) object, update, cache, flags));
        } else if (clazz.equals(RealmCanvas.class)) {
            // Test 146. A RealmCanvas object costs 146 equals calls.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCanvasRealmProxy.RealmCanvasColumnInfo) realm.getSchema().getColumnInfo(RealmCanvas.class), (RealmCanvas) object, update, cache, flags));
        } else if (clazz.equals(RealmBillingDetails.class)) {
            // Test 147, for RealmBillingDetails objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBillingDetailsRealmProxy.RealmBillingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmBillingDetails.class), (RealmBillingDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmBanner.class)) {
            // Test 148. RealmBanner sorts after RealmBilling* because 'a' is less than 'i'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBannerRealmProxy.RealmBannerColumnInfo) realm.getSchema().getColumnInfo(RealmBanner.class), (RealmBanner) object, update, cache, flags));
        } else if (clazz.equals(RealmBankingSettings.class)) {
            // Test 149. Three RealmBanking* models follow, each with its own column info.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.RealmBankingSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmBankingSettings.class), (RealmBankingSettings) object, update, cache, flags));
        } else if (clazz.equals(RealmBankingProcessingTime.class)) {
            // Test 150, reached after RealmBankingSettings fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingProcessingTimeRealmProxy.RealmBankingProcessingTimeColumnInfo) realm.getSchema().getColumnInfo(RealmBankingProcessingTime.class), (RealmBankingProcessingTime) object, update, cache, flags));
        } else if (clazz.equals(RealmBankingDetails.class)) {
            // Test 151, the last of the RealmBanking* trio.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.RealmBankingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmBankingDetails.class), (RealmBankingDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmBankTransferRevenue.class)) {
            // Test 152. RealmBankTransferRevenue comes after RealmBanking* because 'T' is less
            // than 'i'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.RealmBankTransferRevenueColumnInfo) realm.getSchema().getColumnInfo(RealmBankTransferRevenue.class), (RealmBankTransferRevenue) object, update, cache, flags));
        } else if (clazz.equals(RealmAppVersion.class)) {
            // Test 153, for RealmAppVersion objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAppVersionRealmProxy.RealmAppVersionColumnInfo) realm.getSchema().getColumnInfo(RealmAppVersion.class), (RealmAppVersion) object, update, cache, flags));
        } else if (clazz.equals(RealmAddressDataPositionCoordinates.class)) {
            // Test 154. RealmAddressDataPositionCoordinates is matched before
            // RealmAddressDataPosition, which shares its opening characters.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataPositionCoordinatesRealmProxy.RealmAddressDataPositionCoordinatesColumnInfo) realm.getSchema().getColumnInfo(RealmAddressDataPositionCoordinates.class), (RealmAddressDataPositionCoordinates) object, update, cache, flags));
        } else if (clazz.equals(RealmAddressDataPosition.class)) {
            // Test 155; reached after the longer Coordinates name fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataPositionRealmProxy.RealmAddressDataPositionColumnInfo) realm.getSchema().getColumnInfo(RealmAddressDataPosition.class), (RealmAddressDataPosition) object, update, cache, flags));
        } else if (clazz.equals(RealmAddressDataBreakdown.class)) {
            // Test 156, a separate class from RealmAddressData below.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataBreakdownRealmProxy.RealmAddressDataBreakdownColumnInfo) realm.getSchema().getColumnInfo(RealmAddressDataBreakdown.class), (RealmAddressDataBreakdown) object, update, cache, flags));
        } else if (clazz.equals(RealmAddressData.class)) {
            // Test 157. A RealmAddressData object passes three longer RealmAddressData* classes
            // first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmAddressData.class), (RealmAddressData) object, update, cache, flags));
        } else if (clazz.equals(RealmAdditionalImage.class)) {
            // Test 158, for RealmAdditionalImage objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAdditionalImageRealmProxy.RealmAdditionalImageColumnInfo) realm.getSchema().getColumnInfo(RealmAdditionalImage.class), (RealmAdditionalImage) object, update, cache, flags));
        } else if (clazz.equals(RealmActivitiesCalculated.class)) {
            // Test 159. RealmActivitiesCalculated sorts after RealmActionCard? No: 'v' is greater
            // than 'o', so it is tested first.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.RealmActivitiesCalculatedColumnInfo) realm.getSchema().getColumnInfo(RealmActivitiesCalculated.class), (RealmActivitiesCalculated) object, update, cache, flags));
        } else if (clazz.equals(RealmActionCard.class)) {
            // Test 160; reached after RealmActivitiesCalculated fails.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmActionCardRealmProxy.RealmActionCardColumnInfo) realm.getSchema().getColumnInfo(RealmActionCard.class), (RealmActionCard) object, update, cache, flags));
        } else if (clazz.equals(RealmAchDebit.class)) {
            // Test 161, for RealmAchDebit objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.RealmAchDebitColumnInfo) realm.getSchema().getColumnInfo(RealmAchDebit.class), (RealmAchDebit) object, update, cache, flags));
        } else if (clazz.equals(RealmAchCreditBankDetail.class)) {
            // Test 162. RealmAchCreditBankDetail follows RealmAchDebit because 'C' is less than
            // 'D'.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchCreditBankDetailRealmProxy.RealmAchCreditBankDetailColumnInfo) realm.getSchema().getColumnInfo(RealmAchCreditBankDetail.class), (RealmAchCreditBankDetail) object, update, cache, flags));
        } else if (clazz.equals(RealmAccountOnBoardingInfo.class)) {
            // Test 163. RealmAccountOnBoardingInfo is separate from RealmFeaturesOnBoardingInfo at
            // 80.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAccountOnBoardingInfoRealmProxy.RealmAccountOnBoardingInfoColumnInfo) realm.getSchema().getColumnInfo(RealmAccountOnBoardingInfo.class), (RealmAccountOnBoardingInfo) object, update, cache, flags));
        } else if (clazz.equals(RealmAccountDetails.class)) {
            // Test 164, the last entity model. Every entity branch above has failed by the time
            // the primitive wrappers below are compared.
            return clazz.cast(com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAccountDetailsRealmProxy.RealmAccountDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmAccountDetails.class), (RealmAccountDetails) object, update, cache, flags));
        } else if (clazz.equals(RealmStringPrimitive.class)) {
            // The wrapper models from here to the end live in com.evmemex.datastore.realm
            // rather than its entity subpackage. The proxy class names follow each model's full
            // package with the dots turned into underscores, which is why these names lack the
            // "_entity_" segment used above.
            return clazz.cast(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), (RealmStringPrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmLongPrimitive.class)) {
            // Test 166. The wrappers, starting with RealmStringPrimitive at 165, keep the same
            // reverse character order, so RealmLongPrimitive comes before RealmIntPrimitive.
            return clazz.cast(com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmLongPrimitiveRealmProxy.RealmLongPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmLongPrimitive.class), (RealmLongPrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmIntPrimitive.class)) {
            // Test 167; one hundred sixty-seven comparisons before RealmIntPrimitive is
            // dispatched.
            return clazz.cast(com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmIntPrimitiveRealmProxy.RealmIntPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmIntPrimitive.class), (RealmIntPrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmFloatPrimitive.class)) {
            // Test 168, for RealmFloatPrimitive objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmFloatPrimitiveRealmProxy.RealmFloatPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmFloatPrimitive.class), (RealmFloatPrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmDoublePrimitive.class)) {
            // Test 169. RealmDoublePrimitive sorts after RealmFloatPrimitive because 'D' is less
            // than 'F'.
            return clazz.cast(com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmDoublePrimitiveRealmProxy.RealmDoublePrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmDoublePrimitive.class), (RealmDoublePrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmDatePrimitive.class)) {
            // Test 170, for RealmDatePrimitive objects or their generated proxies.
            return clazz.cast(com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmDatePrimitiveRealmProxy.RealmDatePrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmDatePrimitive.class), (RealmDatePrimitive) object, update, cache, flags));
        } else if (clazz.equals(RealmBooleanPrimitive.class)) {
            // Test 171, the most expensive match: a RealmBooleanPrimitive object is compared
            // against all 170 other models first.
            return clazz.cast(com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmBooleanPrimitiveRealmProxy.RealmBooleanPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmBooleanPrimitive.class), (RealmBooleanPrimitive) object, update, cache, flags));
        } else {
            // Reached only when clazz equals none of the 171 listed models, after all 171
            // comparisons have failed. Examples are a hand-written model subclass that is not a
            // generated proxy, or a model with no branch here. The throw raises the exception that
            // the inherited helper builds from clazz. A model added to the schema without a
            // branch, import and proxy reference here always ends up on this line.
            throw getMissingProxyClassException(clazz);
        }
    }

}
