/*
 * Turns a trigger into the stream of Int results returned by the view model's add-company dialog.
 */
package com.evmemex.page

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal class AddCompanyDialogMapper(private val viewModel: Main.ViewModel): Function<Unit, Observable<Int>> {
    override fun apply(trigger: Unit) = viewModel.showAddCompanyDialog()
}
