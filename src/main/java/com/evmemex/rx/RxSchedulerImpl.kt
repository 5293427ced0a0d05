/*
 * Supplies RxJava's shared io scheduler and the Android main-thread scheduler behind RxSchedulers.
 */
package com.evmemex.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxSchedulerImpl: RxSchedulers {
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
