/*
 * Waits to fetch the JobManager from the owner's DI container until first read, and the anonymous
 * TypeReference passes its full reflected type.
 */
package com.evmemex.page

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterJobManagerInstance(private val tag: Any?) : (Any) -> Lazy<JobManager> {
    override fun invoke(thisRef: Any): Lazy<JobManager> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<JobManager>() {}.type, tag) as JobManager
    }
  }
