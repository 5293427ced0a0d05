/*
 * Concrete DispatcherProvider that keeps the interface's default IO dispatcher unchanged.
 */
package com.evmemex.coroutines

class DefaultDispatcherProvider : DispatcherProvider
