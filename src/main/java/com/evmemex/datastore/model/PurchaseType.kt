/*
 * Maps server purchase-type strings to enum values. getType needs an exact match and returns null
 * for null or unknown strings.
 */
package com.evmemex.datastore.model

enum class PurchaseType(val value: String) {
    BUY("buy"),
    RENEW("renew"),
    UPGRADE("upgrade"),
    DOWNGRADE("downgrade");

    companion object {
        fun getType(type: String?): PurchaseType? =
            when (type) {
                null -> null
                else -> values().firstOrNull { it.value == type }
            }
    }
}
