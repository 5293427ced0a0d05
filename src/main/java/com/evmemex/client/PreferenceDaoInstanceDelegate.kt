/*
 * Creates a Lazy PreferenceDao per owner; the DI lookup waits until first read, and that value is
 * reused afterwards.
 */
package com.evmemex.client

import com.evmemex.datastore.model.PreferenceDao

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.core.qualifier.Qualifier

class PreferenceDaoInstanceDelegate(private val tag: Qualifier?)
    : (Any) -> Lazy<PreferenceDao> {

    override fun invoke(thisRef: Any) = lazy(LazyThreadSafetyMode.NONE, PreferenceDaoInstanceProvider(thisRef, tag))
}
