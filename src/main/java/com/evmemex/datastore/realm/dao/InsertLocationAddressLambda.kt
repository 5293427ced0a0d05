/*
 * Function object that stores the location string passed to its constructor as a job address's
 * address text.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.jobs.JobsDataMutable

internal class InsertLocationAddressLambda(private val location : String): ((JobsDataMutable.JobAddressMutable) -> Unit) {
    override fun invoke(address: JobsDataMutable.JobAddressMutable) {
        address.address = location
    }
}
