/*
 * Captures JobManager's type for Kodein lookups such as JobManagerLazyProvider's.
 */
package com.evmemex.document.edit

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference

class JobManagerTypeReference : TypeReference<JobManager>()
