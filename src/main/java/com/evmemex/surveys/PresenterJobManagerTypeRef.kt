/*
 * Captures the full JobManager type for Kodein lookups by type.
 */
package com.evmemex.surveys

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference

class PresenterJobManagerTypeRef : TypeReference<JobManager>()
