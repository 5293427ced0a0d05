package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsDataMutable

/**
 * (JobsDataMutable) -> Unit : delegate to remove the location with the given id from the project.
 * @param locationId String id of the location to remove.
 */
class RemoveLocationLambda(private val locationId: String) : (JobsDataMutable) -> Unit {
    override fun invoke(mutate: JobsDataMutable) {
        // Removes only the first location with that id; an unknown id leaves the list untouched.
        val index = mutate.locations.indexOfFirst { it._id == locationId }
        if (index > -1) {
            mutate.locations.removeAt(index)
        }
    }
}
