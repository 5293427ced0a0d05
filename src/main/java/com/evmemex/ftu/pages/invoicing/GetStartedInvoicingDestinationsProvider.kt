/*
 * Builds the ordered page list for the get-started invoicing flow. It always starts with the two
 * tax pages and always ends with the completion page. Between them it places zero to two payment
 * pages, chosen from `FtuPaymentOptionsData`. The variant decides whether there is a payment
 * section and which CCP page leads it. `leadingWith` picks the CCP or Stripe page, and
 * `hasSecondaryOptions` appends the other-methods page.
 */
package com.evmemex.ftu.pages.invoicing

import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.ftu.data.FtuPaymentOptionsHelper
import com.evmemex.ftu.data.FtuPaymentOptionsHelper.FtuPaymentOptionsData
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.DefaultTaxRate
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.FtuAcceptCcpCard
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.FtuAcceptStripeCard
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.FtuI2gCcpExisting
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.FtuOtherPaymentMethods
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingChargeTax
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingComplete

object GetStartedInvoicingDestinationsProvider {

    /**
     * This is also the first element of `destinationsList`, so the start page and the head of the
     * list stay in step.
     */
    val startDestination = GetStartedInvoicingChargeTax

    /**
     * The list holds three to five entries. For example, variant
     * `GET_STARTED_INVOICING_NEW_VALUE_SCREEN` with nothing started, `leadingWith` STRIPE and
     * secondary options gives ChargeTax, DefaultTaxRate, FtuAcceptStripeCard,
     * FtuOtherPaymentMethods, Complete.
     */
    fun destinationsList(paymentOptionsData: FtuPaymentOptionsData): List<GetStartedInvoicingDestination> {
        return listOf(startDestination, DefaultTaxRate) +
                getPaymentsSection(paymentOptionsData) +
                listOf(GetStartedInvoicingComplete)
    }

    private fun getPaymentsSection(paymentOptionsData: FtuPaymentOptionsData): List<GetStartedInvoicingDestination> {
        // The `when` has no else branch, so it must list every variant. A new variant will not
        // compile until it is handled here.
        return when (paymentOptionsData.variant) {
            PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_NEW_VALUE_SCREEN -> {
                getPaymentListByPaymentOptionData(paymentOptionsData, FtuAcceptCcpCard, FtuAcceptStripeCard)
            }
            PaymentsAsDefaultPayload.Variant.GET_STARTED_INVOICING_EXISTING_VALUE_SCREEN -> {
                // The only difference from the new-value branch is the CCP page. Both branches
                // fall back to the same Stripe page.
                getPaymentListByPaymentOptionData(paymentOptionsData, FtuI2gCcpExisting, FtuAcceptStripeCard)
            }
            // These four variants add no payment pages, which leaves just the tax and completion
            // pages.
            PaymentsAsDefaultPayload.Variant.CONTROL -> listOf()
            PaymentsAsDefaultPayload.Variant.NOT_APPLICABLE -> listOf()
            PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_NEW_VALUE_SCREEN -> listOf()
            PaymentsAsDefaultPayload.Variant.SET_UP_ACCOUNT_EXISTING_VALUE_SCREEN -> listOf()
        }
    }

    private fun getPaymentListByPaymentOptionData(
        paymentOptionsData: FtuPaymentOptionsData,
        ccpDestination: GetStartedInvoicingDestination,
        stripeDestination: GetStartedInvoicingDestination
    ): List<GetStartedInvoicingDestination> {
        // Once any option has started, the whole payment section is dropped, including the
        // other-methods page.
        if (paymentOptionsData.isAnyOptionStarted) return listOf()
        val list = mutableListOf<GetStartedInvoicingDestination>()

        when (paymentOptionsData.leadingWith) {
            FtuPaymentOptionsHelper.LeadingWith.I2G_CCP -> { list.add(ccpDestination) }
            FtuPaymentOptionsHelper.LeadingWith.STRIPE -> { list.add(stripeDestination) }
            // With NONE, no leading page is added. The other-methods page can still appear alone
            // below.
            FtuPaymentOptionsHelper.LeadingWith.NONE -> {}
        }
        if (paymentOptionsData.hasSecondaryOptions) {
            list.add(FtuOtherPaymentMethods)
        }
        return list
    }
}
