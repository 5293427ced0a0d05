/*
 * Datastore call that runs blocking through sync, or as Rx type S through async.
 */
package com.evmemex.datastore

import io.reactivex.Scheduler

interface DaoCall<out T : Any?, out S> {

    fun defaultScheduler(): Scheduler

    val id: String

    fun async(scheduler: Scheduler = defaultScheduler()): S

    fun sync(): T
}
