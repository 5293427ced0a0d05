/*
 * Runs one Duktape JavaScript engine on its own Android HandlerThread, so every block submitted
 * through post executes on that thread in submission order. Blocks posted before the looper is
 * prepared wait in a queue and are flushed once the engine and Handler exist. Later blocks are
 * sent directly as Handler messages. post returns a Single whose subscriber blocks on a latch
 * until the block has run, then emits its result or rethrows its exception.
 */
package com.evmemex.js

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.squareup.duktape.Duktape
import io.reactivex.Single
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class DuktapeThread(name: String) : HandlerThread("Duktape-$name"), Handler.Callback {

    private val MSG_EXECUTE_WITH_DUKTAPE = 1
    private var duktape: Duktape? = null
    private var handler: Handler? = null
    private val ready = AtomicBoolean(false)
    private val waitingQueue = ArrayDeque<(Duktape) -> Unit>()

    init {
        start()
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        duktape = Duktape.create()
        handler = Handler(looper, this)
        // The queue is flushed and ready is set under the same lock that postOrQueue takes. So no
        // block can be queued after the flush but before ready is true, where it would never run.
        synchronized(waitingQueue) {
            while (!waitingQueue.isEmpty()) doPost(waitingQueue.pop())
            ready.set(true)
        }
    }

    override fun run() {
        try {
            super.run()
        } finally {
            try {
                duktape?.close()
            } catch (e: Throwable) {
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_EXECUTE_WITH_DUKTAPE) {
            val duktape = duktape
            if (duktape != null) {
                val block = msg.obj as? ((Duktape) -> Unit)
                block?.invoke(duktape)
            }
            return true
        }
        return false
    }

    private fun doPost(block: (Duktape) -> Unit) {
        handler?.obtainMessage(MSG_EXECUTE_WITH_DUKTAPE)?.apply {
            obj = block
            handler!!.sendMessage(this)
        }
    }

    private fun postOrQueue(block: (Duktape) -> Unit) {
        if (isInterrupted || !isAlive) throw RuntimeException("Duktape Thread is not available :/")
        synchronized(waitingQueue) {
            if (!ready.get()) waitingQueue.add(block) else doPost(block)
        }
    }

    fun <T> post(block: (Duktape) -> T): Single<T> {
        val latch = CountDownLatch(1)

        // These are written on the Duktape thread and read only after latch.await, which orders
        // the write before the read.
        var subscriberResult: T? = null
        var subscriberException: Throwable? = null
        // The block is submitted now, when post is called, not on subscription. It runs once
        // however many times the Single is subscribed.
        postOrQueue { duktape ->
            try {
                subscriberResult = block(duktape)
            } catch (e: Throwable) {
                subscriberException = e
            } finally {
                latch.countDown()
            }
        }
        // Blocks the subscribing thread until the block has run on the Duktape thread
        return Single.fromCallable {
            latch.await()
            val exception = subscriberException
            if (exception != null) throw exception
            @Suppress("UNCHECKED_CAST")
            subscriberResult as T
        }
    }
}
