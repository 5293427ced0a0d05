/*
 * Resolves a JobsDao for any owner from the owner's DI container, using the given optional
 * qualifier tag.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class JobsDaoProvider(private val tag: Qualifier?) : (Any) -> JobsDao? {

    override operator fun invoke(owner: Any): JobsDao? = owner
        .getDI()
        .instanceFromType(JobsDao::class, tag)
}
