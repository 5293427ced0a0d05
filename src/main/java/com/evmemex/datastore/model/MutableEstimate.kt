/*
 * Makes an estimate writable by narrowing states to MutableStates, whose status and nullable
 * doneDate can be set.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableEstimate : Estimate, MutableDocument, MutablePayable {

    override val states: MutableStates

    interface MutableStates : Estimate.States, MutableDocument.MutableStates {
        override var status: Estimate.Status

        override var doneDate: Date?
    }
}
