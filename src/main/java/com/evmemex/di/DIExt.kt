package com.evmemex.di

import com.evmemex.auth.AccountHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The injector bound to the receiver: lookups use the receiver's account scope (see
 * findLocalScope).
 */
fun <T : Any> T.getDI(): KoinDIInjector = DIv2

@JvmName("getDIFor")
fun getDI(source: Any): KoinDIInjector = source.DIv2

val <T : Any> T.di: KoinDIInjector
    get() = DIv2

/**
 * Resolved once, on the first read, against the scope of the object owning the property.
 */
inline fun <reified T : Any> Any.instance(tag: Qualifier? = null): LazyInjectorProperty<T> =
    LazyInjector.instance(tag)

fun <T : Any> Any.instanceFromType(type: Class<*>, tag: Qualifier? = null): LazyInjectorProperty<T> =
    LazyInjector.instanceFromType(type, tag)

/**
 * Resolved again on every read, against the scope of the object owning the property.
 */
inline fun <reified T : Any> Any.providerDelegate(tag: Qualifier? = null): ProviderInstance<T> =
    ProviderInstance @JvmSerializableLambda { it.getDI().instanceFromType(T::class, tag) }

inline fun <reified T : Any> Any.provider(tag: Qualifier? = null): ProviderInstance<T> =
    providerDelegate(tag)

@Suppress("UNCHECKED_CAST")
fun <T : Any> Any.providerDelegateFromType(type: KClass<*>, tag: Qualifier? = null): ProviderInstance<T> =
    ProviderInstance @JvmSerializableLambda { it.getDI().instanceFromType(type, tag) as T }

/**
 * Binds the definition in the AccountHolder scope; it is given the scope's own AccountHolder.
 */
inline fun <reified T> Module.accountScope(noinline definition: Scope.(AccountHolder) -> T) {
    scope<AccountHolder> {
        scoped { definition(this, get()) }
    }
}
