/*
 * Pairs a billable with an empty id set, giving the same shape AttachmentLimitMapper emits.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.Function

object TimeBillableMapper : Function<Billable, Pair<Billable, Set<String>>> {
    override fun apply(billable: Billable): Pair<Billable, Set<String>> = billable to emptySet()
}
