/*
 * Builds a deposit state cache from a (deposit, enabled) pair: the type is always PERCENTAGE, the
 * Double becomes the percentage and the flag the toggle state.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.preference.I2GPreference.DepositStateCache

import io.reactivex.functions.Function

internal object PresenterDepositStateCacheMapper : Function<Pair<Double, Boolean>, DepositStateCache> {
    override fun apply(pair: Pair<Double, Boolean>) = pair.let { (deposit, enabled) ->
        DepositStateCache(Document.Content.Deposit.Type.PERCENTAGE, percentage = deposit, toggleState = enabled)
    }
}
