/*
 * Lists the charge-card education variants, passed by name as a screen argument.
 */
package com.evmemex.payments.chargeacard

enum class ChargeCardEducationType {
  NEW_ADYEN_USERS,
  STRIPE_MIGRATED_USERS,
}
