/*
 * Exposes a thread's Looper and accepts CountDownLatch instances.
 */
package com.evmemex.datastore

import android.os.Looper

import java.util.concurrent.CountDownLatch

interface DaoThread {
    val looper: Looper

    fun addLatch(latch: CountDownLatch)
}
