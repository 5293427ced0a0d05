/*
 * Exposes a Scheduler resolved lazily from the injector under a named qualifier, on first access.
 */
package com.evmemex.rx

import com.evmemex.di.LazyInjector
import io.reactivex.Scheduler
import org.koin.core.qualifier.named

object I2GSchedulers {
    val SCHEDULER_LOOPER_COMPUTATION = named("I2GScheduler.LooperComputation")
    val looperComputation: Scheduler by LazyInjector.instance<Scheduler>(SCHEDULER_LOOPER_COMPUTATION)
}
