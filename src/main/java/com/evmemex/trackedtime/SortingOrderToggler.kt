package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time
import com.evmemex.datastore.toggle

import io.reactivex.functions.BiFunction

import kotlin.Unit

/** Called when the Order Toggler is clicked. Simply updates the sorting with
 * the toggled order
 * */
object SortingOrderToggler : BiFunction<Unit, Time.Sorting, Time.Sorting> {
    override fun apply(unit: Unit, sorting: Time.Sorting): Time.Sorting {
        // Only the order changes. copy keeps every other sorting field, and the click event is
        // ignored.
        return sorting.copy(order = sorting.order.toggle())
    }
}
