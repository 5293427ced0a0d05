/*
 * Groups the calls used by the industry code step: sending a NAICS code to the money service,
 * checking connectivity, and starting a background sync of the money context. Both suspend
 * functions wait on their Rx calls using ioDispatcher.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.job.JobManagerWrapper
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyIndustryCodeRequest
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response

class IndustryCodeRepository(
    private val i2gMoneyApiService: I2gMoneyService = getDI().instance(),
    private val rxNetwork: RxNetwork = getDI().instance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val jobManager: JobManagerWrapper = JobManagerWrapper()
) {

    /**
     * The raw Response is returned, so the caller has to check its HTTP status itself.
     */
    suspend fun submitIndustryCode(industryCode: String): Response<ResponseBody> {
        return i2gMoneyApiService.submitIndustryCode(
            I2gMoneyIndustryCodeRequest(naicsCode = industryCode)
        ).await(ioDispatcher)
    }

    suspend fun isConnected(): Boolean {
        return rxNetwork.currentConnection().await(ioDispatcher)
    }

    /**
     * Returns the job manager's Single with background set to true; nothing here subscribes to it.
     */
    fun syncI2gMoneyContext(): Single<Unit> = jobManager.syncI2gMoneyContext(
        background = true
    )

    private companion object
}
