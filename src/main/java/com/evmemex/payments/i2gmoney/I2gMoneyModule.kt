/*
 * Registers I2gMoneyService with I2gDI; initDI has to run before anything asks the container for
 * that service.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.di.I2gDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import retrofit2.Retrofit

object I2gMoneyModule {

    fun initDI() {
        I2gDI.addModule {
            // Built from the Retrofit registered under NetworkLayer.NAPPY_SERVICE, so that
            // Retrofit must also be registered.
            single<I2gMoneyService> {
                RetrofitServiceFactory.getService(
                    get<Retrofit>(NetworkLayer.NAPPY_SERVICE),
                    I2gMoneyService::class.java
                )
            }
        }
    }
}
