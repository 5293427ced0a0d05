/*
 * Looks up a Bus by type from the receiver's DI container, using the qualifier tag given at
 * construction.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI
import com.evmemex.rx.Bus

import org.koin.core.qualifier.Qualifier

class BusProvider(private val tag: Qualifier?) : (Any) -> Bus<*> {
    override operator fun invoke(receiver: Any): Bus<*> = receiver.getDI().instanceFromType(Bus::class, tag)
}
