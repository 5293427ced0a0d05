/*
 * Generic form of the typed providers: it resolves the class given at construction and returns the
 * instance as nullable Any, leaving the cast to callers.
 */
package com.evmemex.document.actions

import com.evmemex.di.getDI

import kotlin.reflect.KClass

import org.koin.core.qualifier.Qualifier

class ProviderFromType(private val type: KClass<*>, private val tag: Qualifier?) : (Any) -> Any? {
    override fun invoke(receiver: Any): Any? = receiver.getDI().instanceFromType(type, tag)
}
