/*
 * Extension properties that turn subscription details into display text. They give a title for the
 * next payment or the expiry, the expiry date formatted for the app locale, and a price-per-period
 * line. The price line is built from the plan's billing details and its duration unit, and it is
 * null when there are no billing details or the unit is not recognised.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatLongAbbr
import com.evmemex.invoice2goplus.R

/**
 * A plan that renews automatically shows its expiry as the next payment; any other plan shows it
 * as the date the plan expires.
 */
val SubscriptionDetails.expirationTitleString: CharSequence
    get() =
        if (currentPlan.isAutorenewing) {
            StringInfo(R.string.manage_subscription_next_payment)
        } else {
            StringInfo(
                R.string.manage_subscription_expires_on
            )
        }

val SubscriptionDetails.expirationDateString: CharSequence
    get() = currentPlan.expiry.formatLongAbbr(Locales.app)

val SubscriptionDetails.billingCycleString: CharSequence?
    get() {
        // Returns null when the plan has no billing details.
        return currentPlan.billingDetails?.run {
            val formattedPrice = displayTextAsMoney(fullPrice, currencyCode)
            currentPlan.durationString(formattedPrice)
        }
    }

fun SubscriptionDetails.isGoogleSubscription(): Boolean =
    currentPlan.subscriptionType == SubscriptionDetails.CurrentPlan.GOOGLE_SUBSCRIPTION

private fun SubscriptionDetails.CurrentPlan.durationString(value: String): CharSequence? {
    return when (planDurationUnit) {
        SubscriptionDetails.CurrentPlan.YEARLY_PLAN -> {
            StringInfo(com.evmemex.datastore.R.string.manage_subscription_yearly_billing, value)
        }
        SubscriptionDetails.CurrentPlan.MONTHLY_PLAN -> {
            StringInfo(com.evmemex.datastore.R.string.manage_subscription_monthly_billing, value)
        }
        else -> null
    }
}
