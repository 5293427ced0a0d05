/*
 * Declares one operation that deletes an EntitiesToBeDeleted batch as a Single<Unit>.
 */
package com.evmemex.uipattern

import io.reactivex.Single

interface DeleteWorkflow {
    fun processDeletion(item: EntitiesToBeDeleted): Single<Unit>
}
