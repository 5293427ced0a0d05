/*
 * Registers the feature's dispatcher provider, repositories, API manager and Retrofit-backed API
 * service in one DI module, and only when initDI is called.
 */
package com.evmemex.ftu

import com.evmemex.coroutines.DefaultDispatcherProvider
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.di.I2gDI
import com.evmemex.di.accountScope
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.data.FtuAccountOnboardingRepositoryImpl
import com.evmemex.ftu.data.FtuGetStartedInvoicingRepository
import com.evmemex.ftu.data.FtuGetStartedInvoicingRepositoryImpl
import com.evmemex.ftu.network.FtuApiManager
import com.evmemex.ftu.network.FtuApiManagerImpl
import com.evmemex.ftu.network.FtuApiService
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory
import retrofit2.Retrofit

object FtuModule {
    /**
     * Must run before any of these types is resolved from I2gDI.
     */
    fun initDI() {
        I2gDI.addModule {
            single<DispatcherProvider> { DefaultDispatcherProvider() }

            // Both repositories are registered through accountScope instead of single, unlike the
            // other bindings here.
            accountScope<FtuAccountOnboardingRepository> { FtuAccountOnboardingRepositoryImpl() }
            accountScope<FtuGetStartedInvoicingRepository> { FtuGetStartedInvoicingRepositoryImpl() }

            single<FtuApiManager> { FtuApiManagerImpl() }

            // The service is built from the Retrofit instance registered under the NAPPY_SERVICE
            // qualifier, so that qualified Retrofit must be resolvable when FtuApiService is first
            // requested.
            single<FtuApiService> {
                RetrofitServiceFactory.getService(
                    get<Retrofit>(qualifier = NetworkLayer.NAPPY_SERVICE),
                    FtuApiService::class.java
                )
            }
        }
    }
}
