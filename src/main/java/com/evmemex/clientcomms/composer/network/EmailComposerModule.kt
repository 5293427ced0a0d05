/*
 * Registers with I2gDI, through its single binding, an EmailComposerService that
 * RetrofitServiceFactory builds from the Retrofit instance registered under NAPPY_SERVICE.
 */
package com.evmemex.clientcomms.composer.network

import com.evmemex.di.I2gDI
import com.evmemex.network.NetworkLayer
import com.evmemex.network.factories.RetrofitServiceFactory

object EmailComposerModule {
    /**
     * Call this before anything asks I2gDI for EmailComposerService.
     */
    fun initDI() {
        I2gDI.addModule {
            single<EmailComposerService> {
                RetrofitServiceFactory.getService(
                    retrofit = get(NetworkLayer.NAPPY_SERVICE),
                    serviceClass = EmailComposerService::class.java
                )
            }
        }
    }
}
