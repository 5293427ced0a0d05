/*
 * Returns the estimates list from a zombie estimates response as it is, with no filtering.
 */
package com.evmemex.network

import com.evmemex.datastore.model.Estimate
import com.evmemex.network.response.ZombieEstimatesResponse

internal object ZombieEstimatesMapper : (ZombieEstimatesResponse) -> List<Estimate> {
    override fun invoke(zombieEstimatesResponse: ZombieEstimatesResponse): List<Estimate> {
        return zombieEstimatesResponse.estimates
    }
}
