/*
 * Retrofit API for marking an estimate's deposit as paid. The POST fills {id} with the document
 * id, sends the request as the body, and returns an unexecuted Call for the caller to run.
 */
package com.evmemex.payments.offline.markaspaid.data

import com.evmemex.di.getDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MarkDepositAsPaidService {

    @POST("/estimates/{id}/payments/manual_transactions/deposit")
    fun postMarkDepositAsPaid(
            @Path("id") documentId: String,
            @Body body: MarkDepositAsPaidRequest):
            Call<MarkDepositAsPaidResponse>

    companion object {
        // Builds the service from the Retrofit instance registered in DI under
        // NetworkLayer.NAPPY_SERVICE.
        fun create(): MarkDepositAsPaidService =
                RetrofitServiceFactory.getService(
                        getDI().instanceFromType(Retrofit::class, NetworkLayer.NAPPY_SERVICE),
                        MarkDepositAsPaidService::class.java
                )
    }
}
