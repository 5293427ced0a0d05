/*
 * Looks up the Bus bound to the given qualifier through the receiver's dependency container.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI
import com.evmemex.rx.Bus

import org.koin.core.qualifier.Qualifier

internal class BusProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(Bus::class, tag)
    }
}
