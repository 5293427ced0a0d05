/*
 * Registers the PayPal API service with the dependency container, built from the Retrofit instance
 * qualified as NAPPY_SERVICE.
 */
package com.evmemex.payments.paypal

import com.evmemex.di.I2gDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory
import com.evmemex.payments.paypal.network.PayPalApiService
import retrofit2.Retrofit

object PayPalModule {

    fun initDI() {
        I2gDI.addModule {
            single {
                // Creates the Retrofit implementation of the PayPalApiService interface.
                RetrofitServiceFactory.getService(
                    get<Retrofit>(NetworkLayer.NAPPY_SERVICE),
                    PayPalApiService::class.java
                )
            }
        }
    }
}
