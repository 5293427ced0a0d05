/*
 * Registers dependency bindings for a background looper thread, a Scheduler bound to that thread's
 * looper, and the RxSchedulers implementation; init only calls addDIModule.
 */
package com.evmemex

import android.os.HandlerThread
import com.evmemex.di.I2gDI
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.RxSchedulerImpl
import com.evmemex.rx.RxSchedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object Common {
    fun init() {
        addDIModule()
    }

    fun addDIModule() {
        I2gDI.addModule {
            single<HandlerThread>(qualifier = I2GSchedulers.SCHEDULER_LOOPER_COMPUTATION) {
                // The thread is started here because a HandlerThread has no looper until start,
                // and the Scheduler binding below reads that looper.
                HandlerThread("LooperComputation").apply { start() }
            }
            single<Scheduler>(qualifier = I2GSchedulers.SCHEDULER_LOOPER_COMPUTATION) {
                AndroidSchedulers.from(get<HandlerThread>(qualifier = I2GSchedulers.SCHEDULER_LOOPER_COMPUTATION).looper)
            }
            single<RxSchedulers> { RxSchedulerImpl() }
        }
    }
}
