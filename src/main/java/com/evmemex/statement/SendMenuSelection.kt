/*
 * On each click, shows the send-document bottom sheet menu and returns that menu's Int stream
 * unchanged.
 */
package com.evmemex.statement

import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SendMenuSelection(private val viewModel: StatementView.ViewModel) : Function<Unit, Observable<Int>> {
    override fun apply(click: Unit): Observable<Int> {
        return viewModel.showBottomSheetMenu(R.menu.today_send_document)
    }
}
