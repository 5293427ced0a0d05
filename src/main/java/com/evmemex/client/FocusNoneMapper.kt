/*
 * Maps any Unit trigger to the NONE focus field of the edit client controller.
 */
package com.evmemex.client

import io.reactivex.functions.Function

internal object FocusNoneMapper : Function<Unit, EditClient.Controller.FocusField> {
    override fun apply(trigger: Unit): EditClient.Controller.FocusField =
        EditClient.Controller.FocusField.NONE
}
