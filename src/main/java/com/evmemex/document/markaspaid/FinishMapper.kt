/*
 * Turns a Unit signal into the Finish command, ignoring the value passed in.
 */
package com.evmemex.document.markaspaid

internal object FinishMapper : (Unit) -> MarkAsPaidCommand.Finish {

    override fun invoke(unit: Unit): MarkAsPaidCommand.Finish {
        return MarkAsPaidCommand.Finish
    }
}
