/*
 * Captures the JobManager type as a Kodein TypeReference for DI lookups.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.github.salomonbrys.kodein.TypeReference

class EditDocumentClientPresenterInstance5Type: TypeReference<JobManager>()
