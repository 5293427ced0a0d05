/*
 * Raw amounts and timestamp copied from the money context.
 */
package com.evmemex.home.instantpayout

data class InstantPayoutHomeEventData(
    val availableAmount: Long?,
    val payoutFee: Long?,
    val timeStamp: Long
)
