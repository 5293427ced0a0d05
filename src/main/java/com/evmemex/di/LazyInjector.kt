package com.evmemex.di

/**
 * An empty singleton with no members or state.
 */
object LazyInjector
