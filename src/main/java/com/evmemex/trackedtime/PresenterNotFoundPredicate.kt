/*
 * Gives true for a tracked-time list query result whose found() is false, the negation of that
 * check.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.TrackedTime
import io.reactivex.functions.Function

internal object PresenterNotFoundPredicate : Function<QueryDaoCall.QueryResult<List<TrackedTime>>, Boolean> {
    override fun apply(t: QueryDaoCall.QueryResult<List<TrackedTime>>) =
            !t.found()
}
