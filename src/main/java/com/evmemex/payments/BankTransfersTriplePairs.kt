/*
 * Maps a toggle request triple to its first two components, the enabled flag and transaction call,
 * and drops the settings; the result matches BankTransfersPairMapper.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Triple

internal object BankTransfersTriplePairs
    : Function<Triple<Boolean, TransactionDaoCall, Settings>, Pair<Boolean, TransactionDaoCall>> {

    override fun apply(toggleRequest: Triple<Boolean, TransactionDaoCall, Settings>) =
        toggleRequest.first to toggleRequest.second

}
