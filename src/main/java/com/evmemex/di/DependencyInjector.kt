/*
 * Declares resolving a dependency by class and optional qualifier, either at once or through a
 * function called later.
 */
package com.evmemex.di

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

interface DependencyInjector {

    fun <T : Any> providerFromType(
        type: KClass<out T>,
        tag: Qualifier?
    ): () -> T

    fun <T : Any> instanceFromType(
        type: KClass<out T>,
        tag: Qualifier? = null
    ): T

    companion object

}
