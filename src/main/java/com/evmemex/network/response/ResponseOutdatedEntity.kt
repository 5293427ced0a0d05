/*
 * Maps each entity kind to the string that the X-Cache-Outdated header uses to mark it stale.
 */
package com.evmemex.network.response

enum class ResponseOutdatedEntity(val entityType: String) {
    INVOICE("invoices"),
    ESTIMATE("estimates"),
    CREDIT_MEMO("credit_memos"),
    PURCHASE_ORDER("purchase_orders"),
    CLIENT("clients"),
    PRODUCT("products"),
    EXPENSE("expenses"),
}
