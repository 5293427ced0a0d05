/*
 * Function object that writes the location string given at construction into a job address's
 * address field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class AddLocationAddressLambda(private val location : String): ((JobsDataMutable.JobAddressMutable) -> Unit) {
    override fun invoke(address: JobsDataMutable.JobAddressMutable) {
        address.address = location
    }
}
