/*
 * Builds, for an owning object, a Lazy that resolves an I2GEnvironment through
 * I2GEnvironmentInstance on first read; LazyThreadSafetyMode.NONE means no locking.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.I2GEnvironment
import org.koin.core.qualifier.Qualifier

class I2GEnvironmentDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<I2GEnvironment> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<I2GEnvironment> =
        lazy(
            LazyThreadSafetyMode.NONE,
            I2GEnvironmentInstance(thisRef, tag),
        )
}
