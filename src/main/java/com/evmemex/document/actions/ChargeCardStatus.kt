/*
 * Three charge-card states: not available, email verification required, or available.
 */
package com.evmemex.document.actions

enum class ChargeCardStatus {
  NOT_AVAILABLE,
  VERIFY_EMAIL,
  AVAILABLE
}
