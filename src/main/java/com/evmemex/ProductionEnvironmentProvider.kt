/*
 * Supplies the PRODUCTION environment, and serves as the singleton factory in BuildTypeModule.
 */
package com.evmemex

internal val ProductionEnvironmentProvider = fun(
): I2GEnvironment {
    return I2GEnvironment.PRODUCTION
}
