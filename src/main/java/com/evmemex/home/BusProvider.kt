/*
 * Resolves a Bus of any element type from the receiver's getDI() container, using the stored Koin
 * qualifier.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.rx.Bus
import org.koin.core.qualifier.Qualifier

internal class BusProvider(private val tag: Qualifier) : (Any) -> Bus<*> {
    override fun invoke(receiver: Any) = receiver.getDI().instanceFromType<Bus<*>>(tag)
}
