package com.evmemex.datastore

import com.evmemex.di.DependencyInjector
import com.evmemex.di.getDI

/**
 * An object encapsulating a platform-specific means to obtain thread-local locks
 */
object Datastore {

    /**
     * A [ThreadLocal] variable holding an object implementing the [Locker] interface.
     * Every thread accessing the database is expected to do it under a lock obtained via this variable
     * to make access thread-safe.
     * The underlying [Locker] implementation is obtained from the dependency injector.
     */
    val locker = object : ThreadLocal<Locker>() {
        // Each thread gets its own Locker from the injector the first time that thread calls
        // get().
        override fun initialValue(): Locker = getDI().instance()
    }

    /**
     * Uses [locker] to lock and then execute provided [block].
     * @param block The block to execute
     * @return Result block's execution
     */
    fun <T> withLock(block: () -> T): T {
        val locker = locker.get()
            ?: throw IllegalStateException("Couldn't get the thread value")

        // The lock is taken before the try, so if lock() throws, unlock() is not called for a lock
        // that was never held.
        locker.lock()

        try  {
            return block()
        } finally {
            // This runs even when block throws, so an exception never leaves the lock held.
            locker.unlock()
        }
    }

    /**
     * A very basic locking mechanism
     */
    interface Locker {

        /**
         * Lock the locker to prevent parallel access
         */
        fun lock()

        /**
         * Unlock the locker to allow parallel access
         */
        fun unlock()
    }
}
