package com.evmemex.js

import com.evmemex.Serializer
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [Serializer] from the dependency injector of [thisRef].
 */
class RenderingSerializerInstance(
    private val thisRef: Any,
    private val tag: Qualifier
) : () -> Any {
    /**
     * Runs a fresh lookup on every invoke; tag selects which Serializer binding is used.
     */
    override fun invoke(): Any = getDI(thisRef).instanceFromType(Serializer::class, tag)

}
