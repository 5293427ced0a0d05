/*
 * Koin module that binds I2GEnvironment as a singleton built lazily by
 * ProductionEnvironmentProvider.
 */
package com.evmemex

import org.koin.core.module.Module

internal val BuildTypeModule: Module.() -> Unit = {
    single<I2GEnvironment>(createdAtStart = false) {
        ProductionEnvironmentProvider()
    }
}
