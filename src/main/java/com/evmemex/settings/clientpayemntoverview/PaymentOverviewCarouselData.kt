/*
 * Holds the fixed content of each payment overview carousel page as Android resource ids. The icon
 * comes from one module's resources, while the subtitle, three body texts and button labels come
 * from the other. Each constant sets its fields once in its constructor call, except
 * navigateController, which is a mutable property. Pages with isSecondaryButtonAvailable false put
 * 0 in secondaryButtonTextResourceId, so readers should check the flag before resolving that id.
 */
package com.evmemex.settings.clientpayemntoverview

import com.bluelinelabs.conductor.Controller
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as PlusR

enum class PaymentOverviewCarouselData(
    val iconResourceId: Int,
    val subtitleResourceId: Int,
    val firstTextResourceId: Int,
    val secondTextResourceId: Int,
    val thirdTextResourceId: Int,
    val primaryButtonTextResourceId: Int,
    val isSecondaryButtonAvailable: Boolean,
    val secondaryButtonTextResourceId: Int,
    var navigateController: Controller? = null
) {
    /**
     * This page and the next share the apply-now primary label and show no secondary button.
     */
    I2G_BANKING_CAROUSEL_DATA(
        iconResourceId = R.drawable.ic_payment_i2g_ach,
        subtitleResourceId = PlusR.string.client_payment_overview_item_i2g_ach_subtitle,
        firstTextResourceId = PlusR.string.client_payment_overview_item_i2g_ach_first_text,
        secondTextResourceId = PlusR.string.client_payment_overview_item_i2g_ach_second_text,
        thirdTextResourceId = PlusR.string.client_payment_overview_item_i2g_ach_third_text,
        primaryButtonTextResourceId = PlusR.string.client_payment_overview_item_apply_now,
        isSecondaryButtonAvailable = false,
        secondaryButtonTextResourceId = 0
    ),
    I2G_CCP_CAROUSEL_DATA(
        iconResourceId = R.drawable.ic_payment_i2g_ccp,
        subtitleResourceId = PlusR.string.client_payment_overview_item_i2g_ccp_subtitle,
        firstTextResourceId = PlusR.string.client_payment_overview_item_i2g_ccp_first_text,
        secondTextResourceId = PlusR.string.client_payment_overview_item_i2g_ccp_second_text,
        thirdTextResourceId = PlusR.string.client_payment_overview_item_i2g_ccp_third_text,
        primaryButtonTextResourceId = PlusR.string.client_payment_overview_item_apply_now,
        isSecondaryButtonAvailable = false,
        secondaryButtonTextResourceId = 0
    ),
    /**
     * This page and the last differ from the first two by a provider-specific primary label and a
     * learn-more secondary button.
     */
    STRIPE_CAROUSEL_DATA(
        iconResourceId = R.drawable.ic_payment_stripe,
        subtitleResourceId = PlusR.string.client_payment_overview_item_stripe_subtitle,
        firstTextResourceId = PlusR.string.client_payment_overview_item_stripe_first_text,
        secondTextResourceId = PlusR.string.client_payment_overview_item_stripe_second_text,
        thirdTextResourceId = PlusR.string.client_payment_overview_item_stripe_third_text,
        primaryButtonTextResourceId = PlusR.string.client_payment_overview_item_connect_with_stripe,
        isSecondaryButtonAvailable = true,
        secondaryButtonTextResourceId = PlusR.string.client_payment_overview_item_learn_more
    ),
    PAYPAL_CAROUSEL_DATA(
        iconResourceId = R.drawable.ic_payment_paypal,
        subtitleResourceId = PlusR.string.client_payment_overview_item_paypal_subtitle,
        firstTextResourceId = PlusR.string.client_payment_overview_item_paypal_first_text,
        secondTextResourceId = PlusR.string.client_payment_overview_item_paypal_second_text,
        thirdTextResourceId = PlusR.string.client_payment_overview_item_paypal_third_text,
        primaryButtonTextResourceId = PlusR.string.client_payment_overview_item_link_paypal,
        isSecondaryButtonAvailable = true,
        secondaryButtonTextResourceId = PlusR.string.client_payment_overview_item_learn_more
    )
}
