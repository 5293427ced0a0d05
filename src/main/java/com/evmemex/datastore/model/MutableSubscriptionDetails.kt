/*
 * Writable view of subscription details; the nested current-plan and purchase-info types carry
 * mutability down to their own members.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableSubscriptionDetails : SubscriptionDetails, MutableEntity
{
    override var currentPlan: SubscriptionDetails.CurrentPlan

    override var purchaseInfo: SubscriptionDetails.PurchaseInfo

    interface MutableCurrentPlan : SubscriptionDetails.CurrentPlan, MutableEntity
    {
        override var expiry: Date
    }

    // Declares no members of its own; it only joins the read-only purchase info with
    // MutableEntity.
    interface MutablePurchaseInfo : SubscriptionDetails.PurchaseInfo, MutableEntity
}
