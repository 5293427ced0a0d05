/*
 * Registers JobApiService as a single instance in the DI container. It is built from the Retrofit
 * instance registered under NetworkLayer.NAPPY_SERVICE.
 */
package com.evmemex.jobs

import com.evmemex.di.I2gDI
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory
import retrofit2.Retrofit

object JobsModule {

    /**
     * Must run before anything resolves JobApiService.
     */
    fun initDI() {
        I2gDI.addModule {
            single<JobApiService> {
                RetrofitServiceFactory.getService(get<Retrofit>(NetworkLayer.NAPPY_SERVICE), JobApiService::class.java)
            }
        }
    }
}
