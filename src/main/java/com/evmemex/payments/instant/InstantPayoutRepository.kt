/*
 * Wraps the network status source, the i2gMoney service and the context DAO behind suspend
 * functions, awaiting each remote call on the injected dispatcher. Context sync and payout
 * submission both pass the server response to the DAO's replaceWithResponse before returning, so
 * the stored context follows the server after each such call.
 */
package com.evmemex.payments.instant

import com.evmemex.coroutines.await
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.InstantPayoutManualPayload
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class InstantPayoutRepository(
    private val rxNetwork: RxNetwork = inject(),
    private val i2gMoneyApiService: I2gMoneyService = inject(),
    private val i2gMoneyContextDao: I2gMoneyContextDao = inject(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun isConnected(): Boolean = rxNetwork.currentConnection().await(ioDispatcher)

    /**
     * The DAO write runs inside also, so the caller gets the same response only after the
     * replacement has been awaited.
     */
    suspend fun syncI2gMoneyContext(): I2gMoneyContextResponse =
        i2gMoneyApiService.getI2gMoneyContext()
            .await(ioDispatcher)
            .also { i2gMoneyContextDao.replaceWithResponse(it).await() }

    suspend fun submitInstantPayout(amount: Long) {
        val response = i2gMoneyApiService.instantTransfer(InstantPayoutManualPayload(amount))
            .await(ioDispatcher)
        // If throwIfError returns, the isSuccessful check still guards the write, so the DAO only
        // ever receives the body of a successful response.
        response.throwIfError()
        if (response.isSuccessful) {
            i2gMoneyContextDao.replaceWithResponse(response.bodyOrThrow()).await()
        }
    }

    private companion object {
        // Resolves a dependency from the DI container
        inline fun <reified T : Any> inject(): T = getDI().instanceFromType(T::class, null) as T
    }
}
