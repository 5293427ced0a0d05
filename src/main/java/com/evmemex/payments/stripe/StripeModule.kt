/*
 * Registers a singleton StripeApiService, built from the Retrofit instance stored under the
 * NAPPY_SERVICE qualifier; initDI must run before anything requests that service.
 */
package com.evmemex.payments.stripe

import com.evmemex.di.I2gDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory
import com.evmemex.payments.stripe.network.StripeApiService
import retrofit2.Retrofit

object StripeModule {

    fun initDI() {
        I2gDI.addModule {
            single {
                val retrofit = get<Retrofit>(NetworkLayer.NAPPY_SERVICE)
                RetrofitServiceFactory.getService(retrofit, StripeApiService::class.java)
            }
        }
    }
}
