/*
 * Writable tax definition whose name and flags can be reassigned, while rates and accumulativeOf
 * stay read-only properties.
 */
package com.evmemex.datastore.model

interface MutableTax : Tax, MutableDirtyEntity
{
    override var serverId: String

    override var name: String

    override var reverseCharge: Boolean

    override var inclusive: Boolean

    override var autoApply: Boolean

    override val rates: List<Tax.Rate>

    override val accumulativeOf: Set<String>

    // Each rate tracks its own dirty state alongside a writable value and default flag.
    interface MutableRate : Tax.Rate, MutableDirtyEntity
    {
        override var value: Double
        override var defaultRate: Boolean
    }
}
