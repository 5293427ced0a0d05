/*
 * Gives the purchase button text for the plan's window; a key that matches no window uses the
 * UNKNOWN label.
 */
@file:JvmName("SubscriptionDetailsKt")

package com.evmemex.datastore.model

import com.evmemex.StringInfo

val SubscriptionDetails.purchaseWindowStrings: CharSequence
    get() = StringInfo(SubscriptionDetails.Window.fromKey(currentPlan.window).buttonRes)
