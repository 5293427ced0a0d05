/*
 * Builds the ordered list of set-up-account screens from a start screen, four feature flags and
 * the payment-options data. configureChildDestinationsList appends one block per step in a fixed
 * order. Each private helper turns its flag or data into a sub-list that may be empty, except the
 * business-details block, which always adds at least one screen.
 */
package com.evmemex.ftu.pages.setupaccount

import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.ftu.data.FtuPaymentOptionsHelper

object SetUpAccountDestinationsProvider {

    /**
     * Example: Welcome as start, secure account and mobile on, legal info and comms off, variant
     * CONTROL gives [Welcome, SecureAccount, AddMobile, ConfirmMobile, AddBusinessDetails,
     * PaymentOptions].
     */
    fun configureChildDestinationsList(
        startDestination: SetUpAccountDestination,
        isSecureAccountEnabled: Boolean,
        isAddMobileAllowed: Boolean,
        isCommsPreferencesEnabled: Boolean,
        isLegalCompanyInfoEnabled: Boolean,
        paymentOptionsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData,
    ): List<SetUpAccountDestination> {
        return mutableListOf<SetUpAccountDestination>().apply {
            add(startDestination)
            addAll(getSecureAccountList(isSecureAccountEnabled))
            addAll(getMobileList(isAddMobileAllowed))
            addAll(getBusinessDetailList(isLegalCompanyInfoEnabled))
            addAll(getPaymentsSection(paymentOptionsData))
            addAll(getCommsPreferences(isCommsPreferencesEnabled))
        }
    }

    private fun getPaymentsSection(
        paymentOptionsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData,
    ): List<SetUpAccountDestination> {
        // This when has no else branch, so adding a Variant value forces a compile error until it
        // is handled here. The two set-up-account variants differ only in which card-acceptance
        // screen stands for the CCP lead.
        return when (paymentOptionsData.variant) {
            PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_NEW_VALUE_SCREEN -> {
                return getPaymentListByPaymentOptionData(
                    paymentOptionsData,
                    SetUpAccountDestination.FtuAcceptCcpCard,
                    SetUpAccountDestination.FtuAcceptStripeCard,
                )
            }
            PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_EXISTING_VALUE_SCREEN -> {
                return getPaymentListByPaymentOptionData(
                    paymentOptionsData,
                    SetUpAccountDestination.FtuI2gCcpExisting,
                    SetUpAccountDestination.FtuAcceptStripeCard,
                )
            }
            // These two variants add no payment screens at all.
            PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_NEW_VALUE_SCREEN,
            PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_EXISTING_VALUE_SCREEN -> {
                return emptyList()
            }
            PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE,
            PaymentsAsDefaultPayload.Variant.CONTROL -> {
                return listOf(SetUpAccountDestination.PaymentOptions)
            }
        }
    }

    private fun getSecureAccountList(isRemoteFlagEnabled: Boolean): List<SetUpAccountDestination.SecureAccount> {
        return if (isRemoteFlagEnabled) {
            listOf(SetUpAccountDestination.SecureAccount)
        } else {
            emptyList()
        }
    }

    /**
     * AddMobile and ConfirmMobile are added together or not at all, because the confirm step
     * follows the number entry.
     */
    private fun getMobileList(isRemoteFlagEnabled: Boolean): List<SetUpAccountDestination> {
        return if (isRemoteFlagEnabled) {
            listOf(SetUpAccountDestination.AddMobile, SetUpAccountDestination.ConfirmMobile)
        } else {
            emptyList()
        }
    }

    /**
     * With the flag on, the single details screen is replaced by two screens, so this block is
     * never empty.
     */
    private fun getBusinessDetailList(isRemoteFlagEnabled: Boolean): List<SetUpAccountDestination> {
        return if (isRemoteFlagEnabled) {
            listOf(
                SetUpAccountDestination.AddBusinessLegalDetails,
                SetUpAccountDestination.AddBusinessCustomerDetails,
            )
        } else {
            listOf(SetUpAccountDestination.AddBusinessDetails)
        }
    }

    private fun getCommsPreferences(isRemoteFlagEnabled: Boolean): List<SetUpAccountDestination.CommsPreferences> {
        return if (isRemoteFlagEnabled) {
            listOf(SetUpAccountDestination.CommsPreferences)
        } else {
            emptyList()
        }
    }

    /**
     * Returns at most two screens: the leading option first, then the other-methods screen.
     */
    private fun getPaymentListByPaymentOptionData(
        paymentOptionsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData,
        ccpDestination: SetUpAccountDestination,
        stripeDestination: SetUpAccountDestination,
    ) : List<SetUpAccountDestination> {
        // Once any payment option has been started, the whole payments block is skipped.
        if (paymentOptionsData.isAnyOptionStarted) {
            return emptyList()
        }
        val leadingOptions = mutableListOf<SetUpAccountDestination>()
        val leadingWith = paymentOptionsData.leadingWith
        when (leadingWith) {
            FtuPaymentOptionsHelper.LeadingWith.I2G_CCP -> leadingOptions.add(ccpDestination)
            FtuPaymentOptionsHelper.LeadingWith.STRIPE -> leadingOptions.add(stripeDestination)
            else -> Unit
        }
        // Example: lead STRIPE with secondary options in the existing-value variant gives
        // [FtuAcceptStripeCard, FtuOtherPaymentMethods].
        if (paymentOptionsData.hasSecondaryOptions) {
            leadingOptions.add(SetUpAccountDestination.FtuOtherPaymentMethods)
        }
        return leadingOptions
    }
}
