/*
 * Resolves an I2GEnvironment by calling getDI(thisRef).instanceFromType with its class and the
 * optional qualifier tag; every invoke repeats that call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

class I2GEnvironmentInstance(val thisRef: Any, val tag: Qualifier? = null) :
    () -> I2GEnvironment {
    override fun invoke() = getDI(thisRef).instanceFromType<I2GEnvironment>(
        I2GEnvironment::class,
        tag,
    )
}
