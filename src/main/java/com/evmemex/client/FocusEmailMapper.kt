/*
 * Maps any Unit trigger to the EMAIL focus field of the edit client controller.
 */
package com.evmemex.client

import io.reactivex.functions.Function

internal object FocusEmailMapper : Function<Unit, EditClient.Controller.FocusField> {
    override fun apply(trigger: Unit): EditClient.Controller.FocusField =
        EditClient.Controller.FocusField.EMAIL
}
