/*
 * Resolves the I2GEnvironment from the receiver's getDI() container by type, choosing the binding
 * with the stored Koin qualifier.
 */
package com.evmemex.home

import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

internal class I2GEnvironmentProvider(private val tag: Qualifier) : (Any) -> I2GEnvironment {
    override fun invoke(receiver: Any) = receiver.getDI().instanceFromType<I2GEnvironment>(tag)
}
