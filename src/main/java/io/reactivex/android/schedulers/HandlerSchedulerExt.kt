package io.reactivex.android.schedulers

import io.reactivex.Scheduler

/**
 * True for the schedulers AndroidSchedulers makes (mainThread() and from(looper)), whose work runs
 * on a Looper.
 */
val Scheduler.hasLooper: Boolean
    get() = this is HandlerScheduler
