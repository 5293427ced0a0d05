/*
 * Type token for JobManager; the anonymous subclass keeps the generic type, and each read builds a
 * new token.
 */
package com.evmemex.trackedtime.appointment

 val `AppointmentEditPresenterSpecialInlinedInstanceJobManagerType`: com.github.salomonbrys.kodein.TypeReference<com.birbit.android.jobqueue.JobManager>
    get() = object : com.github.salomonbrys.kodein.TypeReference<com.birbit.android.jobqueue.JobManager>() {}
