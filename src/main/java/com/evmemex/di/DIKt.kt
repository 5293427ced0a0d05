/*
 * Gives every non-null value a DI accessor that simply forwards to DIv2.
 */
package com.evmemex.di

val <T : Any> T.DI: KoinDIInjector
    get() = this.DIv2
