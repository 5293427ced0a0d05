/*
 * Pairs the available years with the current sorting when an event fires.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time

import io.reactivex.functions.Function3

import kotlin.Pair
import kotlin.Unit

object YearsSortingPairer : Function3<Unit, List<Int>, Time.Sorting, Pair<List<Int>, Time.Sorting>> {
    override fun apply(event : Unit, years: List<Int>, sorting: Time.Sorting): Pair<List<Int>, Time.Sorting> {
        // The Unit event is dropped; years go first and sorting second.
        return years to sorting
    }
}
