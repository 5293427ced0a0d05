/*
 * Builds a client profile summary state from five values, moving the three amounts ahead of the
 * two flags and setting the last field to false.
 */
package com.evmemex.client

import io.reactivex.functions.Function5

class SummaryStateCombiner :
    Function5<
    Boolean,
    Boolean,
    Long,
    Long,
    Long,
    ClientProfile.SummaryState,
    > {
    /**
     * The parameters share types, so the sources must be given in exactly this order.
     */
    override fun apply(
        featureAllowed: Boolean,
        highlightSummary: Boolean,
        averageTimeToPayInMillis: Long,
        balanceAmount: Long,
        totalRevenueAmount: Long,
    ): ClientProfile.SummaryState =
        ClientProfile.SummaryState(
            averageTimeToPayInMillis,
            balanceAmount,
            totalRevenueAmount,
            featureAllowed,
            highlightSummary,
            false,
        )
}
