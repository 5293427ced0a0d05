/*
 * Supplies a Context on demand, and the result may be null.
 */
package com.evmemex

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context?
}
