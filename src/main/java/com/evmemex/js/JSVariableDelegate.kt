/*
 * Supplies a read-only property whose value is a JS variable: the fetch starts on the first
 * initialize or read and runs on one shared single-thread scheduler, and each read waits on the
 * resulting future.
 */
package com.evmemex.js

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazily fetches a JS variable on first access.
 */
class JSVariableDelegate<out T : Any>(
    private val js: JS,
    private val jsVariableName: String,
    private val typeOfT: Class<T>
) : ReadOnlyProperty<JS, T> {

    private lateinit var jsVariableFuture: Future<T>

    init {
        js.registerDelegateHook(this)
    }

    fun initialize() {
        // Later calls reuse the first future, so the variable is fetched at most once per
        // delegate.
        if (!::jsVariableFuture.isInitialized) {
            jsVariableFuture =
                    js.get(this.jsVariableName, this.typeOfT).subscribeOn(SCHEDULER).toFuture()
        }
    }

    override fun getValue(thisRef: JS, property: KProperty<*>): T {
        initialize()
        // Blocks the caller until the fetch completes; a failed fetch is thrown from get as an
        // ExecutionException.
        return jsVariableFuture.get()
    }

    companion object {
        /**
         * All delegates share this one thread, so their fetches run one after another.
         */
        private val SCHEDULER: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

}
