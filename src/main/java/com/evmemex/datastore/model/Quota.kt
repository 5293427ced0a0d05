/*
 * Describes a usage quota entity with used, remaining, limit and deleted amounts, along with the
 * known quota names and their display string resources.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.R

interface Quota : Entity, BlockingAgent {

    val _name: String
    val used: Double
    val remaining: Double
    val limit: Double
    val canCreate: Boolean
    val deleted: Double

    /**
     * Each name pairs the server key that is compared with _name, a label resource and a
     * remaining-usage format resource. TEAM_MEMBERS uses the key users.
     */
    enum class Name constructor(val key: String, val nameRes: Int, val quotaDisplayRes: Int) {
        INVOICES("invoices",
            R.string.manage_subscription_invoices_quota,
            R.string.settings_subscription_remaining_quota),
        ESTIMATES("estimates", R.string.quota_name_estimates, R.string.settings_subscription_remaining_quota),
        CREDIT_MEMOS("credit_memos", R.string.quota_name_credit_memos, R.string.settings_subscription_remaining_quota),
        PURCHASE_ORDERS("purchase_orders", R.string.quota_name_purchase_orders,
            R.string.settings_subscription_remaining_quota),
        CLIENTS("clients", R.string.manage_subscription_clients_quota, R.string.settings_subscription_usage_others),
        PRODUCTS("products", R.string.quota_name_products, R.string.settings_subscription_usage_others),
        STORAGE("storage",
            R.string.manage_subscription_storage_quota,
            R.string.manage_subscription_storage_quota),
        TEAM_MEMBERS("users", R.string.quota_name_users, R.string.settings_subscription_usage_others)
    }

    companion object : EntityCreator<Quota, MutableQuota> {
        /**
         * A limit equal to this value marks the quota as unlimited; isUnlimited compares against
         * it.
         */
        const val UNLIMITED = -1.0

        const val BLOCKUP_NAME_PREFIX = "quota_reached_"

        private val delegate = EntityClassInfoEntityCreator<Quota, MutableQuota>(Quota::class)

        /**
         * This init block sets canCreate to true, the flag that isAllowed checks.
         */
        override val initBlock: MutableQuota.() -> Unit = {
            canCreate = true
        }

        override fun newInstance(block: MutableQuota.() -> Unit) = delegate.newInstance(block)
    }

}
