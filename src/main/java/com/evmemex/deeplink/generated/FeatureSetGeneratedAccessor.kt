/*
 * Gives named, typed read access to single Feature entries inside the grouped sets nested in
 * FeatureSet, so callers can write a set's verifyAccount instead of passing a Feature.Name key.
 * Each extension property is a getter with no backing field. On every read it calls the receiver's
 * get with one fixed Feature.Name and applies !!, so the value is looked up again each time, and a
 * null result throws NullPointerException where the property is read. The properties share no
 * state and need no call order. They only assume that the receiving set holds an entry for their
 * key. Several keys, such as VERIFY_ACCOUNT and I2G_CCP, can be reached from more than one set,
 * and each property queries only its own receiver.
 */
package com.evmemex.deeplink.generated

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet

/**
 * The same CUSTOM_BRANDING key is also read through CLIENT_COMMUNICATION. The two properties query
 * different receivers, so an entry missing from one set makes only that property throw.
 */
val FeatureSet.EMAIL.customBranding: Feature
    get() = get(Feature.Name.CUSTOM_BRANDING)!!

val FeatureSet.EMAIL.depositsOnInvoice: Feature
    get() = get(Feature.Name.DEPOSITS_ON_INVOICE)!!

val FeatureSet.EMAIL.depositsOnEstimate: Feature
    get() = get(Feature.Name.DEPOSITS_ON_ESTIMATE)!!

val FeatureSet.EMAIL.estimateApproval: Feature
    get() = get(Feature.Name.ESTIMATE_APPROVAL)!!

val FeatureSet.EMAIL.emailPdfRemovalExperiment: Feature
    get() = get(Feature.Name.EMAIL_PDF_REMOVAL_EXPERIMENT)!!

/**
 * Adding a property for another set only needs a new receiver type and key here. Nothing else in
 * this file has to change, because no property depends on another.
 */
val FeatureSet.DOC_ACTION.adyenCac: Feature
    get() = get(Feature.Name.ADYEN_CAC)!!

val FeatureSet.DOC_ACTION.chargeCardInApp: Feature
    get() = get(Feature.Name.CHARGE_CARD_IN_APP)!!

val FeatureSet.DOC_ACTION.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

/**
 * The key is referenced by the enum constant's exact camel-case name, EstimateDeposit, unlike most
 * keys here. DOC_PAYMENT_REQUEST reads the same constant.
 */
val FeatureSet.DOC_ACTION.estimateDeposit: Feature
    get() = get(Feature.Name.EstimateDeposit)!!

val FeatureSet.DOC_ACTION.qrCodeFeature: Feature
    get() = get(Feature.Name.QrCodeFeature)!!

/**
 * The property name keeps its underscores as written. STATEMENT_VIEW reads the same
 * I2gMoneyKycIndustryCode key under a name ending in _2.
 */
val FeatureSet.DOC_ACTION.i2g_money_kyc_industry_code: Feature
    get() = get(Feature.Name.I2gMoneyKycIndustryCode)!!

val FeatureSet.DOC_ACTION.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

/**
 * PAYMENT_TRANSACTION and DOC_ACTION both expose chargeCardInApp for CHARGE_CARD_IN_APP. The
 * receiver type decides which extension resolves at the call site.
 */
val FeatureSet.PAYMENT_TRANSACTION.chargeCardInApp: Feature
    get() = get(Feature.Name.CHARGE_CARD_IN_APP)!!

val FeatureSet.PAYMENT_TRANSACTION.depositsOnInvoice: Feature
    get() = get(Feature.Name.DEPOSITS_ON_INVOICE)!!

val FeatureSet.PAYMENT_TRANSACTION.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.SETTING.profileReviews: Feature
    get() = get(Feature.Name.PROFILE_REVIEWS)!!

val FeatureSet.SETTING.mfa: Feature
    get() = get(Feature.Name.MFA)!!

val FeatureSet.SETTING.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.SETTING.enableAccountDeletion: Feature
    get() = get(Feature.Name.ENABLE_ACCOUNT_DELETION)!!

val FeatureSet.SETTING.clientFinancingInvoice: Feature
    get() = get(Feature.Name.CLIENT_FINANCING_INVOICE)!!

val FeatureSet.SETTING.clientFinancingEstimate: Feature
    get() = get(Feature.Name.CLIENT_FINANCING_ESTIMATE)!!

val FeatureSet.HOME.enableActionCardList: Feature
    get() = get(Feature.Name.ENABLE_ACTION_CARD_LIST)!!

val FeatureSet.InsightsHome.insightsHub: Feature
    get() = get(Feature.Name.INSIGHTS_HUB)!!

/**
 * SETTINGS is also read through MAIN_DRAWER_ITEMS.settings. Either read throws on its own if its
 * receiver set lacks the entry.
 */
val FeatureSet.InsightsHome.settings: Feature
    get() = get(Feature.Name.SETTINGS)!!

/**
 * The property name and its key differ here: timeTracking reads TRACKED_TIME. A search by the
 * key's name will not find this property by name.
 */
val FeatureSet.MAIN_DRAWER_ITEMS.timeTracking: Feature
    get() = get(Feature.Name.TRACKED_TIME)!!

val FeatureSet.MAIN_DRAWER_ITEMS.appointments: Feature
    get() = get(Feature.Name.APPOINTMENTS)!!

val FeatureSet.MAIN_DRAWER_ITEMS.reports: Feature
    get() = get(Feature.Name.REPORTS)!!

val FeatureSet.MAIN_DRAWER_ITEMS.referAFriend: Feature
    get() = get(Feature.Name.REFER_A_FRIEND)!!

/**
 * help reads HELP_DRAWER_ITEM, not a key named HELP.
 */
val FeatureSet.MAIN_DRAWER_ITEMS.help: Feature
    get() = get(Feature.Name.HELP_DRAWER_ITEM)!!

/**
 * jobV2 reads the JOBS key. The V2 appears only in the property name.
 */
val FeatureSet.MAIN_DRAWER_ITEMS.jobV2: Feature
    get() = get(Feature.Name.JOBS)!!

/**
 * The name is singular but the key is plural: instantWebsiteV3 reads INSTANT_WEBSITES_V3.
 */
val FeatureSet.MAIN_DRAWER_ITEMS.instantWebsiteV3: Feature
    get() = get(Feature.Name.INSTANT_WEBSITES_V3)!!

val FeatureSet.MAIN_DRAWER_ITEMS.settings: Feature
    get() = get(Feature.Name.SETTINGS)!!

val FeatureSet.MAIN_DRAWER_ITEMS.instantTransfer: Feature
    get() = get(Feature.Name.INSTANT_TRANSFER)!!

val FeatureSet.PAYMENT_SETTINGS.feeTiering: Feature
    get() = get(Feature.Name.FEE_TIERING)!!

val FeatureSet.PAYMENT_SETTINGS.changeCardPayments: Feature
    get() = get(Feature.Name.CHANGE_CARD_PAYMENTS)!!

/**
 * VERIFY_ACCOUNT is exposed by the most sets in this file. Renaming that enum constant means
 * changing every property that reads it.
 */
val FeatureSet.PAYMENT_SETTINGS.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.PAYMENT_SETTINGS.changePaypalEc: Feature
    get() = get(Feature.Name.CHANGE_PAYPAL_EC)!!

val FeatureSet.HELP_CENTER.emailSupport: Feature
    get() = get(Feature.Name.EMAIL_SUPPORT)!!

val FeatureSet.HELP_CENTER.chatSupport: Feature
    get() = get(Feature.Name.CHAT_SUPPORT)!!

val FeatureSet.HELP_CENTER.chatbot: Feature
    get() = get(Feature.Name.CHATBOT)!!

val FeatureSet.HELP_CENTER.inAppCancellation: Feature
    get() = get(Feature.Name.IN_APP_CANCELLATION)!!

val FeatureSet.EDIT_DOCUMENT.cardPayments: Feature
    get() = get(Feature.Name.CARD_PAYMENTS)!!

/**
 * CARD_PAYMENTS, PAYPAL_EC and STRIPE_ACH_DEBIT are read by EDIT_DOCUMENT, DOC_PAYMENT_REQUEST,
 * CLIENT_PAYMENT_OPTIONS and ONBOARDING_PAYMENT_OPTIONS alike. Each lookup is independent per set.
 */
val FeatureSet.EDIT_DOCUMENT.paypalEc: Feature
    get() = get(Feature.Name.PAYPAL_EC)!!

val FeatureSet.EDIT_DOCUMENT.paymentReminders: Feature
    get() = get(Feature.Name.PAYMENT_REMINDERS)!!

val FeatureSet.EDIT_DOCUMENT.depositsOnInvoice: Feature
    get() = get(Feature.Name.DEPOSITS_ON_INVOICE)!!

val FeatureSet.EDIT_DOCUMENT.depositsOnEstimate: Feature
    get() = get(Feature.Name.DEPOSITS_ON_ESTIMATE)!!

val FeatureSet.EDIT_DOCUMENT.estimatePayable: Feature
    get() = get(Feature.Name.ESTIMATE_PAYABLE)!!

val FeatureSet.EDIT_DOCUMENT.stripeAchDebit: Feature
    get() = get(Feature.Name.STRIPE_ACH_DEBIT)!!

val FeatureSet.EDIT_DOCUMENT.changeCardPayments: Feature
    get() = get(Feature.Name.CHANGE_CARD_PAYMENTS)!!

val FeatureSet.EDIT_DOCUMENT.changePaypalEc: Feature
    get() = get(Feature.Name.CHANGE_PAYPAL_EC)!!

val FeatureSet.EDIT_DOCUMENT.saveItems: Feature
    get() = get(Feature.Name.SAVE_ITEMS)!!

val FeatureSet.EDIT_DOCUMENT.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.EDIT_DOCUMENT.i2gMoney: Feature
    get() = get(Feature.Name.I2G_MONEY)!!

val FeatureSet.EDIT_DOCUMENT.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

val FeatureSet.EDIT_DOCUMENT.fileAttachment: Feature
    get() = get(Feature.Name.FILE_ATTACHMENT)!!

val FeatureSet.EDIT_DOCUMENT.setupOnlinePaymentsEmail: Feature
    get() = get(Feature.Name.SETUP_ONLINE_PAYMENTS_EMAIL)!!

val FeatureSet.EDIT_DOCUMENT.stripeDecommission2024: Feature
    get() = get(Feature.Name.STRIPE_DECOMMISSION_2024)!!

val FeatureSet.DOC_PAYMENT_REQUEST.cardPayments: Feature
    get() = get(Feature.Name.CARD_PAYMENTS)!!

val FeatureSet.DOC_PAYMENT_REQUEST.paypalEc: Feature
    get() = get(Feature.Name.PAYPAL_EC)!!

/**
 * DEPOSIT_TOGGLE is read only through DOC_PAYMENT_REQUEST in this file.
 */
val FeatureSet.DOC_PAYMENT_REQUEST.depositToggle: Feature
    get() = get(Feature.Name.DEPOSIT_TOGGLE)!!

val FeatureSet.DOC_PAYMENT_REQUEST.stripeAchDebit: Feature
    get() = get(Feature.Name.STRIPE_ACH_DEBIT)!!

val FeatureSet.DOC_PAYMENT_REQUEST.i2gMoney: Feature
    get() = get(Feature.Name.I2G_MONEY)!!

val FeatureSet.DOC_PAYMENT_REQUEST.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

val FeatureSet.DOC_PAYMENT_REQUEST.estimateDeposit: Feature
    get() = get(Feature.Name.EstimateDeposit)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.cardPayments: Feature
    get() = get(Feature.Name.CARD_PAYMENTS)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.paypalEc: Feature
    get() = get(Feature.Name.PAYPAL_EC)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.feePassThrough: Feature
    get() = get(Feature.Name.FEE_PASS_THROUGH)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.stripeAchDebit: Feature
    get() = get(Feature.Name.STRIPE_ACH_DEBIT)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.i2gMoney: Feature
    get() = get(Feature.Name.I2G_MONEY)!!

val FeatureSet.CLIENT_PAYMENT_OPTIONS.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

/**
 * The name is singular but the key is plural: tip reads TIPS.
 */
val FeatureSet.CLIENT_PAYMENT_OPTIONS.tip: Feature
    get() = get(Feature.Name.TIPS)!!

/**
 * The receiver is GETGO_MONEY_SETTINGS, but the keys it reads are I2G_MONEY and I2G_CCP. The set
 * name and key prefixes differ as they stand.
 */
val FeatureSet.GETGO_MONEY_SETTINGS.i2gMoney: Feature
    get() = get(Feature.Name.I2G_MONEY)!!

val FeatureSet.GETGO_MONEY_SETTINGS.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

val FeatureSet.GETGO_CCP_ONBOARDING.cardPayments: Feature
    get() = get(Feature.Name.CARD_PAYMENTS)!!

val FeatureSet.GETGO_CCP_ONBOARDING.verifyAccount: Feature
    get() = get(Feature.Name.VERIFY_ACCOUNT)!!

val FeatureSet.MANAGE_SUBS.inAppCancellation: Feature
    get() = get(Feature.Name.IN_APP_CANCELLATION)!!

val FeatureSet.CLIENT_COMMUNICATION.customBranding: Feature
    get() = get(Feature.Name.CUSTOM_BRANDING)!!

val FeatureSet.CLIENT_COMMUNICATION.paymentReceiptsSettings: Feature
    get() = get(Feature.Name.PAYMENT_RECEIPTS_SETTINGS)!!

/**
 * The word order differs between name and key: invoiceUnopenedReminder reads
 * UNOPENED_INVOICE_REMINDER.
 */
val FeatureSet.CLIENT_COMMUNICATION.invoiceUnopenedReminder: Feature
    get() = get(Feature.Name.UNOPENED_INVOICE_REMINDER)!!

val FeatureSet.CLIENT_COMMUNICATION.paymentReminders: Feature
    get() = get(Feature.Name.PAYMENT_REMINDERS)!!

val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!

val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.cardPayments: Feature
    get() = get(Feature.Name.CARD_PAYMENTS)!!

val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.i2gMoney: Feature
    get() = get(Feature.Name.I2G_MONEY)!!

val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.paypalEc: Feature
    get() = get(Feature.Name.PAYPAL_EC)!!

val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.stripeAchDebit: Feature
    get() = get(Feature.Name.STRIPE_ACH_DEBIT)!!

/**
 * The key uses the camel-case constant I2gCcpNewApplicationRails and is read only through
 * ONBOARDING_PAYMENT_OPTIONS.
 */
val FeatureSet.ONBOARDING_PAYMENT_OPTIONS.i2gCcpNewApplicationRails: Feature
    get() = get(Feature.Name.I2gCcpNewApplicationRails)!!

val FeatureSet.SET_UP_ACCOUNT.ftuSecureYourAccount: Feature
    get() = get(Feature.Name.FTU_SECURE_YOUR_ACCOUNT)!!

val FeatureSet.SET_UP_ACCOUNT.mfa: Feature
    get() = get(Feature.Name.MFA)!!

/**
 * communicationPreferenceOnboarding reads the plural COMMUNICATION_PREFERENCES_ONBOARDING key.
 */
val FeatureSet.SET_UP_ACCOUNT.communicationPreferenceOnboarding: Feature
    get() = get(Feature.Name.COMMUNICATION_PREFERENCES_ONBOARDING)!!

val FeatureSet.SET_UP_ACCOUNT.paymentsAsDefaultOnboarding: Feature
    get() = get(Feature.Name.PAYMENTS_AS_DEFAULT_ONBOARDING)!!

val FeatureSet.SET_UP_ACCOUNT.ftuLegalCompanyInfo: Feature
    get() = get(Feature.Name.FTU_LEGAL_COMPANY_INFO)!!

/**
 * The _2 suffix exists only in the property name. The key is the same I2gMoneyKycIndustryCode that
 * DOC_ACTION.i2g_money_kyc_industry_code reads, so both return whatever their own receiver holds
 * for that key.
 */
val FeatureSet.STATEMENT_VIEW.i2g_money_kyc_industry_code_2: Feature
    get() = get(Feature.Name.I2gMoneyKycIndustryCode)!!

/**
 * STATEMENT_VIEW.i2gCcp is one of several I2G_CCP accessors. Like every property here, reading it
 * when the set has no entry throws rather than returning null.
 */
val FeatureSet.STATEMENT_VIEW.i2gCcp: Feature
    get() = get(Feature.Name.I2G_CCP)!!
