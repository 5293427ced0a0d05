/*
 * Only DOWNGRADE and RENEW return true; null returns false.
 */
@file:JvmName("PurchaseIntentKt")

package com.evmemex.datastore.model

fun PurchaseType?.shouldDeferredPurchase() = this == PurchaseType.DOWNGRADE || this == PurchaseType.RENEW
