/*
 * Describes a subscription as read-only entities: the current plan, which may carry billing
 * details, and the purchase info. Each entity's companion builds instances through
 * EntityClassInfoEntityCreator, and the current-plan creator also sets expiry to the present time.
 * The Window enum maps the plan's window string to a button label and a tracking id, and falls
 * back to UNKNOWN when the string does not match.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.R
import com.evmemex.tracking.InputIdentifier
import java.util.Currency
import java.util.Date

interface SubscriptionDetails : Entity {
    val currentPlan: CurrentPlan
    val purchaseInfo: PurchaseInfo

    /**
     * Each window pairs a key for CurrentPlan.window with a button text resource and a tracking
     * button id. EXPIRING and EXPIRED share the renew button, while UPSELL, PREMIUM and UNKNOWN
     * share the upgrade button.
     */
    enum class Window(val key: String, val buttonRes: Int, val trackingButtonId: InputIdentifier.Button) {
        TRIAL(key = "Trial", buttonRes = R.string.settings_subscription_button_subscribe, trackingButtonId = InputIdentifier.Button.SUBSCRIBE),
        UPSELL(key = "Upsell", buttonRes = R.string.settings_subscription_button_upgrade, trackingButtonId = InputIdentifier.Button.UPGRADE),
        EXPIRING(key = "Expiring", buttonRes = R.string.settings_subscription_button_renew, trackingButtonId = InputIdentifier.Button.RENEW),
        EXPIRED(key = "Expired", buttonRes = R.string.settings_subscription_button_renew, trackingButtonId = InputIdentifier.Button.RENEW),
        PREMIUM(key = "Premium", buttonRes = R.string.settings_subscription_button_upgrade, trackingButtonId = InputIdentifier.Button.UPGRADE),
        UNKNOWN(key = "UNKNOWN", buttonRes = R.string.settings_subscription_button_upgrade, trackingButtonId = InputIdentifier.Button.UPGRADE);

        companion object {
            /**
             * The key must match exactly, including case, so "trial" gives UNKNOWN rather than
             * TRIAL.
             */
            fun fromKey(key: String): Window {
                return Window.values().firstOrNull { key == it.key } ?: UNKNOWN
            }
        }
    }

    companion object : EntityCreator<SubscriptionDetails, MutableSubscriptionDetails> by EntityClassInfoEntityCreator(SubscriptionDetails::class)

    interface CurrentPlan : Entity {
        val uuid: String
        val name: String
        val propensity: String
        /**
         * The billing cycle text compares this against YEARLY_PLAN and MONTHLY_PLAN, and any other
         * value gives no text.
         */
        val planDurationUnit: String
        val window: String
        val subscriptionType: String?
        val isAutorenewing: Boolean
        val expiry: Date
        val billingDetails: BillingDetails?

        interface BillingDetails : Entity {
            val fullPrice: Long
            val currencyCode: Currency

            companion object : EntityCreator<BillingDetails, MutableBillingDetails> by EntityClassInfoEntityCreator(BillingDetails::class)
        }

        companion object : EntityCreator<CurrentPlan, MutableSubscriptionDetails.MutableCurrentPlan> by EntityClassInfoEntityCreator(CurrentPlan::class) {
            /**
             * isGoogleSubscription compares subscriptionType against GOOGLE_SUBSCRIPTION.
             */
            const val GOOGLE_SUBSCRIPTION = "recurring_google"
            const val APPLE_SUBSCRIPTION = "recurring_apple"
            const val BRAINTREE_SUBSCRIPTION = "recurring_braintree"
            const val I2G_MANAGED_SUBSCRIPTION = "evmemex_managed"
            const val YEARLY_PLAN = "year"
            const val MONTHLY_PLAN = "month"

            /**
             * Sets expiry to the current time on each new mutable plan, so the field starts with a
             * value instead of being left empty.
             */
            override val initBlock: MutableSubscriptionDetails.MutableCurrentPlan.() -> Unit = {
                expiry = Date()
            }
        }
    }

    interface PurchaseInfo : Entity {

        val paywallCta: String
        val isPurchasable: Boolean

        companion object : EntityCreator<PurchaseInfo, MutableSubscriptionDetails.MutablePurchaseInfo> by EntityClassInfoEntityCreator(PurchaseInfo::class)
    }
}
