/*
 * Recalculates the deposit in an edit view state against a total, mapping a (view state, total)
 * pair to a Single of the updated view state.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.document.EditDocumentPaymentRequest.ViewState
import com.evmemex.js.calculate
import io.reactivex.Single
import io.reactivex.functions.Function

internal object CalculateDepositViewState : Function<Pair<ViewState, Long>, Single<ViewState>> {
    override fun apply(pair: Pair<ViewState, Long>): Single<ViewState> =
            pair.run {
                // Rebuilds the deposit from the view state's amount, percentage and request type
                // so that calculate can derive the new figures.
                calculate(
                        Document.Content.Deposit.newInstance {
                            fixedAmount = first.deposit.amount
                            percentage = first.deposit.percentage
                            type = first.deposit.requestType
                        },
                        second
                ).map {
                    // Only the deposit's amount and percentage are replaced; every other field is
                    // copied through.
                    first.copy(
                            deposit = first.deposit.copy(
                                    amount = it.totalAmount,
                                    // Non-percentage deposits on a zero total get a zero percentage
                                    percentage = if (first.deposit.requestType != Document.Content.Deposit.Type.PERCENTAGE && second == 0L) 0.0 else it.percentage))
                }
            }
}
