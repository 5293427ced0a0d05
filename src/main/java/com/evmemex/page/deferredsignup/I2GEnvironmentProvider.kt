package com.evmemex.page.deferredsignup

import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI

/**
 * Lazily resolves the [I2GEnvironment] bound to [tag] from the DI container of the receiving object.
 */
internal class I2GEnvironmentProvider(val tag: Any?) : (Any) -> Lazy<I2GEnvironment> {
    override fun invoke(thisRef: Any): Lazy<I2GEnvironment> {
        // No locking here: the first read must happen on one thread, or resolution may misbehave.
        return lazy(LazyThreadSafetyMode.NONE) {
            thisRef.getDI().instanceFromType(I2GEnvironmentTypeReference().type, tag) as I2GEnvironment
        }
    }
}
