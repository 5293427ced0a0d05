/*
 * A concrete Kodein TypeReference subclass that captures the generic JobManager type for lookups.
 */
package com.evmemex.page

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference

class JobManagerTypeReference : TypeReference<JobManager>()
