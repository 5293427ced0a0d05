/*
 * Turns an Android layout resource id plus an inflated root view into the matching view data
 * binding object, and also answers reverse lookups from tag strings and from binding-variable ids.
 * getDataBinder maps the R.layout id to a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of seven switch methods, each covering a block of 50 internal ids. In that
 * method, each case checks the root view's tag string before it constructs its binding class.
 * getLayoutId and convertBrIdToString read the two nested static tables, and collectDependencies
 * lists three further mappers. Every table is filled once in a static initializer and is only read
 * after that.
 */
package com.evmemex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.app.databinding.ActivityBottomSheetBindingImpl;
import com.evmemex.app.databinding.ActivityMainBindingImpl;
import com.evmemex.app.databinding.DatabindingHomeSectionTitleBindingImpl;
import com.evmemex.app.databinding.DatabindingInsightContainerBindingImpl;
import com.evmemex.app.databinding.DatabindingInvoiceBreakdownBindingImpl;
import com.evmemex.app.databinding.DialogDurationPickerBindingImpl;
import com.evmemex.app.databinding.DialogItemEditTextBindingImpl;
import com.evmemex.app.databinding.DialogItemTextWithCheckboxBindingImpl;
import com.evmemex.app.databinding.DialogNumberPickerBindingImpl;
import com.evmemex.app.databinding.DrawerAccountHeaderBindingImpl;
import com.evmemex.app.databinding.GridItemColourBindingImpl;
import com.evmemex.app.databinding.GridItemLogoBindingImpl;
import com.evmemex.app.databinding.IncludeActionBottomSheetListBindingImpl;
import com.evmemex.app.databinding.IncludeActionLabelBindingImpl;
import com.evmemex.app.databinding.IncludeBreakdownTotalBindingImpl;
import com.evmemex.app.databinding.IncludeCardsRowBindingImpl;
import com.evmemex.app.databinding.IncludeComponentSwipeAffordanceBindingImpl;
import com.evmemex.app.databinding.PageVerifyAccountBindingImpl;
import com.evmemex.app.databinding.PageSurveyPostPurchaseBindingImpl;
import com.evmemex.app.databinding.IncludeClientProfileQuickActionBindingImpl;
import com.evmemex.app.databinding.IncludeCommonListItemDocumentBindingImpl;
import com.evmemex.app.databinding.IncludeComponentCheckboxBindingImpl;
import com.evmemex.app.databinding.IncludeComponentClientGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentClientProfileGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentDocumentGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentExpenseGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentHomeMetricsBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsCardBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsDashboardListBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsLinkBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsSummaryBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsTextBindingImpl;
import com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBindingImpl;
import com.evmemex.app.databinding.IncludeComponentStatementFilterBindingImpl;
import com.evmemex.app.databinding.IncludeComponentTrackedTimeGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeEditDocumentItemQuantityPriceBindingImpl;
import com.evmemex.app.databinding.IncludeEditDocumentItemQuantityRateAmountBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateNewBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyTabState2BindingImpl;
import com.evmemex.app.databinding.IncludeEmptyTabStateBindingImpl;
import com.evmemex.app.databinding.IncludeFeatureHighlightBarBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowFooterBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleMapBindingImpl;
import com.evmemex.app.databinding.IncludeFloatingActionBarContentBindingImpl;
import com.evmemex.app.databinding.IncludeInputCheckboxWithTextBindingImpl;
import com.evmemex.app.databinding.IncludeInputFakeSpinnerBindingImpl;
import com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBindingImpl;
import com.evmemex.app.databinding.IncludeInputLabelBindingImpl;
import com.evmemex.app.databinding.IncludeInputMoneyBindingImpl;
import com.evmemex.app.databinding.IncludeInputMoneyHalfWidthBindingImpl;
import com.evmemex.app.databinding.IncludeInputPasswordBindingImpl;
import com.evmemex.app.databinding.IncludeInputQuantityBindingImpl;
import com.evmemex.app.databinding.IncludeInputSpinnerBindingImpl;
import com.evmemex.app.databinding.IncludeInputSwitchBindingImpl;
import com.evmemex.app.databinding.IncludeInputSwitchWithDescriptionBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextAutocompleteBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextLargeBindingImpl;
import com.evmemex.app.databinding.IncludeInputTextWithIconOnEndBindingImpl;
import com.evmemex.app.databinding.IncludeItemLeftRightTextBindingImpl;
import com.evmemex.app.databinding.IncludeItemTodayReportBindingImpl;
import com.evmemex.app.databinding.IncludeListItemClientGenericBindingImpl;
import com.evmemex.app.databinding.IncludeListItemGenericWithDividerBindingImpl;
import com.evmemex.app.databinding.IncludeListItemGenericWithDividerForDocumentBindingImpl;
import com.evmemex.app.databinding.IncludeListItemVerticalGenericBindingImpl;
import com.evmemex.app.databinding.IncludeLoginSocialButtonsBindingImpl;
import com.evmemex.app.databinding.IncludePaymentOptionsBindingImpl;
import com.evmemex.app.databinding.IncludeProgressHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeSearchEmptyStateBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderBillableTimeBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderStickyBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderTodayBindingImpl;
import com.evmemex.app.databinding.IncludeSectionHeaderTrackedTimeListBindingImpl;
import com.evmemex.app.databinding.IncludeSignupSocialButtonsBindingImpl;
import com.evmemex.app.databinding.IncludeSortFilterRowBindingImpl;
import com.evmemex.app.databinding.IncludeSubscriptionDetailsQuotaBindingImpl;
import com.evmemex.app.databinding.IncludeTappableItemRowBindingImpl;
import com.evmemex.app.databinding.IncludeTappableToggleRow2BindingImpl;
import com.evmemex.app.databinding.IncludeTappableToggleRowBindingImpl;
import com.evmemex.app.databinding.IncludeTitleSubtitleImageViewBindingImpl;
import com.evmemex.app.databinding.IncludeTodayFeedbackBindingImpl;
import com.evmemex.app.databinding.IncludeTodayLockBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarFlatBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarTempRebarBindingImpl;
import com.evmemex.app.databinding.IncludeToolbarWithTabsBindingImpl;
import com.evmemex.app.databinding.IncludeUnitTypeBindingImpl;
import com.evmemex.app.databinding.ListItemAbandonedInvoiceCardBindingImpl;
import com.evmemex.app.databinding.ListItemActionCardBindingImpl;
import com.evmemex.app.databinding.ListItemAlertBannerBindingImpl;
import com.evmemex.app.databinding.ListItemAttachmentCameraBindingImpl;
import com.evmemex.app.databinding.ListItemAttachmentImageBindingImpl;
import com.evmemex.app.databinding.ListItemBankingOnboardingBindingImpl;
import com.evmemex.app.databinding.ListItemBottomSheetMenuItemBindingImpl;
import com.evmemex.app.databinding.ListItemCashflowIanavCardBindingImpl;
import com.evmemex.app.databinding.ListItemCategoriesExpensesItemBindingImpl;
import com.evmemex.app.databinding.ListItemClientVerticalBindingImpl;
import com.evmemex.app.databinding.ListItemColorsDividerBindingImpl;
import com.evmemex.app.databinding.ListItemColorsSpaceBindingImpl;
import com.evmemex.app.databinding.ListItemCompanyBindingImpl;
import com.evmemex.app.databinding.ListItemCustomerBindingImpl;
import com.evmemex.app.databinding.ListItemDiscountBindingImpl;
import com.evmemex.app.databinding.ListItemDiscountForDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentItemTaxBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionErrorBindingImpl;
import com.evmemex.app.databinding.ListItemDocumentPaymentOptionToggleBindingImpl;
import com.evmemex.app.databinding.ListItemDueDatePickerBindingImpl;
import com.evmemex.app.databinding.ListItemEstimateStatusBindingImpl;
import com.evmemex.app.databinding.ListItemExpenseCategoryBindingImpl;
import com.evmemex.app.databinding.ListItemExpenseItemBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentBusinessNameBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentEmptyDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemHomeExperimentLoadingDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemHomeHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemHomeMetricsPageBindingImpl;
import com.evmemex.app.databinding.ListItemInstantPayoutCardBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceAttachmentBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceButtonBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceButtonSecondaryBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceClientBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCommonLabelBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCommonTextBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceCompanyDisabledBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceDividerBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceDueDateBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceExpenseItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceHeadingBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceItemTaxBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceMultilineTextBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSetupOnlinePaymentsCardBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceShippingAddressBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSpaceBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSpinnerBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceSubtotalBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTaxBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTaxRateBreakdownItemBindingImpl;
import com.evmemex.app.databinding.ListItemInvoiceTextLayoutBindingImpl;
import com.evmemex.app.databinding.ListItemKeyValueRawBindingImpl;
import com.evmemex.app.databinding.ListItemLogoColorsHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemProductBindingImpl;
import com.evmemex.app.databinding.ListItemRecyclerHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemReportListItemBindingImpl;
import com.evmemex.app.databinding.ListItemReviewBindingImpl;
import com.evmemex.app.databinding.ListItemReviewSummaryBindingImpl;
import com.evmemex.app.databinding.ListItemRightCheckboxBindingImpl;
import com.evmemex.app.databinding.ListItemSearchFooterBindingImpl;
import com.evmemex.app.databinding.ListItemSearchHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemSettingAccountHeaderBindingImpl;
import com.evmemex.app.databinding.ListItemSettingActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingActionImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingAddBindingImpl;
import com.evmemex.app.databinding.ListItemSettingBindingImpl;
import com.evmemex.app.databinding.ListItemSettingButtonBindingImpl;
import com.evmemex.app.databinding.ListItemSettingDatePickerBindingImpl;
import com.evmemex.app.databinding.ListItemSettingDividerBindingImpl;
import com.evmemex.app.databinding.ListItemSettingFooterBindingImpl;
import com.evmemex.app.databinding.ListItemSettingHeadingBindingImpl;
import com.evmemex.app.databinding.ListItemSettingImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingImageToggleBindingImpl;
import com.evmemex.app.databinding.ListItemSettingLabelSummaryValueBindingImpl;
import com.evmemex.app.databinding.ListItemSettingLabelValueActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingPaymentMethodBindingImpl;
import com.evmemex.app.databinding.ListItemSettingPaymentMethodErrorBindingImpl;
import com.evmemex.app.databinding.ListItemSettingRadioBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticImageBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextCardBindingImpl;
import com.evmemex.app.databinding.ListItemSettingStaticTextHyperlinkBindingImpl;
import com.evmemex.app.databinding.ListItemSettingTertiaryActionBindingImpl;
import com.evmemex.app.databinding.ListItemSettingToggleBindingImpl;
import com.evmemex.app.databinding.ListItemSettingToggleCreditCardBindingImpl;
import com.evmemex.app.databinding.ListItemSettingVerticalSpaceBindingImpl;
import com.evmemex.app.databinding.ListItemSettingWatermarkBindingImpl;
import com.evmemex.app.databinding.ListItemStripeNextBestActionBannerBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestedAddressBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestedAddressNoPermissionBindingImpl;
import com.evmemex.app.databinding.ListItemSuggestionBindingImpl;
import com.evmemex.app.databinding.ListItemTaskCardBindingImpl;
import com.evmemex.app.databinding.ListItemTaxAccumulativeBindingImpl;
import com.evmemex.app.databinding.ListItemTaxRateBindingImpl;
import com.evmemex.app.databinding.ListItemTaxRateEditBindingImpl;
import com.evmemex.app.databinding.ListItemTemplateCarouselBindingImpl;
import com.evmemex.app.databinding.ListItemTicketAttachmentBindingImpl;
import com.evmemex.app.databinding.ListItemTimeItemBindingImpl;
import com.evmemex.app.databinding.ListItemTodayDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemTodayDocumentHistoryBindingImpl;
import com.evmemex.app.databinding.ListItemZombieBindingImpl;
import com.evmemex.app.databinding.ListItemZombieNoteBindingImpl;
import com.evmemex.app.databinding.OfflineStateInterstitialBindingImpl;
import com.evmemex.app.databinding.PageAddressFieldBindingImpl;
import com.evmemex.app.databinding.PageAppointmentDetailsBindingImpl;
import com.evmemex.app.databinding.PageAppointmentEditBindingImpl;
import com.evmemex.app.databinding.PageAppointmentScheduleContainerBindingImpl;
import com.evmemex.app.databinding.PageBottomSheetMainBindingImpl;
import com.evmemex.app.databinding.PageCcTrialNativeBindingImpl;
import com.evmemex.app.databinding.PageClientBankTransferDetailsBindingImpl;
import com.evmemex.app.databinding.PageClientListBindingImpl;
import com.evmemex.app.databinding.PageClientProfileBindingImpl;
import com.evmemex.app.databinding.PageColourSelectionBindingImpl;
import com.evmemex.app.databinding.PageCompanyListBindingImpl;
import com.evmemex.app.databinding.PageCompanyProfile2BindingImpl;
import com.evmemex.app.databinding.PageCompanyProfileBindingImpl;
import com.evmemex.app.databinding.PageCopyToBindingImpl;
import com.evmemex.app.databinding.PageDateDurationListBindingImpl;
import com.evmemex.app.databinding.PageDocumentActionsPreviewBindingImpl;
import com.evmemex.app.databinding.PageDocumentEditSignatureBindingImpl;
import com.evmemex.app.databinding.PageDocumentEditSignatureBindingLandImpl;
import com.evmemex.app.databinding.PageDocumentListBindingImpl;
import com.evmemex.app.databinding.PageDocumentSignActionBindingImpl;
import com.evmemex.app.databinding.PageDocumentSignBindingImpl;
import com.evmemex.app.databinding.PageDueDatePickerBindingImpl;
import com.evmemex.app.databinding.PageEditAppointmentContactBindingImpl;
import com.evmemex.app.databinding.PageEditAttachmentBindingImpl;
import com.evmemex.app.databinding.PageEditClientBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentClientBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentCustomFieldsBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentDetailsBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentItemBindingImpl;
import com.evmemex.app.databinding.PageEditDocumentPaymentRequestBindingImpl;
import com.evmemex.app.databinding.PageEditExpenseBindingImpl;
import com.evmemex.app.databinding.PageEditProductBindingImpl;
import com.evmemex.app.databinding.PageEditShippingDetailsBindingImpl;
import com.evmemex.app.databinding.PageEditTaxBindingImpl;
import com.evmemex.app.databinding.PageEditTaxDetailsBindingImpl;
import com.evmemex.app.databinding.PageExpensesBindingImpl;
import com.evmemex.app.databinding.PageFeedbackSurveyBindingImpl;
import com.evmemex.app.databinding.PageFtuOnboardingBindingImpl;
import com.evmemex.app.databinding.PageGlobalSearchBindingImpl;
import com.evmemex.app.databinding.PageHomeBindingImpl;
import com.evmemex.app.databinding.PageImageListBindingImpl;
import com.evmemex.app.databinding.PageImagePreviewBindingImpl;
import com.evmemex.app.databinding.PageInAppEmailBindingImpl;
import com.evmemex.app.databinding.PageInvoiceChargeCardBindingImpl;
import com.evmemex.app.databinding.PageInvoicePaymentHistoryBindingImpl;
import com.evmemex.app.databinding.PageInvoiceRecordTransactionBindingImpl;
import com.evmemex.app.databinding.PageItemsListBindingImpl;
import com.evmemex.app.databinding.PageLogoDesignBindingImpl;
import com.evmemex.app.databinding.PageLogoPositionBindingImpl;
import com.evmemex.app.databinding.PageMainBindingImpl;
import com.evmemex.app.databinding.PageMatchPaymentBindingImpl;
import com.evmemex.app.databinding.PageNotificationsBindingImpl;
import com.evmemex.app.databinding.PageOffersBindingImpl;
import com.evmemex.app.databinding.PageOpenTextFieldBindingImpl;
import com.evmemex.app.databinding.PageOpenTicketBindingImpl;
import com.evmemex.app.databinding.PageOptOutTrialWebViewBindingImpl;
import com.evmemex.app.databinding.PagePreviewCropBindingImpl;
import com.evmemex.app.databinding.PageProductListBindingImpl;
import com.evmemex.app.databinding.PageReferafriendBindingImpl;
import com.evmemex.app.databinding.PageRendererBindingImpl;
import com.evmemex.app.databinding.PageReportDashboardBindingImpl;
import com.evmemex.app.databinding.PageReportListBindingImpl;
import com.evmemex.app.databinding.PageReportViewBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterDateBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterNonDateBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterNonDateCustomBindingImpl;
import com.evmemex.app.databinding.PageRequestReviewClientBindingImpl;
import com.evmemex.app.databinding.PageSettingsBindingImpl;
import com.evmemex.app.databinding.PageSettingsEditEmailTemplateBindingImpl;
import com.evmemex.app.databinding.PageSettingsNoPaddingBindingImpl;
import com.evmemex.app.databinding.PageSettingsTemplateEditorBindingImpl;
import com.evmemex.app.databinding.PageSettingsWatermarkSelectionBindingImpl;
import com.evmemex.app.databinding.PageSheetLoadingBindingImpl;
import com.evmemex.app.databinding.PageSignupProcessBindingImpl;
import com.evmemex.app.databinding.PageSplashBindingImpl;
import com.evmemex.app.databinding.PageSplashErrorBindingImpl;
import com.evmemex.app.databinding.PageStatementViewBindingImpl;
import com.evmemex.app.databinding.PageSunsetBindingImpl;
import com.evmemex.app.databinding.PageTemplateCarouselBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorLogoSetupBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorNavBindingImpl;
import com.evmemex.app.databinding.PageTimeBillToInvoiceBindingImpl;
import com.evmemex.app.databinding.PageTodayBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeCreateBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeEditBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeListBindingImpl;
import com.evmemex.app.databinding.PageUnmatchedTransactionsListBindingImpl;
import com.evmemex.app.databinding.PageViewZombieDocumentBindingImpl;
import com.evmemex.app.databinding.PageViewZombieSubpageBindingImpl;
import com.evmemex.app.databinding.PageWebviewBindingImpl;
import com.evmemex.app.databinding.PageZombieListBindingImpl;
import com.evmemex.app.databinding.SettingItemKeyValueDialogBindingImpl;
import com.evmemex.app.databinding.SettingsItemButtonInfoBindingImpl;
import com.evmemex.app.databinding.WidgetAttachmentImageBindingImpl;
import com.evmemex.app.databinding.WidgetDiscount2BindingImpl;
import com.evmemex.app.databinding.WidgetDiscountBindingImpl;
import com.evmemex.app.databinding.WidgetDiscountForDocumentBindingImpl;
import com.evmemex.app.databinding.WidgetFloatingSearchBarBindingImpl;
import com.evmemex.app.databinding.ListItemAppointmentBindingImpl;
import com.evmemex.app.databinding.ListItemCarouselItemBindingImpl;
import com.evmemex.app.databinding.ListItemHomeCardBindingImpl;
import com.evmemex.app.databinding.ListItemInvoicePaymentTransactionBindingImpl;
import com.evmemex.app.databinding.ListItemNotificationBindingImpl;
import com.evmemex.app.databinding.ListItemPaymentsSectionForDocumentBindingImpl;
import com.evmemex.app.databinding.ListItemSettingRocketLoansBindingImpl;
import com.evmemex.app.databinding.PageAppointmentMonthlyBindingImpl;
import com.evmemex.app.databinding.PageCanvasBindingImpl;
import com.evmemex.app.databinding.PageCarouselBindingImpl;
import com.evmemex.app.databinding.PageDocumentSignatureDetailsBindingImpl;
import com.evmemex.app.databinding.PageDsuGettingStartedBindingImpl;
import com.evmemex.app.databinding.PageEditInvoiceBindingImpl;
import com.evmemex.app.databinding.PageNormalSignupBindingImpl;
import com.evmemex.app.databinding.PageOnboardingBindingImpl;
import com.evmemex.app.databinding.PageOnboardingConfirmTemplateBindingImpl;
import com.evmemex.app.databinding.PageOnboardingExistingPrefaceBindingImpl;
import com.evmemex.app.databinding.PageOnboardingTemplateEditorBindingImpl;
import com.evmemex.app.databinding.PagePaymentTransactionDetailsBindingImpl;
import com.evmemex.app.databinding.PagePreviewDocumentBindingImpl;
import com.evmemex.app.databinding.PageSettingsSubscriptionInfoBindingImpl;
import com.evmemex.app.databinding.PageSheetSignupBindingImpl;
import com.evmemex.app.databinding.PageSigninBindingImpl;
import com.evmemex.app.databinding.PageSignupConfirmDetailsBindingImpl;
import com.evmemex.app.databinding.PageSignupCreateInvoiceBindingImpl;
import com.evmemex.app.databinding.SocialButtonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper. Builds a view data binding for a layout id, checking the
 * layout tag and returning the matching generated binding, or null when the id
 * is unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1, not 0, because getDataBinder treats a lookup result of 0 as "layout
   * not handled here". SparseIntArray.get returns 0 for a missing key, so an internal id of 0
   * could never be told apart from an absent layout. These named constants cover only ids 1 to 50,
   * the range switched on by internalGetViewDataBinding0. From 51 on, the same ids appear as bare
   * integer literals in both the static block and the later switch methods, and each literal must
   * match in both places.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMSHEET = 1;

  /**
   * Id 2 lands in block (2 - 1) / 50 = 0, as does every constant from 1 to 50, so getDataBinder
   * routes all of these named ids to internalGetViewDataBinding0. If one of them were renumbered
   * above 50 without moving its case, the dispatch would reach a method that has no case for it
   * and would return null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DATABINDINGHOMESECTIONTITLE = 3;

  private static final int LAYOUT_DATABINDINGINSIGHTCONTAINER = 4;

  private static final int LAYOUT_DATABINDINGINVOICEBREAKDOWN = 5;

  private static final int LAYOUT_DIALOGDURATIONPICKER = 6;

  private static final int LAYOUT_DIALOGITEMEDITTEXT = 7;

  private static final int LAYOUT_DIALOGITEMTEXTWITHCHECKBOX = 8;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 9;

  private static final int LAYOUT_GRIDITEMCOLOUR = 10;

  private static final int LAYOUT_GRIDITEMLOGO = 11;

  /**
   * The named ids follow the layout names in alphabetical order, which is why
   * include_action_bottom_sheet_list gets 12 and the later include_action_label gets 13. The order
   * has no meaning at run time. What the code relies on is that each value is unique and that the
   * same value appears in the static block's put and in the matching case label.
   */
  private static final int LAYOUT_INCLUDEACTIONBOTTOMSHEETLIST = 12;

  private static final int LAYOUT_INCLUDEACTIONLABEL = 13;

  private static final int LAYOUT_INCLUDEBREAKDOWNTOTAL = 14;

  private static final int LAYOUT_INCLUDECLIENTPROFILEQUICKACTION = 15;

  private static final int LAYOUT_INCLUDECOMMONLISTITEMDOCUMENT = 16;

  private static final int LAYOUT_INCLUDECOMPONENTCHECKBOX = 17;

  private static final int LAYOUT_INCLUDECOMPONENTCLIENTGROUPING = 18;

  private static final int LAYOUT_INCLUDECOMPONENTCLIENTPROFILEGROUPING = 19;

  private static final int LAYOUT_INCLUDECOMPONENTDOCUMENTGROUPING = 20;

  private static final int LAYOUT_INCLUDECOMPONENTEXPENSEGROUPING = 21;

  private static final int LAYOUT_INCLUDECOMPONENTHOMEMETRICS = 22;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSCARD = 23;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSDASHBOARDLIST = 24;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSFILTERCHECKBOXROW = 25;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSLINK = 26;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSSUMMARY = 27;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSTEXT = 28;

  private static final int LAYOUT_INCLUDECOMPONENTSORTINGGROUPINGRADIO = 29;

  private static final int LAYOUT_INCLUDECOMPONENTSTATEMENTFILTER = 30;

  private static final int LAYOUT_INCLUDECOMPONENTTRACKEDTIMEGROUPING = 31;

  private static final int LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYPRICE = 32;

  private static final int LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYRATEAMOUNT = 33;

  private static final int LAYOUT_INCLUDEEMPTYSTATE = 34;

  private static final int LAYOUT_INCLUDEEMPTYSTATENEW = 35;

  private static final int LAYOUT_INCLUDEEMPTYSTATEUPDATINGDATA = 36;

  private static final int LAYOUT_INCLUDEEMPTYTABSTATE = 37;

  /**
   * include_empty_tab_state_2 sorts directly after include_empty_tab_state, so it takes 38 right
   * after 37. The digit in the constant name comes from the resource name and is unrelated to the
   * numeric value it holds.
   */
  private static final int LAYOUT_INCLUDEEMPTYTABSTATE2 = 38;

  private static final int LAYOUT_INCLUDEFEATUREHIGHLIGHTBAR = 39;

  private static final int LAYOUT_INCLUDEFLATROWFOOTER = 40;

  private static final int LAYOUT_INCLUDEFLATROWHEADER = 41;

  private static final int LAYOUT_INCLUDEFLATROWTITLESUBTITLEACTION = 42;

  private static final int LAYOUT_INCLUDEFLATROWTITLESUBTITLEMAP = 43;

  private static final int LAYOUT_INCLUDEFLOATINGACTIONBARCONTENT = 44;

  private static final int LAYOUT_INCLUDEINPUTCHECKBOXWITHTEXT = 45;

  private static final int LAYOUT_INCLUDEINPUTFAKESPINNER = 46;

  private static final int LAYOUT_INCLUDEINPUTFAKESPINNERHALFWIDTH = 47;

  private static final int LAYOUT_INCLUDEINPUTLABEL = 48;

  private static final int LAYOUT_INCLUDEINPUTMONEY = 49;

  /**
   * Id 50 is the last named constant and the last id of block 0, since (50 - 1) / 50 = 0 while (51
   * - 1) / 50 = 1. The next layout, include_input_password, therefore uses the literal 51 and is
   * handled by internalGetViewDataBinding1, not by the switch that uses these constants.
   */
  private static final int LAYOUT_INCLUDEINPUTMONEYHALFWIDTH = 50;

  /**
   * Keyed by the R.layout resource id, holding the internal id. The constructor argument is only
   * an initial capacity: the static block adds more entries than that, and the array accepts them
   * by growing. get returns 0 for any layout id never put here, and getDataBinder uses that 0 to
   * mean the layout has no case in this class. The table is filled when the outer class is
   * initialized and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(292);

  static {
    // Keys come from the resource class com.evmemex.invoice2goplus.R rather than a class in this
    // package, so these must be the ids of the same application resources that the tag strings in
    // the switch methods name. Each put pairs one layout with one internal id. Putting the same
    // layout twice would keep only the last value, because SparseIntArray.put replaces an existing
    // key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.activity_bottom_sheet, LAYOUT_ACTIVITYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.databinding_home_section_title, LAYOUT_DATABINDINGHOMESECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.databinding_insight_container, LAYOUT_DATABINDINGINSIGHTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.databinding_invoice_breakdown, LAYOUT_DATABINDINGINVOICEBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.dialog_duration_picker, LAYOUT_DIALOGDURATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.dialog_item_edit_text, LAYOUT_DIALOGITEMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.dialog_item_text_with_checkbox, LAYOUT_DIALOGITEMTEXTWITHCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.grid_item_colour, LAYOUT_GRIDITEMCOLOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.grid_item_logo, LAYOUT_GRIDITEMLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_action_bottom_sheet_list, LAYOUT_INCLUDEACTIONBOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_action_label, LAYOUT_INCLUDEACTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_breakdown_total, LAYOUT_INCLUDEBREAKDOWNTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_client_profile_quick_action, LAYOUT_INCLUDECLIENTPROFILEQUICKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_common_list_item_document, LAYOUT_INCLUDECOMMONLISTITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_checkbox, LAYOUT_INCLUDECOMPONENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_client_grouping, LAYOUT_INCLUDECOMPONENTCLIENTGROUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_client_profile_grouping, LAYOUT_INCLUDECOMPONENTCLIENTPROFILEGROUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_document_grouping, LAYOUT_INCLUDECOMPONENTDOCUMENTGROUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_expense_grouping, LAYOUT_INCLUDECOMPONENTEXPENSEGROUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_home_metrics, LAYOUT_INCLUDECOMPONENTHOMEMETRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_card, LAYOUT_INCLUDECOMPONENTREPORTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_dashboard_list, LAYOUT_INCLUDECOMPONENTREPORTSDASHBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_filter_checkbox_row, LAYOUT_INCLUDECOMPONENTREPORTSFILTERCHECKBOXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_link, LAYOUT_INCLUDECOMPONENTREPORTSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_summary, LAYOUT_INCLUDECOMPONENTREPORTSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_reports_text, LAYOUT_INCLUDECOMPONENTREPORTSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_sorting_grouping_radio, LAYOUT_INCLUDECOMPONENTSORTINGGROUPINGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_statement_filter, LAYOUT_INCLUDECOMPONENTSTATEMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_tracked_time_grouping, LAYOUT_INCLUDECOMPONENTTRACKEDTIMEGROUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_price, LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_rate_amount, LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYRATEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_empty_state, LAYOUT_INCLUDEEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_empty_state_new, LAYOUT_INCLUDEEMPTYSTATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data, LAYOUT_INCLUDEEMPTYSTATEUPDATINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_empty_tab_state, LAYOUT_INCLUDEEMPTYTABSTATE);
    // The resource name include_empty_tab_state_2 already ends in a digit. Its tag in the switch
    // is "layout/include_empty_tab_state_2_0", with _0 appended after that digit, so the two
    // trailing numbers must stay separate when either string is edited.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_empty_tab_state_2, LAYOUT_INCLUDEEMPTYTABSTATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_feature_highlight_bar, LAYOUT_INCLUDEFEATUREHIGHLIGHTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_flat_row_footer, LAYOUT_INCLUDEFLATROWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_flat_row_header, LAYOUT_INCLUDEFLATROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_action, LAYOUT_INCLUDEFLATROWTITLESUBTITLEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_map, LAYOUT_INCLUDEFLATROWTITLESUBTITLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_floating_action_bar_content, LAYOUT_INCLUDEFLOATINGACTIONBARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_checkbox_with_text, LAYOUT_INCLUDEINPUTCHECKBOXWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner, LAYOUT_INCLUDEINPUTFAKESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner_half_width, LAYOUT_INCLUDEINPUTFAKESPINNERHALFWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_label, LAYOUT_INCLUDEINPUTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_money, LAYOUT_INCLUDEINPUTMONEY);
    // Last entry that uses a named constant. From the next line on, internal ids are written as
    // literals, and the switch methods for ids 51 and above use the same literals as their case
    // labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_money_half_width, LAYOUT_INCLUDEINPUTMONEYHALFWIDTH);
    // Internal id 51 for include_input_password: (51 - 1) / 50 = 1, so getDataBinder sends it to
    // internalGetViewDataBinding1, whose first case is 51. If an id is put here but has no case in
    // the method for its block, getDataBinder returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_password, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_quantity, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_spinner, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_switch, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_switch_with_description, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_text, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_text_autocomplete, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_text_large, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_input_text_with_icon_on_end, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_item_left_right_text, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_item_today_report, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_list_item_client_generic, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider_for_document, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_list_item_vertical_generic, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_login_social_buttons, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_payment_options, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_progress_header, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_search_empty_state, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_section_header, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_section_header_billable_time, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_section_header_sticky, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_section_header_today, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_section_header_tracked_time_list, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_signup_social_buttons, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_sort_filter_row, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_subscription_details_quota, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_tappable_item_row, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row_2, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_title_subtitle_image_view, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_today_feedback, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_today_lock, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_toolbar, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_toolbar_flat, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_toolbar_temp_rebar, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_toolbar_with_tabs, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_unit_type, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_abandoned_invoice_card, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_action_card, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_alert_banner, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_attachment_camera, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_attachment_image, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_banking_onboarding, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_bottom_sheet_menu_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_cashflow_ianav_card, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_categories_expenses_item, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_client_vertical, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_colors_divider, 99);
    // Id 100 is the last of block 1, since (100 - 1) / 50 = 1. The next put, 101 for
    // list_item_company, gives (101 - 1) / 50 = 2 and so starts the range served by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_colors_space, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_company, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_customer, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_discount, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_discount_for_document, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_document, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_document_item_tax, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_error, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_toggle, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_due_date_picker, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_estimate_status, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_expense_category, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_expense_item, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_business_name, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_empty_document, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_loading_document, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_header, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_metrics_page, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_instant_payout_card, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_attachment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_breakdown_item, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_button, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_button_secondary, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_client, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_label, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_text, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_company_disabled, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_divider, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_due_date, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_expense_item, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_heading, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_item, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_item_tax, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_multiline_text, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_setup_online_payments_card, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_shipping_address, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_space, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_spinner, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_subtotal, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_breakdown_item, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_rate_breakdown_item, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_text_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_key_value_raw, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_logo_colors_header, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_product, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_recycler_header, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_report_list_item, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_review, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_review_summary, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_right_checkbox, 149);
    // Id 150 closes block 2 and id 151 on the next line opens block 3, because (150 - 1) / 50 = 2
    // but (151 - 1) / 50 = 3. A layout moved across that boundary would need its case moved from
    // internalGetViewDataBinding2 to internalGetViewDataBinding3 as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_search_footer, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_search_header, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_account_header, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_action, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_action_image, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_add, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_button, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_date_picker, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_divider, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_footer, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_heading, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_image, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_image_toggle, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_label_summary_value, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_label_value_action, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method_error, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_radio, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_static_image, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_card, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_hyperlink, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_tertiary_action, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle_credit_card, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_vertical_space, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_watermark, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_stripe_next_best_action_banner, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_suggested_address, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_suggested_address_no_permission, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_suggestion, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_task_card, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_tax_accumulative, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_tax_rate, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_tax_rate_edit, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_template_carousel, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_ticket_attachment, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_time_item, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_today_document, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_today_document_history, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_zombie, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_zombie_note, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.offline_state_interstitial, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_address_field, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_appointment_details, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_appointment_edit, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_appointment_schedule_container, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_bottom_sheet_main, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_cc_trial_native, 199);
    // Id 200 is the last one that internalGetViewDataBinding3 handles. Its switch ends in a
    // default branch, so any id outside 151 to 200 that somehow reached it would return null
    // rather than throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_client_bank_transfer_details, 200);
    // Id 201 begins block 4: (201 - 1) / 50 = 4, so page_client_list and the layouts up to id 250
    // are built by internalGetViewDataBinding4, the method whose cases are written without braces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_client_list, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_client_profile, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_colour_selection, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_company_list, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_company_profile, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_company_profile2, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_copy_to, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_date_duration_list, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_actions_preview, 209);
    // One layout name, one internal id, two bindings. Id 210 covers both the default and the
    // landscape form of page_document_edit_signature, and internalGetViewDataBinding4 tells them
    // apart only by the root view's tag, "layout-land/..." versus "layout/...". A single put is
    // enough here because both forms share one R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_edit_signature, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_list, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_sign, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_sign_action, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_due_date_picker, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_appointment_contact, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_attachment, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_client, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document_client, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document_custom_fields, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document_details, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document_item, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_document_payment_request, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_expense, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_product, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_shipping_details, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_tax, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_tax_details, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_expenses, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_feedback_survey, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_ftu_onboarding, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_global_search, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_home, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_image_list, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_image_preview, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_in_app_email, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_invoice_charge_card, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_invoice_payment_history, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_invoice_record_transaction, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_items_list, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_logo_design, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_logo_position, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_main, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_match_payment, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_notifications, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_offers, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_open_text_field, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_open_ticket, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_opt_out_trial_web_view, 249);
    // Id 250 is the last of block 4: (250 - 1) / 50 = 4, whereas 251 on the next line gives 5 and
    // is handled by internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_preview_crop, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_product_list, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_referafriend, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_renderer, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_report_dashboard, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_report_list, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_report_view, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_reports_filter_date, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date_custom, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_request_review_client, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings_edit_email_template, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings_no_padding, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings_template_editor, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings_watermark_selection, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_sheet_loading, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_signup_process, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_splash, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_splash_error, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_statement_view, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_sunset, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_template_carousel, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_template_editor, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_template_editor_logo_setup, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_template_editor_nav, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_time_bill_to_invoice, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_today, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_tracked_time_create, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_tracked_time_edit, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_tracked_time_list, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_unmatched_transactions_list, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_view_zombie_document, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_view_zombie_subpage, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_webview, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_zombie_list, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.setting_item_key_value_dialog, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.settings_item_button_info, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.widget_attachment_image, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.widget_discount, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.widget_discount2, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.widget_discount_for_document, 291);
    // Id 292 is the highest in the alphabetical run and the last case of
    // internalGetViewDataBinding5. No put uses 293 to 300, so this run and the one starting at 301
    // cannot collide, and every id in the later run divides into block 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.widget_floating_search_bar, 292);
    // Layouts whose bindings the app uses outside the ids above: 301 and up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_appointment, 301);
    // Every id in this run falls into block 6: (301 - 1) / 50 = 6 and (333 - 1) / 50 = 6. So
    // getDataBinder sends all of them to internalGetViewDataBinding6, whose cases use the same
    // literals as the values put here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_carousel_item, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_action, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_home_card, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_invoice_payment_transaction, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_notification, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_payments_section_for_document, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.list_item_setting_rocket_loans, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_appointment_monthly, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_canvas, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_carousel, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_document_signature_details, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_dsu_getting_started, 313);
    // page_edit_invoice takes 314. The next put uses 316, and internalGetViewDataBinding6 jumps
    // from case 314 to case 316 in the same way, so the lookup values and the case labels stay in
    // step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_edit_invoice, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_normal_signup, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_onboarding, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_onboarding_confirm_template, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_onboarding_existing_preface, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_onboarding_template_editor, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_payment_transaction_details, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_preview_document, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_settings_subscription_info, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_sheet_signup, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_signin, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_signup_confirm_details, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_signup_create_invoice, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.social_button_layout, 328);
    // Unlike ids 1 to 292, this run is not in alphabetical order of layout name: include_cards_row
    // gets 329 after social_button_layout's 328. Only two things matter: the value is unique, and
    // it equals the case label in internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_cards_row, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.include_component_swipe_affordance, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_verify_account, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.page_survey_post_purchase, 332);
    // 333 is the highest internal id put, and (333 - 1) / 50 = 6 still. An id of 351 or more would
    // give block 7, which getDataBinder's dispatch switch has no case for, so a layout mapped that
    // high would quietly get a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmemex.invoice2goplus.R.layout.drawer_account_header, 333);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The parameter is named layoutId but receives the
   * internal id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout value. getDataBinder calls this
   * only after it has found the id in the lookup and checked that the tag is non-null, so the
   * cases here only test which tag string arrived. The component and view go straight into the
   * binding constructor; this method reads neither.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Switches on the internal id. A raw resource id passed here would match no case and fall
    // through to return null. The case labels are the named constants, so they stay equal to the
    // values put in the static block as long as both keep using those constants.
    switch(layoutId) {
      // Every case has the same shape: an exact equals test of the tag against one literal, then
      // either a new binding or an IllegalArgumentException. The braces give each case its own
      // scope. No case falls through, because both branches leave the method.
      case  LAYOUT_ACTIVITYBOTTOMSHEET: {
        // The literal sits on the left of equals, so a tag of any type is compared without a cast.
        // A non-String tag, such as an Integer, simply fails the test and leads to the exception
        // below. The tag must name this exact layout: a root view tagged "layout/activity_main_0"
        // that reaches this case throws instead of getting an activity_main binding.
        if ("layout/activity_bottom_sheet_0".equals(tag)) {
          // A new binding object is created on every call and nothing is cached. Two calls with
          // the same view give two separate binding instances, so the caller decides which one to
          // keep.
          return new ActivityBottomSheetBindingImpl(component, view);
        }
        // Reached when the internal id says activity_bottom_sheet but the tag names something
        // else. The received tag is joined into the message by string concatenation, so any tag
        // type shows up as text, for example "Received: 42" for an Integer tag.
        throw new IllegalArgumentException("The tag for activity_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGHOMESECTIONTITLE: {
        if ("layout/databinding_home_section_title_0".equals(tag)) {
          return new DatabindingHomeSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_home_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGINSIGHTCONTAINER: {
        if ("layout/databinding_insight_container_0".equals(tag)) {
          return new DatabindingInsightContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_insight_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGINVOICEBREAKDOWN: {
        if ("layout/databinding_invoice_breakdown_0".equals(tag)) {
          return new DatabindingInvoiceBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_invoice_breakdown is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDURATIONPICKER: {
        if ("layout/dialog_duration_picker_0".equals(tag)) {
          return new DialogDurationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_duration_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMEDITTEXT: {
        if ("layout/dialog_item_edit_text_0".equals(tag)) {
          return new DialogItemEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTEXTWITHCHECKBOX: {
        if ("layout/dialog_item_text_with_checkbox_0".equals(tag)) {
          return new DialogItemTextWithCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_text_with_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNUMBERPICKER: {
        if ("layout/dialog_number_picker_0".equals(tag)) {
          return new DialogNumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMCOLOUR: {
        if ("layout/grid_item_colour_0".equals(tag)) {
          return new GridItemColourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_colour is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMLOGO: {
        if ("layout/grid_item_logo_0".equals(tag)) {
          return new GridItemLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEACTIONBOTTOMSHEETLIST: {
        if ("layout/include_action_bottom_sheet_list_0".equals(tag)) {
          return new IncludeActionBottomSheetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_action_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEACTIONLABEL: {
        if ("layout/include_action_label_0".equals(tag)) {
          return new IncludeActionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_action_label is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBREAKDOWNTOTAL: {
        if ("layout/include_breakdown_total_0".equals(tag)) {
          return new IncludeBreakdownTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_breakdown_total is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECLIENTPROFILEQUICKACTION: {
        if ("layout/include_client_profile_quick_action_0".equals(tag)) {
          return new IncludeClientProfileQuickActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_client_profile_quick_action is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONLISTITEMDOCUMENT: {
        if ("layout/include_common_list_item_document_0".equals(tag)) {
          return new IncludeCommonListItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_list_item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCHECKBOX: {
        if ("layout/include_component_checkbox_0".equals(tag)) {
          return new IncludeComponentCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCLIENTGROUPING: {
        if ("layout/include_component_client_grouping_0".equals(tag)) {
          return new IncludeComponentClientGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_client_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCLIENTPROFILEGROUPING: {
        if ("layout/include_component_client_profile_grouping_0".equals(tag)) {
          return new IncludeComponentClientProfileGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_client_profile_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTDOCUMENTGROUPING: {
        if ("layout/include_component_document_grouping_0".equals(tag)) {
          return new IncludeComponentDocumentGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_document_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTEXPENSEGROUPING: {
        if ("layout/include_component_expense_grouping_0".equals(tag)) {
          return new IncludeComponentExpenseGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_expense_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTHOMEMETRICS: {
        if ("layout/include_component_home_metrics_0".equals(tag)) {
          return new IncludeComponentHomeMetricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_home_metrics is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSCARD: {
        if ("layout/include_component_reports_card_0".equals(tag)) {
          return new IncludeComponentReportsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSDASHBOARDLIST: {
        if ("layout/include_component_reports_dashboard_list_0".equals(tag)) {
          return new IncludeComponentReportsDashboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_dashboard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSFILTERCHECKBOXROW: {
        if ("layout/include_component_reports_filter_checkbox_row_0".equals(tag)) {
          return new IncludeComponentReportsFilterCheckboxRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_filter_checkbox_row is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSLINK: {
        if ("layout/include_component_reports_link_0".equals(tag)) {
          return new IncludeComponentReportsLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_link is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSSUMMARY: {
        if ("layout/include_component_reports_summary_0".equals(tag)) {
          return new IncludeComponentReportsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSTEXT: {
        if ("layout/include_component_reports_text_0".equals(tag)) {
          return new IncludeComponentReportsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTSORTINGGROUPINGRADIO: {
        if ("layout/include_component_sorting_grouping_radio_0".equals(tag)) {
          return new IncludeComponentSortingGroupingRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_sorting_grouping_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTSTATEMENTFILTER: {
        if ("layout/include_component_statement_filter_0".equals(tag)) {
          return new IncludeComponentStatementFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_statement_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTTRACKEDTIMEGROUPING: {
        if ("layout/include_component_tracked_time_grouping_0".equals(tag)) {
          return new IncludeComponentTrackedTimeGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_tracked_time_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYPRICE: {
        if ("layout/include_edit_document_item_quantity_price_0".equals(tag)) {
          return new IncludeEditDocumentItemQuantityPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_document_item_quantity_price is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYRATEAMOUNT: {
        if ("layout/include_edit_document_item_quantity_rate_amount_0".equals(tag)) {
          return new IncludeEditDocumentItemQuantityRateAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_document_item_quantity_rate_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSTATE: {
        if ("layout/include_empty_state_0".equals(tag)) {
          return new IncludeEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSTATENEW: {
        if ("layout/include_empty_state_new_0".equals(tag)) {
          return new IncludeEmptyStateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state_new is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSTATEUPDATINGDATA: {
        if ("layout/include_empty_state_updating_data_0".equals(tag)) {
          return new IncludeEmptyStateUpdatingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state_updating_data is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYTABSTATE: {
        if ("layout/include_empty_tab_state_0".equals(tag)) {
          return new IncludeEmptyTabStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_tab_state is invalid. Received: " + tag);
      }
      // The tag literal ends in "_2_0": the layout name include_empty_tab_state_2 followed by the
      // _0 suffix that every tag in these switches carries. Dropping either part makes every
      // inflation of this layout throw here.
      case  LAYOUT_INCLUDEEMPTYTABSTATE2: {
        if ("layout/include_empty_tab_state_2_0".equals(tag)) {
          return new IncludeEmptyTabState2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_tab_state_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEATUREHIGHLIGHTBAR: {
        if ("layout/include_feature_highlight_bar_0".equals(tag)) {
          return new IncludeFeatureHighlightBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feature_highlight_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWFOOTER: {
        if ("layout/include_flat_row_footer_0".equals(tag)) {
          return new IncludeFlatRowFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWHEADER: {
        if ("layout/include_flat_row_header_0".equals(tag)) {
          return new IncludeFlatRowHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWTITLESUBTITLEACTION: {
        if ("layout/include_flat_row_title_subtitle_action_0".equals(tag)) {
          return new IncludeFlatRowTitleSubtitleActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_title_subtitle_action is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWTITLESUBTITLEMAP: {
        if ("layout/include_flat_row_title_subtitle_map_0".equals(tag)) {
          return new IncludeFlatRowTitleSubtitleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_title_subtitle_map is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLOATINGACTIONBARCONTENT: {
        if ("layout/include_floating_action_bar_content_0".equals(tag)) {
          return new IncludeFloatingActionBarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_floating_action_bar_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTCHECKBOXWITHTEXT: {
        if ("layout/include_input_checkbox_with_text_0".equals(tag)) {
          return new IncludeInputCheckboxWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_checkbox_with_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTFAKESPINNER: {
        if ("layout/include_input_fake_spinner_0".equals(tag)) {
          return new IncludeInputFakeSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_fake_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTFAKESPINNERHALFWIDTH: {
        if ("layout/include_input_fake_spinner_half_width_0".equals(tag)) {
          return new IncludeInputFakeSpinnerHalfWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_fake_spinner_half_width is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTLABEL: {
        if ("layout/include_input_label_0".equals(tag)) {
          return new IncludeInputLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_label is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTMONEY: {
        if ("layout/include_input_money_0".equals(tag)) {
          return new IncludeInputMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_money is invalid. Received: " + tag);
      }
      // Last case of block 0, for internal id 50. Any id above it belongs to a later method, and
      // getDataBinder never sends an id above 50 to this switch.
      case  LAYOUT_INCLUDEINPUTMONEYHALFWIDTH: {
        if ("layout/include_input_money_half_width_0".equals(tag)) {
          return new IncludeInputMoneyHalfWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_money_half_width is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. Every id from 1 to 50 has a case, and
    // getDataBinder sends only that range here, so a null from this line means an id was put in
    // the lookup without a matching case in this switch.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal ids 51 to 100, with numeric case
   * labels instead of named constants. Each label must equal the literal put for the same layout
   * in INTERNAL_LAYOUT_ID_LOOKUP. If two labels were swapped, the tag test in the reached case
   * would fail and the call would throw, rather than build the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value from INTERNAL_LAYOUT_ID_LOOKUP, already known to lie between 51 and
    // 100 by the time getDataBinder's block switch chose this method.
    switch(internalId) {
      // Case 51 matches the literal put for include_input_password. Because there is no named
      // constant, a search for 51 is the only way to find both ends of this pairing.
      case 51: {
        if ("layout/include_input_password_0".equals(tag)) {
          return new IncludeInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_password is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/include_input_quantity_0".equals(tag)) {
          return new IncludeInputQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_quantity is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/include_input_spinner_0".equals(tag)) {
          return new IncludeInputSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_spinner is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/include_input_switch_0".equals(tag)) {
          return new IncludeInputSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_switch is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/include_input_switch_with_description_0".equals(tag)) {
          return new IncludeInputSwitchWithDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_switch_with_description is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/include_input_text_0".equals(tag)) {
          return new IncludeInputTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/include_input_text_autocomplete_0".equals(tag)) {
          return new IncludeInputTextAutocompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_autocomplete is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/include_input_text_large_0".equals(tag)) {
          return new IncludeInputTextLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_large is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/include_input_text_with_icon_on_end_0".equals(tag)) {
          return new IncludeInputTextWithIconOnEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_text_with_icon_on_end is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/include_item_left_right_text_0".equals(tag)) {
          return new IncludeItemLeftRightTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_left_right_text is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/include_item_today_report_0".equals(tag)) {
          return new IncludeItemTodayReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_today_report is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/include_list_item_client_generic_0".equals(tag)) {
          return new IncludeListItemClientGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_client_generic is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/include_list_item_generic_with_divider_0".equals(tag)) {
          return new IncludeListItemGenericWithDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_generic_with_divider is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/include_list_item_generic_with_divider_for_document_0".equals(tag)) {
          return new IncludeListItemGenericWithDividerForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_generic_with_divider_for_document is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/include_list_item_vertical_generic_0".equals(tag)) {
          return new IncludeListItemVerticalGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list_item_vertical_generic is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/include_login_social_buttons_0".equals(tag)) {
          return new IncludeLoginSocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_login_social_buttons is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/include_payment_options_0".equals(tag)) {
          return new IncludePaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_payment_options is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/include_progress_header_0".equals(tag)) {
          return new IncludeProgressHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_progress_header is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/include_search_empty_state_0".equals(tag)) {
          return new IncludeSearchEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_empty_state is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/include_section_header_0".equals(tag)) {
          return new IncludeSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/include_section_header_billable_time_0".equals(tag)) {
          return new IncludeSectionHeaderBillableTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_billable_time is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/include_section_header_sticky_0".equals(tag)) {
          return new IncludeSectionHeaderStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_sticky is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/include_section_header_today_0".equals(tag)) {
          return new IncludeSectionHeaderTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_today is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/include_section_header_tracked_time_list_0".equals(tag)) {
          return new IncludeSectionHeaderTrackedTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_section_header_tracked_time_list is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/include_signup_social_buttons_0".equals(tag)) {
          return new IncludeSignupSocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_signup_social_buttons is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/include_sort_filter_row_0".equals(tag)) {
          return new IncludeSortFilterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sort_filter_row is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/include_subscription_details_quota_0".equals(tag)) {
          return new IncludeSubscriptionDetailsQuotaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_subscription_details_quota is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/include_tappable_item_row_0".equals(tag)) {
          return new IncludeTappableItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_item_row is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/include_tappable_toggle_row_0".equals(tag)) {
          return new IncludeTappableToggleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_toggle_row is invalid. Received: " + tag);
      }
      // Tag "layout/include_tappable_toggle_row_2_0" belongs to include_tappable_toggle_row_2, id
      // 80. The case above it, 79, is for include_tappable_toggle_row without the _2. The two tags
      // differ only in that segment, so a tag from one never satisfies the other's test.
      case 80: {
        if ("layout/include_tappable_toggle_row_2_0".equals(tag)) {
          return new IncludeTappableToggleRow2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tappable_toggle_row_2 is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/include_title_subtitle_image_view_0".equals(tag)) {
          return new IncludeTitleSubtitleImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_subtitle_image_view is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/include_today_feedback_0".equals(tag)) {
          return new IncludeTodayFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_today_feedback is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/include_today_lock_0".equals(tag)) {
          return new IncludeTodayLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_today_lock is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/include_toolbar_flat_0".equals(tag)) {
          return new IncludeToolbarFlatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_flat is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/include_toolbar_temp_rebar_0".equals(tag)) {
          return new IncludeToolbarTempRebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_temp_rebar is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/include_toolbar_with_tabs_0".equals(tag)) {
          return new IncludeToolbarWithTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_with_tabs is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/include_unit_type_0".equals(tag)) {
          return new IncludeUnitTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_unit_type is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/list_item_abandoned_invoice_card_0".equals(tag)) {
          return new ListItemAbandonedInvoiceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_abandoned_invoice_card is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/list_item_action_card_0".equals(tag)) {
          return new ListItemActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_action_card is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/list_item_alert_banner_0".equals(tag)) {
          return new ListItemAlertBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_alert_banner is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/list_item_attachment_camera_0".equals(tag)) {
          return new ListItemAttachmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_camera is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/list_item_attachment_image_0".equals(tag)) {
          return new ListItemAttachmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_image is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/list_item_banking_onboarding_0".equals(tag)) {
          return new ListItemBankingOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_banking_onboarding is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/list_item_bottom_sheet_menu_item_0".equals(tag)) {
          return new ListItemBottomSheetMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet_menu_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/list_item_cashflow_ianav_card_0".equals(tag)) {
          return new ListItemCashflowIanavCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cashflow_ianav_card is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/list_item_categories_expenses_item_0".equals(tag)) {
          return new ListItemCategoriesExpensesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_categories_expenses_item is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/list_item_client_vertical_0".equals(tag)) {
          return new ListItemClientVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_client_vertical is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/list_item_colors_divider_0".equals(tag)) {
          return new ListItemColorsDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_colors_divider is invalid. Received: " + tag);
      }
      // Case 100, list_item_colors_space, is the last id in block 1: (100 - 1) / 50 = 1. The
      // following layout, list_item_company at 101, is handled by internalGetViewDataBinding2.
      case 100: {
        if ("layout/list_item_colors_space_0".equals(tag)) {
          return new ListItemColorsSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_colors_space is invalid. Received: " + tag);
      }
    }
    // Returns null for an id outside 51 to 100. Every id in that range has a case above, so this
    // line is reached only if the dispatch and the lookup table disagree.
    return null;
  }

  /**
   * Maps the list item layout ids 101 through 150 to their generated binding
   * implementations, after checking that the view tag matches the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id for block 2. getDataBinder has already verified that it lies
    // between 101 and 150 and that the tag is non-null.
    switch(internalId) {
      // Internal id 101, as put for list_item_company. As in every case, the tag must match
      // exactly, including the "layout/" prefix and the "_0" suffix, for example
      // "layout/list_item_company_0".
      case  101: {
        if ("layout/list_item_company_0".equals(tag)) {
          return new ListItemCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/list_item_customer_0".equals(tag)) {
          return new ListItemCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_customer is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/list_item_discount_0".equals(tag)) {
          return new ListItemDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_discount is invalid. Received: " + tag);
      }
      // list_item_discount_for_document (104) and list_item_discount (103) have distinct tags, so
      // a view inflated from one layout but passed with the other's id fails the equals test and
      // throws. It never gets the other binding class.
      case  104: {
        if ("layout/list_item_discount_for_document_0".equals(tag)) {
          return new ListItemDiscountForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_discount_for_document is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/list_item_document_0".equals(tag)) {
          return new ListItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/list_item_document_item_tax_0".equals(tag)) {
          return new ListItemDocumentItemTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_item_tax is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/list_item_document_payment_option_error_0".equals(tag)) {
          return new ListItemDocumentPaymentOptionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_payment_option_error is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/list_item_document_payment_option_toggle_0".equals(tag)) {
          return new ListItemDocumentPaymentOptionToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_document_payment_option_toggle is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/list_item_due_date_picker_0".equals(tag)) {
          return new ListItemDueDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_due_date_picker is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/list_item_estimate_status_0".equals(tag)) {
          return new ListItemEstimateStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_estimate_status is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/list_item_expense_category_0".equals(tag)) {
          return new ListItemExpenseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expense_category is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/list_item_expense_item_0".equals(tag)) {
          return new ListItemExpenseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expense_item is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/list_item_home_experiment_business_name_0".equals(tag)) {
          return new ListItemHomeExperimentBusinessNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_business_name is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/list_item_home_experiment_empty_document_0".equals(tag)) {
          return new ListItemHomeExperimentEmptyDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_empty_document is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/list_item_home_experiment_loading_document_0".equals(tag)) {
          return new ListItemHomeExperimentLoadingDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_experiment_loading_document is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/list_item_home_header_0".equals(tag)) {
          return new ListItemHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_header is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/list_item_home_metrics_page_0".equals(tag)) {
          return new ListItemHomeMetricsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_metrics_page is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/list_item_instant_payout_card_0".equals(tag)) {
          return new ListItemInstantPayoutCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instant_payout_card is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/list_item_invoice_attachment_0".equals(tag)) {
          return new ListItemInvoiceAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_attachment is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/list_item_invoice_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_breakdown_item is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/list_item_invoice_button_0".equals(tag)) {
          return new ListItemInvoiceButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_button is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/list_item_invoice_button_secondary_0".equals(tag)) {
          return new ListItemInvoiceButtonSecondaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_button_secondary is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/list_item_invoice_client_0".equals(tag)) {
          return new ListItemInvoiceClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_client is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/list_item_invoice_common_label_0".equals(tag)) {
          return new ListItemInvoiceCommonLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_common_label is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/list_item_invoice_common_text_0".equals(tag)) {
          return new ListItemInvoiceCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_common_text is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/list_item_invoice_company_disabled_0".equals(tag)) {
          return new ListItemInvoiceCompanyDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_company_disabled is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/list_item_invoice_divider_0".equals(tag)) {
          return new ListItemInvoiceDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_divider is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/list_item_invoice_due_date_0".equals(tag)) {
          return new ListItemInvoiceDueDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_due_date is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/list_item_invoice_expense_item_0".equals(tag)) {
          return new ListItemInvoiceExpenseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_expense_item is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/list_item_invoice_heading_0".equals(tag)) {
          return new ListItemInvoiceHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_heading is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/list_item_invoice_item_0".equals(tag)) {
          return new ListItemInvoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_item is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/list_item_invoice_item_tax_0".equals(tag)) {
          return new ListItemInvoiceItemTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_item_tax is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/list_item_invoice_multiline_text_0".equals(tag)) {
          return new ListItemInvoiceMultilineTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_multiline_text is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/list_item_invoice_setup_online_payments_card_0".equals(tag)) {
          return new ListItemInvoiceSetupOnlinePaymentsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_setup_online_payments_card is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/list_item_invoice_shipping_address_0".equals(tag)) {
          return new ListItemInvoiceShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_shipping_address is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/list_item_invoice_space_0".equals(tag)) {
          return new ListItemInvoiceSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_space is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/list_item_invoice_spinner_0".equals(tag)) {
          return new ListItemInvoiceSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_spinner is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/list_item_invoice_subtotal_0".equals(tag)) {
          return new ListItemInvoiceSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_subtotal is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/list_item_invoice_tax_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceTaxBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_tax_breakdown_item is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/list_item_invoice_tax_rate_breakdown_item_0".equals(tag)) {
          return new ListItemInvoiceTaxRateBreakdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_tax_rate_breakdown_item is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/list_item_invoice_text_layout_0".equals(tag)) {
          return new ListItemInvoiceTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_text_layout is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/list_item_key_value_raw_0".equals(tag)) {
          return new ListItemKeyValueRawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_value_raw is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/list_item_logo_colors_header_0".equals(tag)) {
          return new ListItemLogoColorsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_logo_colors_header is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/list_item_product_0".equals(tag)) {
          return new ListItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/list_item_recycler_header_0".equals(tag)) {
          return new ListItemRecyclerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recycler_header is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/list_item_report_list_item_0".equals(tag)) {
          return new ListItemReportListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_report_list_item is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/list_item_review_0".equals(tag)) {
          return new ListItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_review is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/list_item_review_summary_0".equals(tag)) {
          return new ListItemReviewSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_review_summary is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/list_item_right_checkbox_0".equals(tag)) {
          return new ListItemRightCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_right_checkbox is invalid. Received: " + tag);
      }
      // Case 150, list_item_search_footer, closes block 2. list_item_search_header, which sorts
      // after it, is id 151 and sits in internalGetViewDataBinding3.
      case  150: {
        if ("layout/list_item_search_footer_0".equals(tag)) {
          return new ListItemSearchFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_footer is invalid. Received: " + tag);
      }
    }
    // Returns null for any id with no case above. Since getDataBinder sends only 101 to 150 here
    // and each has a case, reaching this line means the lookup and the case labels have drifted
    // apart.
    return null;
  }

  /**
   * Maps a layout id plus the root view's tag to the generated binding class for that layout. Each
   * case ties together one id, one tag string and one binding class, and all three must be changed
   * together.
   */
  // Creates the binding for local layout ids 151..200 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The switch parameter here is named localizedLayoutId, matching getDataBinder's local
    // variable. It carries the same internal id as the parameters called internalId in the other
    // block methods, and blocks are picked by the same (id - 1) / 50 rule: (151 - 1) / 50 = 3 and
    // (200 - 1) / 50 = 3.
    switch(localizedLayoutId) {
      // Id 151, list_item_search_header, is the first id of block 3. The matching put in the
      // static block uses the literal 151 as well.
      case 151: {
        if ("layout/list_item_search_header_0".equals(tag)) {
          return new ListItemSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_header is invalid. Received: " + tag);
      }
      // Id 152 for list_item_setting. The tag "layout/list_item_setting_0" differs from the longer
      // setting tags that follow, such as "layout/list_item_setting_account_header_0", so an
      // equals test never confuses a shorter name with one that begins with it.
      case 152: {
        if ("layout/list_item_setting_0".equals(tag)) {
          return new ListItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/list_item_setting_account_header_0".equals(tag)) {
          return new ListItemSettingAccountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_account_header is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/list_item_setting_action_0".equals(tag)) {
          return new ListItemSettingActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_action is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/list_item_setting_action_image_0".equals(tag)) {
          return new ListItemSettingActionImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_action_image is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/list_item_setting_add_0".equals(tag)) {
          return new ListItemSettingAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_add is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/list_item_setting_button_0".equals(tag)) {
          return new ListItemSettingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_button is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/list_item_setting_date_picker_0".equals(tag)) {
          return new ListItemSettingDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_date_picker is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/list_item_setting_divider_0".equals(tag)) {
          return new ListItemSettingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_divider is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/list_item_setting_footer_0".equals(tag)) {
          return new ListItemSettingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_footer is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/list_item_setting_heading_0".equals(tag)) {
          return new ListItemSettingHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_heading is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/list_item_setting_image_0".equals(tag)) {
          return new ListItemSettingImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_image is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/list_item_setting_image_toggle_0".equals(tag)) {
          return new ListItemSettingImageToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_image_toggle is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/list_item_setting_label_summary_value_0".equals(tag)) {
          return new ListItemSettingLabelSummaryValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_label_summary_value is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/list_item_setting_label_value_action_0".equals(tag)) {
          return new ListItemSettingLabelValueActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_label_value_action is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/list_item_setting_payment_method_0".equals(tag)) {
          return new ListItemSettingPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_payment_method is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/list_item_setting_payment_method_error_0".equals(tag)) {
          return new ListItemSettingPaymentMethodErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_payment_method_error is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/list_item_setting_radio_0".equals(tag)) {
          return new ListItemSettingRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_radio is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/list_item_setting_static_image_0".equals(tag)) {
          return new ListItemSettingStaticImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_image is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/list_item_setting_static_text_0".equals(tag)) {
          return new ListItemSettingStaticTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/list_item_setting_static_text_card_0".equals(tag)) {
          return new ListItemSettingStaticTextCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text_card is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/list_item_setting_static_text_hyperlink_0".equals(tag)) {
          return new ListItemSettingStaticTextHyperlinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_static_text_hyperlink is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/list_item_setting_tertiary_action_0".equals(tag)) {
          return new ListItemSettingTertiaryActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_tertiary_action is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/list_item_setting_toggle_0".equals(tag)) {
          return new ListItemSettingToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_toggle is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/list_item_setting_toggle_credit_card_0".equals(tag)) {
          return new ListItemSettingToggleCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_toggle_credit_card is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/list_item_setting_vertical_space_0".equals(tag)) {
          return new ListItemSettingVerticalSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_vertical_space is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/list_item_setting_watermark_0".equals(tag)) {
          return new ListItemSettingWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_watermark is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/list_item_stripe_next_best_action_banner_0".equals(tag)) {
          return new ListItemStripeNextBestActionBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_stripe_next_best_action_banner is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/list_item_suggested_address_0".equals(tag)) {
          return new ListItemSuggestedAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggested_address is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/list_item_suggested_address_no_permission_0".equals(tag)) {
          return new ListItemSuggestedAddressNoPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggested_address_no_permission is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/list_item_suggestion_0".equals(tag)) {
          return new ListItemSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_suggestion is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/list_item_task_card_0".equals(tag)) {
          return new ListItemTaskCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_task_card is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/list_item_tax_accumulative_0".equals(tag)) {
          return new ListItemTaxAccumulativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_accumulative is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/list_item_tax_rate_0".equals(tag)) {
          return new ListItemTaxRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_rate is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/list_item_tax_rate_edit_0".equals(tag)) {
          return new ListItemTaxRateEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tax_rate_edit is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/list_item_template_carousel_0".equals(tag)) {
          return new ListItemTemplateCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_template_carousel is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/list_item_ticket_attachment_0".equals(tag)) {
          return new ListItemTicketAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_attachment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/list_item_time_item_0".equals(tag)) {
          return new ListItemTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_time_item is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/list_item_today_document_0".equals(tag)) {
          return new ListItemTodayDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_today_document is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/list_item_today_document_history_0".equals(tag)) {
          return new ListItemTodayDocumentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_today_document_history is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/list_item_zombie_0".equals(tag)) {
          return new ListItemZombieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_zombie is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/list_item_zombie_note_0".equals(tag)) {
          return new ListItemZombieNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_zombie_note is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/offline_state_interstitial_0".equals(tag)) {
          return new OfflineStateInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_state_interstitial is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/page_address_field_0".equals(tag)) {
          return new PageAddressFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_address_field is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/page_appointment_details_0".equals(tag)) {
          return new PageAppointmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_details is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/page_appointment_edit_0".equals(tag)) {
          return new PageAppointmentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_edit is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/page_appointment_schedule_container_0".equals(tag)) {
          return new PageAppointmentScheduleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_schedule_container is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/page_bottom_sheet_main_0".equals(tag)) {
          return new PageBottomSheetMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_bottom_sheet_main is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/page_cc_trial_native_0".equals(tag)) {
          return new PageCcTrialNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_cc_trial_native is invalid. Received: " + tag);
      }
      // Case 200, page_client_bank_transfer_details, is the last of block 3; (200 - 1) / 50 = 3,
      // while 201 starts block 4.
      case 200: {
        if ("layout/page_client_bank_transfer_details_0".equals(tag)) {
          return new PageClientBankTransferDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_client_bank_transfer_details is invalid. Received: " + tag);
      }
      // The default branch returns null, just as the trailing return does in the other switch
      // methods. Only the layout of the code differs, not the result.
      default:
        return null;
    }
  }

  /**
   * Maps a layout's internal id and root view tag to that layout's generated binding class. Each id
   * in this range stands for exactly one layout name. The tag literal in each case must match the
   * tag on that layout's root view exactly, or binding that layout fails with an exception.
   */
    // Builds the view data binding for layout ids 201 to 250, checking each layout tag and
    // returning the matching generated binding, or null for any other id.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
          android.view.View view, int internalId, Object tag) {
        // Cases in this method are written without braces. Each still ends in either return or
        // throw, so no case falls through into the next label, and any new case written in this
        // style has to end the same way.
        switch(internalId) {
          // Id 201, page_client_list, is the first of block 4: (201 - 1) / 50 = 4.
          case  201:
              if ("layout/page_client_list_0".equals(tag)) {
                return new PageClientListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_client_list is invalid. Received: " + tag);
          case  202:
              if ("layout/page_client_profile_0".equals(tag)) {
                return new PageClientProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_client_profile is invalid. Received: " + tag);
          case  203:
              if ("layout/page_colour_selection_0".equals(tag)) {
                return new PageColourSelectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_colour_selection is invalid. Received: " + tag);
          case  204:
              if ("layout/page_company_list_0".equals(tag)) {
                return new PageCompanyListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_list is invalid. Received: " + tag);
          case  205:
              if ("layout/page_company_profile_0".equals(tag)) {
                return new PageCompanyProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_profile is invalid. Received: " + tag);
          case  206:
              // The tag for page_company_profile2 is "layout/page_company_profile2_0": the digit
              // belongs to the resource name and _0 is the suffix. Case 205, page_company_profile,
              // uses "layout/page_company_profile_0", so the two tags stay distinct.
              if ("layout/page_company_profile2_0".equals(tag)) {
                return new PageCompanyProfile2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_company_profile2 is invalid. Received: " + tag);
          case  207:
              if ("layout/page_copy_to_0".equals(tag)) {
                return new PageCopyToBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_copy_to is invalid. Received: " + tag);
          case  208:
              if ("layout/page_date_duration_list_0".equals(tag)) {
                return new PageDateDurationListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_date_duration_list is invalid. Received: " + tag);
          case  209:
              if ("layout/page_document_actions_preview_0".equals(tag)) {
                return new PageDocumentActionsPreviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_actions_preview is invalid. Received: " + tag);
          // The only case that can build either of two binding classes. Which one it builds
          // depends only on the root view's tag, not on the id, because both forms of the layout
          // share internal id 210.
          case  210:
              // The landscape tag is tested first. The two strings differ in their prefix, so at
              // most one test can match and swapping the two checks would not change the result.
              // Both must stay, or views inflated from the missing form throw below.
              if ("layout-land/page_document_edit_signature_0".equals(tag)) {
                // Landscape form: the binding class name carries Land before Impl, and the tag
                // starts with "layout-land/". Both the case and InnerLayoutIdLookup hold this
                // prefix, so getLayoutId recognises it too.
                return new PageDocumentEditSignatureBindingLandImpl(component, view);
              }
              // Default form of the same layout, chosen when the root view's tag is
              // "layout/page_document_edit_signature_0".
              if ("layout/page_document_edit_signature_0".equals(tag)) {
                return new PageDocumentEditSignatureBindingImpl(component, view);
              }
              // Reached when the tag names neither form, for example a
              // "layout/page_document_list_0" tag arriving with id 210. The message names only the
              // base layout, not which of the two tags was expected.
              throw new IllegalArgumentException("The tag for page_document_edit_signature is invalid. Received: " + tag);
          case  211:
              if ("layout/page_document_list_0".equals(tag)) {
                return new PageDocumentListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_list is invalid. Received: " + tag);
          case  212:
              if ("layout/page_document_sign_0".equals(tag)) {
                return new PageDocumentSignBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_sign is invalid. Received: " + tag);
          case  213:
              if ("layout/page_document_sign_action_0".equals(tag)) {
                return new PageDocumentSignActionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_document_sign_action is invalid. Received: " + tag);
          case  214:
              if ("layout/page_due_date_picker_0".equals(tag)) {
                return new PageDueDatePickerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_due_date_picker is invalid. Received: " + tag);
          case  215:
              if ("layout/page_edit_appointment_contact_0".equals(tag)) {
                return new PageEditAppointmentContactBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_appointment_contact is invalid. Received: " + tag);
          case  216:
              if ("layout/page_edit_attachment_0".equals(tag)) {
                return new PageEditAttachmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_attachment is invalid. Received: " + tag);
          case  217:
              if ("layout/page_edit_client_0".equals(tag)) {
                return new PageEditClientBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_client is invalid. Received: " + tag);
          case  218:
              if ("layout/page_edit_document_0".equals(tag)) {
                return new PageEditDocumentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document is invalid. Received: " + tag);
          case  219:
              if ("layout/page_edit_document_client_0".equals(tag)) {
                return new PageEditDocumentClientBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_client is invalid. Received: " + tag);
          case  220:
              if ("layout/page_edit_document_custom_fields_0".equals(tag)) {
                return new PageEditDocumentCustomFieldsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_custom_fields is invalid. Received: " + tag);
          case  221:
              if ("layout/page_edit_document_details_0".equals(tag)) {
                return new PageEditDocumentDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_details is invalid. Received: " + tag);
          case  222:
              if ("layout/page_edit_document_item_0".equals(tag)) {
                return new PageEditDocumentItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_item is invalid. Received: " + tag);
          case  223:
              if ("layout/page_edit_document_payment_request_0".equals(tag)) {
                return new PageEditDocumentPaymentRequestBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_document_payment_request is invalid. Received: " + tag);
          case  224:
              if ("layout/page_edit_expense_0".equals(tag)) {
                return new PageEditExpenseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_expense is invalid. Received: " + tag);
          case  225:
              if ("layout/page_edit_product_0".equals(tag)) {
                return new PageEditProductBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_product is invalid. Received: " + tag);
          case  226:
              if ("layout/page_edit_shipping_details_0".equals(tag)) {
                return new PageEditShippingDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_shipping_details is invalid. Received: " + tag);
          case  227:
              if ("layout/page_edit_tax_0".equals(tag)) {
                return new PageEditTaxBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_tax is invalid. Received: " + tag);
          case  228:
              if ("layout/page_edit_tax_details_0".equals(tag)) {
                return new PageEditTaxDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_edit_tax_details is invalid. Received: " + tag);
          case  229:
              if ("layout/page_expenses_0".equals(tag)) {
                return new PageExpensesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_expenses is invalid. Received: " + tag);
          case  230:
              if ("layout/page_feedback_survey_0".equals(tag)) {
                return new PageFeedbackSurveyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_feedback_survey is invalid. Received: " + tag);
          case  231:
              if ("layout/page_ftu_onboarding_0".equals(tag)) {
                return new PageFtuOnboardingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_ftu_onboarding is invalid. Received: " + tag);
          case  232:
              if ("layout/page_global_search_0".equals(tag)) {
                return new PageGlobalSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_global_search is invalid. Received: " + tag);
          case  233:
              if ("layout/page_home_0".equals(tag)) {
                return new PageHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_home is invalid. Received: " + tag);
          case  234:
              if ("layout/page_image_list_0".equals(tag)) {
                return new PageImageListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_image_list is invalid. Received: " + tag);
          case  235:
              if ("layout/page_image_preview_0".equals(tag)) {
                return new PageImagePreviewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_image_preview is invalid. Received: " + tag);
          case  236:
              if ("layout/page_in_app_email_0".equals(tag)) {
                return new PageInAppEmailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_in_app_email is invalid. Received: " + tag);
          case  237:
              if ("layout/page_invoice_charge_card_0".equals(tag)) {
                return new PageInvoiceChargeCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_charge_card is invalid. Received: " + tag);
          case  238:
              if ("layout/page_invoice_payment_history_0".equals(tag)) {
                return new PageInvoicePaymentHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_payment_history is invalid. Received: " + tag);
          case  239:
              if ("layout/page_invoice_record_transaction_0".equals(tag)) {
                return new PageInvoiceRecordTransactionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_invoice_record_transaction is invalid. Received: " + tag);
          case  240:
              if ("layout/page_items_list_0".equals(tag)) {
                return new PageItemsListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_items_list is invalid. Received: " + tag);
          case  241:
              if ("layout/page_logo_design_0".equals(tag)) {
                return new PageLogoDesignBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_logo_design is invalid. Received: " + tag);
          case  242:
              if ("layout/page_logo_position_0".equals(tag)) {
                return new PageLogoPositionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_logo_position is invalid. Received: " + tag);
          case  243:
              if ("layout/page_main_0".equals(tag)) {
                return new PageMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_main is invalid. Received: " + tag);
          case  244:
              if ("layout/page_match_payment_0".equals(tag)) {
                return new PageMatchPaymentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_match_payment is invalid. Received: " + tag);
          case  245:
              if ("layout/page_notifications_0".equals(tag)) {
                return new PageNotificationsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_notifications is invalid. Received: " + tag);
          case  246:
              if ("layout/page_offers_0".equals(tag)) {
                return new PageOffersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_offers is invalid. Received: " + tag);
          case  247:
              if ("layout/page_open_text_field_0".equals(tag)) {
                return new PageOpenTextFieldBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_open_text_field is invalid. Received: " + tag);
          case  248:
              if ("layout/page_open_ticket_0".equals(tag)) {
                return new PageOpenTicketBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_open_ticket is invalid. Received: " + tag);
          case  249:
              if ("layout/page_opt_out_trial_web_view_0".equals(tag)) {
                return new PageOptOutTrialWebViewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_opt_out_trial_web_view is invalid. Received: " + tag);
          case  250:
              if ("layout/page_preview_crop_0".equals(tag)) {
                return new PagePreviewCropBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_preview_crop is invalid. Received: " + tag);
        }
        // Returns null for any id with no case above. getDataBinder sends only 201 to 250 here,
        // and each of those has a case.
        return null;
    }

  /**
   * Same tag-check-then-construct pattern for block 5, internal ids 251 to 292. The block would
   * also reach up to 300 by the (id - 1) / 50 rule, but no id from 293 to 300 is put in the
   * lookup, so nothing beyond 292 arrives here.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switch on the internal id. Every label from 251 to 292 has a matching literal in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      // Id 251, page_product_list: (251 - 1) / 50 = 5 places it in this method, the first id that
      // does not belong to internalGetViewDataBinding4.
      case  251: {
        if ("layout/page_product_list_0".equals(tag)) {
          return new PageProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_product_list is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/page_referafriend_0".equals(tag)) {
          return new PageReferafriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_referafriend is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/page_renderer_0".equals(tag)) {
          return new PageRendererBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_renderer is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/page_report_dashboard_0".equals(tag)) {
          return new PageReportDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_dashboard is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/page_report_list_0".equals(tag)) {
          return new PageReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_list is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/page_report_view_0".equals(tag)) {
          return new PageReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_view is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/page_reports_filter_date_0".equals(tag)) {
          return new PageReportsFilterDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_date is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/page_reports_filter_non_date_0".equals(tag)) {
          return new PageReportsFilterNonDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_non_date is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/page_reports_filter_non_date_custom_0".equals(tag)) {
          return new PageReportsFilterNonDateCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_non_date_custom is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/page_request_review_client_0".equals(tag)) {
          return new PageRequestReviewClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_request_review_client is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/page_settings_0".equals(tag)) {
          return new PageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/page_settings_edit_email_template_0".equals(tag)) {
          return new PageSettingsEditEmailTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_edit_email_template is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/page_settings_no_padding_0".equals(tag)) {
          return new PageSettingsNoPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_no_padding is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/page_settings_template_editor_0".equals(tag)) {
          return new PageSettingsTemplateEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_template_editor is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/page_settings_watermark_selection_0".equals(tag)) {
          return new PageSettingsWatermarkSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_watermark_selection is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/page_sheet_loading_0".equals(tag)) {
          return new PageSheetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sheet_loading is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/page_signup_process_0".equals(tag)) {
          return new PageSignupProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_signup_process is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/page_splash_0".equals(tag)) {
          return new PageSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_splash is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/page_splash_error_0".equals(tag)) {
          return new PageSplashErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_splash_error is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/page_statement_view_0".equals(tag)) {
          return new PageStatementViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_statement_view is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/page_sunset_0".equals(tag)) {
          return new PageSunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sunset is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/page_template_carousel_0".equals(tag)) {
          return new PageTemplateCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_carousel is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/page_template_editor_0".equals(tag)) {
          return new PageTemplateEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/page_template_editor_logo_setup_0".equals(tag)) {
          return new PageTemplateEditorLogoSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor_logo_setup is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/page_template_editor_nav_0".equals(tag)) {
          return new PageTemplateEditorNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor_nav is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/page_time_bill_to_invoice_0".equals(tag)) {
          return new PageTimeBillToInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_time_bill_to_invoice is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/page_today_0".equals(tag)) {
          return new PageTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_today is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/page_tracked_time_create_0".equals(tag)) {
          return new PageTrackedTimeCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_create is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/page_tracked_time_edit_0".equals(tag)) {
          return new PageTrackedTimeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_edit is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/page_tracked_time_list_0".equals(tag)) {
          return new PageTrackedTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_list is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/page_unmatched_transactions_list_0".equals(tag)) {
          return new PageUnmatchedTransactionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_unmatched_transactions_list is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/page_view_zombie_document_0".equals(tag)) {
          return new PageViewZombieDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_view_zombie_document is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/page_view_zombie_subpage_0".equals(tag)) {
          return new PageViewZombieSubpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_view_zombie_subpage is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/page_webview_0".equals(tag)) {
          return new PageWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_webview is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/page_zombie_list_0".equals(tag)) {
          return new PageZombieListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zombie_list is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/setting_item_key_value_dialog_0".equals(tag)) {
          return new SettingItemKeyValueDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_item_key_value_dialog is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/settings_item_button_info_0".equals(tag)) {
          return new SettingsItemButtonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_button_info is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/widget_attachment_image_0".equals(tag)) {
          return new WidgetAttachmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_attachment_image is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/widget_discount_0".equals(tag)) {
          return new WidgetDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount is invalid. Received: " + tag);
      }
      case  290: {
        // The tag "layout/widget_discount2_0" appends _0 directly after the digit in
        // widget_discount2. It differs from "layout/widget_discount_0" (case 289) and
        // "layout/widget_discount_for_document_0" (case 291), so each view gets only the binding
        // for its own layout.
        if ("layout/widget_discount2_0".equals(tag)) {
          return new WidgetDiscount2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount2 is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/widget_discount_for_document_0".equals(tag)) {
          return new WidgetDiscountForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount_for_document is invalid. Received: " + tag);
      }
      // Case 292, widget_floating_search_bar, is the highest id in this block and the last one in
      // the alphabetical run.
      case  292: {
        if ("layout/widget_floating_search_bar_0".equals(tag)) {
          return new WidgetFloatingSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_floating_search_bar is invalid. Received: " + tag);
      }
    }
    // Returns null for an id with no case above, which covers 293 to 300, the ids this block could
    // receive by the division rule but that the lookup never produces.
    return null;
  }

  /**
   * Handles ids 301 and up: layouts with bindings that the ids 1 to 292 do not name.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switch over ids 301 to 333. Labels must follow the literals in the static block, including
    // the jump from 314 to 316.
    switch(internalId) {
      // Id 301, list_item_appointment: (301 - 1) / 50 = 6 routes it here, the first id of the
      // second run.
      case  301: {
        if ("layout/list_item_appointment_0".equals(tag)) {
          return new ListItemAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_appointment is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/list_item_carousel_item_0".equals(tag)) {
          return new ListItemCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_carousel_item is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/list_item_home_action_0".equals(tag)) {
          // Bound only by the old page/Home, which is not built (see the README).
          throw new UnsupportedOperationException("list_item_home_action has no binding in this build");
        }
        throw new IllegalArgumentException("The tag for list_item_home_action is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/list_item_home_card_0".equals(tag)) {
          return new ListItemHomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_home_card is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/list_item_invoice_payment_transaction_0".equals(tag)) {
          return new ListItemInvoicePaymentTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice_payment_transaction is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/list_item_payments_section_for_document_0".equals(tag)) {
          return new ListItemPaymentsSectionForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payments_section_for_document is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/list_item_setting_rocket_loans_0".equals(tag)) {
          return new ListItemSettingRocketLoansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting_rocket_loans is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/page_appointment_monthly_0".equals(tag)) {
          return new PageAppointmentMonthlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_appointment_monthly is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/page_canvas_0".equals(tag)) {
          return new PageCanvasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_canvas is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/page_carousel_0".equals(tag)) {
          return new PageCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_carousel is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/page_document_signature_details_0".equals(tag)) {
          return new PageDocumentSignatureDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_document_signature_details is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/page_dsu_getting_started_0".equals(tag)) {
          return new PageDsuGettingStartedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_dsu_getting_started is invalid. Received: " + tag);
      }
      // Case 314, page_edit_invoice. The next label is 316, as in the static block, which moves
      // from 314 to 316 as well.
      case  314: {
        if ("layout/page_edit_invoice_0".equals(tag)) {
          return new PageEditInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_edit_invoice is invalid. Received: " + tag);
      }
      // Case 316, page_normal_signup. Its label equals the literal put for the same layout, which
      // is what keeps the lookup and this switch in step.
      case  316: {
        if ("layout/page_normal_signup_0".equals(tag)) {
          return new PageNormalSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_normal_signup is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/page_onboarding_0".equals(tag)) {
          return new PageOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_onboarding is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/page_onboarding_confirm_template_0".equals(tag)) {
          return new PageOnboardingConfirmTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_onboarding_confirm_template is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/page_onboarding_existing_preface_0".equals(tag)) {
          return new PageOnboardingExistingPrefaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_onboarding_existing_preface is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/page_onboarding_template_editor_0".equals(tag)) {
          return new PageOnboardingTemplateEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_onboarding_template_editor is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/page_payment_transaction_details_0".equals(tag)) {
          return new PagePaymentTransactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_payment_transaction_details is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/page_preview_document_0".equals(tag)) {
          return new PagePreviewDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_preview_document is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/page_settings_subscription_info_0".equals(tag)) {
          return new PageSettingsSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_subscription_info is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/page_sheet_signup_0".equals(tag)) {
          return new PageSheetSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sheet_signup is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/page_signin_0".equals(tag)) {
          return new PageSigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_signin is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/page_signup_confirm_details_0".equals(tag)) {
          return new PageSignupConfirmDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_signup_confirm_details is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/page_signup_create_invoice_0".equals(tag)) {
          return new PageSignupCreateInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_signup_create_invoice is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/social_button_layout_0".equals(tag)) {
          return new SocialButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_button_layout is invalid. Received: " + tag);
      }
      // Case 329, include_cards_row, in the second run. It appears out of alphabetical order
      // because ids in this run are assigned in the static block's order, not by name.
      case  329: {
        if ("layout/include_cards_row_0".equals(tag)) {
          return new IncludeCardsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_cards_row is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/include_component_swipe_affordance_0".equals(tag)) {
          return new IncludeComponentSwipeAffordanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_swipe_affordance is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/page_verify_account_0".equals(tag)) {
          return new PageVerifyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_verify_account is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/page_survey_post_purchase_0".equals(tag)) {
          return new PageSurveyPostPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_survey_post_purchase is invalid. Received: " + tag);
      }
      // Case 333, drawer_account_header, the highest internal id anywhere in the class. (333 - 1)
      // / 50 = 6 keeps it inside this method.
      case  333: {
        if ("layout/drawer_account_header_0".equals(tag)) {
          return new DrawerAccountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_account_header is invalid. Received: " + tag);
      }
    }
    // Returns null for any id with no case above. getDataBinder sends this method only values
    // found in the lookup, so null here means an id was put without a matching case.
    return null;
  }

  /**
   * Single-view entry point. It turns an R.layout id into a binding for the given root view, or
   * returns null when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP. The view must be non-null,
   * since its tag is read as soon as the layout is found. The component is only passed through to
   * the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the internal id. Example: R.layout.page_home gives 233, and an
    // unknown resource id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive internal id is handled. The table holds values from 1 upward, so this test
    // excludes exactly the 0 that SparseIntArray returns for a missing key.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local and the same object is handed to the block method,
      // so every equals test in the chosen case sees one value.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before any case runs. That is why this message does not
      // name the layout, while a wrong but present tag produces the layout-specific
      // IllegalArgumentException inside the block methods.
      if(tag == null) {
        // Thrown as a plain RuntimeException, not IllegalArgumentException, so code that catches
        // only the latter does not catch a tagless view.
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 takes ids 1 to 50. For example, id 50 gives (50 - 1) / 50 = 0, while id 51 gives
        // 1 and goes to the next case.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 takes ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 4 takes ids 201 to 250. page_home, internal id 233, lands here: (233 - 1) / 50 =
        // 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Block 6 takes the second run, 301 to 333. The division yields 6 for any id from 301 to
        // 350, and there is no case 7, so an internal id above 350 would skip every case and reach
        // the final return null.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is absent from the lookup, or when the block number has no case. The
    // result is null in both cases, and no exception is thrown.
    return null;
  }

  /**
   * Multi-view entry point. For every layout id, known or not, it returns null. Its only other
   * effect is a RuntimeException when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same resource-to-internal-id lookup as the single-view method. Only whether the result is
    // positive matters here; which block it falls in is never used.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. Other elements of the array are not examined.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that did not throw above, whether or not the layout was found.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/page_home_0" into the R.layout id
   * that getDataBinder accepts. Passing that id on gives internal id 233 and, if the view's tag
   * matches, a page_home binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, without touching the nested table, so a null lookup never
    // reaches the HashMap.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup initialises that nested class and builds its map, so the
    // table is filled on the first call to this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0 instead of throwing. Both "layout/page_document_edit_signature_0" and
    // "layout-land/page_document_edit_signature_0" give the same R.layout id, because they name
    // two forms of one layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a binding-variable id. The ids are the keys put in
   * InnerBrLookup, for example 0 gives "_all" and 7 gives "amount".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key never put, so ids missing from the table, such as 4
    // or 12, come back as null and are not rejected.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned unchanged, null included. A caller that formats the result must handle
    // null itself.
    return tmpVal;
  }

  /**
   * Lists three further mappers, returned in the order they are added. Each call builds a new list
   * and new mapper instances, so the returned list can be changed without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below. It is only an initial size, so adding a
    // fourth mapper would still work.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the androidx data binding library's base adapters package, created with its
    // no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for layouts in the com.evmemex.common package. It has the same simple class name as
    // this class, so the fully qualified name is needed to tell them apart.
    result.add(new com.evmemex.common.DataBinderMapperImpl());
    // Mapper for the com.evmemex.rebar.ui package, again named in full because its simple name
    // clashes with this class.
    result.add(new com.evmemex.rebar.ui.DataBinderMapperImpl());
    // The list type is ArrayList, but callers see it only through the List interface declared by
    // the override.
    return result;
  }

  /**
   * Binding variable names by their BR ids, the numbers that the bindings' setVariable calls use.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by binding-variable id. The constructor argument is an initial capacity
     * only. The keys are not consecutive, so absent ids return null through convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(239);

    static {
      // Id 0 is "_all", the first key in the table. Every other name below uses a positive id.
      sKeys.put(0, "_all");
      sKeys.put(1, "action1ResId");
      sKeys.put(2, "action2ResId");
      sKeys.put(3, "actionable");
      // The table skips from 3 to 5. No value is put for 4, so convertBrIdToString(4) returns
      // null, as it does for every other id without a put.
      sKeys.put(5, "additionalImage");
      sKeys.put(6, "addressData");
      sKeys.put(7, "amount");
      sKeys.put(8, "amountCheckmark");
      sKeys.put(9, "amountOwed");
      sKeys.put(10, "amountOwedVisible");
      sKeys.put(11, "amountValue");
      // Keys rise in the same order as the names sort alphabetically here, attachment at 13 after
      // amountValue at 11. The lookup does not depend on that order: SparseArray keeps its keys
      // sorted whatever order put is called in.
      sKeys.put(13, "attachment");
      sKeys.put(17, "billTypeList");
      sKeys.put(18, "billTypeMappingFunction");
      sKeys.put(19, "billedStatusEnabled");
      sKeys.put(20, "bulkEnabled");
      sKeys.put(21, "cardsHighlight");
      sKeys.put(23, "category");
      sKeys.put(24, "checkboxText");
      sKeys.put(25, "checked");
      sKeys.put(26, "client");
      sKeys.put(27, "colour");
      sKeys.put(28, "company");
      sKeys.put(29, "companyCurrency");
      sKeys.put(30, "companyNameHidden");
      sKeys.put(31, "companySettings");
      sKeys.put(32, "completionThreshold");
      sKeys.put(34, "content");
      sKeys.put(35, "currency");
      sKeys.put(36, "currencyCode");
      sKeys.put(37, "customer");
      sKeys.put(38, "data");
      sKeys.put(39, "dataSet");
      sKeys.put(41, "deleteIconVisible");
      sKeys.put(43, "deleteable");
      sKeys.put(44, "depositToggleState");
      sKeys.put(45, "depositToggleText");
      sKeys.put(46, "depositToggleVisible");
      sKeys.put(47, "description");
      sKeys.put(48, "descriptionExpanded");
      sKeys.put(49, "descriptionMaxLines");
      sKeys.put(50, "descriptionText");
      sKeys.put(51, "disabled");
      sKeys.put(52, "discountInfo");
      sKeys.put(53, "discountType");
      sKeys.put(54, "discountTypeMappingFunc");
      sKeys.put(55, "discountTypes");
      sKeys.put(56, "displayDashDash");
      sKeys.put(57, "displayPaywallCard");
      sKeys.put(58, "distance");
      sKeys.put(61, "document");
      sKeys.put(62, "documentClientIconVisible");
      sKeys.put(64, "documentSettings");
      sKeys.put(66, "dueDateValue");
      sKeys.put(69, "emptyMessage");
      sKeys.put(70, "emptyStateDescription");
      sKeys.put(71, "emptyStateHeader");
      sKeys.put(72, "emptyStateImageRes");
      sKeys.put(73, "emptyStateTabDescription");
      sKeys.put(74, "emptyStateTabHeader");
      sKeys.put(75, "emptyStateTabImageRes");
      sKeys.put(76, "emptyStateUpdatingDataTitle");
      sKeys.put(77, "enabled");
      sKeys.put(78, "endCalYearMapping");
      sKeys.put(79, "endCalYears");
      sKeys.put(80, "endMonthMapping");
      sKeys.put(81, "endMonths");
      sKeys.put(82, "endQuarterMapping");
      sKeys.put(83, "endQuarters");
      sKeys.put(84, "endTaxYearMapping");
      sKeys.put(85, "endTaxYears");
      sKeys.put(86, "entry");
      sKeys.put(87, "expense");
      sKeys.put(88, "expenseDate");
      sKeys.put(89, "extraIcon");
      sKeys.put(91, "featureHighlight");
      sKeys.put(92, "file");
      sKeys.put(93, "firstLine");
      sKeys.put(94, "footer");
      sKeys.put(95, "footerText");
      sKeys.put(96, "hasBottomDivider");
      sKeys.put(98, "hasData");
      sKeys.put(99, "hasInfo");
      sKeys.put(100, "hasPermission");
      sKeys.put(102, "hasTopDivider");
      sKeys.put(103, "header");
      sKeys.put(104, "headerSubtitle");
      sKeys.put(106, "headerTitle");
      sKeys.put(107, "heading");
      sKeys.put(108, "hideAdditionalImage");
      sKeys.put(110, "hideIcon");
      sKeys.put(111, "hidePartsLaborLabel");
      sKeys.put(113, "hint");
      sKeys.put(114, "hintVisible");
      sKeys.put(115, "icon");
      sKeys.put(116, "iconRes");
      sKeys.put(117, "iconVisible");
      sKeys.put(121, "imageRes");
      sKeys.put(122, "imageResource");
      sKeys.put(124, "imageToggle");
      sKeys.put(126, "inclusive");
      sKeys.put(127, "inclusiveToggleEnabled");
      sKeys.put(128, "incrementMapping");
      sKeys.put(129, "increments");
      sKeys.put(131, "inputType");
      sKeys.put(132, "invoice");
      sKeys.put(133, "isChecked");
      sKeys.put(134, "isEmpty");
      sKeys.put(135, "isEnabled");
      sKeys.put(136, "isError");
      sKeys.put(137, "isFeatureBlocked");
      sKeys.put(139, "isGlobalEmpty");
      sKeys.put(140, "isInline");
      sKeys.put(141, "isLarge");
      sKeys.put(142, "isLoading");
      sKeys.put(144, "isNearby");
      sKeys.put(145, "isOffline");
      sKeys.put(146, "isOnline");
      sKeys.put(147, "isPending");
      sKeys.put(148, "isRecurring");
      sKeys.put(149, "item");
      sKeys.put(150, "itemMappingFunc");
      sKeys.put(151, "itemTypeMappingFunc");
      sKeys.put(152, "itemTypes");
      sKeys.put(153, "keyboardVisible");
      sKeys.put(154, "label");
      sKeys.put(155, "labelBg");
      sKeys.put(156, "labelBgDrawable");
      sKeys.put(157, "labelBgTint");
      sKeys.put(158, "labelCheckmark");
      sKeys.put(159, "labelLeft");
      sKeys.put(160, "labelMaxLines");
      sKeys.put(161, "labelRight");
      sKeys.put(162, "labelText");
      sKeys.put(163, "labelTextColor");
      sKeys.put(164, "labelVisible");
      sKeys.put(166, "locale");
      sKeys.put(167, "logo");
      sKeys.put(168, "maxLines");
      sKeys.put(170, "methodText");
      sKeys.put(172, "minimized");
      sKeys.put(173, "model");
      sKeys.put(174, "money");
      sKeys.put(176, "newBadge");
      sKeys.put(177, "noteText");
      sKeys.put(178, "notesText");
      sKeys.put(179, "numberFormat");
      sKeys.put(180, "onlyShowBillingInfo");
      sKeys.put(181, "params");
      sKeys.put(182, "paymentReceiptsHighlight");
      sKeys.put(183, "paywallCard");
      sKeys.put(184, "percentageValue");
      sKeys.put(185, "placeholderText");
      sKeys.put(186, "previewIsFullScreen");
      sKeys.put(187, "product");
      sKeys.put(190, "quantity");
      sKeys.put(193, "radio");
      sKeys.put(194, "rate");
      sKeys.put(196, "reorderIconVisible");
      sKeys.put(198, "searchDisabled");
      sKeys.put(199, "secondLine");
      sKeys.put(200, "selected");
      sKeys.put(202, "selectedDate");
      sKeys.put(204, "selectedEndCalYear");
      sKeys.put(205, "selectedEndMonth");
      sKeys.put(206, "selectedEndQuarter");
      sKeys.put(207, "selectedEndTaxYear");
      sKeys.put(208, "selectedIncrement");
      sKeys.put(209, "selectedStartCalYear");
      sKeys.put(210, "selectedStartMonth");
      sKeys.put(211, "selectedStartQuarter");
      sKeys.put(212, "selectedStartTaxYear");
      sKeys.put(213, "separatePartsAndLabor");
      sKeys.put(214, "separatePartsLabor");
      sKeys.put(216, "setting");
      sKeys.put(217, "settings");
      sKeys.put(218, "shippingDate");
      sKeys.put(219, "shippingDetails");
      sKeys.put(220, "shouldShowDivider");
      sKeys.put(221, "showDivider");
      sKeys.put(223, "showMoreLessToggle");
      sKeys.put(224, "showNameField");
      sKeys.put(225, "showNewBadge");
      sKeys.put(227, "showProductCode");
      sKeys.put(228, "showShipping");
      sKeys.put(229, "showSubDescription");
      sKeys.put(230, "showSubtitle");
      sKeys.put(231, "showUnitType");
      sKeys.put(233, "sorting");
      sKeys.put(236, "spinnerMappingFunc");
      sKeys.put(237, "startCalYearMapping");
      sKeys.put(238, "startCalYears");
      sKeys.put(239, "startMonthMapping");
      sKeys.put(240, "startMonths");
      sKeys.put(241, "startQuarterMapping");
      sKeys.put(242, "startQuarters");
      sKeys.put(243, "startTaxYearMapping");
      sKeys.put(244, "startTaxYears");
      sKeys.put(245, "state");
      sKeys.put(246, "subDescription");
      sKeys.put(247, "subLine");
      sKeys.put(248, "subLineVisible");
      sKeys.put(249, "sublabel");
      sKeys.put(250, "subtext");
      sKeys.put(251, "subtitle");
      sKeys.put(254, "subtitleText");
      sKeys.put(255, "subtotal");
      sKeys.put(257, "summaryLines");
      sKeys.put(258, "tax");
      sKeys.put(263, "template");
      sKeys.put(264, "terms");
      sKeys.put(265, "text");
      sKeys.put(266, "textPaint");
      sKeys.put(267, "thirdLine");
      sKeys.put(268, "time");
      sKeys.put(269, "timerText");
      sKeys.put(270, "title");
      sKeys.put(271, "titleText");
      sKeys.put(272, "toggle");
      sKeys.put(273, "toggleEnabled");
      sKeys.put(274, "total");
      sKeys.put(275, "totalLabel");
      sKeys.put(276, "totalState");
      sKeys.put(277, "totalVisible");
      sKeys.put(278, "typeSpinnerDataSet");
      sKeys.put(279, "typeSpinnerItemMappingFunc");
      sKeys.put(280, "typeValue");
      sKeys.put(281, "unitType");
      sKeys.put(282, "unitTypeMappingFunc");
      sKeys.put(283, "unitTypes");
      sKeys.put(284, "unsupportedDoc");
      sKeys.put(288, "useBillingForShipping");
      sKeys.put(289, "validator");
      sKeys.put(290, "value");
      sKeys.put(291, "viewState");
      sKeys.put(292, "visibleOrGone");
      sKeys.put(293, "watermark");
      sKeys.put(294, "withSideMargin");
      // 295, "zombieMessage", is the highest id put. Any larger id, like any gap, yields null.
      sKeys.put(295, "zombieMessage");
    }
  }

  /**
   * Maps layout resource keys to their layout ids.
   */
  private static class InnerLayoutIdLookup {
        /**
         * Maps tag strings to R.layout ids for getLayoutId. The constructor argument is only an
         * initial capacity. The map lives in a nested class so that it is built only on the first
         * call that reads it, not when the outer class loads.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(293);

        static {
            // Each key has the form "layout/<name>_0" and equals the tag literal tested in the
            // case for that layout. A key and its case must change together, or getLayoutId and
            // getDataBinder stop agreeing.
            sKeys.put("layout/activity_bottom_sheet_0", com.evmemex.invoice2goplus.R.layout.activity_bottom_sheet);
            sKeys.put("layout/activity_main_0", com.evmemex.invoice2goplus.R.layout.activity_main);
            sKeys.put("layout/databinding_home_section_title_0", com.evmemex.invoice2goplus.R.layout.databinding_home_section_title);
            sKeys.put("layout/databinding_insight_container_0", com.evmemex.invoice2goplus.R.layout.databinding_insight_container);
            sKeys.put("layout/databinding_invoice_breakdown_0", com.evmemex.invoice2goplus.R.layout.databinding_invoice_breakdown);
            sKeys.put("layout/dialog_duration_picker_0", com.evmemex.invoice2goplus.R.layout.dialog_duration_picker);
            sKeys.put("layout/dialog_item_edit_text_0", com.evmemex.invoice2goplus.R.layout.dialog_item_edit_text);
            sKeys.put("layout/dialog_item_text_with_checkbox_0", com.evmemex.invoice2goplus.R.layout.dialog_item_text_with_checkbox);
            sKeys.put("layout/dialog_number_picker_0", com.evmemex.invoice2goplus.R.layout.dialog_number_picker);
            sKeys.put("layout/grid_item_colour_0", com.evmemex.invoice2goplus.R.layout.grid_item_colour);
            sKeys.put("layout/grid_item_logo_0", com.evmemex.invoice2goplus.R.layout.grid_item_logo);
            sKeys.put("layout/include_action_bottom_sheet_list_0", com.evmemex.invoice2goplus.R.layout.include_action_bottom_sheet_list);
            sKeys.put("layout/include_action_label_0", com.evmemex.invoice2goplus.R.layout.include_action_label);
            sKeys.put("layout/include_breakdown_total_0", com.evmemex.invoice2goplus.R.layout.include_breakdown_total);
            sKeys.put("layout/include_client_profile_quick_action_0", com.evmemex.invoice2goplus.R.layout.include_client_profile_quick_action);
            sKeys.put("layout/include_common_list_item_document_0", com.evmemex.invoice2goplus.R.layout.include_common_list_item_document);
            sKeys.put("layout/include_component_checkbox_0", com.evmemex.invoice2goplus.R.layout.include_component_checkbox);
            sKeys.put("layout/include_component_client_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_client_grouping);
            sKeys.put("layout/include_component_client_profile_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_client_profile_grouping);
            sKeys.put("layout/include_component_document_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_document_grouping);
            sKeys.put("layout/include_component_expense_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_expense_grouping);
            sKeys.put("layout/include_component_home_metrics_0", com.evmemex.invoice2goplus.R.layout.include_component_home_metrics);
            sKeys.put("layout/include_component_reports_card_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_card);
            sKeys.put("layout/include_component_reports_dashboard_list_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_dashboard_list);
            sKeys.put("layout/include_component_reports_filter_checkbox_row_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_filter_checkbox_row);
            sKeys.put("layout/include_component_reports_link_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_link);
            sKeys.put("layout/include_component_reports_summary_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_summary);
            sKeys.put("layout/include_component_reports_text_0", com.evmemex.invoice2goplus.R.layout.include_component_reports_text);
            sKeys.put("layout/include_component_sorting_grouping_radio_0", com.evmemex.invoice2goplus.R.layout.include_component_sorting_grouping_radio);
            sKeys.put("layout/include_component_statement_filter_0", com.evmemex.invoice2goplus.R.layout.include_component_statement_filter);
            sKeys.put("layout/include_component_tracked_time_grouping_0", com.evmemex.invoice2goplus.R.layout.include_component_tracked_time_grouping);
            sKeys.put("layout/include_edit_document_item_quantity_price_0", com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_price);
            sKeys.put("layout/include_edit_document_item_quantity_rate_amount_0", com.evmemex.invoice2goplus.R.layout.include_edit_document_item_quantity_rate_amount);
            sKeys.put("layout/include_empty_state_0", com.evmemex.invoice2goplus.R.layout.include_empty_state);
            sKeys.put("layout/include_empty_state_new_0", com.evmemex.invoice2goplus.R.layout.include_empty_state_new);
            sKeys.put("layout/include_empty_state_updating_data_0", com.evmemex.invoice2goplus.R.layout.include_empty_state_updating_data);
            sKeys.put("layout/include_empty_tab_state_0", com.evmemex.invoice2goplus.R.layout.include_empty_tab_state);
            sKeys.put("layout/include_empty_tab_state_2_0", com.evmemex.invoice2goplus.R.layout.include_empty_tab_state_2);
            sKeys.put("layout/include_feature_highlight_bar_0", com.evmemex.invoice2goplus.R.layout.include_feature_highlight_bar);
            sKeys.put("layout/include_flat_row_footer_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_footer);
            sKeys.put("layout/include_flat_row_header_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_header);
            sKeys.put("layout/include_flat_row_title_subtitle_action_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_action);
            sKeys.put("layout/include_flat_row_title_subtitle_map_0", com.evmemex.invoice2goplus.R.layout.include_flat_row_title_subtitle_map);
            sKeys.put("layout/include_floating_action_bar_content_0", com.evmemex.invoice2goplus.R.layout.include_floating_action_bar_content);
            sKeys.put("layout/include_input_checkbox_with_text_0", com.evmemex.invoice2goplus.R.layout.include_input_checkbox_with_text);
            sKeys.put("layout/include_input_fake_spinner_0", com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner);
            sKeys.put("layout/include_input_fake_spinner_half_width_0", com.evmemex.invoice2goplus.R.layout.include_input_fake_spinner_half_width);
            sKeys.put("layout/include_input_label_0", com.evmemex.invoice2goplus.R.layout.include_input_label);
            sKeys.put("layout/include_input_money_0", com.evmemex.invoice2goplus.R.layout.include_input_money);
            sKeys.put("layout/include_input_money_half_width_0", com.evmemex.invoice2goplus.R.layout.include_input_money_half_width);
            sKeys.put("layout/include_input_password_0", com.evmemex.invoice2goplus.R.layout.include_input_password);
            sKeys.put("layout/include_input_quantity_0", com.evmemex.invoice2goplus.R.layout.include_input_quantity);
            sKeys.put("layout/include_input_spinner_0", com.evmemex.invoice2goplus.R.layout.include_input_spinner);
            sKeys.put("layout/include_input_switch_0", com.evmemex.invoice2goplus.R.layout.include_input_switch);
            sKeys.put("layout/include_input_switch_with_description_0", com.evmemex.invoice2goplus.R.layout.include_input_switch_with_description);
            sKeys.put("layout/include_input_text_0", com.evmemex.invoice2goplus.R.layout.include_input_text);
            sKeys.put("layout/include_input_text_autocomplete_0", com.evmemex.invoice2goplus.R.layout.include_input_text_autocomplete);
            sKeys.put("layout/include_input_text_large_0", com.evmemex.invoice2goplus.R.layout.include_input_text_large);
            sKeys.put("layout/include_input_text_with_icon_on_end_0", com.evmemex.invoice2goplus.R.layout.include_input_text_with_icon_on_end);
            sKeys.put("layout/include_item_left_right_text_0", com.evmemex.invoice2goplus.R.layout.include_item_left_right_text);
            sKeys.put("layout/include_item_today_report_0", com.evmemex.invoice2goplus.R.layout.include_item_today_report);
            sKeys.put("layout/include_list_item_client_generic_0", com.evmemex.invoice2goplus.R.layout.include_list_item_client_generic);
            sKeys.put("layout/include_list_item_generic_with_divider_0", com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider);
            sKeys.put("layout/include_list_item_generic_with_divider_for_document_0", com.evmemex.invoice2goplus.R.layout.include_list_item_generic_with_divider_for_document);
            sKeys.put("layout/include_list_item_vertical_generic_0", com.evmemex.invoice2goplus.R.layout.include_list_item_vertical_generic);
            sKeys.put("layout/include_login_social_buttons_0", com.evmemex.invoice2goplus.R.layout.include_login_social_buttons);
            sKeys.put("layout/include_payment_options_0", com.evmemex.invoice2goplus.R.layout.include_payment_options);
            sKeys.put("layout/include_progress_header_0", com.evmemex.invoice2goplus.R.layout.include_progress_header);
            sKeys.put("layout/include_search_empty_state_0", com.evmemex.invoice2goplus.R.layout.include_search_empty_state);
            sKeys.put("layout/include_section_header_0", com.evmemex.invoice2goplus.R.layout.include_section_header);
            sKeys.put("layout/include_section_header_billable_time_0", com.evmemex.invoice2goplus.R.layout.include_section_header_billable_time);
            sKeys.put("layout/include_section_header_sticky_0", com.evmemex.invoice2goplus.R.layout.include_section_header_sticky);
            sKeys.put("layout/include_section_header_today_0", com.evmemex.invoice2goplus.R.layout.include_section_header_today);
            sKeys.put("layout/include_section_header_tracked_time_list_0", com.evmemex.invoice2goplus.R.layout.include_section_header_tracked_time_list);
            sKeys.put("layout/include_signup_social_buttons_0", com.evmemex.invoice2goplus.R.layout.include_signup_social_buttons);
            sKeys.put("layout/include_sort_filter_row_0", com.evmemex.invoice2goplus.R.layout.include_sort_filter_row);
            sKeys.put("layout/include_subscription_details_quota_0", com.evmemex.invoice2goplus.R.layout.include_subscription_details_quota);
            sKeys.put("layout/include_tappable_item_row_0", com.evmemex.invoice2goplus.R.layout.include_tappable_item_row);
            sKeys.put("layout/include_tappable_toggle_row_0", com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row);
            sKeys.put("layout/include_tappable_toggle_row_2_0", com.evmemex.invoice2goplus.R.layout.include_tappable_toggle_row_2);
            sKeys.put("layout/include_title_subtitle_image_view_0", com.evmemex.invoice2goplus.R.layout.include_title_subtitle_image_view);
            sKeys.put("layout/include_today_feedback_0", com.evmemex.invoice2goplus.R.layout.include_today_feedback);
            sKeys.put("layout/include_today_lock_0", com.evmemex.invoice2goplus.R.layout.include_today_lock);
            sKeys.put("layout/include_toolbar_0", com.evmemex.invoice2goplus.R.layout.include_toolbar);
            sKeys.put("layout/include_toolbar_flat_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_flat);
            sKeys.put("layout/include_toolbar_temp_rebar_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_temp_rebar);
            sKeys.put("layout/include_toolbar_with_tabs_0", com.evmemex.invoice2goplus.R.layout.include_toolbar_with_tabs);
            sKeys.put("layout/include_unit_type_0", com.evmemex.invoice2goplus.R.layout.include_unit_type);
            sKeys.put("layout/list_item_abandoned_invoice_card_0", com.evmemex.invoice2goplus.R.layout.list_item_abandoned_invoice_card);
            sKeys.put("layout/list_item_action_card_0", com.evmemex.invoice2goplus.R.layout.list_item_action_card);
            sKeys.put("layout/list_item_alert_banner_0", com.evmemex.invoice2goplus.R.layout.list_item_alert_banner);
            sKeys.put("layout/list_item_attachment_camera_0", com.evmemex.invoice2goplus.R.layout.list_item_attachment_camera);
            sKeys.put("layout/list_item_attachment_image_0", com.evmemex.invoice2goplus.R.layout.list_item_attachment_image);
            sKeys.put("layout/list_item_banking_onboarding_0", com.evmemex.invoice2goplus.R.layout.list_item_banking_onboarding);
            sKeys.put("layout/list_item_bottom_sheet_menu_item_0", com.evmemex.invoice2goplus.R.layout.list_item_bottom_sheet_menu_item);
            sKeys.put("layout/list_item_cashflow_ianav_card_0", com.evmemex.invoice2goplus.R.layout.list_item_cashflow_ianav_card);
            sKeys.put("layout/list_item_categories_expenses_item_0", com.evmemex.invoice2goplus.R.layout.list_item_categories_expenses_item);
            sKeys.put("layout/list_item_client_vertical_0", com.evmemex.invoice2goplus.R.layout.list_item_client_vertical);
            sKeys.put("layout/list_item_colors_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_colors_divider);
            sKeys.put("layout/list_item_colors_space_0", com.evmemex.invoice2goplus.R.layout.list_item_colors_space);
            sKeys.put("layout/list_item_company_0", com.evmemex.invoice2goplus.R.layout.list_item_company);
            sKeys.put("layout/list_item_customer_0", com.evmemex.invoice2goplus.R.layout.list_item_customer);
            sKeys.put("layout/list_item_discount_0", com.evmemex.invoice2goplus.R.layout.list_item_discount);
            sKeys.put("layout/list_item_discount_for_document_0", com.evmemex.invoice2goplus.R.layout.list_item_discount_for_document);
            sKeys.put("layout/list_item_document_0", com.evmemex.invoice2goplus.R.layout.list_item_document);
            sKeys.put("layout/list_item_document_item_tax_0", com.evmemex.invoice2goplus.R.layout.list_item_document_item_tax);
            sKeys.put("layout/list_item_document_payment_option_error_0", com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_error);
            sKeys.put("layout/list_item_document_payment_option_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_document_payment_option_toggle);
            sKeys.put("layout/list_item_due_date_picker_0", com.evmemex.invoice2goplus.R.layout.list_item_due_date_picker);
            sKeys.put("layout/list_item_estimate_status_0", com.evmemex.invoice2goplus.R.layout.list_item_estimate_status);
            sKeys.put("layout/list_item_expense_category_0", com.evmemex.invoice2goplus.R.layout.list_item_expense_category);
            sKeys.put("layout/list_item_expense_item_0", com.evmemex.invoice2goplus.R.layout.list_item_expense_item);
            sKeys.put("layout/list_item_home_experiment_business_name_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_business_name);
            sKeys.put("layout/list_item_home_experiment_empty_document_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_empty_document);
            sKeys.put("layout/list_item_home_experiment_loading_document_0", com.evmemex.invoice2goplus.R.layout.list_item_home_experiment_loading_document);
            sKeys.put("layout/list_item_home_header_0", com.evmemex.invoice2goplus.R.layout.list_item_home_header);
            sKeys.put("layout/list_item_home_metrics_page_0", com.evmemex.invoice2goplus.R.layout.list_item_home_metrics_page);
            sKeys.put("layout/list_item_instant_payout_card_0", com.evmemex.invoice2goplus.R.layout.list_item_instant_payout_card);
            sKeys.put("layout/list_item_invoice_attachment_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_attachment);
            sKeys.put("layout/list_item_invoice_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_breakdown_item);
            sKeys.put("layout/list_item_invoice_button_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_button);
            sKeys.put("layout/list_item_invoice_button_secondary_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_button_secondary);
            sKeys.put("layout/list_item_invoice_client_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_client);
            sKeys.put("layout/list_item_invoice_common_label_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_label);
            sKeys.put("layout/list_item_invoice_common_text_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_common_text);
            sKeys.put("layout/list_item_invoice_company_disabled_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_company_disabled);
            sKeys.put("layout/list_item_invoice_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_divider);
            sKeys.put("layout/list_item_invoice_due_date_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_due_date);
            sKeys.put("layout/list_item_invoice_expense_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_expense_item);
            sKeys.put("layout/list_item_invoice_heading_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_heading);
            sKeys.put("layout/list_item_invoice_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_item);
            sKeys.put("layout/list_item_invoice_item_tax_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_item_tax);
            sKeys.put("layout/list_item_invoice_multiline_text_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_multiline_text);
            sKeys.put("layout/list_item_invoice_setup_online_payments_card_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_setup_online_payments_card);
            sKeys.put("layout/list_item_invoice_shipping_address_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_shipping_address);
            sKeys.put("layout/list_item_invoice_space_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_space);
            sKeys.put("layout/list_item_invoice_spinner_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_spinner);
            sKeys.put("layout/list_item_invoice_subtotal_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_subtotal);
            sKeys.put("layout/list_item_invoice_tax_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_breakdown_item);
            sKeys.put("layout/list_item_invoice_tax_rate_breakdown_item_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_tax_rate_breakdown_item);
            sKeys.put("layout/list_item_invoice_text_layout_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_text_layout);
            sKeys.put("layout/list_item_key_value_raw_0", com.evmemex.invoice2goplus.R.layout.list_item_key_value_raw);
            sKeys.put("layout/list_item_logo_colors_header_0", com.evmemex.invoice2goplus.R.layout.list_item_logo_colors_header);
            sKeys.put("layout/list_item_product_0", com.evmemex.invoice2goplus.R.layout.list_item_product);
            sKeys.put("layout/list_item_recycler_header_0", com.evmemex.invoice2goplus.R.layout.list_item_recycler_header);
            sKeys.put("layout/list_item_report_list_item_0", com.evmemex.invoice2goplus.R.layout.list_item_report_list_item);
            sKeys.put("layout/list_item_review_0", com.evmemex.invoice2goplus.R.layout.list_item_review);
            sKeys.put("layout/list_item_review_summary_0", com.evmemex.invoice2goplus.R.layout.list_item_review_summary);
            sKeys.put("layout/list_item_right_checkbox_0", com.evmemex.invoice2goplus.R.layout.list_item_right_checkbox);
            sKeys.put("layout/list_item_search_footer_0", com.evmemex.invoice2goplus.R.layout.list_item_search_footer);
            sKeys.put("layout/list_item_search_header_0", com.evmemex.invoice2goplus.R.layout.list_item_search_header);
            sKeys.put("layout/list_item_setting_0", com.evmemex.invoice2goplus.R.layout.list_item_setting);
            sKeys.put("layout/list_item_setting_account_header_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_account_header);
            sKeys.put("layout/list_item_setting_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_action);
            sKeys.put("layout/list_item_setting_action_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_action_image);
            sKeys.put("layout/list_item_setting_add_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_add);
            sKeys.put("layout/list_item_setting_button_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_button);
            sKeys.put("layout/list_item_setting_date_picker_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_date_picker);
            sKeys.put("layout/list_item_setting_divider_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_divider);
            sKeys.put("layout/list_item_setting_footer_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_footer);
            sKeys.put("layout/list_item_setting_heading_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_heading);
            sKeys.put("layout/list_item_setting_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_image);
            sKeys.put("layout/list_item_setting_image_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_image_toggle);
            sKeys.put("layout/list_item_setting_label_summary_value_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_label_summary_value);
            sKeys.put("layout/list_item_setting_label_value_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_label_value_action);
            sKeys.put("layout/list_item_setting_payment_method_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method);
            sKeys.put("layout/list_item_setting_payment_method_error_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_payment_method_error);
            sKeys.put("layout/list_item_setting_radio_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_radio);
            sKeys.put("layout/list_item_setting_static_image_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_image);
            sKeys.put("layout/list_item_setting_static_text_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text);
            sKeys.put("layout/list_item_setting_static_text_card_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_card);
            sKeys.put("layout/list_item_setting_static_text_hyperlink_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_static_text_hyperlink);
            sKeys.put("layout/list_item_setting_tertiary_action_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_tertiary_action);
            sKeys.put("layout/list_item_setting_toggle_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle);
            sKeys.put("layout/list_item_setting_toggle_credit_card_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_toggle_credit_card);
            sKeys.put("layout/list_item_setting_vertical_space_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_vertical_space);
            sKeys.put("layout/list_item_setting_watermark_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_watermark);
            sKeys.put("layout/list_item_stripe_next_best_action_banner_0", com.evmemex.invoice2goplus.R.layout.list_item_stripe_next_best_action_banner);
            sKeys.put("layout/list_item_suggested_address_0", com.evmemex.invoice2goplus.R.layout.list_item_suggested_address);
            sKeys.put("layout/list_item_suggested_address_no_permission_0", com.evmemex.invoice2goplus.R.layout.list_item_suggested_address_no_permission);
            sKeys.put("layout/list_item_suggestion_0", com.evmemex.invoice2goplus.R.layout.list_item_suggestion);
            sKeys.put("layout/list_item_task_card_0", com.evmemex.invoice2goplus.R.layout.list_item_task_card);
            sKeys.put("layout/list_item_tax_accumulative_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_accumulative);
            sKeys.put("layout/list_item_tax_rate_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_rate);
            sKeys.put("layout/list_item_tax_rate_edit_0", com.evmemex.invoice2goplus.R.layout.list_item_tax_rate_edit);
            sKeys.put("layout/list_item_template_carousel_0", com.evmemex.invoice2goplus.R.layout.list_item_template_carousel);
            sKeys.put("layout/list_item_ticket_attachment_0", com.evmemex.invoice2goplus.R.layout.list_item_ticket_attachment);
            sKeys.put("layout/list_item_time_item_0", com.evmemex.invoice2goplus.R.layout.list_item_time_item);
            sKeys.put("layout/list_item_today_document_0", com.evmemex.invoice2goplus.R.layout.list_item_today_document);
            sKeys.put("layout/list_item_today_document_history_0", com.evmemex.invoice2goplus.R.layout.list_item_today_document_history);
            sKeys.put("layout/list_item_zombie_0", com.evmemex.invoice2goplus.R.layout.list_item_zombie);
            sKeys.put("layout/list_item_zombie_note_0", com.evmemex.invoice2goplus.R.layout.list_item_zombie_note);
            sKeys.put("layout/offline_state_interstitial_0", com.evmemex.invoice2goplus.R.layout.offline_state_interstitial);
            sKeys.put("layout/page_address_field_0", com.evmemex.invoice2goplus.R.layout.page_address_field);
            sKeys.put("layout/page_appointment_details_0", com.evmemex.invoice2goplus.R.layout.page_appointment_details);
            sKeys.put("layout/page_appointment_edit_0", com.evmemex.invoice2goplus.R.layout.page_appointment_edit);
            sKeys.put("layout/page_appointment_schedule_container_0", com.evmemex.invoice2goplus.R.layout.page_appointment_schedule_container);
            sKeys.put("layout/page_bottom_sheet_main_0", com.evmemex.invoice2goplus.R.layout.page_bottom_sheet_main);
            sKeys.put("layout/page_cc_trial_native_0", com.evmemex.invoice2goplus.R.layout.page_cc_trial_native);
            sKeys.put("layout/page_client_bank_transfer_details_0", com.evmemex.invoice2goplus.R.layout.page_client_bank_transfer_details);
            sKeys.put("layout/page_client_list_0", com.evmemex.invoice2goplus.R.layout.page_client_list);
            sKeys.put("layout/page_client_profile_0", com.evmemex.invoice2goplus.R.layout.page_client_profile);
            sKeys.put("layout/page_colour_selection_0", com.evmemex.invoice2goplus.R.layout.page_colour_selection);
            sKeys.put("layout/page_company_list_0", com.evmemex.invoice2goplus.R.layout.page_company_list);
            sKeys.put("layout/page_company_profile_0", com.evmemex.invoice2goplus.R.layout.page_company_profile);
            sKeys.put("layout/page_company_profile2_0", com.evmemex.invoice2goplus.R.layout.page_company_profile2);
            sKeys.put("layout/page_copy_to_0", com.evmemex.invoice2goplus.R.layout.page_copy_to);
            sKeys.put("layout/page_date_duration_list_0", com.evmemex.invoice2goplus.R.layout.page_date_duration_list);
            sKeys.put("layout/page_document_actions_preview_0", com.evmemex.invoice2goplus.R.layout.page_document_actions_preview);
            // The landscape key maps to the same R.layout id as the default key on the next line.
            // Both tags therefore lead getDataBinder to internal id 210, where the tag picks the
            // binding class.
            sKeys.put("layout-land/page_document_edit_signature_0", com.evmemex.invoice2goplus.R.layout.page_document_edit_signature);
            // Default-form key for page_document_edit_signature. HashMap keys are distinct
            // strings, so this put does not replace the landscape entry above.
            sKeys.put("layout/page_document_edit_signature_0", com.evmemex.invoice2goplus.R.layout.page_document_edit_signature);
            sKeys.put("layout/page_document_list_0", com.evmemex.invoice2goplus.R.layout.page_document_list);
            sKeys.put("layout/page_document_sign_0", com.evmemex.invoice2goplus.R.layout.page_document_sign);
            sKeys.put("layout/page_document_sign_action_0", com.evmemex.invoice2goplus.R.layout.page_document_sign_action);
            sKeys.put("layout/page_due_date_picker_0", com.evmemex.invoice2goplus.R.layout.page_due_date_picker);
            sKeys.put("layout/page_edit_appointment_contact_0", com.evmemex.invoice2goplus.R.layout.page_edit_appointment_contact);
            sKeys.put("layout/page_edit_attachment_0", com.evmemex.invoice2goplus.R.layout.page_edit_attachment);
            sKeys.put("layout/page_edit_client_0", com.evmemex.invoice2goplus.R.layout.page_edit_client);
            sKeys.put("layout/page_edit_document_0", com.evmemex.invoice2goplus.R.layout.page_edit_document);
            sKeys.put("layout/page_edit_document_client_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_client);
            sKeys.put("layout/page_edit_document_custom_fields_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_custom_fields);
            sKeys.put("layout/page_edit_document_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_details);
            sKeys.put("layout/page_edit_document_item_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_item);
            sKeys.put("layout/page_edit_document_payment_request_0", com.evmemex.invoice2goplus.R.layout.page_edit_document_payment_request);
            sKeys.put("layout/page_edit_expense_0", com.evmemex.invoice2goplus.R.layout.page_edit_expense);
            sKeys.put("layout/page_edit_product_0", com.evmemex.invoice2goplus.R.layout.page_edit_product);
            sKeys.put("layout/page_edit_shipping_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_shipping_details);
            sKeys.put("layout/page_edit_tax_0", com.evmemex.invoice2goplus.R.layout.page_edit_tax);
            sKeys.put("layout/page_edit_tax_details_0", com.evmemex.invoice2goplus.R.layout.page_edit_tax_details);
            sKeys.put("layout/page_expenses_0", com.evmemex.invoice2goplus.R.layout.page_expenses);
            sKeys.put("layout/page_feedback_survey_0", com.evmemex.invoice2goplus.R.layout.page_feedback_survey);
            sKeys.put("layout/page_ftu_onboarding_0", com.evmemex.invoice2goplus.R.layout.page_ftu_onboarding);
            sKeys.put("layout/page_global_search_0", com.evmemex.invoice2goplus.R.layout.page_global_search);
            sKeys.put("layout/page_home_0", com.evmemex.invoice2goplus.R.layout.page_home);
            sKeys.put("layout/page_image_list_0", com.evmemex.invoice2goplus.R.layout.page_image_list);
            sKeys.put("layout/page_image_preview_0", com.evmemex.invoice2goplus.R.layout.page_image_preview);
            sKeys.put("layout/page_in_app_email_0", com.evmemex.invoice2goplus.R.layout.page_in_app_email);
            sKeys.put("layout/page_invoice_charge_card_0", com.evmemex.invoice2goplus.R.layout.page_invoice_charge_card);
            sKeys.put("layout/page_invoice_payment_history_0", com.evmemex.invoice2goplus.R.layout.page_invoice_payment_history);
            sKeys.put("layout/page_invoice_record_transaction_0", com.evmemex.invoice2goplus.R.layout.page_invoice_record_transaction);
            sKeys.put("layout/page_items_list_0", com.evmemex.invoice2goplus.R.layout.page_items_list);
            sKeys.put("layout/page_logo_design_0", com.evmemex.invoice2goplus.R.layout.page_logo_design);
            sKeys.put("layout/page_logo_position_0", com.evmemex.invoice2goplus.R.layout.page_logo_position);
            sKeys.put("layout/page_main_0", com.evmemex.invoice2goplus.R.layout.page_main);
            sKeys.put("layout/page_match_payment_0", com.evmemex.invoice2goplus.R.layout.page_match_payment);
            sKeys.put("layout/page_notifications_0", com.evmemex.invoice2goplus.R.layout.page_notifications);
            sKeys.put("layout/page_offers_0", com.evmemex.invoice2goplus.R.layout.page_offers);
            sKeys.put("layout/page_open_text_field_0", com.evmemex.invoice2goplus.R.layout.page_open_text_field);
            sKeys.put("layout/page_open_ticket_0", com.evmemex.invoice2goplus.R.layout.page_open_ticket);
            sKeys.put("layout/page_opt_out_trial_web_view_0", com.evmemex.invoice2goplus.R.layout.page_opt_out_trial_web_view);
            sKeys.put("layout/page_preview_crop_0", com.evmemex.invoice2goplus.R.layout.page_preview_crop);
            sKeys.put("layout/page_product_list_0", com.evmemex.invoice2goplus.R.layout.page_product_list);
            sKeys.put("layout/page_referafriend_0", com.evmemex.invoice2goplus.R.layout.page_referafriend);
            sKeys.put("layout/page_renderer_0", com.evmemex.invoice2goplus.R.layout.page_renderer);
            sKeys.put("layout/page_report_dashboard_0", com.evmemex.invoice2goplus.R.layout.page_report_dashboard);
            sKeys.put("layout/page_report_list_0", com.evmemex.invoice2goplus.R.layout.page_report_list);
            sKeys.put("layout/page_report_view_0", com.evmemex.invoice2goplus.R.layout.page_report_view);
            sKeys.put("layout/page_reports_filter_date_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_date);
            sKeys.put("layout/page_reports_filter_non_date_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date);
            sKeys.put("layout/page_reports_filter_non_date_custom_0", com.evmemex.invoice2goplus.R.layout.page_reports_filter_non_date_custom);
            sKeys.put("layout/page_request_review_client_0", com.evmemex.invoice2goplus.R.layout.page_request_review_client);
            sKeys.put("layout/page_settings_0", com.evmemex.invoice2goplus.R.layout.page_settings);
            sKeys.put("layout/page_settings_edit_email_template_0", com.evmemex.invoice2goplus.R.layout.page_settings_edit_email_template);
            sKeys.put("layout/page_settings_no_padding_0", com.evmemex.invoice2goplus.R.layout.page_settings_no_padding);
            sKeys.put("layout/page_settings_template_editor_0", com.evmemex.invoice2goplus.R.layout.page_settings_template_editor);
            sKeys.put("layout/page_settings_watermark_selection_0", com.evmemex.invoice2goplus.R.layout.page_settings_watermark_selection);
            sKeys.put("layout/page_sheet_loading_0", com.evmemex.invoice2goplus.R.layout.page_sheet_loading);
            sKeys.put("layout/page_signup_process_0", com.evmemex.invoice2goplus.R.layout.page_signup_process);
            sKeys.put("layout/page_splash_0", com.evmemex.invoice2goplus.R.layout.page_splash);
            sKeys.put("layout/page_splash_error_0", com.evmemex.invoice2goplus.R.layout.page_splash_error);
            sKeys.put("layout/page_statement_view_0", com.evmemex.invoice2goplus.R.layout.page_statement_view);
            sKeys.put("layout/page_sunset_0", com.evmemex.invoice2goplus.R.layout.page_sunset);
            sKeys.put("layout/page_template_carousel_0", com.evmemex.invoice2goplus.R.layout.page_template_carousel);
            sKeys.put("layout/page_template_editor_0", com.evmemex.invoice2goplus.R.layout.page_template_editor);
            sKeys.put("layout/page_template_editor_logo_setup_0", com.evmemex.invoice2goplus.R.layout.page_template_editor_logo_setup);
            sKeys.put("layout/page_template_editor_nav_0", com.evmemex.invoice2goplus.R.layout.page_template_editor_nav);
            sKeys.put("layout/page_time_bill_to_invoice_0", com.evmemex.invoice2goplus.R.layout.page_time_bill_to_invoice);
            sKeys.put("layout/page_today_0", com.evmemex.invoice2goplus.R.layout.page_today);
            sKeys.put("layout/page_tracked_time_create_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_create);
            sKeys.put("layout/page_tracked_time_edit_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_edit);
            sKeys.put("layout/page_tracked_time_list_0", com.evmemex.invoice2goplus.R.layout.page_tracked_time_list);
            sKeys.put("layout/page_unmatched_transactions_list_0", com.evmemex.invoice2goplus.R.layout.page_unmatched_transactions_list);
            sKeys.put("layout/page_view_zombie_document_0", com.evmemex.invoice2goplus.R.layout.page_view_zombie_document);
            sKeys.put("layout/page_view_zombie_subpage_0", com.evmemex.invoice2goplus.R.layout.page_view_zombie_subpage);
            sKeys.put("layout/page_webview_0", com.evmemex.invoice2goplus.R.layout.page_webview);
            sKeys.put("layout/page_zombie_list_0", com.evmemex.invoice2goplus.R.layout.page_zombie_list);
            sKeys.put("layout/setting_item_key_value_dialog_0", com.evmemex.invoice2goplus.R.layout.setting_item_key_value_dialog);
            sKeys.put("layout/settings_item_button_info_0", com.evmemex.invoice2goplus.R.layout.settings_item_button_info);
            sKeys.put("layout/widget_attachment_image_0", com.evmemex.invoice2goplus.R.layout.widget_attachment_image);
            sKeys.put("layout/widget_discount_0", com.evmemex.invoice2goplus.R.layout.widget_discount);
            sKeys.put("layout/widget_discount2_0", com.evmemex.invoice2goplus.R.layout.widget_discount2);
            sKeys.put("layout/widget_discount_for_document_0", com.evmemex.invoice2goplus.R.layout.widget_discount_for_document);
            // Last key of the alphabetical run, matching internal id 292 in the other table.
            sKeys.put("layout/widget_floating_search_bar_0", com.evmemex.invoice2goplus.R.layout.widget_floating_search_bar);
            // Layouts that the ids 301 and up cover.
            sKeys.put("layout/list_item_appointment_0", com.evmemex.invoice2goplus.R.layout.list_item_appointment);
            // Keys for the second run appear in the same order as the puts that assign ids 301 and
            // up. Here, though, each key maps to an R.layout id, not an internal id, so its
            // position in this block has no effect.
            sKeys.put("layout/list_item_carousel_item_0", com.evmemex.invoice2goplus.R.layout.list_item_carousel_item);
            sKeys.put("layout/list_item_home_action_0", com.evmemex.invoice2goplus.R.layout.list_item_home_action);
            sKeys.put("layout/list_item_home_card_0", com.evmemex.invoice2goplus.R.layout.list_item_home_card);
            sKeys.put("layout/list_item_invoice_payment_transaction_0", com.evmemex.invoice2goplus.R.layout.list_item_invoice_payment_transaction);
            sKeys.put("layout/list_item_notification_0", com.evmemex.invoice2goplus.R.layout.list_item_notification);
            sKeys.put("layout/list_item_payments_section_for_document_0", com.evmemex.invoice2goplus.R.layout.list_item_payments_section_for_document);
            sKeys.put("layout/list_item_setting_rocket_loans_0", com.evmemex.invoice2goplus.R.layout.list_item_setting_rocket_loans);
            sKeys.put("layout/page_appointment_monthly_0", com.evmemex.invoice2goplus.R.layout.page_appointment_monthly);
            sKeys.put("layout/page_canvas_0", com.evmemex.invoice2goplus.R.layout.page_canvas);
            sKeys.put("layout/page_carousel_0", com.evmemex.invoice2goplus.R.layout.page_carousel);
            sKeys.put("layout/page_document_signature_details_0", com.evmemex.invoice2goplus.R.layout.page_document_signature_details);
            sKeys.put("layout/page_dsu_getting_started_0", com.evmemex.invoice2goplus.R.layout.page_dsu_getting_started);
            sKeys.put("layout/page_edit_invoice_0", com.evmemex.invoice2goplus.R.layout.page_edit_invoice);
            sKeys.put("layout/page_normal_signup_0", com.evmemex.invoice2goplus.R.layout.page_normal_signup);
            sKeys.put("layout/page_onboarding_0", com.evmemex.invoice2goplus.R.layout.page_onboarding);
            sKeys.put("layout/page_onboarding_confirm_template_0", com.evmemex.invoice2goplus.R.layout.page_onboarding_confirm_template);
            sKeys.put("layout/page_onboarding_existing_preface_0", com.evmemex.invoice2goplus.R.layout.page_onboarding_existing_preface);
            sKeys.put("layout/page_onboarding_template_editor_0", com.evmemex.invoice2goplus.R.layout.page_onboarding_template_editor);
            sKeys.put("layout/page_payment_transaction_details_0", com.evmemex.invoice2goplus.R.layout.page_payment_transaction_details);
            sKeys.put("layout/page_preview_document_0", com.evmemex.invoice2goplus.R.layout.page_preview_document);
            sKeys.put("layout/page_settings_subscription_info_0", com.evmemex.invoice2goplus.R.layout.page_settings_subscription_info);
            sKeys.put("layout/page_sheet_signup_0", com.evmemex.invoice2goplus.R.layout.page_sheet_signup);
            sKeys.put("layout/page_signin_0", com.evmemex.invoice2goplus.R.layout.page_signin);
            sKeys.put("layout/page_signup_confirm_details_0", com.evmemex.invoice2goplus.R.layout.page_signup_confirm_details);
            sKeys.put("layout/page_signup_create_invoice_0", com.evmemex.invoice2goplus.R.layout.page_signup_create_invoice);
            sKeys.put("layout/social_button_layout_0", com.evmemex.invoice2goplus.R.layout.social_button_layout);
            sKeys.put("layout/include_cards_row_0", com.evmemex.invoice2goplus.R.layout.include_cards_row);
            sKeys.put("layout/include_component_swipe_affordance_0", com.evmemex.invoice2goplus.R.layout.include_component_swipe_affordance);
            sKeys.put("layout/page_verify_account_0", com.evmemex.invoice2goplus.R.layout.page_verify_account);
            sKeys.put("layout/page_survey_post_purchase_0", com.evmemex.invoice2goplus.R.layout.page_survey_post_purchase);
            // drawer_account_header closes the table, just as id 333 closes the internal lookup. A
            // new layout needs an entry here, a put in INTERNAL_LAYOUT_ID_LOOKUP, and a case in
            // the block method for its internal id.
            sKeys.put("layout/drawer_account_header_0", com.evmemex.invoice2goplus.R.layout.drawer_account_header);
        }
  }
}
