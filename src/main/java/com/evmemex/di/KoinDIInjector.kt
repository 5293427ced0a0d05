/*
 * Resolves dependencies from the Koin scope of whichever account the source object maps to,
 * through findLocalScope and I2gDI.fromAccount. The account is looked up again on every call and
 * never stored, so a thread scope set by DIContextScope applies to any resolution made while it is
 * active. All reified helpers funnel into instanceFromType with a KClass.
 */
package com.evmemex.di

import com.evmemex.auth.AccountHolder
import com.evmemex.getRawType
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import java.lang.reflect.Type
import kotlin.reflect.KClass

class KoinDIInjector(
    private val source: Any
) : DependencyInjector, java.io.Serializable {

    val scope: AccountHolder
        get() = source.findLocalScope()

    override fun <T : Any> providerFromType(
        type: KClass<out T>,
        tag: Qualifier?
    ): () -> T {
        // The account is read when the returned function runs, not when it is created, so a call
        // made later may resolve in another scope.
        return {
            I2gDI.fromAccount(scope).get(
                clazz = type,
                qualifier = tag,
                parameters = null
            )
        }
    }

    override fun <T : Any> instanceFromType(
        type: KClass<out T>,
        tag: Qualifier?
    ): T {
        return I2gDI.fromAccount(scope).get(
            clazz = type,
            qualifier = tag,
            parameters = null
        )
    }

    inline fun <reified T : Any> instance(tag: Qualifier? = null): T = instanceFromType(T::class, tag)

    /**
     * A tag that is not a Qualifier is used as a name.
     */
    inline fun <reified T : Any> instance(tag: Any?): T = instanceFromType<T>(T::class.java, tag)

    inline operator fun <reified T : Any> invoke(tag: Qualifier? = null): T = instanceFromType(T::class, tag)

    inline operator fun <R> invoke(block: KoinDIInjector.() -> R): R = block()

    inline fun <reified T : Any> instanceFromType(tag: Qualifier? = null): T = instanceFromType(T::class, tag)

    /**
     * Looks up the raw class of type. A tag that is not a Qualifier is used as a name.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> instanceFromType(type: Type, tag: Any?): T =
        instanceFromType(getRawType(type).kotlin, tag as? Qualifier ?: tag?.let { named(it.toString()) }) as T

    /**
     * The lambda ignores the delegate's owner and resolves through this injector's source again on
     * every read.
     */
    inline fun <reified T : Any> providerDelegate(tag: Qualifier? = null): ProviderInstance<T> =
        ProviderInstance @JvmSerializableLambda { instanceFromType(T::class, tag) }
}
