/*
 * Generic form of the single-type providers: resolves any given KClass under the stored qualifier
 * from the receiver's container.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

internal class TypedProvider(private val type: KClass<*>, private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(type, tag)
    }
}
