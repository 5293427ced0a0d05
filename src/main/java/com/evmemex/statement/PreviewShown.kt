/*
 * Maps any trigger to a PreviewStateChanged event with true, the counterpart of PreviewHidden.
 */
package com.evmemex.statement

import io.reactivex.functions.Function

internal object PreviewShown: Function<Unit, StatementView.Event.PreviewStateChanged> {
    override fun apply(trigger: Unit): StatementView.Event.PreviewStateChanged {
        return StatementView.Event.PreviewStateChanged(true)
    }
}
