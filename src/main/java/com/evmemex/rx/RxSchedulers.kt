/*
 * Lets code ask for io and ui schedulers without naming concrete ones.
 */
package com.evmemex.rx

import io.reactivex.Scheduler

interface RxSchedulers {
    fun io(): Scheduler
    fun ui(): Scheduler

}
