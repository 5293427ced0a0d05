package com.evmemex.page

import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI

// Resolves the instance from thisRef's injector on first access.
class I2GEnvironmentProvider(private val tag: Any?)
    : (Any) -> Lazy<@JvmSuppressWildcards I2GEnvironment>
{
    /**
     * The tag is passed through unchanged, and NONE means the first read must stay on one thread.
     */
    override fun invoke(thisRef: Any): Lazy<I2GEnvironment> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(I2GEnvironmentTypeReference().type, tag)
    }
}
