/*
 * Mutable counterpart of the current plan's billing details inside the subscription details,
 * adding no members.
 */
package com.evmemex.datastore.model

interface MutableBillingDetails : MutableEntity, SubscriptionDetails.CurrentPlan.BillingDetails
