/*
 * Builds, for any reference object, a non-synchronized lazy I2GEnvironment that is looked up
 * through that object's DI container with the optional tag on first access.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI

internal class PresenterI2GEnvironmentInstance<out D>(private val tag: D?) : (Any) -> Lazy<I2GEnvironment> {
    override operator fun invoke(ref: Any): Lazy<I2GEnvironment> {
        return lazy(LazyThreadSafetyMode.NONE) { with(ref.getDI()) { instanceFromType(object: TypeReference<I2GEnvironment>() {}.type, tag) } }
    }
}
