/*
 * Runs a dedicated Android looper thread for data work. run prepares a looper, publishes it, runs
 * the optional runnable, then loops until quit. Readers of looper block until it is published.
 * Latches given to addLatch are counted down when the thread ends.
 */
package com.evmemex.datastore.realm

import android.os.Looper
import com.evmemex.datastore.DaoThread
import java.util.UUID
import java.util.concurrent.CountDownLatch

class RealmThread(
    autoStart: Boolean = false,
    group: ThreadGroup? = null,
    threadName: String = "RealmThread-${UUID.randomUUID()}",
    private val runnable: Runnable? = null
) : Thread(group, threadName), DaoThread {

    private var _looper: Looper? = null
    private val looperReady = CountDownLatch(1)
    private val latches = HashSet<CountDownLatch>()
    private var finished = false

    init {
        if (autoStart) start()
    }

    // Blocks until the thread has prepared its looper
    override val looper: Looper
        get() {
            looperReady.await()
            return _looper!!
        }

    override fun run() {
        try {
            Looper.prepare()
            _looper = Looper.myLooper()
            with(looperReady) { countDown() }
            runnable?.run()
            Looper.loop()
        } finally {
            // Setting finished and releasing the latches under the same lock as addLatch means no
            // latch can be added after the release and then be missed.
            synchronized(latches) {
                finished = true
                latches.forEach(CountDownLatch::countDown)
            }
        }
    }

    override fun interrupt() {
        super.interrupt()
        // Quitting makes Looper.loop return, so run reaches its finally block.
        _looper?.quit()
    }

    override fun addLatch(latch: CountDownLatch) {
        synchronized(latches) {
            if (finished) latch.countDown() else latches += latch
        }
    }
}
