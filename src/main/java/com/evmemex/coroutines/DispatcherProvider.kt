/*
 * Supplies the dispatcher for IO work, defaulting to Dispatchers.IO, which implementers may
 * override.
 */
package com.evmemex.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
