/*
 * Describes each page of the get-started invoicing flow as a singleton object that carries its
 * navigation route, its tracking screen name, the section it belongs to and its title bar, back
 * and skip flags. `fromRoute` turns a route string back into the matching object. Another class
 * puts these objects in order.
 */
package com.evmemex.ftu.pages.invoicing

import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingSection.NONE
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingSection.PAYMENTS_AS_DEFAULT
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingSection.TAX
import com.evmemex.tracking.ScreenName

/**
 * The defaults are section NONE, counted in progress, title bar and back shown, and skip hidden.
 * Each object passes only the values that differ from these defaults.
 */
sealed class GetStartedInvoicingDestination(
    val route: String,
    val screenName: ScreenName,
    val section: GetStartedInvoicingSection = NONE,
    val shouldCountProgress: Boolean = true,
    val hasTitleBar: Boolean = true,
    val hasBackAction: Boolean = true,
    val hasSkipAction: Boolean = false,
) {

    object GetStartedInvoicingChargeTax: GetStartedInvoicingDestination(
        "GetStartedInvoicingChargeTax", ScreenName.FTU_GET_STARTED_WITH_INVOICING_CHARGE_TAX, TAX,
        hasBackAction = true,
    )
    object DefaultTaxRate : GetStartedInvoicingDestination(
        "DefaultTaxRate", ScreenName.FTU_GET_STARTED_WITH_INVOICING_COMPLETED, TAX,
        hasBackAction = true,
    )
    /**
     * This is the only destination with `hasBackAction` false, so the final page offers no way
     * back.
     */
    object GetStartedInvoicingComplete : GetStartedInvoicingDestination(
        "GetStartedInvoicingComplete", ScreenName.FTU_GET_STARTED_WITH_INVOICING_COMPLETED,
        shouldCountProgress = true,
        hasBackAction = false,
    )

    /**
     * All four payment destinations set `hasSkipAction` true. The tax and completion pages leave
     * it at its default of false.
     */
    object FtuI2gCcpExisting: GetStartedInvoicingDestination(
        "GetStartedInvoicingFtuI2gCcpExisting", ScreenName.FTU_ONBOARDING_I2G_CCP_EXISTING, PAYMENTS_AS_DEFAULT,
        shouldCountProgress = true,
        hasSkipAction = true,
    )
    object FtuOtherPaymentMethods: GetStartedInvoicingDestination(
        "GetStartedInvoicingFtuOtherPaymentMethods", ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS, PAYMENTS_AS_DEFAULT,
        shouldCountProgress = true,
        hasSkipAction = true,
    )
    object FtuAcceptCcpCard: GetStartedInvoicingDestination(
        "GetStartedInvoicingFtuAcceptCcpCard", ScreenName.FTU_ONBOARDING_ACCEPT_CARD, PAYMENTS_AS_DEFAULT,
        shouldCountProgress = true,
        hasSkipAction = true,
    )
    object FtuAcceptStripeCard: GetStartedInvoicingDestination(
        "GetStartedInvoicingFtuAcceptStripeCard", ScreenName.FTU_ONBOARDING_ACCEPT_CARD, PAYMENTS_AS_DEFAULT,
        shouldCountProgress = true,
        hasSkipAction = true,
    )

    /**
     * Pages are grouped by section. `GetStartedInvoicingComplete` keeps the default NONE.
     */
    enum class GetStartedInvoicingSection { NONE, TAX, PAYMENTS_AS_DEFAULT }

    companion object {
        /**
         * Compares the route against each object's `route` in turn. A null or unknown route
         * returns null. Routes must stay unique because the first match wins: for example,
         * "DefaultTaxRate" yields `DefaultTaxRate`.
         */
        fun fromRoute(route: String?): GetStartedInvoicingDestination? = when (route) {
            GetStartedInvoicingChargeTax.route -> GetStartedInvoicingChargeTax
            DefaultTaxRate.route -> DefaultTaxRate
            FtuI2gCcpExisting.route -> FtuI2gCcpExisting
            FtuAcceptCcpCard.route -> FtuAcceptCcpCard
            FtuAcceptStripeCard.route -> FtuAcceptStripeCard
            FtuOtherPaymentMethods.route -> FtuOtherPaymentMethods
            GetStartedInvoicingComplete.route -> GetStartedInvoicingComplete
            else -> null
        }
    }
}
