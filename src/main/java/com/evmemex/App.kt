/*
 * Keeps one process-wide Application reference, assigned through init.
 */
package com.evmemex

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
object App {
    /**
     * Reading before init throws UninitializedPropertyAccessException.
     */
    lateinit var INSTANCE: Application
        private set
    fun init(application: Application) { INSTANCE = application }
}
