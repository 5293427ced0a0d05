/*
 * Post-purchase outcome, each constant carrying a string key.
 */
package com.evmemex.datastore.model

enum class PostPurchaseState(val key: String) {
    COMPLETED("completed"),
    DISMISSED("dismissed");

    companion object {
        /**
         * The match is exact and case-sensitive, so any other key, such as "Completed", returns
         * null.
         */
        fun fromKey(key: String): PostPurchaseState? {
            return when (key) {
                COMPLETED.key -> COMPLETED
                DISMISSED.key -> DISMISSED
                else -> null
            }
        }
    }
}
