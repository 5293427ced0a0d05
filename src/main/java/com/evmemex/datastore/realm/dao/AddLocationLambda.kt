/*
 * Appends the job address given at construction to a mutable job's locations list, without
 * checking for entries already there.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class AddLocationLambda(private val address : JobsData.JobAddress): ((JobsDataMutable) -> Unit) {
    override fun invoke(data: JobsDataMutable) {
        data.locations.add(address)

    }
}
