/*
 * Maps each model class, including many nested model classes, to one EntityClassInfo object and
 * hands that object out through the static from method. The static initializer builds every entry
 * once, when the class is first initialized, and after that the map is only read. A lookup is an
 * exact match on the Class object passed in, so a class with no entry, a subclass of a registered
 * class, or a null argument all yield null. All callers that ask for the same class receive the
 * same shared instance, because nothing here creates a fresh EntityClassInfo per call.
 */
package com.evmemex.datastore.generated.entityclassinfo;

import com.evmemex.datastore.EntityClassInfo;
import com.evmemex.datastore.model.AccountDetails;
import com.evmemex.datastore.model.AccountOnBoardingInfo;
import com.evmemex.datastore.model.AchCreditBankDetail;
import com.evmemex.datastore.model.ActionCard;
import com.evmemex.datastore.model.AddressData;
import com.evmemex.datastore.model.AppVersion;
import com.evmemex.datastore.model.Appointment;
import com.evmemex.datastore.model.Banner;
import com.evmemex.datastore.model.Canvas;
import com.evmemex.datastore.model.CategoryExpense;
import com.evmemex.datastore.model.Client;
import com.evmemex.datastore.model.CommonHeader;
import com.evmemex.datastore.model.CompanyInfo;
import com.evmemex.datastore.model.CompanySettings;
import com.evmemex.datastore.model.CreditMemo;
import com.evmemex.datastore.model.Discount;
import com.evmemex.datastore.model.Document;
import com.evmemex.datastore.model.DocumentHeader;
import com.evmemex.datastore.model.DocumentPresetSettings;
import com.evmemex.datastore.model.Entity;
import com.evmemex.datastore.model.Estimate;
import com.evmemex.datastore.model.Expense;
import com.evmemex.datastore.model.ExpenseContent;
import com.evmemex.datastore.model.Feature;
import com.evmemex.datastore.model.FeaturesOnBoardingInfo;
import com.evmemex.datastore.model.FeedbackFormEntity;
import com.evmemex.datastore.model.File;
import com.evmemex.datastore.model.I2gMoneyContext;
import com.evmemex.datastore.model.Invoice;
import com.evmemex.datastore.model.KeyValue;
import com.evmemex.datastore.model.KeyValueNullable;
import com.evmemex.datastore.model.LegalInfo;
import com.evmemex.datastore.model.LinkedDocument;
import com.evmemex.datastore.model.Money;
import com.evmemex.datastore.model.Notification;
import com.evmemex.datastore.model.PageCta;
import com.evmemex.datastore.model.PaginationInfo;
import com.evmemex.datastore.model.Payable;
import com.evmemex.datastore.model.PaymentsRevenue;
import com.evmemex.datastore.model.PostPurchaseInfo;
import com.evmemex.datastore.model.Preference;
import com.evmemex.datastore.model.Product;
import com.evmemex.datastore.model.PurchaseOrder;
import com.evmemex.datastore.model.QrCodeFirstRunCompleted;
import com.evmemex.datastore.model.Quota;
import com.evmemex.datastore.model.RecurringInvoice;
import com.evmemex.datastore.model.Reference;
import com.evmemex.datastore.model.ResponseMetadata;
import com.evmemex.datastore.model.Settings;
import com.evmemex.datastore.model.StorePurchase;
import com.evmemex.datastore.model.SubscriptionDetails;
import com.evmemex.datastore.model.TaskList;
import com.evmemex.datastore.model.Tax;
import com.evmemex.datastore.model.Time;
import com.evmemex.datastore.model.TimeHeader;
import com.evmemex.datastore.model.TrackedTime;
import com.evmemex.datastore.model.UnmatchedTransaction;
import com.evmemex.datastore.model.User;
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments;
import com.evmemex.datastore.model.jobs.JobsContactData;
import com.evmemex.datastore.model.jobs.JobsData;
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet;
import com.evmemex.datastore.model.secondary.PaymentMethods;
import com.evmemex.datastore.realm.entity.AccountDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.AccountOnBoardingInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.AchCreditBankDetailEntityClassInfo;
import com.evmemex.datastore.realm.entity.AchCreditBankDetailStripeBankDetailEntityClassInfo;
import com.evmemex.datastore.realm.entity.ActionCardEntityClassInfo;
import com.evmemex.datastore.realm.entity.AddressDataBreakdownEntityClassInfo;
import com.evmemex.datastore.realm.entity.AddressDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.AddressDataPositionCoordinatesEntityClassInfo;
import com.evmemex.datastore.realm.entity.AddressDataPositionEntityClassInfo;
import com.evmemex.datastore.realm.entity.AppVersionEntityClassInfo;
import com.evmemex.datastore.realm.entity.AppointmentContentContactEntityClassInfo;
import com.evmemex.datastore.realm.entity.AppointmentContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.AppointmentContentRemindersEntityClassInfo;
import com.evmemex.datastore.realm.entity.AppointmentEntityClassInfo;
import com.evmemex.datastore.realm.entity.BannerEntityClassInfo;
import com.evmemex.datastore.realm.entity.CanvasCanvasConfigEntityClassInfo;
import com.evmemex.datastore.realm.entity.CanvasCanvasEntryEntityClassInfo;
import com.evmemex.datastore.realm.entity.CanvasCtaPlanEntityClassInfo;
import com.evmemex.datastore.realm.entity.CanvasEntityClassInfo;
import com.evmemex.datastore.realm.entity.CategoryExpenseEntityClassInfo;
import com.evmemex.datastore.realm.entity.ClientContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.ClientEntityClassInfo;
import com.evmemex.datastore.realm.entity.ClientTotalEntityClassInfo;
import com.evmemex.datastore.realm.entity.CommonHeaderEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanyInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsClientFinancingPilotEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsDepositDefaultsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsDocumentDepositDefaultsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsEmailDefaultsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsEmailTemplateEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentRemindersEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsAchDebitEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsCardPaymentsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsMerchantFinancingEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsMerchantFinancingSquareCapitalEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsI2gMoneyBankingSettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsI2gMoneyCcpSettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsI2gMoneyEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsI2gMoneyInstantPayoutSettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsPaymentsStripeSettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsTaxYearStartEntityClassInfo;
import com.evmemex.datastore.realm.entity.CompanySettingsWithholdingTaxEntityClassInfo;
import com.evmemex.datastore.realm.entity.CreditMemoEntityClassInfo;
import com.evmemex.datastore.realm.entity.DiscountEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentCalculationEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentCalculationItemEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentCalculationPaymentsDepositEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentCalculationPaymentsEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentCalculationTaxEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentAttachmentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentBillingEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentDepositEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentItemAppliedTaxEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentItemEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentShippingDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentSignatureEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentContentSourceDocumentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentDocumentPreviewDocumentPreviewContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentDocumentPreviewDocumentPreviewHeaderEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentDocumentPreviewEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentHeaderEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentInternalLinkedDocumentEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentInternalLinkedDocumentPreviewEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentLinksEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsDocNumberDocNumberDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsDocNumberEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsNotesEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingAdditionalImageEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingLabelsEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingLogoEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingRemittanceEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentPresetSettingsRenderingTemplateEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentSortableEntityClassInfo;
import com.evmemex.datastore.realm.entity.DocumentStatesEntityClassInfo;
import com.evmemex.datastore.realm.entity.EstimateEntityClassInfo;
import com.evmemex.datastore.realm.entity.EstimateStatesEntityClassInfo;
import com.evmemex.datastore.realm.entity.ExpenseContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.ExpenseEntityClassInfo;
import com.evmemex.datastore.realm.entity.FeatureEntityClassInfo;
import com.evmemex.datastore.realm.entity.FeaturesOnBoardingInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.FeedbackFormEntityEntityClassInfo;
import com.evmemex.datastore.realm.entity.FileEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextActivitiesCalculatedEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsDebitCardEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryBankingProcessingTimeEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpRemainingLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpTotalLimitEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextCcpDetailsCcpPayoutLimitsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextCcpDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextExternalBankAccountEntityClassInfo;
import com.evmemex.datastore.realm.entity.I2gMoneyContextInstantPayoutDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.InvoiceEntityClassInfo;
import com.evmemex.datastore.realm.entity.InvoiceRemindersEntityClassInfo;
import com.evmemex.datastore.realm.entity.InvoiceStatesEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobPortalFileAttachmentsEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobsContactDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobsDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobsDataJobAddressEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobsDataJobNotesEntityClassInfo;
import com.evmemex.datastore.realm.entity.JobsPortalDocumentSnippetEntityClassInfo;
import com.evmemex.datastore.realm.entity.KeyValueEntityClassInfo;
import com.evmemex.datastore.realm.entity.KeyValueNullableEntityClassInfo;
import com.evmemex.datastore.realm.entity.LegalInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.LegalInfoLegalAddressDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.LegalInfoLegalPhoneDataEntityClassInfo;
import com.evmemex.datastore.realm.entity.LegalInfoLegalPhoneDataPhoneBreakdownEntityClassInfo;
import com.evmemex.datastore.realm.entity.LinkedDocumentEntityClassInfo;
import com.evmemex.datastore.realm.entity.MoneyEntityClassInfo;
import com.evmemex.datastore.realm.entity.NotificationEntityClassInfo;
import com.evmemex.datastore.realm.entity.PageCtaEntityClassInfo;
import com.evmemex.datastore.realm.entity.PostPurchaseInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaginationInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.PayablePaymentsDepositTransactionEntityClassInfo;
import com.evmemex.datastore.realm.entity.PayablePaymentsEntityClassInfo;
import com.evmemex.datastore.realm.entity.PayablePaymentsTransactionEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentMethodsEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentsRevenueBankTransferRevenueEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentsRevenueCreditCardRevenueEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentsRevenueEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentsRevenuePaymentsTotalRevenueEntityClassInfo;
import com.evmemex.datastore.realm.entity.PaymentsRevenuePaypalRevenueEntityClassInfo;
import com.evmemex.datastore.realm.entity.PreferenceEntityClassInfo;
import com.evmemex.datastore.realm.entity.ProductContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.ProductEntityClassInfo;
import com.evmemex.datastore.realm.entity.PurchaseOrderEntityClassInfo;
import com.evmemex.datastore.realm.entity.QrCodeFirstRunCompletedEntityClassInfo;
import com.evmemex.datastore.realm.entity.QuotaEntityClassInfo;
import com.evmemex.datastore.realm.entity.RecurringInvoiceEntityClassInfo;
import com.evmemex.datastore.realm.entity.ReferenceEntityClassInfo;
import com.evmemex.datastore.realm.entity.ResponseMetadataEntityClassInfo;
import com.evmemex.datastore.realm.entity.SettingsContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.SettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.SettingsReadOnlySettingsEntityClassInfo;
import com.evmemex.datastore.realm.entity.StorePurchaseEntityClassInfo;
import com.evmemex.datastore.realm.entity.SubscriptionDetailsCurrentPlanBillingDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.SubscriptionDetailsCurrentPlanEntityClassInfo;
import com.evmemex.datastore.realm.entity.SubscriptionDetailsEntityClassInfo;
import com.evmemex.datastore.realm.entity.SubscriptionDetailsPurchaseInfoEntityClassInfo;
import com.evmemex.datastore.realm.entity.TaskListEntityClassInfo;
import com.evmemex.datastore.realm.entity.TaskListTaskItemContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.TaskListTaskItemEntityClassInfo;
import com.evmemex.datastore.realm.entity.TaxEntityClassInfo;
import com.evmemex.datastore.realm.entity.TaxRateEntityClassInfo;
import com.evmemex.datastore.realm.entity.TimeContentBillingClientEntityClassInfo;
import com.evmemex.datastore.realm.entity.TimeContentEntityClassInfo;
import com.evmemex.datastore.realm.entity.TimeEntityClassInfo;
import com.evmemex.datastore.realm.entity.TimeHeaderEntityClassInfo;
import com.evmemex.datastore.realm.entity.TrackedTimeEntityClassInfo;
import com.evmemex.datastore.realm.entity.UnmatchedTransactionEntityClassInfo;
import com.evmemex.datastore.realm.entity.UserEntityClassInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and one static method, so code uses it as
 * EntityClassInfos.from(SomeModel.class) rather than through an instance.
 */
public class EntityClassInfos {
	/**
	 * This is the only constructor and it is private, so code outside this class cannot call new
	 * EntityClassInfos(); none of the class's behaviour needs an instance.
	 */
	private EntityClassInfos() {
		// static access only
	}

	/**
	 * The key is the exact Class object of a model type and the value is the EntityClassInfo
	 * instance for it. The value type is raw, which is why from needs an unchecked cast. The map
	 * is written only in the static block below and read only by from, so its contents are fixed
	 * once class initialization finishes. HashMap keeps no order, so the order of the put calls
	 * has no effect on lookups. A second put for a key already present would replace the earlier
	 * value instead of failing.
	 */
	private static final Map<Class<?>, EntityClassInfo> entityInfosMap = new HashMap<>();

	static {
		// The static block runs once, the first time the class is initialized, for example on the
		// first call to from. Every EntityClassInfo below is constructed eagerly at that point,
		// not on demand. If any of these constructors threw, class initialization would fail with
		// ExceptionInInitializerError and every later use of this class would fail as well, so a
		// constructor added here must not throw. Java's class initialization rules make the map
		// writes done here visible to any thread that later uses the class.
		entityInfosMap.put(AccountDetails.class, new AccountDetailsEntityClassInfo());
		entityInfosMap.put(AccountOnBoardingInfo.class, new AccountOnBoardingInfoEntityClassInfo());
		entityInfosMap.put(AchCreditBankDetail.class, new AchCreditBankDetailEntityClassInfo());
		// Nested types get their own entry. Registering AchCreditBankDetail on the line above does
		// not make its nested bank-detail type resolvable, because from matches only the exact
		// Class object. The value class name joins the outer and nested simple names ahead of the
		// EntityClassInfo suffix.
		entityInfosMap.put(AchCreditBankDetail.StripeBankDetail.class, new AchCreditBankDetailStripeBankDetailEntityClassInfo());
		entityInfosMap.put(ActionCard.class, new ActionCardEntityClassInfo());
		// The entries follow one naming pattern. AddressData maps to AddressDataEntityClassInfo,
		// AddressData.Breakdown maps to AddressDataBreakdownEntityClassInfo, and the two-level
		// AddressData.Position.Coordinates maps to AddressDataPositionCoordinatesEntityClassInfo.
		// Each value name is the dotted path with the dots removed, plus the suffix.
		entityInfosMap.put(AddressData.class, new AddressDataEntityClassInfo());
		entityInfosMap.put(AddressData.Breakdown.class, new AddressDataBreakdownEntityClassInfo());
		entityInfosMap.put(AddressData.Position.class, new AddressDataPositionEntityClassInfo());
		// Each level of a nested path needs its own put. A lookup for
		// AddressData.Position.Coordinates hits only this entry, and the entries for AddressData
		// and AddressData.Position play no part in it.
		entityInfosMap.put(AddressData.Position.Coordinates.class, new AddressDataPositionCoordinatesEntityClassInfo());
		entityInfosMap.put(AppVersion.class, new AppVersionEntityClassInfo());
		// Appointment and its nested Content, Contact and Reminders types are four separate keys.
		// Asking from for Appointment.Content returns the AppointmentContentEntityClassInfo
		// instance, not the one registered for Appointment.
		entityInfosMap.put(Appointment.class, new AppointmentEntityClassInfo());
		// Content is a simple name reused under several outer types in this map: Appointment,
		// Client, Document, Product, Settings, Time and TaskList.TaskItem. Their Class objects
		// differ, so the keys never collide, and the prefixed value class names keep the matching
		// info classes apart.
		entityInfosMap.put(Appointment.Content.class, new AppointmentContentEntityClassInfo());
		entityInfosMap.put(Appointment.Content.Contact.class, new AppointmentContentContactEntityClassInfo());
		entityInfosMap.put(Appointment.Content.Reminders.class, new AppointmentContentRemindersEntityClassInfo());
		entityInfosMap.put(Banner.class, new BannerEntityClassInfo());
		// Canvas and its three nested types follow the same pattern. The doubled word in
		// CanvasCanvasConfigEntityClassInfo comes from the nested type being named CanvasConfig
		// inside Canvas; it does not point to a separate type.
		entityInfosMap.put(Canvas.class, new CanvasEntityClassInfo());
		entityInfosMap.put(Canvas.CanvasConfig.class, new CanvasCanvasConfigEntityClassInfo());
		entityInfosMap.put(Canvas.CanvasEntry.class, new CanvasCanvasEntryEntityClassInfo());
		entityInfosMap.put(Canvas.CtaPlan.class, new CanvasCtaPlanEntityClassInfo());
		entityInfosMap.put(CategoryExpense.class, new CategoryExpenseEntityClassInfo());
		entityInfosMap.put(Client.class, new ClientEntityClassInfo());
		entityInfosMap.put(Client.Content.class, new ClientContentEntityClassInfo());
		// Nested types such as Client.Total need no import of their own, since they are reached
		// through their outer class. Only the info classes, each a top-level class in the
		// realm.entity package, are imported one by one.
		entityInfosMap.put(Client.Total.class, new ClientTotalEntityClassInfo());
		entityInfosMap.put(CommonHeader.class, new CommonHeaderEntityClassInfo());
		entityInfosMap.put(CompanyInfo.class, new CompanyInfoEntityClassInfo());
		// CompanySettings and its nested settings types are registered one by one, down to three
		// levels, as in CompanySettings.Payments.I2gMoney.BankingSettings. Adding a new nested
		// settings type means adding both its info-class import and a put here; without the put,
		// from returns null for it.
		entityInfosMap.put(CompanySettings.class, new CompanySettingsEntityClassInfo());
		entityInfosMap.put(CompanySettings.ClientFinancingPilot.class, new CompanySettingsClientFinancingPilotEntityClassInfo());
		entityInfosMap.put(CompanySettings.DepositDefaults.class, new CompanySettingsDepositDefaultsEntityClassInfo());
		entityInfosMap.put(CompanySettings.DocumentDepositDefaults.class, new CompanySettingsDocumentDepositDefaultsEntityClassInfo());
		entityInfosMap.put(CompanySettings.EmailDefaults.class, new CompanySettingsEmailDefaultsEntityClassInfo());
		entityInfosMap.put(CompanySettings.EmailTemplate.class, new CompanySettingsEmailTemplateEntityClassInfo());
		entityInfosMap.put(CompanySettings.PaymentReminders.class, new CompanySettingsPaymentRemindersEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.class, new CompanySettingsPaymentsEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.AchDebit.class, new CompanySettingsPaymentsAchDebitEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.CardPayments.class, new CompanySettingsPaymentsCardPaymentsEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.I2gMoney.class, new CompanySettingsPaymentsI2gMoneyEntityClassInfo());
		// This line sits between the I2gMoney entry and I2gMoney's own nested types. Since the map
		// is a HashMap, where an entry appears in the block has no effect on lookups.
		entityInfosMap.put(CompanySettings.Payments.MerchantFinancing.class, new CompanySettingsPaymentsMerchantFinancingEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.MerchantFinancing.SquareCapital.class, new CompanySettingsPaymentsMerchantFinancingSquareCapitalEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.I2gMoney.BankingSettings.class, new CompanySettingsPaymentsI2gMoneyBankingSettingsEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.I2gMoney.CcpSettings.class, new CompanySettingsPaymentsI2gMoneyCcpSettingsEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.I2gMoney.InstantPayoutSettings.class, new CompanySettingsPaymentsI2gMoneyInstantPayoutSettingsEntityClassInfo());
		entityInfosMap.put(CompanySettings.Payments.StripeSettings.class, new CompanySettingsPaymentsStripeSettingsEntityClassInfo());
		entityInfosMap.put(CompanySettings.TaxYearStart.class, new CompanySettingsTaxYearStartEntityClassInfo());
		entityInfosMap.put(CompanySettings.WithholdingTax.class, new CompanySettingsWithholdingTaxEntityClassInfo());
		entityInfosMap.put(CreditMemo.class, new CreditMemoEntityClassInfo());
		entityInfosMap.put(Discount.class, new DiscountEntityClassInfo());
		// Document has the most nested entries of any top-level type except I2gMoneyContext. Its
		// Calculation, Content, DocumentPreview, InternalLinkedDocument,
		// InternalLinkedDocumentPreview, Links, Sortable and States types, and some of their
		// children, each have a separate key.
		entityInfosMap.put(Document.class, new DocumentEntityClassInfo());
		entityInfosMap.put(Document.Calculation.class, new DocumentCalculationEntityClassInfo());
		// Document.Calculation.Item and Document.Content.Item further down share the simple name
		// Item but are different classes. They map to DocumentCalculationItemEntityClassInfo and
		// DocumentContentItemEntityClassInfo respectively. Swapping the two values would still
		// compile, because the key type is Class<?> and the value type is raw, and the mix-up
		// would only show when the result is used.
		entityInfosMap.put(Document.Calculation.Item.class, new DocumentCalculationItemEntityClassInfo());
		entityInfosMap.put(Document.Calculation.Payments.class, new DocumentCalculationPaymentsEntityClassInfo());
		// Deposit appears more than once in this map: as Document.Calculation.Payments.Deposit
		// here, as Document.Content.Deposit below, and as DepositTransaction under
		// Payable.Payments. Each is its own key with its own info object.
		entityInfosMap.put(Document.Calculation.Payments.Deposit.class, new DocumentCalculationPaymentsDepositEntityClassInfo());
		entityInfosMap.put(Document.Calculation.Tax.class, new DocumentCalculationTaxEntityClassInfo());
		entityInfosMap.put(Document.Content.class, new DocumentContentEntityClassInfo());
		entityInfosMap.put(Document.Content.Attachment.class, new DocumentContentAttachmentEntityClassInfo());
		entityInfosMap.put(Document.Content.Billing.class, new DocumentContentBillingEntityClassInfo());
		entityInfosMap.put(Document.Content.Deposit.class, new DocumentContentDepositEntityClassInfo());
		entityInfosMap.put(Document.Content.Item.class, new DocumentContentItemEntityClassInfo());
		// AppliedTax is reached through Document.Content.Item, three levels down from Document,
		// and its value class name carries all four names.
		entityInfosMap.put(Document.Content.Item.AppliedTax.class, new DocumentContentItemAppliedTaxEntityClassInfo());
		entityInfosMap.put(Document.Content.ShippingDetails.class, new DocumentContentShippingDetailsEntityClassInfo());
		entityInfosMap.put(Document.Content.Signature.class, new DocumentContentSignatureEntityClassInfo());
		entityInfosMap.put(Document.Content.SourceDocument.class, new DocumentContentSourceDocumentEntityClassInfo());
		// The value class name repeats Document because the nested type is itself called
		// DocumentPreview. Its two children, DocumentPreviewContent and DocumentPreviewHeader,
		// repeat it again in the next two value names.
		entityInfosMap.put(Document.DocumentPreview.class, new DocumentDocumentPreviewEntityClassInfo());
		entityInfosMap.put(Document.DocumentPreview.DocumentPreviewContent.class, new DocumentDocumentPreviewDocumentPreviewContentEntityClassInfo());
		entityInfosMap.put(Document.DocumentPreview.DocumentPreviewHeader.class, new DocumentDocumentPreviewDocumentPreviewHeaderEntityClassInfo());
		// As a key, Document.InternalLinkedDocument has no tie to the top-level LinkedDocument
		// registered further down. From matches each Class object separately, so neither entry
		// stands in for the other.
		entityInfosMap.put(Document.InternalLinkedDocument.class, new DocumentInternalLinkedDocumentEntityClassInfo());
		entityInfosMap.put(Document.InternalLinkedDocumentPreview.class, new DocumentInternalLinkedDocumentPreviewEntityClassInfo());
		entityInfosMap.put(Document.Links.class, new DocumentLinksEntityClassInfo());
		entityInfosMap.put(Document.Sortable.class, new DocumentSortableEntityClassInfo());
		// Document.States, Estimate.States and Invoice.States are three distinct nested classes
		// with three entries. Looking up one of them never returns another's info object.
		entityInfosMap.put(Document.States.class, new DocumentStatesEntityClassInfo());
		entityInfosMap.put(DocumentHeader.class, new DocumentHeaderEntityClassInfo());
		// DocumentPresetSettings is a separate top-level model from Document, with its own nested
		// DocNumber, Notes and Rendering branches. Rendering alone contributes six entries: one
		// for itself and one for each of its five nested types.
		entityInfosMap.put(DocumentPresetSettings.class, new DocumentPresetSettingsEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.DocNumber.class, new DocumentPresetSettingsDocNumberEntityClassInfo());
		// DocNumberData is nested inside DocNumber, which is itself nested in
		// DocumentPresetSettings. As with every nested type here, a missing entry for it would
		// make from return null for that class even while the outer entries are present.
		entityInfosMap.put(DocumentPresetSettings.DocNumber.DocNumberData.class, new DocumentPresetSettingsDocNumberDocNumberDataEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Notes.class, new DocumentPresetSettingsNotesEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.class, new DocumentPresetSettingsRenderingEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.AdditionalImage.class, new DocumentPresetSettingsRenderingAdditionalImageEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.Labels.class, new DocumentPresetSettingsRenderingLabelsEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.Logo.class, new DocumentPresetSettingsRenderingLogoEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.Remittance.class, new DocumentPresetSettingsRenderingRemittanceEntityClassInfo());
		entityInfosMap.put(DocumentPresetSettings.Rendering.Template.class, new DocumentPresetSettingsRenderingTemplateEntityClassInfo());
		entityInfosMap.put(Estimate.class, new EstimateEntityClassInfo());
		entityInfosMap.put(Estimate.States.class, new EstimateStatesEntityClassInfo());
		// Expense and ExpenseContent are two top-level model classes, unlike the nested Content
		// types of Client or Product. Each is imported directly and has its own key, with no outer
		// prefix in the value name.
		entityInfosMap.put(Expense.class, new ExpenseEntityClassInfo());
		entityInfosMap.put(ExpenseContent.class, new ExpenseContentEntityClassInfo());
		entityInfosMap.put(Feature.class, new FeatureEntityClassInfo());
		entityInfosMap.put(FeaturesOnBoardingInfo.class, new FeaturesOnBoardingInfoEntityClassInfo());
		// The value class name doubles the word Entity because it is built from the model class
		// name FeedbackFormEntity plus the usual EntityClassInfo suffix.
		entityInfosMap.put(FeedbackFormEntity.class, new FeedbackFormEntityEntityClassInfo());
		// File here is the model type imported from com.evmemex.datastore.model, not
		// java.io.File. Importing java.io.File into this file would clash with that import.
		// Document and Time likewise resolve to the model package, not to any platform type of the
		// same name.
		entityInfosMap.put(File.class, new FileEntityClassInfo());
		// I2gMoneyContext has the largest tree in the map. Its entries below go up to five levels
		// deep, and each level, including every remaining-limit and total-limit holder, has its
		// own put.
		entityInfosMap.put(I2gMoneyContext.class, new I2gMoneyContextEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.ActivitiesCalculated.class, new I2gMoneyContextActivitiesCalculatedEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.class, new I2gMoneyContextBankingDetailsEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.DebitCard.class, new I2gMoneyContextBankingDetailsDebitCardEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccount.class, new I2gMoneyContextBankingDetailsPartnerBankAccountEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryBankingProcessingTimeEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsEntityClassInfo());
		// This is the naming at the deepest level. The dotted path
		// I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit
		// becomes the value class name by dropping the dots and appending EntityClassInfo, which
		// is why these value names run so long.
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsDepositsCardLimitsDepositsTotalLimitEntityClassInfo());
		// Purchases and Withdrawals mirror the Deposits branch above. Each has one entry for the
		// branch and one each for its remaining-limit and total-limit types, giving six entries
		// over the next six lines.
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsPurchasesCardLimitsPurchasesTotalLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingCardLimitsCardLimitsWithdrawalsCardLimitsWithdrawalsTotalLimitEntityClassInfo());
		// Inbound and Outbound limits under PartnerBankAccountSummary follow the same three-entry
		// pattern per branch: the branch itself, then its remaining-limit and total-limit types.
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingInboundInboundTotalLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit.class, new I2gMoneyContextBankingDetailsPartnerBankAccountSummaryI2gBankingOutboundOutboundTotalLimitEntityClassInfo());
		// CcpDetails is a sibling of BankingDetails directly under I2gMoneyContext. Its payout
		// limits repeat the branch, remaining-limit and total-limit shape used for the banking
		// limits.
		entityInfosMap.put(I2gMoneyContext.CcpDetails.class, new I2gMoneyContextCcpDetailsEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.CcpDetails.CcpPayoutLimits.class, new I2gMoneyContextCcpDetailsCcpPayoutLimitsEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit.class, new I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpRemainingLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit.class, new I2gMoneyContextCcpDetailsCcpPayoutLimitsCcpTotalLimitEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.ExternalBankAccount.class, new I2gMoneyContextExternalBankAccountEntityClassInfo());
		entityInfosMap.put(I2gMoneyContext.InstantPayoutDetails.class, new I2gMoneyContextInstantPayoutDetailsEntityClassInfo());
		// Invoice registers two nested types, Reminders and States. RecurringInvoice further down
		// is a separate top-level class with its own entry, and a lookup for it does not fall back
		// to this one.
		entityInfosMap.put(Invoice.class, new InvoiceEntityClassInfo());
		entityInfosMap.put(Invoice.Reminders.class, new InvoiceRemindersEntityClassInfo());
		entityInfosMap.put(Invoice.States.class, new InvoiceStatesEntityClassInfo());
		// The jobs types come from the model.jobs subpackage, and PaymentMethods comes from
		// model.secondary. The package of a model class has no bearing on lookup, since the key is
		// the Class object itself. All their info classes come from the same realm.entity package
		// as the rest.
		entityInfosMap.put(JobPortalFileAttachments.class, new JobPortalFileAttachmentsEntityClassInfo());
		entityInfosMap.put(JobsContactData.class, new JobsContactDataEntityClassInfo());
		entityInfosMap.put(JobsData.class, new JobsDataEntityClassInfo());
		entityInfosMap.put(JobsData.JobAddress.class, new JobsDataJobAddressEntityClassInfo());
		entityInfosMap.put(JobsData.JobNotes.class, new JobsDataJobNotesEntityClassInfo());
		entityInfosMap.put(JobsPortalDocumentSnippet.class, new JobsPortalDocumentSnippetEntityClassInfo());
		// KeyValue and KeyValueNullable are separate classes with separate entries, and from does
		// not relate one to the other.
		entityInfosMap.put(KeyValue.class, new KeyValueEntityClassInfo());
		entityInfosMap.put(KeyValueNullable.class, new KeyValueNullableEntityClassInfo());
		// LegalInfo nests LegalAddressData and LegalPhoneData, and PhoneBreakdown sits one level
		// further under LegalPhoneData. AddressData near the top of the block is a different class
		// from LegalInfo.LegalAddressData and gets no lookups meant for it.
		entityInfosMap.put(LegalInfo.class, new LegalInfoEntityClassInfo());
		entityInfosMap.put(LegalInfo.LegalAddressData.class, new LegalInfoLegalAddressDataEntityClassInfo());
		entityInfosMap.put(LegalInfo.LegalPhoneData.class, new LegalInfoLegalPhoneDataEntityClassInfo());
		entityInfosMap.put(LegalInfo.LegalPhoneData.PhoneBreakdown.class, new LegalInfoLegalPhoneDataPhoneBreakdownEntityClassInfo());
		entityInfosMap.put(LinkedDocument.class, new LinkedDocumentEntityClassInfo());
		entityInfosMap.put(Money.class, new MoneyEntityClassInfo());
		entityInfosMap.put(Notification.class, new NotificationEntityClassInfo());
		entityInfosMap.put(PageCta.class, new PageCtaEntityClassInfo());
		entityInfosMap.put(PaginationInfo.class, new PaginationInfoEntityClassInfo());
		// Only the nested Payable.Payments branch is registered: Payments itself and its
		// DepositTransaction and Transaction types. Payable.class has no key in this map, so from
		// returns null for it.
		entityInfosMap.put(Payable.Payments.class, new PayablePaymentsEntityClassInfo());
		entityInfosMap.put(Payable.Payments.DepositTransaction.class, new PayablePaymentsDepositTransactionEntityClassInfo());
		entityInfosMap.put(Payable.Payments.Transaction.class, new PayablePaymentsTransactionEntityClassInfo());
		entityInfosMap.put(PaymentMethods.class, new PaymentMethodsEntityClassInfo());
		entityInfosMap.put(PaymentsRevenue.class, new PaymentsRevenueEntityClassInfo());
		entityInfosMap.put(PaymentsRevenue.BankTransferRevenue.class, new PaymentsRevenueBankTransferRevenueEntityClassInfo());
		entityInfosMap.put(PaymentsRevenue.CreditCardRevenue.class, new PaymentsRevenueCreditCardRevenueEntityClassInfo());
		entityInfosMap.put(PaymentsRevenue.PaymentsTotalRevenue.class, new PaymentsRevenuePaymentsTotalRevenueEntityClassInfo());
		// PostPurchaseInfo sits between two PaymentsRevenue entries rather than in alphabetical
		// order. This has no effect, because a HashMap lookup does not depend on insertion order.
		entityInfosMap.put(PostPurchaseInfo.class, new PostPurchaseInfoEntityClassInfo());
		entityInfosMap.put(PaymentsRevenue.PaypalRevenue.class, new PaymentsRevenuePaypalRevenueEntityClassInfo());
		entityInfosMap.put(Preference.class, new PreferenceEntityClassInfo());
		entityInfosMap.put(Product.class, new ProductEntityClassInfo());
		entityInfosMap.put(Product.Content.class, new ProductContentEntityClassInfo());
		entityInfosMap.put(PurchaseOrder.class, new PurchaseOrderEntityClassInfo());
		entityInfosMap.put(QrCodeFirstRunCompleted.class, new QrCodeFirstRunCompletedEntityClassInfo());
		entityInfosMap.put(Quota.class, new QuotaEntityClassInfo());
		entityInfosMap.put(RecurringInvoice.class, new RecurringInvoiceEntityClassInfo());
		entityInfosMap.put(Reference.class, new ReferenceEntityClassInfo());
		entityInfosMap.put(ResponseMetadata.class, new ResponseMetadataEntityClassInfo());
		// Settings registers its nested Content and ReadOnlySettings types alongside itself. It is
		// a different class from CompanySettings and DocumentPresetSettings, which have their own
		// trees above.
		entityInfosMap.put(Settings.class, new SettingsEntityClassInfo());
		entityInfosMap.put(Settings.Content.class, new SettingsContentEntityClassInfo());
		entityInfosMap.put(Settings.ReadOnlySettings.class, new SettingsReadOnlySettingsEntityClassInfo());
		entityInfosMap.put(StorePurchase.class, new StorePurchaseEntityClassInfo());
		// SubscriptionDetails nests CurrentPlan and PurchaseInfo, and BillingDetails sits a
		// further level down under CurrentPlan. The top-level PostPurchaseInfo registered earlier
		// is a different class from SubscriptionDetails.PurchaseInfo.
		entityInfosMap.put(SubscriptionDetails.class, new SubscriptionDetailsEntityClassInfo());
		entityInfosMap.put(SubscriptionDetails.CurrentPlan.class, new SubscriptionDetailsCurrentPlanEntityClassInfo());
		entityInfosMap.put(SubscriptionDetails.CurrentPlan.BillingDetails.class, new SubscriptionDetailsCurrentPlanBillingDetailsEntityClassInfo());
		entityInfosMap.put(SubscriptionDetails.PurchaseInfo.class, new SubscriptionDetailsPurchaseInfoEntityClassInfo());
		// TaskList reaches two levels, with TaskItem under TaskList and Content under TaskItem,
		// which gives the value name TaskListTaskItemContentEntityClassInfo.
		entityInfosMap.put(TaskList.class, new TaskListEntityClassInfo());
		entityInfosMap.put(TaskList.TaskItem.class, new TaskListTaskItemEntityClassInfo());
		entityInfosMap.put(TaskList.TaskItem.Content.class, new TaskListTaskItemContentEntityClassInfo());
		entityInfosMap.put(Tax.class, new TaxEntityClassInfo());
		entityInfosMap.put(Tax.Rate.class, new TaxRateEntityClassInfo());
		// Time registers Time.Content and Time.Content.BillingClient. TimeHeader and TrackedTime
		// on the following lines are top-level classes with their own keys, not types nested in
		// Time.
		entityInfosMap.put(Time.class, new TimeEntityClassInfo());
		entityInfosMap.put(Time.Content.class, new TimeContentEntityClassInfo());
		entityInfosMap.put(Time.Content.BillingClient.class, new TimeContentBillingClientEntityClassInfo());
		entityInfosMap.put(TimeHeader.class, new TimeHeaderEntityClassInfo());
		entityInfosMap.put(TrackedTime.class, new TrackedTimeEntityClassInfo());
		entityInfosMap.put(UnmatchedTransaction.class, new UnmatchedTransactionEntityClassInfo());
		// This is the last put. Once the static block ends, this class never writes the map again,
		// so any model class not listed up to here makes from return null.
		entityInfosMap.put(User.class, new UserEntityClassInfo());
	}

	/**
	 * Returns the shared EntityClassInfo registered for exactly clazz, typed to the caller's T;
	 * for example, from(Invoice.class) returns the InvoiceEntityClassInfo built in the static
	 * block. The map stores raw values, so handing one back as EntityClassInfo<T> is an unchecked
	 * conversion, and the annotation silences that warning. Because generics are erased, no check
	 * happens at run time, so the result is only as right as the put that paired the model class
	 * with its info class. The bound T extends Entity limits what callers can pass, while the map
	 * itself accepts any class as a key.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityClassInfo<T> from(final Class<T> clazz) {
		// A null class returns null at once, without reaching the map. Callers therefore get the
		// same null for a null argument as for an unregistered class and cannot tell the two apart
		// from the result.
		if(clazz == null) {
			return null;
		}

		// The lookup uses Class equality, which for Class objects is identity, so only the exact
		// registered class matches. A subclass of Invoice, for instance, would get null here,
		// because the map is not searched up the superclass chain.
		final EntityClassInfo<T> entityClassInfo = entityInfosMap.get(clazz);

		// A hit returns the single instance created during class initialization, so every caller
		// shares that object and any state it holds.
		if(entityClassInfo != null) {
			return entityClassInfo;
		}

		// Reached when clazz has no entry. No exception is thrown for an unknown model class, so
		// callers must handle null.
		return null;
	}
}
